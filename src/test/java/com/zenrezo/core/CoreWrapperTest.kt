/*
 * Runs CoreWrapper end to end against a local HTTP server under Robolectric. Each test starts a
 * fresh server, points the API URL system property at it, and only then builds a new AppComponent
 * and CoreWrapper. CoreWrapper answers through success and error callbacks, which await turns into
 * a Result by pumping the main looper. Tests check HTTP codes through status and what was
 * persisted through session and userLocalDataSource. The last test bypasses CoreWrapper and calls
 * RestApi from the component's Retrofit while watching OkHttp's java.util.logging output.
 */
package com.zenrezo.core

import android.os.Looper
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.rest.RestApi
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.di.ApiConfigLoader
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.appconfig.Tally
import io.reactivex.observers.TestObserver
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import server.StandInServer
import unnamed.AppComponent
import unnamed.ProfileResponse
import unnamed.R
import unnamed.SessionRequest

@RunWith(RobolectricTestRunner::class)
class CoreWrapperTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built from the same center id and cipher key resources the app has, so a change to those
     * resources reaches both sides of these tests.
     */
    private val server = StandInServer(app.resources.getInteger(R.integer.center_id), app.getString(R.string.tao_cipher_key))
    private lateinit var component: AppComponent
    private lateinit var core: CoreWrapper

    @Before
    fun startServer() {
        // Order matters: url() is read only after start, and the property is set before the
        // component is built, so everything created from the component comes after the URL is in
        // place.
        server.start(0)
        System.setProperty(ApiConfigLoader.API_URL, server.url())
        component = appComponent(app)
        core = component.createCoreWrapper()
    }

    @After
    fun stopServer() {
        // Cleared so this test's server address does not carry over into later tests in the same
        // JVM.
        System.clearProperty(ApiConfigLoader.API_URL)
        server.stop()
    }

    /** Runs a core call and waits on the main looper for its callback or its error callback. */
    private fun <T> await(call: ((T) -> Unit, (Throwable?) -> Unit) -> Unit): Result<T> {
        var result: Result<T>? = null
        // Whichever callback runs first fills result, so callers can use getOrThrow, isFailure or
        // status on it.
        call({ result = Result.success(it) }, { result = Result.failure(it!!) })
        val deadline = System.currentTimeMillis() + 10_000
        // Each round runs the tasks queued on Robolectric's paused main looper, where main-thread
        // callbacks are delivered, then sleeps 5 ms so background work can progress; after 10 000
        // ms with no callback, await fails with "no callback".
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result ?: error("no callback")
    }

    /**
     * Meant for expected failures: on success exceptionOrNull() is null and the cast throws, and a
     * non-HTTP failure throws ClassCastException, so the test fails rather than compare codes.
     */
    private fun status(result: Result<*>) = (result.exceptionOrNull() as HttpException).code()

    /**
     * Built anew on every access from the application context; token and clear() go through it.
     */
    private val session get() = AuthLocalDataSource(UserLocalDataSource(LocalDataSource(app)), app)

    private val token get() = session.token

    @Test
    fun registerThenLogIn() {
        await<Unit> { ok, error -> core.register("ana@example.com", "secret", ok, error) }.getOrThrow()
        assertEquals("ana@example.com", core.userLocalDataSource.user!!.email)
        // Registering the same address in other letter case must give 409, so duplicate detection
        // here ignores case.
        assertEquals(409, status(await<Unit> { ok, error -> core.register("ANA@example.com", "other", ok, error) }))

        val user = await<User> { ok, error -> core.login("ana@example.com", "secret", ok, error) }.getOrThrow()
        assertEquals("ana@example.com", user.email)
        assertEquals(user.email, await<User> { ok, error -> core.getUser(ok, error) }.getOrThrow().email)
    }

    @Test
    fun wrongPasswordReachesTheErrorCallbackAndStoresNothing() {
        await<Unit> { ok, error -> core.register("ben@example.com", "secret", ok, error) }.getOrThrow()
        // register stored a session; clearing it first lets the null checks below show that the
        // failed login wrote nothing.
        session.clear()

        assertEquals(401, status(await<User> { ok, error -> core.login("ben@example.com", "wrong", ok, error) }))
        assertNull(token)
        assertNull(core.userLocalDataSource.user)
    }

    @Test
    fun passwordsChangeAndAreRenewedAfterAReset() {
        await<Unit> { ok, error -> core.register("eva@example.com", "first", ok, error) }.getOrThrow()
        await<Unit> { ok, error -> core.changePassword("second", ok, error) }.getOrThrow()
        await<User> { ok, error -> core.login("eva@example.com", "second", ok, error) }.getOrThrow()

        // Renewing before a reset must give 403; after resetPassword the same renewal succeeds,
        // and from then on only the renewed password logs in.
        assertEquals(403, status(await<User> { ok, error -> core.renewPassword("eva@example.com", "third", ok, error) }))
        await<Unit> { ok, error -> core.resetPassword("eva@example.com", ok, error) }.getOrThrow()
        await<User> { ok, error -> core.renewPassword("eva@example.com", "third", ok, error) }.getOrThrow()
        assertTrue(await<User> { ok, error -> core.login("eva@example.com", "second", ok, error) }.isFailure)
        await<User> { ok, error -> core.login("eva@example.com", "third", ok, error) }.getOrThrow()
    }

    @Test
    fun sessionIsRefreshedOnlyOnRequest() {
        await<Unit> { ok, error -> core.register("ian@example.com", "secret", ok, error) }.getOrThrow()
        val before = token
        // requestSession must fail until setSessionRequest supplies a request; then it replaces
        // the stored token, and getUser and getUserSettings must still work with the new one, the
        // settings URL pointing at this server.
        assertTrue(await<Unit> { ok, error -> core.requestSession(ok, error) }.isFailure)
        core.setSessionRequest(SessionRequest(), null)
        await<Unit> { ok, error -> core.requestSession(ok, error) }.getOrThrow()
        assertFalse(before == token)
        assertEquals("ian@example.com", await<User> { ok, error -> core.getUser(ok, error) }.getOrThrow().email)
        assertTrue(await<Tally> { ok, error -> core.getUserSettings(ok, error) }.getOrThrow().url.startsWith(server.url()))
    }

    @Test
    fun refusedSessionIsDroppedAndChildrenNeedOne() {
        // Typed explicitly so await infers Unit; the same call is made first without a session and
        // then with one.
        val child = { ok: (Unit) -> Unit, error: (Throwable?) -> Unit -> core.registerNewChild("Leo", "2019-05-01", "H", "son", "", ok, error) }
        assertEquals(401, status(await(child)))
        await<Unit> { ok, error -> core.register("max@example.com", "secret", ok, error) }.getOrThrow()
        await(child).getOrThrow()

        // Overwriting the stored token makes the next call get 401, after which both the token and
        // the cached user must be gone.
        session.token = "revoked"
        assertEquals(401, status(await<User> { ok, error -> core.getUser(ok, error) }))
        assertNull(token)
        assertNull(core.userLocalDataSource.user)
    }

    @Test
    fun profileIsSentAndComesBackAsTheServerHasIt() {
        // register's success callback starts getUser, so await completes only with the user the
        // server returns after registering.
        val user = await<User> { ok, error ->
            core.register("zoe@example.com", "secret", { core.getUser(ok, error) }, error)
        }.getOrThrow()
        user.name = "Zoe"
        user.gender = User.Gender.FEMALE
        user.visitType = User.VisitType.SINGLE
        user.acceptedEmailCommunications = true
        // The returned user is the server's copy, so each checked field must survive the round
        // trip, and the stored user's userName must take the new name.
        val updated = await<User> { ok, error -> core.updateUser(user, ok, error) }.getOrThrow()
        assertEquals("Zoe", updated.name)
        assertEquals(User.Gender.FEMALE, updated.gender)
        assertEquals(User.VisitType.SINGLE, updated.visitType)
        assertTrue(updated.acceptedEmailCommunications)
        assertEquals("Zoe", core.userLocalDataSource.user!!.userName)
    }

    @Test
    fun appConfigurationCarriesTheVenuesFieldRules() {
        // Sets four flags for city before fetching; nickname is left untouched and must come back
        // not visible, and the result must also be stored locally.
        server.setFieldStatus("city", true, true, true, true)
        val configuration = await<ProfileResponse> { ok, error -> core.refreshAppConfiguration(ok, error) }.getOrThrow()
        assertEquals("center-1", configuration.identifier)
        assertTrue(configuration.config.fieldValidation!!.city!!.required)
        assertFalse(configuration.config.fieldValidation!!.nickname!!.visible)
        assertEquals("center-1", core.appConfigurationLocalDataSource.configuration!!.identifier)
    }

    @Test
    fun connectAuthorisesTheSignedInUserOnTheVenueNetwork() {
        // connect must fail with no signed-in user and return a non-empty string once one is
        // registered.
        assertTrue(await<String> { ok, error -> core.connect(ok, error) }.isFailure)
        await<Unit> { ok, error -> core.register("kim@example.com", "secret", ok, error) }.getOrThrow()
        assertTrue(await<String> { ok, error -> core.connect(ok, error) }.getOrThrow().isNotEmpty())
    }

    @Test
    fun restApiIsCalledThroughRetrofit() {
        val logged = mutableListOf<String>()
        // OkHttp reports problems such as leaked response bodies through java.util.logging under
        // this logger name; the handler collects every message so the test can require none.
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        // blockingGet and TestObserver.await block the test thread until each response; an unknown
        // address must end in an HTTP 404 error.
        val api = component.createRetrofit().create(RestApi::class.java)
        assertEquals("lea@example.com", api.register(1, "lea@example.com", "secret").blockingGet().getAsJsonObject("user").get("email").asString)
        TestObserver<Void>().also { api.resetPassword(1, "lea@example.com").subscribe(it) }.await().assertComplete()
        TestObserver<Void>().also { api.resetPassword(1, "nobody@example.com").subscribe(it) }.await()
            .assertError { it is HttpException && it.code() == 404 }
        okHttpLog.removeHandler(handler)
        assertEquals(listOf<String>(), logged)
    }
}
