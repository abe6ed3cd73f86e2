/*
 * Drives the app's phone-call action and its location-permission flow inside a Robolectric
 * MainActivity. Permission results go either straight to a LocationPermissionHandler or through
 * the ActionCallbacks manager the handler was built with. Every outcome that reaches the listener
 * is logged in heard, in order. The choice dialog is reached through the static
 * DialogManager.choiceDialog and answered by clicking its buttons by their text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.melnedor.base.ui.screens.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhoneAndPermissionsTest {
    private MainActivity activity;
    /**
     * This is the callback log; JUnit makes a new test instance for each method, so it starts
     * empty every time.
     */
    private final List<String> heard = new ArrayList<>();
    private final ActionCallbacks.ActionCallback listener = new ActionCallbacks.ActionCallback() {
        @Override public void onGranted() { heard.add("granted"); }
        @Override public void onDenied() { heard.add("denied"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void dialCallsTheTrimmedNumberOnlyWithThePermission() {
        // Without CALL_PHONE, dial starts nothing; once the permission is granted, the spaces
        // around the number are dropped.
        new CallPhoneAction(activity, " 600123456 ").dial();
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        new CallPhoneAction(activity, " 600123456 ").dial();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:600123456", call.getDataString());
    }

    @Test
    public void locationResultsReachTheListener() {
        ActionCallbacks manager = new ActionCallbacks();
        LocationPermissionHandler handler = new LocationPermissionHandler(manager, listener, activity, activity);
        // These calls skip any request: a granted fine location reaches onGranted, and
        // onPermissionDenied reaches onDenied.
        handler.onPermissionResult(Manifest.permission.ACCESS_FINE_LOCATION, true);
        handler.onPermissionDenied();
        assertEquals(List.of("granted", "denied"), heard);
    }

    @Test
    public void partialGrantAsksForBackgroundLocationThroughTheChoiceDialog() {
        ActionCallbacks manager = new ActionCallbacks();
        LocationPermissionHandler handler = new LocationPermissionHandler(manager, listener, activity, activity);
        manager.requestPermissions(activity, handler, new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION});
        // Fine location is granted but background location is denied, so no callback is heard yet
        // and the choice dialog is shown instead.
        manager.onRequestPermissionsResult(ActionCallbacks.REQUEST_CODE, new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertTrue(DialogManager.choiceDialog.isShowing());
        assertTrue(heard.isEmpty());
        assertEquals(activity.getString(0x7f1101de), DialogManager.choiceDialog.titleView.getText().toString());
        // Answering Yes asks the system again for both permissions, as the next recorded request
        // shows.
        click(DialogManager.choiceDialog.getWindow().getDecorView(), "Yes");

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                List.of(request.requestedPermissions));
        // The same partial answer to the repeated request now ends in onGranted.
        manager.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("granted"), heard);

        // A false result for fine location opens the choice dialog again, and declining with No
        // still reports a grant.
        handler.onPermissionResult(Manifest.permission.ACCESS_FINE_LOCATION, false);
        click(DialogManager.choiceDialog.getWindow().getDecorView(), "No");
        assertEquals(List.of("granted", "granted"), heard);
    }

    @Test
    public void deniedFirstPermissionIsADenial() {
        ActionCallbacks manager = new ActionCallbacks();
        manager.requestPermissions(activity, new LocationPermissionHandler(manager, listener, activity, activity),
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION});
        manager.onRequestPermissionsResult(ActionCallbacks.REQUEST_CODE,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
        // When the first permission asked for is denied, only onDenied is heard.
        assertEquals(List.of("denied"), heard);
    }

    /**
     * Searches the view tree depth-first and clicks every TextView whose text equals the given
     * one, buttons included, not just the first match. contentEquals also compares styled text.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
