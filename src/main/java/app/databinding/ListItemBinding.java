/*
 * Concrete binding for the list item layout that reuses ElevatedButtonBinding's fields: the root
 * card, the leading and trailing images, the text and the subtitle. The constructor maps the view
 * tree once, hands the typed views to ElevatedButtonBinding, tags the root with this binding and
 * requests a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

public final class ListItemBinding extends ElevatedButtonBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    viewIds.put(R.id.leadingImage, 1);
    viewIds.put(R.id.text, 2);
    viewIds.put(R.id.subtitle, 3);
    viewIds.put(R.id.trailingImage, 4);
  }
  
  public ListItemBinding(View root) {
    Object[] bindings = ViewDataBinding.mapBindings(root, 5, null, viewIds);
    // The base constructor takes subtitle before text, so slot 3 is passed ahead of slot 2;
    // swapping them would put the text view in the subtitle field.
    super(null, root, (AppCompatImageView)bindings[1], (MaterialCardView)bindings[0], (MaterialTextView)bindings[3], (MaterialTextView)bindings[2], (AppCompatImageView)bindings[4]);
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
