/*
 * Stores and loads the license document in two places: the file AndroidWT/bankcard.lsc under
 * external storage, and row _id=1 of table wt_lsc in database wt.db. CreateAuthFile merges the new
 * device values with those ReadAuthFile returns. It then builds an XML Info document with one
 * Device element and a Product element per array slot, passes the serialized text through
 * Common.getDesPassword, writes the file and updates or inserts the row. ReadAuthFile restores a
 * missing file from the row, reads the file text through the same getDesPassword call, and parses
 * it into a new information holder. It also copies the file text into the row when the row is
 * empty. Both methods open the database with appContext, so setContext must run first.
 */
package com.kernal.bankcard.lisence;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WintoneLSCOperateTools {
	/**
	 * Evaluated once, when the class loads.
	 */
	public static final String PATH = Environment.getExternalStorageDirectory().toString();
 	/**
 	 * Shared by every database access here; it stays null until setContext is called.
 	 */
 	public static Context appContext; 
 	/**
 	 * The license content always lives in row _id 1, and only the wt_content column is written.
 	 */
 	public static String selectLscSql = "select * from wt_lsc where _id=1";
 	public static String insertLscSql = "insert into wt_lsc(_id,wt_content) values(?,?)";
 	public static String updateLscSql = "update wt_lsc set wt_content=? where _id=?";
 	
 	public static void setContext(Context context){
 		appContext = context;
 		
 	}
 	   public static Boolean ModifyNumberInAuthFileByProjectType(String type){
 	   return true;      
 	    
 	    }
 	    /**
 	     * Returns false if parser or transformer setup fails, if all three product arrays are
 	     * empty, if file creation or serialization fails, or if any exception occurs while writing
 	     * the file or the database; otherwise returns true. The file may already be written when a
 	     * later database error returns false.
 	     */
 	    public static Boolean CreateAuthFile(WintoneLSCXMLInformation xmlInformation){
 	    	WintoneLSCXMLInformation xmlInformationExist = ReadAuthFile(xmlInformation.deviceIdString);
 	    	if(xmlInformationExist!=null){
 	    		// When the stored device id differs from the new one, each device field becomes
 	    		// "new===old". For example, new "B" and stored "A" give "B===A". ReadAuthFile
 	    		// splits on "===" to pick the entry for a given device id.
 	    		if(!xmlInformation.deviceIdString.equals(xmlInformationExist.deviceIdString)){
 	 	    		xmlInformation.deviceIdString = xmlInformation.deviceIdString + "===" + xmlInformationExist.deviceIdString;
	 	    		xmlInformation.mnoString = xmlInformation.mnoString + "===" + xmlInformationExist.mnoString;
	 	    		xmlInformation.snoString = xmlInformation.snoString + "===" + xmlInformationExist.snoString;
	 	    		xmlInformation.anoString = xmlInformation.anoString + "===" + xmlInformationExist.anoString;
	 	    		xmlInformation.androidIdString = xmlInformation.androidIdString + "===" + xmlInformationExist.androidIdString;
	 	    		xmlInformation.simnoString = xmlInformation.simnoString + "===" + xmlInformationExist.simnoString;
	 	    	}
 	    	}
 	    	
            int i;
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder builder;
			try {
				builder = factory.newDocumentBuilder();
			} catch (ParserConfigurationException e1) {
				e1.printStackTrace();
				return false;
			}
            Document document = builder.newDocument();
            org.w3c.dom.Element topel = (org.w3c.dom.Element)document.createElement("Info");
            org.w3c.dom.Element subel = (org.w3c.dom.Element)document.createElement("Device");
            subel.setAttribute("Mno", xmlInformation.mnoString);
            subel.setAttribute("Sno", xmlInformation.snoString);
            subel.setAttribute("Ano", xmlInformation.anoString);
            subel.setAttribute("Deviceid", xmlInformation.deviceIdString);
            subel.setAttribute("Androidid", xmlInformation.androidIdString);
            subel.setAttribute("Simno", xmlInformation.simnoString);
            topel.appendChild(subel);
            //按最长的数组长度写入Product节点
            int length = xmlInformation.typeStrings.length >= xmlInformation.duedateStrings.length ? xmlInformation.typeStrings.length : xmlInformation.duedateStrings.length;
            length = length >= xmlInformation.sumStrings.length ? length : xmlInformation.sumStrings.length;
            // With all three arrays empty, no Product element could be written, so creation is
            // refused.
            if (length < 1) {
                System.out.println("maxLength=" + length);
                return false;
            }

            for(i=0;i<length;i++){
            	Element productText = document.createElement("Product");
            	
            	// A null, empty or literal "null" value is written as an empty attribute; the due
            	// date and count below follow the same rule.
            	if(xmlInformation.typeStrings[i]==null || xmlInformation.typeStrings[i].equals("") || xmlInformation.typeStrings[i].equals("null")){
            		productText.setAttribute("Type", "");
            	}else{
            		productText.setAttribute("Type", xmlInformation.typeStrings[i]);
            	}
            	if(xmlInformation.duedateStrings[i]==null || xmlInformation.duedateStrings[i].equals("") || xmlInformation.duedateStrings[i].equals("null")){
            		productText.setAttribute("Duedate", "");
            	}else{
            		productText.setAttribute("Duedate", xmlInformation.duedateStrings[i]);
            	}
            	if(xmlInformation.sumStrings[i]==null || xmlInformation.sumStrings[i].equals("") || xmlInformation.sumStrings[i].equals("null")){
            		productText.setAttribute("Sum", "");
            	}else{
            		productText.setAttribute("Sum", xmlInformation.sumStrings[i]);
            	}
                  topel.appendChild(productText);
            }
            document.appendChild(topel);
            TransformerFactory tftory;
            Transformer transformer;
			try {
				tftory = TransformerFactory.newInstance();
				transformer = tftory.newTransformer();
			} catch (TransformerConfigurationException e) {
				e.printStackTrace();
				return false;
			} catch (TransformerFactoryConfigurationError e) {
				e.printStackTrace();
				return false;
			}
            transformer.setOutputProperty("encoding","UTF-8");
            transformer.setOutputProperty("indent", "yes");     
            transformer.setOutputProperty("omit-xml-declaration", "no");
           
            //保存为本地文件
            String athpath = PATH + "/AndroidWT/bankcard.lsc";
            // The directory must exist before createNewFile can succeed.
            File dirFile = new File(PATH + "/AndroidWT");
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File athfile = new File(athpath);
            // The old file is removed so createNewFile starts a fresh, empty file.
            athfile.delete();
            try {
            	athfile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
            StringWriter stringWriter = new StringWriter();
            StreamResult streamResult = new StreamResult(stringWriter);
            try {
				transformer.transform(new DOMSource(document), streamResult);
			} catch (TransformerException e) {
				e.printStackTrace();
				return false;
			}
            Common common = new Common();
            FileOutputStream fos;
			try {
				// The same transformed text is written to both the file and the database, so the
				// two copies match. getBytes uses the platform default charset.
				String logoString = common.getDesPassword(streamResult.getWriter().toString(), "wtversion5_5");
				fos = new FileOutputStream(athfile);
				fos.write(new StringBuffer().append(logoString).toString().getBytes());   
				fos.close();
				//update or insert lsc in database
				System.out.println("查询数据库");
				// Uses database wt.db at version 2, through the context set by setContext.
				SqliteHelperUtils sqliteHelperUtils = new SqliteHelperUtils(appContext, "wt.db", 2);
				String lscString = sqliteHelperUtils.queryData(selectLscSql,null);
				// A non-empty row is updated and an empty result leads to an insert of row 1; a
				// null result changes nothing.
				if(lscString!=null && (!lscString.equals(""))){
					sqliteHelperUtils.executeData(updateLscSql, new Object[]{logoString,1});
				}else if (lscString!=null && lscString.equals("")) {
					System.out.println("插入数据库");
					sqliteHelperUtils.executeData(insertLscSql, new Object[]{1,logoString});
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
            return true;
	}
	
	
	 /**
	  * Returns null if the file is missing and the row is null or empty, or if the parser cannot
	  * be created, the file cannot be read, or getDesPassword throws. Parsing errors are only
	  * printed, so the returned holder may be partly filled or keep its empty defaults.
	  * deviceIdString chooses among device entries joined with "===".
	  */
	 public static WintoneLSCXMLInformation ReadAuthFile(String deviceIdString) {
	        String athpath = PATH + "/AndroidWT/bankcard.lsc";
	        WintoneLSCXMLInformation authXmlInformation = new WintoneLSCXMLInformation();
	        Document doc = null;
	        File athfile = new File(athpath);
	        /**
	         * 查询数据库，数据库中查询授权文件授权信息
	         */
	        SqliteHelperUtils sqliteHelperUtils = new SqliteHelperUtils(appContext, "wt.db", 2);
	        // Restores the file from the database copy. A failed write is only printed; the read
	        // below then hits FileNotFoundException and returns null.
	        if(!athfile.exists()){
	        	System.out.println("查询数据库");
	        	String lscString = sqliteHelperUtils.queryData(selectLscSql,null);
	        	if(lscString==null || lscString.equals("")){
	        		return null;
	        	}else{
	        		//写入文件
	        		FileOutputStream fos;
					try {
						fos = new FileOutputStream(athfile);
						fos.write(new StringBuffer().append(lscString).toString().getBytes());   
		        		fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
	        	}
	        }
	        DocumentBuilderFactory factory = DocumentBuilderFactory
	                .newInstance();
	        // 不处理DOCTYPE，防止外部实体注入
	        try {
	        	factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	        } catch (ParserConfigurationException e) {
	        	// Fallback when the parser does not support the DOCTYPE feature: entity references
	        	// are left unexpanded instead.
	        	factory.setExpandEntityReferences(false);
	        }
	        DocumentBuilder builder;
			try {
				builder = factory.newDocumentBuilder();
			} catch (ParserConfigurationException e1) {
				return null;
			}
			String string = "";
			BufferedReader bufferedReader;
			try {
				FileReader fileReader = new FileReader(athpath);
				bufferedReader = new BufferedReader(fileReader);
				String lineString = null;
				lineString = bufferedReader.readLine();
				while (lineString != null) {
					// Lines are joined without separators, so any line breaks in the stored text
					// are dropped.
					string = string + lineString;
					lineString = bufferedReader.readLine();
				}
				bufferedReader.close();
				fileReader.close();
			} catch (FileNotFoundException e) {
				return null;
			} catch (IOException e) {
				return null;
			}
			Common common = new Common();
			String xmlString;
			try {
				// The file text passes through the same getDesPassword call CreateAuthFile uses,
				// and the result is parsed as XML.
				xmlString = common.getDesPassword(string, "wtversion5_5");
			} catch (Exception e2) {
				return null;
			}
	        if (athfile.exists()) {
	            try {
	                doc = builder.parse(new ByteArrayInputStream(xmlString.getBytes()));
	                org.w3c.dom.Element root = doc.getDocumentElement();
	                NodeList nodeDevice = root.getElementsByTagName("Device");
	                // Only the first Device element is read. A missing Device element or attribute
	                // throws NullPointerException, which the generic catch swallows, leaving the
	                // fields read so far.
	                Node nodeDev = nodeDevice.item(0);
	                if ((nodeDev.getNodeName().equals("Device"))) {
	                    NamedNodeMap devattributeMap = nodeDev.getAttributes();
	                    authXmlInformation.mnoString = devattributeMap.getNamedItem("Mno").getNodeValue();
	                    authXmlInformation.snoString = devattributeMap.getNamedItem("Sno").getNodeValue();
	                    authXmlInformation.anoString = devattributeMap.getNamedItem("Ano").getNodeValue();
	                    authXmlInformation.deviceIdString = devattributeMap.getNamedItem("Deviceid").getNodeValue();
	                    authXmlInformation.androidIdString = devattributeMap.getNamedItem("Androidid").getNodeValue();
	                    authXmlInformation.simnoString = devattributeMap.getNamedItem("Simno").getNodeValue();
	                    // For joined entries, the last index whose device id equals the argument
	                    // is selected. For example, stored "B===A" with argument "A" selects index
	                    // 1, and every device field takes its second part. With no match,
	                    // deviceIdString falls back to the first entry while the other fields keep
	                    // the full joined strings.
	                    if(authXmlInformation.deviceIdString.contains("===")){
	                    	String [] mnoStrings = authXmlInformation.mnoString.split("===");
	                    	String [] snoStrings = authXmlInformation.snoString.split("===");
	                    	String [] anoStrings = authXmlInformation.anoString.split("===");
	                    	String [] deviceIdStrings = authXmlInformation.deviceIdString.split("===");
	                    	String [] androidIdStrings = authXmlInformation.androidIdString.split("===");
	                    	String [] simnoStrings = authXmlInformation.simnoString.split("===");
	                    	int correctNumber = -1;
	                    	for (int i = 0; i < deviceIdStrings.length; i++) {
								if(deviceIdStrings[i].equals(deviceIdString)){
									authXmlInformation.deviceIdString = deviceIdString;
									correctNumber = i;
								}
							}
	                    	if(!authXmlInformation.deviceIdString.equals(deviceIdString)){
	                    		authXmlInformation.deviceIdString = deviceIdStrings[0]; 
	                    	}
	                    	if(correctNumber!=-1){
	                    		authXmlInformation.mnoString = mnoStrings[correctNumber];
		                    	authXmlInformation.snoString = snoStrings[correctNumber];
		                    	authXmlInformation.anoString = anoStrings[correctNumber];
		                    	authXmlInformation.androidIdString = androidIdStrings[correctNumber];
		                    	authXmlInformation.simnoString = simnoStrings[correctNumber]; 
	                    	}
	                    }
	                }
	                NodeList nodeProduct = root.getElementsByTagName("Product");
	                // Product m goes into slot m of the holder's ten-slot arrays. An eleventh
	                // Product throws ArrayIndexOutOfBoundsException, caught below, so only the
	                // first ten are kept. Slots without a Product stay "".
	                for (int m = 0; m < nodeProduct.getLength(); m++) {
	                    Node nodePro = nodeProduct.item(m);
	                    if (!(nodePro.getNodeName().equals("Product"))) {
	                        continue;
	                    } else {
	                        NamedNodeMap proattributeMap = nodePro.getAttributes();
	                        Node TypeNode = proattributeMap.getNamedItem("Type");
	                        String typeString = TypeNode.getNodeValue();
	                        authXmlInformation.typeStrings[m] = typeString;
	                        
	                        Node DuedateNode = proattributeMap.getNamedItem("Duedate");
	                        String duedateString = DuedateNode.getNodeValue();
	                        authXmlInformation.duedateStrings[m] = duedateString;
	                        
	                        Node SumNode = proattributeMap.getNamedItem("Sum");
	                        String sumString = SumNode.getNodeValue();
	                        authXmlInformation.sumStrings[m] = sumString;
	                    }
	                }
	            } catch (IOException e2) {
	                e2.printStackTrace();
	            } catch (SAXException e3) {
	                e3.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
	            
	            
		        /**
		         * 查询数据库，数据库中查询授权文件授权信息
		         */
		        try {
		        	// The database copy is filled only when queryData returns an empty string, and
		        	// it gets the raw file text before getDesPassword. A null result or any error
		        	// leaves the database untouched.
		        	String authString = sqliteHelperUtils.queryData(selectLscSql,null);
		        	if(authString!=null && authString.equals("")){
		        		System.out.println("如果文件存在并且数据库中数据为空，则将授权文件内容写入数据库 start");
		        		sqliteHelperUtils.executeData(insertLscSql, new Object[]{1,string});
		        		System.out.println("如果文件存在并且数据库中数据为空，则将授权文件内容写入数据库 end");
		        	}
				} catch (Exception e) {
					
				}
	        }
	        
		return authXmlInformation;

	}
	 
	 
}
