/*
 * Lists apps that have an upgrade available, drawn from a shared map of download tasks, with one
 * empty-state row when none qualify. getItemCount rebuilds visibleTasks by filtering the map for
 * the UPGRADE status and sets empty, which getItemViewType reads. onBindViewHolder then reads
 * visibleTasks by position. Each bound row registers a TaskStateListener with DownloadManager that
 * refreshes the whole list on progress or deletion, and that listener is removed before the holder
 * is bound again.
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
import java.util.List;
import java.util.Map;

public class UpgradeAdapter extends RecyclerView.Adapter {

  public HashMap<String, DownloadInfo> tasks;
  public List<DownloadInfo> visibleTasks;
  public Context context;

  @Override
  public int getItemCount() {
    // Rebuilt on every count, so rows follow the map's current statuses. HashMap iteration order
    // is unspecified, so row order can differ between rebuilds.
    visibleTasks.clear();
    for (Map.Entry<String, DownloadInfo> entry : tasks.entrySet()) {
      if (entry.getValue().status == InstallState.UPGRADE.code) {
        visibleTasks.add(entry.getValue());
      }
    }
    // When no task is upgradable there is still one row, the empty-state view, and empty is set
    // for getItemViewType.
    if (visibleTasks.size() == 0) {
      this.empty = true;
      return 1;
    }
    this.empty = false;
    return visibleTasks.size();
  }

  public boolean empty = false;

  public UpgradeAdapter(Context context, HashMap<String, DownloadInfo> tasks) {
    this.context = context;
    this.tasks = tasks;
    this.visibleTasks = new ArrayList<>();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    // Type 0 is the empty-state row and any other type is an upgrade row, matching
    // getItemViewType.
    return viewType == 0
        ? new EmptyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.layout_list_item_empty, parent, false))
        : new UpgradeViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_upgrade, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BaseUpgradeViewHolder viewHolder = (BaseUpgradeViewHolder) holder;
    if (viewHolder instanceof UpgradeViewHolder) {
      UpgradeViewHolder viewHolder1 = (UpgradeViewHolder) viewHolder;
      // Unregisters the listener from this holder's previous bind and clears its task, so a
      // recycled row stops reacting to the old app's events.
      if (viewHolder1.listener != null) {
        DownloadManager.getInstance().removeListener(viewHolder1.listener);
      }
      if (viewHolder1.listener != null) {
        viewHolder1.listener.task = null;
      }
      viewHolder1.listener = null;
      // Reads the list as built by the latest getItemCount call.
      DownloadInfo task = visibleTasks.get(position);
      Glide.with(context).load(task.logo).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder1.icon);
      viewHolder1.title.setText(task.name);
      viewHolder1.version.setText(task.gameIntroduction);
      viewHolder1
          .downloadButton
          .setButtonState(InstallState.values()[task.status]);
      // The click listener and the state listener share this separate DownloadInfo, filled by
      // copyFrom, instead of the entry held in the map.
      DownloadInfo upgradeInfo = new DownloadInfo();
      upgradeInfo.copyFrom(task);
      viewHolder1.downloadButton.setStateOnClickListener(new UpdateClickListener(this, upgradeInfo));
      TaskStateListener manager = new TaskStateListener(upgradeInfo, viewHolder1);
      viewHolder1.listener = manager;
      DownloadManager.getInstance().addListener(viewHolder1.listener);
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0 && empty) {
      return 0;
    }
    return 1;
  }

  public class UpgradeViewHolder extends BaseUpgradeViewHolder {
    public final RoundImageView icon;
    public final TextView title;
    public final TextView version;
    public final DownloadButton downloadButton;
    public TaskStateListener listener;

    public UpgradeViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.item_icon);
      title = itemView.findViewById(R.id.item_name);
      version = itemView.findViewById(R.id.item_describe);
      downloadButton = itemView.findViewById(R.id.item_download_button);
      // The lambda reads the holder's listener field each time it is called, so it sees whichever
      // listener the latest bind installed.
      itemView.addOnAttachStateChangeListener(new AttachedRowListener(() -> listener));
    }
  }

  public class EmptyViewHolder extends BaseUpgradeViewHolder {
    public EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  public class BaseUpgradeViewHolder extends RecyclerView.ViewHolder {

    public BaseUpgradeViewHolder(View itemView) {
      super(itemView);
    }
  }

  public class TaskStateListener implements DownloadListener {

    public DownloadInfo task;

    public TaskStateListener(DownloadInfo upgradeInfo, UpgradeViewHolder viewHolder) {
      this.task = upgradeInfo;
    }

    @Override
    public void onPending() {}

    @Override
    public void onStart() {}

    @Override
    public void onPause() {}

    @Override
    public void onProgress(int progress, long current, long speed, long total) {
      // A full refresh runs getItemCount again, so a task whose status is no longer UPGRADE drops
      // out of the list.
      notifyDataSetChanged();
    }

    @Override
    public void onInstallTimeout() {}

    @Override
    public void onRetry() {}

    @Override
    public void onDelete() {
      // Deletion also refreshes the whole list, which filters the map again.
      notifyDataSetChanged();
    }

    @Override
    public void onCancel() {}

    @Override
    public void onFinish() {}

    @Override
    public DownloadInfo getDownloadInfo() {
      return task;
    }
  }
}
