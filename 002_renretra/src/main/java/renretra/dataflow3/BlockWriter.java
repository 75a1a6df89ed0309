/*
 * Lays out data elements one after another in a buffer of zero bytes, recording each element's
 * byte offset and, for BOOL values, the bit inside a shared byte. BOOL elements that carry the
 * same explicit offset share one byte. bitUsage and bitBytes track that sharing per offset until
 * reset.
 */
package renretra.dataflow3;

import java.util.HashMap;
import java.util.Map;

import renretra.dataflow.api.DataElement;
import renretra.dataflow.api.OffsetCalculator;
import renretra.serializer;
import renretra.xml2bin_exception.XML2BIN_execption;

public class BlockWriter implements OffsetCalculator
{
	private serializer m_serializer;
	private int alignment;
	private int offset;
	private int bitOffset;
	/**
	 * Keyed by the element's declared offset; each value is an eight-slot array marking which bits
	 * of that byte are taken.
	 */
	private Map bitUsage;
	/**
	 * Uses the same key as bitUsage; each value is the buffer index of the byte allocated for
	 * those bits.
	 */
	private Map bitBytes;

	public BlockWriter(final int alignment)
	{
		reset(alignment);
	}

	@Override
	public OffsetCalculator layout(final DataElement element)
	{

		// IecDataType.valueOf needs the exact constant name, so an unknown type throws
		// IllegalArgumentException before the supported check. STRING and WSTRING are the only
		// unsupported constants.
		if (false == IecDataType.valueOf(element.getType()).isSupported())
		{
			throw new XML2BIN_execption("unsupported type: " + element);
		}
		int elementsSize = IecDataType.valueOf(element.getType()).getSize();
		m_serializer.adjustIndex(elementsSize);
		offset = m_serializer.getIndex();
		bitOffset = 0;

		if(IecDataType.BOOL.name().toLowerCase().compareTo(element.getType().toLowerCase()) == 0 && element.getOffset() != Long.MIN_VALUE)
		{
			if(bitUsage.containsKey(element.getOffset()))
			{
				// Example: two BOOLs with offset 4 at positions 0 and 3. The first allocates one
				// byte, at index 10 say; the second arrives here, reports offset 10 and bit 3, and
				// writes nothing. Positions outside 0..7 throw ArrayIndexOutOfBoundsException.
				if(((boolean[]) bitUsage.get(element.getOffset()))[(int) element.getPosition()]==true)
				{
					throw new XML2BIN_execption("bitoffset already in use on offset: " +
							element.getPosition() + " for bitoffset: " + element.getOffset());
				}
				else
				{
					((boolean[]) bitUsage.get(element.getOffset()))[(int) element.getPosition()]=true;
					offset = (Integer) bitBytes.get(element.getOffset());
					bitOffset = (int) element.getPosition();
					return this;
				}
			}
			else
			{
				bitUsage.put(element.getOffset(),new boolean[]{false, false, false, false, false, false, false ,false });
				bitBytes.put(element.getOffset(), offset);
				m_serializer.write_INT8U(0);
				((boolean[]) bitUsage.get(element.getOffset()))[(int) element.getPosition()]=true;
				bitOffset = (int) element.getPosition();
				return this;
			}
		}
		else
		{
			// Non-BOOL types, and BOOLs without an explicit offset, reserve size zero bytes and
			// report bitOffset 0.
			for (int i = 0; i < elementsSize; i++)
			{
				m_serializer.write_INT8U(0);
			}
			return this;
		}
	}


	@Override
	public int getLength()
	{
		return m_serializer.getBuffer().length;
	}

	@Override
	public void reset()
	{
		
		m_serializer = new serializer();
		m_serializer.setAlignment(alignment);
		bitOffset = 0;
		offset = 0;
		bitUsage=new HashMap();
		bitBytes=new HashMap();
	}

	@Override
	public void reset(final int aligment)
	{
		// The alignment must be stored before reset() builds the new serializer, because reset()
		// reads it.
		alignment = aligment;
		reset();
	}


	@Override
	public int getBitOffset()
	{
		return bitOffset;
	}

	@Override
	public int getOffset()
	{
		return offset;
	}
}
