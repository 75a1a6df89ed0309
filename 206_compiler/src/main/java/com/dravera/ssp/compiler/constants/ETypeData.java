/*
 * Enumerates the data types of LNS nodes. Each type carries a display name, a byte size, an
 * integer identifier and a zero default value. The constructor overload picks the default's boxed
 * type: REAL and LREAL pass 0D and store Double 0.0, while all others store Long 0.
 */
package com.dravera.ssp.compiler.constants;

/**
 * The EType for LNS Nodes
 * 
 *
 */
public enum ETypeData implements IAccessInfo
{
	SINT("SINT", 1, 0, 0L),
	INT( "INT", 2, 1, 0L),
	DINT("DINT", 4, 2, 0L),
	LINT("LINT", 8, 3, 0L),
	USINT("USINT", 1, 4, 0L),
	UINT("UINT", 2, 5, 0L),
	UDINT("UDINT", 4, 6, 0L),
	ULINT("ULINT", 8, 7, 0L),
	REAL("REAL", 4, 8, 0D),
	LREAL("LREAL", 8, 9, 0D),
	BOOL("BOOL", 1, 10, 0L),
	BYTE("BYTE", 1, 11, 0L),
	WORD("WORD", 2, 12, 0L),
	DWORD("DWORD", 4, 13, 0L),
	LWORD("LWORD", 8, 14, 0L),
	STRING("STRING", 1, 15, 0L),
	WSTRING("WSTRING", 2, 16, 0L),

	DATE("DATE", 8, 17, 0L),
	TIME("TIME", 8, 18, 0L),
	DATE_AND_TIME("DATE_AND_TIME", 8, 19, 0L),
	TIME_OF_DAY("TIME_OF_DAY", 8, 20, 0L),

	DATE_STRING("DATE_STRING", 8, 21, 0L),
	DATE_AND_TIME_STRING("DATE_AND_TIME_STRING", 8, 22, 0L),
	TIME_OF_DAY_STRING("TIME_OF_DAY_STRING", 8, 23, 0L),

	/**
	 * Identifiers jump from 23 to 40. FB_PTR and FCT_PTR are the only entries sized 20.
	 */
	FB_PTR("FB_PTR", 20, 40, 0L), //40
	PTR("PTR", 4, 41, 0L), //41
	/**
	 * Its typeName "__ACCU" differs from the constant name, so getName() and name() return
	 * different strings.
	 */
	ACCUMULATOR("__ACCU", 8, 42, 0L),
	ENUM("ENUM", 4, 43, 0L), //43
	UNDEFINED("UNDEFINED", 0, 44, 0L),

	ARRAY("ARRAY", 0, 45, 0L),
	REDEFINED("REDEFINED", 0, 46, 0L),
	SUBRANGE("SUBRANGE", 0, 47, 0L),
	POU("POU", 0, 48, 0L),
	STRUCT("STRUCT", 0, 49, 0L),
	DIAG_ITEM("DIAGITEM", 0, 50, 0L),
	FCT_PTR("FCT_PTR", 20, 51, 0L),
	DEFAULT("DEFAULT", 0,52, 0L),
	VALID_BIT("VALID_BIT", 1, 53, 0L),
	EXTERNAL_PTR("EXTERNAL_PTR", 8, 54, 0L),
	VAR_IN_OUT_PTR("VAR_IN_OUT_PTR", 8, 55,0L),
	DIAG_ID("DIAGID",0,56,0L),
	D("D",0,57,0L),
	T("T",0,58,0L),
	/** an array whose elements are packed without alignment gaps; its name service entry carries the element count */
	PACKED_ARRAY("PACKED_ARRAY", 0, 59, 0L),
	/** an address (205's ETypes.TADDRESS, the generated C code's TADDRESS): size of a pointer, identifier inferred */
	TADDRESS("TADDRESS", 4, 60, 0L),


	/**
	 * The identifiers 80 and 81 stand apart from the 0–60 block, and both markers have size 0.
	 */
	ARRAY_BEGIN("ARRAY_BEGIN", 0, 80, 0L),
	ARRAY_END("ARRAY_END", 0, 81, 0L),
	;

	private final String typeName;
	private final int identifier;
	private final int size;
	/**
	 * Holds the boxed default chosen by the constructor overload. getDefaultValueObject returns
	 * this same object.
	 */
	private Number valueObject = null;

	ETypeData(String typeName, int size, int identifier, long defaultValue)
	{
		this.typeName = typeName;
		this.identifier = identifier;
		this.size = size;
		this.valueObject = Long.valueOf(defaultValue);
	}
	ETypeData(String typeName, int size, int identifier, double defaultValue)
	{
		this.typeName = typeName;
		this.identifier = identifier;
		this.size = size;
		this.valueObject = Double.valueOf(defaultValue);
	}

	public int getSize()
	{
		return size;
	}

	@Override
	public int getIdentifier()
	{
		return identifier;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public Number getDefaultValueObject()
	{
		return valueObject;
	}

	/**
	 * Returns the same typeName as getTypeName, not the enum constant name.
	 */
	@Override
	public String getName()
	{
		return typeName;
	}
}
