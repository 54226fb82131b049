/*
 * Indeterminate progress dialog with a custom layout that neither the back key nor outside taps
 * can cancel, so code that shows it must dismiss it itself.
 */
package com.lannofen.fire.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lannofen.fire.R;

public class CommonLoading extends ProgressDialog {

    public CommonLoading(Context context) {
        super(context, R.style.dialog_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setIndeterminate(true);
    }
}
