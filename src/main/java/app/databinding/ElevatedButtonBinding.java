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
 * Shared base for layouts with a card, leading and trailing images, and text and subtitle lines.
 * Subclasses keep the pending-binding state.
 */
public abstract class ElevatedButtonBinding extends ViewDataBinding {
  public final AppCompatImageView leadingImage;
  
  public final MaterialCardView card;
  
  public final MaterialTextView subtitle;
  
  public final MaterialTextView text;
  
  public final AppCompatImageView trailingImage;
  
  /**
   * Subclasses must pass subtitle before text, as ListItemBinding does. The 0 is the library's
   * count of observed local fields: none.
   */
  public ElevatedButtonBinding(Object paramObject, View paramView, AppCompatImageView paramAppCompatImageView1, MaterialCardView paramMaterialCardView, MaterialTextView paramMaterialTextView1, MaterialTextView paramMaterialTextView2, AppCompatImageView paramAppCompatImageView2) {
    super(paramObject, paramView, 0);
    this.leadingImage = paramAppCompatImageView1;
    this.card = paramMaterialCardView;
    this.subtitle = paramMaterialTextView1;
    this.text = paramMaterialTextView2;
    this.trailingImage = paramAppCompatImageView2;
  }
  
  public static ElevatedButtonBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // Reading the mapper makes sure DataBindingUtil is initialized.
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    // The cast holds only while elevated_button inflates to a subclass of this type.
    return (ElevatedButtonBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.elevated_button, paramViewGroup, paramBoolean, null);
  }
}
