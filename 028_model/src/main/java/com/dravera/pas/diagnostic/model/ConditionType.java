package com.dravera.pas.diagnostic.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * enumeration of the kinds of set condition of a diagnostic
 *
 */
public enum ConditionType implements Enumerator{

	/**
	 * Each first argument must equal the matching *_VALUE constant below, because get(int) maps
	 * through those constants.
	 */
	VALUE(0, "Value", "Value"), 
	RANGE(1, "Range", "Range"), 
	HYSTERESIS(2, "Hysteresis", "Hysteresis"), 
	EXPRESION(3, "Expresion", "Expresion"); 
	
	/**
	 * value of VALUE
	 */
	public static final int VALUE_VALUE = 0; 
	/**
	 * value of RANGE
	 */
	public static final int RANGE_VALUE = 1; 
	/**
	 * value of HYSTERESIS
	 */
	public static final int HYSTERESIS_VALUE = 2; 
	/**
	 * value of EXPRESION
	 */
	public static final int EXPRESION_VALUE = 3;
	/**
	 * array containing all ConditionType values
	 */
	private static final ConditionType[] VALUES_ARRAY =
	{
		VALUE, 
		RANGE, 
		HYSTERESIS, 
		EXPRESION, 
	};
	
	/**
	 * list collection to use it in a loop
	 */
	public static final List<ConditionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * 
	 * @param literal String
	 * @return ConditionType
	 */
	public static ConditionType get(String literal){
		// Matches the literal via toString; no match or a null argument yields null.
		for(int i=0; i<VALUES_ARRAY.length; ++i){
			ConditionType result = VALUES_ARRAY[i];
			if(result.toString().equals(literal)){
				return result;
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @param name String
	 * @return ConditionType
	 */
	public static ConditionType getByName(String name){
		for (int i=0; i<VALUES_ARRAY.length; ++i){
			ConditionType result = VALUES_ARRAY[i];
			if(result.getName().equals(name)){
				return result; 
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @param value int
	 * @return ConditionType
	 */
	public static ConditionType get (int value){
		switch (value){
		case VALUE_VALUE: return VALUE; 
		case RANGE_VALUE: return RANGE; 
		case HYSTERESIS_VALUE : return HYSTERESIS; 
		case EXPRESION_VALUE : return EXPRESION; 
		}
		// Any value outside 0 to 3 gives null rather than an exception.
		return null;
	}
	
	private final int value;
	
	private final String name;
	
	private final String literal;
	
	ConditionType(int value, String name, String literal){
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
	 * Returns the literal, not the constant name; get(String) depends on this.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
