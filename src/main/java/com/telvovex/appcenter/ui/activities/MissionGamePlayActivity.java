/*
 * Shows daily game-play missions for the games installed on the device. setupViews builds the view
 * model and a six-column grid, then loadInstalledGames lists every installed package and sends the
 * package names to the view model. When the answer arrives, it replaces the adapter's games and
 * updates the rule text. Tapping a mission either opens its URL or first accepts the mission,
 * depending on its status. Items register for impression logging and are logged once visible, and
 * a page timer runs from setupViews to onDestroy.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import base.util.Analytics;

import app.ui.adapter.MissionDailyAdapter;
import app.install.AppHelper;
import app.common.AppConstants;
import app.listener.ImpressionListener;
import app.listener.MissionActionListener;
import app.ui.listener.MissionPlayCallback;
import app.viewmodel.DailyGameViewModel;

import com.blankj.utilcode.util.AppUtils;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.MissionDailyGamePlayListViewBean;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MissionGamePlayActivity extends BaseActivity implements View.OnClickListener, MissionActionListener, ImpressionListener {
    public RecyclerView gameList;
    public DailyGameViewModel viewModel;
    public TextView ruleText;
    public MissionDailyAdapter gamesAdapter;
    public ImageButton backButton;
    /**
     * Views waiting to be logged as seen, each with its tracking bean, keyed by view so a view
     * registered again replaces its bean.
     */
    public Map<View, ImpressionViewBean> impressionViews = new HashMap<>();

    @Override
    public void onMissionClick(String url, int missionStatus, int missionId) {
        switch (missionStatus) {
            case 2:
            case 5:
                AppHelper.openUrl(MissionGamePlayActivity.this, url);
                break;
            case 1:
                viewModel.getMissionAccept(missionId).observe(this, new MissionPlayCallback(this, url));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        String pageName = "page_game_play";
        // Stops the timer started in setupViews under the same page name.
        Analytics.endPageTimer(pageName);
    }

    @Override
    public void setupViews() {
        this.viewModel = ViewModelProviders.of(this).get(DailyGameViewModel.class);
        this.gamesAdapter = new MissionDailyAdapter(this, this, this);
        this.gameList.setLayoutManager(new GridLayoutManager(this, 6));
        this.gameList.setAdapter(this.gamesAdapter);
        // Shows the stored rule text at once; it is replaced by entity.getRule() when the view
        // model answers.
        this.ruleText.setText(AppConstants.missionRuleText);
        this.loadInstalledGames();

        String pageName = "page_game_play";
        Analytics.trackPageView(pageName);
        Analytics.startPageTimer(pageName);
    }

    public final void loadInstalledGames() {
        // Collect every installed package and send the package names to the view model
        List<AppUtils.AppInfo> installedAppInfos = new ArrayList<>();
        PackageManager packageManager = Utils.getApp().getPackageManager();
        if (packageManager != null) {
            // Flags 0 asks for no extra package data; each entry becomes an AppUtils.AppInfo, and
            // null entries are skipped.
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                AppUtils.AppInfo appInfo;
                if (packageInfo == null) {
                    appInfo = null;
                } else {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    String packageName = packageInfo.packageName;
                    String label = applicationInfo.loadLabel(packageManager).toString();
                    Drawable icon = applicationInfo.loadIcon(packageManager);
                    String sourceDir = applicationInfo.sourceDir;
                    String versionName = packageInfo.versionName;
                    int versionCode = packageInfo.versionCode;
                    // Bit 1 of flags is ApplicationInfo.FLAG_SYSTEM; the value is stored in
                    // AppInfo but not used to filter the list.
                    boolean isSystem = (applicationInfo.flags & 1) != 0;
                    appInfo = new AppUtils.AppInfo(packageName, label, icon, sourceDir, versionName, versionCode, applicationInfo.minSdkVersion, applicationInfo.targetSdkVersion, isSystem);
                }
                if (appInfo == null) {
                    continue;
                }
                installedAppInfos.add(appInfo);
            }
        }
        // Only the package names reach the view model; the other AppInfo fields are dropped here.
        ArrayList<String> packages = new ArrayList<>();
        for (AppUtils.AppInfo info : installedAppInfos) {
            if (info != null) {
                packages.add(info.getPackageName());
            }
        }

        // The observer is tied to this activity's lifecycle, so no result is delivered after the
        // screen is destroyed.
        this.viewModel.getDailyGamePlays(packages).observe(this, new Observer<MissionDailyGamePlayListViewBean>() {
            @Override
            public void onChanged(MissionDailyGamePlayListViewBean entity) {
                if (entity != null) {
                    ruleText.setText(entity.getRule());
                    // An empty or null list leaves the earlier games on screen. A non-empty one
                    // clears the background, replaces the games, clears shownPositions along with
                    // them and redraws the whole grid.
                    if (entity.getViewBeanList() != null && entity.getViewBeanList().size() > 0) {
                        gameList.setBackground((Drawable) null);
                        MissionDailyAdapter adapter = gamesAdapter;
                        adapter.games = entity.getViewBeanList();
                        adapter.shownPositions.clear();
                        // notify the adapter's observers that the data changed
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Static way for code outside this class to reach the grid.
     */
    public static RecyclerView getGameList(MissionGamePlayActivity activity) {
        return activity.gameList;
    }

    /**
     * Rescans the installed packages and asks for the missions again.
     */
    public static void reloadGames(MissionGamePlayActivity activity) {
        activity.loadInstalledGames();
    }

    @Override
    public void bindViews(Bundle in) {
        this.backButton = this.findViewById(R.id.back_button);
        this.gameList = this.findViewById(R.id.game_list);
        this.ruleText = this.findViewById(R.id.game_rule_text);
        // Each registered view is logged once when getLocalVisibleRect reports any part of it on
        // screen, then removed through the iterator to avoid a ConcurrentModificationException.
        gameList.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Rect r = new Rect();
                gameList.getHitRect(r);

                if (impressionViews.size() > 0) {
                    Iterator<Map.Entry<View, ImpressionViewBean>> it = impressionViews.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<View, ImpressionViewBean> entry = it.next();
                        View itemView = entry.getKey();
                        if (itemView.getLocalVisibleRect(r)) {
                            ImpressionViewBean expose = entry.getValue();
                            Analytics.trackImpression(expose.getPage(), expose.getPos(), expose.getEle());
                            it.remove();

                        }
                    }
                }
            }
        });
        gameList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                try {
                    // Adds a 16 dp gap to the right of each grid cell; if the conversion throws,
                    // the offset stays at 0.
                    outRect.right = AutoSizeUtils.dp2px(MissionGamePlayActivity.this, 16);
                } catch (Exception e) {
                }
            }
        });
        this.backButton.setOnClickListener(this);
    }

    @Override
    public void onImpression(View v, ImpressionViewBean bean) {
        impressionViews.put(v, bean);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                // Closes the screen, running a shared-element exit transition if one was set up.
                supportFinishAfterTransition();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mission_game_play;
    }
}
