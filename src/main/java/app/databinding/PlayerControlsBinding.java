/*
 * Binds the player controls layout. Its static table gives 22 view ids their array slots, the
 * constructor maps the whole tree into 23 slots, hands the typed views to the base class and then
 * requests a first binding pass. The slot 0 root is an InterceptorConstraintLayout; the other
 * views include the player view, error and mask views, title texts, a slider with position and
 * duration texts, action buttons, and a captions card with its grid. The only shared state is the
 * dirty flag, which invalidateAll sets and executeBindings resets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

import fr.nextv.atv.exo_player.MyExoPlayerView;
import fr.nextv.atv.ui.views.HorizontalGrid;
import fr.nextv.atv.ui.views.InterceptorConstraintLayout;
import fr.nextv.atv.ui.views.VerticalGrid;
import fr.nextv.atv.ui.views.VodSlider;

public final class PlayerControlsBinding extends PlayerControlsBase {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    // Each number is the array index used in the constructor. For example, playPause is 12, so it
    // is read from bindings[12].
    viewIds.put(R.id.playerView, 1);
    viewIds.put(R.id.playerError, 2);
    viewIds.put(R.id.mask, 3);
    viewIds.put(R.id.title, 4);
    viewIds.put(R.id.subtitle, 5);
    viewIds.put(R.id.info, 6);
    viewIds.put(R.id.bottomUi, 7);
    viewIds.put(R.id.duration, 8);
    viewIds.put(R.id.currentPosition, 9);
    viewIds.put(R.id.slider, 10);
    viewIds.put(R.id.actions, 11);
    viewIds.put(R.id.playPause, 12);
    viewIds.put(R.id.nextEpisode, 13);
    viewIds.put(R.id.subtitles, 14);
    viewIds.put(R.id.audio, 15);
    viewIds.put(R.id.aspectRatio, 16);
    viewIds.put(R.id.captionsCard, 17);
    viewIds.put(R.id.divider, 18);
    viewIds.put(R.id.captionsGrid, 19);
    viewIds.put(R.id.arrowLeft, 20);
    viewIds.put(R.id.arrowRight, 21);
    viewIds.put(R.id.cardTitle, 22);
  }
  
  public PlayerControlsBinding(View root) {
    // 23 slots because indices 1 to 22 come from viewIds and index 0 is the root; a smaller count
    // would leave no room for the highest index, 22.
    Object[] bindings = ViewDataBinding.mapBindings(root, 23, null, viewIds);
    // Arguments follow the base constructor's order, not the slot order: actions (11) comes first,
    // then aspectRatio (16) and audio (15), and the root from slot 0 is the sixteenth argument.
    super(null, root, (LinearLayoutCompat)bindings[11], (MaterialButton)bindings[16], (MaterialButton)bindings[15], (ConstraintLayout)bindings[7], (MaterialCardView)bindings[17],
        (VerticalGrid)bindings[19], (MaterialTextView)bindings[22], (MaterialTextView)bindings[9], (MaterialTextView)bindings[8], (HorizontalGrid)bindings[6],
        (View)bindings[3], (MaterialButton)bindings[13], (MaterialButton)bindings[12], (MaterialTextView)bindings[2], (MyExoPlayerView)bindings[1],
        (InterceptorConstraintLayout)bindings[0], (VodSlider)bindings[10], (MaterialTextView)bindings[5], (MaterialButton)bindings[14], (MaterialTextView)bindings[4]);
    this.root.setTag(null);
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
