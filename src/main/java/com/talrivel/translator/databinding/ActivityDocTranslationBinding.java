package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 文档翻译页面。
 */
public abstract class ActivityDocTranslationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutDocInfo;

    @NonNull
    public final ConstraintLayout layoutSelect;

    @NonNull
    public final Group groupHistory;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llFromLanguage;

    @NonNull
    public final LinearLayout llToLanguage;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFromLanguage;

    @NonNull
    public final TextView tvInputUrl;

    @NonNull
    public final TextView tvMoreHistory;

    @NonNull
    public final TextView tvToLanguage;

    @NonNull
    public final TextView tvTranslate;

    @NonNull
    public final TextView tvUploadLocal;

    public ActivityDocTranslationBinding(Object _bindingComponent, View _root,
            ConstraintLayout layoutDocInfo, ConstraintLayout layoutSelect, Group groupHistory,
            ImageView ivDelete, LinearLayout llFromLanguage, LinearLayout llToLanguage,
            RecyclerView rvHistory, TextView tvCancel, TextView tvFileName, TextView tvFromLanguage,
            TextView tvInputUrl, TextView tvMoreHistory, TextView tvToLanguage, TextView tvTranslate,
            TextView tvUploadLocal) {
        super(_bindingComponent, _root, 0);
        this.layoutDocInfo = layoutDocInfo;
        this.layoutSelect = layoutSelect;
        this.groupHistory = groupHistory;
        this.ivDelete = ivDelete;
        this.llFromLanguage = llFromLanguage;
        this.llToLanguage = llToLanguage;
        this.rvHistory = rvHistory;
        this.tvCancel = tvCancel;
        this.tvFileName = tvFileName;
        this.tvFromLanguage = tvFromLanguage;
        this.tvInputUrl = tvInputUrl;
        this.tvMoreHistory = tvMoreHistory;
        this.tvToLanguage = tvToLanguage;
        this.tvTranslate = tvTranslate;
        this.tvUploadLocal = tvUploadLocal;
    }
}
