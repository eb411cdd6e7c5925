/*
 * Binds the logo card layout. The static id table tells the data binding library which array slot
 * each view with a known id goes to, and the constructor passes those slots to the base class as
 * typed views. There are no bound variables, so the dirty flag only records whether invalidateAll
 * has been called since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

public final class CardLogoBinding extends AdaptiveChannelCardBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  /**
   * Starts at -1 so a binding counts as pending even before the constructor's invalidateAll sets
   * it to 1; 0 means nothing is pending.
   */
  public long mDirtyFlags = -1L;
  
  static  {
    viewIds.put(R.id.card, 1);
    viewIds.put(R.id.cover, 2);
    viewIds.put(R.id.fallbackText, 3);
    viewIds.put(R.id.logo, 4);
    viewIds.put(R.id.progress, 5);
    viewIds.put(R.id.title, 6);
  }
  
  public CardLogoBinding(View root) {
    // Seven slots: slot 0 is the root ConstraintLayout and slots 1 to 6 hold the views listed in
    // viewIds, so the count must exceed the highest index, 6.
    Object[] bindings = ViewDataBinding.mapBindings(root, 7, null, viewIds);
    super(null, root, (AppCompatImageView)bindings[2], (MaterialTextView)bindings[3], (AppCompatImageView)bindings[4], (LinearProgressIndicator)bindings[5], (MaterialTextView)bindings[6]);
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
