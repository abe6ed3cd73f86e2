/*
 * Mutable consent entry plus a factory that builds the profile's consent list from a User,
 * resolving titles and descriptions to text when it builds. Each entry's enabled starts from the
 * user's stored consent and is later flipped in place by PermissionsProfileAdapter_.
 */
package me.melnedor.base.ui.entities;

import android.content.Context;

import com.zenrezo.core.domain.poko.User;

import me.melnedor.base.R;

import java.util.ArrayList;
import java.util.List;

/** A consent that the user can turn on or off: what it is, its words, and whether it is on. */
public class PermissionProfile {
    public PermissionProfileType type;
    public String title;
    public String description;
    public boolean enabled;

    /** The consents of the user, as the profile lists them: e-mail communications, and location where the app asks. */
    public static List<PermissionProfile> listFor(Context context, User user) {
        List<PermissionProfile> list = new ArrayList<>();
        // E-mail always comes first; location follows only when permission_location_listed is
        // true, so the list has one or two entries. A null user throws here.
        list.add(of(context, PermissionProfileType.EMAIL_COMUNICATIONS, R.string.permission_email_title,
                R.string.permission_email_description, user.acceptedEmailCommunications));
        if (context.getResources().getBoolean(R.bool.permission_location_listed)) {
            list.add(of(context, PermissionProfileType.LOCATION, R.string.permission_location_title,
                    R.string.permission_location_description, user.acceptedLocationForOffers));
        }
        return list;
    }

    private static PermissionProfile of(Context context, PermissionProfileType type, int title, int description,
                                        boolean enabled) {
        PermissionProfile permission = new PermissionProfile();
        permission.type = type;
        // Resolved now, so a later locale change does not update entries already built.
        permission.title = context.getString(title);
        permission.description = context.getString(description);
        permission.enabled = enabled;
        return permission;
    }

    public enum PermissionProfileType {
        EMAIL_COMUNICATIONS, LOCATION
    }
}
