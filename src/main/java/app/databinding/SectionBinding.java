/*
 * Binds the section layout: an image, title, description and vertical grid inside a root
 * ConstraintLayout, mapped by id into slots 1 to 4 and handed to the base class. Construction ends
 * with invalidateAll, so the binding reports pending work until the library runs executeBindings,
 * which only clears the flag because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

import fr.nextv.atv.ui.views.VerticalGrid;

public final class SectionBinding extends SectionBase {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    viewIds.put(R.id.img, 1);
    viewIds.put(R.id.title, 2);
    viewIds.put(R.id.description, 3);
    viewIds.put(R.id.grid, 4);
  }
  
  public SectionBinding(View root) {
    Object[] bindings = ViewDataBinding.mapBindings(root, 5, null, viewIds);
    // The base class takes description (slot 3) and grid (slot 4) before image (slot 1) and title
    // (slot 2).
    super(null, root, (MaterialTextView)bindings[3], (VerticalGrid)bindings[4], (ShapeableImageView)bindings[1], (MaterialTextView)bindings[2]);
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
