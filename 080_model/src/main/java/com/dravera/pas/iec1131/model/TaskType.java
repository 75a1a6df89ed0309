/*
 * Enumerates task types as EMF enumerator literals. There is one literal, INTERVAL, and three
 * static lookups: by literal, by name and by integer value. Each lookup returns null when nothing
 * matches.
 */
package com.dravera.pas.iec1131.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The literals of the enumeration '<em><b>TaskType</b></em>'.
 * @see com.dravera.pas.iec1131.debug.model.ProgPackage#getTaskType()
 */
public enum TaskType implements Enumerator {
  /**
   * The arguments are value, name and literal. A new literal also needs an entry in VALUES_ARRAY
   * and a case in the switch of get(int).
   */
  INTERVAL(0, "INTERVAL", "INTERVAL");

  public static final int INTERVAL_VALUE = 0;

  private static final TaskType[] VALUES_ARRAY = new TaskType[] {
    INTERVAL,
  };

  public static final List<TaskType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static TaskType get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      TaskType result = VALUES_ARRAY[i];
      // Matches on toString, which returns the literal, so a null argument matches nothing and
      // gives null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  public static TaskType getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      TaskType result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  public static TaskType get(int value)
  {
    // Any value but 0, for example 1 or -1, falls through to null.
    switch (value)
    {
      case INTERVAL_VALUE :
        return INTERVAL;
    }
    return null;
  }

  private final int value;

  private final String name;

  private final String literal;

  private TaskType(int value, String name, String literal)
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

} //TaskType
