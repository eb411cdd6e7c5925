/*
 * Binds the tabs layout to the base class's root ConstraintLayout container and its TabsView. It
 * uses the same dirty-flag protocol as the other bindings here: -1 at creation, 1 after
 * invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.studio.lucplaytv.R;

import fr.nextv.atv.ui.views.TabsView;

public final class TabsBinding extends LiveTopPanelBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    viewIds.put(R.id.tabs, 1);
    viewIds.put(R.id.content, 2);
  }
  
  public TabsBinding(View root) {
    // Three slots: the container at 0, tabs at 1 and content at 2; content is mapped by id, but
    // the base constructor receives only the first two.
    Object[] bindings = ViewDataBinding.mapBindings(root, 3, null, viewIds);
    super(null, root, (ConstraintLayout)bindings[0], (TabsView)bindings[1]);
    this.container.setTag(null);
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
