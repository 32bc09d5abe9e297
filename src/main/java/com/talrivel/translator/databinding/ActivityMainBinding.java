package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the voice and text translation screen (ui.MainActivity), passed in by the subclass from
 * its bindings array.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearButton;
    /** Hosts the real-time talk fragment; shown only in mode 1. */
    @NonNull
    public final FrameLayout realTimeLayout;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final RelativeLayout inputButtonLeft;
    @NonNull
    public final RelativeLayout inputButtonRight;
    @NonNull
    public final TextView inputClickShowLeft;
    @NonNull
    public final TextView inputClickShowRight;
    @NonNull
    public final TextView inputTargetLeft;
    @NonNull
    public final TextView inputTargetRight;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView funList;
    @NonNull
    public final TextView emptyTitle;
    @NonNull
    public final TextView emptyContent;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView tabTwoButton;
    @NonNull
    public final RecyclerView recyclerView;
    /** Holds the list, the empty hint and the input buttons; shown in every mode but 1. */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView historyButton;
    @NonNull
    public final ConstraintLayout speechLayout;
    @NonNull
    public final TextView speechClickShowLeft;
    @NonNull
    public final TextView speechClickShowRight;
    @NonNull
    public final TextView speechTargetLeft;
    @NonNull
    public final TextView speechTargetRight;
    @NonNull
    public final TextView speechToTextClickShow;
    @NonNull
    public final TextView speechToTextTarget;
    @NonNull
    public final RelativeLayout speechToTextButton;
    @NonNull
    public final TextView languageLeft;
    @NonNull
    public final TextView languageRight;
    /** The left speech button: speaks the left language. */
    @NonNull
    public final LinearLayout realTimeRetryButton;
    /** The right speech button: speaks the right language; hidden in mode 0. */
    @NonNull
    public final LinearLayout realTimeTalkButton;

    public ActivityMainBinding(Object _bindingComponent, View _root, ImageView clearButton,
            FrameLayout realTimeLayout, LinearLayout inputLayout, RelativeLayout inputButtonLeft,
            RelativeLayout inputButtonRight, TextView inputClickShowLeft, TextView inputClickShowRight,
            TextView inputTargetLeft, TextView inputTargetRight, RelativeLayout rootLayout,
            RecyclerView funList, TextView emptyTitle, TextView emptyContent, LinearLayout emptyLayout,
            ImageView tabTwoButton, RecyclerView recyclerView, RelativeLayout contentLayout,
            ImageView historyButton, ConstraintLayout speechLayout, TextView speechClickShowLeft,
            TextView speechClickShowRight, TextView speechTargetLeft, TextView speechTargetRight,
            TextView speechToTextClickShow, TextView speechToTextTarget, RelativeLayout speechToTextButton,
            TextView languageLeft, TextView languageRight, LinearLayout realTimeRetryButton,
            LinearLayout realTimeTalkButton) {
        super(_bindingComponent, _root, 0);
        this.clearButton = clearButton;
        this.realTimeLayout = realTimeLayout;
        this.inputLayout = inputLayout;
        this.inputButtonLeft = inputButtonLeft;
        this.inputButtonRight = inputButtonRight;
        this.inputClickShowLeft = inputClickShowLeft;
        this.inputClickShowRight = inputClickShowRight;
        this.inputTargetLeft = inputTargetLeft;
        this.inputTargetRight = inputTargetRight;
        this.rootLayout = rootLayout;
        this.funList = funList;
        this.emptyTitle = emptyTitle;
        this.emptyContent = emptyContent;
        this.emptyLayout = emptyLayout;
        this.tabTwoButton = tabTwoButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.historyButton = historyButton;
        this.speechLayout = speechLayout;
        this.speechClickShowLeft = speechClickShowLeft;
        this.speechClickShowRight = speechClickShowRight;
        this.speechTargetLeft = speechTargetLeft;
        this.speechTargetRight = speechTargetRight;
        this.speechToTextClickShow = speechToTextClickShow;
        this.speechToTextTarget = speechToTextTarget;
        this.speechToTextButton = speechToTextButton;
        this.languageLeft = languageLeft;
        this.languageRight = languageRight;
        this.realTimeRetryButton = realTimeRetryButton;
        this.realTimeTalkButton = realTimeTalkButton;
    }
}
