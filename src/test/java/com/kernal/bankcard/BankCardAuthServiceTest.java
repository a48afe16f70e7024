package com.kernal.bankcard;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.kernal.bankcard.lisence.ProcedureAuthOperate;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The bank-card OCR's entry: startAuthService binds the licence service that the manifest
 * declares; with no valid licence on the device (here a made-up licence file that names the serial) its
 * answer is a refusal, which the entry shows and keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardAuthServiceTest {

    @Test
    public void licenceServiceRefusesTheSerialNumber() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File licence = new File(new ProcedureAuthOperate(context).getOriginalAuthFilePathByProjectType("14"));
        licence.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(licence)) {
            out.write("<wtversion><sno>SN-0000</sno><ano>ANY-ACTIVATION-CODE</ano><deviceid>0</deviceid></wtversion>"
                    .getBytes(StandardCharsets.UTF_8));
        }
        BankCardRecogUtils recog = new BankCardRecogUtils(context);
        AuthService service = Robolectric.buildService(AuthService.class).create().get();
        shadowOf((android.app.Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, AuthService.class), service.onBind(null));
        BankCardRecogUtils.resultCode = 0;

        recog.startAuthService("SN-0000");
        shadowOf(Looper.getMainLooper()).idle();

        assertNotEquals(0, BankCardRecogUtils.resultCode);
        assertEquals("ReturnAuthority:" + BankCardRecogUtils.resultCode, ShadowToast.getTextOfLatestToast());
    }
}
