/*
 * Handles a finished crop on the crop screen: it records the crop details as the activity result,
 * shows a loading dialog, reads the file's EXIF orientation and then starts translation. When
 * MyApp's cutting method is 0, the image is decoded, rotated upright, saved and passed to the view
 * model's picture translation along with two stored language settings. Otherwise the raw file is
 * uploaded as multipart form data and the reply goes to PictureTranslateObserver. A crop failure
 * reports the error and closes the activity.
 */
package app.photo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.net.UriKt;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.talrivel.translator.MyApp;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.ui.camera.PhotoViewModel;
import com.talrivel.translator.ui.camera.UCropActivity;
import com.talrivel.translator.utils.ImageUtils;
import com.talrivel.translator.utils.LoadingDialog2;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CropBitmapCallback implements BitmapCropCallback {
    public final UCropActivity activity;

    @Override
    public final void onBitmapCropped(@NonNull Uri uri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        UCropActivity uCropActivity = this.activity;
        float targetAspectRatio = uCropActivity.cropImageView.getTargetAspectRatio();
        // The extras use the crop library's own key names, so callers reading the result with its
        // helpers find the output uri, aspect ratio, size and offsets.
        Intent putExtra = new Intent().putExtra("com.yalantis.ucrop.OutputUri", uri).putExtra("com.yalantis.ucrop.CropAspectRatio", targetAspectRatio).putExtra("com.yalantis.ucrop.ImageWidth", imageWidth).putExtra("com.yalantis.ucrop.ImageHeight", imageHeight).putExtra("com.yalantis.ucrop.OffsetX", offsetX).putExtra("com.yalantis.ucrop.OffsetY", offsetY);
        int degree = 0;
        // -1 is Activity.RESULT_OK.
        uCropActivity.setResult(-1, putExtra);
        // toFile accepts only file-scheme uris and throws for any other, so the crop output must
        // be a local file.
        File UriFile = UriKt.toFile(uri);
        // Any earlier dialog is dismissed before a new one is stored in the shared static
        // LoadingDialog2.dialog, so only one loading dialog is tracked at a time.
        LoadingDialog2.dismiss();
        LoadingDialog2.dialog = new Dialog(uCropActivity, 2131951912);
        View view = View.inflate(uCropActivity, 2131492948, null);
        LoadingDialog2.dialog.setContentView(view);
        ((TextView) view.findViewById(2131297986)).setText("翻译中");
        LoadingDialog2.dialog.show();
        LoadingDialog2.dialog.setCanceledOnTouchOutside(false);
        Display display = LoadingDialog2.dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = LoadingDialog2.dialog.getWindow().getAttributes();
        // The dialog is sized from the screen, e.g. on a 1080x2400 display it becomes 324 wide and
        // 360 tall.
        attributes.height = (int) (0.15d * display.getHeight());
        attributes.width = (int) (0.3d * display.getWidth());
        LoadingDialog2.dialog.getWindow().setAttributes(attributes);
        uCropActivity.viewModel.imagePath = UriFile.getAbsolutePath();
        String pind = UriFile.getAbsolutePath();
        try {
            // Map the EXIF orientation tag to a rotation angle
            int phi = new ExifInterface(pind).getAttributeInt("Orientation", 1);
            // Orientation 3 needs 180 degrees, 6 needs 90 and 8 needs 270, while the default 1 and
            // every other value, mirrored ones included, leave the image unrotated.
            switch (phi) {
                case 3:
                    degree = 180;
                    break;
                case 6:
                    degree = 90;
                    break;
                case 8:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            // If the EXIF read fails, degree keeps its initial 0 and the image is used as decoded.
            e.printStackTrace();
        }
        if (MyApp.Companion.getCUTTINGMETHOD() == 0) {
            MutableLiveData<Bitmap> mutableLiveData = uCropActivity.viewModel.bitmapLiveData;
            Bitmap bitmap = null;
            Bitmap bitmap2 = BitmapFactory.decodeFile(UriFile.getAbsolutePath());
            // A failed decode or a zero-sized bitmap leaves bitmap null, and that null is still
            // posted to bitmapLiveData.
            if (bitmap2 != null && bitmap2.getWidth() != 0 && bitmap2.getHeight() != 0) {
                if (degree == 0) {
                    bitmap = bitmap2;
                } else {
                    Matrix matrix = new Matrix();
                    // Rotating about the origin works because createBitmap with a matrix fits the
                    // turned bounds into the new bitmap, so a 400x300 image turned 90 degrees
                    // comes out 300x400.
                    matrix.setRotate(degree, 0.0f, 0.0f);
                    bitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
                }
            }
            mutableLiveData.setValue(bitmap);
            // bitmapLiveData.getValue() below reads back the bitmap set just above, and imagePath
            // was set from the cropped file earlier, so the rotated image is saved to that file's
            // path.
            PhotoViewModel photoViewModel = uCropActivity.viewModel;
            String picturetranlangone = SPUtils.getInstance("").getString("picturetranlangone", "");
            String picturetranlangtwo = SPUtils.getInstance("").getString("picturetranlangtwo", "");
            try {
                // An IOException from saving is logged and closes the loading dialog, and no
                // translation request is made.
                photoViewModel.getPictureTranslation(ImageUtils.saveBitmap(photoViewModel.bitmapLiveData.getValue(), photoViewModel.imagePath), picturetranlangone, picturetranlangtwo);
                return;
            } catch (IOException e) {
                e.printStackTrace();
                LoadingDialog2.dismiss();
                return;
            }
        }
        PhotoViewModel photoViewModel2 = uCropActivity.viewModel;
        // Only the nonzero cutting method reaches here, since the first branch returns on both
        // paths; the file is sent unrotated under the form field img with a png media type.
        ApiClient.getService().dictionaryImage(CacheStoreKt.getUserId(), MultipartBody.Part.createFormData("img", UriFile.getName(), RequestBody.create(MediaType.parse("image/png"), UriFile)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PictureTranslateObserver(photoViewModel2));
    }

    @Override
    public final void onCropFailure(@NonNull Throwable throwable) {
        UCropActivity activity = this.activity;
        activity.setResultError(throwable);
        activity.finish();
    }

    public CropBitmapCallback(UCropActivity activity) {
        this.activity = activity;
    }
}
