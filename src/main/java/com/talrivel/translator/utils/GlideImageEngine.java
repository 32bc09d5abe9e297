/*
 * Implements the picture selector library's ImageEngine by loading images into ImageViews through
 * Glide, with one shared instance held by InstanceHolder. Each load method first checks the
 * context with ActivityCompatHelper.assertValidRequest and returns without loading when that check
 * fails. Album covers and grid cells use R.drawable.ps_image_placeholder, and pause and resume are
 * passed on for the given context.
 */
package com.talrivel.translator.utils;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import g1.w_2;

/**
 * Glide加载引擎
 */
public final class GlideImageEngine implements ImageEngine {

    @Override
    public final void loadAlbumCover(Context context, String url, ImageView imageView) {
        // An invalid context ends the call before any Glide request is built for it.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.g_2 builder = com.bumptech.glide.b.c(context).b(context).a();
        builder.G = url;
        builder.I = true;
        ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) builder.j(180, 180)).q()).v(new g1.g_2(), new w_2(8))).k(R.drawable.ps_image_placeholder)).z(imageView);
    }

    @Override
    public final void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        p1.a_2 options = (com.bumptech.glide.g_2) com.bumptech.glide.b.c(context).b(context).d(url).j(200, 200);
        ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) options.s(g1.k_2.c, new g1.g_2())).k(R.drawable.ps_image_placeholder)).z(imageView);
    }

    @Override
    public final void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        // The width and height come from the caller unchanged and are applied before the target
        // view.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ((com.bumptech.glide.g_2) com.bumptech.glide.b.c(context).b(context).d(url).j(width, height)).z(imageView);
    }

    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Unlike the other loads, this one sets no size and no placeholder, only the url and the
        // target view.
        com.bumptech.glide.b.c(context).b(context).d(url).z(imageView);
    }

    @Override
    public final void pauseRequests(Context context) {
        com.bumptech.glide.b.c(context).b(context).e();
    }

    @Override
    public final void resumeRequests(Context context) {
        com.bumptech.glide.b.c(context).b(context).f();
    }

    /**
     * The engine is created once, when this holder class is first used, following Java's class
     * initialisation rules.
     */
    public static final class InstanceHolder {
        public static final GlideImageEngine instance = new GlideImageEngine();
    }
}
