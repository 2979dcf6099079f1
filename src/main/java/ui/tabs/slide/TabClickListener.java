package ui.tabs.slide;

import android.view.View;

import com.telvovex.appcenter.ui.views.SlidingScaleTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Tab点击监听，点击后将ViewPager切换到对应的页。
 */
public class TabClickListener implements View.OnClickListener {

    public final SlidingScaleTabLayout layout;

    public TabClickListener(SlidingScaleTabLayout slidingTabLayout) {
        layout = slidingTabLayout;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = layout.tabsContainer.indexOfChild(v);
        if (i != -1) {
            if (layout.viewPager.getCurrentItem() != i) {
                boolean b = layout.snapOnTabClick;
                if (b) {
                    layout.viewPager.setCurrentItem(i, false);
                } else {
                    layout.viewPager.setCurrentItem(i);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
