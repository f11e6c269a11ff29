/*
 * Single shared helper, built once on the application context, that the app's screens call for
 * small chores. Its key-value store is the private preferences file "znz_temp". The string and
 * boolean pairs back the login flag "is_login", the user id "USER_ID" and the token "token_znz".
 * The Retrofit interceptor reads that token on every request, and logout blanks it. The rest wraps
 * platform calls: toasts, view text and colour spans, the soft keyboard, the clipboard, starting
 * activities with the flags a non-activity context needs, and opening the photo picker and the
 * image preview.
 */
package com.cyreto.compass.znzlibray.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.gallery.activity.ImagePreviewAct;
import com.cyreto.compass.znzlibray.views.gallery.activity.PhotoSelectAct;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers shared by every screen: saved values, view values, toasts, navigation, input, picking
 * and previewing photos, login state and the push alias.
 */
public class DataManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static DataManager instance;
    /**
     * Always the application context (see getInstance), so the singleton never keeps an activity
     * alive; starting activities from it therefore needs FLAG_ACTIVITY_NEW_TASK.
     */
    private final Context context;
    private final SharedPreferences preferences;
    /**
     * elapsedRealtime of the previous isFastClick call; 0 means there was none yet. Every caller
     * shares it, so taps on different buttons count against each other.
     */
    private long lastClickTime;

    private DataManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("znz_temp", Context.MODE_PRIVATE);
    }

    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            // getApplicationContext is taken so the stored context outlives whichever screen calls
            // first; synchronized so two threads can't build two instances.
            instance = new DataManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Strings are saved as they are, anything else as JSON. */
    public void saveTempData(String key, Object value) {
        // A null value is stored as a null string, which SharedPreferences treats as removing the
        // key, so readTempData then gives "". Lists and beans go through fastjson, which
        // readDataList reverses.
        String text = value == null || value instanceof String ? (String) value : JSON.toJSONString(value);
        preferences.edit().putString(key, text).apply();
    }

    /** The saved string, "" when there is none. */
    public String readTempData(String key) {
        return preferences.getString(key, "");
    }

    /** The list saved as JSON under key, empty when there is none. */
    public <T> List<T> readDataList(String key, Class<T> clazz) {
        String json = readTempData(key);
        // A blank or missing entry skips parsing, and a null parse result also becomes an empty
        // list, so callers never get null; malformed JSON is not caught here.
        List<T> list = ZStringUtil.isBlank(json) ? null : JSON.parseArray(json, clazz);
        return list == null ? new ArrayList<T>() : list;
    }

    public void saveBooleanTempData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean readBooleanTempData(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean isLogin() {
        return readBooleanTempData("is_login");
    }

    public boolean isMine(String userId) {
        // A blank id is never counted as the user's own, so a missing USER_ID can't match an empty
        // id.
        return !ZStringUtil.isBlank(userId) && userId.equals(readTempData("USER_ID"));
    }

    /** Forgets the login and opens loginAct as the only screen. */
    public void logout(Activity activity, Class<?> loginAct) {
        // Blanking the token makes the interceptor in ZnzRetrofitUtil stop adding access_token,
        // since it skips blank tokens.
        saveTempData("token_znz", "");
        saveBooleanTempData("is_login", false);
        Intent intent = new Intent(activity, loginAct);
        // NEW_TASK with CLEAR_TASK drops every screen of the task, so back can't return to a
        // logged-in screen; finish also closes the calling activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void addAlias(String userId, String type) {
        // No callback is passed, so the outcome of binding the alias is not observed here.
        PushAgent.getInstance(context).addAlias(userId, type, null);
    }

    public void removeAlias(String userId, String type) {
        PushAgent.getInstance(context).deleteAlias(userId, type, null);
    }

    public void showToast(String msg) {
        // Blank messages are dropped, so ZnzHttpListener.onFail can pass an empty error without
        // showing an empty toast.
        if (!ZStringUtil.isBlank(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setViewVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setValueToView(TextView view, String value) {
        view.setText(value == null ? "" : value);
    }

    public void setValueToView(TextView view, String value, String defaultValue) {
        // Whitespace-only values also fall back to defaultValue.
        view.setText(ZStringUtil.isBlank(value) ? defaultValue : value);
    }

    public String getValueFromView(TextView view) {
        // Trimmed, so a field holding only spaces reads as "".
        return view.getText().toString().trim();
    }

    /** Text and colour pairs, e.g. ("回复", grey, name, green), shown one after another. */
    public void setTextViewColor(TextView view, Object... textColorPairs) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Walks the arguments two at a time, and a trailing unpaired text is dropped. Example:
        // ("回复", grey, "Tom", green) builds "回复Tom", grey over 0–2 and green over 2–5. Each colour
        // must be a colour int, not a resource id, and each text a String or null, or the casts
        // throw.
        for (int i = 0; i + 1 < textColorPairs.length; i += 2) {
            String text = textColorPairs[i] == null ? "" : (String) textColorPairs[i];
            int start = builder.length();
            builder.append(text);
            builder.setSpan(new ForegroundColorSpan((Integer) textColorPairs[i + 1]), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(builder);
    }

    public void setTextDrawableLeft(TextView view, int res) {
        Drawable[] drawables = view.getCompoundDrawables();
        // Only the left drawable changes; top, right and bottom are kept, and res 0 removes the
        // left one.
        view.setCompoundDrawablesWithIntrinsicBounds(res == 0 ? null : ContextCompat.getDrawable(context, res),
                drawables[1], drawables[2], drawables[3]);
    }

    public String getValueBySeparator(List<String> values, String separator) {
        return TextUtils.join(separator, values);
    }

    /** Stops input at max characters and says so, e.g. "签名最多60个字". */
    public void addTextLengthLimit(EditText editText, final int max, final String name) {
        // setFilters replaces any filters already on the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // LengthFilter returns null when the whole edit fits and otherwise the part that
                // fits, so a non-null result means input was cut and the toast fires. Example: max
                // 60 with 58 characters typed; pasting 5 keeps 2 and shows the message.
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null) {
                    showToast(name + "最多" + max + "个字");
                }
                return result;
            }
        }});
    }

    public void moveCursorEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public void toggleOffInputSoft(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Gives the field the focus and the keyboard, or takes both away. */
    public void toggleEditTextFocus(EditText editText, boolean focus) {
        if (focus) {
            // The focusable flags come first because requestFocus fails on a view that isn't
            // focusable. SHOW_IMPLICIT lets the system decline to show the keyboard.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            editText.clearFocus();
            toggleOffInputSoft(editText);
        }
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        showToast("复制成功");
    }

    /** True for a second tap within half a second of the one before. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: taps at 1000 ms and 1400 ms make the second fast (400 < 500). The time is
        // stored even on a fast tap, so taps that keep coming less than 500 ms apart all count as
        // fast.
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Needed because context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens cls as the only screen of the task. */
    public void gotoActivityWithClearStack(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void openPhotoSelectSingle(Activity activity, IPhotoSelectCallback callback, boolean crop) {
        PhotoSelectAct.start(activity, callback, 1, false);
    }

    public void openPhotoSelectSingle(Activity activity, IPhotoSelectCallback callback, int width, int height) {
        PhotoSelectAct.start(activity, callback, 1, false);
    }

    /**
     * max goes to the picker as its count argument, with the video flag off.
     */
    public void openPhotoSelectMulti(Activity activity, IPhotoSelectCallback callback, int max) {
        PhotoSelectAct.start(activity, callback, max, false);
    }

    public void openVideoSelect(Activity activity, IPhotoSelectCallback callback) {
        // The same picker with a count of 1 and the video flag on.
        PhotoSelectAct.start(activity, callback, 1, true);
    }

    public void showImagePreviewSingle(Context context, String url, View view) {
        // Wraps the url in a one-element list opened at index 0.
        showImagePreviewMulti(context, Collections.singletonList(url), 0, view);
    }

    public void showImagePreviewMulti(Context context, List<String> urls, int index, View view) {
        Intent intent = new Intent(context, ImagePreviewAct.class);
        // putStringArrayListExtra needs an ArrayList, so the list is copied into one.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("index", index);
        // Only a non-activity context needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
