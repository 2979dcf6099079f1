/*
 * Shows related-game icons for an editor entry: addItems appends to a lazily created list and
 * refreshes the whole view, onCreateViewHolder inflates item_editor_related, and onBindViewHolder
 * loads each icon with Glide and puts a ForwardingClickListener on it. The count stays zero until
 * the first addItems call with a non-null list.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.EditorListViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class EditorRelatedAdapter extends RecyclerView.Adapter {
  public Context context;
  public List<EditorListViewBean.EditorListAppViewBean.RelatedGameListBean> items;
  public View.OnClickListener clickListener;

  public EditorRelatedAdapter(Context context, View.OnClickListener clickListener){
    this.context = context;
    this.clickListener = clickListener;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Binding is skipped when the list is absent or empty; getItemCount reports zero in both
    // cases, so RecyclerView normally asks for no bind then.
    if (items != null && items.size() > 0){
      EditorListViewBean.EditorListAppViewBean.RelatedGameListBean item = items.get(position);
      EditorRelatedViewHolder viewHolder = (EditorRelatedViewHolder) holder;
      Glide.with(context)
              .load(item.getIcon())
              .placeholder(R.mipmap.app_icon_loading)
              .error(R.mipmap.app_icon_error)
              .into(EditorRelatedViewHolder.getIcon(viewHolder));
      // A new ForwardingClickListener is made on every bind and replaces whatever listener the
      // recycled icon view held before.
      EditorRelatedViewHolder.getIcon(viewHolder).setOnClickListener(new ForwardingClickListener(this));
    }
  }

  /**
   * A null argument leaves the list and the display unchanged; duplicates are appended as they
   * are, and each call redraws every row, not just the new ones.
   */
  public void addItems(List<EditorListViewBean.EditorListAppViewBean.RelatedGameListBean> adds){
    if (adds != null){
      if (items == null){
        items = new ArrayList<>();
      }
      items.addAll(adds);
      // tell the adapter's observers that the data changed
      notifyDataSetChanged();
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_editor_related, parent, false);
    return new EditorRelatedViewHolder(view);
  }

  @Override public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Adds only the icon lookup to the base holder; the static getIcon accessor is what
   * onBindViewHolder uses to reach it.
   */
  public class EditorRelatedViewHolder extends EmptyViewHolder{
    public final RoundImageView icon;
    public EditorRelatedViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.item_icon);
    }

    public static RoundImageView getIcon(EditorRelatedViewHolder holder){
      return holder.icon;
    }
  }
}
