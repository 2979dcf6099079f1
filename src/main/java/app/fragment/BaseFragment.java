/*
 * Base fragment for the app's screens. onCreateView inflates getLayoutId() and hands the root to
 * initViews. The first onResume then calls loadData. Subclasses can therefore look up views in
 * initViews and build adapters or observers in loadData, knowing the views already exist. The
 * remaining overrides call the framework method and then pass the lifecycle event to the Sensors
 * Data auto-track helper.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseFragment<T> extends Fragment {
    /**
     * True until the first onResume has called loadData. Nothing in this class sets it back to
     * true.
     */
    public boolean needsLoad = true;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Limits loadData to the first resume of this instance; later resumes only do the tracking
        // call.
        if (needsLoad) {
            loadData();
            needsLoad = false;
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    abstract public void initViews(View root);

    /**
     * get childFragment layout id
     *
     * @return layout id of corresponding ChildFragment
     */
    abstract public int getLayoutId();

    abstract public void loadData();
}
