// Stand-in for the app's server: posts, comments, lollipops, pokes, follows, black list, reports, votes, search, tags and banners (see StubServer).
// Tables (each row also has id and createTime; user ids are "user" rows' userId):
//   post {userId, type (1 动态, 2 话题, 3 提问, 4 圈子, 5 表白墙), bigType ("2" for questions, else "1"), content,
//         open (0 public, 1 friends, 3 only me, 4 anonymous), fileList [{path, fileType 1 picture / 2 video}], schoolId,
//         circleId, dLabelId (a "label" row), hLabelId (a topicTags id), toUserId (whom a question asks), isPool, isWonderful}
//   comment {type (the post's type; 6 bottle), businessId, fromUserId, toUserId, commentType (1, 2 reply), parentId, toCommentId, content}
//   commentclick {commentId, fromUserId}  bbt (lollipops) {businessId, type, fromUserId, toUserId (who got it)}
//   bala (pokes) {fromUserId, toUserId}  click (views) {businessId, type, fromUserId, toUserId}
//   follow {fromUserId, toUserId}        blacklist {fromUserId, toUserId}      label (personal tags) {userId, labelName}
//   report {fromUserId, type, businessId, toUserId, reportType, reportContent, fileList}   voteclick {voteDetailId, fromUserId}
//   seen {fromUserId, postId}: posts already recommended to the user.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class PostApi {
    private static final String[] AUTHOR = {"nickName", "headPortraitImg", "sex", "authStatus", "showSch", "level", "activityNum"};

    static void register(StubServer s) {
        s.on("spaceinfo/save", req -> {
            JSONObject post = JSON.parseObject(req.body);
            if (post.getString("content") == null) {
                post.put("content", "");
            }
            if (post.getString("content").trim().isEmpty() && (post.getJSONArray("fileList") == null || post.getJSONArray("fileList").isEmpty())) {
                throw new StubServer.Fail("请输入内容");
            }
            post.put("userId", req.uid());
            post.putIfAbsent("type", "1");
            post.put("bigType", "3".equals(post.getString("type")) ? "2" : "1");
            post.putIfAbsent("open", "0");
            post.putIfAbsent("fileList", new JSONArray());
            post.putIfAbsent("schoolId", req.user().getString("schoolId"));
            post.put("isPool", "1");
            post.put("isWonderful", "1");
            return view(s, s.insert("post", post), req.uid());
        });
        s.on("spaceinfo/home", req -> {
            String me = req.uid();
            String school = "0".equals(req.get("schoolId")) ? "" : req.get("schoolId");
            String label = req.get("dlabelId");
            List<JSONObject> rows = s.select("post", p -> visible(s, p, me) && req.same(p, "type") && req.same(p, "userId")
                    && req.same(p, "circleId") && req.same(p, "isWonderful") && req.same(p, "bigType")
                    && (school.isEmpty() || school.equals(p.getString("schoolId")))
                    && (label.isEmpty() || label.equals(p.getString("dLabelId")) || label.equals(p.getString("hLabelId")))
                    && p.getString("content").contains(req.get("keywords"))
                    // level 1: authors I follow, 2: friends (both follow), isGz "1" or "2" and "2"; no anonymous posts.
                    && (req.get("level").isEmpty() || !"4".equals(p.getString("open"))
                    && s.isGz(me, p.getString("userId")).compareTo(req.get("level")) >= 0));
            // order 2, 3: heat (comments and lollipops), 4: comments; else newest first.
            if ("2".equals(req.get("order")) || "3".equals(req.get("order")) || "4".equals(req.get("order"))) {
                boolean byComments = "4".equals(req.get("order"));
                rows.sort(Comparator.comparingInt(p -> -count(s, "comment", "businessId", p.getString("id"))
                        - (byComments ? 0 : count(s, "bbt", "businessId", p.getString("id")))));
            }
            return views(s, StubServer.page(req, rows), me);
        });
        // The list screen's own request pages the recommendations; the feed's request without a page
        // gets the next ones the user has not been given yet (none when all were).
        s.on("spaceinfo/recommend", req -> {
            String me = req.uid();
            List<JSONObject> rows = s.select("post", p -> visible(s, p, me) && !"3".equals(p.getString("type"))
                    && !"5".equals(p.getString("type")));
            rows.sort(Comparator.comparing(p -> !"2".equals(p.getString("isPool"))));
            if (!req.get("page").isEmpty()) {
                return views(s, StubServer.page(req, rows), me);
            }
            rows.removeIf(p -> !mine(s, "seen", "postId", p.getString("id"), me).isEmpty());
            List<JSONObject> next = rows.subList(0, Math.min(10, rows.size()));
            for (JSONObject p : next) {
                JSONObject seen = row(req);
                seen.put("postId", p.getString("id"));
                s.insert("seen", seen);
            }
            return views(s, next, me);
        });
        s.on("spaceinfo/info", req -> {
            JSONObject post = s.find("post", req.get("id"));
            if (post == null || !visible(s, post, req.uid())) {
                throw new StubServer.Fail("该动态已删除");
            }
            JSONObject click = row(req);
            click.put("businessId", post.getString("id"));
            click.put("type", post.getString("type"));
            click.put("toUserId", post.getString("userId"));
            s.insert("click", click);
            return view(s, post, req.uid());
        });
        // type 1: questions the user answered (with the answer), 2: asked, 3: asked of the user.
        s.on("spaceinfo/answer", req -> {
            String me = req.uid();
            String user = req.get("userId").isEmpty() ? me : req.get("userId");
            String type = req.get("type");
            List<JSONObject> rows = s.select("post", p -> "3".equals(p.getString("type")) && visible(s, p, me)
                    && ("1".equals(type) ? !answers(s, p, user).isEmpty() : user.equals(p.getString("2".equals(type) ? "userId" : "toUserId"))));
            JSONArray out = views(s, StubServer.page(req, rows), me);
            for (Object item : out) {
                JSONArray list = new JSONArray();
                for (JSONObject answer : answers(s, (JSONObject) item, "1".equals(type) ? user : null)) {
                    JSONObject a = from(s, answer);
                    a.put("answer", answer.getString("content"));
                    list.add(a);
                }
                ((JSONObject) item).put("commentList", list);
            }
            return out;
        });
        s.on("spaceinfo/delete", req -> s.table("post").remove(s.need("post", req.get("id"), "该动态已删除").getString("id")));
        s.on("spaceinfo/update", req -> set(s.need("post", req.get("id"), "该动态已删除"), req, "open", "isWonderful"));
        s.on("spaceinfo/setPool", req -> set(s.need("post", req.get("id"), "该动态已删除"), req, "isPool"));
        s.on("clickinfo/save", req -> s.insert("click", row(req, "businessId", "type", "toUserId")));

        s.on("commentinfo/save", req -> {
            JSONObject comment = row(req, "type", "businessId", "toUserId", "parentId", "toCommentId");
            comment.put("commentType", "2".equals(req.get("commentType")) ? "2" : "1");
            comment.put("content", req.need("content", "请输入评论内容"));
            return s.insert("comment", comment);
        });
        s.on("commentinfo/space", req -> {
            String me = req.uid();
            List<JSONObject> rows = s.select("comment", c -> req.get("businessId").equals(c.getString("businessId"))
                    && "1".equals(c.getString("commentType")));
            JSONArray out = new JSONArray();
            for (Object item : StubServer.page(req, rows)) {
                JSONObject comment = comment(s, (JSONObject) item, me);
                comment.put("subList", replies(s, comment.getString("id"), me));
                out.add(comment);
            }
            return out;
        });
        s.on("commentinfo/subList", req -> StubServer.page(req, replies(s, req.get("parentId"), req.uid())));
        s.on("commentinfo/get", req -> comment(s, s.need("comment", req.get("id"), "评论已删除"), req.uid()));
        s.on("commentinfo/delete", req -> {
            String id = s.need("comment", req.get("id"), "评论已删除").getString("id");
            return s.table("comment").values().removeIf(c -> id.equals(c.getString("id")) || id.equals(c.getString("parentId")));
        });
        s.on("commentclickinfo/save", req -> {
            if (!mine(s, "commentclick", "commentId", req.get("commentId"), req.uid()).isEmpty()) {
                throw new StubServer.Fail("已经赞过了");
            }
            return s.insert("commentclick", row(req, "commentId"));
        });
        s.on("commentclickinfo/cancel", req -> s.table("commentclick").values()
                .removeAll(mine(s, "commentclick", "commentId", req.get("commentId"), req.uid())));

        s.on("bbtinfo/save", req -> {
            JSONObject post = s.need("post", req.get("businessId"), "该动态已删除");
            if (!mine(s, "bbt", "businessId", post.getString("id"), req.uid()).isEmpty()) {
                throw new StubServer.Fail("已经送过棒棒糖了");
            }
            JSONObject bbt = row(req, "businessId");
            bbt.put("type", post.getString("type"));
            bbt.put("toUserId", post.getString("userId"));
            return s.insert("bbt", bbt);
        });
        s.on("bbtinfo/delete", req -> s.table("bbt").values().removeAll(mine(s, "bbt", "businessId", req.get("businessId"), req.uid())));
        s.on("bbtinfo/space", req -> {
            JSONArray out = new JSONArray();
            for (Object item : StubServer.page(req, s.select("bbt", b -> req.get("businessId").equals(b.getString("businessId"))))) {
                JSONObject giver = from(s, (JSONObject) item);
                giver.put("isGz", s.isGz(req.uid(), giver.getString("fromUserId")));
                out.add(giver);
            }
            return out;
        });
        s.on("userdynamicnotify/bala", req -> {
            JSONObject bala = row(req);
            bala.put("toUserId", s.need("user", req.get("userId"), "用户不存在").getString("userId"));
            return s.insert("bala", bala);
        });

        s.on("followinfo/save", req -> {
            String to = other(s, req, "不能关注自己");
            if (!s.linked("follow", req.uid(), to)) {
                s.insert("follow", row(req, "toUserId"));
            }
            JSONObject answer = new JSONObject();
            answer.put("isGz", s.isGz(req.uid(), to));
            return answer;
        });
        s.on("followinfo/delete", req -> s.table("follow").values().removeIf(f -> StubServer.pair(f, req.uid(), req.get("toUserId"))));
        s.on("blacklistinfo/save", req -> {
            if (!s.linked("blacklist", req.uid(), other(s, req, "不能拉黑自己"))) {
                s.insert("blacklist", row(req, "toUserId"));
            }
            return null;
        });
        s.on("userreportinfo/save", req -> {
            JSONObject report = JSON.parseObject(req.body);
            if (report.getString("reportType") == null || report.getString("reportType").isEmpty()) {
                throw new StubServer.Fail("请选择举报原因");
            }
            report.put("fromUserId", req.uid());
            return s.insert("report", report);
        });

        s.on("uservoteinfo/info", req -> {
            for (Object vote : s.ref("votes")) {
                if (((JSONObject) vote).getString("id").equals(req.get("id"))) {
                    return vote;
                }
            }
            throw new StubServer.Fail("投票不存在");
        });
        s.on("uservoteinfodetail/list", req -> {
            List<JSONObject> options = new ArrayList<>();
            for (Object item : s.ref("voteOptions")) {
                JSONObject option = ((JSONObject) item).clone();
                if (option.getString("voteId").equals(req.get("voteId"))) {
                    option.put("imgPath", s.url(option.getString("imgPath")));
                    option.put("num", String.valueOf(count(s, "voteclick", "voteDetailId", option.getString("id"))));
                    option.put("click", mine(s, "voteclick", "voteDetailId", option.getString("id"), req.uid()).isEmpty() ? "1" : "2");
                    options.add(option);
                }
            }
            for (JSONObject option : options) {
                int ahead = 0;
                for (JSONObject o : options) {
                    ahead += o.getIntValue("num") > option.getIntValue("num") ? 1 : 0;
                }
                option.put("ranking", String.valueOf(ahead + 1));
            }
            return StubServer.page(req, options);
        });
        s.on("uservoteinfoclick/save", req -> {
            if (!mine(s, "voteclick", "voteDetailId", req.get("voteDetailId"), req.uid()).isEmpty()) {
                throw new StubServer.Fail("您已经投过票了哦");
            }
            return s.insert("voteclick", row(req, "voteDetailId"));
        });

        s.on("bannerinfo/list", req -> {
            List<JSONObject> banners = new ArrayList<>();
            for (Object item : s.ref("banners")) {
                JSONObject banner = ((JSONObject) item).clone();
                if (banner.getString("position").equals(req.get("type"))) {
                    banner.put("logoImg", s.url(banner.getString("logoImg")));
                    if (banner.containsKey("url")) {
                        banner.put("url", s.url(banner.getString("url")));
                    }
                    banners.add(banner);
                }
            }
            return StubServer.page(req, banners);
        });
        // Pictures among the codes (backgrounds) are served by this server.
        s.on("syscode/list", req -> JSON.parse(JSON.toJSONString(s.data.getJSONObject("dict").get(req.get("type")))
                .replace("\"static/", "\"" + s.url("static/"))));
        s.on("search", req -> {
            List<JSONObject> users = s.select("user", u -> !req.get("keywords").isEmpty() && u.getString("nickName").contains(req.get("keywords")));
            JSONArray out = new JSONArray();
            for (Object item : StubServer.page(req, users)) {
                JSONObject user = (JSONObject) item;
                JSONObject found = new JSONObject();
                found.put("id", user.getString("userId"));
                found.put("userId", user.getString("userId"));
                found.put("name", user.getString("nickName"));
                found.put("headImg", user.getString("headPortraitImg"));
                found.put("sex", user.getString("sex"));
                out.add(found);
            }
            return out;
        });

        s.on("userlabelinfo/save", req -> {
            JSONObject label = row(req);
            label.put("userId", req.uid());
            label.put("labelName", req.need("labelName", "请输入标签或者选择标签"));
            return s.insert("label", label);
        });
        s.on("userlabelinfo/user", req -> {
            String user = req.get("userId").isEmpty() ? req.uid() : req.get("userId");
            JSONArray out = StubServer.page(req, s.select("label", l -> user.equals(l.getString("userId"))));
            for (Object item : out) {
                JSONObject label = (JSONObject) item;
                label.put("path", "");
                for (JSONObject post : s.select("post", p -> label.getString("id").equals(p.getString("dLabelId")) && visible(s, p, req.uid()))) {
                    if (!post.getJSONArray("fileList").isEmpty()) {
                        label.put("path", post.getJSONArray("fileList").getJSONObject(0).getString("path"));
                        break;
                    }
                }
            }
            return out;
        });
        s.on("userlabelinfo/delete", req -> s.table("label").remove(req.get("id")));
        s.on("userlabelinfo/list", req -> StubServer.page(req, s.ref("topicTags")));
    }

    /** A post as the viewer reads it: with its author, school, tag, counts and the viewer's marks. */
    private static JSONObject view(StubServer s, JSONObject post, String me) {
        JSONObject view = post.clone();
        String id = post.getString("id");
        String author = post.getString("userId");
        JSONObject user = MineApi.profile(s, s.find("user", author));
        for (String key : AUTHOR) {
            view.put(key, user.get(key));
        }
        view.put("headImg", user.get("headPortraitImg"));
        if ("4".equals(post.getString("open")) && !author.equals(me)) {
            view.put("nickName", "匿名");
            view.put("headPortraitImg", "");
            view.put("headImg", "");
        }
        for (Object school : s.ref("schools")) {
            if (((JSONObject) school).getString("id").equals(post.getString("schoolId"))) {
                view.put("schoolName", ((JSONObject) school).getString("schoolName"));
            }
        }
        JSONObject label = s.find("label", post.getString("dLabelId"));
        for (Object tag : s.ref("topicTags")) {
            if (((JSONObject) tag).getString("id").equals(post.getString("hLabelId"))) {
                label = (JSONObject) tag;
            }
        }
        view.put("dLabel", label == null ? "" : label.getString("labelName"));
        view.put("commentNum", String.valueOf(count(s, "comment", "businessId", id)));
        view.put("bbtNum", String.valueOf(count(s, "bbt", "businessId", id)));
        view.put("clickNum", String.valueOf(count(s, "click", "businessId", id)));
        view.put("isBbt", mine(s, "bbt", "businessId", id, me).isEmpty() ? "0" : "1");
        view.put("isComment", answers(s, post, me).isEmpty() ? "1" : "2");
        view.put("isBaLa", s.linked("bala", me, author) ? "2" : "1");
        view.put("isfollow", s.isGz(me, author));
        return view;
    }

    private static JSONArray views(StubServer s, List<?> posts, String me) {
        JSONArray out = new JSONArray();
        for (Object post : posts) {
            out.add(view(s, (JSONObject) post, me));
        }
        return out;
    }

    /** Whether the viewer may see the post: mine, or open to all or to friends, and nobody blacklisted. */
    private static boolean visible(StubServer s, JSONObject post, String me) {
        String author = post.getString("userId");
        String open = post.getString("open");
        return me.equals(author) || !"3".equals(open) && (!"1".equals(open) || "2".equals(s.isGz(me, author)))
                && !s.linked("blacklist", me, author) && !s.linked("blacklist", author, me);
    }

    /** The request's toUserId: an existing user other than the caller. */
    private static String other(StubServer s, StubServer.Req req, String notSelf) {
        if (req.uid().equals(req.get("toUserId"))) {
            throw new StubServer.Fail(notSelf);
        }
        return s.need("user", req.get("toUserId"), "用户不存在").getString("userId");
    }

    private static int count(StubServer s, String table, String key, String value) {
        return s.select(table, r -> value.equals(r.getString(key))).size();
    }

    /** The caller's rows of a table whose key has value. */
    private static List<JSONObject> mine(StubServer s, String table, String key, String value, String me) {
        return s.select(table, r -> value.equals(r.getString(key)) && me.equals(r.getString("fromUserId")));
    }

    /** A new row from the caller with the request's fields. */
    private static JSONObject row(StubServer.Req req, String... keys) {
        JSONObject row = new JSONObject();
        row.put("fromUserId", req.uid());
        for (String key : keys) {
            row.put(key, req.get(key));
        }
        return row;
    }

    private static Object set(JSONObject row, StubServer.Req req, String... keys) {
        for (String key : keys) {
            if (!req.get(key).isEmpty()) {
                row.put(key, req.get(key));
            }
        }
        return null;
    }

    /** The comments on a post, or those of one user when user is given, oldest first. */
    private static List<JSONObject> answers(StubServer s, JSONObject post, String user) {
        List<JSONObject> rows = s.select("comment", c -> post.getString("id").equals(c.getString("businessId"))
                && (user == null || user.equals(c.getString("fromUserId"))));
        Collections.reverse(rows);
        return rows;
    }

    private static JSONArray replies(StubServer s, String parentId, String me) {
        List<JSONObject> rows = s.select("comment", c -> parentId.equals(c.getString("parentId")));
        Collections.reverse(rows);
        JSONArray out = new JSONArray();
        for (JSONObject reply : rows) {
            out.add(comment(s, reply, me));
        }
        return out;
    }

    private static JSONObject comment(StubServer s, JSONObject comment, String me) {
        JSONObject view = from(s, comment);
        JSONObject to = s.find("user", comment.getString("toUserId"));
        view.put("toNickName", to == null ? "" : to.getString("nickName"));
        view.put("clickNum", String.valueOf(count(s, "commentclick", "commentId", comment.getString("id"))));
        view.put("isClick", mine(s, "commentclick", "commentId", comment.getString("id"), me).isEmpty() ? "0" : "1");
        return view;
    }

    /** A row with the name, head, motto and sex of its fromUserId. */
    private static JSONObject from(StubServer s, JSONObject row) {
        JSONObject view = row.clone();
        JSONObject user = s.find("user", row.getString("fromUserId"));
        view.put("fromNickName", user.getString("nickName"));
        view.put("fromHeadImg", user.getString("headPortraitImg"));
        view.put("fromMotto", user.getString("motto"));
        view.put("sex", user.getString("sex"));
        return view;
    }
}
