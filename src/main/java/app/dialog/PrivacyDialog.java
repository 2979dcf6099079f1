package app.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.telvovex.appcenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PrivacyDialog extends AppCompatDialog implements View.OnClickListener {

    public View contentView;

    public TextView agreeButton;
    public TextView cancelButton;
    public TextView contentText;
    public ImageView closeIcon;

    public Context context;

    /**
     * Caller's callback, run only for the confirm button and only when non-null; it receives the
     * confirm view as its argument.
     */
    public View.OnClickListener listener;

    public PrivacyDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.BottomSheetDialogTheme);
        this.listener = listener;
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_privacy_popup, null);

        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(android.R.color.transparent);
            win.setWindowAnimations(R.style.sheetDialog);
        }
        setContentView(contentView);

        agreeButton = contentView.findViewById(R.id.confirm_button);
        cancelButton = contentView.findViewById(R.id.cancel_button);
        contentText = contentView.findViewById(R.id.content_text);
        closeIcon = contentView.findViewById(R.id.cancel_button_icon);

        // A transparent highlight keeps the link from flashing a colored background when tapped.
        contentText.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        SpannableString spannableString = new SpannableString("Nox\u30a2\u30d7\u30ea\u30b9\u30c8\u30a2\u5185\u3001Google\u30ed\u30b0\u30a4\u30f3\u3067Nox\u30a2\u30ab\u30a6\u30f3\u30c8\u3092\u767b\u9332\u53ca\u3073\u5229\u7528\u3059\u308b\u969b\u3001\u5fc5\u305a\u300cNox\u30a2\u30d7\u30ea\u30b9\u30c8\u30a2\u5229\u7528\u898f\u7d04\u3068\u30d7\u30e9\u30a4\u30d0\u30b7\u30fc\u30dd\u30ea\u30b7\u30fc\u300d\u3092\u3054\u78ba\u8a8d\u3057\u305f\u4e0a\u3067\u9032\u3093\u3067\u304f\u3060\u3055\u3044\u3002\u9032\u3080\u3092\u62bc\u3059\u3068\u767b\u9332\u304c\u884c\u308f\u308c\u3001\u5229\u7528\u898f\u7d04\u53ca\u3073\u30d7\u30e9\u30a4\u30d0\u30b7\u30fc\u30dd\u30ea\u30b7\u30fc\u306b\u540c\u610f\u3057\u305f\u4e0a\u3067\u884c\u308f\u308c\u3066\u3044\u308b\u3082\u306e\u3068\u307f\u306a\u3055\u308c\u307e\u3059\u3002");
        int i3 = spannableString.toString().indexOf("\u300c");
        int i4 = spannableString.toString().indexOf("\u300d");

        PolicyLinkSpan settingSpan = new PolicyLinkSpan(new PolicyLinkClickListener(this, context));
        spannableString.setSpan(settingSpan, i3, i4 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        contentText.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, and the
        // link would not respond.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());

        closeIcon.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
    }

    /**
     * Non-static inner class, so updateDrawState can read the dialog's context field for the link
     * color.
     */
    public class PolicyLinkSpan extends ClickableSpan {

        public final View.OnClickListener listener;

        public PolicyLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {

            //可以点击到
            if (listener != null) {
                listener.onClick(widget);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Colors and underlines only the span range; the rest of the text keeps the TextView's
            // own style.
            ds.setColor(context.getResources().getColor(R.color.dialogTextBlue));
            ds.setUnderlineText(true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the three views registered in the constructor reach here; cancel and the close icon
        // share one branch.
        switch (v.getId()) {
            case R.id.cancel_button:
            case R.id.cancel_button_icon:
                dismiss();
                break;
            case R.id.confirm_button:
                if (null != listener) {
                    listener.onClick(v);
                }
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        context = null;
    }
}
