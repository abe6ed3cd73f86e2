/*
 * Declares what the root injection component supplies: member injection for the application player
 * and two broadcast receivers, builders for activity-retained and service child components, and
 * the flag set that FragmentGetContextFixEntryPoint asks for. Both builder classes wrap the
 * AppComponent, and ScreenComponent is made from it on build.
 */
package unnamed

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import me.melnedor.base.main.ActivaPlayer
import me.melnedor.base.receivers.BootCompleteReceiver
import me.melnedor.base.receivers.StatusChangeBroadcastReceiver

/** What the app's root component offers: injection of the application and its receivers, and child components. */
abstract class ComponentBase : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    abstract fun injectBootReceiver(receiver: BootCompleteReceiver)

    abstract fun injectStatusReceiver(receiver: StatusChangeBroadcastReceiver)

    abstract fun injectActivaPlayer(player: ActivaPlayer)

    abstract fun activityRetainedComponentBuilder(): ActivityRetainedComponentBuilder

    /**
     * Backs getDisableFragmentGetContextFix below, which returns this set unchanged.
     */
    abstract fun getBooleanFlags(): Set<Boolean>

    /** The flag that the generated fragment layers read: set, it turns off their null context before attach. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = getBooleanFlags()

    abstract fun serviceComponentBuilder(): ServiceComponentBuilder
}

/** Builds the components of activities, resolving from the root component. */
class ActivityRetainedComponentBuilder(val component: AppComponent) {
    /**
     * Each call makes a new ScreenComponent over the same root component.
     */
    fun build() = ScreenComponent(component)
}

/** Builds the components of services, resolving from the root component. */
class ServiceComponentBuilder(val component: AppComponent)

/** The application's context, as the root component holds it. */
class AppContextHolder(val context: android.content.Context)
