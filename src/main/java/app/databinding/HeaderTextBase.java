/*
 * Base binding for a header with one text view. The constructor stores it and registers no
 * observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class HeaderTextBase extends ViewDataBinding {
  public final MaterialTextView text;

  public HeaderTextBase(Object bindingComponent, View rootView, MaterialTextView text) {
    super(bindingComponent, rootView, 0);
    this.text = text;
  }
}
