/*
 * Describes each IEC 61131 elementary type by its value range, byte size, default value,
 * signedness, support flag and numeric code. Constants with float or double arguments (REAL,
 * LREAL) go through the double constructor, and all others go through the long one. Each
 * constructor derives the other representation by casting. BlockWriter reads getSize and
 * isSupported to lay out elements.
 */
package renretra.dataflow3;

public enum IecDataType
{
	SINT("SINT", -128,127,1,0, true, true,0),
	INT("INT", -32768,32767,2,0, true, true,1),
	DINT("DINT", -2147483648,2147483647,4,0,true, true,2),
	LINT("LINT",0,0,8,0, true, true,3),

	USINT("USINT",0,0xff,1,0, false, true,4),
	UINT("UINT",0,0xffff,2,0, false, true,5),
	UDINT("UDINT",0,0xffffffffL,4,0, false, true,6),
	ULINT("ULINT",0 ,0,8,0,false, true,7),
	REAL("REAL",-Float.MAX_VALUE  ,Float.MAX_VALUE ,4,0.0,  true, true, 8),
	LREAL("LREAL", -Double.MAX_VALUE,Double.MAX_VALUE,8,0.0, true, true, 9),
	BOOL("BOOL", 0,1,1,0, false, true,10),

	BYTE("BYTE", 0,0xff,1,0, false, true,11),
	WORD("WORD",0,0xffff,2,0, false, true,12),
	DWORD("DWORD",0,0xffffffffl,4,0, false, true,13),
	LWORD("LWORD",0,0,8,0, false, true,14),

	STRING("STRING",0,0,1,0, false, false,15),
	WSTRING("WSTRING",0,0,2,0, false, false,16),


	DATE("DATE",0,0,8,0, false, true,17),
	TIME("TIME",0,0,8,0, false, true,18),
	DATE_AND_TIME("DATE_AND_TIME",0,0,8,0, false, true,19),
	TIME_OF_DAY("TIME_OF_DAY",0,0,8,0, false, true,20),

	;




	private final long minLong;
	private final long maxLong;
	private final long defaultLong;
	/**
	 * size and signed are not final and have setters, so a change affects the single enum constant
	 * for the whole program.
	 */
	private  int size;
	private final double minDouble;
	private final double maxDouble;
	private final double defaultDouble;
	private final String typeName;
	private  boolean signed;
	private final boolean supported;
	/**
	 * Codes 0 to 20 are given explicitly and currently match declaration order; reordering the
	 * constants does not change them.
	 */
	private  int code;
	IecDataType(final String typeName,final double minDouble ,final double maxDouble,final int size, final double defaultDouble,final boolean signed, final boolean supported, final int code )
	{
		this.typeName = typeName;
		this.minDouble = minDouble;
		this.maxDouble = maxDouble;
		this.defaultDouble = defaultDouble;
		this.size=size;
		// Narrowing a double to long clamps, so REAL's ±Float.MAX_VALUE becomes Long.MIN_VALUE and
		// Long.MAX_VALUE here.
		this.minLong = (long)minDouble;
		this.maxLong=(long)maxDouble;
		this.defaultLong = (long)defaultDouble;
		this.supported=supported;
		this.signed=  signed;
		this.code=code;
	}
	/**
	 * Constants written with int literals, such as SINT, resolve to this constructor because long
	 * is more specific than double.
	 */
	IecDataType(final String typeName,final long minLong ,final long maxLong,final int size,  final long defaultLong,final boolean signed, final boolean supported, final int code)
	{
		this.typeName = typeName;
		this.minLong = minLong;
		this.maxLong = maxLong;
		this.defaultLong = defaultLong;
		this.size=size;
		// Example: UDINT's max of 0xffffffffL becomes a maxDouble of exactly 4.294967295E9.
		this.minDouble = (double)minLong;
		this.maxDouble = (double)maxLong;
		this.defaultDouble=(double) defaultLong;
		this.supported=supported;
		this.signed=signed;
		this.code=code;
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

	public long getMinLong()
	{
		return minLong;
	}
	public long getMaxLong()
	{
		return maxLong;
	}
	public long getDefaultLong()
	{
		return defaultLong;
	}
	public double getMinDouble()
	{
		return minDouble;
	}
	public double getMaxDouble()
	{
		return maxDouble;
	}
	public double getDefaultDouble()
	{
		return defaultDouble;
	}
	public String getTypeName()
	{
		return typeName;
	}
	public boolean isSupported()
	{
		return supported;
	}
	public int getCode()
	{
		return code;
	}
}
