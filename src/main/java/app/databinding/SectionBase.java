/*
 * Base binding for a section with a title, a description, an image and a VerticalGrid. The
 * constructor takes them after the component and root view.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import fr.nextv.atv.ui.views.VerticalGrid;

public abstract class SectionBase extends ViewDataBinding {
  public final MaterialTextView description;

  public final VerticalGrid grid;

  public final ShapeableImageView img;

  public final MaterialTextView title;

  /**
   * Passes 0 observable fields, so the section's views change only when code sets them.
   */
  public SectionBase(Object bindingComponent, View rootView, MaterialTextView description, VerticalGrid grid, ShapeableImageView img, MaterialTextView title) {
    super(bindingComponent, rootView, 0);
    this.description = description;
    this.grid = grid;
    this.img = img;
    this.title = title;
  }
}
