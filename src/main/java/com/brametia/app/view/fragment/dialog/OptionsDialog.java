/*
 * Shows a plain alert dialog with a title, optional message and two buttons, with no custom
 * layout. Chained setters store labels, listeners and text, show(fm) adds the fragment under a
 * NativeStrings tag, and onCreateDialog assembles the dialog from those fields. Each button
 * dismisses the fragment before calling its listener. onDismiss forwards every dismissal to an
 * optional listener ahead of DialogFragment's own handling.
 */
package com.brametia.app.view.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brametia.R;
import com.brametia.app.util.BaseProject;

import jr.mg.ls.NativeStrings;

public class OptionsDialog extends DialogFragment {

    private String textBtnOk;
    private String textBtnCancel;
    /**
     * Resource id resolved through BaseProject when the dialog is built; -1 selects the
     * NativeStrings default title.
     */
    private int title = -1;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    private String messageText;

    private DialogInterface.OnDismissListener dismissListener;

    public void show(FragmentManager fm) {
        super.show(fm, NativeStrings.getString("ysqu"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Null button labels fall back to the app's R.string.txt_ok and R.string.str_cancel
        // resources rather than NativeStrings strings; a null messageText means neither message
        // setter was called.
        final AlertDialog dialog = new AlertDialog
                .Builder(getActivity()).setTitle(title != -1 ? BaseProject.getInstance().getString(title) : NativeStrings.getString("x\u007fu"))
                .setPositiveButton(
                        textBtnOk == null ? BaseProject.getInstance().getString(R.string.txt_ok) : textBtnOk,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissal is requested first, so the ok listener, when set, need
                                // not close the dialog.
                                dismiss();
                                if (okListener != null) okListener.onClick(getView());
                            }
                        })
                .setNegativeButton(
                        textBtnCancel == null ? BaseProject.getInstance().getString(R.string.str_cancel) : textBtnCancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismiss();
                                if (cancelListener != null)
                                    cancelListener.onClick(getView());
                            }
                        }).setMessage(messageText).create();
        // Only the buttons can close the dialog, because back presses and outside taps are both
        // disabled. The fragment's own flag is turned off too, as DialogFragment applies it to the
        // dialog later.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // This runs when the dialog is built, after any chained cancelable(true), so the dialog
        // ends up non-cancelable unless cancelable(true) is called again once it is showing.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    /**
     * Resolves the id to text immediately; the stored text then replaces the R.string.txt_ok
     * default.
     */
    public OptionsDialog textBtnOk(int strId) {
        textBtnOk = BaseProject.getInstance().getString(strId);
        return this;
    }

    public OptionsDialog textBtnCancel(int strId) {
        textBtnCancel = BaseProject.getInstance().getString(strId);
        return this;
    }

    public OptionsDialog title(int strId) {
        title = strId;
        return this;
    }

    public OptionsDialog okListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }

    public OptionsDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public OptionsDialog message(int strId) {
        messageText = BaseProject.getInstance().getString(strId);
        return this;
    }

    /**
     * Stores the text as given; whichever message setter is called last wins.
     */
    public OptionsDialog message(String message) {
        messageText = message;
        return this;
    }

    public OptionsDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }
}
