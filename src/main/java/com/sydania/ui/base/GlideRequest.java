/*
 * Gives callers a request builder whose chained calls keep returning this subclass, so option and
 * load calls mix in one fluent chain without casts. Every override except getDownloadOnlyRequest
 * forwards to the same-named RequestBuilder method and casts the result back to GlideRequest. The
 * casts depend on the parent returning this builder or a clone of it, so the runtime class stays
 * GlideRequest. The two constructors mirror the parent's: one starts a fresh request for a result
 * class, the other copies another builder's settings under a new result class, as
 * getDownloadOnlyRequest does.
 */
package com.sydania.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copy constructor: starts from other's settings but yields transcodeClass;
     * getDownloadOnlyRequest uses it to turn this builder into a File request.
     */
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Fresh request for transcodeClass, bound to the given Glide instance, request manager and
     * context.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // The cast holds because the parent returns this builder or a clone of it, and a clone
        // keeps the runtime class; a parent returning another type would throw ClassCastException
        // here.
        return (GlideRequest) super.apply(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        // Sets how the loaded resource is animated into its target.
        return (GlideRequest) super.transition(options);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // listener replaces any listeners set before, while addListener below appends to them.
        return (GlideRequest) super.listener(listener);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest) super.addListener(listener);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads a scaled copy first; for example 0.25 gives a quarter-size thumbnail shown until
        // the full image arrives.
        return (GlideRequest) super.thumbnail(sizeMultiplier);
    }

    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequest) super.thumbnail(thumbnails);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // Runs the given request as a thumbnail alongside the main load.
        return (GlideRequest) super.thumbnail(thumbnailRequest);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Returns a copy with the same settings, so a shared base builder can be varied without
        // changing it.
        return (GlideRequest) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        // Chooses the resource class to decode into before transcoding.
        return (GlideRequest) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest) super.encodeFormat(format);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // Quality from 0 to 100 used when encoding a bitmap with the format set by encodeFormat.
        return (GlideRequest) super.encodeQuality(quality);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        // Position in microseconds of the video frame to decode; for example 1_000_000 asks for
        // the frame at about one second.
        return (GlideRequest) super.frame(frameTimeMicros);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        // Pixel format for decoded bitmaps; for example PREFER_RGB_565 uses 2 bytes per pixel
        // against 4 for ARGB_8888.
        return (GlideRequest) super.format(format);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Keeps decoded bitmaps out of hardware memory, for code that must read or draw their
        // pixels in software.
        return (GlideRequest) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest) super.downsample(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeoutMillis) {
        // Timeout in milliseconds for HTTP loads.
        return (GlideRequest) super.timeout(timeoutMillis);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // Optional transforms are skipped for resource types with no matching transformation,
        // while centerCrop and the other plain forms below fail for such types.
        return (GlideRequest) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest) super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest) super.centerInside();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        // Center-crops to a square and masks it to a circle.
        return (GlideRequest) super.circleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap>... transformations) {
        // The transformations are applied in order, each to the result of the one before.
        return (GlideRequest) super.transform(transformations);
    }

    @NonNull
    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest) super.transforms(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // Sets a typed option value that decoders and encoders can read during this load.
        return (GlideRequest) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes every transformation set so far, including earlier centerCrop or transform
        // calls.
        return (GlideRequest) super.dontTransform();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        // Turns off the transition when the resource reaches its target.
        return (GlideRequest) super.dontAnimate();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(final boolean value) {
        return (GlideRequest) super.useAnimationPool(value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(final boolean value) {
        return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Loads at exactly width by height pixels instead of the target view's size.
        return (GlideRequest) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        // Same as passing size for both width and height.
        return (GlideRequest) super.override(size);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Scales the target size; for example 0.5 on a 400×300 view loads at 200×150.
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        // Orders this load against others waiting in Glide's queue.
        return (GlideRequest) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // Shown while the load is running.
        return (GlideRequest) super.placeholder(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Shown when the model passed to load is null, in place of the error image.
        return (GlideRequest) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest) super.fallback(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // true skips the memory cache for this load; the disk cache still follows
        // diskCacheStrategy.
        return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // true makes the load fail, rather than fetch, when the resource is not already cached.
        return (GlideRequest) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses whether original data, transformed resources, both or neither are written to the
        // disk cache.
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        // Adds a key to the cache key, so a changed signature forces a fresh load of the same
        // model.
        return (GlideRequest) super.signature(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        // Shown when the load fails.
        return (GlideRequest) super.error(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest) super.error(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // Starts this other request when the main one fails, instead of showing a fixed image.
        return (GlideRequest) super.error(errorBuilder);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // The load overloads set the model; with a null model the fallback image is shown, or the
        // error image if no fallback is set.
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        // Android drawable or raw resource id.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type that has a loader registered with Glide.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            @NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,
                                                     @NonNull Transformation<Y> transformation) {
        return (GlideRequest) super.transform(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> getDownloadOnlyRequest() {
        // Builds a new File-typed request from this builder's settings and applies the parent's
        // download-only options, so the load yields a file rather than a decoded image.
        return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }
}
