/*
 * Looks up the relationship dialog's radio group and five radio buttons in source and stores them
 * in the target's fields. No click listeners are set, since selection changes are handled by the
 * fragment's own group listener. unbind clears those fields once and throws if called again.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.RadioGroup;

public class DialogSelectRelationshipFragment_ViewBinding<T extends DialogSelectRelationshipFragment> implements Unbinder {
  protected T target;

  public DialogSelectRelationshipFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch surfaces at bind time.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mSelectRelationshipSecrecy = Utils.findRequiredViewAsType(source, R.id.select_relationship_secrecy, "field 'mSelectRelationshipSecrecy'", RadioButton.class);
    target.mSelectRelationshipSingle = Utils.findRequiredViewAsType(source, R.id.select_relationship_single, "field 'mSelectRelationshipSingle'", RadioButton.class);
    target.mSelectRelationshipLoving = Utils.findRequiredViewAsType(source, R.id.select_relationship_loving, "field 'mSelectRelationshipLoving'", RadioButton.class);
    target.mSelectRelationshipMarried = Utils.findRequiredViewAsType(source, R.id.select_relationship_married, "field 'mSelectRelationshipMarried'", RadioButton.class);
    target.mSelectRelationshipGay = Utils.findRequiredViewAsType(source, R.id.select_relationship_gay, "field 'mSelectRelationshipGay'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mSelectRelationshipSecrecy = null;
    target.mSelectRelationshipSingle = null;
    target.mSelectRelationshipLoving = null;
    target.mSelectRelationshipMarried = null;
    target.mSelectRelationshipGay = null;
  }
}
