/*
 * Lists related games on the gift, editor and activity detail pages, with each row tied to the
 * shared DownloadManager. setGames replaces the contents. onBindViewHolder builds a DownloadInfo
 * from the game and sets the button from any existing download task keyed by package name, and for
 * type 1 games it registers an ItemDownloadListener that repaints the row as download events
 * arrive. Before a holder is rebound, its old listener is removed from the manager and unlinked,
 * so a recycled row stops receiving another game's events. Impressions are logged once per
 * position under the page name that RelatedType selects.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.RelatedGameAppViewBean;
import com.telvovex.appcenter.ui.views.DownloadButton;
import com.telvovex.appcenter.ui.views.RoundImageView;

import app.common.InstallState;
import app.data.model.DownloadInfo;
import app.download.listener.AttachedRowListener;
import app.download.listener.DownloadListener;
import app.download.manager.DownloadManager;
import app.promo.sync.ImpressionReporter;
import app.resource.ResourceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RelatedGameAdapter extends RecyclerView.Adapter {
  public Context context;
  public List<RelatedGameAppViewBean> games;
  public final DownloadManager installManager;
  /**
   * The same map object as installManager.downloadInfos, looked up by package name on each bind,
   * so it shows the manager's current tasks rather than a snapshot.
   */
  public final HashMap<String, DownloadInfo> downloadTasks;
  public RelatedType pageType;
  /**
   * Country code of the configuration locale, read once at construction; KR and JP rows show the
   * discount view in place of the price.
   */
  public final String country;
  public List<Integer> shownPositions = new ArrayList<>();
  /**
   * Holder most recently bound at position 0, replaced whenever that position binds again.
   */
  public RelatedGameViewHolder firstHolder;

  /**
   * Selects which page name impressions and item clicks are logged under.
   */
  public enum RelatedType {
    GIFT_RELATED(0), EDITOR_RELATED(1), ACTIVITY_RELATED(2);

    RelatedType(int value) {}
  }

  public RelatedGameAdapter(Context context, RelatedType type) {
    this.context = context;
    this.pageType = type;
    this.country = context.getResources().getConfiguration().locale.getCountry();
    this.installManager = DownloadManager.getInstance();
    this.downloadTasks = installManager.downloadInfos;
  }

  /**
   * Reuses the existing list after clearing it rather than swapping in a new one; a null argument
   * throws in addAll after the old contents are already cleared.
   */
  public void setGames(List<RelatedGameAppViewBean> games) {
    if (this.games != null) {
      this.games.clear();
    } else {
      this.games = new ArrayList<>();
    }
    this.games.addAll(games);
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
    if (holder instanceof RelatedGameViewHolder) {
      if (games != null && games.size() > 0) {
        RelatedGameAppViewBean game = games.get(position);
        RelatedGameViewHolder gameViewHolder = (RelatedGameViewHolder) viewHolder;
        if (position == 0) {
          firstHolder = gameViewHolder;
        }
        // Unregisters the listener from this holder's previous bind, so the manager stops sending
        // that game's events to the recycled row.
        if (RelatedGameViewHolder.getDownloadListener(gameViewHolder) != null) {
          DownloadManager.getInstance()
              .removeListener(RelatedGameViewHolder.getDownloadListener(gameViewHolder));
        }
        // Nulling task and holder inside the old listener turns any late callback into a no-op,
        // since each UI callback checks holder first.
        if (gameViewHolder.downloadListener != null) {
          gameViewHolder.downloadListener.task = null;
          gameViewHolder.downloadListener.holder = null;
        }
        gameViewHolder.downloadListener = null;
        // Existing task for this package, if any; null means no known download and the button
        // stays at INSTALL.
        DownloadInfo task = downloadTasks.get(game.getPackageName());
        final String packageName = game.getPackageName();
        // New description of the game, shared by the row's download listener and the button
        // action; id and apk type id are narrowed to int with casts.
        final DownloadInfo info = new DownloadInfo();
        info.gameId = (int) game.getId();
        info.name = game.getTitle();
        info.packageName = game.getPackageName();
        info.logo = game.getIcon();
        info.channelId = (int) game.getApkTypeId();
        info.gameIntroduction = game.getDescription();
        info.downloadUrl = game.getClickUrl();

        Glide.with(context)
            .load(game.getIcon())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(gameViewHolder.icon);
        String stringValue = ResourceRegistry.getInstance()
            .getStringValue(context, game.getCategoryCode());

        gameViewHolder.categoryView.setText(stringValue);
        gameViewHolder.titleView.setText(game.getTitle());
        gameViewHolder.descView.setText(game.getDescription());
        gameViewHolder.scoreView.setText(String.valueOf(game.getScore()));

        // Type 1 is a direct download followed by the download manager; types 2 and 3 show the
        // store badge and leave INSTALL on the button; any other type leaves badge, price and
        // discount as the previous bind set them.
        switch (game.getGameType()) {
          case 1:
            gameViewHolder.priceView.setVisibility(View.GONE);
            gameViewHolder.discountView.setVisibility(View.GONE);
            gameViewHolder.badgeView.setVisibility(View.GONE);
            gameViewHolder.downloadButton.setButtonState(InstallState.INSTALL);
            if (task == null) {
              gameViewHolder.downloadButton.setButtonState(InstallState.INSTALL);
            } else {
              // task.status is used as an index into InstallState's declaration order, so it must
              // lie within that range.
              gameViewHolder.downloadButton.setButtonState(InstallState.values()[task.status]);
              // The percentage comes from float division, for example 30 of 120 gives 0.25 * 100 =
              // 25; a size of 0 gives NaN or infinity, which the int cast turns into 0 or
              // Integer.MAX_VALUE.
              int progress = (int) (((float) task.progress / (float) task.size) * 100);
              gameViewHolder.downloadButton.setProgress(progress);
            }
            // Only type 1 rows get a listener; for types 2 and 3 the field stays null from the
            // reset above.
            gameViewHolder.downloadListener = new ItemDownloadListener(info, gameViewHolder);
            DownloadManager.getInstance().addListener(gameViewHolder.downloadListener);
            break;
          case 2:
          case 3:
            gameViewHolder.badgeView.setVisibility(View.VISIBLE);
            gameViewHolder.badgeView.setImageResource(R.mipmap.ic_channel_google_play);
            gameViewHolder.downloadButton.setButtonState(InstallState.INSTALL);
            // Korea and Japan show the discount view and every other country shows the price view.
            if (country.equals("KR") || country.equals("JP")) {
              gameViewHolder.priceView.setVisibility(View.GONE);
              gameViewHolder.discountView.setVisibility(View.VISIBLE);
            } else {
              gameViewHolder.priceView.setVisibility(View.VISIBLE);
              gameViewHolder.discountView.setVisibility(View.GONE);
            }
            break;
          default:
            break;
        }

        // Both actions capture this bind's game and position; the item click listener receives
        // packageName as its pageName argument.
        RelatedGameActions relatedGameActions =
            new RelatedGameActions(this, game, packageName, position, info);

        gameViewHolder.downloadButton.setStateOnClickListener(relatedGameActions);
        gameViewHolder.itemView.setOnClickListener(
            new RelatedGameClickListener(this, game, packageName, position));

        // Each position fires one impression per adapter, since shownPositions is only ever
        // appended to here.
        if (!shownPositions.contains(position)) {
          shownPositions.add(position);
          switch (pageType) {
            case GIFT_RELATED:
              Analytics.trackImpression("page_gift_detail", "pos_related_game_item",
                  "position_" + position);
              break;
            case EDITOR_RELATED:
              Analytics.trackImpression("page_editor_detail", "pos_related_game_item",
                  "position_" + position
              );
              break;
            case ACTIVITY_RELATED:
              Analytics.trackImpression("page_activity_detail", "pos_related_game_item",
                  "position_" + position
              );
              break;
          }
          // The third-party URL is reported under the same once-per-position rule as the tracked
          // impression.
          String impressionUrl = game.getImpressionUrl();
          if (!Analytics.isEmpty(impressionUrl)) {
            ImpressionReporter.getInstance().report(impressionUrl);
          }
        }
      }
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_related_game, parent, false);
    return new RelatedGameViewHolder(view);
  }

  @Override public int getItemCount() {
    return games == null ? 0 : games.size();
  }

  /**
   * Base holder type; onCreateViewHolder only ever creates the RelatedGameViewHolder subtype.
   */
  public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  public class RelatedGameViewHolder extends EmptyViewHolder {

    public ItemDownloadListener downloadListener;
    public final TextView categoryView;
    public final RoundImageView icon;
    public final TextView titleView;
    public final TextView descView;
    public final TextView scoreView;
    public final DownloadButton downloadButton;
    public ImageView badgeView;
    public TextView priceView;
    public TextView discountView;

    public RelatedGameViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.item_icon);
      categoryView = itemView.findViewById(R.id.item_action);
      titleView = itemView.findViewById(R.id.item_name);
      descView = itemView.findViewById(R.id.item_describe);
      scoreView = itemView.findViewById(R.id.carousel_app_score);
      downloadButton = itemView.findViewById(R.id.item_download_button);
      badgeView = itemView.findViewById(R.id.related_badge);
      priceView = itemView.findViewById(R.id.related_price);
      discountView = itemView.findViewById(R.id.related_discount);
      // The lambda reads downloadListener each time it runs, so AttachedRowListener sees the
      // listener from the latest bind, or null after a reset.
      itemView.addOnAttachStateChangeListener(new AttachedRowListener(() -> downloadListener));
    }

    public static ItemDownloadListener getDownloadListener(RelatedGameViewHolder holder) {
      return holder.downloadListener;
    }
  }

  /**
   * Turns DownloadManager events for one row into button states; holder and task are nulled when
   * the row is rebound, and each callback that touches the UI checks holder first, while start,
   * cancel, timeout and retry do nothing.
   */
  public class ItemDownloadListener implements DownloadListener {
    public DownloadInfo task;
    public RelatedGameAdapter.RelatedGameViewHolder holder;

    public ItemDownloadListener(DownloadInfo task, RelatedGameViewHolder holder) {
      this.task = task;
      this.holder = holder;
    }

    @Override public void onStart() {

    }

    /**
     * Only progress reaches the button; total, runsize and speed are not shown.
     */
    @Override public void onProgress(int progress, long total, long runsize, long speed) {

      if (this.holder != null) {
        this.holder.downloadButton.setButtonState(InstallState.DOWNLOADING);
        this.holder.downloadButton.setProgress(progress);
      }
    }

    @Override public void onPause() {
      if (this.holder != null) {
        this.holder.downloadButton.setButtonState(InstallState.DOWNLOAD_PAUSE);
      }
    }

    @Override public void onCancel() {

    }

    @Override public void onFinish() {
      if (this.holder != null) {
        this.holder.downloadButton.setButtonState(InstallState.INSTALL_FINISH);
      }
    }

    @Override public void onDelete() {
      if (this.holder != null) {
        this.holder.downloadButton.setButtonState(InstallState.INSTALL);
      }
    }

    @Override public void onInstallTimeout() {

    }

    @Override public void onRetry() {

    }

    /**
     * Pending shows INSTALL_START with the bar set to 100.
     */
    @Override public void onPending() {
      if (this.holder != null) {
        this.holder.downloadButton.setButtonState(InstallState.INSTALL_START);
        this.holder.downloadButton.setProgress(100);
      }
    }

    /**
     * Returns the DownloadInfo built at bind time, or null once the row has been rebound.
     */
    @Override public DownloadInfo getDownloadInfo() {
      return this.task;
    }
  }

}
