/*
 * A base screen that answers the top bar's three buttons: left goes back, right opens the menu,
 * and centre does nothing.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import me.melnedor.base.ui.commonviews.TopBarView;

/** A screen with the top bar's usual buttons: back leaves it, the menu button opens the menu. */
public class TopBarFragment extends BaseFragment implements TopBarView.TopBarListener {

    /** The hosting activity; null while the screen is not attached. */
    public FragmentActivity activity() {
        return getHostActivity();
    }

    /**
     * The centre button is a no-op here; a subclass overrides this method to react to it.
     */
    @Override
    public void onCenterButtonClick() {
    }

    @Override
    public void onLeftButtonClick() {
        Navigator.navigateBack(getHostActivity());
    }

    @Override
    public void onRightButtonClick() {
        Navigator.openMenu(getHostActivity());
    }
}
