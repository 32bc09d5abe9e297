/*
 * Resizes an activity's root content view to follow the on-screen keyboard. The constructor finds
 * the view given to setContentView and registers a global layout listener on it. It then stores
 * that view's layout params and the status bar height, which the listener reads on later layout
 * passes. Whenever the visible height differs from the last value stored, the listener sets the
 * view's height from the visible area and requests a new layout.
 */
package com.talrivel.translator.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.common.frame.utils.ScreenUtil;
import com.common.frame.utils.StatusBarUtil;

import java.lang.reflect.Method;

/**
 * 软键盘管理
 */
public final class KeyboardAdjuster {
    /**
     * The first child of android.R.id.content, that is, the view passed to setContentView; its
     * layout params are cast to FrameLayout params further down.
     */
    public final View contentView;
    //内容视图的布局参数
    public final FrameLayout.LayoutParams contentLayoutParams;
    //状态栏的高度
    public final int statusBarHeight;

    //上一次计算出的可见高度
    public int keyboardHeight = 0;

    //首次布局时内容视图的高度
    public int fullHeight = 0;

    //因为 onGlobalLayout 可能会回调多次，故做此标志
    public boolean firstLayout = true;

    public KeyboardAdjuster(Activity activityRoot) {
        //获取android.R.id.content（ContentFrameLayout）
        final FrameLayout content = activityRoot.findViewById(android.R.id.content);

        //获取到setContentView()设置的根视图
        contentView = content.getChildAt(0);


        int navigationBarHeight = 0;
        WindowManager wm = (WindowManager) activityRoot.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            Class aClass = Class.forName("android.view.Display");
            Method mGetRealMetrics = aClass.getMethod("getRealMetrics", DisplayMetrics.class);
            mGetRealMetrics.invoke(display, realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int displayHeight = wm.getDefaultDisplay().getHeight();
            navigationBarHeight = realHeight - displayHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScreenUtil.INSTANCE.getScreenHeight(activityRoot);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                        @Override
                                                                        public final void onGlobalLayout() {
                                                                            if (firstLayout) {
                                                                                fullHeight = contentView.getHeight();
                                                                                firstLayout = false;
                                                                            }
                                                                            Rect rect = new Rect();
                                                                            //获取屏幕的可用高度
                                                                            contentView.getWindowVisibleDisplayFrame(rect);
                                                                            // Adds rect.top and subtracts the status bar height.
                                                                            // For example, top 72, bottom 1500 and a status bar
                                                                            // of 72 give 1500.
                                                                            int visibleHeight = rect.bottom + rect.top - statusBarHeight;

                                                                            //检测可见高度是否有变化
                                                                            if (visibleHeight != keyboardHeight) {
                                                                                //两次值不相等，说明键盘状态有变化
                                                                                int screenHeight = contentView.getRootView().getHeight();
                                                                                // The part of the root view that is not visible. For
                                                                                // example, root 2000 and visible 1200 give 800,
                                                                                // which is more than 2000/4 = 500, so the keyboard
                                                                                // counts as open and the height becomes 2000 - 800 =
                                                                                // 1200. With visible 1700, the difference of 300
                                                                                // counts as closed and the height is set to 1700.
                                                                                int heightDifference = screenHeight - visibleHeight;
                                                                                // A negative difference, where the visible height is
                                                                                // larger than the root view, changes nothing and
                                                                                // leaves keyboardHeight unchanged, so the next pass
                                                                                // compares again.
                                                                                if (heightDifference >= 0) {
                                                                                    //超出1/4则视为有组件展开,否则为收起
                                                                                    if (heightDifference > screenHeight / 4) {
                                                                                        //键盘弹出时高度为除去键盘后的高度
                                                                                        contentLayoutParams.height = screenHeight - heightDifference + 0;
                                                                                    } else {
                                                                                        //键盘收起时高度为可见高度
                                                                                        contentLayoutParams.height = visibleHeight;
                                                                                    }
                                                                                    //请求通知重绘
                                                                                    contentView.requestLayout();
                                                                                    //更新keyboardHeight
                                                                                    keyboardHeight = visibleHeight;
                                                                                }
                                                                            }
                                                                        }
                                                                    }

        );
        // These fields are assigned after the listener is registered; the listener reads them only
        // in global layout callbacks, which run in later layout passes after the constructor has
        // finished.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        statusBarHeight = StatusBarUtil.INSTANCE.getStatusBarHeight(activityRoot);
    }
}
