// Stand-in for the app's server: terms, courses, notes, school topics, wall and sayings (see StubServer).
// Tables: term {userId, schoolYear, grade, schoolTerm, isCurrent ("1" current, else "2"), currentWeekNo};
// course {userId, termId, courseName, classRoom, teacher, weekNos "1,3", weekDay "周一", lessonNos "1,2"
// (lesson ids of data.json "lessons")}; note {userId, content, imgList, videoList: [{path, fileType}]}.
// A school's admins are the operator's: data.json "schoolAdmins" {schoolId, mobile}, the users who signed up with that number.
// Topics, wall posts and sayings are PostApi's "post" rows (types 2, 5, 3).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class CourseApi {
    static void register(StubServer s) {
        s.on("lessonno/list", req -> s.ref("lessons"));
        s.on("termsetting/list", req -> StubServer.page(req, s.select("term", mine(req))));
        s.on("termsetting/queryCurrentTerm", req -> current(s, req));
        s.on("termsetting/save", req -> {
            JSONObject term = new JSONObject();
            term.put("userId", req.uid());
            for (String key : new String[]{"schoolYear", "grade", "schoolTerm"}) {
                term.put(key, req.need(key, "请选择学期"));
            }
            term.put("isCurrent", current(s, req) == null ? "1" : "2");
            term.put("currentWeekNo", "1");
            s.insert("term", term);
            return null;
        });
        s.on("termsetting/update", req -> {
            JSONObject term = own(s, "term", req.get("id"), req, "学期不存在");
            for (JSONObject row : s.select("term", mine(req))) {
                row.put("isCurrent", "2");
            }
            term.put("isCurrent", "1");
            return null;
        });
        s.on("termsetting/delete", req -> {
            for (String id : ids(s, "term", req, "请选择学期")) {
                s.table("term").remove(id);
                s.table("course").values().removeIf(course -> id.equals(course.getString("termId")));
            }
            return null;
        });
        s.on("weeksetting/update", req -> {
            JSONObject term = current(s, req);
            if (term == null) {
                throw new StubServer.Fail("请先创建本学期");
            }
            int week = StubServer.toInt(req.get("weekNo"), 0);
            if (week < 1) {
                throw new StubServer.Fail("请选择周数");
            }
            term.put("currentWeekNo", String.valueOf(week));
            return null;
        });
        s.on("coursesetting/list", req -> s.select("course", mine(req).and(c -> req.get("termId").equals(c.getString("termId")))));
        s.on("coursesetting/info", req -> own(s, "course", req.get("id"), req, "课程不存在"));
        s.on("coursesetting/save", req -> {
            JSONObject course = new JSONObject();
            course.put("userId", req.uid());
            s.insert("course", fill(s, req, course));
            return null;
        });
        s.on("coursesetting/update", req -> {
            fill(s, req, own(s, "course", req.get("id"), req, "课程不存在"));
            return null;
        });
        s.on("coursesetting/delete", req -> {
            s.table("course").remove(own(s, "course", req.get("id"), req, "课程不存在").getString("id"));
            return null;
        });
        s.on("schoolinfo/info", req -> {
            for (Object item : s.ref("schools")) {
                JSONObject school = ((JSONObject) item).clone();
                if (school.getString("id").equals(req.get("schoolId"))) {
                    school.put("isGl", admins(s, school.getString("id")).contains(req.user()) ? "1" : "0");
                    return school;
                }
            }
            throw new StubServer.Fail("学校不存在");
        });
        s.on("alumnusmannger/list", req -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject user : admins(s, req.get("businessId"))) {
                JSONObject admin = new JSONObject();
                for (String key : new String[]{"userId", "nickName", "sex", "level", "activityNum"}) {
                    admin.put(key, user.get(key));
                }
                admin.put("headImg", user.get("headPortraitImg"));
                out.add(admin);
            }
            return StubServer.page(req, out);
        });
        s.on("usernoteinfo/list", req -> {
            Map<String, JSONObject> months = new LinkedHashMap<>();
            for (JSONObject note : s.select("note", mine(req))) {
                String time = note.getString("createTime");
                JSONObject month = months.get(time.substring(0, 7));
                if (month == null) {
                    month = new JSONObject();
                    month.put("year", time.substring(0, 4));
                    month.put("month", String.valueOf(Integer.parseInt(time.substring(5, 7))));
                    month.put("userNoteList", new JSONArray());
                    months.put(time.substring(0, 7), month);
                }
                month.getJSONArray("userNoteList").add(note);
            }
            return StubServer.page(req, new ArrayList<>(months.values()));
        });
        s.on("usernoteinfo/info", req -> own(s, "note", req.get("id"), req, "笔记不存在"));
        s.on("usernoteinfo/save", req -> {
            JSONObject note = new JSONObject();
            note.put("userId", req.uid());
            s.insert("note", write(JSON.parseObject(req.body), note));
            return null;
        });
        s.on("usernoteinfo/update", req -> {
            JSONObject body = JSON.parseObject(req.body);
            write(body, own(s, "note", body.getString("id"), req, "笔记不存在"));
            return null;
        });
        s.on("usernoteinfo/delete", req -> {
            for (String id : ids(s, "note", req, "请选择笔记")) {
                s.table("note").remove(id);
            }
            return null;
        });
    }

    private static Predicate<JSONObject> mine(StubServer.Req req) {
        String userId = req.uid();
        return row -> userId.equals(row.getString("userId"));
    }

    private static JSONObject own(StubServer s, String table, String id, StubServer.Req req, String msg) {
        JSONObject row = s.need(table, id, msg);
        if (!mine(req).test(row)) {
            throw new StubServer.Fail(msg);
        }
        return row;
    }

    /** The user's rows named by "ids" (comma-separated), all checked before any is touched. */
    private static List<String> ids(StubServer s, String table, StubServer.Req req, String msg) {
        List<String> ids = new ArrayList<>();
        for (String id : req.need("ids", msg).split(",")) {
            ids.add(own(s, table, id.trim(), req, msg).getString("id"));
        }
        return ids;
    }

    /** The signed-up users data.json names as the school's admins. */
    static List<JSONObject> admins(StubServer s, String schoolId) {
        List<JSONObject> users = new ArrayList<>();
        for (Object item : s.ref("schoolAdmins")) {
            JSONObject user = s.userByMobile(((JSONObject) item).getString("mobile"));
            if (user != null && schoolId.equals(((JSONObject) item).getString("schoolId"))) {
                users.add(user);
            }
        }
        return users;
    }

    private static JSONObject current(StubServer s, StubServer.Req req) {
        List<JSONObject> terms = s.select("term", mine(req).and(t -> "1".equals(t.getString("isCurrent"))));
        return terms.isEmpty() ? null : terms.get(0);
    }

    private static JSONObject fill(StubServer s, StubServer.Req req, JSONObject course) {
        course.put("termId", own(s, "term", req.get("termId"), req, "请先创建本学期").getString("id"));
        course.put("courseName", req.need("courseName", "请输入课程名称"));
        course.put("classRoom", req.need("classRoom", "请输入教室"));
        course.put("weekNos", req.need("weekNos", "请选择周数").replaceAll(",+$", ""));
        course.put("lessonNos", req.need("lessonNos", "请选择节数").replaceAll(",+$", ""));
        course.put("weekDay", req.need("weekDay", "请选择节数"));
        course.put("teacher", req.get("teacher"));
        return course;
    }

    /** Sets a note's text and its pictures and videos to those of the request (none when absent). */
    private static JSONObject write(JSONObject body, JSONObject note) {
        String content = body.getString("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StubServer.Fail("请输入内容");
        }
        note.put("content", content);
        for (String key : new String[]{"imgList", "videoList"}) {
            note.put(key, body.containsKey(key) ? body.getJSONArray(key) : new JSONArray());
        }
        return note;
    }
}
