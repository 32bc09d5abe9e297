/*
 * Abstract binding base exposing one non-null RecyclerView, historyList, set once by the
 * constructor; it registers zero observed local fields with ViewDataBinding.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 文档历史记录页面。
 */
public abstract class ActivityDocHistoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView historyList;

    public ActivityDocHistoryBinding(Object _bindingComponent, View _root, RecyclerView historyList) {
        super(_bindingComponent, _root, 0);
        this.historyList = historyList;
    }
}
