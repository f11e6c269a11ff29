// Stand-in for the app's server: circles, members, applications, notices, albums and files (see StubServer).
// Tables (each row also has id and createTime; user ids are "user" rows' userId):
//   circle {userId (creator), type (1 circle, 2 group chat), circleName, circleHeadImg, circleTopImg, circleContent,
//           circleType (a dict "1" id), schoolId, subType (1 本校, 2 本地, 3 全网), isOpen (1 公开, 2 私密), hxGroupId (its IM group)}
//   circleuser {circleId, userId, isCreater (1 creator, 2 admin, 0 member), beiZhu (the member's nickname in the circle)}
//   circlegz (circles followed) {circleId, userId}
//   circleapply {circleId, type (1 userId applies, 2 fromUserId invites userId), fromUserId, userId (who joins),
//                status (0 pending, 1 agreed, 2 refused)}: creators and admins answer applications, the invited user invitations.
//   notice {type (1 circle, 2 school), circleId, schoolId, userId, noticeName, noticeContent}
//   album {circleId, userId, photoAlbumName}   photoupload {photoAlbumId, userId, content}   photo {uploadId, photoAlbumId, path}
//   circlefile {circleId, userId, path, fileName, size}   circleleave {circleId, userId}: members who left by themselves
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class CircleApi {
    private static final String[] FIELDS = {"circleName", "circleHeadImg", "circleTopImg", "circleContent", "circleType",
            "schoolId", "subType", "isOpen"};
    private static final String[] BY_CIRCLE = {"circleuser", "circlegz", "circleapply", "notice", "album", "circlefile", "circleleave"};

    static void register(StubServer s) {
        s.on("circleinfo/save", req -> {
            String type = "2".equals(req.get("type")) ? "2" : "1";
            if ("1".equals(type) && !"2".equals(MineApi.authStatus(s, req.uid()))) {
                throw new StubServer.Fail("只有认证用户可以创建，请先认证");
            }
            JSONObject circle = new JSONObject();
            for (String key : FIELDS) {
                circle.put(key, req.get(key));
            }
            req.need("circleName", "请输入圈子名称");
            circle.put("type", type);
            circle.put("userId", req.uid());
            circle.put("hxGroupId", "g" + s.insert("circle", circle).getString("id"));
            join(s, circle, req.uid(), "1");
            for (String user : ids(req.get("memberUserIds"))) {
                join(s, circle, user, "0");
            }
            return circle.getString("hxGroupId");
        });
        s.on("circleinfo/update", req -> {
            JSONObject circle = circle(s, req.get("id"));
            role(s, circle, req.uid(), "1".equals(circle.getString("type")) ? "1" : "102");
            for (String key : FIELDS) {
                if (!req.get(key).isEmpty()) {
                    circle.put(key, req.get(key));
                }
            }
            return null;
        });
        s.on("circleinfo/info", req -> view(s, circle(s, req.get("id")), req.uid()));
        // isHot: 1 circles the user joined, 5 created, 6 both, 9 follows; 2 hot and 3 all, within the caller's reach
        // (group chats only to their members).
        s.on("circleinfo/list", req -> {
            String me = req.uid();
            String user = req.get("userId").isEmpty() ? me : req.get("userId");
            String isHot = req.get("isHot");
            List<JSONObject> rows = s.select("circle", c -> {
                JSONObject member = member(s, c.getString("id"), user);
                String role = member == null ? "" : member.getString("isCreater");
                switch (isHot) {
                    case "1":
                        return !role.isEmpty() && !"1".equals(role);
                    case "5":
                        return "1".equals(role);
                    case "6":
                        return !role.isEmpty();
                    case "9":
                        return follows(s, c.getString("id"), user);
                    default:
                        return "2".equals(c.getString("type")) ? !role.isEmpty() : reaches(s, c, req.user());
                }
            });
            rows.removeIf(c -> !req.same(c, "type") || !req.same(c, "circleType") || !req.same(c, "subType")
                    || !c.getString("circleName").contains(req.get("keywords")));
            if ("2".equals(isHot)) {
                rows.sort(Comparator.comparingInt(c -> -s.select("circleuser", r -> of(r, c)).size() - s.select("circlegz", r -> of(r, c)).size()));
            }
            JSONArray out = new JSONArray();
            for (Object circle : StubServer.page(req, rows)) {
                out.add(view(s, (JSONObject) circle, me));
            }
            return out;
        });
        s.on("circleinfo/dissolution", req -> {
            JSONObject circle = circle(s, req.get("id"));
            role(s, circle, req.uid(), "1");
            s.table("circle").remove(circle.getString("id"));
            for (String table : BY_CIRCLE) {
                s.table(table).values().removeIf(r -> of(r, circle));
            }
            im(s, circle);
            return null;
        });
        s.on("circleinfo/gz", req -> {
            JSONObject circle = circle(s, req.get("id"));
            s.table("circlegz").values().removeIf(r -> of(r, circle) && req.uid().equals(r.getString("userId")));
            if ("1".equals(req.get("type"))) {
                s.insert("circlegz", row(circle, req.uid()));
            }
            return null;
        });
        s.on("circleremark/save", req -> {
            role(s, circle(s, req.get("circleId")), req.uid(), "102").put("beiZhu", req.get("beiZhu"));
            return null;
        });

        s.on("circleuserinfo/list", req -> StubServer.page(req, users(s, circle(s, req.get("circleId")), req.uid())));
        s.on("circleuserinfo/save", req -> {
            JSONObject circle = circle(s, req.get("circleId"));
            role(s, circle, req.uid(), "102");
            for (String user : ids(req.get("memberUserIds"))) {
                join(s, circle, user, "0");
            }
            return null;
        });
        // Members leave by themselves (not the creator) or are removed by the creator or an admin.
        s.on("circleuserinfo/delete", req -> {
            JSONObject circle = circle(s, req.get("circleId"));
            List<String> users = ids(req.get("userIds"));
            if (!users.equals(Collections.singletonList(req.uid()))) {
                role(s, circle, req.uid(), "12");
            }
            for (String user : users) {
                if ("1".equals(role(s, circle, user, "102").getString("isCreater"))) {
                    throw new StubServer.Fail(user.equals(req.uid()) ? "请先转让圈子" : "不能移出创建人");
                }
            }
            s.table("circleuser").values().removeIf(r -> of(r, circle) && users.contains(r.getString("userId")));
            if (users.equals(Collections.singletonList(req.uid()))) {
                s.insert("circleleave", row(circle, req.uid()));
            }
            im(s, circle);
            return null;
        });
        s.on("circleuserinfo/setGly", req -> {
            JSONObject circle = circle(s, req.get("circleId"));
            role(s, circle, req.uid(), "1");
            role(s, circle, req.get("toUserId"), "02").put("isCreater", "2".equals(req.get("isCreater")) ? "2" : "0");
            return null;
        });
        s.on("circleuserinfo/transfer", req -> {
            JSONObject circle = circle(s, req.get("circleId"));
            JSONObject mine = role(s, circle, req.uid(), "1");
            JSONObject next = role(s, circle, req.get("toUserId"), "02");
            if (!req.get("mobile").equals(req.user().getString("mobile"))) {
                throw new StubServer.Fail("请输入本账号的手机号");
            }
            s.checkCode(req.get("mobile"), req.get("vstatus"));
            StubServer.SMS_OUTBOX.remove(req.get("mobile"));
            mine.put("isCreater", "0");
            next.put("isCreater", "1");
            circle.put("userId", next.getString("userId"));
            return null;
        });

        s.on("circleapplyinfo/save", req -> {
            JSONObject circle = circle(s, req.get("circleId"));
            boolean invite = "2".equals(req.get("type"));
            if (invite) {
                role(s, circle, req.uid(), "102");
            }
            for (String user : invite ? ids(req.get("toUserId")) : Collections.singletonList(req.uid())) {
                if (member(s, circle.getString("id"), user) != null) {
                    throw new StubServer.Fail(invite ? "已是圈子成员" : "您已是圈子成员");
                }
                if (pending(s, circle, user).isEmpty()) {
                    JSONObject apply = row(circle, s.need("user", user, "用户不存在").getString("userId"));
                    apply.put("type", invite ? "2" : "1");
                    apply.put("fromUserId", req.uid());
                    apply.put("status", "0");
                    s.insert("circleapply", apply);
                }
            }
            return null;
        });
        s.on("circleapplyinfo/list", req -> {
            JSONArray out = new JSONArray();
            for (Object item : StubServer.page(req, applies(s, req.uid(), false))) {
                JSONObject apply = (JSONObject) item;
                JSONObject user = s.find("user", apply.getString("2".equals(apply.getString("type")) ? "fromUserId" : "userId"));
                JSONObject view = apply.clone();
                view.put("userId", user.getString("userId"));
                view.put("nickName", user.getString("nickName"));
                view.put("headImg", user.getString("headPortraitImg"));
                view.put("sex", user.getString("sex"));
                view.put("circleName", s.find("circle", apply.getString("circleId")).getString("circleName"));
                out.add(view);
            }
            return out;
        });
        s.on("circleapplyinfo/status", req -> {
            JSONObject answer = new JSONObject();
            answer.put("status", String.valueOf(applies(s, req.uid(), true).size()));
            return answer;
        });
        s.on("circleapplyinfo/update", req -> {
            JSONObject apply = s.need("circleapply", req.get("id"), "申请不存在");
            if (!"0".equals(apply.getString("status"))) {
                throw new StubServer.Fail("申请已处理");
            }
            if (!applies(s, req.uid(), true).contains(apply)) {
                throw new StubServer.Fail("没有权限");
            }
            apply.put("status", "1".equals(req.get("status")) ? "1" : "2");
            if ("1".equals(apply.getString("status")) && member(s, apply.getString("circleId"), apply.getString("userId")) == null) {
                join(s, s.find("circle", apply.getString("circleId")), apply.getString("userId"), "0");
            }
            return null;
        });

        s.on("noticeinfo/save", req -> {
            JSONObject notice = new JSONObject();
            notice.put("type", "2".equals(req.get("type")) ? "2" : "1");
            if ("1".equals(notice.getString("type"))) {
                notice.put("circleId", role(s, circle(s, req.get("circleId")), req.uid(), "12").getString("circleId"));
            } else {
                notice.put("schoolId", req.need("schoolId", "请选择学校"));
            }
            notice.put("userId", req.uid());
            notice.put("noticeName", req.need("noticeName", "请输入标题"));
            notice.put("noticeContent", req.need("noticeContent", "请输入内容"));
            return s.insert("notice", notice);
        });
        s.on("noticeinfo/list", req -> StubServer.page(req, s.select("notice", n -> !req.get("circleId").isEmpty()
                ? req.get("circleId").equals(n.getString("circleId")) : req.get("schoolId").equals(n.getString("schoolId")))));
        s.on("noticeinfo/info", req -> s.need("notice", req.get("id"), "公告已删除"));
        s.on("noticeinfo/delete", req -> {
            JSONObject notice = s.need("notice", req.get("id"), "公告已删除");
            if (!req.uid().equals(notice.getString("userId"))) {
                if (notice.getString("circleId") == null) {
                    throw new StubServer.Fail("没有权限");
                }
                role(s, circle(s, notice.getString("circleId")), req.uid(), "12");
            }
            return s.table("notice").remove(notice.getString("id"));
        });

        s.on("circlephotoalbum/save", req -> {
            JSONObject circle = circle(s, req.get("circleId"));
            role(s, circle, req.uid(), "102");
            JSONObject album = row(circle, req.uid());
            album.put("photoAlbumName", req.need("photoAlbumName", "请输入相册名称"));
            return s.insert("album", album);
        });
        s.on("circlephotoalbum/list", req -> {
            JSONArray out = new JSONArray();
            for (Object item : StubServer.page(req, s.select("album", a -> req.get("circleId").equals(a.getString("circleId"))))) {
                JSONObject album = ((JSONObject) item).clone();
                List<JSONObject> photos = s.select("photo", p -> album.getString("id").equals(p.getString("photoAlbumId")));
                album.put("filePath", photos.isEmpty() ? "" : photos.get(0).getString("path"));
                out.add(album);
            }
            return out;
        });
        s.on("circlephotoalbum/info", req -> {
            String album = s.need("album", req.get("id"), "相册已删除").getString("id");
            List<JSONObject> uploads = new ArrayList<>();
            for (JSONObject upload : s.select("photoupload", u -> album.equals(u.getString("photoAlbumId")))) {
                List<JSONObject> photos = s.select("photo", p -> upload.getString("id").equals(p.getString("uploadId")));
                if (!photos.isEmpty()) {
                    JSONObject view = upload.clone();
                    JSONObject user = s.find("user", upload.getString("userId"));
                    view.put("nickName", user.getString("nickName"));
                    view.put("headImg", user.getString("headPortraitImg"));
                    Collections.reverse(photos);
                    view.put("pictureList", photos);
                    uploads.add(view);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("photoList", StubServer.page(req, uploads));
            return answer;
        });
        s.on("circlephotoalbum/delete", req -> {
            JSONObject album = s.need("album", req.get("id"), "相册已删除");
            role(s, circle(s, album.getString("circleId")), req.uid(), "1");
            s.table("album").remove(album.getString("id"));
            s.table("photoupload").values().removeIf(u -> album.getString("id").equals(u.getString("photoAlbumId")));
            return s.table("photo").values().removeIf(p -> album.getString("id").equals(p.getString("photoAlbumId")));
        });
        s.on("circlephotouserinfo/save", req -> {
            JSONObject body = JSON.parseObject(req.body);
            JSONObject album = s.need("album", body.getString("photoAlbumId"), "请选择相册");
            role(s, circle(s, album.getString("circleId")), req.uid(), "102");
            JSONArray files = body.getJSONArray("fileList");
            if (files == null || files.isEmpty()) {
                throw new StubServer.Fail("请上传照片");
            }
            JSONObject upload = new JSONObject();
            upload.put("photoAlbumId", album.getString("id"));
            upload.put("userId", req.uid());
            upload.put("content", body.getString("content"));
            s.insert("photoupload", upload);
            for (Object file : files) {
                JSONObject photo = new JSONObject();
                photo.put("uploadId", upload.getString("id"));
                photo.put("photoAlbumId", album.getString("id"));
                photo.put("path", ((JSONObject) file).getString("path"));
                s.insert("photo", photo);
            }
            return null;
        });
        // The uploader deletes their photos; the creator and admins any.
        s.on("circlephotouserinfo/deletes", req -> {
            for (String id : ids(req.get("ids"))) {
                JSONObject photo = s.need("photo", id, "照片已删除");
                JSONObject upload = s.find("photoupload", photo.getString("uploadId"));
                if (!req.uid().equals(upload.getString("userId"))) {
                    role(s, circle(s, s.find("album", photo.getString("photoAlbumId")).getString("circleId")), req.uid(), "12");
                }
                s.table("photo").remove(id);
            }
            return null;
        });

        s.on("circlefileinfo/save", req -> {
            JSONObject circle = circle(s, req.get("circleId"));
            role(s, circle, req.uid(), "102");
            JSONObject file = row(circle, req.uid());
            file.put("path", req.need("path", "请选择文件"));
            file.put("fileName", req.get("fileName"));
            file.put("size", req.get("size"));
            return s.insert("circlefile", file);
        });
        s.on("circlefileinfo/list", req -> {
            JSONArray out = new JSONArray();
            for (Object item : StubServer.page(req, s.select("circlefile", f -> req.get("circleId").equals(f.getString("circleId"))))) {
                JSONObject file = ((JSONObject) item).clone();
                file.put("nickName", s.find("user", file.getString("userId")).getString("nickName"));
                out.add(file);
            }
            return out;
        });
    }

    /** A circle as the viewer reads it: names, the viewer's role and marks, followers and members. */
    private static JSONObject view(StubServer s, JSONObject circle, String me) {
        JSONObject view = circle.clone();
        String id = circle.getString("id");
        JSONObject mine = member(s, id, me);
        view.put("isCreater", mine == null ? "" : mine.getString("isCreater"));
        view.put("isJiaRu", mine == null ? "1" : "2");
        view.put("isGz", follows(s, id, me) ? "2" : "1");
        view.put("isSq", pending(s, circle, me).isEmpty() ? "1" : "2");
        view.put("perCount", String.valueOf(s.select("circlegz", r -> of(r, circle)).size()));
        view.put("circleTypeName", "");
        for (Object type : s.data.getJSONObject("dict").getJSONArray("1")) {
            if (((JSONObject) type).getString("id").equals(circle.getString("circleType"))) {
                view.put("circleTypeName", ((JSONObject) type).getString("value"));
            }
        }
        JSONObject school = school(s, circle.getString("schoolId"));
        view.put("schoolName", school == null ? "" : school.getString("schoolName"));
        view.put("provinceName", province(s, school));
        view.put("fpinyin", StubServer.initial(circle.getString("circleName")));
        view.put("users", users(s, circle, me));
        return view;
    }

    /** The members, oldest first, as user rows with their role, nickname in the circle and the viewer's follow mark. */
    private static JSONArray users(StubServer s, JSONObject circle, String me) {
        List<JSONObject> rows = s.select("circleuser", r -> of(r, circle));
        Collections.reverse(rows);
        JSONArray out = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject user = s.find("user", row.getString("userId"));
            JSONObject view = new JSONObject();
            for (String key : new String[]{"userId", "nickName", "sex", "motto"}) {
                view.put(key, user.getString(key));
            }
            view.put("headImg", user.getString("headPortraitImg"));
            view.put("isCreater", row.getString("isCreater"));
            view.put("beiZhu", row.getString("beiZhu"));
            view.put("fpinyin", StubServer.initial(row.getString("beiZhu").isEmpty() ? user.getString("nickName") : row.getString("beiZhu")));
            view.put("isGz", s.isGz(me, user.getString("userId")));
            out.add(view);
        }
        return out;
    }

    private static JSONObject circle(StubServer s, String id) {
        return s.need("circle", id, "圈子已解散");
    }

    private static JSONObject member(StubServer s, String circleId, String user) {
        List<JSONObject> rows = s.select("circleuser", r -> circleId.equals(r.getString("circleId")) && user.equals(r.getString("userId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The user's member row, when their role is one of roles ("1" creator, "2" admin, "0" member). */
    private static JSONObject role(StubServer s, JSONObject circle, String user, String roles) {
        JSONObject member = member(s, circle.getString("id"), user);
        if (member == null) {
            throw new StubServer.Fail("请先加入圈子");
        }
        if (!roles.contains(member.getString("isCreater"))) {
            throw new StubServer.Fail("没有权限");
        }
        return member;
    }

    private static void join(StubServer s, JSONObject circle, String user, String role) {
        JSONObject member = row(circle, s.need("user", user, "用户不存在").getString("userId"));
        member.put("isCreater", role);
        member.put("beiZhu", "");
        s.insert("circleuser", member);
        s.table("circleapply").values().removeIf(r -> of(r, circle) && user.equals(r.getString("userId")) && "0".equals(r.getString("status")));
        im(s, circle);
    }

    /** Sets the members of the circle's group chat to its members (none once it is dissolved). */
    private static void im(StubServer s, JSONObject circle) {
        List<String> users = new ArrayList<>();
        for (JSONObject row : s.select("circleuser", r -> of(r, circle))) {
            users.add(row.getString("userId"));
        }
        EMClient.getInstance().setGroupMembers(circle.getString("hxGroupId"), users);
    }

    /** Pending applications and invitations the user may answer and has not cleared (only = pending only, else all). */
    static List<JSONObject> applies(StubServer s, String me, boolean only) {
        return s.select("circleapply", r -> (!only || "0".equals(r.getString("status"))) && MessageApi.shown(s, me, "apply", r)
                && ("2".equals(r.getString("type")) ? me.equals(r.getString("userId"))
                : s.find("circle", r.getString("circleId")) != null && member(s, r.getString("circleId"), me) != null
                && "12".contains(member(s, r.getString("circleId"), me).getString("isCreater"))));
    }

    private static List<JSONObject> pending(StubServer s, JSONObject circle, String user) {
        return s.select("circleapply", r -> of(r, circle) && user.equals(r.getString("userId")) && "0".equals(r.getString("status")));
    }

    private static boolean follows(StubServer s, String circleId, String user) {
        return !s.select("circlegz", r -> circleId.equals(r.getString("circleId")) && user.equals(r.getString("userId"))).isEmpty();
    }

    /** Whether the user is within the circle's scope: its school (本校), its school's province (本地) or anyone (全网). */
    private static boolean reaches(StubServer s, JSONObject circle, JSONObject user) {
        JSONObject school = school(s, circle.getString("schoolId"));
        switch (circle.getString("subType")) {
            case "1":
                return circle.getString("schoolId").equals(user.getString("schoolId"));
            case "2":
                return province(s, school).equals(province(s, school(s, user.getString("schoolId"))));
            default:
                return true;
        }
    }

    private static JSONObject school(StubServer s, String id) {
        for (Object school : s.ref("schools")) {
            if (((JSONObject) school).getString("id").equals(id)) {
                return (JSONObject) school;
            }
        }
        return null;
    }

    /** The province of the school's city. */
    private static String province(StubServer s, JSONObject school) {
        for (Object province : school == null ? new JSONArray() : s.ref("provinces")) {
            for (Object city : ((JSONObject) province).getJSONArray("nodes")) {
                if (((JSONObject) city).getString("name").equals(school.getString("cityName"))) {
                    return ((JSONObject) province).getString("name");
                }
            }
        }
        return "";
    }

    private static JSONObject row(JSONObject circle, String user) {
        JSONObject row = new JSONObject();
        row.put("circleId", circle.getString("id"));
        row.put("userId", user);
        return row;
    }

    private static boolean of(JSONObject row, JSONObject circle) {
        return circle.getString("id").equals(row.getString("circleId"));
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>(Arrays.asList(list.split(",")));
        ids.removeIf(String::isEmpty);
        return ids;
    }
}
