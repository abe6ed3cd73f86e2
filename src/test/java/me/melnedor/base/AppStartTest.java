package me.melnedor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;
import unnamed.EmailFragment;
import unnamed.HomeFragment;
import unnamed.Navigator;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final RunningApp app = new RunningApp();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void withoutSessionTheAccountEntryOpens() {
        app.launch();
        assertTrue(app.activity().getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof EmailFragment);
    }

    @Test
    public void withSessionHomeShowsTheHeaderAndTheMenuItsButtons() {
        app.server.setHeaderVisible(true);
        app.server.addMenuButton("Opening hours", "web", app.server.url() + "pages/hours");
        app.server.addCampaign(3, "VIP lounge", "vipservice");
        app.signIn();
        app.launch();
        HomeFragment home = (HomeFragment) app.activity().getSupportFragmentManager().findFragmentById(R.id.main_container);
        app.waitUntil(() -> home.items.size() == 2);
        assertEquals(View.VISIBLE, home.headerView.getVisibility());
        Navigator.openMenu(app.activity());
        app.idle();
        RecyclerView menu = app.activity().findViewById(R.id.menu_list);
        app.waitUntil(() -> menu.getAdapter().getItemCount() == 2);
        menu.measure(0, 0);
        menu.layout(0, 0, 500, 1000);
        TextView title = menu.getChildAt(0).findViewById(0x7f09035d);
        assertEquals("Opening hours", title.getText().toString());
    }
}
