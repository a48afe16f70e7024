/*
 * Checks whether a license entry for a recognition type is still usable, and converts encoded
 * strings for the license handling. accordTypeDateNumber finds the entry in three parallel arrays
 * (type, due date, count). It uses DateDifference to test the due date, then checks the remaining
 * count. decodeStringWithNoKey base64-decodes a string and passes it to Common.getDesPassword.
 * decodeBase64StringWithSecretKey turns a hex string into bytes and hands them, with the input, to
 * EncryptFile.encryptString.
 */
package com.kernal.bankcard.lisence;

import com.wintone.cipher.Base64;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WintoneAuthOperateTools
{
      
	
	/**
	 * Returns 0 only when the type is found, its due date is today or later, and its count parses
	 * to a positive integer. It returns -10017 when typeArr is empty or the type is absent, -10018
	 * for a blank, "null" or past due date, and -10019 for a blank, "null" or non-positive count.
	 * A non-numeric count makes parseInt throw NumberFormatException.
	 */
	public static int accordTypeDateNumber(String idcard_type,String [] typeArr,String [] duedateArr,String [] numberArr){
		int flag = 0;
		
		if(typeArr.length<=0){
			flag = -10017; //根据银行卡识别类型查询当前授权信息中是否有对应的值
			return flag;
		}

		// 11111 marks "no match". The loop does not stop early, so if a type appears twice the
		// later index wins.
		int availableIndex = 11111;
		for (int i = 0; i < typeArr.length; i++) {
			if(typeArr[i]!=null&&(!typeArr[i].equals(""))&&(!typeArr[i].equals("null"))){
				if(typeArr[i].equals(idcard_type)){
					availableIndex = i;
				}
			}
			
		}
		
		// DateDifference gives the days from today to the due date, so a due date of today yields
		// 0 and passes. An unparseable date yields -1 and counts as expired.
		if(availableIndex!=11111){
			//有该类型，判断截止日期
			if(duedateArr[availableIndex]==null || duedateArr[availableIndex].equals("null") || duedateArr[availableIndex].equals("")
					|| (DateDifference(duedateArr[availableIndex]) < 0)){
				flag = -10018; //该类型授权文件已经过期
				return flag;
			}
			
			//没有过期，查看识别次数
			if(numberArr[availableIndex]==null || numberArr[availableIndex].equals("null") || numberArr[availableIndex].equals("")){
				flag = -10019; //该类型授权文件识别次数不足
				return flag;
			}else{
				if(Integer.parseInt(numberArr[availableIndex]) <= 0 ){
					flag = -10019; //该类型授权文件识别次数不足
					return flag;
				}
			
			}
			
		}else{
			flag = -10017; //未查找到对应的授权类型
			return flag;
		}
		return flag;
	}
	/**
	 * If base64 decoding throws IOException, an empty string is passed on to getDesPassword
	 * instead. Exceptions from getDesPassword propagate to the caller.
	 */
	public static String decodeStringWithNoKey(String decodebase64String) throws Exception{
		 Common common = new Common();
		 Base64 base64 = new Base64();
		 try {
			 decodebase64String = base64.decodeStrFromStr(decodebase64String);
		} catch (IOException e) {
			e.printStackTrace();
			decodebase64String = "";
		}
		decodebase64String = common.getDesPassword(decodebase64String, "wtversion5_5");
		return decodebase64String;
	}
		
	/**
	 * Each pair of hex characters becomes one byte, with the even-index character as the high
	 * nibble. For example "4A" gives 0x40 + 0x0A = 0x4A. With odd length the last character sets a
	 * high nibble that is never stored. A non-hex character throws NumberFormatException.
	 */
	public static String decodeBase64StringWithSecretKey(String str,String secretKey){
		 EncryptFile wintoneFile = new EncryptFile() ;
		 byte[] passWord = new byte[secretKey.length()/2];
		 // 十六进制字符串中偶数位为高四位，奇数位为低四位
		 byte highNibble = 0;
		 int j = 0;
		 for (int i = 0; i < secretKey.length(); i++) {
			 if((i%2) == 1){
				 // The high nibble is masked to its top four bits and the low digit is at most 15,
				 // so the addition never carries into the high bits and acts like a bitwise OR.
				 passWord[j] = (byte) (((byte)((byte)(highNibble & 0xF0))+ Integer.valueOf(Integer.parseInt((new StringBuilder(String.valueOf(secretKey.charAt(i)))).toString(), 16)).byteValue()));
				 j++;
			 }else{
				 highNibble = (byte) (Integer.valueOf(Integer.parseInt((new StringBuilder(String.valueOf(secretKey.charAt(i)))).toString(), 16)).byteValue() << 4);
			 }
		}
		return  wintoneFile.encryptString(str, new String(passWord));
	}
	/**
	 * Builds today as a zero-padded "yyyy-MM-dd" string and parses both dates with the same
	 * pattern. It returns endDate minus today in whole days, or -1 if either parse fails.
	 */
	public static int DateDifference(String endDate) {
		Calendar nowCalendar = Calendar.getInstance();
		int tempYear = nowCalendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January is 0 and needs the +1.
		int tempMonth = nowCalendar.get(Calendar.MONTH)+1;
		int tempDay = nowCalendar.get(Calendar.DATE);
		
		String tempMonthStr;
		String tempDateStr;
		
		if(tempMonth<10){
			tempMonthStr = "0" + tempMonth;
		}else{
			tempMonthStr = tempMonth + "";
		}
		if(tempDay<10){
			tempDateStr = "0" + tempDay;
		}else{
			tempDateStr = tempDay + "";
		}
		
		String tempNowDate = tempYear+"-"+tempMonthStr+"-"+tempDateStr;
		
		
		// When parsing, SimpleDateFormat takes a "yy" field with more than two digits literally,
		// so four-digit years such as 2030 are kept unchanged.
		SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
		// 获得两个时间的毫秒时间差异
		long betweenDays = 0;
		try {
			Date date1 = format.parse(endDate);
			Date date2 = format.parse(tempNowDate);
			long diff = date1.getTime() - date2.getTime();
			// Integer division truncates toward zero. For example, a due date two days ahead gives
			// 172800000 ms / 86400000 = 2.
			betweenDays = (long) (diff / (1000 * 60 * 60 * 24));
		} catch (ParseException e) {
			return -1;
		}

		return (int) betweenDays;
	}
	
}
