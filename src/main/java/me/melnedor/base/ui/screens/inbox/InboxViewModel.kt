/*
 * Keeps the inbox list in LiveData and reports one-off screen actions through a buffered channel
 * read as a Flow. Loading, sharing with an image and redeeming send ShowLoading, call the
 * CoreWrapper this model builds for itself, and on success send HideLoading with their result,
 * while on failure they go through failed; a like change sends only ShowError when it fails.
 */
package me.melnedor.base.ui.screens.inbox

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.zenrezo.core.domain.poko.catalog.Proposal
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import me.melnedor.base.main.ActivaPlayer
import unnamed.ShopItem

/** The inbox: the user's proposals, and what the user does with them, told to the screen as events. */
class InboxViewModel : ViewModel() {

    /** What the screen shows or starts. */
    sealed class Event {
        object ShowLoading : Event()
        object HideLoading : Event()
        object ShowSuccess : Event()
        object ShowFailure : Event()
        object ShowLiked : Event()
        object ShowError : Event()
        class Share(val title: String?, val text: String?, val imageUri: Uri?) : Event()
        class Phone(val proposal: Proposal) : Event()
        class Whatsapp(val phone: String?, val range: String?) : Event()
        class Email(val shopItem: ShopItem?) : Event()
    }

    /**
     * Relies on ActivaPlayer.onCreate having run, since appContext is null before it.
     */
    private val app = ActivaPlayer.appContext as ActivaPlayer
    private val core = app.component.createCoreWrapper()
    /**
     * trySend never suspends: with Channel.BUFFERED (64 slots by default) an event sent while the
     * buffer is full is not delivered, and receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)

    val proposals = MutableLiveData<List<Proposal>>()

    /** Events wait until the screen collects them. */
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    fun loadData() {
        eventChannel.trySend(Event.ShowLoading)
        core.getInbox({
            eventChannel.trySend(Event.HideLoading)
            // LiveData.setValue must run on the main thread, so this callback has to arrive there.
            proposals.value = it
        }, { failed() })
    }

    /** The requested status, or none when it is the current one: a second tap takes the like back. */
    fun changeLikeStatus(item: Proposal, current: Proposal.LikeStatus, requested: Proposal.LikeStatus) {
        // Current LIKE with requested LIKE sends NONE; current DISLIKE with requested LIKE sends
        // LIKE.
        val status = if (current == requested) Proposal.LikeStatus.NONE else requested
        core.setLikeStatus(item.id, status, {
            item.likeStatus = status
            // The item was changed in place, so the same list is set again to make observers
            // redraw.
            proposals.value = proposals.value
            if (status == Proposal.LikeStatus.LIKE) eventChannel.trySend(Event.ShowLiked)
        }, { eventChannel.trySend(Event.ShowError) })
    }

    /** Shares the title and text, with the image as a JPEG file when the proposal has one. */
    fun shareProposal(item: Proposal) {
        // No image: shares at once, without the loading events.
        val imageUrl = item.imageUrl ?: return share(item, null)
        eventChannel.trySend(Event.ShowLoading)
        val file = File(app.cacheDir, "shared/proposal-${item.id}.jpg")
        core.downloadImage(imageUrl, file, {
            eventChannel.trySend(Event.HideLoading)
            // getUriForFile needs a provider with authority packageName plus .files whose paths
            // cover the cache's shared folder, or it throws IllegalArgumentException.
            share(item, FileProvider.getUriForFile(app, app.packageName + ".files", it))
        }, { failed() })
    }

    /** Redeems a coupon of the proposal, as the dialog of the proposal asks. */
    fun redeem(item: Proposal) {
        eventChannel.trySend(Event.ShowLoading)
        core.redeemProposal(item.id, { certified ->
            eventChannel.trySend(Event.HideLoading)
            // The callback's flag picks ShowSuccess or ShowFailure; a failed call goes through
            // failed instead.
            eventChannel.trySend(if (certified) Event.ShowSuccess else Event.ShowFailure)
        }, { failed() })
    }

    fun setPhone(item: Proposal) {
        eventChannel.trySend(Event.Phone(item))
    }

    fun setWhatsapp(item: Proposal) {
        // A CENTER proposal has no shopItem, so both values are null then.
        eventChannel.trySend(Event.Whatsapp(item.shopItem?.whatsappNumber, item.shopItem?.whatsappMessage))
    }

    fun setEmail(item: Proposal) {
        eventChannel.trySend(Event.Email(item.shopItem))
    }

    private fun share(item: Proposal, imageUri: Uri?) {
        eventChannel.trySend(Event.Share(item.title, item.description, imageUri))
    }

    private fun failed() {
        eventChannel.trySend(Event.HideLoading)
        eventChannel.trySend(Event.ShowError)
    }
}
