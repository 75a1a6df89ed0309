/*
 * Maps the three IO kinds, NONE, INPUT and OUTPUT, between enum constants, their int codes 0 to 2
 * and their string forms, so stored values can be turned back into constants. Lookups by literal,
 * by name and by int code each return null when nothing matches, rather than throwing.
 */
package com.dravera.pas.iec1131.debug.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The literals of the enumeration '<em><b>IOType</b></em>'.
 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getIOType()
 */
public enum IOType implements Enumerator {
  NONE(0, "NONE", "NONE"),

  INPUT(1, "INPUT", "INPUT"),

  OUTPUT(2, "OUTPUT", "OUTPUT");

  public static final int NONE_VALUE = 0;

  public static final int INPUT_VALUE = 1;

  public static final int OUTPUT_VALUE = 2;

  /**
   * Fixed order NONE, INPUT, OUTPUT; both string lookups scan it front to back and return the
   * first match.
   */
  private static final IOType[] VALUES_ARRAY = new IOType[] {
    NONE,
    INPUT,
    OUTPUT,
  };

  public static final List<IOType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Matches against toString(), which returns the literal; a null literal matches nothing and
   * gives null.
   */
  public static IOType get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      IOType result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  public static IOType getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      IOType result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Example: get(1) gives INPUT, while get(3) or get(-1) falls through the switch and gives null.
   */
  public static IOType get(int value)
  {
    switch (value)
    {
      case NONE_VALUE :
        return NONE;
      case INPUT_VALUE :
        return INPUT;
      case OUTPUT_VALUE :
        return OUTPUT;
    }
    return null;
  }

  private final int value;

  private final String name;

  private final String literal;

  private IOType(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  public int getValue()
  {
    return value;
  }

  public String getName()
  {
    return name;
  }

  public String getLiteral()
  {
    return literal;
  }

  @Override
  public String toString()
  {
    return literal;
  }

} //IOType
