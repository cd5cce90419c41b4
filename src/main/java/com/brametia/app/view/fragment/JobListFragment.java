package com.brametia.app.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.JobFragmentListInterface;
import com.brametia.app.interfaces.ProfileFragmentInterface;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.request.InstallAfter;
import com.brametia.app.model.request.InstallBefore;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.model.response.InstallationListData;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.JobAssignData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.LogoutData;
import com.brametia.app.model.response.SignatureAfterInfo;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.model.response.TokenData;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.presenter.JobAssignPresenter;
import com.brametia.app.presenter.JobListPresenter;
import com.brametia.app.presenter.LogoutPresenter;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.DateTimeUtils;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.PaginationListener;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.CheckDeviceStatusActivity;
import com.brametia.app.view.activity.FleetUserActivity;
import com.brametia.app.view.activity.InstallationCompleteActivity;
import com.brametia.app.view.activity.InstallationFormActivity;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.app.view.activity.NotificationListActivity;
import com.brametia.app.view.adapter.JobListAdapter;
import com.brametia.app.view.fragment.dialog.CalenderDialog;
import com.brametia.app.view.fragment.dialog.OptionsDialog;
import com.brametia.app.view.iview.JobAssignView;
import com.brametia.app.view.iview.JobListView;
import com.brametia.app.view.iview.LogoutView;
import com.brametia.app.view.iview.TokenView;
import com.brametia.EventLogger;
import com.brametia.library.CustomException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.tiamosu.calendarview.CalendarView;
import com.tiamosu.calendarview.entity.Calendar;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jr.mg.ls.NativeStrings;

/**
 * One instance acts as the listener for the list presenter, the status-update replies of
 * updateStatus(String), pull-to-refresh, logout, the assign-type radio group, token refresh and
 * job assignment. Replies to the hold request are routed to the separate iBaseModelListener field
 * instead, so onSuccessfulApi here only sees the status updates sent with this fragment as
 * listener.
 */
public class JobListFragment extends BaseFragment implements JobListView, IBaseModelListener<InstallationStatusData>, SwipeRefreshLayout.OnRefreshListener,
        LogoutView, ProfileFragmentInterface, RadioGroup.OnCheckedChangeListener, TokenView, JobAssignView {

    /**
     * Bound by ButterKnife in onCreateView; its LinearLayoutManager is shared with the pagination
     * listener set up in bindView.
     */
    @BindView(R.id.rvJobList)
    RecyclerView rvJobList;

    /**
     * Clear-all icon; setDateFilterImage and setSearchImage both decide its visibility, and the
     * later call wins.
     */
    @BindView(R.id.clearAll)
    ImageView ivClearAll;

    @BindView(R.id.date)
    ImageView ivDate;

    @BindView(R.id.filteredDate)
    ImageView ivFilteredDate;

    @BindView(R.id.search)
    ImageView ivSearch;

    @BindView(R.id.searchClose)
    ImageView ivSearchClose;

    /**
     * Search text field read by onSearchClick and emptied by the close and clear-all handlers.
     */
    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Shown in place of the list when setUpdateUi receives a count of 0.
     */
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Checked again after every list request in getDataFromApi, which fires onCheckedChanged and
     * resets assignType until the sent value is put back.
     */
    @BindView(R.id.rb_job_assign)
    MaterialRadioButton rbJobAssign;
    @BindView(R.id.rb_job_unassigned)
    MaterialRadioButton rbJobUnassigned;
    @BindView(R.id.rg_job_types)
    RadioGroup rgJobTypes;
    /**
     * Row holding the assign-type radio buttons; hidden on creation and whenever a filter is run,
     * shown while the search query text changes.
     */
    @BindView(R.id.linear_job_types)
    LinearLayout linearjobtypes;
    /**
     * Assigned in onCreateOptionsMenu and dereferenced in updateUi to switch between the plain and
     * filled filter icons, so the menu has to exist before the first list reply is handled.
     */
    MenuItem actionFilter;
    /**
     * The job most recently passed to setJoblistItem; the hold request and its reply read its
     * installation id, and the token retry checks it for null.
     */
    InstallationListData installationDataList;
    /**
     * Set true when the assign-to-me dialog opens and false when it is cancelled.
     */
    private boolean boolDialogShow;
    /**
     * The assign-to-me dialog; success and both failure callbacks dismiss it when it is still
     * showing.
     */
    private AlertDialog alertDialog;
    /**
     * Recreated in setJoblistItem and onFilterClick; supplies today's date and time, relative
     * dates and month names.
     */
    DateTimeUtils dateTimeUtils;
    /**
     * Service-type row inside the filter dialog, made visible only when the pending status button
     * is chosen.
     */
    private LinearLayout linearservicetype;
    /**
     * Built on the first onFilterClick and kept, so its radio, calendar and text selections
     * survive between openings while its listeners are re-attached on each opening.
     */
    Dialog searchDialog;
    CalendarView calendarview;
    LinearLayoutManager linearLayoutManager;
    private JobListFragment mContext;
    private static final String ARG_PARAM1 = "filterValue";
    private static final String ARG_PARAM2 = "filterClicked";
    /**
     * Body of the last status update sent by either updateStatus overload, kept so tokenSuccessful
     * can resend it after a token refresh.
     */
    private Map<String, String> globel_iMap;

    private String mParam1;
    private String mParam2;
    /**
     * Host activity cast in onAttach when it implements the interface and cleared in onDetach;
     * navigateDetails, showNavigation and the assign callbacks call it without a null check.
     */
    private JobFragmentListInterface jobFragmentListInterface;
    /**
     * Recreated on each getDataFromApi call; onRefresh does nothing while it is still null, so
     * pull-to-refresh has no effect before the first load has started.
     */
    JobListPresenter jobListPresenter;
    View rootView;
    private TokenPresenter mTokenPresenter;
    private JobAssignPresenter jobAssignPresenter;
    /**
     * Sent as the request code with updateStatus(String) and with the token-refresh retry; the
     * hold request sends 1 instead.
     */
    private long taskId = -1;
    /**
     * Navigation guard: set before starting any screen from a tap, cleared by onResume,
     * onFailureApi and resetNavigation, so a second tap before returning is ignored.
     */
    private boolean isNavigate = false;
    /**
     * Job chosen by checkHoldTask; showNavigation and setDataFromDB read its id after the status
     * update succeeds.
     */
    private InstallationListData selectedJobItem;
    /**
     * Label of the hold reason picked in showHoldDialog; the OK handler compares it with the
     * "other" strings before sending.
     */
    String strSelectedIssues = NativeStrings.getString("x\u007fu");
    /**
     * Reported to PaginationListener through its isLastPage override; the shown code only ever
     * sets it false.
     */
    private boolean isLastPage = false;
    /**
     * Set true when loadMoreItems requests the next page and cleared in setUpdateUi when the reply
     * has rows, so a second page is not requested while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Passed to the presenter with pagecount; true marks a fresh load from page 1, false a
     * following page.
     */
    boolean firstPage = true;
    /**
     * Current 1-based page; reset to 1 by every filter and refresh path and advanced by
     * loadMoreItems.
     */
    int pagecount = 1;
    int totalcount = 1;
    /**
     * Search text sent with every list request; when it is non-empty the search icons and the
     * filled filter icon show that a search is active.
     */
    String filterValue = NativeStrings.getString("x\u007fu");
    /**
     * Applied date range sent with list requests; copied from startDate and endDate only when the
     * filter dialog's Apply button is pressed.
     */
    String filterFromDate = NativeStrings.getString("x\u007fu");
    /**
     * Working date range of the filter dialog, changed by presets and calendar picks before Apply;
     * setDateFilterImage also reads startDate.
     */
    String startDate = NativeStrings.getString("x\u007fu"), endDate = NativeStrings.getString("x\u007fu");
    String filterToDate = NativeStrings.getString("x\u007fu");
    /**
     * Label of the status button picked in either status group of the filter dialog, sent as-is
     * with list requests.
     */
    String strJobStatus = NativeStrings.getString("x\u007fu");
    /**
     * Service type picked in the filter dialog, from either service group or the service-type
     * list; getDataFromApi swaps one NativeStrings value for the default before sending.
     */
    String strJobStatus2 = NativeStrings.getString("x\u007fu");
    MaterialTextView tvMonths;


    /**
     * Assign type sent with list requests; written by onCheckedChanged and by getDataFromApi from
     * the radio buttons and the search text.
     */
    String assignType = NativeStrings.getString("yzs}");
    TextInputEditText fromDate, toDate;

    /**
     * True from the moment a search or close starts a reload until updateUi runs; while true,
     * loadMoreItems requests nothing, so a page of the old search cannot follow a new one.
     */
    boolean filterClicked = false;

    /**
     * Calendar objects built by setCalendarRange to select a preset range in the calendar view.
     */
    private Calendar startCalendar = null;
    private Calendar endCalendar = null;

    /**
     * Empty public constructor, which Android needs to recreate the fragment after a configuration
     * change or process restart.
     */
    public JobListFragment() {
    }
    /**
     * Both status groups of the filter dialog; their listeners compare the reporting group with
     * these fields to decide which one to clear.
     */
    private RadioGroup rgStatus,rgStatus2;
    /**
     * Re-entry guard: clearCheck on one group makes that group report -1 or a change, and its
     * listener returns at once while this is true.
     */
    private boolean isUpdating;

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (!isLoading && !isLastPage
                    && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                int currentPage = pagecount;
            }
        }
    };

    /**
     * Attaches an empty argument Bundle so getArguments returns non-null when the assign callbacks
     * pass it on to showFragments.
     */
    public static JobListFragment newInstance() {
        JobListFragment fragment = new JobListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asking for an options menu makes the framework call onCreateOptionsMenu, where the filter
     * and search items are set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        setHasOptionsMenu(true);

    }

    /**
     * Inflates and binds the layout, resets the assign type, hides the assign-type row and
     * prepares the list; no data is requested here because onResume does the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_list, container, false);
        ButterKnife.bind(this, rootView);
        assignType = NativeStrings.getString("yzs}");
        linearjobtypes.setVisibility(View.GONE);
        // The method reference points at this fragment's own onCheckedChanged, so the radio group
        // writes assignType directly.
        rgJobTypes.setOnCheckedChangeListener(this::onCheckedChanged);
        bindView();
        mContext = this;
        // Created with this fragment as JobAssignView, so replies arrive at success(JobAssignData)
        // and the failure callbacks.
        jobAssignPresenter = new JobAssignPresenter(this);
        return rootView;
    }


    /**
     * Asks for confirmation only when a network is available; offline it shows the no-network
     * dialog, whose Retry reloads the list rather than repeating logout.
     */
    @Override
    public void logout() {
        if (isNetworkAvailable()) {
            if (getActivity() != null) {
                new OptionsDialog().message(R.string.alert_logout)
                        .okListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Logout();
                            }
                        })
                        .show(getActivity().getFragmentManager());
            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * Sends the logout request with the stored user name, token and employee id; with no stored
     * login or login data nothing is sent. A successful reply arrives at success(LogoutData).
     */
    private void Logout() {
        LoginData loginModel = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
        if (loginModel != null) {
            if (loginModel.getData() != null) {
                LogoutPresenter logoutPresenter = new LogoutPresenter(this);
                logoutPresenter.logout(loginModel.getData().getUserName(), loginModel.getUserToken(),
                        loginModel.getData().getEmployeeId());
            }
        }
    }

    /**
     * Inflates the main menu, picks the filter icon from the current filters and wires the search
     * action view.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        actionFilter = menu.findItem(R.id.action_filter);

        // The plain icon is used only when search text and both applied dates are empty and
        // neither status string matches any of the listed NativeStrings values; any other state
        // gets the filled icon.
        if (filterValue.isEmpty() && filterFromDate.isEmpty() && filterToDate.isEmpty()
                && !strJobStatus.equalsIgnoreCase(NativeStrings.getString("yzq~"))
                && !strJobStatus.equalsIgnoreCase(NativeStrings.getString("y{{y"))
                && !strJobStatus.equalsIgnoreCase(NativeStrings.getString("y{{~"))
                && !strJobStatus2.equalsIgnoreCase(NativeStrings.getString("yzp~"))
                && !strJobStatus2.equalsIgnoreCase(NativeStrings.getString("yz{z"))
                && !strJobStatus2.equalsIgnoreCase(NativeStrings.getString("yz{t"))
                && !strJobStatus2.equalsIgnoreCase(NativeStrings.getString("yz{u"))
                && !strJobStatus2.equalsIgnoreCase(NativeStrings.getString("yyr|"))) {
            actionFilter.setIcon(R.drawable.ic_filter);
        } else {
            actionFilter.setIcon(R.drawable.ic_filter_filled);
        }
        final MenuItem search_item = menu.findItem(R.id.search);
        // Configure the search info and add any event listeners.

        if (search_item != null) {
            search_item.setIcon(R.drawable.ic_search);
        }
        SearchView searchView = (SearchView) search_item.getActionView();

        // Finds the SearchView's internal text field by resource identifier name so its text
        // colour and cursor can be changed.
        final AutoCompleteTextView searchTextView =
                searchView.findViewById(
                        searchView.getContext().getResources().getIdentifier(NativeStrings.getString("ysry"), null, null));
        if (searchTextView != null) {
            // Uses reflection to set a private TextView field to the white cursor drawable; any
            // exception is swallowed and the default cursor stays.
            try {
                Field textViewField =
                        TextView.class.getDeclaredField(NativeStrings.getString("ysrz"));
                textViewField.setAccessible(true);
                textViewField.set(searchTextView, R.drawable.cursor_white);
            } catch (Exception e) {

            }
        }

        searchTextView.setTextColor(Color.WHITE);
        searchView.setFocusable(false);
        searchView.setQueryHint(NativeStrings.getString("ysr{"));
        search_item.getIcon();
        ImageView closeButton =
                searchView.findViewById(searchView.getContext().getResources().getIdentifier(NativeStrings.getString("ysrt"), null, null));
        // Close button clears the search: it resets filterValue, checks the assigned radio button,
        // reloads page 1 through filter and collapses the search view.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterClicked = true;
                filterValue = NativeStrings.getString("x\u007fu");
                // Checking the button fires onCheckedChanged, which sets assignType to the
                // assigned value before the reload.
                rbJobAssign.setChecked(true);
                filter(filterValue);
                linearjobtypes.setVisibility(View.GONE);
                searchView.setQuery(filterValue, false);
                searchView.onActionViewCollapsed();
                search_item.collapseActionView();
            }
        });
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query is trimmed and reloaded from page 1; returning false lets the
                // SearchView carry out its default submit handling.
                filterClicked = true;
                filterValue = query.trim();
                filter(filterValue);
                searchTextView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing shows the assign-type row so the user can pick assigned or unassigned
                // before submitting.
                linearjobtypes.setVisibility(View.VISIBLE);
                // Clearing the text only empties filterValue; the list is not reloaded until a
                // query is submitted or the close button is pressed.
                if (newText != null && newText.trim().isEmpty() && newText.trim().length() == 0) {
                    filterClicked = true;
                    filterValue = NativeStrings.getString("x\u007fu");
                }
                return false;
            }
        });
    }

    /**
     * Restarts paging at page 1 as a fresh load, hides the assign-type row and reloads from the
     * current filter fields.
     */
    private void filter(String filter) {
        pagecount = 1;
        firstPage = true;
        linearjobtypes.setVisibility(View.GONE);
        getJobList();
    }


    /**
     * Routes menu taps for logout, notifications and the filter dialog; other items go straight to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_logout:
                logout();
                break;
            case R.id.action_notification:
                onNotificationClick();
                break;
            case R.id.action_filter:
                onFilterClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the notification list with a slide transition, applied only while the fragment is
     * attached.
     */
    private void onNotificationClick() {
        Intent intent = new Intent(getActivity(), NotificationListActivity.class);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Offline dialog for list loading: Retry dismisses and requests the current pagecount and
     * firstPage again, Close starts an intent built from a NativeStrings action and category with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void showNoNetworkDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(NativeStrings.getString("yyqt"));
        Button btnOk = dialog.findViewById(R.id.btnRetry);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getDataFromApi(pagecount, firstPage);
            }
        });

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(NativeStrings.getString("~xtz"));
                intent.addCategory(NativeStrings.getString("yysy"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // The hold button is hidden but still has a listener that runs checkHoldCount.
        Button btnHold = dialog.findViewById(R.id.btnHold);
        btnHold.setVisibility(View.GONE);
        btnHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkHoldCount();
            }
        });
        dialog.show();
    }

    /**
     * Coming back clears isNavigate so taps work again, then reloads as a first page starting
     * again from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        isNavigate = false;
        pagecount = 1;
        firstPage = true;
        // This is the load that fills the list on entry, since onCreateView requests nothing.
        getDataFromApi(pagecount, firstPage);
    }

    /**
     * Sets up the list: fixed size, a vertical layout manager kept in a field for pagination, a
     * custom divider, this fragment as refresh listener and a PaginationListener for further
     * pages.
     */
    private void bindView() {
        rvJobList.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvJobList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(rvJobList.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        rvJobList.addItemDecoration(itemDecorator);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The anonymous PaginationListener reads isLoading and isLastPage from the fragment, so
        // the fragment fields and these overrides stay in step.
        rvJobList.addOnScrollListener(new PaginationListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Converts the stored total item count into pages of ten, rounding up: 25 gives
                // modulo 5 and divide 2, so 3 pages; 30 gives exactly 3; 7 gives 1; a total of 0
                // matches neither branch and stays 0.
                int totalCount = SharedPref.getInstance().getIntValue(getContext(), SharedPref.TotalCount);
                int modulo = (totalCount % 10);
                int divide = (totalCount / 10);
                if (modulo > 0) {
                    totalCount = divide + 1;
                } else if (divide > 0) {
                    totalCount = divide;
                }

                // No page is requested while a search or close reload is still waiting for
                // updateUi.
                if (!filterClicked) {
                    // When the current page equals the page total, both flags are reset and
                    // nothing is requested; for 25 items and pagecount 3 this is the stop point.
                    if (totalCount == pagecount) {
                        JobListFragment.this.isLoading = false;
                        JobListFragment.this.isLastPage = false;
                    } else {
                        // Otherwise the request for the next page goes out with firstPage false
                        // and the current filters, and isLoading stays true until setUpdateUi sees
                        // rows.
                        firstPage = false;
                        JobListFragment.this.isLoading = true;
                        pagecount = pagecount + 1;
                        jobListPresenter.getInstallationList(pagecount, false,
                                filterValue, filterFromDate, filterToDate, strJobStatus, strJobStatus2, assignType);
                    }
                }
            }

            @Override
            public boolean isLastPage() {
                return JobListFragment.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return JobListFragment.this.isLoading;
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();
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
    }

    /**
     * Adapter callback for a tapped row; the routing uses only the job.
     */
    @Override
    public void JobListItem(int position, InstallationListData jobItem) {
        setJoblistItem(position, jobItem);
    }

    /**
     * Routes a tapped job. A status matching the first NativeStrings value opens the assign-to-me
     * dialog; otherwise the Realm TaskInfo records decide whether the job may continue and,
     * through the SharedPref marker stored under its installation id, which screen to open, with
     * job details as the fallback.
     */
    private void setJoblistItem(int position, InstallationListData jobItem) {
        this.installationDataList = jobItem;
        if (jobItem != null && jobItem.getInstalledStatus().equalsIgnoreCase(NativeStrings.getString("ysrx"))) {
            boolDialogShow = true;
            dateTimeUtils = new DateTimeUtils();
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View convertView = layoutInflater.inflate(R.layout.dialog_assigntome, null);
            final EditText carRegnoVinNo = convertView.findViewById(R.id.etVehicleRegNo);
            final TextView tvOK = convertView.findViewById(R.id.tvOK);
            final TextView tvCancel = convertView.findViewById(R.id.tvCancel);
            // Input is capped at 32 characters and passed through the CodeSnippet login and emoji
            // filters.
            carRegnoVinNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32),
                    getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            alertDialogBuilder.setView(convertView);
            alertDialogBuilder.setCancelable(false);
            // The shown dialog is kept in alertDialog so the assign reply can dismiss it.
            alertDialog = alertDialogBuilder.show();
            alertDialog.setCanceledOnTouchOutside(false);

            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A blank entry keeps the dialog open and shows a validation message instead
                    // of sending.
                    if (carRegnoVinNo.getText().toString().trim().isEmpty()) {
                        showValidationDialog(getString(R.string.txt_vehicle_engine_vin_required));
                    } else {
                        // Sends the assign request with today's reversed date, current time and
                        // the trimmed registration or VIN text; the reply closes the dialog
                        // through success(JobAssignData) or failure.
                        jobAssignPresenter.jobAssigntoMe(NativeStrings.getString("ysr|"), jobItem.getInstallationId(), dateTimeUtils.getTodayDateReverse(), dateTimeUtils.getTodayTime(), carRegnoVinNo.getText().toString().trim());
                    }
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    boolDialogShow = false;
                }
            });

        } else {
            // When RealmHelper reports a task status, the tap goes on only if a TaskInfo exists
            // for this job and the id from the no-argument getTaskInfo equals this job's id,
            // compared ignoring case; otherwise a task-in-progress snackbar is shown and
            // isNavigate is cleared.
            if (RealmHelper.getInstance().getTaskInfoStatus()) {
                if (RealmHelper.getInstance().getTaskInfo(jobItem.getInstallationId()) != null) {
                    final String installation_id = RealmHelper.getInstance().getTaskInfo().getInstallationId();
                    if (installation_id.equalsIgnoreCase(jobItem.getInstallationId())) {
                        // A job whose status matches this value has its TaskInfo deleted
                        // asynchronously; both callbacks are empty and routing carries on without
                        // waiting for the delete.
                        if (jobItem.getInstalledStatus().equalsIgnoreCase(NativeStrings.getString("yzq~"))) {
                            RealmHelper.getInstance().deleteTaskInfo(installation_id, new RealmHelper.DataListener() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void OnError() {

                                }
                            });
                        }
                        // For jobs in this status, the SharedPref marker stored under the
                        // installation id picks the screen: four NativeStrings values map to the
                        // form, completion, fleet-user and device-status activities, and any other
                        // marker or a missing one falls back to job details.
                        if (jobItem.getInstalledStatus().equalsIgnoreCase(NativeStrings.getString("y{{y"))) {
                            /**
                             * Check value present
                             */
                            if (SharedPref.getInstance().getStringValue(getActivity(), jobItem.getInstallationId()) != null) {
                                if (SharedPref.getInstance().getStringValue(getActivity(), jobItem.getInstallationId()).equalsIgnoreCase(NativeStrings.getString("yyq~"))) {
                                    /**
                                     * Navigate to installation form page
                                     */
                                    if (!isNavigate) {
                                        isNavigate = true;
                                        Intent installationForm = new Intent(getActivity(), InstallationFormActivity.class);
                                        startActivity(installationForm);
                                        if (getActivity() != null) {
                                            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                        }
                                    }
                                } else if (SharedPref.getInstance().getStringValue(getActivity(), jobItem.getInstallationId()).equalsIgnoreCase(NativeStrings.getString("yx{x"))) {
                                    /**
                                     * Navigate to installation complete page
                                     */
                                    if (!isNavigate) {
                                        isNavigate = true;
                                        Intent installationComplete = new Intent(getActivity(), InstallationCompleteActivity.class);
                                        startActivity(installationComplete);
                                        if (getActivity() != null) {
                                            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                        }
                                    }
                                } else if (SharedPref.getInstance().getStringValue(getActivity(), jobItem.getInstallationId()).equalsIgnoreCase(NativeStrings.getString("yxv}"))) {
                                    /**
                                     * Navigate to Fleet page
                                     */
                                    InstallCompleteModel installationCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(jobItem.getInstallationId());
                                    Bundle data = new Bundle();
                                    if (!isNavigate) {
                                        isNavigate = true;
                                        Intent installationComplete = new Intent(getActivity(), FleetUserActivity.class);
                                        if (installationCompleteModel != null) {
                                            if (installationCompleteModel.getDevice_imei() != null && !installationCompleteModel.getDevice_imei().isEmpty()) {
                                                data.putString(NativeStrings.getString("yyv|"), installationCompleteModel.getDevice_imei());
                                            }
                                            if (installationCompleteModel.getDevice_type() != null && !installationCompleteModel.getDevice_type().isEmpty()) {
                                                data.putString(NativeStrings.getString("yywx"), installationCompleteModel.getDevice_type());
                                            }
                                        }
                                        final SignatureAfterInfo signatureAfterInfo = RealmHelper.getInstance().getSignatureAfterInfo(jobItem.getInstallationId());
                                        if (signatureAfterInfo != null && signatureAfterInfo.getSignatureAfter() != null) {
                                            data.putString(NativeStrings.getString("yywy"), signatureAfterInfo.getSignatureAfter());
                                        } else {
                                            data.putString(NativeStrings.getString("yywy"), NativeStrings.getString("y\u007fq|"));
                                        }
                                        installationComplete.putExtras(data);
                                        startActivity(installationComplete);
                                        if (getActivity() != null) {
                                            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                        }
                                    }
                                } else if (SharedPref.getInstance().getStringValue(getActivity(), jobItem.getInstallationId()).equalsIgnoreCase(NativeStrings.getString("yyst"))) {
                                    /**
                                     * Navigate to Fleet Service Status page
                                     */
                                    InstallCompleteModel installationCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(jobItem.getInstallationId());
                                    Bundle data = new Bundle();
                                    if (!isNavigate) {
                                        isNavigate = true;
                                        Intent installationComplete = new Intent(getActivity(), CheckDeviceStatusActivity.class);
                                        if (installationCompleteModel != null) {
                                            if (installationCompleteModel.getDevice_imei() != null && !installationCompleteModel.getDevice_imei().isEmpty()) {
                                                data.putString(NativeStrings.getString("yyv|"), installationCompleteModel.getDevice_imei());
                                            }
                                            if (installationCompleteModel.getDevice_type() != null && !installationCompleteModel.getDevice_type().isEmpty()) {
                                                data.putString(NativeStrings.getString("yywx"), installationCompleteModel.getDevice_type());
                                            }
                                        }
                                        final SignatureAfterInfo signatureAfterInfo = RealmHelper.getInstance().getSignatureAfterInfo(jobItem.getInstallationId());
                                        if (signatureAfterInfo != null && signatureAfterInfo.getSignatureAfter() != null) {
                                            data.putString(NativeStrings.getString("yywy"), signatureAfterInfo.getSignatureAfter());
                                        } else {
                                            data.putString(NativeStrings.getString("yywy"), NativeStrings.getString("y\u007fq|"));
                                        }
                                        // The device-status screen also receives the stored
                                        // InstallAfter record serialized to JSON with Gson, left
                                        // out when none is stored.
                                        Gson gson = new Gson();
                                        final InstallAfter installAfter = RealmHelper.getInstance().getInstallAfter(jobItem.getInstallationId());
                                        if (installAfter != null) {
                                            String userObj = gson.toJson(installAfter);
                                            data.putString(NativeStrings.getString("yyq}"), userObj);
                                        }
                                        installationComplete.putExtras(data);
                                        startActivity(installationComplete);
                                        if (getActivity() != null) {
                                            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                        }
                                    }
                                } else {
                                    navigateDetails(jobItem);
                                }
                            } else {
                                navigateDetails(jobItem);
                            }
                        } else {
                            // Jobs in any other status go through the hold check when online;
                            // offline, the dialog's Retry replays this tap with the same job.
                            if (isNetworkAvailable()) {
                                checkHoldTask(jobItem);
                            } else {
                                showNoNetworkDialog(jobItem);
                            }
                        }
                    } else {
                        // Reached when the recorded task belongs to a different installation than
                        // the tapped job.
                        showSnackBar(getActivity().getString(R.string.msg_task_inprogess));
                        resetNavigation();
                    }
                } else {
                    showSnackBar(getActivity().getString(R.string.msg_task_inprogess));
                    resetNavigation();
                }
            } else {
                // Without a task status, a TaskInfo for this job leads to the hold check after an
                // optional delete, and no TaskInfo leads to job details. When isNullCheck rejects
                // the stored id, nothing happens for the tap.
                final TaskInfo taskInfo = RealmHelper.getInstance().getTaskInfo(jobItem.getInstallationId());
                if (taskInfo != null) {
                    final String installation_id = taskInfo.getInstallationId();
                    if (getCodeSnippet().isNullCheck(installation_id)) {
                        if (jobItem.getInstalledStatus().equalsIgnoreCase(NativeStrings.getString("yzq~"))) {
                            RealmHelper.getInstance().deleteTaskInfo(installation_id, new RealmHelper.DataListener() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void OnError() {

                                }
                            });
                        }
                        if (isNetworkAvailable()) {
                            checkHoldTask(jobItem);
                        } else {
                            showNoNetworkDialog(jobItem);
                        }
                    }
                } else {
                    navigateDetails(jobItem);
                }
            }
        }
    }

    /**
     * Offline dialog for a tapped job: Retry calls setJoblistItem again with the same job, and
     * position 0 plays no part in routing.
     */
    private void showNoNetworkDialog(final InstallationListData jobItem) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(NativeStrings.getString("yyqt"));
        Button btnOk = dialog.findViewById(R.id.btnRetry);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setJoblistItem(0, jobItem);
            }
        });
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(NativeStrings.getString("~xtz"));
                intent.addCategory(NativeStrings.getString("yysy"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        Button btnHold = dialog.findViewById(R.id.btnHold);
        btnHold.setVisibility(View.GONE);
        btnHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkHoldCount();
            }
        });
        dialog.show();
    }

    /**
     * A job in the status matching this value that has a SharedPref marker is stored in
     * selectedJobItem and sent a status update with the value that showNavigation later writes
     * into TaskInfo; all other jobs open details.
     */
    private void checkHoldTask(final InstallationListData jobItem) {
        if (jobItem.getInstalledStatus().equalsIgnoreCase(NativeStrings.getString("y{{~"))) {
            if (SharedPref.getInstance().getStringValue(getActivity(), jobItem.getInstallationId()) != null) {
                this.selectedJobItem = jobItem;
                // The guard is set before the request, so later taps are ignored until the reply
                // or onResume clears it.
                if (!isNavigate) {
                    isNavigate = true;
                    updateStatus(NativeStrings.getString("y{{y"));
                }
            } else {
                navigateDetails(jobItem);
            }
        } else {
            navigateDetails(jobItem);
        }
    }

    /**
     * Serializes the job with CodeSnippet.JsonToString, puts it in a Bundle under a NativeStrings
     * key and asks the host to show the detail view.
     */
    private void navigateDetails(InstallationListData jobItem) {
        if (!isNavigate) {
            isNavigate = true;
            Bundle data = new Bundle();
            final String userObj = getCodeSnippet().JsonToString(jobItem);
            data.putString(NativeStrings.getString("y}w\u007f"), userObj);
            jobFragmentListInterface.showJobDetails(data);
        }
    }

    /**
     * Presenter callback with the ready adapter; stops the refresh spinner and attaches the
     * adapter, doing nothing if either bound view is null.
     */
    @Override
    public void setJobListAdapter(JobListAdapter jobListAdapter) {
        if (swipeRefreshLayout != null && rvJobList != null) {
            swipeRefreshLayout.setRefreshing(false);
            rvJobList.setAdapter(jobListAdapter);
        }
    }

    /**
     * Presenter callback after a page arrives. Clearing filterClicked lets loadMoreItems request
     * pages again; the icon rule is the same as in onCreateOptionsMenu.
     */
    @Override
    public void updateUi(int totalCount) {
        // stuff that updates ui
        filterClicked = false;

        if (filterValue.isEmpty() && filterFromDate.isEmpty() && filterToDate.isEmpty()
                && !strJobStatus.equalsIgnoreCase(NativeStrings.getString("yzq~"))
                && !strJobStatus.equalsIgnoreCase(NativeStrings.getString("y{{y"))
                && !strJobStatus.equalsIgnoreCase(NativeStrings.getString("y{{~"))
                && !strJobStatus2.equalsIgnoreCase(NativeStrings.getString("yzp~"))
                && !strJobStatus2.equalsIgnoreCase(NativeStrings.getString("yz{z"))
                && !strJobStatus2.equalsIgnoreCase(NativeStrings.getString("yz{t"))
                && !strJobStatus2.equalsIgnoreCase(NativeStrings.getString("yz{u"))
                && !strJobStatus2.equalsIgnoreCase(NativeStrings.getString("yyr|"))) {
            actionFilter.setIcon(R.drawable.ic_filter);
        } else {
            actionFilter.setIcon(R.drawable.ic_filter_filled);
        }

        setUpdateUi(totalCount);
    }

    /**
     * With a working start date, the filtered-date icon and clear-all are shown; otherwise the
     * plain date icon is shown and clear-all follows the search text.
     */
    private void setDateFilterImage() {
        if (startDate != null && !startDate.isEmpty()) {
            ivFilteredDate.setVisibility(View.VISIBLE);
            ivDate.setVisibility(View.GONE);
            ivClearAll.setVisibility(View.VISIBLE);
        } else {
            ivFilteredDate.setVisibility(View.GONE);
            ivDate.setVisibility(View.VISIBLE);
            if (filterValue != null && !filterValue.isEmpty()) {
                ivClearAll.setVisibility(View.VISIBLE);
            } else {
                ivClearAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With search text, the close icon replaces the search icon and clear-all shows; otherwise
     * clear-all follows the applied from-date. Called after setDateFilterImage in setUpdateUi, so
     * its clear-all choice is the one that stays.
     */
    private void setSearchImage() {
        if (filterValue != null && !filterValue.isEmpty()) {
            ivSearch.setVisibility(View.GONE);
            ivSearchClose.setVisibility(View.VISIBLE);
            ivClearAll.setVisibility(View.VISIBLE);
        } else {
            ivSearch.setVisibility(View.VISIBLE);
            ivSearchClose.setVisibility(View.GONE);
            if (filterFromDate != null && !filterFromDate.isEmpty()) {
                ivClearAll.setVisibility(View.VISIBLE);
            } else {
                ivClearAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates the icons, then shows the no-data text for a count of 0 or the list otherwise, and
     * hides the keyboard. isLoading is cleared only on the non-empty path.
     */
    private void setUpdateUi(int count) {

        setDateFilterImage();
        setSearchImage();
        if (count == 0) {
            if (tvNodata != null) {
                tvNodata.setVisibility(View.VISIBLE);
            }
            if (rvJobList != null) {
                rvJobList.setVisibility(View.GONE);
            }
        } else {
            if (tvNodata != null) {
                tvNodata.setVisibility(View.GONE);
            }
            if (rvJobList != null) {
                isLoading = false;
                rvJobList.setVisibility(View.VISIBLE);
            }
        }

        KeyboardUtils.forceHideSoftKeyboard(getActivity());
    }

    /**
     * Sends a status update for selectedJobItem when online and device details, the job and a
     * login token are all present; otherwise nothing is sent and nothing is shown. The body
     * carries the installation id, the status and the current time formatted with a NativeStrings
     * pattern, and the reply comes to onSuccessfulApi with taskId as request code.
     */
    private void updateStatus(String status) {
        if (isNetworkAvailable()) {
            LoginData loginModel = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(getActivity(), SharedPref.DEVICE_DETAILS);
            if (deviceDetailsData != null && selectedJobItem != null && loginModel != null && CodeSnippet.isNullCheck(loginModel.getUserToken())) {
                SimpleDateFormat sdf = new SimpleDateFormat(NativeStrings.getString("yzz{"));
                showProgressbar();
                Gson gson = new Gson();
                Map<String, String> iMap = new HashMap<>();
                String mInstallationID = selectedJobItem.getInstallationId() != null ? selectedJobItem.getInstallationId() : NativeStrings.getString("x\u007fu");
                iMap.put(NativeStrings.getString("yzqy"), mInstallationID);
                iMap.put(NativeStrings.getString("yzqz"), status);
                iMap.put(NativeStrings.getString("y}u~"), sdf.format(new Date()));
                // Kept for the token retry in tokenSuccessful, which resends this exact body.
                globel_iMap = iMap;

                RescheduleModel rescheduleModel = new RescheduleModel(this);
                rescheduleModel.updateInstallationStatus(taskId, iMap, loginModel.getUserToken(), loginModel.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
            }
        }
    }


    /**
     * Reply to updateStatus(String): 404 refreshes the token and retries through tokenSuccessful
     * with JOBUPDATESTATUS, 401 shows the logged-out dialog, and any other code records the task
     * and navigates through showNavigation.
     */
    @Override
    public void onSuccessfulApi(long requestCode, InstallationStatusData jobModel) {
        if (jobModel.getStatusCode() == 404) {
            dismissProgressbar();
            if (isNetworkAvailable()) {
                mTokenPresenter = new TokenPresenter(this);
                LoginData loginModel = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                // Current bearer and refresh tokens are copied to SharedPref and the static
                // BaseProject fields before the refresh request, which sends the refresh token.
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginModel.getBearerToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginModel.getRefsToken());
                BaseProject.getInstance();
                BaseProject.mBearerToken = loginModel.getBearerToken();
                BaseProject.mRefreshToken = loginModel.getRefsToken();
                mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, loginModel.getData().getEmployeeId(), Constants.JOBUPDATESTATUS);
            } else {
                showNoNetworkDialog();
            }
        } else if (jobModel.getStatusCode() == 401) {
            dismissProgressbar();
            showUnAuthorizedDialog(jobModel.getError());
        } else {
            showNavigation();
        }
        KeyboardUtils.forceHideSoftKeyboard(getActivity());
    }

    /**
     * A failed status update clears isNavigate so the job can be tapped again, and shows the error
     * text.
     */
    @Override
    public void onFailureApi(long requestCode, CustomException e) {
        resetNavigation();
        dismissProgressbar();
        showSnackBar(e.getException());
        KeyboardUtils.forceHideSoftKeyboard(getActivity());
    }

    /**
     * Copies stored job data into SharedPref keys for the following screens: the before-signature,
     * then the after-signature, vehicle images and device location from InstallAfter. Nothing is
     * copied when no InstallCompleteModel is stored, and an empty or missing value leaves its key
     * as it was.
     */
    private void setDataFromDB() {
        InstallCompleteModel installCompleteModel;
        installCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(selectedJobItem.getInstallationId());
        if (installCompleteModel != null) {
            InstallBefore installBefore = RealmHelper.getInstance().getInstallBefore(selectedJobItem.getInstallationId());
            InstallAfter installAfter = RealmHelper.getInstance().getInstallAfter(selectedJobItem.getInstallationId());
            if (installBefore != null) {
                if (installBefore.getSignature_before() != null && !installBefore.getSignature_before().isEmpty()) {
                    SharedPref.getInstance().clearStringValue(SharedPref.BEFORE_SIGNATURE);
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.BEFORE_SIGNATURE, installBefore.getSignature_before());
                }
            }
            if (installAfter != null) {
                if (installAfter.getSignature_after() != null && !installAfter.getSignature_after().isEmpty()) {
                    SharedPref.getInstance().clearStringValue(SharedPref.AFTER_SIGNATURE);
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.AFTER_SIGNATURE, installAfter.getSignature_after());
                }

                if (installAfter.getVehicle_back_image() != null && !installAfter.getVehicle_back_image().isEmpty()) {
                    SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_BACK_IMAGE);
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.VEHICLE_BACK_IMAGE, installAfter.getVehicle_back_image());
                }

                if (installAfter.getVehicle_front_image() != null && !installAfter.getVehicle_front_image().isEmpty()) {
                    SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_FRONT_IMAGE);
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.VEHICLE_FRONT_IMAGE, installAfter.getVehicle_front_image());
                }

                if (installAfter.getDevice_location() != null && !installAfter.getDevice_location().isEmpty()) {
                    final String deviceLocation = installAfter.getDevice_location();
                    // The location is split on a NativeStrings separator: one to three parts fill
                    // DEVICE_LOCATION1 to DEVICE_LOCATION3 in order, so two parts set the first
                    // two keys and leave the third as it was, while four or more parts write
                    // nothing.
                    final String[] deviceLocArray = deviceLocation.split(NativeStrings.getString("yrw"));
                    if (deviceLocArray.length == 1) {
                        SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION1, deviceLocArray[0]);
                    } else if (deviceLocArray.length == 2) {
                        SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                        SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION2);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION1, deviceLocArray[0]);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION2, deviceLocArray[1]);
                    } else if (deviceLocArray.length == 3) {
                        SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                        SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION2);
                        SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION3);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION1, deviceLocArray[0]);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION2, deviceLocArray[1]);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION3, deviceLocArray[2]);
                    }
                }

            }
        }
    }

    private void printValues() {
        SharedPref.getInstance().getStringValue(getActivity(), SharedPref.BEFORE_SIGNATURE);
        SharedPref.getInstance().getStringValue(getActivity(), SharedPref.AFTER_SIGNATURE);
        SharedPref.getInstance().getStringValue(getActivity(), SharedPref.DEVICE_LOCATION1);
        SharedPref.getInstance().getStringValue(getActivity(), SharedPref.DEVICE_LOCATION2);
        SharedPref.getInstance().getStringValue(getActivity(), SharedPref.DEVICE_LOCATION3);
        SharedPref.getInstance().getStringValue(getActivity(), SharedPref.VEHICLE_FRONT_IMAGE);
        SharedPref.getInstance().getStringValue(getActivity(), SharedPref.VEHICLE_BACK_IMAGE);
    }

    /**
     * Runs after a successful status update: records a TaskInfo for selectedJobItem with the
     * in-progress status, and once Realm confirms the write, fills SharedPref through
     * setDataFromDB and routes by the same per-installation marker as setJoblistItem. A Realm
     * error only hides the progress bar.
     */
    private void showNavigation() {
        if (getActivity() != null) {
            final TaskInfo taskInfo = new TaskInfo();
            taskInfo.setInstallationId(selectedJobItem.getInstallationId());
            taskInfo.setInstalledStatus(NativeStrings.getString("y{{y"));
            RealmHelper.getInstance().setTaskInfo(taskInfo, new RealmHelper.DataListener() {
                @Override
                public void onSuccess() {
                    dismissProgressbar();
                    setDataFromDB();
                    printValues();
                    /**
                     * Navigate to installation form page
                     */
                    if (SharedPref.getInstance().getStringValue(getActivity(), selectedJobItem.getInstallationId()).equalsIgnoreCase(NativeStrings.getString("yyq~"))) {
                        EventLogger.logEvent(NativeStrings.getString("yzpt"), NativeStrings.getString("y|{y"));
                        Intent installationForm = new Intent(getActivity(), InstallationFormActivity.class);
                        startActivity(installationForm);
                    } else if (SharedPref.getInstance().getStringValue(getActivity(), selectedJobItem.getInstallationId()).equalsIgnoreCase(NativeStrings.getString("yx{x"))) {
                        // Unlike the tap path, the completion screen here gets the stored IMEI and
                        // device type as extras.
                        Intent installationComplete = new Intent(getActivity(), InstallationCompleteActivity.class);
                        InstallCompleteModel installationCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(selectedJobItem.getInstallationId());
                        Bundle data = new Bundle();
                        if (installationCompleteModel != null && installationCompleteModel.getDevice_imei() != null && !installationCompleteModel.getDevice_imei().isEmpty()) {
                            data.putString(NativeStrings.getString("yyv|"), installationCompleteModel.getDevice_imei());
                        }
                        if (installationCompleteModel != null && installationCompleteModel.getDevice_type() != null && !installationCompleteModel.getDevice_type().isEmpty()) {
                            data.putString(NativeStrings.getString("yywx"), installationCompleteModel.getDevice_type());
                        }

                        installationComplete.putExtras(data);
                        startActivity(installationComplete);
                    } else if (SharedPref.getInstance().getStringValue(getActivity(), selectedJobItem.getInstallationId()).equalsIgnoreCase(NativeStrings.getString("yxv}"))) {
                        Intent installationComplete = new Intent(getActivity(), FleetUserActivity.class);
                        InstallCompleteModel installationCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(selectedJobItem.getInstallationId());
                        Bundle data = new Bundle();
                        if (installationCompleteModel.getDevice_imei() != null && !installationCompleteModel.getDevice_imei().isEmpty()) {
                            data.putString(NativeStrings.getString("yyv|"), installationCompleteModel.getDevice_imei());
                        }
                        if (installationCompleteModel.getDevice_type() != null && !installationCompleteModel.getDevice_type().isEmpty()) {
                            data.putString(NativeStrings.getString("yywx"), installationCompleteModel.getDevice_type());
                        }
                        final SignatureAfterInfo signatureAfterInfo = RealmHelper.getInstance().getSignatureAfterInfo(selectedJobItem.getInstallationId());
                        if (signatureAfterInfo != null && signatureAfterInfo.getSignatureAfter() != null) {
                            data.putString(NativeStrings.getString("yywy"), signatureAfterInfo.getSignatureAfter());
                        } else {
                            data.putString(NativeStrings.getString("yywy"), NativeStrings.getString("y\u007fq|"));
                        }

                        installationComplete.putExtras(data);
                        startActivity(installationComplete);
                    } else if (SharedPref.getInstance().getStringValue(getActivity(), selectedJobItem.getInstallationId()).equalsIgnoreCase(NativeStrings.getString("yyst"))) {
                        Intent installationComplete = new Intent(getActivity(), CheckDeviceStatusActivity.class);
                        InstallCompleteModel installationCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(selectedJobItem.getInstallationId());
                        Bundle data = new Bundle();
                        if (installationCompleteModel.getDevice_imei() != null && !installationCompleteModel.getDevice_imei().isEmpty()) {
                            data.putString(NativeStrings.getString("yyv|"), installationCompleteModel.getDevice_imei());
                        }
                        if (installationCompleteModel.getDevice_type() != null && !installationCompleteModel.getDevice_type().isEmpty()) {
                            data.putString(NativeStrings.getString("yywx"), installationCompleteModel.getDevice_type());
                        }
                        final SignatureAfterInfo signatureAfterInfo = RealmHelper.getInstance().getSignatureAfterInfo(selectedJobItem.getInstallationId());
                        // Here a NativeStrings value is stored under the signature key only when a
                        // non-empty after-signature exists, rather than the signature itself.
                        if (signatureAfterInfo != null && signatureAfterInfo.getSignatureAfter() != null && !signatureAfterInfo.getSignatureAfter().isEmpty()) {
                            data.putString(NativeStrings.getString("yywy"), NativeStrings.getString("yyq|"));
                        }

                        Gson gson = new Gson();
                        final InstallAfter installAfter = RealmHelper.getInstance().getInstallAfter(selectedJobItem.getInstallationId());
                        if (installAfter != null) {
                            String userObj = gson.toJson(installAfter);
                            data.putString(NativeStrings.getString("yyq}"), userObj);
                        }

                        installationComplete.putExtras(data);
                        startActivity(installationComplete);
                    } else {
                        // Any other marker opens job details with the serialized job, as
                        // navigateDetails does, but without touching isNavigate.
                        Bundle data = new Bundle();
                        final String userObj = getCodeSnippet().JsonToString(selectedJobItem);
                        data.putString(NativeStrings.getString("y}w\u007f"), userObj);
                        jobFragmentListInterface.showJobDetails(data);
                    }
                }

                @Override
                public void OnError() {
                    dismissProgressbar();
                }
            });
        }
    }

    private void resetNavigation() {
        isNavigate = false;
    }

    /**
     * A hold is offered while Realm's hold count is below 3: a count of 2 opens the reason dialog,
     * a count of 3 shows the hold error snackbar.
     */
    private void checkHoldCount() {
        if (isNetworkAvailable()) {
            if (RealmHelper.getInstance().getHoldCount() < 3) {
                showHoldDialog();
            } else {
                showSnackBar(getString(R.string.txt_hold_error));
            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * Builds the hold dialog with one radio button per reason from the stored login data; nothing
     * is shown when there is no login, no data or an empty reason list.
     */
    private void showHoldDialog() {
        if (getActivity() != null) {
            LoginData loginModel = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            if (loginModel != null) {
                if (loginModel.getData() != null) {
                    if (loginModel.getData().getReason() != null) {
                        if (loginModel.getData().getReason().size() > 0) {
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_installation_hold);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            RadioGroup rg = dialog.findViewById(R.id.rg_installation_hold);
                            RadioButton[] rb = new RadioButton[loginModel.getData().getReason().size()];
                            final EditText etDescription = dialog.findViewById(R.id.etDescription);
                            // The description is capped at 50 characters and passes through the
                            // same CodeSnippet filters as the assign input.
                            etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),
                                    getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
                            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                            rprms.gravity = Gravity.LEFT;
                            rprms.setMargins(20, 20, 20, 20);
                            for (int i = 0; i < loginModel.getData().getReason().size(); i++) {
                                rb[i] = new RadioButton(getActivity());
                                rb[i].setText(loginModel.getData().getReason().get(i));
                                // Button ids are the reason indexes 0 to n-1, which the
                                // checked-change listener uses to look the button up inside the
                                // dialog.
                                rb[i].setId(i);
                                rb[i].setTextColor(getResources().getColor(R.color.clr_black));
                                rb[i].setButtonDrawable(R.drawable.dialog_radio_button_background);
                                rb[i].setPadding(20, 0, 0, 20);
                                rb[i].setGravity(Gravity.LEFT);
                                rb[i].setLayoutParams(rprms);
                                rg.addView(rb[i]);
                            }

                            Button btnCancel = dialog.findViewById(R.id.DEL_btnCancel);
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            final Button btnOK = dialog.findViewById(R.id.DEL_btnOK);
                            btnOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A reason whose text equals the str_other string needs a
                                    // non-blank description; the description field itself is shown
                                    // when the text equals txt_other.
                                    if (strSelectedIssues.equalsIgnoreCase(getString(R.string.str_other))) {
                                        if (etDescription.getText().toString() != null && !etDescription.getText().toString().trim().isEmpty()) {
                                            dialog.dismiss();
                                            // The dialog is gone and OK is disabled before the
                                            // request, so the same hold cannot be sent twice from
                                            // this dialog.
                                            btnOK.setClickable(false);
                                            btnOK.setFocusable(false);
                                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, etDescription.getText().toString().trim());
                                        } else {
                                            Toast.makeText(getActivity(), getString(R.string.str_description_error_msg), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        if (strSelectedIssues != null && !strSelectedIssues.isEmpty()) {
                                            dialog.dismiss();
                                            btnOK.setClickable(false);
                                            btnOK.setFocusable(false);
                                            // Any other selected reason is sent with a
                                            // NativeStrings value as description; with no reason
                                            // picked a toast asks for one.
                                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, NativeStrings.getString("x\u007fu"));
                                        } else {
                                            Toast.makeText(getActivity(), getString(R.string.str_select_error_msg), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                            dialog.show();
                            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    // Stores the label of the checked button and toggles the
                                    // description field and soft keyboard for the "other" reason.
                                    int selectedId = rg.getCheckedRadioButtonId();
                                    RadioButton radioButton = dialog.findViewById(selectedId);
                                    if (radioButton.getText() != null) {
                                        strSelectedIssues = radioButton.getText().toString();
                                        if (strSelectedIssues.equalsIgnoreCase(getString(R.string.txt_other))) {
                                            etDescription.setVisibility(View.VISIBLE);
                                            etDescription.requestFocus();
                                            KeyboardUtils.forceShowSoftKeyboard(getActivity());
                                        } else {
                                            etDescription.setVisibility(View.GONE);
                                            KeyboardUtils.forceHideSoftKeyboard(getActivity());
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Hold request for the job in installationDataList: when online with a login token it sends
     * the installation id, status, reason and description, with request code 1 and
     * iBaseModelListener as receiver; offline it shows the no-network dialog that replays the tap.
     */
    private void updateStatus(String status, String reason, String description) {
        if (isNetworkAvailable()) {
            LoginData loginModel = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(getActivity(), SharedPref.DEVICE_DETAILS);
            if (installationDataList != null && loginModel != null && CodeSnippet.isNullCheck(loginModel.getUserToken())) {
                showProgressbar();
                Gson gson = new Gson();
                Map<String, String> iMap = new HashMap<>();
                String mInstallationID = installationDataList.getInstallationId() != null ? installationDataList.getInstallationId() : NativeStrings.getString("x\u007fu");
                iMap.put(NativeStrings.getString("yzqy"), mInstallationID);
                iMap.put(NativeStrings.getString("yzqz"), status);
                iMap.put(NativeStrings.getString("yyv{"), reason);
                iMap.put(NativeStrings.getString("yyvt"), description);
                // Both updateStatus overloads write this field, so a token retry resends whichever
                // body was sent last.
                globel_iMap = iMap;

                RescheduleModel rescheduleModel = new RescheduleModel(iBaseModelListener);
                rescheduleModel.updateInstallationStatus(1L, iMap, loginModel.getUserToken(), loginModel.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
            }
        } else {
            showNoNetworkDialog(installationDataList);
        }
    }

    /**
     * Handles hold replies. On success the job is recorded
     * with the hold status, and JobListActivity restarts in a new, cleared task, so the list
     * reloads from scratch. 401 logs the user out.
     */
    private IBaseModelListener<InstallationStatusData> iBaseModelListener = new IBaseModelListener<InstallationStatusData>() {
        @Override
        public void onSuccessfulApi(long requestCode, InstallationStatusData model) {
            dismissProgressbar();
            if (model.getStatusCode() == 401) {
                showUnAuthorizedDialog(model.getError());
            } else {
                final TaskInfo taskInfo = new TaskInfo();
                // The recorded TaskInfo uses the tapped job's id with the hold status value.
                taskInfo.setInstallationId(installationDataList.getInstallationId());
                taskInfo.setInstalledStatus(NativeStrings.getString("y{{~"));

                RealmHelper.getInstance().setTaskInfo(taskInfo, new RealmHelper.DataListener() {
                    @Override
                    public void onSuccess() {
                        // The restart runs only after Realm confirms the write and while the
                        // fragment is attached; a Realm error leaves the screen as it is.
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), JobListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }
                    }

                    @Override
                    public void OnError() {
                    }
                });
            }
        }

        @Override
        public void onFailureApi(long requestCode, CustomException e) {
            dismissProgressbar();
            showSnackBar(e.getException());
        }
    };

    /**
     * Non-cancelable session-expired dialog; OK clears SharedPref and the Realm database and
     * starts LoginActivity in a new, cleared task.
     */
    private void showUnAuthorizedDialog(String message) {
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_status);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvMessage = dialog.findViewById(R.id.tvStatusMsg);
            tvMessage.setText(message);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    SharedPref.getInstance().clearAllValue();
                    RealmHelper.getInstance().deleteDB();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            });
            dialog.show();
        }
    }

    /**
     * Logout succeeded: clears SharedPref and Realm, then starts LoginActivity in a new, cleared
     * task.
     */
    @Override
    public void success(LogoutData logoutData) {
        SharedPref.getInstance().clearAllValue();
        RealmHelper.getInstance().deleteDB();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Assignment succeeded: closes the assign dialog and asks the host to show fragment 0 with
     * this fragment's arguments.
     */
    @Override
    public void success(JobAssignData jobAssignData) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        jobFragmentListInterface.showFragments(0, getArguments());
    }

    /**
     * Assignment failed: closes the dialog, shows the data argument in a validation dialog and
     * still asks the host to show fragment 0.
     */
    @Override
    public void failure(String data, String message) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        showValidationDialog(data);
        jobFragmentListInterface.showFragments(0, getArguments());
    }

    @Override
    public void failure(String message) {
        showMessage(message);
    }

    @Override
    public void UnAuthorized(final String message) {
        showUnAuthorizedDialog(message);
    }

    /**
     * Access-denied replies start a token refresh carrying requestCode; tokenSuccessful retries
     * only for JOBLIST or JOBUPDATESTATUS.
     */
    @Override
    public void AccessDenied(int requestCode) {
        mTokenPresenter = new TokenPresenter(this);
        LoginData loginModel = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginModel.getBearerToken());
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginModel.getRefsToken());
        BaseProject.getInstance();
        BaseProject.mBearerToken = loginModel.getBearerToken();
        BaseProject.mRefreshToken = loginModel.getRefsToken();
        mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, loginModel.getData().getEmployeeId(), requestCode);
    }

    /**
     * Pull-to-refresh stops the spinner at once and reloads page 1 as a fresh load; any exception
     * is swallowed.
     */
    @Override
    public void onRefresh() {
        try {
            if (getActivity() != null && swipeRefreshLayout != null && jobListPresenter != null) {
                swipeRefreshLayout.setRefreshing(false);
                pagecount = 1;
                firstPage = true;
                getDataFromApi(1, true);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Builds a new JobListPresenter and requests a page with the current filters when online,
     * otherwise shows the no-network dialog. Exceptions are swallowed, so a failing request shows
     * nothing.
     */
    private void getDataFromApi(int page, boolean firstPage) {
        if (isNetworkAvailable()) {
            try {
                jobListPresenter = new JobListPresenter(this);
                // strJobStatus2 equal to this NativeStrings value is replaced with the default
                // before sending.
                if (strJobStatus2.equals(NativeStrings.getString("ysr}"))) {
                    strJobStatus2 = NativeStrings.getString("x\u007fu");
                }
                // With empty search text the assigned type is sent whatever the radio buttons
                // show; with search text and rbJobUnassigned checked the unassigned type is sent.
                if (filterValue.isEmpty() || rbJobAssign.isChecked()) {
                    assignType = NativeStrings.getString("yzs}");
                } else if (rbJobUnassigned.isChecked()) {
                    assignType = NativeStrings.getString("yzs\u007f");

                }
                jobListPresenter.getInstallationList(page, firstPage, filterValue, filterFromDate, filterToDate, strJobStatus, strJobStatus2, assignType);
                // Checking rbJobAssign fires onCheckedChanged, which sets assignType back to the
                // assigned value, so the sent type is put back for the later pages of this search.
                // The next search reads the radio buttons again.
                String sentAssignType = assignType;
                rbJobAssign.setChecked(true);
                assignType = sentAssignType;

            } catch (Exception ex) {

            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * Reads the inline search field and reloads only when it has text, using pagecount and
     * firstPage as they stand rather than resetting them as filter() does.
     */
    @OnClick(R.id.search)
    public void onSearchClick() {

        filterValue = etSearch.getText().toString();
        if (filterValue != null && !filterValue.isEmpty()) {
            getJobList();
        }

    }

    /**
     * Empties the inline search field and filterValue, then reloads with the current paging state.
     */
    @OnClick(R.id.searchClose)
    public void onSearchCloseClick() {
        etSearch.setText(NativeStrings.getString("x\u007fu"));
        filterValue = NativeStrings.getString("x\u007fu");
        getJobList();
    }


    /**
     * Replaces null filter strings with the NativeStrings default so the request never receives
     * null, then requests the current pagecount.
     */
    private void getJobList() {
        if (filterValue == null)
            filterValue = NativeStrings.getString("x\u007fu");
        if (filterFromDate == null)
            filterFromDate = NativeStrings.getString("x\u007fu");
        if (filterToDate == null)
            filterToDate = NativeStrings.getString("x\u007fu");

        getDataFromApi(pagecount, firstPage);
    }

    /**
     * Shows CalenderDialog through the activity's fragment manager; nothing here reads a result
     * from it.
     */
    public void onDate() {
        CalenderDialog calenderDialog = new CalenderDialog();
        calenderDialog.show(getActivity().getFragmentManager());
    }

    @OnClick(R.id.filteredDate)
    public void onDateUnFilterClick() {
    }

    /**
     * Clears the working and applied dates and the search text, refreshes the icons and reloads;
     * status selections and paging state are left as they are.
     */
    @OnClick(R.id.clearAll)
    public void onClearAllFilterClick() {

        startDate = NativeStrings.getString("x\u007fu");
        endDate = NativeStrings.getString("x\u007fu");
        filterFromDate = NativeStrings.getString("x\u007fu");
        filterToDate = NativeStrings.getString("x\u007fu");
        etSearch.setText(NativeStrings.getString("x\u007fu"));
        filterValue = NativeStrings.getString("x\u007fu");
        setSearchImage();
        setDateFilterImage();
        getJobList();
    }

    /**
     * Opens the filter dialog. The dialog and its calendar are built on the first call and reused,
     * so the layout and calendar range are set up once, while every call re-attaches the listeners
     * and each setter replaces the one from the previous opening.
     */
    public void onFilterClick() {
        dateTimeUtils = new DateTimeUtils();

        if (searchDialog == null) {
            searchDialog = new Dialog(getActivity());
            searchDialog.setCancelable(true);
            searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            searchDialog.setContentView(R.layout.dialog_date_range_picker);
            searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            calendarview = searchDialog.findViewById(R.id.calendarView);
            tvMonths = searchDialog.findViewById(R.id.tv_months);
            linearservicetype = searchDialog.findViewById(R.id.linear_servicetype);
            linearservicetype.setVisibility(View.GONE);
            // The calendar accepts dates from 1 January 1972 to 31 December 3000 and opens on the
            // current month.
            calendarview.setRange(1972, 1, 1, 3000, 12, 31);
            calendarview.scrollToCurrent(true);
            // Header text is the month name, a NativeStrings separator and the year, and is
            // updated on every month change.
            tvMonths.setText(dateTimeUtils.getMonthName(calendarview.getCurMonth()) + NativeStrings.getString("}x{x") + calendarview.getCurYear());
        }

        if (searchDialog != null) {
            calendarview.setOnMonthChangeListener((year, month) -> tvMonths.setText(dateTimeUtils.getMonthName(month) + NativeStrings.getString("}x{x") + year));
            MaterialButton btnToday = searchDialog.findViewById(R.id.btn_today);
            MaterialButton btnThirtyDays = searchDialog.findViewById(R.id.btn_thirty_days);
            MaterialButton btnThreeMonths = searchDialog.findViewById(R.id.btn_three_months);
            MaterialButton btnYesterday = searchDialog.findViewById(R.id.btn_yesterday);
            MaterialButton btnSevendays = searchDialog.findViewById(R.id.btn_seven_days);
            MaterialButton btnSixMonths = searchDialog.findViewById(R.id.btn_six_months);
            LinearLayout llCalender = searchDialog.findViewById(R.id.ll_calendar);

            ImageView ivClose = searchDialog.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchDialog.dismiss();
                    // Closing without an applied range clears the calendar selection, the date
                    // fields, the working dates and the preset highlights and hides the calendar;
                    // with an applied range the working selection is kept for the next opening.
                    if (filterFromDate.isEmpty() || filterToDate.isEmpty()) {
                        if (calendarview != null) {
                            calendarview.clearSelectRange();
                            fromDate.setText(NativeStrings.getString("y|{z"));
                            toDate.setText(NativeStrings.getString("y|{{"));
                            startDate = NativeStrings.getString("x\u007fu");
                            endDate = NativeStrings.getString("x\u007fu");
                            filterFromDate = startDate;
                            filterToDate = endDate;
                        }
                        btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                        btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                        btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                        btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                        btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                        btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                        llCalender.setVisibility(View.GONE);
                    }
                }
            });

            MaterialButton btnApply = searchDialog.findViewById(R.id.btn_apply);
            MaterialButton btnResetAll = searchDialog.findViewById(R.id.btn_reset_all);
            this.rgStatus = searchDialog.findViewById(R.id.rg_status1);
            this.rgStatus2 = searchDialog.findViewById(R.id.rg_status2);

            RadioGroup rgService = searchDialog.findViewById(R.id.rg_service);
            RadioGroup rgService2 = searchDialog.findViewById(R.id.rg_service2);

            MaterialRadioButton rbAll = searchDialog.findViewById(R.id.rb_all);
            MaterialRadioButton rb_srAll = searchDialog.findViewById(R.id.rb_sr_all);

            fromDate = searchDialog.findViewById(R.id.et_from_date);
            toDate = searchDialog.findViewById(R.id.et_to_date);
            ImageView ivPrev = searchDialog.findViewById(R.id.iv_prev);
            ImageView ivNext = searchDialog.findViewById(R.id.iv_next);

            final TextView servicetypeTxt = searchDialog.findViewById(R.id.serviceTypeTxt);
            final List<String> serviceTypeList = Arrays.asList(getActivity().getResources().getStringArray(R.array.arry_service));

            // Both status groups behave as one: selecting in one clears the other
            rgStatus.setOnCheckedChangeListener((group, checkedId) -> {
                if (isUpdating) return;

                // -1 is reported when the group is cleared, and is ignored so strJobStatus keeps
                // the last real pick.
                if (checkedId == -1) return;
                // The pending choice shows the service-type row, resets the service type to the
                // first list entry and clears both working and applied dates along with the preset
                // highlights.
                if (checkedId == R.id.rb_pending) {
                    EventLogger.logEvent(NativeStrings.getString("yzpt"), NativeStrings.getString("ysr~"));
                    linearservicetype.setVisibility(View.VISIBLE);
                    strJobStatus2 = NativeStrings.getString("x\u007fu");
                    servicetypeTxt.setText(serviceTypeList.get(0).toString());

                    if (calendarview != null) {
                        calendarview.clearSelectRange();
                        fromDate.setText(NativeStrings.getString("y|{z"));
                        toDate.setText(NativeStrings.getString("y|{{"));
                        startDate = NativeStrings.getString("x\u007fu");
                        endDate = NativeStrings.getString("x\u007fu");
                        filterFromDate = startDate;
                        filterToDate = endDate;
                    }
                    btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    llCalender.setVisibility(View.GONE);
                } else {
                    EventLogger.logEvent(NativeStrings.getString("yzpt"), NativeStrings.getString("ysr\u007f"));
                    linearservicetype.setVisibility(View.GONE);
                }
                // Clearing the other group under isUpdating keeps one status selected across both
                // groups without its listener overwriting strJobStatus.
                isUpdating = true;
                try {
                    if (group != this.rgStatus) this.rgStatus.clearCheck();
                    if (group != this.rgStatus2) this.rgStatus2.clearCheck();
                } finally {
                    isUpdating = false;
                }
                // The status sent to the server is the label text of the checked button.
                strJobStatus = ((RadioButton) searchDialog.findViewById(checkedId)).getText().toString();
            });

            // Same logic as the first status group; both groups write strJobStatus.
            rgStatus2.setOnCheckedChangeListener((group, checkedId) -> {
                if (isUpdating) return;

                if (checkedId == -1) return;
                if (checkedId == R.id.rb_pending) {
                    EventLogger.logEvent(NativeStrings.getString("yzpt"), NativeStrings.getString("ysr~"));
                    linearservicetype.setVisibility(View.VISIBLE);
                    strJobStatus2 = NativeStrings.getString("x\u007fu");
                    servicetypeTxt.setText(serviceTypeList.get(0).toString());
                    if (calendarview != null) {
                        calendarview.clearSelectRange();
                        fromDate.setText(NativeStrings.getString("y|{z"));
                        toDate.setText(NativeStrings.getString("y|{{"));
                        startDate = NativeStrings.getString("x\u007fu");
                        endDate = NativeStrings.getString("x\u007fu");
                        filterFromDate = startDate;
                        filterToDate = endDate;
                    }
                    btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    llCalender.setVisibility(View.GONE);
                } else {
                    EventLogger.logEvent(NativeStrings.getString("yzpt"), NativeStrings.getString("ysr\u007f"));
                    linearservicetype.setVisibility(View.GONE);
                }
                isUpdating = true;
                try {
                    if (group != this.rgStatus) this.rgStatus.clearCheck();
                    if (group != this.rgStatus2) this.rgStatus2.clearCheck();
                } finally {
                    isUpdating = false;
                }
                strJobStatus = ((RadioButton) searchDialog.findViewById(checkedId)).getText().toString();
            });

            rgService.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The two service groups share one selection: checking a button here clears
                    // the other group, whose callbacks from that clearCheck are ignored.
                    if (isUpdating) return;
                    // The clear is wrapped in isUpdating so rgService2's listener returns without
                    // touching strJobStatus2.
                    if (rgService2.getCheckedRadioButtonId() != -1) {
                        isUpdating = true;
                        rgService2.clearCheck();
                        isUpdating = false;
                    }

                    if (checkedId == -1) {
                        return;
                    }
                    // The service type sent is the label of the checked button.
                    strJobStatus2 = ((RadioButton) searchDialog.findViewById(checkedId)).getText().toString();
                }
            });

            rgService2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Mirror of the first service group, clearing rgService instead.
                    if (isUpdating) return;
                    if (rgService.getCheckedRadioButtonId() != -1) {
                        isUpdating = true;
                        rgService.clearCheck();
                        isUpdating = false;
                    }

                    if (checkedId == -1) {
                        return;
                    }
                    strJobStatus2 = ((RadioButton) searchDialog.findViewById(checkedId)).getText().toString();
                }
            });

            // Tapping the service-type label opens a list of the arry_service entries; a pick sets
            // both the label and strJobStatus2.
            servicetypeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fun_service(servicetypeTxt);
                }

                private void fun_service(TextView _view) {
                    final Dialog dialog1 = new Dialog(getActivity());
                    dialog1.setCancelable(true);
                    dialog1.setContentView(R.layout.dialog_device_type);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // With an empty list no picker dialog is shown.
                    if (serviceTypeList.size() > 0) {
                        ListView lvDeviceType = (ListView) dialog1.findViewById(R.id.lvDeviceType);
                        lvDeviceType.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.txt_layout, R.id.tvDeviceType, serviceTypeList));
                        lvDeviceType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                _view.setText(String.valueOf(lvDeviceType.getItemAtPosition(i)));
                                strJobStatus2 = String.valueOf(lvDeviceType.getItemAtPosition(i));

                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                    }
                }
            });

            // With no service type chosen yet the label shows the first list entry.
            if (strJobStatus2.length() == 0) {
                servicetypeTxt.setText(serviceTypeList.get(0).toString());
            }
            ivPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calendarview.scrollToPre(true);
                }
            });

            ivNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calendarview.scrollToNext(true);
                }
            });

            calendarview.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
                @Override
                public void onCalendarSelectOutOfRange(Calendar calendar) {

                }

                @Override
                public void onSelectOutOfRange(Calendar calendar, boolean b) {
                }

                @Override
                public void onCalendarRangeSelect(Calendar calendar, boolean b) {
                    String startMonth;
                    String endMonth;
                    // A first tap sets both start and end to the tapped day, so a single-day range
                    // can be applied; the closing tap sets only the end. Day and month go through
                    // the same NativeStrings format and are joined with the year by a
                    // NativeStrings separator.
                    if (!b) {
                        startMonth = String.format(NativeStrings.getString("y|p|"), calendar.getMonth());
                        startDate = String.format(NativeStrings.getString("y|p|"), calendar.getDay()) + NativeStrings.getString("}|r\u007f") +
                                startMonth + NativeStrings.getString("}|r\u007f") + calendar.getYear();
                        fromDate.setText(startDate);
                        endMonth = String.format(NativeStrings.getString("y|p|"), calendar.getMonth());
                        endDate = String.format(NativeStrings.getString("y|p|"), calendar.getDay()) + NativeStrings.getString("}|r\u007f") +
                                endMonth + NativeStrings.getString("}|r\u007f") + calendar.getYear();
                        toDate.setText(endDate);
                    } else {
                        endMonth = String.format(NativeStrings.getString("y|p|"), calendar.getMonth());
                        endDate = String.format(NativeStrings.getString("y|p|"), calendar.getDay()) + NativeStrings.getString("}|r\u007f") +
                                endMonth + NativeStrings.getString("}|r\u007f") + calendar.getYear();
                        toDate.setText(endDate);
                    }

                    // A hand-picked range removes the highlight from every preset button.
                    btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                }
            });

            // Tapping either date field reveals the calendar.
            fromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llCalender.setVisibility(View.VISIBLE);
                }
            });

            toDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llCalender.setVisibility(View.VISIBLE);
                }
            });

            // Each preset shows the calendar, sets the working range from DateTimeUtils, selects
            // it through setCalendarRange and highlights only its own button.
            View.OnClickListener onClickToday = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llCalender.setVisibility(View.VISIBLE);
                    startDate = dateTimeUtils.getTodayDate();
                    endDate = dateTimeUtils.getTodayDate();
                    setCalendarRange(startDate, endDate);
                    btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{u")));
                    btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));

                }
            };
            btnToday.setOnClickListener(onClickToday);

            View.OnClickListener onThirtyDays = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llCalender.setVisibility(View.VISIBLE);
                    // Thirty days back through today.
                    startDate = dateTimeUtils.getDaysAgo(-30);
                    endDate = dateTimeUtils.getTodayDate();
                    setCalendarRange(startDate, endDate);
                    btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{u")));
                    btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                }
            };
            btnThirtyDays.setOnClickListener(onThirtyDays);

            View.OnClickListener onThreeMonth = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llCalender.setVisibility(View.VISIBLE);
                    startDate = dateTimeUtils.getMonthsAgo(-3);
                    endDate = dateTimeUtils.getTodayDate();
                    setCalendarRange(startDate, endDate);
                    btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{u")));
                    btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                }
            };
            btnThreeMonths.setOnClickListener(onThreeMonth);

            View.OnClickListener onYesterday = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llCalender.setVisibility(View.VISIBLE);
                    // Yesterday only: start and end are the same day.
                    startDate = dateTimeUtils.getDaysAgo(-1);
                    endDate = dateTimeUtils.getDaysAgo(-1);
                    setCalendarRange(startDate, endDate);
                    btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{u")));
                    btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                }
            };
            btnYesterday.setOnClickListener(onYesterday);

            View.OnClickListener onSevendays = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llCalender.setVisibility(View.VISIBLE);
                    // Seven days back through yesterday, leaving today out.
                    startDate = dateTimeUtils.getDaysAgo(-7);
                    endDate = dateTimeUtils.getDaysAgo(-1);
                    setCalendarRange(startDate, endDate);
                    btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{u")));
                    btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                }
            };
            btnSevendays.setOnClickListener(onSevendays);

            View.OnClickListener onSixMonths = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llCalender.setVisibility(View.VISIBLE);
                    // Six months back through today.
                    startDate = dateTimeUtils.getMonthsAgo(-6);
                    endDate = dateTimeUtils.getTodayDate();
                    setCalendarRange(startDate, endDate);
                    btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{u")));
                    btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                }
            };
            btnSixMonths.setOnClickListener(onSixMonths);

            // Resets the dialog and the search text, then reloads page 1. The radio checks may run
            // their groups' listeners, so strJobStatus2 is set to the default after them and that
            // value is what gets sent.
            btnResetAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchDialog.dismiss();
                    rbAll.setChecked(true);
                    rb_srAll.setChecked(true);
                    strJobStatus2 = NativeStrings.getString("x\u007fu");
                    servicetypeTxt.setText(serviceTypeList.get(0).toString());
                    if (calendarview != null) {
                        calendarview.clearSelectRange();
                        fromDate.setText(NativeStrings.getString("y|{z"));
                        toDate.setText(NativeStrings.getString("y|{{"));
                        startDate = NativeStrings.getString("x\u007fu");
                        endDate = NativeStrings.getString("x\u007fu");
                        filterFromDate = startDate;
                        filterToDate = endDate;
                    }
                    btnToday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThirtyDays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnThreeMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnYesterday.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSevendays.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    btnSixMonths.setBackgroundColor(Color.parseColor(NativeStrings.getString("y|{t")));
                    llCalender.setVisibility(View.GONE);
                    filterValue = NativeStrings.getString("x\u007fu");

                    pagecount = 1;
                    firstPage = true;
                    getJobList();
                }
            });

            // Copies the working range into the applied dates; a start without an end becomes a
            // single-day range, for example a start with no end sends the start date as both.
            // Paging restarts at page 1 and the statuses picked in the dialog are sent as well.
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchDialog.dismiss();

                    filterFromDate = startDate;
                    filterToDate = endDate;

                    if (filterFromDate != null && !filterFromDate.isEmpty()) {
                        if (filterToDate == null || filterToDate.isEmpty()) {
                            filterToDate = filterFromDate;
                            toDate.setText(filterToDate);
                        }
                    }
                    pagecount = 1;
                    firstPage = true;
                    getJobList();
                }
            });
            searchDialog.show();
        }
    }

    /**
     * Splits each date string on the NativeStrings separator into day, month and year and parses
     * each part with Integer.parseInt, which throws NumberFormatException on a non-numeric part;
     * missing parts keep the Calendar defaults. It then selects the range and rewrites the working
     * dates and fields in the dialog's own format.
     */
    private void setCalendarRange(String startDate, String endDate) {
        startCalendar = new Calendar();
        String[] splitString = startDate.split(NativeStrings.getString("}|r\u007f"));
        if (splitString.length > 0) {
            startCalendar.setDay(Integer.parseInt(splitString[0]));
        }

        if (splitString.length > 1) {
            startCalendar.setMonth(Integer.parseInt(splitString[1]));
        }

        if (splitString.length > 2) {
            startCalendar.setYear(Integer.parseInt(splitString[2]));
        }

        endCalendar = new Calendar();
        String[] endSplitString = endDate.split(NativeStrings.getString("}|r\u007f"));
        if (endSplitString.length > 0) {
            endCalendar.setDay(Integer.parseInt(endSplitString[0]));
        }

        if (endSplitString.length > 1) {
            endCalendar.setMonth(Integer.parseInt(endSplitString[1]));
        }

        if (endSplitString.length > 2) {
            endCalendar.setYear(Integer.parseInt(endSplitString[2]));
        }

        calendarview.clearSelectRange();
        calendarview.setSelectCalendarRange(startCalendar, endCalendar);

        // The parameters shadow the fields, so the reformatted values are written through this.
        this.startDate = String.format(NativeStrings.getString("y|p|"), startCalendar.getDay()) + NativeStrings.getString("}|r\u007f") +
                String.format(NativeStrings.getString("y|p|"), startCalendar.getMonth()) + NativeStrings.getString("}|r\u007f") + startCalendar.getYear();
        fromDate.setText(this.startDate);
        this.endDate = String.format(NativeStrings.getString("y|p|"), endCalendar.getDay()) + NativeStrings.getString("}|r\u007f") +
                String.format(NativeStrings.getString("y|p|"), endCalendar.getMonth()) + NativeStrings.getString("}|r\u007f") + endCalendar.getYear();
        toDate.setText(this.endDate);
    }

    /**
     * The radio group under the search box picks the assign type sent with searches.
     * getDataFromApi checks rbJobAssign after every request and keeps the type it sent.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_job_assign:
                assignType = NativeStrings.getString("yzs}");
                break;

            case R.id.rb_job_unassigned:
                assignType = NativeStrings.getString("yzs\u007f");
                break;
            // Any other id leaves assignType unchanged.
            default:
                break;
        }
    }

    /**
     * 422 shows the server message. On 200, an fToken equal to the fixed NativeStrings value is
     * handled as a forced logout. Otherwise the new tokens go into the stored login, SharedPref
     * and the static BaseProject fields, all three kept in step, and the failed request is
     * retried: 121 reloads the current page, and 122 resends globel_iMap, whose reply comes to
     * onSuccessfulApi. Other codes do nothing.
     */
    @Override
    public void tokenSuccessful(TokenData jobModel, int accessToken) {
        if (jobModel.getStatusCode() == 422) {
            showSnackBar(jobModel.getMessage());
        } else if (jobModel.getStatusCode() == 200) {
            // The fToken is compared with the same NativeStrings value used for the assigned type.
            if (jobModel.getData().getfToken().equals(NativeStrings.getString("yzs}"))) {
                showUnAuthorizedDialog(jobModel.getMessage());
            } else {
                LoginData loginModel = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                // The stored login is updated with the new bearer and refresh tokens and saved
                // back after SharedPref and BaseProject are set.
                loginModel.setBearerToken(jobModel.getData().getbToken());
                loginModel.setRefsToken(jobModel.getData().getrToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginModel.getBearerToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginModel.getRefsToken());
                BaseProject.getInstance();
                BaseProject.mBearerToken = loginModel.getBearerToken();
                BaseProject.mRefreshToken = loginModel.getRefsToken();
                SharedPref.getInstance().setUserDetails(SharedPref.UserDetails, loginModel);
                if (accessToken == Constants.JOBLIST) {
                    getDataFromApi(pagecount, firstPage);
                } else if (accessToken == Constants.JOBUPDATESTATUS) {
                    LoginData loginModel1 = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                    DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(getActivity(), SharedPref.DEVICE_DETAILS);
                    // The resent status update needs the tapped job and a login token; without
                    // them the no-network dialog is shown for that job.
                    if (installationDataList != null && loginModel1 != null && CodeSnippet.isNullCheck(loginModel1.getUserToken())) {
                        showProgressbar();
                        Gson gson = new Gson();
                        RescheduleModel rescheduleModel = new RescheduleModel(this);
                        rescheduleModel.updateInstallationStatus(taskId, globel_iMap, loginModel1.getUserToken(), loginModel1.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
                    } else {
                        showNoNetworkDialog(installationDataList);
                    }
                }
            }
        }
    }

    /**
     * Token refresh failed: only the message is shown and the original request is not retried.
     */
    @Override
    public void tokenFailure(String message) {
        showSnackBar(message);
    }

    @Override
    public void selectLanguage() {

    }

    /**
     * Non-cancelable dialog with a NativeStrings title and the given message; OK only dismisses
     * it.
     */
    private void showValidationDialog(String message) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tvStatusTitle);
        tvTitle.setVisibility(View.VISIBLE);
        TextView tvMessage = dialog.findViewById(R.id.tvStatusMsg);
        tvTitle.setText(NativeStrings.getString("y|sz"));
        tvMessage.setText(message);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
