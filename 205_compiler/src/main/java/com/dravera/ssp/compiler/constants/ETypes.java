/*
 * Describes each elementary and special data type as an enum constant that carries its type class,
 * value bounds and signedness. Each constructor looks up an ETypeData constant by the enum name,
 * and the name, size, identifier and default value are all read from it. Java picks one of the
 * three constructors from the literal types of the bounds: long, double or BigInteger. Each
 * constructor fills every bound field, so getters return long, double and BigInteger views even
 * where the source literal had another type.
 */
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

import java.math.BigInteger;

public enum ETypes implements IAccessInfo
{
    /** Num data types */
    SINT(AnyInt.getInstance(), -128, 127, true),
    INT(AnyInt.getInstance(), -32768, 32767, true),
    DINT(AnyInt.getInstance(), -2147483648, 2147483647, true),
    LINT(AnyInt.getInstance(), Long.MIN_VALUE, Long.MAX_VALUE, true),
    USINT(AnyInt.getInstance(), 0, 255, false),
    UINT(AnyInt.getInstance(), 0, 65535, false),
    /**
     * The l suffix makes 4294967295 a long literal, because the value exceeds int range and an int
     * literal would not compile.
     */
    UDINT(AnyInt.getInstance(), 0, 4294967295l, false),
    /**
     * A BigInteger upper bound selects the third constructor, since 18446744073709551615 is above
     * Long.MAX_VALUE and has no long literal.
     */
    ULINT(AnyInt.getInstance(), 0, new BigInteger("18446744073709551615"), false),
    /**
     * Double bounds select the second constructor, whose casts to long saturate, so REAL's long
     * bounds become Long.MIN_VALUE and Long.MAX_VALUE.
     */
    REAL(AnyReal.getInstance(), -3.4028234663852886e+38, 3.4028234663852886e+38, true),
    LREAL(AnyReal.getInstance(), -1.7976931348623157e+308, Double.MAX_VALUE, true),
    BOOL(AnyBit.getInstance(), 0, 1, false),
    BYTE(AnyBit.getInstance(), 0, 255, false),
    WORD(AnyBit.getInstance(), 0, 65535, false),
    DWORD(AnyBit.getInstance(), 0, 4294967295l, false),
    LWORD(AnyBit.getInstance(), 0, new BigInteger("18446744073709551615"), false),

    /** String data types */
    STRING(AnyString.getInstance(), 0, 0, false),
    WSTRING(AnyString.getInstance(), 0, 0, false),
    
    /** Time data types */
    DATE(Date.getInstance(), 0, Long.MAX_VALUE, true),
    TIME(Time.getInstance(), Long.MIN_VALUE, Long.MAX_VALUE, true),
    DATE_AND_TIME(DateAndTime.getInstance(), 0, Long.MAX_VALUE, true),
    TIME_OF_DAY(TimeOfDay.getInstance(), 0, 86399999999l, true),

    /* Bad but existing DateTypes  */
    DATE_STRING(null, 0, 0, false), 
    DATE_AND_TIME_STRING(null, 0, 0, false),
    TIME_OF_DAY_STRING(null, 0, 0, false),
    
    /** Pointer data type */
    FB_PTR(null, 0, 0, false),
    /** @deprecated **/
    @Deprecated
    PTR(null, 0, 0, false),

    /** Special ACCUMULATOR data type */
    ACCUMULATOR(null, 0, 0, false),

    /** typeclass enum */
    ENUM(AnyEnum.getInstance(), 0, 4294967295l, false),
    
    UNDEFINED(ClassUndefined.getInstance(),0,0,false),

    /* Derived types */
    
    ARRAY(AnyDerived.getInstance(), 0, 0, false),
    REDEFINED(AnyDerived.getInstance(), 0, 0, false),
    SUBRANGE(AnyDerived.getInstance(), 0, 0, false),
    POU(AnyDerived.getInstance(), 0, 0, false),
    STRUCT(AnyDerived.getInstance(), 0, 0, false),
    DIAG_ITEM(AnyDerived.getInstance(), 0, 1, false),

    /** Interpreter specific data types */
    FCT_PTR(null, 0, 0, false),
    DEFAULT(null, 0, 0, false), 
    VALID_BIT(null, 0, 0, false), 
    EXTERNAL_PTR(null, 0, 0, false),
    VAR_IN_OUT_PTR(null,0,0,false),
    
    TADDRESS(ClassUndefined.getInstance(),0,0,false);
    
    /**
     * Each constructor fills this with ETypeData.valueOf(name()), so every constant needs an
     * ETypeData constant of the same name, or valueOf throws IllegalArgumentException and ETypes
     * fails to initialise.
     */
    private final ETypeData typeData;
    private final long lowerBoundLong;
    private final long upperBoundLong;
    private final double lowerBoundDouble;
    private final double upperBoundDouble;
    private final BigInteger upperBoundBigInt;
    private boolean _signedType;
    public final ITypeClass _typeClass;
    
    
    private ETypes(ITypeClass type, long lowerBound, long upperBound, boolean signedType){
        _typeClass = type;
        typeData   = ETypeData.valueOf(this.name());
        lowerBoundLong = lowerBound;
        upperBoundLong = upperBound;
        // Widening long to double can round, for example Long.MAX_VALUE becomes
        // 9.223372036854775808E18 for LINT's upperBoundDouble.
        lowerBoundDouble = lowerBound;
        upperBoundDouble = upperBound;
        upperBoundBigInt = BigInteger.valueOf(upperBound);
        _signedType = signedType;
    }
    
    private ETypes(ITypeClass type, double lowerBound, double upperBound, boolean signedType){
        _typeClass = type;
        typeData   = ETypeData.valueOf(this.name());
        lowerBoundDouble = lowerBound;
        upperBoundDouble = upperBound;
        lowerBoundLong = (long) lowerBound;
        upperBoundLong = (long) upperBound;
        // The cast saturates before valueOf, so LREAL's upperBoundBigInt is Long.MAX_VALUE rather
        // than Double.MAX_VALUE.
        upperBoundBigInt = BigInteger.valueOf((long) upperBound);
        _signedType = signedType;
    }
    
    private ETypes(ITypeClass type, long lowerBound, BigInteger upperBound, boolean signedType){
        _typeClass = type;
        typeData   = ETypeData.valueOf(this.name());
        lowerBoundDouble = lowerBound;
        upperBoundDouble = upperBound.doubleValue();
        lowerBoundLong = lowerBound;
        // longValue keeps only the low 64 bits, so for 18446744073709551615 this stores -1, and
        // only upperBoundBigInt holds the exact value.
        upperBoundLong = upperBound.longValue();
        upperBoundBigInt = upperBound;
        _signedType = signedType;
    }

    public long getLowerBoundLong(){
        return lowerBoundLong;
    }

    public long getUpperBoundLong(){
        return upperBoundLong;
    }
    
    public double getLowerBoundDouble(){
        return lowerBoundDouble;
    }

    public double getUpperBoundDouble(){
        return upperBoundDouble;
    }
    
    public BigInteger getUpperBoundBigInt(){
        return upperBoundBigInt;
    }

    public String  getTypeName(){
        return typeData.getTypeName();
    }

    public int getTypeSize(){
        return typeData.getSize();
    }
    
    public boolean isSignedType()
    {
        return this._signedType;
    }
    
    /**
     * Compares by reference, so it matches only the exact object passed to the constructor, not an
     * equal one.
     */
    public boolean isTypeClass(ITypeClass tc)
    {
        return _typeClass == tc;
    }
    
    public Number getDefaultValueObject()
    {
        return typeData.getDefaultValueObject();
    }
    
    public ETypeData getTypeData()
    {
        return typeData;
    }
    
    public int getIdentifier()
    {
        return typeData.getIdentifier();
    }
    
    /**
     * Returns the same value as getTypeName, because both read getTypeName from typeData.
     */
    public String getName()
    {
        return typeData.getTypeName();
    }
}
