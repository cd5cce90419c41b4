/*
 * Collects filter choices for the job list and hands them to JobListActivity. After the layout is
 * inflated, ButterKnife fills the view fields, and the activity listens to three radio groups;
 * only the status group changes state, storing the checked button's label in jobStatus. The apply
 * menu item packs filterFromDate, filterToDate and jobStatus into a Bundle and starts
 * JobListActivity with it. The reset button writes the constructor's starting string back into the
 * date field and date values and checks rbAll, and the date icon opens a date-range dialog.
 */
package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;

import jr.mg.ls.NativeStrings;

public class FilterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnResetAll)
    Button btnResetAll;
    @BindView(R.id.etSelectedDate)
    EditText etSelectedDate;
    @BindView(R.id.ivDate)
    ImageView ivDate;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbAssigned)
    RadioButton rbAssigned;
    @BindView(R.id.rbInprogress)
    RadioButton rbInprogress;
    @BindView(R.id.rbHold)
    RadioButton rbHold;
    @BindView(R.id.rgStatus)
    RadioGroup rgStatus;
    @BindView(R.id.rg_service)
    RadioGroup rgService;
    @BindView(R.id.rg_service2)
    RadioGroup rgService2;


    /**
     * These three values are what openJobListActivity sends; jobStatus follows the status radio
     * group through onCheckedChanged.
     */
    String filterFromDate, filterToDate, jobStatus;

    String startDate;
    String endDate;

    /**
     * Every filter and date value starts from one string fetched from NativeStrings, the same one
     * onResetClick writes back.
     */
    public FilterActivity() {
        String empty = NativeStrings.getString("x\u007fu");
        filterFromDate = empty;
        filterToDate = empty;
        jobStatus = empty;
        startDate = empty;
        endDate = empty;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // Must follow setContentView: binding looks the views up by id in the inflated layout, and
        // each bound field is null until this runs.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.txt_filter_title));
        //now change the SupportActionBar Title
        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(), getResources().getString(R.string.txt_filter_title));
        // Registered only after binding, because the groups are bound fields; all three share this
        // activity as their listener.
        rgStatus.setOnCheckedChangeListener(this);
        rgService.setOnCheckedChangeListener(this);
        rgService2.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the apply item is handled here; every item, apply included, still goes to super,
        // whose result is returned.
        if (item.getItemId() == R.id.action_apply) {
            openJobListActivity();
        }
        return super.onOptionsItemSelected(item);
    }


    private void openJobListActivity() {
        Intent i = new Intent(FilterActivity.this, JobListActivity.class);
        Bundle bundle = new Bundle();
        // These keys are fetched from NativeStrings, so JobListActivity must read its extras with
        // the same keys.
        bundle.putString(NativeStrings.getString("yytz"), filterFromDate);
        bundle.putString(NativeStrings.getString("yyt{"), filterToDate);
        bundle.putString(NativeStrings.getString("yytt"), jobStatus);
        i.putExtras(bundle);
        startActivity(i);
    }

    @OnClick(R.id.btnResetAll)
    public void onResetClick() {
        // Same string the constructor uses, so after reset the values match those of a freshly
        // opened screen.
        String empty = NativeStrings.getString("x\u007fu");
        etSelectedDate.setText(empty);
        startDate = empty;
        endDate = empty;
        filterFromDate = empty;
        filterToDate = empty;
        // jobStatus is not set here directly; if rbAll belongs to rgStatus, checking it fires
        // onCheckedChanged, which stores rbAll's label in jobStatus.
        rbAll.setChecked(true);
    }

    @OnClick(R.id.ivDate)
    public void onDateFilterClick() {
        Dialog dTaskFilterDate = new Dialog(getActivity());
        // Not cancelable, so back presses and outside touches do not close this dialog; its close
        // icon does.
        dTaskFilterDate.setCancelable(false);
        dTaskFilterDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dTaskFilterDate.setContentView(R.layout.dialog_date_range_picker);
        dTaskFilterDate.findViewById(R.id.iv_close).setOnClickListener(v -> dTaskFilterDate.dismiss());
        // A transparent window background leaves only the layout's own drawing visible around the
        // picker.
        dTaskFilterDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dTaskFilterDate.show();
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Changes in rgService and rgService2 reach this method too but are ignored; i is the id
        // of the newly checked button, looked up in the activity's layout to read its label.
        if (radioGroup.getId() == R.id.rgStatus) {
            jobStatus = ((RadioButton) findViewById(i)).getText().toString();

        }
    }
}
