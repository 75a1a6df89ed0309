/*
 * Classifies PLC data type names (INT, LREAL, TIME_OF_DAY, the ANY_ generic families and a fixed
 * list of predefined struct names), decides whether a value of one type can feed another, and
 * converts between type names, factory-built type objects and the TYPESIEC61131 enumeration. The
 * static block fills shared bit-width maps by nesting: integer and real names are copied into the
 * numeric map, that plus TIME into the magnitude map, that plus bit and date names into the
 * elementary map, and that plus derived names into _anyMap. Every classification and compatibility
 * method reads these maps and no shown method changes them after class initialisation. The array
 * helpers build strings such as ARRAY [0..7] OF INT through parseArraySize, and take such strings
 * apart again.
 */
package com.belbedex.pas.platform.interaspect.datatypes.utilities;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDerived;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyElementary;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyNum;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import java.util.HashMap;
import java.util.HashSet;

public class DatatypeUtilities {
	
	/**
	 * These SAFE spellings are read only by getDatatypeForString, where each selects the same
	 * factory type as its plain name; there is no SAFEREAL or SAFELREAL spelling, so such a name
	 * takes the user defined branch there.
	 */
	private final static String SAFEBOOL_INTERFACE 		= "SAFEBOOL";
	private final static String SAFEBYTE_INTERFACE 		= "SAFEBYTE";
	private final static String SAFEINT_INTERFACE 		= "SAFEINT";
	private final static String SAFESINT_INTERFACE 		= "SAFESINT";
	private final static String SAFEDINT_INTERFACE 		= "SAFEDINT";
	private final static String SAFEUSINT_INTERFACE		= "SAFEUSINT";
	private final static String SAFEUINT_INTERFACE		= "SAFEUINT";
	private final static String SAFEUDINT_INTERFACE		= "SAFEUDINT";
	private final static String SAFEWORD_INTERFACE 		= "SAFEWORD";
	private final static String SAFEDWORD_INTERFACE 	= "SAFEDWORD";
	private final static String SAFETIME_INTERFACE 		= "SAFETIME";
	private final static String SAFEDATE_INTERFACE 		= "SAFEDATE";
	private final static String SAFEDT_INTERFACE 		= "SAFEDATE_AND_TIME";
	private final static String SAFETOD_INTERFACE 		= "SAFETIME_OF_DAY";
	private final static String SAFELWORD_INTERFACE 	= "SAFELWORD";
	private final static String SAFELINT_INTERFACE 		= "SAFELINT";
	private final static String SAFEULINT_INTERFACE		= "SAFEULINT";
	/**
	 * SAFE is the prefix that isElementryType and isLongType strip and that
	 * getFullStringForDataType and getDetailedArrayTypeString prepend; SAFE_INTERFACE holds the
	 * same text and is used by getStringForDatatype(boolean, AIfaceDataType).
	 */
	private final static String SAFE		 			= "SAFE";
	
	
	/**
	 * Used as the empty prefix when no SAFE is forced, and as the replacement for whitespace when
	 * an array size is brought into link form.
	 */
	private final static String EMPTY_STRING = "";
	private final static String SAFE_INTERFACE 			= "SAFE";
	/**
	 * These names are the keys of the static maps and the values every lookup compares against;
	 * the maps are filled from whatever these non-final fields hold when the class is initialised,
	 * and all comparisons are case-sensitive unless the method upper-cases its argument first.
	 */
	public static String WORD_INTERFACE 				= "WORD";
	public static String BYTE_INTERFACE 				= "BYTE";
	public static String INT_INTERFACE 				= "INT";
	public static String SINT_INTERFACE 				= "SINT";
	public static String DINT_INTERFACE 				= "DINT";
	public static String USINT_INTERFACE 				= "USINT";
	public static String UINT_INTERFACE 				= "UINT";
	public static String UDINT_INTERFACE 				= "UDINT";
	public static String BOOL_INTERFACE 				= "BOOL";
	public static String REAL_INTERFACE 				= "REAL";
	public static String TIME_INTERFACE 				= "TIME";
	public static String DATE_INTERFACE 				= "DATE";
	/**
	 * DT and TOD are short spellings: getDatatypeForString and getSSPDataType(String) accept both
	 * short and long forms, while getStringForDatatype always yields the long TIME_OF_DAY or
	 * DATE_AND_TIME.
	 */
	public static String D_T_INTERFACE 				= "DT";
	public static String T_O_D_INTERFACE				= "TOD";
	public static String TIME_OF_DAY_INTERFACE 		= "TIME_OF_DAY";
	public static String DATE_AND_TIME_INTERFACE 		= "DATE_AND_TIME";
	public static String DWORD_INTERFACE 				= "DWORD";
	public static String LWORD_INTERFACE 				= "LWORD";
	public static String LINT_INTERFACE 				= "LINT";
	public static String ULINT_INTERFACE 				= "ULINT";
	public static String LREAL_INTERFACE 				= "LREAL";
	public static String ARRAY_INTERFACE 				= "ARRAY";
	
	/**
	 * Every generic name starts with ANY, which is all isAnyType(String) tests; the ANY_SAFE names
	 * appear only as values of _anySafeMap and are keys of no map, so no compatibility check
	 * matches them.
	 */
	public static String ANY_INTERFACE					= "ANY";
	public static String ANY_INT_INTERFACE				= "ANY_INT";
	public static String ANY_ELEMENTARY_INTERFACE		= "ANY_ELEMENTARY";
	public static String ANY_BIT_INTERFACE				= "ANY_BIT";
	public static String ANY_REAL_INTERFACE			= "ANY_REAL";
	public static String ANY_NUM_INTERFACE				= "ANY_NUM";
	public static String ANY_SAFE_INTERFACE			= "ANY_SAFE";
	public static String ANY_SAFE_INT_INTERFACE		= "ANY_SAFEINT";
	public static String ANY_SAFE_ELEMENTARY_INTERFACE	= "ANY_SAFEELEMENTARY";
	public static String ANY_SAFE_BIT_INTERFACE		= "ANY_SAFEBIT";
	public static String ANY_SAFE_REAL_INTERFACE		= "ANY_SAFEREAL";
	public static String ANY_SAFE_NUM_INTERFACE		= "ANY_SAFENUM";
	public static String ANY_MAGNITUDE_INTERFACE		= "ANY_MAGNITUDE";
	public static String ANY_DATE_INTERFACE			= "ANY_DATE";
	public static String ANY_DERIVED_INTERFACE			= "ANY_DERIVED";
	/**
	 * isPredefinedStructTypeName accepts every one of these names, but the six FAU names are not
	 * keys of _anyDerivedMap, so isComplexType and isEitherTypeUserDefined return false for them.
	 */
	public static String ST_I_DI						= "ST_I_DI";
	public static String ST_O_DO						= "ST_O_DO";
	public static String ST_I_AI						= "ST_I_AI";
	public static String ST_O_AO						= "ST_O_AO";
	public static String ST_I_INC						= "ST_I_INC";
	public static String ST_O_INC						= "ST_O_INC";
	public static String ST_O_INC_24V					= "ST_O_INC_24V";
	public static String ST_I_ABS_SSI					= "ST_I_ABS_SSI";
	public static String ST_I_SER						= "ST_I_SER";
	public static String ST_O_SER						= "ST_O_SER";
	public static String ST_I_THERMO					= "ST_I_THERMO";
	public static String FS_O_DO						= "FS_O_DO";
	public static String FS_I_DI						= "FS_I_DI";
	public static String FS_I_AI						= "FS_I_AI";
	public static String FS_I_INC						= "FS_I_INC";
	public static String FS_O_INC						= "FS_O_INC";
	public static String FS_I_ABS_SSI					= "FS_I_ABS_SSI";
	public static String FS_I_PVM_MEASUREMENT			= "FS_I_PVM_MEASUREMENT";
	public static String FS_O_PVM						= "FS_O_PVM";
	public static String FS_I_FAU_FAST_SHUTDOWN_TRIGGERED	= "FS_I_FAU_FAST_SHUTDOWN_TRIGGERED";
	public static String FS_I_FAU_SIGNALS				= "FS_I_FAU_SIGNALS";
	public static String FS_I_FAU_SENSOR_STATE			= "FS_I_FAU_SENSOR_STATE";
	public static String FS_I_FAU_PROTECTION_FIELD_SIZE	= "FS_I_FAU_PROTECTION_FIELD_SIZE";
	public static String FS_I_FAU_SENSOR_INFO			= "FS_I_FAU_SENSOR_INFO";
	public static String FS_O_FAU						= "FS_O_FAU";
	public static String FS_I_FCU						= "FS_I_FCU";
	public static String FS_O_FCU						= "FS_O_FCU";
	
	
	/**
	 * Each map holds type name to bit width. Each family's own ANY_ name is also a key of its map,
	 * so isIntType("ANY_INT") is true and isFirstAnyContainSecondAny reports a family as
	 * containing itself.
	 */
	private static HashMap<String,Integer> _anyDateMap = new HashMap<String,Integer>();
	/**
	 * isCompatibleOrNotLossy uses this set to refuse every pairing in which exactly one side is an
	 * unsigned integer name.
	 */
	private static HashSet<String> _unsignedInts = new HashSet<String>();
	private static HashMap<String,Integer> _anyBitMap = new HashMap<String,Integer>(); 
	private static HashMap<String,Integer> _anyIntMap = new HashMap<String,Integer>();
	private static HashMap<String,Integer> _anyRealMap = new HashMap<String,Integer>();
	private static HashMap<String,Integer> _anyNumMap = new HashMap<String,Integer>();
	private static HashMap<String,Integer> _anyMagnitudeMap = new HashMap<String,Integer>();
	private static HashMap<String,Integer> _anyElementaryMap = new HashMap<String,Integer>();
	private static HashMap<String,Integer> _anyDerivedMap = new HashMap<String,Integer>();
	private static HashMap<String,Integer>  _anyMap = new HashMap<String,Integer>();
	/**
	 * Only five generic names have a safe counterpart here; getSafeAnyTypeName returns null for
	 * the rest, for example ANY_REAL or ANY_DATE.
	 */
	private static HashMap<String,String>  _anySafeMap = new HashMap<String,String>();
	
	/**
	 * ARRAY_OF_TOKEN carries a space on each side, so an OF that is not surrounded by single
	 * spaces is not found by getDataTypeFromFullArrayString or getArrayTypeStringForLink.
	 */
	private final static String ARRAY_END_TOKEN 				= "]";
	private final static String ARRAY_START_TOKEN				= "[";
	private final static String ARRAY_DOTS_TOKEN				= "..";
	private final static String ARRAY_OF_TOKEN 				= " OF ";
	
	static{
		// initialisations of maps storing binary values of simple data types


		//Map for data type dates
		//size of all these datatypes is 64
		DatatypeUtilities._anyDateMap.put(DATE_INTERFACE, 64);
		// Every date name, including both spellings and ANY_DATE itself, gets 64 bits, so the
		// width test in isCompatibleOrNotLossy accepts any pair of date names.
		DatatypeUtilities._anyDateMap.put(TIME_OF_DAY_INTERFACE, 64);
		DatatypeUtilities._anyDateMap.put(DATE_AND_TIME_INTERFACE, 64);
		DatatypeUtilities._anyDateMap.put(ANY_DATE_INTERFACE, 64);
		DatatypeUtilities._anyDateMap.put(D_T_INTERFACE, 64);
		DatatypeUtilities._anyDateMap.put(T_O_D_INTERFACE, 64);
		
		// BOOL counts as 1 bit, so the width test lets BOOL feed BYTE (1 <= 8) but not BYTE feed
		// BOOL (8 > 1).
		DatatypeUtilities._anyBitMap.put(BOOL_INTERFACE, 1);
		DatatypeUtilities._anyBitMap.put(BYTE_INTERFACE, 8);
		DatatypeUtilities._anyBitMap.put(WORD_INTERFACE, 16);
		DatatypeUtilities._anyBitMap.put(DWORD_INTERFACE, 32);
		DatatypeUtilities._anyBitMap.put(LWORD_INTERFACE, 64);
		DatatypeUtilities._anyBitMap.put(ANY_BIT_INTERFACE, 64); // any_bit is 64 biggest bit type

		// Signed and unsigned integers of one size share a width; the sign difference is handled
		// separately through _unsignedInts.
		DatatypeUtilities._anyIntMap.put(SINT_INTERFACE, 8);
		DatatypeUtilities._anyIntMap.put(USINT_INTERFACE, 8);
		DatatypeUtilities._anyIntMap.put(UINT_INTERFACE, 16);
		DatatypeUtilities._anyIntMap.put(INT_INTERFACE, 16);
		DatatypeUtilities._anyIntMap.put(DINT_INTERFACE, 32);
		DatatypeUtilities._anyIntMap.put(UDINT_INTERFACE, 32);
		DatatypeUtilities._anyIntMap.put(LINT_INTERFACE, 64);
		DatatypeUtilities._anyIntMap.put(ULINT_INTERFACE, 64);
		DatatypeUtilities._anyIntMap.put(ANY_INT_INTERFACE, 64);  // any_int is 64 biggest int type
		
		// With REAL at 32 and LREAL at 64, isCompatibleForReals lets REAL feed LREAL but refuses
		// LREAL to REAL.
		DatatypeUtilities._anyRealMap.put(REAL_INTERFACE, 32);
		DatatypeUtilities._anyRealMap.put(LREAL_INTERFACE, 64);
		DatatypeUtilities._anyRealMap.put(ANY_REAL_INTERFACE, 64);  // any_real is 64 biggest real type

		// Each putAll copies the entries present at that moment, so this order matters: a name put
		// into _anyIntMap after this line would not reach _anyNumMap or any map built from it.
		DatatypeUtilities._anyNumMap.putAll(_anyIntMap);
		DatatypeUtilities._anyNumMap.putAll(_anyRealMap);
		DatatypeUtilities._anyNumMap.put(ANY_NUM_INTERFACE, 64);// any_num is 64 biggest numerical type

		// The magnitude family is every numeric name plus TIME.
		DatatypeUtilities._anyMagnitudeMap.putAll(_anyNumMap);
		DatatypeUtilities._anyMagnitudeMap.put(TIME_INTERFACE, 64); // TODO: check for Time size !!
		DatatypeUtilities._anyMagnitudeMap.put(ANY_MAGNITUDE_INTERFACE, 64); // any_magnitude is 64 biggest magnited type

		// Because the family maps are copied in whole, the elementary map also holds ANY_INT,
		// ANY_REAL, ANY_NUM, ANY_MAGNITUDE, ANY_BIT and ANY_DATE as keys.
		DatatypeUtilities._anyElementaryMap.putAll(_anyMagnitudeMap);
		DatatypeUtilities._anyElementaryMap.putAll(_anyBitMap);
		DatatypeUtilities._anyElementaryMap.putAll(_anyDateMap);
		DatatypeUtilities._anyElementaryMap.put(ANY_ELEMENTARY_INTERFACE, 64); //any elementary type size is 64 biggest size
		
		// Only these four names count as unsigned; their SAFE spellings and ANY_INT do not.
		_unsignedInts.add(USINT_INTERFACE);
		_unsignedInts.add(UINT_INTERFACE);
		_unsignedInts.add(UDINT_INTERFACE);
		_unsignedInts.add(ULINT_INTERFACE);
		

		// The value 100 is never compared by width: the shown methods test only whether a derived
		// or _anyMap key is present.
		DatatypeUtilities._anyDerivedMap.put(ST_I_DI, 100);
		DatatypeUtilities._anyDerivedMap.put(ST_O_DO, 100);
		DatatypeUtilities._anyDerivedMap.put(ST_I_AI, 100);
		DatatypeUtilities._anyDerivedMap.put(ST_O_AO, 100);
		DatatypeUtilities._anyDerivedMap.put(ST_I_INC, 100);
		DatatypeUtilities._anyDerivedMap.put(ST_O_INC, 100);
		DatatypeUtilities._anyDerivedMap.put(ST_O_INC_24V, 100);
		DatatypeUtilities._anyDerivedMap.put(ST_I_THERMO, 100);
		DatatypeUtilities._anyDerivedMap.put(ST_I_ABS_SSI, 100);
		DatatypeUtilities._anyDerivedMap.put(ST_I_SER, 100);
		DatatypeUtilities._anyDerivedMap.put(ST_O_SER, 100);
		DatatypeUtilities._anyDerivedMap.put(FS_O_DO, 100);
		DatatypeUtilities._anyDerivedMap.put(FS_I_DI, 100);
		DatatypeUtilities._anyDerivedMap.put(FS_I_AI, 100);
		DatatypeUtilities._anyDerivedMap.put(FS_I_INC, 100);
		DatatypeUtilities._anyDerivedMap.put(FS_O_INC, 100);
		DatatypeUtilities._anyDerivedMap.put(FS_I_ABS_SSI, 100);
		DatatypeUtilities._anyDerivedMap.put(FS_I_PVM_MEASUREMENT, 100);
		DatatypeUtilities._anyDerivedMap.put(FS_O_PVM, 100);
		DatatypeUtilities._anyDerivedMap.put(FS_I_FCU, 100);
		DatatypeUtilities._anyDerivedMap.put(FS_O_FCU, 100);
		DatatypeUtilities._anyDerivedMap.put(ARRAY_INTERFACE, 100);
	 	DatatypeUtilities._anyDerivedMap.put(ANY_DERIVED_INTERFACE,100); // TODO what is the size !!!!

		// _anyMap is the union of elementary and derived names plus ANY, so an ANY end accepts
		// every name known to this class.
		DatatypeUtilities._anyMap.putAll(_anyElementaryMap);
		DatatypeUtilities._anyMap.putAll(_anyDerivedMap);
		DatatypeUtilities._anyMap.put(ANY_INTERFACE, 100); // TODO : what is the size here !?!?!?!?!
		
		/*
		 * maps any types to the names of their safe any types
		 */
		DatatypeUtilities._anySafeMap.put(ANY_INTERFACE,ANY_SAFE_INTERFACE);
		// Only ANY, ANY_BIT, ANY_NUM, ANY_ELEMENTARY and ANY_INT have an entry.
		DatatypeUtilities._anySafeMap.put(ANY_BIT_INTERFACE,ANY_SAFE_BIT_INTERFACE);
		DatatypeUtilities._anySafeMap.put(ANY_NUM_INTERFACE,ANY_SAFE_NUM_INTERFACE);
		DatatypeUtilities._anySafeMap.put(ANY_ELEMENTARY_INTERFACE,ANY_SAFE_ELEMENTARY_INTERFACE);
		DatatypeUtilities._anySafeMap.put(ANY_INT_INTERFACE, ANY_SAFE_INT_INTERFACE);
	}
	
	/**
	 * One leading SAFE is stripped before the elementary lookup, so SAFEINT becomes INT and is
	 * accepted; generic names such as ANY_NUM also count, lower-case names do not, and a null
	 * argument throws NullPointerException from startsWith.
	 */
	public static boolean isElementryType(String pType){

		String varDatatype = pType;

		/* we need to check the simple types also if the are safe types */
		if(varDatatype.startsWith(SAFE)){
			varDatatype = pType.substring(SAFE.length(),pType.length());
		}

		if (DatatypeUtilities._anyElementaryMap.get(varDatatype) != null){
			return true;
		}

		return false;
	}
	
	/**
	 * Upper-casing makes the check case-insensitive; a null argument passes through to
	 * HashMap.get, which returns null because no null key was stored, so the result is false.
	 */
	public static boolean isComplexType(String pType){

		if (pType != null){
			pType = pType.toUpperCase();
		}

		if (DatatypeUtilities._anyDerivedMap.get(pType) != null){
			return true;
		}

		return false;
	}

	/**
	 * This lookup and the four like it below are exact and case-sensitive and do not strip SAFE,
	 * so SAFEWORD is not a bit type while ANY_BIT is.
	 */
	public static boolean isBinaryType(String pType){

		if (DatatypeUtilities._anyBitMap.get(pType) != null){
			return true;
		}

		return false;
	}

	/**
	 * True for the eight integer names and ANY_INT.
	 */
	public static boolean isIntType(String pType){

		if (DatatypeUtilities._anyIntMap.get(pType) != null){
			return true;
		}

		return false;
	}

	/**
	 * True for REAL, LREAL and ANY_REAL.
	 */
	public static boolean isRealType(String pType){

		if (DatatypeUtilities._anyRealMap.get(pType) != null){
			return true;
		}

		return false;
	}
	
	/**
	 * Names that do not start with ANY give null without a map lookup; names that do start with
	 * ANY still give null unless they are one of the five mapped names.
	 */
	public static String getSafeAnyTypeName(String type){
		if (isAnyType(type)){
			return DatatypeUtilities._anySafeMap.get(type);
		}
		return null;
	}


	/**
	 * True for every integer and real name plus ANY_INT, ANY_REAL and ANY_NUM.
	 */
	public static boolean isNumType(String pType){

		if (DatatypeUtilities._anyNumMap.get(pType) != null){
			return true;
		}

		return false;
	}

	/**
	 * True for all date and time-of-day spellings and ANY_DATE, but not for TIME, which sits only
	 * in the magnitude map.
	 */
	public static boolean isDateType(String pType){

		if (DatatypeUtilities._anyDateMap.get(pType) != null){
			return true;
		}

		return false;
	}
	
	/**
	 * Only the prefix is tested, so ANY_SAFEINT, or any other text starting with ANY, counts as
	 * generic; a null argument throws NullPointerException.
	 */
	public static boolean isAnyType(String dataType){
		return dataType.startsWith("ANY");
	}
	
	/**
	 * A null argument fails every instanceof test and gives false; the concrete and user defined
	 * types give false as well.
	 */
	public static boolean isAnyType(AIfaceDataType type){
		boolean result = false;
		if ((type instanceof IfaceDataTypeAny) || (type instanceof IfaceDataTypeAnyDerived)|| (type instanceof IfaceDataTypeAnyMagnitude)|| (type instanceof IfaceDataTypeAnyElementary)
				|| (type instanceof IfaceDataTypeAnyNum)|| (type instanceof IfaceDataTypeAnyInt)|| (type instanceof IfaceDataTypeAnyReal)|| (type instanceof IfaceDataTypeAnyBit)
				|| (type instanceof IfaceDataTypeAnyDate))
			result = true;
		
		return result;
	}

	/*
	 * TODO It is enough to check whether an output can deliver an input by size <= except for unsigned intergers.
	 */
	public static boolean isCompatibleOrNotLossy(String outputEndDataType, String inputEndDataType){
		
		/*
		 * this should take care of cases of any types and safe types as well
		 */

		if (isCompatibleForReals(outputEndDataType, inputEndDataType)){
			// The real check comes first so that REAL feeding LREAL is accepted before the sign
			// and family tests run.
			return true;
		}
		
		// Exactly one unsigned side ends the check, e.g. USINT to INT or INT to UINT; since this
		// runs before isCompatible, UINT against ANY_INT is refused too, because ANY_INT is not in
		// the unsigned set.
		if(_unsignedInts.contains(outputEndDataType) && !_unsignedInts.contains(inputEndDataType)){
			return false;
		}
		if(!_unsignedInts.contains(outputEndDataType) && _unsignedInts.contains(inputEndDataType)){
			return false;
		}
		
		// Equal names and a concrete name against a matching generic family are accepted here,
		// e.g. DINT with ANY_NUM.
		if (isCompatible(outputEndDataType, inputEndDataType)){
			return true;
		}
		
		// Within one family the output may be no wider than the input: BYTE to WORD gives 8 <= 16
		// and passes, WORD to BYTE fails, and USINT to UDINT, both unsigned, passes with 8 <= 32.
		if (isBinaryType(outputEndDataType) && isBinaryType(inputEndDataType)){
			if (_anyBitMap.get(outputEndDataType) <= _anyBitMap.get(inputEndDataType))
				return true;
		}else if (isIntType(outputEndDataType) && isIntType(inputEndDataType)){
			if (_anyIntMap.get(outputEndDataType) <= _anyIntMap.get(inputEndDataType))
				return true;
		} else if (isRealType(outputEndDataType) && isRealType(inputEndDataType)){
			if(_anyRealMap.get(outputEndDataType) <= _anyRealMap.get(inputEndDataType))
				return true;
		}else if (isDateType(outputEndDataType) && isDateType(inputEndDataType)){
			if(_anyDateMap.get(outputEndDataType) <= _anyDateMap.get(inputEndDataType))
				return true; 
		}
		
		// Pairs from different families end here, e.g. INT to REAL, as do narrowing pairs within a
		// family.
		return false;
		
	}

	/**
	 * Accepts a REAL that feeds an equal or wider real, identical names, and a concrete name
	 * against a generic family containing it; two different concrete names, or two different
	 * generic names, give false, and width is not compared except for reals.
	 */
	public static boolean isCompatible(String output, String input){
		String anyDataType = null;
		String dataType=null;
		
		// LREAL to REAL fails this test and falls through, then is refused further down because
		// neither name is generic.
		if (isRealType(output) || isRealType(input)){
			if (isCompatibleForReals(output, input))
				return true;
		}
		
		// A null output throws NullPointerException here.
		if (output.equals(input))
			return true;

		// Either side may be the generic one, so ("ANY_NUM", "REAL") and ("REAL", "ANY_NUM") both
		// give true; when neither is generic, input lands in anyDataType, matches no ANY_ name
		// below, and the result is false, e.g. INT with DINT.
		if (!isAnyType(output) || !isAnyType(input)){

			if (isAnyType(output)){
				anyDataType = output;
				dataType = input;
			}else{
				anyDataType = input;
				dataType = output;
			}

			// The generic name picks the map in which the other name must be a key; ANY_SAFE names
			// and unknown ANY prefixes match no branch and give false.
			if (anyDataType.equals(ANY_INTERFACE) && DatatypeUtilities._anyMap.get(dataType) != null)
				return true;
			else if(anyDataType.equals(ANY_ELEMENTARY_INTERFACE) && DatatypeUtilities._anyElementaryMap.get(dataType) != null)
				return true;
			else if (anyDataType.equals(ANY_DERIVED_INTERFACE) && DatatypeUtilities._anyDerivedMap.get(dataType) != null)
				return true;
			else if (anyDataType.equals(ANY_DATE_INTERFACE) && DatatypeUtilities._anyDateMap.get(dataType) != null)
				return true;
			else if (anyDataType.equals(ANY_BIT_INTERFACE) && DatatypeUtilities._anyBitMap.get(dataType) != null)
				return true;
			else if (anyDataType.equals(ANY_INT_INTERFACE) && DatatypeUtilities._anyIntMap.get(dataType) != null)
				return true;
			else if (anyDataType.equals(ANY_REAL_INTERFACE) && DatatypeUtilities._anyRealMap.get(dataType) != null)
				return true;
			else if (anyDataType.equals(ANY_NUM_INTERFACE) && DatatypeUtilities._anyNumMap.get(dataType) != null)
				return true;
			else if (anyDataType.equals(ANY_MAGNITUDE_INTERFACE) && DatatypeUtilities._anyMagnitudeMap.get(dataType) != null)
				return true;
			else
				return false;
		}

		/**
		 * both are ANY types
		 */
		return false;
	}

	/**
	 * Both names must be real names and the output no wider; ANY_REAL counts as 64 bits, so LREAL
	 * to ANY_REAL passes and ANY_REAL to REAL fails.
	 */
	public static boolean isCompatibleForReals(String output, String input){
		if (isRealType(output) && isRealType(input)){
			if(_anyRealMap.get(output) <= _anyRealMap.get(input)) {return true;}
		}
		return false;
	}

	/**
	 * Containment is key presence in the first family's map, which holds the inner family names:
	 * ANY_NUM contains ANY_INT, ANY contains ANY_DERIVED and ANY_ELEMENTARY contains ANY_DATE,
	 * while ANY_INT does not contain ANY_NUM and every family contains itself.
	 */
	public static boolean isFirstAnyContainSecondAny(String firstAnyType, String secondAnyType){

		if(isAnyType(firstAnyType) && isAnyType(secondAnyType)){
			
			if (firstAnyType.equals(ANY_INTERFACE) && DatatypeUtilities._anyMap.get(secondAnyType) != null)
				return true;
			else if(firstAnyType.equals(ANY_ELEMENTARY_INTERFACE) && DatatypeUtilities._anyElementaryMap.get(secondAnyType) != null)
				return true;
			else if (firstAnyType.equals(ANY_DERIVED_INTERFACE) && DatatypeUtilities._anyDerivedMap.get(secondAnyType) != null)
				return true;
			else if (firstAnyType.equals(ANY_DATE_INTERFACE) && DatatypeUtilities._anyDateMap.get(secondAnyType) != null)
				return true;
			else if (firstAnyType.equals(ANY_BIT_INTERFACE) && DatatypeUtilities._anyBitMap.get(secondAnyType) != null)
				return true;
			else if (firstAnyType.equals(ANY_INT_INTERFACE) && DatatypeUtilities._anyIntMap.get(secondAnyType) != null)
				return true;
			else if (firstAnyType.equals(ANY_REAL_INTERFACE) && DatatypeUtilities._anyRealMap.get(secondAnyType) != null)
				return true;
			else if (firstAnyType.equals(ANY_NUM_INTERFACE) && DatatypeUtilities._anyNumMap.get(secondAnyType) != null)
				return true;
			else if (firstAnyType.equals(ANY_MAGNITUDE_INTERFACE) && DatatypeUtilities._anyMagnitudeMap.get(secondAnyType) != null)
				return true;
			
		}else{
			return false;
		}

		return false;
	}

	/**
	 * Returns the bit width from the elementary map, e.g. DINT gives 32; SAFE spellings,
	 * lower-case names, derived names and null all give 0, as does any name not found.
	 */
	public static int getSizeOfElementryDataType(String pDataType){

		if (DatatypeUtilities._anyElementaryMap.get(pDataType) == null){
			return 0;
		}
		else{
			return DatatypeUtilities._anyElementaryMap.get(pDataType);
		}
	}
	
	/**
	 * This function will check either one of the parameters are user defined
	 * @param pType1 - Type to be checked
	 * @param pType2 - Type to be checked
	 * @return true - if one of the parameters is a derived type else false
	 */
	public static boolean isEitherTypeUserDefined(String pType1, String pType2){

		// Null arguments are tolerated because HashMap.get(null) returns null; only the derived
		// map keys (predefined struct names without the FAU ones, ARRAY and ANY_DERIVED) count, so
		// an arbitrary struct name gives false.
		if (pType1 != null){
			pType1 = pType1.toUpperCase();
		}
		
		if (pType2 != null){
			pType2 = pType2.toUpperCase();
		}

		if (DatatypeUtilities._anyDerivedMap.get(pType1) == null && DatatypeUtilities._anyDerivedMap.get(pType2) == null){
			return false;
		}

		return true;
	}
	
	/**
	 * Finds the corresponding {@link AIfaceDataType} for the given string that contains the data type. 
	 * If a datatype can't be matched, a user defined data type with that name will be used.
	 * The String is not case sensitive.
	 * @param typeName Name of the data type.
	 * @return Instance of a new {@link AIfaceDataType} for the given string.
	 */
	public static AIfaceDataType getDatatypeForString(String typeName){
		AIfaceDataType datatype = null;
		// Each call asks the factory for a new instance, so two calls with one name return two
		// distinct objects.
		DatatypesFactory factory = DatatypesFactory.eINSTANCE;
		// A null name throws NullPointerException here; upper-casing also means a user defined
		// type keeps its name in upper case, e.g. myType is stored as MYTYPE.
		typeName = typeName.toUpperCase();
		
		// The SAFE spelling selects the same factory type as the plain one, and this method sets
		// no safe flag for it, so SAFEBOOL and BOOL give equal results.
		if(typeName.equalsIgnoreCase(DatatypeUtilities.BOOL_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEBOOL_INTERFACE)){
			datatype = factory.createIfaceDataTypeBool();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.INT_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEINT_INTERFACE)){
			datatype = factory.createIfaceDataTypeInt();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.SINT_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFESINT_INTERFACE)){
			datatype = factory.createIfaceDataTypeSInt();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.DINT_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEDINT_INTERFACE)){
			datatype = factory.createIfaceDataTypeDInt();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.USINT_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEUSINT_INTERFACE)){
			datatype = factory.createIfaceDataTypeUSInt();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.UINT_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEUINT_INTERFACE)){
			datatype = factory.createIfaceDataTypeUInt();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.UDINT_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEUDINT_INTERFACE)){
			datatype = factory.createIfaceDataTypeUDInt();
		}	else if(typeName.equalsIgnoreCase(DatatypeUtilities.WORD_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEWORD_INTERFACE)){
			datatype = factory.createIfaceDataTypeWord();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.BYTE_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEBYTE_INTERFACE)){
			datatype = factory.createIfaceDataTypeByte();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.DWORD_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEDWORD_INTERFACE)){
			datatype = factory.createIfaceDataTypeDWord();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.REAL_INTERFACE)){
			datatype = factory.createIfaceDataTypeReal();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.TIME_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFETIME_INTERFACE)){
			datatype = factory.createIfaceDataTypeTime();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.DATE_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEDATE_INTERFACE)){
			datatype = factory.createIfaceDataTypeDate();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.D_T_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEDT_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.DATE_AND_TIME_INTERFACE)){
			datatype = factory.createIfaceDataTypeDateAndTime();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.T_O_D_INTERFACE) ||  typeName.equalsIgnoreCase(DatatypeUtilities.SAFETOD_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.TIME_OF_DAY_INTERFACE)){
			datatype = factory.createIfaceDataTypeTimeOfDay();
		}else if(typeName.equalsIgnoreCase(DatatypeUtilities.LWORD_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFELWORD_INTERFACE)){
			datatype = factory.createIfaceDataTypeLWord();
		}	else if(typeName.equalsIgnoreCase(DatatypeUtilities.LINT_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFELINT_INTERFACE)){
			datatype = factory.createIfaceDataTypeLInt();
		}	else if(typeName.equalsIgnoreCase(DatatypeUtilities.ULINT_INTERFACE) || typeName.equalsIgnoreCase(DatatypeUtilities.SAFEULINT_INTERFACE)){
			datatype = factory.createIfaceDataTypeULInt();
		}	else if(typeName.equalsIgnoreCase(DatatypeUtilities.LREAL_INTERFACE)){
			datatype = factory.createIfaceDataTypeLReal();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.ARRAY_INTERFACE)){
			datatype = factory.createIfaceDataTypeArray();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.ANY_INTERFACE)){
			datatype = factory.createIfaceDataTypeAny();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.ANY_INT_INTERFACE)){
			datatype = factory.createIfaceDataTypeAnyInt();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.ANY_ELEMENTARY_INTERFACE)){
			datatype = factory.createIfaceDataTypeAnyElementary();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.ANY_BIT_INTERFACE)){
			datatype = factory.createIfaceDataTypeAnyBit();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.ANY_REAL_INTERFACE)){
			datatype = factory.createIfaceDataTypeAnyReal();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.ANY_NUM_INTERFACE)){
			datatype = factory.createIfaceDataTypeAnyNum();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.ANY_MAGNITUDE_INTERFACE)){
			datatype = factory.createIfaceDataTypeAnyMagnitude();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.ANY_DATE_INTERFACE)){
			datatype = factory.createIfaceDataTypeAnyDate();
		} else if(typeName.equalsIgnoreCase(DatatypeUtilities.ANY_DERIVED_INTERFACE)){
			datatype = factory.createIfaceDataTypeAnyDerived();
		} else if(isPredefinedStructTypeName(typeName)){
			datatype = factory.createIfaceDataTypeUserDefined();
			((IfaceDataTypeUserDefined)datatype).setName(typeName);
			
			if(isFailsafeStructTypeName(typeName)){
				datatype.setSafe(true);
			}
		} else /* user defined data type */{
			// Every name matched by no branch ends up here, including ANY_SAFEINT and typing
			// mistakes, so the method never returns null for a non-null name.
			datatype = factory.createIfaceDataTypeUserDefined();
			((IfaceDataTypeUserDefined)datatype).setName(typeName);
		}
			
		return datatype;
	}

	/**
	 * Returns the String for the given {@link AIfaceDataType}, optionally prefixed with SAFE.
	 * @param forceSafe Flag if a SAFE should be prefixed to the type string.
	 * @param datatype {@link AIfaceDataType} to determine the data type from.
	 * @return The type string, with the prefix if requested.
	 */
	public static String getStringForDatatype(boolean forceSafe, AIfaceDataType datatype) {
		// The inner call ignores isSafe, so a safe object yields only the plain name unless
		// forceSafe is true; string concatenation turns a null name into the text null, giving
		// SAFEnull or null.
		return (forceSafe ? SAFE_INTERFACE :  EMPTY_STRING)+ getStringForDatatype(datatype);
	}
	
	/**
	 * Returns the String for the given {@link AIfaceDataType}.
	 * @param datatype {@link AIfaceDataType} to determine the data type from.
	 * @return The String or null, if the {@link AIfaceDataType} was not found.
	 */
	public static String getStringForDatatype(AIfaceDataType datatype) {
		// The first matching instanceof decides the name; null and unrecognised objects give null,
		// the safe flag is ignored, and date types always give the long spellings.
		String typeName = null;
	
		if(datatype instanceof IfaceDataTypeInt){
			typeName = DatatypeUtilities.INT_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeSInt){
			typeName = DatatypeUtilities.SINT_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeUInt){
			typeName = DatatypeUtilities.UINT_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeDInt){
			typeName = DatatypeUtilities.DINT_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeUSInt){
			typeName = DatatypeUtilities.USINT_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeDInt){
			typeName = DatatypeUtilities.DINT_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeUDInt){
			typeName = DatatypeUtilities.UDINT_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeBool){
			typeName = DatatypeUtilities.BOOL_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeByte){
			typeName = DatatypeUtilities.BYTE_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeWord){
			typeName = DatatypeUtilities.WORD_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeReal){
			typeName = DatatypeUtilities.REAL_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeDate){
			typeName = DatatypeUtilities.DATE_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeTime){
			typeName = DatatypeUtilities.TIME_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeTimeOfDay){
			typeName = DatatypeUtilities.TIME_OF_DAY_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeDateAndTime){
			typeName = DatatypeUtilities.DATE_AND_TIME_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeDWord){
			typeName = DatatypeUtilities.DWORD_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeLWord){
			typeName = DatatypeUtilities.LWORD_INTERFACE;
		}else if(datatype instanceof IfaceDataTypeLInt){
			typeName = DatatypeUtilities.LINT_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeULInt){
			typeName = DatatypeUtilities.ULINT_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeLReal){
			typeName = DatatypeUtilities.LREAL_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeArray){
			typeName = DatatypeUtilities.ARRAY_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeAny){
			typeName = DatatypeUtilities.ANY_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeAnyInt){
			typeName = DatatypeUtilities.ANY_INT_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeAnyElementary){
			typeName = DatatypeUtilities.ANY_ELEMENTARY_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeAnyBit){
			typeName = DatatypeUtilities.ANY_BIT_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeAnyReal){
			typeName = DatatypeUtilities.ANY_REAL_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeAnyNum){
			typeName = DatatypeUtilities.ANY_NUM_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeAnyMagnitude){
			typeName = DatatypeUtilities.ANY_MAGNITUDE_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeAnyDate){
			typeName = DatatypeUtilities.ANY_DATE_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeAnyDerived){
			typeName = DatatypeUtilities.ANY_DERIVED_INTERFACE;
		} else if(datatype instanceof IfaceDataTypeUserDefined){
			// The stored name is returned as it stands, upper case when the object came from
			// getDatatypeForString.
			typeName = ((IfaceDataTypeUserDefined)datatype).getName();
		}
		return typeName;
	}


	/**
	 * Computes and retuns the full String of a {@link AIfaceDataType}.
	 * This inculdes isSafe() and array naming.
	 *
	 * @param dataType The data type.
	 * @return Full type string for the given {@link AIfaceDataType}.
	 */
	public static String getFullStringForDataType(AIfaceDataType dataType) {
		// Arrays give the full bounds-and-element string, user defined types their bare name, and
		// other types the plain name with SAFE in front when isSafe is true.
		String fullString;
		if(dataType instanceof IfaceDataTypeArray){
			fullString = getDetailedArrayTypeString(((IfaceDataTypeArray)dataType));
		}
		else if(dataType instanceof IfaceDataTypeUserDefined){
			// No SAFE prefix is added here even when isSafe is true, so an FS_I_DI struct is
			// returned as FS_I_DI.
			fullString = ((IfaceDataTypeUserDefined)dataType).getName();
		}
		else{
			fullString = getStringForDatatype(dataType);
			// A null dataType reaches this line through the else branch and throws
			// NullPointerException on isSafe; a safe INT becomes SAFEINT, a spelling
			// getDatatypeForString accepts.
			if(dataType.isSafe()){
				fullString = new StringBuilder(SAFE).append(fullString).toString();
			}
		}
		return fullString;
	}
	
	
	/**
	 * Maps string datatypes to valid SSP data types.
	 */
	public static TYPESIEC61131 getSSPDataType(String datatype){
		// Upper-casing makes the match case-insensitive, but SAFE spellings, ARRAY, generic and
		// struct names give null; a null argument throws NullPointerException.
		datatype = datatype.toUpperCase();
		
		if(datatype.equals(WORD_INTERFACE) ){
			return TYPESIEC61131.WORD;
		}else if(datatype.equals(BYTE_INTERFACE)){	
			return TYPESIEC61131.BYTE;
		}else if(datatype.equals(INT_INTERFACE)){
			return TYPESIEC61131.INT;
		}else if(datatype.equals(SINT_INTERFACE) ){
			return TYPESIEC61131.SINT;
		}else if(datatype.equals(DINT_INTERFACE)){
			return TYPESIEC61131.DINT;
		}else if(datatype.equals(USINT_INTERFACE)){
			return TYPESIEC61131.USINT;
		}else if(datatype.equals(UINT_INTERFACE) ){
			return TYPESIEC61131.UINT;
		}else if(datatype.equals(UDINT_INTERFACE) ){
			return TYPESIEC61131.UDINT;
		}else if(datatype.equals(BOOL_INTERFACE)){
			return TYPESIEC61131.BOOL;
		}else if(datatype.equals(REAL_INTERFACE) ){
			return TYPESIEC61131.REAL;
		}else if(datatype.equals(TIME_INTERFACE)){
			return TYPESIEC61131.TIME;
		}else if(datatype.equals(DATE_INTERFACE)){
			return TYPESIEC61131.DATE;
		}else if(datatype.equals(D_T_INTERFACE)){
			return TYPESIEC61131.DATE_AND_TIME;
		}else if(datatype.equals(T_O_D_INTERFACE)){
			return TYPESIEC61131.TIME_OF_DAY;
		}else if(datatype.equals(TIME_OF_DAY_INTERFACE)){
			return TYPESIEC61131.TIME_OF_DAY;
		}else if(datatype.equals(DATE_AND_TIME_INTERFACE)){
			return TYPESIEC61131.DATE_AND_TIME;
		}else if(datatype.equals(DWORD_INTERFACE)){
			return TYPESIEC61131.DWORD;
		}else if(datatype.equals(LWORD_INTERFACE)){
			return TYPESIEC61131.LWORD;
		}else if(datatype.equals(LINT_INTERFACE)){
			return TYPESIEC61131.LINT;
		}else if(datatype.equals(ULINT_INTERFACE)){
			return TYPESIEC61131.ULINT;
		}else if(datatype.equals(LREAL_INTERFACE) ){
			return TYPESIEC61131.LREAL;
		}
		return null;
	  }
	
	/**
	 * The object form gives null for arrays, generic types, user defined types and null, and
	 * ignores the safe flag.
	 */
	public static TYPESIEC61131 getSSPDataType(AIfaceDataType datatype){
		if(datatype instanceof IfaceDataTypeWord){
			return TYPESIEC61131.WORD;
		}else if(datatype instanceof IfaceDataTypeByte){
			return TYPESIEC61131.BYTE;
		}else if(datatype instanceof IfaceDataTypeInt){
			return TYPESIEC61131.INT;
		}else if(datatype instanceof IfaceDataTypeSInt){
			return TYPESIEC61131.SINT;
		}else if(datatype instanceof IfaceDataTypeDInt){
			return TYPESIEC61131.DINT;
		}else if(datatype instanceof IfaceDataTypeUSInt){
			return TYPESIEC61131.USINT;
		} else if(datatype instanceof IfaceDataTypeUInt){
			return TYPESIEC61131.UINT;
		}else if(datatype instanceof IfaceDataTypeUDInt){
			return TYPESIEC61131.UDINT;
		}else if(datatype instanceof IfaceDataTypeBool){
			return TYPESIEC61131.BOOL;
		}else if(datatype instanceof IfaceDataTypeReal){
			return TYPESIEC61131.REAL;
		}else if(datatype instanceof IfaceDataTypeTime){
			return TYPESIEC61131.TIME;
		}else if(datatype instanceof IfaceDataTypeDate){
			return TYPESIEC61131.DATE;
		}else if(datatype instanceof IfaceDataTypeTimeOfDay){
			return TYPESIEC61131.TIME_OF_DAY;
		}else if(datatype instanceof IfaceDataTypeDateAndTime){
			return TYPESIEC61131.DATE_AND_TIME;
		}else if(datatype instanceof IfaceDataTypeDWord){
			return TYPESIEC61131.DWORD;
		}else if(datatype instanceof IfaceDataTypeLWord){
			return TYPESIEC61131.LWORD;
		}else if(datatype instanceof IfaceDataTypeLInt){
			return TYPESIEC61131.LINT;
		} else if(datatype instanceof IfaceDataTypeULInt){
			return TYPESIEC61131.ULINT;
		} else if(datatype instanceof IfaceDataTypeLReal){
			return TYPESIEC61131.LREAL;
		}
		
		return null;
	}
	
	/**
	 * Ten names, compared without case, each also accepted by isPredefinedStructTypeName.
	 */
	public static boolean isPredefinedStructTypeNameWithSingleElement(String typeName){
		
		if(typeName.equalsIgnoreCase(FS_I_AI)
				|| typeName.equalsIgnoreCase(ST_I_DI) || typeName.equalsIgnoreCase(ST_O_DO) || typeName.equalsIgnoreCase(ST_O_AO)
				|| typeName.equalsIgnoreCase(FS_O_PVM)
				|| typeName.equalsIgnoreCase(FS_I_DI) || typeName.equalsIgnoreCase(FS_O_DO) 
				|| typeName.equalsIgnoreCase(FS_I_FAU_PROTECTION_FIELD_SIZE)|| typeName.equalsIgnoreCase(FS_I_FAU_SENSOR_INFO) || typeName.equalsIgnoreCase(FS_I_FAU_SENSOR_STATE)){
			return true;
		}
		return false;
	}


	/**
	 * All 27 ST_ and FS_ names, compared without case; a null argument throws
	 * NullPointerException.
	 */
	public static boolean isPredefinedStructTypeName(String typeName){
		if(typeName.equalsIgnoreCase(ST_I_DI)
				||typeName.equalsIgnoreCase(ST_O_DO) 
				|| typeName.equalsIgnoreCase(ST_I_AI)
				|| typeName.equalsIgnoreCase(ST_O_AO)
				|| typeName.equalsIgnoreCase(ST_I_INC)
				|| typeName.equalsIgnoreCase(ST_O_INC)
				|| typeName.equalsIgnoreCase(ST_I_ABS_SSI)
				|| typeName.equalsIgnoreCase(ST_I_SER)
				|| typeName.equalsIgnoreCase(ST_O_SER)
				|| typeName.equalsIgnoreCase(FS_O_DO)
				|| typeName.equalsIgnoreCase(ST_I_THERMO)
				|| typeName.equalsIgnoreCase(FS_I_DI)
				|| typeName.equalsIgnoreCase(FS_I_AI)
				|| typeName.equalsIgnoreCase(FS_I_INC)
				|| typeName.equalsIgnoreCase(FS_O_INC)
				|| typeName.equalsIgnoreCase(FS_I_ABS_SSI)
				|| typeName.equalsIgnoreCase(FS_I_PVM_MEASUREMENT)
				|| typeName.equalsIgnoreCase(FS_O_PVM)
				|| typeName.equalsIgnoreCase(ST_O_INC_24V)
				|| typeName.equalsIgnoreCase(FS_I_FCU)
				|| typeName.equalsIgnoreCase(FS_O_FCU)
				|| typeName.equalsIgnoreCase(FS_I_FAU_FAST_SHUTDOWN_TRIGGERED)
				|| typeName.equalsIgnoreCase(FS_I_FAU_SENSOR_INFO)
				|| typeName.equalsIgnoreCase(FS_I_FAU_SENSOR_STATE)
				|| typeName.equalsIgnoreCase(FS_I_FAU_SIGNALS)
				|| typeName.equalsIgnoreCase(FS_I_FAU_PROTECTION_FIELD_SIZE)
				|| typeName.equalsIgnoreCase(FS_O_FAU)){
			return true;
		}
		return false;
	}

	/**
	 * TODO : What if we have a DDT in DDT!!?!?
	 * @param dataType
	 * @return true for user defined data types that contain types
	 */
	public static boolean isDDTOfTypeArray(AIfaceDataType dataType) {
		
		// The test is against the implementation class, so another implementation of
		// IfaceDataTypeUserDefined gives false, as do null and types whose contained-type list is
		// null or empty.
		if( dataType instanceof IfaceDataTypeUserDefinedImpl ){
			IfaceDataTypeUserDefinedImpl userDefn = ( IfaceDataTypeUserDefinedImpl ) dataType;
			
			if(userDefn.getContainedTypes() != null && !userDefn.getContainedTypes().isEmpty()){
				return true;
			}
		}	
		return false;
	}

	/**
	 * Check whether it's a FS struct or not
	 * @param typeName
	 * @return
	 */
	public static boolean isFailsafeStructTypeName(String typeName) {
		// Eleven names, compared without case; FS_I_INC, FS_O_INC, FS_I_ABS_SSI, FS_I_FCU and
		// FS_O_FCU are not among them, so getDatatypeForString leaves those unflagged.
		if (typeName.equalsIgnoreCase(FS_I_AI)
				|| typeName.equalsIgnoreCase(FS_I_PVM_MEASUREMENT)
				|| typeName.equalsIgnoreCase(FS_O_PVM)
				|| typeName.equalsIgnoreCase(FS_I_DI)
				|| typeName.equalsIgnoreCase(FS_O_DO)
				|| typeName.equalsIgnoreCase(FS_I_FAU_SIGNALS)
				|| typeName.equalsIgnoreCase(FS_I_FAU_FAST_SHUTDOWN_TRIGGERED)
				|| typeName.equalsIgnoreCase(FS_I_FAU_SENSOR_STATE)
				|| typeName.equalsIgnoreCase(FS_I_FAU_PROTECTION_FIELD_SIZE)
				|| typeName.equalsIgnoreCase(FS_I_FAU_SENSOR_INFO)
				|| typeName.equalsIgnoreCase(FS_O_FAU)) {
			return true;
		}
		return false;
	}

	/**
	 * returns the detailed string for the ARRAY data type
	 * Ex: ARRAY [1..2] OF INT
	 * @param datatype
	 * @return the datatype String
	 * @see IfaceDataTypeArray#getArraySize()
	 * @see IfaceDataTypeArray#getArrayType()
	 */
	public static String getDetailedArrayTypeString(IfaceDataTypeArray datatype){
		StringBuilder builder = new StringBuilder();
		builder.append(ARRAY_INTERFACE);
		// Without a size list the bracket part is left out entirely, giving e.g. ARRAY OF INT.
		if(datatype.getArraySize() != null){
			builder.append(' ');
			builder.append(ARRAY_START_TOKEN);
			int[] sizes = DatatypeUtilities.parseArraySize(datatype);
			boolean dots = false;
			boolean coma = false;
			// Values alternate start and end: for sizes {0,7,1,2} the first value gets no
			// separator and sets coma, every second value gets .. and the third gets a comma,
			// producing [0..7,1..2]; an empty size list gives [].
			for (int size: sizes) {
				if (dots)
					builder.append(ARRAY_DOTS_TOKEN);
				else if (coma)
					builder.append(',');
				else
					coma = true;
						
				builder.append(size);
				dots = ! dots;
			}
			builder.append(ARRAY_END_TOKEN);
		}
		// The element name comes from getStringForDatatype, so an array element shows only as
		// ARRAY and a user defined one by its name, with SAFE put in front when the element is
		// flagged safe.
		if(datatype.getArrayType() != null){
			builder.append(ARRAY_OF_TOKEN);
			String arrayElementType = getStringForDatatype(datatype.getArrayType());
			if(datatype.getArrayType().isSafe()) builder.append(SAFE);
			builder.append(arrayElementType);
		}
		return builder.toString();
	}

	/**
	 * compares two {@link IfaceDataTypeArray}, and returns true if both are having
	 * 
	 * 1) same array type name
	 * 2) same array element type
	 * 
	 * @return true if both the array types are matching else false
	 */
	public static boolean compareTwoArrayDataTypes( IfaceDataTypeArray array1, IfaceDataTypeArray array2 ){
		// A null array, element type or size list on either side makes the method return true
		// without further checks; otherwise both arrays and both element types must have the same
		// runtime class name, so two user defined element types with different names still match.
		if(checkForNulls(array1, array2)){
			return true;
		}

		//check whether the array data types are the same
		if(! (array1.getClass().getName().equalsIgnoreCase(array2.getClass().getName())
				&& (array1.getArrayType().getClass().getName().equalsIgnoreCase(array2.getArrayType().getClass().getName())))){
			return false;
		}

		//check the array should have the same size
		if( array1.getArraySize().size() != array2.getArraySize().size()){
			return false;
		}
		//Check for each element in the array
		for(int i=0; i < array1.getArraySize().size();i++){
			// Bounds are compared as raw strings without case, so [0..7] and [0 .. 7] count as
			// different.
			if(! (array1.getArraySize().get(i).equalsIgnoreCase(array2.getArraySize().get(i)))){
				return false;
			}
		}
		return true;
	}

	/** check weather the given arrays are having null values */
	private static boolean checkForNulls(IfaceDataTypeArray array1,
			IfaceDataTypeArray array2) {
		// True if any of the six values is null; compareTwoArrayDataTypes then treats the pair as
		// matching.
		if(array1 == null || array2 == null){
			return true;
		}
		if(array1.getArrayType() == null || array2.getArrayType() == null){
			return true;
		}
		if(array1.getArraySize() == null  || array2.getArraySize() == null){
			return true;
		}
		return false;
	}

	/**
	 * Parse array size in the form [n..m] or n m followed by one closing character.
	 * For a matrix, the result is an array of all indexes of the matrix.
	 *
	 * @param array: the array to parse
	 * @return an array of int, where each value is an index for a dimension, with each dimension described by 2 values (start,end)
	 *
	 * Result is default to 0 if some values cannot be parsed.
	 */
	public static int[] parseArraySize(IfaceDataTypeArray array) {
		// array where each value is an index for a dimension, with each dimension described by 2 values
		int[] sizes = new int[array.getArraySize().size()*2];
		// i moves two places per size entry, so entry k fills slots 2k and 2k+1; a null size list
		// throws NullPointerException before this line, and an empty one gives an empty result.
		int i = 0;
		for (String size: array.getArraySize()) {
			try {
				// For [0..7] the start text lies between [ and .., giving 0, and the end text
				// between the char after .. and ], giving 7; an entry with [ but no .. makes
				// substring throw StringIndexOutOfBoundsException, which is not caught.
				if (size.contains(ARRAY_START_TOKEN))
				{
					// format is [n..m]
					sizes[i++] = Integer.parseInt(size.substring(size.indexOf(ARRAY_START_TOKEN) + 1, size.indexOf(ARRAY_DOTS_TOKEN)));
					sizes[i++] = Integer.parseInt(size.substring(size.indexOf(ARRAY_DOTS_TOKEN) + 2, size.indexOf(ARRAY_END_TOKEN)));
				}
				else
				{
					// format is n m followed by one closing character
					sizes[i++] = Integer.parseInt(size.substring(0, size.indexOf(" ")));
					// For 0 7] the start is the text before the first space, 0, and the end runs
					// from after that space to the last character excluded, 7; an entry without a
					// space makes substring throw.
					sizes[i++] = Integer.parseInt(size.substring(size.indexOf(" ") + 1, size.length() - 1));
				}
			} catch (NumberFormatException e) {
				// Integer.parseInt does not trim, so [0 .. 7] fails here, and the whole result
				// then becomes all zeros of the same length, not just the failing entry.
				ExceptionLogger.handledException("NumberFormatException: Using default", e);
				return new int[array.getArraySize().size() * 2];
			}
		}
		return sizes;
	}

	/**
	 * @param check
	 * @return true if the given string has [] notation .
	 */
	public static boolean isAnArrayString(String check) {
		// Only a trailing ] is tested: values[3] is an array string while ARRAY [0..7] OF INT is
		// not.
		if (check != null) {
			if (check.endsWith(ARRAY_END_TOKEN)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param arrayString
	 * @return array index as integer if the given string has [] notation else -1.
	 */
	public static int getIndexFromArrayString(String arrayString) {
		// For values[3] the text between the last [ and the last ] is 3; a string that is null or
		// does not end with ] gives -1.
		int index = -1;
		if (arrayString != null) {
			if (isAnArrayString(arrayString)) {
				int beginIndex =  arrayString.lastIndexOf(ARRAY_START_TOKEN);
				int endIndex =  arrayString.lastIndexOf(ARRAY_END_TOKEN);
				String indexString = arrayString.substring(beginIndex+1, endIndex);
				// Non-numeric text such as the 1..2 in x[1..2] makes the Integer constructor throw
				// NumberFormatException, which is not caught; a string with no [ starts at index
				// 0, so 12] gives 12.
				index=new Integer(indexString);
			}
		}
		return index;
	}

	/**
	 * @param arrayType
	 * @return start index value from the array type string [n..m]
	 */
	public static int getStartIndexFromArrayString(IfaceDataTypeArray arrayType) {
		// For [1..8] this gives 1; parse failures also give 0 because parseArraySize falls back to
		// zeros.
		int[] sizes = DatatypeUtilities.parseArraySize(arrayType);
		if (sizes.length != 0) {
			int lower=sizes[0];

			return lower;
		}else{
			return 0;
		} 
	}

	/**
	 * Link form of an array type, the same text as {@link #getDetailedArrayTypeString(IfaceDataTypeArray)}.
	 * Ex: ARRAY [0..7] OF SAFEINT
	 */
	public static String getArrayTypeStringForLink(IfaceDataTypeArray arrayType) {
		return getDetailedArrayTypeString(arrayType);
	}

	/**
	 * Brings a printed array type name into the link form: "ARRAY [0 .. 7, 1..2]  OF INT" becomes
	 * "ARRAY [0..7,1..2] OF INT". A name that is not a full array string is returned as given.
	 */
	public static String getArrayTypeStringForLink(String arrayTypeName) {
		// Anything before the first [ is replaced by ARRAY, whitespace inside the brackets is
		// removed and the element keeps its own case, so array[1..2] of int becomes ARRAY [1..2]
		// OF int.
		String size = getSizeStrFromFullArrayString(arrayTypeName);
		String elementType = getDataTypeFromFullArrayString(arrayTypeName);
		if (size == null || elementType == null) {
			return arrayTypeName;
		}
		return new StringBuilder(ARRAY_INTERFACE).append(' ').append(size.replaceAll("\\s", EMPTY_STRING))
				.append(ARRAY_OF_TOKEN).append(elementType).toString();
	}

	/**
	 * @param fullArrayString Ex: ARRAY [0..9] OF SAFEINT
	 * @return the element type after " OF ", Ex: SAFEINT, or null if there is none
	 */
	public static String getDataTypeFromFullArrayString(String fullArrayString) {
		if (fullArrayString == null) {
			return null;
		}
		// The search runs on an upper-cased copy so of also matches, while the substring comes
		// from the original text; using the last OF makes ARRAY [0..1] OF ARRAY [0..2] OF INT give
		// INT.
		int ofIndex = fullArrayString.toUpperCase().lastIndexOf(ARRAY_OF_TOKEN);
		if (ofIndex == -1) {
			return null;
		}
		return fullArrayString.substring(ofIndex + ARRAY_OF_TOKEN.length()).trim();
	}

	/**
	 * @param fullArrayString Ex: ARRAY [0..9] OF SAFEINT
	 * @return the bounds with their brackets, Ex: [0..9], or null if there are none
	 */
	public static String getSizeStrFromFullArrayString(String fullArrayString) {
		if (fullArrayString == null) {
			return null;
		}
		// The first [ and first ] are used, so a nested array string yields only its outer bounds;
		// a missing ] gives -1, which is below beginIndex and so returns null.
		int beginIndex = fullArrayString.indexOf(ARRAY_START_TOKEN);
		int endIndex = fullArrayString.indexOf(ARRAY_END_TOKEN);
		if (beginIndex == -1 || endIndex < beginIndex) {
			return null;
		}
		return fullArrayString.substring(beginIndex, endIndex + 1);
	}

	/**
	 * @param fullArrayString Ex: ARRAY [0..49] OF INT
	 * @return the upper bound of the first dimension, Ex: 49, or -1 if the string holds no bounds
	 */
	public static int getIndexFromFullArrayString(String fullArrayString) {
		// For ARRAY [0..7,1..2] OF INT the size part is [0..7,1..2], the first comma ends the
		// first dimension, and the text between .. and that comma, 7, is the result; bounds
		// without .. give -1.
		String size = getSizeStrFromFullArrayString(fullArrayString);
		if (size == null || !size.contains(ARRAY_DOTS_TOKEN)) {
			return -1;
		}
		int endIndex = size.indexOf(',');
		if (endIndex == -1) {
			endIndex = size.indexOf(ARRAY_END_TOKEN);
		}
		try {
			// trim lets [0 .. 49] give 49, unlike parseArraySize, which rejects the spaces.
			return Integer.parseInt(size.substring(size.indexOf(ARRAY_DOTS_TOKEN) + 2, endIndex).trim());
		} catch (NumberFormatException e) {
			ExceptionLogger.handledException("NumberFormatException: Using default", e);
			return -1;
		}
	}

	/**
	 * @return true for the 64 bit elementary types LINT, ULINT, LWORD and LREAL, also with the SAFE prefix
	 */
	public static boolean isLongType(String pType) {
		// One leading SAFE is stripped before the exact, case-sensitive match, so SAFELINT and
		// SAFELREAL count while lint and REAL do not.
		if (pType == null) {
			return false;
		}
		String varDatatype = pType;
		if (varDatatype.startsWith(SAFE)) {
			varDatatype = pType.substring(SAFE.length());
		}
		return varDatatype.equals(LINT_INTERFACE) || varDatatype.equals(ULINT_INTERFACE)
				|| varDatatype.equals(LWORD_INTERFACE) || varDatatype.equals(LREAL_INTERFACE);
	}
}
