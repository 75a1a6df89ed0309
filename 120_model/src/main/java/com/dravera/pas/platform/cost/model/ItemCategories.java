package com.dravera.pas.platform.cost.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <div>
 * <p>
 * This enumeration is used by the {@link ChargeableItem} class for the <em><b>Category</b></em> attribute.
 * See {@link com.dravera.pas.platform.cost.model.CostPackage#getChargeableItem_Category() <em>Category</em>} for details.
 * </p>
 * </div>
 * 
 * @see com.dravera.pas.platform.cost.model.CostPackage#getItemCategories()
 * 
 */
public enum ItemCategories implements Enumerator {
	/**
	 * Category values
	 * 
	 */
	BLOCK( 0, "Block", "Block" ),

	FEATURE( 1, "Feature", "Feature" ),

	PAY_PER_USE( 2, "Pay_Per_Use", "Pay_Per_Use" ),

	COMMUNICATION( 3, "Communication", "Communication" );

	public static final int BLOCK_VALUE = 0;

	public static final int FEATURE_VALUE = 1;

	public static final int PAY_PER_USE_VALUE = 2;

	public static final int COMMUNICATION_VALUE = 3;

	/**
	 * Stores all of the enumerator literals in an array.
	 */
	private static final ItemCategories[] VALUES_ARRAY = new ItemCategories[] { BLOCK, FEATURE, PAY_PER_USE, COMMUNICATION,
		};

	/**
	 * A public read-only list of all the '<em><b>Item Categories</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<ItemCategories> VALUES = Collections.unmodifiableList( Arrays.asList( VALUES_ARRAY ) );

	/**
	 * Returns the '<em><b>Item Categories</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ItemCategories get( String literal ) {
		for ( int i = 0; i < VALUES_ARRAY.length; ++i ) {
			ItemCategories result = VALUES_ARRAY[i];
			if ( result.toString().equals( literal ) ) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Item Categories</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ItemCategories getByName( String name ) {
		for ( int i = 0; i < VALUES_ARRAY.length; ++i ) {
			ItemCategories result = VALUES_ARRAY[i];
			if ( result.getName().equals( name ) ) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Item Categories</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ItemCategories get( int value ) {
		switch ( value ) {
			case BLOCK_VALUE:
				return BLOCK;
			case FEATURE_VALUE:
				return FEATURE;
			case PAY_PER_USE_VALUE:
				return PAY_PER_USE;
			case COMMUNICATION_VALUE:
				return COMMUNICATION;
		}
		return null;
	}

	/**
	 * The value.
	 * 
	 */
	private final int value;

	/**
	 * The name.
	 * 
	 */
	private final String name;

	/**
	 * The literal.
	 * 
	 */
	private final String literal;

	/**
	 * Creates an instance of the enumeration.
	 * 
	 * @param name
	 * the name.
	 * @param value
	 * the value.
	 */
	ItemCategories( int value, String name, String literal ) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the value of the enumerator.
	 * 
	 * @return the value.
	 * 
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * 
	 * @return the name.
	 * 
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the enumerator.
	 * 
	 * @return the literal value.
	 * 
	 */
	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

}
