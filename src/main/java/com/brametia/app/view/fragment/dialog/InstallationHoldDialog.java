/*
 * Shows an alert dialog that holds the dialog_installation_hold layout with a title, optional
 * message and two buttons, and starts out non-cancelable. Configuration flows through chained
 * setters that store fields, then show(fm), and onCreateDialog builds the dialog from those fields
 * once. Each button dismisses the fragment and then calls its listener if one is set. onDismiss
 * passes every dismissal to an optional listener before DialogFragment's own handling.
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

public class InstallationHoldDialog extends DialogFragment {

    private String textBtnOk;
    private String textBtnCancel;
    /**
     * Resource id resolved when the dialog is built; -1 keeps the NativeStrings default title.
     */
    private int title = -1;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    private String messageText;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The fragment's cancelable flag starts false here, and DialogFragment copies it onto the
     * dialog after onCreateDialog, so back presses do nothing unless cancelable(true) is called.
     */
    public InstallationHoldDialog() {
        setCancelable(false);
    }

    public void show(FragmentManager fm) {
        super.show(fm, NativeStrings.getString("ysqu"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The title id goes through the fragment's getString, not BaseProject, which needs the
        // fragment attached, as it is when onCreateDialog runs.
        final AlertDialog dialog = new AlertDialog
                .Builder(getActivity()).setTitle(title == -1 ? NativeStrings.getString("x\u007fu") : getString(title))
                .
                        setView(inflater.inflate(R.layout.dialog_installation_hold, null))
                .setPositiveButton(
                        textBtnOk == null ? NativeStrings.getString("ysv|") : textBtnOk,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissal is requested before the listener is called; with no ok
                                // listener the button only closes the dialog.
                                dismiss();
                                if (okListener != null) okListener.onClick(getView());
                            }
                        })
                .setNegativeButton(
                        textBtnCancel == null ? NativeStrings.getString("ysv}") : textBtnCancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismiss();
                                if (cancelListener != null)
                                    cancelListener.onClick(getView());
                            }
                        }).setMessage(messageText).create();
        // Outside taps can never close it; whether back can is settled by the fragment flag that
        // DialogFragment applies afterwards.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    public InstallationHoldDialog textBtnOk(int strId) {
        textBtnOk = BaseProject.getInstance().getString(strId);
        return this;
    }

    public InstallationHoldDialog textBtnCancel(int strId) {
        textBtnCancel = BaseProject.getInstance().getString(strId);
        return this;
    }

    public InstallationHoldDialog title(int strId) {
        title = strId;
        return this;
    }

    public InstallationHoldDialog okListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }

    /**
     * Overrides the false set in the constructor; DialogFragment passes the value on to the
     * dialog.
     */
    public InstallationHoldDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public InstallationHoldDialog message(int strId) {
        messageText = BaseProject.getInstance().getString(strId);
        return this;
    }

    public InstallationHoldDialog message(String message) {
        messageText = message;
        return this;
    }

    public InstallationHoldDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }
}
