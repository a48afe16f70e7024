package com.kernal.bankcard;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.kernal.bankcard.lisence.ProcedureAuthOperate;

/**
 * Licence service that BankCardRecogUtils.startAuthService binds to. Its binder checks a licence
 * serial number for this device through ProcedureAuthOperate and returns that result code
 * (0 = licensed).
 */
public class AuthService extends Service {

	private final authBinder binder = new authBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public class authBinder extends Binder {

		public int getIDCardAuth(AuthParameterMessage parameters) {
			Context context = AuthService.this;
			String deviceId = "";
			String simSerial = "";
			try {
				TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				deviceId = "" + phoneMgr.getDeviceId();
				simSerial = "" + phoneMgr.getSimSerialNumber();
			} catch (SecurityException e) {
				// without READ_PHONE_STATE the licence is bound to ANDROID_ID alone
			}
			String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			String machineCode = new MachineCode().MachineNO("1.0", deviceId, androidId, simSerial);
			return new ProcedureAuthOperate(context).getWintoneAuth("14", parameters.sn, "", machineCode,
					deviceId, androidId, simSerial);
		}
	}
}
