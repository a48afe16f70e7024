package com.kernal.bankcard;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The bank-card OCR's entry: startAuthService binds the licence service that the manifest
 * declares; with no licence on the device its answer is a refusal, which the entry shows and keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardAuthServiceTest {

    @Test
    public void licenceServiceRefusesTheSerialNumber() {
        Context context = ApplicationProvider.getApplicationContext();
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
