/*
 * A task that, when run, creates the process-wide SplitReceiverManager on first use under a lock
 * on its class. It then sets the manager always on and registers it while holding the manager's
 * own lock. A SecurityException from this is logged, not thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.play.core.splitinstall.zzo;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitCompatEnabler implements Runnable {
    public final Context appContext;

    public SplitCompatEnabler(Context context) {
        this.appContext = context;
    }

    @Override
    public final void run() {
        Context context = this.appContext;
        AtomicReference stateReference = SplitCompatState.instance;
        try {
            SplitReceiver receiverManager;
            synchronized (SplitReceiverManager.class) {
                if (SplitReceiverManager.instance == null) {
                    SplitReceiverManager.instance = new SplitReceiverManager(context, zzo.zza);
                }
                receiverManager = SplitReceiverManager.instance;
            }
            // Holding the manager's lock keeps the flag change and registration together for other
            // code locking the same object.
            synchronized (receiverManager) {
                receiverManager.alwaysOn = true;
                receiverManager.register();
            }
        } catch (SecurityException unused) {
            Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
        }
    }
}
