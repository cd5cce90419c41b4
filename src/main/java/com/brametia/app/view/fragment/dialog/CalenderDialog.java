/*
 * Shows an alert dialog that holds the dialog_date_range layout under a title and optional
 * message, with positive and negative buttons. Callers chain setters that only store values and
 * then call show(fm). onCreateDialog reads the fields once, so values set after the dialog is
 * built are not shown. Either button dismisses the fragment before calling its listener, and every
 * dismissal reaches the optional dismiss listener.
 */
package com.brametia.app.view.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brametia.R;
import com.brametia.app.util.BaseProject;

import jr.mg.ls.NativeStrings;

public class CalenderDialog extends DialogFragment {

    /**
     * Button labels already resolved to text; null makes onCreateDialog use a NativeStrings
     * default instead.
     */
    private String textBtnOk;
    private String textBtnCancel;
    /**
     * A string resource id, not text; -1 means unset and selects the NativeStrings default title.
     */
    private int title = -1;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    private String messageText;

    private DialogInterface.OnDismissListener dismissListener;

    public void show(FragmentManager fm) {
        super.show(fm, NativeStrings.getString("ysqu"));
    }

    /**
     * For example, after title(R.string.x) the field is no longer -1, so the id is resolved
     * through BaseProject; without that call the default title is used.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final AlertDialog dialog = new AlertDialog
                .Builder(getActivity()).setTitle(title != -1
                        ? BaseProject.getInstance().getString(title)
                        : NativeStrings.getString("x\u007fu"))
                        .
                        setView(inflater.inflate(R.layout.dialog_date_range, null))
                        .setPositiveButton(
                                textBtnOk == null ? NativeStrings.getString("ysq{") : textBtnOk,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Dismissal is requested before the listener runs, so a
                                        // listener need not close the dialog itself.
                                        dismiss();
                                        if (okListener != null) okListener.onClick(getView());
                                    }
                                })
                        .setNegativeButton(
                                textBtnCancel == null ? NativeStrings.getString("ysqt") : textBtnCancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dismiss();
                                        if (cancelListener != null)
                                            cancelListener.onClick(getView());
                                    }
                                }).setMessage(messageText).create();
        // Outside taps stay disabled. DialogFragment later copies its own cancelable flag onto the
        // dialog; that flag is true unless cancelable(false) was called, and it decides whether
        // back closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Calls the caller's listener first, then lets DialogFragment finish its own dismissal
     * handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    /**
     * Resolves the text at call time, while title() keeps the id until the dialog is built.
     */
    public CalenderDialog textBtnOk(int strId) {
        textBtnOk = BaseProject.getInstance().getString(strId);
        return this;
    }

    public CalenderDialog textBtnCancel(int strId) {
        textBtnCancel = BaseProject.getInstance().getString(strId);
        return this;
    }

    public CalenderDialog title(int strId) {
        title = strId;
        return this;
    }

    public CalenderDialog okListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }

    public CalenderDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CalenderDialog message(int strId) {
        messageText = BaseProject.getInstance().getString(strId);
        return this;
    }

    public CalenderDialog message(String message) {
        messageText = message;
        return this;
    }

    public CalenderDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }
}
