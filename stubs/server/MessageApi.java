// Stand-in for the app's server: notices, unread counts and the merged message list (see StubServer).
// Notices are computed from other areas' rows: follow, bbt, comment, bala, post (PostApi); circleuser, circleleave,
// circleapply, notice, photoupload, circlefile (CircleApi); bottle, bottleAnswer (BottleApi); system notices are
// data.json's "notices". A notice keeps the id of the row it comes from. Tables (with id and createTime):
//   msgread {userId, type (focus, state, circle, system)}: the user opened that list; notices up to its id are read.
//   msgclear {userId, type (1 circle notices, 3 post notices, apply)}: notices up to its id are cleared for the user.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class MessageApi {
    /** Circle notice types by the table of the row that makes them (circleapply gives 5 and 8). */
    private static final String[][] CIRCLE = {{"circlefile", "1"}, {"notice", "2"}, {"post", "3"}, {"photoupload", "4"},
            {"circleleave", "6"}, {"circleuser", "7"}};

    static void register(StubServer s) {
        s.on("followinfo/user", req -> StubServer.page(req, read(s, req, "focus", follows(s, req.uid()))));
        s.on("userdynamicnotify/list", req -> StubServer.page(req, read(s, req, "state", states(s, req.uid()))));
        s.on("circlenoteinfo/list", req -> StubServer.page(req, read(s, req, "circle", circles(s, req.uid(), true))));
        s.on("sysnoteinfo/list", req -> StubServer.page(req, read(s, req, "system", s.ref("notices"))));
        // type 1 circle notices, 3 post notices, 2 and 4 applications (with or without pending ones).
        s.on("userdynamicnotify/empty", req -> {
            String type = req.get("type");
            if (!type.matches("[1-4]")) {
                throw new StubServer.Fail("请选择清除的通知");
            }
            return s.insert("msgclear", row(req.uid(), "2".equals(type) || "4".equals(type) ? "apply" : type));
        });
        s.on("usertipsinfo/user", req -> counts(s, req.uid()));
        s.on("usertipsinfo/count", req -> {
            int count = 0;
            for (Object num : counts(s, req.uid()).values()) {
                count += (Integer) num;
            }
            JSONObject answer = new JSONObject();
            answer.put("count", count);
            return answer;
        });
        // All notices of the message tab, newest first, by kind t (Constants.MultiType).
        s.on("usernoteinfo/mergeList", req -> {
            String me = req.uid();
            List<JSONObject> rows = new ArrayList<>(follows(s, me));
            rows.addAll(states(s, me));
            rows.addAll(circles(s, me, false));
            for (JSONObject apply : CircleApi.applies(s, me, false)) {
                JSONObject n = notice(s, apply, apply.getString("fromUserId"), 4);
                n.put("circleName", s.find("circle", apply.getString("circleId")).getString("circleName"));
                rows.add(n);
            }
            for (JSONObject bala : s.select("bala", r -> me.equals(r.getString("toUserId")))) {
                rows.add(notice(s, bala, bala.getString("fromUserId"), 5));
            }
            for (JSONObject answer : s.select("bottleAnswer", r -> me.equals(r.getString("toUserId")))) {
                rows.add(notice(s, answer, answer.getString("userId"), 6));
            }
            for (JSONObject answer : s.select("bottleAnswer", r -> me.equals(r.getString("userId")) && "2".equals(r.getString("isPass")))) {
                rows.add(notice(s, answer, answer.getString("toUserId"), 7));
            }
            rows.sort((a, b) -> Long.compare(id(b), id(a)));
            return StubServer.page(req, rows);
        });
    }

    /** Whether the row came after the user last cleared that kind of notice. */
    static boolean shown(StubServer s, String user, String type, JSONObject row) {
        return id(row) > mark(s, "msgclear", user, type);
    }

    /** Users who followed me, with my follow mark. */
    private static List<JSONObject> follows(StubServer s, String me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject follow : s.select("follow", r -> me.equals(r.getString("toUserId")))) {
            JSONObject n = notice(s, follow, follow.getString("fromUserId"), 1);
            n.put("fromUserHeadImg", n.get("headImg"));
            n.put("fromUserNickName", n.get("nickName"));
            n.put("fromUserSchoolName", n.get("schoolName"));
            n.put("isGz", s.isGz(me, follow.getString("fromUserId")));
            out.add(n);
        }
        return out;
    }

    /** Lollipops on my posts (bigType 1), comments on my posts and bottles (2; 4 answers to questions) and replies to me (3). */
    private static List<JSONObject> states(StubServer s, String me) {
        List<JSONObject> rows = s.select("bbt", r -> me.equals(r.getString("toUserId")));
        rows.addAll(s.select("comment", r -> me.equals("2".equals(r.getString("commentType")) ? r.getString("toUserId")
                : String.valueOf(business(s, r).get("userId")))));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject business = business(s, row);
            if (me.equals(row.getString("fromUserId")) || business.isEmpty() || !shown(s, me, "3", row)) {
                continue;
            }
            JSONObject n = notice(s, row, row.getString("fromUserId"), 2);
            n.put("bigType", row.containsKey("commentType") ? "2".equals(row.getString("commentType")) ? "3"
                    : "3".equals(row.getString("type")) ? "4" : "2" : "1");
            n.put("busniessId", row.getString("businessId"));
            n.put("busniessType", row.getString("type"));
            n.put("busniessContent", business.getString("content"));
            for (Object file : business.getJSONArray("fileList")) {
                if ("1".equals(((JSONObject) file).getString("fileType")) && !n.containsKey("busniessImgPath")) {
                    n.put("busniessImgPath", ((JSONObject) file).getString("path"));
                }
            }
            out.add(n);
        }
        out.sort((a, b) -> Long.compare(id(b), id(a)));
        return out;
    }

    /** The post or bottle (type 6) a lollipop or comment is on, as {userId, content, fileList}; empty once deleted. */
    private static JSONObject business(StubServer s, JSONObject row) {
        JSONObject business = new JSONObject();
        JSONObject found = s.find("6".equals(row.getString("type")) ? "bottle" : "post", row.getString("businessId"));
        if (found != null && !"1".equals(found.getString("deleted"))) {
            JSONObject space = found.containsKey("spaceInfo") ? found.getJSONObject("spaceInfo") : found;
            business.put("userId", found.getString("userId"));
            business.put("content", space.getString("content"));
            business.put("fileList", space.containsKey("fileList") ? space.getJSONArray("fileList") : new JSONArray());
        }
        return business;
    }

    /**
     * What others did in the circles I am in since I joined (types 1-4, 6, 7); with applies also applications
     * to circles I manage (5) and invitations to me (8).
     */
    private static List<JSONObject> circles(StubServer s, String me, boolean applies) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject mine : s.select("circleuser", r -> me.equals(r.getString("userId")))) {
            JSONObject circle = s.find("circle", mine.getString("circleId"));
            if (!"1".equals(circle.getString("type"))) {
                continue;
            }
            for (String[] kind : CIRCLE) {
                for (JSONObject row : s.select(kind[0], r -> circle.getString("id").equals(circleOf(s, r)) && id(r) > id(mine)
                        && !me.equals(r.getString("userId")) && !"1".equals(r.getString("isCreater")))) {
                    out.add(circleNotice(s, row, circle, row.getString("userId"), kind[1]));
                }
            }
            for (JSONObject apply : s.select("circleapply", r -> applies && "12".contains(mine.getString("isCreater"))
                    && circle.getString("id").equals(r.getString("circleId")) && "1".equals(r.getString("type")))) {
                out.add(circleNotice(s, apply, circle, apply.getString("userId"), "5"));
            }
        }
        for (JSONObject invite : s.select("circleapply", r -> applies && me.equals(r.getString("userId")) && "2".equals(r.getString("type")))) {
            out.add(circleNotice(s, invite, s.find("circle", invite.getString("circleId")), invite.getString("fromUserId"), "8"));
        }
        out.removeIf(n -> !shown(s, me, "1", n));
        out.sort((a, b) -> Long.compare(id(b), id(a)));
        return out;
    }

    private static String circleOf(StubServer s, JSONObject row) {
        JSONObject album = s.find("album", row.getString("photoAlbumId"));
        return album != null ? album.getString("circleId") : row.getString("circleId");
    }

    private static JSONObject circleNotice(StubServer s, JSONObject row, JSONObject circle, String user, String type) {
        JSONObject n = notice(s, row, user, 3);
        n.put("type", type);
        n.put("businessId", row.getString("id"));
        n.put("busniessId", row.getString("id"));
        n.put("circleId", circle.getString("id"));
        n.put("circleName", circle.getString("circleName"));
        n.put("circleHeadImg", circle.getString("circleHeadImg"));
        n.put("headImg", circle.getString("circleHeadImg"));
        return n;
    }

    /** A notice of kind t from the row, by user (name, head, sex and school as fromUserId). */
    private static JSONObject notice(StubServer s, JSONObject row, String user, int t) {
        JSONObject n = new JSONObject();
        n.put("id", row.getString("id"));
        n.put("createTime", row.getString("createTime"));
        n.put("toUserId", row.getString("toUserId"));
        n.put("type", row.getString("type"));
        n.put("status", row.getString("status"));
        n.put("content", row.getString("content"));
        n.put("t", t);
        JSONObject from = s.find("user", user);
        n.put("fromUserId", user);
        n.put("nickName", from.getString("nickName"));
        n.put("headImg", from.getString("headPortraitImg"));
        n.put("sex", from.getString("sex"));
        n.put("schoolName", from.getString("schoolName"));
        return n;
    }

    /** Unread notices of the four lists of the message tab: those after the user last opened the list. */
    private static JSONObject counts(StubServer s, String me) {
        JSONObject counts = new JSONObject();
        counts.put("focusNum", unread(s, me, "focus", follows(s, me)));
        counts.put("stateNum", unread(s, me, "state", states(s, me)));
        counts.put("circleNum", unread(s, me, "circle", circles(s, me, true)));
        List<JSONObject> reads = s.select("msgread", r -> me.equals(r.getString("userId")) && "system".equals(r.getString("type")));
        int system = 0;
        for (Object notice : s.ref("notices")) {
            system += reads.isEmpty() || ((JSONObject) notice).getString("createTime").compareTo(reads.get(0).getString("createTime")) > 0 ? 1 : 0;
        }
        counts.put("systemNum", system);
        return counts;
    }

    private static int unread(StubServer s, String me, String type, List<JSONObject> notices) {
        long read = mark(s, "msgread", me, type);
        notices.removeIf(n -> id(n) <= read);
        return notices.size();
    }

    /** The list's notices; the first page marks the list read. */
    private static <T> List<T> read(StubServer s, StubServer.Req req, String type, List<T> notices) {
        if (StubServer.toInt(req.get("page"), 1) == 1) {
            s.insert("msgread", row(req.uid(), type));
        }
        return notices;
    }

    /** The id of the user's newest row of the table with the type; 0 when there is none. */
    private static long mark(StubServer s, String table, String user, String type) {
        List<JSONObject> rows = s.select(table, r -> user.equals(r.getString("userId")) && type.equals(r.getString("type")));
        return rows.isEmpty() ? 0 : id(rows.get(0));
    }

    private static JSONObject row(String user, String type) {
        JSONObject row = new JSONObject();
        row.put("userId", user);
        row.put("type", type);
        return row;
    }

    private static long id(JSONObject row) {
        return Long.parseLong(row.getString("id"));
    }
}
