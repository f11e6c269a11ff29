/*
 * Holds app-wide constants: a few fixed values, mutable static flags and push-type strings, and
 * nested interfaces that group string keys and integer codes by area (app info, user profile,
 * search, tree and message types, input types, chat user). The nested interfaces declare only
 * constant fields, so code reads them as, for example, Constants.User.USER_ID. Most key strings
 * equal their field names, but some do not, so callers must use the constant rather than typing
 * the text.
 */
package com.cyreto.compass.xiaoyuan.common;

public class Constants {

    public static final int TAB_IN_WIDHT = 50;
    public static final String PHONE_NUMBER = "000-0000000000";

    /**
     * PUSH_TYPE and PUSH_TYPE_TEST are not final, so any code can reassign them at runtime and
     * every later reader sees the new value.
     */
    public static String PUSH_TYPE = "android";//正式服务器
    public static String PUSH_TYPE_TEST = "android_test";//测试服务器

    /**
     * These flags start false and are plain mutable statics shared by the whole process.
     */
    public static boolean IS_SEND_PEOPLE = false;//是否发人脉
    public static boolean IS_SEND_FILE = false;//是否发文件

    public interface BooleanValue {
    }

    public interface AppInfo {
        String CACHE_SIZE = "CACHE_SIZE";
        String SPLASH_IMG_URL = "SPLASH_IMG_URL";
    }

    /**
     * Most values here equal the field name, but LATITUDE and LONGITUDE map to lowercase
     * "latitude" and "longitude", and SHOWGRADE and SHOWSCH map to "showGrade" and "showSch".
     */
    public interface User {
        String POINT = "POINT";
        String USER_ID = "USER_ID";
        String NICK_NAME = "NICK_NAME";
        String HEAD_IMAGE = "HEAD_IMAGE";
        String MOBILE = "MOBILE";
        String SCHOOLNAME = "SCHOOLNAME";
        String SCHOOLID = "SCHOOLID";
        String USERTAGS = "USERTAGS";
        String GENDER = "GENDER";
        String BREAST = "BREAST";
        String CANVIDEO = "CANVIDEO";
        String CITY_ID = "CITY_ID";
        String CITY_ID_SELECT = "CITY_ID_SELECT";
        String CITY_NAME = "CITY_NAME";
        String COUNTRY_ID = "COUNTRY_ID";
        String COUNTRY_NAME = "COUNTRY_NAME";
        String BIRTHDAY = "BIRTHDAY";
        String HEIGHT = "HEIGHT";//身高
        String ACCESS_TOKEN = "ACCESS_TOKEN";
        String NUMBER = "NUMBER";
        String STATUS = "STATUS";
        String VOCATION_ID = "VOCATION_ID";
        String VOCATION_NAME = "VOCATION_NAME";
        String HOME_CITY_ID = "HOME_CITY_ID";
        String WECHAT = "WECHAT";//微信号
        String LEVEL = "LEVEL";//级别
        String MEMBER_VALIDITY_DATE = "MEMBER_VALIDITY_DATE";//会员有效期
        String MEMBER_ID = "MEMBER_ID";//是否为会员，1会员，0非会员
        String MEMBER_NAME = "MEMBER_NAME";//会员类型
        String AUDIT = "AUDIT";//是否认证 0:未认证，1:已认证
        String LATITUDE = "latitude";//纬度
        String LONGITUDE = "longitude";//经度
        String LAST_LOGIN_LAT = "LAST_LOGIN_LAT";//上次登录纬度
        String LAST_LOGIN_LON = "LAST_LOGIN_LON";//上次登录经度
        String LAST_LOGIN_TIME = "LAST_LOGIN_TIME";//上次登录时间
        String LOCALCITY = "LOCALCITY";//当前城市全称，如xx省xx市
        String HOME_LOCALCITY = "HOME_LOCALCITY";//注册地城市全称，如xx省xx市
        String PUSH = "PUSH";
        String SHOWGRADE = "showGrade";
        String SHOWSCH = "showSch";
    }

    public interface SearchType {
        String SEARCHTYPE = "SearchType";
    }

    public interface TreeType {
        /**
         * TreeType codes start at 0 (TreeDetail = 0, FeedbackList = 1), while MultiType below
         * starts at 1.
         */
        int TreeDetail = 0;
        int FeedbackList = 1;
    }

    /**
     * The message kinds are numbered 1 to 7 with no gaps or repeats.
     */
    public interface MultiType {
        int MsgFocus = 1;
        int MsgState = 2;
        int MsgCircle = 3;
        int MsgApply = 4;
        int MsgBala = 5;
        int MsgQuestion = 6;
        int MsgAnswerPass = 7;
    }

    public interface EditInputType {
        int NORMAL = 1;
        int PHONE = 2;
        int MULTI = 3;
        int NUMBER = 4;
    }

    /**
     * ChatNickName and ChatHeadImg do not match their names: their values are "Nickname" and
     * "Avatar".
     */
    public interface ChatUser {
        String ChatId = "ChatId";
        String ChatType = "ChatType";
        String ChatNickName = "Nickname";
        String ChatHeadImg = "Avatar";

        String ChatGroupId = "ChatGroupId";
        String ChatGroupName = "ChatGroupName";
        String ChatGroupHeadimg = "ChatGroupHeadimg";

        String ChatShareIsCircle = "ChatShareIsCircle";
        String ChatShareIsState = "ChatShareIsState";
        String ChatShareIsCard = "ChatShareIsCard";
        String ChatShareJson = "ChatShareJson";
    }

    public static final String SHARE_APP_URL = "http://share.example/app/index.html";
    public static final String STATE_JSON = "STATE_JSON";
    /**
     * The value keeps the spelling "address_josn" exactly, so any lookup must use this exact
     * string.
     */
    public static final String ADDRESS_JOSN = "address_josn";
    /**
     * "Longitude" and "Latitude" here differ only by case from User.LONGITUDE and User.LATITUDE,
     * so they are separate keys.
     */
    public static final String Longitude = "Longitude";
    public static final String Latitude = "Latitude";

}
