/*
 * Process-wide registry, reached through SingletonHolder.instance, that maps string keys to
 * objects and removes each entry when the lifecycle it was bound to is destroyed.
 */
package com.cy.router.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

public class SingleInstanceRouter {
    public Map<String, Object> instances = new HashMap<>();

    private SingleInstanceRouter() {
    }

    public static class SingletonHolder {
        public static SingleInstanceRouter instance = new SingleInstanceRouter();
    }

    /**
     * 获取路由实例
     */
    @Nullable
    public <T> T getInstance(String router) {
        // Returns null for an unknown key; the cast is unchecked, so the result takes whatever
        // type the caller assigns it to.
        T instance = null;
        try {
            instance = (T) instances.get(router);
        } catch (Exception e) {
        }
        return instance;
    }

    /**
     * On ON_DESTROY the observer detaches itself and removes the key. If the same key is bound
     * twice, the second value replaces the first, and the first owner's destroy then removes the
     * newer value as well.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, final String key, Object value) {
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycleOwner.getLifecycle().removeObserver(this);
                    instances.remove(key);
                }
            }
        });
        instances.put(key, value);
    }
}
