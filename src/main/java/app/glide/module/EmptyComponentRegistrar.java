package app.glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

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
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // Do nothing. Subclasses may implement methods.
  }
}
