/*
 * Base binding for the adaptive channel card: cover and logo images, a fallback text view, a
 * linear progress bar and a title, all final fields. LiveListFragment's card binder writes the
 * channel name to both title and fallbackText, and hides progress.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

public abstract class AdaptiveChannelCardBinding extends ViewDataBinding {
  public final AppCompatImageView cover;

  public final MaterialTextView fallbackText;

  public final AppCompatImageView logo;

  public final LinearProgressIndicator progress;

  public final MaterialTextView title;

  public AdaptiveChannelCardBinding(Object bindingComponent, View rootView, AppCompatImageView cover, MaterialTextView fallbackText, AppCompatImageView logo, LinearProgressIndicator progress, MaterialTextView title) {
    // With 0 observable fields, nothing in this card rebinds by itself.
    super(bindingComponent, rootView, 0);
    this.cover = cover;
    this.fallbackText = fallbackText;
    this.logo = logo;
    this.progress = progress;
    this.title = title;
  }

  /**
   * Inflates adaptive_channel_card through ViewDataBinding.inflateInternal with no binding
   * component, and attachToParent decides whether the new view joins parent. The cast throws
   * ClassCastException unless the binding built for that layout is an AdaptiveChannelCardBinding.
   */
  public static AdaptiveChannelCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (AdaptiveChannelCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adaptive_channel_card, parent, attachToParent, null);
  }
}
