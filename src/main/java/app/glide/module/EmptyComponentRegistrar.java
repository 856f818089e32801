package app.glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.h_2;

/**
 * A base class to use for implementations that do not wish to define any methods in {@link
 * ComponentRegistrar}.
  */
public abstract class EmptyComponentRegistrar implements ComponentRegistrar {
  /**
   * Left empty so subclasses override only what they need, and calling super has no effect.
   */
  @Override
  public void registerComponents(
      @NonNull Context context, @NonNull com.bumptech.glide.c_2 glide, @NonNull h_2 registry) {
    // Do nothing. Subclasses may implement methods.
  }
}
