/*
 * Declares an empty class in this package; it has no members.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

public class LibraryUtilities
{


}
