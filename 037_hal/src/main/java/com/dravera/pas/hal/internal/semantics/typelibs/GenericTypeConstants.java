/*
 * Holds, as string constants, the ten names of the IEC 61131-3 generic type groups. They run from
 * ANY down to the integer, real, bit, string and date groups, one for each of the ten classes
 * GenericTypesLib instantiates.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

public final class GenericTypeConstants {

    public static final String GENERIC_ANY = "ANY";
    public static final String GENERIC_ANY_DERIVED = "ANY_DERIVED";
    public static final String GENERIC_ANY_ELEMENTARY = "ANY_ELEMENTARY";
    public static final String GENERIC_ANY_MAGNITUDE = "ANY_MAGNITUDE";
    public static final String GENERIC_ANY_NUM = "ANY_NUM";
    public static final String GENERIC_ANY_REAL = "ANY_REAL";
    public static final String GENERIC_ANY_INT = "ANY_INT";
    public static final String GENERIC_ANY_BIT = "ANY_BIT";
    public static final String GENERIC_ANY_STRING = "ANY_STRING";
    public static final String GENERIC_ANY_DATE = "ANY_DATE";

}
