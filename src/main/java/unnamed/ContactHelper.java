/*
 * Static helpers that start a phone call, a WhatsApp chat or an e-mail with a commerce through
 * Android intents. Calling first goes through MainActivity's permission helper and dials only from
 * its result callback. The chat and e-mail helpers start their intents at once.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import me.melnedor.base.ui.screens.main.MainActivity;

/** Gets in touch with a commerce: a phone call, a WhatsApp chat or an e-mail. */
public final class ContactHelper {
    private ContactHelper() {
    }

    /** Calls the commerce of the proposal. */
    public static void callPhone(Activity activity, Context context, CoreWrapper core, Proposal proposal) {
        // The proposal must carry a shop item with a phone number.
        call(activity, context, core, proposal.shopItem.phone);
    }

    /** Calls the number once the user lets the app make calls. */
    public static void call(Activity activity, Context context, CoreWrapper core, String phone) {
        ((MainActivity) activity).permissions.requestPermissions(activity, new ActionCallbacks.PermissionCallback() {
            @Override
            public void onPermissionResult(String permission, boolean handled) {
                // Dials on any permission result, whatever handled says; a denial does nothing.
                new CallPhoneAction(activity, phone).dial();
            }

            @Override
            public void onPermissionDenied() {
            }
        }, new String[] {Manifest.permission.CALL_PHONE});
    }

    public static void openWhatsapp(Activity activity, String phone, String message) {
        whatsapp(activity, phone, message);
    }

    /** A WhatsApp chat with the number (its digits), the message typed in. */
    public static void whatsapp(Activity activity, String number, String message) {
        // Every non-digit is stripped before the link is built, e.g. "+34 600-123" becomes
        // wa.me/34600123. A null message is sent as an empty text parameter.
        Uri chat = Uri.parse("https://wa.me/" + number.replaceAll("[^0-9]", "")).buildUpon()
                .appendQueryParameter("text", message == null ? "" : message).build();
        // Opens the link with ACTION_VIEW, so whichever app handles the link takes over.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, chat));
    }

    public static void sendEmail(Activity activity, String subject, ShopItem shopItem) {
        // The shop item must carry an e-mail address.
        email(activity, subject, shopItem.email);
    }

    /** An e-mail to the address, with the subject. */
    public static void email(Context context, String subject, String address) {
        // ACTION_SENDTO with a mailto uri limits the choice to apps that send mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(intent);
    }
}
