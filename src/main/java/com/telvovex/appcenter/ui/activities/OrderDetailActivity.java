/*
 * Shows one order's details, picked by an order number from the "orderNo" intent extra or from a
 * matching deep link. bindViews resolves the number and looks up the views, and setupViews then
 * asks OrderDetailViewModel for that order and observes the result through an OrderDetailCallback.
 * bindOrderDetail fills the screen from an OrderDetailViewBean and uses the status code to choose
 * which sections are shown. onNewIntent re-reads the link and requests the order again, so it
 * relies on setupViews having already created viewModel.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.install.AppHelper;
import app.ui.listener.OrderDetailCallback;
import app.viewmodel.OrderDetailViewModel;

import base.util.Analytics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.OrderDetailViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in setupViews and reused by onNewIntent, so a new intent must not arrive before
     * setupViews has run.
     */
    public OrderDetailViewModel viewModel;
    /**
     * After bindViews this is never null; an empty value means no order could be resolved from the
     * intent.
     */
    public String orderNo = "";

    public ImageButton backButton;
    public TextView statusTitleView;
    public ImageView statusIconView;
    public RoundImageView productIconView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView pointView;
    public TextView orderNoView;
    public TextView orderTimeView;
    public TextView statusHintView;
    public TextView reasonView;
    public TextView cardNumberView;
    public TextView copyCardNumberButton;
    public TextView passwordView;
    public TextView copyPasswordButton;
    public TextView invitationCodeView;
    public TextView copyInvitationButton;
    public ConstraintLayout cardLayout;
    public ConstraintLayout invitationLayout;
    public ConstraintLayout detailLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 替换当前的Intent，否则getIntent()方法会获取到老的Intent
        setIntent(intent);
        // This only overwrites orderNo when the new link carries a non-empty id, so otherwise the
        // previous order number is kept and that order is requested again.
        parseIntentOrderNo();
        if (!orderNo.isEmpty()) {
            // Each new intent adds another lifecycle-bound observer with a fresh callback rather
            // than replacing the earlier one.
            viewModel.getOrderDetail(orderNo).observe(this, new OrderDetailCallback(this));
        }
    }

    @Override
    public void setupViews() {
        viewModel = ViewModelProviders.of(this).get(OrderDetailViewModel.class);
        // Requests whatever number bindViews resolved and binds the observer to this activity's
        // lifecycle.
        viewModel.getOrderDetail(orderNo).observe(this, new OrderDetailCallback(this));
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // Seeds orderNo from the "orderNo" extra, and a deep link parsed next overrides it. If the
        // extra is absent and no link matches, orderNo is empty and the check below finishes the
        // screen.
        orderNo = getIntent().getStringExtra("orderNo");
        if (orderNo == null) {
            orderNo = "";
        }
        parseIntentOrderNo();
        if (orderNo.isEmpty()) {
            // finish() only schedules the close, so the view lookups and listener setup below
            // still run.
            finish();
        }
        backButton = findViewById(R.id.ib_back);
        statusTitleView = findViewById(R.id.tv_status_title);
        statusIconView = findViewById(R.id.iv_status_icon);
        productIconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);
        descriptionView = findViewById(R.id.tv_description);
        pointView = findViewById(R.id.tv_point);
        orderNoView = findViewById(R.id.tv_order_no);
        orderTimeView = findViewById(R.id.tv_order_time);
        statusHintView = findViewById(R.id.tv_status_hint);
        reasonView = findViewById(R.id.tv_reason);
        cardNumberView = findViewById(R.id.tv_card_number);
        copyCardNumberButton = findViewById(R.id.tv_btn_copy_card_number);
        passwordView = findViewById(R.id.tv_password);
        copyPasswordButton = findViewById(R.id.tv_btn_copy_password);
        invitationCodeView = findViewById(R.id.tv_invitation_code);
        copyInvitationButton = findViewById(R.id.tv_btn_copy_invitation_code);
        cardLayout = findViewById(R.id.layout_card_number);
        invitationLayout = findViewById(R.id.layout_invitation_code);
        detailLayout = findViewById(R.id.layout_detail);

        // The back button and the three copy buttons share this activity as their listener, and
        // onClick tells them apart by view id.
        backButton.setOnClickListener(this);
        copyCardNumberButton.setOnClickListener(this);
        copyPasswordButton.setOnClickListener(this);
        copyInvitationButton.setOnClickListener(this);
    }

    /**
     * Reads the order number from the current intent's deep link, if it has one, and otherwise
     * leaves orderNo as it was.
     */
    public final void parseIntentOrderNo() {
        Uri uri = getIntent().getData();
        // The prefix test runs on the whole URI string, so any query may follow the path, while
        // other schemes or paths are ignored.
        if (uri != null && uri.toString().startsWith("noxappcenter://appcenter/orderdetailpage")) {
            String orderDetailId = uri.getQueryParameter("orderdetailid");
            // A missing or empty "orderdetailid" parameter keeps the current orderNo.
            if (orderDetailId != null && !orderDetailId.isEmpty()) {
                try {
                    // The id is stored as a plain string with no parsing.
                    orderNo = orderDetailId;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void bindOrderDetail(OrderDetailViewBean orderDetail) {
        if (orderDetail.getIcon() != null) {
            // The icon is only loaded when the bean has one; otherwise the view keeps whatever
            // image it already showed, and Glide cross-fades in the new drawable.
            Glide.with(this).load(orderDetail.getIcon()).transition(DrawableTransitionOptions.withCrossFade()).into(productIconView);
        }
        titleView.setText(orderDetail.getTitle() == null ? "" : orderDetail.getTitle());
        descriptionView.setText(orderDetail.getDescription() == null ? "" : orderDetail.getDescription());
        // The point value is turned into text by concatenation, so 500 is shown as "500".
        pointView.setText(orderDetail.getPoint() + "");
        orderNoView.setText(orderDetail.getOrderNo() == null ? "" : orderDetail.getOrderNo());
        orderTimeView.setText(orderDetail.getOrderTime() == null ? "" : orderDetail.getOrderTime());

        // Both optional sections are hidden first so a previous bind cannot leave one showing;
        // only status 2 turns one back on.
        cardLayout.setVisibility(View.GONE);
        invitationLayout.setVisibility(View.GONE);

        // Status 1 is exchanging, 2 is done and 3 is failed; for any other value the icon, the
        // titles and the reason visibility are left as they were.
        switch (orderDetail.getStatus()) {
            case 1: {
                statusIconView.setImageResource(R.mipmap.ic_order_status_exchanging);
                statusTitleView.setText(getResources().getString(R.string.order_detail_status_exchanging));
                statusHintView.setText(getResources().getString(R.string.order_detail_status_exchanging));

                cardLayout.setVisibility(View.GONE);
                invitationLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                statusIconView.setImageResource(R.mipmap.ic_order_status_done);
                statusTitleView.setText(getResources().getString(R.string.order_detail_status_done));
                statusHintView.setText(getResources().getString(R.string.order_detail_hint_done));

                // For example, status 2 with wareType 1 shows the card number and password,
                // wareType 2 shows the invitation code, and any other wareType leaves both
                // sections hidden.
                if (orderDetail.getWareType() == 1) {
                    cardLayout.setVisibility(View.VISIBLE);
                    invitationLayout.setVisibility(View.GONE);
                    cardNumberView.setText(orderDetail.getCardNumber() == null ? "" : orderDetail.getCardNumber());
                    passwordView.setText(orderDetail.getPassword() == null ? "" : orderDetail.getPassword());
                } else if (orderDetail.getWareType() == 2) {
                    cardLayout.setVisibility(View.GONE);
                    invitationLayout.setVisibility(View.VISIBLE);
                    invitationCodeView.setText(orderDetail.getInvitationCode() == null ? "" : orderDetail.getInvitationCode());
                }
                break;
            }
            case 3: {
                statusIconView.setImageResource(R.mipmap.ic_order_status_failed);
                statusTitleView.setText(getResources().getString(R.string.order_detail_status_failed));
                statusHintView.setText(getResources().getString(R.string.order_detail_status_failed));

                cardLayout.setVisibility(View.GONE);
                invitationLayout.setVisibility(View.GONE);
                reasonView.setVisibility(View.VISIBLE);
                // Only the failed status shows a reason, and the return skips the line below that
                // would hide it again.
                reasonView.setText(orderDetail.getReason() != null ? orderDetail.getReason() : "");
                return;
            }
            default:
                return;
        }
        // Only statuses 1 and 2 reach this line.
        reasonView.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back: {
                supportFinishAfterTransition();
                break;
            }
            case R.id.tv_btn_copy_card_number: {
                // This copies the text currently on screen, so it is an empty string if
                // bindOrderDetail has not filled the field.
                AppHelper.copyToClipboard(this, cardNumberView.getText().toString());
                Analytics.showToast(getResources().getString(R.string.copy_success));
                break;
            }
            case R.id.tv_btn_copy_password: {
                AppHelper.copyToClipboard(this, passwordView.getText().toString());
                Analytics.showToast(getResources().getString(R.string.copy_success));
                break;
            }
            case R.id.tv_btn_copy_invitation_code: {
                AppHelper.copyToClipboard(this, invitationCodeView.getText().toString());
                Analytics.showToast(getResources().getString(R.string.copy_success));
                break;
            }
        }
        // Every click is tracked after it is handled, including the back button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
