/*
 * Shows a non-cancelable card with one related game's icon, title, score, category label and
 * description, and passes button taps on to a listener. The caller sets gameInfo and the listener
 * on the public fields before the view is created, and onViewCreated reads both. If gameInfo is
 * still null there, the dialog dismisses itself instead of binding views. The close and back
 * buttons call onReceiveOnly and confirm calls onDownloadAndReceive, and the dialog never
 * dismisses itself on any of these taps. onStart sizes and places the window each time the dialog
 * starts.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener.GiftReceiveChoiceListener;
import app.resource.ResourceRegistry;
import app.update.dialog.BaseDialogFragment;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.GiftDetailViewBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class GiftDetailDialog extends BaseDialogFragment {

    public ImageView iconView;
    public TextView titleText;
    public TextView scoreText;
    public TextView categoryText;
    public TextView descriptionText;
    public TextView confirmButton;
    public TextView backButton;
    public ImageView closeButton;

    /**
     * Read once, in onViewCreated. A null value there makes the dialog close itself before any
     * view lookup happens.
     */
    public GiftDetailViewBean.RelatedGameInfoBean gameInfo;
    public GiftReceiveChoiceListener listener;

    /**
     * Returns this so the call chains, as in new GiftDetailDialog().setListener(l). While the
     * listener is null, every button tap does nothing.
     */
    public GiftDetailDialog setListener(GiftReceiveChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_points_item_detail;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // With TOP gravity, the 0.25f vertical margin puts the window a quarter of the
                // screen height down from the top instead of centred. WRAP_CONTENT keeps the
                // window the size of the layout.
                window.setGravity(Gravity.TOP);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.verticalMargin = 0.25f;
                window.setAttributes(lp);
                // A transparent background lets the layout's own shape show instead of the default
                // dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Both flags are off, so neither an outside tap nor the back key closes the card.
                // Leaving depends on the listener's callbacks.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The check comes before every findViewById, so no field below is touched when gameInfo is
        // missing.
        if (gameInfo == null) {
            dismissDialog();
            return;
        }

        closeButton = view.findViewById(R.id.button_close);
        confirmButton = view.findViewById(R.id.button_confirm);
        backButton = view.findViewById(R.id.button_cancel);
        iconView = view.findViewById(R.id.app_icon);
        titleText = view.findViewById(R.id.app_title);
        scoreText = view.findViewById(R.id.app_score);
        descriptionText = view.findViewById(R.id.app_description);
        categoryText = view.findViewById(R.id.app_categories);

        // Glide's RoundedCorners radius is in pixels, so 8 px of rounding looks smaller on dense
        // screens.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));

        // Glide.with(this) ties the request to this fragment's lifecycle. load_small shows while
        // the icon loads and load_error shows if it fails.
        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(gameInfo.getIcon())
                .placeholder(R.drawable.load_small)
                .error(R.drawable.load_error);

        builder.apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade()).into(iconView);

        titleText.setText(gameInfo.getTitle());

        // Converting to a String first avoids TextView.setText(int), which would read an int score
        // as a string resource id.
        scoreText.setText((String.valueOf(gameInfo.getScore())));

        // Turns the category code into display text through the shared registry, using this
        // fragment's context.
        String catStr = ResourceRegistry.getInstance().getStringValue(getContext(), gameInfo.getCategoryCode());

        categoryText.setText(catStr);

        descriptionText.setText(gameInfo.getDescription());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and back share one path: both call listener.onReceiveOnly and leave dismissing to
                // the listener.
                if (listener != null) {
                    listener.onReceiveOnly();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReceiveOnly();
                }
            }
        });

        // This is the only button that leads to onDownloadAndReceive.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownloadAndReceive();
                }
            }
        });
    }
}
