/*
 * Binds a layout whose root ConstraintLayout holds one vertical grid, passes the grid to the base
 * class, and keeps a dirty flag that invalidateAll sets to 1 and executeBindings clears to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.studio.lucplaytv.R;

import fr.nextv.atv.ui.views.VerticalGrid;

public final class GridBinding extends GridBase {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    viewIds.put(R.id.grid, 1);
  }
  
  public GridBinding(View root) {
    // Two slots: the root at 0 and the grid at 1, the only id in viewIds.
    Object[] bindings = ViewDataBinding.mapBindings(root, 2, null, viewIds);
    super(null, root, (VerticalGrid)bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);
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
