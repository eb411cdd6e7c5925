/*
 * Base binding for a card with a title and a text view.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MultiViewBase extends ViewDataBinding {
  public final MaterialCardView card;

  public final MaterialTextView title;

  public final MaterialTextView text;

  /**
   * The binding component comes as the last parameter, after the views, even though
   * ViewDataBinding receives it first.
   */
  public MultiViewBase(View rootView, MaterialCardView card, MaterialTextView title, MaterialTextView text, Object bindingComponent) {
    super(bindingComponent, rootView, 0);
    this.card = card;
    this.title = title;
    this.text = text;
  }
}
