/*
 * Lists ten fixed categories, among them selection, time and date, bit shifting, type conversion
 * and several kinds of calculation.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

public enum Category {
    SELECTION,
    TIME_AND_DATE,
    BIT_SHIFT,
    PILZ_SYSTEM,
    TYPE_CONVERSION,
    ABSTRACT_TYPE_CONVERSION,
    ARITHMETIC,
    TRIGONOMETRIC,
    LOGARITHMIC,
    GENERAL_CALCULATION
}
