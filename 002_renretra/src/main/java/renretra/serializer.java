package renretra;

import com.dravera.ssp.xmlmodel.util.crc.CRCPolynomHandle;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.Vector;

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The serializer class is the base class for writing values into the binary buffer.
 * 
 * It supplies methods to write all individual config item types.
 * 
 *
 */
public class serializer {
	private BinaryBuffer buffer = new BinaryBuffer();
	/**
	 * index strores the current write position of the PCS binary buffer.
	 */
	private int index;
	/**
	 * endianness of the written values: 0 writes the most significant byte first, 1 the least significant byte first.
	 */
	private int endianness; // default endianness is 0, can be changed by calling setEndianes()
	private int alignment; // default alignment is 4 bytes, can be changed by calling setAlignment()
	
	/**
	 * the byte used for padding to the given alignement.
	 */
	private byte padByte;
	
	
	/**
	 * serializer's constructor.
	 * It sets the default endianess to 0 and the default alignment to 4.
	 */
	public serializer(){
		index = 0;
		endianness = 0;
		alignment = 4;
		
		// This byte fills alignment gaps in align() and the unused tail in
		// write_String2ConstByteArr; nothing here changes it.
		padByte = (byte) 0xCC;
	}
	
	/**
	 * Clear the buffer, reset the index and set the endianness to 0 (and the alignment to 4) as default.
	 */
	public void clearBuffer(){
		index  = 0;
		endianness = 0;
		alignment = 4;
		// Endianness and alignment return to their defaults as well, so any custom setting must be
		// applied again after clearing.
		buffer.clearBuffer();
	}
	
	/**
	 * Get the buffer with the serialized data
	 * 
	 * @return the buffer in byte data format
	 */
	public byte[] getBuffer(){
		return buffer.getBuffer();
	}
	
	/**
	 * serialized data size
	 * 
	 * @return the size of serialized data in bytes
	 */
	public int getBufferSize(){
		// This size comes from the buffer, not from index, so it can differ from getIndex() after
		// setIndex.
		return buffer.size();
	}
	
	/**
	 * setAlignment sets the byte alignment. Make sure your values in your configuration file
	 * comply the setting! Do not write a value to an address that isn't properly aligned.
	 * 
	 * @param value int: The alignment of the underlying hardware architecture.
	 * @throws XML2BIN_execption if value isn't 1, 2, 4 or 8
	 */
	public void setAlignment(int value)throws XML2BIN_execption{
		// align() rounds with bit masks that only work for powers of two up to 8, so any other
		// value is rejected here.
		if(value != 8 && value != 4 && value != 2 && value != 1)
		{
			throw new XML2BIN_execption("unsupported alignment " + value);
		}
		else
		{
			alignment = value;
		}
	}
	
	/**
	 * to get the by user set alignment
	 * 
	 * @return the alignment which will be used as current alignment setting fot the serialization
	 */
	public int getAlignment(){
		return alignment;
	}
	
	/**
	 * setEndianess sets the byte format. Make sure your values in your configuration file
	 * comply the given format! Do not write a value with a wrong format. Default setting is 0.
	 * 
	 * @param value int: 0 (most significant byte first) or 1 (least significant byte first)
	 * @throws XML2BIN_execption if value isn't 0 or 1
	 */
	public void setEndianes(int value) throws XML2BIN_execption{
		if((value != 1) && (value != 0))
		{
			throw new XML2BIN_execption("unsupported endianess " + value);
		}
		else
		{
			endianness = value;
		}
	}
	
	/**
	 * to get the by user set endianness
	 * 
	 * @return the endianess which will be used as current endianness setting fot the serialization
	 */
	public int getEndianes(){
		return endianness;
	}
	
	/**
	 * getIndex return the current index to the binary buffer.
	 * 
	 * @return value of the current index to the binary buffer.
	 */
	public int getIndex (){
		return index;
	}
	
	/**
	 * setIndex sets the index to the given value.
	 * 
	 * @param value: index target value
	 */
	public void setIndex(int value){
		// There is no bounds check; later writes start at this position and overwrite whatever is
		// already there.
		index = value;
	}
	
	/**
	 * align is a method which calculates the padding sizes that is filled with bytes with value of 'CC'
	 * @param size the element size which we have to take care of
	 * @param actualPos the position to be aligned
	 * @return the resulting address of the element
	 */
	public int align (int size,  int actualPos)
	{
		// Starts from the unaligned position so that alignment 1, or a size other than 2, 4 or 8,
		// returns actualPos unchanged and writes no padding.
		int returnVal = actualPos;
		//align 8 bytes
		if ( (size == 8 && alignment >= 8) ||
			 (size == 8 && alignment == 8))
		{
			// For a given size and alignment at most one of the three branches matches; rounding
			// up to a multiple of 8 turns, for example, 13 into 16.
			returnVal = (actualPos + 7) & ~7;
		}

		//align 4 bytes
		if ( (size == 4 && alignment >= 4) ||
			 (size == 8 && alignment == 4))
		{
			// Used for 4-byte values, and for 8-byte values when the alignment is only 4; for
			// example, 13 becomes 16 and 12 stays 12.
			returnVal = (actualPos + 3) & ~3;
		}
		
		//align 2 bytes
		if ( (size == 2 && alignment >= 2) ||
			 (size == 4 && alignment == 2) ||
			 (size == 8 && alignment == 2))
		{
			// Used when the alignment is 2, or for 2-byte values; for example, 13 becomes 14.
			returnVal = (actualPos + 1) & ~1;
		}

		// filling the gap between the actualPos value and the calculated (aligned) address with padding bytes
		for (int i=actualPos ; i < returnVal; i++)
			buffer.setByte(padByte, i);

		// Every byte between actualPos and the result now holds padByte, so the gap never keeps
		// old buffer content.
		return returnVal;
	}

	/**
	 * Adjusting the index to the given alignment
	 * @param size the element size which we have to take care of
	 */
	public void adjustIndex(int size)
	{
		// realigning the index before each write operation with a type that requires alignment
		setIndex(align(size, getIndex()));
	}

	/**
	 * write_INT16U method converts an input string value to integer value 
	 * then it call the write_INT16U(long) method.
	 * 
	 * @param String s : the string corresponding to input value.
	 * @throws XML2BIN_execption: if the input string is null or empty.  
	 * @throws NumberFormatException: if the input string is invalid.  
	 */
	public void write_INT16U (String s) throws XML2BIN_execption
	{
		if (s == null)
			throw new XML2BIN_execption("null string to write a INT16U!!!");
		if ( s.isEmpty())
			throw new XML2BIN_execption("empty string to write a INT16U!!!");
		
		// Long.parseLong accepts only decimal text with an optional sign; the range check of the
		// long overload runs after parsing, so "-1" parses and is then rejected.
		long val = Long.parseLong(s);
		write_INT16U(val);
	}
	
	/**
	 * write_INT16U method writes a short type(16bit) value to bytes of the binary buffer array
	 * that stores all the generated bytes from configuration file.
	 * This method first check wether the given value is in range [0 .. 65535]
	 * and then write its bytes to the binary buffer array.
	 * Note that the binary buffer will be realigned before executing this method.
	 * 
	 * @param value long: value of 16bit interger value (short).
	 * @throws XML2BIN_execption: if the given input value is out of range. 
	 */
	public void write_INT16U (long value) throws XML2BIN_execption
	{
		// checks if the given value is in range. 
		if (value < 0L  || value > 65535L)
			throw new XML2BIN_execption("value out of range [0..65535]: " + value);
		else
		// writes the bytes of the given value to binary buffer array (if it is in range).
			writeInt16(value);
	}
	
	/**
	 * write_INT8U method converts an input string value to integer value 
	 * then it call the write_INT8U(long) method.
	 * 
	 * @param String s : the string corresponding to input value.
	 * @throws XML2BIN_execption: if the input string is null or empty.  
	 * @throws NumberFormatException: if the input string is invalid.  
	 */
	public void write_INT8U (String s) throws XML2BIN_execption
	{
		if (s == null)
			throw new XML2BIN_execption("null string to write a INT8U!!!");
		if ( s.isEmpty())
			throw new XML2BIN_execption("empty string to write a INT8U!!!");
		
		// Text beyond the long range raises NumberFormatException here, before any range check.
		long val = Long.parseLong(s); 
		write_INT8U(val);
	}
	
	/**
	 * write_INT8U method writes a byte type(8bit) value to bytes of the binary buffer array
	 * that stores all the generated bytes from configuration file.
	 * This method first check wether the given value is in range [0 .. 255] 
	 * and then write its byte to the  binary buffer array.
	 * Note that the binary buffer will not be realigned before executing this method.
	 * 
	 * @param value long: value of 8bit interger value (unsigned char - byte).
	 * @throws XML2BIN_execption: if the given input value is out of range. 
	 */
	public void write_INT8U (long value) throws XML2BIN_execption{
		// checks if the given value is in range. 
		if (value < 0L  || value > 255L)
			throw new XML2BIN_execption("value out of range [0..255]: " + value);
		else
		// writes the bytes of the given value to binary buffer array (if it is in range).
			writeByte(value);
	}
	
	/**
	 * writeByte writes the given value as one Byte into the binary buffer at the current address.
	 * 
	 * @param value of the byte that will be written into the buffer.
	 */
	private void writeByte(long value){
		// No alignment is done for single bytes, and the cast keeps the low 8 bits, so 255 and -1
		// both give 0xFF.
		buffer.setByte((byte)value, index++);
	}
	
	/**
	 * write_INT8S method writes a signed byte type(8bit) value to binary buffer array
	 * that stores all the generated bytes from configuration file.
	 * This method first check wether the given value is in range [-128 .. 127]
	 * and then write its byte to the binary buffer array.
	 * Note that the binary buffer will not be realigned before executing this method.
	 * 
	 * @param value long: value of 8bit signed interger value (char - byte).
	 */
	public void write_INT8S(long value) throws XML2BIN_execption{
		// checks if the given value is in range. 
		if (value < -128L  || value > 127L)
			throw new XML2BIN_execption("value out of range [-128..127]: " + value);
		else
		// writes the bytes of the given value to binary buffer array (if it is in range).
			writeByte(value);
	}
	
	/**
	 * write_TBOOL writes the given value (0 or 1) as one unsigned byte (8bit)
	 * @param value long: the boolean value, 0 or 1.
	 */
	public void write_TBOOL(long value){
		// check if the given value is in range.
		if( !(value==0 || value ==1))
			throw new XML2BIN_execption("TBOOL value out of range [0..1] : " + value );
		else
			writeByte(value);
	}
	
	/**
	 * write_INT32U method converts an input string value to integer value 
	 * then it call the write_INT32U(long) method.
	 * 
	 * @param String s : the string corresponding to input value.
	 * @throws XML2BIN_execption: if the input string is null or empty.  
	 * @throws NumberFormatException: if the input string is invalid.  
	 */
	public void write_INT32U (String s) throws XML2BIN_execption
	{
		if (s == null)
			throw new XML2BIN_execption("null string to write a INT32U!!!");
		if ( s.isEmpty())
			throw new XML2BIN_execption("empty string to write a INT32U!!!");

		// The value is parsed as a long because 4294967295 does not fit in an int.
		long val = Long.parseLong(s); 
		write_INT32U(val);
	}
	
	/**
	 * write_INT64U method converts an input string value to 64bit long value (in almost java long type is 63bit + 1bit for sign presentation)
	 * Therefore, the given value has a string format to avoid any runtime errors 
	 * @param s String: the string corresponding to input value.
	 * @throws XML2BIN_execption: if the input string is null or empty.  
	 * @throws NumberFormatException: if the input string is invalid.  
	 */
	public void write_INT64U (String s) throws XML2BIN_execption
	{
		if (s == null)
			throw new XML2BIN_execption("null string to write a INT64U!!!");
		if ( s.isEmpty())
			throw new XML2BIN_execption("empty string to write a INT64U!!!");

		// BigInteger is needed because values from 2^63 to 2^64-1 do not fit in a long.
		BigInteger val = new BigInteger(s); 
		write_INT64U(val);
	}

	/**
	 * write_INT64U with the given value which can be represented as 64bit long
	 * @param value BigInteger: the value that must be represented over 64bit long 
	 * @throws XML2BIN_execption:  if the given input value is out of range.
	 */
	public void write_INT64U (BigInteger value) throws XML2BIN_execption
	{
		// checks if the given value is in range. 
		BigInteger maxVal = new BigInteger("18446744073709551616");
		// Both bounds are exclusive, so the accepted range is 0 to 2^64-1 inclusive.
		BigInteger minVal = new BigInteger("-1"); 

		// check if the number is in range [0, 2^64)
		if (value.compareTo(maxVal) < 0  && value.compareTo(minVal) > 0)
			writeInt64(value);
		else
			throw new XML2BIN_execption("value out of range [0..18446744073709551615]: " + value.toString());

	}

	/**
	 * write_INT64S with the given value which can be represented as signed 64bit long
	 * @param value BigInteger: the value that must be represented over 64bit long 
	 * @throws XML2BIN_execption:  if the given input value is out of range.
	 */
	public void write_INT64S (BigInteger value) throws XML2BIN_execption
	{
		// checks if the given value is in range. 

		BigInteger maxVal = new BigInteger("9223372036854775808");
		// Both bounds are exclusive, so the accepted range is exactly that of a Java long.
		BigInteger minVal = new BigInteger("-9223372036854775809");

		// check if the number is in range [-9223372036854775808, 9223372036854775807]
		if (value.compareTo(maxVal) < 0  && value.compareTo(minVal) > 0)
			writeInt64(value);
		else
			throw new XML2BIN_execption("value out of range [-9223372036854775808..9223372036854775807]: " + value.toString());

	}

	/**
	 * writeInt64 writes the lowest 64 bits of the given value as eight bytes with the current endianness.
	 */
	private void writeInt64(BigInteger iVal) throws XML2BIN_execption
	{
		// Alignment happens before the first byte, so index may advance by up to 7 padding bytes
		// before the value itself.
		adjustIndex(8);

		if (endianness == 0){
			// shiftRight on a negative BigInteger rounds toward minus infinity, so the byte casts
			// give two's complement bytes; -1 gives FF eight times, and 2^64-1 gives the same
			// bytes.
			buffer.setByte(  (byte)iVal.shiftRight(56).longValue()        ,index++);
			buffer.setByte( (byte)iVal.shiftRight(48).longValue()         ,index++);
			buffer.setByte( (byte)iVal.shiftRight(40).longValue()         ,index++);
			buffer.setByte( (byte)iVal.shiftRight(32).longValue()         ,index++);
			buffer.setByte( (byte)iVal.shiftRight(24).longValue()         ,index++);
			buffer.setByte( (byte)iVal.shiftRight(16).longValue()         ,index++);
			buffer.setByte( (byte)iVal.shiftRight(8).longValue()          ,index++);
			buffer.setByte( (byte)iVal.longValue()    					  ,index++);
		}
		else if (endianness == 1) {
			// This writes the same eight bytes as the branch above, in reverse order, with the
			// least significant byte first.
			buffer.setByte( (byte)iVal.longValue()       											,index++);
			buffer.setByte( (byte)iVal.shiftRight(8).longValue()        					,index++);
			buffer.setByte( (byte)iVal.shiftRight(16).longValue()         					,index++);
			buffer.setByte( (byte)iVal.shiftRight(24).longValue()         					,index++);
			buffer.setByte( (byte)iVal.shiftRight(32).longValue()     		    			,index++);
			buffer.setByte( (byte)iVal.shiftRight(40).longValue()     		    			,index++);
			buffer.setByte( (byte)iVal.shiftRight(48).longValue()         					,index++);
			buffer.setByte( (byte)iVal.shiftRight(56).longValue()         					,index++);
		}
		else 
			throw new XML2BIN_execption ("unknown endianess " + endianness);
	}

	/**
	 * write_INT32U method writes a integer type(32bit) value to bytes of the binary buffer array
	 * that stores all the generated bytes from input configuration file.
	 * This method first check wether the given value is in range [0 .. 4294967295]
	 * and then write its bytes to the  binary buffer array.
	 * Note that the binary buffer will be realigned to 4 byte (long) before executing this mehtod. 
	 * 
	 * @param value long: value of 32bit interger value (unsigned int).
	 * @throws XML2BIN_execption:  if the given input value is out of range.
	 */
	public void write_INT32U (long value) throws XML2BIN_execption
	{
		// checks if the given value is in range. 
		if (value < 0L  || value > 4294967295L)
			throw new XML2BIN_execption("value out of range [0..4294967295]: " + value);
		else
		// writes the bytes of the given value to binary buffer array (if it is in range).
			writeInt32(value);
	}
	
	/**
	 * writeInt32 writes the given value as four Bytes into the binary buffer 
	 * then checks the setting for target endianness and
	 * writes the 4 bytes into the buffer for each case.
	 * Note that the binary buffer is realigned to 4 bytes before writing.
	 * 
	 * @param value of the integer (4 bytes) that must be written to the buffer with the current endianness.
	 */
	private void writeInt32 (long value)
	{	
		// The cast keeps the low 32 bits, so 4294967295 becomes -1 and is written as FF FF FF FF;
		// write_INT32U and write_INT32S can share this method.
		int iVal = (int) value; // convert it to int

		adjustIndex(4);

		// by the current endianness, writes the value(int) into the buffer by 4 bytes
		if (endianness == 0){
			buffer.setByte((byte)(iVal >> 24),index++);
			buffer.setByte((byte)(iVal >> 16),index++);
			buffer.setByte((byte)(iVal >> 8),index++);
			buffer.setByte((byte)iVal,index++);
		}
		// setEndianes only accepts 0 or 1, and only it, the constructor and clearBuffer assign
		// endianness, so one of the two branches writes the value.
		if (endianness == 1) {
			buffer.setByte((byte)iVal,index++);
			buffer.setByte((byte)(iVal >> 8),index++);
			buffer.setByte((byte)(iVal >> 16),index++);
			buffer.setByte((byte)(iVal >> 24),index++);
		}
	}

	/**
	 * write_SSP_TTIME_MS calls the write_INT32U method to convert the given value 
	 * to four bytes then writes them to the binary buffer.
	 * 
	 * @param value long:corresponding to input value
	 */
	public void write_SSP_TTIME_MS (long value)
	{
		// the time in milliseconds is written as INT32U
		write_INT32U(value);
	}


	/**
	 * write_ByteArr writes an array of bytes to the binary buffer
	 * 
	 * @param byteArr: array of byte to be written into the binary buffer
	 * @throws XML2BIN_execption
	 */
	public void write_ByteArr(byte[] byteArr) throws XML2BIN_execption
	{
		// checks wether the given byte array is null or empty.
		if ( (byteArr == null) || (byteArr.length == 0))
			throw new XML2BIN_execption ("byte array empty");

		// copies the given byte array into the buffer
		for (int i = 0; i< byteArr.length; i++)
			buffer.setByte(byteArr[i], index++);
	}

	/**
	 * writes the given id into binary buffer.
	 * 
	 * @param id byte[]: component id which will be added to binary buffer. 
	 * @throws XML2BIN_execption: if the id is null or its size is not 8 bytes
	 */
	public void write_SSP_ID(byte[] id) throws XML2BIN_execption
	{
		// Exactly 8 bytes are written at the current index with no alignment; an empty array is
		// rejected later by write_ByteArr.
		if (id == null)
			throw new XML2BIN_execption("empty SSP ID");

		// check whether the id size is 8 bytes (64bit) or not
		if (id.length == 8)
			write_ByteArr(id);
		else
			throw new XML2BIN_execption("ID has wrong length = "+id.length + "!!!");
	}

	/**
	 * write_String method writes the given string to binary buffer. 
	 * Note that the binary buffer will be realigned to 2 bytes (short) before
	 * executing this mehtod. 
	 * 
	 * @param size int: the size of the string which is written as 2 bytes to the buffer.
	 * @param value string. input string to be written to the binary buffer.
	 * @throws XML2BIN_execption
	 */
	public void write_String(int size, String str) throws XML2BIN_execption
	{
		if (str == null)
			throw new XML2BIN_execption("empty string");

		// align the buffer to a 2 byte (short) border [16bit]
		adjustIndex(2);

		// checks the string size.
		int lengthByte = size * 2; // calculate the byte size
		// tmp gets size*2 bytes; for example, "AB" with size 2 gives 4 bytes.
		byte[] tmp = null;
		// Alignment has already run, so a rejected string still leaves padding behind and index
		// moved; size counts UTF-16 chars, so a surrogate pair counts as 2.
		if ((str.length()!= size) || (str.length() == 0) || (size == 0))
			throw new XML2BIN_execption("given string size "+size + "does't fits the real string size"+ str.length());

		tmp = new byte[lengthByte]; // buffer copy
		for (int k=0; k< size; k++) {
			//copy the string bytes into the memory by regarding the endianness
			if (endianness == 0) {
				// Each char becomes one UTF-16 code unit, high byte first; 'A' (0x0041) gives 00
				// 41, and endianness 1 gives 41 00.
				tmp[k*2] = (byte)((str.charAt(k) >> 8) & 0xFF); //UTF16be
				tmp[k*2+1] = (byte)((str.charAt(k) ) & 0xFF);
			}
			else if (endianness == 1) {
				tmp[k*2+1] = (byte)((str.charAt(k) >> 8) & 0xFF); //UTF16le
				tmp[k*2] = (byte)(str.charAt(k) & 0xFF);
			}
			else
				throw new XML2BIN_execption ("unkown endianes: " + endianness + " while string serializing");
		}

		// writes the converted string bytes into the buffer
		for (int i=0 ; i<lengthByte; i++) {
			buffer.setByte(tmp[i], index++);
		}
	}

	/**
	 * write_String_ASCII writes the given string as US-ASCII bytes to binary buffer. 
	 * Note that the binary buffer will not be realigned before
	 * executing this mehtod. 
	 * 
	 * @param size int: the size of the string (not used for writing).
	 * @param value string. input string to be written to the binary buffer.
	 * @throws XML2BIN_execption
	 */
	public void write_String_ASCII(int size, String str) throws XML2BIN_execption
	{
		if (str == null)
			throw new XML2BIN_execption("empty string");

		// align the buffer to a 1 byte border (no padding)
		adjustIndex(1);

		byte[] utf8Buff;
		try {
			// US-ASCII is a charset every Java platform must support; characters outside it are
			// replaced by '?', and no length or terminator is written.
			utf8Buff = str.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new XML2BIN_execption ("US-ASCII encoding is not supported for this string");
		}
		// One byte per char, so the written length equals str.length().
		int nrOfBytes = utf8Buff.length;

		for (int i=0 ; i < nrOfBytes; i++) {
			buffer.setByte(utf8Buff[i], index++);
		}
	}

	/**
	 * write_String2ConstByteArr writes the given string to binary buffer by inserting the padding char to fit the size 
	 * Note that the binary buffer will be realigned to 2 bytes (short) before
	 * executing this mehtod. 
	 * 
	 * @param size int: the number of bytes to be written to the buffer.
	 * @param value string. input string to be written to the binary buffer.
	 * @throws XML2BIN_execption
	 */
	public void write_String2ConstByteArr(int size, String str) throws XML2BIN_execption
	{
		if (str == null)
			throw new XML2BIN_execption("empty string");

		// align the buffer to a 2 byte (short) border [16bit]
		adjustIndex(2);

		// converts the string to byte[]
		int lengthsStr = str.length(); 
		byte[] tmp = null;
		// size counts bytes, and each UTF-16 char takes 2, so an odd size is rejected; size 0
		// passes and writes nothing after alignment.
		if (size % 2 == 0) 
		{
			// tmp holds the whole string even if it is longer than size; the loop below cuts it
			// off.
			tmp = new byte[lengthsStr * 2]; // 2 byte * string length

			for (int k=0; k< lengthsStr; k++) {
				//copy the string bytes into the memory by regarding the endianness
				if (endianness == 0) {
					tmp[k*2] = (byte)(str.charAt(k) >> 8 & 0xFF); //UTF16be
					tmp[k*2+1] = (byte)(str.charAt(k) & 0xFF);
				}
				else if (endianness == 1) {
					tmp[k*2+1] = (byte)(str.charAt(k) >> 8 & 0xFF); //UTF16le
					tmp[k*2] = (byte)(str.charAt(k) & 0xFF);
				}
				else
					throw new XML2BIN_execption ("unkown endianes: " + endianness + " while string serializing");
			}
		}
		else 
			throw new XML2BIN_execption("given string size "+size +" does't fits the modulo 2");


		// writes the string value into the buffer
		for (int i=0 ; i<size; i++) { // in case of padding the string sizze counts as the byte size
			// Exactly size bytes are written; for size 6, "AB" gives 4 string bytes plus 2 padByte
			// bytes, while "ABCD" keeps only its first 6 bytes.
			if (i < tmp.length)
				buffer.setByte(tmp[i], index++);
			else
				buffer.setByte(padByte, index++);
		}
	}

	/**
	 * writes the data into the buffer. 
	 * 
	 * @param source: string of the intel hex. 
	 * @return the number of written bytes
	 * @throws XML2BIN_execption: if the string is null or invalid. 
	 */
	public int write_CODE_INTEL2HEX(String source) throws XML2BIN_execption
	{
		if (source == null)
			throw new XML2BIN_execption("empty string");

		// Empty source returns 0 and writes nothing, while null is rejected above.
		int count = 0;
		// if there is no code to serialize the count stays 0.
		if (source.equals(""))
			return count;

		HexRecordParser hexParser = new HexRecordParser();
		Iterator ii;
		// vector that stores all the parsed bytes of input intel hex's data.
		Vector<Byte> vec = new Vector<Byte> (10,1000);

		// The parser fills vec with the data bytes, and they are copied at the current index with
		// no alignment.
		hexParser.parseRecords(source,vec);
		ii = vec.iterator();
		// adds all the parsed bytes to array buffer.
		while(ii.hasNext()){
			if(vec.size() == 0)
				throw new XML2BIN_execption("hex record empty!!");
			Byte elm = (Byte)ii.next();
			buffer.setByte(elm, index++);
			count = count + 1;
		}
		// The count equals the number of parsed bytes, which is also how far index moved.
		return count;
	}

	/**
	 * set_INT32ULabel writes the current given value to the binary buffer by filling the actual buffer index with the value 0 and
	 * to the current Label set the position to the current address
	 * 
	 * @param curLabel
	 */
	public void set_INT32ULabel(label curLabel)
	{
		// align the buffer to a 4byte (uint,label) border
		adjustIndex(4);

		// Alignment has already been done here, so the position and endianness passed to the label
		// are exactly those of the four zero bytes written next, and write_INT32U adds no further
		// padding.
		curLabel.setWritePos(endianness, index);
		write_INT32U(0L);
	}

	/**
	 * write_String0Term writes the given string followed by a 2 byte 0 terminator to the binary buffer. 
	 * Note that the binary buffer will be realigned to 2 bytes (short) before
	 * executing this mehtod. 
	 * 
	 * @param size int: the size of the string which is written as 2 bytes to the buffer.
	 * @param str string input string to be written to the binary buffer.
	 * @throws XML2BIN_execption
	 */
	public void write_String0Term(int size, String str) throws XML2BIN_execption{
		// writes a string into the buffer
		write_String(size, str);
		// adds the terminator character to the string
		int termlen = 2; // length of the termination character (0x00) in byte
		// The terminator is two zero bytes in either endianness and follows the string directly,
		// with no padding in between.
		for (int k=0; k< termlen; k++)
			buffer.setByte((byte)0, index++);
	}

	/**
	 * write_INT32S method writes a integer type(32bit) value to bytes of the binary buffer array
	 * that stores all the generated bytes from input configuration file.
	 * This method first check wether the given value is in range [-2147483648 .. +2147483647]
	 * and then write its bytes to the  binary buffer array.
	 * Note that the binary buffer will be realigned to 4 byte (long) before executing this mehtod. 
	 * 
	 * @param value long: value of 32bit signed interger value (int).
	 * @throws XML2BIN_execption:  if the given input value is out of range.
	 */
	public void write_INT32S (long value) throws XML2BIN_execption
	{
		// checks if the given value is in range. 
		if (value < -2147483648L  || value > 2147483647L)
			throw new XML2BIN_execption("value out of range [-2147483648..2147483647]: " + value);
		else
		// writes the bytes of the given value to binary buffer array (if it is in range).
			writeInt32(value);
	}

	/**
	 * write_INT16S method writes a short type(16bit) value to binary buffer
	 * array that stores all the generated bytes from configuration file.
	 * This method first check wether the given value is in range [-32768 .. +32767]
	 * and then write its bytes to the binary buffer array.
	 * Note that the binary buffer will be realigned to 2 byte (short) before executing this mehtod. 
	 * 
	 * @param value long: value of 16bit signed interger value (short).
	 * @throws XML2BIN_execption: if the given input value is out of range. 
	 */
	public void write_INT16S (long value) throws XML2BIN_execption{
		// checks if the given value is in range. 
		if (value < -32768L  || value > 32767L)
			throw new XML2BIN_execption("value out of range [-32768...32767]: " + value);
		else
		// writes the bytes of the given value to binary buffer array (if it is in range).
		writeInt16(value);
	}
	
	/**
	 * writeInt16 writes the given value as two bytes into the binary buffer 
	 * the current address checks the setting for target endianness and
	 * writes the 2 bytes into the buffer for each case.
	 * Note that the binary buffer is realigned to 2 bytes before writing.
	 * 
	 * @param value of the integer (16bit) that must be written to the buffer with the current endianness.
	 */
	private void writeInt16(long value){
		
		// The cast keeps the low 16 bits, so 65535 and -1 both give the bytes FF FF.
		short sVal = (short) value; // convert it to short

		adjustIndex(2);

		// by the current endianness, writes the value(short) into the buffer by 2 bytes
		if (endianness == 0){
			buffer.setByte((byte)(sVal >> 8),index++);
			buffer.setByte((byte)sVal,index++);
		}
		if (endianness == 1) {
			buffer.setByte((byte)sVal,index++);
			buffer.setByte((byte)(sVal >> 8),index++);
		}
	}
	
	/**
	 * Force calculation of the CRC
	 * @param firstIdx the start index of CRC calculation
	 * @param lastIdx the last index of the CRC calculation
	 * @param polynom the given polynomal to be used in the calculation
	 * @return the calculated CRC
	 */
	public long calculateCRC( int firstIdx, int lastIdx, CRCPolynomHandle polynom)
	{
		return buffer.calculateCrc2( firstIdx, lastIdx, polynom);
	}
}
