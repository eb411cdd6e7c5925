/*
 * Base binding holding one VerticalGrid. GroupsFragment inflates vertical_grid and uses only this
 * grid as its whole view.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import fr.nextv.atv.ui.views.VerticalGrid;

public abstract class VerticalGridBase extends ViewDataBinding {
  public final VerticalGrid grid;

  public VerticalGridBase(Object bindingComponent, View rootView, VerticalGrid grid) {
    super(bindingComponent, rootView, 0);
    this.grid = grid;
  }
}
