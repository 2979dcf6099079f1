/*
 * Shows an upgrade prompt in BottomSheetDialogTheme and records cancel, confirm and page-view
 * analytics under page_boot_loader_app, tagged with the caller's source. Callers must set
 * updateInfo and source after construction. The confirm path reads updateInfo.getData() for its
 * ROM fields, hands them to AppHelper.notifyRomBootInfo, clears this app's notifications and then
 * dismisses. onStart refills context from the dialog when onStop has cleared it.
 */
package app.dialog;

import android.app.NotificationManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.install.AppHelper;

import androidx.appcompat.app.AppCompatDialog;
import base.util.Analytics;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.RomUpdateCheckBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpgradeDialog extends AppCompatDialog implements View.OnClickListener {
    
    public View contentView;
    public TextView confirmButton;
    public TextView cancelButton;
    public ImageView closeIcon;
    public ImageView iconView;
    public TextView titleText;

    public TextView contentText;
    public Context context;

    public RomUpdateCheckBean updateInfo;

    public String source;

    public UpgradeDialog(Context context) {
        super(context, R.style.BottomSheetDialogTheme);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_upgrade_dialog, null);
        // Window features must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(android.R.color.transparent);
            win.setWindowAnimations(R.style.sheetDialog);
        }
        setContentView(contentView);
        closeIcon = contentView.findViewById(R.id.close_button_icon);
        iconView = contentView.findViewById(R.id.app_icon);
        titleText = contentView.findViewById(R.id.title_text);
        confirmButton = contentView.findViewById(R.id.confirm_button);
        cancelButton = contentView.findViewById(R.id.cancel_button);
        contentText = contentView.findViewById(R.id.content_text);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                Analytics.trackSourceClick("page_boot_loader_app", "pos_cancel_boot_loader", source);
                dismiss();
                break;
            case R.id.confirm_button:
                Analytics.trackSourceClick("page_boot_loader_app", "pos_run_boot_loader", source);
                // The two flags arrive as ints and become true only when exactly 1; a value of 0,
                // 2 or anything else passes false.
                AppHelper.notifyRomBootInfo(context, source, updateInfo.getData().getRomVersion(),updateInfo.getData().getOsBit(),updateInfo.getData().getNeedRomUp() == 1, updateInfo.getData().getNeedExchangeBit() == 1, updateInfo.getData().getPlayerExternalColumn());
                // cancelAll removes every notification this app has posted, not only one tied to
                // the upgrade.
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancelAll();
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (context == null) {
            // getContext() returns the dialog's own context, which may be a theme-wrapped one
            // rather than the Context passed to the constructor.
            context = getContext();
        }
        // Logged on every start, so showing the same dialog twice records two page views; the
        // third argument is always empty.
        Analytics.trackAppPageView("page_boot_loader_app", source, "");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the context on stop; onStart restores it before the confirm handler can need
        // it again.
        context = null;
    }
}
