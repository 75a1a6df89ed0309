/*
 * Enumerates six diagnostic responsibilities, each carrying an int value, a name and a display
 * literal, and implements EMF's Enumerator over them. The static lookups either search the ordered
 * VALUES_ARRAY or switch on the *_VALUE constants, so adding a constant means updating the enum
 * list, the array, its int constant and the switch together; a lookup that finds nothing returns
 * null rather than throwing.
 */
package com.dravera.pas.diagnostic.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * enumeration of the responsibilities used in the diagnostic system
 *
 */
public enum Responsibility implements Enumerator{

	/**
	 * Each constant's first argument must equal its *_VALUE constant below, since get(int) maps
	 * through those constants; for example SAFETY_DEVICE is 0 and SAFETY_DEVICE_VALUE is 0.
	 */
	SAFETY_DEVICE(0, "SafetyDevice", "Safety Device"), 
	PERIPHERY(1, "Periphery", "Periphery"), 
	DEVICE_MALFUNCTION(2, "DeviceMalfunction", "Device Malfunction"), 
	PROJECT_CONFIGURATION(3, "ProjectConfiguration", "Project Configuration"), 
	BUS(4, "Bus", "Bus"), 
	SEQUENCE(5, "Sequence", "Sequence"); 
	
	/**
	 * value of SAFETY_DEVICE
	 */
	public static final int SAFETY_DEVICE_VALUE = 0; 
	/**
	 * value of PERIPHERY
	 */
	public static final int PERIPHERY_VALUE = 1; 
	/**
	 * value of DEVICE_MALFUNCTION
	 */
	public static final int DEVICE_MALFUNCTION_VALUE = 2; 
	/**
	 * value of PROJECT_CONFIGURATION
	 */
	public static final int PROJECT_CONFIGURATION_VALUE = 3;
	/**
	 * value of BUS
	 */
	public static final int BUS_VALUE = 4; 
	/**
	 * value of SEQUENCE
	 */
	public static final int SEQUENCE_VALUE = 5; 
	/**
	 * array containing all Responsibility values
	 */
	private static final Responsibility[] VALUES_ARRAY =
	{
		SAFETY_DEVICE, 
		PERIPHERY, 
		DEVICE_MALFUNCTION, 
		PROJECT_CONFIGURATION, 
		BUS, 
		SEQUENCE, 
	};
	
			
	
	/**
	 * list collection to use it in a loop
	 */
	public static final List<Responsibility> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * 
	 *  @param literal String
	 * @return Responsibility
	 */
	public static Responsibility get(String literal){
		for(int i=0; i<VALUES_ARRAY.length; ++i){
			Responsibility result = VALUES_ARRAY[i];
			// Matches against toString(), which returns the literal, so get("Safety Device") finds
			// SAFETY_DEVICE while get("SafetyDevice") gives null; the match is case-sensitive and
			// a null argument matches nothing.
			if(result.toString().equals(literal)){
				return result;
			}
		}
		return null;
	}
	
	
	
	
	
	/**
	 * 
	 * @param name String
	 * @return Responsibility
	 */

	public static Responsibility getByName(String name){
		for (int i=0; i<VALUES_ARRAY.length; ++i){
			Responsibility result = VALUES_ARRAY[i];
			// Matches the name form instead, so getByName("SafetyDevice") returns SAFETY_DEVICE.
			if(result.getName().equals(name)){
				return result; 
			}
		}
		return null;
	}
	
	
	
	/**
	 * 
	 * @param value int
	 * @return Responsibility
	 */

	public static Responsibility get (int value){
		// Out-of-range values such as -1 or 6 fall through every case to the null return below.
		switch (value){
		case SAFETY_DEVICE_VALUE: return SAFETY_DEVICE; 
		case PERIPHERY_VALUE: return PERIPHERY; 
		case DEVICE_MALFUNCTION_VALUE : return DEVICE_MALFUNCTION; 
		case PROJECT_CONFIGURATION_VALUE : return PROJECT_CONFIGURATION; 
		case BUS_VALUE : return BUS; 
		case SEQUENCE_VALUE : return SEQUENCE; 
		}
		return null;
	}
	
	private final int value;
	
	private final String name;
	
	private final String literal;
	
	Responsibility(int value, String name, String literal){
		this.value = value; 
		this.name = name; 
		this.literal = literal;
		
	}
	
	@Override	
	public int getValue() {
		return this.value;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getLiteral() {
		return this.literal;
	}
 /**
  * Returns the display literal instead of the constant name, so PROJECT_CONFIGURATION prints as
  * "Project Configuration"; get(String) relies on this.
  */
 @Override
 public String toString() {
	 return literal;
 }
 
	
		
	
	

}
