/*
 * Crops a photo with the uCrop views and shows translation results over the crop box. initData
 * reads the crop setup from the Intent and from the app's cutting method, loads the input image
 * and wires the buttons. The lock button crops and saves through CropBitmapCallback. initObserve
 * reacts to the view model's LiveData by opening TranslationResultsActivity or a popup of word
 * meanings. Word rows in that popup start SpeakTask, which synthesizes speech with the shared
 * SpeechConfig on a background thread and posts bar and toast updates back to the UI thread.
 */
package com.talrivel.translator.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.ClickDispatcher;
import app.photo.CropBitmapCallback;
import app.photo.CropResultObserver;

import com.talrivel.translator.MyApp;
import com.talrivel.translator.R;
import com.talrivel.translator.adapter.ENWordAdapter;
import com.talrivel.translator.adapter.TakingWordAdapter;
import com.talrivel.translator.bean.PictureTranslationBean;
import com.talrivel.translator.bean.TakingWorKBean;
import com.talrivel.translator.databinding.ActivityUcropBinding;
import com.talrivel.translator.ui.result.TranslationResultsActivity;
import com.talrivel.translator.utils.LoadingDialog2;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.util.ArrayList;

public class UCropActivity extends BaseActivityMVVM<ActivityUcropBinding, PhotoViewModel> {

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables referenced from resources are enabled by the time they are needed.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * JPEG is the fallback when the Intent names no compression format.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    private UCropView cropView;
    public GestureCropImageView cropImageView;

    private OverlayView overlayView;
    private View blockerView;

    private TextView lockButton;
    /**
     * Flips on each lock-button press. It decides whether the next press crops and freezes the
     * frame or unfreezes it.
     */
    private boolean locked;
    private LinearLayout switchLayout;
    private LinearLayout takingLayout;
    private LinearLayout aspectRatioLayout;
    /**
     * Created once in initData and shared by every SpeakTask. Each task sets its language on this
     * config before building a synthesizer.
     */
    private SpeechConfig speechConfig;
    private final String subscriptionKey = ("YOUR_SPEECH_SUBSCRIPTION_KEY");
    private final String region = ("chinaeast2");

    public UCropActivity() {
    }

    public Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    public int compressQuality = 90;
    /**
     * processOptions replaces this only with a three-element array, and initData reads only index
     * 0.
     */
    private int[] allowedGestures = new int[]{1, 2, 3};

    private final TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {

        }

        @Override
        public void onLoadComplete() {
            // Once the image is ready, the crop view fades to full opacity. The blocker that
            // swallowed touches during loading stops being clickable, so gestures reach the crop
            // view.
            cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            blockerView.setClickable(false);
            supportInvalidateOptionsMenu();

        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            // A failed load closes the screen with the error as its result, the same way a missing
            // Uri does in initData.
            setResultError(e);
            finish();
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_ucrop;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        Intent intent = getIntent();
        //初始化语音服务
        speechConfig = SpeechConfig.fromSubscription(subscriptionKey, region);
        cropView = findViewById(R.id.ucrop);
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        // Cutting method 0 gives a movable, unlocked frame at ratio 1.27. Any other value locks
        // the frame at 0.7 and sets its bounds through setupCropBoundsTak. The same value later
        // decides which buttons are visible.
        if (MyApp.Companion.getCUTTINGMETHOD() == 0) {
            overlayView.setTargetAspectRatio(1.27f);
            cropImageView.setMoveSwitch(true);
            overlayView.setLockCrop(false);
            overlayView.setquanping(3);
        } else {
            cropImageView.setMoveSwitch(false);
            overlayView.setLockCrop(true);
            overlayView.setTargetAspectRatio(0.7f);
            overlayView.setupCropBoundsTak();
        }
        // The listener is attached before setImageUri, so the load-complete and load-failure
        // callbacks have somewhere to go.
        cropImageView.setTransformImageListener(mImageListener);


        // Both Uris are read under uCrop's extra keys and both are required to load.
        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");

        // processOptions configures cropImageView and overlayView, so it has to follow their
        // lookup above and precede the image load.
        processOptions(intent);

        // On either error path finish is called, but finish does not return from this method, so
        // the rest of initData still runs.
        if (inputUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        } else {
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        }


        // 手势类型：1 缩放，2 旋转，3 全部
        cropImageView.setScaleEnabled(allowedGestures[0] == 3 || allowedGestures[0] == 1);
        // With the default {1, 2, 3}, index 0 is 1, so scaling is enabled and rotation disabled.
        // An Intent array starting with 3 enables both, and one starting with 2 enables only
        // rotation.
        cropImageView.setRotateEnabled(allowedGestures[0] == 3 || allowedGestures[0] == 2);

        // The blocker fills the photo box and is clickable, absorbing touches until onLoadComplete
        // turns that off. It is added last, so it sits above the crop view.
        if (blockerView == null) {
            blockerView = new View(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            blockerView.setLayoutParams(params);
            blockerView.setClickable(true);
        }
        RelativeLayout cropActivityRelative = (RelativeLayout) findViewById(R.id.ucrop_photobox);
        cropActivityRelative.addView(blockerView);


        getColor(R.color.white);
        /**
         * 锁定单词按钮
         */
        lockButton = findViewById(R.id.lockButton);
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locking crops the current frame and saves it with the configured format and
                // quality, and completion goes to CropBitmapCallback. Unlocking only re-enables
                // freestyle cropping and restores the label; it does not undo the crop.
                if (!locked) {
                    locked = true;
                    //裁剪并保存图片
                    cropImageView.cropAndSaveImage(compressFormat, compressQuality, new CropBitmapCallback(UCropActivity.this));
                    //锁定裁剪框，也不可以缩放
                    overlayView.setFreestyleCropEnabled(false);
                    lockButton.setText("取消锁定");
                } else {
                    locked = false;
                    lockButton.setText("锁定单词并翻译");
                    overlayView.setFreestyleCropEnabled(true);
                }
            }
        });

        /**
         * 点击返回键关闭页面
         */
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        aspectRatioLayout = findViewById(R.id.aspect_ratio_layout);
        aspectRatioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the overlay to the 1.27 ratio that cutting method 0 starts with.
                overlayView.setTargetAspectRatio(1.27f);
            }
        });
        switchLayout = findViewById(R.id.switch_layout);
        TextView albumutton = findViewById(R.id.albumButton);
        TextView cameraveTV = findViewById(R.id.saveTV);
        takingLayout = findViewById(R.id.taking_layout);
        switchLayout.setOnClickListener(new ClickDispatcher(0, this));

        // Method 1 shows only the lock button. Any other method shows the switch and ratio
        // controls and hides the taking layout.
        if (MyApp.Companion.getCUTTINGMETHOD() == 1) {
            lockButton.setVisibility(View.VISIBLE);
        } else {
            switchLayout.setVisibility(View.VISIBLE);
            aspectRatioLayout.setVisibility(View.VISIBLE);
            takingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initObserve() {
        //注册UI事件
        viewModel.resultLiveData.observe(this, new CropResultObserver(this));
        // The observers are bound to this activity's lifecycle, so values are delivered only while
        // it is started. A non-null translation opens TranslationResultsActivity with the bean and
        // the view model's imagePath.
        viewModel.pictureTranslationLiveData.observe(this, new Observer<PictureTranslationBean>() {
            @Override
            public void onChanged(PictureTranslationBean bean) {
                if (bean != null) {
                    LoadingDialog2.dismiss();
                    startActivity(new Intent(UCropActivity.this, TranslationResultsActivity.class).putExtra("data", bean).putExtra("image", viewModel.imagePath));
                }
            }
        });
        // Each word result dismisses the loading dialog and opens a new popup beside the crop box.
        viewModel.takingWordLiveData.observe(this, new Observer<TakingWorKBean>() {
            @Override
            public void onChanged(TakingWorKBean takingWorKBean) {
                //数据处理
                LoadingDialog2.dismiss();
                showPop(takingWorKBean);
            }
        });

    }

    private void processOptions(@NonNull Intent intent) {
        // Compression options
        String formatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        // An empty or missing format name keeps JPEG. A name that matches no CompressFormat
        // constant makes valueOf throw IllegalArgumentException.
        Bitmap.CompressFormat format = null;
        if (!TextUtils.isEmpty(formatName)) {
            format = Bitmap.CompressFormat.valueOf(formatName);
        }
        compressFormat = (format == null) ? DEFAULT_COMPRESS_FORMAT : format;
        compressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);

        // Gestures options
        int[] gestures = intent.getIntArrayExtra("com.yalantis.ucrop.AllowedGestures");
        // Only an array of exactly three entries replaces the defaults. Any other length, or a
        // missing extra, is ignored.
        if (gestures != null && gestures.length == 3) {
            allowedGestures = gestures;
        }

        // Crop image view options
        cropImageView.setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0));
        cropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10.0f));
        cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));

        // Overlay view options
        overlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", false));
        overlayView.setDimmedColor(intent.getIntExtra("com.yalantis.ucrop.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_dimmed)));
        overlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false));
        overlayView.setShowCropFrame(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropFrame", true));
        overlayView.setCropFrameColor(intent.getIntExtra("com.yalantis.ucrop.CropFrameColor", getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        overlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropFrameStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
        overlayView.setShowCropGrid(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropGrid", true));
        overlayView.setCropGridRowCount(intent.getIntExtra("com.yalantis.ucrop.CropGridRowCount", 2));
        overlayView.setCropGridColumnCount(intent.getIntExtra("com.yalantis.ucrop.CropGridColumnCount", 2));
        overlayView.setCropGridColor(intent.getIntExtra("com.yalantis.ucrop.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        overlayView.setCropGridCornerColor(intent.getIntExtra("com.yalantis.ucrop.CropGridCornerColor", getResources().getColor(R.color.ucrop_color_crop_grid_corner)));
        overlayView.setCropGridStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        // Aspect ratio options
        float aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0.0f);
        float aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0.0f);

        int aspectRatioSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");

        // An explicit X:Y pair wins, for example 4 and 3 give 1.333. Otherwise the list entry at
        // the default index is used when that index is below the list size. When neither applies,
        // 0 is passed.
        if (aspectRatioX > 0 && aspectRatioY > 0) {

            cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size()) {
            cropImageView.setTargetAspectRatio(aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioX() /
                    aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioY());
        } else {
            cropImageView.setTargetAspectRatio(0.0f);
        }

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);

        // Both sizes must be positive. If only one is given, these calls are skipped and the
        // result-size limits stay as they were.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    public void setResultError(Throwable throwable) {
        // Result code 96 carries the Throwable under uCrop's error key back to the calling
        // activity.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }

    private void showPop(TakingWorKBean takingWorKBean) {

        // Half the display height in pixels splits the screen into a top and a bottom half, which
        // decides where the popup is placed.
        int height = getWindowManager().getDefaultDisplay().getHeight() / 2;// 获取手机高度px的一半
        // The layout inflated below uses a new LinearLayout as its root, so it is attached to that
        // root and inflate returns the LinearLayout. view is therefore the wrapper, and the
        // lookups below search inside it.
        LayoutInflater mlayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //拿到这个布局
        View view = mlayoutInflater.inflate(R.layout.word_result, new LinearLayout(UCropActivity.this));
        //显示从图片里面解析到的单词
        TextView wordTV = view.findViewById(R.id.contentTv);
        //显示从图片里面解析到的单词的翻译结果
        TextView resultTV = view.findViewById(R.id.resultTV);
        wordTV.setText(takingWorKBean.getSrc());
        //单词释义
        RecyclerView recyclerView = view.findViewById(R.id.recyclerList);

        //图片翻译的适配器
        if (takingWorKBean.getList().size() != 0) {
            // Only a non-empty word list fills the RecyclerView. An empty list shows the
            // translated text dst instead.
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Language "zh" uses TakingWordAdapter. Any other language uses ENWordAdapter, whose
            // rows trigger speech through EnWordClickListener.
            if (takingWorKBean.getLang().equals("zh")) {
                TakingWordAdapter takingWordAdapter = new TakingWordAdapter(takingWorKBean.getList());
                recyclerView.setAdapter(takingWordAdapter);
                takingWordAdapter.listener = new TakingWordClickListener(UCropActivity.this);
            } else {
                ENWordAdapter adapter = new ENWordAdapter(takingWorKBean.getList());
                recyclerView.setAdapter(adapter);
                adapter.listener = new EnWordClickListener(UCropActivity.this);
            }
        } else {
            //翻译结果：
            resultTV.setText(takingWorKBean.getDst());
        }
        // The final true makes the popup focusable. Together with setOutsideTouchable, this lets a
        // touch outside the popup dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        );
        popupWindow.setOutsideTouchable(true);

        // Measuring with UNSPECIFIED gives the content's natural height before it is shown, which
        // is needed to place it above the box.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int viewHeight = view.getMeasuredHeight();

        // 设置弹出窗体的内容
        popupWindow.setContentView(view);
        int touchY = (int) overlayView.y;
        // On a 2000 px display, height is 1000. At y 600 the popup opens at y 600. At y 1400, with
        // a 300 px popup and a 200 px crop rect, it opens at 1400 - 300 - 200 - 200 = 700.
        if (height > touchY) {
            popupWindow.showAtLocation(overlayView, Gravity.NO_GRAVITY, (int) overlayView.x, touchY);
        } else {
            // 位于屏幕下半部分时显示在选中位置上方
            popupWindow.showAtLocation(overlayView, Gravity.NO_GRAVITY, (int) overlayView.x, (int) (touchY - viewHeight - overlayView.mTempRect.height()) - 200);
        }
    }

    /**
     * Set language, text and view before calling execute. onPreExecute shows the bar that matches
     * language inside view, and doInBackground speaks text. Completion, cancellation and
     * exceptions each post a ProgressHideTask that hides the same bar.
     */
    public final class SpeakTask extends AsyncTask<String, Integer, Void> {
        public String language;
        public String text;
        public View view;

        @Override
        protected Void doInBackground(String... strings) {
            // Setting the language on the shared config before the synthesizer is built is what
            // makes this synthesizer speak that language.
            speechConfig.setSpeechSynthesisLanguage(language);
            SpeechSynthesizer speechSynthesizer = new SpeechSynthesizer(speechConfig);
            SpeechSynthesisResult speechSynthesisResult = null;
            try {
                // SpeakText blocks until synthesis finishes, which is why it runs on the
                // background thread rather than the UI thread.
                speechSynthesisResult = speechSynthesizer.SpeakText(text);

                LoadingDialog2.dismiss();
                if (speechSynthesisResult.getReason() == ResultReason.SynthesizingAudioCompleted) {
                    // Hiding the bar touches views, so it is posted to the UI thread.
                    UCropActivity.this.runOnUiThread(new ProgressHideTask(this));
                } else if (speechSynthesisResult.getReason() == ResultReason.Canceled) {
                    SpeechSynthesisCancellationDetails cancellation = SpeechSynthesisCancellationDetails.fromResult(speechSynthesisResult);

                    // The cancellation is logged and its error text shown in a toast.
                    // String.valueOf turns a null detail into "null" instead of failing.
                    Log.e("UCropActivity", cancellation.toString());
                    final String details = String.valueOf(cancellation.getErrorDetails());
                    UCropActivity.this.runOnUiThread(new ProgressHideTask(this));
                    UCropActivity.this.runOnUiThread(() -> Toast.makeText(UCropActivity.this, details, Toast.LENGTH_SHORT).show());
                }
            } catch (Exception ex) {
                // Any exception, including one from reading the result, also hides the bar and
                // shows its message. A null message becomes "null".
                Log.e("UCropActivity", "Speech synthesis failed", ex);
                UCropActivity.this.runOnUiThread(new ProgressHideTask(this));
                UCropActivity.this.runOnUiThread(() -> Toast.makeText(UCropActivity.this, String.valueOf(ex.getMessage()), Toast.LENGTH_SHORT).show());
            } finally {
                // Closing releases the result's and synthesizer's native resources.
                if (speechSynthesisResult != null) {
                    speechSynthesisResult.close();
                }
                speechSynthesizer.close();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // With no view set, nothing is shown. The en-US check here must match
            // ProgressHideTask's check so that the bar shown here is the one hidden later.
            if (view != null) {
                ProgressBar proBar;
                if (language.equals("en-US")) {
                    proBar = view.findViewById(R.id.progressbaren);
                } else {
                    proBar = view.findViewById(R.id.progressbarzh);
                }
                proBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cropImageView is assigned in initData. Cancelling here stops the view's running
        // animations once the activity is no longer visible.
        if (cropImageView != null) {
            cropImageView.cancelAllAnimations();
        }
    }

}
