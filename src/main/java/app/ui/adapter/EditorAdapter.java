/*
 * Shows editor-picked apps as rows with an icon, a name and a description, and opens an app
 * through PopularEditorClickListener on tap. The first time a position is bound it is reported in
 * two places: to the optional ImpressionListener under page_popular and pos_editor, and, when the
 * app carries an impression URL, to ImpressionReporter. apps is set from outside, and the list
 * stays empty while it is null.
 */
package app.ui.adapter;

import base.util.Analytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.listener.Marker;
import app.promo.sync.ImpressionReporter;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.PopularEditorViewBean;

import java.util.ArrayList;
import java.util.List;

public class EditorAdapter extends RecyclerView.Adapter implements Marker {
    public Context context;
    public List<PopularEditorViewBean.PopularEditorAppViewBean> apps;
    public ImpressionListener impressionListener;
    /**
     * Positions already reported. It is never cleared here, so a new apps list is checked against
     * the old record by position.
     */
    public List<Integer> shownPositions = new ArrayList<>();
    /**
     * Every distinct holder this adapter has bound, each kept at most once.
     */
    public List<RecyclerView.ViewHolder> boundHolders = new ArrayList<>();

    public EditorAdapter(Context context, ImpressionListener impressionListener) {
        this.context = context;
        this.impressionListener = impressionListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_editor, viewGroup, false);
        RecyclerView.ViewHolder holder = new EditorHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // onCreateViewHolder only returns EditorHolder, so the cast and the instanceof test always
        // succeed.
        EditorBaseHolder baseHolder = (EditorBaseHolder)holder;

        if (baseHolder instanceof EditorHolder) {
            PopularEditorViewBean.PopularEditorAppViewBean app = apps.get(i);
            EditorHolder editorHolder = (EditorHolder)baseHolder;
            Glide.with(context).load(app.getLogo()).placeholder(R.mipmap.app_icon_round_loading).error(R.mipmap.app_icon_round_error).transition(DrawableTransitionOptions.withCrossFade()).into(editorHolder.icon);
            editorHolder.title.setText(app.getName());
            editorHolder.description.setText(app.getDescribe());

            // Created on each bind so the listener carries the app and position of the row
            // currently shown in this recycled holder.
            editorHolder.itemView.setOnClickListener(new PopularEditorClickListener(this, app, i));

            // A holder rebound for another position is the same object, so contains finds it and
            // it is not added again.
            if (!boundHolders.contains(baseHolder)) {
                boundHolders.add(baseHolder);
            }
            // Both reports sit inside this guard, so each position is counted once per adapter
            // lifetime however often it scrolls back into view. The URL is reported even when no
            // ImpressionListener is set.
            if (!shownPositions.contains(i)) {
                shownPositions.add(i);
                if (impressionListener != null) {
                    ImpressionViewBean viewBean = new ImpressionViewBean("page_popular", "pos_editor", "position_" + i);
                    impressionListener.onImpression(editorHolder.itemView, viewBean);
                }

                String impressionUrl = app.getImpressionUrl();
                if (!Analytics.isEmpty(impressionUrl)) {
                    ImpressionReporter.getInstance().report(impressionUrl);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    public class EditorBaseHolder extends RecyclerView.ViewHolder {
        public EditorBaseHolder(View itemView) {
            super(itemView);
        }
    }

    public class EditorHolder extends EditorBaseHolder {
        public ImageView icon;
        public TextView title;
        public TextView description;
        public EditorHolder(View itemView) {
            super(itemView);
            icon =  (ImageView)itemView.findViewById(R.id.image_logo);
            title = (TextView)itemView.findViewById(R.id.text_title);
            description = (TextView)itemView.findViewById(R.id.text_description);
        }
    }

}
