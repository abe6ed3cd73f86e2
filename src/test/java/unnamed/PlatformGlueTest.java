/*
 * Exercises small pieces of app glue under Robolectric: a Parcelable list, a binder proxy and stub
 * pair, install-state values, a main-looper task scheduler, a handler-backed listener, a
 * file-writing task and split-update receiver registration. Time-based checks advance the shadow
 * main looper by hand, so delays are measured exactly. Each test builds its own objects against
 * the shared application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.play.core.install.InstallState;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformGlueTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void itemListSurvivesAParcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new ItemListParcelable(7, new ArrayList<>(List.of("a", 2))).writeToParcel(parcel, 0);
        // Reading would start where writing ended unless the position is rewound first.
        parcel.setDataPosition(0);
        ItemListParcelable copy = ItemListParcelable.CREATOR.createFromParcel(parcel);
        assertEquals(7, copy.statusCode);
        // A String and an Integer in the same list both come back with their types.
        assertEquals(List.of("a", 2), copy.items);
        parcel.recycle();
    }

    @Test
    public void resultReceiverProxyReachesItsStub() throws Exception {
        List<Object> received = new ArrayList<>();
        IResultReceiver.Stub stub = new IResultReceiver.Stub() {
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                received.add(resultCode);
                received.add(resultData == null ? null : resultData.getString("k"));
            }
        };
        Bundle data = new Bundle();
        data.putString("k", "v");
        // The proxy marshals its arguments into a Parcel and transacts on the local binder, which
        // runs the stub's onResult; a null Bundle arrives as null.
        new IResultReceiver.Stub.Proxy(stub.asBinder()).onResult(3, data);
        new IResultReceiver.Stub.Proxy(stub.asBinder()).onResult(4, null);
        // List.of rejects null, so the fourth entry, which comes from the null Bundle, is checked
        // on its own.
        assertEquals(List.of(3, "v", 4), received.subList(0, 3));
        assertNull(received.get(3));

        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION answers by writing the interface descriptor into reply.
        assertTrue(stub.onTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals("android.support.v4.os.IResultReceiver", reply.readString());
    }

    @Test
    public void installStatesAreEqualByTheirValues() {
        InstallStateData state = new InstallStateData(2, 0, 10L, 100L, "me.melnedor.base");
        InstallState same = new InstallState() {
            @Override public int installStatus() { return 2; }
            @Override public long bytesDownloaded() { return 10L; }
            @Override public long totalBytesToDownload() { return 100L; }
            @Override public int installErrorCode() { return 0; }
            @Override public String packageName() { return "me.melnedor.base"; }
        };
        // Equality goes by value across implementations: an anonymous InstallState with the same
        // five values is equal, while a different error code is not.
        assertTrue(state.equals(same));
        assertEquals(state.hashCode(), new InstallStateData(2, 0, 10L, 100L, "me.melnedor.base").hashCode());
        assertNotEquals(state, new InstallStateData(2, -6, 10L, 100L, "me.melnedor.base"));
        assertEquals("InstallState{installStatus=2, bytesDownloaded=10, totalBytesToDownload=100, installErrorCode=0,"
                + " packageName=me.melnedor.base}", state.toString());
        // A null package name is refused at construction.
        assertThrows(NullPointerException.class, () -> new InstallStateData(2, 0, 10L, 100L, null));
    }

    @Test
    public void delayedTaskRunsOnceUnlessCancelled() {
        int[] runs = {0};
        DelayedTaskScheduler scheduler = new DelayedTaskScheduler(new AppContext(app)) {
            @Override
            public void executeTask() {
                runs[0]++;
            }
        };
        scheduler.scheduleDelayed(100);
        // 99 ms is one short of the 100 ms delay, so nothing has run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(0, runs[0]);
        // Rescheduling while a run is pending still yields a single run over the next 100 ms (199
        // ms in all), and lastPostTime is back to 0 afterwards.
        scheduler.scheduleDelayed(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, runs[0]);
        assertEquals(0L, scheduler.lastPostTime);

        scheduler.scheduleDelayed(50);
        // A negative delay right after a pending 50 ms one leaves nothing to run within 100 ms.
        scheduler.scheduleDelayed(-1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, runs[0]);
        assertThrows(NullPointerException.class, () -> new DelayedTaskScheduler(null) {
            @Override public void executeTask() {}
        });
    }

    @Test
    public void backgroundStateGoesToTheHandlerThread() {
        List<Message> messages = new ArrayList<>();
        // The looper recycles each message after dispatch, so a copy is kept in order to read what
        // and obj later.
        Handler handler = new Handler(Looper.getMainLooper(), message -> messages.add(Message.obtain(message)));
        new HandlerBooleanListener(new HandlerOwner(handler)).onBackgroundStateChanged(true);
        // The message is dispatched only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages.get(0).what);
        assertEquals(Boolean.TRUE, messages.get(0).obj);
    }

    @Test
    public void fileWriteReplacesTheStoredJson() throws Exception {
        FileStore store = new FileStore(app, "config.json");
        // The first JSON is longer than the second, so the exact file content below shows that the
        // second write replaced the first rather than overlaying it.
        new FileWriteTask(new StoreHolder(store), new JsonPayload(new JSONObject().put("a", 1).put("b", "long text"))).call();
        assertNull(new FileWriteTask(new StoreHolder(store), new JsonPayload(new JSONObject().put("a", 2))).call());
        try (FileInputStream in = app.openFileInput("config.json")) {
            assertEquals("{\"a\":2}", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void smallHelpersDoTheirOneThing() {
        ScopedFlagDefaults flags = new ScopedFlagDefaults();
        // By default the client flag is on and the service flag is off.
        assertTrue(flags.isClientEnabled());
        assertFalse(flags.isServiceEnabled());

        ArrayList<Object> args = new ArrayList<>(List.of("x", "y"));
        // With 2 as the second argument the call returns args.get(1), "y"; with 3 it throws
        // IllegalArgumentException.
        assertEquals("y", CallResultHelper.invokeAndGet(zzbl.values()[0], 2, args, 1));
        assertThrows(IllegalArgumentException.class, () -> CallResultHelper.invokeAndGet(zzbl.values()[0], 3, args, 1));

        assertEquals("WM-InputMerger", InputMerger.TAG);
        // A Date is serialized as its epoch milliseconds.
        assertEquals(1234L, DateAdapter.INSTANCE.serializeValue(new Date(1234L), null));
        assertTrue(Result.SUCCESS.success);
        IllegalStateException cause = new IllegalStateException();
        assertFalse(Result.failure("no", cause).success);
        assertSame(cause, Result.failure("no", cause).error);

        AbstractCountedSet<String> set = new AbstractCountedSet<String>() {
            @Override public int elementCount() { return 3; }
            @Override public Iterator<String> iterator() { return List.of("a", "b", "c").iterator(); }
        };
        assertEquals(3, set.size());
    }

    @Test
    public void splitUpdatesAreReceivedAlwaysOnce() {
        SplitCompatEnabler enabler = new SplitCompatEnabler(app);
        // run() is called twice on purpose: registration must not repeat, so exactly one
        // registered receiver is the shared SplitReceiverManager.instance.
        enabler.run();
        enabler.run();
        assertTrue(SplitReceiverManager.instance.alwaysOn);
        long receivers = shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver == SplitReceiverManager.instance).count();
        assertEquals(1, receivers);
    }
}
