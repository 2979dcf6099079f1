package ui.tabs.slide.transform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.views.SlidingScaleTabLayout;

import java.util.List;

/**
 * 通过位移的缩放来实现Text或者Image缩放的功能的实现，有需要可以自行进行扩展。
 */
public class ScaleTransformer implements ViewPager.PageTransformer {


    public SlidingScaleTabLayout tabLayout;
    public PagerAdapter pagerAdapter;

    public float startScale;
    public float endScale;
    /**
     * 最小的缩放比例<br/>
     * {@code minRatio = min(endScale, startScale) / max(startScale, endScale);}
     */
    public float minRatio;
    /**
     * 缩放的如果是图片，其值为true
     */
    public boolean useImage;
    /**
     * 其他需要同步变换的监听，每次变换时一并调用。
     */
    public List<ScrollListener> listeners = null;

    public ScaleTransformer(SlidingScaleTabLayout slidingTabLayout, PagerAdapter adapter, float startScale, float endScale, boolean useImage) {
        this.tabLayout = slidingTabLayout;
        pagerAdapter = adapter;
        this.startScale = startScale;
        this.endScale = endScale;
        this.minRatio = Math.min(endScale, startScale) / Math.max(startScale, endScale);
        this.useImage = useImage;
    }

    @Override
    public void transformPage(View page, final float position) {

        int i = pagerAdapter.getItemPosition(page);
        final TextView title = tabLayout.getTitleView(i);
        if (title == null) {
            return;
        }
        //如果是缩放的图片，就针对图片进行缩放
        if (useImage) {
            //取得title对应的ImageView
            final ImageView imageView = (ImageView) SlidingScaleTabLayout.findBrotherView(title, R.id.title, 3);
            if (imageView == null) {
                return;
            }
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    //只要最大最小不一样就行
                    if (startScale != endScale) {
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int width;
                        if (!(position >= -1 && position <= 1)) {
                            if (startScale > endScale) {
                                width = (int) (imageView.getMaxWidth() * minRatio);
                            } else {
                                width = imageView.getMaxWidth();
                            }
                            if (width == params.width) {
                                return;
                            }
                        } else {
                            float acc;
                            if (startScale > endScale) {
                                acc = 1 - Math.abs((1 - minRatio) * position);
                            } else {
                                acc = minRatio + Math.abs((1 - minRatio) * position);
                            }
                            width = (int) (imageView.getMaxWidth() * acc);
                        }
                        params.width = width;
                        imageView.setLayoutParams(params);
                    }
                }
            });
        } else {
            //只要最大最小不一样就行
            if (startScale != endScale) {
                title.post(new TextScaleRunnable(ScaleTransformer.this, position, title));
            }
        }

        //将更新方法分发到其他外部的变更中，让其他实例也有机会进行变更。
        if (listeners != null && listeners.size() > 0) {
            for (ScrollListener s : listeners) {
                s.transformPage(page, position);
            }
        }
    }

}
