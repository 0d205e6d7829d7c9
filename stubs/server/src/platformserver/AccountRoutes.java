// Stand-in for the platform's backend server: the account routes (real name, phone, password, account cancel, customer service, messages).
package platformserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Changes to the logged-in account, acting on the server's users so that login sees them, plus the
 * customer-service contacts (seed key "kefu") and the users' messages (seed key "messages").
 */
class AccountRoutes {
    private static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("uuuuMMdd");

    /** A message to one user, as in the seed. */
    static class Message {
        int uid;
        String title;
        String content;
        String time;
    }

    private final PlatformServer server;
    private final JsonElement kefu;
    private final List<Message> messages;

    AccountRoutes(PlatformServer server, JsonObject seed) {
        this.server = server;
        this.kefu = seed.has("kefu") ? seed.get("kefu") : new JsonArray();
        messages = PlatformServer.list(seed, "messages", Message.class);
        server.route("user/certification", this::certification);
        server.route("user/bindPhone", this::bindPhone);
        server.route("user/modifyPassword", this::modifyPassword);
        server.route("user/cancelAccount", this::cancelAccount);
        server.route("user/messages", this::messages);
        server.route("kefu/center", form -> PlatformServer.ok("", kefu));
    }

    /** Stores the real name and ID card; the birth date in the ID card decides whether the user is an adult. */
    private PlatformServer.Reply certification(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        String name = PlatformServer.field(form, "real_name").trim();
        String idCard = PlatformServer.field(form, "id_card").trim().toUpperCase();
        if (name.isEmpty()) {
            return PlatformServer.error("请输入真实姓名");
        }
        LocalDate birth;
        try {
            birth = idCard.matches("[0-9]{17}[0-9X]") ? LocalDate.parse(idCard.substring(6, 14), BIRTH) : null;
        } catch (DateTimeParseException e) {
            birth = null;
        }
        if (birth == null || birth.isAfter(LocalDate.now())) {
            return PlatformServer.error("请输入正确的身份证号");
        }
        user.real_name = name;
        user.id_card = idCard;
        user.adult = birth.plusYears(18).isAfter(LocalDate.now()) ? "no" : "yes";
        return PlatformServer.ok("实名认证成功", PlatformServer.userData(user, form.get("token")));
    }

    private PlatformServer.Reply bindPhone(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        String mobile = PlatformServer.field(form, "mobile").trim();
        if (!mobile.matches("1[0-9]{10}")) {
            return PlatformServer.error("请输入正确的手机号");
        }
        user.mobile = mobile;
        return PlatformServer.ok("手机号绑定成功", PlatformServer.userData(user, form.get("token")));
    }

    private PlatformServer.Reply modifyPassword(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        if (!PlatformServer.field(form, "old_password").equals(user.password)) {
            return PlatformServer.error("原密码错误");
        }
        String password = PlatformServer.field(form, "password");
        if (!PlatformServer.passwordOk(password)) {
            return PlatformServer.error(PlatformServer.MSG_PASSWORD);
        }
        user.password = password;
        return PlatformServer.ok("密码修改成功", null);
    }

    /** Removes the account and every session of it. */
    private PlatformServer.Reply cancelAccount(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        server.users.remove(user);
        server.sessions.values().removeIf(uid -> uid == user.uid);
        return PlatformServer.ok("账号已注销", null);
    }

    /** The user's messages, newest first, one page of "pagecount" at "page" (from 1). */
    private PlatformServer.Reply messages(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        List<Message> mine = new ArrayList<>();
        for (Message m : messages) {
            if (m.uid == user.uid) {
                mine.add(m);
            }
        }
        mine.sort((a, b) -> b.time.compareTo(a.time));
        return PlatformServer.ok("", PlatformServer.page(mine, form, "pagecount", 12));
    }
}
