/*
 * A fragment whose view is a WebView built in code. newInstance stores url, html and title as
 * arguments. onViewCreated sets up the page top bar with the title, shows the action bar, then
 * loads the url, or the html when the url is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import me.melnedor.base.ui.commonviews.TopBarType;
import me.melnedor.base.ui.commonviews.TopBarView;
import me.melnedor.base.ui.screens.main.MainActivity;

/** The in-app web view: a page, or a piece of html, under its title; back leaves it. */
public final class WebPageFragment extends BaseFragment implements TopBarView.TopBarListener {
    /**
     * A new WebView is created in each onCreateView, so this field always refers to the current
     * view.
     */
    public WebView webView;

    public static WebPageFragment newInstance(String url, String html, String title) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putString("html", html);
        arguments.putString("title", title);
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        // Setting a plain WebViewClient makes link navigation load inside this view instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        // The host must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) getHostActivity();
        TopBarView.setupTopBar(activity, TopBarType.PAGE, arguments.getString("title"), false, this);
        activity.getSupportActionBar().show();
        String url = arguments.getString("url");
        // When both url and html are given, the url is loaded and the html is ignored.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            // String.valueOf turns a missing html argument into the text "null", which is then
            // loaded as the page.
            webView.loadData(String.valueOf(arguments.getString("html")), "text/html", "UTF-8");
        }
    }

    @Override
    public void onCenterButtonClick() {
    }

    @Override
    public void onLeftButtonClick() {
        Navigator.navigateBack(getHostActivity());
    }

    @Override
    public void onRightButtonClick() {
    }
}
