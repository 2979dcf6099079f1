/*
 * Lets the user pull the parent's content down to dismiss it. A mostly vertical drag past the
 * touch slop is taken from the children. The parent's content then follows the finger downward,
 * and on release it either animates off and calls the listener or springs back. contentView and
 * height are captured in onLayout, so touches need a prior layout. Scroller animations advance in
 * computeScroll, driven by postInvalidate.
 */
package com.telvovex.appcenter.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import base.util.Analytics;

/**
 * 下拉关闭图片详情页
 */
public class ScrollFinishLayout extends RelativeLayout {
	
	public ViewGroup contentView;
	public int height;
	
	public Scroller scroller;
	public int touchSlop;
	
	public int downX;
	public int downY;
	public int lastY;

	public OnFinishListener listener;
	public boolean dragging;
	/**
	 * Marks that the running scroller animation should end by finishing rather than resting.
	 */
	public boolean pendingFinish;
	
	public ScrollFinishLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollFinishLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		scroller = new Scroller(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) ev.getRawX();
			downY = lastY = (int) ev.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:
			int currentY = (int) ev.getRawY();
			int currentX = (int) ev.getRawX();
			//当结束的坐标大于开始的坐标且滑动的x轴距离小于y轴触点顿为拖拽事件
			if (Math.abs(currentY - downY) > touchSlop && Math.abs(currentX - downX) < touchSlop) {
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			int currentY = (int) event.getRawY();
			int currentX = (int) event.getRawX();
			// Moving the finger down gives a negative y, so scrollBy moves content down and
			// getScrollY goes negative.
			int y = lastY - currentY;
			lastY = currentY;
			//当结束的坐标大于开始的坐标且滑动的x轴距离小于y轴触点顿为拖拽事件
			if (Math.abs(currentY - downY) > touchSlop && Math.abs(currentX - downX) < touchSlop) {
				dragging = true;
			}
			if (currentY - downY >= 0 && dragging) {
				contentView.scrollBy(0, y);
			}
			break;

		case MotionEvent.ACTION_UP:
			dragging = false;
			int scrollY = contentView.getScrollY();
			// With height 900, the pull must reach a scrollY of -300 or less to finish.
			if (scrollY <= -height/3) {
				pendingFinish = true;
				//要滑动的距离
				int distance = contentView.getScrollY() + height;
				// If the pull already spans a screen height, finish at once without animating.
				if (Math.abs(contentView.getScrollY()) < Analytics.getScreenHeight()) {
					scroller.startScroll(0, contentView.getScrollY(), 0, -distance + 1, Math.abs(distance));
					postInvalidate();
				}else {
					if (listener != null) {
						listener.onFinish();
					}
				}
			}else {
				scrollBack();
				pendingFinish = false;
			}
			break;
		}
		// Consuming every event, DOWN included, keeps MOVE and UP coming here.
		return true;
		
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
			// Without a listener, a finished pull springs back instead of staying off screen.
			if (scroller.isFinished() && pendingFinish) {
				if (listener != null) {
					listener.onFinish();
				}else {
					scrollBack();
					pendingFinish = false;
				}
			}
		}
	}
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			contentView = (ViewGroup) getParent();
			height = getHeight();
		}
	}
	

	public final void scrollBack() {
		// Duration in milliseconds equals the pixel distance back to 0.
		scroller.startScroll(0, contentView.getScrollY(), 0, -contentView.getScrollY(), Math.abs(contentView.getScrollY()));
		postInvalidate();
	}
	
	
	public void setOnFinishListener(OnFinishListener listener) {
		this.listener = listener;
	}
	
	public interface OnFinishListener {
		void onFinish();
	}

	
}
