/*
 * Wraps a full-width dialog around a layout that the constructor inflates once. Each show() builds
 * a fresh Dialog with the optional theme and moves that same content view into it. It then sizes
 * the window to the display width and 70% of the real screen height, and pins it to the top or
 * bottom. dismiss and isShowing act on the last dialog built.
 */
package com.jd.lib.address.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public final class AddressDialog {
    private View contentView;
    private Context context;
    /**
     * Only this initializer assigns the field, so show() always uses Gravity.BOTTOM.
     */
    private boolean showAtTop = false;
    private Dialog dialog;
    /**
     * Zero leaves the theme's own window animation in place; show() only overrides it when this is
     * non-zero.
     */
    private int windowAnimations;// 弹出、隐藏动画
    /**
     * Zero makes show() use the platform's default dialog theme.
     */
    private int themeResId;// 对话框主题

    public AddressDialog(Context context, int themeResId, @LayoutRes int layoutId) {
        this.themeResId = themeResId;
        this.context = context;
        contentView = View.inflate(context, layoutId, null);

    }



    public final void show() {
        if (themeResId == 0) {
            dialog = new Dialog(context);
        } else {
            dialog = new Dialog(context, themeResId);// theme
        }

        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // requestFeature must run before setContentView, or the window throws. Removing the title
        // also keeps it from taking height from the content.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // The content view is reused across show() calls and a view can have only one parent, so
        // it is detached from the previous dialog before being added again.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);

        Window currentwindow = dialog.getWindow();
        Display d = currentwindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = currentwindow.getAttributes(); // 获取对话框当前的参数值

        params.width = d.getWidth();// 宽度设置为屏幕宽度
        // Example: a real height of 2400 px gives (int) (2400 * 0.7f) = 1680 px.
        params.height = (int) (getRealScreenHeight() * 0.7f); // 高度设置为屏幕真实高度的70%
        // 根据 showAtTop 显示在顶部或底部
        if (showAtTop) {
            params.gravity = Gravity.TOP;
        } else {
            params.gravity = Gravity.BOTTOM;
        }

        if (windowAnimations != 0) {
            currentwindow.setWindowAnimations(windowAnimations);
        }
        currentwindow.setAttributes(params);

        dialog.show();
    }

    /**
     * 获取屏幕高度
     */
    private int getRealScreenHeight() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics dm = new DisplayMetrics();

        Class<?> c;
        int dmHeight = 0;
        try {
            c = Class.forName("android.view.Display");
            // getRealMetrics is looked up by reflection and fills dm with the full display size,
            // including system areas such as the navigation bar.
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            dmHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dmHeight == 0) {
            dmHeight = dm.heightPixels;// 防止异常导致dmHeight为0
        }

        return dmHeight;
    }

    public final void setWindowAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;

    }

    /**
     * 获取 contentView
     */
    public final View getContentView() {
        return contentView;
    }

    /**
     * Before the first show() there is no dialog, so this does nothing and isShowing returns
     * false.
     */
    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

}
