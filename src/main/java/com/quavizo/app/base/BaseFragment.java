/*
 * Gives every page a common shell and lifecycle. onCreateView wraps the page's layout in a white
 * root, with a hidden title bar above it and a centred progress bar over it. onViewCreated then
 * finds the view model class from the subclass's generic type, creates mViewModel, and calls
 * initView and dataObserver in that order. onResume and onHiddenChanged drive a one-time lazy
 * start. Pages also share login and real-name checks, start-for-result bookkeeping, calendar
 * reminders for game reservations, and an EventBus subscription held from onCreate to onDestroy.
 */
package com.quavizo.app.base;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.mvvm.base.BaseMvvmFragment;
import com.quavizo.app.MainActivity;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.view.OYBindPhoneFragment;
import com.quavizo.app.audit_ouyang.view.OYCertificationFragment;
import com.quavizo.app.audit_ouyang.view.OYGameDetailsFragment1;
import com.quavizo.app.audit_ouyang.view.login.AuditLoginFragment;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.view.browser.BrowserActivity1;
import com.quavizo.app.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.TimeZone;

import account.UserManager;
import constants.AppUrls;
import event.EventMessage;
import toast.ToastUtil;

/**
 * Base of every page, hosted on MainActivity's fragment stack. It inflates getLayoutResId() under
 * an optional title bar, creates mViewModel from the type argument before initView, calls
 * onLazyInitView and lazyLoad once when the page is first shown, and receives the app's events.
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends BaseMvvmFragment {
    /**
     * The same values as Activity.RESULT_OK and RESULT_CANCELED.
     */
    public static final int RESULT_OK = -1;
    public static final int RESULT_CANCELED = 0;

    /**
     * Set in onAttach; start and pop both go through it.
     */
    protected MainActivity _mActivity;
    protected VM mViewModel;
    /**
     * Pixels per dp, set in onCreateView before the title bar is sized with it.
     */
    protected float density;

    private View mRootView;
    private View mTitleBar;
    private TextView mTvTitle;
    private View mTitleLine;
    private ProgressBar mLoadingView;
    private LoadingDialog mLoadingDialog;
    private Bundle mSavedState;
    /**
     * Never reset, so the lazy start runs once per instance, even if the view is later rebuilt.
     */
    private boolean mLazyInitDone;

    /** The live values this page observes, one per event key. */
    private final HashMap<Object, MutableLiveData<Object>> mObserved = new HashMap<>();

    /**
     * Set by the starting page's startForResult; it stays null when this page was opened with
     * plain start, and deliverResult then does nothing.
     */
    private BaseFragment<?> mRequester;
    private int mRequestCode;
    /**
     * Stays RESULT_CANCELED, with null data, unless setFragmentResult is called before the page is
     * popped.
     */
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    public abstract int getLayoutResId();

    public abstract int getContentResId();

    public abstract Object getStateEventKey();

    protected String getStateEventTag() {
        return "0";
    }

    protected String getUmengPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the page is attached to any other activity.
        _mActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the page receives events even while
        // hidden or without a view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // density must be set before createTitleBar, which uses it for its 48 dp sizes.
        density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(_mActivity);
        root.setBackgroundColor(Color.WHITE);
        // A clickable root takes taps on its empty areas, so they are not passed on to the page
        // beneath it in the stack.
        root.setClickable(true);
        LinearLayout page = new LinearLayout(_mActivity);
        page.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = createTitleBar();
        // The bar stays hidden until initActionBackBarAndTitle shows it, so pages without a title
        // lose no space.
        mTitleBar.setVisibility(View.GONE);
        page.addView(mTitleBar);
        page.addView(inflater.inflate(getLayoutResId(), page, false));
        root.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the page, so it draws on top of the page when showLoading makes it visible.
        mLoadingView = new ProgressBar(_mActivity);
        mLoadingView.setVisibility(View.GONE);
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mRootView = root;
        return root;
    }

    private View createTitleBar() {
        LinearLayout bar = new LinearLayout(_mActivity);
        bar.setOrientation(LinearLayout.VERTICAL);
        FrameLayout row = new FrameLayout(_mActivity);
        ImageView back = new ImageView(_mActivity);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(v -> pop());
        // 48 dp in pixels: at density 3, the back button is 144 px wide and the row is 144 px
        // high.
        row.addView(back, new FrameLayout.LayoutParams((int) (48 * density), ViewGroup.LayoutParams.MATCH_PARENT));
        mTvTitle = new TextView(_mActivity);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.addView(mTvTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bar.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        mTitleLine = new View(_mActivity);
        mTitleLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is one raw pixel high, not scaled by density.
        bar.addView(mTitleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return bar;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for lazyInit, which later calls onLazyInitView with the state from this creation.
        mSavedState = savedInstanceState;
        Class<VM> vmClass = viewModelClass();
        if (vmClass != null) {
            // NewInstanceFactory builds the model through its no-argument constructor and scopes
            // it to this fragment, so mViewModel exists before initView and dataObserver run.
            mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(vmClass);
        }
        initView(savedInstanceState);
        dataObserver();
    }

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        // Walks up from the concrete class and takes the first class type argument that is a
        // BaseViewModel. For AuditResetPasswordFragment, the direct superclass
        // AuditRegisterFragment has no type arguments, so the loop moves on and finds
        // AuditLoginViewModel in OYFormFragment<AuditLoginViewModel>. A type variable such as VM
        // is not a Class and is skipped. If nothing is found, the result is null and mViewModel
        // stays null.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<VM>) arg;
                    }
                }
            }
        }
        return null;
    }

    public void initView(Bundle savedInstanceState) {
    }

    protected void dataObserver() {
    }

    /**
     * The live value posted under an event key, to observe with this page as its owner.
     */
    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> registerObserver(Object eventKey, Class<T> type) {
        // One MutableLiveData per key: the first call creates it, and later calls with the same
        // key get the same instance.
        MutableLiveData<Object> data = mObserved.get(eventKey);
        if (data == null) {
            data = new MutableLiveData<>();
            mObserved.put(eventKey, data);
        }
        // The cast is unchecked: asking for one key with two different types succeeds here and
        // fails only later, when a value of the other type is used.
        return (MutableLiveData<T>) (MutableLiveData<?>) data;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A page added hidden is not started by onResume; this starts it the first time it is
        // shown while resumed.
        if (!hidden && isResumed()) {
            lazyInit();
        }
    }

    private void lazyInit() {
        // The start needs the page resumed and not hidden. The flag is set before the hooks run,
        // so neither hook can start the page a second time.
        if (!mLazyInitDone && !isHidden()) {
            mLazyInitDone = true;
            onLazyInitView(mSavedState);
            lazyLoad();
        }
    }

    /**
     * Called once, when the page is first shown.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The first load of the page's data, right after onLazyInitView.
     */
    protected void lazyLoad() {
    }

    protected void onStateRefresh() {
    }

    protected void onUserReLogin() {
    }

    protected void onAuditUserReLogin() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only LOGIN events are handled; both re-login hooks run, on the main thread.
        if (event.getCode() == EventMessage.LOGIN) {
            onUserReLogin();
            onAuditUserReLogin();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs the registration in onCreate; the loading dialog is closed so
        // that it does not outlive the page.
        EventBus.getDefault().unregister(this);
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Returns null before onCreateView has run. The generic cast is unchecked, so a wrong
        // target type fails at the caller's assignment.
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    public void showLoading() {
        setContentVisible(false);
    }

    public void showSuccess() {
        setContentVisible(true);
    }

    private void setContentVisible(boolean visible) {
        // The content turns INVISIBLE rather than GONE, so the layout keeps its size while the
        // progress bar shows. If getContentResId is not in the layout, only the bar changes.
        View content = findViewById(getContentResId());
        if (content != null) {
            content.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    public void loading() {
        loading("加载中...");
    }

    public void loading(String msg) {
        if (mLoadingDialog == null) {
            // Built once and reused. It cannot be dismissed by back or by outside touches, so
            // callers must call loadingComplete.
            mLoadingDialog = new LoadingDialog.Builder(_mActivity).setCancelable(false).setCanceledOnTouchOutside(false).build();
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void loadingComplete() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void initActionBackBarAndTitle(String title) {
        // Needs onCreateView to have run, since mTitleBar and mTvTitle are created there.
        mTitleBar.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    public void initActionBackBarAndTitle(String title, boolean showBottomLine) {
        initActionBackBarAndTitle(title);
        setTitleBottomLine(showBottomLine ? View.VISIBLE : View.GONE);
    }

    public void setTitleBottomLine(int visibility) {
        mTitleLine.setVisibility(visibility);
    }

    public void start(BaseFragment<?> fragment) {
        _mActivity.start(fragment);
    }

    public void startFragment(BaseFragment<?> fragment) {
        start(fragment);
    }

    /**
     * Opens a game's detail page.
     */
    public void goGameDetail(int gameid, int gameType) {
        start(OYGameDetailsFragment1.newInstance(gameid));
    }

    /**
     * Shows the page; when it is popped, its result comes back to onFragmentResult here.
     */
    public void startForResult(BaseFragment<?> fragment, int requestCode) {
        // The target learns whom to answer before it is shown, so deliverResult on pop can reach
        // this page with requestCode.
        fragment.mRequester = this;
        fragment.mRequestCode = requestCode;
        start(fragment);
    }

    public void setFragmentResult(int resultCode, Bundle data) {
        mResultCode = resultCode;
        mResultData = data;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Hands this page's result to the page that started it for one; MainActivity calls it on pop.
     */
    public void deliverResult() {
        if (mRequester != null) {
            // Sends whatever setFragmentResult last stored, or RESULT_CANCELED with null data if
            // it was never called.
            mRequester.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    public void pop() {
        _mActivity.pop();
    }

    /**
     * True when a user is logged in; otherwise opens the login page.
     */
    public boolean checkAuditLogin() {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        // The login page is opened and false is returned, so the caller should stop its action.
        start(AuditLoginFragment.newInstance());
        return false;
    }

    public boolean checkLogin() {
        return checkAuditLogin();
    }

    // Game screens: the claim checks and the appointment reminder.

    /**
     * True when the logged-in user has passed the real-name check; otherwise opens it.
     */
    public boolean checkUserHasRealName() {
        LhhUserInfoVo.DataBean user = UserManager.getInstance().getUserInfo();
        // A null or empty real_name counts as unverified, as does having no stored user.
        if (user != null && !TextUtils.isEmpty(user.getReal_name())) {
            return true;
        }
        ToastUtil.showWarning(_mActivity, "请先完成实名认证");
        start(new OYCertificationFragment());
        return false;
    }

    /**
     * True when the logged-in user has a bound phone; otherwise opens the bind-phone page.
     */
    public boolean checkUserBindPhoneTips1() {
        LhhUserInfoVo.DataBean user = UserManager.getInstance().getUserInfo();
        // The same rule applies to the phone: a null user or an empty mobile opens the bind page.
        if (user != null && !TextUtils.isEmpty(user.getMobile())) {
            return true;
        }
        ToastUtil.showWarning(_mActivity, "请先绑定手机号");
        start(OYBindPhoneFragment.newInstance(false, ""));
        return false;
    }

    /**
     * Shows the server's message and, when the app may write the calendar, puts the reserved
     * game's launch in the first calendar with a reminder 10 minutes before.
     */
    public void showGameAppointmentCalendarReminder(GameAppointmentVo vo, String msg) {
        // The message is shown even when vo is null or calendar permissions are missing; only the
        // calendar step is skipped.
        ToastUtil.showSuccess(_mActivity, msg);
        ContentResolver resolver = _mActivity.getContentResolver();
        if (vo == null || !mayWriteCalendar()) {
            return;
        }
        // The query has no filter or sort, so the event goes into the first calendar the provider
        // returns; try-with-resources closes the cursor.
        try (Cursor calendars = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (calendars == null || !calendars.moveToFirst()) {
                return;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendars.getLong(0));
            event.put(CalendarContract.Events.TITLE, reminderTitle(vo));
            // online_time is in seconds: for 1000, the event runs from 1,000,000 to 4,600,000 ms,
            // one hour. The long literal keeps the product in long arithmetic.
            event.put(CalendarContract.Events.DTSTART, vo.getOnline_time() * 1000L);
            event.put(CalendarContract.Events.DTEND, vo.getOnline_time() * 1000L + 3600000L);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            Uri added = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            // The reminder needs the new event's id, so it is added only when the insert returned
            // a URI.
            if (added != null) {
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(added));
                reminder.put(CalendarContract.Reminders.MINUTES, 10);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            }
        }
    }

    /**
     * Removes the calendar entry that the reservation of this game added.
     */
    public void cancelGameAppointmentCalendarReminder(GameAppointmentVo vo) {
        if (vo != null && mayWriteCalendar()) {
            // Deletes every event whose title equals reminderTitle, in any calendar the provider
            // exposes.
            _mActivity.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=?", new String[]{reminderTitle(vo)});
        }
    }

    private boolean mayWriteCalendar() {
        // Both permissions are needed, because adding a reminder reads the calendar list before it
        // writes.
        return ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    private static String reminderTitle(GameAppointmentVo vo) {
        // Adding and removing build the same title, so removal finds the event only if the game
        // name has not changed.
        return "《" + vo.getGamename() + "》上线提醒";
    }

    public void goAuditUserAgreement() {
        openAgreement(AppUrls.USER_AGREEMENT);
    }

    public void goAuditPrivacyAgreement() {
        openAgreement(AppUrls.PRIVACY_POLICY);
    }

    private void openAgreement(String url) {
        Intent intent = new Intent(_mActivity, BrowserActivity1.class);
        // The page's address goes to BrowserActivity1 under the extra key url.
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
