/*
 * Common contract for the type libraries: each hands out its types as one list.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.ArrayList;

public interface ITypeLibrary {

    ArrayList<IType> getLibraryItems();
}
