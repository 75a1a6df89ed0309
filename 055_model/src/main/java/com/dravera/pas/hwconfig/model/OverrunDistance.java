package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 *
 * Enum class for hw-config: OverrunDistance
 *
 */
public enum OverrunDistance
  implements Enumerator
{
  /**
   * The literal is display text ("2mm") and differs from the name ("TWO_MM"). get(String) needs
   * the literal and getByName needs the name. The distance in mm is (value + 1) * 2, so TEN_MM
   * with value 4 gives 10 mm.
   */
  TWO_MM(0, "TWO_MM", "2mm"),

  FOUR_MM(1, "FOUR_MM", "4mm"),

  SIX_MM(2, "SIX_MM", "6mm"),

  EIGHT_MM(3, "EIGHT_MM", "8mm"),

  TEN_MM(4, "TEN_MM", "10mm"),

  TWELVE_MM(5, "TWELVE_MM", "12mm"),

  FOURTEEN_MM(6, "FOURTEEN_MM", "14mm");

  /**
   * These are compile-time copies of the values, used as case labels in get(int), and they must
   * stay equal to the values passed above.
   */
  public static final int TWO_MM_VALUE = 0;

  public static final int FOUR_MM_VALUE = 1;

  public static final int SIX_MM_VALUE = 2;

  public static final int EIGHT_MM_VALUE = 3;

  public static final int TEN_MM_VALUE = 4;

  public static final int TWELVE_MM_VALUE = 5;

  public static final int FOURTEEN_MM_VALUE = 6;

  /**
   *         A public read-only list of all the '' enumerators.
   *
   */
  public static final List<OverrunDistance> VALUES;

  /**
   * This order sets the search order of both lookups and the order of VALUES.
   */
  private static final OverrunDistance[] VALUES_ARRAY = new OverrunDistance[]
    {
      TWO_MM,
      FOUR_MM,
      SIX_MM,
      EIGHT_MM,
      TEN_MM,
      TWELVE_MM,
      FOURTEEN_MM
    };

  /**
   *         Returns the '' literal with the specified literal value.
   *
   */
  public static OverrunDistance get(String literal)
  {
    // Only the display form matches: get("2mm") finds TWO_MM, while get("TWO_MM") and get(null)
    // return null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
      {
        OverrunDistance result = VALUES_ARRAY[i];
        if (result.toString().equals(literal))
          {
            return result;
          }
      }
    return null;
  }

  /**
   *         Returns the '' literal with the specified name.
   *
   */
  public static OverrunDistance getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
      {
        OverrunDistance result = VALUES_ARRAY[i];
        if (result.getName().equals(name))
          {
            return result;
          }
      }
    return null;
  }

  /**
   *         Returns the '' literal with the specified integer value.
   *
   */
  public static OverrunDistance get(int value)
  {
    // Values outside 0..6 return null.
    switch (value)
      {
        case TWO_MM_VALUE: return TWO_MM;
        case FOUR_MM_VALUE: return FOUR_MM;
        case SIX_MM_VALUE: return SIX_MM;
        case EIGHT_MM_VALUE: return EIGHT_MM;
        case TEN_MM_VALUE: return TEN_MM;
        case TWELVE_MM_VALUE: return TWELVE_MM;
        case FOURTEEN_MM_VALUE: return FOURTEEN_MM;
      }
    return null;
  }

  private final int value;

  private final String name;

  private final String literal;

  /**
   *         Only this class can construct instances.
   *
   */
  private OverrunDistance(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   *
   * @see Enumerator#getValue()
   */
  public int getValue()
  {
    return value;
  }

  /**
   * @see Enumerator#getName()
   */
  public String getName()
  {
    return name;
  }

  /**
   * @see Enumerator#getLiteral()
   */
  public String getLiteral()
  {
    return literal;
  }

  /**
   * Returns the literal value of the enumerator, which is its string
   * representation.
   */
  @Override
  public String toString()
  {
    return literal;
  }

  /**
   * This must stay below VALUES_ARRAY so the array is already filled when it is wrapped. The
   * resulting list rejects changes.
   */
  static
  {
    VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
  }

}
