/*
 * Reads typed values from a list of Byte objects through a cursor, m_index, which each read moves
 * past the bytes it uses. Before a multi-byte read the cursor is rounded up to the element size,
 * but never past the configured alignment. Every byte skipped this way must equal the padding byte
 * 0xCC. The byte order is 0 (first byte most significant) or 1 (first byte least significant) and
 * governs integer, 8-byte and two-byte-character decoding. setList must come before any read,
 * because every path ends in checkListSet or readList, and both throw while the list is null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.codec;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReaderBase;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class BinaryReader implements IReaderBase
{
	/**
	 * Largest boundary the cursor is rounded to; setAlignment accepts only 1, 2, 4 or 8.
	 */
	private int alignment;
	/**
	 * Byte order, set through setCount: 0 reads the first byte as most significant, 1 reads it as
	 * least significant.
	 */
	private int endianess;
	/**
	 * Cursor into byteList; each read starts here and leaves it just after the bytes it consumed.
	 */
	private int m_index;
	private static final int DEFAULT_ALIGNMENT = 4;
	private static final int DEFAULT_ENDIANESS = 0;
	protected List byteList = null;
	/**
	 * Fill value that every byte skipped for alignment must match; the constructor sets it to
	 * 0xCC.
	 */
	private byte paddingByte;

	/**
	 * Konstruktor, der Endianess und Aligment vorsetzt
	 */
	public BinaryReader()
	{
		this.alignment = DEFAULT_ALIGNMENT;
		this.endianess = DEFAULT_ENDIANESS;
		this.m_index = 0;
		this.paddingByte = (byte) 0xCC;
	}

	/**
	 * Hier die Behandlung des Alignments!!!!
	 */
	@Override
	public int getAlignment()
	{
		return alignment;
	}

	/**
	 * Any other value throws and keeps the previous alignment.
	 */
	@Override
	public void setAlignment(int alignment) throws SafetyloopException
	{
		if (alignment == 8 || alignment == 4 || alignment == 2 || alignment == 1)
			this.alignment = alignment;
		else
			throw (new SafetyloopException("unsupported alignment " + alignment));
	}

	@Override
	public int getCount()
	{
		return endianess;
	}

	/**
	 * Stores the byte order in endianess; any value other than 0 or 1 throws and keeps the
	 * previous order.
	 */
	@Override
	public void setCount(int endianess) throws SafetyloopException
	{
		if (endianess == 0 || endianess == 1)
			this.endianess = endianess;
		else
			throw (new SafetyloopException("unsupported endianess " + endianess));
	}

	@Override
	public int getIndex()
	{
		return m_index;
	}

	/**
	 * Moves the cursor without any padding check; it fails only when no list is set.
	 */
	private void setIndex(int index) throws SafetyloopException
	{
		checkListSet();
		m_index = index;
	}

	/**
	 * Diese Methode setzt den Index des Readers auf die nächste Position für den nächstfolgenden Elementtyp.
	 * 
	 * @throws SafetyloopException
	 * 
	 */
	@Override
	public void setIndex2(int elementSize) throws SafetyloopException
	{
		// Sizes are checked here so that only 1, 2, 4 and 8 reach the rounding rules in
		// paddedIndex.
		if (elementSize <= 0)
			throw (new SafetyloopException("Unknow element size: " + elementSize));

		if (elementSize != 1 && elementSize != 2 && elementSize != 4 && elementSize != 8)
			throw (new SafetyloopException("Unsupported size: " + elementSize));

		setIndex(this.paddedIndex(elementSize, getIndex()));
	}

	/**
	 * Diese Methode liefert den nächsten Index, der mit den Paddings für die diversen Datentypen übereinstimmt, ohne Seiteneffekte.
	 * 
	 * @throws SafetyloopException
	 */
	private int paddedIndex(int elementSize, int pos) throws SafetyloopException
	{
		checkListSet();
		int index = pos;
		// Rounds to the element size but never beyond the alignment. For pos 5 with size 8 the
		// result is 8 at alignment 8, 8 at alignment 4 through the 4-byte rule, 6 at alignment 2,
		// and 5 at alignment 1, where nothing changes.
		if (elementSize == 8 && alignment >= 8 || elementSize == 8 && alignment == 8)
		{
			index = (index + 0x07) & ~0x07;
		}
		if (elementSize == 4 && alignment >= 4 || elementSize == 8 && alignment == 4)
		{
			index = (index + 0x03) & ~0x03;
		}
		if (elementSize == 2 && alignment >= 2 || elementSize == 4 && alignment == 2 || elementSize == 8 && alignment == 2)
		{
			index = (index + 0x01) & ~0x01;
		}

		// Der Index wurde auf dem Bezug des SSP-AddIn geadjustet (Padding und Länge)
		// Wir machen eine Zusatzkontrolle, ob die übersprunge Bytefelder mit dem SSP-AddIn konform sind.
		Byte nullByte;
		// Every byte between the old and the new position must be 0xCC, so pos 5 rounded to 8
		// checks the bytes at 5, 6 and 7. A mismatch throws before the caller moves the cursor.
		for (int m = pos; m < index; m++)
		{
			nullByte = (Byte) byteList.get(m);
			if (nullByte.compareTo(Byte.valueOf(paddingByte)) != 0)
			{
				throw (new SafetyloopException("can't locate paddings"));
			}
		}
		return index;
	}

	@Override
	public BigInteger readBigSigned() throws SafetyloopException
	{
		// readEightBytes returns the bytes most significant first, the order the BigInteger
		// constructor expects. This form keeps the top bit as the sign; readBigUnsigned passes
		// signum 1, so eight 0xFF bytes read as 2^64-1 rather than -1.
		return new BigInteger(readEightBytes());
	}

	@Override
	public BigInteger readBigUnsigned() throws SafetyloopException
	{
		return new BigInteger(1, readEightBytes());
	}

	private byte[] readEightBytes() throws SafetyloopException
	{
		// Aligns before taking the view, so readList starts at the padded position; the loop then
		// moves the cursor once per byte.
		setIndex2(8);
		List byteValues = this.readList(this.m_index, 8);
		byte[] ar = new byte[8];
		if (byteValues.size() != 8)
			throw new SafetyloopException("byte arr to short");
		for (int m = 0; m < byteValues.size(); m++)
		{
			if (endianess == 0)
			{
				ar[m] = ((Byte) byteValues.get(m)).byteValue();
			}
			else if (endianess == 1)
			{
				// Order 1 reverses the bytes, turning a least-significant-first value into the
				// big-endian array that BigInteger needs.
				ar[m] = ((Byte) byteValues.get(byteValues.size() - 1 - m)).byteValue();
			}
			else
				throw new SafetyloopException("unknown endianess! " + endianess);
			m_index++;
		}

		return ar;
	}

	@Override
	public long readUInt32() throws SafetyloopException
	{
		long result = this.readInt32Raw();
		// Shifting a byte of 0x80 or more into bits 24..31 gives a negative int, which widens to a
		// long with all upper bits set. The mask clears those bits, so 80 00 00 00 in order 0
		// gives 2147483648.
		result = result & 0xFFFFFFFFL;
		return result;
	}

	private long readInt32Raw() throws SafetyloopException
	{
		setIndex2(4);
		List byteValues = this.readList(this.m_index, 4);
		long erg = 0;
		if (byteValues.size() != 4)
			throw new SafetyloopException("byte arr to short");
		for (int m = 0; m < byteValues.size(); m++)
		{
			// Order 0 puts byte m at shift (3-m)*8, so 01 02 03 04 gives 0x01020304; order 1 takes
			// byte 3-m for that shift and gives 0x04030201.
			if (this.endianess == 0)
				erg = erg | (((Byte) byteValues.get(m)).byteValue() & 0x000000FF) << (3 - m) * 8;
			else if (this.endianess == 1)
				erg = erg | (((Byte) byteValues.get(3 - m)).byteValue() & 0x000000FF) << (3 - m) * 8;
			else
				throw new SafetyloopException("unknown endianess! " + endianess);
			m_index++;
		}
		return erg;
	}

	@Override
	public long readUInt16() throws SafetyloopException
	{
		long result = this.readInt32Raw();
		return result;
	}

	@Override
	public long readUInt8() throws SafetyloopException
	{
		long result = this.readInt16Raw();
		result = result & 0x0000FFFFL;
		return result;
	}

	@Override
	public long readInt32() throws SafetyloopException
	{
		long erg = this.readInt16Raw();
		// readInt16Raw yields 0..65535; values above 32767 get bits 16..63 set, so 0xFFFE becomes
		// -2.
		if ((erg > Short.MAX_VALUE) || (erg < 0))
		{
			// Vorzeichenbitstellen vom Integer füllen
			erg |= 0xFFFFFFFFFFFF0000L;
		}
		return erg;
	}

	private long readInt16Raw() throws SafetyloopException
	{
		setIndex2(2);
		List byteValues = this.readList(this.m_index, 2);
		long erg = 0;
		if (byteValues.size() != 2)
			throw new SafetyloopException("byte arr to short");
		for (int m = 0; m < byteValues.size(); m++)
		{
			// Same layout as the 4-byte read with two bytes: 12 34 gives 0x1234 in order 0 and
			// 0x3412 in order 1.
			if (endianess == 0)
				erg = erg | (((Byte) byteValues.get(m)).byteValue() & 0x000000FF) << (1 - m) * 8;
			else if (endianess == 1)
				erg = erg | (((Byte) byteValues.get(1 - m)).byteValue() & 0x000000FF) << (1 - m) * 8;
			else
				throw new SafetyloopException("unknown endianess! " + endianess);
			m_index++;
		}
		return erg;
	}

	@Override
	public long readInt16() throws SafetyloopException
	{
		// readInt8Raw returns the byte sign-extended; the mask maps 0xFF to 255 instead of -1.
		long erg = this.readInt8Raw() & 0x000000FFL;
		return erg;
	}

	@Override
	public long readInt8() throws SafetyloopException
	{
		long erg = this.readInt8Raw();
		return erg;
	}

	/**
	 * Single bytes need no alignment, so unlike the wider reads this method does not call
	 * setIndex2.
	 */
	private long readInt8Raw() throws SafetyloopException
	{
		List byteValues = this.readList(this.m_index, 1);
		if (byteValues.size() != 1)
			throw new SafetyloopException("byte arr to short");
		m_index++;
		return ((Byte) byteValues.get(0)).byteValue();
	}

	@Override
	public Byte[] readBytes() throws SafetyloopException
	{
		return readByteArray(BinaryType.SSP_ID.getMultiplier());
	}

	@Override
	public Byte[] readByteArray(int size) throws SafetyloopException
	{
		if (size < 0)
			throw new SafetyloopException("length < 0: " + size);
		checkListSet();
		// Checking the bound here gives a specific error before readList is reached. A size of 0
		// yields an empty array and leaves the cursor in place.
		if (m_index + size <= byteList.size())
		{
			Byte[] ID = new Byte[size];

			// toArray fills ID in place because ID has exactly size slots.
			readList(m_index, size).toArray(ID);
			setIndex(m_index + size);
			return ID;
		}
		else
			throw new SafetyloopException("Byte array is to short to read the ID!!!");
	}

	private void checkListSet() throws SafetyloopException
	{
		if (byteList == null)
			throw new SafetyloopException("Bytelist not set!");
	}

	@Override
	public String readString(int binlength) throws SafetyloopException
	{
		// Prüfen, ob binary-Länge durch Multiplikator teilbar ist.
		if (binlength % DataType.STRING.getSize() != 0)
			throw new SafetyloopException("Length to read is't modulo " + DataType.STRING.getSize());

		// Align Index für den String passend zum STRING-Typ.
		setIndex2(DataType.STRING.getSize());

		// The length must be a whole number of characters. The cursor is aligned to the character
		// size, the characters are decoded from a view starting there, and only then does the
		// cursor move past binlength bytes.
		String ret = decodeChars(readList(m_index, binlength));

		setIndex(m_index + binlength);
		return ret;
	}

	private String decodeChars(List byteValues) throws SafetyloopException
	{
		Byte byt2;
		Byte byt1;
		StringBuilder result = new StringBuilder();
		// Hier mit Arraybyte liefern..... normales Encoding nicht verwenden!
		for (int m = 0; m < (byteValues.size() / DataType.STRING.getSize()); m++)
		{
			// Each character is built from two bytes. Order 0 takes the first byte as the high
			// byte and order 1 takes the second, so 00 41 decodes to 'A' in order 0 and 41 00
			// decodes to 'A' in order 1.
			if (endianess == 0)
			{
				byt1 = (Byte) byteValues.get(m * 2);
				byt2 = (Byte) byteValues.get((m * 2) + 1);
			}
			else if (endianess == 1)
			{
				byt1 = (Byte) byteValues.get((m * 2) + 1);
				byt2 = (Byte) byteValues.get((m * 2));
			}
			else
				throw new SafetyloopException("unkown endianes: " + endianess + " while string reading");

			// add char from 2 bytes
			Character c = Character.toChars((byt1.byteValue() & 0xFF) << 8 | (byt2.byteValue() & 0xFF))[0];
			// And put character to the string.
			result.append(c);
		}

		return result.toString();
	}

	@Override
	public String readFixedString(int binlength) throws SafetyloopException
	{
		String ret = readString(binlength);
		// After the text, STRING0.getSize() zero bytes must follow. This length check keeps
		// readInt8 from running off the list, and each terminator byte is read without alignment.
		if (getIndex() + DataType.STRING0.getSize() > byteList.size())
		{
			throw new SafetyloopException("Tried to read over list end!");
		}
		for (int i = 0; i < DataType.STRING0.getSize(); i++)
		{
			if (readInt8() != 0x00)
				throw new SafetyloopException("No zero termination found while reading String");
		}
		return ret;
	}

	@Override
	public long readTTimes() throws SafetyloopException
	{
		return readUInt32();
	}

	@Override
	public long readBool() throws SafetyloopException
	{
		// readInt16 consumes one byte as 0..255; any non-zero byte maps to 1.
		long erg = readInt16();
		if (erg == 0)
			erg = 0;
		else
			erg = 1;
		return erg;
	}

	@Override
	public List readList(int offset, int length) throws SafetyloopException
	{
		List rmv = null;
		checkListSet();

		try
		{
			// subList returns a view backed by byteList and does not move the cursor, so callers
			// advance m_index themselves. An offset outside the list or a negative length throws,
			// and the error is wrapped.
			rmv = byteList.subList(offset, offset + length);
		}
		catch (IndexOutOfBoundsException e)
		{
			throw new SafetyloopException("Can't get sublist!", e);
		}
		catch (IllegalArgumentException e)
		{
			throw new SafetyloopException("Can't get sublist!", e);
		}

		return rmv;
	}

	@Override
	public List getEntries()
	{
		if (byteList == null)
			return null;

		// View of the unread remainder, from the cursor to the end; it is null only when no list
		// is set.
		List rmv = byteList.subList(getIndex(), byteList.size());
		return rmv;
	}

	@Override
	public void setList(List byteList) throws SafetyloopException
	{
		// Keeps the given list object itself and restarts at position 0, so every new list is read
		// from its start.
		this.byteList = byteList;
		setIndex(0);
	}

	@Override
	public String readCode(int length) throws SafetyloopException
	{
		try
		{
			// Reads length raw bytes and returns them as text formatted by
			// IntelHexWriter.formatBytes.
			return IntelHexWriter.formatBytes(readByteArray(length), false);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new SafetyloopException(e);
		}
	}

	@Override
	public String readString0() throws SafetyloopException
	{
		checkListSet();
		// The string must start on a STRING0-size boundary. getEntries then views everything that
		// is left, which limits how many chunks can be scanned.
		setIndex2(DataType.STRING0.getSize());
		List bytes = getEntries(); // alle werden erstmal verwendet, wird aber
									// in norm umgeändert
		int length;
		String str;
		if (bytes.isEmpty() || bytes.size() < DataType.STRING0.getSize())
			throw new SafetyloopException("Can't read string, because list is to short!");

		// Diese Anzahl der Elemnte muss gelesen werden.
		length = (bytes.size() / DataType.STRING0.getSize()) * DataType.STRING0.getSize();
		// Scans the data chunk by chunk. A chunk with any non-zero byte is appended and the scan
		// goes on; the first all-zero chunk ends the string. With a chunk size of 2, bytes 00 41
		// 00 00 yield "A" and leave the cursor 4 bytes further on, past the terminator.
		boolean abort = false;
		List strBuilder = new ArrayList();
		for (int m = 0; m < length; m += DataType.STRING0.getSize())
		{
			List subBuilder = readList(m_index, DataType.STRING0.getSize());
			setIndex(m_index + DataType.STRING0.getSize());
			abort = false;
			// Jetzt muß anhand der Liste geschaut werden
			for (int j = 0; j < subBuilder.size(); j++)
			{
				if (((Byte) subBuilder.get(j)).byteValue() != 0)
				{
					// Der String-Vektor wird abgebrochen
					abort = true;
					break;
				}
			}
			if (!abort)
				break;
			else
				// nur in diesem Fall, wird die Subliste dem Hauptstring hinzugefügt!!!
				// Hier wird folgendes berücksichtigt.
				// Wenn die Liste nicht aus '0' besteht, aber dennoch mit '0' terminiert, so werden die Rest-
				// Bytes nicht dem String hinzugefügt.
				strBuilder.addAll(subBuilder);
		}
		// Wenn keine Terminierung mit '0' stattgefunden hat?
		if (abort)
			throw new SafetyloopException("No zerotermination found!");
		// Reaching this line means an all-zero chunk ended the loop; running out of chunks first
		// leaves abort true, which throws above.
		str = decodeChars(strBuilder);
		return str;
	}

	@Override
	public List getList()
	{
		return byteList;
	}

}
