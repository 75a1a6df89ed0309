package com.dravera.pas.diagnostic.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * priorities a diagnostic message can have; the literals name the default priority list items
 */
public final class Priority
    extends AbstractEnumerator
{
    public static final int ERROR = 0;
    public static final int WARNING = 1;
    public static final int STATUS = 2;

    public static final Priority ERROR_LITERAL = new Priority(ERROR, "Error", "Error");
    public static final Priority WARNING_LITERAL = new Priority(WARNING, "Warning", "Warning");
    public static final Priority STATUS_LITERAL = new Priority(STATUS, "Status", "Status");

    /**
     * An array of all the '<em><b>Priority</b></em>' enumerators.
     */
    private static final Priority[] VALUES_ARRAY =
        new Priority[]
        {
            ERROR_LITERAL,
            WARNING_LITERAL,
            STATUS_LITERAL
        };

    /**
     * A public read-only list of all the '<em><b>Priority</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Priority</b></em>' literal with the specified literal value.
     */
    public static Priority get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            Priority result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Priority</b></em>' literal with the specified name.
     */
    public static Priority getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            Priority result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Priority</b></em>' literal with the specified integer value.
     */
    public static Priority get(int value)
    {
        switch (value)
        {
            case ERROR: return ERROR_LITERAL;
            case WARNING: return WARNING_LITERAL;
            case STATUS: return STATUS_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private Priority(int value, String name, String literal)
    {
        super(value, name, literal);
    }

} // Priority
