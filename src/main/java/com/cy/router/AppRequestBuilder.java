/*
 * Extends Glide's RequestBuilder, used here as a raw type. Each load overload and a set of option
 * setters is overridden only to call the superclass version and cast the result to
 * AppRequestBuilder. The casts are checked at run time, so each one depends on Glide returning
 * either this builder or a copy that keeps the same runtime class. The declared return types stay
 * RequestBuilder or BaseRequestOptions, so a caller that chains calls needs its own cast to keep
 * the subclass type. No state is added here; every option is stored by the Glide superclasses.
 */
package com.cy.router;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
* The Extension of RequestBuilder.
*/
public class AppRequestBuilder<TranscodeType> extends RequestBuilder {
/**
 * Passes all four arguments unchanged to RequestBuilder; the transcode class fixes the resource
 * type the finished request delivers, such as Drawable or Bitmap.
 */
public AppRequestBuilder(
@NonNull Glide glide,
@NonNull RequestManager requestManager,
@NonNull Class<TranscodeType> transcodeClass,
@NonNull Context context) {
super(glide, requestManager, transcodeClass, context);
}

@CheckResult
@NonNull
@Override
public RequestBuilder load(@Nullable Bitmap bitmap) {
return (AppRequestBuilder<TranscodeType>) super.load(bitmap);
}

@CheckResult
@NonNull
@Override
public RequestBuilder load(@Nullable Drawable drawable) {
return (AppRequestBuilder<TranscodeType>) super.load(drawable);
}

@CheckResult
@NonNull
@Override
public RequestBuilder load(@Nullable Uri uri) {
return (AppRequestBuilder<TranscodeType>) super.load(uri);
}

@CheckResult
@NonNull
@Override
public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
}

/**
 * Accepts a model of any type; Glide picks a loader for it by its runtime class, and a null model
 * makes the request end in its error or fallback handling.
 */
@CheckResult
@NonNull
@Override
public RequestBuilder load(@Nullable Object model) {
return (AppRequestBuilder<TranscodeType>) super.load(model);
}

@CheckResult
@NonNull
@Override
public RequestBuilder load(@Nullable String model) {
return (AppRequestBuilder<TranscodeType>) super.load(model);
}

/**
 * Narrows the return type of clone; the cast holds because the superclass copy is made through
 * Object.clone, which keeps AppRequestBuilder as its runtime class.
 */
@CheckResult
@Override
public AppRequestBuilder<TranscodeType> clone() {
return (AppRequestBuilder<TranscodeType>) super.clone();
}


@CheckResult
@NonNull
@Override
public BaseRequestOptions decode(@NonNull Class classOfT) {
return (AppRequestBuilder<TranscodeType>) super.decode(classOfT);
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions downsample(@NonNull DownsampleStrategy transformation) {
return (AppRequestBuilder<TranscodeType>) super.downsample(transformation);
}

/**
 * Freezes the options; after this call a setter throws unless auto-cloning is on, so it belongs
 * after the builder is fully configured. It returns this instance, not a copy.
 */
@NonNull
@Override
public BaseRequestOptions lock() {
return (AppRequestBuilder<TranscodeType>) super.lock();
}

/**
 * Unlike centerCrop, the optional form skips the transformation instead of failing when the
 * resource type has no registered center-crop transformation; the two methods below follow the
 * same rule.
 */
@CheckResult
@NonNull
@Override
public BaseRequestOptions optionalCenterCrop() {
return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions optionalCenterInside() {
return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions optionalFitCenter() {
return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
}

/**
 * Width and height are target sizes in pixels for decoding, used in place of the size Glide would
 * otherwise measure from the target view.
 */
@CheckResult
@NonNull
@Override
public BaseRequestOptions override(int width, int height) {
return (AppRequestBuilder<TranscodeType>) super.override(width, height);
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions placeholder(@DrawableRes int resourceId) {
return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions priority(@NonNull Priority priority) {
return (AppRequestBuilder<TranscodeType>) super.priority(priority);
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
return (AppRequestBuilder<TranscodeType>) super.set(option, value);
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions signature(@NonNull Key signature) {
// The key is mixed into the cache key, so changing it for the same model forces a fresh load
// instead of a cache hit.
return (AppRequestBuilder<TranscodeType>) super.signature(signature);
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions skipMemoryCache(boolean skip) {
return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions transform(@NonNull Transformation transformation) {
return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
}

/**
 * Applies the transformations in array order as one combined transformation, each one working on
 * the output of the one before it.
 */
@CheckResult
@NonNull
@Override
public BaseRequestOptions transform(@NonNull Transformation... transformations) {
return (AppRequestBuilder<TranscodeType>) super.transform(transformations);
}

@CheckResult
@NonNull
@Override
public BaseRequestOptions useAnimationPool(boolean flag) {
return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
}

/**
 * Replaces any listener set before with this one; passing null leaves the request with no
 * listener.
 */
@CheckResult
@NonNull
@Override
public RequestBuilder listener(@Nullable RequestListener listener) {
return (AppRequestBuilder<TranscodeType>) super.listener(listener);
}

/**
 * Merges the given options into this builder; for each option the argument sets, its value
 * overrides the earlier one.
 */
@CheckResult
@NonNull
@Override
public RequestBuilder apply(@NonNull BaseRequestOptions options) {
return (AppRequestBuilder<TranscodeType>) super.apply(options);
}
}
