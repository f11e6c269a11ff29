/*
 * Registers a new user through several screens in turn: the SMS code screen, the password screen,
 * two profile screens and the interest screen. It then checks the fields the stub server stored
 * and the local login state. The static helpers fromLoginThroughCode, choosePassword and enterCode
 * run in that order, and PasswordTest reuses them with another link of the login screen.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.view.wheel.WheelView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registration and the SMS code it rests on, from the login screen. */
public class RegisterTest extends AppTestBase {

    @Test
    public void registerThroughTheFourScreensOpensHomeWithInterests() {
        // Both entries match, so the flow moves on to the first profile screen.
        choosePassword(fromLoginThroughCode(R.id.tvRegister, "13800000002"), "pw123456", "pw123456");

        UserInfoOneAct info = next(UserInfoOneAct.class);
        // The school picker is filled from a server answer, so the test waits for the screen's
        // private list to hold entries before opening it.
        waitFor("the schools", () -> !((List<?>) ReflectionHelpers.getField(info, "schoolBeanList")).isEmpty());
        click(content(info), R.id.llSchool);
        clickText(dialog(), "浙江大学");
        type(info, R.id.etNickName, "小张");
        click(content(info), R.id.llGirl);
        click(content(info), R.id.tvSubmit);

        UserInfoTwoAct details = next(UserInfoTwoAct.class);
        // The city popup depends on address data cached under address_josn, so the test waits for
        // that cache to be filled.
        waitFor("the cities", () -> !data().readTempData("address_josn").isEmpty());
        click(content(details), R.id.llGrade);
        clickText(dialog(), "2015");
        type(details, R.id.etFaculty, "计算机学院");
        type(details, R.id.etClasses, "3班");
        click(content(details), R.id.llBirthday);
        clickText(dialog(), "确定");
        click(content(details), R.id.llCity);
        ((WheelView) popup().getContentView().findViewById(R.id.wvProvince)).setCurrentItem(2);
        click(popup().getContentView(), R.id.tvSubmit);
        click(content(details), R.id.llEmotion);
        clickText(dialog(), "单身");
        click(content(details), R.id.tvSubmit);

        next(InterestAct.class);
        next(TabHomeActivity.class);
        JSONObject user = server.userByMobile("13800000002");
        // Ten fields are joined with spaces so that a single failure message shows the whole
        // stored profile; sex and schoolId are compared as the raw values stored.
        assertEquals("小张 2 3 浙江大学 2015 计算机学院 3班 浙江省 杭州市 单身", String.join(" ", user.getString("nickName"),
                user.getString("sex"), user.getString("schoolId"), user.getString("schoolName"), user.getString("grade"),
                user.getString("faculty"), user.getString("classes"), user.getString("provinceName"),
                user.getString("cityName"), user.getString("emotion")));
        // No screen asked for a constellation, yet the stored row must carry one.
        assertFalse(user.getString("constellation").isEmpty());
        assertTrue(data().isLogin());
        // The user id kept locally must match the row the server created, tying the login state to
        // this account.
        assertEquals(user.getString("userId"), data().readTempData("USER_ID"));
    }

    /** From the login screen's link through the SMS code screen to the password screen. */
    static RegisterTwoAct fromLoginThroughCode(int link, String mobile) {
        LoginAct login = launch(LoginAct.class, new Intent());
        click(content(login), link);
        RegisterOneAct one = next(RegisterOneAct.class);
        enterCode(one, mobile);
        click(content(one), R.id.tvSubmit);
        return next(RegisterTwoAct.class);
    }

    /**
     * Fills the password and confirmation fields and submits without checking the outcome, so
     * callers assert the toast or the next screen themselves.
     */
    public static void choosePassword(RegisterTwoAct two, String password, String again) {
        type(two, R.id.etPwd, password);
        type(two, R.id.etPwdSure, again);
        click(content(two), R.id.tvSubmit);
    }

    /** Asks for a code by SMS and types it as the phone received it. */
    public static void enterCode(Activity screen, String mobile) {
        type(screen, R.id.etPhone, mobile);
        click(content(screen), R.id.tvCode);
        // The code button's text ends in " s" once the countdown starts, so the outbox is read
        // only after the code request has gone through.
        waitFor("the countdown", () -> ((TextView) screen.findViewById(R.id.tvCode)).getText().toString().endsWith(" s"));
        // StubServer.SMS_OUTBOX maps each mobile to the code sent to it.
        type(screen, R.id.etCode, StubServer.SMS_OUTBOX.get(mobile));
    }
}
