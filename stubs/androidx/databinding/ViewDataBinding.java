// Stand-in for androidx.databinding's ViewDataBinding (the data binding runtime is not served):
// just the members the project's bindings call, written from those callers.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  private final View root;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    // bindingComponent and localFieldCount are dropped, so no observable fields get listeners,
    // unlike the library, which keeps per-field observers.
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  public abstract void invalidateAll();

  /** Runs the pending bindings at once. */
  protected void requestRebind() {
    if (hasPendingBindings())
      executeBindings();
  }

  /** Maps the views under root into count slots: the root takes slot 0, a view with an id in ids its slot. */
  public static Object[] mapBindings(View root, int count, Object includes, SparseIntArray ids) {
    Object[] slots = new Object[count];
    mapBindings(root, slots, includes, ids, true);
    return slots;
  }

  /** Maps view and its children into slots; a root view takes the first free slot. */
  public static void mapBindings(View view, Object[] slots, Object includes, SparseIntArray ids, boolean isRoot) {
    // Only ids and root order place views here; the library also places views by their binding
    // tags and includes, which this stub ignores.
    int slot = ids == null ? -1 : ids.get(view.getId(), -1);
    for (int i = 0; isRoot && i < slots.length; i++)
      if (slots[i] == null) {
        slot = i;
        break;
      }
    if (slot >= 0)
      slots[slot] = view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++)
        mapBindings(group.getChildAt(i), slots, includes, ids, false);
    }
  }

  public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
  }
}
