/*
 * Returns the MD5 hash of a string's GBK bytes as lowercase hex, or null if hashing fails.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import java.security.MessageDigest;

public class MD5Util {
	
	public static String md5(String value){
		
		try {  
            //创建具有指定算法名称的信息摘要 
            MessageDigest md = MessageDigest.getInstance("MD5");  
            //使用指定的字节数组更新摘要  
            md.update(value.getBytes("GBK"));  
            //完成摘要计算  
            byte[] digest = md.digest();  
            StringBuffer md5 = new StringBuffer();  
            for (byte b : digest) {  
                // b & 0xff turns the signed byte into 0 to 255, so %02x always gives two digits,
                // e.g. -1 becomes ff. The 16 digest bytes make 32 characters.
                md5.append(String.format("%02x", b & 0xff));  
            }  
            return md5.toString();  
        } catch (Exception e) {  
            e.printStackTrace();  
            return null;  
        } 

	}
}
