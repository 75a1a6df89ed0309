/*
 * Maps datatype names to abbreviation texts from PASmultiMessages, kept in one shared static
 * Hashtable that two static initializer blocks fill when the class is loaded. getAbbreviation
 * accepts either a name or an abbreviation. A name is looked up in the table, and an abbreviation
 * that is already a value is returned unchanged, so calling it twice gives the same result.
 * getFullNames lists the sorted keys. Some keys are built by putting the literal of
 * Safetytype.SAFE in front of a base name, so they differ from the plain entries added in the
 * second block.
 */
package com.dravera.pas.pmulti.diagram.custom.preferences;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import java.util.Arrays;
import java.util.Hashtable;

public class DatatypeAbbreviation {

	/**
	 * Public and mutable, so any caller can add or replace entries after class load. Hashtable
	 * rejects null keys and values, so a null message constant would make put throw during class
	 * initialization.
	 */
	public static Hashtable<String, String> map = new Hashtable<String, String>();

	/**
	 * Must stay declared above the first static block, because static initializers run in source
	 * order and that block reads this prefix to build its keys.
	 */
	private static String safeStr = Safetytype.SAFE.getLiteral();
	static{
		// Each safe key is the prefix plus a base name, so these entries sit beside the plain
		// "BYTE", "BOOL" and other entries added in the second block rather than replacing them.
		map.put(safeStr+"BYTE", PASmultiMessages.SAFEBYTE_Abbreviation);
		map.put(safeStr+"BOOL", PASmultiMessages.SAFEBOOL_Abbreviation);
		map.put(safeStr+"DINT",	PASmultiMessages.SAFEDINT_Abbreviation);
        map.put(safeStr+"INT", PASmultiMessages.SAFEINT_Abbreviation);
        map.put(safeStr+"LINT", PASmultiMessages.SAFELINT_Abbreviation);
        map.put(safeStr+"DWORD", PASmultiMessages.SAFEDWORD_Abbreviation);
		map.put(safeStr+"WORD", PASmultiMessages.SAFEWORD_Abbreviation);
		map.put(safeStr+"LWORD", PASmultiMessages.SAFELWORD_Abbreviation);
        map.put(safeStr+"SINT", PASmultiMessages.SAFESINT_Abbreviation);
        map.put(safeStr+"UINT", PASmultiMessages.SAFEUINT_Abbreviation);
		map.put(safeStr+"USINT", PASmultiMessages.SAFEUSINT_Abbreviation);
        map.put(safeStr+"ULINT", PASmultiMessages.SAFEULINT_Abbreviation);
        // These date and time entries, and the ANY family below, take no prefix, so they are
        // stored under their bare names.
        map.put("DATE", PASmultiMessages.DATE_Abbreviation);
        map.put("TIME", PASmultiMessages.TIME_Abbreviation);
		map.put("DATE_AND_TIME", PASmultiMessages.DATE_AND_TIME_Abbreviation);
        map.put("TIME_OF_DAY", PASmultiMessages.TIME_OF_DAY_Abbreviation);
		map.put(safeStr+"UDINT", PASmultiMessages.SAFEUDINT_Abbreviation);
		
		map.put("ANY", PASmultiMessages.ANY_Abbreviation);
		map.put("ANY_BIT", PASmultiMessages.ANY_BIT_Abbreviation);
		map.put("ANY_INT", PASmultiMessages.ANY_INT_Abbreviation);
		map.put("ANY_NUM", PASmultiMessages.ANY_NUM_Abbreviation);
		map.put("ANY_ELEMENTARY", PASmultiMessages.ANY_ELEMENTARY_Abbreviation);
		map.put("ANY_SAFE", PASmultiMessages.ANY_SAFE_Abbreviation);
		map.put("ANY_SAFEBIT", PASmultiMessages.ANY_SAFEBIT_Abbreviation);
		map.put("ANY_SAFEINT", PASmultiMessages.ANY_SAFEINT_Abbreviation);
		map.put("ANY_SAFENUM", PASmultiMessages.ANY_SAFENUM_Abbreviation);
		map.put("ANY_SAFEELEMENTARY", PASmultiMessages.ANY_SAFEELEMENTARY_Abbreviation);
		map.put("ANY_REAL", PASmultiMessages.ANY_REAL_Abbreviation);
			
	}
	
	/**
	 * Runs after the first block, so if a key here equals one added there, the value from this
	 * block wins.
	 */
	static
	{	
		map.put("BYTE", PASmultiMessages.BYTE_Abbreviation);
		map.put("BOOL", PASmultiMessages.BOOL_Abbreviation);
		map.put("DINT", PASmultiMessages.DINT_Abbreviation);
		map.put("INT", PASmultiMessages.INT_Abbreviation);
		map.put("LINT", PASmultiMessages.LINT_Abbreviation);
		map.put("DWORD", PASmultiMessages.DWORD_Abbreviation);
		map.put("WORD", PASmultiMessages.WORD_Abbreviation);
		map.put("LWORD", PASmultiMessages.LWORD_Abbreviation);
		map.put("SINT", PASmultiMessages.SINT_Abbreviation);
		map.put("UINT", PASmultiMessages.UINT_Abbreviation);
		map.put("USINT", PASmultiMessages.USINT_Abbreviation);
		map.put("ULINT", PASmultiMessages.ULINT_Abbreviation);
		map.put("REAL", PASmultiMessages.REAL_Abbreviation);
		map.put("LREAL", PASmultiMessages.LREAL_Abbreviation);
		map.put("UDINT", PASmultiMessages.UDINT_Abbreviation);
		map.put("ST_I_AI", PASmultiMessages.ST_I_AI_Abbreviation);
		map.put("FS_I_AI", PASmultiMessages.FS_I_AI_Abbreviation);
		map.put("ST_I_DI", PASmultiMessages.ST_I_DI_Abbreviation);
		map.put("FS_I_DI", PASmultiMessages.FS_I_DI_Abbreviation);
		map.put("ST_O_DO", PASmultiMessages.ST_O_DO_Abbreviation);
		map.put("FS_O_DO", PASmultiMessages.FS_O_DO_Abbreviation);
		map.put("ST_O_AO", PASmultiMessages.ST_O_AO_Abbreviation);
		
		map.put("ST_O_INC", PASmultiMessages.ST_O_INC_Abbreviation);
		map.put("FS_O_INC", PASmultiMessages.FS_O_INC_Abbreviation);
		map.put("ST_I_INC", PASmultiMessages.ST_I_INC_Abbreviation);
		map.put("FS_I_INC", PASmultiMessages.FS_I_INC_Abbreviation);
		map.put("ST_I_ABS_SSI", PASmultiMessages.ST_I_ABS_SSI_Abbreviation);
		map.put("FS_I_ABS_SSI", PASmultiMessages.FS_I_ABS_SSI_Abbreviation);
		map.put("ST_I_SER", PASmultiMessages.ST_I_SER_Abbreviation);
		map.put("ST_O_SER", PASmultiMessages.ST_O_SER_Abbreviation);		
		map.put("FS_I_PVM_MEASUREMENT", PASmultiMessages.FS_I_PVM_MEASUREMENT_Abbreviation);
		map.put("FS_O_PVM", PASmultiMessages.FS_O_PVM_Abbreviation);
		map.put("FS_I_FCU", PASmultiMessages.FS_I_FCU_Abbreviation);
		map.put("FS_O_FCU", PASmultiMessages.FS_O_FCU_Abbreviation);
		map.put("ST_O_INC_24V", PASmultiMessages.ST_O_INC_24V_Abbreviation);
		map.put("ST_I_THERMO", PASmultiMessages.ST_I_THERMO_Abbreviation);		
		map.put("FS_I_FAU_SIGNALS", PASmultiMessages.FS_I_FAU_SIGNALS_Abbreviation);
		map.put("FS_I_FAU_FAST_SHUTDOWN_TRIGGERED", PASmultiMessages.FS_I_FAU_FAST_SHUTDOWN_TRIGGERED_Abbreviation);
		map.put("FS_I_FAU_SENSOR_STATE", PASmultiMessages.FS_I_FAU_SENSOR_STATE_Abbreviation);
		map.put("FS_I_FAU_PROTECTION_FIELD_SIZE", PASmultiMessages.FS_I_FAU_PROTECTION_FIELD_SIZE_Abbreviation);
		map.put("FS_I_FAU_SENSOR_INFO", PASmultiMessages.FS_I_FAU_SENSOR_INFO_Abbreviation);
		map.put("FS_O_FAU", PASmultiMessages.FS_O_FAU_Abbreviation);
		map.put("FS_I_EI_PARA", PASmultiMessages.FS_I_EI_PARA_Abbreviation);
		map.put("FS_I_EI_SPEED", PASmultiMessages.FS_I_EI_SPEED_Abbreviation);
		map.put("FS_I_EI_STATE", PASmultiMessages.FS_I_EI_STATE_Abbreviation);
		map.put("FS_O_EI_CONTROL", PASmultiMessages.FS_O_EI_CONTROL_Abbreviation);
		map.put("FS_O_EI_REFPOS", PASmultiMessages.FS_O_EI_REFPOS_Abbreviation);
		map.put("FS_O_EI_SSR_PARA", PASmultiMessages.FS_O_EI_SSR_PARA_Abbreviation);	
		map.put("FS_I_PVM_CURRENT_DATA", PASmultiMessages.FS_I_PVM_CURRENT_DATA_Abbreviation);	
		map.put("FS_I_PVM_MEASUREMENT_DATA", PASmultiMessages.FS_I_PVM_MEASUREMENT_DATA_Abbreviation);	
		map.put("FS_O_PVM_OUTPUT_DATA", PASmultiMessages.FS_O_PVM_OUTPUT_DATA_Abbreviation);		
		map.put("FS_I_EI_CV", PASmultiMessages.FS_I_EI_CV_Abbreviation);
		map.put("UDP_DATAGRAM", PASmultiMessages.UDP_DATAGRAM_Abbreviation);
	}
	
	/**
	 * Returns the abbreviation for a name, passes an existing abbreviation through, and returns an
	 * empty string for anything else; the result is never null.
	 */
	public static String getAbbreviation(Object o){
		String abbreviation = ""; 
		// This scans every value and compares with String.equals, so only a String equal to a
		// stored abbreviation takes this branch, which is why the cast below holds. A null
		// argument makes Hashtable throw NullPointerException here.
		if(map.values().contains(o))
		{
			abbreviation = (String)o;
		}
		else
		{
			//do a map lookup

			abbreviation = map.get(o);
			// An unknown name falls through to an empty string. For example, "STRING" is not a
			// key, so the method returns "".
			if(abbreviation==null)
				abbreviation = "";
		}


		return abbreviation;
	}
	
	/** The full names of the datatypes that have an abbreviation, in alphabetical order. */
	public static String[] getFullNames(){
		// Builds a new array, so sorting it or changing it does not touch the map.
		String[] fullNames = map.keySet().toArray(new String[0]);
		// Uses String natural order, which compares char codes, so uppercase letters come before
		// lowercase.
		Arrays.sort(fullNames);
		return fullNames;
	}
	
	/**
	 * Does no lookup. It only turns the argument into text, so an abbreviation is not mapped back
	 * to its name, and null becomes "null".
	 */
	public static String getFullName(Object o){
		return String.valueOf(o);
	}
	
}
