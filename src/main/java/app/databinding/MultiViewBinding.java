/*
 * Builds one binding over several root views, as for a layout with more than one top-level view.
 * mapBindings runs over every root into a shared three-slot array, the first root becomes the
 * binding's root, and every root is tagged with this binding. A single invalidateAll at the end
 * requests the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

public final class MultiViewBinding extends MultiViewBase {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    // Only the text view is looked up through this table, into slot 2; slots 0 and 1 hold the card
    // and title that are passed to the base class.
    viewIds.put(R.id.text, 2);
  }
  
  /**
   * An empty array fails at roots[0].
   */
  public MultiViewBinding(View[] roots) {
    Object[] bindings = new Object[3];
    for (int i = 0; i < roots.length; i++)
      ViewDataBinding.mapBindings(roots[i], bindings, null, viewIds, true); 
    super(roots[0], (MaterialCardView)bindings[0], (MaterialTextView)bindings[1], (MaterialTextView)bindings[2], null);
    this.card.setTag(null);
    this.title.setTag(null);
    for (int i = 0; i < roots.length; i++)
      roots[i].setTag(R.id.dataBinding, this); 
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
