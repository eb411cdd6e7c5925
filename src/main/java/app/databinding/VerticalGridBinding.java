/*
 * Binds a layout whose root is the vertical grid itself. With no id table, mapBindings fills one
 * slot, which becomes both the base class's grid field and this binding's root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.studio.lucplaytv.R;

import fr.nextv.atv.ui.views.VerticalGrid;

public final class VerticalGridBinding extends VerticalGridBase {
  public long mDirtyFlags = -1L;
  
  public VerticalGridBinding(View root) {
    Object[] bindings = ViewDataBinding.mapBindings(root, 1, null, null);
    super(null, root, (VerticalGrid)bindings[0]);
    this.grid.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and asks the library to schedule a pass, so hasPendingBindings
    // returns true until executeBindings runs.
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
