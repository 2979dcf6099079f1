package com.telvovex.appcenter.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvovex.appcenter.R;

import ui.tabs.slide.TabClickListener;
import ui.tabs.slide.transform.ScaleTransformer;

/**
 * Tab strip bound to a ViewPager: one title per page, the selected title larger and coloured, an
 * indicator under it that follows the scroll.
 */
public class SlidingScaleTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    public LinearLayout tabsContainer;
    public ViewPager viewPager;
    public OnTabSelectListener tabSelectListener;
    // true switches the page without the scroll animation when a tab is clicked
    public boolean snapOnTabClick;

    public int currentTab;
    public float currentOffset;

    public float textSelectSize;
    public float textUnselectSize;
    public int textSelectColor;
    public int textUnselectColor;
    public int tabPadding;

    public Paint indicatorPaint;
    public float indicatorHeight;
    public float indicatorWidth;

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlidingScaleTabLayout);
        textSelectSize = array.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textUnselectSize = array.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textSelectColor = array.getColor(2, getResources().getColor(R.color.tab_text_select));
        textUnselectColor = array.getColor(3, getResources().getColor(R.color.tab_text_unselect));
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(array.getColor(4, textSelectColor));
        indicatorHeight = array.getDimension(5, 3 * density);
        indicatorWidth = array.getDimension(6, 16 * density);
        snapOnTabClick = array.getBoolean(7, false);
        array.recycle();
        tabPadding = (int) (12 * density);
    }

    /**
     * Builds one tab per page from the adapter's page titles; the pager's page changes select the
     * tabs and its page transformer scales the titles.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.setPageTransformer(false, new ScaleTransformer(this, adapter, textSelectSize, textUnselectSize, false));

        tabsContainer.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(tabPadding, 0, tabPadding, 0);
            title.setText(adapter.getPageTitle(i));
            title.setOnClickListener(new TabClickListener(this));
            tabsContainer.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentTab = viewPager.getCurrentItem();
        updateTabSelection(currentTab);
    }

    /**
     * The title of the tab at index, or null when there is no such tab.
     */
    public TextView getTitleView(int index) {
        if (index < 0 || index >= tabsContainer.getChildCount()) {
            return null;
        }
        return (TextView) tabsContainer.getChildAt(index);
    }

    public final void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) tabsContainer.getChildAt(i);
            title.setTextColor(i == position ? textSelectColor : textUnselectColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == position ? textSelectSize : textUnselectSize);
        }
    }

    /**
     * Scrolls the strip so the current tab, moved on by the page offset, stays in view.
     */
    public final void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        int x = tab.getLeft() + (int) (currentOffset * tab.getWidth());
        smoothScrollTo(Math.max(0, x - (getWidth() - tab.getWidth()) / 2), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        // the indicator's centre moves from the current tab's centre towards the next one
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            center += currentOffset * (next.getLeft() + next.getWidth() / 2f - center);
        }
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - indicatorWidth / 2, bottom - indicatorHeight, center + indicatorWidth / 2, bottom, indicatorPaint);
    }

    /**
     * Looks for the view with the given id in view and then in its parents, up to level views.
     */
    public static View findBrotherView(View view, int id, int level) {
        View current = view;
        for (int i = 0; i < level && current != null; i++) {
            View target = current.findViewById(id);
            if (target != null && target != view) {
                return target;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return null;
    }

    public interface OnTabSelectListener {
    }
}
