/*
 * Base binding for the grid layout, holding its single VerticalGrid.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.studio.lucplaytv.R;
import fr.nextv.atv.ui.views.VerticalGrid;

public abstract class GridBase extends ViewDataBinding {
  public final VerticalGrid grid;

  public GridBase(Object bindingComponent, View rootView, VerticalGrid grid) {
    super(bindingComponent, rootView, 0);
    this.grid = grid;
  }

  /**
   * Inflates R.layout.grid and casts the result to GridBinding, which is the class
   * DataBinderMapperImpl builds for that layout. attachToParent decides whether the view is added
   * to parent.
   */
  public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (GridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.grid, parent, attachToParent, null);
  }
}
