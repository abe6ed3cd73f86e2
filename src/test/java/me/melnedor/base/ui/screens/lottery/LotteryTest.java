/*
 * Tests the lottery screen reached from a campaign row of the menu. open() signs in and launches
 * only once, then clicks the row whose title matches. scan() feeds a generated QR code through the
 * real capture activity and hands its result back to the screen, and check() presses the check
 * button and moves the clock past the screen's wait. The server is given campaigns, lotteries and
 * codes with or without a prize. The tests follow the view model's state and the dialogs through a
 * losing code, a winning one, an unknown one, and terms given either as text or as a page.
 */
package me.melnedor.base.ui.screens.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.SourceData;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;

import me.melnedor.base.R;
import me.melnedor.base.ui.screens.lottery.LotteryViewModel.State;
import me.melnedor.base.ui.screens.qr.QrCaptureFragment_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import testsupport.RunningApp;
import unnamed.DialogManager;
import unnamed.Navigator;
import unnamed.WebPageFragment;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    private final RunningApp app = new RunningApp();
    /**
     * The lottery fragment found by the latest open(); click, check and scan all act on it.
     */
    private LotteryFragment screen;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aScannedCodeOpensItsLotteryAndChecksFollowTheServersRules() throws Exception {
        // Code LOSE-1 has no prize and WIN-1 has one; the terms have text but no page.
        app.server.addCampaign(7, "Summer draw", "promotion");
        app.server.addLottery(7, "Win a cinema night", "Adults only", null, 2);
        app.server.addLotteryCode(7, "LOSE-1", null);
        app.server.addLotteryCode(7, "WIN-1", "Cinema night");
        open("Summer draw");
        // Before any code is scanned, the prize button only shows the scan-required message.
        click(R.id.lottery_prize);
        assertEquals(app.app.getString(R.string.lottery_scan_required), DialogManager.messageDialog.messageView.getText().toString());
        scan("LOSE-1");
        // A known code loads its lottery, whose title then appears as the status.
        app.waitUntil(() -> screen.statusView.getText().toString().equals("Win a cinema night"));
        check(State.LOSER_TRY_AGAIN);
        // no longer capturing: the code is kept for the next check but opens no lottery
        scan("WIN-1");
        assertEquals(State.LOSER_TRY_AGAIN, screen.viewModel.getState().getValue());
        // This check uses WIN-1 and wins, and the status then shows the prize name.
        check(State.WINNER);
        app.waitUntil(() -> screen.statusView.getText().toString().equals("You won: Cinema night"));
        // A second check of the same winning code comes back as LOSER, while the prize button
        // still shows what was won.
        check(State.LOSER);
        click(R.id.lottery_prize);
        assertEquals("Cinema night", DialogManager.messageDialog.messageView.getText().toString());
    }

    @Test
    public void anUnknownCodeStartsOverAndTermsShowTheirPageElseTheirText() throws Exception {
        app.server.addCampaign(8, "Spring draw", "promotion");
        // Campaign 8's terms are text only; campaign 9's terms point at a page on the server.
        app.server.addLottery(8, "Win a bike", "Adults only", null, 1);
        app.server.addLotteryCode(8, "BIKE-1", null);
        app.server.addCampaign(9, "Autumn draw", "promotion");
        app.server.addLottery(9, "Win a tablet", "Adults only", app.server.url() + "pages/terms", 1);
        app.server.addLotteryCode(9, "TABLET-1", null);
        open("Spring draw");
        // An unknown code sends the screen back to START and shows the reset message.
        scan("NOPE");
        app.waitUntil(() -> screen.viewModel.getState().getValue() == State.START);
        assertEquals(app.app.getString(R.string.lottery_reset), DialogManager.messageDialog.messageView.getText().toString());
        scan("BIKE-1");
        app.waitUntil(() -> screen.viewModel.getState().getValue() == State.LOTTERY);
        // With no terms page, the terms button shows the terms text in a dialog.
        click(R.id.lottery_terms);
        assertEquals("Adults only", DialogManager.messageDialog.messageView.getText().toString());
        // open() is called again while the app runs, so it skips signing in and only goes through
        // the menu.
        open("Autumn draw");
        scan("TABLET-1");
        // Waits until the view model holds the loaded lottery, whose terms page the button then
        // opens.
        app.waitUntil(() -> screen.viewModel.getLottery().getValue() != null);
        click(R.id.lottery_terms);
        WebPageFragment page = (WebPageFragment) app.activity().getSupportFragmentManager()
                .findFragmentById(R.id.main_container);
        assertEquals(app.server.url() + "pages/terms", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** Opens the campaign's row of the menu, signing in and launching the app first. */
    private void open(String campaign) {
        // controller stays null until the first launch, which is how a second call knows the app
        // is already running.
        if (app.controller == null) {
            app.signIn();
            app.launch();
        }
        Navigator.openMenu(app.activity());
        RecyclerView menu = app.activity().findViewById(R.id.menu_list);
        app.waitUntil(() -> menu.getAdapter().getItemCount() > 0);
        // RecyclerView creates its row views only during layout, so the menu is measured and laid
        // out at 500 by 1000 before its children are searched.
        menu.measure(0, 0);
        menu.layout(0, 0, 500, 1000);
        // Clicks every row whose title equals the campaign name.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i).findViewById(R.id.service_title)).getText().toString().equals(campaign)) {
                menu.getChildAt(i).findViewById(R.id.service_click).performClick();
            }
        }
        app.idle();
        screen = (LotteryFragment) app.activity().getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private void click(int button) {
        screen.requireView().findViewById(button).performClick();
        app.idle();
    }

    /** Checks the code read last: the screen holds CHECKING for five seconds of the clock before it asks. */
    private void check(State expected) {
        // The state is CHECKING right after the click. The main looper's clock is then moved on
        // five seconds, and the wait covers the server's reply.
        click(R.id.lottery_check);
        assertEquals(State.CHECKING, screen.viewModel.getState().getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.waitUntil(() -> screen.viewModel.getState().getValue() == expected);
    }

    /**
     * Scans a QR code: the screen starts the capture activity, whose scanner view is handed the decoder's result for a
     * camera frame of the code, as its decoder thread hands it over; the activity's answer goes back to the screen.
     */
    private void scan(String code) throws Exception {
        // Granting the camera permission lets the capture activity start its scanner without
        // asking.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA);
        // the beep on a read is a sound of some length
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(100, 0));
        click(R.id.lottery_scan);
        ShadowActivity.IntentForResult started = shadowOf(app.activity()).getNextStartedActivityForResult();
        // Built from the very intent the screen started, so its result can be delivered back as
        // the answer to that request.
        Activity capture = Robolectric.buildActivity(QrCaptureFragment_.class, started.intent).setup().get();
        int size = 200;
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
        // An NV21 frame holds a full-size luminance plane followed by chroma at half that size:
        // 200 × 200 × 3 / 2 = 60000 bytes. Only the first 40000 luminance bytes are filled, with
        // dark modules 0 and light ones 255; the chroma bytes stay zero.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        SourceData source = new SourceData(frame, size, size, ImageFormat.NV21, 0);
        source.setCropRect(new Rect(0, 0, size, size));
        BarcodeView scanner = ((DecoratedBarcodeView) capture.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        // Uses the scanner's own decoder factory so the code is read with the settings the capture
        // view would use.
        Result decoded = scanner.getDecoderFactory().createDecoder(new HashMap<>()).decode(source.createSource());
        // resultHandler is private, so it is read through reflection in order to post the result
        // as the decoder thread would.
        Field results = BarcodeView.class.getDeclaredField("resultHandler");
        results.setAccessible(true);
        // A decode-succeeded message carrying the result is handled on the main thread, and
        // handling it finishes the capture activity, as the assertion below checks.
        Message.obtain((Handler) results.get(scanner), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(decoded, source)).sendToTarget();
        app.idle();
        assertTrue(capture.isFinishing());
        // The finished activity's result code and intent are delivered to the main activity as the
        // answer to the original request.
        shadowOf(app.activity()).receiveResult(started.intent, shadowOf(capture).getResultCode(),
                shadowOf(capture).getResultIntent());
        app.idle();
    }
}
