/*
 * Base binding for the player screen, holding the player view and its controls. These include the
 * play/pause, audio, subtitles, aspect-ratio and next-episode buttons, and the slider with
 * current-position and duration texts. It also holds title and subtitle texts, an error text, a
 * captions card with its grid, an info row and a mask view. All twenty references are final and
 * set once by the constructor. With 0 observable fields, data binding never updates them by
 * itself.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import fr.nextv.atv.exo_player.MyExoPlayerView;
import fr.nextv.atv.ui.views.HorizontalGrid;
import fr.nextv.atv.ui.views.InterceptorConstraintLayout;
import fr.nextv.atv.ui.views.VerticalGrid;
import fr.nextv.atv.ui.views.VodSlider;

public abstract class PlayerControlsBase extends ViewDataBinding {
  public final LinearLayoutCompat actions;

  public final MaterialButton aspectRatio;

  public final MaterialButton audio;

  public final ConstraintLayout bottomUi;

  public final MaterialCardView captionsCard;

  public final VerticalGrid captionsGrid;

  public final MaterialTextView cardTitle;

  public final MaterialTextView currentPosition;

  public final MaterialTextView duration;

  public final HorizontalGrid info;

  public final View mask;

  public final MaterialButton nextEpisode;

  public final MaterialButton playPause;

  public final MaterialTextView playerError;

  public final MyExoPlayerView playerView;

  /**
   * The layout's own root, typed as InterceptorConstraintLayout. The rootView handed to
   * ViewDataBinding is a separate argument.
   */
  public final InterceptorConstraintLayout root;

  public final VodSlider slider;

  public final MaterialTextView subtitle;

  public final MaterialButton subtitles;

  public final MaterialTextView title;

  /**
   * Arguments follow the field names in alphabetical order. Many of them share a type, such as the
   * MaterialButtons and the MaterialTextViews. Swapping two of them, for example currentPosition
   * and duration, still compiles but wires the wrong view.
   */
  public PlayerControlsBase(Object bindingComponent, View rootView, LinearLayoutCompat actions, MaterialButton aspectRatio, MaterialButton audio, ConstraintLayout bottomUi, MaterialCardView captionsCard, VerticalGrid captionsGrid, MaterialTextView cardTitle, MaterialTextView currentPosition, MaterialTextView duration, HorizontalGrid info, View mask, MaterialButton nextEpisode, MaterialButton playPause, MaterialTextView playerError, MyExoPlayerView playerView, InterceptorConstraintLayout root, VodSlider slider, MaterialTextView subtitle, MaterialButton subtitles, MaterialTextView title) {
    super(bindingComponent, rootView, 0);
    this.actions = actions;
    this.aspectRatio = aspectRatio;
    this.audio = audio;
    this.bottomUi = bottomUi;
    this.captionsCard = captionsCard;
    this.captionsGrid = captionsGrid;
    this.cardTitle = cardTitle;
    this.currentPosition = currentPosition;
    this.duration = duration;
    this.info = info;
    this.mask = mask;
    this.nextEpisode = nextEpisode;
    this.playPause = playPause;
    this.playerError = playerError;
    this.playerView = playerView;
    this.root = root;
    this.slider = slider;
    this.subtitle = subtitle;
    this.subtitles = subtitles;
    this.title = title;
  }
}
