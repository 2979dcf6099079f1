// Stand-in for Android-PickerView's (com.contrarywind, not served here) BasePickerView: shows the picker in a dialog or over the decor view.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    public Context context;
    public ViewGroup contentContainer;
    public ViewGroup rootView;
    public ViewGroup dialogView;
    public PickerOptions mPickerOptions;
    public Animation inAnim;
    public boolean isShowing;
    public Dialog mDialog;
    public boolean isAnim = true;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        contentContainer = content;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (isDialog()) {
            dialogView = new FrameLayout(context);
            dialogView.addView(contentContainer, params);
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(dialogView);
        } else {
            if (mPickerOptions.decorView == null) {
                mPickerOptions.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer, params);
        }
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        inAnim.setDuration(300);
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    public boolean isShowing() {
        if (isDialog()) {
            return false;
        }
        return rootView.getParent() != null || isShowing;
    }

    public void dismiss() {
        if (isDialog()) {
            mDialog.dismiss();
            return;
        }
        mPickerOptions.decorView.removeView(rootView);
        isShowing = false;
    }
}
