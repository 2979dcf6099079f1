/*
 * Base dialog fragment that inflates the layout a subclass names through getLayoutId() and applies
 * a no-title style. At start it places the window near the top with wrap-content size and a
 * transparent background, and turns off cancelling by back press or outside touch. showDialog and
 * dismissDialog wrap show and dismissAllowingStateLoss with a shown flag, so repeated show calls
 * on one instance are ignored until dismissDialog resets it. Exceptions from either call are
 * printed rather than thrown.
 */
package app.update.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import com.telvovex.appcenter.R;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {


  /**
   * Set only after show succeeds and cleared only by dismissDialog.
   */
  public boolean shown;

  /**
   * 显示弹框
   */
  public void showDialog(FragmentManager fm, String tag) {
    try {
      if (shown) return;
      show(fm, tag);
      shown = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * 关闭弹框
   */
  public void dismissDialog() {
    try {
      dismissAllowingStateLoss();
      shown = false;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public abstract int getLayoutId();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 设置弹框样式
    setStyle(STYLE_NO_TITLE, R.style.UpdateDialogStyle);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A zero id means no layout was given; rejecting it here reports the problem with a message
    // before inflation is attempted.
    if (getLayoutId() == 0)
      throw new NullPointerException("请在getLayoutId()方法中传入布局Id");
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // verticalMargin is a fraction of the screen height, so 0.3f pushes the top-gravity window
        // down by about 30% of it.
        params.verticalMargin = 0.3f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
      }
    }
  }
}
