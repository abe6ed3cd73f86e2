/*
 * Immutable value type holding the five properties of a Play Core install state; equality, hashing
 * and text are all built from those five. The constructor takes the error code second, before the
 * byte counts, which differs from the field order. A null package name is rejected at
 * construction, so equals, hashCode and toString dereference it without a check.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;

public final class InstallStateData extends InstallState {
   public final int installStatus;
   public final long bytesDownloaded;
   public final long totalBytesToDownload;
   public final int installErrorCode;
   public final String packageName;

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         // Any InstallState with the same five values counts as equal, not only another instance
         // of this class.
         if(other instanceof InstallState) {
            InstallState state = (InstallState)other;
            if(this.installStatus == state.installStatus() && this.bytesDownloaded == state.bytesDownloaded() && this.totalBytesToDownload == state.totalBytesToDownload() && this.installErrorCode == state.installErrorCode() && this.packageName.equals(state.packageName())) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   public InstallStateData(int installStatus, int installErrorCode, long bytesDownloaded, long totalBytesToDownload, String packageName) {
      this.installStatus = installStatus;
      this.bytesDownloaded = bytesDownloaded;
      this.totalBytesToDownload = totalBytesToDownload;
      this.installErrorCode = installErrorCode;
      if(packageName == null) {
         throw new NullPointerException("Null packageName");
      } else {
         this.packageName = packageName;
      }
   }

   @Override
   public final long bytesDownloaded() {
      return this.bytesDownloaded;
   }

   @Override
   public final int installErrorCode() {
      return this.installErrorCode;
   }

   @Override
   public final int installStatus() {
      return this.installStatus;
   }

   @Override
   public final String packageName() {
      return this.packageName;
   }

   @Override
   public final long totalBytesToDownload() {
      return this.totalBytesToDownload;
   }

   @Override
   public final int hashCode() {
      int status = this.installStatus;
      long downloaded = this.bytesDownloaded;
      // A long is folded into an int by XOR-ing its high half into its low half; for 2^32+5 that
      // gives 4294967300, which casts to 4.
      int downloadedHash = (int)(downloaded ^ downloaded >>> 32);
      long total = this.totalBytesToDownload;
      // Each field is XOR-ed into the running value, which is multiplied by 1000003 between
      // fields; equal instances share all five inputs and so hash alike.
      return ((((status ^ 1000003) * 1000003 ^ downloadedHash) * 1000003 ^ (int)(total ^ total >>> 32)) * 1000003 ^ this.installErrorCode) * 1000003 ^ this.packageName.hashCode();
   }

   @Override
   public final String toString() {
      int status = this.installStatus;
      long downloaded = this.bytesDownloaded;
      long total = this.totalBytesToDownload;
      int errorCode = this.installErrorCode;
      String name = this.packageName;
      // The capacity covers the fixed labels plus the name, so the builder rarely has to grow.
      StringBuilder builder = new StringBuilder(name.length() + 164);
      builder.append("InstallState{installStatus=");
      builder.append(status);
      builder.append(", bytesDownloaded=");
      builder.append(downloaded);
      builder.append(", totalBytesToDownload=");
      builder.append(total);
      builder.append(", installErrorCode=");
      builder.append(errorCode);
      builder.append(", packageName=");
      builder.append(name);
      builder.append("}");
      return builder.toString();
   }
}
