/*
 * Shows a paged list of notifications in a RecyclerView, plus a filter dialog where the user picks
 * a date range and a status value for the request. onResume, pull-to-refresh, the no-network retry
 * button and the dialog's apply button all end in getDataFromApi. That method creates a
 * NotificationListPresenter and asks it for one page, using the applied filter fields and the page
 * fields. Later pages are requested from the scroll listener, which compares pagecount with a page
 * total worked out from a count kept in SharedPref. The dialog writes only to the working fields
 * startDate and endDate; they reach a request only when apply copies them into filterFromDate and
 * filterToDate.
 */
package com.brametia.app.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametia.R;
import com.brametia.AppLog;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.NotificationListData;
import com.brametia.app.model.response.NotificationListResponse;
import com.brametia.app.presenter.NotificationListPresenter;
import com.brametia.app.util.DateTimeUtils;
import com.brametia.app.util.PaginationListener;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.adapter.NotificationListAdapter;
import com.brametia.app.view.iview.NotificationListView;
import com.brametia.library.CustomException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tiamosu.calendarview.CalendarView;
import com.tiamosu.calendarview.entity.Calendar;

import jr.mg.ls.NativeStrings;

/**
 * The fragment is its own NotificationListView for the presenter, its own model listener, and the
 * refresh listener of the swipe layout. The list state, paging state and filter state are plain
 * fields shared by the lifecycle methods, the scroll listener and the dialog callbacks.
 */
public class NotificationFragment extends BaseFragment implements NotificationListView, IBaseModelListener<NotificationListResponse>, SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rvJobList)
    RecyclerView rvJobList;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tvNodata)
    TextView tvNodata;

    @BindView(R.id.search)
    ImageView ivSearch;

    @BindView(R.id.searchClose)
    ImageView ivSearchClose;

    @BindView(R.id.date)
    ImageView ivDate;

    @BindView(R.id.clearAll)
    ImageView ivClearAll;

    @BindView(R.id.filteredDate)
    ImageView ivFilteredDate;

    @BindView(R.id.etSearch)
    EditText etSearch;

    View rootView;
    private long taskId = -1;
    /**
     * This is passed as the first argument of getNotificationList. It is true for every page-1
     * request and is set false once the scroll listener asks for a later page.
     */
    private boolean firstPage = true;
    /**
     * One-based number of the page most recently requested. It is sent as a string and compared
     * with the computed page total in loadMoreItems.
     */
    private int pagecount = 1;
    /**
     * Page size, sent as a string with every request and used as the divisor in loadMoreItems. A
     * value of zero would make that division throw ArithmeticException.
     */
    private int limit = 15;
    /**
     * Set true when the scroll listener issues a next-page request. It is cleared by setUpdateUi,
     * onFailureApi and the no-more-pages branch, and the pagination listener reads it through
     * isLoading().
     */
    private boolean isLoading = false;
    /**
     * Reported to the pagination listener through isLastPage(). The shown code only ever assigns
     * it false.
     */
    private boolean isLastPage = false;
    private NotificationFragment mContext;

    private AppCompatTextView btn_custom_date;
    CalendarView calendarview ;
    MaterialTextView tvMonths;
    /**
     * While true, loadMoreItems computes the page total but returns before it requests anything.
     */
    boolean filterClicked  = false;
    /**
     * Status value sent with each request. The status buttons in the dialog set it, and reset puts
     * back the same decoded value the "all" button uses.
     */
    String filterType = NativeStrings.decode("x\u007fu") ;
    NotificationListPresenter notificationListPresenter;
    /**
     * Applied start of the range sent to the presenter. It is set from startDate in onCreateView
     * and on apply. getDataFromApi and loadMoreItems append a decoded suffix to it once.
     */
    String filterFromDate = NativeStrings.decode("x\u007fu") ;
    /**
     * Working start date of the dialog, in year-first order after setCalendarRange or the
     * range-select listener has run. Only apply moves it into filterFromDate.
     */
    String startDate = NativeStrings.decode("x\u007fu") ;
    String endDate = NativeStrings.decode("x\u007fu") ;
    String filterToDate = NativeStrings.decode("x\u007fu") ;
    /**
     * Built fresh by every setCalendarRange call and handed to the calendar view as the ends of
     * the selected range.
     */
    private Calendar startCalendar = null;
    private Calendar endCalendar = null;
    private NotificationListData notificationDataList;
    /**
     * Created on the first onFilterClick and reused afterwards. Each later call finds the same
     * child views again and registers new listeners on them.
     */
    Dialog searchDialog ;
    DateTimeUtils dateTimeUtils ;
    /**
     * The same manager drives the RecyclerView and is handed to PaginationListener, so the
     * listener reads the positions of the list actually shown.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Android re-creates fragments through a public no-argument constructor, so state is not
     * passed in here.
     */
    public NotificationFragment(){}

    /**
     * Returns a new fragment with an empty arguments bundle; no parameters are read from it.
     */
    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment, and the filter action would not reach onFilterClick.
        setHasOptionsMenu(true);
    }

    /**
     * Replaced by a new presenter on every getDataFromApi call that has network. loadMoreItems and
     * onRefresh reuse whichever one is current, and onRefresh does nothing while it is still null.
     */
    private NotificationListPresenter jobListPresenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before bindView, because bindView configures rvJobList and
        // swipeRefreshLayout. Both the working and the applied ranges start as today's date from
        // getTodayDateReverse, so the first request from onResume is limited to today.
        rootView = inflater.inflate(R.layout.fragment_notification_list, container, false);
        ButterKnife.bind(this, rootView);
        bindView();
        mContext = this;
        dateTimeUtils = new DateTimeUtils();
        startDate = dateTimeUtils.getTodayDateReverse();
        endDate =   dateTimeUtils.getTodayDateReverse();
        filterFromDate = startDate ;
        filterToDate = endDate ;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1 with the filter currently applied, and
        // drops any later pages that had been loaded.
        firstPage = true;
        pagecount = 1;
        getDataFromApi(true, 1);
    }

    /**
     * Without network it shows the retry dialog and sends nothing. Otherwise it creates a new
     * presenter and requests the page. The contains check keeps the date suffixes from being
     * appended a second time on repeated calls. Because the check looks only at filterFromDate,
     * both dates get their suffix together. An empty from-date, as after reset, is sent without
     * any suffix. The page number and limit become strings by concatenation onto filterValue. Any
     * exception thrown while building the presenter or requesting is swallowed, so nothing is
     * shown and no request is made.
     */
    private void getDataFromApi(boolean first, int pageCount) {
        String filterValue = NativeStrings.decode("x\u007fu");
        if (isNetworkAvailable()) {
            try {
                jobListPresenter = new NotificationListPresenter(this);
                final String _date = NativeStrings.decode("yspy");
                if(!filterFromDate.isEmpty() && !filterFromDate.contains(_date)){
                    filterFromDate += _date ;
                    filterToDate += NativeStrings.decode("yspz") ;
                }
                jobListPresenter.getNotificationList(first, filterFromDate, filterToDate,filterType ,filterValue+pageCount, filterValue+limit);
            } catch (Exception e) {

            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose retry or close. Retry dismisses it
     * and calls getDataFromApi again with the current firstPage and pagecount, which repeats the
     * pending page and shows this dialog again if the device is still offline.
     */
    private void showNoNetworkDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        String noInternetMessage = NativeStrings.decode("yyqt");
        tvMessage.setText(noInternetMessage);
        Button btnRetry = dialog.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getDataFromApi(firstPage, pagecount);
            }
        });

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Starts an activity for a decoded action and category with
                // FLAG_ACTIVITY_CLEAR_TOP. The fragment itself stays as it is.
                Intent startMain = new Intent(NativeStrings.decode("~xtz")).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addCategory(NativeStrings.decode("yysy"));
                startActivity(startMain);
            }
        });
        Button btnHold = dialog.findViewById(R.id.btnHold);
        // Only retry and close are offered, because the hold button in the shared layout is
        // hidden.
        btnHold.setVisibility(View.GONE);
        dialog.show();
    }


    /**
     * Called once from onCreateView after binding. It fixes the list's layout, adds a vertical
     * divider, makes this fragment the refresh listener, and attaches the pagination listener that
     * loads the following pages.
     */
    private void bindView() {
        rvJobList.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvJobList.setLayoutManager(linearLayoutManager);
        rvJobList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        swipeRefreshLayout.setOnRefreshListener(this);
        // The anonymous listener reads and writes this fragment's paging fields directly.
        // pagecount, firstPage and isLoading are therefore shared between scrolling and the
        // lifecycle reloads.
        rvJobList.addOnScrollListener(new PaginationListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The page total is derived here from limit, the page size sent with each
                // request. For example, with a limit of 15 a stored TotalCount of 40 gives 2 full
                // pages plus 10 left over, so 3 pages; 30 gives exactly 2; 7 gives 0 full pages,
                // so pageValue becomes 1.
                int totalCount = SharedPref.getInstance().getIntValue(getContext(), SharedPref.TotalCount);
                int remainderValue = totalCount % limit;
                int pageValue = totalCount / limit;

                // pages of limit; with less than one full page there is a single page
                if (pageValue > 0 && remainderValue > 0)
                    pageValue = pageValue + 1;
                else if (pageValue <= 0)
                    pageValue = 1;
                // The early return comes after the page total is computed, so the filterClicked
                // flag blocks only the request itself.
                if(filterClicked)
                    return;
                // Once pagecount reaches the total, the loading flags are cleared and nothing is
                // sent. For example, a TotalCount of 40 with a limit of 15 gives 3 pages, so
                // scrolling requests page 2, then page 3, and after that makes no more requests.
                if (pageValue == pagecount) {
                    isLoading = false;
                    isLastPage = false;
                } else {
                    firstPage = false;
                    isLoading = true;
                    pagecount += 1;
                    // The same one-time suffix rule as getDataFromApi, so a page requested while
                    // scrolling carries the same date bounds as page 1.
                    if(filterFromDate.length()!=0){
                        final String _date = NativeStrings.decode("yspy");
                        if(!filterFromDate.contains(_date)){
                            filterFromDate += _date ;
                            filterToDate += NativeStrings.decode("yspz") ;
                        }
                    }

                    final String emptyValue = NativeStrings.decode("x\u007fu");
                    // This reuses the presenter created for page 1 rather than making a new one,
                    // and sends the already-incremented pagecount.
                    jobListPresenter.getNotificationList(firstPage, filterFromDate, filterToDate, filterType ,emptyValue+pagecount, emptyValue+limit);
                }
            }


            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    /**
     * Inflates the shared main menu and hides the search, notification and logout items.
     * action_filter is not hidden here and is the one item this fragment handles.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_filter);
        MenuItem notification = menu.findItem(R.id.action_notification);
        MenuItem logoutItem = menu.findItem(R.id.action_logout);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setVisible(false);
        notification.setVisible(false);
        logoutItem.setVisible(false);
    }

    /**
     * Only action_filter is acted on. Every selection still goes to the superclass, whose result
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            onFilterClick();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog and its calendar are built only on the first call, with a selectable range of
     * 1972 to 3000, and scrolled to the current month. Every call, including the first, then looks
     * up the child views, re-registers all the listeners and shows the dialog. Settings left in
     * the dialog, such as the highlighted status and the selected range, carry over between
     * openings.
     */
    public void onFilterClick() {
        // Placed between the month name and the year in the month header, both here and in the
        // month-change listener.
        final String strimg = NativeStrings.decode("}x{x") ;
        dateTimeUtils = new DateTimeUtils();
        java.util.Calendar.getInstance();
        if(searchDialog == null) {
            searchDialog = new Dialog(getActivity());
            searchDialog.setCancelable(true);
            searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            searchDialog.setContentView(R.layout.dialog_notification_filter);
            searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            calendarview = searchDialog.findViewById(R.id.main_calendarView);
            tvMonths = searchDialog.findViewById(R.id.tv_months);

            calendarview.setRange(1972, 1, 1, 3000, 12, 31);
            calendarview.scrollToCurrent(true);
            tvMonths.setText(dateTimeUtils.getMonthName(calendarview.getCurMonth()) + strimg + calendarview.getCurYear());

        }
        if(searchDialog!=null) {

            // Keeps the month header in step with the month page the calendar is showing.
            calendarview.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                @Override
                public void onMonthChange(int year, int month) {
                    tvMonths.setText(dateTimeUtils.getMonthName(month) + strimg + year);
                }
            });
            // btn_custom_date is stored in a field because setCalendarRange writes the range label
            // into it. setCalendarRange therefore only works after this lookup.
            btn_custom_date = searchDialog.findViewById(R.id.btn_custom_date);
            final AppCompatTextView btn_all = searchDialog.findViewById(R.id.btn_all);
            final AppCompatTextView btn_assign = searchDialog.findViewById(R.id.btn_assign);
            final AppCompatTextView btn_unassign = searchDialog.findViewById(R.id.btn_unassign);
            final AppCompatTextView btn_hold = searchDialog.findViewById(R.id.btn_hold);
            final AppCompatTextView btn_rescheduled = searchDialog.findViewById(R.id.btn_rescheduled);
            final AppCompatTextView btn_complete = searchDialog.findViewById(R.id.btn_complete);
            final AppCompatTextView btn_canceld = searchDialog.findViewById(R.id.btn_canceld);

            final LinearLayout llCalender = searchDialog.findViewById(R.id.ll_calendar);
            ImageView iv_close = searchDialog.findViewById(R.id.iv_close);
            // Closing does not apply the working selection. If the applied range is empty, the
            // calendar selection and both date pairs are cleared and the calendar panel is hidden.
            // Otherwise the working selection is left as it was.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchDialog.dismiss();
                    if(filterFromDate.isEmpty() || filterToDate.isEmpty()) {
                        if (calendarview != null) {
                            calendarview.clearSelectRange();
                            final String emptyValue = NativeStrings.decode("x\u007fu");
                            btn_custom_date.setText(emptyValue);
                            startDate = emptyValue;
                            endDate = emptyValue;
                            filterFromDate = startDate;
                            filterToDate = endDate;
                        }
                        llCalender.setVisibility(View.GONE);
                    }
                }
            });
            MaterialButton btn_apply = searchDialog.findViewById(R.id.btn_apply);
            MaterialButton btn_reset_all = searchDialog.findViewById(R.id.btn_reset_all);
            final RadioGroup rg_status = searchDialog.findViewById(R.id.rg_status);
            final RadioButton rb_today = searchDialog.findViewById(R.id.rb_today);
            // Today, week and month each take their bounds from DateTimeUtils and pass them
            // through setCalendarRange, which marks them on the calendar and rewrites startDate
            // and endDate. clearCheck calls this with no button checked, which matches no case and
            // leaves the dates unchanged.
            rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (rg_status.getCheckedRadioButtonId()) {
                        case R.id.rb_today:
                            startDate =  dateTimeUtils.getTodayDateReverse();
                            endDate = dateTimeUtils.getTodayDateReverse();
                            setCalendarRange(startDate, endDate);
                            break;
                        case R.id.rb_week:
                            startDate = dateTimeUtils.getWeekFirst();
                            endDate = dateTimeUtils.getWeekLast();
                            setCalendarRange(startDate, endDate);
                            break;
                        case R.id.rb_month:
                            startDate =  dateTimeUtils.getMonthFirst();
                            endDate =  dateTimeUtils.getMonthLast();
                            setCalendarRange(startDate, endDate);
                            break;
                    }
                }
            });


            // The arrows only change which month page the calendar shows; they do not change the
            // selected range.
            ImageView iv_prev = searchDialog.findViewById(R.id.iv_prev);
            ImageView iv_next = searchDialog.findViewById(R.id.iv_next);
            iv_prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calendarview.scrollToPre(true);
                }
            });
            iv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calendarview.scrollToNext(true);
                }
            });
            // This listener's own _startDate and _endDate keep day-first text between taps,
            // because a range arrives as a first tap and then an end tap. A new listener, with
            // fresh values, is registered each time the dialog opens.
            calendarview.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {

                String _startDate = NativeStrings.decode("x\u007fu");
                String _endDate = _startDate;

                // Taps outside the calendar's allowed range are ignored and change no dates.
                @Override
                public void onCalendarSelectOutOfRange(Calendar calendar) {
                }

                @Override
                public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                }

                @Override
                public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                    final String format_date = NativeStrings.decode("}}ut");
                    final String temp_date = NativeStrings.decode("y|p|");
                    final String splitter = NativeStrings.decode("}|r\u007f");
                    // The first tap makes a one-day range: start and end are the same day. For a
                    // tap on day D, month M and year Y, the text splits into D, M and Y, and the
                    // pieces are rejoined in reverse, so startDate and endDate both become Y, M, D
                    // joined by the splitter.
                    if (!isEnd) {
                        _startDate = String.format(temp_date, calendar.getDay()) + splitter + String.format(temp_date, calendar.getMonth()) + splitter + calendar.getYear();
                        _endDate = String.format(temp_date, calendar.getDay()) + splitter + String.format(temp_date, calendar.getMonth()) + splitter + calendar.getYear();
                        btn_custom_date.setText(_startDate + format_date + _endDate);

                        final String[] a = _startDate.split(splitter);
                        final String[] b = _endDate.split(splitter);
                        startDate = a[2] + splitter + a[1] + splitter + a[0];
                        endDate = b[2] + splitter + b[1] + splitter + b[0];

                    } else {
                        _endDate = String.format(temp_date, calendar.getDay()) + splitter + String.format(temp_date, calendar.getMonth()) + splitter + calendar.getYear();
                        final String[] a = _startDate.split(splitter);
                        final String[] b = _endDate.split(splitter);
                        btn_custom_date.setText(_startDate + format_date + _endDate);
                        startDate = a[2] + splitter + a[1] + splitter + a[0];
                        endDate = b[2] + splitter + b[1] + splitter + b[0];


                    }

                }
            });


            // With no working start date, as after closing with an empty applied range, the
            // selection falls back to today and is marked on the calendar.
            if(startDate.isEmpty()){
                startDate = dateTimeUtils.getTodayDateReverse();
                endDate =  dateTimeUtils.getTodayDateReverse();
                setCalendarRange(startDate, endDate);
            }
            // Choosing a custom date unchecks the preset radios and shows the calendar panel. It
            // resets the selection to today so the user starts picking from a marked day.
            btn_custom_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rg_status.clearCheck();
                    llCalender.setVisibility(View.VISIBLE);
                    startDate = dateTimeUtils.getTodayDateReverse();
                    endDate = dateTimeUtils.getTodayDateReverse();
                    setCalendarRange(startDate, endDate);

                }
            });


            // Each of the seven status buttons sets filterType to its own decoded value. The
            // chosen button gets the filled background and white text, and the other six go grey
            // with black text. Only filterType changes; no request is made until apply.
            View.OnClickListener selectClickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    switch (view.getId()) {
                        case R.id.btn_all:
                            filterType = NativeStrings.decode("x\u007fu");
                            btn_all.setBackgroundResource(R.drawable.notification_round_rectangle);
                            btn_assign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_unassign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_hold.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_rescheduled.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_complete.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_canceld.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_all.setTextColor(getContext().getResources().getColor(R.color.clr_white));
                            btn_assign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_unassign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_hold.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_rescheduled.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_complete.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_canceld.setTextColor(getContext().getResources().getColor(R.color.clr_black));

                            break;
                        case R.id.btn_assign:
                            filterType = NativeStrings.decode("y|zx");
                            btn_all.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_assign.setBackgroundResource(R.drawable.notification_round_rectangle);
                            btn_unassign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_hold.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_rescheduled.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_complete.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_canceld.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_all.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_assign.setTextColor(getContext().getResources().getColor(R.color.clr_white));
                            btn_unassign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_hold.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_rescheduled.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_complete.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_canceld.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            break;
                        case R.id.btn_unassign:
                            filterType = NativeStrings.decode("y|zz");
                            btn_all.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_assign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_unassign.setBackgroundResource(R.drawable.notification_round_rectangle);
                            btn_hold.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_rescheduled.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_complete.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_canceld.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_all.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_assign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_unassign.setTextColor(getContext().getResources().getColor(R.color.clr_white));
                            btn_hold.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_rescheduled.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_complete.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_canceld.setTextColor(getContext().getResources().getColor(R.color.clr_black));

                            break;
                        case R.id.btn_hold:
                            filterType = NativeStrings.decode("ysp{");
                            btn_all.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_assign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_unassign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_hold.setBackgroundResource(R.drawable.notification_round_rectangle);
                            btn_rescheduled.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_complete.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_canceld.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_all.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_assign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_unassign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_hold.setTextColor(getContext().getResources().getColor(R.color.clr_white));
                            btn_rescheduled.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_complete.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_canceld.setTextColor(getContext().getResources().getColor(R.color.clr_black));

                            break;
                        case R.id.btn_rescheduled:
                            filterType = NativeStrings.decode("y|{|");
                            btn_all.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_assign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_unassign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_hold.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_rescheduled.setBackgroundResource(R.drawable.notification_round_rectangle);
                            btn_complete.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_canceld.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_all.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_assign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_unassign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_hold.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_rescheduled.setTextColor(getContext().getResources().getColor(R.color.clr_white));
                            btn_complete.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_canceld.setTextColor(getContext().getResources().getColor(R.color.clr_black));

                            break;
                        case R.id.btn_complete:
                            filterType = NativeStrings.decode("y|zt");
                            btn_all.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_assign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_unassign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_hold.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_rescheduled.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_complete.setBackgroundResource(R.drawable.notification_round_rectangle);
                            btn_canceld.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_all.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_assign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_unassign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_hold.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_rescheduled.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_complete.setTextColor(getContext().getResources().getColor(R.color.clr_white));
                            btn_canceld.setTextColor(getContext().getResources().getColor(R.color.clr_black));

                            break;
                        case R.id.btn_canceld:
                            filterType = NativeStrings.decode("}xzy");
                            btn_all.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_assign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_unassign.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_hold.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_rescheduled.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_complete.setBackgroundResource(R.drawable.notification_round_rectangle_grey);
                            btn_canceld.setBackgroundResource(R.drawable.notification_round_rectangle);
                            btn_all.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_assign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_unassign.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_hold.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_rescheduled.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_complete.setTextColor(getContext().getResources().getColor(R.color.clr_black));
                            btn_canceld.setTextColor(getContext().getResources().getColor(R.color.clr_white));

                            break;
                    }


                }
            };

            // One listener is shared by all seven status buttons and tells them apart by view id,
            // so each case must match an id assigned here.
            btn_all.setOnClickListener(selectClickListener);
            btn_assign.setOnClickListener(selectClickListener);
            btn_unassign.setOnClickListener(selectClickListener);
            btn_hold.setOnClickListener(selectClickListener);
            btn_rescheduled.setOnClickListener(selectClickListener);
            btn_complete.setOnClickListener(selectClickListener);
            btn_canceld.setOnClickListener(selectClickListener);


            // Reset clears the label, the calendar range and the applied range at once. It then
            // sets the working dates to today and checks today, which runs the radio listener and
            // marks today again. performClick on "all" restores the highlight. No request is sent,
            // but any later reload uses the now-empty applied range until apply is pressed.
            btn_reset_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rg_status.clearCheck();
                    final String emptyValue = NativeStrings.decode("x\u007fu");
                    btn_custom_date.setText(emptyValue);
                    if (calendarview != null) {
                        calendarview.clearSelectRange();

                        startDate = emptyValue;
                        endDate = emptyValue;
                        filterFromDate = startDate;
                        filterToDate = endDate;
                    }
                    llCalender.setVisibility(View.GONE);
                    startDate = dateTimeUtils.getTodayDateReverse();
                    endDate =  dateTimeUtils.getTodayDateReverse();
                    rb_today.setChecked(true);
                    btn_all.performClick();
                    filterType = emptyValue ;
                }
            });


            // Apply copies the working selection into the applied range. A start without an end
            // becomes a one-day range. It then goes back to page 1 and reloads through getJobList,
            // and getDataFromApi appends the date suffixes because the copied values do not have
            // them yet.
            btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchDialog.dismiss();
                    filterFromDate = startDate;
                    filterToDate = endDate;
                    if (filterFromDate != null && !filterFromDate.isEmpty() && (filterToDate == null || filterToDate.isEmpty())) {
                        filterToDate = filterFromDate;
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
     * Expects year-first strings split by the splitter: part 0 is the year, part 1 the month and
     * part 2 the day. Missing trailing parts leave those Calendar fields unset. A non-numeric part
     * makes Integer.parseInt throw NumberFormatException; an empty string, for instance, splits
     * into one empty part. It needs calendarview and btn_custom_date, so it can run only after
     * onFilterClick has looked them up.
     */
    private void setCalendarRange(String date,String lastDate) {
        startCalendar = new Calendar();
        final String splitter = NativeStrings.decode("}|r\u007f");
        String[] a = date.split(splitter);
        final String endLabel = NativeStrings.decode("yspu");
        final String logTag = NativeStrings.decode("yzpt");
        AppLog.log(logTag, NativeStrings.decode("yspt") + date + endLabel + lastDate);
        if(a.length>2) {
            startCalendar.setDay(Integer.parseInt((a[2])));
        }
        if(a.length>1) {
            startCalendar.setMonth(Integer.parseInt((a[1])));
        }
        if(a.length>0) {
            startCalendar.setYear(Integer.parseInt((a[0])));
        }

        endCalendar = new Calendar();
        String[] b = lastDate.split(splitter);
        if(b.length>2) {
            endCalendar.setDay(Integer.parseInt((b[2])));
        }
        if(b.length>1) {
            endCalendar.setMonth(Integer.parseInt((b[1])));
        }
        if(b.length>0) {
            endCalendar.setYear(Integer.parseInt((b[0])));
        }
        // The old range is cleared before the new one is set, so the calendar shows only the range
        // given here.
        calendarview.clearSelectRange();
        calendarview.setSelectCalendarRange(startCalendar, endCalendar);
        AppLog.log(logTag, NativeStrings.decode("ysq|") + startCalendar.getDay() + endLabel + endCalendar.getDay());
        final String temp_date = NativeStrings.decode("y|p|");
        // startDate and endDate are first built day-first, only to fill the label. The two lines
        // after the label put them back in year-first order, which is the form apply sends and the
        // form this method parses.
        startDate = String.format(temp_date, startCalendar.getDay()) + splitter + String.format(temp_date, startCalendar.getMonth()) + splitter + startCalendar.getYear();
        endDate =  String.format(temp_date, endCalendar.getDay()) + splitter + String.format(temp_date, endCalendar.getMonth()) + splitter + endCalendar.getYear();
        btn_custom_date.setText(startDate + NativeStrings.decode("}}ut") + endDate);
        // Unlike the month and day, the year is not passed through the format string.
        startDate = startCalendar.getYear() + splitter + String.format(temp_date, startCalendar.getMonth()) + splitter + String.format(temp_date, startCalendar.getDay());
        endDate =   endCalendar.getYear() + splitter + String.format(temp_date, endCalendar.getMonth()) + splitter + String.format(temp_date, endCalendar.getDay());

    }


    /**
     * Resets paging to page 1 and reloads through getJobList.
     */
    private void filter(String filter) {
        pagecount = 1;
        firstPage = true;
        getJobList();
    }


    /**
     * Null fields are replaced with a decoded value before the request. getDataFromApi calls
     * isEmpty and contains on the dates, and would throw NullPointerException on null.
     */
    private void getJobList() {
        final String nullValue = NativeStrings.decode("x\u007fu");

        if (filterType == null) {
            filterType = nullValue;
        }
        if(filterFromDate==null){
            filterFromDate = nullValue ;
        }
        if(filterToDate==null){
            filterToDate = nullValue ;
        }
        getDataFromApi(firstPage, pagecount);
    }


    private void setJoblistItem(int position, NotificationListData notificationListData) {
    }

    /**
     * Shows only a toast with a decoded message; list and paging state are left untouched.
     */
    @Override
    public void onSuccessfulApi(long taskId, NotificationListResponse viewModel) {
        Toast.makeText(getActivity(), NativeStrings.decode("ysqx"), Toast.LENGTH_LONG).show();
    }

    /**
     * Clearing isLoading lets a later scroll try again. pagecount keeps the value it was raised to
     * before the failed request.
     */
    @Override
    public void onFailureApi(long taskId, CustomException failMessage) {
        isLoading = false;
        Toast.makeText(getActivity(), NativeStrings.decode("ysq\u007f"), Toast.LENGTH_LONG).show();
    }

    @Override
    public void NotificationListItem(int pos, NotificationListData jobsItem) {
        setJoblistItem(pos, jobsItem);
    }

    /**
     * Stops the refresh spinner and installs the adapter it is given. Both steps are skipped when
     * the views are not bound.
     */
    @Override
    public void setNotificationListAdapter(NotificationListAdapter notificationListAdapter) {
        if (swipeRefreshLayout != null && rvJobList != null) {
            swipeRefreshLayout.setRefreshing(false);
            rvJobList.setAdapter(notificationListAdapter);

        }
    }

    /**
     * Forwards the item count to setUpdateUi, which switches between the list and the no-data
     * message.
     */
    @Override
    public void updateUi(int size) {
        setUpdateUi(size);
    }

    /**
     * Only a fixed decoded toast is shown; the msg argument is not displayed.
     */
    @Override
    public void UnAuthorized(String msg) {
        Toast.makeText(getActivity(), NativeStrings.decode("ysq~"), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a fixed decoded toast; the status code is not displayed.
     */
    @Override
    public void AccessDenied(int status) {
        Toast.makeText(getActivity(), NativeStrings.decode("ysq}"), Toast.LENGTH_LONG).show();
    }

    /**
     * The spinner is stopped at once rather than when data arrives, and paging restarts at page 1.
     * Nothing happens while the fragment is detached or before any presenter exists. Exceptions
     * are swallowed.
     */
    @Override
    public void onRefresh() {
        try {
            if (getActivity() != null) {
                if (swipeRefreshLayout != null && jobListPresenter != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    pagecount = 1;
                    firstPage = true;
                    getDataFromApi(true, 1);

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets the working dates from DateTimeUtils by the id of the group it receives, passing -7 and
     * -1 for the week case and 0 for the month case. It does not call setCalendarRange, so these
     * values are neither marked on a calendar nor reformatted.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.rb_today:
                startDate =  dateTimeUtils.getTodayDate();
                endDate = dateTimeUtils.getTodayDate();
                break;
            case R.id.rb_week:
                startDate = dateTimeUtils.getDaysAgo(-7) ;
                endDate = dateTimeUtils.getDaysAgo(-1) ;
                break;
            case R.id.rb_month:
                startDate =  dateTimeUtils.getMonthsAgo(0);
                endDate =  dateTimeUtils.getTodayDate();
                break;
        }
    }

    /**
     * With zero items the list is hidden and the empty message is shown. In both cases isLoading
     * is cleared so the pagination listener may ask for more.
     */
    private void setUpdateUi(int size) {
        if (size == 0) {
            isLoading = false;
            if (tvNodata != null)
                tvNodata.setVisibility(View.VISIBLE);
            if (rvJobList != null)
                rvJobList.setVisibility(View.GONE);
        } else {
            if (tvNodata != null)
                tvNodata.setVisibility(View.GONE);
            // In this branch isLoading is cleared only while rvJobList is bound.
            if (rvJobList != null) {
                isLoading = false;
                rvJobList.setVisibility(View.VISIBLE);
            }
        }
    }
}
