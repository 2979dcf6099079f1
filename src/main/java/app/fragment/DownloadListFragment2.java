/*
 * Lists the download manager's pending entries inside one download tab. initViews reads the tab
 * index from the arguments, tags the root view with it and finds the list view. loadData then
 * builds a vertical LinearLayoutManager, an UpgradeAdapter over the shared pendingInfos collection
 * and a bottom-gap decoration, and attaches them. loadData uses recyclerView, so it can only run
 * after initViews.
 */
package app.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.manager.DownloadManager;
import app.ui.adapter.UpgradeAdapter;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.DownloadManagerActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DownloadListFragment2 extends BaseFragment {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public UpgradeAdapter adapter;

    public DownloadListFragment2() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inner_download;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, which selects the first DownloadTab. An
            // index beyond the enum's values throws ArrayIndexOutOfBoundsException.
            int type = bundle.getInt("download_type");
            view.setTag(type);
            DownloadManagerActivity.DownloadTab tab = DownloadManagerActivity.DownloadTab.values()[type];
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.download_manager_in_recycler_view);
    }

    @Override
    public void loadData() {
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new UpgradeAdapter(getActivity(),
                DownloadManager.getInstance().pendingInfos);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 12dp under the final item only, so the last row does not sit flush with the list's
        // bottom edge.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // The adapter's count is read on every layout pass, so the gap moves whenever the
                // list's length changes.
                if (itemPosition == adapter.getItemCount() - 1) {
                    FragmentActivity activity = getActivity();
                    // The offset is skipped while the fragment is detached and getActivity()
                    // returns null.
                    if (activity != null) {
                        outRect.bottom = AutoSizeUtils.dp2px(activity, 12.0f);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
