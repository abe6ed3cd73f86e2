package unnamed;

import android.content.Context;

import com.google.android.play.core.splitinstall.zzo;

/** Stand-in for Play Core's split-install listener registry (obfuscated in the library): one per process. */
public final class SplitReceiverManager extends SplitReceiver {
    public static SplitReceiverManager instance;

    public SplitReceiverManager(Context context, zzo source) {
        super(context, "com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService");
    }
}
