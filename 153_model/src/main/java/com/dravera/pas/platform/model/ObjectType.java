package com.dravera.pas.platform.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class ObjectType extends AbstractEnumerator {
	public static final int PROJECT = 0;
	
	public static final int USER = 1;
	
    public static final int POU = 2;
    
    public static final int PROGRAMMING_ASPECT = 3;
    
    public static final int VISUALISATION_ASPECT = 4;
    
    public static final int APPLICATION = 5;
    
    public static final int LAYER = 6;
    
    public static final int COMPONENT = 7;
    
    public static final ObjectType PROJECT_LITERAL = new ObjectType(PROJECT, "PROJECT", "PROJECT");
    
    public static final ObjectType USER_LITERAL = new ObjectType(USER, "USER", "USER");
    
    public static final ObjectType POU_LITERAL = new ObjectType(POU, "POU", "POU");
    
    public static final ObjectType PROGRAMMING_ASPECT_LITERAL = new ObjectType(PROGRAMMING_ASPECT, "PROGRAMMING_ASPECT", "PROGRAMMING_ASPECT");
    
    public static final ObjectType VISUALISATION_ASPECT_LITERAL = new ObjectType(VISUALISATION_ASPECT, "VISUALISATION_ASPECT", "VISUALISATION_ASPECT");

    public static final ObjectType APPLICATION_LITERAL = new ObjectType(APPLICATION, "APPLICATION", "APPLICATION");

    public static final ObjectType LAYER_LITERAL = new ObjectType(LAYER, "LAYER", "LAYER");

    public static final ObjectType COMPONENT_LITERAL = new ObjectType(COMPONENT, "COMPONENT", "COMPONENT");

    /**
     * Lookup order for get and getByName; the first matching entry wins.
     */
    private static final ObjectType[] VALUES_ARRAY =
        new ObjectType[] {
        		PROJECT_LITERAL,
        		USER_LITERAL,
        		POU_LITERAL,
        		PROGRAMMING_ASPECT_LITERAL,
        		VISUALISATION_ASPECT_LITERAL,
        		APPLICATION_LITERAL,
        		LAYER_LITERAL,
        		COMPONENT_LITERAL
            };

    /**
     * Returns the '<em><b>ObjectType</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public static ObjectType get(String literal) {
		// Matches the literal through toString; a null or unknown literal returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ObjectType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
    }
    
	/**
     * Returns the '<em><b>ObjectType</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public static ObjectType getByName(String name) {
		// Same search, but on the name instead of the literal; returns null when nothing matches.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ObjectType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
    }

	/**
     * Returns the '<em><b>ObjectType</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public static ObjectType get(int value) {
		// Each known value maps to its literal; any other value falls through to null.
		switch (value) {
			case PROJECT: return PROJECT_LITERAL;
			case USER: return USER_LITERAL;
			case POU: return POU_LITERAL;
			case PROGRAMMING_ASPECT: return PROGRAMMING_ASPECT_LITERAL;
			case VISUALISATION_ASPECT: return VISUALISATION_ASPECT_LITERAL;
			case APPLICATION: return APPLICATION_LITERAL;
			case LAYER: return LAYER_LITERAL;
			case COMPONENT: return COMPONENT_LITERAL;
		}
		return null;	
    }

	/**
     * The list of all enumerator instances
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Calls constructor of Abstract enumerator class.
	 * @param value integer value of enumerator instance
	 * @param name name of enumerator instance
	 * @param literal literal string of enumerator instance
	 */
	private ObjectType(int value, String name, String literal) {
        // The constructor is private, so the literal fields above are the only instances.
        super(value, name, literal);
    }
}
