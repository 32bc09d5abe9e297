/*
 * Exposes the real-time translation screen's views as seventeen final fields, set once from
 * constructor arguments. They are two ConstraintLayouts, an EditText, eight ImageViews, two
 * LinearLayouts, a RecyclerView, a TextView, a plain View and a WaveLineView from the jaygoo
 * wave-line widget. Nothing here reads or changes view state, and the 0 passed to super means no
 * observable fields are tracked.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jaygoo.widget.wlv.WaveLineView;

/**
 * Exposes the real-time screen's views. Passing 0 to super means no observable fields are tracked.
 */
public abstract class FragmentRealTimeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout llNormal;
    @NonNull
    public final ConstraintLayout llTranslate;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivBottomUp;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final ImageView ivTopUp;
    /**
     * llRight is typed ImageView despite its prefix, so code using it gets image methods and no
     * access to child views.
     */
    @NonNull
    public final ImageView llRight;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final LinearLayout llText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvBotDesc;
    /**
     * llWave is typed as a plain View, so only View methods such as visibility are reachable
     * through it. The wave widget is the separate waveLine field.
     */
    @NonNull
    public final View llWave;
    @NonNull
    public final WaveLineView waveLine;

    public FragmentRealTimeBinding(Object _bindingComponent, View _root
        , ConstraintLayout llNormal
        , ConstraintLayout llTranslate
        , EditText etInput
        , ImageView ivBottomUp
        , ImageView ivCamera
        , ImageView ivCancel
        , ImageView ivClear
        , ImageView ivRecord
        , ImageView ivSend
        , ImageView ivTopUp
        , ImageView llRight
        , LinearLayout llInput
        , LinearLayout llText
        , RecyclerView recyclerView
        , TextView tvBotDesc
        , View llWave
        , WaveLineView waveLine
    ) {
        super(_bindingComponent, _root, 0);
        // Arguments map to fields in order. The eight ImageView parameters could be swapped among
        // themselves without a compile error.
        this.llNormal = llNormal;
        this.llTranslate = llTranslate;
        this.etInput = etInput;
        this.ivBottomUp = ivBottomUp;
        this.ivCamera = ivCamera;
        this.ivCancel = ivCancel;
        this.ivClear = ivClear;
        this.ivRecord = ivRecord;
        this.ivSend = ivSend;
        this.ivTopUp = ivTopUp;
        this.llRight = llRight;
        this.llInput = llInput;
        this.llText = llText;
        this.recyclerView = recyclerView;
        this.tvBotDesc = tvBotDesc;
        this.llWave = llWave;
        this.waveLine = waveLine;
    }
}
