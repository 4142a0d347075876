/*
 * Computes MD5 as 32-character lowercase hex, either over a trimmed string's UTF-8 bytes or over a
 * file read in 1024-byte chunks. Failure results differ: the string form returns an empty string,
 * while the file forms print the stack trace and return null.
 */
package com.renvonix.sdk.backup;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5Utils{

    /**
     * Any exception, a null input included, yields the empty string below; leading and trailing
     * whitespace does not change the hash.
     */
    public static String getMD5FromString(String srcStr) { //加密
        try{
            //1.生成md5对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            //2.计算字符串的MD5值
            md.update(srcStr.trim().getBytes("UTF-8"));
            byte b[]=md.digest();
            // 3.校验：转换为16进制
            StringBuffer buffer = new StringBuffer();
            for (int offset = 0; offset < b.length; offset++) {
                //有些数字不足两位，如果不足要补上0
                if(Integer.toHexString(0xff & b[offset]).length()==1){
                    buffer.append("0").append(Integer.toHexString(0xff & b[offset]));
                }else{
                    buffer.append(Integer.toHexString(0xff & b[offset]));
                }
            }
            return buffer.toString();
        }catch (Exception e) {
            return "";
        }
    }

    public static String getMD5FromFile(String url )
    {
        try (InputStream is = new FileInputStream(url))
        {
            return getMD5FromInputStream( is );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String getMD5FromInputStream(InputStream is)
    {
        try
        {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buff = new byte[ 1024 ];
            int len = -1;
            while( ( len = is.read( buff ) ) !=-1 )
            {
                md5.update( buff, 0, len );
            }

            return bytesToHex( md5.digest() );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String bytesToHex(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
        {
            // %02x prints a byte's unsigned value, so -1 becomes "ff", giving the same form as the
            // string hash.
            sb.append( String.format( "%02x", b ) );
        }
        return sb.toString();
    }

}
