/*
 * Signs a user in with two proposals, one tied to a shop and one for the whole venue, adds an
 * inbox menu button, then opens the inbox from the menu and drives its rows. Each row is a
 * ProposalAdapter view, so tests reach its buttons and text views directly. The tests check the
 * likes, uses and feedback that the server records, as well as the intents started through
 * ShadowApplication. RecyclerViews here are measured and laid out by hand before their children
 * are read.
 */
package me.melnedor.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Calendar;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import me.melnedor.base.R;
import me.melnedor.base.ui.screens.inbox.InboxFragment;
import me.melnedor.base.ui.screens.promotions.adapter.ProposalAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import testsupport.RunningApp;
import unnamed.DialogManager;
import unnamed.Navigator;
import unnamed.ShopImageFragment;
import unnamed.WebPageFragment;

/** The inbox, opened from the menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    static final String USER = "ana@example.com";
    private final RunningApp app = new RunningApp();
    /**
     * The id the server gave the shop proposal, used to query its like status, use count and
     * feedback and to build the shared file's name.
     */
    private long shopProposal;

    @Before
    public void signInWithTwoProposals() {
        app.signIn(USER);
        app.server.addShop("Café Sol", "hola@cafesol.example", "+34 600 111 222", "https://cafesol.example", "A1");
        app.server.addMenuButton("Inbox", "inbox", "");
        // The description carries markup and an image, and the share test expects its text with
        // the tags removed: "Two coffees for one".
        shopProposal = app.server.addProposal(USER, "Two for one", "<p>Two coffees <b>for one</b><img src=x.jpg></p>",
                "Café Sol", 1);
        // With no shop, this is the proposal whose row label reads "The venue".
        app.server.addProposal(USER, "Venue night", "Music all night", null, 5);
        app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Opens the inbox from the menu and returns its first row, once both rows are there. */
    static ProposalAdapter openInbox(RunningApp app) {
        Navigator.openMenu(app.activity());
        RecyclerView menu = app.activity().findViewById(R.id.menu_list);
        // The menu holds exactly one entry, the inbox button added above, and its row is clicked
        // by a numeric view id.
        app.waitUntil(() -> layOut(menu).getChildCount() == 1);
        menu.getChildAt(0).findViewById(0x7f090073).performClick();
        app.idle();
        assertTrue(app.activity().getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof InboxFragment);
        RecyclerView list = app.activity().findViewById(R.id.recyclerView);
        // Waits until both proposals are bound as rows, and the tests show the shop proposal in
        // the first one.
        app.waitUntil(() -> layOut(list).getChildCount() == 2);
        return (ProposalAdapter) list.getChildAt(0);
    }

    static RecyclerView layOut(RecyclerView list) {
        // EXACTLY 480 by 4000 gives the list room for both rows, and layout then places them so
        // getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private ProposalAdapter firstRow() {
        // Looks the row up again after a list change instead of keeping the earlier view.
        return (ProposalAdapter) layOut(app.activity().findViewById(R.id.recyclerView)).getChildAt(0);
    }

    @Test
    public void listsTheProposalsAndLikeThenDislikeReachTheServerAndTheRow() {
        ProposalAdapter row = openInbox(app);
        assertEquals("Two for one", row.titleView.getText().toString());
        assertEquals("Café Sol", row.labelView.getText().toString());
        RecyclerView list = app.activity().findViewById(R.id.recyclerView);
        assertEquals("The venue", ((ProposalAdapter) list.getChildAt(1)).labelView.getText().toString());

        row.likeButton.performClick();
        // Waits on the server first, then idles so the message dialog and the button tint catch up
        // on the main thread.
        app.waitUntil(() -> "LIKE".equals(app.server.likeStatus(USER, shopProposal)));
        app.idle();
        assertEquals("You like this proposal.", DialogManager.messageDialog.messageView.getText().toString());
        assertNotNull(firstRow().likeButton.getColorFilter());

        firstRow().dislikeButton.performClick();
        app.waitUntil(() -> "DISLIKE".equals(app.server.likeStatus(USER, shopProposal)));
        app.idle();
        assertNotNull(firstRow().dislikeButton.getColorFilter());
        // Dislike replaces like: the dislike button gains a color filter and the like button loses
        // its own.
        assertNull(firstRow().likeButton.getColorFilter());
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsNewProposal() {
        ProposalAdapter row = openInbox(app);
        RecyclerView list = app.activity().findViewById(R.id.recyclerView);
        assertEquals(4f, ((ProposalAdapter) list.getChildAt(1)).rowsContainer.getWeightSum(), 0f);

        Proposal special = new Proposal();
        special.isSpecial = true;
        special.type = Proposal.ProposalType.CENTER;
        special.title = "Sales week";
        special.description = "Half price";
        special.likeStatus = Proposal.LikeStatus.LIKE;
        special.startDate = Calendar.getInstance();
        special.endDate = Calendar.getInstance();
        // Binding a plain proposal after a special one must reset what the special one set: the
        // description stays visible though empty, and the like tint is removed.
        row.bind(special);
        Proposal plain = new Proposal();
        plain.type = Proposal.ProposalType.CENTER;
        plain.title = "Quiz night";
        plain.description = "";
        plain.likeStatus = Proposal.LikeStatus.NONE;
        row.bind(plain);
        assertEquals(View.VISIBLE, row.descriptionView.getVisibility());
        assertEquals("", row.descriptionView.getText().toString());
        assertNull(row.likeButton.getColorFilter());

        // The first argument is the one shown: LIKE tints the like button and leaves dislike
        // untinted, although DISLIKE is passed second.
        row.updateLikeStatus(Proposal.LikeStatus.LIKE, Proposal.LikeStatus.DISLIKE);
        assertNotNull(row.likeButton.getColorFilter());
        assertNull(row.dislikeButton.getColorFilter());
    }

    @Test
    public void shareSendsTheTextAndAJpegOrTheTextAlone() throws Exception {
        ProposalAdapter row = openInbox(app);
        ShadowApplication shadowApp = shadowOf(app.app);
        row.actionButtonTwo.performClick();
        app.waitUntil(() -> shadowApp.peekNextStartedActivity() != null);
        // The share intent arrives wrapped in EXTRA_INTENT of the activity that was started.
        Intent share = shadowApp.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals("Two coffees for one", share.getStringExtra(Intent.EXTRA_TEXT).trim());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is written under the cache's shared folder with the proposal id in its name,
        // and is exposed through the app's content uri.
        assertEquals("content://me.melnedor.base.files/shared/proposal-" + shopProposal + ".jpg", stream.toString());
        try (InputStream image = new FileInputStream(new File(app.app.getCacheDir(), "shared/proposal-" + shopProposal + ".jpg"))) {
            // 0xFF followed by 0xD8 begins every JPEG file, so the file really holds JPEG data.
            assertEquals(0xFF, image.read());
            assertEquals(0xD8, image.read());
        }

        RecyclerView list = app.activity().findViewById(R.id.recyclerView);
        ((ProposalAdapter) list.getChildAt(1)).actionButtonTwo.performClick();
        app.waitUntil(() -> shadowApp.peekNextStartedActivity() != null);
        share = shadowApp.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Venue night", share.getStringExtra(Intent.EXTRA_TITLE));
        // The venue proposal is shared as plain text with its title and no stream.
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void phoneWhatsappAndEmailStartTheirIntents() {
        ProposalAdapter row = openInbox(app);
        ShadowApplication shadowApp = shadowOf(app.app);
        // CALL_PHONE is granted first, and the permission result is then replayed with the last
        // request code so the activity goes on to place the call.
        shadowApp.grantPermissions(Manifest.permission.CALL_PHONE);
        row.actionButtonThree.performClick();
        app.idle();
        app.activity().onRequestPermissionsResult(shadowOf(app.activity()).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+34 600 111 222", call.getDataString());

        row.findViewById(0x7f0902f0).performClick();
        app.idle();
        Intent chat = shadowApp.getNextStartedActivity();
        // The chat uri carries the phone with its plus sign and spaces removed, and a greeting
        // with the shop name percent-encoded.
        assertEquals(Uri.parse("https://wa.me/34600111222?text=Hello%20Caf%C3%A9%20Sol"), chat.getData());

        row.findViewById(0x7f0902eb).performClick();
        app.idle();
        Intent mail = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:hola@cafesol.example", mail.getDataString());
    }

    @Test
    public void theProposalDialogRedeemsUntilNoCouponIsLeft() {
        ProposalAdapter row = openInbox(app);
        // In the first round the redeem succeeds, and the second reports "Not redeemed", leaving
        // the server's use count at 1.
        for (String expected : new String[] {"Redeemed", "Not redeemed"}) {
            row.actionButtonOne.performClick();
            app.idle();
            DialogManager.confirmDialog.buttonsView.getChildAt(0).performClick();
            app.waitUntil(() -> DialogManager.messageDialog != null
                    && expected.equals(DialogManager.messageDialog.titleView.getText().toString()));
            // The row is fetched again because redeeming changes the list.
            row = firstRow();
        }
        assertEquals(1, app.server.usedCount(shopProposal));
    }

    @Test
    public void tappingTheImageOpensTheDetailWhichSendsViewFeedback() {
        // An event is added to the shop proposal before the detail opens, and with it the enroll
        // button is enabled.
        app.server.addEvent(shopProposal, "Tasting", "2026-12-20 18:00:00", false);
        openInbox(app).imageView.performClick();
        app.idle();
        Fragment detail = app.activity().getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals("unnamed.ProposalViewHolder", detail.getClass().getName());
        app.waitUntil(() -> app.server.feedback(USER).contains("VIEW " + shopProposal));
        TextView title = app.activity().findViewById(R.id.proposal_title);
        assertEquals("Two for one", title.getText().toString());
        assertTrue(app.activity().findViewById(R.id.proposal_enroll).isEnabled());
    }

    @Test
    public void eachExtraAttributeShowsItsViewAndItsClickActs() {
        app.server.addForm("booking");
        // One attribute of each type, and the child indexes used below follow this order.
        String[][] attributes = {{"Where", "Calle Mayor 1, Madrid", "ADDRESS"}, {"Menu", app.server.url() + "menu", "URL"},
                {"Book a table", "booking", "FORM"}, {"Terms", "<b>Only today</b>", "HTML"},
                {"Terrace", app.server.url() + "images/terrace.png", "IMAGE"}, {"Opening", "9 to 5", "STRING"}};
        for (String[] attribute : attributes) {
            app.server.addExtraAttribute(shopProposal, attribute[0], attribute[1], attribute[2]);
        }
        Navigator.openProposalDetail(app.activity(), shopProposal, false);
        app.idle();
        ViewGroup layout = app.activity().findViewById(R.id.proposal_attributes);
        app.waitUntil(() -> layout.getChildCount() == 6);
        assertEquals("Only today", ((TextView) layout.getChildAt(3).findViewById(0x7f090192)).getText().toString());
        assertEquals("9 to 5", ((TextView) layout.getChildAt(5).findViewById(0x7f090190)).getText().toString());

        layout.getChildAt(0).findViewById(0x7f09018f).performClick();
        // An ADDRESS attribute opens a geo uri with the address percent-encoded as its query.
        assertEquals("geo:0,0?q=Calle%20Mayor%201%2C%20Madrid", shadowOf(app.app).getNextStartedActivity().getDataString());

        layout.getChildAt(1).findViewById(0x7f09018f).performClick();
        app.idle();
        // A URL attribute opens a WebPageFragment that loads the url.
        assertEquals(app.server.url() + "menu", shadowOf(((WebPageFragment) screen()).webView).getLastLoadedUrl());

        app.activity().onBackPressed();
        app.idle();
        ((ViewGroup) app.activity().findViewById(R.id.proposal_attributes)).getChildAt(2).findViewById(0x7f09018f)
                .performClick();
        app.waitUntil(() -> screen() instanceof WebPageFragment);
        app.idle();
        // A FORM attribute opens the server's form page with the user passed as a query parameter.
        assertTrue(shadowOf(((WebPageFragment) screen()).webView).getLastLoadedUrl()
                .startsWith(app.server.url() + "forms/booking?user="));

        app.activity().onBackPressed();
        app.idle();
        ((ViewGroup) app.activity().findViewById(R.id.proposal_attributes)).getChildAt(4).findViewById(0x7f090194)
                .performClick();
        app.idle();
        assertTrue(screen() instanceof ShopImageFragment);
        // An IMAGE attribute opens ShopImageFragment with the image url under "imageValue".
        assertEquals(app.server.url() + "images/terrace.png", screen().requireArguments().getString("imageValue"));
    }

    private Fragment screen() {
        return app.activity().getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
