// Stand-in for the app's server: people, friends, black list, remarks and ranking (see StubServer).
// Tables (each row also has id and createTime): remark {fromUserId, toUserId, beiZhu}: the name a user gives another.
// Follows, lollipops ("bbt"), views ("click", also a visit to a profile: {fromUserId, toUserId}) and the black list are PostApi's.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class PeopleApi {
    static void register(StubServer s) {
        // type 1 follows, 2 visitors, 3 lollipop givers, 4 fans, 5 friends (both follow), 6 schoolmates, 7 people one may know.
        s.on("followinfo/me", req -> {
            String me = req.uid();
            String user = s.need("user", req.get("userId").isEmpty() ? me : req.get("userId"), "用户不存在").getString("userId");
            Set<String> ids = new LinkedHashSet<>();
            switch (req.get("type")) {
                case "1":
                case "5":
                    for (JSONObject f : s.select("follow", r -> user.equals(r.getString("fromUserId")))) {
                        if ("1".equals(req.get("type")) || "2".equals(s.isGz(user, f.getString("toUserId")))) {
                            ids.add(f.getString("toUserId"));
                        }
                    }
                    break;
                case "2":
                case "3":
                case "4":
                    String table = "2".equals(req.get("type")) ? "click" : "3".equals(req.get("type")) ? "bbt" : "follow";
                    for (JSONObject r : s.select(table, r -> user.equals(r.getString("toUserId")) && !user.equals(r.getString("fromUserId")))) {
                        ids.add(r.getString("fromUserId"));
                    }
                    break;
                case "6":
                case "7":
                    String school = s.find("user", user).getString("schoolId");
                    List<JSONObject> users = s.select("user", u -> !user.equals(u.getString("userId"))
                            && ("6".equals(req.get("type")) ? school.equals(u.getString("schoolId")) : !s.linked("follow", user, u.getString("userId"))
                            && !s.linked("blacklist", user, u.getString("userId")) && !s.linked("blacklist", u.getString("userId"), user)));
                    users.sort(Comparator.comparing(u -> !school.equals(u.getString("schoolId"))));
                    for (JSONObject u : users) {
                        ids.add(u.getString("userId"));
                    }
                    break;
                default:
                    throw new StubServer.Fail("type错误");
            }
            return cards(s, StubServer.page(req, new ArrayList<>(ids)), me);
        });
        // The user with the given phone number, as a card (the search by phone).
        s.on("friends", req -> {
            JSONObject found = s.userByMobile(req.need("mobile", "请输入手机号"));
            return cards(s, found == null ? new ArrayList<>() : Collections.singletonList(found.getString("userId")), req.uid());
        });
        s.on("blacklistinfo/delete", req -> s.table("blacklist").values()
                .removeIf(b -> StubServer.pair(b, req.uid(), req.get("toUserId"))));
        s.on("setBz", req -> {
            String to = s.need("user", req.get("toUserId"), "用户不存在").getString("userId");
            String name = req.need("beiZhu", "请输入备注名");
            s.table("remark").values().removeIf(r -> StubServer.pair(r, req.uid(), to));
            JSONObject remark = new JSONObject();
            remark.put("fromUserId", req.uid());
            remark.put("toUserId", to);
            remark.put("beiZhu", name);
            return s.insert("remark", remark);
        });
        // Users by the lollipops they received: type 1 all time, 2 this month.
        s.on("bbtinfo/ranking", req -> {
            String month = StubServer.now().substring(0, 7);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JSONObject bbt : s.select("bbt", b -> !"2".equals(req.get("type")) || b.getString("createTime").startsWith(month))) {
                counts.merge(bbt.getString("toUserId"), 1, Integer::sum);
            }
            List<String> ids = new ArrayList<>(counts.keySet());
            ids.sort(Comparator.comparing(id -> -counts.get(id)));
            JSONArray out = cards(s, StubServer.page(req, ids), req.uid());
            for (Object card : out) {
                ((JSONObject) card).put("num", String.valueOf(counts.get(((JSONObject) card).getString("userId"))));
            }
            return out;
        });
    }

    /** Another user's profile as the caller sees it (counted as a visit): follow and black list marks, the caller's remark as name. */
    static JSONObject detail(StubServer s, StubServer.Req req) {
        String me = req.uid();
        JSONObject user = s.need("user", req.get("userId"), "用户不存在");
        JSONObject visit = new JSONObject();
        visit.put("fromUserId", me);
        visit.put("toUserId", user.getString("userId"));
        s.insert("click", visit);
        JSONObject info = MineApi.profile(s, user);
        JSONObject card = card(s, user.getString("userId"), me);
        info.put("nickName", card.get("nickName"));
        info.put("beiZhu", card.get("beiZhu"));
        info.put("isGz", card.get("isGz"));
        info.put("isBlack", s.linked("blacklist", me, user.getString("userId")) ? "2" : "1");
        return info;
    }

    /** A user as lists show them to the caller: the caller's remark (if any) as name, and follow mark. */
    private static JSONObject card(StubServer s, String userId, String me) {
        JSONObject user = s.find("user", userId);
        JSONObject card = new JSONObject();
        for (String key : new String[]{"userId", "nickName", "sex", "motto", "schoolName"}) {
            card.put(key, user.getString(key));
        }
        card.put("headImg", user.getString("headPortraitImg"));
        card.put("beiZhu", "");
        for (JSONObject remark : s.select("remark", r -> StubServer.pair(r, me, userId))) {
            card.put("beiZhu", remark.getString("beiZhu"));
            card.put("nickName", remark.getString("beiZhu"));
        }
        card.put("fpinyin", StubServer.initial(card.getString("nickName")));
        card.put("isGz", s.isGz(me, userId));
        return card;
    }

    private static JSONArray cards(StubServer s, List<?> ids, String me) {
        JSONArray out = new JSONArray();
        for (Object id : ids) {
            out.add(card(s, (String) id, me));
        }
        return out;
    }
}
