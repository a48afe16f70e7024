/*
 * Runs a native bank-card recognition engine and releases its results only after a license check.
 * The constructor creates and initializes the engine, and each recognition or info call runs the
 * engine and then the shared check. The check first compares the authorization file on external
 * storage with the copy bundled in assets. It then either validates project-mode fields (package
 * name, app label, company_name resource, serial), or falls back to a device-bound check that
 * reads telephony identifiers, a SQLite row or an auth file. The calls share state: the parsed
 * auth results, resultMessage.ReturnAuthority, the device identifier fields, the expiry flag and
 * the static resultCode that the bound AuthService updates.
 */
package com.kernal.bankcard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.kernal.bankcard.lisence.CDKey;
import com.kernal.bankcard.lisence.Common;
import com.kernal.bankcard.lisence.DeviceFP;
import com.kernal.bankcard.lisence.ProcedureAuthOperate;
import com.kernal.bankcard.lisence.SqliteHelperUtils;
import com.kernal.bankcard.lisence.WintoneLSCOperateTools;
import com.kernal.bankcard.lisence.WintoneLSCXMLInformation;
import com.wintone.cipher.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kernal.bankcard.android.BankCardAPI;

/**
 * @ClassName: BankCardRecogUtils
 * @Description: 银行卡识别类
 * 
 */
public class BankCardRecogUtils {

	/**
	 * Native engine handle, created and initialized in the constructor and used by every
	 * recognition call; unInitCardKernal releases its resources.
	 */
	public BankCardAPI bankCardApi;
	/**
	 * Parsed authorization content from the last check, overwritten on each recognition or
	 * checkAuthority call by the sdcard or asset file, whichever wins.
	 */
	public ModeAuthFileResult localAuthResult;
	/**
	 * Parsed copy of the authorization file bundled in assets, used only to decide whether the
	 * sdcard copy still matches it.
	 */
	public ModeAuthFileResult assetAuthResult;
	public Common common = new Common();
	public Context context;
	public ResultMessage resultMessage;
	public RecogParameterMessage recogParameters;
	/**
	 * Directory holding the sdcard copy of authmode.lsc; readLocalAuthFile creates it and
	 * wintoneDir when missing.
	 */
	public String bankCardDir = common.getSDPath() + "/AndroidWT/BankCard/";
	public String wintoneDir = common.getSDPath() + "/AndroidWT/";
	/**
	 * Holds the last value from mathRandom; the expiry toast is shown only when it equals 1, so
	 * the warning appears on some calls rather than on every frame.
	 */
	public int randomResult = 0;
	/**
	 * Set once an expiry code (-10090) is seen and never cleared in this class, so later
	 * successful project-mode checks keep showing the expiry toast.
	 */
	public boolean isToastExpiration = false;

	/**
	 * Reads row _id=1 of the old_lsc table, which the device-bound path uses when no auth file
	 * exists at the project path.
	 */
	public static String oldLscQuery = "select * from old_lsc where _id=1";
	/**
	 * Filled by the device-bound branches of getRecogResult and checkAuthority; getBankInfo reads
	 * these three fields without refreshing them, so it sees values from an earlier call or empty
	 * strings.
	 */
	public String simSerial = "";
	public String androidId = "";
	public String deviceId = "";
	/**
	 * Static, so it applies to every instance; while true, an existing sdcard auth file is
	 * compared against the asset copy before use.
	 */
	public static boolean isUpdateLSC = true;

	/**
	 * Binder of the bound AuthService; set in onServiceConnected and cleared when the service
	 * disconnects.
	 */
	public com.kernal.bankcard.AuthService.authBinder authBinder;
	/**
	 * Static result of the last AuthService query, starting at -10012; failed device-bound checks
	 * report this value, so before any service answer they report -10012.
	 */
	public static int resultCode = -10012;
	public String authSn = "";
	/**
	 * Performs one authorization query per bind and then unbinds, so each startAuthService call
	 * results in exactly one query.
	 */
	public ServiceConnection authConn = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Drops the binder reference so it is not used after the service goes away.
			authBinder = null;

		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast requires the service to hand back its own authBinder object, which only
			// holds when the service runs in the same process.
			authBinder = (com.kernal.bankcard.AuthService.authBinder) service;
			try {
				AuthParameterMessage authParameters = new AuthParameterMessage();
				authParameters.sn = authSn;
				// Writes the static resultCode that the device-bound failure paths later return,
				// so this result outlives the connection.
				resultCode = authBinder.getIDCardAuth(authParameters);
				if (resultCode == 0) {
					Toast.makeText(context, "success", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(context,
							"ReturnAuthority:" + resultCode, Toast.LENGTH_SHORT)
							.show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (authBinder != null) {
					// Unbinds in finally so the connection is released even when the query throws;
					// the null check skips unbinding if the cast never produced a binder.
					context.unbindService(authConn);
				}
			}

		}
	};
	/**
	 * Set by intiCopyrightLogo to the Base64-decoded serial when the raw one is rejected with
	 * -10601; intiDevCode returns it in preference to its argument.
	 */
	public String devCode = null;

	/**
	 * The engine is initialized here, so every instance holds native resources until
	 * unInitCardKernal is called.
	 */
	public BankCardRecogUtils(Context context) {
		this.context = context;
		this.bankCardApi = new BankCardAPI();
		this.resultMessage = new ResultMessage();
		localAuthResult = new ModeAuthFileResult();
		assetAuthResult = new ModeAuthFileResult();
		recogParameters = new RecogParameterMessage();
		bankCardApi.WTInitCardKernal("", 0);
	}
	
	/**
	 * Forwards the region of interest to the engine; the null guard only matters if bankCardApi
	 * has been cleared from outside.
	 */
	public void setROI(int[] rects,int width,int height){
		if(bankCardApi!=null){
			bankCardApi.WTSetROI( rects, width, height);
		}
	}
	
	/**
	 * 绑定授权服务并校验授权序列号
	 * @param sn 授权序列号
	 */
	public void startAuthService(String sn) {
		// The serial is stored before binding because onServiceConnected runs later,
		// asynchronously, and reads authSn then.
		authSn = sn;
		Intent mIntent = new Intent(context, AuthService.class);
		context.bindService(mIntent, authConn, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * 释放识别核心资源
	 */
	public void unInitCardKernal()
	{
		if (bankCardApi != null) {
			bankCardApi.WTUnInitCardKernal();
		}
	}

	/**
	 * Pass-through to the engine, guarded against a cleared handle.
	 */
	public void SetExpiryDateFlag(int days)
	{
		if (bankCardApi != null) {
			bankCardApi.SetExpiryDateFlag(days);
		}
	}
	
	/**
	 * Pass-through to the engine, guarded against a cleared handle.
	 */
	public void SetFilterInvalidCard(int flag)
	{
		if (bankCardApi != null) {
			bankCardApi.SetFilterInvalidCard(flag);
		}
	}

	/**
	 * 识别NV21格式的视频帧并校验授权
	 * 
	 * @return result[0]：识别返回值，result[1]：识别出的卡号，result[2]：授权失败时的错误码，
	 *         result[3]：附加识别字符，result[4]：region[0]的值
	 */
	public String[] getRecogResult(byte[] data, int previewWidth,
			int previewHeight, int[] coordinate, int[] region, int[] imgLength,
			int keycode, String str) {
		char[] chResult = new char[30];
		char[] charInfo = new char[30];
		String[] result = new String[5];
		// Recognition runs before the license check, so the engine work happens even when the
		// license later fails; result[0] and result[4] are always set.
		int ret = bankCardApi.RecognizeNV21(data, previewWidth, previewHeight,
				coordinate, chResult, 30, region, imgLength, charInfo, keycode);
		// region[0] is read after the engine call and returned as result[4].
		int length = region[0];
		result[0] = String.valueOf(ret);
		result[4] = String.valueOf(length);
		// Prefers the sdcard file, but a stale or mismatched copy is replaced by the asset copy;
		// the same reconciliation is repeated in checkAuthority and getBankInfo.
		String localString = readLocalAuthFile();
		ModeAuthFileOperate modeAuthFileOperate = new ModeAuthFileOperate();
		if (localString != null && isUpdateLSC) {// 1.sdcard 2.assets
			localAuthResult = modeAuthFileOperate.ReadAuthFile(localString);// sdcard
			assetAuthResult = modeAuthFileOperate.ReadAuthFile(readAssetFile(
					context.getAssets(), "bankcard/authmode.lsc"));
			// If the asset copy has no project mode for type "14", the sdcard content is discarded
			// in favour of the asset for this call only; the file is kept.
			if (!assetAuthResult.isCheckPRJMode("14")) {
				localString = readAssetFile(context.getAssets(),"bankcard/authmode.lsc");
			}
			else {
				// Any difference in closing date, app name, company name, package name, version or
				// devcode deletes the sdcard file. For example, an asset with a newer version
				// string removes the old file, and later calls read the asset directly.
				if (!(localAuthResult.prjmode_closingdate[0]
						.equals(assetAuthResult.prjmode_closingdate[0])
						&& localAuthResult.prjmode_app_name[0]
								.equals(assetAuthResult.prjmode_app_name[0])
						&& localAuthResult.prjmode_company_name[0]
								.equals(assetAuthResult.prjmode_company_name[0])
						&& localAuthResult.prjmode_packagename[0]
								.equals(assetAuthResult.prjmode_packagename[0])
						&& localAuthResult.prjmode_version[0]
								.equals(assetAuthResult.prjmode_version[0])
						&& localAuthResult.devcode.equals(assetAuthResult.devcode))) {

					String authPath = bankCardDir + "authmode.lsc";
					File file = new File(authPath);
					if (file.exists()) {
						file.delete();
						System.out.println("删除项目授权文件");
						localString = null;
					}
				}
			}
		}
		// Falls back to the asset when there was no sdcard file or it was just deleted;
		// readAssetFile returns null if the asset is missing too.
		if (localString == null) {
			localString = readAssetFile(context.getAssets(), "bankcard/authmode.lsc");
		}
		localAuthResult = modeAuthFileOperate.ReadAuthFile(localString);
		// Stays 0, meaning allowed, unless the auth file or recogParameters asks for a device-type
		// check.
		int isAllowDevcode = 0;
		if (localAuthResult.isCheckDevType("14")
				|| recogParameters.isCheckDevType) {
			isAllowDevcode = localAuthResult.isAllowDevTypeAndDevCode("14",
					recogParameters.devcode);
		}
		// Project-mode branch: the license is bound to this app's package name, label,
		// company_name resource and the caller's serial str.
		if (localString != null
				&& localAuthResult.isCheckPRJMode("14")) {// 返回值 授权是否正确
			String packageName = context.getPackageName();
			PackageInfo packageInfo = null;
			try {
				packageInfo = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e1) {

			}
			String appName = packageInfo.applicationInfo.loadLabel(
					context.getPackageManager()).toString();
			String companyName = null;
			try {
				companyName = context
						.getResources()
						.getString(
								context.getResources().getIdentifier(
										"company_name", "string",
										context.getPackageName()));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
				// Substitutes a fixed default company name when the app defines no company_name
				// string resource.
				companyName = "示例企业";
			}
			// Leaves the method with only result[0] and result[4] set, so the card number is
			// withheld.
			if (appName == null || companyName == null) {
				return result;
			}
			resultMessage.ReturnAuthority = localAuthResult.isCheckPRJOK("14",
					str, packageName, appName, companyName);
			if (resultMessage.ReturnAuthority != 0) {
				// -10090 is treated as a pass with an expiry warning; any other non-zero code is
				// reported in result[2] and the number is withheld.
				if (resultMessage.ReturnAuthority == -10090) {
					resultMessage.ReturnAuthority = 0;
					isToastExpiration = true;
				} else {
					result[2] = String.valueOf(resultMessage.ReturnAuthority);
				}
			}
			// Needs both the project check and the device-code check to pass; if only the device
			// code is rejected, result[2] stays null and the number is still withheld.
			if (resultMessage.ReturnAuthority == 0 && isAllowDevcode == 0) {
				// Joins the 30 engine chars into one string per buffer; the same loop reappears in
				// the device-bound branch and the other recognition overload.
				for (int i = 0; i < 30; i++) {
					if (i == 0) {
						result[1] = String.valueOf(chResult[i]);
						result[3] = String.valueOf(charInfo[i]);
					} else {
						result[1] = result[1] + chResult[i];
						result[3] = result[3] + charInfo[i];
					}
				}
				result[1] = result[1].trim();
				result[3] = result[3].trim();
				// The expiry toast is considered only when recognition itself succeeded, i.e. the
				// engine returned "0".
				if (result[0].equals("0") && isToastExpiration) {
					randomResult = localAuthResult.mathRandom();
					if (randomResult == 1) {
						Toast.makeText(
								context,
								"您的授权已于"
										+ localAuthResult.ExpiratioTime
										+ "到期，请更新授权，否则识别功能将停止使用！",
								Toast.LENGTH_LONG).show();
					}
				}
				return result;
			}
		} else if (localString != null && !localString.equals("")) {
			boolean result1 = false;
			try {
				TelephonyManager phoneMgr = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				// Concatenating with "" turns a null identifier into the text "null" instead of
				// throwing, so MachineNO always receives non-null strings.
				deviceId = "" + phoneMgr.getDeviceId();
				androidId = ""
						+ Settings.Secure.getString(
								context.getContentResolver(),
								Settings.Secure.ANDROID_ID);
				simSerial = "" + phoneMgr.getSimSerialNumber();
				// Combines the three identifiers into one device code that each stored key pair is
				// checked against with checkjhm.
				String device = new MachineCode().MachineNO("1.0", deviceId,
						androidId, simSerial);

				Common common = new Common();
				String[] xmlStrings = new String[] { "", "", "", "" };
				DeviceFP deviceFP = new DeviceFP();
				ProcedureAuthOperate procedureAuthOperate = new ProcedureAuthOperate(
						context);
				String xmlPath = procedureAuthOperate
						.getOriginalAuthFilePathByProjectType("14");
				String oldLSCPath = common.getSDPath()
						+ "/AndroidWT/bankcard.lsc";

				File file = new File(xmlPath);
				File file2 = new File(oldLSCPath);

				CDKey cdKey = new CDKey();
				if (file.exists() || file2.exists() || !file2.exists()) {
					// Key sources in order: the auth file at the project path; otherwise the
					// SQLite old_lsc row; otherwise ReadAuthFile keyed by the device id.
					if (!file.exists()) {// xml not exist
						String lscContent = new SqliteHelperUtils(context,
								"wt.db", 2).queryData(oldLscQuery, null);
						if (lscContent != null && !lscContent.equals("")) {
							try {
								result1 = false;
								String srcPassString = new Common()
										.getSrcPassword(lscContent,
												"YOUR_LSC_PASSWORD");
								// The decrypted row is comma-separated; the second field goes to
								// checkjhm as the third argument and the third field as the first.
								// For "a,b,c", checkjhm("c", device, "b") is called.
								String[] message = srcPassString.split(",");
								String lscDeviceID = message[1];
								String appVersion = message[2];
								result1 = cdKey.checkjhm(appVersion, device,
										lscDeviceID);
								if (deviceFP.deviceid == null
										|| deviceFP.deviceid.equals(" ")
										|| deviceFP.deviceid.equals("null")) {
									if (deviceId.equals(xmlStrings[3])) {
										deviceFP.deviceid = xmlStrings[3];
									} else {
										result1 = false;
									}

								}
								// Writing the row content to xmlPath means the next call takes the
								// file branch instead of querying SQLite again.
								File sdFile = new File(Environment
										.getExternalStorageDirectory()
										.toString() + "/vendor/");
								if (!sdFile.exists()) {
									sdFile.mkdirs();
								}
								FileOutputStream fos = new FileOutputStream(
										xmlPath);
								fos.write(lscContent.getBytes());
								fos.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							System.out.println("读取授权文件");
							TelephonyManager phoneMgrTm = (TelephonyManager) context
									.getSystemService(Context.TELEPHONY_SERVICE);
							WintoneLSCXMLInformation wlxInformation = null;
							// ReadAuthFile is keyed by the telephony device id, falling back to
							// ANDROID_ID when that is null or empty.
							if (phoneMgrTm.getDeviceId() == null
									|| phoneMgrTm.getDeviceId().equals("")) {
								wlxInformation = WintoneLSCOperateTools
										.ReadAuthFile(Settings.Secure
												.getString(context
														.getContentResolver(),
														Settings.Secure.ANDROID_ID));
							} else {
								wlxInformation = WintoneLSCOperateTools
										.ReadAuthFile(phoneMgrTm
												.getDeviceId());
							}
							// With no auth record found, the check fails without calling checkjhm.
							if (wlxInformation == null) {
								result1 = false;
							} else {
								result1 = cdKey.checkjhm(wlxInformation.anoString,
										device, wlxInformation.snoString);
								if (deviceFP.deviceid == null
										|| deviceFP.deviceid.equals(" ")
										|| deviceFP.deviceid.equals("null")) {
									deviceFP.deviceid = wlxInformation.deviceIdString;
								}

							}
						}
					} else {// xml exist
						// If reading fails, xmlStrings keeps its 4-element default of empty
						// strings and the checks below run against those.
						try {
							xmlStrings = procedureAuthOperate
									.readOriginalAuthFileContent(xmlPath);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						// Fields of the auth file as used here: index 2 is passed first, index 1
						// third, and index 3 must equal this device's id.
						String anoString = xmlStrings[2];
						String snoString = xmlStrings[1];
						String xmlDeviceId = xmlStrings[3];
						result1 = cdKey.checkjhm(anoString, device,
								snoString);
						if (deviceFP.deviceid == null
								|| deviceFP.deviceid.equals(" ")
								|| deviceFP.deviceid.equals("null")) {
							if (deviceId.equals(xmlDeviceId)) {
								deviceFP.deviceid = xmlDeviceId;
							} else {
								result1 = false;
							}

						}
						// When the first key pair fails, a second pair at indexes 8 and 7 is
						// tried, with index 9 as its device id.
						if (!result1 && xmlStrings.length >= 8) {
							String anoString2 = xmlStrings[8];
							if (anoString2 != null) {
								String snoString2 = xmlStrings[7];
								if (snoString2 != null) {
									result1 = cdKey.checkjhm(anoString2,
											device, snoString2);
								}
							}
							if (deviceFP.deviceid == null
									|| deviceFP.deviceid.equals(" ")
									|| deviceFP.deviceid.equals("null")) {
								if (deviceId.equals((xmlStrings[9]))) {
									deviceFP.deviceid = xmlStrings[9];
								} else {
									result1 = false;
								}

							}
						}
					}
				} else {
					result1 = false;
				}
			}

			catch (Exception e1) {
				// Any exception in the device-bound check, including a missing telephony service,
				// counts as a failed license.
				result1 = false;
			}
			// A passed device-bound check returns the joined card number without any device-code
			// or expiry check.
			if (result1) {
				for (int i = 0; i < 30; i++) {
					if (i == 0) {
						result[1] = String.valueOf(chResult[i]);
						result[3] = String.valueOf(charInfo[i]);
					} else {
						result[1] = result[1] + chResult[i];
						result[3] = result[3] + charInfo[i];
					}
				}
				result[1] = result[1].trim();
				result[3] = result[3].trim();
				return result;
			}
			// This branch never sets ReturnAuthority, so the expiry toast depends on the value
			// left by an earlier project-mode check; otherwise the static resultCode is reported.
			if (resultMessage.ReturnAuthority == -10090) {
				randomResult = localAuthResult.mathRandom();
				if (randomResult == 1) {
					Toast.makeText(
							context,
							"您的授权已于"
									+ localAuthResult.ExpiratioTime
									+ "到期，请更新授权，否则识别功能将停止使用！",
							Toast.LENGTH_LONG).show();
				}
			} else {
				result[2] = String.valueOf(resultCode);
			}
		} else {
			// Empty auth content on both sdcard and assets: no number, error -10401 in result[2].
			result[2] = String.valueOf(-10401);
		}
		return result;
	}

	/***
	 * 根据返回数组result[0]判断是否有识别结果，result[0]返回值非0无识别结果或授权失败
	 * 
	 * @return result[0]：返回值 (0:识别成功)
	 * @return result[1]：输出识别后的银行卡号
	 */
	public String[] getRecogResult(byte[] data, int imgWidth, int imgHeight,
			int imgFmt, int[] bankInfo, String str) {
		// Unlike the NV21 overload, this one checks the license first and stops at the first
		// non-zero code (check, load, recognize, read number), returning it in result[0] with
		// result[1] null.
		String[] result = new String[2];
		// 授权判断
		int i = checkAuthority(str);
		// Zero from checkAuthority means licensed; the image is loaded into the engine only in
		// that case.
		if (i == 0) {
			i = bankCardApi.LoadImageFromBuff(data, imgWidth, imgHeight, imgFmt);
			if (i != 0) {
				result[0] = String.valueOf(i);
				return result;
			}
		} else {
			result[0] = String.valueOf(i);
			return result;
		}
		// bankInfo is passed to the engine for recognition of the image just loaded.
		i = bankCardApi.RecognizeBankCard(bankInfo);
		if (i != 0) {
			result[0] = String.valueOf(i);
			return result;
		}
		char[] chResult = new char[30];
		// Reads up to 30 chars of the recognized number; a non-zero code means no number is
		// available.
		i = bankCardApi.GetBankCardNum(chResult, 30);
		if (i != 0) {
			result[0] = String.valueOf(i);
			return result;
		}
		for (int k = 0; k < 30; k++) {
			if (k == 0) {
				result[1] = String.valueOf(chResult[k]);
			} else {
				result[1] = result[1] + chResult[k];
			}
		}
		result[1] = result[1].trim();
		// Success is reported as "0" only after the number has been assembled.
		result[0] = String.valueOf(0);
		return result;
	}

	/**
	 * 返回0，表示授权成功，其他则失败
	 * @param str 项目授权序列号
	 * @return 授权结果值（0：成功）
	 */
	public final int checkAuthority(String str) {
		// Same reconciliation of sdcard and asset auth files as getRecogResult, but the outcome is
		// an int code rather than a result array.
		String localString = readLocalAuthFile();
		ModeAuthFileOperate modeAuthFileOperate = new ModeAuthFileOperate();
		if (localString != null && isUpdateLSC) {// 1.sdcard 2.assets
			localAuthResult = modeAuthFileOperate.ReadAuthFile(localString);// sdcard
			assetAuthResult = modeAuthFileOperate.ReadAuthFile(readAssetFile(
					context.getAssets(), "bankcard/authmode.lsc"));
			if (!assetAuthResult.isCheckPRJMode("14")) {
				localString = readAssetFile(context.getAssets(),
						"bankcard/authmode.lsc");
			} else {
				if (!(localAuthResult.prjmode_closingdate[0]
						.equals(assetAuthResult.prjmode_closingdate[0])
						&& localAuthResult.prjmode_app_name[0]
								.equals(assetAuthResult.prjmode_app_name[0])
						&& localAuthResult.prjmode_company_name[0]
								.equals(assetAuthResult.prjmode_company_name[0])
						&& localAuthResult.prjmode_packagename[0]
								.equals(assetAuthResult.prjmode_packagename[0])
						&& localAuthResult.prjmode_version[0]
								.equals(assetAuthResult.prjmode_version[0])
						&& localAuthResult.devcode.equals(assetAuthResult.devcode))) {

					String authPath = bankCardDir + "authmode.lsc";
					File file = new File(authPath);
					if (file.exists()) {
						file.delete();
						System.out.println("删除项目授权文件");
						localString = null;
					}
				}
			}
		}
		if (localString == null) {
			localString = readAssetFile(context.getAssets(),
					"bankcard/authmode.lsc");
		}
		localAuthResult = modeAuthFileOperate.ReadAuthFile(localString);
		int isAllowDevcode = 0;
		if (localAuthResult.isCheckDevType("14")
				|| recogParameters.isCheckDevType) {
			isAllowDevcode = localAuthResult.isAllowDevTypeAndDevCode("14",
					recogParameters.devcode);
		}
		// Project-mode path; the returned int is 0 on success, otherwise an error code or -1 as
		// traced below.
		if (localString != null && localAuthResult.isCheckPRJMode("14")) {
			// 验证名称
			String packageName = context.getPackageName();
			PackageInfo packageInfo = null;
			try {
				packageInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {

			}
			String appName = packageInfo.applicationInfo.loadLabel(
					context.getPackageManager()).toString();
			String companyName = null;
			try {
				companyName = context
						.getResources()
						.getString(
								context.getResources().getIdentifier(
										"company_name", "string",
										context.getPackageName()));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
				companyName = "示例企业";
			}
			// Returns -1 when either name cannot be determined.
			if (appName == null || companyName == null) {
				return -1;
			}
			// 验证授权
			resultMessage.ReturnAuthority = localAuthResult.isCheckPRJOK("14",
					str, packageName, appName, companyName);

			// 授权失败时返回的错误码
			int code = resultMessage.ReturnAuthority;
			// Trace: authority 0 with device code allowed gives 0; authority 0 with device code
			// rejected gives -1; -10090 becomes a pass with expiry and returns 0 if the device
			// code is allowed, else -1; any other code, e.g. -10601, is returned as is.
			if (code != 0) {
				if (code == -10090) {
					resultMessage.ReturnAuthority = 0;
					isToastExpiration = true;
					code = -1;
				}
			} else {
				code = -1;
			}
			if (resultMessage.ReturnAuthority == 0 && isAllowDevcode == 0) {// 授权成功
				if (isToastExpiration) {
					// 输出过期时间
					randomResult = localAuthResult.mathRandom();
					if (randomResult == 1) {
						Toast.makeText(
								context,
								"您的授权已于"
										+ localAuthResult.ExpiratioTime
										+ "到期，请更新授权，否则识别功能将停止使用！",
								Toast.LENGTH_LONG).show();
					}
				}
				return 0;
			}
			return code;
		} else if (localString != null && !localString.equals("")) {
			// Device-bound path, taken when content exists without project mode; it mirrors the
			// branch in getRecogResult.
			boolean result = false;
			try {

				TelephonyManager phoneMgr = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				// Refreshes the identifier fields that getBankInfo later reads without
				// re-querying.
				deviceId = "" + phoneMgr.getDeviceId();
				androidId = ""
						+ Settings.Secure.getString(
								context.getContentResolver(),
								Settings.Secure.ANDROID_ID);
				simSerial = "" + phoneMgr.getSimSerialNumber();
				String device = new MachineCode().MachineNO("1.0", deviceId,
						androidId, simSerial);

				Common common = new Common();
				String[] xmlStrings = new String[] { "", "", "", "" };
				DeviceFP deviceFP = new DeviceFP();
				ProcedureAuthOperate procedureAuthOperate = new ProcedureAuthOperate(
						context);
				String xmlPath = procedureAuthOperate
						.getOriginalAuthFilePathByProjectType("14");
				String oldLSCPath = common.getSDPath()
						+ "/AndroidWT/bankcard.lsc";

				File file = new File(xmlPath);
				File file2 = new File(oldLSCPath);

				CDKey cdKey = new CDKey();
				if (file.exists() || file2.exists() || !file2.exists()) {
					// Same three key sources as getRecogResult: auth file, then the SQLite row,
					// then ReadAuthFile keyed by the device id or ANDROID_ID.
					if (!file.exists()) {// xml not exist
						String lscContent = new SqliteHelperUtils(context,
								"wt.db", 2).queryData(oldLscQuery, null);
						if (lscContent != null && !lscContent.equals("")) {
							try {
								result = false;
								String srcPassString = new Common()
										.getSrcPassword(lscContent,
												"YOUR_LSC_PASSWORD");
								String[] message = srcPassString.split(",");
								String lscDeviceID = message[1];
								String appVersion = message[2];
								result = cdKey.checkjhm(appVersion, device,
										lscDeviceID);
								if (deviceFP.deviceid == null
										|| deviceFP.deviceid.equals(" ")
										|| deviceFP.deviceid.equals("null")) {
									if (deviceId.equals(xmlStrings[3])) {
										deviceFP.deviceid = xmlStrings[3];
									} else {
										result = false;
									}

								}
								File file3 = new File(
										Environment
												.getExternalStorageDirectory()
												.toString() + "/vendor/");
								if (!file3.exists()) {
									file3.mkdirs();
								}
								// Caches the SQLite content at xmlPath so later calls take the
								// file branch.
								FileOutputStream out = new FileOutputStream(
										xmlPath);
								out.write(lscContent.getBytes());
								out.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							System.out.println("读取授权文件");
							TelephonyManager phoneMgrTm = (TelephonyManager) context
									.getSystemService(Context.TELEPHONY_SERVICE);
							WintoneLSCXMLInformation wlxInformation = null;
							if (phoneMgrTm.getDeviceId() != null
									&& !phoneMgrTm.getDeviceId().equals("")) {
								wlxInformation = WintoneLSCOperateTools
										.ReadAuthFile(phoneMgrTm.getDeviceId());
							} else {
								wlxInformation = WintoneLSCOperateTools
										.ReadAuthFile(Settings.Secure.getString(
												context.getContentResolver(),
												Settings.Secure.ANDROID_ID));
							}
							if (wlxInformation == null) {
								result = false;
							} else {
								result = cdKey.checkjhm(wlxInformation.anoString,
										device, wlxInformation.snoString);
								if (deviceFP.deviceid == null
										|| deviceFP.deviceid.equals(" ")
										|| deviceFP.deviceid.equals("null")) {
									deviceFP.deviceid = wlxInformation.deviceIdString;
								}

							}
						}
					} else {// xml exist
						try {
							xmlStrings = procedureAuthOperate
									.readOriginalAuthFileContent(xmlPath);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						String anoString = xmlStrings[2];
						String snoString = xmlStrings[1];
						String xmlDeviceId = xmlStrings[3];
						result = cdKey.checkjhm(anoString, device, snoString);
						if (deviceFP.deviceid == null
								|| deviceFP.deviceid.equals(" ")
								|| deviceFP.deviceid.equals("null")) {
							if (deviceId.equals(xmlDeviceId)) {
								deviceFP.deviceid = xmlDeviceId;
							} else {
								result = false;
							}

						}
						// Retries with the second key pair at indexes 8, 7 and 9 when the first
						// pair fails.
						if (!result && xmlStrings.length >= 8) {
							anoString = xmlStrings[8];
							if (anoString != null) {
								snoString = xmlStrings[7];
								if (snoString != null) {
									result = cdKey
											.checkjhm(anoString, device,
													snoString);
								}
							}
							if (deviceFP.deviceid == null
									|| deviceFP.deviceid.equals(" ")
									|| deviceFP.deviceid.equals("null")) {
								if (deviceId.equals((xmlStrings[9]))) {
									deviceFP.deviceid = xmlStrings[9];
								} else {
									result = false;
								}

							}

						}
					}
				} else {
					result = false;
				}
			} catch (Exception e1) {
				result = false;
			}
			if (result) {
				return 0;
			} else {
				// Without a pass, -1 is returned when the last project-mode check saw -10090,
				// otherwise the static resultCode from AuthService, initially -10012.
				if (resultMessage.ReturnAuthority == -10090) {
					randomResult = localAuthResult.mathRandom();
					if (randomResult == 1) {
						Toast.makeText(
								context,
								"您的授权已于"
										+ localAuthResult.ExpiratioTime
										+ "到期，请更新授权，否则识别功能将停止使用！",
								Toast.LENGTH_LONG).show();
					}
					return -1;
				} else {
					return resultCode;
				}
			}
		} else {
			// No auth content on sdcard or in assets.
			return -10401;
		}

	}

	/**
	 * Returns four bank-info strings from parseBankInfo, or on failure "-1" and the toast_code
	 * string resource plus the error code; when the content has no project mode, all four entries
	 * stay null.
	 */
	public String[] getBankInfo(String licenseStr, String bankStrInfo) {
		// This local variable shadows the field of the same name, so this method's parsing leaves
		// the field untouched, while assetAuthResult is still overwritten.
		ModeAuthFileResult localAuthResult = new ModeAuthFileResult();
		String localString = readLocalAuthFile();
		ModeAuthFileOperate modeAuthFileOperate = new ModeAuthFileOperate();
		if (localString != null && isUpdateLSC) {// 1.sdcard 2.assets
			localAuthResult = modeAuthFileOperate.ReadAuthFile(localString);// sdcard
			assetAuthResult = modeAuthFileOperate.ReadAuthFile(readAssetFile(
					context.getAssets(), "bankcard/authmode.lsc"));
			if (!assetAuthResult.isCheckPRJMode("14")) {
				localString = readAssetFile(context.getAssets(),
						"bankcard/authmode.lsc");
			} else {
				if (!(localAuthResult.prjmode_closingdate[0]
						.equals(assetAuthResult.prjmode_closingdate[0])
						&& localAuthResult.prjmode_app_name[0]
								.equals(assetAuthResult.prjmode_app_name[0])
						&& localAuthResult.prjmode_company_name[0]
								.equals(assetAuthResult.prjmode_company_name[0])
						&& localAuthResult.prjmode_packagename[0]
								.equals(assetAuthResult.prjmode_packagename[0])
						&& localAuthResult.prjmode_version[0]
								.equals(assetAuthResult.prjmode_version[0])
						&& localAuthResult.devcode.equals(assetAuthResult.devcode))) {

					String authPath = bankCardDir + "authmode.lsc";
					File file = new File(authPath);
					if (file.exists()) {
						file.delete();
						System.out.println("删除项目授权文件");
						localString = null;
					}
				}
			}
		}
		if (localString == null) {
			localString = readAssetFile(context.getAssets(),
					"bankcard/authmode.lsc");
		}
		localAuthResult = modeAuthFileOperate.ReadAuthFile(localString);
		String[] strings = new String[4];
		if (localString != null && localAuthResult.isCheckPRJMode("14")) {// 返回值
																			// 授权是否正确
			String packageName = context.getPackageName();
			PackageInfo packageInfo = null;
			try {
				packageInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e1) {

			}
			String appName = packageInfo.applicationInfo.loadLabel(
					context.getPackageManager()).toString();
			String companyName = null;
			// A missing label becomes an empty string here, whereas the recognition methods return
			// early instead.
			if (appName == null) {
				appName = "";
			}
			try {
				companyName = context
						.getResources()
						.getString(
								context.getResources().getIdentifier(
										"company_name", "string",
										context.getPackageName()));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
				companyName = "";
			}
			// Without a license string or bank data, the device-bound check is used; otherwise
			// licenseStr is validated in project mode further below.
			if (licenseStr == null || bankStrInfo == null
					|| bankStrInfo.equals("")) {
				// Empty content reports -10401 through the toast_code resource.
				if (localString.equals("")) {
					strings[0] = "-1";
					strings[1] = context.getResources().getString(
							context.getResources().getIdentifier(
									"toast_code", "string",
									context
											.getPackageName()))
							+ String.valueOf(-10401);
				} else {
					// Builds the device code from the identifier fields as last set by
					// getRecogResult or checkAuthority; they are not refreshed here.
					String device = new MachineCode().MachineNO("1.0",
							deviceId, androidId, simSerial);

					Common common = new Common();
					String[] xmlStrings = new String[] { "", "", "", "" };
					DeviceFP deviceFP = new DeviceFP();
					TelephonyManager phoneMgr = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					ProcedureAuthOperate procedureAuthOperate = new ProcedureAuthOperate(
							context);
					String xmlPath = procedureAuthOperate
							.getOriginalAuthFilePathByProjectType("14");
					String oldLSCPath = common.getSDPath()
							+ "/AndroidWT/bankcard.lsc";

					File file = new File(xmlPath);
					File file2 = new File(oldLSCPath);

					CDKey cdKey = new CDKey();
					boolean result = false;
					if (file.exists() || file2.exists() || !file2.exists()) {
						// Checks the auth file first, then the SQLite row, then ReadAuthFile,
						// matching the other two methods.
						if (file.exists()) {
							try {
								xmlStrings = procedureAuthOperate
										.readOriginalAuthFileContent(xmlPath);
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							String anoString = xmlStrings[2];
							String snoString = xmlStrings[1];
							String xmlDeviceId = xmlStrings[3];
							result = cdKey.checkjhm(anoString, device, snoString);
							if (deviceFP.deviceid == null
									|| deviceFP.deviceid.equals(" ")
									|| deviceFP.deviceid.equals("null")) {
								if (deviceId.equals(xmlDeviceId)) {
									deviceFP.deviceid = xmlDeviceId;
								} else {
									result = false;
								}

							}
							if (!result && xmlStrings.length >= 8) {
								anoString = xmlStrings[8];
								if (anoString != null) {
									snoString = xmlStrings[7];
									if (snoString != null) {
										result = cdKey.checkjhm(anoString,
												device, snoString);
									}
								}
								if (deviceFP.deviceid == null
										|| deviceFP.deviceid.equals(" ")
										|| deviceFP.deviceid.equals("null")) {
									if (deviceId.equals((xmlStrings[9]))) {
										deviceFP.deviceid = xmlStrings[9];
									} else {
										result = false;
									}

								}

							}
						} else {
							String lscContent = new SqliteHelperUtils(context,
									"wt.db", 2).queryData(oldLscQuery, null);
							if (lscContent != null && !lscContent.equals("")) {
								result = false;
								try {
									String srcPassString = new Common()
											.getSrcPassword(lscContent,
													"YOUR_LSC_PASSWORD");
									String[] message = srcPassString
											.split(",");
									String lscDeviceID = message[1];
									String appVersion = message[2];
									result = cdKey.checkjhm(appVersion,
											device, lscDeviceID);
									if (deviceFP.deviceid == null
											|| deviceFP.deviceid.equals(" ")
											|| deviceFP.deviceid
													.equals("null")) {
										if (deviceId.equals(xmlStrings[3])) {
											deviceFP.deviceid = xmlStrings[3];
										} else {
											result = false;
										}

									}
									File file3 = new File(
											Environment
													.getExternalStorageDirectory()
													.toString()
													+ "/vendor/");
									if (!file3.exists()) {
										file3.mkdirs();
									}
									// Caches the SQLite content at xmlPath so the next call reads
									// the file.
									FileOutputStream out = new FileOutputStream(
											xmlPath);
									out.write(lscContent.getBytes());
									out.close();
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								System.out.println("读取授权文件");
								TelephonyManager phoneMgrTm = (TelephonyManager) context
										.getSystemService(Context.TELEPHONY_SERVICE);
								WintoneLSCXMLInformation wlxInformation = null;
								if (phoneMgrTm.getDeviceId() != null
										&& !phoneMgrTm.getDeviceId().equals(
												"")) {
									wlxInformation = WintoneLSCOperateTools
											.ReadAuthFile(phoneMgrTm
													.getDeviceId());
								} else {
									wlxInformation = WintoneLSCOperateTools
											.ReadAuthFile(Settings.Secure
													.getString(
															context.getContentResolver(),
															Settings.Secure.ANDROID_ID));
								}
								if (wlxInformation != null) {
									result = cdKey.checkjhm(wlxInformation.anoString,
											device, wlxInformation.snoString);
									if (deviceFP.deviceid == null
											|| deviceFP.deviceid.equals(" ")
											|| deviceFP.deviceid
													.equals("null")) {
										deviceFP.deviceid = wlxInformation.deviceIdString;
									}

								} else {
									result = false;
								}
							}
						}
					} else {
						result = false;
					}
					// Bank info is parsed only after a passed device-bound check; failure reports
					// the static resultCode.
					if (result) {
						strings = parseBankInfo(bankStrInfo);
					} else {
						strings[0] = "-1";
						strings[1] = context.getResources().getString(
								context.getResources().getIdentifier(
										"toast_code", "string",
										context.getPackageName()))
								+ String.valueOf(resultCode);
					}
				}
			} else {
				// Project-mode check with the caller's license string as given.
				int i = localAuthResult.isCheckPRJOK("14", licenseStr, packageName,
						appName, companyName);
				if (i == 0) {
					strings = parseBankInfo(bankStrInfo);
				} else if (i == -10601) {
					try {
						String authStr;
						authStr = new Base64().decodeStrFromStr(licenseStr);
						int j = localAuthResult.isCheckPRJOK("14", authStr,
								packageName, appName, companyName);
						if (j == 0) {
							strings = parseBankInfo(bankStrInfo);
						} else {
							strings[0] = "-1";
							strings[1] = context
									.getResources()
									.getString(
											context.getResources().getIdentifier(
													"toast_code", "string",
													context.getPackageName()))
									+ String.valueOf(i);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else if (i == -10090) {
					// An expired license still returns the parsed data, with at most a random
					// expiry toast.
					strings = parseBankInfo(bankStrInfo);
					// 时间到期
					randomResult = localAuthResult.mathRandom();
					if (randomResult == 1) {
						Toast.makeText(
								context,
								"您的授权已于" + localAuthResult.ExpiratioTime
										+ "到期，请更新授权，否则识别功能将停止使用！",
								Toast.LENGTH_LONG).show();
					}
				} else {
					// Any other code is reported as toast_code resource text followed by the
					// numeric code.
					strings[0] = "-1";
					strings[1] = context.getResources().getString(
							context.getResources().getIdentifier("toast_code",
									"string", context.getPackageName()))
							+ String.valueOf(i);
				}
			}
		}
		return strings;
	}
	
	//解析返回的银行信息数据，将以$分割的字符串数据解析成字符数组，每条信息一个字符串
	public final String[] parseBankInfo(String bankStrInfo){
		// Splits the engine's '$'-delimited text into the first four fields. Example: "$A$B$C$D$"
		// gives A, B, C, D; fields after the fifth '$' are ignored, and missing delimiters leave
		// nulls.
		String[] strings = new String[4];
		// A fresh BankCardAPI is created for the lookup instead of the instance's bankCardApi.
		StringBuffer stringBuffer = new StringBuffer(new BankCardAPI().GetBankInfo(bankStrInfo));

		int Flag = 0;
		int indexFlag = 0;

		for (int i = 0; i < stringBuffer.length(); i++) {
			if (stringBuffer.charAt(i) == '$') {
				Flag++;
				if (Flag == 2) {
					// The first field always starts at index 1, which assumes the text begins with
					// '$'; later fields start just after the previous '$'.
					strings[0] = stringBuffer.substring(1, i);
				} else if (Flag == 3) {
					strings[1] = stringBuffer.substring(indexFlag, i);
				} else if (Flag == 4) {
					strings[2] = stringBuffer.substring(indexFlag, i);
				} else if (Flag == 5) {
					strings[3] = stringBuffer.substring(indexFlag, i);
				}
				// Records where the next field begins, one character past this delimiter.
				indexFlag = i + 1;

			}
		}

		return strings;
	}
    
	public final String readLocalAuthFile() // sdcard中读取授权文件
	{
		// Returns the sdcard authmode.lsc content, or null when the file is absent or any error
		// occurs; as a side effect it creates both auth directories.
		String string = null;
		try {
			File dir = new File(wintoneDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File dir2 = new File(bankCardDir);
			if (!dir2.exists()) {
				dir2.mkdirs();
			}
			if (!new File(bankCardDir + "authmode.lsc").exists()) {
				return string;
			} else {
				FileInputStream ins = new FileInputStream(bankCardDir
						+ "authmode.lsc");

				// Reads available() bytes in one read and decodes them with the platform default
				// charset.
				byte[] buff = new byte[ins.available()];
				ins.read(buff);
				ins.close();
				string = new String(buff);
			}

		} catch (Exception e) {
		}
		return string;
	}

	
	public ImageView intiCopyrightLogo(String str, String info) {
		ImageView logoImageView = new ImageView(context);
		Bitmap bitmap;
		// Baseline y-coordinate passed to drawText, not the font size; 51 by default and 43 for
		// English, with the paint size fixed at 57.
		int textSize = 51;
		String logoStr = "";
		// Uses the caller's text when given; otherwise picks a Chinese or English default by the
		// locale language.
		if (info == null || info.equals("")) {
			String lang = context.getResources().getConfiguration().locale
					.getLanguage();
			if (lang.equals("zh")) {
				logoStr = "银行卡识别技术由 示例企业 提供";
			} else {
				if (lang.equals("en")) {
					textSize = 43;
				}
				logoStr = "Copyright © 2015 by Example Corp";
			}
		} else {
			logoStr = info;
		}

		// Fixed 846x57 ARGB bitmap, so text longer than 846 px at size 57 is cut off.
		bitmap = Bitmap.createBitmap(846, 57, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		canvas.drawColor(Color.TRANSPARENT);
		paint.setColor(Color.WHITE);
		paint.setTextSize(57f);
		paint.setAntiAlias(true);
		canvas.drawText(logoStr, 0, textSize, paint);

		logoImageView.setImageBitmap(bitmap);

		ModeAuthFileResult authFileResult = new ModeAuthFileResult();

		// Only the bundled asset file is consulted here, so a newer sdcard file has no effect on
		// the logo.
		String localString = readAssetFile(context.getAssets(),
				"bankcard/authmode.lsc");
		ModeAuthFileOperate modeAuthFileOperate = new ModeAuthFileOperate();
		authFileResult = modeAuthFileOperate.ReadAuthFile(localString);

		if (localString != null && authFileResult.isCheckPRJMode("14")) {// 返回值
																			// 授权是否正确
			String packageName = context.getPackageName();
			PackageInfo packageInfo = null;
			try {
				packageInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e1) {

			}
			String appName = packageInfo.applicationInfo.loadLabel(
					context.getPackageManager()).toString();
			String companyName = "";
			if (appName == null) {
				appName = "";
			}
			try {
				String name = context
						.getResources()
						.getString(
								context.getResources().getIdentifier(
										"company_name", "string",
										context.getPackageName()));
				if (name != null) {
					companyName = name;
				}
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}

			// A null serial skips the check, so the new view keeps its default VISIBLE state.
			if (str != null) {
				if (authFileResult.isCheckPRJOK("14", str, packageName,
						appName, companyName) == 0) {
					logoImageView.setVisibility(ImageView.VISIBLE);
				} else if (authFileResult.isCheckPRJOK("14", str, packageName,
						appName, companyName) == -10601) {
					try {
						// The decoded serial is kept in devCode, even if the retry fails, for
						// intiDevCode to return later.
						String authStr = new Base64().decodeStrFromStr(str);
						devCode = authStr;
						int j = authFileResult.isCheckPRJOK("14", authStr,
								packageName, appName, companyName);
						// A decoded serial that passes hides the logo, whereas a raw serial that
						// passes shows it.
						if (j == 0) {
							logoImageView.setVisibility(ImageView.INVISIBLE);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}
		}
		return logoImageView;
	}

	
	/**
	 * Returns the decoded serial captured by intiCopyrightLogo, or the argument when none was
	 * captured.
	 */
	public String intiDevCode(String str) {
		if (devCode != null) {
			return devCode;
		} else {
			return str;
		}
	}

	
	/**
	 * Returns the asset content, or null if the asset is missing or unreadable; callers pass this
	 * straight to ReadAuthFile and isCheckPRJMode.
	 */
	public String readAssetFile(AssetManager assetManager, String path) // SDK内部assets文件夹内读取授权文件
	{
		String string = null;
		InputStream inputStream = null;
		try {
			inputStream = assetManager.open(path);

			// Sizes the buffer with available() and reads once, decoding with the platform default
			// charset.
			byte[] buff = new byte[inputStream.available()];
			inputStream.read(buff);
			inputStream.close();
			string = new String(buff);
		} catch (Exception e1) {

		}
		return string;
	}
	
}
