/*
 * Base binding for the live top panel: a ConstraintLayout container and the TabsView whose
 * selection TabKeyListener moves. FragmentLiveTopPanelBinding is an alias of this type.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import fr.nextv.atv.ui.views.TabsView;

public abstract class LiveTopPanelBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TabsView tabs;

  public LiveTopPanelBinding(Object bindingComponent, View rootView, ConstraintLayout container, TabsView tabs) {
    super(bindingComponent, rootView, 0);
    this.container = container;
    this.tabs = tabs;
  }
}
