package web;

import base.ActivityComponent;

// Shows the links the page opens; MainActivity.onBackPressed walks its history.
public final class SecondaryWebFragment extends ActivityComponent {
    /**
     * Each load adds to this view's history, which the back button walks.
     */
    public final void open(String url) {
        this.webView.loadUrl(url);
    }
}
