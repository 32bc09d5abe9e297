package com.talrivel.translator.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.b;
import com.bumptech.glide.g_2;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import g1.k_2;
import g1.w_2;

/**
 * Image loading for the picture picker, built on Glide. Each load checks the context first and
 * returns without loading when assertValidRequest fails.
 */
public final class GlideImageEngine implements ImageEngine {
    /**
     * Load image
     *
     * @param context   Activity or Fragment
     * @param url       image path or uri
     * @param imageView imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b.c(context).b(context)
                .d(url)
                .z(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ((g_2) b.c(context).b(context)
                .d(url)
                .j(maxWidth, maxHeight))
                .z(imageView);
    }

    /**
     * Load image preview image
     *
     * @param context Activity or Fragment
     * @param url     image path or uri
     * @param imageView   imageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid thumbnails are requested at 200x200 and show the picker placeholder until loaded.
        p1.a_2 requestOptions = (g_2) b.c(context).b(context)
                .d(url)
                .j(200, 200);
        ((g_2) ((g_2) requestOptions
                .s(k_2.c, new g1.g_2()))
                .k(R.drawable.ps_image_placeholder))
                .z(imageView);
    }

    /**
     * Load album cover
     *
     * @param context Activity or Fragment
     * @param url     image path or uri
     * @param imageView   imageView
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        g_2 requestBuilder = b.c(context).b(context).a();
        requestBuilder.G = url;
        requestBuilder.I = true;
        ((g_2) ((g_2) ((g_2) ((g_2) requestBuilder
                .j(180, 180))
                .q())
                .v(new g1.g_2(), new w_2(8)))
                .k(R.drawable.ps_image_placeholder))
                .z(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        b.c(context).b(context).e();
    }

    @Override
    public void resumeRequests(Context context) {
        b.c(context).b(context).f();
    }

    public static final class InstanceHolder {
        public static final GlideImageEngine instance = new GlideImageEngine();
    }
}
