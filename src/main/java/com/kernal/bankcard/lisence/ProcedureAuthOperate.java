/*
 * Decides whether the device holds a valid license for a project type and, if not, tries to obtain
 * one. The eight-argument overload first looks for an existing license in three places. They are
 * an encrypted original file on external storage, else a copy cached in the old_lsc table of wt.db
 * (rewritten back to the file), else the record returned by ReadAuthFile, each code pair being
 * checked with CDKey.checkjhm against the machine code. Only if that check fails does it turn to a
 * local license file (project txt, device txt or authfile.db) or, when a serial number is
 * supplied, to an online request run through authTask. Those fallbacks store the license with
 * CreateAuthFile, read it back and return the code from accordTypeDateNumber, with 0 meaning
 * success and negative codes meaning errors.
 */
package com.kernal.bankcard.lisence;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.wintone.cipher.AESWithoutJCE;
import com.wintone.cipher.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.concurrent.ExecutionException;

public class ProcedureAuthOperate {
	public Context context;
	/**
	 * Row _id 1 of old_lsc keeps the raw encrypted text of the original license file; these three
	 * statements read, create and overwrite that row.
	 */
	public static String selectOldLscSql="select * from old_lsc where _id=1";
	public static String insertOldLscSql="insert into old_lsc(_id,wt_content) values(?,?)";
	public static String updateOldLscSql="update old_lsc set wt_content=? where _id=?";

	/**
	 * Registers the context with the static LSC tools as well as keeping it for the SQLite helper
	 * used by the cached-license lookup and readOriginalAuthFileContent.
	 */
	public ProcedureAuthOperate(Context context){
		this.context=context;
		WintoneLSCOperateTools.setContext(context);
	}
	
	
	/**
	 * 获取授权接口
	 * @param projectType 项目类型
	 * @param snoString 授权号
	 * @param localFilePath 本地授权路径
	 * @param mnoString 授权码
	 * @param deviceIdString 设备ID
	 * @param androidIdString 设备ID
	 * @param simnoString SIM卡id
	 */
	public int getWintoneAuth(String projectType, String snoString, String localFilePath,
			String mnoString, String deviceIdString, String androidIdString, String simnoString){
		// Delegates with an empty string as wsUrl, which is passed unchanged to the online
		// request.
		return getWintoneAuth(projectType, snoString, localFilePath, mnoString,
				deviceIdString, androidIdString, simnoString, "");
	}

	public int getWintoneAuth(String projectType, String snoString, String localFilePath,
			String mnoString, String deviceIdString,
			String androidIdString, String simnoString, String wsUrl){
		// Initial code; the local check below overwrites it with 0 or -1, and the fallback paths
		// may overwrite it again.
		int result = -10015;

		/*****判断本地是否有授权文件*********/
		CDKey cLisence = new CDKey();
		// Set by whichever local source is tried; a true value at the end of the local check skips
		// every fallback.
		boolean res = false;//res为true表示已经获取到了授权

		boolean onlineAuthFlag = true;//授权标志 false表示有离线授权  true表示需要走在线授权

		// The path depends on the project type, e.g. "11" or "14" map to wintone/idcard.lsc under
		// external storage.
		String filePathString = getOriginalAuthFilePathByProjectType(projectType);
		String bankcardLsc = Environment.getExternalStorageDirectory().toString() + "/AndroidWT/bankcard.lsc";
		File file=new File(filePathString);
		File fileBANKCARD=new File(bankcardLsc);

		if(file.exists() == false && fileBANKCARD.exists()==false && fileBANKCARD.exists()){
			result = -1;
		}else{
			String snoLocalString ="",anoLocalString ="",snoBANKCARDString = "",anoBANKCARDString = "";
			String result_BANKCARD = "-1";

			// First source is the original file, decrypted and split on commas, where index 1 is
			// the serial number and index 2 the activation code.
			if(file.exists()){
				String[] InfoString = new String[12];
				try {
					// Besides parsing, this call mirrors the raw file text into old_lsc, so a
					// later run without the file can rebuild it from the database.
					InfoString = readOriginalAuthFileContent(filePathString);
				} catch (Exception e1) {
					// On a read or decrypt failure the two fields become empty strings, so the
					// check below runs on empty values.
					InfoString[1] = "";
					InfoString[2] = "";
				}
				snoLocalString = InfoString[1];  // 授权号
				anoLocalString = InfoString[2];   // 授权码
				res = cLisence.checkjhm(anoLocalString, mnoString, snoLocalString); // 验证授权号和授权码是否一致
				System.out.println("校验标志:"+res);

				// Second chance: fields 8 and 7 hold another code pair, checked the same way when
				// the first pair does not match.
				if(!res){
					if (InfoString.length >=8) {
						if (InfoString[8]!=null) {
							if (InfoString[7] != null) {
								snoLocalString = InfoString[8];
								String curSno = InfoString[7];
								res = cLisence.checkjhm(
										snoLocalString, mnoString, curSno);
							}
						}
					}

				}
			}else{
				// No original file, so the copy cached in old_lsc is tried instead.
				String sql = selectOldLscSql;
				String wt_content=new SqliteHelperUtils(context, "wt.db", 2).queryData(sql, null);
				if(wt_content!=null&&!wt_content.equals("")){
					try {
						Common common = new Common();
						// The cached text is decrypted with the same key and comma layout as the
						// file, so the same indices apply.
						String [] OldInfoStrings=common.getSrcPassword(wt_content, "YOUR_AES_KEY").split(",");;
						snoLocalString=OldInfoStrings[1];
						anoLocalString=OldInfoStrings[2];
						res= cLisence.checkjhm(anoLocalString, mnoString, snoLocalString);
						if(!res){
							if (OldInfoStrings.length >=8) {
								if (OldInfoStrings[8]!=null) {
									if (OldInfoStrings[7] != null) {
										snoLocalString = OldInfoStrings[8];
										String curSno = OldInfoStrings[7];
										res = cLisence.checkjhm(
												snoLocalString, mnoString, curSno);// 校验
									}
								}
							}
						}
						// Ensures the wintone directory exists, then writes the cached raw text to
						// the original file path, whether or not the codes matched.
						File writefile = new File(Environment.getExternalStorageDirectory().toString()+"/"+"wintone/");
						if(!writefile.exists()){
							writefile.mkdirs();
						}
						FileOutputStream outStream = new FileOutputStream(filePathString);
						outStream.write(wt_content.getBytes());
						outStream.close();
					} catch (Exception e) {
						// A failure here leaves res at its last value, which is false if
						// decryption itself failed.
						e.printStackTrace();

					}
				}else{
					if(fileBANKCARD.exists()==false && fileBANKCARD.exists()){
						onlineAuthFlag = true;
					}else{
						System.out.println("授权开始");
						// Third source is the record read by ReadAuthFile for this device ID.
						// Matching codes are not enough here: the type, due-date and count check
						// must also return 0.
						WintoneLSCXMLInformation m_LSCInformation = WintoneLSCOperateTools.ReadAuthFile(deviceIdString);
						System.out.println("读取数据结束");
						if (m_LSCInformation != null) {
							snoBANKCARDString = m_LSCInformation.snoString;
							anoBANKCARDString = m_LSCInformation.anoString;
							res = cLisence.checkjhm(anoBANKCARDString, mnoString, snoBANKCARDString);
							if (res) {
								result_BANKCARD = WintoneAuthOperateTools.accordTypeDateNumber(projectType, m_LSCInformation.typeStrings,
										m_LSCInformation.duedateStrings, m_LSCInformation.sumStrings)+"";
								if(!result_BANKCARD.equals("0")){
									res = false;
								}
							}
						}
					}
				}
			}
			
			// Any successful local source clears onlineAuthFlag, so no file or network fallback
			// runs.
			if(res){
				result = 0;
				onlineAuthFlag = false;
			}else{
				result = -1;
			}
		}
		/*****判断本地是否有授权文件*********/


		if (onlineAuthFlag){
			int type_int = 0;
			//获取授权文件的类型
			boolean deviceIdFlag = false; //deviceID是否为空，false表示为空
			// The literal "null" counts as missing. The device ID names the license files and keys
			// when present, otherwise the Android ID does.
			if(deviceIdString == null ||deviceIdString.equals("") || deviceIdString.equals("null")){
				deviceIdFlag = false;
			}else{
				deviceIdFlag = true;
			}
			// Without a serial number only local license files are tried. An explicit path is
			// classified by its name, otherwise the standard locations are probed.
			if(snoString == null ||snoString.equals("") || snoString.equals("null")){
				if (localFilePath != null && !localFilePath.equals("") && !localFilePath.equals("null") && !localFilePath.equals(" ")) {
					// If the name matches no pattern the type is 4, which ends in -10015 through
					// the default case when the file exists.
					type_int = getAuthFileTypeFromName(localFilePath, deviceIdFlag ? deviceIdString : androidIdString);
					//根据得到的授权类型直接执行对应的代码，不需要再判断类型
					result = authFromLocalFile(projectType, type_int, localFilePath, mnoString, androidIdString, deviceIdString, simnoString);
				}else{
					// Type 4 (nothing found) yields an empty path, which makes authFromLocalFile
					// return -10012.
					type_int = detectAuthFileType(projectType, deviceIdFlag ? deviceIdString : androidIdString); 

					String outpath = getAuthFilePathByType(type_int, projectType, deviceIdFlag ? deviceIdString : androidIdString);
					System.out.println("创建授权文件");
					//根据得到的授权类型直接执行对应的代码，不需要再判断类型
					result =  authFromLocalFile(projectType, type_int, outpath, mnoString, androidIdString, deviceIdString, simnoString);
				}
			}else{
				//Asynctask异步线程在线授权，只走在线授权
				String[] strToExec = {projectType, snoString, mnoString, androidIdString, deviceIdString, simnoString, wsUrl};
				// Stays -10014 if waiting is interrupted or the background call throws.
				result = -10014;
				try {
					// Runs authOnline on a background thread and blocks on get() until its code is
					// available.
					authTask.execute(strToExec);
					int resultTmp=(Integer) authTask.get();
					result = resultTmp;
				} catch (InterruptedException e) {
				} catch (ExecutionException e) {
				}
			}
		}
		return result; 
	}
	/**
	 * Unpacks the seven strings in the order of the caller's strToExec array and returns
	 * authOnline's code.
	 */
	public AsyncTask authTask = new AsyncTask(){

		@Override
		public Object doInBackground(Object... params) {
			String projectType = ((String[])params)[0];
			String snoString = ((String[])params)[1];
			String mnoString = ((String[])params)[2];
			String androidIdString = ((String[])params)[3];
			String deviceIdString = ((String[])params)[4];
			String simnoString = ((String[])params)[5];
			String wsUrl = ((String[])params)[6];

			try {
				return invokeAuth(ProcedureAuthOperate.this, projectType, snoString, mnoString,
						androidIdString, deviceIdString, simnoString, wsUrl);
			} catch (Exception e) {
			}
			// Reached only if authOnline throws.
			return -10014;
		}
	};

	/**
	 * Static bridge that lets the anonymous task reach the instance's authOnline.
	 */
	public static int invokeAuth(ProcedureAuthOperate pao, String projectType, String snoString, String mnoString,
			String androidIdString, String deviceIdString, String simnoString, String wsUrl){
		return pao.authOnline(projectType, snoString, mnoString, androidIdString, deviceIdString, simnoString, wsUrl);
	}

	/* 从本地授权文件获取授权，包括TXT、DB文件
	 * @param authFileType   本地授权文件类型
	 * @param authPath   本地授权文件全路径（.txt .db文件）
	 * @param androidIdString  androidID
	 * @param deviceIdString   deviceID
	 * @param simnoString  simID
	 * @return  成功返回0，失败返回错误码
	 */
	public final int authFromLocalFile(String projectType, int authFileType, String authPath,
			String mnoString, String androidIdString, String deviceIdString, String simnoString) {

		// The record starts with the device identity; the license fields are filled per file type
		// below, then persisted.
		WintoneLSCXMLInformation m_LSCInformation = new WintoneLSCXMLInformation();
		m_LSCInformation.mnoString=mnoString;
		m_LSCInformation.androidIdString=androidIdString;
		m_LSCInformation.deviceIdString=deviceIdString;
		m_LSCInformation.simnoString=simnoString;

		String typeString = "";
		String result = "";
		String jhmString = "";
		int type_int = 3;
		String filename = "";
		File lscfile = new File(authPath);
		// A missing path or file gives -10012 before any parsing.
		if(authPath == null || authPath.equals("")){
			return -10012;
		}
		if(!lscfile.exists()){
			return -10012;
		}
		CDKey cLisence = new CDKey();
		switch(authFileType){
		// Device txt file: '*'-separated fields with serial at 1, activation code at 2, and the
		// encoded type, due-date and count lists at 3 to 5.
		case 2:
			String strfile = "";
			if(deviceIdString!=null && deviceIdString.equals("") == false && deviceIdString.equals("null") == false){
				filename = deviceIdString;
			}else{
				filename = androidIdString;
			}
			try{
				String fileContent = "";
				String str;
				Reader reader = new FileReader(authPath);
				BufferedReader br = new BufferedReader(reader);
				str = br.readLine();
				while (str != null)   
				{  
					fileContent=fileContent + str;	
					str = br.readLine();  
				}  
				br.close();
				reader.close();
				strfile = fileContent;
			} catch (IOException e) {
			}
			//strfile 字符串*授权号*授权码*名字字符串*体检字符串*验收字符串
			String[] strArrays = strfile.split("\\*");	//strArrays[1]: 授权号  strArrays[2]:授权码
			if(strArrays.length >= 4){
				result = strArrays[2];
				jhmString =strArrays[1];
				m_LSCInformation.snoString=jhmString;
				m_LSCInformation.anoString=result;
				// The decoding key is the last character of the device or Android ID. Each decoded
				// list is '#'-separated, e.g. "10#11" yields two types.
				m_LSCInformation.typeStrings = WintoneAuthOperateTools.decodeBase64StringWithSecretKey(filename.charAt(filename.length()-1)+"", strArrays[3]).split("#");
				m_LSCInformation.duedateStrings= WintoneAuthOperateTools.decodeBase64StringWithSecretKey(filename.charAt(filename.length()-1)+"", strArrays[4]).split("#");
				m_LSCInformation.sumStrings = WintoneAuthOperateTools.decodeBase64StringWithSecretKey(filename.charAt(filename.length()-1)+"", strArrays[5]).split("#");

				// Codes are upper-cased before the check, and a mismatch returns -10015 before
				// anything is written.
				if(!cLisence.checkjhm(result.toString().toUpperCase() , mnoString.toString() , jhmString.toString().toUpperCase() )){
					return -10015;
				}
			}
			break;
		// authfile.db: the row for this ID supplies serial, code and the three '#' lists already
		// decoded; no row gives -10015.
		case 3:
			String[] InfoStrings = null;
			if(deviceIdString!=null && deviceIdString.equals("") == false && deviceIdString.equals("null") == false){
				filename = deviceIdString;
			}else{
				filename = androidIdString;
			}
			InfoStrings = AuthFileReadDB.getInformationStringsByDB(authPath, filename);
			if(InfoStrings == null){
				return -10015;
			}
			result = InfoStrings[0]; //授权号
			jhmString = InfoStrings[1]; //授权码
			m_LSCInformation.snoString=result;
			m_LSCInformation.anoString=jhmString;
			m_LSCInformation.typeStrings = InfoStrings[2].split("#");
			m_LSCInformation.duedateStrings= InfoStrings[3].split("#");
			m_LSCInformation.sumStrings = InfoStrings[4].split("#");

			if(!cLisence.checkjhm(jhmString.toString().toUpperCase() , mnoString.toString() , result.toString().toUpperCase() )){
				return -10015;
			}
			break;
		// Project txt file holds only serial*code. The type comes from the file-name suffix, with
		// a fixed due date and Integer.MAX_VALUE as count filled in.
		case 1:
			String bz = "";	//字符串
			Reader reader;
			try {
				reader = new FileReader(authPath);
				BufferedReader br = new BufferedReader(reader);
				String str = br.readLine();
				while (str != null)  {
					bz=bz + str;	
					str = br.readLine();  
				}  
				br.close();
				reader.close();
			} catch (IOException e) {
				// With bz empty the split yields fewer than two fields, so the check below runs on
				// the empty initial strings.
				bz = "";
			}
			//bz 授权号 授权码
			String[] snoAnoArr = bz.split("\\*");
			if(snoAnoArr.length >= 2){
				jhmString = snoAnoArr[0];
				result = snoAnoArr[1];
				m_LSCInformation.snoString=jhmString;
				m_LSCInformation.anoString=result;

				typeString = getProjectTypeFromFileName(authPath);
				m_LSCInformation.typeStrings[0] = typeString;
				m_LSCInformation.duedateStrings[0] = "2113-01-01";
				m_LSCInformation.sumStrings[0] = 2147483647+"";
			}

			if(!cLisence.checkjhm(result.toString().toUpperCase() , mnoString.toString() , jhmString.toString().toUpperCase() )){
				return -10015;
			}
			break;

		default:
			return -10015;
		}
		// Persists, then reads back and rechecks, so the returned code reflects what was stored; a
		// write failure gives -10013.
		if(WintoneLSCOperateTools.CreateAuthFile(m_LSCInformation) == false){
			return -10013;
		}
		WintoneLSCXMLInformation m_readLSCInformation = WintoneLSCOperateTools.ReadAuthFile(deviceIdString);
		if(cLisence.checkjhm(m_readLSCInformation.anoString.toUpperCase() ,  
				m_readLSCInformation.mnoString.toString() , m_readLSCInformation.snoString.toString().toUpperCase())){
			// The returned value is used as the final code; callers treat 0 as success.
			type_int = WintoneAuthOperateTools.accordTypeDateNumber(projectType, m_readLSCInformation.typeStrings, m_readLSCInformation.duedateStrings,
					m_readLSCInformation.sumStrings);	
			return type_int;
		}
		return -10015;
	}

	/* 从网络获取授权
	 * @param serialNumber   授权号
	 * @param androidIDString  androidID
	 * @param deviceIDString   deviceID
	 * @return  成功返回0，失败返回错误码
	 */
	public final int authOnline(String projectType, String serialNumber,
			String mnoString, String androidIDString, String deviceIDString, String simnoString, String wsUrl) {

		WintoneLSCXMLInformation m_LSCInformation = new WintoneLSCXMLInformation();
		m_LSCInformation.mnoString=mnoString;
		m_LSCInformation.snoString=serialNumber;
		m_LSCInformation.deviceIdString=deviceIDString;
		m_LSCInformation.androidIdString=androidIDString;
		m_LSCInformation.simnoString=simnoString;
		boolean fleg = false;
		int type_int = 3;
		String filename = "";	//存储为xml的文件名

		String result = null;
		String encodeSNO = "";
		String encodeMNO = "";
		String encodeANO = "";
		// The same device-or-Android-ID rule as the local paths picks the identity sent to the
		// service.
		if(deviceIDString!=null && deviceIDString.equals("") == false && deviceIDString.equals("null") == false){
			filename = deviceIDString;
		}else{
			filename = androidIDString;
		}

		Base64 base64 = new Base64();
		AESWithoutJCE aes = new AESWithoutJCE();
		String password = "YOUR_AES_KEY";	// 加密密码
		byte[] pateSNO;
		try {
			// Serial, machine code and device ID are each AES-encrypted and Base64-encoded, then
			// '+' becomes '*' and '/' becomes '-' before sending.
			pateSNO = aes.Encrypt(serialNumber.toString().getBytes("UTF-8"), password.getBytes());
			byte[] pateMNO = aes.Encrypt(mnoString.toString().getBytes("UTF-8"), password.getBytes());
			byte [] pateANO = aes.Encrypt(filename.toString().getBytes("UTF-8"), password.getBytes());

			encodeSNO = base64.encodeStrFromArray(pateSNO).replace("+", "*").replace("/", "-");
			encodeMNO = base64.encodeStrFromArray(pateMNO).replace("+", "*").replace("/", "-");
			encodeANO = base64.encodeStrFromArray(pateANO).replace("+", "*").replace("/", "-");


			result = CallWebService.post(encodeSNO, encodeMNO, projectType, encodeANO, wsUrl);

			System.out.println("jhm="+result);
		} catch (Exception e1) {
		}

		// A null or empty reply, including one left by an exception above, means the service was
		// not reached and gives -10006.
		if(result == null || result.equals("")){
			type_int = -10006;  //访问授权失败的错误码
			fleg = false;
			return type_int;
		}
		// Each known error word from the service maps to its own code, in the range -10007 to
		// -10026.
		if(result.equals("Please check Serial Number") || result == "Please check Serial Number"){
			type_int =-10007;
			fleg = false;
			return type_int;
		}
		if(result.equals("Used") || result == "Used"){
			type_int =-10008;
			fleg = false;
			return type_int;
		}
		if(result.equals("Timeout")){
			type_int =-10021;
			fleg = false;
			return type_int;
		}
		if(result.equals("NoSuchKey")){
			type_int =-10022;
			fleg = false;
			return type_int;
		}
		if(result.equals("AboveQuota")){
			type_int =-10023;
			fleg = false;
			return type_int;
		}
		if(result.equals("KeyError")){
			type_int =-10024;
			fleg = false;
			return type_int;
		}
		if(result.equals("EmptySno")){
			type_int =-10025;
			fleg = false;
			return type_int;
		}
		if(result.equals("NoSuchType")){
			type_int =-10026;
			fleg = false;
			return type_int;
		}

		try {
			// A valid reply is code*types*due dates*counts, with '#'-separated lists. The code is
			// checked against the sent serial before anything is stored.
			String[] strArrays = result.split("\\*");
			m_LSCInformation.anoString=strArrays[0];
			m_LSCInformation.typeStrings = strArrays[1].split("#");
			m_LSCInformation.duedateStrings= strArrays[2].split("#");
			m_LSCInformation.sumStrings = strArrays[3].split("#");
			CDKey cLisence = new CDKey();
			fleg = cLisence.checkjhm(strArrays[0] , mnoString.toString() , serialNumber.toString());
			System.out.println("fleg:"+fleg);
			if(fleg == true){
				if(WintoneLSCOperateTools.CreateAuthFile(m_LSCInformation) == false){
					return -10013;
				}
				WintoneLSCXMLInformation m_readLSCInformation = WintoneLSCOperateTools.ReadAuthFile(deviceIDString);
				type_int = WintoneAuthOperateTools.accordTypeDateNumber(projectType, m_readLSCInformation.typeStrings, m_readLSCInformation.duedateStrings,
						m_readLSCInformation.sumStrings);

				return type_int;
			}
		} catch (Exception e) {
		}
		// Reached on a failed code check or when parsing the reply throws.
		return -10015;
	}

	/*判断本地有哪些授权文件*/
	public final int detectAuthFileType(String projectType, String devID) {
		// 4 means none of the three standard locations exist; the checks below pick types 1 to 3
		// in priority order.
		int ret = 4;
		boolean projectAuthTxtExist=false, devAuthTxtExist=false, devAuthDbExist=false;

		// Empty for types other than "10" and "11", and new File("") does not exist, so those
		// types never select type 1.
		String projectName = getProjectAuthFilePath(projectType, devID);

		File projectAuthTxt = new File(projectName);	//项目授权文件是否存在

		String authTxt = Environment.getExternalStorageDirectory().toString() + "/"
				+ devID+"" + ".txt";
		File devAuthTxt = new File(authTxt);

		String authDb = Environment.getExternalStorageDirectory().toString()+ "/authfile.db";
		File authDB = new File(authDb);

		//下面进行判断哪种文件存在
		if (projectAuthTxt.exists()) { // 设备对应项目授权文件存在
			projectAuthTxtExist = true;
		}
		if (devAuthTxt.exists()) {
			devAuthTxtExist = true;   //存在devID+".txt"结尾的授权文件
		}
		if (authDB.exists()) {	// SQLite类型授权文件存在
			devAuthDbExist = true;	//存在authfile.db结尾的授权文件
		}
		//如果存在,判断哪种授权文件优先(优先级：带项目名的授权文件>devID+".txt"的授权文件>authfile.db的授权文件)
		if (projectAuthTxtExist) {
			ret = 1; // 项目授权文件存在
		} else if (devAuthTxtExist) {
			ret = 2; // devID+".txt"授权文件存在
		} else if (devAuthDbExist) {
			ret = 3; // authfile.db授权文件存在
		}
		return ret;
	}

	/*根据项目类型获取相应的授权文件路径*/
	public final String getProjectAuthFilePath(String projectType, String devID){
		String projectAuthFilePath = "";
		// Example: type "10" with device ID abc gives <storage>/abc_cp.txt; other types leave the
		// empty string.
		if(projectType.equals("10")){ //银联oem卡片识别
			projectAuthFilePath = Environment.getExternalStorageDirectory().toString() + "/"
					+ devID+"" + "_cp.txt";
		}
		if(projectType.equals("11")){ //居民身份证oem识别
			projectAuthFilePath = Environment.getExternalStorageDirectory().toString() + "/"
					+ devID+"" + "_zj.txt";
		}
		return projectAuthFilePath;
	}

	/*获取本地授权文件类型*/
	public final int getAuthFileTypeFromName(String authPath, String devID){
		// Classifies by the name alone, without checking existence, and returns 4 when no pattern
		// matches.
		int ret = 4;
		boolean projectAuthTxtExist=false, devAuthTxtExist=false, devAuthDbExist=false;
		int dotPosition = authPath.lastIndexOf(".");		//查找".db"或".txt"的位置
		int slashPosition = authPath.lastIndexOf("/");		//查找"/"的位置
		String type = authPath.substring(dotPosition, authPath.length());
		if(type.equals(".db")){  //若为.db类型，则判断其默认文件名是不是authfile，若是则为devAuthDbExist授权文件类型，否则为没有授权文件
			String fileNameDb = authPath.substring(slashPosition+1, dotPosition);	//获取文件名
			if(fileNameDb.equals("authfile")){  //判断是否存在SQLite类型授权文件
				devAuthDbExist = true;	//存在authfile.db结尾的授权文件
			}
		}else{  //非.db类型，则判断其默认文件名
			int separa;
			try {
				separa = authPath.lastIndexOf("_");		//查找"_"的位置
			} catch (Exception e) {
				separa = 0;
			}
			// A project file ends in _xx.txt with the underscore three characters before the dot,
			// e.g. /sdcard/abc_cp.txt, and the part before the underscore must equal the ID.
			if(separa>0 && dotPosition-separa == 3){   //projectAuthTxt   devID+"_"+projectType+".txt"
				String fileNameTXT = authPath.substring(slashPosition+1, separa);	//获取文件名，projectAuthTxt
				if(fileNameTXT.equals(devID)){
					projectAuthTxtExist = true;
				}
			}else{  //devAuthTxt
				// Otherwise the whole base name must equal the ID, e.g. /sdcard/abc.txt.
				String fileNameTXT = authPath.substring(slashPosition+1, dotPosition);	//获取文件名，devAuthTxt
				if(fileNameTXT.equals(devID)){
					devAuthTxtExist = true;
				}
			}
		}

		//如果存在,判断哪种授权文件优先(优先级：带项目名的授权文件>devID+".txt"的授权文件>authfile.db的授权文件)
		if (projectAuthTxtExist) {
			ret = 1; // 项目授权文件存在
		} else if (devAuthTxtExist) {
			ret = 2; // devID+".txt"授权文件存在
		} else if (devAuthDbExist) {
			ret = 3; // authfile.db授权文件存在
		}
		return ret;
	}

	/*根据授权文件类型获取相应的授权文件路径*/
	public final String getAuthFilePathByType(int authFileType, String projectType, String devID){
		// Reverses the classification: types 1 to 3 map to their standard paths, and any other
		// type gives an empty string.
		String authFilePath = "";
		if(authFileType == 1){
			authFilePath = getProjectAuthFilePath(projectType, devID);
		}else if(authFileType == 2){
			authFilePath = Environment.getExternalStorageDirectory().toString() + "/"
					+ devID + ".txt";
		}else if(authFileType == 3){
			authFilePath = Environment.getExternalStorageDirectory().toString() + "/authfile.db";
		}
		return authFilePath;
	}

	//获取本地原有授权文件的路径
	public String getOriginalAuthFilePathByProjectType(String projectType) {
		// Missing, "null" or unknown types share one fallback path.
		String filePathString="";
		if (projectType == null || projectType.equals("") 
				|| projectType.equals("null")) {
			filePathString = Environment.getExternalStorageDirectory()
					.toString() + "/we/fdfsf/gdgdg/ww.lsc";
			return filePathString;
		}else if (projectType.equals("10")) {
			filePathString= Environment.getExternalStorageDirectory()
					.toString() + "/wintone/plateid.lsc";
		}else if(projectType.equals("11") || projectType.equals("14")){
			filePathString = Environment.getExternalStorageDirectory().toString() +"/wintone/idcard.lsc";
		}else if(projectType.equals("12")){
			filePathString = Environment.getExternalStorageDirectory().toString() +"/wintone/namecard.lsc";
		}else{
			filePathString = Environment.getExternalStorageDirectory().toString() + "/we/fdfsf/gdgdg/ww.lsc";
		} 
		return filePathString;
	}

	/*获取项目类型*/
	public final String getProjectTypeFromFileName(String deviceIDString){	
		// Takes the text between the last '_' and the last '.', e.g. abc_cp.txt gives "cp", mapped
		// to "10", while "zj" maps to "11". Other suffixes are returned as found, and an exception
		// leaves an empty string.
		String TypeString = "";
		try {
			int separa;
			int dotPosition;
			dotPosition = deviceIDString.lastIndexOf(".");		//查找".db"或".txt"的位置
			separa = deviceIDString.lastIndexOf("_");
			TypeString = deviceIDString.substring(separa+1, dotPosition);
		} catch (Exception e) {
		}
		if(TypeString != null && !TypeString.equals("") && TypeString.equals("cp")){
			TypeString = "10";
		}
		if(TypeString != null && !TypeString.equals("") && TypeString.equals("zj")){
			TypeString = "11";
		}
		return TypeString;
	}

	/**
	 * Reads the whole file as one string with line breaks dropped, decrypts it and splits on
	 * commas. It also stores the raw encrypted text in old_lsc row 1.
	 */
	public String [] readOriginalAuthFileContent(String filePathString) throws Exception{
		Common common = new Common();
		Reader reader = new FileReader(filePathString);
		BufferedReader br = new BufferedReader(reader);
		String str;
		str = br.readLine();
		String bzh = "";
		while (str != null) {
			bzh=bzh + str;	
			str = br.readLine();  
		}
		br.close();
		reader.close();
		String InfoStrings [] = null;
		InfoStrings=common.getSrcPassword(bzh, "YOUR_AES_KEY").split(",");
		
		String sql = selectOldLscSql;
		SqliteHelperUtils sqliteHelperUtils = new SqliteHelperUtils(context,"wt.db",2);
		String wt_content=sqliteHelperUtils.queryData(sql, null);
		
		
		// queryData returns "" when row 1 is absent, so a non-empty value updates the row and an
		// empty one inserts it.
		if(wt_content!=null&&!wt_content.equals("")){
			
			sql= updateOldLscSql;
			Object[] objects3={bzh,1};
			sqliteHelperUtils.executeData(sql, objects3);
		}else if(wt_content!=null&&wt_content.equals("")){
			
			sql= insertOldLscSql;
			Object[] objects3={1,bzh};
			sqliteHelperUtils.executeData(sql, objects3);
			
		}
		
		
		return InfoStrings;
	}
}
