/*
 * Callable that overwrites the holder's store file with the payload's string form, encoded as
 * UTF-8, and returns null. It locks on the store object, so tasks that share one store write one
 * at a time.
 */
package unnamed;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class FileWriteTask implements Callable {
    public final StoreHolder fileStore;
    public final JsonPayload content;

    public FileWriteTask(final StoreHolder fileStore, final JsonPayload jsonPayload) {
        super();
        this.fileStore = fileStore;
        this.content = jsonPayload;
    }

    @Override
    public final Object call()
        throws IOException
    {
        final FileStore storeImpl = fileStore.store;

        synchronized (storeImpl) {
            // MODE_PRIVATE replaces the existing contents instead of appending.
            final FileOutputStream openFileOutput = storeImpl.context.openFileOutput(storeImpl.fileName, Context.MODE_PRIVATE);
            try {
                openFileOutput.write(content.toString().getBytes("UTF-8"));
            }
            finally {
                // Closing in finally releases the stream even when write throws, and the
                // IOException still reaches the caller.
                openFileOutput.close();
            }
        }

        return null;
    }
}
