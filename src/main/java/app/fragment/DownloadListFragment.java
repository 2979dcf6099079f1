/*
 * Lists downloads from DownloadManager's shared downloadInfos in a vertical RecyclerView, with
 * extra space under the last row. initViews reads the tab type from the arguments and finds the
 * list. loadData needs that list, and then builds the layout manager, decoration and adapter.
 */
package app.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DownloadListAdapter;
import app.download.manager.DownloadManager;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.DownloadManagerActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DownloadListFragment extends BaseFragment {

    public DownloadListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView listView;

    @Override
    public void loadData() {
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new DownloadListAdapter(getActivity(), DownloadManager.getInstance().downloadInfos);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the last adapter position gets a 12 dp bottom offset; with 5 items that is
                // position 4, and all other rows keep zero.
                int position = parent.getChildAdapterPosition(view);
                if (position == adapter.getItemCount() - 1) {
                    FragmentActivity activity = getActivity();
                    // getActivity() is null once the fragment is detached, and then no offset is
                    // added.
                    if (activity != null)
                        outRect.bottom = AutoSizeUtils.dp2px(activity, 12);
                }
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void initViews(View root) {
        // Defaults to 0 without arguments, and getInt also yields 0 when the key is missing; the
        // value is kept as the root view's tag.
        int type = 0;
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("download_type");
            root.setTag(type);
            DownloadManagerActivity.DownloadTab tab = DownloadManagerActivity.DownloadTab.values()[type];
        }

        listView = root.findViewById(R.id.download_manager_list);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_list;
    }
}
