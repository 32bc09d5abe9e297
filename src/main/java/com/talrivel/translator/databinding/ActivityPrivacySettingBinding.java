/*
 * Abstract binding that keeps one RecyclerView, set once by the constructor and exposed as a final
 * field; it registers no observable fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityPrivacySettingBinding(Object component, View viewRoot, RecyclerView recyclerView) {
        super(component, viewRoot, 0);
        this.recyclerView = recyclerView;
    }
}
