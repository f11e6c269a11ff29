// Stand-in for the app's server: drift bottles (see StubServer).
// Tables: bottle {userId, targetId, type "2", spaceInfo {content, fileList [{path, fileType}], type "6"} or
// absent, questions [bottleQuestion rows], deleted "1" once deleted}; bottleQuestion {bottleId, question};
// bottleFish {userId (who fished), bottleId}; bottleAnswer {userId (who answered), toUserId (the bottle's
// owner), bottleId, info [{questionId, question, answer}], isPass "0" new, "1" rejected, "2" passed};
// bottleSetting keyed by userId {sex, school, target}. Reads follow and bala {fromUserId, toUserId} (PostApi).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

class BottleApi {
    /** Bottles a user may fish and throw a day. */
    private static final int FISH = 3;
    private static final int THROW = 3;
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.on("matchtarget/list", req -> s.ref("bottleTargets"));
        s.on("matchquestionbank/random", req -> {
            JSONArray questions = s.ref("bottleQuestions");
            JSONObject question = new JSONObject();
            question.put("questionName", questions.getString(RANDOM.nextInt(questions.size())));
            return question;
        });
        s.on("matchsetting/get", req -> setting(s, req.uid()));
        s.on("matchsetting/save", req -> {
            JSONObject setting = new JSONObject();
            for (String key : new String[]{"sex", "school", "target"}) {
                setting.put(key, req.get(key).isEmpty() ? "0" : req.get(key));
            }
            s.table("bottleSetting").put(req.uid(), setting);
            return null;
        });
        s.on("matchlinkuser/surplus", req -> {
            JSONObject counts = new JSONObject();
            counts.put("lao", left(s, "bottleFish", FISH, req.uid()));
            counts.put("reng", left(s, "bottle", THROW, req.uid()));
            return counts;
        });
        s.on("matchlinkinfo/save", req -> {
            JSONObject body = JSON.parseObject(req.body);
            if (isBlank(body.getString("targetId"))) {
                throw new StubServer.Fail("请选择交友目的");
            }
            if (left(s, "bottle", THROW, req.uid()) <= 0) {
                throw new StubServer.Fail("次数已经用完了");
            }
            JSONObject bottle = new JSONObject();
            bottle.put("userId", req.uid());
            bottle.put("targetId", body.getString("targetId"));
            bottle.put("type", "2");
            JSONObject space = body.getJSONObject("spaceInfo");
            if (space != null && space.get("fileList") == null) {
                space.put("fileList", new JSONArray());
            }
            bottle.put("spaceInfo", space);
            s.insert("bottle", bottle);
            JSONArray questions = new JSONArray();
            JSONArray asked = body.getJSONArray("questionList");
            for (int i = 0; asked != null && i < asked.size(); i++) {
                JSONObject question = new JSONObject();
                question.put("bottleId", bottle.getString("id"));
                question.put("question", asked.getJSONObject(i).getString("question"));
                questions.add(s.insert("bottleQuestion", question));
            }
            bottle.put("questions", questions);
            return null;
        });
        s.on("matchlinkinfo/get", req -> {
            JSONObject me = req.user();
            String uid = req.uid();
            if (left(s, "bottleFish", FISH, uid) <= 0) {
                throw new StubServer.Fail("次数已经用完了");
            }
            JSONObject setting = setting(s, uid);
            List<JSONObject> caught = s.select("bottle", bottle -> !bottle.containsKey("deleted")
                    && !uid.equals(bottle.getString("userId")) && matches(setting, me, s.find("user", bottle.getString("userId")), bottle)
                    && s.select("bottleFish", fish -> uid.equals(fish.getString("userId")) && bottle.getString("id").equals(fish.getString("bottleId"))).isEmpty());
            if (caught.isEmpty()) {
                throw new StubServer.Fail("没有捞到漂流瓶，换个匹配设置试试");
            }
            JSONObject bottle = caught.get(RANDOM.nextInt(caught.size()));
            JSONObject fish = new JSONObject();
            fish.put("userId", uid);
            fish.put("bottleId", bottle.getString("id"));
            s.insert("bottleFish", fish);
            return view(s, me, bottle);
        });
        s.on("matchlinkinfo/get/list", req -> {
            List<JSONObject> bottles = new ArrayList<>();
            for (JSONObject fish : s.select("bottleFish", fish -> req.uid().equals(fish.getString("userId")))) {
                JSONObject bottle = s.find("bottle", fish.getString("bottleId"));
                if (!bottle.containsKey("deleted")) {
                    bottles.add(view(s, req.user(), bottle));
                }
            }
            return StubServer.page(req, bottles);
        });
        s.on("matchlinkinfo/user/list", req -> {
            List<JSONObject> bottles = new ArrayList<>();
            for (JSONObject bottle : s.select("bottle", bottle -> !bottle.containsKey("deleted") && req.uid().equals(bottle.getString("userId")))) {
                bottles.add(view(s, req.user(), bottle));
            }
            return StubServer.page(req, bottles);
        });
        s.on("matchlinkinfo/user/get", req -> {
            List<JSONObject> bottles = s.select("bottle", bottle -> !bottle.containsKey("deleted") && req.get("userId").equals(bottle.getString("userId")));
            if (bottles.isEmpty()) {
                JSONObject none = new JSONObject();
                none.put("type", "1");
                return none;
            }
            return view(s, req.user(), bottles.get(0));
        });
        s.on("matchlinkinfo/info", req -> view(s, req.user(), bottle(s, req.get("id"))));
        s.on("matchlinkinfo/delete", req -> {
            JSONObject bottle = bottle(s, req.get("id"));
            if (!req.uid().equals(bottle.getString("userId"))) {
                throw new StubServer.Fail("只能删除自己的漂流瓶");
            }
            bottle.put("deleted", "1");
            return null;
        });
        s.on("matchansweruser/answer", req -> {
            JSONArray given = JSON.parseArray(req.body);
            JSONArray info = new JSONArray();
            JSONObject bottle = null;
            for (int i = 0; given != null && i < given.size(); i++) {
                JSONObject question = s.need("bottleQuestion", given.getJSONObject(i).getString("questionId"), "问题不存在");
                bottle = bottle(s, question.getString("bottleId"));
                JSONObject answer = new JSONObject();
                answer.put("questionId", question.getString("id"));
                answer.put("question", question.getString("question"));
                answer.put("answer", given.getJSONObject(i).getString("answerInfo"));
                info.add(answer);
            }
            if (bottle == null) {
                throw new StubServer.Fail("请输入至少一个回答");
            }
            if (req.uid().equals(bottle.getString("userId"))) {
                throw new StubServer.Fail("不能回答自己的漂流瓶");
            }
            JSONObject answers = new JSONObject();
            answers.put("userId", req.uid());
            answers.put("toUserId", bottle.getString("userId"));
            answers.put("bottleId", bottle.getString("id"));
            answers.put("info", info);
            answers.put("isPass", "0");
            s.insert("bottleAnswer", answers);
            return null;
        });
        s.on("matchansweruser/notify", req -> {
            JSONObject answers = answers(s, req);
            JSONObject out = match(s, req.user(), s.find("user", answers.getString("userId")));
            out.put("id", answers.getString("id"));
            out.put("info", answers.get("info"));
            out.put("isPass", answers.getString("isPass"));
            return out;
        });
        s.on("userdynamicnotify/pass", req -> {
            JSONObject answers = answers(s, req);
            String isPass = req.get("isPass");
            if (!isPass.equals("1") && !isPass.equals("2")) {
                throw new StubServer.Fail("请选择是否通过");
            }
            answers.put("isPass", isPass);
            if (isPass.equals("2")) {
                follow(s, answers.getString("userId"), answers.getString("toUserId"));
                follow(s, answers.getString("toUserId"), answers.getString("userId"));
            }
            return null;
        });
    }

    private static JSONObject setting(StubServer s, String uid) {
        JSONObject setting = s.table("bottleSetting").get(uid);
        return setting != null ? setting : JSON.parseObject("{\"sex\":\"0\",\"school\":\"0\",\"target\":\"0\"}");
    }

    /** What is left today of a daily count: rows of the table the user made today. */
    private static int left(StubServer s, String table, int daily, String uid) {
        String today = StubServer.now().substring(0, 10);
        return daily - s.select(table, row -> uid.equals(row.getString("userId")) && row.getString("createTime").startsWith(today)).size();
    }

    /** Whether a bottle suits the fisher's settings: owner's sex, same or other school, purpose ("0": any). */
    private static boolean matches(JSONObject setting, JSONObject me, JSONObject owner, JSONObject bottle) {
        String sex = setting.getString("sex");
        String school = setting.getString("school");
        String target = setting.getString("target");
        boolean sameSchool = String.valueOf(me.getString("schoolId")).equals(owner.getString("schoolId"));
        return (sex.equals("0") || sex.equals(owner.getString("sex")))
                && (school.equals("0") || school.equals("1") == sameSchool)
                && (target.equals("0") || target.equals(bottle.getString("targetId")) || "0".equals(bottle.getString("targetId")));
    }

    private static JSONObject bottle(StubServer s, String id) {
        JSONObject bottle = s.find("bottle", id);
        if (bottle == null || bottle.containsKey("deleted")) {
            throw new StubServer.Fail("漂流瓶已删除");
        }
        return bottle;
    }

    /** The answers the request names, which only the bottle's owner may see and judge. */
    private static JSONObject answers(StubServer s, StubServer.Req req) {
        JSONObject answers = s.need("bottleAnswer", req.get("id"), "回答不存在");
        if (!req.uid().equals(answers.getString("toUserId"))) {
            throw new StubServer.Fail("无权查看该回答");
        }
        return answers;
    }

    /** A bottle as the user sees it: with its owner, and how well they match. */
    private static JSONObject view(StubServer s, JSONObject me, JSONObject bottle) {
        JSONObject view = bottle.clone();
        view.putAll(match(s, me, s.find("user", bottle.getString("userId"))));
        return view;
    }

    /**
     * Another user as seen by me: follow state (isGz "0" none, "1" I follow, "2" each other), poke state
     * (isBaLa "2" poked) and, for others, the match score (share of interest tags in common) and tips.
     */
    private static JSONObject match(StubServer s, JSONObject me, JSONObject other) {
        String myId = me.getString("userId");
        String id = other.getString("userId");
        JSONObject info = AccountApi.userInfo(other);
        info.put("isGz", s.isGz(myId, id));
        info.put("isBaLa", s.linked("bala", myId, id) ? "2" : "0");
        JSONObject out = new JSONObject();
        out.put("userInfo", info);
        if (!myId.equals(id)) {
            List<String> mine = labels(me);
            Set<String> all = new HashSet<>(mine);
            all.addAll(labels(other));
            List<String> tips = new ArrayList<>();
            for (String label : mine) {
                if (labels(other).contains(label)) {
                    tips.add("你们都喜欢" + label);
                }
            }
            out.put("score", String.valueOf(all.isEmpty() ? 0 : tips.size() * 100 / all.size()));
            if (String.valueOf(me.getString("schoolId")).equals(other.getString("schoolId"))) {
                tips.add("你们是校友");
            }
            out.put("tipsList", tips);
        }
        return out;
    }

    private static List<String> labels(JSONObject user) {
        JSONArray labels = user.getJSONArray("labels");
        return labels == null ? new ArrayList<>() : labels.toJavaList(String.class);
    }

    private static void follow(StubServer s, String userId, String toUserId) {
        if (!s.linked("follow", userId, toUserId)) {
            JSONObject follow = new JSONObject();
            follow.put("fromUserId", userId);
            follow.put("toUserId", toUserId);
            s.insert("follow", follow);
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
