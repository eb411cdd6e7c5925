/*
 * Base binding for an actor header, holding final references to the dates and name text views, the
 * poster image and the subtitle text. The constructor passes 0 observable fields to
 * ViewDataBinding, so these views change only when code writes to them.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActorHeaderBinding extends ViewDataBinding {
  public final MaterialTextView dates;

  public final MaterialTextView name;

  public final ShapeableImageView poster;

  public final MaterialTextView subtitle;

  public ActorHeaderBinding(Object bindingComponent, View rootView, MaterialTextView dates, MaterialTextView name, ShapeableImageView poster, MaterialTextView subtitle) {
    super(bindingComponent, rootView, 0);
    this.dates = dates;
    this.name = name;
    this.poster = poster;
    this.subtitle = subtitle;
  }
}
