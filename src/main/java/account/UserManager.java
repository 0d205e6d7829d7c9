/*
 * Keeps the session and the sign-in memory in one private SharedPreferences file: the logged-in
 * user as Gson JSON, the last account name, and a JSON list of past account names. Every read
 * parses the stored text again, so each caller gets a new object and nothing is cached beyond the
 * singleton and its Gson. login and logout also post an EventBus message, while saveUserInfo only
 * rewrites the stored user. App.onCreate must have run first, because every call reaches the
 * preferences through App.getInstance.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.App;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import event.EventMessage;

/**
 * The logged-in user, the last account and the accounts used on this device, kept in the
 * SharedPreferences file "user" so that they outlive the process.
 */
public class UserManager {
    private static final String SP_NAME = "user";
    private static final String KEY_USER = "user_info";
    private static final String KEY_LAST_ACCOUNT = "last_account";
    private static final String KEY_HISTORY = "account_history";

    private static final UserManager instance = new UserManager();

    private final Gson gson = new Gson();

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * The preferences are looked up on every call, not kept in a field, so the eagerly built
     * singleton does not need App to exist when it is created.
     */
    private SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public LhhUserInfoVo.DataBean getUserInfo() {
        String json = sp().getString(KEY_USER, null);
        // A missing or empty entry means nobody is logged in and gives null; otherwise the JSON is
        // parsed into a fresh object.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, LhhUserInfoVo.DataBean.class);
    }

    public boolean isLogin() {
        LhhUserInfoVo.DataBean user = getUserInfo();
        // A stored user without a token does not count as logged in.
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * Keeps the user the server has logged in, and tells the pages.
     */
    public void login(LhhUserInfoVo.DataBean user) {
        saveUserInfo(user);
        EventBus.getDefault().post(new EventMessage(EventMessage.LOGIN));
    }

    /**
     * Keeps the logged-in user as the server now has it (after a change to the account).
     */
    public void saveUserInfo(LhhUserInfoVo.DataBean user) {
        sp().edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    public void logout() {
        // Only the user entry is removed; the last account and the history stay for the next
        // sign-in.
        sp().edit().remove(KEY_USER).apply();
        EventBus.getDefault().post(new EventMessage(EventMessage.LOGOUT));
    }

    public String getLastAccount() {
        return sp().getString(KEY_LAST_ACCOUNT, "");
    }

    /**
     * The accounts used here, the most recent first.
     */
    public List<String> getAccountHistory() {
        List<String> history = gson.fromJson(sp().getString(KEY_HISTORY, "[]"), new TypeToken<List<String>>() {
        }.getType());
        // A null parse result becomes a new empty list, so callers can add to the list they get.
        return history == null ? new ArrayList<>() : history;
    }

    /**
     * Makes the account the last one used and moves it to the head of the history.
     */
    public void saveAccount(String username) {
        List<String> history = getAccountHistory();
        // Removing first keeps each name once: with history [b, a, c], saving a gives [a, b, c].
        history.remove(username);
        history.add(0, username);
        // Both keys go in one edit, so the last account and the history change together.
        sp().edit().putString(KEY_LAST_ACCOUNT, username).putString(KEY_HISTORY, gson.toJson(history)).apply();
    }
}
