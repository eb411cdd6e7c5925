// Stand-in for androidx.databinding's DataBindingUtil (the data binding runtime is not served):
// inflates a layout and builds its binding through the project's DataBinderMapperImpl.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
    // The binding component is null here, whereas the library passes the default component set
    // through setDefaultComponent, which this stub lacks.
    return inflate(inflater, layoutId, parent, attachToParent, null);
  }

  /** With attachToParent, the views that the layout added to parent are bound; several roots bind together. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    int start = attachToParent ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (!attachToParent)
      return (T) mapper.getDataBinder(bindingComponent, view, layoutId);
    View[] roots = new View[parent.getChildCount() - start];
    for (int i = 0; i < roots.length; i++)
      roots[i] = parent.getChildAt(start + i);
    return (T) (roots.length == 1 ? mapper.getDataBinder(bindingComponent, roots[0], layoutId) : mapper.getDataBinder(bindingComponent, roots, layoutId));
  }
}
