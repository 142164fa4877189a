// Stands in for Material's MaterialAlertDialogBuilder: AppCompat's builder (app.dialog.AlertDialogBuilder
// here), which it extends there too.
package com.google.android.material.dialog;

import android.content.Context;

import app.dialog.AlertDialogBuilder;

public class MaterialAlertDialogBuilder extends AlertDialogBuilder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
