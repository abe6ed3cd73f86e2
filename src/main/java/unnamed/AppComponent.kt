/*
 * Builds the app's object graph: repositories, data sources, Retrofit clients and use cases, and
 * it injects a CoreWrapper into the boot receiver, the status receiver and the player. Eight
 * long-lived objects are built on first use by LazyProvider, whose integer id picks what to build.
 * Dagger's DoubleCheck wraps each of them, so every later get returns the same instance; these are
 * the local stores, the session, the Room database and the proposal and user repositories.
 * Everything else is rebuilt on each call, including a new Retrofit client for every network
 * service. LazyProvider reads the component's other providers only inside get, so the order in
 * which those fields are declared does not matter.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.room.Room
import com.zenrezo.core.CoreWrapper
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.dao.BuildingDao
import com.zenrezo.core.data.db.dao.CartRepository
import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.WeatherLocalDataSource
import com.zenrezo.core.data.repositories.AppConfigRepository
import com.zenrezo.core.data.repositories.BuildingRepository
import com.zenrezo.core.data.repositories.CampaignRepositoryWrapper
import com.zenrezo.core.data.repositories.VisitListRepositoryImpl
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
import com.zenrezo.core.data.repositories.WeatherRepository
import com.zenrezo.core.data.rest.datasources.feedback.FeedbackNetworkDataSource
import com.zenrezo.core.data.rest.datasources.file.FileNetworkDataSource
import com.zenrezo.core.data.rest.datasources.proposal.ProposalNetworkDataSource
import com.zenrezo.core.data.rest.datasources.user.UserNetworkDataSource
import com.zenrezo.core.data.rest.services.AppConfigurationService
import com.zenrezo.core.data.rest.services.BuildingService
import com.zenrezo.core.data.rest.services.CampaignsService
import com.zenrezo.core.data.rest.services.CatalogService
import com.zenrezo.core.data.rest.services.FeedbackService
import com.zenrezo.core.data.rest.services.FileService
import com.zenrezo.core.data.rest.services.ProposalService
import com.zenrezo.core.data.rest.services.RouteService
import com.zenrezo.core.data.rest.services.UserService
import com.zenrezo.core.data.rest.services.UserStoreTicketService
import com.zenrezo.core.data.rest.services.WeatherService
import com.zenrezo.core.data.utils.MenuButtonsUrlUtils
import com.zenrezo.core.di.ApiConfigLoader
import com.zenrezo.core.domain.interactors.catalog.CatalogInteractor
import com.zenrezo.core.domain.interactors.proposal.SetProposalAsReadUseCase
import com.zenrezo.core.domain.interactors.tao.ConnectToTaoNetworkUseCase
import com.zenrezo.core.domain.interactors.user.UserAccountUseCase
import com.neuromobilemarketing.common.Zenrezo
import com.neuromobilemarketing.salida.Salida
import java.util.Collections
import java.util.UUID
import dagger.Lazy
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import me.melnedor.base.main.ActivaPlayer
import me.melnedor.base.receivers.BootCompleteReceiver
import me.melnedor.base.receivers.StatusChangeBroadcastReceiver
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import me.melnedor.base.R.integer as IntegerResources
import me.melnedor.base.R.string as StringResources

/**
 * Of the constructor parameters, only contextHolder is read by the methods below, for the Context,
 * its resources and its system services. The module parameters are only kept as public properties.
 */
class AppComponent(
    val contextHolder: AppContextHolder,
    val appConfigModule: AppConfigModule,
    val buildingModule: BuildingModule,
    val campaignModule: CampaignModule,
    val catalogModule: CatalogModule,
    val ratingModule: ProposalModule,
    val commerceModule: CommerceModule,
    val feedbackModule: FeedbackModule,
    val sessionModule: SessionModule,
    val fileModule: FileModule,
    val proposalModule: ProposalModule,
    val userModule: UserModule,
    val userStoreModule: UserStoreModule,
    val cartModule: CartModule,
    val weatherModule: WeatherModule,
    val resourcesModule: ResourcesModule,
    val routeModule: RouteModule,
    val databaseModule: DatabaseModule
) : ComponentBase() {

    /**
     * This reference to the component is passed to the activity-retained and service component
     * builders.
     */
    val self: AppComponent = this

    /**
     * Each provider below wraps a LazyProvider whose id picks the branch in LazyProvider.get; here
     * id 1 builds the LocalDataSource. DoubleCheck runs that branch on the first get only and
     * returns the same object afterwards, across threads too. The ids 0 to 7 are each used once,
     * so a new provider needs a new id and a matching branch.
     */
    var localDataSourceProvider: Provider<LocalDataSource> = DoubleCheck.provider(LazyProvider(this,1))
    /**
     * Id 0 builds the app-config store on the shared LocalDataSource, so its first get also
     * creates that LocalDataSource through id 1.
     */
    var appConfigLocalProvider: Provider<AppConfigurationLocalDataSource> = DoubleCheck.provider(LazyProvider(this, 0))
    /**
     * Id 2 gives one SessionRepository for the whole component, shared by CoreWrapper and every
     * CatalogRepository.
     */
    var sessionProvider: Provider<SessionRepository> = DoubleCheck.provider(LazyProvider(this,2))
    /**
     * Id 3 gives the single UserLocalDataSource. Several factories call get more than once in one
     * expression, and every call receives this same instance.
     */
    var userLocalProvider: Provider<UserLocalDataSource> = DoubleCheck.provider(LazyProvider(this, 3))
    /**
     * Wrapped like the others, so every DAO and repository shares one open database; being a Lazy
     * too, createAuthRepository hands it over as it is.
     */
    var databaseProvider: Provider<KotlinDatabase> = DoubleCheck.provider(LazyProvider(this,4))
    /**
     * Id 5 is the proposal repository singleton. Its first get also builds a Retrofit client,
     * resolves a device id and reads the location permission; see the branch below.
     */
    var proposalRepoProvider: Provider<ProposalRepositoryImpl> = DoubleCheck.provider(LazyProvider(this,5))
    /**
     * The first get of id 6 may initialize the SDK with the license resource before it builds the
     * repository.
     */
    var userRepoProvider: Provider<UserRepositoryImpl> = DoubleCheck.provider(LazyProvider(this, 6))
    /**
     * Id 7 is the weather cache over the shared LocalDataSource, used by the weather repository
     * inside CoreWrapper.
     */
    var weatherLocalProvider: Provider<WeatherLocalDataSource> = DoubleCheck.provider(LazyProvider(this, 7))

    /**
     * Returns a new wrapper on every call. All three DAO arguments come from the one memoized
     * database, so wrappers made at different times read and write the same tables.
     */
    fun createCartRepository(): VisitListRepositoryImpl = VisitListRepositoryImpl(
        databaseProvider.get().cartDao(),
        createCartDao(),
        getBuildingDao()
    )

    /**
     * Each receiver gets a newly built CoreWrapper with its own coroutine scope. Only the memoized
     * providers are shared between the receivers and the player.
     */
    override fun injectBootReceiver(receiver: BootCompleteReceiver) {
        receiver.coreWrapper = createCoreWrapper()
    }

    override fun injectStatusReceiver(receiver: StatusChangeBroadcastReceiver) {
        receiver.coreWrapper = createCoreWrapper()
    }

    /**
     * Like the receivers, the player gets its own CoreWrapper, scope and non-memoized
     * repositories.
     */
    override fun injectActivaPlayer(player: ActivaPlayer) {
        player.coreWrapper = createCoreWrapper()
    }

    /**
     * Builds a new Retrofit client for the config service on each call. The center id is read from
     * resources twice, once for the service and once for the menu URL helper, and both reads give
     * the same integer.
     */
    fun createAppConfigRepository(): AppConfigRepository = AppConfigRepository(
        AppConfigService(
            createRetrofit().create(AppConfigurationService::class.java),
            getCenterId()
        ),
        appConfigLocalProvider.get(),
        userLocalProvider.get(),
        MenuButtonsUrlUtils(userLocalProvider.get(), getCenterId(), MenuUrlBuilder())
    )

    /**
     * Create auth repository.
     *
     * @return Nos devuelve una instancia de [AuthRepository].
     */
    @Suppress("UNCHECKED_CAST")
    fun createAuthRepository(): AuthRepository {
        // Each repository gets a new auth local data source, but the UserLocalDataSource inside it
        // is the shared one.
        val authLocalDataSource = createAuthLocalDataSource()
        // databaseProvider holds a DoubleCheck, which is both a Provider and a Lazy, so the cast
        // branch is taken and the same memoizing object is passed on. DoubleCheck.lazy covers the
        // case where the property has been reassigned to a plain Provider.
        val provider: Provider<KotlinDatabase> = databaseProvider
        // La base de datos se entrega de forma perezosa; solo se crea al pedirla.
        val lazyDatabase: Lazy<KotlinDatabase> =
            if (provider is Lazy<*>) provider as Lazy<KotlinDatabase> else DoubleCheck.lazy(provider)
        // Building this repository does not open the database here; the first get on the Lazy does
        // that, unless some other path has already read databaseProvider.
        return AuthRepository(
            authLocalDataSource,
            lazyDatabase
        )
    }

    fun createAuthLocalDataSource(): AuthLocalDataSource = AuthLocalDataSource(
        userLocalProvider.get(),
        contextHolder.context
    )

    /**
     * Each call makes a new campaign repository and a new Retrofit client. CoreWrapper calls this
     * several times, so its campaign use cases each hold a separate instance.
     */
    fun createCampaignRepository(): CampaignRepositoryWrapper = CampaignRepositoryWrapper(
        CampaignRepository(
            createRetrofit().create(CampaignsService::class.java),
            DeviceIdentifier.id()
        )
    )

    /**
     * The version string passed to the remote source comes from this app's own PackageInfo. The
     * session and proposal repository are the memoized ones, so the catalog sees the same proposal
     * state as CoreWrapper.
     */
    fun createCatalogRepository(): CatalogRepository = CatalogRepository(
        databaseProvider.get().catalogDao(),
        createCartDao(),
        getBuildingDao(),
        createProposalDao(),
        CatalogRemoteSource(
            createRetrofit().create(CatalogService::class.java),
            DeviceIdentifier.id(),
            contextHolder.context.packageManager.getPackageInfo(
                contextHolder.context.packageName,
                PackageManager.GET_PERMISSIONS
            ).versionName
        ),
        sessionProvider.get(),
        proposalRepoProvider.get()
    )

    /**
     * The first call to any DAO accessor builds the Room database through id 4, and later calls
     * reuse it.
     */
    fun createProposalDao(): ProposalDao = databaseProvider.get().proposalDao()

    /**
     * Each call builds a new repository, and CoreWrapper creates one for every use case that takes
     * it.
     */
    fun createCommerceRepository(): CommerceRepositoryImpl = CommerceRepositoryImpl(
        createCartDao(),
        createProposalDao(),
        getBuildingDao()
    )
    
    /**
     * This uses the database's cartRepository(), not cartDao(); createCartRepository passes both.
     */
    fun createCartDao(): CartRepository = databaseProvider.get().cartRepository()

    /**
     * Wires every use case the core needs into one CoreWrapper. Only the memoized providers are
     * shared. Each create call, and each createRetrofit made along the way, produces its own
     * instance, so one wrapper holds many separate OkHttp clients and repository objects.
     * getUserRepositoryCommon builds a new UserRepository every time, unlike getUserRepository,
     * which returns the memoized UserRepositoryImpl.
     */
    fun createCoreWrapper(): CoreWrapper {
        // Se añade un trabajo padre solo si el contexto aún no trae uno.
        val supervisor: CoroutineContext = SupervisorJob(null)
        val scopeContext: CoroutineContext =
            if (supervisor[Job.Key] == null) supervisor + Job(null) else supervisor
        // Only this wrapper uses this scope. With a SupervisorJob, a failing child coroutine does
        // not cancel its siblings.
        val scopeWrapper = CoroutineScope(scopeContext)
        val appConfigLocalDataSource = appConfigLocalProvider.get()
        // This is the same session instance that CatalogRepository receives, so both see one
        // session state.
        val sessionRepository = sessionProvider.get()
        val userLocalDataSource = userLocalProvider.get()
        // This MenuButtonsUrlUtils is separate from the one built in createAppConfigRepository,
        // but it works over the same UserLocalDataSource.
        val menuButtonsUrlUtils = MenuButtonsUrlUtils(
            userLocalProvider.get(),
            getCenterId(),
            MenuUrlBuilder()
        )
        val context = contextHolder.context
        getCenterId()
        // UserAccountUseCase below reads the license again through getSdkLicense and gets the same
        // resource value.
        val sdkLicense = getSdkLicense()

        // The arguments are positional, so their order must match the CoreWrapper constructor
        // exactly. Several use-case types appear more than once with different repositories, so
        // swapping two of the same type would compile but wire the wrong data source.
        return CoreWrapper(
            scopeWrapper,
            appConfigLocalDataSource,
            sessionRepository,
            userLocalDataSource,
            menuButtonsUrlUtils,
            context,
            sdkLicense,
            GetConfigUseCase(createAppConfigRepository()),
            UpdateConfigUseCase(createAppConfigRepository()),
            GetUserLocalUseCase(getUserRepositoryCommon()),
            GetUserInfoUseCase(getUserRepositoryCommon()),
            UpdateConfigUseCase(getUserRepositoryCommon()),
            DeleteUserUseCase(getUserRepositoryCommon()),
            LogoutUserUseCase(getUserRepositoryCommon()),
            SetGcmTokenUseCase(getUserRepositoryCommon()),
            CheckTokenUseCase(getUserRepositoryCommon()),
            CatalogUseCase(createCatalogRepository()),
            SaveToProposalUseCase(getProposalRepository()),
            ProposalChangeSkuQuantityUseCase(getProposalRepository()),
            DeleteUserUseCase(createCommerceRepository()),
            RemoveExpiredProposalsUseCase(createCommerceRepository()),
            GetMinuteUseCase(getProposalRepository()),
            GetCouponsUseCase(getProposalRepository()),
            GetCouponByCodeUseCase(getProposalRepository()),
            ClearCouponsUseCase(getProposalRepository()),
            SetProposalAsReadUseCase(getProposalRepository()),
            LogoutUserUseCase(createCampaignRepository()),
            GetUserInfoUseCase(createCampaignRepository()),
            GetProposalsStateUseCase(createCommerceRepository()),
            GetUserLocalUseCase(
                BuildingRepository(
                    BuildingRemoteSource(
                        createRetrofit().create(
                            BuildingService::class.java
                        )
                    )
                )
            ),
            CatalogUseCase(getUserRepositoryCommon()),
            ClearProposalUseCase(getProposalRepository()),
            GetProposalDataUseCase(getProposalRepository()),
            ActionsProposalUseCase(getProposalRepository()),
            UserUseCase(getUserRepository()),
            GetDelegationUseCase(getUserRepository()),
            DeleteDelegationUseCase(getUserRepository()),
            ConfirmDelegationUseCase(getUserRepository()),
            FeedbackUseCase(getProposalRepository()),
            RequestResetUseCase(getUserRepository()),
            getFeedbackRepository(),
            UserAccountUseCase(
                getUserRepositoryCommon(),
                getUserRepository(),
                getSdkLicense()
            ),
            GetConfigUseCase(getUserRepositoryCommon()),
            IsUserActiveUseCase(getUserRepositoryCommon()),
            CatalogInteractor(
                createCatalogRepository(),
                createUserRepository()
            ),
            GetUserCommerceDataUseCase(getUserRepositoryCommon()),
            IsUserActiveUseCase(createCampaignRepository()),
            ObtainStatsCodeUseCase(createCampaignRepository()),
            UserStoreUseCase(createUserStoreRepository()),
            FileUseCase(FileRepository(createFileNetworkDataSource())),
            FileStorageUseCase(FileRepository(createFileNetworkDataSource())),
            UserStoreTicketUseCase(createUserStoreRepository()),
            SendProposalUseCase(createCommerceRepository()),
            SendOrderStateUseCase(createCommerceRepository()),
            GetProposalsStateUseCase(createCartRepository()),
            SendOrderStateUseCase(createCartRepository()),
            RemoveExpiredProposalsUseCase(createCartRepository()),
            SendProposalUseCase(createCartRepository()),
            ObtainConfigUseCase(ProposalLocalRepository(createProposalDao())),
            GetProposalsUseCase(getProposalRepository()),
            UpdateProposalsUseCase(ProposalLocalRepository(createProposalDao())),
            GetRatingUseCase(getUserRepositoryCommon()),
            UpdateProposalsUseCase(getUserRepositoryCommon()),
            ObtainConfigUseCase(getUserRepositoryCommon()),
            FeedbackRepository(
                WeatherRepository(
                    WeatherRemoteSource(createRetrofit().create(WeatherService::class.java), DeviceIdentifier.id()),
                    weatherLocalProvider.get()
                )
            ),
            ObtainStatsIdUseCase(createCampaignRepository()),
            ConnectToTaoNetworkUseCase(
                TaoConnectionManager(
                    TaoConnectionConfig(
                        TaoConfig(
                            context.resources.getString(StringResources.tao_connection_url),
                            context.resources.getString(StringResources.tao_ping_domain)
                        ),
                        context.resources.getString(StringResources.tao_cipher_key)
                    )
                ).apply {
                    // Setting the monitor inside apply puts it in place before the manager reaches
                    // the use case. The cast to a non-null ConnectivityManager throws if
                    // getSystemService returns null.
                    connectivityMonitor = ConnectivityMonitor(
                        context.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                    )
                }
            ),
            ObtainStatsCodeUseCase(getUserRepositoryCommon()),
            RouteUseCase(
                RouteRepository(
                    RouteRemoteSource(
                        createRetrofit().create(
                            RouteService::class.java
                        )
                    )
                )
            )
        )
    }

    /**
     * Crea una instancia del datasource de red de File.
     *
     * @return Nos devuelve una instancia de [FileNetworkDataSource].
     */
    fun createFileNetworkDataSource(): FileNetworkDataSource = FileNetworkDataSource(
        createRetrofit().create(FileService::class.java),
        contextHolder.context.externalCacheDir?.absolutePath
            ?: contextHolder.context.cacheDir.absolutePath
    )

    /**
     * @return Nos devuelve el repositorio de User.
     */
    fun getUserRepository(): UserRepositoryImpl = userRepoProvider.get()

    /**
     * Nos devuelve el centerId de nuestro recurso.
     * @return Devuelve el resource id center_id.
     */
    fun getCenterId(): Int {
        // Resources.getInteger throws Resources.NotFoundException if center_id is not defined. The
        // value is read again on every call, not cached.
        return contextHolder.context.resources.getInteger(IntegerResources.center_id)
    }


    /**
     * Obtener sdk license.
     *
     * @return sdk license
     */
    fun getSdkLicense(): String =
        contextHolder.context.resources.getString(StringResources.sdk_license)

    /**
     * Obtener proposal repository.
     *
     * @return  Devuelve el repositorio de [ProposalRepositoryImpl].
     */
    fun getProposalRepository(): ProposalRepositoryImpl {
        // Returns the same instance on every call, so all proposal use cases share one repository
        // and its coroutine scope.
        return proposalRepoProvider.get()
    }

    /**
     * The building DAO comes from the shared database and is used by the cart, catalog, commerce
     * and proposal repositories.
     */
    fun getBuildingDao(): BuildingDao = databaseProvider.get().buildingDao()

    /**
     * Each call loads the API config and builds a new OkHttp client with its own auth interceptor
     * and auth repository. Only a debuggable build logs full request and response bodies, headers
     * included; any other logs nothing.
     */
    fun createRetrofit(): Retrofit {
        // The config is loaded on every call, like the client below, and this method caches
        // neither.
        val apiConfig: DefaultConfig = ApiConfigLoader.load()
        // The auth interceptor and the auth repository each get their own new AuthLocalDataSource.
        val httpClient: OkHttpClient = HttpClientFactory.create(
            AuthInterceptor(
                createAuthLocalDataSource()
            ),
            createAuthRepository(),
            HttpLoggingInterceptor().apply {
                // In Kotlin the infix `and` binds tighter than `!=`, so this tests the masked bit.
                // For example, flags with FLAG_DEBUGGABLE (2) set give 2 and 2 = 2, which is
                // non-zero, so BODY is chosen.
                level = if (contextHolder.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                    HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
        )
        return RetrofitFactory.create(apiConfig, httpClient, contextHolder.context)
    }

    /**
     * Crea una instancia del repositorio de Feedback.
     *
     * @return Nos devuelve una instancia de [FeedbackRepository].
     */
    fun getFeedbackRepository(): FeedbackRepository<FeedbackRepositoryImpl> {
        // Each call builds a new FeedbackRepositoryImpl and a new Retrofit client; only the
        // feedback DAO comes from the shared database.
        return FeedbackRepository(
            FeedbackRepositoryImpl(
            databaseProvider.get().feedbackDao(),
            FeedbackNetworkDataSource(
                createRetrofit().create(FeedbackService::class.java))
            ))
    }

    /**
     * @return Nos devuelve el repositorio de User.
     */
    fun getUserRepositoryCommon(): UserRepository = createUserRepository()

    /**
     * Crea una instancia del repositorio de User.
     *
     * @return Nos devuelve una instancia de [UserRepository].
     */
    fun createUserRepository(): UserRepository = UserRepository(
        UserNetworkDataSource(
            createRetrofit().create(UserService::class.java),
            getCenterId()
        ),
        appConfigLocalProvider.get(),
        userLocalProvider.get(),
        createAuthLocalDataSource(),
        databaseProvider.get(),
        databaseProvider.get().userDao()
    )

    /**
     * Crea una instancia del repositorio de userStore.
     *
     * @return Nos devuelve una instancia de [UserStoreRepository].
     */
    fun createUserStoreRepository(): UserStoreRepository = UserStoreRepository(
        UserStoreRemoteSource(
            createRetrofit().create(UserStoreTicketService::class.java)
        ),
        createFileNetworkDataSource()
    )

    /**
     * Each call returns a new builder bound to this component, so child components read the same
     * memoized providers.
     */
    override fun activityRetainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ActivityRetainedComponentBuilder(self)
    }

    /**
     * No boolean flags are contributed. Collections.emptySet is immutable, so callers cannot add
     * to it.
     */
    override fun getBooleanFlags(): Set<Boolean> {
        return Collections.emptySet()
    }

    /**
     * As with the activity-retained builder, each service builder is new but shares this
     * component's providers.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceComponentBuilder(self)
    }


    /**
     * One Provider class serves all memoized objects: the id, fixed at construction, selects which
     * object get builds. It keeps no state beyond owner and id. Memoization comes from the
     * DoubleCheck wrapper, so calling get on a bare LazyProvider would build a new object each
     * time.
     */
    class LazyProvider<T>(val owner: AppComponent, val id: Int) : Provider<T> {

        /**
         * The result is cast to T without a check. If an id is paired with a field of the wrong
         * type, the ClassCastException appears where the caller uses the value, not here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Any id outside 0 to 7 throws an AssertionError carrying the id.
            return when (id) {
                0 -> AppConfigurationLocalDataSource(
                    owner.localDataSourceProvider.get()
                )
                // This is the root of the local storage graph: ids 0, 2, 3 and 7 all build on this
                // one LocalDataSource.
                1 -> LocalDataSource(
                    owner.contextHolder.context
                )
                2 -> SessionRepository(owner.localDataSourceProvider.get())
                3 -> UserLocalDataSource(
                    owner.localDataSourceProvider.get()
                )
                // Main-thread queries are permitted, so DAO calls from the UI thread do not throw.
                // No destructive fallback is set, so if the stored schema version has no path
                // through these three migrations, Room throws when the database is first opened
                // instead of wiping it.
                4 -> Room.databaseBuilder(owner.contextHolder.context, KotlinDatabase::class.java, "KotlinDatabase")
                    .allowMainThreadQueries()
                    .addMigrations(
                        KotlinDatabase.firstMigration,
                        KotlinDatabase.secondMigration,
                        KotlinDatabase.thirdMigration
                    )
                    .build()
                5 -> {
                    // This scope lives as long as the memoized repository, which is the life of
                    // the component.
                    val supervisor: CoroutineContext = SupervisorJob(null)
                    val scopeContext: CoroutineContext =
                        if (supervisor[Job.Key] == null) supervisor + Job(null) else supervisor
                    val scope = CoroutineScope(scopeContext)
                    // These reads trigger ids 4 and 3 if those have not run yet.
                    val buildingDao = owner.getBuildingDao()
                    val userDao = owner.databaseProvider.get().userDao()
                    val userLocalDataSource = owner.userLocalProvider.get()
                    // A full Retrofit build, including a new AuthRepository, happens inside this
                    // first get.
                    val proposalService = owner.createRetrofit().create(ProposalService::class.java)
                    val context = owner.contextHolder.context
                    // Si ANDROID_ID falta o tiene el valor erróneo conocido, se usa un UUID guardado en preferencias.
                    val androidId: String = synchronized(DeviceIdLock.lock) {
                        // The lock makes the read-check-generate-store sequence atomic within the
                        // process, so two threads building this at once cannot each store a
                        // different UUID.
                        var deviceId: String? = Settings.Secure.getString(context.contentResolver, "android_id")
                        if (deviceId == null || deviceId == "9774d56d682e549c") {
                            val sharedPreferences: SharedPreferences =
                                context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE)
                            // A stored UUID is reused, so the fallback id stays the same across
                            // launches while the app's data is kept.
                            deviceId = sharedPreferences.getString("PREF_UNIQUE_ID", null)
                            if (deviceId == null) {
                                deviceId = UUID.randomUUID().toString()
                                val editor = sharedPreferences.edit()
                                // apply writes to disk asynchronously but updates the in-memory
                                // preferences at once, so a later pass through this lock already
                                // reads the stored value.
                                editor.putString("PREF_UNIQUE_ID", deviceId)
                                editor.apply()
                            }
                        }
                        // The synchronized block yields the platform id, or else the stored or
                        // newly generated UUID.
                        deviceId
                    }
                    val proposalRemoteSource = ProposalNetworkDataSource(proposalService, androidId)
                    // The permission is checked once, when the singleton is built, so this
                    // repository instance does not see a permission granted later.
                    val fineLocationPermission = context.checkSelfPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    val salidaSdk = Salida.createInstance(context)
                    ProposalRepositoryImpl(
                        scope,
                        buildingDao,
                        userDao,
                        userLocalDataSource,
                        proposalRemoteSource,
                        fineLocationPermission,
                        salidaSdk,
                        context.contentResolver
                    )
                }

                6 -> {
                    val userLocalDataSource = owner.userLocalProvider.get()
                    val getSdkLicense = owner.getSdkLicense()
                    // These are the app's default SharedPreferences, a different file from
                    // PREF_UNIQUE_ID used for the device id.
                    val prefs = PreferenceManager.getDefaultSharedPreferences(owner.contextHolder.context)
                    owner.contextHolder.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    val initLicense = owner.getSdkLicense()
                    // An empty license skips SDK initialization and reaches the repository as
                    // isSDKLicenseProvided false. Any non-empty license gives true and runs init
                    // before the repository is constructed.
                    val isSDKLicenseProvided = initLicense.isNotEmpty()
                    if (isSDKLicenseProvided) { Zenrezo.init(owner.contextHolder.context, initLicense) }
                    UserRepositoryImpl(userLocalDataSource, getSdkLicense, prefs, isSDKLicenseProvided, Salida.createInstance(owner.contextHolder.context))
                }
                // Like ids 0 and 3, this shares the single LocalDataSource from id 1.
                7 -> WeatherLocalDataSource(
                    owner.localDataSourceProvider.get()
                )
                else -> throw AssertionError(id)
            } as T
        }
    }
}
