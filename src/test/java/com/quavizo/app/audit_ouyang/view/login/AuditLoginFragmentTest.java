/*
 * Robolectric tests for the audit login flow: logging in, the saved account history, errors from a
 * wrong password or a stopped server, local field checks, the agreement page, registration and
 * password reset. Each test starts the app with SEED, which holds one user with uid 7, and then
 * opens the login fragment. login and fill type into the fields and tap submit. Later steps then
 * check the toast, UserManager, or which fragment is on top, and a register or reset is followed
 * by a login with the new credentials.
 */
package com.quavizo.app.audit_ouyang.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.AppTestCase;
import com.quavizo.app.audit_ouyang.OYFragment;
import com.quavizo.app.core.view.browser.BrowserActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import constants.AppUrls;

@RunWith(RobolectricTestRunner.class)
public class AuditLoginFragmentTest extends AppTestCase {
    /**
     * The seed holds a single user, uid 7, with nickname and mobile set. The reset test matches
     * against that mobile, and the login test reads back the nickname and uid.
     */
    private static final String SEED = "{\"users\":[{\"uid\":7,\"username\":\"player01\",\"password\":\"secret123\","
            + "\"mobile\":\"13800000001\",\"user_nickname\":\"玩家一号\",\"user_icon\":\"\",\"real_name\":\"\","
            + "\"id_card\":\"\",\"adult\":\"yes\"}],\"template\":{\"page_list\":[],\"index_model_type\":0,"
            + "\"app_type\":3,\"rent_list_flag\":false,\"accelerate_mode\":0}}";

    private AuditLoginFragment openLogin() {
        startApp(SEED);
        return open(AuditLoginFragment.newInstance());
    }

    /**
     * The agreement box is ticked on every call because the login button stays disabled until it
     * is checked.
     */
    private void login(AuditLoginFragment page, String username, String password) {
        type(page, R.id.et_username, username);
        type(page, R.id.et_password, password);
        page.<CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        click(page, R.id.btn_login);
    }

    @Test
    public void loginWithTheRightPasswordKeepsTheUserAndTheAccountHistory() {
        AuditLoginFragment page = openLogin();
        login(page, "player01", "secret123");
        waitFor(() -> top() instanceof OYFragment);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("玩家一号", UserManager.getInstance().getUserInfo().getUser_nickname());
        assertEquals(7, UserManager.getInstance().getUserInfo().getUid());

        // The next visit prefills the account and offers it in the history picker.
        AuditLoginFragment again = open(AuditLoginFragment.newInstance());
        assertEquals("player01", again.<EditText>findViewById(R.id.et_username).getText().toString());
        // Clearing the username is what brings up the history button, which the next assertion
        // checks.
        type(again, R.id.et_username, "");
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_history_account).getVisibility());
        click(again, R.id.btn_history_account);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // One successful login leaves exactly one account in the picker.
        assertEquals(1, picker.getListView().getAdapter().getCount());
        shadowOf(picker.getListView()).performItemClick(0);
        assertEquals("player01", again.<EditText>findViewById(R.id.et_username).getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLogsNobodyIn() {
        AuditLoginFragment page = openLogin();
        login(page, "player01", "wrong-pass");
        waitForToast("账号或密码错误");

        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(top() instanceof AuditLoginFragment);
        // A failed login records no account history.
        assertTrue(UserManager.getInstance().getAccountHistory().isEmpty());
    }

    @Test
    public void anUnreachableServerIsReportedAndTheLoadingDialogCloses() {
        AuditLoginFragment page = openLogin();
        // The server is stopped before submitting, so the request fails at the network. The
        // loading dialog must still be dismissed afterwards.
        server.stop();
        login(page, "player01", "secret123");
        waitForToast("网络连接失败，请稍后重试");

        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        AuditLoginFragment page = openLogin();
        assertFalse(page.findViewById(R.id.btn_login).isEnabled());
        // A username of blanks only is treated as empty, and the toast appears at once without
        // waiting for a request.
        login(page, "  ", "secret123");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        login(page, "player01", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void theAgreementPageTicksTheAgreementOnReturn() {
        AuditLoginFragment page = openLogin();
        click(page, R.id.tv_user_agreement);
        // The agreement page is started for a result, and a RESULT_OK reply ticks the box and
        // enables login.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BrowserActivity1.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(AppUrls.USER_AGREEMENT, started.intent.getStringExtra("url"));

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(page.<CheckBox>findViewById(R.id.cb_agreement).isChecked());
        assertTrue(page.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void aRegisteredAccountCanLogIn() {
        AuditLoginFragment page = openLogin();
        click(page, R.id.btn_register);
        AuditRegisterFragment register = (AuditRegisterFragment) top();
        fill(register, "newbie_2", "13900000002", "abc12345", "abc12345");
        waitForToast("注册成功");
        // After a successful registration the register form closes and the login page is on top
        // again.
        waitFor(() -> top() == page);

        login(page, "newbie_2", "abc12345");
        waitFor(() -> top() instanceof OYFragment);
        assertEquals("newbie_2", UserManager.getInstance().getUserInfo().getUsername());
    }

    @Test
    public void registerRefusesMismatchedPasswordsAndTakenAccounts() {
        AuditLoginFragment page = openLogin();
        click(page, R.id.btn_register);
        AuditRegisterFragment register = (AuditRegisterFragment) top();
        // The mismatch is caught on the form itself, so the toast is read without waiting.
        fill(register, "newbie_3", "13900000003", "abc12345", "abc12346");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // A username already in the seed is rejected by the server, and the form stays open.
        fill(register, "player01", "13900000003", "abc12345", "abc12345");
        waitForToast("该账号已被注册");
        assertTrue(top() instanceof AuditRegisterFragment);
    }

    @Test
    public void aResetPasswordReplacesTheOldOne() {
        AuditLoginFragment page = openLogin();
        click(page, R.id.btn_forget_password);
        AuditResetPasswordFragment reset = (AuditResetPasswordFragment) top();
        // The mobile 13800000009 differs from the seeded 13800000001, so the reset is refused.
        fill(reset, "player01", "13800000009", "newpass66", "newpass66");
        waitForToast("账号与绑定手机号不匹配");

        fill(reset, "player01", "13800000001", "newpass66", "newpass66");
        waitForToast("密码已重置");
        waitFor(() -> top() == page);

        // After the reset the old password fails and only the new one logs in.
        login(page, "player01", "secret123");
        waitForToast("账号或密码错误");
        login(page, "player01", "newpass66");
        waitFor(() -> top() instanceof OYFragment);
        assertNotNull(UserManager.getInstance().getUserInfo());
    }

    /**
     * The reset form is passed here as well, so it is an AuditRegisterFragment with the same field
     * ids. Toasts are cleared before submitting so that checks only see the message of this
     * submit.
     */
    private static void fill(AuditRegisterFragment form, String username, String mobile, String password, String again) {
        type(form, R.id.et_username, username);
        type(form, R.id.et_mobile, mobile);
        type(form, R.id.et_password, password);
        type(form, R.id.et_password_again, again);
        ShadowToast.reset();
        click(form, R.id.btn_submit);
    }
}
