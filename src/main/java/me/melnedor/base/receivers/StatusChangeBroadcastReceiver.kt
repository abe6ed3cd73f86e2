package me.melnedor.base.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Told when the device's status changes. */
class StatusChangeBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
