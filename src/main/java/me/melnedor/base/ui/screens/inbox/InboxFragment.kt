/*
 * Shows proposals in a vertical RecyclerView and turns item actions and one-off view-model events
 * into dialogs, navigation, contact intents and a share chooser. onCreateView inflates the
 * data-bound layout and hands it the view model. onViewCreated then sets up the top bar, starts
 * collecting events, calls loadData and observes proposals to rebuild the list. Item taps arrive
 * as integer codes in onActionSelected, and most are forwarded to the view model. Results such as
 * sharing come back later as events to the same collector. The binding, adapter and registry
 * fields are set only from these view callbacks.
 */
package me.melnedor.base.ui.screens.inbox

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrezo.core.CoreWrapper
import com.zenrezo.core.domain.poko.catalog.Proposal

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import me.melnedor.base.R
import me.melnedor.base.ui.commonviews.TopBarType
import me.melnedor.base.ui.commonviews.TopBarView
import me.melnedor.base.ui.screens.promotions.adapter.ProposalAdapter_
import me.melnedor.base.ui.screens.main.MainActivity

import unnamed.ActivityCallbacks
import unnamed.AdapterBuilder
import unnamed.CategoryAdapter
import unnamed.ContactHelper
import unnamed.DialogHelper
import unnamed.DialogManager
import unnamed.FragmentInboxBinding
import unnamed.ItemTypeRegistry
import unnamed.Navigator

@AndroidEntryPoint
class InboxFragment : Fragment(), TopBarView.TopBarListener, ActivityCallbacks<Proposal> {
    companion object {
        const val defaultIndex = 0
        /**
         * MIME type set on the share intent when the Share event carries an image URI.
         */
        private   val  imageMimeType = "image/jpeg"
        /**
         * MIME type used when the Share event has no image URI.
         */
        private   val textMimeType="text/plain"
    }
    /**
     * Filled by Hilt field injection; here it is only passed on to ContactHelper.callPhone.
     */
    @Inject
    lateinit var coreWrapper: CoreWrapper
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInboxBinding
    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModelDelegate: InboxViewModel by viewModels()
    /**
     * Replaced with a freshly built adapter on every proposals emission.
     */
    private lateinit var adapter: CategoryAdapter
    /**
     * Recreated together with the adapter on every proposals emission and passed to the builder as
     * its registry.
     */
    private lateinit var itemListener: ItemTypeRegistry

    /**
     * Maps integer action codes from item views to handlers, and codes not listed are ignored. For
     * example, code 5 calls changeLikeStatus with the item's current likeStatus as the old value
     * and LIKE as the new one.
     */
    override fun onActionSelected(action: Int, item: Proposal) {
        when(action){
            9 -> shareImage(item)
            5 -> getViewModel().changeLikeStatus(item, item.likeStatus, Proposal.LikeStatus.LIKE)
            6 -> getViewModel().changeLikeStatus(item, item.likeStatus, Proposal.LikeStatus.DISLIKE)
            11 -> getViewModel().setWhatsapp(item)
            10 -> getViewModel().setPhone(item)
            12 -> getViewModel().setEmail(item)
            7 -> Navigator.openProposalDetail(activity, item.id, false)
            // The dialog callback keeps both this fragment and the tapped item so it can act on
            // that item later.
            8 -> DialogHelper.show(activity,
                context, ProposalDialogCallback(this, item))

        }
    }

    /**
     * Only asks the view model to share; the intent is built when the matching Share event reaches
     * the collector in onViewCreated.
     */
    private fun shareImage(item: Proposal) {
        val viewModel=getViewModel();
        viewModel.shareProposal(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbox, container, false)
        binding.setViewModel(getViewModel())
        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the context is null, the title falls back to an empty string.
        TopBarView.setupTopBar(
            activity as MainActivity?,
            TopBarType.INBOX,
            context?.getString(R.string.top_bar_inbox) ?: "", false, this
        )
        (activity as AppCompatActivity).supportActionBar!!.show()
        // Start listening to events
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled on STOP, so
            // dialogs and intents are not launched into a stopped view. With collectLatest, a new
            // event cancels the handler of the previous one if that handler is still suspended.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().events.collectLatest { result ->
                    when (result) {
                        is InboxViewModel.Event.ShowLoading -> DialogManager.showProgressDialog(
                            context,
                        )

                        is InboxViewModel.Event.HideLoading -> DialogManager.dismissProgressDialog()

                        is InboxViewModel.Event.ShowSuccess -> DialogManager.showMessageFromResources(
                            activity,
                            R.string.job_status_success_title,
                            R.string.certified_job_success
                        )

                        is InboxViewModel.Event.ShowFailure -> DialogManager.showMessageFromResources(
                            activity,
                            R.string.job_status_failure_title,
                            R.string.job_status_noCertified_title,
                        )

                        is InboxViewModel.Event.ShowLiked ->
                            DialogManager.showMessageFromResources(
                                activity,
                                R.string.common_success_message_title,
                                R.string.common_you_like
                            )

                        is InboxViewModel.Event.ShowError ->
                            DialogManager.showMessageFromResources(
                                activity,
                                R.string.common_error_message_title,
                                R.string.common_error_message_description
                            )

                        is InboxViewModel.Event.Share -> {
                            // Create intent to show chooser
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            // The same title is sent both as EXTRA_TITLE and as EXTRA_SUBJECT.
                            if (result.title != null) {
                                intent.putExtra(Intent.EXTRA_TITLE, result.title)
                                intent.putExtra(Intent.EXTRA_SUBJECT,result.title );
                            }
                            if (result.text != null) {
                                // Removes img tags and then flattens the HTML to plain text. For
                                // example, "<p>Hi<img src=a></p>" becomes "<p>Hi</p>" and then
                                // "Hi".
                                val cleanPost= result.text.replace(Regex("<img[^>]+>"), "")
                                intent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    HtmlCompat.fromHtml(
                                        cleanPost,
                                        HtmlCompat.FROM_HTML_MODE_COMPACT
                                    ).toString()
                                )
                            }
                            // An image URI makes the share an image stream; without one the share
                            // is plain text only.
                            if (result.imageUri != null) {
                                intent.type = imageMimeType
                                intent.putExtra(Intent.EXTRA_STREAM, result.imageUri)
                            } else{
                                intent.type = textMimeType
                            }

                            // startActivity can throw when no activity can take the chooser
                            // intent; the error is logged and a short toast is shown instead.
                            try {
                                startActivity(
                                    Intent.createChooser(
                                        intent,
                                        resources.getText(R.string.share_chooser_title)
                                    )
                                )
                            } catch (e: Exception) {
                                Log.e("Share Proposal", "Error sharing proposal: ", e)
                                Toast.makeText(
                                    context,
                                    R.string.error_share_proposal,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        is InboxViewModel.Event.Phone -> {
                            // Phone, Whatsapp and Email events come back after setPhone,
                            // setWhatsapp and setEmail run in the view model.
                            ContactHelper.callPhone(
                                activity,context
                                ,coreWrapper
                                ,result.proposal,
                            )
                        }
                        is InboxViewModel.Event.Whatsapp -> {
                            ContactHelper.openWhatsapp(
                                activity,
                                result.phone,
                                result.range
                            )
                        }

                        is InboxViewModel.Event.Email -> {
                            ContactHelper.sendEmail(
                                activity,
                                getString(
                                    R.string.set_offer_address_dialog_title
                                ), result.shopItem
                            )
                        }
                    }
                }
            }
        }
        val viewModel=getViewModel()
        // Starts loading; its output reaches this fragment only through the proposals observer and
        // the events collector.
        viewModel.loadData()

        // Each emission builds a new registry, adapter and layout manager rather than updating the
        // existing adapter's data.
        getViewModel().proposals.observe(viewLifecycleOwner) { item ->
            itemListener = ItemTypeRegistry()
            val builder = AdapterBuilder<Proposal>(items = item)
            // Binds the Proposal item class to ProposalAdapter_ for rendering rows.
            builder.map(Proposal::class.java, ProposalAdapter_::class.java)

            builder.registry = itemListener
            // Item actions from rows are routed back to onActionSelected on this fragment.
            builder.callbacks = this

            adapter = builder.build()
            val linearLayoutHorizontalManager: RecyclerView.LayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.layoutManager = linearLayoutHorizontalManager
            // Tells the RecyclerView that its own size does not depend on the adapter's contents.
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = adapter
        }

    }
    override fun onCenterButtonClick() {
    }
    override fun onLeftButtonClick() {
        // The top bar's left button navigates back through Navigator.
        Navigator.navigateBack(activity)
    }

    override fun onRightButtonClick() {
        // The top bar's right button opens the menu.
        Navigator.openMenu(activity)
    }

    /**
     * Single accessor for the lazily created view model, used throughout the fragment and by the
     * binding.
     */
    fun getViewModel(): InboxViewModel {
        return viewModelDelegate
    }

}
