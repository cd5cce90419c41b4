/*
 * Shows one installation job's customer and vehicle details and hands the job on to the host
 * activity so it can be rescheduled or started. A JSON string arrives through the fragment
 * arguments and is read in onCreate. Gson parses it into an InstallationDataList when the view is
 * created, and its customer details are written into bound text views. The two buttons wrap the
 * same JSON string in a new Bundle and pass it to the JobFragmentListInterface captured in
 * onAttach. ButterKnife binds the view fields in onCreateView, and onDestroyView releases them.
 */
package com.brametia.app.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brametia.R;
import com.brametia.app.interfaces.JobFragmentListInterface;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.activity.JobListActivity;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class JobDetailsFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "JobItem";
    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.tvCustomerFirstName)
    TextView tvCustomerFirstName;
    @BindView(R.id.tvCustomerLastName)
    TextView tvCustomerLastName;
    @BindView(R.id.tvPhoneNo)
    TextView tvPhoneNo;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvCarMake)
    TextView tvCarMake;
    @BindView(R.id.tvCarModel)
    TextView tvCarModel;
    @BindView(R.id.tvCarYear)
    TextView tvCarYear;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.tvVinNumber)
    TextView tvVinNumber;
    @BindView(R.id.tvEngineNo)
    TextView tvEngineNo;
    @BindView(R.id.tvRegistrationNo)
    TextView tvRegistrationNo;
    @BindView(R.id.tvLicenseExpiryDate)
    TextView tvLicenseExpiryDate;
    @BindView(R.id.btnReshedule)
    Button btnReshedule;
    @BindView(R.id.btnStart)
    Button btnStart;

    View rootView;
    /**
     * Raw JSON text of the job, kept unparsed so the button handlers can forward it unchanged. It
     * is set only when arguments exist, so it stays null otherwise.
     */
    String jobItem;
    private Unbinder unbinder;


    /**
     * Host callback, set in onAttach only when the context implements the interface and cleared in
     * onDetach. Both click handlers call it without a null check, so they need an attached host of
     * that type.
     */
    private JobFragmentListInterface jobFragmentListInterface;

    /**
     * Builds the fragment with one string argument, stored under the same key that onCreate reads
     * back, so the two lookups must keep matching.
     */
    public static JobDetailsFragment newInstance() {
        JobDetailsFragment fragment = new JobDetailsFragment();
        Bundle args = new Bundle();
        // The decoded value is used both as key and as value
        String key = NativeStrings.getString("y}w\u007f");
        args.putString(key, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jobItem = getArguments().getString(NativeStrings.getString("y}w\u007f"));
        }
        // Lets this fragment receive onOptionsItemSelected, which handles the toolbar home button.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home (up) button goes to the host's backKeyPress. This cast needs the host to be a
        // JobListActivity, or it throws ClassCastException. Other items return false so the
        // activity or other fragments can handle them.
        if (id == android.R.id.home) {
            ((JobListActivity) getActivity()).backKeyPress();
            return true;
        }
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_details, container, false);
        // Binding must come before bindValues, because bindValues writes into the bound text
        // views. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        bindValues();
        return rootView;
    }

    /**
     * Parses jobItem and fills thirteen text views from its customer details. Every field follows
     * one rule: when getCodeSnippet().isNullCheck returns true for the value, the view shows a
     * fixed prefix string followed by the value; otherwise it shows a fixed fallback string.
     * jobItem must hold JSON for an InstallationDataList whose customer details are present,
     * because Gson returns null for null input and each line dereferences getCustomer_details().
     */
    private void bindValues() {
        Gson gson = new Gson();
        InstallationDataList installationData = gson.fromJson(jobItem, InstallationDataList.class);
        tvCustomerFirstName.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getFirstName()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getFirstName()) : NativeStrings.getString("y|z|"));
        tvCustomerLastName.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getLastName()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getLastName()) : NativeStrings.getString("y|z|"));
        tvPhoneNo.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getPhone()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getPhone()) : NativeStrings.getString("y|z|"));
        tvEmail.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getEmail()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getEmail()) : NativeStrings.getString("y|z|"));
        tvAddress.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getAddress1()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getAddress1()) : NativeStrings.getString("y|z|"));
        tvCarMake.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getCarMake()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getCarMake()) : NativeStrings.getString("y|z|"));
        tvCarModel.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getCarModel()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getCarModel()) : NativeStrings.getString("y|z|"));
        tvCarYear.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getCarYear()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getCarYear()) : NativeStrings.getString("y|z|"));
        tvCarColor.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getCarColor()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getCarColor()) : NativeStrings.getString("y|z|"));
        tvVinNumber.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getVinNo()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getVinNo()) : NativeStrings.getString("y|z|"));
        tvEngineNo.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getEngineNo()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getEngineNo()) : NativeStrings.getString("y|z|"));
        // The registration view shows the license number field, not a separate registration value.
        tvRegistrationNo.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getLicenseNo()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getLicenseNo()) : NativeStrings.getString("y|z|"));
        tvLicenseExpiryDate.setText(getCodeSnippet().isNullCheck(installationData.getCustomer_details().getLicenseExpiryDate()) ? (NativeStrings.getString("}\u007fsy") + installationData.getCustomer_details().getLicenseExpiryDate()) : NativeStrings.getString("y|z|"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof JobFragmentListInterface) {
            jobFragmentListInterface = (JobFragmentListInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        jobFragmentListInterface = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second call harmless. The binding's unbind throws
        // IllegalStateException if it is called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Forwards the unparsed job JSON to the host's reschedule callback in a fresh Bundle.
     */
    @OnClick(R.id.btnReshedule)
    public void onBtnResheduleClicked() {
        Bundle bundle = new Bundle();
        bundle.putString(NativeStrings.getString("yzqx"), jobItem);
        jobFragmentListInterface.reschedule(bundle);
    }


    /**
     * Follows the same pattern as rescheduling, but hands the bundle to startJob under its own
     * key.
     */
    @OnClick(R.id.btnStart)
    public void onBtnStartClicked() {
        Bundle bundle = new Bundle();
        bundle.putString(NativeStrings.getString("y|{\u007f"), jobItem);
        jobFragmentListInterface.startJob(bundle);
    }
}
