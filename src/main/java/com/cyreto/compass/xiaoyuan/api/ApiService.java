/*
 * Declares the HTTP endpoints of the app's backend as a Retrofit service interface. Each abstract
 * method maps to one request, and Retrofit builds an implementation at runtime from its
 * annotations. Every method returns an RxJava 1 Observable<ResponseBody>, so nothing is sent until
 * something subscribes, and callers receive the raw body to parse and close themselves. Parameters
 * travel in one of four shapes: form fields (@FieldMap), URL query parameters (@QueryMap or
 * @Query), a body serialized by the Retrofit converter (@Body), or multipart parts. Paths that
 * start with '/' resolve against the host root, while the other paths append to the base URL's own
 * path.
 */
package com.cyreto.compass.xiaoyuan.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    @POST("picUpload")
    @Multipart
    Observable<ResponseBody> uploadImageMulti(@Part List<MultipartBody.Part> parts);


    /**
     * The options map becomes URL query parameters, while the file is the only part of the
     * multipart body. A null file adds no part and leaves the body empty, so the request fails.
     * Retrofit rejects a null key or value in options with IllegalArgumentException before
     * anything is sent.
     */
    @POST("upload/updateImageAliyunFile")
    @Multipart
    Observable<ResponseBody> uploadImageSingle(@QueryMap Map<String, String> options, @Part MultipartBody.Part file);

    /**
     * Overloads the one-argument uploadImageMulti; Java tells them apart by argument count. This
     * version targets the same path as uploadImageSingle and handles the query options the same
     * way, so one part or a batch of parts reaches a single endpoint.
     */
    @POST("upload/updateImageAliyunFile")
    @Multipart
    Observable<ResponseBody> uploadImageMulti(@QueryMap Map<String, String> options, @Part List<MultipartBody.Part> parts);

    @POST("sms")
    @FormUrlEncoded
    Observable<ResponseBody> requestCode(@FieldMap Map<String, String> map);

    @POST("sms_auth")
    @FormUrlEncoded
    Observable<ResponseBody> requestCheckCode(@FieldMap Map<String, String> map);

    /**
     * Posts the user-info lookup as a form. The returned body is not parsed here, so any field the
     * caller reads depends on the server's response format.
     */
    @POST("info")
    @FormUrlEncoded
    Observable<ResponseBody> requestUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("friends")
    Observable<ResponseBody> requestUserList(@FieldMap Map<String, String> map);


    /**
     * A separate city endpoint from requestCityList, which posts to sysInfo/cityList; both are
     * form posts with the same null-value rules.
     */
    @FormUrlEncoded
    @POST("city/all")
    Observable<ResponseBody> requestCity(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/userList")
    Observable<ResponseBody> requestPeopleList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/userImages")
    Observable<ResponseBody> requestUserImageList(@FieldMap Map<String, String> map);

    /**
     * Detail and contact detail for a person are separate requests under index/, so a screen that
     * needs both subscribes twice.
     */
    @FormUrlEncoded
    @POST("index/userDetail")
    Observable<ResponseBody> requestPeopleDetail(@FieldMap Map<String, String> map);

    /**
     * This form version has an overload, requestContact(Object), declared much lower with a
     * different path. When the argument's static type is Map<String, String>, Java picks this more
     * specific overload at compile time.
     */
    @FormUrlEncoded
    @POST("index/userContactDetail")
    Observable<ResponseBody> requestContact(@FieldMap Map<String, String> map);

    /**
     * The Retrofit converter serializes body as the request entity, so any object the converter
     * accepts can be passed. A null body makes Retrofit throw IllegalArgumentException.
     * requestSearchMessage also declares this relative path as a form post, so the two differ only
     * in how the parameters are encoded.
     */
    @POST("search")
    Observable<ResponseBody> requestSearch(@Body Object body);

    /**
     * Takes no parameters. A POST needs an entity, so Retrofit sends an empty body and the
     * endpoint receives no input from the client.
     */
    @POST("search/rank")
    Observable<ResponseBody> requestSearchRank();

    /**
     * Saving a comment is a form post; requestCommentDelete and requestCommentDetail use the same
     * commentinfo prefix and the same field-map rules.
     */
    @FormUrlEncoded
    @POST("commentinfo/save")
    Observable<ResponseBody> requestCommentAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("commentinfo/space")
    Observable<ResponseBody> requestCommentList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("commentinfo/subList")
    Observable<ResponseBody> requestCommentChildList(@FieldMap Map<String, String> map);

    /**
     * Adding and cancelling go to two separate commentclickinfo paths, so the caller chooses the
     * path according to the action it wants.
     */
    @FormUrlEncoded
    @POST("commentclickinfo/save")
    Observable<ResponseBody> requestCommentZan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("commentclickinfo/cancel")
    Observable<ResponseBody> requestCommentZanDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("commentinfo/delete")
    Observable<ResponseBody> requestCommentDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("commentinfo/get")
    Observable<ResponseBody> requestCommentDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("spaceinfo/info")
    Observable<ResponseBody> requestDongTaiDetail(@FieldMap Map<String, String> map);

    /**
     * Home list, recommend list and answer list share the spaceinfo prefix and differ only in the
     * last path segment and in the fields the caller supplies.
     */
    @FormUrlEncoded
    @POST("spaceinfo/home")
    Observable<ResponseBody> requestDongtaiList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("spaceinfo/recommend")
    Observable<ResponseBody> requestRecommendList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("spaceinfo/answer")
    Observable<ResponseBody> requestQuestionList(@FieldMap Map<String, String> map);

    /**
     * Signing in is saved with one form post, and its state is read back through requestSignState.
     * Nothing on the client links the two calls.
     */
    @FormUrlEncoded
    @POST("usersignininfo/save")
    Observable<ResponseBody> requestSign(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("usersignininfo/info")
    Observable<ResponseBody> requestSignState(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("usertipsinfo/count")
    Observable<ResponseBody> requestMsgCountAllUnread(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("usertipsinfo/user")
    Observable<ResponseBody> requestMsgCountUnread(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userdynamicnotify/list")
    Observable<ResponseBody> requestMsgDongTaiList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userdynamicnotify/bala")
    Observable<ResponseBody> requestBala(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userdynamicnotify/empty")
    Observable<ResponseBody> requestMsgDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("report/addReport")
    Observable<ResponseBody> requestReport(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("usernoteinfo/list")
    Observable<ResponseBody> requestNoteList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("usernoteinfo/info")
    Observable<ResponseBody> requestNoteDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("usernoteinfo/delete")
    Observable<ResponseBody> requestNoticeDelete(@FieldMap Map<String, String> map);

    /**
     * Unlike the form methods, this body map takes Object values, so nested maps or lists can be
     * sent as structured values; how they are written out depends on the converter.
     */
    @POST("usernoteinfo/save")
    Observable<ResponseBody> requestNoteAdd(@Body Map<String, Object> m);

    /**
     * Uses the same body shape as requestNoteAdd, but the path ends in update, so the server tells
     * a save from an edit by the path.
     */
    @POST("usernoteinfo/update")
    Observable<ResponseBody> requestNoteUpdate(@Body Map<String, Object> m);

    @POST("project/buildings")
    Observable<ResponseBody> requestProjectBuildingList(@QueryMap Map<String, String> options);

    @POST("project/info")
    Observable<ResponseBody> requestBuildInfo(@QueryMap Map<String, String> options);
    @POST("project/buildingInfo")
    Observable<ResponseBody> requestProjectBuildingInfo(@QueryMap Map<String, String> options);

    /**
     * The whole argument is serialized as the entity, so paging or filter values must be inside
     * that object rather than in the URL.
     */
    @POST("project/spaces")
    Observable<ResponseBody> requestProjectHouseList(@Body Object obj);

    @FormUrlEncoded
    @POST("followinfo/save")
    Observable<ResponseBody> requestFocus(@FieldMap Map<String, String> map);
    /**
     * The body-carrying overload of requestRecommendList. Java selects it only when the argument's
     * static type is not Map<String, String>, for example a request object or a map typed as
     * Object.
     */
    @POST("project/recommend")
    Observable<ResponseBody> requestRecommendList(@Body Object body);

    @POST("home/recommend")
    Observable<ResponseBody> requestHomeRecommend(@Body Object body);

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than the host root, unlike the '/api/v1/...' methods.
     */
    @POST("api/banner/list")
    Observable<ResponseBody> requestHomeBanner(@Body Object body);

    @FormUrlEncoded
    @POST("followinfo/user")
    Observable<ResponseBody> requestMsgFocusList(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("follow/followUserList")
    Observable<ResponseBody> requestFocusList(@FieldMap Map<String, String> map);

    /**
     * Follow calls use two path prefixes, followinfo/ and follow/. This delete and
     * requestRemoveFocus delete through different prefixes, just as requestMsgFocusList and
     * requestFocusList list through different ones.
     */
    @FormUrlEncoded
    @POST("followinfo/delete")
    Observable<ResponseBody> requestCancelFocus(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("follow/deleteFollowUser")
    Observable<ResponseBody> requestRemoveFocus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userlabelinfo/save")
    Observable<ResponseBody> requestTagsMineAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userlabelinfo/delete")
    Observable<ResponseBody> requestTagDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userlabelinfo/list")
    Observable<ResponseBody> requestTagsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userlabelinfo/user")
    Observable<ResponseBody> requestTagsMineList(@FieldMap Map<String, String> map);

    /**
     * The Observable is cold, so this counter request is only sent if someone subscribes; calling
     * the method without subscribing records nothing.
     */
    @FormUrlEncoded
    @POST("clickinfo/save")
    Observable<ResponseBody> requestViewCount(@FieldMap Map<String, String> map);

    /**
     * The vote list, vote detail and vote-detail list are three separate requests; voting and
     * cancelling a vote go through the uservoteinfoclick prefix instead.
     */
    @FormUrlEncoded
    @POST("uservoteinfo/list")
    Observable<ResponseBody> requestVoteList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("uservoteinfoclick/save")
    Observable<ResponseBody> requestVote(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("uservoteinfo/info")
    Observable<ResponseBody> requestVoteDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("uservoteinfodetail/list")
    Observable<ResponseBody> requestVoteInfoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("uservoteinfoclick/cancel")
    Observable<ResponseBody> requestCancelVote(@FieldMap Map<String, String> map);

    /**
     * Publishing sends a body map with Object values, while deleting, updating and pooling below
     * use form fields, so the same spaceinfo resource takes two parameter shapes.
     */
    @POST("spaceinfo/save")
    Observable<ResponseBody> requestStatePublish(@Body Map<String, Object> m);

    @FormUrlEncoded
    @POST("spaceinfo/delete")
    Observable<ResponseBody> requestStateDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("spaceinfo/update")
    Observable<ResponseBody> requestStateOpen(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("spaceinfo/setPool")
    Observable<ResponseBody> requestStatePool(@FieldMap Map<String, String> map);

    /**
     * A POST with a query map only: the house-info lookup sends its options in the URL and an
     * empty entity.
     */
    @POST("space/spaceInfo")
    Observable<ResponseBody> requestHouseInfo(@QueryMap Map<String, String> options);

    /**
     * The list, ranking, save and delete calls all use the bbtinfo prefix and the same form-field
     * rules.
     */
    @FormUrlEncoded
    @POST("bbtinfo/space")
    Observable<ResponseBody> requestBbtList(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("bbtinfo/ranking")
    Observable<ResponseBody> requestRankingList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bbtinfo/save")
    Observable<ResponseBody> requestBangBangTang(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bbtinfo/delete")
    Observable<ResponseBody> requestCancelBangBangTang(@FieldMap Map<String, String> map);

    /**
     * Week and course settings are all form posts. Course add, delete, edit, list and detail
     * differ only by path segment.
     */
    @FormUrlEncoded
    @POST("weeksetting/update")
    Observable<ResponseBody> requestWeekSetting(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coursesetting/save")
    Observable<ResponseBody> requestCourseAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coursesetting/delete")
    Observable<ResponseBody> requestCourseDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coursesetting/update")
    Observable<ResponseBody> requestCourseEdit(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coursesetting/list")
    Observable<ResponseBody> requestCourseList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coursesetting/info")
    Observable<ResponseBody> requestCourseDetail(@FieldMap Map<String, String> map);

    /**
     * Term management covers add, set current, delete, query current and list; each call is an
     * independent form post, and none depends on another's result on the client side.
     */
    @FormUrlEncoded
    @POST("termsetting/save")
    Observable<ResponseBody> requestAddTerm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("termsetting/update")
    Observable<ResponseBody> requestSetTermCurrent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("termsetting/delete")
    Observable<ResponseBody> requestDeleteTerm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("termsetting/queryCurrentTerm")
    Observable<ResponseBody> requestTermCurrent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("termsetting/list")
    Observable<ResponseBody> requestTermList(@FieldMap Map<String, String> map);

    /**
     * Creating, updating, showing, listing and dissolving a circle all share the circleinfo
     * prefix. requestCircleDetailByHx looks a circle up by a group identifier sent as a form
     * field.
     */
    @FormUrlEncoded
    @POST("circleinfo/save")
    Observable<ResponseBody> requestCreateCircle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleinfo/update")
    Observable<ResponseBody> requestCircleUpdate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleinfo/info")
    Observable<ResponseBody> requestCircleDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleinfo/list")
    Observable<ResponseBody> requestCircleList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleinfo/dissolution")
    Observable<ResponseBody> requestCircleDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleremark/save")
    Observable<ResponseBody> requestCircleRemarkSetting(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleinfo/groupId")
    Observable<ResponseBody> requestCircleDetailByHx(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circlephotoalbum/save")
    Observable<ResponseBody> requestCreatePicture(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circlephotoalbum/list")
    Observable<ResponseBody> requestPictureList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circlephotoalbum/info")
    Observable<ResponseBody> requestPictureDetail(@FieldMap Map<String, String> map);

    /**
     * Uploading to an album sends a body map with Object values, so several image entries can
     * travel in one structured value, while album creation and deletion use form fields.
     */
    @POST("circlephotouserinfo/save")
    Observable<ResponseBody> requestUploadPicture(@Body Map<String, Object> m);

    @FormUrlEncoded
    @POST("circlephotouserinfo/deletes")
    Observable<ResponseBody> requestPictureDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circlephotoalbum/delete")
    Observable<ResponseBody> requestDeletePictureList(@FieldMap Map<String, String> map);

    /**
     * The whole argument is serialized as the entity by the converter; a null argument is rejected
     * by Retrofit before sending.
     */
    @POST("txl")
    Observable<ResponseBody> requestUploadContant(@Body Object json);

    /**
     * The blackName/ calls and the blacklistinfo/ calls (requestAddBlack, requestRemoveBlack) are
     * separate path families, each with its own add and delete.
     */
    @FormUrlEncoded
    @POST("blackName/addBlackName")
    Observable<ResponseBody> requestBlackName(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("blackName/deleteBlackName")
    Observable<ResponseBody> requestDeleteBlackName(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("blackName/blackNameList")
    Observable<ResponseBody> requestBlackList(@FieldMap Map<String, String> map);

    /**
     * Order creation, order list and order detail are form posts under order/; the wallet and
     * api/order calls further down use a different path layout.
     */
    @FormUrlEncoded
    @POST("order/addOrder")
    Observable<ResponseBody> requestGetOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/userOrderList")
    Observable<ResponseBody> requestGetOrderList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/userOrderDetail")
    Observable<ResponseBody> requestGetOrderDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleapplyinfo/save")
    Observable<ResponseBody> requestCircleApply(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleapplyinfo/list")
    Observable<ResponseBody> requestApplyList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleapplyinfo/status")
    Observable<ResponseBody> requestApplyNoCount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleapplyinfo/update")
    Observable<ResponseBody> requestApplyStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleuserinfo/delete")
    Observable<ResponseBody> requestCircleMemberDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleuserinfo/list")
    Observable<ResponseBody> requestCircleMemberList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleuserinfo/save")
    Observable<ResponseBody> requestChatAddPeople(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleuserinfo/transfer")
    Observable<ResponseBody> requestTransferCircle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleuserinfo/setGly")
    Observable<ResponseBody> requestSetManage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("noticeinfo/save")
    Observable<ResponseBody> requestCreateNotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("noticeinfo/delete")
    Observable<ResponseBody> requestGonggaoDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("noticeinfo/list")
    Observable<ResponseBody> requestNoticeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("noticeinfo/info")
    Observable<ResponseBody> requestNoticeDetail(@FieldMap Map<String, String> map);

    /**
     * Login credentials travel as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<ResponseBody> requestLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("blacklistinfo/save")
    Observable<ResponseBody> requestAddBlack(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("blacklistinfo/delete")
    Observable<ResponseBody> requestRemoveBlack(@FieldMap Map<String, String> map);

    /**
     * Profile updates post a form to the bare relative path update, so the whole path comes from
     * the base URL plus this segment.
     */
    @FormUrlEncoded
    @POST("update")
    Observable<ResponseBody> requestUpdateUserInfo(@FieldMap Map<String, String> map);

    /**
     * Coordinates are sent as form fields. The caller decides how they are formatted, since every
     * value must already be a String.
     */
    @POST("setLonLat")
    @FormUrlEncoded
    Observable<ResponseBody> requestLocationUpdate(@FieldMap Map<String, String> map);


    /**
     * Both payment-parameter calls are form posts that return the raw body unparsed, so the caller
     * must pull out whatever values the payment flow needs.
     */
    @POST("pay/getPreReqParamsModel")
    @FormUrlEncoded
    Observable<ResponseBody> requestWeixinPayParams(@FieldMap Map<String, String> map);

    @POST("pay/getAliPayInfo")
    @FormUrlEncoded
    Observable<ResponseBody> requestPayParams(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("feedback/addFeedBack")
    Observable<ResponseBody> requestAddFeedBack(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("forget")
    Observable<ResponseBody> requestForgetPwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("register")
    Observable<ResponseBody> requestRegister(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("help/getHelpContentList")
    Observable<ResponseBody> requestHelpList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("help/getHelpContentDetail")
    Observable<ResponseBody> requestHelpDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/updateMobile")
    Observable<ResponseBody> requestUpdateTel(@FieldMap Map<String, String> map);

    /**
     * A POST whose token data travels as query parameters with an empty entity, unlike the
     * neighbouring form-posted user/ calls.
     */
    @POST("user/updateUMengToken")
    Observable<ResponseBody> requestUpdateUmeng(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userauthinfo/save")
    Observable<ResponseBody> requestUserAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userdynamicnotify/pass")
    Observable<ResponseBody> requestBottleAnswerPass(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("followinfo/me")
    Observable<ResponseBody> requestMineFocusList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("matchlabelinfo/list")
    Observable<ResponseBody> requestInterestList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("notice/noticeList")
    Observable<ResponseBody> requestMessageList(@FieldMap Map<String, String> map);

    /**
     * The converter serializes the whole map as the body instead of form-encoding it, so Retrofit
     * does not inspect its entries; how null values are handled is left to the converter.
     */
    @POST("api/message/read")
    Observable<ResponseBody> requestMessageRead(@Body Map<String,String> map);

    @FormUrlEncoded
    @POST("notice/noticeDetail")
    Observable<ResponseBody> requestMessageDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("matchtarget/list")
    Observable<ResponseBody> requestInterestTagList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("matchsetting/save")
    Observable<ResponseBody> requestInterestTagSet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("matchsetting/get")
    Observable<ResponseBody> requestInterestTargetMineList(@FieldMap Map<String, String> map);

    /**
     * Own bottles and received bottles are listed from two paths under matchlinkinfo, and both
     * take form fields.
     */
    @FormUrlEncoded
    @POST("matchlinkinfo/user/list")
    Observable<ResponseBody> requestBottleMineList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("matchlinkinfo/get/list")
    Observable<ResponseBody> requestBottleHisList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("matchlinkinfo/delete")
    Observable<ResponseBody> requestBottleDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("matchlinkinfo/info")
    Observable<ResponseBody> requestBottleDetail(@FieldMap Map<String, String> map);

    /**
     * Publishing posts a body map with Object values, so an entry can be a nested structure;
     * answering sends any serializable object to matchansweruser/answer.
     */
    @POST("matchlinkinfo/save")
    Observable<ResponseBody> requestBottlePublish(@Body Map<String,Object> map);

    @POST("matchansweruser/answer")
    Observable<ResponseBody> requestBottleAnswer(@Body Object body);

    @FormUrlEncoded
    @POST("matchlinkinfo/get")
    Observable<ResponseBody> requestPiaoLao(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("matchlinkinfo/user/get")
    Observable<ResponseBody> requestPiaoLaoUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("setBz")
    Observable<ResponseBody> requestRemarkSetting(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("lessonno/list")
    Observable<ResponseBody> requestLessonList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("schoolinfo/list")
    Observable<ResponseBody> requestSchoolList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("schoolinfo/info")
    Observable<ResponseBody> requestSchoolDetail(@FieldMap Map<String, String> map);

    /**
     * Splash content is a form post with a field map; an empty map is allowed and sends an empty
     * form.
     */
    @FormUrlEncoded
    @POST("startupinfo/list")
    Observable<ResponseBody> requestSplash(@FieldMap Map<String, String> map);
    /**
     * requestUpdate form-posts to version/selectAppVersion, while requestUpdateVersion sends a
     * serialized body to checkNewVersion. They are separate endpoints, and the caller picks the
     * one whose parameter shape it has.
     */
    @FormUrlEncoded
    @POST("version/selectAppVersion")
    Observable<ResponseBody> requestUpdate(@FieldMap Map<String, String> map);

    @POST("checkNewVersion")
    Observable<ResponseBody> requestUpdateVersion(@Body Object body);

    @FormUrlEncoded
    @POST("useractivitylog/list")
    Observable<ResponseBody> requestScoreList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/updateUserPushSetting")
    Observable<ResponseBody> requestPush(@FieldMap Map<String, String> map);

    /**
     * Posts the form to user/updateLastLoginInfo. Nothing here clears any client-side state, so
     * any local session cleanup happens in the caller.
     */
    @FormUrlEncoded
    @POST("user/updateLastLoginInfo")
    Observable<ResponseBody> requestLogout(@FieldMap Map<String, String> map);

    /**
     * This form post only requests upload parameters; the file itself is not sent through this
     * call.
     */
    @FormUrlEncoded
    @POST("upload/createUploadVideo")
    Observable<ResponseBody> requestAliVod(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("vedioauthinfo/save")
    Observable<ResponseBody> requestAuthVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bannerinfo/list")
    Observable<ResponseBody> requestBannerList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("circleinfo/gz")
    Observable<ResponseBody> requestCircleFocus(@FieldMap Map<String, String> map);

    /**
     * Adding and listing circle files are form posts. The file content is not part of the request,
     * only the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("circlefileinfo/save")
    Observable<ResponseBody> requestFileAdd(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("circlefileinfo/list")
    Observable<ResponseBody> requestFileList(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("circlenoteinfo/list")
    Observable<ResponseBody> requestMsgCircleList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("matchquestionbank/random")
    Observable<ResponseBody> requestQuesRandom(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes this path absolute. Retrofit resolves it against the base URL's host
     * and drops any path segment of the base URL, so a base whose path is /app/ still yields
     * /api/v1/user/update/getUpdatePasswordCode on the same host. All '/api/v1/...' and '/api/...'
     * methods below resolve this way.
     */
    @GET("/api/v1/user/update/getUpdatePasswordCode")
    Observable<ResponseBody> requestChangePwdCode(@QueryMap Map<String, String> options);

    /**
     * A POST whose options all travel as query parameters with an empty entity, so every value,
     * the new password included, ends up in the URL.
     */
    @POST("/api/v1/user/update/password")
    Observable<ResponseBody> requestChangePwd(@QueryMap Map<String, String> options);

    @GET("/api/v1/resume/get")
    Observable<ResponseBody> requestResumeDetail(@QueryMap Map<String, String> options);

    @GET("/api/v1/resume/list")
    Observable<ResponseBody> requestResumeList(@QueryMap Map<String, String> options);

    @GET("/api/v1/job/get")
    Observable<ResponseBody> requestJobDetail(@QueryMap Map<String, String> options);

    @GET("/api/v1/job/list")
    Observable<ResponseBody> requestJobList(@QueryMap Map<String, String> options);

    @GET("/api/v1/news/list")
    Observable<ResponseBody> requestNewsList(@QueryMap Map<String, String> options);

    @GET("/api/v1/news/detail")
    Observable<ResponseBody> requestNewsDetail(@QueryMap Map<String, String> options);

    @GET("/api/v1/property/list")
    Observable<ResponseBody> requestSuggestList(@QueryMap Map<String, String> options);

    @GET("/api/v1/property/get")
    Observable<ResponseBody> requestActivityDetail(@QueryMap Map<String, String> options);

    /**
     * Each element must be a ready-built MultipartBody.Part, for example from
     * MultipartBody.Part.createFormData, for both text and file fields. An empty list fails
     * because OkHttp needs at least one part.
     */
    @Multipart
    @POST("/api/v1/property/save")
    Observable<ResponseBody> requestActivityApply(@Part List<MultipartBody.Part> parts);

    /**
     * Takes a String-only body map, so nested values cannot be passed here, unlike the Map<String,
     * Object> bodies used by the resume and data saves.
     */
    @POST("/api/v1/relation/save")
    Observable<ResponseBody> requestJobSend(@Body Map<String, String> body);

    @Multipart
    @POST("/api/v1/repair/save")
    Observable<ResponseBody> requestRepair(@Part List<MultipartBody.Part> parts);

    @GET("/api/v1/repair/list")
    Observable<ResponseBody> requestRepairList(@QueryMap Map<String, String> options);

    @GET("/api/v1/repair/get")
    Observable<ResponseBody> requestRepairDetail(@QueryMap Map<String, String> options);

    @GET("/api/v1/relation/job/list")
    Observable<ResponseBody> requestJobSendList(@QueryMap Map<String, String> options);

    @GET("/api/v1/relation/resume/list")
    Observable<ResponseBody> requestResumeMineList(@QueryMap Map<String, String> options);

    /**
     * A single-part upload with no query options. Passing null adds no part, and the empty
     * multipart body makes the request fail.
     */
    @Multipart
    @POST("/api/v1/user/enterprise/update/head")
    Observable<ResponseBody> uploadCompanyHeader(@Part MultipartBody.Part file);

    @GET("/api/v1/user/enterprise/get")
    Observable<ResponseBody> requestCompanyUserInfo(@QueryMap Map<String, String> options);

    @Multipart
    @POST("/api/v1/resume/update")
    Observable<ResponseBody> requestEditResume(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/v1/business/save")
    Observable<ResponseBody> requestBusinessAdd(@Part List<MultipartBody.Part> parts);

    @GET("/api/v1/business/list")
    Observable<ResponseBody> requestBusinessList(@QueryMap Map<String, String> options);

    @GET("/api/v1/business/get")
    Observable<ResponseBody> requestBusinessDetail(@QueryMap Map<String, String> options);

    @GET("/api/v1/life/cookbook/list")
    Observable<ResponseBody> requestFoodList(@QueryMap Map<String, String> options);

    @GET("/api/v1/life/line/list")
    Observable<ResponseBody> requestLineList(@QueryMap Map<String, String> options);

    @GET("/api/v1/life/car/list")
    Observable<ResponseBody> requestBusList(@QueryMap Map<String, String> options);

    @GET("/api/v1/life/traffic/list")
    Observable<ResponseBody> requestTrafficList(@QueryMap Map<String, String> options);

    @GET("/api/v1/news/video/list")
    Observable<ResponseBody> requestThreeDList(@QueryMap Map<String, String> options);

    /**
     * An absolute path under /api/v1, separate from the relative 'api/dict/list' used by
     * requestCarType, which appends to the base URL's path. Even with a bare base URL, the two
     * still differ by the v1 segment.
     */
    @GET("/api/v1/dict/list")
    Observable<ResponseBody> requestDictList(@QueryMap Map<String, String> options);

    /**
     * Season, year and month data lists are three GETs that differ only by the path segment; each
     * takes its own query map.
     */
    @GET("/api/v1/data/season/list")
    Observable<ResponseBody> requestDataQuarterList(@QueryMap Map<String, String> options);

    @GET("/api/v1/data/year/list")
    Observable<ResponseBody> requestDataYearList(@QueryMap Map<String, String> options);

    @GET("/api/v1/data/month/list")
    Observable<ResponseBody> requestDataMonthList(@QueryMap Map<String, String> options);

    @GET("/api/v1/life/restaurant/list")
    Observable<ResponseBody> requestFoodShopList(@QueryMap Map<String, String> options);

    /**
     * The path has no leading slash, so with a base URL such as one ending in /svc/ this becomes
     * /svc/api/dict/list rather than a path at the host root.
     */
    @GET("api/dict/list")
    Observable<ResponseBody> requestCarType(@QueryMap Map<String, String> options);

    @GET("api/brand/list")
    Observable<ResponseBody> requestCarBrand(@QueryMap Map<String, String> options);

    @GET("api/dict/basic/data")
    Observable<ResponseBody> requestBankInfo(@QueryMap Map<String, String> options);

    /**
     * A GET under the relative api/ layout. The order list filters travel as query parameters,
     * while requestOrderScore below sends a body.
     */
    @GET("api/order/list")
    Observable<ResponseBody> requestBillList(@QueryMap Map<String, String> options);

    @POST("api/comment/save")
    Observable<ResponseBody> requestOrderScore(@Body Object body);

    @POST("api/auction/getAddRecord")
    Observable<ResponseBody> requestAuctionList(@Body Object body);

    @GET("api/user/getAttention")
    Observable<ResponseBody> requestFollowList(@QueryMap Map<String, String> options);

    @GET("api/auction/getInfo")
    Observable<ResponseBody> requestCarDetail(@QueryMap Map<String, String> options);

    /**
     * The car list is fetched with a POST body rather than a query map, so paging fields belong in
     * the serialized object.
     */
    @POST("api/auction/getList")
    Observable<ResponseBody> requestCarList(@Body Object body);

    @POST("agent/agentInfo")
    Observable<ResponseBody> requestAgentInfo(@QueryMap Map<String, String> map);

    /**
     * The account lookup sends a serialized object, while the neighbouring my/ appointment and
     * announcement calls send only query maps with an empty entity.
     */
    @POST("my/account")
    Observable<ResponseBody> requestAccount(@Body Object object);

    @POST("my/appointmentAgent")
    Observable<ResponseBody> requestAppointmentAgent(@QueryMap Map<String, String> options);

    @POST("my/appointment")
    Observable<ResponseBody> requestAppointment(@QueryMap Map<String, String> options);

    @POST("my/appointmentMsg")
    Observable<ResponseBody> requestAppointmentMsg(@QueryMap Map<String, String> options);

    @POST("my/announcement")
    Observable<ResponseBody> requestAnnouncement(@QueryMap Map<String, String> options);

    @POST("my/collection")
    Observable<ResponseBody> requestCollection(@Body Object object);

    @POST("my/readAnnouncement")
    Observable<ResponseBody> requestReadAnnoucement(@QueryMap Map<String, String> options);

    @POST("my/removeAnnouncement")
    Observable<ResponseBody> requestRemoveAnnouncement(@QueryMap Map<String, String> options);

    @POST("space/appointment")
    Observable<ResponseBody> requestAppoint(@Body Object object);

    @POST("space/collect")
    Observable<ResponseBody> requestAddCollection(@QueryMap Map<String, String> options);


    @POST("space/removeCollection")
    Observable<ResponseBody> requestRemoveCollection(@Query("spaceIds[]") String[] ids);

    /**
     * Saving a company post sends a String-only body map, while deleting one below form-encodes
     * the map. Both use absolute /api/v1 paths.
     */
    @POST("/api/v1/company/news/save")
    Observable<ResponseBody> requestAddState(@Body Map<String, String> options);

    @FormUrlEncoded
    @POST("/api/v1/company/news/delete")
    Observable<ResponseBody> requestDeleteState(@FieldMap Map<String, String> options);

    @GET("/api/v1/news/partner/list")
    Observable<ResponseBody> requestCityFriendList(@QueryMap Map<String, String> options);

    @GET("/api/v1/news/partner/detail")
    Observable<ResponseBody> requestCityFriendDetail(@QueryMap Map<String, String> options);

    @GET("api/user/getBrowseRecord")
    Observable<ResponseBody> requestHistoryViewList(@QueryMap Map<String, String> options);

    @POST("space/initSearchOption")
    Observable<ResponseBody> requestInitSearchOption(@QueryMap Map<String, String> options);

    @POST("device/agentMyDevice")
    Observable<ResponseBody> requestMineDoorList(@QueryMap Map<String, String> options);

    @POST("device/memberMyDevice")
    Observable<ResponseBody> requestMineDoorMemberList(@QueryMap Map<String, String> options);

    @POST("agent/agentCertification")
    Observable<ResponseBody> requestAgentCertification(@Body Object body);

    @POST("my/agentShare")
    Observable<ResponseBody> requestAgentShare(@Body Object object);

    /**
     * Follows the same repeated-parameter rule as requestRemoveCollection, but the key has no
     * brackets, so ids {"1","2"} gives agentShareIds=1&agentShareIds=2.
     */
    @POST("my/deleteShare")
    Observable<ResponseBody> requestDeleteShare(@Query("agentShareIds") String[] ids);

    @POST("space/share")
    Observable<ResponseBody> requestShare(@Body Object object);

    @POST("agentBook/feedback")
    Observable<ResponseBody> requestFeedBack(@Body Object object);

    @GET("api/order/confirmReceive")
    Observable<ResponseBody> requestShouhuo(@QueryMap Map<String, String> map);

    @POST("api/auction/attention")
    Observable<ResponseBody> requestAttention(@Body Object object);

    @POST("api/user/getUserAuction")
    Observable<ResponseBody> requestMineCarList(@Body Object object);

    /**
     * Changing the phone number goes through separate calls for the new-number code, the
     * old-number code, requestVailOldTel and requestChangePhone; this interface does not enforce
     * any order among them, so the caller sequences them.
     */
    @POST("api/user/updateTel/sendNewCode")
    Observable<ResponseBody> requestNewCode(@Body Object object);
    @POST("api/user/updateTel/sendOldCode")
    Observable<ResponseBody> requestOldCode(@Body Object object);

    @POST("user/changePhone")
    Observable<ResponseBody> requestChangePhone(@Body Object object);

    /**
     * A GET with a query map for the balance. The withdraw and recharge calls below instead send a
     * serialized body.
     */
    @GET("api/wallet/balance/get")
    Observable<ResponseBody> requestBalance(@QueryMap Map<String, String> map);

    /**
     * The withdraw, balance-recharge and fund-recharge calls each send one serialized object, so
     * the amount and any other inputs must be fields of that object.
     */
    @POST("api/wallet/withdraw/balance")
    Observable<ResponseBody> requestGetMoney(@Body Object body);

    @POST("api/wallet/recharge/balance")
    Observable<ResponseBody> requestReCharge(@Body Object body);

    @POST("api/wallet/recharge/fund")
    Observable<ResponseBody> requestOrderCreate(@Body Object body);

    /**
     * Order detail and order count are GETs, so their maps become URL parameters and the requests
     * carry no entity.
     */
    @GET("api/order/get")
    Observable<ResponseBody> requestOrderDetail(@QueryMap Map<String, String> map);

    @GET("api/order/orderNumber")
    Observable<ResponseBody> requestPayCount(@QueryMap Map<String, String> map);

    @GET("api/instruction/get")
    Observable<ResponseBody> requestSaleAgreeMent(@QueryMap Map<String, String> map);

    @POST("user/companyCertification")
    Observable<ResponseBody> requestCompanyCertification(@Body Object object);
    @POST("user/verificationMe")
    Observable<ResponseBody> requestVerificationMe(@Body Object object);

    @POST("api/user/vailOldTel")
    Observable<ResponseBody> requestVailOldTel(@Body Object body);

    /**
     * requestChangeName and requestUpdateName both post to user/changeName. The first puts the map
     * in the query string with an empty entity; the second serializes an object as the entity. The
     * server sees the same path with the data in different places.
     */
    @POST("user/changeName")
    Observable<ResponseBody> requestChangeName(@QueryMap Map<String, String> map);

    @POST("user/changeName")
    Observable<ResponseBody> requestUpdateName(@Body Object body);

    @POST("api/auction/bidding")
    Observable<ResponseBody> requestBidding(@Body Object body);

    /**
     * The pay-password code, login-password code and pay-password change are three body posts.
     * This interface does not link the code request to the change; the caller carries the code
     * across.
     */
    @POST("api/user/updatePayPassword/sendCode")
    Observable<ResponseBody> requestUpdatePayPwdCode(@Body Object body);
    @POST("api/user/updatePassword/sendCode")
    Observable<ResponseBody> requestUpdatePwdCode(@Body Object body);
    @POST("api/user/updatePayPassword")
    Observable<ResponseBody> requestChangePayPwd(@Body Object body);

    @POST("device/agentEntranceRecord")
    Observable<ResponseBody> requestMineDoor(@QueryMap Map<String, String> map);

    @POST("agentBook/updateStatus")
    Observable<ResponseBody> requestUpdateStatus(@QueryMap Map<String, String> map);

    @POST("device/memberEntranceRecord")
    Observable<ResponseBody> requestMineDoorMember(@QueryMap Map<String, String> map);

    @POST("device/companyDevice")
    Observable<ResponseBody> requestCompanyDevice(@QueryMap Map<String, String> map);

    @POST("device/companyDeviceSearchParam")
    Observable<ResponseBody> requestDoorCategory(@QueryMap Map<String, String> map);

    /**
     * A POST with a query map only, so the map entries are the sole input and travel in the URL.
     */
    @POST("device/openDevice")
    Observable<ResponseBody> requestCreateQrCode(@QueryMap Map<String, String> map);

    /**
     * A repeated query parameter named appointmentIds[], one occurrence per array element. A null
     * or empty array sends none; requestRemoveBook follows the same pattern with agentBookIds[].
     */
    @POST("agent/removeAppointment")
    Observable<ResponseBody> requestRemoveAppoint(@Query("appointmentIds[]") String[] ids);

    @POST("agentBook/removeBook")
    Observable<ResponseBody> requestRemoveBook(@Query("agentBookIds[]") String[] ids);

    @POST("my/readAppointment")
    Observable<ResponseBody> requestUpdateAppoStatus(@QueryMap Map<String, String> map);

    @POST("user/editInfo")
    Observable<ResponseBody> requestEditInfo(@Body Object body);

    /**
     * The forgot-password code, phone validation, third-party login check and bind code all send a
     * serialized body under api/login, unlike the form-posted forget and register calls above.
     */
    @POST("api/login/forgetPassword/sendCode")
    Observable<ResponseBody> requestForgetPwdCode(@Body Object body);

    @POST("api/login/out/telValid")
    Observable<ResponseBody> requestBind(@Body Object body);

    @POST("api/login/checkThirdLogin")
    Observable<ResponseBody> requestAutherLogin(@Body Object body);

    @POST("api/login/out/bind/sendCode")
    Observable<ResponseBody> requestCodeThrid(@Body Object body);

    @POST("agrContent")
    Observable<ResponseBody> requestAgrContent(@QueryMap Map<String, String> map);

    @POST("startPic")
    Observable<ResponseBody> requestStartPic(@QueryMap Map<String, String> map);

    /**
     * A generic form post to one fixed path. The path never changes, so only the field map
     * distinguishes one call from another.
     */
    @FormUrlEncoded
    @POST("baj_api/s/api")
    Observable<ResponseBody> post(@FieldMap Map<String, String> map);

    /**
     * The month save takes a String-only body map, while the season and year saves take Object
     * values, so only those two can carry nested structures.
     */
    @POST("/api/v1/data/month/save")
    Observable<ResponseBody> requestAddDataMonth(@Body Map<String, String> body);

    @POST("/api/v1/data/season/save")
    Observable<ResponseBody> requestAddDataSeason(@Body Map<String, Object> body);

    @POST("/api/v1/data/year/save")
    Observable<ResponseBody> requestAddDataYear(@Body Map<String, Object> body);

    @POST("/api/v1/job/save")
    Observable<ResponseBody> requestAddJob(@Body Map<String, String> body);

    @POST("/api/v1/resume/save")
    Observable<ResponseBody> requestAddResume(@Body Map<String, Object> body);

    @FormUrlEncoded
    @POST("alumnusmannger/list")
    Observable<ResponseBody> requestAdminList(@FieldMap Map<String, String> map);

    /**
     * Month submit is a GET under /api/v1. Season submit is a body POST and year submit a GET,
     * both under /api without the v1 segment. All three resolve against the host root.
     */
    @GET("/api/v1/data/month/submit")
    Observable<ResponseBody> requestApplyDataMonth(@QueryMap Map<String, String> options);

    @POST("/api/data/season/submit")
    Observable<ResponseBody> requestApplyDataSeason(@Body Map<String, String> body);

    @GET("/api/data/year/submit")
    Observable<ResponseBody> requestApplyDataYear(@QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST("user/updateCertInfo")
    Observable<ResponseBody> requestApprove(@FieldMap Map<String, String> map);

    @GET("/api/v1/login/enterprise/login")
    Observable<ResponseBody> requestBusinessLogin(@QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST("sysInfo/cityList")
    Observable<ResponseBody> requestCityList(@FieldMap Map<String, String> map);

    /**
     * Overload of requestContact(Map), which form-posts to index/userContactDetail; this one sends
     * a body to /api/v1/policy/apply. A Map<String, String> argument matches the Map overload more
     * specifically, so reaching this endpoint with a map requires its static type to be Object.
     */
    @POST("/api/v1/policy/apply")
    Observable<ResponseBody> requestContact(@Body Object body);

    @FormUrlEncoded
    @POST("sysInfo/countryList")
    Observable<ResponseBody> requestCountryList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/deleteUserImg")
    Observable<ResponseBody> requestDeleteMedia(@FieldMap Map<String, String> map);

    @POST("/api/v1/data/month/update")
    Observable<ResponseBody> requestEditDataMonth(@Body Map<String, String> body);

    @POST("/api/v1/data/season/update")
    Observable<ResponseBody> requestEditDataSeason(@Body Map<String, Object> body);

    @POST("/api/v1/data/year/update")
    Observable<ResponseBody> requestEditDataYear(@Body Map<String, Object> body);

    /**
     * The body counterpart of the multipart requestEditResume. Overload resolution by argument
     * type picks between them, and both post to /api/v1/resume/update.
     */
    @POST("/api/v1/resume/update")
    Observable<ResponseBody> requestEditResume(@Body Map<String, Object> body);

    @FormUrlEncoded
    @POST("my/suggestion")
    Observable<ResponseBody> requestFeedback(@FieldMap Map<String, String> map);

    /**
     * A POST with only a query map; the record list filters go in the URL and the entity is empty.
     */
    @POST("agentBook/list")
    Observable<ResponseBody> requestHouseRecordList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/isUserInValidDate")
    Observable<ResponseBody> requestIsUserInValid(@FieldMap Map<String, String> map);

    /**
     * The report is a body map with Object values, unlike requestReport, which form-posts a String
     * map to a different path.
     */
    @POST("userreportinfo/save")
    Observable<ResponseBody> requestJubao(@Body Map<String, Object> m);

    /**
     * Setting match tags sends any serializable object, so a list of tags can go inside it as a
     * structured value rather than as flattened form fields.
     */
    @POST("matchlabeluser/save")
    Observable<ResponseBody> requestMatchTagSet(@Body Object body);

    @FormUrlEncoded
    @POST("usernoteinfo/mergeList")
    Observable<ResponseBody> requestMessageAllList(@FieldMap Map<String, String> map);

    /**
     * A GET for one notice under the absolute /api/v1 layout. The form-posted message and notice
     * calls above use relative paths, so the two resolve against different bases when the base URL
     * has a path.
     */
    @GET("/api/v1/notice/get")
    Observable<ResponseBody> requestMsgDetail(@QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST("matchansweruser/notify")
    Observable<ResponseBody> requestMsgQuesDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("matchlinkuser/surplus")
    Observable<ResponseBody> requestPiaoCount(@FieldMap Map<String, String> map);

    @GET("/api/v1/policy/detail")
    Observable<ResponseBody> requestPolicyDetail(@QueryMap Map<String, String> options);

    @GET("/api/v1/policy/list")
    Observable<ResponseBody> requestPolicyList(@QueryMap Map<String, String> options);

    /**
     * Creating a post and replying both take prebuilt multipart parts, and an empty list fails in
     * each case. Listing and detail are GETs with query maps.
     */
    @Multipart
    @POST("/api/v1/bbs/save")
    Observable<ResponseBody> requestPostAdd(@Part List<MultipartBody.Part> parts);

    @GET("/api/v1/bbs/get")
    Observable<ResponseBody> requestPostDetail(@QueryMap Map<String, String> options);

    @GET("/api/v1/bbs/list")
    Observable<ResponseBody> requestPostList(@QueryMap Map<String, String> options);

    @Multipart
    @POST("/api/v1/bbs/reply/save")
    Observable<ResponseBody> requestPostReply(@Part List<MultipartBody.Part> parts);

    @GET("/api/v1/bbs/reply/list")
    Observable<ResponseBody> requestPostReplyList(@QueryMap Map<String, String> options);

    @GET("/api/v1/bbs/bbsreply/list")
    Observable<ResponseBody> requestReplyList(@QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST("search")
    Observable<ResponseBody> requestSearchMessage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sysnoteinfo/list")
    Observable<ResponseBody> requestSysMsgList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("syscode/list")
    Observable<ResponseBody> requestSystemList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sysInfo/tagList")
    Observable<ResponseBody> requestTagList(@FieldMap Map<String, String> map);

    /**
     * Adds a user media entry through form fields only; the media content itself does not travel
     * in this request, unlike the multipart uploads.
     */
    @FormUrlEncoded
    @POST("user/addUserImg")
    Observable<ResponseBody> requestUploadUserMedia(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member/memberList")
    Observable<ResponseBody> requestVipList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sysInfo/vocationList")
    Observable<ResponseBody> requestVocationList(@FieldMap Map<String, String> map);

    /**
     * Like uploadCompanyHeader but under the user path. Both take exactly one part and no query
     * options, so this request has no other place for extra parameters.
     */
    @Multipart
    @POST("/api/v1/user/user/update/head")
    Observable<ResponseBody> uploadUserHeader(@Part MultipartBody.Part file);
}
