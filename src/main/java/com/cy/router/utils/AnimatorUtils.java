/*
 * Runs view animations and keeps at most one scale set and one int animator per view, keyed by
 * class name plus hash code. Starting a new animation for a key first ends the old one. Cancel and
 * end listeners remove the map entry. The maps are plain HashMaps reached through the holder
 * singleton, so all calls need to stay on one looper thread.
 */
package com.cy.router.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.HashMap;
import java.util.Map;

public class AnimatorUtils {

	/**
	 * Scale sets are tracked by view key. Entries leave on end or cancel.
	 */
	public Map<Object, AnimatorSet> setAnimators = new HashMap<>();
	public Map<Object, ValueAnimator> valueAnimators = new HashMap<>();


	private AnimatorUtils() {
	}

	/**
	 * 震动/抖动
	 *
	 * @param distance 抖动的距离
	 */
	public static void shake(View view, float distance, int duration) {
		// translationX runs 0, +d, 0, -d, then repeats that, and finishes at 0: two full swings
		// that end at rest. This animation is not tracked in any map.
		ObjectAnimator shake = ObjectAnimator.ofFloat(view, "translationX", 0, distance, 0, -distance, 0, distance, 0, -distance, 0);
		shake.setDuration(duration);
		shake.setInterpolator(new AccelerateDecelerateInterpolator());
		shake.start();
	}

	public void cancel(View view) {
		AnimatorSet old = setAnimators.get(keyOf(view));
		if (old != null) {
			// end() jumps the set to its final scale, and its end listener removes the map entry.
			old.end();
			old.cancel();
		}
	}

	public final String keyOf(Object obj) {
		return obj.getClass().getName() + obj.hashCode();
	}

	/**
	 * 放大缩小动画
	 */
	public void scale(final View view, int duration, int repeatCount, float... scales) {

		final Object key = keyOf(view);

		// scales are keyframes, for example 1f, 1.2f, 1f grows the view and brings it back. Both
		// axes use the same values.
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scales);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scales);

		// The repeat count is set on each child. With a duration of 500 and repeatCount 2, each
		// axis runs 3 times, for 1500 ms.
		scaleX.setRepeatCount(repeatCount);
		scaleY.setRepeatCount(repeatCount);

		AnimatorSet old = setAnimators.get(key);
		if (old != null) {
			// end() fires the old set's end listener, which drops its entry; the new set takes it.
			old.end();
		}
		AnimatorSet animatorSet = new AnimatorSet();
		// The put must come after old.end(). The old set's listener removes by the same key and
		// would otherwise drop the new set.
		setAnimators.put(key, animatorSet);

		animatorSet.setDuration(duration);
		animatorSet.playTogether(scaleX, scaleY);
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);

				setAnimators.remove(key);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				setAnimators.remove(key);
			}
		});

		animatorSet.start();
	}

	/**
	 * 简单的动画封装
	 *
	 * @param ints 动画形参
	 * @return anim 一个基础的ValueAnimator来自自己实现
	 */
	public ValueAnimator animateInt(View view, int duration, ValueAnimator.AnimatorUpdateListener listener, int... ints) {
		// Uses the same key scheme as scale, but in a separate map, so a view can run one scale
		// set and one int animator at the same time.
		final Object key = keyOf(view);

		//不管如何构造, 结束动画以执行
		ValueAnimator old = valueAnimators.get(key);
		if (old != null) {
			old.end();
		}

		ValueAnimator anim = ValueAnimator.ofInt(ints);
		// The put comes after old.end() for the same reason as in scale: the old listener removes
		// this key.
		valueAnimators.put(key, anim);
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);

				valueAnimators.remove(key);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				valueAnimators.remove(key);
			}
		});
		// Each frame, the listener reads the current int through getAnimatedValue. For example,
		// with 0, 100 it runs from 0 to 100, slowing toward the end.
		anim.addUpdateListener(listener);
		anim.setDuration(duration);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setEvaluator(new IntEvaluator());
		anim.start();

		// The animator is returned so the caller can cancel it or add listeners; the map still
		// tracks it until it ends.
		return anim;

	}

	public static class AnimatorHolder {
		public static AnimatorUtils INSTANCE = new AnimatorUtils();
	}

}
