/*
 * Turns byte values into Intel HEX text. The list form cuts the bytes into records of at most 16
 * data bytes. Each record gets a four-digit load address, record type 00 and a checksum, and the
 * end-of-file record is appended last. The numeric overloads first build a byte list of a fixed
 * width and byte order, then call the list form. Records are joined with no separator between
 * them.
 */
package com.dravera.ssp.compiler.backend2.utils;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class BHex2Intel {
    public static String makeIntelHexString( List<Integer> hex ) {

        // A 40-byte list gives two full rows and a rest of 8, so the records hold 16, 16 and 8
        // bytes. An empty list yields only the end record.
        int rest = hex.size() % 16;
        int count = hex.size() / 16;
        ArrayList<String> hexRows = new ArrayList<String>();

        int start, end;
        start = 0;
        end = 16;
        for ( int counter = 0; counter < count; counter++ ) {
            hexRows.add( bytesToHex( hex.subList( start, end ) ) );
            start += 16;
            end += 16;
        }
        if ( rest != 0 ) {
            hexRows.add( bytesToHex( hex.subList( start, hex.size() ) ) );
        }

        StringBuffer sb = new StringBuffer();
        int address = 0;
        for ( String hexRow : hexRows ) {
            StringBuffer row = new StringBuffer();
            int dataLength = ( hexRow.length() / 2 );

            //Start an jede Zeile des Intel-Hex-Formats
            row.append( ":" );
            //Anzahl der Daten in einer Zeile [Byte]
            row.append( byteToHex( dataLength ) );
            //Adresse der ersten Daten
            row.append( addressToHex( address ) );
            // With 16-byte rows the records start at addresses 0000, 0010, 0020 and so on.
            address += dataLength;
            //Datensatztyp ( bei 00 folgen Daten)
            row.append( "00" );
            //Die eigentlichen Daten
            row.append( hexRow );
            //Zweierkomplement infunktions eines Byte (Die letzten 2 Stellen)
            row.append( computeChecksum( row.toString() ).toUpperCase() );

            sb.append( row.toString() );

        }
        //Dateiende-Datensatz
        sb.append( ":00000001FF" );

        return sb.toString();
    }

    /**
     * Sums each two-digit pair after the colon, keeps the low byte and negates it, so the record's
     * bytes plus the checksum total zero modulo 256. Example: ":03000000010203" sums to 9, -9
     * prints as fffffff7, and "f7" is kept.
     */
    private static String computeChecksum( String row ) {
        long addCheckSum = 0;
        for ( int counter = 1; counter < row.length(); counter += 2 ) {
            addCheckSum += Integer.parseInt( row.substring( counter, counter + 2 ), 16 );
        }

        int twoscomplement = (int) ( addCheckSum & 0xff );
        twoscomplement = ( ~twoscomplement + 1 );
        String checkSum = Integer.toHexString( twoscomplement );
        // A low byte of 0 stays 0 and prints as one digit, so it needs padding. Any other result
        // prints as eight digits, and only the last two are kept.
        if ( checkSum.length() == 1 ) {
            checkSum = "0" + checkSum;
        } else if ( checkSum.length() != 2 ) {
            checkSum = checkSum.substring( checkSum.length() - 2 );
        }
        return checkSum;
    }

    private static String bytesToHex( List<Integer> hexNumbers ) {
        StringBuffer row = new StringBuffer();
        for ( Integer number : hexNumbers ) {
            row.append( byteToHex( number ).toUpperCase() );
        }

        return row.toString();
    }

    /**
     * Keeps only the low byte, so a negative byte such as -2 prints as fffffffe and becomes "fe".
     */
    private static String byteToHex( int hex_10 ) {
        String hex_16 = Integer.toHexString( hex_10 );
        if ( hex_16.length() == 1 ) {
            hex_16 = "0" + hex_16;
        } else if ( hex_16.length() != 2 ) {
            hex_16 = hex_16.substring( hex_16.length() - 2 );
        }

        return hex_16;
    }

    /**
     * Addresses of 0x10000 or more keep all their digits, so the address field then grows past
     * four characters.
     */
    private static Object addressToHex( int hex_10 ) {
        String address;

        String hex_16 = Integer.toHexString( hex_10 );
        if ( hex_16.length() == 1 ) {
            address = "000" + hex_16;
        } else if ( hex_16.length() == 2 ) {
            address = "00" + hex_16;
        } else if ( hex_16.length() == 3 ) {
            address = "0" + hex_16;
        } else {
            address = hex_16;
        }
        return address;
    }

    public static String makeIntelHexString( long hex, ByteOrder byteOrder, int i ) {
        return makeIntelHexString( new BigInteger( new Long( hex ).toString() ), byteOrder, i );
    }

    /**
     * The width is fixed at two bytes, so only the low 16 bits of the int are written.
     */
    public static String makeIntelHexString( int hex, ByteOrder byteOrder ) {
        return makeIntelHexString( new BigInteger( new Integer( hex ).toString() ), byteOrder, 2 );
    }

    public static String makeIntelHexString( byte hexByte ) {
        Byte byte_02 = new Byte( hexByte );
        ArrayList<Integer> hex = new ArrayList<Integer>();
        hex.add( byte_02.intValue() );
        return makeIntelHexString( hex );
    }

    public static String makeIntelHexString( BigInteger hex, ByteOrder byteOrder, int size ) {
        byte[] hexByteArray = hex.toByteArray();
        int difference = size - hexByteArray.length;
        int start = 0;
        // Surplus leading bytes are dropped. For example, toByteArray gives [00, FF] for 255, and
        // with size 1 only FF is kept.
        if ( size < hexByteArray.length ) {
            start = hexByteArray.length - size;
        }
        ArrayList<Integer> hexArray = new ArrayList<Integer>();
        int msb = 0;

        // Padding repeats the sign: 00 for non-negative values, and FF (held as -1) for negative
        // ones.
        if ( hex.signum() == -1 ) {
            msb = -1;
        }

        // Little-endian lists the bytes from least significant up and pads at the high end, so -2
        // with size 2 gives FE FF. Big-endian pads first and gives FF FE.
        if ( byteOrder == ByteOrder.LITTLE_ENDIAN ) {
            for ( int counter = hexByteArray.length - 1; counter >= start; counter-- ) {
                hexArray.add( (int) hexByteArray[counter] );
            }
            //Vorzeichenbit wieder hinzufügen
            for ( int counter = 0; counter < difference; counter++ ) {
                hexArray.add( msb );
            }
        } else {
            //Vorzeichenbit wieder hinzufügen
            for ( int counter = 0; counter < difference; counter++ ) {
                hexArray.add( msb );
            }
            for ( int counter = start; counter < hexByteArray.length; counter++ ) {
                hexArray.add( (int) hexByteArray[counter] );
            }

        }
        return makeIntelHexString( hexArray );
    }
}
