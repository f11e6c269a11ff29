/*
 * Opens the service agreement from the login screen's tvProtocol link, then checks the title and
 * the agreement text on the screen that follows.
 */
package com.cyreto.compass.xiaoyuan.ui.common;

import android.content.Intent;
import android.widget.TextView;

import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.login.LoginAct;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class ProtocolTest extends AppTestBase {

    @Test
    public void theAgreementOpensFromTheLoginScreen() {
        LoginAct login = launch(LoginAct.class, new Intent());
        click(login.findViewById(android.R.id.content), R.id.tvProtocol);
        ProtocolCommonAct protocol = next(ProtocolCommonAct.class);
        assertNotNull(findText(protocol.findViewById(android.R.id.content), "偶朋服务协议和隐私政策"));
        TextView content = protocol.findViewById(R.id.tvContent);
        // The body text arrives later than the title, so the test waits until it begins with
        // 服务协议和隐私政策.
        waitFor("the agreement", () -> content.getText().toString().startsWith("服务协议和隐私政策"));
    }
}
