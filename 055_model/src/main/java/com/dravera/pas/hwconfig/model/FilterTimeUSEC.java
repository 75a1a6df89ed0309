package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Thirty-two input filter times in 100 microsecond steps. The integer value is the step index from
 * 200 microseconds: time = 200 + 100 × value. For example, value 8 is "1000usec" and value 31 is
 * "3300usec". VALUES lists the entries in VALUES_ARRAY order, so list position equals value only
 * while that array keeps declaration order.
 */
public enum FilterTimeUSEC implements Enumerator
{
  /**
   * The '<em><b>Time Filter 200 USEC</b></em>' literal object.
   *  */
  FILTER_TIME200USEC(0, "filterTime200usec", "200usec"), 

  /**
   * The '<em><b>Time Filter 300 USEC</b></em>' literal object.
   *  */
  FILTER_TIME300USEC(1, "filterTime300usec", "300usec"), 

  /**
   * The '<em><b>Time Filter 400 USEC</b></em>' literal object.
   *  */
  FILTER_TIME400USEC(2, "filterTime400usec", "400usec"), 

  /**
   * The '<em><b>Time Filter 500 USEC</b></em>' literal object.
   *  */
  FILTER_TIME500USEC(3, "filterTime500usec", "500usec"), 

  /**
   * The '<em><b>Time Filter 600 USEC</b></em>' literal object.
   *  */
  FILTER_TIME600USEC(4, "filterTime600usec", "600usec"), 

  /**
   * The '<em><b>Time Filter 700 USEC</b></em>' literal object.
   *  */
  FILTER_TIME700USEC(5, "filterTime700usec", "700usec"), 

  /**
   * The '<em><b>Time Filter 800 USEC</b></em>' literal object.
   *  */
  FILTER_TIME800USEC(6, "filterTime800usec", "800usec"), 

  /**
   * The '<em><b>Time Filter 900 USEC</b></em>' literal object.
   *  */
  FILTER_TIME900USEC(7, "filterTime900usec", "900usec"), 

  /**
   * The '<em><b>Time Filter 1000 USEC</b></em>' literal object.
   *  */
  FILTER_TIME1000USEC(8, "filterTime1000usec", "1000usec"), 

  /**
   * The '<em><b>Time Filter 1100 USEC</b></em>' literal object.
   *  */
  FILTER_TIME1100USEC(9, "filterTime1100usec", "1100usec"), 

  /**
   * The '<em><b>Time Filter 1200 USEC</b></em>' literal object.
   *  */
  FILTER_TIME1200USEC(10, "filterTime1200usec", "1200usec"), 

  /**
   * The '<em><b>Time Filter 1300 USEC</b></em>' literal object.
   *  */
  FILTER_TIME1300USEC(11, "filterTime1300usec", "1300usec"), 

  /**
   * The '<em><b>Time Filter 1400 USEC</b></em>' literal object.
   *  */
  FILTER_TIME1400USEC(12, "filterTime1400usec", "1400usec"), 

  /**
   * The '<em><b>Time Filter 1500 USEC</b></em>' literal object.
   *  */
  FILTER_TIME1500USEC(13, "filterTime1500usec", "1500usec"), 

  /**
   * The '<em><b>Time Filter 1600 USEC</b></em>' literal object.
   *  */
  FILTER_TIME1600USEC(14, "filterTime1600usec", "1600usec"), 

  /**
   * The '<em><b>Time Filter 1700 USEC</b></em>' literal object.
   *  */
  FILTER_TIME1700USEC(15, "filterTime1700usec", "1700usec"), 

  /**
   * The '<em><b>Time Filter 1800 USEC</b></em>' literal object.
   *  */
  FILTER_TIME1800USEC(16, "filterTime1800usec", "1800usec"), 

  /**
   * The '<em><b>Time Filter 1900 USEC</b></em>' literal object.
   *  */
  FILTER_TIME1900USEC(17, "filterTime1900usec", "1900usec"), 

  /**
   * The '<em><b>Time Filter 2000 USEC</b></em>' literal object.
   *  */
  FILTER_TIME2000USEC(18, "filterTime2000usec", "2000usec"), 

  /**
   * The '<em><b>Time Filter 2100 USEC</b></em>' literal object.
   *  */
  FILTER_TIME2100USEC(19, "filterTime2100usec", "2100usec"), 

  /**
   * The '<em><b>Time Filter 2200 USEC</b></em>' literal object.
   *  */
  FILTER_TIME2200USEC(20, "filterTime2200usec", "2200usec"), 

  /**
   * The '<em><b>Time Filter 2300 USEC</b></em>' literal object.
   *  */
  FILTER_TIME2300USEC(21, "filterTime2300usec", "2300usec"), 

  /**
   * The '<em><b>Time Filter 2400 USEC</b></em>' literal object.
   *  */
  FILTER_TIME2400USEC(22, "filterTime2400usec", "2400usec"), 

  /**
   * The '<em><b>Time Filter 2500 USEC</b></em>' literal object.
   *  */
  FILTER_TIME2500USEC(23, "filterTime2500usec", "2500usec"), 

  /**
   * The '<em><b>Time Filter 2600 USEC</b></em>' literal object.
   *  */
  FILTER_TIME2600USEC(24, "filterTime2600usec", "2600usec"), 

  /**
   * The '<em><b>Time Filter 2700 USEC</b></em>' literal object.
   *  */
  FILTER_TIME2700USEC(25, "filterTime2700usec", "2700usec"), 

  /**
   * The '<em><b>Time Filter 2800 USEC</b></em>' literal object.
   *  */
  FILTER_TIME2800USEC(26, "filterTime2800usec", "2800usec"), 

  /**
   * The '<em><b>Time Filter 2900 USEC</b></em>' literal object.
   *  */
  FILTER_TIME2900USEC(27, "filterTime2900usec", "2900usec"), 

  /**
   * The '<em><b>Time Filter 3000 USEC</b></em>' literal object.
   *  */
  FILTER_TIME3000USEC(28, "filterTime3000usec", "3000usec"), 

  /**
   * The '<em><b>Time Filter 3100 USEC</b></em>' literal object.
   *  */
  FILTER_TIME3100USEC(29, "filterTime3100usec", "3100usec"), 

  /**
   * The '<em><b>Time Filter 3200 USEC</b></em>' literal object.
   *  */
  FILTER_TIME3200USEC(30, "filterTime3200usec", "3200usec"), 

  /**
   * The '<em><b>Time Filter 3300 USEC</b></em>' literal object.
   *  */
  FILTER_TIME3300USEC(31, "filterTime3300usec", "3300usec");

  /**
   * The '<em><b>Time Filter 200USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME200USEC_VALUE = 0;

  /**
   * The '<em><b>Time Filter 300USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME300USEC_VALUE = 1;

  /**
   * The '<em><b>Time Filter 400USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME400USEC_VALUE = 2;

  /**
   * The '<em><b>Time Filter 500USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME500USEC_VALUE = 3;

  /**
   * The '<em><b>Time Filter 600USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME600USEC_VALUE = 4;

  /**
   * The '<em><b>Time Filter 700USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME700USEC_VALUE = 5;

  /**
   * The '<em><b>Time Filter 800USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME800USEC_VALUE = 6;

  /**
   * The '<em><b>Time Filter 900USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME900USEC_VALUE = 7;

  /**
   * The '<em><b>Time Filter 1000USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME1000USEC_VALUE = 8;

  /**
   * The '<em><b>Time Filter 1100USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME1100USEC_VALUE = 9;

  /**
   * The '<em><b>Time Filter 1200USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME1200USEC_VALUE = 10;

  /**
   * The '<em><b>Time Filter 1300USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME1300USEC_VALUE = 11;

  /**
   * The '<em><b>Time Filter 1400USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME1400USEC_VALUE = 12;

  /**
   * The '<em><b>Time Filter 1500USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME1500USEC_VALUE = 13;

  /**
   * The '<em><b>Time Filter 1600USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME1600USEC_VALUE = 14;

  /**
   * The '<em><b>Time Filter 1700USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME1700USEC_VALUE = 15;

  /**
   * The '<em><b>Time Filter 1800USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME1800USEC_VALUE = 16;

  /**
   * The '<em><b>Time Filter 1900USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME1900USEC_VALUE = 17;

  /**
   * The '<em><b>Time Filter 2000USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME2000USEC_VALUE = 18;

  /**
   * The '<em><b>Time Filter 2100USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME2100USEC_VALUE = 19;

  /**
   * The '<em><b>Time Filter 2200USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME2200USEC_VALUE = 20;

  /**
   * The '<em><b>Time Filter 2300USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME2300USEC_VALUE = 21;

  /**
   * The '<em><b>Time Filter 2400USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME2400USEC_VALUE = 22;

  /**
   * The '<em><b>Time Filter 2500USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME2500USEC_VALUE = 23;

  /**
   * The '<em><b>Time Filter 2600USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME2600USEC_VALUE = 24;

  /**
   * The '<em><b>Time Filter 2700USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME2700USEC_VALUE = 25;

  /**
   * The '<em><b>Time Filter 2800USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME2800USEC_VALUE = 26;

  /**
   * The '<em><b>Time Filter 2900USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME2900USEC_VALUE = 27;

  /**
   * The '<em><b>Time Filter 3000USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME3000USEC_VALUE = 28;

  /**
   * The '<em><b>Time Filter 3100USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME3100USEC_VALUE = 29;

  /**
   * The '<em><b>Time Filter 3200USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME3200USEC_VALUE = 30;

  /**
   * The '<em><b>Time Filter 3300USEC</b></em>' literal value.
   *  */
  public static final int FILTER_TIME3300USEC_VALUE = 31;

  /**
   * An array of all the '<em><b>Time Filter Type USEC</b></em>' enumerators. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   */
  private static final FilterTimeUSEC[] VALUES_ARRAY = new FilterTimeUSEC[] {
	  FILTER_TIME200USEC,
	  FILTER_TIME300USEC,
	  FILTER_TIME400USEC,
	  FILTER_TIME500USEC,
	  FILTER_TIME600USEC,
	  FILTER_TIME700USEC,
	  FILTER_TIME800USEC,
	  FILTER_TIME900USEC,
	  FILTER_TIME1000USEC,
	  FILTER_TIME1100USEC,
	  FILTER_TIME1200USEC,
	  FILTER_TIME1300USEC,
	  FILTER_TIME1400USEC,
	  FILTER_TIME1500USEC,
	  FILTER_TIME1600USEC,
	  FILTER_TIME1700USEC,
	  FILTER_TIME1800USEC,
	  FILTER_TIME1900USEC,
	  FILTER_TIME2000USEC,
	  FILTER_TIME2100USEC,
	  FILTER_TIME2200USEC,
	  FILTER_TIME2300USEC,
	  FILTER_TIME2400USEC,
	  FILTER_TIME2500USEC,
	  FILTER_TIME2600USEC,
	  FILTER_TIME2700USEC,
	  FILTER_TIME2800USEC,
	  FILTER_TIME2900USEC,
	  FILTER_TIME3000USEC,
	  FILTER_TIME3100USEC,
	  FILTER_TIME3200USEC,
	  FILTER_TIME3300USEC,
  };

  /**
   * A public read-only list of all the '<em><b>Time Filter Type USEC</b></em>' enumerators. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  public static final List<FilterTimeUSEC> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Time Filter Type USEC</b></em>' literal with the specified literal value. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  public static FilterTimeUSEC get(String literal)
  {
    // Linear scan over 32 entries, comparing toString(), which is the short literal such as
    // "1500usec". The match is exact and case-sensitive, so "1500 usec" or "1500USEC" find
    // nothing.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      FilterTimeUSEC result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    // An unknown or null literal gives null, never an exception.
    return null;
  }

  /**
   * Returns the '<em><b>Time Filter Type USEC</b></em>' literal with the specified name. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  public static FilterTimeUSEC getByName(String name)
  {
    // Matches the camel-case name such as "filterTime1500usec". It does not match the constant
    // identifier FILTER_TIME1500USEC or the literal "1500usec".
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      FilterTimeUSEC result = VALUES_ARRAY[i];
      // Every constant passes a name, so getName() is never null here; a null argument simply
      // fails equals and the scan returns null.
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Time Filter Type USEC</b></em>' literal with the specified integer value. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  public static FilterTimeUSEC get(int value)
  {
    // Valid range is 0 to 31; anything else, including negatives, returns null. Each case uses a
    // _VALUE constant, so the constructor argument and its _VALUE constant must be edited together
    // to keep get(int) consistent.
    switch (value)
    {
      case FILTER_TIME200USEC_VALUE:
        return FILTER_TIME200USEC;
      case FILTER_TIME300USEC_VALUE:
        return FILTER_TIME300USEC;
      case FILTER_TIME400USEC_VALUE:
        return FILTER_TIME400USEC;
      case FILTER_TIME500USEC_VALUE:
        return FILTER_TIME500USEC;
      case FILTER_TIME600USEC_VALUE:
        return FILTER_TIME600USEC;
      case FILTER_TIME700USEC_VALUE:
        return FILTER_TIME700USEC;
      case FILTER_TIME800USEC_VALUE:
        return FILTER_TIME800USEC;
      case FILTER_TIME900USEC_VALUE:
        return FILTER_TIME900USEC;
      case FILTER_TIME1000USEC_VALUE:
        return FILTER_TIME1000USEC;
      case FILTER_TIME1100USEC_VALUE:
        return FILTER_TIME1100USEC;
      case FILTER_TIME1200USEC_VALUE:
        return FILTER_TIME1200USEC;
      case FILTER_TIME1300USEC_VALUE:
        return FILTER_TIME1300USEC;
      case FILTER_TIME1400USEC_VALUE:
        return FILTER_TIME1400USEC;
      case FILTER_TIME1500USEC_VALUE:
        return FILTER_TIME1500USEC;
      case FILTER_TIME1600USEC_VALUE:
        return FILTER_TIME1600USEC;
      case FILTER_TIME1700USEC_VALUE:
        return FILTER_TIME1700USEC;
      case FILTER_TIME1800USEC_VALUE:
        return FILTER_TIME1800USEC;
      case FILTER_TIME1900USEC_VALUE:
        return FILTER_TIME1900USEC;
      case FILTER_TIME2000USEC_VALUE:
        return FILTER_TIME2000USEC;
      case FILTER_TIME2100USEC_VALUE:
        return FILTER_TIME2100USEC;
      case FILTER_TIME2200USEC_VALUE:
        return FILTER_TIME2200USEC;
      case FILTER_TIME2300USEC_VALUE:
        return FILTER_TIME2300USEC;
      case FILTER_TIME2400USEC_VALUE:
        return FILTER_TIME2400USEC;
      case FILTER_TIME2500USEC_VALUE:
        return FILTER_TIME2500USEC;
      case FILTER_TIME2600USEC_VALUE:
        return FILTER_TIME2600USEC;
      case FILTER_TIME2700USEC_VALUE:
        return FILTER_TIME2700USEC;
      case FILTER_TIME2800USEC_VALUE:
        return FILTER_TIME2800USEC;
      case FILTER_TIME2900USEC_VALUE:
        return FILTER_TIME2900USEC;
      case FILTER_TIME3000USEC_VALUE:
        return FILTER_TIME3000USEC;
      case FILTER_TIME3100USEC_VALUE:
        return FILTER_TIME3100USEC;
      case FILTER_TIME3200USEC_VALUE:
        return FILTER_TIME3200USEC;
      case FILTER_TIME3300USEC_VALUE:
        return FILTER_TIME3300USEC;
    }
    // Reached for any value with no matching case.
    return null;
  }

  /**
   * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  private FilterTimeUSEC(int value, String name, String literal)
  {
    // The fields are final and set once per constant, so an entry's value, name and literal never
    // change at run time.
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
    // Returns the step index, not microseconds; convert with 200 + 100 × value, e.g. 13 gives
    // 1500.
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
    // Same string that toString() returns.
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
    // Returns the literal rather than the constant identifier, so string lookups and displays use
    // "1000usec", not FILTER_TIME1000USEC.
    return literal;
  }
  
  /**
   * Index 0 to 31, equal to this entry's _VALUE constant.
   */
  private final int value;

  private final String name;

  private final String literal;
}
