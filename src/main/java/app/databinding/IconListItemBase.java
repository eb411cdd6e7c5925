/*
 * Base binding for a list row with a card, leading text, trailing image and trailing text.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class IconListItemBase extends ViewDataBinding {
  public final AppCompatImageView trailing;

  public final MaterialCardView card;

  public final MaterialTextView leading;

  public final MaterialTextView trailingText;

  /**
   * Unlike most bindings here, this constructor takes the binding component last, after the views,
   * and then hands it to ViewDataBinding first. Callers must follow this order.
   */
  public IconListItemBase(View rootView, AppCompatImageView trailing, MaterialCardView card, MaterialTextView leading, MaterialTextView trailingText, Object bindingComponent) {
    super(bindingComponent, rootView, 0);
    this.trailing = trailing;
    this.card = card;
    this.leading = leading;
    this.trailingText = trailingText;
  }
}
