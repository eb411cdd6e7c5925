/*
 * Base binding for the channel groups screen. It holds an actions RecyclerView, separate
 * VerticalGrids for channels and for groups, and a ConstraintLayout root. All four are passed to
 * the constructor in that order and stay fixed afterwards.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import fr.nextv.atv.ui.views.VerticalGrid;

public abstract class ChannelGroupsBase extends ViewDataBinding {
  public final RecyclerView actions;

  public final VerticalGrid channels;

  public final VerticalGrid groups;

  public final ConstraintLayout root;

  public ChannelGroupsBase(Object bindingComponent, View rootView, RecyclerView actions, VerticalGrid channels, VerticalGrid groups, ConstraintLayout root) {
    super(bindingComponent, rootView, 0);
    this.actions = actions;
    this.channels = channels;
    this.groups = groups;
    this.root = root;
  }
}
