/*
 * Seven serial transmission rates from 300 to 19200 bit/s as an EMF Enumerator. Each constant's
 * name equals its identifier, and its literal is a display string such as "9.6 kBit/s". Lookups by
 * literal, by name and by int code return null when nothing matches, and the static block wraps
 * VALUES_ARRAY into the read-only VALUES list.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 *
 * Enum to determine the serial transmission type.
 *
 */
public enum SerialTransmissionType
  implements Enumerator
{
  /**
   * Each code step doubles the rate, so code n stands for 300 times 2 to the n bit/s: code 6 gives
   * 300 times 64 = 19200, shown as 19.2 kBit/s.
   */
  THREE_HUN_BAUD(0, "THREE_HUN_BAUD", "300 Bit/s"),
  SIX_HUN_BAUD(1, "SIX_HUN_BAUD", "600 Bit/s"),
  ONE_TWO_KBAUD(2, "ONE_TWO_KBAUD", "1.2 kBit/s"),
  TWO_FOUR_KBAUDS(3, "TWO_FOUR_KBAUDS", "2.4 kBit/s"),
  FOUR_EIGHT_KBAUDS(4, "FOUR_EIGHT_KBAUDS", "4.8 kBit/s"),
  NINE_SIX_KBAUDS(5, "NINE_SIX_KBAUDS", "9.6 kBit/s"),
  NINETEEN_TWO_KBAUDS(6, "NINETEEN_TWO_KBAUDS", "19.2 kBit/s"),
  ;
  public static final int THREE_HUN_BAUD_VALUE = 0;
  public static final int SIX_HUN_BAUD_VALUE = 1;
  public static final int ONE_TWO_KBAUD_VALUE = 2;
  public static final int TWO_FOUR_KBAUDS_VALUE = 3;
  public static final int FOUR_EIGHT_KBAUDS_VALUE = 4;
  public static final int NINE_SIX_KBAUDS_VALUE = 5;
  public static final int NINETEEN_TWO_KBAUDS_VALUE = 6;

  /**
   *         A public read-only list of all the '' enumerators.
   *
   */
  public static final List<SerialTransmissionType> VALUES;

  /**
   * These instance fields are declared before VALUES_ARRAY, which does not matter because the
   * constructor sets them, not static initialization.
   */
  private final int value;

  private final String name;

  private final String literal;

  /**
   * Must hold every constant in code order; the trailing comma inside the initializer is legal.
   */
  private static final SerialTransmissionType[] VALUES_ARRAY = new SerialTransmissionType[]
    {
      THREE_HUN_BAUD,
      SIX_HUN_BAUD,
      ONE_TWO_KBAUD,
      TWO_FOUR_KBAUDS,
      FOUR_EIGHT_KBAUDS,
      NINE_SIX_KBAUDS,
      NINETEEN_TWO_KBAUDS,
    };

  /**
   *         Returns the '' literal with the specified literal value.
   *
   */
  public static SerialTransmissionType get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
      {
        SerialTransmissionType result = VALUES_ARRAY[i];
        // Compares against the display literal, including spaces and units, so get("9.6 kBit/s")
        // returns NINE_SIX_KBAUDS but get("9600") returns null.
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
  public static SerialTransmissionType getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
      {
        SerialTransmissionType result = VALUES_ARRAY[i];
        // Matches the identifier-style name, so getByName("NINE_SIX_KBAUDS") finds code 5.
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
  public static SerialTransmissionType get(int value)
  {
    switch (value)
      {
      case THREE_HUN_BAUD_VALUE:
        return THREE_HUN_BAUD;
      case SIX_HUN_BAUD_VALUE:
        return SIX_HUN_BAUD;
      case ONE_TWO_KBAUD_VALUE:
        return ONE_TWO_KBAUD;
      case TWO_FOUR_KBAUDS_VALUE:
        return TWO_FOUR_KBAUDS;
      case FOUR_EIGHT_KBAUDS_VALUE:
        return FOUR_EIGHT_KBAUDS;
      case NINE_SIX_KBAUDS_VALUE:
        return NINE_SIX_KBAUDS;
      case NINETEEN_TWO_KBAUDS_VALUE:
        return NINETEEN_TWO_KBAUDS;
      }
    // Reached for any code outside 0..6.
    return null;
  }

  /**
   *         Only this class can construct instances.
   *
   */
  private SerialTransmissionType(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   *
   * @see Enumerator#getValue()
   */
  @Override
  public int getValue()
  {
    return value;
  }

  /**
   * @see Enumerator#getName()
   */
  @Override
  public String getName()
  {
    return name;
  }

  /**
   * @see Enumerator#getLiteral()
   */
  @Override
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

  static
  {
    // Runs after VALUES_ARRAY is set, because static initializers execute in textual order. The
    // list rejects writes.
    VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
  }
}
