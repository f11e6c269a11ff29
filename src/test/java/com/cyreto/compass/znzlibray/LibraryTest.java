/*
 * Pins how BaseModel.request hands a server answer to a ZnzHttpListener. A body with code 0 must
 * reach onSuccess, with its "object" readable as responseObject. A non-zero code must reach onFail
 * with msg and also show msg as a toast. A network error or a body that is not JSON must still
 * reach onFail. request pumps the main looper until either callback has filled its slot, giving up
 * after five seconds.
 */
package com.cyreto.compass.znzlibray;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The library rules the jobs rest on: server answers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Slot 0 holds the name seen by onSuccess and slot 1 the error given to onFail; a null slot
     * means that callback never ran.
     */
    private final String[] result = new String[2];

    private void request(Observable<ResponseBody> answer) {
        new BaseModel(RuntimeEnvironment.getApplication()).request(answer, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // responseObject is read only after super.onSuccess has run, so the call to super
                // must stay first.
                result[0] = responseObject.getString("name");
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                result[1] = error;
            }
        });
        // Callbacks are posted to the main looper, so it is idled in a loop; the five-second cap
        // turns a listener that never fires into a failed assertion instead of a hang.
        long end = System.currentTimeMillis() + 5000;
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
    }

    private static Observable<ResponseBody> body(String text) {
        return Observable.just(ResponseBody.create(MediaType.parse("application/json"), text));
    }

    @Test
    public void answerWithCodeZeroReachesOnSuccessWithItsObject() {
        request(body("{\"code\":0,\"msg\":\"\",\"object\":{\"name\":\"小明\"}}"));
        assertEquals("小明", result[0]);
        assertNull(result[1]);
    }

    @Test
    public void failedAnswersReachOnFailWithTheirMessage() {
        request(body("{\"code\":1,\"msg\":\"密码错误\"}"));
        assertNull(result[0]);
        assertEquals("密码错误", result[1]);
        // A failed answer also shows its message to the user as a toast.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // The loop stops as soon as a slot is non-null, so slot 1 is cleared before each new
        // request, or request would return before the answer arrived.
        result[1] = null;
        request(Observable.<ResponseBody>error(new IOException("refused")));
        assertNull(result[0]);
        assertNotNull(result[1]);

        result[1] = null;
        request(body("<html>502</html>"));
        assertNull(result[0]);
        assertNotNull(result[1]);
    }
}
