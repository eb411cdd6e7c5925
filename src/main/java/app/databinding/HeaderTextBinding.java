/*
 * Binds a layout whose root is a single text view. With no id table, mapBindings fills only slot
 * 0, and that text view is both the root and the base class's text field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

public final class HeaderTextBinding extends HeaderTextBase {
  public long mDirtyFlags = -1L;
  
  public HeaderTextBinding(View root) {
    Object[] bindings = ViewDataBinding.mapBindings(root, 1, null, null);
    super(null, root, (MaterialTextView)bindings[0]);
    // Clears the layout tag on the text view once mapping is done, then tags the root with this
    // binding so the binding can be found from the view.
    this.text.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
