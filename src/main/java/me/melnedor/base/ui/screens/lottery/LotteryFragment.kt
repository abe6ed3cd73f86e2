/*
 * Screen that builds its own LotteryViewModel over a Retrofit-backed repository and follows it
 * through a state LiveData, lottery and prize LiveData, and a one-off event flow. Buttons call the
 * view model, every observed change redraws one status text, and events open the scanner, dialogs
 * or the terms page. A scanned code goes back into the view model through readQR.
 */
package me.melnedor.base.ui.screens.lottery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.zenrezo.core.data.repositories.LotteryRepository
import com.zenrezo.core.data.rest.services.LotteryService
import com.zenrezo.core.domain.interactors.lotteries.CheckLotteryUseCase
import com.zenrezo.core.domain.interactors.lotteries.GetLotteryByIdUseCase
import kotlinx.coroutines.launch
import me.melnedor.base.R
import me.melnedor.base.ui.commonviews.TopBarType
import me.melnedor.base.ui.commonviews.TopBarView
import me.melnedor.base.ui.screens.lottery.LotteryViewModel.Event
import me.melnedor.base.ui.screens.lottery.LotteryViewModel.State
import me.melnedor.base.ui.screens.main.MainActivity
import me.melnedor.base.ui.screens.qr.QrCaptureFragment_
import unnamed.BaseFragment
import unnamed.DialogManager
import unnamed.Navigator
import unnamed.ScreenComponent

/** A campaign's lottery: the visitor scans the code of a ticket, checks it, and sees the prize and the terms. */
class LotteryFragment : BaseFragment(), TopBarView.TopBarListener {
    lateinit var viewModel: LotteryViewModel
    lateinit var statusView: TextView

    /**
     * Registered while the fragment is being built, as the Activity Result API requires; null
     * contents means the scan was cancelled, and nothing is read then.
     */
    private val scanner = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { viewModel.readQR(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lottery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = hostActivity as MainActivity
        // PAGE shows only the back button; a null title falls back to the app's name.
        TopBarView.setupTopBar(activity, TopBarType.PAGE, requireArguments().getString(ARG_TITLE), false, this)
        // setupTopBar leaves showing the action bar to the screen, so it is shown here; this
        // throws if the activity has none.
        activity.supportActionBar!!.show()
        val repository = LotteryRepository(
            (generatedComponent() as ScreenComponent).component.createRetrofit().create(LotteryService::class.java)
        )
        // The factory runs only when no LotteryViewModel is stored for this fragment, so after a
        // rotation the existing one is returned with its state.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LotteryViewModel(GetLotteryByIdUseCase(repository), CheckLotteryUseCase(repository)) as T
        }).get(LotteryViewModel::class.java)
        // A null state means a fresh view model: take the campaign id, which must be in the
        // arguments, and start capturing; a kept one keeps its state.
        if (viewModel.state.value == null) {
            viewModel.campaignId = requireArguments().getString(ARG_CAMPAIGN_ID)!!
            viewModel.state.value = State.CAPTURING
        }
        statusView = view.findViewById(R.id.lottery_status)
        view.findViewById<View>(R.id.lottery_scan).setOnClickListener {
            // after a code that could not be used, scanning starts over
            if (viewModel.state.value == State.START) viewModel.state.value = State.CAPTURING
            viewModel.capture()
        }
        view.findViewById<View>(R.id.lottery_check).setOnClickListener { viewModel.checkLottery() }
        view.findViewById<View>(R.id.lottery_terms).setOnClickListener { viewModel.viewTerms() }
        view.findViewById<View>(R.id.lottery_prize).setOnClickListener { viewModel.checkPremio() }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == State.WINNER) viewModel.lottery.value?.prizeChecked = true
            show()
        }
        viewModel.lottery.observe(viewLifecycleOwner) { lottery ->
            viewModel.prizeReady.value = lottery != null
            show()
        }
        viewModel.prize.observe(viewLifecycleOwner) { show() }
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed
        // and a new view starts its own collector.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.eventsFlow.collect { onEvent(it) } }
    }

    /** Shows the state, with the lottery and the prize when there are. */
    private fun show() {
        // Nothing is drawn until the state is set.
        val text = when (viewModel.state.value ?: return) {
            State.START -> R.string.lottery_start
            State.CAPTURING -> R.string.lottery_capturing
            State.LOTTERY -> R.string.lottery_lottery
            State.CHECKING -> R.string.lottery_checking
            State.WINNER -> R.string.lottery_winner
            State.LOSER_TRY_AGAIN -> R.string.lottery_loser_try_again
            State.LOSER -> R.string.lottery_loser
        }
        // Lottery description and prize name are the two format arguments, empty when absent; a
        // string that uses neither ignores them.
        statusView.text = getString(text, viewModel.lottery.value?.description.orEmpty(), viewModel.prize.value?.name.orEmpty())
    }

    private fun onEvent(event: Event) {
        val activity = hostActivity
        when (event) {
            Event.Capture -> scanner.launch(ScanOptions().setCaptureActivity(QrCaptureFragment_::class.java))
            Event.Reset -> DialogManager.showMessageFromResources(activity, R.string.error_title, R.string.lottery_reset)
            Event.ShowPrize -> DialogManager.showMessageWithListener(activity, getString(R.string.lottery_prize),
                viewModel.prize.value?.name.orEmpty(), null)
            is Event.ShowTermsText -> DialogManager.showMessageWithListener(activity, getString(R.string.lottery_terms),
                event.text, null)
            is Event.OpenTermsUrl -> Navigator.openWebPage(activity, event.url, null, getString(R.string.lottery_terms),
                "", false, false)
            // Terms arrive either as text for a dialog or as an address opened through Navigator.
            Event.ScanRequired -> DialogManager.showMessageWithListener(activity, null,
                getString(R.string.lottery_scan_required), null)
        }
    }

    /**
     * Title taps do nothing on this screen.
     */
    override fun onCenterButtonClick() {
    }

    override fun onLeftButtonClick() {
        Navigator.navigateBack(hostActivity)
    }

    /**
     * The PAGE bar set up here hides the menu button, so the bar never calls this.
     */
    override fun onRightButtonClick() {
    }

    companion object {
        const val FRAGMENT_TAG_LOTTERY = "FRAGMENT_TAG_LOTTERY"
        const val ARG_CAMPAIGN_ID = "campaignId"
        const val ARG_TITLE = "title"

        /** The lottery of the campaign, under the campaign's name. */
        @JvmStatic
        fun newInstance(campaignId: String, title: String?) = LotteryFragment().apply {
            // Arguments survive recreation, so onViewCreated can read the title again after a
            // rotation.
            arguments = Bundle().apply {
                putString(ARG_CAMPAIGN_ID, campaignId)
                putString(ARG_TITLE, title)
            }
        }
    }
}
