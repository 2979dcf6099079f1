/*
 * Shows one step of a points purchase, chosen by the PurchaseInfo passed to newInstance.
 * onViewCreated switches on its status. Three cases use a single button that calls
 * callback.onPlay: not enough points, network error, and sold-out or invalid goods. Confirm and
 * success use two buttons, right calling onRelease and left calling onPause, with the item name
 * and amount filled into the message and an HTML title. Each of those buttons runs its callback,
 * when one is set, and then dismisses. The close button dismisses without a callback. onStart
 * fixes the window at 272 by 204 dp near the top and blocks cancel by back key or outside touch.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listener.PlayerControls;
import app.update.dialog.BaseDialogFragment;

import com.telvovex.appcenter.R;

import java.math.BigDecimal;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PurchaseResultDialog extends BaseDialogFragment {

    public ImageView iconView;
    public TextView messageText;
    public TextView titleText;
    public TextView leftButton;
    public TextView rightButton;
    public TextView singleButton;
    public ImageView closeButton;
    public ConstraintLayout buttonRow;


    /**
     * Set only by newInstance; the dialog dismisses itself in onViewCreated when this is null.
     */
    public PurchaseInfo purchaseInfo;

    public static PurchaseResultDialog newInstance(PurchaseInfo info) {
        PurchaseResultDialog dialog = new PurchaseResultDialog();
        dialog.purchaseInfo = info;
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Returns before the views are looked up, so no listener is attached.
        if (purchaseInfo == null) {
            dismissDialog();
            return;
        }

        messageText = view.findViewById(R.id.message);
        closeButton = view.findViewById(R.id.button_close);
        iconView = view.findViewById(R.id.icon);
        titleText = view.findViewById(R.id.title);
        buttonRow = view.findViewById(R.id.button_row);
        leftButton = view.findViewById(R.id.button_left);
        rightButton = view.findViewById(R.id.button_right);
        singleButton = view.findViewById(R.id.button_center);

        // Close is the one exit that skips the callback entirely.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // status must be non-null, because switching on a null enum throws NullPointerException.
        // Two-button cases show buttonRow and hide singleButton, and single-button cases do the
        // reverse.
        switch (purchaseInfo.status) {
            case PURCHASE_POINTS_NOT_ENOUGH:
                buttonRow.setVisibility(View.GONE);
                singleButton.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_points_not_enough);
                // The single-button cases do not touch messageText, so it keeps whatever the
                // layout gives it.
                String pointsTitle = getResources().getString(R.string.points_item_purchase_points_not_enough_title);
                titleText.setText(pointsTitle);
                singleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (purchaseInfo.callback != null) {
                            purchaseInfo.callback.onPlay();
                        }
                        dismissDialog();
                    }
                });
                break;
            case PURCHASE_CONFIRM:
                buttonRow.setVisibility(View.VISIBLE);
                singleButton.setVisibility(View.GONE);
                // The first XXX in the string resource becomes itemName. itemName must be
                // non-null, since String.replace throws on a null replacement.
                String messageContent = getResources().getString(R.string.points_item_purchase_msg).replace("XXX", purchaseInfo.itemName);
                messageText.setText(messageContent);
                iconView.setImageResource(R.drawable.ic_confirm);
                // %.2f formats the BigDecimal to two decimals inside a colored font tag. For
                // example, 12.5 becomes <font color="#FF634E">12.50</font>. The default locale may
                // print a comma as the separator.
                String money = String.format("<font color=\"#FF634E\">%.2f</font>", purchaseInfo.amount);
                String title = getResources().getString(R.string.points_item_purchase_title).replace("XXX", money);
                // Html.fromHtml turns the font tag into a colored span, so only the amount is
                // tinted.
                titleText.setText(Html.fromHtml(title));
                leftButton.setText(getResources().getString(R.string.points_item_purchase_cancel));
                rightButton.setText(getResources().getString(R.string.points_item_purchase_confirm));
                // Confirming reports onRelease, and the left button reports onPause below. Both
                // dismiss even when callback is null.
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (purchaseInfo.callback != null) {
                            purchaseInfo.callback.onRelease();
                        }
                        dismissDialog();
                    }
                });
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (purchaseInfo.callback != null) {
                            purchaseInfo.callback.onPause();
                        }
                        dismissDialog();
                    }
                });
                break;
            case PURCHASE_SUCCESS:
                buttonRow.setVisibility(View.VISIBLE);
                singleButton.setVisibility(View.GONE);
                String repeatMessageContent = getResources().getString(R.string.points_item_purchase_exchange_again).replace("XXX", purchaseInfo.itemName);
                messageText.setText(repeatMessageContent);
                iconView.setImageResource(R.drawable.ic_exchange);
                // Here the amount is joined as BigDecimal.toString with no rounding. 12.5 shows as
                // 12.5, unlike 12.50 in the confirm case, and a value such as new
                // BigDecimal("1E+3") shows as 1E+3.
                String repeatTitle = getResources().getString(R.string.points_item_purchase_exchange_again_title).replace("XXX", "" + purchaseInfo.amount);
                titleText.setText(Html.fromHtml(repeatTitle));
                leftButton.setText(getResources().getString(R.string.points_item_purchase_exchange_again_cancel));
                rightButton.setText(getResources().getString(R.string.points_item_purchase_exchange_again_confirm));
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (purchaseInfo.callback != null) {
                            purchaseInfo.callback.onRelease();
                        }
                        dismissDialog();
                    }
                });
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (purchaseInfo.callback != null) {
                            purchaseInfo.callback.onPause();
                        }
                        dismissDialog();
                    }
                });
                break;
            case PURCHASE_NET_ERROR:
                buttonRow.setVisibility(View.GONE);
                singleButton.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_error);
                String errorTitle = getResources().getString(R.string.points_item_purchase_failed_title);
                titleText.setText(errorTitle);
                singleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (purchaseInfo.callback != null) {
                            purchaseInfo.callback.onPlay();
                        }
                        dismissDialog();
                    }
                });
                break;
            // Sold out and invalid goods share one layout, icon and title.
            case PURCHASE_STOCK_EMPTY:
            case PURCHASE_GOODS_INVALID:
                buttonRow.setVisibility(View.GONE);
                singleButton.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_stock_empty);
                String stockTitle = getResources().getString(R.string.points_item_purchase_sold_out_title);
                titleText.setText(stockTitle);
                singleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (purchaseInfo.callback != null) {
                            purchaseInfo.callback.onPlay();
                        }
                        dismissDialog();
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_points_item_exchange;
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
                // The fixed size is given in dp and converted through AutoSizeUtils. The 0.25
                // vertical margin below places the window a quarter of the way down from the top.
                lp.width = AutoSizeUtils.dp2px(getContext(), 272);
                lp.height = AutoSizeUtils.dp2px(getContext(), 204);
                lp.verticalMargin = 0.25f;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
        }
    }

    /**
     * A plain holder with no validation. callback may be null, since every handler checks it, but
     * status and, in the two-button cases, itemName and amount must be set.
     */
    public static class PurchaseInfo {
        public BigDecimal amount;
        public String itemName;
        public PurchaseStatus status;
        public PlayerControls callback;
    }

    public enum PurchaseStatus {
        PURCHASE_STOCK_EMPTY(0x01),
        PURCHASE_POINTS_NOT_ENOUGH(0x02),
        PURCHASE_CONFIRM(0x03),
        PURCHASE_SUCCESS(0x04),
        PURCHASE_NET_ERROR(0x05),
        PURCHASE_GOODS_INVALID(0x06);
        /**
         * The code argument is not stored, so only the constant's name and ordinal identify a
         * status.
         */
        PurchaseStatus(int code) {
        }
    }
}
