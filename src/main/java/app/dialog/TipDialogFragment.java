/*
 * Shows a small fixed-size tip dialog that fills five text views from a TipInfo and closes only
 * through its confirm button. newInstance keeps the TipInfo in a plain field rather than in
 * fragment arguments. An instance built any other way therefore has no info, and onViewCreated
 * dismisses it before touching any view. Window gravity, size, offset and cancel rules are applied
 * in onStart.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.update.dialog.BaseDialogFragment;

import com.telvovex.appcenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TipDialogFragment extends BaseDialogFragment {

    public TextView confirmButton;

    public TipInfo info;

    public TextView titleText;
    public TextView contentText;
    public TextView hintText;
    public TextView noteText;
    public TextView detailText;

    public static TipDialogFragment newInstance(TipInfo tipInfo) {
        TipDialogFragment dialogFragment = new TipDialogFragment();
        dialogFragment.info = tipInfo;
        return dialogFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (info == null) {
            dismissDialog();
            return;
        }

        titleText = view.findViewById(R.id.tip_title_text);
        contentText = view.findViewById(R.id.tip_content_text);
        hintText = view.findViewById(R.id.hint_text);
        noteText = view.findViewById(R.id.tip_note_text);
        detailText = view.findViewById(R.id.tip_detail_note);

        confirmButton = view.findViewById(R.id.dialog_confirm_button);

        // Theme values other than THEME_DARK and THEME_LIGHT leave the background from the layout
        // unchanged.
        if (info.theme == TipInfo.THEME_DARK) {
            view.setBackground(getActivity().getResources().getDrawable(R.drawable.dialog_night_background));
        } else if (info.theme == TipInfo.THEME_LIGHT) {
            view.setBackground(getActivity().getResources().getDrawable(R.drawable.dialog_light_background));
        }

        // Strings are passed straight to setText, which shows a null as empty text.
        titleText.setText(info.title);
        contentText.setText(info.content);
        hintText.setText(info.hint);
        noteText.setText(info.note);
        detailText.setText(info.detail);

        confirmButton.setOnClickListener(v -> {
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_small_win;
    }

    @Override
    public void onStart() {
        super.onStart();

        // 设置dialog的位置和大小
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                window.setGravity(Gravity.TOP);
                WindowManager.LayoutParams params = window.getAttributes();
                // The 208 by 216 dp size is converted to pixels through AutoSizeUtils rather than
                // the plain display density.
                params.width = AutoSizeUtils.dp2px(getContext(), 208);
                params.height = AutoSizeUtils.dp2px(getContext(), 216);
                // With TOP gravity the margin is a fraction of the available height: in a 2000 px
                // tall window, the dialog's top sits 500 px down.
                params.verticalMargin = 0.25F;
                window.setAttributes(params);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Neither outside taps nor back close the dialog, so the confirm button is the
                // only way out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
        }
    }

    /**
     * Plain holder whose five strings are copied as-is into the matching views; theme starts at
     * Java's int default 0, which is THEME_LIGHT.
     */
    static public class TipInfo {

        public static final int THEME_DARK = 1;
        public static final int THEME_LIGHT = 0;

        public String title;
        public String content;
        public String hint;
        public String detail;
        public String note;
        /**
         * Compare against THEME_DARK and THEME_LIGHT rather than the raw numbers.
         */
        public int theme;//0 light or 1 dark
    }
}
