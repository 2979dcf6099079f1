package ui.tabs.slide.transform;

import androidx.viewpager.widget.ViewPager;

/**
 * 这个接口是作为指示器其他外观的传递移动事件接口，方便系统进行联动与修改<br/>
 * 其继承的方法在{@link ViewPager.PageTransformer}中定义。
 */
public interface ScrollListener extends ViewPager.PageTransformer {

}
