/*
 * Lists the six POU languages as an EMF Enumerator; HalPouSource stores one of them as its
 * language, with IL as the default. Each constant carries an int value, a name and a literal, and
 * the static lookups by literal, by name or by value return null when nothing matches.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum POULanguage implements Enumerator
{

    IL(0, "IL", "IL"),

    LD(1, "LD", "LD"),

    FBD(2, "FBD", "FBD"),

    SFC(3, "SFC", "SFC"),

    /**
     * The only constant whose literal differs from its name: toString() and getLiteral() give
     * "STL". So get("STL") returns ST and get("ST") returns null, while getByName("ST") returns
     * ST.
     */
    ST(4, "ST", "STL"),

    CFC(5, "CFC", "CFC");

    public static final int IL_VALUE = 0;
    public static final int LD_VALUE = 1;
    public static final int FBD_VALUE = 2;
    public static final int SFC_VALUE = 3;
    public static final int ST_VALUE = 4;
    public static final int CFC_VALUE = 5;


    /**
     * Same order as the value constants 0 to 5. VALUES wraps this array as a read-only list that
     * callers cannot modify.
     */
    private static final POULanguage[] VALUES_ARRAY = new POULanguage[]
    { IL, LD, FBD, SFC, ST, CFC };

    public static final List<POULanguage> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    public static POULanguage get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            POULanguage result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    public static POULanguage getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            POULanguage result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Values outside 0 to 5 hit the default branch and return null, e.g. get(6) is null while
     * get(4) is ST.
     */
    public static POULanguage get(int value)
    {
        switch (value)
        {
        case IL_VALUE:
            return IL;
        case LD_VALUE:
            return LD;
        case FBD_VALUE:
            return FBD;
        case SFC_VALUE:
            return SFC;
        case ST_VALUE:
            return ST;
        case CFC_VALUE:
            return CFC;

        default:
            return null;
        }

    }

    private final int value;
    private final String name;
    private final String literal;

    private POULanguage(int value, String name, String literal)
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

} // POULanguage
