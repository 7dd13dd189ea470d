/*
 * Relays each specification change reported by SpecificationAdapter to
 * DialogUpdateSpecificationsFragment.selectAttr. The attribute name and chosen value are passed in
 * the same order, so the fragment learns of every selection change in the adapter.
 */
package com.app.boogoo.fragment;

import com.app.boogoo.adapter.SpecificationAdapter;

final class SpecsDialogListener implements SpecificationAdapter.OnSpecificationChangeListener {

    private final DialogUpdateSpecificationsFragment fragment;

    private SpecsDialogListener(DialogUpdateSpecificationsFragment fragment) {
        this.fragment = fragment;
    }

    public static SpecificationAdapter.OnSpecificationChangeListener create(DialogUpdateSpecificationsFragment fragment) {
        return new SpecsDialogListener(fragment)	;
    }

    @Override
    public void onSelectionChanged(String name, String value) {
        fragment.selectAttr(name, value);
    }
}
