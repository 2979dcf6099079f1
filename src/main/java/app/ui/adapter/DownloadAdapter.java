/*
 * Lists downloads that have finished installing and are marked visible, each with an Open button,
 * or a single empty-state row when none qualify. getItemCount rebuilds the items list from the
 * shared downloads map on every call and sets the empty flag; getItemViewType and onBindViewHolder
 * then read that flag and list, so bind positions refer to the latest rebuild. Each bound data row
 * registers a DownloadTaskListener with the DownloadManager singleton, and that listener redraws
 * the whole list when a download finishes or is deleted. Rebinding a holder unregisters its
 * earlier listener before it registers a new one.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.common.InstallState;
import app.data.model.DownloadInfo;
import app.download.listener.AttachedRowListener;
import app.download.listener.DownloadListener;
import app.download.manager.DownloadManager;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.views.DownloadButton;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description：下载管理列表
 */

public class DownloadAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Map supplied by the caller; the adapter only reads it, so the caller's later changes show up
     * at the next getItemCount.
     */
    public HashMap<String, DownloadInfo> downloads;

    /**
     * Filtered view of downloads, cleared and refilled in full by every getItemCount call.
     */
    public List<DownloadInfo> items;

    /**
     * Set by getItemCount; true means the single row is the empty-state placeholder.
     */
    public boolean empty = false;

    public static final int VIEW_TYPE_LOAD = 0;

    public static final int VIEW_TYPE_DATA = 1;

    public DownloadAdapter(Context context, HashMap<String, DownloadInfo> downloads) {
        this.context = context;
        this.downloads = downloads;

        this.items = new ArrayList<DownloadInfo>();

    }

    /**
     * listener for download task
     */
    public class DownloadTaskListener implements DownloadListener {

        /**
         * Entry this listener was registered for; onBindViewHolder sets it to null when the holder
         * is rebound, after which getDownloadInfo returns null.
         */
        public DownloadInfo item;

        public DownloadTaskListener(DownloadInfo item, DownloadViewHolder viewHolder) {
            this.item = item;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int status, long currentSize, long totalSize, long downloadRate) {


        }

        @Override
        public void onPause() {

        }

        @Override
        public void onFinish() {
            // notify observers that the list data changed
            notifyDataSetChanged();
        }

        @Override
        public void onInstallTimeout() {

        }

        @Override
        public void onCancel() {


        }

        @Override
        public void onDelete() {
            // A deleted entry no longer qualifies, so the whole list is redrawn, which rebuilds
            // items through getItemCount.
            notifyDataSetChanged();
        }

        @Override
        public DownloadInfo getDownloadInfo() {
            return item;
        }

        @Override
        public void onPending() {

        }

        @Override
        public void onRetry() {

        }

    }

    /**
     * base view holder
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * view holder for install app
     */
    public class DownloadViewHolder extends BaseViewHolder {

        public final RoundImageView icon;

        public final TextView nameView;

        public final TextView subtitleView;

        public final DownloadButton downloadButton;

        public DownloadTaskListener listener;

        public DownloadViewHolder(View itemView) {
            super(itemView);

            icon = (RoundImageView) itemView.findViewById(R.id.icon);
            nameView = (TextView) itemView.findViewById(R.id.title);

            subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
            downloadButton = (DownloadButton) itemView.findViewById(R.id.download_button);
            // The supplier reads the holder's listener field each time it is called, so the
            // attach-state listener always sees the listener from the latest bind rather than the
            // null present at construction.
            itemView.addOnAttachStateChangeListener(new AttachedRowListener(() -> listener));
        }
    }

    /**
     * view holder shown when the list is empty
     */
    public class LoadingViewHolder extends BaseViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {

        // Example: a map holding one finished visible entry, one finished hidden entry and one
        // unfinished entry leaves items with one element, so the count is 1 and empty is false.
        items.clear();
        Iterator<Map.Entry<String, DownloadInfo>> entries = downloads.entrySet().iterator();
        while (entries.hasNext()) {

            Map.Entry<String, DownloadInfo> entry = entries.next();
            if (entry.getValue().status == InstallState.INSTALL_FINISH.code && entry.getValue().visible) {
                items.add(entry.getValue());
            }
        }

        // An empty result still reports one row, so the placeholder layout is shown in place of a
        // blank list.
        if (items.size() == 0) {
            empty = true;
            return 1;
        } else {
            empty = false;
            return items.size();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BaseViewHolder baseVH = (BaseViewHolder) holder;

        // The placeholder holder has nothing to bind.
        if (baseVH instanceof DownloadViewHolder) {
            DownloadViewHolder viewHolder = (DownloadViewHolder) baseVH;

            // Unregistering first keeps a recycled holder from receiving callbacks for the entry
            // it showed before.
            if (viewHolder.listener != null) {
                DownloadManager.getInstance().removeListener(viewHolder.listener);
            }

            if (viewHolder.listener != null) {
                viewHolder.listener.item = null;
            }

            viewHolder.listener = null;

            // Position indexes the list built by the most recent getItemCount.
            DownloadInfo entity = items.get(position);

            final String packageName = entity.packageName;
            final String name = entity.name;

            Glide.with(context).load(entity.logo).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.icon);
            viewHolder.subtitleView.setText(entity.gameIntroduction);
            viewHolder.nameView.setText(entity.name);

            // Only finished installs are listed, so every row's button is set to the Open state.
            viewHolder.downloadButton.setButtonState(InstallState.OPEN);
            viewHolder.downloadButton.setStateOnClickListener(new OpenGameAction(DownloadAdapter.this, packageName, name));

            // The viewHolder argument is passed in, but the listener keeps only the entry.
            viewHolder.listener = new DownloadTaskListener(entity, viewHolder);

            DownloadManager.getInstance().addListener(viewHolder.listener);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // VIEW_TYPE_LOAD comes only from getItemViewType when the list is empty; every other type
        // inflates a download row.
        if (viewType == VIEW_TYPE_LOAD) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.layout_list_item_empty, parent, false);
            holder = (new LoadingViewHolder(rootView));
        } else {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_app_mydownload, parent, false);
            holder = (new DownloadViewHolder(rootView));
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // The placeholder type is used only for position 0 while empty is set; otherwise every
        // position is a data row.
        if (position == 0 && empty) {
            return VIEW_TYPE_LOAD;
        }

        return VIEW_TYPE_DATA;
    }
}
