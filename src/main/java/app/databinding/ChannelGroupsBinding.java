/*
 * Maps the channel groups layout into typed references for its actions list, its two vertical
 * grids and an inner ConstraintLayout, then marks the binding dirty so the library schedules a
 * pass. executeBindings, hasPendingBindings and invalidateAll share one dirty field under the
 * object's lock. With no variables to bind, a pass only clears that field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studio.lucplaytv.R;

import fr.nextv.atv.ui.views.VerticalGrid;

public final class ChannelGroupsBinding extends ChannelGroupsBase {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    viewIds.put(R.id.background, 1);
    viewIds.put(R.id.root, 2);
    viewIds.put(R.id.actions, 3);
    viewIds.put(R.id.groups, 4);
    viewIds.put(R.id.channels, 5);
  }
  
  public ChannelGroupsBinding(View root) {
    // Six slots, with the outer root ConstraintLayout in slot 0; the base constructor takes slot 5
    // (channels) before slot 4 (groups), so the argument order differs from the id order.
    Object[] bindings = ViewDataBinding.mapBindings(root, 6, null, viewIds);
    super(null, root, (RecyclerView)bindings[3], (VerticalGrid)bindings[5], (VerticalGrid)bindings[4], (ConstraintLayout)bindings[2]);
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
