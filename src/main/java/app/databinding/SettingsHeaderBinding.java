/*
 * A view binding, not a data binding, for the settings header layout. The layout's root is itself
 * the title text view, so both fields hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.studio.lucplaytv.R;

import androidx.viewbinding.ViewBinding;

public final class SettingsHeaderBinding implements ViewBinding {
  public final MaterialTextView rootView;
  
  public final MaterialTextView titleView;
  
  public SettingsHeaderBinding(MaterialTextView rootView, MaterialTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }
  
  public static SettingsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent; the view is then added by hand when attaching is asked for, which needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.settings_header, parent, false);
    if (attachToParent)
      parent.addView(view); 
    if (view == null)
      throw new NullPointerException("rootView"); 
    MaterialTextView materialTextView = (MaterialTextView)view;
    return new SettingsHeaderBinding(materialTextView, materialTextView);
  }
  
  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
