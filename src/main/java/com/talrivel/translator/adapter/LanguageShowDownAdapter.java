/*
 * Lists target languages by their native names. Tapping a row closes the owning activity's
 * language popup, records the chosen name, shows a loading dialog, and asks the activity's view
 * model for a new translation. The adapter is the click handler for every row and finds the tapped
 * entry through recyclerView, which is held only while the adapter is attached. Taps do nothing
 * until listener has been set from outside.
 */
package com.talrivel.translator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.PictureTranslationBean;
import com.talrivel.translator.ui.result.ResultLanguageSelectListener;
import com.talrivel.translator.ui.result.TranslationResultsActivity;
import com.talrivel.translator.utils.LoadingDialog2;

import java.util.List;

public class LanguageShowDownAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Non-null only between attach and detach. onClick ignores taps while it is null.
     */
    public RecyclerView recyclerView;
    /**
     * Assigned by the owner after construction. Until then onClick does nothing.
     */
    public LanguageSelectListener listener;
    //这个就是展示列表
    //这是是你的数据源，这里使用的是ListBean
    public final List<PictureTranslationBean.ListLangBean.ListBean> languages;

    /**
     * Stores the caller's list reference, so later changes to it are seen here but must be
     * followed by an adapter notification.
     */
    public LanguageShowDownAdapter(List<PictureTranslationBean.ListLangBean.ListBean> strings) {
        this.languages = strings;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }


    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder mViewHolder = (MyViewHolder)viewHolder;
        // Each row shows only the entry's native name.
        mViewHolder.nameLabel.setText(languages.get(i).getToNativeName());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_show_dialog_all_languages, viewGroup,false);
        // A single adapter-wide handler serves all rows. The tapped position is recovered in
        // onClick rather than captured here.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            //获取被点击的RecyclerView的位置
            int position = recyclerView.getChildAdapterPosition(v);
            PictureTranslationBean.ListLangBean.ListBean language = languages.get(position);
            // The listener must be a ResultLanguageSelectListener, since the activity is reached
            // through it. Any other implementation throws ClassCastException.
            ResultLanguageSelectListener selectListener = (ResultLanguageSelectListener) listener;
            TranslationResultsActivity activity = selectListener.activity;
            activity.languagePopup.dismiss();
            // The chosen native name is recorded on the activity before the loading dialog and the
            // translation request start.
            activity.selectedLangName = language.getToNativeName();
            LoadingDialog2.show(activity);
            // 类型为1时只指定目标语言，否则同时指定源语言和目标语言
            if (language.getType() == 1) {
                activity.viewModel.translateText(activity.fromLang, language.getTo(), activity.key);
            } else {
                activity.viewModel.translateLiteral(activity.fromLang, language.getFrom(), language.getTo(), activity.key);
            }
        }
    }

    //定义接口，对点击事件进行封装
    public interface LanguageSelectListener {
    }

    //ViewHolder  展示列表类容的
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameLabel;

        /**
         * Finds nameLabel once per created row, so binding only sets its text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            nameLabel = itemView.findViewById(2131297763);
        }
    }
}
