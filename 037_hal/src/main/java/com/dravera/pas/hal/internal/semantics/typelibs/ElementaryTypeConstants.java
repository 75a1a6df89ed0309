/*
 * Holds the upper-case names of the IEC 61131-3 elementary types as string constants. There are
 * twenty-one plain names and nineteen SAFE-prefixed ones. The safe set has no STRING or WSTRING
 * counterpart, just as ElementaryTypesLib builds no safe string type objects.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

/**
 * All members are static constants, so the class is used only through its name and holds no state.
 */
public final class ElementaryTypeConstants {

    /**
     * Values are all upper case, so comparing them with input written in another case needs
     * equalsIgnoreCase, which is what ElementaryTypesLib uses for its name lookups.
     */
    public static final String ELEM_BOOL = "BOOL";
    public static final String ELEM_BYTE = "BYTE";
    public static final String ELEM_DATE = "DATE";
    public static final String ELEM_DATE_AND_TIME = "DATE_AND_TIME";
    public static final String ELEM_DINT = "DINT";
    public static final String ELEM_DWORD = "DWORD";
    public static final String ELEM_INT = "INT";
    public static final String ELEM_LINT = "LINT";
    public static final String ELEM_LREAL = "LREAL";
    public static final String ELEM_LWORD = "LWORD";
    public static final String ELEM_REAL = "REAL";
    public static final String ELEM_SINT = "SINT";
    public static final String ELEM_STRING = "STRING";
    public static final String ELEM_TIME = "TIME";
    public static final String ELEM_TIME_OF_DAY = "TIME_OF_DAY";
    public static final String ELEM_UDINT = "UDINT";
    public static final String ELEM_UINT = "UINT";
    public static final String ELEM_ULINT = "ULINT";
    public static final String ELEM_USINT = "USINT";
    public static final String ELEM_WSTRING = "WSTRING";
    public static final String ELEM_WORD = "WORD";
    /**
     * Each safe name is the plain name with a SAFE prefix and no separator, for example
     * SAFEDATE_AND_TIME for DATE_AND_TIME.
     */
    public static final String ELEM_SAFEBOOL = "SAFEBOOL";
    public static final String ELEM_SAFEBYTE = "SAFEBYTE";
    public static final String ELEM_SAFEDATE = "SAFEDATE";
    public static final String ELEM_SAFEDATE_AND_TIME = "SAFEDATE_AND_TIME";
    public static final String ELEM_SAFEDINT = "SAFEDINT";
    public static final String ELEM_SAFEDWORD = "SAFEDWORD";
    public static final String ELEM_SAFEINT = "SAFEINT";
    public static final String ELEM_SAFELINT = "SAFELINT";
    public static final String ELEM_SAFELREAL = "SAFELREAL";
    public static final String ELEM_SAFELWORD = "SAFELWORD";
    public static final String ELEM_SAFEREAL = "SAFEREAL";
    public static final String ELEM_SAFESINT = "SAFESINT";
    public static final String ELEM_SAFETIME = "SAFETIME";
    public static final String ELEM_SAFETIME_OF_DAY = "SAFETIME_OF_DAY";
    public static final String ELEM_SAFEUDINT = "SAFEUDINT";
    public static final String ELEM_SAFEUINT = "SAFEUINT";
    public static final String ELEM_SAFEULINT = "SAFEULINT";
    public static final String ELEM_SAFEUSINT = "SAFEUSINT";
    public static final String ELEM_SAFEWORD = "SAFEWORD";
}
