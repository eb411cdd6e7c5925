/*
 * Base binding for the elevated button layout: it stores final references to the leading and
 * trailing images, the card and the two text views. Its inflate method asks the data binding
 * library to inflate the layout and build the matching concrete binding, which it then casts.
 * Subclasses such as ListItemBinding pass views they have already mapped into the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

public abstract class ElevatedButtonBinding extends ViewDataBinding {
  public final AppCompatImageView leadingImage;
  
  public final MaterialCardView card;
  
  public final MaterialTextView subtitle;
  
  public final MaterialTextView text;
  
  public final AppCompatImageView trailingImage;
  
  public ElevatedButtonBinding(Object bindingComponent, View root, AppCompatImageView leadingImage, MaterialCardView card, MaterialTextView subtitle, MaterialTextView text, AppCompatImageView trailingImage) {
    super(bindingComponent, root, 0);
    this.leadingImage = leadingImage;
    this.card = card;
    this.subtitle = subtitle;
    this.text = text;
    this.trailingImage = trailingImage;
  }
  
  public static ElevatedButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ElevatedButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.elevated_button, parent, attachToParent, null);
  }
}
