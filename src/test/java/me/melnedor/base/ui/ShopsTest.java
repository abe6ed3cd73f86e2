/*
 * Drives the shops screen end to end under Robolectric. The setup registers a user, puts three
 * shops and a single menu button on the local server, and launches the app. Each test reaches the
 * zone map screen either through that menu row or by opening it with a zone code. openShops and
 * openShopsAgain return the shop list once its three rows are laid out, screen() reads the
 * fragment in the main container, and names() reads the visible rows in order. The tests click
 * rows or type in search fields, then check the list, the loaded pages, the started intents and
 * the feedback the server recorded.
 */
package me.melnedor.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import es.itskilled.flame.sdk.wificonnector.WifiConnector;
import es.itskilled.flame.sdk.wificonnector.WifiConnectorStatus;

import me.melnedor.base.R;
import me.melnedor.base.ui.commonviews.TopBarView;
import me.melnedor.base.ui.screens.shops.adapter.ShopAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import testsupport.RunningApp;
import unnamed.DialogManager;
import unnamed.Navigator;
import unnamed.SearchAdapter;
import unnamed.WebPageFragment;
import unnamed.ZoneMapFragment;

/** The shops and their zone map, opened from the menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {
    /**
     * The account every test signs in as; the server's recorded feedback is looked up under it.
     */
    private static final String USER = "ana@example.com";
    /**
     * Owns the server and the launched activity for one test; stop() releases both after each
     * test.
     */
    private final RunningApp app = new RunningApp();

    /**
     * The shops are added before launch so the app's first requests already find them. The café
     * has no e-mail, and the names mix upper case, lower case and accented letters so that sorting
     * and search are tested on them.
     */
    @Before
    public void signInWithThreeShops() {
        app.signIn(USER);
        app.server.addShop("Zapatería Ñu", "ventas@nu.example", "+34 600 000 001", "https://nu.example", "A2");
        app.server.addShop("café Luna", null, "+34 600 000 002", "https://luna.example", "A1");
        app.server.addShop("Bazar Óscar", "hola@bazar.example", "+34 600 000 003", "https://bazar.example", "B1");
        // The only menu row, which openShops waits for and clicks.
        app.server.addMenuButton("Shops", "shops", "");
        app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Row views exist only once the list is laid out, so each count is taken after layOut. The
     * wait for three shop rows covers the shop request finishing after the screen has opened.
     */
    private RecyclerView openShops() {
        Navigator.openMenu(app.activity());
        RecyclerView menu = app.activity().findViewById(R.id.menu_list);
        app.waitUntil(() -> InboxTest.layOut(menu).getChildCount() == 1);
        menu.getChildAt(0).findViewById(0x7f090073).performClick();
        app.idle();
        assertTrue(screen() instanceof ZoneMapFragment);
        RecyclerView list = app.activity().findViewById(R.id.zone_shops);
        app.waitUntil(() -> InboxTest.layOut(list).getChildCount() == 3);
        return list;
    }

    private Fragment screen() {
        return app.activity().getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Each child of the list is cast to ShopAdapter to read its name view. The list is laid out
     * first so that its children match the current filter.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        InboxTest.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((ShopAdapter) list.getChildAt(i)).nameView.getText().toString());
        }
        return names;
    }

    @Test
    public void listsTheShopsSortedAndSearchesByNameOrEmail() {
        RecyclerView list = openShops();
        // Sorted ignoring case (B, c, Z), although the shops were added as Z, c, B.
        assertEquals(List.of("Bazar Óscar", "café Luna", "Zapatería Ñu"), names(list));
        EditText search = app.activity().findViewById(R.id.zone_search);
        ((TopBarView) app.activity().getSupportActionBar().getCustomView()).searchButton.performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        // Upper-case CAFE without the accent still matches "café Luna", so matching ignores both
        // case and accents.
        search.setText("CAFE");
        app.idle();
        assertEquals(List.of("café Luna"), names(list));
        // Matches the e-mail domain of Zapatería Ñu rather than any name; the café, whose e-mail
        // is null, is simply left out.
        search.setText("nu.EXAMPLE");
        app.idle();
        assertEquals(List.of("Zapatería Ñu"), names(list));
        // An empty query brings back all three rows.
        search.setText("");
        app.idle();
        assertEquals(3, names(list).size());
    }

    @Test
    public void eachShopActionStartsItsScreenOrIntentAndRecordsItsFeedback() {
        // Granting the call permission up front lets the call action go ahead once the permission
        // answer below arrives.
        ShadowApplication shadowApp = shadowOf(app.app);
        shadowApp.grantPermissions(Manifest.permission.CALL_PHONE);
        // Row 0 is Bazar Óscar after sorting. As the third shop added it has id 3 on the server,
        // which every URL and feedback entry below carries.
        ShopAdapter bazar = (ShopAdapter) openShops().getChildAt(0);
        bazar.findViewById(0x7f0901c2).performClick();
        app.idle();
        // Both web pages load under the server's own address, built from server.url().
        assertEquals(app.server.url() + "commerces/3", shadowOf(((WebPageFragment) screen()).webView).getLastLoadedUrl());
        // Going back returns to the zone map, so openShopsAgain only waits for the rows instead of
        // going through the menu. The row is fetched again because the list was rebuilt.
        app.activity().onBackPressed();
        bazar = (ShopAdapter) openShopsAgain().getChildAt(0);
        bazar.addressRow.performClick();
        app.idle();
        assertEquals(app.server.url() + "commerces/3/details",
                shadowOf(((WebPageFragment) screen()).webView).getLastLoadedUrl());
        app.activity().onBackPressed();
        bazar = (ShopAdapter) openShopsAgain().getChildAt(0);

        bazar.oldPriceView.performClick();
        app.idle();
        // The call click asks for the permission. The test answers with the request code the
        // activity actually used, and only then is the dial intent started.
        app.activity().onRequestPermissionsResult(shadowOf(app.activity()).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The number is passed as stored, spaces included.
        assertEquals("tel:+34 600 000 003", shadowApp.getNextStartedActivity().getDataString());
        bazar.shippingRow.performClick();
        // Checked without idling, so the click itself starts the website intent.
        assertEquals("https://bazar.example", shadowApp.getNextStartedActivity().getDataString());
        bazar.newPriceView.performClick();
        Intent mail = shadowApp.getNextStartedActivity();
        assertEquals("mailto:hola@bazar.example", mail.getDataString());
        // The mail intent carries a fixed subject besides the address.
        assertEquals("About your shop", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        bazar.extraRow.performClick();
        // The chat link strips the plus sign and spaces from the phone number, giving 34600000003.
        // The greeting with the shop's name is percent-encoded in UTF-8.
        assertEquals("https://wa.me/34600000003?text=Hello%20Bazar%20%C3%93scar",
                shadowApp.getNextStartedActivity().getDataString());

        // Each action reports its feedback on its own request. The test waits for all five and
        // compares them as a set, since their order of arrival is not fixed.
        app.waitUntil(() -> app.server.feedback(USER).size() == 5);
        assertEquals(Set.of("COMMERCE_VIEW 3", "COMMERCE_BROWSED 3", "COMMERCE_CALLED 3", "COMMERCE_EMAILED 3",
                "COMMERCE_WHATSAPP 3"), new HashSet<>(app.server.feedback(USER)));
    }

    /**
     * Idles first so the back navigation completes before the list is looked up.
     */
    private RecyclerView openShopsAgain() {
        app.idle();
        RecyclerView list = app.activity().findViewById(R.id.zone_shops);
        app.waitUntil(() -> InboxTest.layOut(list).getChildCount() == 3);
        return list;
    }

    @Test
    public void insideTheVenueTheShopsRefreshOnlyWhileTheScreenIsInFront() {
        // The venue status is a static field that outlives the test, hence the finally block that
        // puts it back to disconnected.
        WifiConnector.status = WifiConnectorStatus.CONNECTED;
        // commit() rather than apply() so the flag is written before the screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putBoolean("inside_any_building", true).commit();
        try {
            openShops();
            ZoneMapFragment shops = (ZoneMapFragment) screen();
            Timer first = shops.refreshTimer;
            // Pausing and resuming the activity must replace the refresh timer. The old timer is
            // shown to be cancelled because java.util.Timer throws IllegalStateException when a
            // cancelled timer is given a task.
            app.controller.pause().resume();
            assertNotSame(first, shops.refreshTimer);
            assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0));
            // Cancels the new timer so its thread does not keep running after the test.
            shops.refreshTimer.cancel();
        } finally {
            WifiConnector.status = WifiConnectorStatus.DISCONNECTED;
        }
    }

    @Test
    public void aZoneNamedOnOpeningIsShownWithItsImage() {
        // Opens the zone map directly with zone code A2, skipping the menu.
        Navigator.openShops(app.activity(), "A2");
        app.idle();
        ZoneMapFragment shops = (ZoneMapFragment) screen();
        assertEquals("Zone: Hall A, first floor", shops.zoneTitle.getText().toString());
        // The pager's first page is handed the zone's drawable id as its "zone" argument.
        assertEquals(R.drawable.zone_a2, ((SearchAdapter) shops.zonePager.getAdapter()).getFragment(0)
                .requireArguments().getInt("zone"));
    }

    @Test
    public void theZoneSearchSelectsTheZoneFoundOrTellsThereIsNone() {
        openShops();
        ZoneMapFragment shops = (ZoneMapFragment) screen();
        EditText query = app.activity().findViewById(R.id.zone_query);
        // Lower-case "hall b" still finds Hall B.
        query.setText("hall b");
        app.activity().findViewById(R.id.zone_find).performClick();
        app.idle();
        assertEquals("Zone: Hall B", shops.zoneTitle.getText().toString());
        // Hall B is the pager's second page, index 1, whose fragment shows the B1 drawable.
        assertEquals(1, shops.zonePager.getCurrentItem());
        assertEquals(R.drawable.zone_b1, ((SearchAdapter) shops.zonePager.getAdapter()).getFragment(1)
                .requireArguments().getInt("zone"));

        // A name with no zone shows the message dialog and clears the selection rather than
        // keeping Hall B.
        query.setText("Atlantis");
        app.activity().findViewById(R.id.zone_find).performClick();
        app.idle();
        assertEquals("No zone of that name was found.", DialogManager.messageDialog.messageView.getText().toString());
        assertEquals(null, shops.selectedZone);
    }
}
