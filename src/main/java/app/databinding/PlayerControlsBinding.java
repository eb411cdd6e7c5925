package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

import fr.nextv.atv.exo_player.MyExoPlayerView;
import fr.nextv.atv.ui.views.HorizontalGrid;
import fr.nextv.atv.ui.views.InterceptorConstraintLayout;
import fr.nextv.atv.ui.views.VerticalGrid;
import fr.nextv.atv.ui.views.VodSlider;

/**
 * Binding for the player screen. The root is an InterceptorConstraintLayout at slot 0, and 22
 * child views fill slots 1 to 22.
 */
public final class PlayerControlsBinding extends PlayerControlsBase {
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    // Each number is the array index used in the constructor. For example, playPause is 12, so it
    // is read from arrayOfObject[12].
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
  
  public PlayerControlsBinding(View paramView) {
    // 23 is one more than the highest slot, 22. Adding a view means a new slot in viewIds and a
    // larger count here.
    Object[] arrayOfObject = ViewDataBinding.l0(paramView, 23, null, viewIds);
    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)arrayOfObject[11];
    AppCompatImageView appCompatImageView2 = (AppCompatImageView)arrayOfObject[20];
    AppCompatImageView appCompatImageView1 = (AppCompatImageView)arrayOfObject[21];
    MaterialButton materialButton1 = (MaterialButton)arrayOfObject[16];
    MaterialButton materialButton2 = (MaterialButton)arrayOfObject[15];
    ConstraintLayout constraintLayout = (ConstraintLayout)arrayOfObject[7];
    MaterialCardView materialCardView = (MaterialCardView)arrayOfObject[17];
    VerticalGrid verticalGrid = (VerticalGrid)arrayOfObject[19];
    MaterialTextView materialTextView5 = (MaterialTextView)arrayOfObject[22];
    MaterialTextView materialTextView3 = (MaterialTextView)arrayOfObject[9];
    MaterialDivider materialDivider = (MaterialDivider)arrayOfObject[18];
    MaterialTextView materialTextView1 = (MaterialTextView)arrayOfObject[8];
    HorizontalGrid horizontalGrid = (HorizontalGrid)arrayOfObject[6];
    View view = (View)arrayOfObject[3];
    MaterialButton materialButton3 = (MaterialButton)arrayOfObject[13];
    MaterialButton materialButton4 = (MaterialButton)arrayOfObject[12];
    MaterialTextView materialTextView6 = (MaterialTextView)arrayOfObject[2];
    MyExoPlayerView myExoPlayerView = (MyExoPlayerView)arrayOfObject[1];
    InterceptorConstraintLayout interceptorConstraintLayout = (InterceptorConstraintLayout)arrayOfObject[0];
    VodSlider vodSlider = (VodSlider)arrayOfObject[10];
    MaterialTextView materialTextView2 = (MaterialTextView)arrayOfObject[5];
    MaterialButton materialButton5 = (MaterialButton)arrayOfObject[14];
    MaterialTextView materialTextView4 = (MaterialTextView)arrayOfObject[4];
    // Arguments go in alphabetical order of id name (actions, aspectRatio, audio, bottomUi and so
    // on up to title), not in slot order. A view added out of that order lands in the wrong base
    // field.
    super(null, paramView, linearLayoutCompat, materialButton1, materialButton2, constraintLayout, materialCardView, verticalGrid, materialTextView5, materialTextView3, materialTextView1, horizontalGrid, view, materialButton3, materialButton4, materialTextView6, myExoPlayerView, interceptorConstraintLayout, vodSlider, materialTextView2, materialButton5, materialTextView4);
    // root is the same view as slot 0. Its plain tag is cleared before the binding is stored under
    // the dataBinding key.
    this.root.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // Runs after the keyed tag is set, so a rebind triggered here finds a finished binding.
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
