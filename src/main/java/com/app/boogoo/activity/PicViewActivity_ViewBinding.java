/*
 * Binds three views of a PicViewActivity from a source view tree and releases them again. The
 * constructor looks up each view by id and casts it to its field type, failing if a view is
 * missing. Unbind nulls those fields and then the held target.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.PicView;

public class PicViewActivity_ViewBinding<T extends PicViewActivity> implements Unbinder {
  protected T target;

  public PicViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'mPictureView'", PicView.class);
    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'mDeleteBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPictureView = null;
    target.mTopBackBtn = null;
    target.mDeleteBtn = null;

    this.target = null;
  }
}
