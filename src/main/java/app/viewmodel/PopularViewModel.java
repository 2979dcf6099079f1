/*
 * Backs a home-style page made of independent sections. Each of its eleven no-argument getters
 * forwards to the matching ImpressionReporter method and returns that LiveData untouched. No
 * getter depends on another, so the page can load and observe sections in any order. The only
 * state kept is the repository reference.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.PopularApplicationViewBean;
import com.telvovex.appcenter.ui.entities.PopularBannerViewBean;
import com.telvovex.appcenter.ui.entities.PopularCategoryViewBean;
import com.telvovex.appcenter.ui.entities.PopularCrossViewBean;
import com.telvovex.appcenter.ui.entities.PopularEditorViewBean;
import com.telvovex.appcenter.ui.entities.PopularHotViewBean;
import com.telvovex.appcenter.ui.entities.PopularRechargeViewBean;
import com.telvovex.appcenter.ui.entities.PopularShortCutViewBean;
import com.telvovex.appcenter.ui.entities.PopularTopChartViewBean;
import com.telvovex.appcenter.ui.entities.PopularVideoViewBean;
import com.telvovex.appcenter.ui.entities.PopularWelfareViewBean;

public class PopularViewModel extends ViewModel {

    public ImpressionReporter repository;

    public PopularViewModel() {
        // The reference is taken once, at construction. A ViewModel survives configuration
        // changes, so after a rotation the screen keeps using this same reference.
        repository = ImpressionReporter.getInstance();
    }

    // 获取编辑推荐
    public LiveData<PopularEditorViewBean> getPopularEditors() {
        return repository.getPopularEditors();
    }

    // 获取排行榜
    public LiveData<PopularTopChartViewBean> getPopularTopCharts() {
        return repository.getPopularTopCharts();
    }

    // 获取热门推荐
    public LiveData<PopularHotViewBean> getPopularHot() {
        return repository.getPopularHot();
    }

    // 获取广告位
    public LiveData<PopularBannerViewBean> getPopularBanners() {
        return repository.getPopularBanners();
    }

    // 获取交叉推荐
    public LiveData<PopularCrossViewBean> getPopularCrosses() {
        return repository.getPopularCrosses();
    }

    // 获取应用推荐
    public LiveData<PopularApplicationViewBean> getPopularApplications() {
        return repository.getPopularApplications();
    }

    // 获取分类推荐
    public LiveData<PopularCategoryViewBean> getPopularCategories() {
        return repository.getPopularCategories();
    }

    // 获取快捷入口
    public LiveData<PopularShortCutViewBean> getPopularShortCuts() {
        return repository.getPopularShortCuts();
    }

    // 获取视频推荐
    public LiveData<PopularVideoViewBean> getPopularVideos() {
        return repository.getPopularVideos();
    }


    // 获取充值推荐
    public LiveData<PopularRechargeViewBean> getPopularRecharge() {
        return repository.getPopularRecharge();
    }

    // 获取福利推荐
    public LiveData<PopularWelfareViewBean> getPopularWelfare() {
        return repository.getPopularWelfare();
    }

}
