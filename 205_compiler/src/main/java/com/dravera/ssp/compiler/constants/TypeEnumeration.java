package com.dravera.ssp.compiler.constants;

import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyBit;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyDerived;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyInt;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyReal;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyString;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.ClassUndefined;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.Date;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.DateAndTime;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.ITypeClass;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.Time;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.TimeOfDay;

/**
 * TypeEnumeration contains all possible SSP type categories and is extended with data type class and access informations.
 * 
 * <p><b>NOTE</b>: Each field must have the same name as a field of the enum 'ETypeData'.</p>
 * 
 * @see ETypeData
 *
 */
public enum TypeEnumeration implements IAccessInfo{
	/** SINT Integer type (IEC61131-3) */
	SINT(AnyInt.getInstance(), -128l, 127l, true),

	/** INT Long type (IEC61131-3) */	
	INT(AnyInt.getInstance(), -32768l, 32767l, true),
	
	/** DINT Long liong type (IEC61131-3) */	
	DINT(AnyInt.getInstance(), -2147483648l, 2147483647l, true),
	
	/** LINT Double integer type (IEC61131-3) */	
	LINT(AnyInt.getInstance(), Long.MIN_VALUE, Long.MAX_VALUE, true),
	
	/** USINT Unsigned byte integer type (IEC61131-3) */	
	USINT(AnyInt.getInstance(), 0l, 255l, false),
	
	/** UINT Unsigned long type (IEC61131-3) */	
	UINT(AnyInt.getInstance(), 0l, 65535l, false),
	
	/** UDINT Unsigned long long type (IEC61131-3) */	
	UDINT(AnyInt.getInstance(), 0l, 4294967295l, false),
	
	/** ULINT Unsigned double integer type (IEC61131-3) */	
	ULINT(AnyInt.getInstance(), 0l, 0l, false),	

	/** REAL_4Byte float type (IEC61131-3) */	
	REAL(AnyReal.getInstance(), -3.4028234663852886E38, 3.4028234663852886E38, true),
	
	/** REAL_8Byte double type (IEC61131-3) */	
	LREAL(AnyReal.getInstance(), -Double.MAX_VALUE, Double.MAX_VALUE, true),

	/** BOOL_1Byte boolean type (IEC61131-3) */	
	BOOL(AnyBit.getInstance(), 0l, 1l, false),
	
	/** BYTE_1Byte unsigned byte integer type (IEC61131-3) */	
	BYTE(AnyBit.getInstance(), 0l, 255l, false),
	
	/** WORD_2Byte unsigned long type (IEC61131-3) */	
	WORD(AnyBit.getInstance(), 0l, 65535l, false),
	
	/** DWORD_4Byte unsigned long long type (IEC61131-3) */	
	DWORD(AnyBit.getInstance(), 0l, 4294967295l, false),
	
	/** LWORD_8Byte unsigned double integer type (IEC61131-3) */	
	LWORD(AnyBit.getInstance(), 0l, Long.MAX_VALUE, false),

	/** STRING_nByte zero terminated char string type (IEC61131-3) */
	STRING(AnyString.getInstance(), 0l, 0l, false),

	/** WSTRING_nByte zero terminated wide char string type (IEC61131-3) */
	WSTRING(AnyString.getInstance(), 0l, 0l, false),

	/** Time value from type DATE. DATE is an unsigned integer value. */
	DATE(Date.getInstance(), 0l, Long.MAX_VALUE, false),
	
	/** Time value from type TIME. TIME is a signed integer value. */
	TIME(Time.getInstance(), Long.MIN_VALUE, Long.MAX_VALUE, true),
	
	/** Time value from type DATE_AND_TIME. DATE_AND_TIME is an unsigned integer value. */
	DATE_AND_TIME(DateAndTime.getInstance(), 0l, Long.MAX_VALUE, false),
	
	/** Time value from type TIME_OF_DAY. TIME_OF_DAY is an unsigned integer value. */
	TIME_OF_DAY(TimeOfDay.getInstance(), 0l, 86399999999l, false),

// Handling of these data types is still undefined
	DATE_STRING(null, 0l, 0l, false),
	/**
	 * Constants with a null type class: isTypeClass returns true for them only when passed null.
	 */
	DATE_AND_TIME_STRING(null, 0l, 0l, false),
	TIME_OF_DAY_STRING(null, 0l, 0l, false),
	FB_PTR(null, 0l, 0l, false),
	PTR(null, 0l, 0l, false),
	ACCUMULATOR(null, 0l, 0l, false),

	/** ENUM_nByte enumerator type (IEC61131-3) */	
	ENUM(AnyEnum.getInstance(), 0l, 4294967295l, false),
	
	/** UNDEFINED */
	UNDEFINED(ClassUndefined.getInstance(), 0l, 0l, false),
	
	/** ARRAY */
	ARRAY(AnyDerived.getInstance(), 0l, 0l, false),
	
	/** REDEFINED */
	REDEFINED(AnyDerived.getInstance(), 0l, 0l, false),
	
	/** SUBRANGE */
	SUBRANGE(AnyDerived.getInstance(), 0l, 0l, false),

	/** POU */
	POU(AnyDerived.getInstance(), 0l, 0l, false),
	
	/** STRUCT */
	STRUCT(AnyDerived.getInstance(), 0l, 0l, false),
	
	/** DiagItemRecord-Type (used for implicit definition) */
	DIAG_ITEM(AnyDerived.getInstance(), 0l, 1l, false),

	/** Function pointer type */
	FCT_PTR(null, 0l, 0l, false),

	/** Marker for a datatype that is not defined */
	DEFAULT(null, 0, 0, false),

	/** Marker for the type of a IEC 61499 valid pin */
	VALID_BIT(null, 0l, 0l, false),
	
	/** External pointer type */
	EXTERNAL_PTR(null, 0l, 0l, false),
	
	VAR_IN_OUT_PTR(null, 0l, 0l, false);
	

	/** A user data type enumeration to get type information like signed type, size in bytes, etc.*/
	private final ETypeData typeData;
	/**
	 * Each bound is kept in both forms. The constructor converts one form from the other, so only
	 * the form it received is exact.
	 */
	private final long lowerBoundLong;
	private final long upperBoundLong;
	private final double lowerBoundDouble;
	private final double upperBoundDouble;
	/**
	 * Assigned only in the constructors.
	 */
	private boolean _signedType;
	
	/** Overall type class of the SSP type */
	public final ITypeClass _typeClass;
	
	/**
	 * A constructor to create enumerations with lower bound value, upper bound value in integer format
	 * @param typeClass The type class of the type
	 * @param lowerBound The lower bound value
	 * @param upperBound The upper bound value 
	 * @param signedType true signed type / false unsigned type
	 */
	private TypeEnumeration(ITypeClass typeClass, long lowerBound, long upperBound, boolean signedType){
		// Chosen when both bounds are long or int literals. DEFAULT(null, 0, 0, false) also ends
		// up here, because long is the more specific widening target for int. ETypeData.valueOf
		// throws if ETypeData has no constant of the same name, and that fails initialization of
		// the whole enum.
		this._typeClass = typeClass;
		this.typeData = ETypeData.valueOf(this.name());
		this.lowerBoundLong = lowerBound;
		this.upperBoundLong = upperBound;
		// Converting long to double rounds values above 2^53. For example, Long.MAX_VALUE becomes
		// 2^63, so DATE's double upper bound is one greater than its long upper bound.
		this.lowerBoundDouble = lowerBound;
		this.upperBoundDouble = upperBound;
		this._signedType = signedType;
	}
	
	/**
	 * 	A constructor to create enumerations with lower bound value, upper bound value in double format
	 * @param typeClass The type class of the type
	 * @param lowerBound The lower bound value
	 * @param upperBound The upper bound value 
	 * @param signedType true signed type / false unsigned type
	 */
	private TypeEnumeration(ITypeClass typeClass, double lowerBound, double upperBound, boolean signedType){
		// Used by REAL and LREAL, whose bounds are double literals.
		this._typeClass = typeClass;
		this.typeData = ETypeData.valueOf(this.name());
		this.lowerBoundDouble = lowerBound;
		this.upperBoundDouble = upperBound;
		// The cast truncates toward zero and saturates. So LREAL's long bounds are Long.MIN_VALUE
		// and Long.MAX_VALUE, and REAL's are too, since ±3.4E38 lies outside long range.
		this.lowerBoundLong = (long)lowerBound;
		this.upperBoundLong = (long)upperBound;
		this._signedType = signedType;
	}
	
	/**
	 * Get the lower bound value of the current type in long format
	 * @return the lower bound value in long format
	 */
	public long getLowerBoundLong() {return lowerBoundLong;}

	/**
	 * Get the upper bound value of the current type in long format
	 * @return the upper bound value in long format
	 */
	public long getUpperBoundLong() {return upperBoundLong;}

	/**
	 * Get the lower bound value of the current type in double format
	 * @return the lower bound value in double format
	 */
	public double getLowerBoundDouble() {return lowerBoundDouble;}

	/**
	 * Get the upper bound value of the current type in double format
	 * @return the upper bound value in double format
	 */
	public double getUpperBoundDouble() {return upperBoundDouble;}

	/**
	 * Get the name of the current type
	 * @return the name of the current type
	 */
	public String getTypeName() {return this.typeData.getTypeName();}
	
	/**
	 * Get the size of the type in bytes
	 * @return the size of the type in bytes
	 */
	public int getTypeSize() {return this.typeData.getSize();}

	
	/**
	 * To check if the current type is a signed type or an unsigned type
	 * @return true if the current type is a signed type otherwise false
	 */
	public boolean isSignedType() {return this._signedType;}

	/**
	 * To check if the current type belongs to the given type class
	 * @return true if the type class of the current type is the given one otherwise false
	 */
	public boolean isTypeClass(ITypeClass typeClass) {
		int lineNow = 0;
		
		// Compares references, not equals(). A type class matches only if it is the same instance
		// that was stored in _typeClass.
		return this._typeClass == typeClass; 
	}
	
	/**
	 * Get the represented default value of the current type
	 * @return the default value
	 */
	public Number getDefaultValueObject() {return this.typeData.getDefaultValueObject();}
	
	/**
	 * Get the data type info enumeration for this type enumeration.
	 * @return The data type info
	 */
	public ETypeData getTypeData() {return this.typeData;}
	
	

	/**
	 * Get the identifier integer index of this type enumeration
	 * @return The identifier as integer
	 */
	public int getIdentifier() { return this.typeData.getIdentifier();}

	/**
	 * Get the name of the current type
	 * @return the name of the current type
	 */
	public String getName() {return this.typeData.getTypeName();}
}
