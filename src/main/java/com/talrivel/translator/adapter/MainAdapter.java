/*
 * Feeds a RecyclerView chat list of RealTimeBean entries, choosing one of two row layouts per item
 * and rebinding every row after each list change. Each bind either puts a row in a waiting state,
 * while its result text is the "&&&&&" marker, and drives one shared ValueAnimator, or fills in
 * the texts, icon visibility and speak button. That second path reads the item's languages, the
 * supportedLanguages string and displayMode. The animator is created by a waiting row and
 * cancelled by the next finished row bound or by detach. showTipDialog stands apart: it shows a
 * tip at the top of the screen that a Timer closes after two seconds.
 */
package com.talrivel.translator.adapter;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.extension.ViewExtKt;
import com.talrivel.translator.R;
import com.talrivel.translator.bean.RealTimeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Three frames of growing dots, fixed at construction.
     */
    public final String[] loadingDots;
    /**
     * Starts at 0. In voice rows, 0 hides the status icon and the voice icon of spoken items and
     * skips the touch callbacks on loadingLayout, while any other value shows them. Translation
     * rows ignore it.
     */
    public int displayMode;

    /**
     * Backing list for all positions. addItem, clearItems and setData each end with
     * notifyDataSetChanged, so all rows rebind, not just the changed one. setLanguageReading does
     * not notify.
     */
    public final ArrayList<RealTimeBean> items;
    public OnItemActionListener listener;
    public final Context context;
    public RecyclerView recyclerView;
    /**
     * Searched with indexOf for each finished row's after-language, so it must be set before such
     * a row binds. The match is by substring: with "zh,en,ja" an after-language of "en" gives
     * index 3 and counts as supported, and an empty after-language gives 0.
     */
    public String supportedLanguages;
    /**
     * One animator shared by all rows, non-null only while a waiting row has created it. Its
     * update listener is tied to the holder that created it, so later waiting rows reuse it
     * without attaching a listener of their own.
     */
    public ValueAnimator animator;

    /**
     * Appends at the end; the new row appears after the full rebind.
     */
    public final void addItem(RealTimeBean item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Holder for view type 2 rows inflated from item_translation_chat; its contentLayout is a
     * RelativeLayout, unlike the LinearLayout in the voice holder.
     */
    public final class TranslationViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout contentLayout;
        public final RelativeLayout loadingLayout;
        public final TextView resultText;
        public final ProgressBar progressBar;

        public final TextView sourceText;
        public final TextView speakButton;
        public final ImageView statusIcon;
        public final ImageView voiceIcon;

        public TranslationViewHolder(@NonNull View view) {
            super(view);
            statusIcon = view.findViewById(R.id.translationStatusIcon);
            contentLayout = view.findViewById(R.id.contentLayout);
            sourceText = view.findViewById(R.id.translationSourceText);
            resultText = view.findViewById(R.id.translationResultText);
            loadingLayout = view.findViewById(R.id.translationLoadingLayout);
            voiceIcon = view.findViewById(R.id.translationVoiceIcon);
            progressBar = view.findViewById(R.id.translationProgressBar);
            RelativeLayout voiceLayout = view.findViewById(R.id.translationVoiceLayout);
            speakButton = view.findViewById(R.id.translationSpeakButton);
        }
    }

    /**
     * Holder for view type 1 rows inflated from item_chat, which is also the type every unmatched
     * item falls back to.
     */
    public final class VoiceViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout contentLayout;
        public final RelativeLayout loadingLayout;
        public final TextView resultText;
        public final ProgressBar progressBar;

        public final TextView sourceText;
        public final ImageView statusIcon;
        public final TextView speakButton;

        public final ImageView voiceIcon;

        public VoiceViewHolder(@NonNull View view) {
            super(view);
            contentLayout = view.findViewById(R.id.contentLayout);
            sourceText = view.findViewById(R.id.sourceText);
            resultText = view.findViewById(R.id.resultText);
            loadingLayout = view.findViewById(R.id.loadingLayout);
            voiceIcon = view.findViewById(R.id.voiceIcon);
            progressBar = view.findViewById(R.id.progressBar);
            speakButton = view.findViewById(R.id.speakButton);
            statusIcon = view.findViewById(R.id.statusIcon);
        }
    }

    /**
     * Empties the list and rebinds. A running animator keeps going until a finished row binds or
     * the adapter detaches.
     */
    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Starts with an empty list and displayMode 0. supportedLanguages and listener stay null until
     * assigned from outside.
     */
    public MainAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
        this.displayMode = 0;
        this.loadingDots = new String[]{" . ", " . . ", " . . ."};
    }

    /**
     * Shows the voice_failed_ui2 tip and closes it two seconds later; dismiss runs on the Timer's
     * own thread.
     */
    public final void showTipDialog() {
        Dialog tipDialog = new Dialog(context, R.style.TranslucentDialog2);
        View tipView = View.inflate(context, R.layout.voice_failed_ui2, null);
        tipDialog.setContentView(tipView);
        Window window = tipDialog.getWindow();
        window.setGravity(Gravity.TOP);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the tip spans the full width and is only
        // as tall as its content.
        window.setLayout(-1, -2);
        tipDialog.show();
        // A new Timer per call, so tips shown in quick succession each close on their own
        // schedule. The task cancels its timer after dismissing, which ends that timer's thread.
        final Timer timer = new Timer();
        timer.schedule(new DismissTimerTask(tipDialog, timer), 2000);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end fall back to type 1, as does any leftAndRight other than 2. For
        // example, leftAndRight 0 or 3 both give 1, the item_chat layout, and only 2 selects
        // item_translation_chat.
        if (items == null || items.size() <= position) {
            return 1;
        }
        if (items.get(position).getLeftAndRight() == 1) {
            return 1;
        }

        if (items.get(position).getLeftAndRight() == 2) {
            return 2;
        }

        return 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept while attached and cleared again on detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Takes holders out of the recycle pool so each bound row keeps its own views. Several
        // branches below set a visibility only in some cases, such as voiceIcon only for spoken
        // items and contentLayout only for normal text. Without this, that state would carry over
        // from a row shown earlier in the same holder.
        holder.setIsRecyclable(false);
        if (holder instanceof VoiceViewHolder) {
            VoiceViewHolder viewHolder = (VoiceViewHolder) holder;

            // 启动动画循环
            if (TextUtils.equals(items.get(position).getAfterText(), "&&&&&")) {
                // Only the first waiting row creates and starts the animator, and its listener
                // stays bound to that row's holder. Here start runs before addUpdateListener, and
                // the listener still receives every later frame.
                if (this.animator == null) {
                    this.animator = ValueAnimator.ofInt(0, 3)
                            .setDuration(800);
                    this.animator.setRepeatCount(ValueAnimator.INFINITE);
                    this.animator.start();
                    this.animator.addUpdateListener(new MainHintAnimatorListener(this, viewHolder));
                }
                // The progress bar stands in for the loading layout; INVISIBLE keeps that layout's
                // space.
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
            } else {
                // Binding any finished row stops the shared animator, even while another waiting
                // row is still on screen. The next waiting row bound creates a new one.
                if (this.animator != null) {
                    this.animator.cancel();
                    this.animator = null;
                }
                int languageIndex = this.supportedLanguages.indexOf(items.get(position).getAfterLanguage());
                // -1 means the full after-language is not found in supportedLanguages. The voice
                // icon is then hidden but keeps its space, and the status icon is removed.
                if (languageIndex == -1) {
                    viewHolder.voiceIcon.setVisibility(View.INVISIBLE);
                    viewHolder.statusIcon.setVisibility(View.GONE);
                } else {
                    // Only spoken items change the voice icon; for other items it keeps whatever
                    // the layout declares.
                    if (items.get(position).isVoiceStatus()) {
                        if (this.displayMode == 0) {
                            viewHolder.voiceIcon.setVisibility(View.GONE);
                        } else {
                            viewHolder.voiceIcon.setVisibility(items.get(position).isVoiceStatus() ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                    if (this.displayMode == 0) {
                        viewHolder.statusIcon.setVisibility(View.GONE);
                    } else {
                        viewHolder.statusIcon.setVisibility(View.VISIBLE);
                    }
                }

                String afterLanguage = items.get(position).getAfterLanguage();
                String inputLanguage = items.get(position).getInputLanguage();
                // Languages are cut to two letters for the speak-button check, so "en-US" becomes
                // "en". The supportedLanguages lookup above uses the untrimmed string.
                if (afterLanguage.length() > 2) {
                    afterLanguage = afterLanguage.substring(0, 2);
                }
                if (inputLanguage.length() > 2) {
                    inputLanguage = inputLanguage.substring(0, 2);
                }
                items.get(position).getAfterLanguage();

                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.resultText.setVisibility(View.VISIBLE);
                String text = items.get(position).getInputText();
                viewHolder.sourceText.setText(text);
                viewHolder.resultText.setText(items.get(position).getAfterText());
                // The listener captures this position. Every list change rebinds all rows, so the
                // captured value is refreshed whenever positions can shift.
                viewHolder.speakButton.setOnClickListener(new MainLearnClickListener(this, position));

                // The voice branch tests the input text against the fixed failure string. Only
                // rows without it get a visible content layout and the copy listener.
                if (!TextUtils.equals(items.get(position).getInputText(), "语音无法被识别")) {
                    viewHolder.contentLayout.setVisibility(View.VISIBLE);
                    viewHolder.contentLayout.setOnClickListener(new MainCopyClickListener(this, position));
                }

                // For the failure string, the result text becomes a hint in 12 sp grey with no
                // speak button. Normal rows set 14 sp black explicitly, because a holder keeps its
                // last styling.
                if (TextUtils.equals(items.get(position).getInputText(), "语音无法被识别")) {
                    viewHolder.speakButton.setVisibility(View.GONE);
                    viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                    viewHolder.resultText.setText("请确保网络稳定和讲话清晰并继续尝试");
                    viewHolder.resultText.setTextSize(12);
                    viewHolder.resultText.setTextColor(this.context.getColor(R.color.color_7f8388));
                } else {
                    viewHolder.resultText.setTextSize(14);
                    viewHolder.resultText.setTextColor(this.context.getColor(R.color.black));
                    // The | operator binds tighter than &&, so this reads (after is zh or en) &&
                    // (input is zh or en). For example, after "en" with input "ja" hides the
                    // button. Each | pair evaluates both of its sides.
                    if (TextUtils.equals(afterLanguage, "zh") | TextUtils.equals(afterLanguage, "en") && TextUtils.equals(inputLanguage, "zh") | TextUtils.equals(inputLanguage, "en")) {
                        viewHolder.speakButton.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.speakButton.setVisibility(View.GONE);
                    }
                    viewHolder.loadingLayout.setVisibility(View.VISIBLE);
                }

                // The two touch callbacks on loadingLayout are attached only outside mode 0, and
                // each receives this holder and position.
                if (this.displayMode != 0) {
                    ViewExtKt.addTouchListener(viewHolder.loadingLayout,
                            new MainVoiceStopCallback(this, viewHolder, position), new MainVoiceStopCallback2(this, viewHolder, position));
                }
                return;
            }
            return;
        }

        // Translation rows follow the voice flow with these differences: start runs on every
        // waiting bind, and the failure test uses the result text rather than the input. Both
        // icons are GONE for unsupported languages, and the touch callbacks are attached whatever
        // the displayMode.
        if (holder instanceof TranslationViewHolder) {
            TranslationViewHolder viewHolder = (TranslationViewHolder) holder;
            if (TextUtils.equals(items.get(position).getAfterText(), "&&&&&")) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                viewHolder.speakButton.setVisibility(View.GONE);
                // The animator is created once, with a listener bound to this holder. start is
                // still called on each waiting bind, including when the animator already exists.
                if (this.animator == null) {
                    this.animator = ValueAnimator.ofInt(0, 3).setDuration(800);
                    this.animator.setRepeatCount(ValueAnimator.INFINITE);
                    this.animator.addUpdateListener(new MainHintAnimatorListener2(this, viewHolder));
                }
                this.animator.start();
            } else {
                if (this.animator != null) {
                    this.animator.cancel();
                    this.animator = null;
                }
                String afterLanguage = items.get(position).getAfterLanguage();
                if (afterLanguage.length() > 2) {
                    afterLanguage = afterLanguage.substring(0, 2);
                }
                String inputLanguage = items.get(position).getInputLanguage();
                if (inputLanguage.length() > 2) {
                    inputLanguage = inputLanguage.substring(0, 2);
                }
                int languageIndex = this.supportedLanguages.indexOf(items.get(position).getAfterLanguage());
                if (languageIndex == -1) {
                    viewHolder.statusIcon.setVisibility(View.GONE);
                    viewHolder.voiceIcon.setVisibility(View.GONE);
                } else {
                    viewHolder.statusIcon.setVisibility(View.VISIBLE);
                    // Shown only for spoken items; otherwise the voice icon keeps its layout
                    // visibility.
                    if (items.get(position).isVoiceStatus()) {
                        viewHolder.voiceIcon.setVisibility(View.VISIBLE);
                    }
                }

                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.resultText.setVisibility(View.VISIBLE);
                String text = items.get(position).getInputText();
                viewHolder.sourceText.setText(text);
                viewHolder.resultText.setText(items.get(position).getAfterText());
                viewHolder.speakButton.setOnClickListener(new MainLearnClickListener2(this, position));
                if (!TextUtils.equals(items.get(position).getAfterText(), "语音无法被识别")) {
                    viewHolder.contentLayout.setVisibility(View.VISIBLE);
                    viewHolder.contentLayout.setOnClickListener(new MainCopyClickListener2(this, position));
                }

                if (TextUtils.equals(items.get(position).getAfterText(), "语音无法被识别")) {
                    viewHolder.speakButton.setVisibility(View.GONE);
                    viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                    viewHolder.resultText.setText("请确保网络稳定和讲话清晰并继续尝试");
                    viewHolder.resultText.setTextSize(12);
                    viewHolder.resultText.setTextColor(this.context.getColor(R.color.color_7f8388));
                } else {
                    viewHolder.resultText.setTextSize(14);
                    viewHolder.resultText.setTextColor(this.context.getColor(R.color.black));
                    // Same rule as the voice branch, written with short-circuit ||: both trimmed
                    // languages must be en or zh.
                    if (TextUtils.equals(afterLanguage, "en") || TextUtils.equals(afterLanguage, "zh")) {
                        if (TextUtils.equals(inputLanguage, "en") || TextUtils.equals(inputLanguage, "zh")) {
                            viewHolder.speakButton.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.speakButton.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.speakButton.setVisibility(View.GONE);
                    }
                    viewHolder.loadingLayout.setVisibility(View.VISIBLE);
                }
                ViewExtKt.addTouchListener(viewHolder.loadingLayout,
                        new MainDismissCallback(this, position, viewHolder), new MainDismissCallback2(this, position, viewHolder));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_ attributes. getItemViewType only
        // returns 1 or 2, so one of the two branches always sets the holder.
        RecyclerView.ViewHolder view = null;
        if (viewType == 1) {
            view = new VoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat, null));
        }

        if (viewType == 2) {
            view = new TranslationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_translation_chat, null));
        }
        return view;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cancels the shared animator so it stops sending frames to a holder that is no longer
        // shown.
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public final void setData(List<RealTimeBean> list) {
        // Copies the elements in, so later changes to the caller's list do not reach the adapter
        // without another setData.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Updates the item in place without notifying, so the change shows only on the next rebind. An
     * out-of-range position throws IndexOutOfBoundsException.
     */
    public final void setLanguageReading(int position, String lanauge) {
        items.get(position).setLANGUAGEREADING(lanauge);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 外部回调接口
    public interface OnItemActionListener {
        void onItemClick(View view, int position, RealTimeBean item);

        void onItemLongClick(View view, int position, RealTimeBean item);
    }
}
