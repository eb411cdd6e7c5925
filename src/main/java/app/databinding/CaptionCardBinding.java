package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

/**
 * Abstract base for a card with an image and a caption line.
 */
public abstract class CaptionCardBinding extends ViewDataBinding {
  public final MaterialTextView captionText;
  
  public final MaterialCardView captionCard;
  
  public final AppCompatImageView captionImage;
  
  /**
   * Parameters come as image, card, text, then the binding component. ElevatedButtonBinding takes
   * the component first instead. The 0 means no observed fields.
   */
  public CaptionCardBinding(View paramView, AppCompatImageView paramAppCompatImageView, MaterialCardView paramMaterialCardView, MaterialTextView paramMaterialTextView, Object paramObject) {
    super(paramObject, paramView, 0);
    this.captionText = paramMaterialTextView;
    this.captionCard = paramMaterialCardView;
    this.captionImage = paramAppCompatImageView;
  }
  
  public static CaptionCardBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // Reading the mapper makes sure DataBindingUtil is initialized.
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    return (CaptionCardBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.caption_card, paramViewGroup, paramBoolean, null);
  }
}
