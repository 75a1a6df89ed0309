/*
 * Names the service levels NONE, CONTROL and FORCE and converts them to and from their int codes
 * 0, 1 and 2 and their strings. Each lookup returns null for an unknown input instead of throwing;
 * here name and literal are the same text, so get(String) and getByName agree.
 */
package com.dravera.pas.iec1131.debug.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The literals of the enumeration '<em><b>ServicesSupported</b></em>'.
 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getServicesSupported()
 */
public enum ServicesSupported implements Enumerator {
  NONE(0, "NONE", "NONE"),

  CONTROL(1, "CONTROL", "CONTROL"),

  FORCE(2, "FORCE", "FORCE");

  public static final int NONE_VALUE = 0;

  public static final int CONTROL_VALUE = 1;

  public static final int FORCE_VALUE = 2;

  /**
   * Backs the VALUES list and the linear scans of both string lookups; its order fixes which
   * constant a scan finds first.
   */
  private static final ServicesSupported[] VALUES_ARRAY = new ServicesSupported[] {
    NONE,
    CONTROL,
    FORCE,
  };

  public static final List<ServicesSupported> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static ServicesSupported get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ServicesSupported result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Compares with the name field; getByName("FORCE") returns FORCE, while getByName("force")
   * returns null because the comparison is case sensitive.
   */
  public static ServicesSupported getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ServicesSupported result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Codes outside 0 to 2 leave the switch and yield null, so callers must check the result before
   * using it.
   */
  public static ServicesSupported get(int value)
  {
    switch (value)
    {
      case NONE_VALUE :
        return NONE;
      case CONTROL_VALUE :
        return CONTROL;
      case FORCE_VALUE :
        return FORCE;
    }
    return null;
  }

  private final int value;

  private final String name;

  private final String literal;

  private ServicesSupported(int value, String name, String literal)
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

} //ServicesSupported
