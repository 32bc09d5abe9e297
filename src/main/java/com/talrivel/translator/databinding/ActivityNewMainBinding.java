/*
 * Abstract binding that holds a RecyclerView and a ViewPager2, both final and supplied by a
 * subclass that has already located them in the view tree.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityNewMainBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityNewMainBinding(Object component, View viewRoot, RecyclerView recyclerView, ViewPager2 viewPager) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so no data change can
        // trigger a rebind.
        super(component, viewRoot, 0);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
