// Stand-in for the app's server: sign-in, daily question, score, identity check, settings and update check (see StubServer).
// Tables (each row also has id and createTime):
//   signin {userId}   userauth {userId, type, realName, schoolId, grade, zmImgPath, fmImgPath, status (1 认证中, 2 成功, 3 失败)}
//   videoauth {userId, content, status (1 审核中)}
// Scores are computed from stored rows by the "scores" rules of data.json ({table, user: the row's user key, type?, title, num}).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MineApi {
    private static final String[] PERFECT = {"headPortraitImg", "nickName", "sex", "motto", "schoolId", "grade", "faculty",
            "classes", "birthday", "emotion", "provinceName", "cityName"};

    static void register(StubServer s) {
        s.on("usersignininfo/info", req -> signedToday(s, req.uid()));
        s.on("usersignininfo/save", req -> {
            if (signedToday(s, req.uid()) != null) {
                throw new StubServer.Fail("今天已经签到过了");
            }
            return s.insert("signin", mine(req));
        });
        s.on("useractivitylog/list", req -> StubServer.page(req, scores(s, req.uid())));
        s.on("userauthinfo/save", req -> {
            JSONObject auth = mine(req, "type", "realName", "schoolId", "grade", "zmImgPath", "fmImgPath");
            auth.put("status", "1");
            return s.insert("userauth", auth);
        });
        s.on("vedioauthinfo/save", req -> {
            JSONObject apply = mine(req);
            apply.put("content", req.need("content", "请输入申请理由"));
            apply.put("status", "1");
            return s.insert("videoauth", apply);
        });
        s.on("version/selectAppVersion", req -> {
            JSONObject version = s.data.getJSONObject("version").clone();
            version.put("path", s.url(version.getString("path")));
            return version;
        });
    }

    /** The user as the profile shows it: with counts from follows, views and lollipops, score, check and completeness. */
    static JSONObject profile(StubServer s, JSONObject user) {
        JSONObject info = AccountApi.userInfo(user);
        String me = user.getString("userId");
        info.put("fansNum", String.valueOf(s.select("follow", r -> me.equals(r.getString("toUserId"))).size()));
        info.put("gzNum", String.valueOf(s.select("follow", r -> me.equals(r.getString("fromUserId"))).size()));
        info.put("bbtNum", String.valueOf(s.select("bbt", r -> me.equals(r.getString("toUserId"))).size()));
        Set<String> visitors = new HashSet<>();
        for (JSONObject click : s.select("click", r -> me.equals(r.getString("toUserId")) && !me.equals(r.getString("fromUserId")))) {
            visitors.add(click.getString("fromUserId"));
        }
        info.put("fwNum", String.valueOf(visitors.size()));
        int score = 0;
        for (JSONObject row : scores(s, me)) {
            score += row.getIntValue("num");
        }
        info.put("activityNum", String.valueOf(score));
        info.put("authStatus", authStatus(s, me));
        int filled = 0;
        for (String key : PERFECT) {
            filled += user.getString(key) == null || user.getString(key).isEmpty() ? 0 : 1;
        }
        info.put("perfect", String.valueOf(filled * 100 / PERFECT.length));
        return info;
    }

    /** The state of the user's latest identity check: "0" none, "1" 认证中, "2" 成功, "3" 失败. */
    static String authStatus(StubServer s, String userId) {
        List<JSONObject> auths = s.select("userauth", r -> userId.equals(r.getString("userId")));
        return auths.isEmpty() ? "0" : auths.get(0).getString("status");
    }

    private static JSONObject signedToday(StubServer s, String me) {
        String today = StubServer.now().substring(0, 10);
        List<JSONObject> rows = s.select("signin", r -> me.equals(r.getString("userId")) && r.getString("createTime").startsWith(today));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The user's score entries {title, num, createTime}, newest first. */
    private static List<JSONObject> scores(StubServer s, String me) {
        List<JSONObject> out = new ArrayList<>();
        for (Object item : s.ref("scores")) {
            JSONObject rule = (JSONObject) item;
            for (JSONObject row : s.select(rule.getString("table"), r -> me.equals(r.getString(rule.getString("user")))
                    && (!rule.containsKey("type") || rule.getString("type").equals(r.getString("type"))))) {
                JSONObject score = new JSONObject();
                score.put("id", row.getString("id"));
                score.put("title", rule.getString("title"));
                score.put("num", rule.getString("num"));
                score.put("createTime", row.getString("createTime"));
                out.add(score);
            }
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return out;
    }

    private static JSONObject mine(StubServer.Req req, String... keys) {
        JSONObject row = new JSONObject();
        row.put("userId", req.uid());
        for (String key : keys) {
            row.put(key, req.get(key));
        }
        return row;
    }
}
