/*
 * Tests small helpers on their own, each test building its objects directly. Covered are event-bus
 * subscriber methods, spring physics steps, size and grid-cell values, camera lookup through
 * Robolectric's camera shadow, side-sheet state changes on a laid-out view, and completable
 * sources with RxJava's error handler. The spring test compares each step with the closed-form
 * solution of a damped spring. The Rx test installs an error handler that the @After method
 * removes again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import io.reactivex.CompletableObserver;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @After
    public void resetRx() {
        // Removes the error handler a test installed, since RxJavaPlugins is static and would
        // otherwise keep it for later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Public so that getMethod finds these two overloads to use as subscriber targets; they do
     * nothing.
     */
    public void onEvent(String event) {}

    public void onEvent(Integer event) {}

    @Test
    public void subscriberMethodsAreEqualByClassNameAndEventType() throws Exception {
        SubscriberMethod main = new SubscriberMethod(getClass().getMethod("onEvent", String.class), String.class, ThreadMode.MAIN, 0, false);
        SubscriberMethod posting = new SubscriberMethod(getClass().getMethod("onEvent", String.class), String.class, ThreadMode.POSTING, 5, true);
        SubscriberMethod other = new SubscriberMethod(getClass().getMethod("onEvent", Integer.class), Integer.class, ThreadMode.MAIN, 0, false);
        // Equal although thread mode, priority and sticky flag differ, so only the class, method
        // and event type count.
        assertEquals(main, posting);
        assertEquals(main.hashCode(), posting.hashCode());
        // Same method name but a different event type, so not equal.
        assertNotEquals(main, other);
        // Built from the class name, the method name and the event type, with no closing
        // parenthesis.
        assertEquals("unnamed.LibraryPiecesTest#onEvent(java.lang.String", main.methodString);
    }

    /**
     * Returns position, then velocity, after one update of ms milliseconds.
     */
    private static double[] step(SpringAnimator spring, double x, double v, long ms) {
        PhysicsAnimation.Vector2 out = spring.updatePosition(x, v, ms);
        return new double[] {out.x, out.y};
    }

    @Test
    public void springStepsFollowTheClosedFormInEachDampingRegime() {
        // 16 ms expressed in seconds, the step every update below takes.
        double t = 0.016;
        SpringAnimator under = new SpringAnimator(0f);
        // The expected value assumes the default spring has stiffness 1500 and damping ratio 0.5:
        // ω = √1500 ≈ 38.73 and ωd = ω·√(1 − 0.25) ≈ 33.54. Starting at 100 at rest and moving
        // toward 0, this gives about 84.70.
        double w = Math.sqrt(1500), wd = w * Math.sqrt(0.75);
        double x = Math.exp(-0.5 * w * t) * (100 * Math.cos(wd * t) + 0.5 * w * 100 / wd * Math.sin(wd * t));
        assertEquals(x, step(under, 100, 0, 16)[0], 1e-3);

        SpringAnimator critical = new SpringAnimator(10f);
        critical.stiffness = 10;
        critical.dampingRatio = 1;
        // The constructor's argument is the rest position. Starting at 110 (100 above rest 10)
        // with ω = 10 and ζ = 1, the position is 10 + (100 + 1000t)e^(−10t) ≈ 108.85 and the
        // velocity about −136.3 at t = 0.016.
        double[] c = step(critical, 110, 0, 16);
        assertEquals(10 + (100 + 1000 * t) * Math.exp(-10 * t), c[0], 1e-3);
        assertEquals(-10 * (100 + 1000 * t) * Math.exp(-10 * t) + 1000 * Math.exp(-10 * t), c[1], 1e-3);

        SpringAnimator over = new SpringAnimator(0f);
        over.stiffness = 10;
        over.dampingRatio = 2;
        // With ω = 10 and ζ = 2 the roots are −ζω ± ω√(ζ² − 1), about −2.68 and −37.32. c1 ≈
        // 107.74 is chosen so that the start velocity is 0 and the position at t = 0 is 100.
        double r1 = -20 + 10 * Math.sqrt(3), r2 = -20 - 10 * Math.sqrt(3);
        double c1 = r2 * 100 / (r2 - r1);
        assertEquals((100 - c1) * Math.exp(r2 * t) + c1 * Math.exp(r1 * t), step(over, 100, 0, 16)[0], 1e-3);

        // A spring built without a rest position throws when asked to update.
        assertThrows(IllegalStateException.class, () -> new SpringAnimator().updatePosition(1, 0, 16));
    }

    @Test
    public void sizesScaleAndCompareAndCodewordsMatchTheirRowGroup() {
        Dimensions size = new Dimensions(400, 300);
        // 400×300 fitted into 200×200 scales by the smaller factor, 0.5. Filling uses the larger
        // factor, 2/3, giving 266.67 truncated to 266 by 200.
        assertEquals(new Dimensions(200, 150), size.scaleToFit(new Dimensions(200, 200)));
        assertEquals(new Dimensions(266, 200), size.scaleToFill(new Dimensions(200, 200)));
        // Equal areas (16 and 16) compare as 0; 120000 against 90000 gives 1.
        assertEquals(0, new Dimensions(2, 8).compareTo(new Dimensions(4, 4)));
        assertEquals(1, size.compareTo(new Dimensions(300, 300)));
        assertEquals("400x300", size.toString());

        // No match before lastIndex is set. A lastIndex of 4 matches the group given by the third
        // argument, 3, while 5 does not.
        GridCell cell = new GridCell(0, 10, 3, 929);
        assertFalse(cell.isMatchingGroup());
        cell.lastIndex = 4;
        assertTrue(cell.isMatchingGroup());
        cell.lastIndex = 5;
        assertFalse(cell.isMatchingGroup());
        // toString shows lastIndex and the fourth argument joined by a bar.
        assertEquals("5|929", cell.toString());
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    public void cameraFinderPrefersTheBackCamera() {
        // With no cameras registered there is nothing to find, hence -1.
        assertEquals(-1, CameraFinder.findCameraId(-1));
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // A front camera alone is still returned when no back camera exists.
        assertEquals(0, CameraFinder.findCameraId(-1));
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_BACK);
        // Once a back camera is added, it wins over the front one.
        assertEquals(1, CameraFinder.findCameraId(-1));
        // A requested id within range is returned as is; 2 is past the two registered cameras, so
        // the result is -1.
        assertEquals(0, CameraFinder.findCameraId(0));
        assertEquals(-1, CameraFinder.findCameraId(2));
    }

    @Test
    public void sideSheetStateIsSetAtOnceOrSettledOnItsView() {
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        // A raw state of 1 is refused with IllegalArgumentException. With no view, an accepted
        // state is stored at once and true is returned.
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateCallback(behavior, 1).applyStateWhenLaidOut(null));
        assertTrue(new SideSheetStateCallback(behavior, SideSheetBehavior.STATE_EXPANDED).applyStateWhenLaidOut(null));
        assertEquals(SideSheetBehavior.STATE_EXPANDED, behavior.state);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View sheet = new View(parent.getContext());
        parent.addView(sheet, new FrameLayout.LayoutParams(100, 50));
        // The parent is laid out 300 wide and holds a 100-wide sheet. Expanded puts the sheet's
        // left edge at 300 − 100 = 200, and hidden moves it to 300, just past the parent's right
        // edge.
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 50);
        // The behavior finds its sheet through viewRef, so viewRef is set to the laid-out view
        // before a state is applied.
        behavior.viewRef = new WeakReference<>(sheet);
        assertTrue(new SideSheetStateCallback(behavior, SideSheetBehavior.STATE_EXPANDED).applyStateWhenLaidOut(sheet));
        assertEquals(200, sheet.getLeft());
        new SideSheetStateCallback(behavior, SideSheetBehavior.STATE_HIDDEN).applyStateWhenLaidOut(sheet);
        assertEquals(300, sheet.getLeft());
        assertEquals(SideSheetBehavior.STATE_HIDDEN, behavior.state);
    }

    @Test
    public void completablesRejectNullsReportFailuresAndDeliverTheirEnd() {
        // Subscribing with a null observer throws NullPointerException.
        assertThrows(NullPointerException.class, () -> VariantBase.CompletedVariant.INSTANCE.subscribe(null));
        List<Throwable> reported = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(reported::add);
        IllegalStateException failure = new IllegalStateException("boom");
        BaseObservable failing = new BaseObservable() {
            @Override
            public void subscribeActual(CompletableObserver observer) {
                throw failure;
            }
        };
        // An exception thrown by subscribeActual reaches the caller as the cause of a
        // NullPointerException, and the same exception goes once to the plugin error handler.
        NullPointerException wrapped = assertThrows(NullPointerException.class, () -> failing.subscribe(new TestObserver<>()));
        assertSame(failure, wrapped.getCause());
        assertEquals(List.of(failure), reported);

        assertThrows(NullPointerException.class, () -> BaseObservable.error(null));
        // error() signals the given throwable to its subscriber.
        BaseObservable.error(failure).test().assertError(failure);

        TestObserver<Void> done = new TestObserver<>();
        VariantBase.CompletedVariant.INSTANCE.subscribe(done);
        // CompletedVariant completes at once, while NeverVariant subscribes the observer but never
        // completes or fails.
        done.assertComplete();
        TestObserver<Void> never = new TestObserver<>();
        VariantBase.NeverVariant.INSTANCE.subscribe(never);
        never.assertSubscribed().assertNotComplete().assertNoErrors();
    }
}
