/*
 * Shows one editor pick's detail page. bindViews gets the editor id from the "gameId" extra or a
 * deep link, setupViews starts observing the view model's detail data, and onChanged fills the
 * banner, texts and related-games list when the data arrives. A null result sets the shared
 * AppConstants.listsNeedReload flag, shows a server-error toast and closes the page. The
 * fromDeepLink flag set by parseIntentData decides whether leaving through back also opens the
 * home screen. onNewIntent parses the new link again and observes the detail for the resulting id.
 */
package com.telvovex.appcenter.ui.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import base.util.Analytics;

import app.common.AppConstants;
import app.ui.adapter.RelatedGameAdapter;
import app.ui.listener.AlphaUpdateListener;
import app.ui.listener.EditorDetailLayoutManager;
import app.viewmodel.EditorDetailViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.EditorDetailViewBean;
import com.telvovex.appcenter.ui.entities.RelatedGameAppViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorDetailActivity extends BaseActivity
        implements View.OnClickListener, Observer<EditorDetailViewBean> {

    /**
     * Assigned in setupViews and used again by onNewIntent to fetch the detail for a new id.
     */
    public EditorDetailViewModel viewModel;

    // param
    public long editorId;
    /**
     * True only when the launching intent's URI starts with the editor-detail deep-link prefix;
     * the back button then also opens the home screen.
     */
    public boolean fromDeepLink = false;

    // UI
    public ImageView bannerImage;
    public ImageButton backButton;
    public ImageButton downloadManagerButton;
    public ImageButton searchButton;
    public TextView titleText;
    public TextView descriptionText;
    public TextView introText;
    public RecyclerView relatedGamesList;
    public View loadingView;
    public ConstraintLayout contentLayout;

    // ui data
    public List<EditorDetailViewBean.RelatedGameInfoBean> relatedGameInfos;

    // component
    public RelatedGameAdapter relatedAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor_detail;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // -1 marks a missing id; when parseIntentData finds a valid id in a deep link, that id
        // replaces this extra's value.
        editorId = getIntent().getLongExtra("gameId", -1);
        parseIntentData();
        // The activity closes only when neither the extra nor the link supplied an id.
        if (editorId == -1) finish();

        bannerImage = findViewById(R.id.bannerImage);
        backButton = findViewById(R.id.backButton);
        // The view with id homeButton opens the apps manager: onClick sends R.id.homeButton to
        // Analytics.openAppsManager.
        downloadManagerButton = findViewById(R.id.homeButton);
        searchButton = findViewById(R.id.searchButton);
        titleText = findViewById(R.id.titleText);
        descriptionText = findViewById(R.id.descriptionText);
        introText = findViewById(R.id.introText);
        relatedGamesList = findViewById(R.id.relatedGamesList);
        loadingView = findViewById(R.id.loadingView);
        contentLayout = findViewById(R.id.contentLayout);

        backButton.setOnClickListener(this);
        downloadManagerButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void setupViews() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(EditorDetailViewModel.class);
        // The observer is bound to this activity's lifecycle; a null result means the request
        // failed and takes the error branch of onChanged().
        viewModel.getEditorDetail(editorId).observe(this, this);

        relatedGamesList.setLayoutManager(new EditorDetailLayoutManager(this, this));
        relatedAdapter = new RelatedGameAdapter(this, RelatedGameAdapter.RelatedType.EDITOR_RELATED);
        relatedGamesList.setAdapter(relatedAdapter);
        relatedGamesList.setFocusable(false);
    }

    @Override
    public void onChanged(EditorDetailViewBean data) {
        if (data != null) {
            loadingView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            // Fades the content in from 0.1 to full opacity over 1000 ms; each frame's value goes
            // to AlphaUpdateListener, which is given this activity.
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.1f, 1);
            alphaAnimator.setDuration(1000)
                    .addUpdateListener(new AlphaUpdateListener(this));
            alphaAnimator.start();

            // The page title is also the page name in the page-view event; a JSON failure only
            // prints the stack trace and does not stop the page from rendering.
            String pageName = data.getTitle();
            String bi_pageKey = "page_editor_detail";
            try {
                JSONObject params = new JSONObject();
                params.put("page", bi_pageKey);
                params.put("name", pageName);
                Analytics.trackEvent("nox_page_view", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String editorBanner = data.getImage();
            String editorTitle = data.getTitle();
            String editorDescription = data.getDescription();
            String editorIntro = data.getIntroduction();
            // Kept in a field as well as converted below, so the server beans stay reachable after
            // the adapter gets its own copies.
            relatedGameInfos = data.getRelatedGameInfo();

            titleText.setText(editorTitle);
            descriptionText.setText(editorDescription);
            introText.setText(editorIntro);

            // Glide ties the banner request to this activity's lifecycle and cross-fades the image
            // in once it has loaded.
            Glide.with(this)
                    .load(editorBanner)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(bannerImage);

            // 更新数据
            relatedAdapter.setGames(toRelatedApps(relatedGameInfos));
        } else {
            // EditorListActivity.onResume reads and clears this shared flag, then reloads its list
            // from page one.
            AppConstants.listsNeedReload = true;
            Analytics.showToast(getResources().getString(R.string.tips_server_error));
            // Closes this page, using the exit transition if one is set.
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because parseIntentData reads getIntent() and would otherwise
        // see the old intent.
        setIntent(intent);
        // Only the URI is parsed again; a "gameId" extra on the new intent is not read here, so
        // editorId keeps its old value unless the link carries a valid id.
        parseIntentData();
        if (editorId != -1) {
            // Observes the LiveData returned for the current id with this activity as observer, so
            // onChanged refreshes the page.
            viewModel.getEditorDetail(editorId).observe(this, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the button's click, so deep-link handling and click tracking run the
        // same way for both.
        backButton.performClick();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                supportFinishAfterTransition();
                // Only a page opened by deep link also starts the home screen when it is left.
                if (fromDeepLink){
                    Analytics.openHome(this);
                }
                break;
            case R.id.homeButton:
                Analytics.openAppsManager(this);
                break;
            case R.id.searchButton:
                Analytics.openSearch(this);
                break;
            default:
                break;
        }
        // Runs after the switch for every click, including views that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does nothing for intents without a URI; a URI outside the editor-detail prefix only clears
     * fromDeepLink and leaves editorId unchanged.
     */
    public final void parseIntentData() {
        Intent intent = getIntent();
        Uri data = intent.getData();

        if (data == null) {
            return;
        }
        String deepLinkUri = data.toString();
        if (deepLinkUri.startsWith("noxappcenter://appcenter/editordetailpage")){
            fromDeepLink = true;

            // Example: a link ending in ?editorid=42 sets editorId to 42, while "abc" or a value
            // beyond int range throws NumberFormatException, which is printed and leaves editorId
            // unchanged.
            String editorId = data.getQueryParameter("editorid");
            if (editorId != null && !editorId.isEmpty()) {
                try {
                    int id = Integer.valueOf(editorId);
                    // An explicit -1 is ignored, so it cannot overwrite an id already taken from
                    // the extra.
                    if (id != -1) {
                        this.editorId = id;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            fromDeepLink = false;
        }
    }

    /**
     * 将 RelatedGameInfos 转 List<RelatedGameAppViewBean>
     */
    public List<RelatedGameAppViewBean> toRelatedApps(List<EditorDetailViewBean.RelatedGameInfoBean> infos){
        // Always returns a new list; null or empty input gives an empty list, so setGames never
        // receives null from here.
        List<RelatedGameAppViewBean> relatedApps = new ArrayList<>();
        if (infos != null && infos.size() > 0){
            for (EditorDetailViewBean.RelatedGameInfoBean info : infos){
                // Each info's fields are copied one to one into a new adapter bean, and the input
                // order is kept.
                RelatedGameAppViewBean relatedApp = new RelatedGameAppViewBean();
                relatedApp.setId(info.getId());
                relatedApp.setTitle(info.getTitle());
                relatedApp.setIcon(info.getIcon());
                relatedApp.setImpressionUrl(info.getImpressionUrl());
                relatedApp.setClickUrl(info.getClickUrl());
                relatedApp.setScore(info.getScore());
                relatedApp.setPackageName(info.getPackageName());
                relatedApp.setApkTypeId(info.getApkTypeId());
                relatedApp.setGameType(info.getGameType());
                relatedApp.setApkTypeCode(info.getApkTypeCode());
                relatedApp.setCategoryCode(info.getCategoryCode());
                relatedApp.setDescription(info.getDescription());
                relatedApps.add(relatedApp);
            }
        }
        return relatedApps;
    }

}
