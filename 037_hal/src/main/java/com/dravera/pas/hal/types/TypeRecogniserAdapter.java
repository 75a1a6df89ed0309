/*
 * Gives every ITypeRecogniser callback an empty body, so a subclass overrides only the cases it
 * needs and the rest do nothing. The callbacks cover the undefined accumulator type, parser AST
 * nodes for simple and declared types and POUs, elementary type objects, the safe variants of both
 * nodes and objects, and the generic ANY categories. Each method receives its argument already
 * typed as the concrete class, so an override can use it without casting. The class is abstract
 * and holds no state, so anything a recogniser collects has to live in the subclass.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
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

public abstract class TypeRecogniserAdapter implements ITypeRecogniser
{

  /**
   * Empty like every other callback here; a subclass that must react to the undefined accumulator
   * type has to override it, or the call returns with no effect.
   */
  @Override
  public void isAUndefinedAccumulatorType(UndefinedAccumulatorType theType)
  {

  }
  public void isAArrayType(AArrayType node)
  {
  }

  /**
   * Each plain simple-type node has its own empty callback, so a subclass overrides just the kinds
   * it accepts, and any kind it does not override is a no-op.
   */
  public void isABoolSimpleType(ABoolSimpleType node)
  {
  }

  public void isAByteSimpleType(AByteSimpleType node)
  {
  }

  /**
   * Date-and-time and date are separate node callbacks, and handling one does not imply handling
   * the other.
   */
  public void isADateAndTimeSimpleType(ADateAndTimeSimpleType node)
  {
  }

  public void isADateSimpleType(ADateSimpleType node)
  {
  }

  public void isADintSimpleType(ADintSimpleType node)
  {
  }

  public void isADwordSimpleType(ADwordSimpleType node)
  {
  }

  /**
   * Receives the enumerated type declaration node itself; with the empty default, enumerated types
   * have no effect unless a subclass overrides this.
   */
  public void isAEnumeratedType(AEnumeratedType node)
  {
  }

  /**
   * Function block and program POU nodes also come through this callback family, so a recogniser
   * can respond to a POU as well as to a data type.
   */
  public void isAFunctionblockPou(AFunctionblockPou node)
  {
  }

  public void isAIntSimpleType(AIntSimpleType node)
  {
  }

  public void isALintSimpleType(ALintSimpleType node)
  {
  }

  public void isALrealSimpleType(ALrealSimpleType node)
  {
  }

  public void isALwordSimpleType(ALwordSimpleType node)
  {
  }

  /**
   * No-op by default; overriding it is how a subclass tells a program apart from a function block,
   * which has its own callback above.
   */
  public void isAProgramPou(AProgramPou node)
  {
  }

  public void isARealSimpleType(ARealSimpleType node)
  {
  }

  public void isASintSimpleType(ASintSimpleType node)
  {
  }

  /**
   * String and wide string each have their own callback, so a subclass handling text types must
   * override both isAStringType and isAWideStringType.
   */
  public void isAStringType(AStringType node)
  {
  }

  /**
   * Structure declarations arrive here as a whole node; nothing in this adapter walks their
   * members.
   */
  public void isAStructureType(AStructureType node)
  {
  }

  /**
   * Separate from the integer simple-type callbacks, so a subclass handling integers has to decide
   * whether subranges also need an override.
   */
  public void isASubrangeType(ASubrangeType node)
  {
  }

  /**
   * Time of day and time nodes have separate callbacks, as do their elementary objects further
   * down.
   */
  public void isATimeOfDaySimpleType(ATimeOfDaySimpleType node)
  {
  }

  public void isATimeSimpleType(ATimeSimpleType node)
  {
  }

  public void isAUdintSimpleType(AUdintSimpleType node)
  {
  }

  public void isAUintSimpleType(AUintSimpleType node)
  {
  }

  public void isAUlintSimpleType(AUlintSimpleType node)
  {
  }

  /**
   * Called with the user type node; the empty default leaves it unhandled.
   */
  public void isAUserType(AUserType node)
  {
  }

  public void isAUsintSimpleType(AUsintSimpleType node)
  {
  }

  public void isAWideStringType(AWideStringType node)
  {
  }

  /**
   * Last of the plain AST node callbacks; the safe node variants come further down, after the
   * elementary type objects.
   */
  public void isAWordSimpleType(AWordSimpleType node)
  {
  }

  @Override
  public void isElementaryBoolType(ElementaryBoolType elementaryBoolType)
  {
  }

  @Override
  public void isElementaryByteType(ElementaryByteType elementaryByteType)
  {
  }

  @Override
  public void isElementaryDateAndTimeType(ElementaryDateAndTimeType elementaryDateAndTimeType)
  {
  }

  @Override
  public void isElementaryDateType(ElementaryDateType elementaryDateType)
  {
  }

  @Override
  public void isElementaryDintType(ElementaryDIntType elementaryDintType)
  {
  }

  @Override
  public void isElementaryDwordType(ElementaryDWordType elementaryDwordType)
  {
  }

  @Override
  public void isElementaryIntType(ElementaryIntType elementaryIntType)
  {
  }

  @Override
  public void isElementaryLintType(ElementaryLIntType elementaryLintType)
  {
  }

  /**
   * Long real and real objects have separate callbacks; LiteralBoundsCheckUtils.handleExpectedReal
   * tests these same two classes with instanceof to choose between the float and the double range.
   */
  @Override
  public void isElementaryLrealType(ElementaryLRealType elementaryLrealType)
  {
  }

  @Override
  public void isElementaryLwordType(ElementaryLWordType elementaryLwordType)
  {
  }

  @Override
  public void isElementaryRealType(ElementaryRealType elementaryRealType)
  {
  }

  @Override
  public void isElementarySintType(ElementarySIntType elementarySintType)
  {
  }

  /**
   * Elementary string and wide string objects need separate overrides, as their AST nodes do.
   */
  @Override
  public void isElementaryStringType(ElementaryStringType elementaryStringType)
  {
  }

  @Override
  public void isElementaryTimeOfDayType(ElementaryTimeOfDayType elementaryTimeOfDayType)
  {
  }

  @Override
  public void isElementaryTimeType(ElementaryTimeType elementaryTimeType)
  {
  }

  @Override
  public void isElementaryUdintType(ElementaryUdintType elementaryUdintType)
  {
  }

  /**
   * The parameter is named elementaryUIntType while its neighbours use forms such as Dint or
   * Udint; parameter names play no part in Java overriding.
   */
  @Override
  public void isElementaryUintType(ElementaryUIntType elementaryUIntType)
  {
  }

  @Override
  public void isElementaryUlintType(ElementaryUlintType elementaryUlintType)
  {
  }

  @Override
  public void isElementaryUsintType(ElementaryUsintType elementaryUsintType)
  {
  }

  @Override
  public void isElementaryWideStringType(ElementaryWideStringType elementaryWideStringType)
  {
  }

  /**
   * Ends the elementary object group; each of these objects except string and wide string has a
   * Safe twin in the group that starts at isElementarySafeBoolType.
   */
  @Override
  public void isElementaryWordType(ElementaryWordType elementaryWordType)
  {
  }

  public void isASafeBoolSimpleType(ASafeBoolSimpleType node)
  {
  }

  public void isASafeByteSimpleType(ASafeByteSimpleType node)
  {
  }

  public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
  {
  }

  public void isASafeDateSimpleType(ASafeDateSimpleType node)
  {
  }

  public void isASafeDintSimpleType(ASafeDintSimpleType node)
  {
  }

  public void isASafeDwordSimpleType(ASafeDwordSimpleType node)
  {
  }

  public void isASafeIntSimpleType(ASafeIntSimpleType node)
  {
  }

  public void isASafeLintSimpleType(ASafeLintSimpleType node)
  {
  }

  /**
   * Safe long real and safe real nodes are distinct from ALrealSimpleType and ARealSimpleType
   * above, so overriding the plain methods does not override these.
   */
  public void isASafeLrealSimpleType(ASafeLrealSimpleType node)
  {
  }

  public void isASafeLwordSimpleType(ASafeLwordSimpleType node)
  {
  }

  public void isASafeRealSimpleType(ASafeRealSimpleType node)
  {
  }

  public void isASafeSintSimpleType(ASafeSintSimpleType node)
  {
  }

  public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
  {
  }

  public void isASafeTimeSimpleType(ASafeTimeSimpleType node)
  {
  }

  public void isASafeUdintSimpleType(ASafeUdintSimpleType node)
  {
  }

  public void isASafeUintSimpleType(ASafeUintSimpleType node)
  {
  }

  public void isASafeUlintSimpleType(ASafeUlintSimpleType node)
  {
  }

  public void isASafeUsintSimpleType(ASafeUsintSimpleType node)
  {
  }

  /**
   * Last safe node callback; this class declares no safe string or wide string callback in either
   * the node group or the object group.
   */
  public void isASafeWordSimpleType(ASafeWordSimpleType node)
  {
  }

  @Override
  public void isElementarySafeBoolType(ElementarySafeBoolType elementarySafeBoolType)
  {
  }

  @Override
  public void isElementarySafeByteType(ElementarySafeByteType elementarySafeByteType)
  {
  }

  @Override
  public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType elementarySafeDateAndTimeType)
  {
  }

  @Override
  public void isElementarySafeDateType(ElementarySafeDateType elementarySafeDateType)
  {
  }

  /**
   * Each integer width, signed and unsigned, has its own safe callback, so integer handling has to
   * be repeated for every width it should cover.
   */
  @Override
  public void isElementarySafeDintType(ElementarySafeDIntType elementarySafeDintType)
  {
  }

  @Override
  public void isElementarySafeDwordType(ElementarySafeDWordType elementarySafeDwordType)
  {
  }

  @Override
  public void isElementarySafeIntType(ElementarySafeIntType elementarySafeIntType)
  {
  }

  @Override
  public void isElementarySafeLintType(ElementarySafeLIntType elementarySafeLintType)
  {
  }

  @Override
  public void isElementarySafeLrealType(ElementarySafeLRealType elementarySafeLrealType)
  {
  }

  @Override
  public void isElementarySafeLwordType(ElementarySafeLWordType elementarySafeLwordType)
  {
  }

  @Override
  public void isElementarySafeRealType(ElementarySafeRealType elementarySafeRealType)
  {
  }

  @Override
  public void isElementarySafeSintType(ElementarySafeSIntType elementarySafeSintType)
  {
  }

  @Override
  public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType elementarySafeTimeOfDayType)
  {
  }

  @Override
  public void isElementarySafeTimeType(ElementarySafeTimeType elementarySafeTimeType)
  {
  }

  @Override
  public void isElementarySafeUdintType(ElementarySafeUdintType elementarySafeUdintType)
  {
  }

  @Override
  public void isElementarySafeUintType(ElementarySafeUIntType elementarySafeUIntType)
  {
  }

  @Override
  public void isElementarySafeUlintType(ElementarySafeUlintType elementarySafeUlintType)
  {
  }

  @Override
  public void isElementarySafeUsintType(ElementarySafeUsintType elementarySafeUsintType)
  {
  }

  /**
   * Closes the safe object group; the remaining callbacks take generic type objects instead of
   * concrete ones.
   */
  @Override
  public void isElementarySafeWordType(ElementarySafeWordType elementarySafeWordType)
  {
  }

  /**
   * Generic category callbacks, each receiving its own GenericAny_ object; an override here
   * handles the category object, not the concrete elementary types it groups.
   */
  @Override
  public void isGenericAny_Bit(GenericAny_Bit genericAny_Bit)
  {
  }

  @Override
  public void isGenericAny_Date(GenericAny_Date genericAny_Date)
  {
  }

  /**
   * Derived and Elementary are separate callbacks, so a recogniser handling both categories has to
   * override both.
   */
  @Override
  public void isGenericAny_Derived(GenericAny_Derived genericAny_Derived)
  {
  }

  @Override
  public void isGenericAny_Elementary(GenericAny_Elementary genericAny_Elementary)
  {
  }

  @Override
  public void isGenericAny_Int(GenericAny_Int genericAny_Int)
  {
  }

  /**
   * Magnitude and Num are separate from Int and Real, and overriding one of these methods does not
   * override any other.
   */
  @Override
  public void isGenericAny_Magnitude(GenericAny_Magnitude genericAny_Magnitude)
  {
  }

  @Override
  public void isGenericAny_Num(GenericAny_Num genericAny_Num)
  {
  }

  @Override
  public void isGenericAny_Real(GenericAny_Real genericAny_Real)
  {
  }

  @Override
  public void isGenericAny_String(GenericAny_String genericAny_String)
  {
  }

  /**
   * The root GenericAny has its own callback, separate from every GenericAny_ subcategory, and its
   * empty default leaves it unhandled like every other method in this class.
   */
  @Override
  public void isGenericAny(GenericAny genericAny)
  {
  }

 
}
