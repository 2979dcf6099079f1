/*
 * Shows a points history grouped by creation date. Each outer row is one date section, titled with
 * the date, whose entries are listed by a nested PointsItemAdapter; a loading footer follows, or a
 * single empty row takes its place when there are no sections. addPointsDetails appends to the
 * flat pointsDetails list, rebuilds groupedPoints from all of it and refreshes the list.
 * getItemCount records in emptyState whether the list is empty, and getItemViewType then reads it.
 * setDisplayMode decides whether the footer spins or is hidden.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.InvalidGiftFragment;
import app.listener.ImpressionListener;


import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.PointsDetailActivity;
import com.telvovex.appcenter.ui.entities.PointsDetailListViewBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PointsDetailAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Set only as a side effect of getItemCount. getItemViewType reads it at position 0, so it
     * reflects the last count taken.
     */
    public boolean emptyState = false;
    public int displayMode = 3;
    /**
     * One list per distinct date, in the order of that date's first appearance; each inner list
     * holds at least one item.
     */
    public ArrayList<ArrayList<PointsDetailListViewBean.PointsDetailItemViewBean>> groupedPoints;
    /**
     * Every item added so far, including ones with a null date that never reach a section.
     */
    public List<PointsDetailListViewBean.PointsDetailItemViewBean> pointsDetails;
    public RotateAnimation loadingAnimation;
    public ImpressionListener impressionCallback;
    public List<Integer> selectedPositions = new ArrayList();


    @Override
    public int getItemCount() {
        // No sections gives one row, the empty view, and no footer.
        if (this.groupedPoints.size() == 0) {
            this.emptyState = true;
            return 1;
        }
        this.emptyState = false;
        // Sections plus one footer: 3 sections give 4 rows, with positions 0 to 2 as sections and
        // 3 as the footer.
        return this.groupedPoints.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof PointsSectionViewHolder) {
            PointsSectionViewHolder holder = (PointsSectionViewHolder) baseViewHolder;
            try {
                ArrayList<PointsDetailListViewBean.PointsDetailItemViewBean> items = this.groupedPoints.get(position);
                // Every group is created with one item, so get(0) has a date to show. Any
                // exception here is printed, and the row keeps what it showed before.
                holder.sectionTitle.setText(items.get(0).getCreateDate());

                holder.sectionAdapter.setItems(items);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (baseViewHolder instanceof LoadingViewHolder) {
            PointsDetailAdapter.LoadingViewHolder holder2 = (PointsDetailAdapter.LoadingViewHolder) baseViewHolder;
            holder2.imageLoading.clearAnimation();
            // Mode 2 hides the whole footer row rather than showing a title.
            if (this.displayMode == 2) {
                holder2.itemView.setVisibility(View.GONE);
                holder2.imageLoading.setVisibility(View.GONE);
                holder2.textStatus.setVisibility(View.GONE);
                holder2.viewLoadingFirst.setVisibility(View.GONE);
                holder2.viewLoadingSecond.setVisibility(View.GONE);
                return;
            }

            holder2.itemView.setVisibility(View.VISIBLE);
            holder2.imageLoading.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of the text and dividers, so the spinner
            // stays in place.
            holder2.textStatus.setVisibility(View.INVISIBLE);
            holder2.viewLoadingFirst.setVisibility(View.INVISIBLE);
            holder2.viewLoadingSecond.setVisibility(View.INVISIBLE);
            if (this.loadingAnimation == null) {
                // Turns about the icon's own centre once per 1500 ms, linearly and forever. It is
                // built once and shared by later binds.
                this.loadingAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                this.loadingAnimation.setDuration(1500);
                this.loadingAnimation.setInterpolator(new LinearInterpolator());
                this.loadingAnimation.setRepeatCount(-1);
            }
            holder2.imageLoading.startAnimation(this.loadingAnimation);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first because, with no sections, position 0 is also the last row
        // and would otherwise get the footer code.
        if (position == 0 && this.emptyState) {
            return PointsDetailActivity.ViewType.EMTY.code;
        }
        return position == getItemCount() - 1 ? PointsDetailActivity.ViewType.FOOT_VIEW.code : PointsDetailActivity.ViewType.NORMAL.code;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are resolved by their ordinal
        switch (InvalidGiftFragment.InvalidGiftViewType.values()[viewType].ordinal()) {
            // viewType indexes the enum's values(), and the ordinal of values()[i] is i, so the
            // switch is on viewType itself: 0 inflates a section, 1 the loading footer and 2 the
            // empty layout held by FooterViewHolder.
            case 0:
                return new PointsSectionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_points_detail_section, parent, false));
            case 1:
                return new LoadingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_list_foot, parent, false));
            case 2:
                return new FooterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_list_item_empty, parent, false));
            default:
                return null;
        }
    }

    public void addPointsDetails(List<PointsDetailListViewBean.PointsDetailItemViewBean> data) {
        // null is ignored, and no refresh happens.
        if (data == null) {
            return;
        }
        this.pointsDetails.addAll(data);
        // Groups are rebuilt from every item on each call, so earlier and new items with the same
        // date share one section.
        this.groupedPoints.clear();
        // Group all items by their creation date
        Iterator it = this.pointsDetails.iterator();
        while (it.hasNext()) {
            PointsDetailListViewBean.PointsDetailItemViewBean pointsDetail = (PointsDetailListViewBean.PointsDetailItemViewBean) it.next();
            String createDate = pointsDetail.getCreateDate();
            // Items without a date stay in pointsDetails but go into no section.
            if (createDate != null) {
                boolean isExist = false;
                int index = 0;
                Iterator it2 = this.groupedPoints.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    ArrayList<PointsDetailListViewBean.PointsDetailItemViewBean> pointsDetails2 = (ArrayList) it2.next();
                    // A linear search finds the section whose first item has this date. Dates A,
                    // B, A give sections [A, A] and [B], and items keep their input order.
                    if (pointsDetails2.size() > 0 && pointsDetails2.get(0).getCreateDate().equals(createDate)) {
                        isExist = true;
                        index = this.groupedPoints.indexOf(pointsDetails2);
                        break;
                    }
                }
                if (isExist) {
                    ((ArrayList) this.groupedPoints.get(index)).add(pointsDetail);
                } else {
                    // A date not seen yet opens a new section at the end.
                    ArrayList<PointsDetailListViewBean.PointsDetailItemViewBean> pointsDivider = new ArrayList<>();
                    pointsDivider.add(pointsDetail);
                    this.groupedPoints.add(pointsDivider);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        notifyDataSetChanged();
    }

    public PointsDetailAdapter(Context context, ImpressionListener impressionCallback) {
        this.context = context;
        this.impressionCallback = impressionCallback;
        this.pointsDetails = new ArrayList();
        this.groupedPoints = new ArrayList<>();
    }


    public class PointsSectionViewHolder extends PointsDetailAdapter.BaseViewHolder {

        public final LinearLayoutManager sectionLayoutManager;
        public final RecyclerView sectionList;
        public final TextView sectionTitle;
        public final PointsItemAdapter sectionAdapter;

        public PointsSectionViewHolder(View itemView) {
            super(itemView);
            sectionTitle = (TextView) itemView.findViewById(R.id.points_section_title);
            sectionList = (RecyclerView) itemView.findViewById(R.id.points_section_list);
            // Each section holder gets its own layout manager and nested adapter, built with the
            // outer adapter's context and impression callback. Nested scrolling is off so the
            // inner list does not scroll on its own inside the outer one.
            sectionLayoutManager = new LinearLayoutManager(context);
            sectionList.setLayoutManager(sectionLayoutManager);
            sectionAdapter = new PointsItemAdapter(context, impressionCallback);
            sectionList.setNestedScrollingEnabled(false);
            sectionList.setAdapter(sectionAdapter);

        }

    }
        public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

        public class FooterViewHolder extends PointsDetailAdapter.BaseViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

        public class LoadingViewHolder extends PointsDetailAdapter.BaseViewHolder {
        public final ImageView imageLoading;
        public final TextView textStatus;
        public final View viewLoadingFirst;
        public final View viewLoadingSecond;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            this.imageLoading = (ImageView) itemView.findViewById(R.id.item_foot_icon);
            this.textStatus = (TextView) itemView.findViewById(R.id.item_foot_text);
            this.viewLoadingFirst = itemView.findViewById(R.id.item_foot_left);
            this.viewLoadingSecond = itemView.findViewById(R.id.item_foot_right);
        }
    }

}
