/*
 * Shows gifts related to a search result, each row with an icon looked up by the gift's code, plus
 * its title and description. Binding a row attaches a RelatedGiftClickListener for that gift and
 * position. The first time a position is bound, the adapter sends a nox_impression event with
 * page, pos, element and gift name.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.App;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import base.util.Analytics;


import app.resource.ResourceRegistry;

public class RelatedGiftAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Kept as passed in, not copied, so changes made through the caller's list show up on the next
     * bind.
     */
    public List<App.PeriPheralVo> gifts;
    /**
     * Positions already reported, boxed as Integer so contains matches by value. Entries are never
     * removed, so a gift later placed at an already reported position gets no impression.
     */
    public ArrayList shownPositions;

    public RelatedGiftAdapter(Context context, List<App.PeriPheralVo> gifts) {
        this.context = context;
        this.gifts = gifts;
        this.shownPositions = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelatedGiftViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_related_gift, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RelatedGiftViewHolder)) {
            return;
        }

        List<App.PeriPheralVo> gifts = this.gifts;
        if (gifts == null) {
            return;
        }

        App.PeriPheralVo gift = gifts.get(position);
        RelatedGiftViewHolder h = (RelatedGiftViewHolder)holder;
        // ResourceRegistry turns the gift's code into a drawable id for the icon.
        h.imageIcon.setImageResource(ResourceRegistry.getInstance().getIconId(gift.getCode()));
        h.textTitle.setText(gift.getTitle());
        h.textIntro.setText(gift.getDescription());
        h.itemView.setOnClickListener(new RelatedGiftClickListener(this, gift, position));

        // Report each position's impression only once
        if (!this.shownPositions.contains(position)) {
            this.shownPositions.add(position);
            reportImpression(position, gift.getTitle());
        }
    }

    private void reportImpression(int position, String giftName) {
        try {
            // Position 0 gives the element "position_0", the same value RelatedGiftClickListener
            // sends on a click, so impressions and clicks pair up.
            String pos = "position_" + position;

            JSONObject property = new JSONObject();
            property.put("page", "page_search_result");
            property.put("pos" , "pos_related_gift");
            property.put("ele", pos);
            property.put("giftName", giftName);

            Analytics.trackEvent("nox_impression", property);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

        public class RelatedGiftBaseViewHolder extends RecyclerView.ViewHolder {
        public RelatedGiftBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class RelatedGiftViewHolder extends RelatedGiftAdapter.RelatedGiftBaseViewHolder {
        public final RoundImageView imageIcon;
        public final TextView textIntro;
        public final TextView textTitle;

        public RelatedGiftViewHolder(View itemView) {
            super(itemView);

            this.imageIcon = (RoundImageView) itemView.findViewById(R.id.item_icon);
            this.textTitle = (TextView) itemView.findViewById(R.id.item_name);
            this.textIntro = (TextView) itemView.findViewById(R.id.item_describe);
        }
    }

}
