/*
 * Shows help-center pages in a WebView. bindViews gets the page id from the "helperPageId" extra
 * or a deep link, configures the WebView and calls loadHelperPage, which maps the id to a route on
 * the help-center base URL. The WebViewClient and the loadFailed flag choose between showing the
 * page alone and showing the back button, title and an error layout with a retry button. Back
 * moves through the WebView history before closing the activity, and page JavaScript can trigger
 * the same back handling through the object exposed as "Android".
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.util.Analytics;

import com.telvovex.appcenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HelperCenterActivity extends BaseActivity implements View.OnClickListener {

    // UI
    public WebView webView;
    public ImageButton backButton;
    public TextView titleText;
    public ConstraintLayout errorLayout;
    public TextView retryButton;

    // params
    public boolean loadFailed = false;
    /**
     * -1 means no page id; any other value goes to loadHelperPage, where ids 2 to 6 pick a detail
     * route and all other ids pick the root.
     */
    public int helperPageId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_helper_center;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // A valid helperid in a deep link replaces this extra's value in parseIntentData.
        helperPageId = getIntent().getIntExtra("helperPageId", -1);
        parseIntentData();
        if (helperPageId == -1) finish();

        webView = findViewById(R.id.webView);
        backButton = findViewById(R.id.backButton);
        titleText = findViewById(R.id.titleText);
        errorLayout = findViewById(R.id.errorLayout);
        retryButton = findViewById(R.id.retryButton);
        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        // webView
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also runs after a failed load, so loadFailed decides which state
                // to show; a page that loads well hides the native back button and title.
                if (!loadFailed) {
                    // 加载完成
                    backButton.setVisibility(View.GONE);
                    titleText.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }else {
                    // 错误
                    backButton.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The flag stays set until loadHelperPage clears it, so a later onPageFinished for
                // this load keeps the error state.
                loadFailed = true;
                backButton.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load each navigated URL, so link clicks
                // stay inside this screen.
                return false;
            }
        });

        // Page scripts reach JsBridge as the global object "Android"; it is added before the first
        // loadUrl so the page can see it.
        webView.addJavascriptInterface(new JsBridge(), "Android");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);

        // JavaScript must be enabled for the page to call the bridge at all.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        // Loads right away from bindViews, which leaves setupViews with nothing to do.
        loadHelperPage(helperPageId);
    }

    @Override
    public void setupViews() { }


    @Override
    public void onBackPressed() {
        // The web history is used first, so back steps through earlier help pages before leaving
        // the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            supportFinishAfterTransition();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                // Goes through onBackPressed so the on-screen button and the system back key
                // behave the same.
                onBackPressed();
                break;
            case R.id.retryButton:
                // Retry reloads the same page id, which also resets loadFailed and hides the error
                // layout.
                loadHelperPage(helperPageId);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs after super: the cache and history are cleared, then the view is destroyed
        // and must not be used after this.
        if (webView != null) {
            webView.removeJavascriptInterface("loadingJs");
            webView.freeMemory();
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntentData();
        // Only a new intent that yields a valid id reloads; parseIntentData reads just the URI, so
        // a new "helperPageId" extra is ignored here.
        if (helperPageId != -1){
            loadHelperPage(helperPageId);
        }
    }

    /**
     * Example: a link with ?helperid=4 sets helperPageId to 4; a value that is not a number, or is
     * -1, leaves it unchanged, and so does a URI without the help-center prefix.
     */
    public final void parseIntentData() {
        Intent intent = getIntent();
        Uri data = intent.getData();

        if (data == null) {
            return;
        }
        String deepLinkUri = data.toString();
        if (deepLinkUri.startsWith("noxappcenter://appcenter/helpercenterpage")){
            String helperId = data.getQueryParameter("helperid");
            if (helperId != null && !helperId.isEmpty()) {
                try {
                    int id = Integer.valueOf(helperId);
                    if (id != -1) {
                        this.helperPageId = id;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 加载url
     */
    public final void loadHelperPage(int helperPageId) {
        // Resets to the loading state: the native back button and title show, the error layout
        // hides and the WebView stays invisible until onPageFinished.
        backButton.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        webView.setVisibility(View.INVISIBLE);
        loadFailed = false;
        String mUrl = "";
        // Example: id 3 gives the base URL followed by "#/detail/points"; -1, 1 or any other
        // unlisted id falls to the root route "#/".
        switch (helperPageId) {
            case 2:
                mUrl = getString(R.string.help_center_url) + "#/detail/account-and-security";
                break;
            case 3:
                mUrl = getString(R.string.help_center_url) + "#/detail/points";
                break;
            case 4:
                mUrl = getString(R.string.help_center_url) + "#/detail/level-and-title";
                break;
            case 5:
                mUrl = getString(R.string.help_center_url) + "#/detail/task-description";
                break;
            case 6:
                mUrl = getString(R.string.help_center_url) + "#/detail/exchange-description";
                break;
            default:
                mUrl = getString(R.string.help_center_url) + "#/";
                break;
        }
        // The URL tracked here is the same one passed to loadUrl.
        Analytics.trackWebScreen(mUrl);
        webView.loadUrl(mUrl);
    }

    /**
     * 与js交互
     */
    public class JsBridge {
        @JavascriptInterface
        public void onBackPressed() {
            // JavascriptInterface methods run on a WebView background thread, so the back handling
            // is posted to the main looper, where views can be touched.
            new Handler(Looper.getMainLooper()).post(() -> HelperCenterActivity.this.onBackPressed());
        }
    }

}
