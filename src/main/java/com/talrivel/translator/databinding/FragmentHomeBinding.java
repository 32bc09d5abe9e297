/*
 * Base binding for the home fragment: it exposes a list and two text views and holds the view
 * model that the layout reads. The 2 passed to the parent reserves two observable slots, which the
 * implementation uses for the view model's openText and vipDate fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.ui.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @Bindable
    public HomeViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView vipDateText;
    @NonNull
    public final TextView openTextView;

    public FragmentHomeBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , TextView vipDateText
        , TextView openTextView
    ) {
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.vipDateText = vipDateText;
        this.openTextView = openTextView;
    }
}
