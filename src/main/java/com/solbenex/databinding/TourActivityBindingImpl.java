/*
 * Binds a ModelTour to the tour screen. setTour stores and watches the model, and executeBindings
 * later reads its message and position. From these it sets the message text and chooses which of
 * the next button, floating button and footer are shown. dirtyFlags tracks pending work: bit 0x1
 * means the tour changed and bit 0x2 means a full refresh. Setters only set bits and request a
 * rebind, and the framework then runs executeBindings to apply them.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.defaultClasses.views.CustomViewPager;
import com.solbenex.models.ModelTour;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class TourActivityBindingImpl extends TourActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps the ids of views reached by id, rather than by binding tag, to their slots 5 to 7 in the
   * bindings array.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.customViewPager, 5);
    viewIdMap.put(R.id.imageView4, 6);
    viewIdMap.put(R.id.dots_indicator, 7);
  }

  @NonNull
  private final LinearLayout containerLayout;

  @NonNull
  private final LinearLayout footerLayout;

  @NonNull
  private final TextView messageText;

  private long dirtyFlags = -1;

  public TourActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the size of the bindings array, one slot for each view from 0 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  private TourActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 root container, 1 fab, 2 footer, 3 message, 4 next button, 5 pager, 6 image, 7
    // dots.
    super(bindingComponent, root, 1, (AppCompatButton) bindings[4]
        , (CustomViewPager) bindings[5]
        , (DotsIndicator) bindings[7]
        , (FloatingActionButton) bindings[1]
        , (AppCompatImageView) bindings[6]
        );
    this.nextButton.setTag(null);
    this.fab.setTag(null);
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.footerLayout = (LinearLayout) bindings[2];
    this.footerLayout.setTag(null);
    this.messageText = (TextView) bindings[3];
    this.messageText.setTag(null);
    setRootTag(root);
    // Marks a full refresh, so the first pass binds every view even before any tour is set.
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
    // Slot 0 is the single local field passed to the superclass. Registering moves the listener
    // from any earlier model to this one, so onFieldChange hears only the current tour.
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

  /**
   * Only a whole-object notice marks the binding dirty. A notice for a single property returns
   * false, and no rebind follows.
   */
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
    // The flags are copied and cleared together under the lock. A setTour that runs during binding
    // therefore sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int tourPosition = 0;
    String tourMessage = null;
    ModelTour tour = this.tour;
    boolean tourPositionNE2 = false;
    boolean tourPositionEQ2 = false;

    // Example: position 2 makes EQ2 true, so the next button shows while the fab and footer are
    // gone; position 1 flips all three. A null tour leaves position at 0 and the message null,
    // which counts as not 2.
    if ((dirtyFlags & 0x3L) != 0) {
        if (tour != null) {
          // read tour.message
          tourMessage = tour.getMessage();
          // read tour.position
          tourPosition = tour.getPosition();
        }


        // read tour.position != 2
        tourPositionNE2 = (tourPosition) != (2);
        // read tour.position == 2
        tourPositionEQ2 = (tourPosition) == (2);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapterCommon.setVisible(this.nextButton, tourPositionEQ2);
        BindingAdapterCommon.setVisible(this.fab, tourPositionNE2);
        BindingAdapterCommon.setVisible(this.footerLayout, tourPositionNE2);
        TextViewBindingAdapter.setText(this.messageText, tourMessage);
    }
  }
}
