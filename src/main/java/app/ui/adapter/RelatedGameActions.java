/*
 * Handles the button actions on a related-game row, with the adapter, the row's bean, its package
 * name, its position and a prepared DownloadInfo fixed at construction. For an install tap, it
 * first logs the click under a page name chosen by the host's page type, then either starts a
 * direct download or, for other game types, checks for a ROM update before opening a store loading
 * dialog. The other handlers act only for game type 1 and forward the matching pause, resume,
 * retry or cancel command to the DownloadManager singleton, keyed by package name.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;

import app.data.model.DownloadInfo;
import app.download.manager.DownloadManager;
import app.common.AppConstants;
import app.dialog.GooglePlayLoadingDialog;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.promo.sync.ReportManager;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.RelatedGameAppViewBean;

public class RelatedGameActions extends ActionClickListener {
    public final RelatedGameAppViewBean bean;
    public final DownloadInfo downloadInfo;
    public final RelatedGameAdapter host;
    public final int position;
    public final String packageName;

    public RelatedGameActions(RelatedGameAdapter relatedGameHost, RelatedGameAppViewBean relatedGameAppViewBean, String str, int i, DownloadInfo downloadInfo) {
        this.host = relatedGameHost;
        this.bean = relatedGameAppViewBean;
        this.packageName = str;
        this.position = i;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onDownloadClick(View view) {
        String logPrefix;
        String pageName;
        // Ordinals 0, 1 and 2 map to the gift, editor and activity detail pages; any other ordinal
        // leaves pageName null and skips both reports. For ordinal 1 at position 4 the offer log
        // key is "page_editor_detail;pos_related_game_item_install;position_4".
        int ordinal = this.host.pageType.ordinal();
        if (ordinal == 0) {
            logPrefix = "page_gift_detail;pos_related_game_item_install;position_";
            pageName = "page_gift_detail";
        } else if (ordinal == 1) {
            logPrefix = "page_editor_detail;pos_related_game_item_install;position_";
            pageName = "page_editor_detail";
        } else if (ordinal != 2) {
            logPrefix = null;
            pageName = null;
        } else {
            logPrefix = "page_activity_detail;pos_related_game_item_install;position_";
            pageName = "page_activity_detail";
        }
        if (pageName != null) {
            ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, this.bean.getTitle(), this.packageName, new StringBuilder(logPrefix).append(this.position).toString());
            String s = new StringBuilder().append("position_").append(this.position).toString();
            Analytics.trackClick(pageName, "pos_related_game_item_install", s);
        }
        // Type 1 downloads directly; types 2 and 3 show the store dialog only after checkRomUpdate
        // calls onFinish, and any other type does nothing.
        int gameType = this.bean.getGameType();
        if (gameType != 1) {
            if (gameType == 2 || gameType == 3) {
                AppHelper.checkRomUpdate(this.host.context, this.bean.getPackageName(), new FinishCallback() {
                    @Override
                    public void onFinish() {
                        // The host context is cast to FragmentActivity to get a fragment manager,
                        // so this path requires the adapter to have been created with an activity
                        // of that kind.
                        GooglePlayLoadingDialog.newInstance(RelatedGameActions.this.bean.getClickUrl(), RelatedGameActions.this.bean.getTitle(), RelatedGameActions.this.bean.getIcon()).show(((FragmentActivity) RelatedGameActions.this.host.context).getSupportFragmentManager(), "");
                    }
                });
            }
        } else {
            DownloadManager.getInstance().startDownload(this.downloadInfo);
        }
    }

    @Override
    public void onStartClick(View view) {
        // Despite the method name, for game type 1 this pauses the download.
        if (this.bean.getGameType() == 1) {
            DownloadManager.getInstance().pauseDownload(this.packageName);
        }
    }

    @Override
    public void onRetryClick(View view) {
        DownloadInfo pendingInfo;
        // Retry only works if the manager still holds a pending entry for this package; it starts
        // a fresh copy instead of passing the stored entry back in.
        if (this.bean.getGameType() == 1 && (pendingInfo = DownloadManager.getInstance().pendingInfos.get(this.packageName)) != null) {
            DownloadInfo retryInfo = new DownloadInfo();
            retryInfo.copyFrom(pendingInfo);
            DownloadManager.getInstance().startDownload(retryInfo);
        }
    }

    @Override
    public void onOpenAppClick(View view) {
        if (this.bean.getGameType() == 1) {
            DownloadManager.getInstance().resumeDownload(this.packageName);
        }
    }

    @Override
    public void onSkipClick(View view) {
        if (this.bean.getGameType() == 1) {
            // An installed app is logged and launched; otherwise the download is cancelled and the
            // install-failed toast is shown.
            if (!Analytics.isEmpty(this.packageName) && AppUtils.isAppInstalled(this.packageName)) {
                Analytics.trackAppEvent("nox_open_app", this.packageName, this.bean.getTitle());
                Analytics.launchPackage(this.packageName);
            } else {
                DownloadManager.getInstance().cancelDownload(this.packageName);
                Analytics.showToast(this.host.context.getResources().getString(R.string.toast_intall_fail));
            }
        }
    }
}
