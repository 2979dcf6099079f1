/*
 * Sends the user to a Play Store page for an app. showDialog here only passes url to
 * AppHelper.openUrl with the application context, and it does not add the fragment. When the
 * fragment's view is created, it shows the app's icon and title over a spinning loader and loads
 * url in a WebView. Any page start whose address is a Play Store details link is handed to the
 * Play Store app, and the dialog closes when the user comes back. trackEscape starts true and is
 * cleared by every deliberate exit (back button, store launch, return from the store), so
 * onDismiss logs an escape only for other closes. The page timer runs from onViewCreated to
 * onDismiss.
 */
package app.dialog;

import base.util.Analytics;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.App2;
import app.install.AppHelper;
import app.update.dialog.BaseDialogFragment;

import com.telvovex.appcenter.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONObject;

public class GooglePlayLoadingDialog extends BaseDialogFragment {

    /**
     * Holds the application context from onCreate until onDismiss nulls it. It is used for Glide,
     * so the icon request is not bound to this fragment's lifecycle.
     */
    public Context context;
    public String url;
    public String iconUrl;
    public String title;
    public WebView webView;
    public ConstraintLayout loadingLayout;
    public ImageView loadingIcon;
    public ImageButton backButton;
    public ImageView iconView;
    public TextView titleText;
    /**
     * Cleared just before each intended exit, so onDismiss sends "pos_menu_escape" only when the
     * dialog closed some other way, such as the system back key.
     */
    public boolean trackEscape = true;

    /**
     * Set only after the Play Store activity starts without error. onResume uses it to close the
     * dialog once the user returns.
     */
    public boolean returnedFromStore = false;

    public static GooglePlayLoadingDialog newInstance(String url, String title, String iconUrl) {
        GooglePlayLoadingDialog downloadMarketDialog = new GooglePlayLoadingDialog();
        downloadMarketDialog.setData(url, title, iconUrl);
        return downloadMarketDialog;
    }

    public void setData(String url, String title, String iconUrl) {
        this.url = url;
        this.iconUrl = iconUrl;
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading_google_play;
    }

    @Override
    public void showDialog(FragmentManager manager, String tag) {
        try {
            AppHelper.openUrl(App2.getInstance().application, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies STYLE_NO_TITLE with the Normal_Dialog theme. This must run in onCreate, before
        // the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Normal_Dialog);
        context = App2.getInstance().application;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        webView = view.findViewById(R.id.webView);

        loadingIcon = view.findViewById(R.id.loading_image);

        titleText = view.findViewById(R.id.app_title);

        iconView = view.findViewById(R.id.app_icon);

        backButton = view.findViewById(R.id.back_button);

        loadingLayout = view.findViewById(R.id.loading_container);

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));

        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(iconUrl)
                .placeholder(R.drawable.load_small)
                .error(R.drawable.load_error);

        builder.apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade()).into(iconView);

        titleText.setText(title);

        // The linear interpolator keeps the spinner turning at constant speed with no ease-in or
        // ease-out on each cycle.
        Animation loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);
        loadingIcon.startAnimation(loadingAnimation);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackClick("page_loading_gp", "pos_btn_back");
                // Cleared before dismissDialog because onDismiss reads the flag during the
                // dismiss.
                trackEscape = false;
                dismissDialog();
            }
        });

        // Starting state: the spinner is visible and the WebView is invisible until a non-store
        // page starts loading.
        loadingLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (url.startsWith("https://play.google.com/store/apps/details?") || url.startsWith("market://details")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // setPackage limits the intent to the Play Store app, and NEW_TASK starts it
                    // in its own task. If that app is absent, ActivityNotFoundException is caught,
                    // both flags stay unchanged, the success event is skipped and the spinner
                    // stays up.
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        view.getContext().startActivity(intent);
                        trackEscape = false;
                        returnedFromStore = true;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The analytics call has its own try so that a failure there cannot undo the
                    // flags already set for the launch.
                    try {
                        Analytics.trackEvent("nox_event_loading_gp_success", new JSONObject());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // For any other page, GONE removes the spinner from layout entirely, so the
                    // WebView fills the space.
                    webView.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Returning false lets the WebView load every redirect itself, so each hop passes
                // through onPageStarted, where store links are caught.
                return false;
            }
        });

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLoadWithOverviewMode(true);

        // Picks a default zoom from screen density. For example, 320 dpi (XHIGH) gives FAR, 120
        // dpi gives CLOSE, and densities not listed, such as 480, keep MEDIUM.
        int density = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_TV:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        /* 设置自适应屏幕，两者合用 */
        mWebSettings.setDefaultZoom(zoomDensity); // 设置默认缩放级别
        // This replaces the SINGLE_COLUMN layout set above, because the last setLayoutAlgorithm
        // call is the one in effect.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 将图片调整到适合webview大小

        // A null or empty url loads nothing, which leaves the spinner showing.
        if (null != url && !url.isEmpty()) {
            webView.loadUrl(url);
        }

        Analytics.trackPageView("page_loading_gp");
        Analytics.startPageTimer("page_loading_gp");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);

        context = null;

        // This is still true only if no deliberate exit path cleared it, for example after a
        // system back press.
        if (trackEscape) {
            Analytics.trackClick("page_loading_gp", "pos_menu_escape");
        }

        Analytics.endPageTimer("page_loading_gp");

        // The WebView is checked for null because onDismiss can run without onViewCreated having
        // assigned it. destroy comes last, since the WebView must not be used after it.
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
    public void onResume() {
        super.onResume();
        // When the user comes back from the Play Store, the dialog closes without logging an
        // escape.
        if (returnedFromStore) {
            trackEscape = false;
            dismissDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.TOP);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Full-screen and cancelable. Only the system back key can close the dialog
                // outside its own exit paths, and that close logs the escape event.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
            }
        }
    }
}
