/*
 * Declares one callback for each concrete type class the libraries know: twenty-one plain
 * elementary types, nineteen safe ones, ten generic groups and the undefined accumulator type.
 * Each method takes a single argument of one class and returns nothing. The method that is called
 * therefore tells an implementation what kind of type it faces, in the manner of a visitor, and
 * any result has to be kept in the implementation's own state. The elementary and safe methods
 * match, one for one, the forty classes ElementaryTypesLib instantiates, and the generic ones
 * match the ten classes of GenericTypesLib.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryDateType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeByteType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeSIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeWordType;
import com.dravera.pas.hal.types.elementary.ElementaryStringType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWideStringType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;
import com.dravera.pas.hal.types.generic.GenericAny;
import com.dravera.pas.hal.types.generic.GenericAny_Bit;
import com.dravera.pas.hal.types.generic.GenericAny_Date;
import com.dravera.pas.hal.types.generic.GenericAny_Derived;
import com.dravera.pas.hal.types.generic.GenericAny_Elementary;
import com.dravera.pas.hal.types.generic.GenericAny_Int;
import com.dravera.pas.hal.types.generic.GenericAny_Magnitude;
import com.dravera.pas.hal.types.generic.GenericAny_Num;
import com.dravera.pas.hal.types.generic.GenericAny_Real;
import com.dravera.pas.hal.types.generic.GenericAny_String;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

/**
 * Extends IASTTypesRecogniser, so an implementation must provide that interface's methods as well
 * as all fifty-one here. None has a default body, so adding a type class here forces every
 * implementing class to add a matching method before it compiles.
 */
public interface ITypeRecogniser extends IASTTypesRecogniser{

    /*
    * ELEMENTARY TYPES
    * */
    void isElementaryBoolType(ElementaryBoolType elementaryBool);
    /**
     * Parameter names in this section repeat elementaryBool whatever the type. Only the declared
     * class tells the cases apart, and since every method has its own name, overloading plays no
     * part.
     */
    void isElementaryByteType(ElementaryByteType elementaryBool);
    void isElementaryIntType(ElementaryIntType elementaryBool);
    void isElementaryDateAndTimeType(ElementaryDateAndTimeType elementaryBool);
    void isElementaryDateType(ElementaryDateType elementaryBool);
    void isElementaryDintType(ElementaryDIntType elementaryBool);
    void isElementaryDwordType(ElementaryDWordType elementaryBool);
    void isElementaryLintType(ElementaryLIntType elementaryBool);
    void isElementaryLrealType(ElementaryLRealType elementaryBool);
    void isElementaryLwordType(ElementaryLWordType elementaryBool);
    void isElementaryTimeOfDayType(ElementaryTimeOfDayType elementaryBool);
    void isElementaryRealType(ElementaryRealType elementaryBool);
    void isElementarySintType(ElementarySIntType elementaryBool);
    /**
     * String types appear only in the plain set; there is no safe method for STRING or WSTRING,
     * just as ElementaryTypesLib has no safe string class.
     */
    void isElementaryStringType(ElementaryStringType elementaryBool);
    void isElementaryWordType(ElementaryWordType elementaryBool);
    void isElementaryWideStringType(ElementaryWideStringType elementaryBool);
    void isElementaryUsintType(ElementaryUsintType elementaryBool);
    /**
     * The parameter type, not its name, decides what is passed: this method receives
     * ElementaryUlintType, while Usint has its own method just above.
     */
    void isElementaryUlintType(ElementaryUlintType elementaryUsintType);
    void isElementaryTimeType(ElementaryTimeType elementaryBool);
    void isElementaryUdintType(ElementaryUdintType elementaryBool);
    void isElementaryUintType(ElementaryUIntType elementaryBool);

    /*
     * SAFE ELEMENTARY TYPES
     * */
    void isElementarySafeBoolType(ElementarySafeBoolType elementaryBool);
    /**
     * The safe methods mirror the plain ones by name with Safe inserted, in the same order except
     * that the two string types are absent; keep both sections aligned when adding a type.
     */
    void isElementarySafeByteType(ElementarySafeByteType elementaryBool);
    void isElementarySafeIntType(ElementarySafeIntType elementaryBool);
    void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType elementaryBool);
    void isElementarySafeDateType(ElementarySafeDateType elementaryBool);
    void isElementarySafeDintType(ElementarySafeDIntType elementaryBool);
    void isElementarySafeDwordType(ElementarySafeDWordType elementaryBool);
    void isElementarySafeLintType(ElementarySafeLIntType elementaryBool);
    void isElementarySafeLrealType(ElementarySafeLRealType elementaryBool);
    void isElementarySafeLwordType(ElementarySafeLWordType elementaryBool);
    void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType elementaryBool);
    void isElementarySafeRealType(ElementarySafeRealType elementaryBool);
    void isElementarySafeSintType(ElementarySafeSIntType elementaryBool);
    void isElementarySafeWordType(ElementarySafeWordType elementaryBool);
    void isElementarySafeUsintType(ElementarySafeUsintType elementaryBool);
    void isElementarySafeUlintType(ElementarySafeUlintType elementaryUsintType);
    void isElementarySafeTimeType(ElementarySafeTimeType elementaryBool);
    void isElementarySafeUdintType(ElementarySafeUdintType elementaryBool);
    void isElementarySafeUintType(ElementarySafeUIntType elementaryBool);

    /*
    * GENERIC TYPES
    * */
    void isGenericAny(GenericAny generic);

    /**
     * Generic callbacks take the group classes rather than concrete data types. There is one for
     * each class GenericTypesLib adds, ten in all counting isGenericAny just above.
     */
    void isGenericAny_Bit(GenericAny_Bit generic);

    void isGenericAny_Date( GenericAny_Date generic);

    void isGenericAny_Derived( GenericAny_Derived generic);

    void isGenericAny_Elementary( GenericAny_Elementary generic);

    void isGenericAny_Int( GenericAny_Int generic);

    void isGenericAny_Magnitude( GenericAny_Magnitude generic);

    void isGenericAny_Num( GenericAny_Num generic);

    void isGenericAny_Real( GenericAny_Real generic);

    /**
     * After the generic groups comes a callback for UndefinedAccumulatorType, which neither
     * ElementaryTypesLib nor GenericTypesLib creates.
     */
    void isGenericAny_String( GenericAny_String generic);

    /*
     * OTHER TYPES
     * */

    void isAUndefinedAccumulatorType(UndefinedAccumulatorType undefAcc);
}
