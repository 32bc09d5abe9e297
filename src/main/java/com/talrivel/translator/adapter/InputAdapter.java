/*
 * Shows a list of RealTimeBean entries as left or right bubbles in a RecyclerView. getItemViewType
 * reads each bean's left/right flag as view type 1 or 2, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills it. An entry whose translated text equals a fixed marker
 * string is drawn as pending: a progress bar plus a looping ValueAnimator. Any other entry stops
 * that animator and shows both texts, the speaker and status icons, and the click listeners. Both
 * layouts share the one animator field, and it is cancelled when the adapter detaches.
 * supportedLanguages must be set before a finished entry is bound, because binding calls indexOf
 * on it.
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

import com.talrivel.translator.R;
import com.talrivel.translator.bean.RealTimeBean;
import com.microsoft.cognitiveservices.speech.SpeechConfig;

import java.util.ArrayList;
import java.util.Timer;

public class InputAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the dialog's context and as the source of the LayoutInflater in onCreateViewHolder.
     */
    public final Context context;
    public MainAdapter.OnItemActionListener callback;
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so it is non-null
     * only while the adapter is attached.
     */
    public RecyclerView recyclerView;

    public InputAdapter(Context context) {
        SpeechConfig.fromSubscription("YOUR_SPEECH_SUBSCRIPTION_KEY", "chinaeast2").close();
        this.context = context;
    }

    /**
     * Raw list that is filled from outside this class. Every element is cast to RealTimeBean when
     * read. After changing the list, callers must notify the adapter, because getItemCount reads
     * its size directly.
     */
    public final ArrayList items = new ArrayList();
    public final String[] loadingDots = {" . ", " . . ", " . . ."};
    /**
     * The one animator for every pending row in either layout. Null means no pending animation
     * exists, and the next pending bind creates a new one.
     */
    public ValueAnimator animator;
    /**
     * Searched with String.indexOf, so a target language counts as supported if its code appears
     * anywhere in this string as a substring.
     */
    public String supportedLanguages;


    /**
     * Shows a semi-transparent dialog pinned to the top of the window at full width. A Timer
     * closes it after a fixed delay.
     */
    public void showTransientDialog() {
        Dialog dialog = new Dialog(context, R.style.MySemiTransientDlgTheme);

        View content = View.inflate(context, R.layout.layout_myloading_dlg, null);

        dialog.setContentView(content);

        // dialog位于屏幕顶部
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        // 宽度铺满，高度自适应
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();

        // 定时器，控制显示时长
        Timer timer = new Timer();
        // The task gets the timer as well as the dialog, so it can cancel the timer once the
        // dialog is dismissed. The delay is 2000 ms.
        timer.schedule(new DismissTask(dialog, timer), 2000);
    }


    /**
     * Returns 2 only when the bean at this position has leftAndRight == 2. Every other case falls
     * back to 1: a null list, an out-of-range position, a null entry, any other flag value, or an
     * exception such as a failed cast. For example, flag 2 gives the right layout, and flag 0 or 1
     * gives the left.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if (items == null || items.size() <= position || items.get(position) == null) {
                return 1;
            } else {
                if (((RealTimeBean) items.get(position)).getLeftAndRight() == 1) {
                    return 1;
                } else if (((RealTimeBean) items.get(position)).getLeftAndRight() == 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        } catch (Exception e) {
            return 1;
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Cancels and clears the shared animator when the list detaches, so it stops driving views
     * that are no longer shown. The next pending bind then builds a fresh one.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Chooses the pending or finished branch by comparing the bean's translated text with the
     * marker string. Left and right holders follow the same steps with their own views. Every
     * click listener captures the position as it was at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 关闭 ViewHolder 的复用
        holder.setIsRecyclable(false);
        // 检查这是否是左项
        if (holder instanceof LeftViewHolder) {
            LeftViewHolder leftHolder = (LeftViewHolder) holder;

            // 这里更新左 ViewHolder 的数据
            boolean isProcessing = TextUtils.equals(((RealTimeBean) items.get(position)).getAfterText(), "&&&&&");
            // Pending state: the progress bar shows, the speak area keeps its space but is hidden,
            // and the speech button collapses.
            if (isProcessing) {

                // A new animator is created only when none exists, so only the first pending left
                // holder bound gets the update listener. Its value runs from 0 to 3 every 800 ms
                // and repeats until cancelled.
                if (animator == null) {
                    animator = ValueAnimator.ofInt(0, 3).setDuration(800);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.start();
                    animator.addUpdateListener(new InputHintAnimatorListener(this, leftHolder));
                }

                leftHolder.progressBar.setVisibility(View.VISIBLE);
                leftHolder.speakArea.setVisibility(View.INVISIBLE);
                leftHolder.speechButton.setVisibility(View.GONE);

            } else {

                // Binding any finished row cancels the shared animator, whichever row started it.
                if (animator != null) {
                    animator.cancel();
                    animator = null;
                }

                int langIndex = this.supportedLanguages.indexOf(((RealTimeBean) items.get(position)).getAfterLanguage());

                // When the target language is not found in supportedLanguages, the speaker and
                // status icons are hidden but still take up space.
                if (langIndex == -1) {
                    leftHolder.statusIcon.setVisibility(View.INVISIBLE);
                    leftHolder.speakerIcon.setVisibility(View.INVISIBLE);
                } else {
                    // The status icon is touched only when voice status is true. Otherwise it
                    // keeps whatever visibility the view already has.
                    if (((RealTimeBean) items.get(position)).isVoiceStatus()) {
                        leftHolder.statusIcon.setVisibility(((RealTimeBean) items.get(position)).isVoiceStatus() ? View.VISIBLE : View.INVISIBLE);
                    }
                    leftHolder.speakerIcon.setVisibility(View.VISIBLE);
                }

                // Both codes are cut to their first two characters, so region variants compare by
                // base language. For example, "en-US" becomes "en".
                String srcLang = ((RealTimeBean) items.get(position)).getInputLanguage();
                String dstLang = ((RealTimeBean) items.get(position)).getAfterLanguage();
                if (srcLang.length() > 2) {
                    srcLang = srcLang.substring(0, 2);
                }
                if (dstLang.length() > 2) {
                    dstLang = dstLang.substring(0, 2);
                }

                // The speech button appears only when both source and target are English or
                // Chinese. For example, en→zh shows it, and en→fr hides it.
                if ((TextUtils.equals(srcLang, "en") || TextUtils.equals(srcLang, "zh")) &&
                        (TextUtils.equals(dstLang, "en") || TextUtils.equals(dstLang, "zh"))) {
                    leftHolder.speechButton.setVisibility(View.VISIBLE);
                } else {
                    leftHolder.speechButton.setVisibility(View.GONE);
                }

                leftHolder.progressBar.setVisibility(View.GONE);

                String originalText = ((RealTimeBean) items.get(position)).getInputText();
                leftHolder.inputText.setText(originalText);

                String translatedText = ((RealTimeBean) items.get(position)).getAfterText();
                leftHolder.translatedText.setText(translatedText);
                leftHolder.translatedText.setVisibility(View.VISIBLE);

                // When the input text equals the fixed failure literal, the speaker icon is
                // removed and the container gets no copy listener. Otherwise the container is
                // shown and tapping it copies this position's entry.
                if (TextUtils.equals(((RealTimeBean) items.get(position)).getInputText(), "翻译失败")) {
                    leftHolder.speakerIcon.setVisibility(View.GONE);
                } else {
                    leftHolder.container.setVisibility(View.VISIBLE);
                    leftHolder.container.setOnClickListener(new InputCopyClickListener(this, position));
                }

                leftHolder.speechButton.setOnClickListener(new InputLearnClickListener(this, position));

                leftHolder.speakArea.setOnClickListener(new InputVoiceStopClickListener(this, leftHolder, position));
            }

        } else if (holder instanceof RightViewHolder) {
            // Same flow as the left branch, but using the right holder's views. The voice and
            // status icons collapse (GONE) instead of turning INVISIBLE.
            RightViewHolder rightHolder = (RightViewHolder) holder;
            // 右项的ViewHolder更新逻辑

            boolean isProcessing4 = TextUtils.equals(((RealTimeBean) items.get(position)).getAfterText(), "&&&&&");

            if (isProcessing4) {
                rightHolder.progressBar.setVisibility(View.VISIBLE);
                rightHolder.playArea.setVisibility(View.INVISIBLE);
                rightHolder.languageFlag.setVisibility(View.GONE);

                // Here the update listener is attached before the animator starts, and it targets
                // the first pending right holder bound.
                if (animator == null) {
                    animator = ValueAnimator.ofInt(0, 3).setDuration(800);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.addUpdateListener(new InputHintAnimatorListener2(this, rightHolder));
                }

                // start() runs on every pending right-hand bind, including when the animator
                // already exists. The left branch starts it only when it creates it.
                animator.start();

            } else {
                if (animator != null) {
                    animator.cancel();
                    animator = null;
                }
                // 获取语言在列表中的索引
                int langIndex = this.supportedLanguages.indexOf(((RealTimeBean) items.get(position)).getAfterLanguage());

                if (langIndex == -1) {
                    rightHolder.voiceIcon.setVisibility(View.GONE);
                    rightHolder.statusIcon.setVisibility(View.GONE);
                } else {
                    rightHolder.voiceIcon.setVisibility(View.VISIBLE);
                    // As on the left, the status icon is changed only when voice status is true.
                    if (((RealTimeBean) items.get(position)).isVoiceStatus()) {
                        rightHolder.statusIcon.setVisibility(View.VISIBLE);
                    }
                }


                String srcLang = ((RealTimeBean) items.get(position)).getInputLanguage();
                String dstLang = ((RealTimeBean) items.get(position)).getAfterLanguage();
                if (srcLang.length() > 2) {
                    srcLang = srcLang.substring(0, 2);
                }
                if (dstLang.length() > 2) {
                    dstLang = dstLang.substring(0, 2);
                }

                // languageFlag plays the speech button's role on this side and follows the same
                // en/zh rule.
                if ((TextUtils.equals(srcLang, "en") || TextUtils.equals(srcLang, "zh")) &&
                        (TextUtils.equals(dstLang, "en") || TextUtils.equals(dstLang, "zh"))) {
                    rightHolder.languageFlag.setVisibility(View.VISIBLE);
                } else {
                    rightHolder.languageFlag.setVisibility(View.GONE);
                }

                rightHolder.progressBar.setVisibility(View.GONE);

                String originalText = ((RealTimeBean) items.get(position)).getInputText();
                rightHolder.inputText.setText(originalText);

                String translatedText = ((RealTimeBean) items.get(position)).getAfterText();
                rightHolder.translatedText.setText(translatedText);
                rightHolder.translatedText.setVisibility(View.VISIBLE);

                // The failure literal removes the voice icon. Any other text shows retryArea with
                // a copy listener for this position.
                if (TextUtils.equals(((RealTimeBean) items.get(position)).getInputText(), "翻译失败")) {
                    rightHolder.voiceIcon.setVisibility(View.GONE);
                } else {
                    rightHolder.retryArea.setVisibility(View.VISIBLE);
                    rightHolder.retryArea.setOnClickListener(new InputCopyClickListener2(this, position));
                }

                rightHolder.languageFlag.setOnClickListener(new InputLearnClickListener2(this, position));
                rightHolder.playArea.setOnClickListener(new InputVoiceStopClickListener2(this, rightHolder, position));
            }
        }
    }


    /**
     * View type 1 inflates the left layout and 2 the right. Any other type would return null, but
     * getItemViewType only produces 1 or 2.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View leftLayout = LayoutInflater.from(context).inflate(R.layout.main_assistant_translate_l_item, null);
            viewHolder = new InputAdapter.LeftViewHolder(leftLayout);
        } else if (viewType == 2) {
            View rightLayout = LayoutInflater.from(context).inflate(R.layout.main_assistant_translate_r_item, null);
            viewHolder = new InputAdapter.RightViewHolder(rightLayout);
        }
        return viewHolder;
    }

    /**
     * Counts every element of items, including null ones. getItemViewType maps null entries to the
     * left layout.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    // 左项的ViewHolder定义
    public final class LeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor, so binding never calls findViewById.
         */
        public final TextView inputText;
        public final TextView translatedText;
        public final LinearLayout container;
        public final ImageView speakerIcon;
        public final ImageView statusIcon;
        public final RelativeLayout speakArea;
        public final TextView speechButton;
        public final ProgressBar progressBar;
        public LeftViewHolder(@NonNull View itemView) {
            super(itemView);
            // speakArea comes from play_area and speechButton from learn_action. Binding toggles
            // these and attaches their click listeners.
            this.container = (LinearLayout) itemView.findViewById(R.id.btn_container_bo);
            this.speakerIcon = (ImageView) itemView.findViewById(R.id.tv_speaker_icon);
            this.inputText = (TextView) itemView.findViewById(R.id.btn_left);
            this.translatedText = (TextView) itemView.findViewById(R.id.btn_left_translation);
            this.speakArea = (RelativeLayout) itemView.findViewById(R.id.play_area);
            this.statusIcon = (ImageView) itemView.findViewById(R.id.play_status);
            this.speechButton = (TextView) itemView.findViewById(R.id.learn_action);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.translation_progress_bar);
        }
    }

    // 右项的ViewHolder定义
    public final class RightViewHolder extends RecyclerView.ViewHolder {

        public final TextView inputText;
        public final TextView translatedText;
        /**
         * retryArea uses the same container id as the left layout's container.
         */
        public final RelativeLayout retryArea;
        public final ImageView voiceIcon;
        public final ImageView statusIcon;
        public final RelativeLayout playArea;
        public final TextView languageFlag;
        public final ProgressBar progressBar;
        public RightViewHolder(@NonNull View itemView) {
            super(itemView);
            this.retryArea = (RelativeLayout) itemView.findViewById(R.id.btn_container_bo);
            this.voiceIcon = (ImageView) itemView.findViewById(2131297686);
            // inputText is read from learn_play_action, while translatedText comes from
            // btn_right_translation.
            this.inputText = (TextView) itemView.findViewById(R.id.learn_play_action);
            this.translatedText = (TextView) itemView.findViewById(R.id.btn_right_translation);

            this.playArea = (RelativeLayout) itemView.findViewById(2131297688);
            this.statusIcon = (ImageView) itemView.findViewById(2131297687);

            this.languageFlag = (TextView) itemView.findViewById(R.id.learn_right_action);
            this.progressBar = (ProgressBar) itemView.findViewById(2131297630);
        }
    }

    /**
     * Stores the reading on the bean at this position without notifying the adapter, so the change
     * appears only on the next bind. A position outside the list throws IndexOutOfBoundsException.
     */
    public void setLanguageReadingAt(int position, String languageReading) {
        RealTimeBean realTimeBean = ((RealTimeBean) this.items.get(position));
        realTimeBean.setLANGUAGEREADING(languageReading);
    }

}
