/*
 * Shows a list of apps as carousel cards with a rounded icon, a title and a score, and sends taps
 * and impression events to a listener. Each bind loads the icon through Glide tied to the
 * fragment's lifecycle, attaches an AppItemClickListener that carries the app and its position,
 * then handles impressions. While impressionsEnabled is false, bound positions collect in
 * pendingPositions. While it is true, each position is reported at most once and recorded in
 * reportedPositions.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemListener;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {

  public ArrayList<App> apps = new ArrayList<>();
  public ItemListener listener;
  public ArrayList<Integer> reportedPositions = new ArrayList<>();
  public ArrayList<Integer> pendingPositions = new ArrayList<>();
  public Fragment fragment;
  public boolean impressionsEnabled;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AppViewHolder viewHolder = (AppViewHolder) holder;
    App app = apps.get(position);
    viewHolder.title.setText(app.getTitle());
    viewHolder.score.setText(String.valueOf(app.getScore()));
    // Corner radius of 8 pixels, applied as a bitmap transform so the loaded image itself is
    // clipped.
    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
    Glide.with(fragment)
        .load(app.getIcon())
        .placeholder(R.mipmap.app_icon_loading)
        .error(R.mipmap.app_icon_error)
        .apply(options)
        .into(viewHolder.icon);
    viewHolder.root.setOnClickListener(new AppItemClickListener(this, app, position));
    // Duplicates are skipped, so pendingPositions holds each bound position once, in the order
    // each was first bound.
    if (!impressionsEnabled){
      if (!pendingPositions.contains(position)){
        pendingPositions.add(position);
      }
    }
    if (impressionsEnabled && !reportedPositions.contains(position)) {
      // The position is marked before the null check, so a bind with no listener still counts it
      // as reported and it is not sent on a later bind.
      reportedPositions.add(position);
      if (listener != null) {
        listener.onItemImpression(app, position);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_carousel_app, parent, false);
    return new AppViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return apps.size();
  }

  public static class AppViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RoundImageView icon;
    public TextView score;
    public LinearLayout root;

    public AppViewHolder(View itemView) {
      super(itemView);
      icon = (RoundImageView) itemView.findViewById(R.id.carousel_app_icon);
      title = (TextView) itemView.findViewById(R.id.carousel_app_title);
      score = (TextView) itemView.findViewById(R.id.carousel_app_score);
      // The root of item_carousel_app must be a LinearLayout, or this cast throws
      // ClassCastException.
      root = (LinearLayout) itemView;
    }
  }
}
