/*
 * Wraps the core's use cases in callback-style calls for the screens. Most calls hand a cold Flow
 * to the private launch, which collects it on scope and delivers each value and the first error on
 * Dispatchers.Main. Some calls build the flow inline around the proposal network source or the DAO
 * reached through getProposalsUseCase's repository. setSessionRequest must come before
 * requestSession, because the two share sessionRepository.pendingRequest. The two operator
 * extensions at the end let a campaign info use case and a config use case be called like
 * functions.
 */
package com.zenrezo.core

import android.content.Context
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.repositories.AppConfigRepository
import com.zenrezo.core.data.repositories.BuildingRepository
import com.zenrezo.core.data.repositories.CampaignRepositoryWrapper
import com.zenrezo.core.data.repositories.CatalogRepository
import com.zenrezo.core.data.repositories.CommerceRepositoryImpl
import com.zenrezo.core.data.repositories.FeedbackRepositoryImpl
import com.zenrezo.core.data.repositories.FileRepository
import com.zenrezo.core.data.repositories.ProposalLocalRepository
import com.zenrezo.core.data.repositories.ProposalRepositoryImpl
import com.zenrezo.core.data.repositories.RouteRepository
import com.zenrezo.core.data.repositories.UserRepository
import com.zenrezo.core.data.repositories.UserRepositoryImpl
import com.zenrezo.core.data.repositories.UserStoreRepository
import com.zenrezo.core.data.repositories.VisitListRepositoryImpl
import com.zenrezo.core.data.repositories.WeatherRepository
import com.zenrezo.core.data.utils.MenuButtonsUrlUtils
import com.zenrezo.core.domain.interactors.catalog.CatalogInteractor
import com.zenrezo.core.domain.interactors.proposal.SetProposalAsReadUseCase
import com.zenrezo.core.domain.interactors.tao.ConnectToTaoNetworkUseCase
import com.zenrezo.core.domain.interactors.user.UserAccountUseCase
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.data.db.entities.FeedbackType
import com.zenrezo.core.data.db.entities.StoredProposal
import com.zenrezo.core.domain.poko.catalog.Proposal
import java.io.File
import com.zenrezo.core.domain.poko.appconfig.Tally
import com.zenrezo.core.domain.poko.campaign.Campaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActionsProposalUseCase
import unnamed.CatalogUseCase
import unnamed.CheckTokenUseCase
import unnamed.ClearCouponsUseCase
import unnamed.ClearProposalUseCase
import unnamed.ConfirmDelegationUseCase
import unnamed.DeleteDelegationUseCase
import unnamed.DeleteUserUseCase
import unnamed.FeedbackRepository
import unnamed.FeedbackUseCase
import unnamed.FileStorageUseCase
import unnamed.FileUseCase
import unnamed.GetConfigUseCase
import unnamed.GetCouponByCodeUseCase
import unnamed.GetCouponsUseCase
import unnamed.GetDelegationUseCase
import unnamed.GetMinuteUseCase
import unnamed.GetProposalDataUseCase
import unnamed.GetProposalsStateUseCase
import unnamed.GetProposalsUseCase
import unnamed.GetRatingUseCase
import unnamed.GetUserCommerceDataUseCase
import unnamed.GetUserInfoUseCase
import unnamed.GetUserLocalUseCase
import unnamed.IsUserActiveUseCase
import unnamed.LogoutUserUseCase
import unnamed.ObtainConfigUseCase
import unnamed.ObtainStatsCodeUseCase
import unnamed.ObtainStatsIdUseCase
import unnamed.ProfileResponse
import unnamed.ProposalChangeSkuQuantityUseCase
import unnamed.RemoveExpiredProposalsUseCase
import unnamed.RequestResetUseCase
import unnamed.RouteUseCase
import unnamed.SaveToProposalUseCase
import unnamed.SendOrderStateUseCase
import unnamed.SendProposalUseCase
import unnamed.SessionRepository
import unnamed.SessionRequest
import unnamed.SetGcmTokenUseCase
import unnamed.ShopItem
import unnamed.UpdateConfigUseCase
import unnamed.UpdateProposalsUseCase
import unnamed.UserStoreTicketUseCase
import unnamed.UserStoreUseCase
import unnamed.UserUseCase

/**
 * The core's entry point for the screens. Each call runs on the core's scope and hands its result,
 * or its error, to the given callbacks on the main thread.
 */
class CoreWrapper(
    val scope: CoroutineScope,
    val appConfigurationLocalDataSource: AppConfigurationLocalDataSource,
    val sessionRepository: SessionRepository,
    val userLocalDataSource: UserLocalDataSource,
    val menuButtonsUrlUtils: MenuButtonsUrlUtils,
    val context: Context,
    val sdkLicense: String,
    val appConfigurationUseCase: GetConfigUseCase<AppConfigRepository>,
    val updateAppConfigurationUseCase: UpdateConfigUseCase<AppConfigRepository>,
    val getUserLocalUseCase: GetUserLocalUseCase<UserRepository>,
    val getUserInfoUseCase: GetUserInfoUseCase<UserRepository>,
    val updateUserConfigUseCase: UpdateConfigUseCase<UserRepository>,
    val deleteUserUseCase: DeleteUserUseCase<UserRepository>,
    val logoutUserUseCase: LogoutUserUseCase<UserRepository>,
    val setGcmTokenUseCase: SetGcmTokenUseCase<UserRepository>,
    val checkTokenUseCase: CheckTokenUseCase<UserRepository>,
    val catalogUseCase: CatalogUseCase<CatalogRepository>,
    val saveToProposalUseCase: SaveToProposalUseCase<ProposalRepositoryImpl>,
    val proposalChangeSkuQuantityUseCase: ProposalChangeSkuQuantityUseCase<ProposalRepositoryImpl>,
    val deleteCommerceUseCase: DeleteUserUseCase<CommerceRepositoryImpl>,
    val removeExpiredProposalsUseCase: RemoveExpiredProposalsUseCase<CommerceRepositoryImpl>,
    val getMinuteUseCase: GetMinuteUseCase<ProposalRepositoryImpl>,
    val getCouponsUseCase: GetCouponsUseCase<ProposalRepositoryImpl>,
    val getCouponByCodeUseCase: GetCouponByCodeUseCase<ProposalRepositoryImpl>,
    val clearCouponsUseCase: ClearCouponsUseCase<ProposalRepositoryImpl>,
    val setProposalAsReadUseCase: SetProposalAsReadUseCase,
    val logoutCampaignUseCase: LogoutUserUseCase<CampaignRepositoryWrapper>,
    val getCampaignInfoUseCase: GetUserInfoUseCase<CampaignRepositoryWrapper>,
    val getProposalsStateUseCase: GetProposalsStateUseCase<CommerceRepositoryImpl>,
    val getBuildingUseCase: GetUserLocalUseCase<BuildingRepository>,
    val catalogUserUseCase: CatalogUseCase<UserRepository>,
    val clearProposalUseCase: ClearProposalUseCase<ProposalRepositoryImpl>,
    val getProposalDataUseCase: GetProposalDataUseCase<ProposalRepositoryImpl>,
    val actionsProposalUseCase: ActionsProposalUseCase<ProposalRepositoryImpl>,
    val userUseCase: UserUseCase<UserRepositoryImpl>,
    val getDelegationUseCase: GetDelegationUseCase<UserRepositoryImpl>,
    val deleteDelegationUseCase: DeleteDelegationUseCase<UserRepositoryImpl>,
    val confirmDelegationUseCase: ConfirmDelegationUseCase<UserRepositoryImpl>,
    val feedbackUseCase: FeedbackUseCase<ProposalRepositoryImpl>,
    val requestResetUseCase: RequestResetUseCase<UserRepositoryImpl>,
    val feedbackRepository: FeedbackRepository<FeedbackRepositoryImpl>,
    val userAccountUseCase: UserAccountUseCase,
    val getUserConfigUseCase: GetConfigUseCase<UserRepository>,
    val isUserActiveUseCase: IsUserActiveUseCase<UserRepository>,
    val catalogInteractor: CatalogInteractor,
    val getUserCommerceDataUseCase: GetUserCommerceDataUseCase<UserRepository>,
    val isCampaignUserActiveUseCase: IsUserActiveUseCase<CampaignRepositoryWrapper>,
    val obtainCampaignStatsCodeUseCase: ObtainStatsCodeUseCase<CampaignRepositoryWrapper>,
    val userStoreUseCase: UserStoreUseCase<UserStoreRepository>,
    val fileUseCase: FileUseCase<FileRepository>,
    val fileStorageUseCase: FileStorageUseCase<FileRepository>,
    val userStoreTicketUseCase: UserStoreTicketUseCase<UserStoreRepository>,
    val sendProposalUseCase: SendProposalUseCase<CommerceRepositoryImpl>,
    val sendOrderStateUseCase: SendOrderStateUseCase<CommerceRepositoryImpl>,
    val getVisitListUseCase: GetProposalsStateUseCase<VisitListRepositoryImpl>,
    val manageVisitListUseCase: SendOrderStateUseCase<VisitListRepositoryImpl>,
    val existCommerceInVisitListUseCase: RemoveExpiredProposalsUseCase<VisitListRepositoryImpl>,
    val existProposalInVisitListUseCase: SendProposalUseCase<VisitListRepositoryImpl>,
    val obtainProposalConfigUseCase: ObtainConfigUseCase<ProposalLocalRepository>,
    val getProposalsUseCase: GetProposalsUseCase<ProposalRepositoryImpl>,
    val updateLocalProposalsUseCase: UpdateProposalsUseCase<ProposalLocalRepository>,
    val getRatingUseCase: GetRatingUseCase<UserRepository>,
    val updateProposalsUseCase: UpdateProposalsUseCase<UserRepository>,
    val obtainUserConfigUseCase: ObtainConfigUseCase<UserRepository>,
    val weatherUseCase: FeedbackRepository<WeatherRepository>,
    val obtainStatsIdUseCase: ObtainStatsIdUseCase<CampaignRepositoryWrapper>,
    val connectToTaoNetworkUseCase: ConnectToTaoNetworkUseCase,
    val obtainStatsCodeUseCase: ObtainStatsCodeUseCase<UserRepository>,
    val routeUseCase: RouteUseCase<RouteRepository>
) {

    // Signs in, and the callback gets the user the use case emits; as with every call routed
    // through launch, nothing is sent until the flow is collected on scope.
    fun login(email: String, password: String, callback: (User) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.login(email, password), callback, errorCallback)
    }

    /** Sets a new password after a reset was asked for with [resetPassword], and signs in with it. */
    fun renewPassword(email: String, password: String, callback: (User) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.renewPassword(email, password), callback, errorCallback)
    }

    /** Tells whether the venue has an account for the e-mail. */
    fun isUserRegistered(email: String, callback: (Boolean) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.isUserRegistered(email), callback, errorCallback)
    }

    // The callback carries no value and only hears that the reset request went through.
    fun resetPassword(email: String, callback: (Unit) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.resetPassword(email), callback, errorCallback)
    }

    // Takes only the new password; which account it applies to is left to userAccountUseCase.
    fun changePassword(password: String, callback: (Unit) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.changePassword(password), callback, errorCallback)
    }

    /** Sets the request that the next [requestSession] sends; the callback, if any, hears that it is set. */
    fun setSessionRequest(request: SessionRequest, callback: ((Unit) -> Unit)?) {
        // The request is stored rather than sent, so it stays available until requestSession
        // succeeds and clears it.
        sessionRepository.pendingRequest = request
        // Runs at once on the caller's thread, unlike the launch-based calls, since nothing here
        // waits.
        callback?.invoke(Unit)
    }

    /** Sends the request set with [setSessionRequest]: the server gives a new session in place of the current one. */
    fun requestSession(callback: (Unit) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        // The flow body runs only when launch collects it, so the check and the clearing both
        // happen on scope rather than on the caller's thread.
        val request = flow {
            // With no request set, checkNotNull throws IllegalStateException with this message,
            // launch's catch hands it to errorCallback on the main thread, and refreshSession is
            // never called.
            checkNotNull(sessionRepository.pendingRequest) { "No session request" }
            // refreshSession takes no argument; the check above only guards that a request was
            // set, and each value it emits is passed on to callback.
            userAccountUseCase.refreshSession().collect { emit(it) }
            // Cleared only after refreshSession's flow completes; if it fails, the exception skips
            // this line, the request stays set, and a later requestSession sends it again.
            sessionRepository.pendingRequest = null
        }
        launch(request, callback, errorCallback)
    }

    // Bypasses launch: success and failure go through registerCollect and registerCatch, so the
    // thread the callbacks run on is decided there.
    fun register(login: String, password: String, callback: (Unit) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        scope.launch { registerFlow(login, password, errorCallback, callback) }
    }

    // A public suspend form that returns once the register flow completes; note it takes
    // errorCallback before callback, the reverse of register.
    suspend fun registerFlow(login: String, password: String, errorCallback: ((Throwable?) -> Unit)?, callback: (Unit) -> Unit) {
        // catch sees only failures from the register flow itself; an exception thrown while
        // registerCollect runs is not given to registerCatch.
        userAccountUseCase.register(login, password).catch { errorCallback.registerCatch(it) }
            .collect { callback.registerCollect(it) }
    }

    // Passes the child's details as plain text to userAccountUseCase.registerNewChild; their
    // format is left to the use case.
    fun registerNewChild(
        name: String, birthDate: String, sex: String, relationship: String, notes: String,
        callback: (Unit) -> Unit, errorCallback: ((Throwable?) -> Unit)?
    ) {
        scope.launch { registerNewChildFlow(name, birthDate, sex, relationship, notes, errorCallback, callback) }
    }

    // Mixes both styles: failures go through registerNewChildCatch, while each value reaches
    // callback on Dispatchers.Main as launch does.
    suspend fun registerNewChildFlow(
        name: String, birthDate: String, sex: String, relationship: String, notes: String,
        errorCallback: ((Throwable?) -> Unit)?, callback: (Unit) -> Unit
    ) {
        userAccountUseCase.registerNewChild(name, birthDate, sex, relationship, notes)
            .catch { errorCallback.registerNewChildCatch(it) }
            .collect { withContext(Dispatchers.Main) { callback(it) } }
    }

    /** Sends the profile; the callback gets the user as the server now has it. */
    fun updateUser(user: User, callback: (User) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.updateUser(user), callback, errorCallback)
    }

    // Leaves the work to refreshAppConfigurationFlow rather than launch, handing it errorCallback
    // before callback.
    fun refreshAppConfiguration(callback: (ProfileResponse) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        scope.launch { refreshAppConfigurationFlow(errorCallback, callback) }
    }

    // Where the user comes from, the server or a stored copy, is left to userAccountUseCase.
    fun getUser(callback: (User) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.getUser(), callback, errorCallback)
    }

    fun getUserSettings(callback: (Tally) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.getUserSettings(), callback, errorCallback)
    }

    /** Uploads an image; the callback gets the address it is served at. */
    fun uploadImage(image: ByteArray, callback: (String) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.uploadImage(image), callback, errorCallback)
    }

    /** Deletes the user's account, which also ends the session. */
    fun deleteUser(callback: (Unit) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.deleteUser(), callback, errorCallback)
    }

    /** The address of the venue's terms and privacy page. */
    fun getPoliciesUrl(callback: (String) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(userAccountUseCase.getPoliciesUrl(), callback, errorCallback)
    }

    /** The venue's campaigns that are running. */
    fun getCampaigns(callback: (List<Campaign>) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        // getCampaignInfoUseCase() is the invoke operator at the end of this file, so the
        // campaigns are fetched only when launch collects the flow.
        launch(getCampaignInfoUseCase(), callback, errorCallback)
    }

    /** Joins the venue's network for the signed-in user; the callback gets the network's session. */
    fun connect(callback: (String) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        // Reads the stored user afresh on each call; with nobody signed in, the e-mail is null.
        val account = userLocalDataSource.user?.email
        // flow { error(...) } defers the failure until collection, so launch delivers an
        // IllegalStateException to errorCallback on the main thread, the same path a network
        // failure takes.
        val session = if (account == null) flow { error("Nobody is signed in") } else connectToTaoNetworkUseCase(account)
        launch(session, callback, errorCallback)
    }

    /** The signed-in user's inbox: the proposals the venue sent them. */
    fun getInbox(callback: (List<Proposal>) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        // Wraps the suspending network call in a one-value flow, so it gets launch's threading and
        // error routing like the use-case calls.
        launch(flow { emit(proposalSource.getInbox()) }, callback, errorCallback)
    }

    /** One proposal as the server has it now, with the user's like. */
    fun requestProposalDetail(id: Long, callback: (Proposal) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        // The id is the Long that storeProposal also uses as the stored row's key.
        launch(flow { emit(proposalSource.getProposal(id)) }, callback, errorCallback)
    }

    fun setLikeStatus(id: Long, status: Proposal.LikeStatus, callback: (Unit) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        // The callback gets whatever setLikeStatus returns, typed here as Unit.
        launch(flow { emit(proposalSource.setLikeStatus(id, status)) }, callback, errorCallback)
    }

    /** Redeems a coupon of the proposal; the callback hears whether the server certified it. */
    fun redeemProposal(id: Long, callback: (Boolean) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(flow { emit(proposalSource.redeemCoupon(id)) }, callback, errorCallback)
    }

    /** Saves the image at the url into the file, for sharing. */
    fun downloadImage(url: String, file: File, callback: (File) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        launch(flow { emit(proposalSource.downloadImage(url, file)) }, callback, errorCallback)
    }

    /** The address of the form for the signed-in user; null when the server gives none. */
    fun loadForm(form: String, callback: (String?) -> Unit) {
        // The error lambda calls callback(null), so the caller cannot tell a failed request from a
        // server that gives no address.
        launch(flow { emit(proposalSource.getFormUrl(form)) }, callback) { callback(null) }
    }

    /** Tells the server what the user did with the object (a proposal or a commerce, by id); a failure is dropped. */
    fun sendFeedback(type: FeedbackType, objectId: String) {
        // Calls the network source of feedbackRepository's repository directly; the empty callback
        // discards whatever send returns.
        launch(flow { emit(feedbackRepository.repository.networkDataSource.send(type, objectId)) }, {}, null)
    }

    /** Keeps the proposal on the device: it counts as opened. */
    fun storeProposal(proposal: Proposal) {
        // The row's key is the proposal's own id, so a proposal stored twice keeps one key.
        val stored = StoredProposal().apply { id = proposal.id; value = proposal }
        // Dispatchers.IO keeps the insert off the main thread, which Room refuses by default; with
        // an empty callback and no errorCallback, a failed insert goes unreported.
        launch(flow { emit(withContext(Dispatchers.IO) { proposalDao.insert(stored) }) }, {}, null)
    }

    /** The ids of the proposals kept on the device, those the user has opened. */
    fun enqueue(callback: (Set<Long>) -> Unit) {
        // toSet drops duplicate ids; with errorCallback null, a failed query means callback is
        // never called.
        launch(flow { emit(withContext(Dispatchers.IO) { proposalDao.getProposalIds().toSet() }) }, callback, null)
    }

    /** The venue's shops. */
    fun getShops(callback: (List<ShopItem>) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        // Reads the shops straight from the catalog repository's remoteSource rather than through
        // a use-case method.
        launch(flow { emit(catalogUseCase.repository.remoteSource.getShops()) }, callback, errorCallback)
    }

    // A getter, not a stored value: each use reads getProposalsUseCase.repository again, so the
    // proposal calls always reach the repository the use case holds at that moment.
    private val proposalSource get() = getProposalsUseCase.repository.networkDataSource
    // Also a getter; only storeProposal and enqueue use it, and both move its calls to
    // Dispatchers.IO.
    private val proposalDao get() = getProposalsUseCase.repository.buildingDao

    // Each value of the flow reaches callback and its first failure reaches errorCallback, both on
    // Dispatchers.Main; with errorCallback null the failure is swallowed. A throw inside callback
    // itself is not caught here, because catch sees only upstream failures, so it goes to scope.
    private fun <T> launch(flow: Flow<T>, callback: (T) -> Unit, errorCallback: ((Throwable?) -> Unit)?) {
        // Returns at once; the coroutine lives as long as scope, so cancelling scope drops any
        // callbacks still pending.
        scope.launch {
            flow.catch { withContext(Dispatchers.Main) { errorCallback?.invoke(it) } }
                .collect { withContext(Dispatchers.Main) { callback(it) } }
        }
    }
}

/** The venue's campaigns that are running. */
operator fun GetUserInfoUseCase<CampaignRepositoryWrapper>.invoke(): Flow<List<Campaign>> =
    flow { emit(repository.campaignRepository.getCampaigns()) }

/** The venue's app configuration, fetched anew. */
operator fun GetConfigUseCase<AppConfigRepository>.invoke(params: Unit): Flow<ProfileResponse> =
    repository.getAppConfiguration()
