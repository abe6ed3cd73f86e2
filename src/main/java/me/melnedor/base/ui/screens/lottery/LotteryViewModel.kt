/*
 * Drives a QR-code lottery screen by looking a scanned code up as a lottery and then checking it
 * for a win. The state LiveData moves from START through CAPTURING, LOTTERY and CHECKING to one of
 * three result states. One-off UI actions go out as Event values on a shared flow. The scanned
 * code is kept in a field and reused by the check, so readQR must run before checkLottery or
 * checkPremio.
 */
package me.melnedor.base.ui.screens.lottery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrezo.core.BaseViewModel
import com.zenrezo.core.domain.interactors.lotteries.CheckLotteryUseCase
import com.zenrezo.core.domain.interactors.lotteries.GetLotteryByIdUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.CheckLotteryParams
import unnamed.CheckResult
import unnamed.GetLotteryParams
import unnamed.Lottery

class LotteryViewModel(
    private val getLotteryByIdUseCase: GetLotteryByIdUseCase,
    private val checkLotteryUseCase: CheckLotteryUseCase
): BaseViewModel() {

    /**
     * Screen phases; readQR only queries the lottery while the state is CAPTURING.
     */
    enum class State {
        START,
        CAPTURING,
        LOTTERY,
        CHECKING,
        WINNER,
        LOSER_TRY_AGAIN,
        LOSER
    }

    sealed class Event {
        object Capture: Event()
        object Reset: Event()
        object ShowPrize: Event()
        class ShowTermsText(val text: String): Event()
        class OpenTermsUrl(val url: String): Event()
        object ScanRequired: Event()
    }

    /**
     * Must be assigned before readQR or checkLottery runs, since both put it into their use-case
     * params.
     */
    lateinit var campaignId: String

    /**
     * Last scanned code; it stays empty until readQR runs, and checkLottery sends whatever it
     * holds.
     */
    private var code: String = ""
    private val events = MutableSharedFlow<Event>()
    val eventsFlow = events
        .asSharedFlow()

    val state = MutableLiveData<State>()
    val loading = MutableLiveData(false)
    val lottery = MutableLiveData<Lottery?>()
    val prize = MutableLiveData<CheckResult.Prize?>()
    val prizeReady = MutableLiveData(false)

    fun readQR(code: String) {
        this.code = code
        // The code has already been stored even when this check rejects the scan, so a later
        // checkLottery uses the newest scanned code.
        if (state.value != State.CAPTURING) return
        viewModelScope
            .launch {
                val result = getLotteryByIdUseCase.invoke(
                    GetLotteryParams(
                        campaignId = campaignId,
                        code = code
                    )
                )
                // On failure the screen goes back to START and Reset is emitted from a new
                // coroutine; the failure lambda returns true to handleResult.
                handleResult(
                    result,
                    {
                        state.value = State.LOTTERY
                        lottery.postValue(it)
                    }, {
                        state.value = State.START
                        viewModelScope.launch {
                            events.emit(Event.Reset)
                        }
                        true
                    }
                )
            }

    }

    fun viewTerms() {
        val lottery = lottery.value ?: return
        viewModelScope
            .launch {
                val term = lottery.termsText ?: ""
                val url = lottery.termsUrl ?: ""
                // A non-blank URL takes priority over the text; if both are null or blank, nothing
                // is emitted.
                if (url.isNotBlank()) {
                    events.emit(Event.OpenTermsUrl(url))
                }else if (term.isNotBlank()) {
                    events.emit(Event.ShowTermsText(term))
                }
            }
    }

    fun capture() {
        viewModelScope
            .launch {
                events.emit(Event.Capture)
            }
    }

    fun checkLottery() {
        viewModelScope
            .launch {
                state.value = State.CHECKING
                // CHECKING stays visible for a fixed 5000 ms before the request starts.
                delay(5000)
                val result = checkLotteryUseCase(
                    CheckLotteryParams(
                        campaignId = campaignId,
                        code = code
                    )
                )
                handleResult(
                    result,
                    {
                        // For example, isWinner false with isExpired false and isUsed false gives
                        // LOSER_TRY_AGAIN; either flag true gives LOSER.
                        state.value =
                            if (it.isWinner) State.WINNER else if (!it.isExpired && !it.isUsed) State.LOSER_TRY_AGAIN else State.LOSER
                        if (it.isWinner) {
                            // A winner with a null prize still changes state but leaves prize
                            // unchanged.
                            it.prize?.let {
                                prize.postValue(it)
                            }
                        }
                    }, {
                        state.value = State.START
                        viewModelScope
                            .launch {
                                events.emit(Event.Reset)
                            }
                        true
                    }
                )
            }
    }

    /**
     * Emits ScanRequired unless prizeReady is true, and emits ShowPrize if the current lottery is
     * already prizeChecked. Otherwise it runs the full checkLottery flow, including its delay.
     */
    fun checkPremio() {
        viewModelScope
            .launch {
                if (prizeReady.value != true) {
                    events.emit(Event.ScanRequired)
                    return@launch
                }
                val lottery = lottery.value!!
                if (lottery.prizeChecked) {
                    events.emit(Event.ShowPrize)
                    return@launch
                }
                checkLottery()
            }
    }

}
