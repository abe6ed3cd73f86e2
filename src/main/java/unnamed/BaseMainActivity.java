/*
 * Runs field injection once per activity: the constructor registers a listener so that, when a
 * context becomes available, inject() casts the generated component and injects this instance as
 * MainActivity_.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import me.melnedor.base.ui.screens.main.MainActivity;
import me.melnedor.base.ui.screens.main.MainActivity_;

public abstract class BaseMainActivity extends MainActivity {
    public boolean injected = false;

    public BaseMainActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }

        });
    }

    @Override
    public final void inject() {
        // The injected flag turns later calls into no-ops, so a repeated context callback cannot
        // inject twice.
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent()).inject((MainActivity_) this);
        }
    }

}
