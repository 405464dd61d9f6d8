/*
 * Binds a ModelTour to one tour page, setting a title, a subtitle and an image resource from it.
 * It follows the same dirty-flag cycle as the activity binding. setTour sets bit 0x1 and
 * invalidateAll sets bit 0x2, and executeBindings reads and clears the bits before touching the
 * views. A whole-model change reported by the tour also marks the binding dirty, through
 * onFieldChange.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solbenex.BR;
import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.models.ModelTour;

public class TourFragmentBindingImpl extends TourFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Null because each of the four views is found through its binding tag, not by id.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = null;

  @NonNull
  private final LinearLayout containerLayout;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView subtitleText;

  @NonNull
  private final ImageView imageView;

  private long dirtyFlags = -1;

  public TourFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the size of the bindings array: slot 0 is the root container, followed by title,
    // subtitle and image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private TourFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1);
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.imageView = (ImageView) bindings[3];
    this.imageView.setTag(null);
    setRootTag(root);
    // Forces the first pass to bind even while no tour has been set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 22 is the id of the "tour" binding variable
    if (BR.item == variableId) {
      setTour((ModelTour) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTour(@Nullable ModelTour tour) {
    // Attaches the listener for local field 0 to the new tour and detaches it from the previous
    // one.
    updateRegistration(0, tour);
    this.tour = tour;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTour((ModelTour) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTour(ModelTour Tour, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing happen together under the lock, so bits set during binding wait for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int tourImage = 0;
    String tourSubtitle = null;
    String tourTitle = null;
    ModelTour tour = this.tour;

    // A null tour leaves title and subtitle null and the image id 0. These defaults are still
    // pushed to the views, because the mask test passes.
    if ((dirtyFlags & 0x3L) != 0) {
        if (tour != null) {
          // read tour.title
          tourTitle = tour.getTitle();
          // read tour.image
          tourImage = tour.getImage();
          // read tour.subtitle
          tourSubtitle = tour.getSubtitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, tourTitle);
        TextViewBindingAdapter.setText(this.subtitleText, tourSubtitle);
        BindingAdapterCommon.setImageResourceId(this.imageView, tourImage);
    }
  }
}
