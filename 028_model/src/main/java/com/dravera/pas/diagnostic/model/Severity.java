package com.dravera.pas.diagnostic.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * @model 
 */
public final class Severity
    extends AbstractEnumerator
{
    /**
     * These codes are the switch labels in get(int); a new code needs a literal, a case there and
     * an entry in VALUES_ARRAY.
     */
    public static final int ALARM = 0;
	public static final int WARNING = 1;
	public static final int STATUS = 2;
	public static final int SERVICE = 3;

    public static final Severity ALARM_LITERAL = new Severity(ALARM, "Alarm", "Alarm");
    public static final Severity WARNING_LITERAL = new Severity(WARNING, "Warning", "Warning");
    public static final Severity STATUS_LITERAL = new Severity(STATUS, "Status", "Status");
    public static final Severity SERVICE_LITERAL = new Severity(SERVICE, "Service", "Service");

    /**
     * An array of all the '<em><b>Severity</b></em>' enumerators.
     */
    private static final Severity[] VALUES_ARRAY =
        new Severity[]
        {
            ALARM_LITERAL,
            WARNING_LITERAL,
            STATUS_LITERAL,
            SERVICE_LITERAL
        };

    /**
     * A public read-only list of all the '<em><b>Severity</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Severity</b></em>' literal with the specified literal value.
     */
    public static Severity get(String literal)
    {
        // Compares against toString, which gives the literal. An unmatched or null literal returns
        // null.
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            Severity result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Severity</b></em>' literal with the specified name.
     */
    public static Severity getByName(String name)
    {
        // Matches on the name rather than the literal; returns null when nothing matches,
        // including for a null name.
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            Severity result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Severity</b></em>' literal with the specified integer value.
     */
    public static Severity get(int value)
    {
        // Any value outside 0 to 3 returns null.
        switch (value)
        {
            case ALARM: return ALARM_LITERAL;
            case WARNING: return WARNING_LITERAL;
            case STATUS: return STATUS_LITERAL;
            case SERVICE: return SERVICE_LITERAL;
        }
        return null;	
    }

    /**
     * Only this class can construct instances.
     */
    private Severity(int value, String name, String literal)
    {
        // Private, so the four literals above are the only instances and can be compared by
        // identity.
        super(value, name, literal);
    }

} // Severity
