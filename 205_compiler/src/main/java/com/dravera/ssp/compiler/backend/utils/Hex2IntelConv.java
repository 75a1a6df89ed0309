package com.dravera.ssp.compiler.backend.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * This Class provides methods to convert a byte[] array and a
 * String to an ASCII coded Intel-Hex-format.
 */
public class Hex2IntelConv
{
    /* The name of the used encoding format. */
    private static final String ENCODING_NAME = "US-ASCII";
    
    /* The bytes which are temporary used to make the hex list. */
    private static List<Byte> hexBytes = null;

    /**
     * The private constructor, beause all methods are static. So
     * make an instacnce is not neccessary!
     */
    private Hex2IntelConv()
    {
    }

    /**
     * The method converts a byte into Hex2IntelConv.
     * 
     * @param newByte
     *    The byte to convert.
     * @param newLineSeparator
     *        If true, all lines will be separated with a line feed.
     *        If false, the hex lines will be stored in one line, the
     *        line separator will be ignored.
     *        
     * @return
     *            The byte as Hex2IntelConv ASCII coded string.
     * @throws UnsupportedEncodingException 
     * 
     */
    public static String makeIntelHexString(byte newByte, boolean newLineSeparator)
    throws UnsupportedEncodingException
    {
		// The byte is sign extended, so (byte) 0xF0 becomes -16. appendHexByte writes only the low
		// 8 bits, so it still prints as F0. The checksum is taken modulo 256, so it still comes
		// out right.
		List<Integer> newList = new ArrayList<Integer>(1);
        newList.add((int) newByte);
        
        return Hex2IntelConv.makeIntelHexString(newList,newLineSeparator);
    }
    
    /**
     * The method converts the lower two bytes of an int into Hex2IntelConv.
     * 
     * @param newInt
     *    The int to convert.
     * @param newLineSeparator
     *        If true, all lines will be separated with a line feed.
     *        If false, the hex lines will be stored in one line, the
     *        line separator will be ignored.
     *        
     * @return
     *            The int as Hex2IntelConv ASCII coded string.
     * @throws UnsupportedEncodingException 
     * 
     */
    public static String makeIntelHexString(int newInt,
                                            ByteOrder newByteOrder,
                                            boolean newLineSeparator)
    throws UnsupportedEncodingException
    {        
        /* Change the byte order */
        int[] orderedBytes = ByteOrderer.orderBytes(newByteOrder,toTwoBytes(newInt));

        /* send the formated array to make list */
    	return Hex2IntelConv.makeIntelHexString(orderedBytes,newLineSeparator);
    }
    
    /**
     * The method converts a long into Hex2IntelConv.
     * 
     * @param newLong
     *    The long to convert.
     * @param newLineSeparator
     *        If true, all lines will be separated with a line feed.
     *        If false, the hex lines will be stored in one line, the
     *        line separator will be ignored.
     *        
     * @return
     *            The long as Hex2IntelConv ASCII coded string.
     * @throws UnsupportedEncodingException 
     * 
     */
    public static String makeIntelHexString(long newLong,
                                            ByteOrder newByteOrder,
                                            boolean newLineSeparator)
    throws UnsupportedEncodingException
    {        
        /* Change the byte order */
        int[] orderedBytes = ByteOrderer.orderBytes(newByteOrder,newLong);

        /* send the formated array to make list */
    	return Hex2IntelConv.makeIntelHexString(orderedBytes,newLineSeparator);
    }
    
    /**
     * The method converts a BigInteger into Hex2IntelConv.
     * 
     * @param newLong
     *    The BigInteger to convert.
     * @param newLineSeparator
     *        If true, all lines will be separated with a line feed.
     *        If false, the hex lines will be stored in one line, the
     *        line separator will be ignored.
     *        
     * @return
     *            The BigInteger as Hex2IntelConv ASCII coded string.
     * @throws UnsupportedEncodingException 
     * 
     */
    public static String makeIntelHexString(BigInteger newLong,
                                            ByteOrder newByteOrder,
                                            boolean newLineSeparator)
    throws UnsupportedEncodingException
    {        
        /* Change the byte order */
        int[] orderedBytes = ByteOrderer.orderBytes(newByteOrder,newLong);

        /* send the formated array to make list */
    	return Hex2IntelConv.makeIntelHexString(orderedBytes,newLineSeparator);
    }
    
    /**
     * The method converts a Double into Hex2IntelConv.
     * 
     * @param newDouble
     *    The Double to convert.
     * @param newLineSeparator
     *        If true, all lines will be separated with a line feed.
     *        If false, the hex lines will be stored in one line, the
     *        line separator will be ignored.
     *        
     * @return
     *            The Double as Hex2IntelConv ASCII coded string.
     * @throws UnsupportedEncodingException 
     * 
     */
    public static String makeIntelHexString(Double newDouble,
                                            ByteOrder newByteOrder,
                                            boolean newLineSeparator)
    throws UnsupportedEncodingException
    {        
    	/* Change the byte order */
        int[] orderedBytes1 = ByteOrderer.orderBytes(newByteOrder,Double.doubleToRawLongBits(newDouble));
        // The low and high 32 bits of the raw double bits are ordered separately. The shift by 32
        // moves the high word into the low 32 bits that orderBytes uses. A null argument throws
        // NullPointerException on unboxing.
        int[] orderedBytes2 = ByteOrderer.orderBytes(newByteOrder,(Double.doubleToRawLongBits(newDouble) >> 32));

        /* Add both arrays to one array */
        int[] orderedFourBytes = new int[8];
        // Little endian puts the low word first and big endian the high word first, which gives
        // the full 8-byte value in the chosen order. Example: 1.0 has raw bits 0x3FF0000000000000.
        // Big endian gives 3F F0 00 00 00 00 00 00, and little endian gives 00 00 00 00 00 00 F0
        // 3F.
        if (newByteOrder == ByteOrder.LITTLE_ENDIAN)
        {
            System.arraycopy(orderedBytes1, 0, orderedFourBytes, 0, 4); 
            System.arraycopy(orderedBytes2, 0, orderedFourBytes, 4, 4);    
        }
        else
        {
            System.arraycopy(orderedBytes1, 0, orderedFourBytes, 4, 4); 
            System.arraycopy(orderedBytes2, 0, orderedFourBytes, 0, 4);
        }
                
        /* send the formated array to make list */
    	return Hex2IntelConv.makeIntelHexString(orderedFourBytes,newLineSeparator);
    }
    
    /**
     * The method converts a Float into Hex2IntelConv.
     * 
     * @param newFloat
     *    The Float to convert.
     * @param newLineSeparator
     *        If true, all lines will be separated with a line feed.
     *        If false, the hex lines will be stored in one line, the
     *        line separator will be ignored.
     *        
     * @return
     *            The Float as Hex2IntelConv ASCII coded string.
     * @throws UnsupportedEncodingException 
     * 
     */
    public static String makeIntelHexString(Float newFloat,
                                            ByteOrder newByteOrder,
                                            boolean newLineSeparator)
    throws UnsupportedEncodingException
    {        
    	/* Change the byte order */
        int[] orderedBytes = ByteOrderer.orderBytes(newByteOrder,Float.floatToRawIntBits(newFloat));
                        
        /* send the formated array to make list */
    	return Hex2IntelConv.makeIntelHexString(orderedBytes,newLineSeparator);
    }
        
    
    /**
     * The method converts an int[] into Hex2IntelConv lines.
     * 
     * @param newArray
     *            The array which should convert to Hex2IntelConv.
     * @param newLineSeparator
     *        If true, all lines will be separated with a line feed.
     *        If false, the hex lines will ignored.
     * @return
     *            The array as Hex2IntelConv ASCII coded string.
     * @throws UnsupportedEncodingException 
     * 
     */
    public static String makeIntelHexString(int[] newArray,boolean newLineSeparator)
            throws UnsupportedEncodingException
    {

        /* Make the list from the array */
        List<Integer> list = new ArrayList<Integer>(newArray.length);
        // Values are copied unchanged. Each should fit in one byte, since appendHexByte keeps only
        // the low 8 bits.
        for (int i : newArray)
        {
            list.add(i);
        }

        /* send the formated array to make list */
        return Hex2IntelConv.makeIntelHexString(list,newLineSeparator);
    }
    
    
    /**
     * The method converts a Hex List into a String which
     * represents the HexLIst with Intel2Hex format.
     * 
     * @param newHexList
     * 		The Hex2IntelConv to convert to Intel2Hex String.
     * @param newLineSeparator
     * 		If true, the HexString will be split into lines
     * 		else All is in one line.
     * 
     * @return
     * 		the HexString
     * @throws UnsupportedEncodingException 
     */
    public static String makeIntelHexString(List<Integer> newHexList,boolean newLineSeparator)
    throws UnsupportedEncodingException
    {
    	/* Get the hex byte list */
        List<Byte> hexList = makeHexList(newHexList, newLineSeparator);
        
        /* Convert the hex list into a string */
        byte byteArray[] = new byte[hexList.size()];

        int i = 0;
        for (byte b : hexList)
        {
            byteArray[i] = b;
            i++;
        }
        
        // Every generated byte is a hex digit, ':' or '\n'. US-ASCII is a charset every Java
        // platform must support, so the declared exception is not expected here.
        String retVal = new String(byteArray,ENCODING_NAME);
        
        return retVal;
    }
    
    /**
     * The method converts a List of Integer in Intel Hex format.
     * You get a List which contains all bytes in ASCII format.
     * So later you are able to convert the List to String.
     * 
     * @param newHexList
     *            The list with integer which should convert to Hex2IntelConv.
     *            Every integer value must be lower thant 256 and greater or equal
     *            to 0.

     * @param newLineSeparator
     *        If true, all lines will be separated with a line feed.
     *        If false, the hex lines will ignored.
     * 
     * @return
     *            The List of integer as Hex2IntelConv ASCII coded string.  
     */
    public static List<Byte> makeHexList(List<Integer> newHexList, boolean newLineSeparator)
    {
        /* Create the global hex list */
        hexBytes = new ArrayList<Byte>();
        // appendHexByte writes into the static hexBytes list, so that list must be assigned before
        // any append. The returned list is that same object.
        int sum = 0;
        int checkSum = 0;
        int recLength = 0;
        int listSize = newHexList.size();

        Integer[] intArray = newHexList.toArray(new Integer[listSize]);
        
        /* add all the bytes to the hex list */
        for (int offset = 0; offset < listSize; offset += 16)
        {
            // Each data record is ':' followed by length, 16-bit address, type 00, data and
            // checksum, with two hex digits per byte and at most 16 data bytes.
            hexBytes.add((byte)':');
            // Full records carry 16 bytes and the last one carries the rest. Example: 40 bytes
            // give records of 16, 16 and 8 bytes at addresses 0000, 0010 and 0020.
            if (listSize - offset > 16)
            {
                recLength = 16;
            }
            else
            {
                /* Get the length of remeinding bytes */
                recLength = listSize - offset;
            }            
            // The checksum restarts for every record.
            checkSum = 0;
            
            /* Record length */
            appendHexByte(recLength);
            checkSum += recLength;


            /* The Offset */
            appendHexByte((offset >> 8) & 0xFF);
            // The address field holds only the low 16 bits of offset, high byte first.
            checkSum += ((offset >> 8) & 0xFF);
            
            appendHexByte((offset) & 0xFF);
            checkSum += ((offset) & 0xFF);
            
            /* Record type (00 data) */
            appendHexByte(0);

            /* Add the data bytes of this record */
            for (int b = 0; (offset + b < listSize) && (b < 16) ; b++)
            {
                // sum holds the current data byte, not a running total. The running total is
                // checkSum.
                sum = intArray[offset + b];
                appendHexByte(sum);
                checkSum += sum;
            }
            // This is the two's complement of the byte sum, kept to 8 bits, so all record bytes
            // plus the checksum add up to 0 modulo 256. Record type 00 adds nothing, so it is not
            // summed. Example: length 02, address 0000 and data 12 34 sum to 0x48, which gives B8.
            appendHexByte((~checkSum + 1) & 0xFF);

            // When false, records follow each other with no separator.
            if (newLineSeparator)
            {
                hexBytes.add((byte)'\n');
            }
        }
        
        
        /* Add end of file record */
        hexBytes.add((byte)':');
        // The end-of-file record ":00000001FF" is always appended, so an empty list yields only
        // this record.
        appendHexByte(0);
        appendHexByte(0);
        appendHexByte(0);
        appendHexByte(1);
        appendHexByte(255);
           
        if (newLineSeparator)
        {
            hexBytes.add((byte)'\n');
        }

        /* Return the hex list */
        return hexBytes;
    }
    
    /**
     * This method appends a int to the current global hex list. The value
     * will be stored in two bytes as Hexcode (Ascii coded). 
     * 
     * @param newValue The value which was appended at the end of the hex list.
     */
    private static void appendHexByte(int newValue)
    {
        // Writes the high nibble, then the low nibble, as uppercase ASCII hex digits. Example:
        // 0x3C gives '3' then 'C'. Only the low 8 bits of newValue are used.
        byte first = (byte) ((newValue >> 4) & 0xF);
        if (first <= 9)
        {
            first += '0';
        }
        else
        {
            // Adding 'A' - 10 maps nibble values 10 to 15 onto 'A' to 'F'.
            first += 'A' - 10;
        }
        hexBytes.add(first);
        
        byte second = (byte) ((newValue) & 0xF);
        if (second <= 9)
        {
            second += '0';
            }
        else
        {
            second += 'A' - 10;
        }
        hexBytes.add(second);        
    }

    /**
     * This method converts a int to two bytes
     * @param newInt
     * 		The int with a max value of 65535, much greater values
     * 		will be reduced to two bytes (filtered)
     * 
     * @return
     * 		the two bytes.
     */
    private static int[] toTwoBytes(int newInt)
    {
    	// Only the low 16 bits are kept, high byte first. Example: 0x12345 gives {0x23,0x45}, and
    	// the little endian path then reverses this to {0x45,0x23}.
    	int[] retVal = new int[2];
    	retVal[0] = (newInt >> 8) & 0xFF;
        retVal[1] = (newInt) & 0xFF;
        return retVal;
    }
    
    
}
