/*
 * Click handler that opens a ShopImageFragment for an image extra attribute. On click it puts the
 * shop name and the attribute's value into the fragment's arguments, then replaces the contents of
 * a container with that fragment in a transaction that is added to the back stack.
 */
package me.melnedor.base.utils.extra_attribute;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import unnamed.ShopImageFragment;

public final class ImageClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final String shopName;
    public final ExtraAttribute attribute;

    @Override
    public final void onClick(View v) {
        String imagePath = attribute.value;
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // The fragment gets these two values only through the "shopName" and "imageValue" argument
        // keys.
        bundle.putString("shopName", shopName);
        bundle.putString("imageValue", imagePath);
        Fragment fragment = new ShopImageFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Lets the fragment manager optimize the operations within this transaction.
        transaction.setReorderingAllowed(true);
        transaction.replace(2131296686, fragment, "FRAGMENT_TAG_SHOP_IMAGE");
        // Pressing Back undoes the replace and restores the fragment that was shown before.
        transaction.addToBackStack("FRAGMENT_TAG_SHOP_DETAILS");
        // The commit runs asynchronously.
        transaction.commit();
    }

    public ImageClickListener(FragmentActivity fragmentActivity, String shopName,
                              ExtraAttribute attribute) {
        this.activity = fragmentActivity;
        this.shopName = shopName;
        this.attribute = attribute;
    }
}
