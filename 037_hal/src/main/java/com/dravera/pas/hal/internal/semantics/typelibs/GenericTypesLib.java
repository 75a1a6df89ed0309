package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.generic.GenericAny;
import com.dravera.pas.hal.types.generic.GenericAny_Bit;
import com.dravera.pas.hal.types.generic.GenericAny_Date;
import com.dravera.pas.hal.types.generic.GenericAny_Derived;
import com.dravera.pas.hal.types.generic.GenericAny_Elementary;
import com.dravera.pas.hal.types.generic.GenericAny_Int;
import com.dravera.pas.hal.types.generic.GenericAny_Magnitude;
import com.dravera.pas.hal.types.generic.GenericAny_Num;
import com.dravera.pas.hal.types.generic.GenericAny_Real;
import com.dravera.pas.hal.types.generic.GenericAny_String;

import java.util.ArrayList;

/**
 * Holds one instance of each generic type, built once per library object.
 */
public class GenericTypesLib implements ITypeLibrary {

    /** Collection of generic types of the generic types library. */
    ArrayList<IType> _GenericTypes;

    /**
     * This class is a container and bundle of all relevant Generic Types of the IEC61131-3 norm.
     */
    public GenericTypesLib() {
        addGenericTypesToLib();
    }

    /**
     * Adds all IEC61131-3 Generic Types to the lib.
     */
    private void addGenericTypesToLib() {
        // A fresh list replaces any earlier one, so a second call does not add duplicates. It ends
        // with ten entries, in the same order as GenericTypeConstants.
        _GenericTypes = new ArrayList<>();
        _GenericTypes.add(new GenericAny());
        _GenericTypes.add(new GenericAny_Derived());
        _GenericTypes.add(new GenericAny_Elementary());
        _GenericTypes.add(new GenericAny_Magnitude());
        _GenericTypes.add(new GenericAny_Num());
        _GenericTypes.add(new GenericAny_Real());
        _GenericTypes.add(new GenericAny_Int());
        _GenericTypes.add(new GenericAny_Bit());
        _GenericTypes.add(new GenericAny_String());
        _GenericTypes.add(new GenericAny_Date());

    }

    /**
     * Returns the collection of generic types of the generic types library.
     *
     * @return ArrayList<Type>
     */
    public ArrayList<IType> getLibraryItems() {
        // This is the library's own list, not a copy, so changes made by callers stay in the
        // library.
        return _GenericTypes;
    }
}
