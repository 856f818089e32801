/*
 * Subclass of Glide's RequestOptions whose overrides each call the superclass method and cast the
 * result to AppRequestOptions, so chained option calls keep this type without a cast by the
 * caller. The class is final and holds no state of its own; the superclass stores every setting.
 * The casts depend on Glide returning either this object or a clone of it, and both keep this
 * runtime class.
 */
package com.cy.router;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
* The Extension of RequestOptions.
*/
public final class AppRequestOptions extends RequestOptions {
@Override
@NonNull
@CheckResult
public AppRequestOptions apply(@NonNull BaseRequestOptions options) {
return (AppRequestOptions) super.apply(options);
}

/**
 * Locks the options and makes every later setter work on a fresh copy instead of throwing, so one
 * instance can be shared as a template.
 */
@Override
@NonNull
public AppRequestOptions autoClone() {
return (AppRequestOptions) super.autoClone();
}

@Override
@CheckResult
public AppRequestOptions clone() {
return (AppRequestOptions) super.clone();
}

@CheckResult
@NonNull
@Override
public AppRequestOptions decode(@NonNull Class classOfT) {
return (AppRequestOptions) super.decode(classOfT);
}

@CheckResult
@NonNull
@Override
public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
return (AppRequestOptions) super.diskCacheStrategy(strategy);
}

@CheckResult
@NonNull
@Override
public AppRequestOptions downsample(@NonNull DownsampleStrategy transformation) {
return (AppRequestOptions) super.downsample(transformation);
}

/**
 * After lock, any setter throws unless autoClone was used; lock itself returns this same object.
 */
@NonNull
@Override
public AppRequestOptions lock() {
return (AppRequestOptions) super.lock();
}

@CheckResult
@NonNull
@Override
public AppRequestOptions optionalCenterCrop() {
return (AppRequestOptions) super.optionalCenterCrop();
}

@CheckResult
@NonNull
@Override
public AppRequestOptions optionalCenterInside() {
return (AppRequestOptions) super.optionalCenterInside();
}

@CheckResult
@NonNull
@Override
public AppRequestOptions optionalFitCenter() {
return (AppRequestOptions) super.optionalFitCenter();
}

@CheckResult
@NonNull
@Override
public AppRequestOptions override(int width, int height) {
return (AppRequestOptions) super.override(width, height);
}

@CheckResult
@NonNull
@Override
public AppRequestOptions placeholder(@DrawableRes int resourceId) {
return (AppRequestOptions) super.placeholder(resourceId);
}

@CheckResult
@NonNull
@Override
public AppRequestOptions priority(@NonNull Priority priority) {
return (AppRequestOptions) super.priority(priority);
}

@CheckResult
@NonNull
@Override
public AppRequestOptions set(@NonNull Option option, @NonNull Object value) {
return (AppRequestOptions) super.set(option, value);
}

@CheckResult
@NonNull
@Override
public AppRequestOptions signature(@NonNull Key signature) {
return (AppRequestOptions) super.signature(signature);
}

@CheckResult
@NonNull
@Override
public AppRequestOptions skipMemoryCache(boolean skip) {
return (AppRequestOptions) super.skipMemoryCache(skip);
}

@CheckResult
@NonNull
@Override
public AppRequestOptions transform(@NonNull Transformation transformation) {
return (AppRequestOptions) super.transform(transformation);
}

@CheckResult
@NonNull
@Override
public AppRequestOptions useAnimationPool(boolean useAnimationPool) {
return (AppRequestOptions) super.useAnimationPool(useAnimationPool);
}

/**
 * Has the same effect as apply but takes a wildcard-typed parameter and is not an override; it
 * calls super.apply directly and never passes through the apply override above.
 */
@CheckResult
@NonNull
public AppRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
return (AppRequestOptions) super.apply(options);
}
}
