/*
 * Assigns byte positions to data elements laid out one after another, padding each to its type
 * size as far as the alignment allows. Call layout once per element in order and read
 * getOffsetText and getBitOffsetText right after each call; BOOL elements are packed as bits,
 * several sharing one byte when they declare the same offset.
 */
package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.HashMap;
import java.util.Map;

public class OffsetCalculator
{
	private int		alignment;
	private int		position;
	private int		offset;
	private int		bitOffset;
	private Map		bitUsage;

	public OffsetCalculator(int alignment)
	{
		this.alignment = alignment;
		position = 0;
		offset = 0;
		bitOffset = 0;
		bitUsage = new HashMap();
	}

	public String getOffsetText()
	{
		return Integer.toString(offset);
	}

	public String getBitOffsetText()
	{
		return Integer.toString(bitOffset);
	}

	public String getPositionText()
	{
		return Integer.toString(position);
	}

	/**
	 * Example with alignment 4: a SINT gets offset 0 and moves position to 1; a following DINT is
	 * aligned to (1 + 3) & ~3 = 4, gets offset 4 and leaves position at 8.
	 */
	public void layout(DataElement anElement) throws SafetyloopException
	{
		String type = anElement.getType();

		// valueOf needs the exact constant name, so a type such as "sint" fails with
		// IllegalArgumentException before the support check.
		if (!DataType.valueOf(type).isSupported())
		{
			throw new SafetyloopException("unsupported type: " + type);
		}

		int dataSize = DataType.valueOf(type).getSize();

		alignTo(dataSize);

		offset = position;
		bitOffset = 0;
		Long aOffset = Long.parseLong(anElement.getOffset());

		if (DataType.BOOL.name().toLowerCase().compareTo(anElement.getType().toLowerCase()) == 0 && aOffset != Long.MIN_VALUE)
		{
			// books handling of a single bit
			bitOffset = Integer.parseInt(anElement.getBitOffset());
			// Only the first BOOL on a declared offset advances position by one byte; later ones
			// on that offset reuse it, and taking a bit twice throws. The bit offset indexes an
			// eight-entry array, so it must be 0 to 7.
			if (bitUsage.containsKey(aOffset))
			{
				boolean[] flags = (boolean[]) bitUsage.get(aOffset);
				if (flags[bitOffset])
				{
					throw new SafetyloopException("bitoffset already in use on offset: " + anElement.getOffset() + " for bitoffset: " + anElement.getBitOffset());
				}
				else
				{
					flags[bitOffset] = true;
				}
			}
			else
			{
				boolean[] flags =
				{ false, false, false, false, false, false, false, false };
				bitUsage.put(aOffset, flags);
				position++;
				flags[bitOffset] = true;
			}
			return;
		}
		// move to next element
		position += dataSize;
	}

	// rounds the position up to the boundary required by the data size and alignment
	private void alignTo(int dataSize)
	{
		// For alignment 1, 2, 4 or 8, each size rounds up to the smaller of itself and the
		// alignment: with alignment 2, an 8-byte type at position 5 goes to 6. One-byte types
		// never move.
		int newPosition = position;

		if (dataSize == 8 && alignment >= 8
				|| dataSize == 8 && alignment == 8)
		{
			newPosition = (((position + 7) & ~7));
		}
		if (dataSize == 4 && alignment >= 4
				|| dataSize == 8 && alignment == 4)
		{
			newPosition = (((position + 3) & ~3));
		}

		if (dataSize == 2 && alignment >= 2
				|| dataSize == 4 && alignment == 2
				|| dataSize == 8 && alignment == 2)
		{
			newPosition = (((position + 1) & ~1));
		}

		position = newPosition;
	}
}
