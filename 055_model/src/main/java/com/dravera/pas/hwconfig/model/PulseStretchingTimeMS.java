/*
 * Twenty selectable pulse stretching times, from 10ms to 400ms, as an EMF Enumerator whose
 * constants each carry an int code, a camel-case name and a literal such as "10ms". Codes 0 to 19
 * follow declaration order, and VALUES_ARRAY holds the constants in that same order. Lookup goes
 * through get(String) by literal, getByName by name, or get(int) by code, and each returns null
 * when nothing matches. The static block turns the array into the read-only VALUES list.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 *
 * Enum class for hw-config: Pulse stretch time
 *
 */
public enum PulseStretchingTimeMS
  implements Enumerator
{
  /**
   * Name and literal differ here: the name is "pulseStretchTime10ms" and the literal is "10ms".
   * Neither equals the Java identifier that valueOf expects.
   */
  PULSE_STRETCH_TIME10MS(0, "pulseStretchTime10ms", "10ms"),

  PULSE_STRETCH_TIME20MS(1, "pulseStretchTime20ms", "20ms"),

  PULSE_STRETCH_TIME30MS(2, "pulseStretchTime30ms", "30ms"),

  PULSE_STRETCH_TIME40MS(3, "pulseStretchTime40ms", "40ms"),

  PULSE_STRETCH_TIME50MS(4, "pulseStretchTime50ms", "50ms"),

  PULSE_STRETCH_TIME60MS(5, "pulseStretchTime60ms", "60ms"),

  PULSE_STRETCH_TIME70MS(6, "pulseStretchTime70ms", "70ms"),

  PULSE_STRETCH_TIME80MS(7, "pulseStretchTime80ms", "80ms"),

  PULSE_STRETCH_TIME90MS(8, "pulseStretchTime90ms", "90ms"),

  PULSE_STRETCH_TIME100MS(9, "pulseStretchTime100ms", "100ms"),

  /**
   * Above 100ms the literals step by 20ms rather than 10ms, so codes no longer scale linearly:
   * code 9 is 100ms and code 10 is 120ms.
   */
  PULSE_STRETCH_TIME120MS(10, "pulseStretchTime120ms", "120ms"),

  PULSE_STRETCH_TIME140MS(11, "pulseStretchTime140ms", "140ms"),

  PULSE_STRETCH_TIME160MS(12, "pulseStretchTime160ms", "160ms"),

  PULSE_STRETCH_TIME180MS(13, "pulseStretchTime180ms", "180ms"),

  PULSE_STRETCH_TIME200MS(14, "pulseStretchTime200ms", "200ms"),

  /**
   * From 200ms the step widens to 40ms: code 14 is 200ms, code 15 is 240ms, and so on up to code
   * 19 at 400ms.
   */
  PULSE_STRETCH_TIME240MS(15, "pulseStretchTime240ms", "240ms"),

  PULSE_STRETCH_TIME280MS(16, "pulseStretchTime280ms", "280ms"),

  PULSE_STRETCH_TIME320MS(17, "pulseStretchTime320ms", "320ms"),

  PULSE_STRETCH_TIME360MS(18, "pulseStretchTime360ms", "360ms"),

  PULSE_STRETCH_TIME400MS(19, "pulseStretchTime400ms", "400ms"),
  /**
   * The trailing comma before this semicolon is legal Java and ends the constant list.
   */
  ;
  /**
   * Compile-time constants used as case labels in get(int); each must match the first constructor
   * argument of its constant.
   */
  public static final int PULSE_STRETCH_TIME10MS_VALUE = 0;
  public static final int PULSE_STRETCH_TIME20MS_VALUE = 1;
  public static final int PULSE_STRETCH_TIME30MS_VALUE = 2;
  public static final int PULSE_STRETCH_TIME40MS_VALUE = 3;
  public static final int PULSE_STRETCH_TIME50MS_VALUE = 4;
  public static final int PULSE_STRETCH_TIME60MS_VALUE = 5;
  public static final int PULSE_STRETCH_TIME70MS_VALUE = 6;
  public static final int PULSE_STRETCH_TIME80MS_VALUE = 7;
  public static final int PULSE_STRETCH_TIME90MS_VALUE = 8;
  public static final int PULSE_STRETCH_TIME100MS_VALUE = 9;
  public static final int PULSE_STRETCH_TIME120MS_VALUE = 10;
  public static final int PULSE_STRETCH_TIME140MS_VALUE = 11;
  public static final int PULSE_STRETCH_TIME160MS_VALUE = 12;
  public static final int PULSE_STRETCH_TIME180MS_VALUE = 13;
  public static final int PULSE_STRETCH_TIME200MS_VALUE = 14;
  public static final int PULSE_STRETCH_TIME240MS_VALUE = 15;
  public static final int PULSE_STRETCH_TIME280MS_VALUE = 16;
  public static final int PULSE_STRETCH_TIME320MS_VALUE = 17;
  public static final int PULSE_STRETCH_TIME360MS_VALUE = 18;
  public static final int PULSE_STRETCH_TIME400MS_VALUE = 19;

  /**
   *         A public read-only list of all the '' enumerators.
   *
   */
  public static final List<PulseStretchingTimeMS> VALUES;
  /**
   * Must list every constant in code order; a constant missing here is skipped by VALUES and by
   * both string lookups.
   */
  private static final PulseStretchingTimeMS[] VALUES_ARRAY = new PulseStretchingTimeMS[]
    {
      PULSE_STRETCH_TIME10MS,
      PULSE_STRETCH_TIME20MS,
      PULSE_STRETCH_TIME30MS,
      PULSE_STRETCH_TIME40MS,
      PULSE_STRETCH_TIME50MS,
      PULSE_STRETCH_TIME60MS,
      PULSE_STRETCH_TIME70MS,
      PULSE_STRETCH_TIME80MS,
      PULSE_STRETCH_TIME90MS,
      PULSE_STRETCH_TIME100MS,
      PULSE_STRETCH_TIME120MS,
      PULSE_STRETCH_TIME140MS,
      PULSE_STRETCH_TIME160MS,
      PULSE_STRETCH_TIME180MS,
      PULSE_STRETCH_TIME200MS,
      PULSE_STRETCH_TIME240MS,
      PULSE_STRETCH_TIME280MS,
      PULSE_STRETCH_TIME320MS,
      PULSE_STRETCH_TIME360MS,
      PULSE_STRETCH_TIME400MS
    };

  /**
   *         Returns the '' literal with the specified literal value.
   *
   */
  public static PulseStretchingTimeMS get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
      {
        PulseStretchingTimeMS result = VALUES_ARRAY[i];
        // Matches on toString(), which returns the literal, so get("120ms") returns
        // PULSE_STRETCH_TIME120MS while get("pulseStretchTime120ms") returns null.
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
  public static PulseStretchingTimeMS getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
      {
        PulseStretchingTimeMS result = VALUES_ARRAY[i];
        // Matches the camel-case name, so getByName("pulseStretchTime120ms") finds code 10.
        // Passing the literal or the identifier PULSE_STRETCH_TIME120MS returns null.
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
  public static PulseStretchingTimeMS get(int value)
  {
    // Maps each code directly to its constant; any code outside 0..19 drops out of the switch.
    switch (value)
      {
      case PULSE_STRETCH_TIME10MS_VALUE:
        return PULSE_STRETCH_TIME10MS;
      case PULSE_STRETCH_TIME20MS_VALUE:
        return PULSE_STRETCH_TIME20MS;
      case PULSE_STRETCH_TIME30MS_VALUE:
        return PULSE_STRETCH_TIME30MS;
      case PULSE_STRETCH_TIME40MS_VALUE:
        return PULSE_STRETCH_TIME40MS;
      case PULSE_STRETCH_TIME50MS_VALUE:
        return PULSE_STRETCH_TIME50MS;
      case PULSE_STRETCH_TIME60MS_VALUE:
        return PULSE_STRETCH_TIME60MS;
      case PULSE_STRETCH_TIME70MS_VALUE:
        return PULSE_STRETCH_TIME70MS;
      case PULSE_STRETCH_TIME80MS_VALUE:
        return PULSE_STRETCH_TIME80MS;
      case PULSE_STRETCH_TIME90MS_VALUE:
        return PULSE_STRETCH_TIME90MS;
      case PULSE_STRETCH_TIME100MS_VALUE:
        return PULSE_STRETCH_TIME100MS;
      case PULSE_STRETCH_TIME120MS_VALUE:
        return PULSE_STRETCH_TIME120MS;
      case PULSE_STRETCH_TIME140MS_VALUE:
        return PULSE_STRETCH_TIME140MS;
      case PULSE_STRETCH_TIME160MS_VALUE:
        return PULSE_STRETCH_TIME160MS;
      case PULSE_STRETCH_TIME180MS_VALUE:
        return PULSE_STRETCH_TIME180MS;
      case PULSE_STRETCH_TIME200MS_VALUE:
        return PULSE_STRETCH_TIME200MS;
      case PULSE_STRETCH_TIME240MS_VALUE:
        return PULSE_STRETCH_TIME240MS;
      case PULSE_STRETCH_TIME280MS_VALUE:
        return PULSE_STRETCH_TIME280MS;
      case PULSE_STRETCH_TIME320MS_VALUE:
        return PULSE_STRETCH_TIME320MS;
      case PULSE_STRETCH_TIME360MS_VALUE:
        return PULSE_STRETCH_TIME360MS;
      case PULSE_STRETCH_TIME400MS_VALUE:
        return PULSE_STRETCH_TIME400MS;

      }
    // Reached for unmatched codes such as 20 or -1, so callers must handle null.
    return null;
  }
  /**
   * Equals ordinal() for every constant here, but the lookups use this field, not the ordinal.
   */
  private final int value;

  private final String name;

  private final String literal;

  /**
   *         Only this class can construct instances.
   *
   */
  private PulseStretchingTimeMS(int value, String name, String literal)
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
    // toString returns the literal, which is what get(String) compares against, so changing this
    // method changes literal lookup.
    return literal;
  }

  static
  {
    // Runs after VALUES_ARRAY is initialized, because static initializers execute in textual
    // order. The resulting list rejects add, remove and set.
    VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
  }
}
