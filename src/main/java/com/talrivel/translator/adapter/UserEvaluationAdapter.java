/*
 * Shows user reviews, each with an avatar loaded through Glide, the review text, user name, title
 * and up to four tags. The tags come from one comma-separated label string that onBindViewHolder
 * splits and spreads across four fixed label views, hiding the ones not used. The adapter stores a
 * context for Glide and the list of notes, and every row registers the adapter as its click
 * handler.
 */
package com.talrivel.translator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.StartBean;
import com.talrivel.translator.ui.free.FreeTrialActivity;

import java.util.List;

public class UserEvaluationAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Given a FreeTrialActivity by the constructor and used only as the Glide context, so image
     * loads follow that activity's lifecycle.
     */
    public final Context context;
    public final List<StartBean.DataDictionaryBean.Note> notes;

    public UserEvaluationAdapter(FreeTrialActivity context, List<StartBean.DataDictionaryBean.Note> notes) {
        this.context = context;
        this.notes = notes;
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentText;
        public final TextView unameText;
        public final ImageView avatarImage;
        public final TextView titleText;
        public final TextView labelText1;
        public final TextView labelText2;
        public final TextView labelText3;
        public final TextView labelText4;


        public MyViewHolder(View view){
            super(view);
            contentText = view.findViewById(R.id.content);
            avatarImage = view.findViewById(R.id.avatar_image);
            unameText = view.findViewById(R.id.uname_text);
            titleText = view.findViewById(R.id.title_text);
            labelText1 = view.findViewById(R.id.label_text1);
            labelText2 = view.findViewById(R.id.label_text2);
            labelText3 = view.findViewById(R.id.label_text3);
            labelText4 = view.findViewById(R.id.label_text4);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_user_evaluation,viewGroup,false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Glide.with is called on every bind; loading into the same ImageView replaces any earlier
        // request for that view, so a reused row does not keep the previous avatar.
        com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(context);
        glide.load(notes.get(i).getIcon()).into(((MyViewHolder)viewHolder).avatarImage);
        String content = notes.get(i).getContent();
        ((MyViewHolder)viewHolder).contentText.setText(content);
        String uname = notes.get(i).getUname();
        ((MyViewHolder)viewHolder).unameText.setText(uname);
        String title = notes.get(i).getTitle();
        ((MyViewHolder)viewHolder).titleText.setText(title);
        String label = notes.get(i).getLable();
        String del = "[,]";// 正则表达式，用于拆分逗号
        // The pattern [,] matches a single comma, so "a,b,c" gives three tags; split drops
        // trailing empty parts, so "a,b," gives two.
        String[] data = label.split(del);
        ((MyViewHolder) viewHolder).labelText1.setVisibility(View.GONE);
        ((MyViewHolder) viewHolder).labelText2.setVisibility(View.GONE);
        ((MyViewHolder) viewHolder).labelText3.setVisibility(View.GONE);
        ((MyViewHolder) viewHolder).labelText4.setVisibility(View.GONE);
        // All four labels are hidden first so a reused row keeps none of its previous tags. The
        // loop body depends only on data.length, not on j, so every pass sets the same views and
        // the result equals a single pass.
        for (int j = 0; j < data.length; j++) {
            // The branch is picked by the part count: 1 to 3 parts fill that many labels, and the
            // else branch, taken for four or more, fills all four, so "a,b,c,d,e" shows a to d and
            // leaves out e.
            if (data.length == 1) {
                ((MyViewHolder) viewHolder).labelText1.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).labelText1.setText(data[0]);
            } else if (data.length == 2) {
                ((MyViewHolder) viewHolder).labelText1.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).labelText1.setText(data[0]);
                ((MyViewHolder) viewHolder).labelText2.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).labelText2.setText(data[1]);
            }else if (data.length == 3) {
                ((MyViewHolder) viewHolder).labelText1.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).labelText1.setText(data[0]);
                ((MyViewHolder) viewHolder).labelText2.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).labelText2.setText(data[1]);
                ((MyViewHolder) viewHolder).labelText3.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).labelText3.setText(data[2]);
            }else{
                ((MyViewHolder) viewHolder).labelText1.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).labelText1.setText(data[0]);
                ((MyViewHolder) viewHolder).labelText2.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).labelText2.setText(data[1]);
                ((MyViewHolder) viewHolder).labelText3.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).labelText3.setText(data[2]);
                ((MyViewHolder) viewHolder).labelText4.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).labelText4.setText(data[3]);
            }
        }
        // An empty label splits into one empty part, which the loop shows as a blank first tag;
        // this check hides it again so the row shows no tags.
        if(label.isEmpty()){
            ((MyViewHolder) viewHolder).labelText1.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).labelText2.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).labelText3.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).labelText4.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per note; the list passed to the constructor is read directly, so changes to it
        // show only after a notify call.
        return notes.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView){
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
