/*
 * Shows the active downloads in a RecyclerView. Every getItemCount call rebuilds visibleTasks from
 * the shared tasks map, keeping only pending, downloading, paused and install-start entries, and
 * falls back to a single empty-list row when none match. Binding a row fills it from its
 * DownloadInfo and registers a fresh DownloadTaskListener with the DownloadManager singleton; that
 * listener then pushes progress, pause and pending updates straight into the row's views. Before a
 * holder is rebound, its old listener is unregistered and detached through reset(), so the
 * previous task's updates stop reaching the reused row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.common.InstallState;
import app.data.model.DownloadInfo;
import app.download.listener.AttachedRowListener;
import app.download.listener.DownloadListener;
import app.download.manager.DownloadManager;
import app.install.AppHelper;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.views.DownloadButton;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadListAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Map passed in by the caller and only read here; status changes made to its entries show up
     * on the next getItemCount call.
     */
    public HashMap<String, DownloadInfo> tasks;
    /**
     * Derived list rebuilt by getItemCount; bind positions index into it, and its order follows
     * HashMap iteration order, not insertion order.
     */
    public List<DownloadInfo> visibleTasks;

    /**
     * Set by getItemCount and read by getItemViewType, so the view type is only correct after a
     * count has been taken.
     */
    public boolean isEmpty = false;

    public DownloadListAdapter(Context context, HashMap<String, DownloadInfo> downloadInfoHashMap) {
        this.context = context;
        tasks = downloadInfoHashMap;
        visibleTasks = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Rebuilding on each call keeps visibleTasks in step with the map without a separate
        // refresh step, at the cost of a full scan per call.
        visibleTasks.clear();
        for (Map.Entry<String, DownloadInfo> stringDownloadInfoEntry : tasks.entrySet()) {
            if (stringDownloadInfoEntry.getValue().status == InstallState.DOWNLOAD_PENDING.code ||
                    stringDownloadInfoEntry.getValue().status == InstallState.DOWNLOADING.code ||
                    stringDownloadInfoEntry.getValue().status == InstallState.DOWNLOAD_PAUSE.code ||
                    stringDownloadInfoEntry.getValue().status == InstallState.INSTALL_START.code) {
                visibleTasks.add(stringDownloadInfoEntry.getValue());
            }
        }

        // With no active task the adapter still reports one row for the empty-list layout; a map
        // holding only finished tasks gives count 1 and isEmpty true.
        if (visibleTasks.size() == 0) {
            isEmpty = true;
            return 1;
        }

        isEmpty = false;
        return visibleTasks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadBaseViewHolder result;
        if (viewType == EMPTY_VIEW) {
            result = new EmptyViewHolder(
                    LayoutInflater.from(context).
                            inflate(R.layout.footer_empty_list, parent, false));
        } else {
            result = new DownloadViewHolder(
                    LayoutInflater.from(context).
                            inflate(R.layout.item_download, parent, false));
        }

        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the empty row, because getItemCount returns exactly 1 when
        // isEmpty is set.
        if (position == 0 && isEmpty) {
            return EMPTY_VIEW;
        }
        return ITEM_VIEW;
    }

    private final static int EMPTY_VIEW = 0;
    private final static int ITEM_VIEW = 1;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        DownloadBaseViewHolder baseHolder = (DownloadBaseViewHolder) holder;

        if (baseHolder instanceof DownloadViewHolder) {
            DownloadViewHolder downloadViewHolder = (DownloadViewHolder) baseHolder;

            // The old listener must be removed before reset(), which nulls the listener field;
            // otherwise it would stay registered with the manager.
            if (downloadViewHolder.getListener(downloadViewHolder) != null) {
                DownloadManager.getInstance().removeListener(downloadViewHolder.getListener(downloadViewHolder));
            }

            // reset() also zeroes the speed window, so the new task's speed is not computed from
            // the previous task's byte count.
            downloadViewHolder.reset();
            final DownloadInfo info = visibleTasks.get(position);
            final String packageName = info.packageName;

            Glide.with(context)
                    .load(info.logo)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(downloadViewHolder.icon);

            // info.status is used as an index into InstallState.values(), so here a status code
            // must equal its enum constant's ordinal.
            downloadViewHolder.actionButton.setButtonState(InstallState.values()[info.status]);
            downloadViewHolder.actionButton.setStateOnClickListener(new GameActionListener(this, packageName));
            downloadViewHolder.getSizeText(downloadViewHolder).setText(formatSizeProgress(info.progress, info.size));
            // Speed starts at 0; a measured value appears only after onProgress has closed one
            // window.
            downloadViewHolder.statusText.setText(getStatusText(0, info.status));
            downloadViewHolder.title.setText(info.name);

            // Percent of bytes done, truncated by the cast: 50 MB of 200 MB gives 0.25 × 100 = 25.
            int progress = (int) ((info.progress / (float) info.size) * 100);
            downloadViewHolder.progressBar.setProgress(progress);
            downloadViewHolder.actionButton.setProgress(progress);

            // listener
            downloadViewHolder.listener = new DownloadTaskListener(info, downloadViewHolder);
            DownloadManager.getInstance().addListener(downloadViewHolder.listener);

            downloadViewHolder.cancelButton.setVisibility(View.VISIBLE);
            downloadViewHolder.cancelButton.setOnClickListener(new CancelDownloadClickListener(this, packageName, info));


        }
    }

    public final String getStatusText(long defaultValue, int status) {
        // defaultValue is a speed in bytes per second; it is formatted for every status but shown
        // only for DOWNLOADING.
        String sizeText = AppHelper.formatSize(defaultValue);

        if (status == InstallState.DOWNLOADING.code) {
            return String.format(context.getResources().getString(R.string.download_speed) + "%s/s", sizeText);
        } else if (status == InstallState.DOWNLOAD_PAUSE.code) {
            return String.format(context.getResources().getString(R.string.download_pause));
        } else if (status == InstallState.DOWNLOAD_FINISH.code ||
                status == InstallState.INSTALL_START.code) {
            // A finished download and one at install start both get the queued text; any other
            // status gets an empty string.
            return String.format(context.getResources().getString(R.string.download_queued));
        }
        return "";
    }

    public final float getSpeed(long totalDownloadedSpeedInterval, long lastUpdateTime, long currentTime) {
        // Bytes divided by elapsed seconds: 3,000,000 bytes over 1,500 ms gives 2,000,000 bytes
        // per second. After reset() lastUpdateTime is 0, so the first window spans the whole epoch
        // and yields a speed near 0.
        float duration = (currentTime - lastUpdateTime) / 1000f;
        return totalDownloadedSpeedInterval / duration;
    }

    public final String formatSizeProgress(long progress, long max) {
        // Integer division floors each value to whole mebibytes: 157,286,400 of 314,572,800 bytes
        // gives "150MB/300MB", and 1.9 MB shows as 1MB.
        int mb = 1024 * 1024;
        int progressMB = (int) (progress / mb);
        int maxMB = (int) (max / mb);
        return String.format("%dMB/%dMB", progressMB, maxMB);
    }

    public class DownloadBaseViewHolder extends RecyclerView.ViewHolder {

        public DownloadBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class DownloadViewHolder extends DownloadBaseViewHolder {

        public final RoundImageView icon;
        public final TextView title;
        public final DownloadButton actionButton;
        public final Button cancelButton;
        public final ProgressBar progressBar;
        public final TextView sizeText;
        public final TextView statusText;
        /**
         * Listener bound to this row; onBindViewHolder replaces it on each bind.
         */
        public DownloadTaskListener listener;

        /**
         * Bytes received since lastUpdateTime; with lastUpdateTime and speed it forms a sampling
         * window of more than 300 ms.
         */
        public long bytesSinceUpdate;
        public long lastUpdateTime;

        public float speed;

        public void reset() {
            // Clearing the old listener's info and holder turns its row updates into no-ops even
            // if it is still registered.
            if (listener != null) {
                listener.info = null;
                listener.holder = null;
            }
            listener = null;
            speed = 0;
            lastUpdateTime = 0;
            bytesSinceUpdate = 0;
        }

        public DownloadViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.roundImageView);
            title = itemView.findViewById(R.id.videoTitle);
            actionButton = itemView.findViewById(R.id.button_download);
            cancelButton = itemView.findViewById(R.id.cancel_button);
            progressBar = itemView.findViewById(R.id.progress_horizontal);
            sizeText = itemView.findViewById(R.id.size_text);
            statusText = itemView.findViewById(R.id.status_text);
            reset();
            // The lambda reads the listener field each time it runs, so it yields whichever
            // listener is bound at that moment, or null.
            itemView.addOnAttachStateChangeListener(new AttachedRowListener(() -> listener));
        }

        public DownloadTaskListener getListener(DownloadViewHolder downloadViewHolder) {
            return downloadViewHolder.listener;
        }

        public TextView getSizeText(DownloadViewHolder downloadViewHolder) {
            return downloadViewHolder.sizeText;
        }
    }

    public class EmptyViewHolder extends DownloadBaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class DownloadTaskListener implements DownloadListener {

        public DownloadInfo info;
        public DownloadViewHolder holder;

        public DownloadTaskListener(DownloadInfo info, DownloadViewHolder holder) {
            this.info = info;
            this.holder = holder;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int progress, long currentDownloadedSize, long totalSize, long deltaDownloadedSize) {
            // holder is null once reset() has detached this listener, so updates meant for a
            // rebound row are dropped.
            if (this.holder != null) {
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.actionButton.setButtonState(InstallState.DOWNLOADING);
                // Shows the speed from the previous window; the value recomputed below appears on
                // the next progress call.
                holder.statusText.setText(getStatusText((long) this.holder.speed, InstallState.DOWNLOADING.code));
                holder.sizeText.setText(formatSizeProgress(currentDownloadedSize, totalSize));
                holder.progressBar.setProgress(progress);
                holder.actionButton.setProgress(progress);
                // The gap is always above 300 ms when getSpeed runs, so its duration is never
                // zero.
                if (System.currentTimeMillis() - holder.lastUpdateTime > 300) {
                    holder.speed = getSpeed(holder.bytesSinceUpdate, holder.lastUpdateTime, System.currentTimeMillis());
                    holder.lastUpdateTime = System.currentTimeMillis();
                    holder.bytesSinceUpdate = 0;
                }
                // The delta is added after a possible window reset, so the bytes of the callback
                // that closed a window count toward the next one.
                holder.bytesSinceUpdate += deltaDownloadedSize;
            }
        }

        @Override
        public void onPause() {
            if (this.holder != null) {
                holder.actionButton.setButtonState(InstallState.DOWNLOAD_PAUSE);
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.statusText.setText(getStatusText(0, InstallState.DOWNLOAD_PAUSE.code));
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onRetry() {

        }

        @Override
        public void onFinish() {
            // A full refresh re-runs the getItemCount filter, so a task whose status has left the
            // four listed states drops out of the list.
            notifyDataSetChanged();
        }

        @Override
        public void onDelete() {
            notifyDataSetChanged();
        }

        @Override
        public void onPending() {
            if (this.holder != null) {
                // While install is starting the row cannot be cancelled, and progress is pinned at
                // 100.
                holder.cancelButton.setVisibility(View.INVISIBLE);
                holder.actionButton.setButtonState(InstallState.INSTALL_START);
                holder.statusText.setText(getStatusText(0, InstallState.INSTALL_START.code));
                holder.progressBar.setProgress(100);
                holder.actionButton.setProgress(100);
            }
        }

        @Override
        public void onInstallTimeout() {
        }

        @Override
        public DownloadInfo getDownloadInfo() {
            // Null after reset() has detached this listener.
            return this.info;
        }
    }
}
