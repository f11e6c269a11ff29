package com.cyreto.compass.xiaoyuan.event;

/**
 * Every code must stay unique, since two tags with the same value could not be told apart. Values
 * fall into the ranges 257–275, 513–535 and 769–770, not in declaration order, so check for
 * clashes before adding one.
 */
public interface EventTags {
    int REFRESH_CHAT = 516;//刷新聊天数据
    int REFRESH_USER_INFO = 264;//刷新个人信息数据
    int REFRESH_UPDATE_USERINFO = 259;//刷新完善个人信息页面
    int REFRESH_UPDATE_SCHOOL = 260;//更新学校信息
    /**
     * Same description as REFRESH_UPDATE_SCHOOL but a different code, 261 against 260, so the two
     * are separate events.
     */
    int REFRESH_CIRCLE_SCHOOL = 261;//更新学校信息
    int REFRESH_CIRCLE_TYPE = 262;//更新类型信息
    int REFRESH_CIRCLE_NOTICE = 263;//更新圈子公告信息
    int REFRESH_CIRCLE = 265;//刷新圈子
    int REFRESH_SELECT_TAG = 258;//选择标签,紧急程度,好友属性后刷新文件添加
    int REFRESH_CHAT_CLEAR_HISTORY = 769;//清除聊天记录后刷新
    int REFRESH_CHAT_EXIT = 770;//退出聊天后刷新
    int REFRESH_DONGTAI = 257;//添加动态后刷新状态
    int REFRESH_TAG = 513;//标签更改、添加、删除后刷新
    int REFRESH_QUESTION = 514;//问题刷新
    int REFRESH_NOTE = 515;//笔记刷新
    int REFRESH_COURSE = 517;//题库刷新
    int REFRESH_FOCUS_OPTION = 519;//有用选项刷新
    int REFRESH_STATE_OPTION = 518;//动态推荐选高时刷新数据
    int REFRESH_SEARCH_VALUE = 520;//添加搜索词后刷新
    int REFRESH_SEARCH_HISTORY = 521;//清空搜索记录后刷新
    int REFRESH_SHARE = 529;//添加或取消分享朋友要刷新数据
    int REFRESH_CIRCLE_PICTURE = 528;//上传话题图片后刷新信息
    int REFRESH_RED_DOT = 530;//设置已读后更新小红点
    int REFRESH_DONGTAI_ADAPTER = 274;//删除指定位置adapter
    int REFRESH_CIRCLE_NAME = 272;//刷新圈子名
    int REFRESH_CIRCLE_MINE = 273;//刷新我的圈子
    int REFRESH_COMMENT_CHILD_REPLY = 531;//回复别人后即时更新评论
    int REFRESH_COMMENT_COUNT = 533;//添加评论后更新
    int REFRESH_RECOMMEND_HOME = 532;//添加合作推荐后刷新推荐列表
    int REFRESH_BOTTLE = 534;//刷新漂流瓶
    int REFRESH_BOTTLE_PUBLISH = 535;//发布漂流瓶后刷新
    int REFRESH_SCHOOL = 275;//刷新学校记录
}
