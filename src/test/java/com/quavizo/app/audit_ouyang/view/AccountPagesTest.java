/*
 * Robolectric tests of the user-centre account pages: real-name certification, phone binding,
 * password change, account cancellation, customer service and the message list. Each test starts
 * the app from the SEED JSON through startApp and logs in its one seeded user through the
 * base-class helpers. It then drives a page by view id and checks both the shown text and the
 * record UserManager holds. The shared helpers keep one order of steps: start, log in, open or tap
 * into a page, type, submit, then wait until the page has closed back to the page it was opened
 * from.
 */
package com.quavizo.app.audit_ouyang.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.AppTestCase;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.view.login.AuditLoginFragment;
import com.quavizo.app.audit_ouyang.view.login.AuditRegisterFragment;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.user.AccountNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import account.UserManager;

@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest extends AppTestCase {
    /**
     * One user, uid 7, with empty real name, ID card and mobile and adult "yes"; two
     * customer-service entries; three messages, one of them for uid 8; and a template whose
     * page_list has a single page. The tests lean on these values: the empty real name is asserted
     * after a refused certification, uid 8's message must not be listed, and the single page gives
     * the main page its one tab.
     */
    private static final String SEED = "{\"users\":[{\"uid\":7,\"username\":\"player01\",\"password\":\"secret123\","
            + "\"mobile\":\"\",\"user_nickname\":\"玩家一号\",\"user_icon\":\"\",\"real_name\":\"\",\"id_card\":\"\",\"adult\":\"yes\"}],"
            + "\"kefu\":[{\"name\":\"客服QQ\",\"value\":\"800012345\"},{\"name\":\"服务时间\",\"value\":\"9:00-21:00\"}],"
            + "\"messages\":[{\"uid\":7,\"title\":\"欢迎\",\"content\":\"欢迎使用\",\"time\":\"2024-05-01 09:00\"},"
            + "{\"uid\":8,\"title\":\"别人的消息\",\"content\":\"-\",\"time\":\"2024-05-03 09:00\"},"
            + "{\"uid\":7,\"title\":\"订单已完成\",\"content\":\"您的订单已完成\",\"time\":\"2024-05-02 10:30\"}],"
            + "\"template\":{\"page_list\":[{\"id\":27,\"title\":\"我的\",\"icon\":\"\",\"icon_active\":\"\"}],\"index_model_type\":0,\"app_type\":3,\"rent_list_flag\":false,\"accelerate_mode\":0}}";

    /** Logs in and returns the user centre, the one tab of the main page. */
    private OYUserMainFragment startLoggedIn() {
        startApp(SEED);
        // Taken before logging in so the assertSame below can check that login returns to the same
        // main page instead of replacing it.
        Fragment main = top();
        logIn("player01", "secret123");
        assertSame(main, top());
        // Index 0 is right only because the seed template lists exactly one page.
        return (OYUserMainFragment) main.getChildFragmentManager().getFragments().get(0);
    }

    private static LhhUserInfoVo.DataBean user() {
        return UserManager.getInstance().getUserInfo();
    }

    private static void submit(BaseFragment<?> page, String toast) {
        // Cleared first so waitForToast cannot be met by a toast left over from an earlier click.
        ShadowToast.reset();
        click(page, R.id.btn_submit);
        waitForToast(toast);
    }

    /** Cancels the logged-in account on its cancel page and waits until the page closes. */
    private void cancelAccount() {
        // Captured before the cancel page opens, so the wait can tell that both the page and its
        // dialog are gone.
        Fragment host = top();
        BaseFragment<?> page = open(AccountNavigator.newAccountCancelFragment());
        click(page, R.id.btn_submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> top() == host);
    }

    @Test
    public void theRealNameIsSavedOnTheUserAndSeenAtTheNextLogin() {
        OYUserMainFragment centre = startLoggedIn();
        Fragment main = top();
        click(centre, R.id.ll_real_name_system);
        OYCertificationFragment page = (OYCertificationFragment) top();
        type(page, R.id.et_real_name, "王小明");
        // Typed with a lowercase check letter; the stored value below ends in uppercase X, so the
        // page upper-cases it before saving.
        type(page, R.id.et_id_card, "11010119900307123x");
        submit(page, "实名认证成功");
        waitFor(() -> top() == main);

        // Masked form: the name keeps its first character and the rest become stars, and the
        // 18-character ID card keeps its first three and last four characters with eleven stars
        // between (3 + 11 + 4 = 18).
        assertEquals("王**,110***********123X", text(centre, R.id.tv_real_name_system));
        assertEquals("王小明", user().getReal_name());
        assertEquals("11010119900307123X", user().getId_card());
        // Logging out and back in shows that the real name lives on the seeded user record and not
        // only in the session.
        UserManager.getInstance().logout();
        logIn("player01", "secret123");
        assertEquals("王小明", user().getReal_name());
        assertEquals("yes", user().getAdult());
    }

    @Test
    public void certificationRefusesEmptyFieldsAndBadIdCardsAndKeepsAMinorAsNotAdult() {
        startLoggedIn();
        OYCertificationFragment page = open(new OYCertificationFragment());
        type(page, R.id.et_real_name, "王小明");
        // Only the name is filled, so the latest toast names the missing ID card; submit is not
        // used because there is no earlier toast to clear.
        click(page, R.id.btn_submit);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // Eighteen digits, but the birth date part 19901307 has month 13, so the number is
        // refused, the page stays on top and the real name stays empty.
        type(page, R.id.et_id_card, "110101199013071234");
        submit(page, "请输入正确的身份证号");
        assertSame(page, top());
        assertEquals("", user().getReal_name());

        // BASIC_ISO_DATE gives yyyyMMdd; counting back ten years from today keeps the holder a
        // minor whatever day the test runs. 6 + 8 + 4 digits make the 18 an ID card needs.
        String birth = LocalDate.now().minusYears(10).format(DateTimeFormatter.BASIC_ISO_DATE);
        type(page, R.id.et_id_card, "110101" + birth + "1234");
        submit(page, "实名认证成功");
        assertEquals("no", user().getAdult());
    }

    @Test
    public void aBoundPhoneIsKeptAndTheCallerRedraws() {
        OYUserMainFragment centre = startLoggedIn();
        Fragment main = top();
        click(centre, R.id.ll_bind_phone);
        OYBindPhoneFragment page = (OYBindPhoneFragment) top();
        // Hidden because the seeded mobile is empty.
        assertEquals(View.GONE, page.findViewById(R.id.tv_current_phone).getVisibility());
        // Seven digits are refused; the eleven-digit number below is accepted.
        type(page, R.id.et_mobile, "1370000");
        submit(page, "请输入正确的手机号");
        type(page, R.id.et_mobile, "13700000007");
        submit(page, "手机号绑定成功");
        waitFor(() -> top() == main);

        // The centre shows the new number, so the bind page tells its caller to redraw before it
        // closes.
        assertEquals("13700000007", text(centre, R.id.tv_user_bind_phone));
        assertEquals("13700000007", user().getMobile());
    }

    @Test
    public void aChangedPasswordReplacesTheOldOneAtLogin() {
        startLoggedIn();
        Fragment host = top();
        OYModifyPasswordFragment page = open(OYModifyPasswordFragment.newInstance());
        // The new password is typed the same in both fields, so the only refusal left is the wrong
        // old password.
        type(page, R.id.et_old_password, "wrong-pass");
        type(page, R.id.et_password, "newpass66");
        type(page, R.id.et_password_again, "newpass66");
        submit(page, "原密码错误");
        type(page, R.id.et_old_password, "secret123");
        submit(page, "密码修改成功");
        waitFor(() -> top() == host);

        // After the change the old password no longer logs in and the new one does.
        UserManager.getInstance().logout();
        logIn("player01", "secret123");
        assertFalse(UserManager.getInstance().isLogin());
        logIn("player01", "newpass66");
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void aCancelledAccountIsLoggedOutAndCannotLogInAgain() {
        startLoggedIn();
        cancelAccount();

        assertFalse(UserManager.getInstance().isLogin());
        logIn("player01", "secret123");
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void anAccountRegisteredAfterACancelGetsAUidNeverHandedOutBefore() {
        startLoggedIn();
        // Read before cancelling; afterwards no user is logged in to read it from.
        int cancelled = user().getUid();
        cancelAccount();

        AuditLoginFragment login = open(AuditLoginFragment.newInstance());
        click(login, R.id.btn_register);
        AuditRegisterFragment register = (AuditRegisterFragment) top();
        type(register, R.id.et_username, "newbie_2");
        type(register, R.id.et_mobile, "13900000002");
        type(register, R.id.et_password, "abc12345");
        type(register, R.id.et_password_again, "abc12345");
        click(register, R.id.btn_submit);
        // A successful registration closes the register page back to the login page.
        waitFor(() -> top() == login);
        logIn("newbie_2", "abc12345");
        // The new uid must be above the cancelled one, so a freed uid is not handed out again.
        assertTrue(user().getUid() > cancelled);
    }

    @Test
    public void customerServiceShowsTheServersContacts() {
        startApp(SEED);
        AopKefuCenterFragment page = open(new AopKefuCenterFragment());
        LinearLayout list = page.findViewById(R.id.ll_kefu_list);
        // One row per seeded kefu entry, each drawn as name and value joined by a full-width
        // colon.
        waitFor(() -> list.getChildCount() == 2);

        assertEquals("客服QQ：800012345", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("服务时间：9:00-21:00", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void theUsersOwnMessagesAreListedNewestFirst() {
        startLoggedIn();
        OYMyMessageFragment page = open(new OYMyMessageFragment());
        RecyclerView list = page.findViewById(R.id.base_list_recycler_view);
        waitFor(() -> !rows(list, R.id.tv_title).isEmpty());
        // Only uid 7's two messages, the later one first; the uid 8 message is left out.
        assertEquals(Arrays.asList("订单已完成", "欢迎"), rows(list, R.id.tv_title));
    }
}
