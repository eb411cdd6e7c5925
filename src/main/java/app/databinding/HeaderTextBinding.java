package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

/**
 * The whole layout is a single text view, so slot 0 is both the root and text.
 */
public final class HeaderTextBinding extends HeaderTextBase {
  public long mDirtyFlags = -1L;
  
  public HeaderTextBinding(View paramView) {
    // One slot and no id table, so no child views are looked up.
    Object[] arrayOfObject = ViewDataBinding.l0(paramView, 1, null, null);
    MaterialTextView materialTextView = (MaterialTextView)arrayOfObject[0];
    super(null, paramView, materialTextView);
    this.text.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
}
