/*
 * Wires a DialogSelectPhotoFragment to its inflated layout. The constructor looks up the camera,
 * album and cancel TextViews in source and stores them in the target's fields. Clicks on all three
 * go to the target's one onClick, which tells them apart by view id. The three views are also kept
 * here so unbind can detach their listeners. unbind must follow the constructor and may run once;
 * a second call throws.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class DialogSelectPhotoFragment_ViewBinding<T extends DialogSelectPhotoFragment> implements Unbinder {
  protected T target;

  private View cancelView;

  private View cameraView;

  private View albumView;

  public DialogSelectPhotoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.edit_infomation_camera, "field 'mEditInfomationCamera' and method 'onClick'");
    target.mEditInfomationCamera = Utils.castView(view, R.id.edit_infomation_camera, "field 'mEditInfomationCamera'", TextView.class);
    cameraView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_infomation_album, "field 'mEditInfomationAlbum' and method 'onClick'");
    target.mEditInfomationAlbum = Utils.castView(view, R.id.edit_infomation_album, "field 'mEditInfomationAlbum'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_infomation_cancel, "field 'mEditInfomationCancel' and method 'onClick'");
    target.mEditInfomationCancel = Utils.castView(view, R.id.edit_infomation_cancel, "field 'mEditInfomationCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling this.target before anything else is what makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditInfomationCamera = null;
    target.mEditInfomationAlbum = null;
    target.mEditInfomationCancel = null;

    // Each anonymous listener holds the target, so a view that outlives unbind would otherwise
    // keep the fragment reachable.
    cameraView.setOnClickListener(null);
    cameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
