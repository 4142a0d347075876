/*
 * Turns a byte count into a one-decimal text with a unit from B to PB, dividing by 1024 until the
 * next step's whole part would be zero; the private helper only appends the matching suffix.
 */
package com.renvonix.sdk.backup;

public class FileMemoryUtil {
    private static final int UNIT = 1024;

    /**
     * 将字节大小转成B、KB、MB、GB、TB、PB
     */
    public static String prettyByteSize( long byteSize ) {

        // 1536 gives kb 1.5 (floor 1, go on) and mb about 0.0015 (floor 0), so the result is
        // "1.5KB"; zero or negative input ends as bytes, e.g. 512 gives "512.0B".
        double  bytes = byteSize * 1.0;
        double  kb    = bytes / UNIT;
        if( (int)Math.floor( kb ) <= 0 ) {
            return format( bytes, "B" );
        }
        double mb = kb / UNIT;
        if( (int)Math.floor( mb ) <= 0 ) {
            return format( kb, "KB" );
        }
        double gb = mb / UNIT;
        if( (int)Math.floor( gb ) <= 0 ) {
            return format( mb, "MB" );
        }
        double tb = gb / UNIT;
        if( (int)Math.floor( tb ) <= 0 ) {
            return format( gb, "GB" );
        }
        double pb = tb / UNIT;
        if( (int)Math.floor( pb ) <= 0 ) {
            return format( tb, "TB" );
        }
        double u = pb / UNIT;
        if( (int)Math.floor( u ) <= 0 ) {
            return format( pb, "PB" );
        }
        // Reached only for 1024 PB or more, which a long can still hold.
        return ">PB";
    }

    private static String format( double size, String type ) {
        // One decimal place, in the default locale's number format.
        String format = "%." + 1 + "f";
        if( "KB".equals( type ) ) {
            return String.format( format, size ) + "KB";
        } else if( "MB".equals( type ) ) {
            return String.format( format, size ) + "MB";
        } else if( "GB".equals( type ) ) {
            return String.format( format, size ) + "GB";
        } else if( "TB".equals( type ) ) {
            return String.format( format, size ) + "TB";
        } else if("PB".equals(type)){
            return String.format( format, size ) + "PB";
        } else {
            return String.format( format, size ) + "B";
        }
    }
}
