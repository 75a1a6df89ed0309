/*
 * Enumerates the four block type categories as an EMF Enumerator, each with a fixed integer value,
 * a name and a literal. Lookups from a literal, a name or an integer return the matching constant.
 * TypesFactory compares block category strings against these literals to choose the factory that
 * handles a block.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TypeCategory implements Enumerator
  {
    FUNCTION_BLOCK(0, "FunctionBlock", "FunctionBlock"),
    SENSOR_BLOCK(1, "SensorBlock", "SensorBlock"),
    COMPOUND_BLOCK(2, "CompoundBlock", "CompoundBlock"),
    ASPECT_BLOCK(3, "AspectBlock", "AspectBlock");
/**
 * These constants repeat the values given to the enum constants and serve as case labels in
 * get(int); changing one without the other breaks that lookup.
 */
public static final int FUNCTION_BLOCK_VALUE = 0;
public static final int SENSOR_BLOCK_VALUE = 1;
public static final int COMPOUND_BLOCK_VALUE = 2;

public static final int ASPECT_BLOCK_VALUE = 3;


/**
 * Private array in declaration order backing the string lookups; VALUES exposes it as a read-only
 * list.
 */
private static final TypeCategory[] VALUES_ARRAY =
new TypeCategory[]
{
 
 FUNCTION_BLOCK,
 SENSOR_BLOCK,
 COMPOUND_BLOCK,
 ASPECT_BLOCK,
};

public static final List<TypeCategory> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

/**
 * Matches on toString, which returns the literal; the comparison is case-sensitive, and a null or
 * unknown literal gives null.
 */
public static TypeCategory get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
      {
        TypeCategory result = VALUES_ARRAY[i];
        if (result.toString().equals(literal))
          {
            return result;
          }
      }
    return null;
  }

/**
 * Matches on name rather than literal; for every current constant the two are equal, so both
 * lookups give the same result.
 */
public static TypeCategory getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
      {
        TypeCategory result = VALUES_ARRAY[i];
        if (result.getName().equals(name))
          {
            return result;
          }
      }
    return null;
  }

public static TypeCategory get(int value)
  {
    switch (value)
      {
        case FUNCTION_BLOCK_VALUE: return FUNCTION_BLOCK;
        case SENSOR_BLOCK_VALUE: return SENSOR_BLOCK;
        case COMPOUND_BLOCK_VALUE: return COMPOUND_BLOCK;
        case ASPECT_BLOCK_VALUE: return ASPECT_BLOCK;
      }
    // Integers outside 0 to 3 give null rather than an exception.
    return null;
  }

private final int value;

private final String name;

private final String literal;

private TypeCategory(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

@Override
public int getValue()
  {
    return value;
  }

@Override
public String getName()
  {
    return name;
  }

@Override
public String getLiteral()
  {
    return literal;
  }

@Override
public String toString()
  {
    return literal;
  }

  }
