package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Input filter choices: one second-order FIR filter, six first-order IIR filters with cutoffs from
 * 1 kHz down to 1 Hz, and two FIR notch filters at 50 and 60 Hz. Values run 0 to 9 in declaration
 * order.
 */
public enum FilterType implements Enumerator
{
  /**
   * The '<em><b>Second Order FIR</b></em>' literal object.
   *  */
  SECOND_ORDER_FIR(0, "SECOND_ORDER_FIR", "2nd order FIR filter"), 

  /**
   * The '<em><b>First Order Iir 1Khz</b></em>' literal object.
   *  */
  FIRST_ORDER_IIR_1KHZ(1, "FIRST_ORDER_IIR_1KHZ", "1st order IIR filter, cutoff frequency 1kHz"), 

  /**
   * The '<em><b>First Order Iir 100 Hz</b></em>' literal object.
   *  */
  FIRST_ORDER_IIR_100HZ(2, "FIRST_ORDER_IIR_100HZ", "1st order IIR filter, cutoff frequency 100 Hz"), 

  /**
   * The '<em><b>First Order Iir 50 Hz</b></em>' literal object.
   *  */
  FIRST_ORDER_IIR_50HZ(3, "FIRST_ORDER_IIR_50HZ", "1st order IIR filter, cutoff frequency 50 Hz"), 

  /**
   * The '<em><b>First Order Iir 20 Hz</b></em>' literal object.
   *  */
  FIRST_ORDER_IIR_20HZ(4, "FIRST_ORDER_IIR_20HZ", "1st order IIR filter, cutoff frequency 20 Hz"), 

  /**
   * The '<em><b>First Order Iir 10 Hz</b></em>' literal object.
   *  */
  FIRST_ORDER_IIR_10HZ(5, "FIRST_ORDER_IIR_10HZ", "1st order IIR filter, cutoff frequency 10 Hz"), 

  /**
   * The '<em><b>First Order Iir 5 Hz</b></em>' literal object.
   *  */
  FIRST_ORDER_IIR_5HZ(6, "FIRST_ORDER_IIR_5HZ", "1st order IIR filter, cutoff frequency 5 Hz"), 

  /**
   * The '<em><b>First Order Iir 1 Hz</b></em>' literal object.
   *  */
  FIRST_ORDER_IIR_1HZ(7, "FIRST_ORDER_IIR_1HZ", "1st order IIR filter, cutoff frequency 1 Hz"), 

  /**
   * The '<em><b>FIR 50HZ</b></em>' literal object.
   *  */
  FIR_50HZ(8, "FIR_50HZ", "FIR filter, notch frequency 50 Hz"), 

  /**
   * The '<em><b>FIR 60HZ</b></em>' literal object.
   *  */
  FIR_60HZ(9, "FIR_60HZ", "FIR filter, notch frequency 60 Hz");

  /**
   * The '<em><b>Second Order FIR</b></em>' literal value.
   *  */
  public static final int SECOND_ORDER_FIR_VALUE = 0;

  /**
   * The '<em><b>First Order Iir 1Khz</b></em>' literal value.
   *  */
  public static final int FIRST_ORDER_IIR_1KHZ_VALUE = 1;

  /**
   * The '<em><b>First Order Iir 100 Hz</b></em>' literal value.
   *  */
  public static final int FIRST_ORDER_IIR_100HZ_VALUE = 2;

  /**
   * The '<em><b>First Order Iir 50 Hz</b></em>' literal value.
   *  */
  public static final int FIRST_ORDER_IIR_50HZ_VALUE = 3;

  /**
   * The '<em><b>First Order Iir 20 Hz</b></em>' literal value.
   *  */
  public static final int FIRST_ORDER_IIR_20HZ_VALUE = 4;

  /**
   * The '<em><b>First Order Iir 10 Hz</b></em>' literal value.
   *  */
  public static final int FIRST_ORDER_IIR_10HZ_VALUE = 5;

  /**
   * The '<em><b>First Order Iir 5 Hz</b></em>' literal value.
   *  */
  public static final int FIRST_ORDER_IIR_5HZ_VALUE = 6;

  /**
   * The '<em><b>First Order Iir 1 Hz</b></em>' literal value.
   *  */
  public static final int FIRST_ORDER_IIR_1HZ_VALUE = 7;

  /**
   * The '<em><b>FIR 50HZ</b></em>' literal value.
   *  */
  public static final int FIR_50HZ_VALUE = 8;

  /**
   * The '<em><b>FIR 60HZ</b></em>' literal value.
   *  */
  public static final int FIR_60HZ_VALUE = 9;

  /**
   * An array of all the '<em><b>Filter Type</b></em>' enumerators. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * 
   */
  private static final FilterType[] VALUES_ARRAY = new FilterType[] {
	  SECOND_ORDER_FIR,
	  FIRST_ORDER_IIR_1KHZ,
	  FIRST_ORDER_IIR_100HZ,
	  FIRST_ORDER_IIR_50HZ,
	  FIRST_ORDER_IIR_20HZ,
	  FIRST_ORDER_IIR_10HZ,
	  FIRST_ORDER_IIR_5HZ,
	  FIRST_ORDER_IIR_1HZ,
	  FIR_50HZ,
	  FIR_60HZ,
  };
  
  /**
   * A public read-only list of all the '<em><b>Filter Type</b></em>' enumerators. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  public static final List<FilterType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Filter Type</b></em>' literal with the specified literal value. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   * 
   */
  public static FilterType get(String literal)
  {
    // Matches the full descriptive literal. For example, "1st order IIR filter, cutoff frequency
    // 50 Hz" resolves to FIRST_ORDER_IIR_50HZ. The comparison is exact, and spacing differs
    // between entries ("1kHz" versus "100 Hz").
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      FilterType result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    // Null or unknown text returns null.
    return null;
  }

  /**
   * Returns the '<em><b>Filter Type</b></em>' literal with the specified name. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  public static FilterType getByName(String name)
  {
    // Matches the name, which here equals the constant identifier, e.g. "FIR_60HZ".
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      FilterType result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Filter Type</b></em>' literal with the specified integer value. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   * 
   */
  public static FilterType get(int value)
  {
    // Accepts 0 to 9; any other value returns null.
    switch (value)
    {
      case SECOND_ORDER_FIR_VALUE:
        return SECOND_ORDER_FIR;
      case FIRST_ORDER_IIR_1KHZ_VALUE:
        return FIRST_ORDER_IIR_1KHZ;
      case FIRST_ORDER_IIR_100HZ_VALUE:
        return FIRST_ORDER_IIR_100HZ;
      case FIRST_ORDER_IIR_50HZ_VALUE:
        return FIRST_ORDER_IIR_50HZ;
      case FIRST_ORDER_IIR_20HZ_VALUE:
        return FIRST_ORDER_IIR_20HZ;
      case FIRST_ORDER_IIR_10HZ_VALUE:
        return FIRST_ORDER_IIR_10HZ;
      case FIRST_ORDER_IIR_5HZ_VALUE:
        return FIRST_ORDER_IIR_5HZ;
      case FIRST_ORDER_IIR_1HZ_VALUE:
        return FIRST_ORDER_IIR_1HZ;
      case FIR_50HZ_VALUE:
        return FIR_50HZ;
      case FIR_60HZ_VALUE:
        return FIR_60HZ;
    }
    return null;
  }

  /**
   * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  private FilterType(int value, String name, String literal)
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
    // Returns the descriptive literal, so editing any literal text changes which strings
    // get(String) accepts.
    return literal;
  }
  
  private final int value;

  private final String name;

  private final String literal;
}
