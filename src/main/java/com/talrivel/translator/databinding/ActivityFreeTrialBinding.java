package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 免费试用付款页。Field names are those FreeTrialActivity uses: a back button, b trial list,
 * c/e/f pay titles, d pay detail, g pay description, h pay button, i user agreement, j evaluation
 * list, k privacy agreement.
 */
public abstract class ActivityFreeTrialBinding extends ViewDataBinding {

    @NonNull
    public final ImageView a;

    @NonNull
    public final RecyclerView b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final RecyclerView j;

    @NonNull
    public final TextView k;

    public ActivityFreeTrialBinding(Object _bindingComponent, View _root, ImageView a,
            RecyclerView b, TextView c, TextView d, TextView e, TextView f, TextView g, TextView h,
            TextView i, RecyclerView j, TextView k) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
