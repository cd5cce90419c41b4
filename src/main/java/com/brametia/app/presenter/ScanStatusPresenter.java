/*
 * Validates scan-status input and reacts to the result on screen. scanStatus first checks the
 * network and passes delivery_date, list_arr and price_sum to the validator. On the fixed success
 * token it shows the progress bar and creates a ScanStatusModel; on any other result it shows that
 * result as a snack bar. The listener hides the progress bar and either hands the whole response
 * to success or shows its error text.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.ScanStatusData;
import com.brametia.app.model.webservice.ScanStatusModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Validation;
import com.brametia.app.view.iview.ScanStatusView;
import com.brametia.library.CustomException;

import jr.mg.ls.NativeStrings;

public class ScanStatusPresenter extends BasePresenter  {
    ScanStatusView scanStatusView;
    long currentTaskId = -1;

    public ScanStatusPresenter(ScanStatusView scanStatusView) {
        super(scanStatusView);
        this.scanStatusView = scanStatusView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {
    }

    public void scanStatus(String device_id,String status,String delivery_date,String list_arr,String price_sum) {
        if (scanStatusView.isNetworkAvailable()) {
            String result = Validation.getInstance().scanStatusValidation(scanStatusView.getActivity(),delivery_date,list_arr,price_sum);
            // Same convention as the other validators: a fixed token, compared case-insensitively,
            // means valid, and any other string is the message to show.
            if (result.equalsIgnoreCase(NativeStrings.decode("yzs|"))) {
                scanStatusView.showProgressbar();
                ScanStatusModel scanStatusModel = new ScanStatusModel();
            } else {
                // Invalid input is reported as a snack bar, not through a failure callback.
                scanStatusView.showSnackBar(result);
            }
        } else {
            scanStatusView.showNetworkMessage();
        }
    }

    /**
     * On non-null data the entire ScanStatusData is passed to the view, not just its data part.
     */
    private IBaseModelListener<ScanStatusData> iBaseModelListener = new IBaseModelListener<ScanStatusData>() {
        @Override
        public void onSuccessfulApi(long taskId, ScanStatusData response) {
            scanStatusView.dismissProgressbar();
            if (response.getData() != null) {
                scanStatusView.success(response);
            } else {
                scanStatusView.getCodeSnippet();
                // The error text is shown only when isNullCheck accepts it; otherwise nothing is
                // displayed.
                if (CodeSnippet.isNullCheck(response.getError()))
                    scanStatusView.showSnackBar(response.getError());
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException response) {
            // The progress bar is hidden first, so a failure with no usable message still ends the
            // loading state.
            scanStatusView.dismissProgressbar();
            scanStatusView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(response.getException()))
                scanStatusView.showSnackBar(response.getException());

        }
    };
}
