/*
 * ViewPager adapter that pages endlessly through image URLs. It reports Integer.MAX_VALUE pages
 * and maps each page to the URL at position modulo the list size. It inflates a fresh image view
 * for each page and removes it on destroy. Tapping an image toggles the host's bars, so the
 * context must be an HDImageActivity.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.telvovex.appcenter.R;
import com.bumptech.glide.Glide;
import com.telvovex.appcenter.ui.activities.HDImageActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls;

    public ImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.imageUrls = urls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages; otherwise the count is effectively unbounded, so paging
        // never reaches an end.
        return imageUrls == null ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are the inflated item views themselves, since instantiateItem returns itemView.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_hd_image, null);
        ImageView imageView = itemView.findViewById(R.id.iv_hd_image);
        Glide.with(context)
                .load(imageUrls.get(position % imageUrls.size()))
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ((HDImageActivity) context).toggleBars();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
