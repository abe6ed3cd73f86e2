package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Stand-in for Play Core's split-install update receiver (obfuscated in the library): listens to the update
 * broadcasts of this app's split installs while it is set always on. No split installs run on this host, so an
 * update is only received.
 */
public class SplitReceiver extends BroadcastReceiver {
    public final Context context;
    public final String action;
    public boolean alwaysOn;
    public boolean registered;

    public SplitReceiver(Context context, String action) {
        this.context = context;
        this.action = action;
    }

    /** Registers or unregisters the receiver so that it listens exactly while it is always on. */
    public final synchronized void register() {
        if (alwaysOn && !registered) {
            // The updates come from the store app, so the receiver is exported where Android asks for the choice.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(this, new IntentFilter(action), Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(this, new IntentFilter(action));
            }
            registered = true;
        } else if (!alwaysOn && registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
