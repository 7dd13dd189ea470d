/*
 * Stores the DeleteCollectionProductDialog given to create and, on a view click, passes it with
 * the clicked view to the static ProductCollectionActivity.onDeleteDialogConfirm, so no activity
 * instance flows through this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.dialog.DeleteCollectionProductDialog;

final class DeleteDialogConfirmFactory implements View.OnClickListener {
    private final DeleteCollectionProductDialog dialog;

    private DeleteDialogConfirmFactory(DeleteCollectionProductDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DeleteCollectionProductDialog dialog) {

        return new DeleteDialogConfirmFactory(dialog);
    }

    @Override
    public void onClick(View v) {
        ProductCollectionActivity.onDeleteDialogConfirm(dialog, v);
    }
}
