/*
 * Shows the result of a photo translation: it reads the recognized bean and image path from the
 * launching intent, fills the text views, preselects one of three language radio buttons and wires
 * their click and check handlers. Later translation requests answer through the view model's two
 * LiveData fields, whose observers rewrite resultText, relabel the first button and refresh the
 * text box. One history list is loaded from preferences under "jilu" in initData, gains one entry
 * on the first onResume, and is written back on every onStop, so initData must have run before
 * onResume uses pictureBean and history.
 */
package com.talrivel.translator.ui.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import event.EventParams;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.talrivel.translator.R;
import com.talrivel.translator.adapter.LanguageShowDownAdapter;
import com.talrivel.translator.bean.LiteralTranslationBean;
import com.talrivel.translator.bean.PictureTranslationBean;
import com.talrivel.translator.bean.SubsetBean;
import com.talrivel.translator.bean.TextTranslate;
import com.talrivel.translator.databinding.ActivityTranslationResultsBinding;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.http.TranslateService;
import com.talrivel.translator.utils.ListLangComparator;
import com.talrivel.translator.utils.LoadingDialog2;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

import app.result.handlers.ChineseCheckListener;
import app.result.handlers.ChineseLanguageClickListener;
import app.result.handlers.CopyToClipboardListener;
import app.result.handlers.EmptyObserver;
import app.result.handlers.EnglishCheckListener;
import app.result.handlers.EnglishLanguageClickListener;
import app.result.handlers.FinishClickListener;
import app.result.handlers.JapaneseCheckListener;
import app.result.handlers.JapaneseLanguageClickListener;
import app.result.handlers.ResultActionListener;
import app.result.handlers.ShowLanguageDialogListener;

import prefs.AppPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TranslationResultsActivity extends BaseActivityMVVM<ActivityTranslationResultsBinding, TranslationResultsViewModel> {

    // 默认值
    public static final int DEFAULT_VALUE = 0;
    /**
     * Path or URI from the intent extra "image", handed to Glide to show the photographed picture.
     */
    public String imagePath;

    public PictureTranslationBean pictureBean;

    public List<PictureTranslationBean.ListLangBean> langList;

    /**
     * Starts as the bean's key and is replaced by the key of each successful text translation;
     * literal results leave it unchanged.
     */
    public String key;

    /**
     * Source and target language codes from the bean; onResume stores them with the history entry,
     * and toLang picks which radio button starts checked.
     */
    public String fromLang;

    public String toLang;

    /**
     * Name of the language entry captured into targetList, later used as the first button's label
     * when toLang is not one of the three fixed codes; stays null if no entry was captured.
     */
    public String otherLangName;

    /**
     * Concatenated translated text currently shown in inputEditText; onResume saves whatever value
     * it holds at the first resume.
     */
    public String resultText;

    public String cachedTargetLang;
    // 弹窗
    public PopupWindow languagePopup;

    /**
     * Raw list parsed from preferences; when parsing yields null, history keeps its fresh empty
     * list.
     */
    public List<SubsetBean> cachedHistory;

    /**
     * Capped at 50 entries by onResume when it adds, and serialized to "jilu" in onStop.
     */
    public List<SubsetBean> history = new ArrayList<>();

    /**
     * Guards onResume so only one history entry is added per activity instance.
     */
    private boolean historyRecorded;

    // 语言列表
    public List<PictureTranslationBean.ListLangBean.ListBean> englishList = new ArrayList<>();

    /**
     * Option lists for the fixed languages, filled by name match in initData; a list stays empty
     * if no entry carries that exact name.
     */
    public List<PictureTranslationBean.ListLangBean.ListBean> japaneseList = new ArrayList<>();

    public List<PictureTranslationBean.ListLangBean.ListBean> chineseList = new ArrayList<>();

    /**
     * Options for a language other than the three fixed ones, filled in initData only when the
     * cached second target language equals toLang.
     */
    public List<PictureTranslationBean.ListLangBean.ListBean> targetList = new ArrayList<>();

    /**
     * Starts empty; both observers copy it onto the first radio button, so it must hold the chosen
     * language name before a result arrives.
     */
    public String selectedLangName = "";

    @Override
    public final int initVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_translation_results;
    }

    @Override
    public final void initData() {


        // 埋点
        TranslateService translateService = ApiClient.getService();
        // Logs a page view for the results screen; the request runs on the io scheduler and its
        // outcome goes to an EmptyObserver on the main thread.
        translateService.saveEvent(EventParams.create(1, "拍照翻译结果页", "拍照翻译结果页"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyObserver());

        // 获取缓存数据
        Type type = new SubsetListToken().getType(); // 获取列表类型
        // Reads the saved history JSON and parses it with the list type captured by
        // SubsetListToken.
        cachedHistory = GsonUtils.fromJson(AppPreferences.getInstance().getString("jilu"), type);
        if (cachedHistory != null) {
            history = cachedHistory;
        }

        // 获取其他值
        imagePath = getIntent().getStringExtra("image");
        // The extra "data" must be present, since the following lines call methods on pictureBean
        // with no null check.
        pictureBean = (PictureTranslationBean) getIntent().getSerializableExtra("data");

        //拍照识别的目标翻译语言二
        cachedTargetLang = AppPreferences.getInstance().getString("picturetranlangtwo");

        // 集合
        langList = pictureBean.getListLang();

        //排序
        Collections.sort(langList, new ListLangComparator());
        key = pictureBean.getKey();
        fromLang = pictureBean.getFrom();
        toLang = pictureBean.getTo();
        // The text box above shows the bean's key, while inputEditText below shows the joined
        // translation.
        binding.resultText.setText(pictureBean.getKey());
        // Names are compared exactly, including the spaced dash. The last branch's condition does
        // not depend on the current entry, so when it holds, every entry not matching a fixed name
        // overwrites targetList and otherLangName, and the last such entry in sorted order is
        // kept.
        for (PictureTranslationBean.ListLangBean listLangBean : langList) {
            if (listLangBean.getName().equals("简体中文 - 简体中文")) {
                chineseList = listLangBean.getList();
            } else if (listLangBean.getName().equals("英语 - English")) {
                englishList = listLangBean.getList();
            } else if (listLangBean.getName().equals("日语 - 日本語")) {
                japaneseList = listLangBean.getList();
            } else if (cachedTargetLang.equals(toLang)) {
                targetList = listLangBean.getList();
                otherLangName = listLangBean.getName();
            }
        }


        // 加载初次识别的图片
        Glide.with(TranslationResultsActivity.this).load(imagePath).into(binding.copyImageView);

        // Joins the translated fragments with no separator, e.g. ["Hello ", "world"] gives "Hello
        // world".
        StringBuilder stringBuilder = new StringBuilder();

        // Builds the text piece by piece; an empty list leaves resultText as "".
        for (String s : pictureBean.getText()) {
            stringBuilder = new StringBuilder(stringBuilder.toString() + s);
        }
        resultText = stringBuilder.toString();
        binding.inputEditText.setText(resultText);
        // 点击叉叉
        binding.imageView.setOnClickListener(new FinishClickListener(this));
        // 顶部标题点击选择语言
        binding.subtitleText.setOnClickListener(new ShowLanguageDialogListener(this));

        // 根据 toLang 的值来设置 RadioButton 的状态
        if (toLang.equals("zh-Hans")) {
            binding.secondRadioButton.setChecked(false);
            binding.firstRadioButton.setChecked(true);
            binding.thirdRadioButton.setChecked(false);
            binding.firstRadioButton.setTextColor(getColor(R.color.white));
            binding.thirdRadioButton.setTextColor(getColor(R.color.black));
            binding.secondRadioButton.setTextColor(getColor(R.color.black));
        } else if (toLang.equals("en")) {
            binding.secondRadioButton.setChecked(true);
            binding.firstRadioButton.setChecked(false);
            binding.thirdRadioButton.setChecked(false);
            binding.secondRadioButton.setTextColor(getColor(R.color.white));
            binding.firstRadioButton.setTextColor(getColor(R.color.black));
            binding.thirdRadioButton.setTextColor(getColor(R.color.black));
        } else if (toLang.equals("ja")) {
            binding.secondRadioButton.setChecked(false);
            binding.firstRadioButton.setChecked(false);
            binding.thirdRadioButton.setChecked(true);
            binding.thirdRadioButton.setTextColor(getColor(R.color.white));
            binding.firstRadioButton.setTextColor(getColor(R.color.black));
            binding.secondRadioButton.setTextColor(getColor(R.color.black));
        } else {
            // For any other code, the first button takes otherLangName as its label; a label of
            // four or more characters removes the second and third buttons from the layout with
            // GONE, so they take no space.
            binding.firstRadioButton.setChecked(true);
            if (otherLangName != null && otherLangName.length() >= 4) {
                binding.firstRadioButton.setText(otherLangName);

                binding.secondRadioButton.setVisibility(View.GONE);
                binding.thirdRadioButton.setVisibility(View.GONE);
            } else {
                binding.firstRadioButton.setText(otherLangName);
            }
        }


        // 第一个 RadioButton 选中状态变化
        binding.firstRadioButton.setOnCheckedChangeListener(new ChineseCheckListener(this));

        // 第二个 RadioButton 选中状态变化
        binding.secondRadioButton.setOnCheckedChangeListener(new EnglishCheckListener(this));

        // 第三个 RadioButton 选中状态变化
        binding.thirdRadioButton.setOnCheckedChangeListener(new JapaneseCheckListener(this));

        //下拉
        binding.firstRadioButton.setOnClickListener(new ChineseLanguageClickListener(this));

        binding.secondRadioButton.setOnClickListener(new EnglishLanguageClickListener(this));

        binding.thirdRadioButton.setOnClickListener(new JapaneseLanguageClickListener(this));

        // 功能区
        binding.actionText.setOnClickListener(new ResultActionListener(this));

        // Tapping the title text runs the copy-to-clipboard handler.
        binding.titleText.setOnClickListener(new CopyToClipboardListener(this));
    }

    /**
     * 数据观察
     */
    @Override
    public final void initObserve() {
        // Handles a full text translation: closes the loading dialog, relabels the first button
        // with selectedLangName and, when the name is not one of the three fixed ones, also
        // recolors and checks that button; then stores the joined text and new key and shows the
        // text.
        viewModel.translateResult.observe(this, new Observer<TextTranslate>() {
            @Override
            public void onChanged(TextTranslate textTranslate) {
                LoadingDialog2.dismiss();
                if (selectedLangName.equals("简体中文 - 简体中文") || selectedLangName.equals("英语 - English") || selectedLangName.equals("日语 - 日本語")) {
                    binding.firstRadioButton.setText(selectedLangName);
                    // A label of four or more characters hides the other two buttons with
                    // INVISIBLE, which keeps their space, unlike the GONE used in initData; a
                    // shorter label makes them visible again.
                    if (binding.firstRadioButton.getText().length() >= 4) {
                        binding.secondRadioButton.setVisibility(View.INVISIBLE);
                        binding.thirdRadioButton.setVisibility(View.INVISIBLE);
                    } else {
                        binding.secondRadioButton.setVisibility(View.VISIBLE);
                        binding.thirdRadioButton.setVisibility(View.VISIBLE);
                    }
                } else {

                    binding.firstRadioButton.setText(selectedLangName);
                    if (binding.firstRadioButton.getText().length() >= 4) {
                        binding.secondRadioButton.setVisibility(View.INVISIBLE);
                        binding.thirdRadioButton.setVisibility(View.INVISIBLE);
                    } else {
                        binding.secondRadioButton.setVisibility(View.VISIBLE);
                        binding.thirdRadioButton.setVisibility(View.VISIBLE);
                    }
                    binding.firstRadioButton.setTextColor(getColor(R.color.white));
                    binding.thirdRadioButton.setTextColor(getColor(R.color.black));
                    binding.secondRadioButton.setTextColor(getColor(R.color.black));
                    binding.firstRadioButton.setChecked(true);
                }


                StringBuilder stringBuilder = new StringBuilder();
                // Joins the fragments with no separator, as in initData.
                for (String s : textTranslate.getText()) {
                    stringBuilder = new StringBuilder(stringBuilder.toString() + s);
                }
                TranslationResultsActivity.this.resultText = stringBuilder.toString();
                TranslationResultsActivity.this.key = textTranslate.getKey();
                binding.inputEditText.setText(TranslationResultsActivity.this.resultText);
            }
        });

        // Handles a literal translation: relabels the first button and toggles the other two by
        // label length as above, but does not recolor, check, or change key before showing the
        // joined text.
        viewModel.literalResult.observe(this, new Observer<LiteralTranslationBean>() {
            @Override
            public void onChanged(LiteralTranslationBean literalTranslationBean) {
                binding.firstRadioButton.setText(selectedLangName);
                if (binding.firstRadioButton.getText().length() >= 4) {
                    binding.secondRadioButton.setVisibility(View.INVISIBLE);
                    binding.thirdRadioButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.secondRadioButton.setVisibility(View.VISIBLE);
                    binding.thirdRadioButton.setVisibility(View.VISIBLE);
                }
                LoadingDialog2.dismiss();
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : literalTranslationBean.getText()) {
                    stringBuilder = new StringBuilder(stringBuilder.toString() + s);
                }
                TranslationResultsActivity.this.resultText = stringBuilder.toString();
                binding.inputEditText.setText(TranslationResultsActivity.this.resultText);
            }
        });
    }


    /**
     * Opens a drop-down list of language options under the tapped radio button; each call creates
     * a new popup and stores it in languagePopup.
     */
    public final void showLanguagePopup(RadioButton clickedRadioButton, List<PictureTranslationBean.ListLangBean.ListBean> languageList) {
        languageList.size();
        int halfScreenHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;

        // 获取 LayoutInflater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 加载自定义布局
        View popupView = inflater.inflate(R.layout.popup_title_list, new LinearLayout(this));

        // 获取 RecyclerView 并设置适配器
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows the given list; an empty list gives an empty popup.
        LanguageShowDownAdapter adapter = new LanguageShowDownAdapter(languageList);
        recyclerView.setAdapter(adapter);

        // Passing true makes the popup focusable, so it takes input while shown.
        languagePopup = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
        );

        // 设置语言选择监听器
        adapter.listener = new ResultLanguageSelectListener(this);


        // Measures the content at its natural size before the window is shown.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // 设置触摸外部关闭弹窗
        languagePopup.setOutsideTouchable(true);
        languagePopup.setContentView(popupView);
        // Anchors the popup just below the tapped button.
        languagePopup.showAsDropDown(clickedRadioButton);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the first resume appends an entry; later returns to this screen add nothing. The
        // entry is built from the original words and the current resultText.
        if (historyRecorded) {
            return;
        }
        historyRecorded = true;
        SubsetBean subsetBean = new SubsetBean();
        StringBuilder stringBuilder = new StringBuilder();
        // The original text is the recognized words joined with no separator.
        for (String s : pictureBean.getWords()) {
            stringBuilder = new StringBuilder(stringBuilder.toString() + s);
        }
        subsetBean.setOriginaltext(stringBuilder.toString());
        subsetBean.setTranslation(resultText);
        subsetBean.setOriginallang(fromLang);
        subsetBean.setTranslationlang(toLang);
        subsetBean.setType("拍照翻译");
        // Stores the time as epoch milliseconds turned into a string.
        subsetBean.setTime(System.currentTimeMillis() + "");
        // Keeps the history at most 50 when it is exactly full: 50 entries lose the oldest at
        // index 0 (49 left), then the new one is appended (50 again); at any other size the entry
        // is simply appended.
        if (history.size() == 50) {
            history.remove(0);
            history.add(subsetBean);
        } else {
            history.add(subsetBean);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // 缓存结果
        AppPreferences.getInstance().putString("jilu", GsonUtils.toJson(history));

    }
}
