package com.cy.router;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import f1.a_2;
import f1.g_2;

import o0.c_2;
import o0.e_2;
import o0.h_2;

import q0.k_2;

import x0.l_2;

/**
* The Extension of RequestOptions.
*/
public final class AppRequestOptions extends g_2 {
@Override
@NonNull
@CheckResult
public a_2 a(@NonNull a_2 options) {
return (AppRequestOptions) super.a(options);
}

@Override
@NonNull
public a_2 b() {
return (AppRequestOptions) super.b();
}

@Override
@CheckResult
public a_2 c_5() {
return (AppRequestOptions) super.c_5();
}

@Override
@CheckResult
public Object clone() throws CloneNotSupportedException {
return (AppRequestOptions) super.c_5();
}

@CheckResult
@NonNull
@Override
public a_2 d(
@NonNull Class classOfT) {
return (AppRequestOptions) super.d(classOfT);
}

@CheckResult
@NonNull
@Override
public a_2 e(
@NonNull k_2 strategy) {
return (AppRequestOptions) super.e(strategy);
}

@CheckResult
@NonNull
@Override
public a_2 f(
@NonNull l_2 transformation) {
return (AppRequestOptions) super.f(transformation);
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
return (AppRequestOptions) super.i();
}

@CheckResult
@NonNull
@Override
public a_2 j() {
return (AppRequestOptions) super.j();
}

@CheckResult
@NonNull
@Override
public a_2 k() {
return (AppRequestOptions) super.k();
}

@CheckResult
@NonNull
@Override
public a_2 m(int width, int height) {
return (AppRequestOptions) super.m(width, height);
}

@CheckResult
@NonNull
@Override
public a_2 n(@DrawableRes int resourceId) {
return (AppRequestOptions) super.n(resourceId);
}

@CheckResult
@NonNull
@Override
public a_2 o(@NonNull Priority priority) {
return (AppRequestOptions) super.o(priority);
}

@CheckResult
@NonNull
@Override
public a_2 q(
@NonNull e_2 option,
@NonNull Object value) {
return (AppRequestOptions) super.q(option, value);
}

@CheckResult
@NonNull
@Override
public a_2 r(@NonNull c_2 signature) {
return (AppRequestOptions) super.r(signature);
}

@CheckResult
@NonNull
@Override
public a_2 s(boolean skip) {
return (AppRequestOptions) super.s(skip);
}

@CheckResult
@NonNull
@Override
public a_2 u(@NonNull h_2 transformation) {
return (AppRequestOptions) v(transformation, true);
}

@CheckResult
@NonNull
@Override
public a_2 x(boolean useAnimationPool) {
return (AppRequestOptions) super.x(useAnimationPool);
}

@CheckResult
@NonNull
public AppRequestOptions applyOptions(@NonNull a_2<?> options) {
return (AppRequestOptions) super.a(options);
}
}
