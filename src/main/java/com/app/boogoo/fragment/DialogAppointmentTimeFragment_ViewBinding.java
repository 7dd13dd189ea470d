/*
 * Binds the time dialog's three wheels, its picker layout and its bottom layout into the fragment,
 * and sends clicks on the bottom layout to the fragment's onClick() through a debouncing listener.
 * unbind() clears the fields and removes that listener; a second unbind() call throws.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.libview.wheelview.WheelView;

public class DialogAppointmentTimeFragment_ViewBinding<T extends DialogAppointmentTimeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds on to the clicked view so that unbind can remove the listener attached to it.
   */
  private View bottomView;

  public DialogAppointmentTimeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mWheelDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'mWheelDay'", WheelView.class);
    target.mWheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'mWheelHour'", WheelView.class);
    target.mWheelMinute = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'mWheelMinute'", WheelView.class);
    target.mTimepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'mTimepicker'", LinearLayout.class);
    // Looked up once as a plain View and then cast, because the same view serves both as the
    // mBottomLayout field and as the click source.
    View view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout' and method 'onClick'");
    target.mBottomLayout = Utils.castView(view, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    bottomView = view;
    // The debouncing listener drops clicks that arrive too close together, so onClick() is not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelDay = null;
    target.mWheelHour = null;
    target.mWheelMinute = null;
    target.mTimepicker = null;
    target.mBottomLayout = null;

    // Removing the listener also drops the reference that the anonymous listener holds to target.
    bottomView.setOnClickListener(null);
    bottomView = null;

    this.target = null;
  }
}
