// Stand-in for the app's server: start-up, account and upload paths (see StubServer).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AccountApi {
    private static final String[] PROFILE = {"grade", "faculty", "classes", "birthday", "constellation", "emotion",
            "motto", "headPortraitImg", "backGroundImg", "showSch", "showGrade"};

    static void register(StubServer s) {
        s.on("startupinfo/list", req -> {
            JSONArray banners = new JSONArray();
            for (Object item : s.ref("startup")) {
                JSONObject banner = ((JSONObject) item).clone();
                banner.put("imgPath", s.url(banner.getString("imgPath")));
                banners.add(banner);
            }
            return StubServer.page(req, banners);
        });
        s.on("sms", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            boolean known = s.userByMobile(mobile) != null;
            if ("1".equals(req.get("type")) && known) {
                throw new StubServer.Fail("该手机号已注册");
            }
            if ("2".equals(req.get("type")) && !known) {
                throw new StubServer.Fail("该手机号未注册");
            }
            s.sendCode(mobile);
            return new JSONObject();
        });
        s.on("sms_auth", req -> {
            s.checkCode(req.get("mobile"), req.get("vstatus"));
            return null;
        });
        s.on("register", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            s.checkCode(mobile, req.get("vstatus"));
            if (s.userByMobile(mobile) != null) {
                throw new StubServer.Fail("该手机号已注册");
            }
            JSONObject user = new JSONObject();
            user.put("mobile", mobile);
            user.put("password", req.need("password", "请输入密码"));
            user.put("nickName", req.need("nickName", "请输入昵称"));
            user.put("sex", req.get("sex"));
            user.put("status", "1");
            user.put("videoPower", "0");
            user.put("labels", new JSONArray());
            user.put("headPortraitImg", "");
            setSchool(s, user, req.need("schoolId", "请选择学校"));
            s.insert("user", user).put("userId", user.getString("id"));
            setProfile(s, user, req.p);
            StubServer.SMS_OUTBOX.remove(mobile);
            return null;
        });
        s.on("login", req -> {
            JSONObject user = s.userByMobile(req.need("mobile", "请输入手机号"));
            if (user == null || !user.getString("password").equals(req.get("voucher"))) {
                throw new StubServer.Fail("手机号或密码错误");
            }
            JSONObject answer = new JSONObject();
            answer.put("access_token", s.login(user));
            answer.put("userInfo", userInfo(user));
            return answer;
        });
        s.on("forget", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            JSONObject user = s.userByMobile(mobile);
            if (user == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            s.checkCode(mobile, req.get("vstatus"));
            user.put("password", req.need("password", "请输入密码"));
            StubServer.SMS_OUTBOX.remove(mobile);
            return null;
        });
        s.on("info", req -> req.get("userId").isEmpty() || req.get("userId").equals(req.uid()) ? MineApi.profile(s, req.user()) : PeopleApi.detail(s, req));
        s.on("update", req -> {
            JSONObject user = req.user();
            if (!req.get("schoolId").isEmpty()) {
                setSchool(s, user, req.get("schoolId"));
            }
            if (!req.get("nickName").isEmpty()) {
                user.put("nickName", req.get("nickName"));
            }
            setProfile(s, user, req.p);
            return null;
        });
        s.on("schoolinfo/list", req -> {
            List<Object> schools = new ArrayList<>(s.ref("schools"));
            schools.removeIf(school -> !((JSONObject) school).getString("schoolName").contains(req.get("keywords")));
            return StubServer.page(req, schools);
        });
        s.on("city/all", req -> s.ref("provinces"));
        s.on("matchlabelinfo/list", req -> s.ref("interestTags"));
        s.on("matchlabeluser/save", req -> {
            List<String> ids = JSON.parseArray(req.body, String.class);
            JSONArray labels = new JSONArray();
            for (Object tag : s.ref("interestTags")) {
                if (ids.contains(((JSONObject) tag).getString("id"))) {
                    labels.add(((JSONObject) tag).getString("labelName"));
                }
            }
            req.user().put("labels", labels);
            return null;
        });
        s.on("agrContent", req -> s.data.getString("agreement"));
        StubServer.Handler upload = req -> {
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
                urls.add(s.keepUpload(file.getKey(), file.getValue()));
            }
            if (urls.isEmpty()) {
                throw new StubServer.Fail("请选择文件");
            }
            return String.join(",", urls);
        };
        s.on("upload/updateImageAliyunFile", upload);
        s.on("picUpload", upload);
    }

    /** The user as the app reads it: no password. */
    static JSONObject userInfo(JSONObject user) {
        JSONObject info = user.clone();
        info.remove("password");
        return info;
    }

    private static void setSchool(StubServer s, JSONObject user, String schoolId) {
        for (Object school : s.ref("schools")) {
            if (((JSONObject) school).getString("id").equals(schoolId)) {
                user.put("schoolId", schoolId);
                user.put("schoolName", ((JSONObject) school).getString("schoolName"));
                return;
            }
        }
        throw new StubServer.Fail("学校不存在");
    }

    private static void setProfile(StubServer s, JSONObject user, Map<String, String> p) {
        for (String key : PROFILE) {
            if (p.containsKey(key)) {
                user.put(key, p.get(key));
            }
        }
        for (Object item : s.ref("provinces")) {
            JSONObject province = (JSONObject) item;
            if (province.getString("code").equals(p.get("provinceCode"))) {
                user.put("provinceName", province.getString("name"));
                for (Object city : province.getJSONArray("nodes")) {
                    if (((JSONObject) city).getString("code").equals(p.get("cityCode"))) {
                        user.put("cityName", ((JSONObject) city).getString("name"));
                    }
                }
            }
        }
    }
}
