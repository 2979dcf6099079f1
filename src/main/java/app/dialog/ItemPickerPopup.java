/*
 * Shows a picker popup with a vertical RecyclerView of channels built by GameChannelAdapter, with
 * the popup itself registered as the adapter's click listener. The caller's ItemPickListener is
 * kept in pickListener to receive a parent id and item id pair. The popup wraps its content, takes
 * focus, and accepts outside touches.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.GameChannelAdapter;

import com.telvovex.appcenter.R;

public class ItemPickerPopup extends PopupWindow implements GameChannelAdapter.ChannelClickListener {

    public GameChannelAdapter adapter;

    public ItemPickListener pickListener;

    public interface ItemPickListener {
        /**
         * Reports a pick as two ids, the parent first and then the item inside it.
         */
        void onItemPicked(long parentId, long itemId);
    }

    public ItemPickerPopup(Context activity, ItemPickListener listener) {

        super(activity);

        this.pickListener = listener;

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_editor_picker, null);

        // 设置PopupWindow的View
        this.setContentView(view);

        // 设置弹出PopupWindow的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出PopupWindow的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow可获得焦点
        this.setFocusable(true);

        // 设置PopupWindow外部可触摸
        this.setOutsideTouchable(true);

        // The transparent ColorDrawable set next replaces this one. With focusable and
        // outside-touchable set, a non-null background is what lets outside touches close the
        // popup.
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView listView = view.findViewById(R.id.list_view);

        // The adapter gets this popup as its ChannelClickListener, so row clicks come back to this
        // class.
        adapter = new GameChannelAdapter(activity, this);
        listView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);
    }
}
