/*
 * Shows the download manager's DownloadInfo map in a RecyclerView and keeps that view current. The
 * view setup finds the list and tags the root with its tab index. Loading builds the adapter over
 * DownloadManager's downloadInfos, adds a bottom gap under the last row and subscribes to the
 * EventBus, and destroying the view unsubscribes. Hiding finished downloads flips their flag in
 * memory, runs a database update in a transaction and redraws. A MutableCounter event with value 0
 * also redraws. loadData depends on recyclerView, so it must run after initViews.
 */
package app.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.common.InstallState;
import app.data.dao.DownloadInfoDaoImpl;
import app.data.model.DownloadInfo;
import app.download.manager.DownloadManager;
import app.data.MutableCounter;
import app.ui.adapter.DownloadAdapter;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.DownloadManagerActivity;

import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadFragment extends BaseFragment {
    public LinearLayoutManager layoutManager;
    public DownloadAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_progress;
    }

    @Override
    public void initViews(View v) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing type selects the first
            // tab. An index outside DownloadTab.values() throws ArrayIndexOutOfBoundsException.
            int tabType = bundle.getInt("download_type");
            v.setTag(tabType);
            DownloadManagerActivity.DownloadTab downloadType = DownloadManagerActivity.DownloadTab.values()[tabType];
        }
        this.recyclerView = v.findViewById(R.id.download_recycler_view);
    }

    @Override
    public void loadData() {
        layoutManager = new LinearLayoutManager(getActivity());

        final DownloadManager downloadManager = DownloadManager.getInstance();
        // 初始化adapter
        adapter = new DownloadAdapter(getActivity(), downloadManager.downloadInfos);
        recyclerView.setLayoutManager(layoutManager);

        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Only the last position gets the 12dp bottom offset. With 5 items that is
                // position 4. A detached fragment has no activity, so the offset stays 0.
                if (itemPosition == adapter.getItemCount() - 1) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // 底部的padding
                        outRect.bottom = AutoSizeUtils.dp2px(activity, 12f);
                    }
                }
            }
        });

        // 将adapter设置给recycler
        recyclerView.setAdapter(adapter);

        // EventBus throws when an already registered subscriber registers again, so a repeated
        // loadData must skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void refreshDownloads() {
        final DownloadManager downloadManager = DownloadManager.getInstance();
        int finishedState = InstallState.INSTALL_FINISH.code;
        // Finished entries are only marked invisible; they stay in the map.
        for (Map.Entry<String, DownloadInfo> entry : downloadManager.downloadInfos.entrySet()) {
            if (entry.getValue().status == InstallState.INSTALL_FINISH.code) {
                entry.getValue().setVisible(false);
            }
        }

        // 在事务中执行更新语句（参数1为0，参数2为安装完成状态）
        DownloadInfoDaoImpl dao = (DownloadInfoDaoImpl) downloadManager.downloadInfoDao;
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.updateShowFinishedStatement.acquire();
        // Placeholder 1 gets 0 and placeholder 2 gets the finished status code. This order must
        // match the SQL held by updateShowFinishedStatement.
        statement.bindLong(1, 0);
        statement.bindLong(2, finishedState);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
        // rolls the update back. The finally block still releases the statement.
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            SharedSQLiteStatement sharedStatement = dao.updateShowFinishedStatement;
            // Releases the statement so the next caller can reuse the cached shared instance.
            sharedStatement.release(statement);
        }

        // 刷新一下view
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops bus events from reaching
        // onEventFromBus, which touches recyclerView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Events arrive on the main thread, so the redraw runs on the UI thread. A null counter, or
     * any value other than 0, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromBus(MutableCounter counter) {
        if (counter != null && counter.value == 0) {
            // 刷新一下view
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
