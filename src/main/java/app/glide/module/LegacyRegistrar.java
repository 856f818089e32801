/*
 * Deprecated callback contract that hands a Context and Glide Registry to implementers.
 */
package app.glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface LegacyRegistrar {
  void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Registry registry);
}
