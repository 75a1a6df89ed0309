package com.dravera.pas.diagnostic.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * scopes a diagnostic message can have; the literals name the default scope list items
 */
public final class Scope
    extends AbstractEnumerator
{
    public static final int PROCESS = 0;
    public static final int PROGRAM = 1;
    public static final int SYSTEM = 2;

    public static final Scope PROCESS_LITERAL = new Scope(PROCESS, "Process", "Process");
    public static final Scope PROGRAM_LITERAL = new Scope(PROGRAM, "Program", "Program");
    public static final Scope SYSTEM_LITERAL = new Scope(SYSTEM, "System", "System");

    /**
     * An array of all the '<em><b>Scope</b></em>' enumerators.
     */
    private static final Scope[] VALUES_ARRAY =
        new Scope[]
        {
            PROCESS_LITERAL,
            PROGRAM_LITERAL,
            SYSTEM_LITERAL
        };

    /**
     * A public read-only list of all the '<em><b>Scope</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Scope</b></em>' literal with the specified literal value.
     */
    public static Scope get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            Scope result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Scope</b></em>' literal with the specified name.
     */
    public static Scope getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            Scope result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Scope</b></em>' literal with the specified integer value.
     */
    public static Scope get(int value)
    {
        switch (value)
        {
            case PROCESS: return PROCESS_LITERAL;
            case PROGRAM: return PROGRAM_LITERAL;
            case SYSTEM: return SYSTEM_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private Scope(int value, String name, String literal)
    {
        super(value, name, literal);
    }

} // Scope
