/*
 * Holds typed references to the caption card layout's image, card and text views, and inflates
 * that layout through the data binding library, which builds the matching concrete binding that
 * this class's inflate method casts and returns. Callers reach the views through the public final
 * fields, which are set once in the constructor.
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

public abstract class CaptionCardBinding extends ViewDataBinding {
  public final MaterialTextView captionText;
  
  public final MaterialCardView captionCard;
  
  public final AppCompatImageView captionImage;
  
  public CaptionCardBinding(View root, AppCompatImageView captionImage, MaterialCardView captionCard, MaterialTextView captionText, Object bindingComponent) {
    // The 0 tells the base class that no observable fields are tracked, so no data change here
    // triggers a rebind.
    super(bindingComponent, root, 0);
    this.captionText = captionText;
    this.captionCard = captionCard;
    this.captionImage = captionImage;
  }
  
  public static CaptionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (CaptionCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.caption_card, parent, attachToParent, null);
  }
}
