/*
 * Row view bound to one PermissionProfile: its views are looked up after the row layout inflates,
 * and bind writes the switch state back into that same profile object before reporting
 * ACTION_TOGGLE to the adapter's listener.
 */
package me.melnedor.base.ui.commonviews.adapter;

import android.content.Context;
import android.widget.Switch;
import android.widget.TextView;

import io.nlopez.smartadapters.views.BindableLinearLayout;
import me.melnedor.base.R;
import me.melnedor.base.ui.entities.PermissionProfile;

/** A row of the permissions list: the consent's title and description, and its switch. */
public final class PermissionsProfileAdapter_ extends BindableLinearLayout<PermissionProfile> {
    /** The action a row reports when its switch is turned. */
    public static final int ACTION_TOGGLE = 1;

    public TextView titleView;
    public TextView descriptionView;
    public Switch enabledSwitch;

    public PermissionsProfileAdapter_(Context context) {
        super(context);
    }

    public static PermissionsProfileAdapter_ build(Context context) {
        return new PermissionsProfileAdapter_(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_permission;
    }

    @Override
    public int getOrientation() {
        return VERTICAL;
    }

    @Override
    public void onViewInflated() {
        // Runs once after item_permission inflates; bind relies on these fields being set.
        titleView = findViewById(R.id.permission_title);
        descriptionView = findViewById(R.id.permission_description);
        enabledSwitch = findViewById(R.id.permission_switch);
    }

    @Override
    public void bind(PermissionProfile permission) {
        titleView.setText(permission.title);
        descriptionView.setText(permission.description);
        // Clears the old listener first, so setChecked on a reused row neither writes into the
        // previous profile nor reports a toggle nobody made.
        enabledSwitch.setOnCheckedChangeListener(null);
        enabledSwitch.setChecked(permission.enabled);
        enabledSwitch.setOnCheckedChangeListener((view, checked) -> {
            // Writes into the bound object itself, so the list given to the adapter sees the
            // change; turning off the e-mail row sets its enabled to false, then reports action 1.
            permission.enabled = checked;
            notifyItemAction(ACTION_TOGGLE);
        });
    }
}
