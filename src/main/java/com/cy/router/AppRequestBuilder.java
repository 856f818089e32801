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

import f1.a_2;
import f1.f_2;
import f1.g_2;

import o0.c_2;
import o0.e_2;
import o0.h_2;

import x0.l_2;

/**
* The Extension of RequestBuilder.
*/
public class AppRequestBuilder<TranscodeType> extends RequestBuilder {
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
return (AppRequestBuilder<TranscodeType>) M(bitmap).z_3(g_2.y(q0.k_2.a));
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
return (AppRequestBuilder<TranscodeType>) M(uri);
}

@CheckResult
@NonNull
@Override
public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
}

@CheckResult
@NonNull
@Override
public RequestBuilder load(@Nullable Object model) {
return (AppRequestBuilder<TranscodeType>) M(model);
}

@CheckResult
@NonNull
@Override
public RequestBuilder load(@Nullable String model) {
return (AppRequestBuilder<TranscodeType>) M(model);
}

@CheckResult
@Override
public AppRequestBuilder<TranscodeType> c_5() {
return (AppRequestBuilder<TranscodeType>)
super.c_5();
}

@Override
@CheckResult
@NonNull
public a_2 a(@NonNull a_2 options) {
return (AppRequestBuilder<TranscodeType>) super.z_3(options);
}

@CheckResult
@Override
public Object clone() throws CloneNotSupportedException {
return c_5();
}

@CheckResult
@NonNull
@Override
public a_2 d(
@NonNull Class classOfT) {
return (AppRequestBuilder<TranscodeType>) super.d(classOfT);
}

@CheckResult
@NonNull
@Override
public a_2 e(@NonNull q0.k_2 strategy) {
return (AppRequestBuilder<TranscodeType>) super.e(strategy);
}

@CheckResult
@NonNull
@Override
public a_2 f(@NonNull l_2 transformation) {
return (AppRequestBuilder<TranscodeType>) super.f(transformation);
}

@NonNull
@Override
public a_2 h() {
t = true;
return this;
}

@CheckResult
@NonNull
@Override
public a_2 i() {
return (AppRequestBuilder<TranscodeType>) super.i();
}

@CheckResult
@NonNull
@Override
public a_2 j() {
return (AppRequestBuilder<TranscodeType>) super.j();
}

@CheckResult
@NonNull
@Override
public a_2 k() {
return (AppRequestBuilder<TranscodeType>) super.k();
}

@CheckResult
@NonNull
@Override
public a_2 m(int width, int height) {
return (AppRequestBuilder<TranscodeType>) super.m(width, height);
}

@CheckResult
@NonNull
@Override
public a_2 n(@DrawableRes int resourceId) {
return (AppRequestBuilder<TranscodeType>) super.n(resourceId);
}

@CheckResult
@NonNull
@Override
public a_2 o(@NonNull Priority priority) {
return (AppRequestBuilder<TranscodeType>) super.o(priority);
}

@CheckResult
@NonNull
@Override
public a_2 q(
@NonNull e_2 option,
@NonNull Object value) {
return (AppRequestBuilder<TranscodeType>) super.q(option, value);
}

@CheckResult
@NonNull
@Override
public a_2 r(@NonNull c_2 signature) {
return (AppRequestBuilder<TranscodeType>) super.r(signature);
}

@CheckResult
@NonNull
@Override
public a_2 s(boolean skip) {
return (AppRequestBuilder<TranscodeType>) super.s(skip);
}

@CheckResult
@NonNull
@Override
public a_2 u(@NonNull h_2 transformation) {
return (AppRequestBuilder<TranscodeType>) v(transformation, true);
}

@CheckResult
@NonNull
@Override
public a_2 w(
@NonNull h_2... transformations) {
return (AppRequestBuilder<TranscodeType>) super.w(transformations);
}

@CheckResult
@NonNull
@Override
public a_2 x(boolean flag) {
return (AppRequestBuilder<TranscodeType>) super.x(flag);
}

@CheckResult
@NonNull
@Override
public RequestBuilder y(@Nullable f_2 listener) {
return (AppRequestBuilder<TranscodeType>) super.y(listener);
}

@CheckResult
@NonNull
@Override
public RequestBuilder z_3(
@NonNull a_2 options) {
return (AppRequestBuilder<TranscodeType>) super.z_3(options);
}
}
