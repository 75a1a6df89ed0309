package com.dravera.pas.iec1131.debug.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the
 * enumeration '<em><b>Format Types</b></em>', and utility methods for
 * working with them. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getFormatTypes()
 * @model
 * @generated
 */
public enum FormatTypes implements Enumerator {
  /**
   * The '<em><b>IND ETERMINATE</b></em>' literal object. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #INDETERMINATE_VALUE
   * @generated
   * @ordered
   */
  INDETERMINATE(0, "INDETERMINATE", "INDETERMINATE"),

  /**
   * The '<em><b>BIN</b></em>' literal object. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #BIN_VALUE
   * @generated
   * @ordered
   */
  BIN(1, "BIN", "BIN"),

  /**
   * The '<em><b>BOOL</b></em>' literal object. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #BOOL_VALUE
   * @generated
   * @ordered
   */
  BOOL(2, "BOOL", "BOOL"),

  /**
   * The '<em><b>DEC</b></em>' literal object. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #DEC_VALUE
   * @generated
   * @ordered
   */
  DEC(3, "DEC", "DEC"),

  /**
   * The '<em><b>HEX</b></em>' literal object. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #HEX_VALUE
   * @generated
   * @ordered
   */
  HEX(4, "HEX", "HEX"),

  /**
   * The '<em><b>OCT</b></em>' literal object. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #OCT_VALUE
   * @generated
   * @ordered
   */
  OCT(5, "OCT", "OCT"),

  /**
   * The '<em><b>DATE</b></em>' literal object. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #DATE_VALUE
   * @generated
   * @ordered
   */
  DATE(6, "DATE", "DATE"),

  /**
   * The '<em><b>DATEANDTIME</b></em>' literal object. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #DATEANDTIME_VALUE
   * @generated
   * @ordered
   */
  DATEANDTIME(7, "DATEANDTIME", "DATEANDTIME"),

  /**
   * The '<em><b>TIME</b></em>' literal object. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #TIME_VALUE
   * @generated
   * @ordered
   */
  TIME(8, "TIME", "TIME"),

  /**
   * The '<em><b>TIMEOFDAY</b></em>' literal object. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #TIMEOFDAY_VALUE
   * @generated
   * @ordered
   */
  TIMEOFDAY(9, "TIMEOFDAY", "TIMEOFDAY");

  /**
   * The '<em><b>IND ETERMINATE</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of '<em><b>IND ETERMINATE</b></em>' literal object
   * isn't clear, there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @see #INDETERMINATE
   * @model
   * @generated
   * @ordered
   */
  public static final int INDETERMINATE_VALUE = 0;

  /**
   * The '<em><b>BIN</b></em>' literal value. <!-- begin-user-doc -->
   * <p>
   * If the meaning of '<em><b>BIN</b></em>' literal object isn't
   * clear, there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @see #BIN
   * @model
   * @generated
   * @ordered
   */
  public static final int BIN_VALUE = 1;

  /**
   * The '<em><b>BOOL</b></em>' literal value. <!-- begin-user-doc -->
   * <p>
   * If the meaning of '<em><b>BOOL</b></em>' literal object isn't
   * clear, there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @see #BOOL
   * @model
   * @generated
   * @ordered
   */
  public static final int BOOL_VALUE = 2;

  /**
   * The '<em><b>DEC</b></em>' literal value. <!-- begin-user-doc -->
   * <p>
   * If the meaning of '<em><b>DEC</b></em>' literal object isn't
   * clear, there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @see #DEC
   * @model
   * @generated
   * @ordered
   */
  public static final int DEC_VALUE = 3;

  /**
   * The '<em><b>HEX</b></em>' literal value. <!-- begin-user-doc -->
   * <p>
   * If the meaning of '<em><b>HEX</b></em>' literal object isn't
   * clear, there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @see #HEX
   * @model
   * @generated
   * @ordered
   */
  public static final int HEX_VALUE = 4;

  /**
   * The '<em><b>OCT</b></em>' literal value. <!-- begin-user-doc -->
   * <p>
   * If the meaning of '<em><b>OCT</b></em>' literal object isn't
   * clear, there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @see #OCT
   * @model
   * @generated
   * @ordered
   */
  public static final int OCT_VALUE = 5;

  /**
   * The '<em><b>DATE</b></em>' literal value. <!-- begin-user-doc -->
   * <p>
   * If the meaning of '<em><b>DATE</b></em>' literal object isn't
   * clear, there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @see #DATE
   * @model
   * @generated
   * @ordered
   */
  public static final int DATE_VALUE = 6;

  /**
   * The '<em><b>DATEANDTIME</b></em>' literal value. <!--
   * begin-user-doc -->
   * <p>
   * If the meaning of '<em><b>DATEANDTIME</b></em>' literal object
   * isn't clear, there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @see #DATEANDTIME
   * @model
   * @generated
   * @ordered
   */
  public static final int DATEANDTIME_VALUE = 7;

  /**
   * The '<em><b>TIME</b></em>' literal value. <!-- begin-user-doc -->
   * <p>
   * If the meaning of '<em><b>TIME</b></em>' literal object isn't
   * clear, there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @see #TIME
   * @model
   * @generated
   * @ordered
   */
  public static final int TIME_VALUE = 8;

  /**
   * The '<em><b>TIMEOFDAY</b></em>' literal value. <!-- begin-user-doc
   * -->
   * <p>
   * If the meaning of '<em><b>TIMEOFDAY</b></em>' literal object isn't
   * clear, there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @see #TIMEOFDAY
   * @model
   * @generated
   * @ordered
   */
  public static final int TIMEOFDAY_VALUE = 9;

  /**
   * An array of all the '<em><b>Format Types</b></em>' enumerators.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  private static final FormatTypes[] VALUES_ARRAY = new FormatTypes[] {
    INDETERMINATE,
    BIN,
    BOOL,
    DEC,
    HEX,
    OCT,
    DATE,
    DATEANDTIME,
    TIME,
    TIMEOFDAY,
  };

  /**
   * A public read-only list of all the '<em><b>Format Types</b></em>'
   * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public static final List<FormatTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Format Types</b></em>' literal with the specified
   * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @param literal
   *          the literal.
   * @return the matching enumerator or <code>null</code>.
   * @generated
   */
  public static FormatTypes get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      FormatTypes result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Format Types</b></em>' literal with the
   * specified name. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @param name
   *          the name.
   * @return the matching enumerator or <code>null</code>.
   * @generated
   */
  public static FormatTypes getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      FormatTypes result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Format Types</b></em>' literal with the specified
   * integer value. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @param value
   *          the integer value.
   * @return the matching enumerator or <code>null</code>.
   * @generated
   */
  public static FormatTypes get(int value)
  {
    switch (value)
    {
      case INDETERMINATE_VALUE :
        return INDETERMINATE;
      case BIN_VALUE :
        return BIN;
      case BOOL_VALUE :
        return BOOL;
      case DEC_VALUE :
        return DEC;
      case HEX_VALUE :
        return HEX;
      case OCT_VALUE :
        return OCT;
      case DATE_VALUE :
        return DATE;
      case DATEANDTIME_VALUE :
        return DATEANDTIME;
      case TIME_VALUE :
        return TIME;
      case TIMEOFDAY_VALUE :
        return TIMEOFDAY;
    }
    return null;
  }

  /**
   * The literal value of the enumerator. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  private final int value;

  /**
   * The name of the enumerator. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  private final String name;

  /**
   * The literal of the enumerator. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  private final String literal;

  /**
   * Constructs a new enumerator with the specified values. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  private FormatTypes(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   * Returns the literal value of the enumerator, which is its int
   * value. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public int getValue()
  {
    return value;
  }

  /**
   * Returns the name of the enumerator. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  public String getName()
  {
    return name;
  }

  /**
   * Returns the literal of the enumerator, which is its string
   * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public String getLiteral()
  {
    return literal;
  }

  /**
   * Returns the literal of the enumerator, which is its string
   * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String toString()
  {
    return literal;
  }
}
