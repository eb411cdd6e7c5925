/*
 * Binds the person bio layout to the base class's bio text, name, poster image and subtitle
 * fields, then requests a first binding pass. The dirty flag starts at -1, becomes 1 in
 * invalidateAll and 0 after executeBindings, and hasPendingBindings reports any nonzero value as
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

public final class PersonBioBinding extends ActorHeaderBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    viewIds.put(R.id.name, 1);
    viewIds.put(R.id.poster, 2);
    viewIds.put(R.id.subtitle, 3);
    viewIds.put(R.id.bioCard, 4);
    viewIds.put(R.id.bio, 5);
    viewIds.put(R.id.source, 6);
  }
  
  public PersonBioBinding(View root) {
    Object[] bindings = ViewDataBinding.mapBindings(root, 7, null, viewIds);
    // The base class takes bio from slot 5 first, then name, poster and subtitle from slots 1 to
    // 3.
    super(null, root, (MaterialTextView)bindings[5], (MaterialTextView)bindings[1], (ShapeableImageView)bindings[2], (MaterialTextView)bindings[3]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Tagging the root with R.id.dataBinding lets the library find this binding again from the
    // view.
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
