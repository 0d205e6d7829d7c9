/*
 * Drives the user centre, the only tab of the main page, for one seeded user in three app modes:
 * what a guest sees, how login fills it in, where each row leads, and how logout asks first. seed
 * sets the mode through app_type, centre looks the tab up from the top fragment, and opened and
 * started tap a row and capture what it brought up, a fragment or an activity intent.
 */
package com.quavizo.app.audit_ouyang.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.AppTestCase;
import com.quavizo.app.audit_ouyang.view.login.AuditLoginFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.browser.BrowserActivity1;
import com.quavizo.app.core.view.user.AccountNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import constants.AppUrls;

@RunWith(RobolectricTestRunner.class)
public class OYUserMainFragmentTest extends AppTestCase {

    /** The user centre as the one tab of the main page, in the given app mode. */
    private static String seed(int appType) {
        // Written with single quotes that the final replace turns into JSON quotes, which would
        // also change any apostrophe inside a value; real_name is empty, so the real-name row has
        // nothing to show.
        return ("{'users':[{'uid':7,'username':'player01','password':'secret123','mobile':'13800000001',"
                + "'user_nickname':'玩家一号','user_icon':'','real_name':'','id_card':'','adult':'yes'}],"
                + "'template':{'page_list':[{'id':27,'title':'我的','icon':'','icon_active':''}],'index_model_type':0,"
                + "'app_type':" + appType + ",'rent_list_flag':true,'accelerate_mode':0}}").replace('\'', '"');
    }

    private OYUserMainFragment centre() {
        // Looked up anew on each call; the first test keeps the reference from before login and
        // still sees it updated, so login does not replace the tab.
        return (OYUserMainFragment) top().getChildFragmentManager().getFragments().get(0);
    }

    /** Taps the row and returns the page it opened, then closes that page. */
    private Fragment opened(int row) {
        click(centre(), row);
        // Read before going back, while the opened page is on top; going back then returns the
        // centre to the top for the next tap.
        Fragment page = top();
        activity.onBackPressed();
        idle();
        return page;
    }

    private Intent started(int row) {
        click(centre(), row);
        // Robolectric hands each started intent out once, so this returns the activity the tap
        // started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aGuestLogsInFromTheUserCentreAndSeesTheirData() {
        startApp(seed(1));
        OYUserMainFragment centre = centre();
        // A guest sees the not-logged-in nickname and none of the account block, the logout button
        // or the account-cancel row.
        assertEquals("未登录", text(centre, R.id.tv_user_nickname));
        assertEquals(View.GONE, centre.findViewById(R.id.ll_layout_account).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.ll_account_cancel).getVisibility());

        // For a guest, the coupon row opens the login page instead of its own.
        click(centre, R.id.ll_coupon);
        assertTrue(top() instanceof AuditLoginFragment);
        logIn("player01", "secret123");

        // The reference taken before login now shows the user's nickname, username and phone, and
        // the empty real name reads 未设置.
        assertEquals("玩家一号", text(centre, R.id.tv_user_nickname));
        assertEquals("player01", text(centre, R.id.tv_username));
        assertEquals("13800000001", text(centre, R.id.tv_user_bind_phone));
        assertEquals("未设置", text(centre, R.id.tv_real_name_system));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_layout_account).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.btn_logout).getVisibility());
    }

    @Test
    public void eachRowOpensItsPage() {
        startApp(seed(1));
        logIn("player01", "secret123");
        // In mode 1, tv_coupon reads 我的礼包 and ll_coupon opens the card list, while ll_giftbag
        // opens the coupons.
        assertEquals("我的礼包", text(centre(), R.id.tv_coupon));
        assertEquals("我的领券", text(centre(), R.id.tv_giftbag));
        assertTrue(opened(R.id.ll_coupon) instanceof OYMyCardListFragment);
        assertTrue(opened(R.id.ll_giftbag) instanceof OYMyCouponFragment);
        assertTrue(opened(R.id.ll_favourite) instanceof OyMyFavouriteGameListFragment);
        assertTrue(opened(R.id.ll_bind_phone) instanceof OYBindPhoneFragment);
        assertTrue(opened(R.id.ll_real_name_system) instanceof OYCertificationFragment);
        assertTrue(opened(R.id.ll_change_password) instanceof OYModifyPasswordFragment);
        // Compared by class with what AccountNavigator builds, so the check holds whatever
        // fragment type it returns.
        assertSame(AccountNavigator.newAccountCancelFragment().getClass(), opened(R.id.ll_account_cancel).getClass());
        assertTrue(opened(R.id.ll_kefu_1) instanceof AopKefuCenterFragment);
        assertTrue(opened(R.id.ll_kefu_2) instanceof AopKefuCenterFragment);

        // The agreement and privacy rows open BrowserActivity1 with the address in the url extra,
        // while the record row opens BrowserActivity.
        Intent agreement = started(R.id.ll_user_agreement);
        assertEquals(BrowserActivity1.class.getName(), agreement.getComponent().getClassName());
        assertEquals(AppUrls.USER_AGREEMENT, agreement.getStringExtra("url"));
        assertEquals(AppUrls.PRIVACY_POLICY, started(R.id.ll_privacy_policy).getStringExtra("url"));
        assertEquals(BrowserActivity.class.getName(), started(R.id.ll_record).getComponent().getClassName());
    }

    @Test
    public void theRentalModeRowsOpenTheRentals() {
        startApp(seed(2));
        logIn("player01", "secret123");
        assertEquals("当前租号", text(centre(), R.id.tv_coupon));
        assertEquals("历史租号", text(centre(), R.id.tv_giftbag));
        assertEquals("我的收藏", text(centre(), R.id.tv_favourite_title));
        Fragment current = opened(R.id.ll_coupon);
        // Current rentals get type 1 with is_lease true and the history gets type 2, the same
        // values the rent-list test passes to newInstance.
        assertEquals(1, current.getArguments().getInt("type"));
        assertTrue(current.getArguments().getBoolean("is_lease"));
        assertEquals(2, opened(R.id.ll_giftbag).getArguments().getInt("type"));
        // Mode 2 opens the main-goods favourites, where mode 1 opened
        // OyMyFavouriteGameListFragment.
        assertTrue(opened(R.id.ll_favourite) instanceof OyMyFavouriteMainGameListFragment);
    }

    @Test
    public void theTradeModeRowsOpenMessagesAndOrders() {
        startApp(seed(3));
        logIn("player01", "secret123");
        assertEquals("我的消息", text(centre(), R.id.tv_coupon));
        assertEquals("我的订单", text(centre(), R.id.tv_giftbag));
        assertTrue(opened(R.id.ll_coupon) instanceof OYMyMessageFragment);
        Fragment orders = opened(R.id.ll_giftbag);
        assertTrue(orders instanceof OYTransactionRecordFragment1);
        // Mode 3 opens the orders page on tab 1.
        assertEquals(1, orders.getArguments().getInt("tab"));
    }

    @Test
    public void logoutAsksFirstThenShowsTheGuest() {
        startApp(seed(1));
        logIn("player01", "secret123");
        // The negative button dismisses the question, so the user stays logged in.
        click(centre(), R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(UserManager.getInstance().isLogin());

        click(centre(), R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run queued work before the guest state is read.
        idle();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("未登录", text(centre(), R.id.tv_user_nickname));
        assertEquals(View.GONE, centre().findViewById(R.id.btn_logout).getVisibility());
    }
}
