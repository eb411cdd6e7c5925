/*
 * Binds the icon list item layout, whose root is a MaterialCardView, to the base class's card,
 * leading text, trailing text and trailing image fields. As in the other bindings here, a dirty
 * flag guarded by the instance lock tracks whether a binding pass is pending, and a pass only
 * resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

public final class IconListItemBinding extends IconListItemBase {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    viewIds.put(R.id.leading, 1);
    viewIds.put(R.id.trailingText, 2);
    viewIds.put(R.id.trailing, 3);
  }
  
  public IconListItemBinding(View root) {
    Object[] bindings = ViewDataBinding.mapBindings(root, 4, null, viewIds);
    // This base constructor takes the root first and the binding component last, unlike most
    // others here; slot 3 (the trailing image) is passed before slot 0 (the card).
    super(root, (AppCompatImageView)bindings[3], (MaterialCardView)bindings[0], (MaterialTextView)bindings[1], (MaterialTextView)bindings[2], null);
    this.card.setTag(null);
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
