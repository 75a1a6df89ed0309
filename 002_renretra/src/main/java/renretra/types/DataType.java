/*
 * Lists the IEC 61131-3 basic types with their byte size, signedness, value range and default,
 * plus a supported flag and a numeric type index. The range and default are each held both as long
 * and as double. Integer entries go through the long constructor and get their double fields by
 * widening, while REAL and LREAL pass double literals and get their long fields by casting.
 * SerializingBitWriter reads the size and supported flag.
 */
package renretra.types;

public enum DataType {
	SINT("SINT", -128, 127, 1, 0, true, true, 0),
	INT("INT", -32768, 32767, 2, 0, true, true, 1),
	DINT("DINT", -2147483648, 2147483647, 4, 0, true, true, 2),
	LINT("LINT", 0, 0, 8, 0, true, true, 3),
	USINT("USINT", 0, 255, 1, 0, false, true, 4),
	UINT("UINT", 0, 65535, 2, 0, false, true, 5),
	UDINT("UDINT", 0, 4294967295L, 4, 0, false, true, 6),
	ULINT("ULINT", 0, 0, 8, 0, false, true, 7),
	/**
	 * The minimum is the most negative value. The long casts give minLong Long.MIN_VALUE and
	 * maxLong Long.MAX_VALUE, because the cast saturates at 3.4e38.
	 */
	REAL("REAL", -3.4028234663852886e+38,3.4028234663852886e+38, 4, 0.0, true, true, 8),
	/**
	 * The same saturation as for REAL applies to LREAL's long bounds.
	 */
	LREAL("LREAL", -1.7976931348623157E308,1.7976931348623157E308, 8, 0.0, true, true, 9),
	BOOL("BOOL", 0, 1, 1, 0, false, true, 10),
	BYTE("BYTE", 0, 255, 1, 0, false, true, 11),
	WORD("WORD", 0, 65535, 2, 0, false, true, 12),
	DWORD("DWORD", 0, 4294967295L, 4, 0, false, true, 13),
	LWORD("LWORD", 0, 0, 8, 0, false, true, 14),
	/**
	 * STRING and WSTRING are the only entries with supported false, so
	 * SerializingBitWriter.advance rejects elements of these types.
	 */
	STRING("STRING", 0, 0, 1, 0, false, false, 15),
	WSTRING("WSTRING", 0, 0, 2, 0, false, false, 16),
	DATE("DATE", 0, 0, 8, 0, false, true,17),
	TIME("TIME", 0, 0, 8, 0, false, true,18),
	DATE_AND_TIME("DATE_AND_TIME", 0, 0, 8, 0, false, true, 19),
	/**
	 * Each typeIndex equals the constant's position in this list, from 0 for SINT to 20 for
	 * TIME_OF_DAY.
	 */
	TIME_OF_DAY("TIME_OF_DAY", 0, 0, 8, 0, false, true, 20)
	;
	
	private final long minLong;
	private final long maxLong;
	private final long defaultLong;
	
	/**
	 * size and signed are not final and have setters; enum constants are shared, so a change
	 * applies everywhere the constant is used.
	 */
	private int size;
	
	private final double minDouble;
	private final double maxDouble;
	private final double defaultDouble;

	private final String typeName;
	
	private boolean signed;

	private final boolean supported;
	
	private int typeIndex;
	
	//IEC 61131-3 basic data types
	DataType(String typeName, double min, double max, int size, double defaultValue, boolean signed, boolean supported, int typeIndex) {
		this.typeName = typeName;
		this.minDouble = min;
		this.maxDouble = max;
		this.defaultDouble = defaultValue;
		this.size = size;
		
		this.minLong = (long)minDouble;
		this.maxLong = (long)maxDouble;
		this.defaultLong = (long)defaultValue;
		this.supported = supported;
		this.signed = signed;
		this.typeIndex = typeIndex;
	}

	/**
	 * Entries written only with int or long arguments bind here, because Java prefers the long
	 * overload over the double one for integer arguments. For UDINT the maximum 4294967295
	 * converts to the double field exactly.
	 */
	DataType(String typeName, long min, long max, int size, long defaultValue, boolean signed, boolean supported, int typeIndex) {
		this.typeName = typeName;
		this.minLong = min;
		this.maxLong = max;
		this.defaultLong = defaultValue;
		this.size = size;
		
		this.minDouble = (double) min;
		this.maxDouble = (double) max;
		this.defaultDouble = (double) defaultValue;
		this.supported = supported;
		this.signed = signed;
		this.typeIndex = typeIndex;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public boolean isSigned() {
		return signed;
	}

	public void setSigned(boolean signed) {
		this.signed = signed;
	}

	public long getMinLong() {
		return minLong;
	}

	public long getMaxLong() {
		return maxLong;
	}

	public long getDefaultLong() {
		return defaultLong;
	}

	public double getMinDouble() {
		return minDouble;
	}

	public double getMaxDouble() {
		return maxDouble;
	}

	public double getDefaultDouble() {
		return defaultDouble;
	}

	public String getTypeName() {
		return typeName;
	}

	public boolean isSupported() {
		return supported;
	}

	public int getTypeIndex() {
		return typeIndex;
	}
}
