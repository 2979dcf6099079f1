/*
 * Shows at most the first three subscriptions, each with a poster, a logo, a name and a
 * description. subscribes is assigned from outside and may be null, in which case there are no
 * rows and binding does nothing. Both images load through Glide with a cross-fade. These rows have
 * no click handling.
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

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.SubscribeViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.List;

public class SubscribeAdapter extends RecyclerView.Adapter {

  public List<SubscribeViewBean> subscribes;
  public Context context;

  public SubscribeAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    return new SubscribeViewHolder(
        LayoutInflater.from(context).inflate(R.layout.list_item_subscribe, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BaseSubscribeViewHolder viewHolder = (BaseSubscribeViewHolder) holder;
    // Binding does nothing when the list is null, which matches the zero count getItemCount
    // returns in that case.
    if (subscribes != null && viewHolder instanceof SubscribeViewHolder) {
      SubscribeViewBean bean = subscribes.get(position);
      SubscribeViewHolder viewHolder1 = (SubscribeViewHolder) viewHolder;
      Glide.with(context)
          .load(bean.getPoster())
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(viewHolder1.poster);
      Glide.with(context).load(bean.getLogo()).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder1.logo);
      viewHolder1.name.setText(bean.getName());
      viewHolder1.describe.setText(bean.getDescribe());
    }
  }

  @Override
  public int getItemCount() {
    // The count is capped at three: 5 subscriptions give 3 rows, 2 give 2, and a null list gives
    // 0. Positions therefore run from 0 to 2 at most, so only the first three entries are ever
    // bound.
    int size = 0;
    if (subscribes == null) {
      size = 0;
    } else if (subscribes.size() <= 3) {
      size = subscribes.size();
    } else {
      size = 3;
    }
    return size;
  }

  public class SubscribeViewHolder extends BaseSubscribeViewHolder {
    public final RoundImageView poster;
    public final RoundImageView logo;
    public final TextView name;
    public final TextView describe;

    public SubscribeViewHolder(View itemView) {
      super(itemView);
      poster = itemView.findViewById(R.id.item_poster);
      logo = itemView.findViewById(R.id.item_icon);
      this.name = itemView.findViewById(R.id.item_name);
      this.describe = itemView.findViewById(R.id.item_describe);
    }
  }

  public class BaseSubscribeViewHolder extends RecyclerView.ViewHolder {
    public BaseSubscribeViewHolder(View itemView) {
      super(itemView);
    }
  }
}
