package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

/**
 * Root ConstraintLayout holding a card with a cover, fallback text, logo, progress bar and title.
 */
public final class CardLogoBinding extends AdaptiveChannelCardBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    viewIds.put(R.id.card, 1);
    viewIds.put(R.id.cover, 2);
    viewIds.put(R.id.fallbackText, 3);
    viewIds.put(R.id.logo, 4);
    viewIds.put(R.id.progress, 5);
    viewIds.put(R.id.title, 6);
  }
  
  public CardLogoBinding(View paramView) {
    // Seven slots, 0 to 6. Slot 0 is the root and is not passed to the base.
    Object[] arrayOfObject = ViewDataBinding.l0(paramView, 7, null, viewIds);
    MaterialCardView materialCardView = (MaterialCardView)arrayOfObject[1];
    // Views follow alphabetical id order: cover, fallbackText, logo, progress, title.
    super(null, paramView, (AppCompatImageView)arrayOfObject[2], (MaterialTextView)arrayOfObject[3], (AppCompatImageView)arrayOfObject[4], (LinearProgressIndicator)arrayOfObject[5], (MaterialTextView)arrayOfObject[6]);
    ConstraintLayout constraintLayout = (ConstraintLayout)arrayOfObject[0];
    constraintLayout.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  /**
   * No values to push; this only clears the flag that hasPendingBindings checks.
   */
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
