/*
 * Defines the four extension kinds as an EMF Enumerator, each carrying an int value, a name and a
 * literal, with static lookups by literal, by name and by value that return null when nothing
 * matches. For every constant the name and the literal are the same text, so get(String) and
 * getByName give the same answer.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ExtensionType implements Enumerator
{

    VALID(0, "VALID", "VALID"),

    ENABLED(1, "ENABLED", "ENABLED"),

    FEEDBACK(2, "FEEDBACK", "FEEDBACK"),

    LED(3, "LED", "LED");

    public static final int VALID_VALUE = 0;
    public static final int ENABLED_VALUE = 1;
    public static final int FEEDBACK_VALUE = 2;
    public static final int LED_VALUE = 3;

    /**
     * Kept in the same order as the value constants, so index i holds the constant whose value is
     * i.
     */
    private static final ExtensionType[] VALUES_ARRAY = new ExtensionType[]
    { VALID, ENABLED, FEEDBACK, LED };

    public static final List<ExtensionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches against toString(), which returns the literal; a null or unknown literal falls
     * through to null, e.g. get("LED") gives LED but get("led") gives null.
     */
    public static ExtensionType get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            ExtensionType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    public static ExtensionType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            ExtensionType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Any value outside 0 to 3 hits the default branch and returns null.
     */
    public static ExtensionType get(int value)
    {
        switch (value) {
        case VALID_VALUE:
            return VALID;
        case ENABLED_VALUE:
            return ENABLED;
        case FEEDBACK_VALUE:
            return FEEDBACK;
        case LED_VALUE:
            return LED;
        default:
             return null;
        }
    }

    private final int value;
    private final String name;
    private final String literal;

    private ExtensionType(int value, String name, String literal)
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

} //ExtensionType
