/*
 * Implements the picture-selector library's ImageEngine on top of Glide. Each load method first
 * checks the context through ActivityCompatHelper and returns silently when it is rejected. The
 * methods differ only in sizing, cropping and placeholders, while pause and resume forward
 * straight to Glide's request manager for that context.
 */
package com.talrivel.translator.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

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
        // Glide.with throws for a destroyed Activity, so the check must come first.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Bounds the decoded size to maxWidth by maxHeight pixels.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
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
        // Grid cells decode at 200 by 200 and are centre-cropped, with the library placeholder
        // shown while loading.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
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
        // The override of 180 times the multiplier 0.5 requests 90 by 90 pixels. The transforms
        // apply in order, centre crop first and then corners rounded with radius 8.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Unlike the load methods, pause and resume call Glide without the validity check.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * A single shared engine, created the first time the holder is touched.
     */
    public static final class InstanceHolder {
        public static final GlideImageEngine instance = new GlideImageEngine();
    }
}
