/*
 * Hosts a JavaScript-enabled WebView as the fragment's view and reports each finished page load to
 * onPageFinished. onCreateView returns the view and also stores it in webView, which stays null
 * until then.
 */
package base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fragments.BaseFragment;

// A fragment whose view is a WebView; its client keeps every link inside the view.
public class ActivityComponent extends BaseFragment {
    public WebView webView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        WebView webView = new WebView(this.requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ActivityComponent.this.onPageFinished();
            }
        });
        this.webView = webView;
        return webView;
    }

    /**
     * Empty hook for subclasses to override; it runs after every finished load, including later
     * navigations in the same view.
     */
    public void onPageFinished() {
    }
}
