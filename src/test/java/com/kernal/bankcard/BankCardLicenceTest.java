package com.kernal.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kernal.bankcard.lisence.ProcedureAuthOperate;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank-card OCR's licence check: without a licence, and with made-up licence files, it stays refused. */
@RunWith(RobolectricTestRunner.class)
public class BankCardLicenceTest {

    private static void write(String path, String content) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void recognitionStaysRefusedWithoutAValidLicence() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        BankCardRecogUtils recog = new BankCardRecogUtils(context);
        assertEquals(-10401, recog.checkAuthority("SN-0000"));

        write(recog.bankCardDir + "authmode.lsc", "made-up licence");
        assertNotEquals(0, recog.checkAuthority("SN-0000"));

        write(new ProcedureAuthOperate(context).getOriginalAuthFilePathByProjectType("14"),
                "<wtversion><sno>SN-0000</sno><ano>ANY-ACTIVATION-CODE</ano><deviceid>0</deviceid></wtversion>");
        assertNotEquals(0, recog.checkAuthority("SN-0000"));
    }
}
