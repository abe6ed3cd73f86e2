/*
 * Binder interface for delivering a result code and an optional Bundle across processes. Stub is
 * the receiving side: it registers itself under DESCRIPTOR, unpacks transaction 1 and calls
 * onResult. Proxy is the sending side: it packs the same fields into a parcel and sends
 * transaction 1 one-way to the remote binder. Both sides must agree on the layout: interface
 * token, int result code, int presence flag, then the Bundle only when the flag is non-zero.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
   String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

   void onResult(int resultCode, Bundle resultData) throws RemoteException;

   public abstract static class Stub extends Binder implements IResultReceiver {
      public static final int NONE;

      static {
         NONE = 0;
      }

      @Override
      public final IBinder asBinder() {
         return this;
      }

      public Stub() {
         // Registering the local interface lets a caller in the same process get this object back
         // through queryLocalInterface instead of going through a Proxy.
         this.attachInterface(this, DESCRIPTOR);
      }

      @Override
      public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = DESCRIPTOR;
         // Only user call codes carry the interface token; system codes such as
         // INTERFACE_TRANSACTION are handled without checking it.
         if(code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
         }

         if(code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
         } else if(code != 1) {
            return super.onTransact(code, data, reply, flags);
         } else {
            int resultCode = data.readInt();
            Bundle resultData;
            if(data.readInt() != 0) {
               resultData = Bundle.CREATOR.createFromParcel(data);
            } else {
               resultData = null;
            }

            this.onResult(resultCode, resultData);
            return true;
         }
      }

      public static final class Proxy implements IResultReceiver {
         public final IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final void onResult(int resultCode, Bundle resultData) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
               data.writeInt(resultCode);
               if(resultData != null) {
                  data.writeInt(1);
                  resultData.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // FLAG_ONEWAY with a null reply means the call returns without waiting for onResult
               // to run.
               this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } finally {
               data.recycle();
            }

         }
      }
   }
}
