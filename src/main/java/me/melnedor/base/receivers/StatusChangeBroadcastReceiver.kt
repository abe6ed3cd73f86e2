/*
 * Receiver that, for every broadcast, only hands itself to the app's root component through
 * injectStatusReceiver; the intent and its action are never read.
 */
package me.melnedor.base.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenrezo.core.CoreWrapper
import me.melnedor.base.main.ActivaPlayer

/** Told when the device's status changes. */
class StatusChangeBroadcastReceiver : BroadcastReceiver() {
    lateinit var coreWrapper: CoreWrapper

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as ActivaPlayer).component.injectStatusReceiver(this)
    }
}
