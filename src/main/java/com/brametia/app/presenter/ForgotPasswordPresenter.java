/*
 * Runs the forgot-password flow for a LoginView. getPassword first requires a network connection
 * and then a local validation of the user name. Only then does it show a progress bar and send the
 * user name and client id through a ForgotModel. The listener field closes the progress bar and
 * maps the server's status code and message onto the view's success and failure callbacks; a
 * transport failure is shown as a snackbar instead.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.PushData;
import com.brametia.app.model.webservice.ForgotModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Validation;
import com.brametia.app.view.iview.LoginView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class ForgotPasswordPresenter extends BasePresenter
{
	LoginView loginView;
	long currentTaskId = -1;

	public ForgotPasswordPresenter(LoginView loginView) {
		super(loginView);
		this.loginView = loginView;
	}
	public void getPassword(String userName,String clientID) {

		if (loginView.isNetworkAvailable()) {
			// The validator returns a message string; a case-insensitive match with the
			// NativeStrings sentinel means the input passed.
			String validationResult = Validation.getInstance().forgotPasswordValidation(loginView.getActivity(), userName);
			if (validationResult.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
				loginView.showProgressbar();
				ForgotModel loginModel = new ForgotModel(iBaseModelListener);
				loginModel.forgotPassword(currentTaskId, userName, clientID);
			} else {
				// Local validation errors are reported with status code 0, which keeps them apart
				// from codes returned by the server.
				loginView.failure(0,validationResult);
			}
		} else {
			loginView.showNetworkMessage();
		}


	}


	private IBaseModelListener<PushData> iBaseModelListener = new IBaseModelListener<PushData>() {
		@Override
		public void onSuccessfulApi(long requestId, PushData response) {
			loginView.dismissProgressbar();
			Gson gson = new Gson();
			PushData pushedData = response;
			if (pushedData != null) {

				// The numeric status code is turned into text and compared with a NativeStrings
				// value; for example, a code of 200 would be compared as the string "200".
				if (String.valueOf(pushedData.getStatusCode()).equals(NativeStrings.getString("yzpy"))) {
					// A matching code calls success with null, because this flow has no payload to
					// pass on.
					loginView.success(null);
				} else {


					// For any other code the message field wins; the error field is used only when
					// the message is null.
					if (pushedData.getMessage()!=null)
					{
						loginView.failure(pushedData.getStatusCode(), pushedData.getMessage());

					}
					else
					{
						loginView.failure(pushedData.getStatusCode(), pushedData.getError());
					}
				}
			} else {
				loginView.getCodeSnippet();
				if(pushedData != null && CodeSnippet.isNullCheck(pushedData.getError()))
				{
					if (pushedData.getStatusCode() == 2001)
					{
						loginView.showSnackBar(loginView.getActivity().getString(R.string.txt_user_name_mismatch));
					}
					else if(pushedData.getStatusCode() == 3002)
					{
						loginView.failure(pushedData.getStatusCode(), pushedData.getError());
					}
					else
					{
						loginView.showSnackBar(pushedData.getError());
					}

				}
			}
		}

		@Override
		public void onFailureApi(long requestId, CustomException e) {
			loginView.dismissProgressbar();
			loginView.getCodeSnippet();
			// Transport failures use a snackbar rather than loginView.failure, so no status code
			// reaches the view on this path.
			if(CodeSnippet.isNullCheck(e.getException()))
			{
				loginView.showSnackBar(e.getException());
			}


		}
	};

	@Override
	public void onCreatePresenter(Bundle bundle) {

	}
}
