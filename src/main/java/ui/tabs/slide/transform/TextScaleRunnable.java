package ui.tabs.slide.transform;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * 按页面偏移设置TextView的文字大小（单位px）。
 */
public class TextScaleRunnable implements Runnable {

    public final ScaleTransformer owner;
    public final float offset;
    public final TextView title;

    public TextScaleRunnable(ScaleTransformer owner, float offset, TextView title) {
        this.owner = owner;
        this.offset = offset;
        this.title = title;
    }

    @Override
    public void run() {
        if (!(offset >= -1 && offset <= 1)) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.endScale);
        } else {
            float size;
            if (owner.startScale > owner.endScale) {
                size = owner.startScale - Math.abs((owner.startScale - owner.endScale) * offset);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            } else {
                size = owner.startScale + Math.abs((owner.endScale - owner.startScale) * offset);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }
}
