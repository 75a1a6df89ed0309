package com.dravera.ssp.compiler.backend.utils;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * This class provide a byte order handling (little or big endian).
 *
 */
public class ByteOrderer
{

    /**
     * This method orders the input bytes according to the given byte order.
     * 
     * @param newOrder
     * 			the new byte order
     * @param newBytes
     * 			the input bytes
     * 
     * @return the ordered bytes
     */
    public static int[] orderBytes(ByteOrder newOrder, int[] newBytes)
    {
    	// Little endian reverses the input and big endian keeps its order. Both paths return a new
    	// array, so the input is never changed.
    	if (newOrder == ByteOrder.LITTLE_ENDIAN)
    	{
    		return reverseCopy(newBytes);
    	}
    	else if (newOrder == ByteOrder.BIG_ENDIAN)
    	{
    		return copyArray(newBytes);
    	}
    	
    	// ByteOrder has only these two constants, so null is returned only for a null order.
    	return null;
        
    }
    
    /**
     * This method converts the lower four bytes of a long into the given byte order.
     * 
     * @param newOrder
     * 			the new byte order
     * @param newValue
     * 			the value to convert
     * 
     * @return the four ordered bytes
     */
    public static int[] orderBytes(ByteOrder newOrder, long newValue)
    {
    	// Only the low 32 bits of the value are used, and higher bits are dropped.
    	if (newOrder == ByteOrder.BIG_ENDIAN)
    	{
    		return toBigEndianBytes(newValue);
    	}
    	else if (newOrder == ByteOrder.LITTLE_ENDIAN)
    	{
    		return toLittleEndianBytes(newValue);
    	}
    	
    	return null;
    }
    
    /**
     * This method converts a BigInteger into eight bytes in the given byte order.
     * 
     * @param newOrder
     * 			the new byte order
     * @param newValue
     * 			the value to convert
     * 
     * @return the eight ordered bytes
     */
    public static int[] orderBytes(ByteOrder newOrder, BigInteger newValue)
    {
    	if (newOrder == ByteOrder.BIG_ENDIAN)
    	{
    		return bigIntegerToBigEndian(newValue);
    	}
    	else if (newOrder == ByteOrder.LITTLE_ENDIAN)
    	{
    		return bigIntegerToLittleEndian(newValue);
    	}
        
    	// As above, null is returned only for a null order.
    	return null;
    }

    /**
     * Returns a copy of the input array in reverse order.
     * 
     * @param newBytes
     * 			The original Bytes
     * @return
     * 			The new array with the connected byte order
     */
    private static int[] reverseCopy(int[] newBytes)
    {        
    	int[] retVal = new int[newBytes.length];
    	int start = 0;
    	int end = newBytes.length - 1;
    	
    	// end stays fixed while start walks the whole array, so every slot is filled once. For an
    	// empty array the loop does not run. Example: {1,2,3} gives {3,2,1}.
    	while (start <= end)
    	{
    		retVal[start] = newBytes[end - start];
    		
    		start += 1;
    	}
    	
    	return retVal;
    }
    
    /**
     * Copies the input array.
     * 
     * @param newBytes
     * 			int[] the input array
     * @return 
     * 		    int[] the output array
     */
    private static int[] copyArray(int[] newBytes)
    {
    	int[] retVal = new int[newBytes.length];
    	System.arraycopy(newBytes, 0, retVal, 0, newBytes.length);
    	return retVal;
    }
    
    /**
     * Converts a long to four bytes, where the bytes are ordered as in a 
     * big endian hex value.
     * 
     * @param newValue
     * 			The original long value
     * @return
     * 			The New byte array.
     */
    private static int[] toBigEndianBytes(long newValue)
    {
    	int[] retVal = new int[4];
    	// Example: 0x12345678 gives {0x12,0x34,0x56,0x78}.
    	retVal[3] = (int) (newValue         & 0xFF);
    	retVal[2] = (int) ((newValue >>  8) & 0xFF);
        retVal[1] = (int) ((newValue >> 16) & 0xFF);
        retVal[0] = (int) ((newValue >> 24) & 0xFF);
        return retVal;
    }
    
    /**
     * Converts a Long to four bytes, where the bytes are ordered as in a 
     * little endian hex value.
     * 
     * @param newValue
     * 			The original long value
     * @return
     * 			The New byte array.
     */
    private static int[] toLittleEndianBytes(long newValue)
    {
    	int[] retVal = new int[4];
    	// Example: 0x12345678 gives {0x78,0x56,0x34,0x12}.
    	retVal[0] = (int) (newValue         & 0xFF);
    	retVal[1] = (int) ((newValue >>  8) & 0xFF);
        retVal[2] = (int) ((newValue >> 16) & 0xFF);
        retVal[3] = (int) ((newValue >> 24) & 0xFF);
        return retVal;
    }
    
    /**
     * Returns the int[] for the little endian BigInteger.
     * 
     * @param newValue
     * 			the original value
     * @return
     * 			the int[] for the little endian BigInteger.
     */
    private static int[] bigIntegerToLittleEndian(BigInteger newValue)
    {
    	// The helper already yields the least significant byte first, so little endian needs no
    	// reordering.
    	return bigIntegerToEightBytes(newValue);
    }
    
    /**
     * Convert the int[] to big endian order
     * 
     * @param newValue
     * 			The original value
     * @return
     * 			the int[] for the big endian BigInteger
     */
    private static int[] bigIntegerToBigEndian(BigInteger newValue)
    {
    	int[] retVal = bigIntegerToEightBytes(newValue);
    	reverseIntegerArray(retVal);
    	return retVal;
    }
    
    /**
     * Converts the BigInteger to an array of exactly
     * 8 bytes, least significant byte first
     * 
     * @param newValue
     * 			The value
     * @return
     * 			The int array
     */
    private static int[] bigIntegerToEightBytes(BigInteger newValue)
    {
    	int[] retVal = new int[8];
		int pad = 0;
		
		// Negative values are sign extended by filling the upper bytes with 0xFF. Non-negative
		// values are padded with 0.
		if (newValue.signum() == -1)
		{
			pad = 0xFF;
		}
		
		byte[] b = newValue.toByteArray(); 
		// toByteArray is big endian two's complement and can be shorter or longer than 8 bytes.
		// Only its last 8 bytes, the low 64 bits, are kept. Example: -2 gives {0xFE}, which
		// becomes FE FF FF FF FF FF FF FF.
		int idx = b.length - 8;
		if (idx < 0)
		{
			idx = 0;
		}
		
		Arrays.fill(retVal, pad);
		for (int i = 0, j = b.length - 1; j >= idx; i++, j--) 
		{
			retVal[i] = 0xFF & b[j];
		}
    	
    	return retVal;
    }
    
    /**
     * efficient (in place) and to reverse an int array
     * 
     * @param array
     *            The array to reverse
     */
    public static void reverseIntegerArray(int[] array)
    {
        int i = 0;
        int j = 0;
        int tmp = 0;
        
        // Stops at half the length, so each pair is swapped once. The middle element of an
        // odd-length array stays in place.
        for (i = 0, j = array.length - 1; i < (array.length / 2); i++, j--)
        {
            tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }
    
}
