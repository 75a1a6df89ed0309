/*
 * Acts as an offset cursor that places data elements one after another by writing zero bytes into
 * a serializer. After each element it reports that element's byte offset and, for BOOLs, its bit
 * position. BOOLs that name an explicit offset share one byte per offset, with up to eight
 * positions each, tracked in bitUsage and bitBytes until the next reset.
 */
package renretra.types;

import java.util.HashMap;
import java.util.Map;

import renretra.api.DataElement;
import renretra.api.OffsetCursor;
import renretra.serializer;
import renretra.xml2bin_exception.XML2BIN_execption;

public class SerializingBitWriter implements OffsetCursor {

	private serializer m_serializer;
	private int offset;
	private int bitOffset;
	private Map bitUsage;
	private Map bitBytes;
	private int alignment;
	
	public SerializingBitWriter(int alignment) {
		reset(alignment);
	}
	
	@Override
	public OffsetCursor advance(DataElement i) {
		// valueOf needs the exact constant name, so an unknown or lower-case type name throws
		// IllegalArgumentException before the case-insensitive BOOL check below.
		if (!DataType.valueOf(i.getType()).isSupported())
			throw new XML2BIN_execption("unsupported type: " + i);

		int size = DataType.valueOf(i.getType()).getSize();
		m_serializer.adjustIndex(size);
	    offset = m_serializer.getIndex();
		bitOffset = 0;
		if (DataType.BOOL.name().toLowerCase().compareTo(i.getType().toLowerCase()) == 0
				&& i.getOffset() != Long.MIN_VALUE) {
			bitOffset = (int) i.getPosition();
			// Example: two BOOLs with offset 4 and positions 0 and 3. The first writes one byte
			// and records its index, and the second reuses that index without writing. Position 0
			// again would throw, and a position outside 0..7 fails the array access.
			if (bitUsage.containsKey(i.getOffset())) {
				if (((boolean[]) bitUsage.get(i.getOffset()))[((int) i.getPosition())]) {
					throw new XML2BIN_execption("bitoffset already in use on offset: "
							+ i.getPosition() + " for bitoffset: " + i.getOffset());
				}
				((boolean[]) bitUsage.get(i.getOffset()))[((int) i.getPosition())] = true;
				offset = (Integer) bitBytes.get(i.getOffset());
			} else {
				bitUsage.put(i.getOffset(),
						new boolean[] { false, false, false, false, false, false, false, false });
				bitBytes.put(i.getOffset(), offset);
				m_serializer.write_INT8U(0L);
				((boolean[]) bitUsage.get(i.getOffset()))[((int) i.getPosition())] = true;
			}
		} else {
		      for (int j = 0; j < size; j++) {
					  m_serializer.write_INT8U(0L);
		      }      
		}
		return this;
	}

	@Override
	public int getLength() {
		return m_serializer.getBufferSize();
	}

	@Override
	public void reset() {
		m_serializer = new serializer();
	    m_serializer.setAlignment(alignment);
		bitOffset = 0;
		offset = 0;

		bitUsage = new HashMap();
		bitBytes = new HashMap();
	}

	@Override
	public void reset(int alignment) {
		this.alignment = alignment;
		reset();
	}

	@Override
	public int getBitOffset() {
		return bitOffset;
	}

	@Override
	public int getOffset() {
		return offset;
	}

}
