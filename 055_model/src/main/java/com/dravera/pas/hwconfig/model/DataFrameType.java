package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Serial frame formats. Each has an integer value, a name that matches the constant, and a
 * readable literal. toString returns the literal, so string lookup goes by the description text.
 */
public enum DataFrameType implements Enumerator
{
  /**
   * The '<em><b>SEVEN EVEN</b></em>' literal object. 7 data bits, even parity.<br>
   *  */
  SEVEN_EVEN(0, "SEVEN_EVEN", "7 data bits, even parity"),

  /**
   * The '<em><b>SEVEN ODD</b></em>' literal object. 7 data bits, odd parity.<br>
   *  */
  SEVEN_ODD(1, "SEVEN_ODD", "7 data bits, odd parity"),

  /**
   * The '<em><b>EIGHT NONE</b></em>' literal object. 8 data bits, no parity.<br>
   *  */
  EIGHT_NONE(2, "EIGHT_NONE", "8 data bits, no parity"),

  /**
   * The '<em><b>EIGHT EVEN</b></em>' literal object. 8 data bits, even parity.<br>
   *  */
  EIGHT_EVEN(3, "EIGHT_EVEN", "8 data bits, even parity"),

  /**
   * The '<em><b> EIGHT ODD</b></em>' literal object. 8 data bits, odd parity<br>
   *  */
  EIGHT_ODD(4, "EIGHT_ODD", "8 data bits, odd parity"),

	/**
   * The '<em><b>SEVEN NONE</b></em>' literal object. 7 data bits, no parity<br>
   *  */
  SEVEN_NONE(2, "SEVEN_NONE", "7 data bits, no parity")
	;

  /**
   * The '<em><b>SEVEN EVEN</b></em>' literal value.
   *  */
  public static final int SEVEN_EVEN_VALUE = 0;

  /**
   * The '<em><b>SEVEN ODD</b></em>' literal value.
   *  */
  public static final int SEVEN_ODD_VALUE = 1;

  /**
   * The '<em><b>EIGHT NONE</b></em>' literal value.
   *  */
  public static final int EIGHT_NONE_VALUE = 2;

  /**
   * The '<em><b>EIGHT EVEN</b></em>' literal value.
   *  */
  public static final int EIGHT_EVEN_VALUE = 3;

  /**
   * The '<em><b>EIGHT ODD</b></em>' literal value.
   *  */
  public static final int EIGHT_ODD_VALUE = 4;

	/**
   * The '<em><b>SEVEN NONE</b></em>' literal value.
   *  */
  public static final int SEVEN_NONE_VALUE = 2;


  /**
   * An array of all the '<em><b>Data Frame Type</b></em>' enumerators. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   */
	  private static final DataFrameType[] VALUES_ARRAY = new DataFrameType[] {
	      SEVEN_EVEN,
	      SEVEN_ODD,
	      EIGHT_NONE,
	      EIGHT_EVEN,
			  EIGHT_ODD,
				SEVEN_NONE,
	  };

  /**
   * A public read-only list of all the '<em><b>Data Frame Type</b></em>' enumerators. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  public static final List<DataFrameType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Data Frame Type</b></em>' literal with the specified literal value. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  public static DataFrameType get(String literal)
  {
    // Linear scan in array order; the first entry whose literal equals the argument wins. A null
    // or unknown literal returns null rather than throwing.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      DataFrameType result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Data Frame Type</b></em>' literal with the specified name. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  public static DataFrameType getByName(String name)
  {
    // Matches the programmatic name. For example, getByName("EIGHT_ODD") gives EIGHT_ODD, while
    // get(String) needs "8 data bits, odd parity" for the same entry.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      DataFrameType result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Data Frame Type</b></em>' literal with the specified integer value. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  public static DataFrameType get(int value)
  {
    // Any value without a case below returns null, so callers must check the result before use.
    switch (value)
    {
      case SEVEN_EVEN_VALUE:
        return SEVEN_EVEN;
      case SEVEN_ODD_VALUE:
        return SEVEN_ODD;
      case EIGHT_NONE_VALUE:
        return EIGHT_NONE;
      case EIGHT_EVEN_VALUE:
        return EIGHT_EVEN;
      case EIGHT_ODD_VALUE:
        return EIGHT_ODD;
    }
    return null;
  }

  /**
   * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  private DataFrameType(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   * Returns the integer value of the enumerator. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  public int getValue()
  {
    return value;
  }

  /**
   * Returns the name of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  public String getName()
  {
    return name;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  public String getLiteral()
  {
    return literal;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  @Override
  public String toString()
  {
    // get(String) relies on this, so changing what toString returns changes which strings resolve.
    return literal;
  }
  
  private final int value;

  private final String name;

  private final String literal;
}
