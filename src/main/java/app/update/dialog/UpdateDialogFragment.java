/*
 * Update prompt dialog that shows the title, version, size and changelog from an UpdateConfig
 * passed as the "appUpdate" argument, and hands user choices to an UpdateManager set through
 * setPresenter. The forceUpdate value picks one of two button groups, and the buttons that start a
 * download go through requestStoragePermission, which either asks for storage permission with
 * request code 1 or starts the download at once. The manager then drives the view through
 * showDownloadProgress, setDownloadProgress, setStatusText and showDownloadFailed, which switch
 * between the info layout at 232dp and the progress layout at 320dp. Install permission is
 * requested with code 1112; when it is refused, the unknown-sources settings screen is opened with
 * code 1113, and its result installs, exits or dismisses.
 */
package app.update.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.util.Analytics;

import app.App2;
import com.telvovex.appcenter.R;
import app.download.manager.UpdateManager;
import app.download.listener.UpdateConfig;

import com.telvovex.appcenter.download.view.NumberProgressBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class UpdateDialogFragment extends BaseDialogFragment {

  public TextView titleText;
  public TextView versionText;
  public TextView sizeText;
  public TextView changelogLabel;
  public TextView changelogText;

  public ConstraintLayout optionalButtonsLayout;
  public Button updateNowButton;
  public Button exitButton;

  public ConstraintLayout forcedButtonsLayout;
  public Button forcedUpdateButton;
  public Button ignoreButton;
  public Button cancelButton;

  public NumberProgressBar progressBar;
  public TextView percentText;
  public TextView statusText;
  public Button closeButton;

  public ScrollView changelogScroll;

  public RelativeLayout progressLayout;
  public TextView summaryText;

  /**
   * Read from the arguments in onCreateView; when it is null, onViewCreated dismisses at once and
   * no views are bound.
   */
  public UpdateConfig updateInfo;
  /**
   * Target of every button action; each call site skips the action when it is null.
   */
  public UpdateManager presenter;


  /**
   * Returns the dialog to its info state after a failed download: it narrows to 232dp, hides the
   * progress area, shows the details again and restores the same button group that onViewCreated
   * chose for the forceUpdate value, with the close button hidden.
   */
  public void showDownloadFailed() {
    Analytics.showToast(App2.getInstance().application.getResources().getString(R.string.update_download_failed));
    // The progress views are resized and hidden only when the layout supplied a progress bar.
    if (progressBar != null) {
      setDialogWidth(232);
      progressLayout.setVisibility(View.GONE);
      progressBar.setVisibility(View.GONE);
    }
    summaryText.setVisibility(View.VISIBLE);
    versionText.setVisibility(View.VISIBLE);
    sizeText.setVisibility(View.VISIBLE);
    changelogLabel.setVisibility(View.VISIBLE);
    changelogText.setVisibility(View.VISIBLE);
    changelogScroll.setVisibility(View.VISIBLE); // 总是显示滚动区域
    if (updateInfo.forceUpdate == 0) {
      forcedButtonsLayout.setVisibility(View.VISIBLE);
      optionalButtonsLayout.setVisibility(View.GONE);
    } else {
      forcedButtonsLayout.setVisibility(View.GONE);
      optionalButtonsLayout.setVisibility(View.VISIBLE);
    }
    closeButton.setVisibility(View.GONE);
  }

  /**
   * Switches to the download state: the dialog widens to 320dp, the bar resets to 0 with its own
   * text hidden because percentText shows the number, and all details are hidden. With forceUpdate
   * 0 only the close button remains; with any other value no button remains.
   */
  public void showDownloadProgress() {
    if (progressBar != null) {
      setDialogWidth(320);
      progressLayout.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.VISIBLE);
      progressBar.setProgress(0);
      progressBar.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
    }

    versionText.setVisibility(View.GONE);
    sizeText.setVisibility(View.GONE);
    changelogLabel.setVisibility(View.GONE);
    changelogText.setVisibility(View.GONE);
    changelogScroll.setVisibility(View.GONE);
    if (updateInfo.forceUpdate == 0) {
      closeButton.setVisibility(View.VISIBLE);
      // 非强制更新：隐藏所有按钮，只显示关闭按钮
      if (closeButton != null) {
        forcedButtonsLayout.setVisibility(View.GONE);
        optionalButtonsLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
      }
    } else {
      closeButton.setVisibility(View.GONE);
      // 强制更新：隐藏所有按钮区域
      forcedButtonsLayout.setVisibility(View.GONE);
      optionalButtonsLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Static so the anonymous click listeners can pass the outer instance. Without an attached
   * activity nothing happens. Without the permission, a request with code 1 is issued and
   * onRequestPermissionsResult continues the flow. With the permission, the download starts
   * directly.
   */
  public static void requestStoragePermission(UpdateDialogFragment updateDialogFragment) {
    if (updateDialogFragment.getActivity() == null)
      return;
    int checkPermResult = ContextCompat.checkSelfPermission(updateDialogFragment.getActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE);

    if (checkPermResult != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.shouldShowRequestPermissionRationale(updateDialogFragment.getActivity(),
              Manifest.permission.WRITE_EXTERNAL_STORAGE);
      updateDialogFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    } else {
      if (updateDialogFragment.presenter != null) {
        ((UpdateManager) updateDialogFragment.presenter).startDownload();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1113 is the code used when opening the unknown-sources settings screen below; the check runs
    // only on API 26 and later, where canRequestPackageInstalls exists.
    if (requestCode == 1113 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      boolean allowInstall = Objects.requireNonNull(getContext())
              .getPackageManager().canRequestPackageInstalls();
      // When installs are allowed, the dialog closes before installing. When they are refused, a
      // nonzero forceUpdate exits the app and zero only dismisses, so the current version stays
      // usable only in the zero case.
      if (allowInstall) {
        dismissDialog();
        if (this.presenter != null) {
          ((UpdateManager) presenter).installDownloadedApk();
        }
      } else {
        Toast.makeText(getContext(), "您拒绝了安装未知来源应用，应用暂时无法更新！", Toast.LENGTH_SHORT).show();
        if (updateInfo.forceUpdate != 0) {
          if (this.presenter != null) {
            ((UpdateManager) presenter).exitApp();
          }
        } else {
          dismissDialog();
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Code 1 is the storage request from requestStoragePermission; an empty grantResults array, as
    // from a cancelled request, counts as denied.
    if (requestCode == 1) {
      if (grantResults.length > 0
              && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (this.presenter != null) {
          ((UpdateManager) presenter).startDownload();
        }
      } else {
        if (updateInfo.forceUpdate != 0) {
          if (this.presenter != null) {
            ((UpdateManager) presenter).exitApp();
          }
        } else {
          dismissDialog();
        }
      }
    } else if (requestCode == 1112) {
      if (grantResults.length > 0
              && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (this.presenter != null) {
          ((UpdateManager) presenter).installDownloadedApk();
        }
      } else {
        if (getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          final String packageName = getContext().getPackageName();
          Uri uri = Uri.parse("package:" + packageName);
          startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri), 1113);
        }
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without update data there is nothing to show, so the dialog closes before any view lookup.
    if (updateInfo == null) {
      dismissDialog();
      return;
    }
    titleText = view.findViewById(R.id.titleText);
    summaryText = view.findViewById(R.id.summaryText);
    versionText = view.findViewById(R.id.versionText);
    sizeText = view.findViewById(R.id.sizeText);
    changelogLabel = view.findViewById(R.id.changelogLabel);
    changelogText = view.findViewById(R.id.changelogText);
    titleText.setText(updateInfo.title);
    optionalButtonsLayout = view.findViewById(R.id.optionalButtonsLayout);
    // The laterButton view is bound as updateNowButton and starts the download in the nonzero
    // forceUpdate branch.
    updateNowButton = view.findViewById(R.id.laterButton);
    exitButton = view.findViewById(R.id.exitButton);
    forcedButtonsLayout = view.findViewById(R.id.forcedButtonsLayout);
    forcedUpdateButton = view.findViewById(R.id.forcedUpdateButton);
    ignoreButton = view.findViewById(R.id.ignoreButton);
    cancelButton = view.findViewById(R.id.cancelButton);
    progressBar = view.findViewById(R.id.progressBar);
    closeButton = view.findViewById(R.id.closeButton);
    changelogScroll = view.findViewById(R.id.changelogScroll);
    progressLayout = view.findViewById(R.id.progressLayout);
    percentText = view.findViewById(R.id.percentText);
    statusText = view.findViewById(R.id.statusText);

    // Initial state: progress area hidden, details shown. An empty title falls back to a default
    // string, while an empty version or size leaves only the label and colon, e.g. "<label>: ".
    progressLayout.setVisibility(View.GONE);
    titleText.setVisibility(View.VISIBLE);
    if (updateInfo.title != null && !updateInfo.title.isEmpty()) {
      titleText.setText(updateInfo.title);
    } else {
      titleText.setText(getResources().getString(R.string.update_title_default));
    }
    versionText.setVisibility(View.VISIBLE);
    if (updateInfo.versionName != null && !updateInfo.versionName.isEmpty()) {
      versionText.setText(getResources().getString(R.string.update_version) + ": " + updateInfo.versionName);
    } else {
      versionText.setText(getResources().getString(R.string.update_version) + ": ");
    }
    sizeText.setVisibility(View.VISIBLE);
    if (updateInfo.packageSize != null && !updateInfo.packageSize.isEmpty()) {
      sizeText.setText(getResources().getString(R.string.update_size) + ": " + updateInfo.packageSize);
    } else {
      sizeText.setText(getResources().getString(R.string.update_size) + ": ");
    }
    changelogLabel.setVisibility(View.VISIBLE);
    changelogLabel.setText(getResources().getString(R.string.update_changelog) + ":");
    changelogScroll.setVisibility(View.VISIBLE);
    changelogText.setText(updateInfo.changelog == null ? "" : updateInfo.changelog);
    // Lets the changelog text scroll on its own in addition to the enclosing ScrollView.
    changelogText.setMovementMethod(new ScrollingMovementMethod());

    // 根据强制更新设置显示相应按钮
    if (updateInfo.forceUpdate == 0) {
      forcedButtonsLayout.setVisibility(View.VISIBLE);
      optionalButtonsLayout.setVisibility(View.GONE);
      cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
          if (presenter != null) {
            ((UpdateManager) presenter).onCancel();
          }
          // Each listener reports the click to the analytics auto-track helper after its action
          // has run.
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
      });
      forcedUpdateButton.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
          if (presenter != null) {
            requestStoragePermission(UpdateDialogFragment.this);
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
      });
      ignoreButton.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          if (presenter != null) {
            // Stores the skipped versionName under "ignore_edition" in the app's private
            // preferences; apply() writes asynchronously, so the cancel that follows is not held
            // up by disk I/O.
            SharedPreferences sharedPreferences = App2.getInstance().application.getSharedPreferences("com.telvovex.appcenter.prefs", Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("ignore_edition", updateInfo.versionName).apply();
            ((UpdateManager) presenter).onCancel();
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    } else {
      optionalButtonsLayout.setVisibility(View.VISIBLE);
      forcedButtonsLayout.setVisibility(View.GONE);
      updateNowButton.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
          if (presenter != null) {
            requestStoragePermission(UpdateDialogFragment.this);
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
      });
      exitButton.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
          if (presenter != null) {
            ((UpdateManager) presenter).onCancel();
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
      });
    }

    // Hidden in the info state; only showDownloadProgress reveals it, and only when forceUpdate is
    // 0.
    closeButton.setVisibility(View.GONE);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        if (presenter != null) {
          ((UpdateManager) presenter).onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
    Analytics.trackPageView("page_app_center_update");
    // When the locale's language code ends with "in", the ignore button text is reduced to size 9,
    // which setTextSize interprets as sp.
    boolean isIndonesia = getResources().getConfiguration().locale.getLanguage().endsWith("in");
    if (isIndonesia) {
      ignoreButton.setTextSize(9);
    }
  }

  /**
   * Used by onStart and by the state switches. It converts the dp width to pixels with
   * AutoSizeUtils and reapplies the top placement, 30% vertical margin, transparent background and
   * non-cancelable settings, so the window keeps the same look at each width.
   */
  public final void setDialogWidth(int width) {
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AutoSizeUtils.dp2px(App2.getInstance().application, width);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.verticalMargin = 0.3f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
      }
    }
  }

  /**
   * Returns this so creation and wiring can be chained before the dialog is shown.
   */
  public UpdateDialogFragment setPresenter(UpdateManager presenter) {
    this.presenter = presenter;
    return this;
  }

  public void setStatusText(String text) {
    if (statusText != null) {
      // Prefixes the download-speed label, e.g. "1.2MB/s" becomes "<label> 1.2MB/s"; calls made
      // before the view is bound are ignored.
      statusText.setText(getResources().getString(R.string.update_download_speed) + " " + text);
    }
  }

  /**
   * A value of 0 or below leaves the bar unchanged but is still written to percentText, e.g. 0
   * shows "0%" while the bar keeps its last value.
   */
  public void setDownloadProgress(int downloadProgress) {
    if (this.progressBar != null && downloadProgress > 0) {
      progressBar.setProgress(downloadProgress);
    }
    if (this.percentText != null) {
      percentText.setText(downloadProgress + "%");
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_app_update;
  }

  /**
   * The result arrives in onRequestPermissionsResult with code 1112.
   */
  public void requestInstallPermission() {
    requestPermissions(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1112);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With arguments, the update data comes from the "appUpdate" parcelable and the update layout
    // is used directly; without them, updateInfo stays unset and onViewCreated dismisses. This
    // override does not repeat the base zero-id check.
    int mLayoutId = 0;
    if (getArguments() != null) {
      updateInfo = getArguments().getParcelable("appUpdate");
      mLayoutId = R.layout.dialog_app_update;
    } else mLayoutId = getLayoutId();

    return inflater.inflate(mLayoutId, container, false);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Replaces the base wrap-content width with a fixed 232dp, the same width that
    // showDownloadFailed restores.
    setDialogWidth(232);
  }

}
