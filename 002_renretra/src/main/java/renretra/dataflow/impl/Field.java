/*
 * Shared data for consumption and production fields: position, flag, index, name, offset, and a
 * data type parsed from its name. The size and type name come from the IecDataType constant.
 * compareIndex gives subclasses a three-way comparison on the index.
 */
package renretra.dataflow.impl;

import renretra.dataflow3.IecDataType;

public class Field {
	private long position;
	private String fsst;
	private long index;
	private String name;
	private long offset;
	private IecDataType dataType;

	public Field(long position, String fsstFlag, long index, String name,
			long offset, String dataType) {
		this.position = position;
		this.fsst = fsstFlag;
		this.index = index;
		this.name = name;
		this.offset = offset;
		// Enum.valueOf throws IllegalArgumentException for a name that matches no constant, so
		// construction fails on an unknown type string.
		this.dataType = IecDataType.valueOf(dataType);
	}

	public long getPosition() {
		return position;
	}

	public String getFsst() {
		return fsst;
	}

	public long getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public long getOffset() {
		return offset;
	}

	public long getSize() {
		return dataType.getSize();
	}

	public String getType() {
		return dataType.name();
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	protected int compareIndex(long argIndex) {
		// Compares rather than subtracting, since a difference of two longs may not fit the int
		// result; e.g. index 2 against 7 gives -1.
		if (index < argIndex) {
			return -1;
		}
		if (index > argIndex) {
			return 1;
		}
		return 0;
	}

}
