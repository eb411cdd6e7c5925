package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

/**
 * Binding for a layout with several root views; the first one is taken as the root.
 */
public final class MultiViewBinding extends MultiViewBase {
  public static final SparseIntArray viewIds;
  
  public long mDirtyFlags = -1L;
  
  static  {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIds = sparseIntArray;
    // Both ids come from the app's R.
    sparseIntArray.put(R.id.text, 2);
  }
  
  /**
   * An empty array fails at paramArrayOfView[0].
   */
  public MultiViewBinding(View[] paramArrayOfView) {
    Object[] arrayOfObject = new Object[3];
    for (int i = 0; i < paramArrayOfView.length; i++)
      ViewDataBinding.k0(paramArrayOfView[i], arrayOfObject, null, viewIds, true); 
    super(paramArrayOfView[0], (MaterialCardView)arrayOfObject[0], (MaterialTextView)arrayOfObject[1], (MaterialTextView)arrayOfObject[2], null);
    this.card.setTag(null);
    this.title.setTag(null);
    int j = paramArrayOfView.length;
    for (int i = 0; i < j; i++)
      paramArrayOfView[i].setTag(com.studio.lucplaytv.R.id.dataBinding, this); 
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
