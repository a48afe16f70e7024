// Stand-in for the kernal bank-card OCR engine (kernal.bankcard.android.BankCardAPI), a native (JNI)
// library that no registry serves. There is no recognition engine behind it: initialisation
// reports the engine missing and every recognition call returns ERROR_NO_ENGINE with no result.
package kernal.bankcard.android;

public class BankCardAPI {

    /** Returned by every call that needs the native recognition engine. */
    public static final int ERROR_NO_ENGINE = -10001;

    private int[] roi;
    private int roiWidth;
    private int roiHeight;
    private int expiryDateFlag;
    private int filterInvalidCard;

    public int WTInitCardKernal(String path, int mode) {
        return ERROR_NO_ENGINE;
    }

    public int WTUnInitCardKernal() {
        return 0;
    }

    public void WTSetROI(int[] rects, int width, int height) {
        this.roi = rects != null ? rects.clone() : null;
        this.roiWidth = width;
        this.roiHeight = height;
    }

    public void SetExpiryDateFlag(int flag) {
        this.expiryDateFlag = flag;
    }

    public void SetFilterInvalidCard(int flag) {
        this.filterInvalidCard = flag;
    }

    public int RecognizeNV21(byte[] data, int width, int height, int[] coordinate, char[] result, int resultLength,
                             int[] region, int[] imageLength, char[] charInfo, int keycode) {
        if (region != null && region.length > 0) {
            region[0] = 0;
        }
        return ERROR_NO_ENGINE;
    }

    public int LoadImageFromBuff(byte[] data, int width, int height, int format) {
        return ERROR_NO_ENGINE;
    }

    public int RecognizeBankCard(int[] bankInfo) {
        return ERROR_NO_ENGINE;
    }

    public int GetBankCardNum(char[] result, int length) {
        return ERROR_NO_ENGINE;
    }

    /** Bank name, card name, card type and number separated as the engine delivers them: nothing known here. */
    public String GetBankInfo(String cardNumber) {
        return "";
    }
}
