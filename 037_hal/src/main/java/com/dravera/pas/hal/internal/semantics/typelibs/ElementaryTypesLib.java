/*
 * Builds, once per instance, a fixed list of forty elementary type objects: the twenty-one plain
 * IEC 61131-3 types followed by nineteen safe counterparts. It then answers lookups against that
 * list. The constructor fills the list, and getLibraryItems hands it out through the ITypeLibrary
 * contract. getElementaryTypeInstance searches the list by name without regard to case and keeps a
 * hit only if TypeRoleChecker accepts it as elementary. isElementaryTypeInstance is a yes-or-no
 * wrapper over that search, so both share the same matching rules.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryDateType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeByteType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeSIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeWordType;
import com.dravera.pas.hal.types.elementary.ElementaryStringType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWideStringType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Each library owns its own type objects, created with new in the constructor, so objects from two
 * libraries are different instances even when they stand for the same type.
 */
public class ElementaryTypesLib implements ITypeLibrary {

    /** Collection of elementary types of the elementary types library. */
    private ArrayList<IType> _elementaryTypes;

    /**
     * This class is a container and bundle of all relevant Elementary Types of the IEC61131-3 norm.
     */
    public ElementaryTypesLib() {
        // The list must be filled before any lookup; the lookup methods stream over
        // _elementaryTypes and would fail on a null list.
        addElementryTypesToLib();
    }

    /**
     * Adds all IEC61131-3 Elementary Types to the lib.
     */
    private void addElementryTypesToLib() {
        // The list is created here rather than at the field, so this method sets the whole
        // contents; calling it again would drop any items a caller had added through
        // getLibraryItems.
        _elementaryTypes = new ArrayList<>();
        // Order matters because lookups take the first name match: if two entries ever shared a
        // name ignoring case, the one added earlier would win. The plain types are added first,
        // then the safe ones.
        _elementaryTypes.add(new ElementaryBoolType());
        _elementaryTypes.add(new ElementaryByteType());
        _elementaryTypes.add(new ElementaryDateAndTimeType());
        _elementaryTypes.add(new ElementaryDateType());
        _elementaryTypes.add(new ElementaryDIntType());
        _elementaryTypes.add(new ElementaryDWordType());
        _elementaryTypes.add(new ElementaryIntType());
        _elementaryTypes.add(new ElementaryLIntType());
        _elementaryTypes.add(new ElementaryLRealType());
        _elementaryTypes.add(new ElementaryLWordType());
        _elementaryTypes.add(new ElementaryRealType());
        _elementaryTypes.add(new ElementarySIntType());
        _elementaryTypes.add(new ElementaryStringType());
        _elementaryTypes.add(new ElementaryTimeOfDayType());
        _elementaryTypes.add(new ElementaryTimeType());
        _elementaryTypes.add(new ElementaryUsintType());
        _elementaryTypes.add(new ElementaryUIntType());
        _elementaryTypes.add(new ElementaryUdintType());
        _elementaryTypes.add(new ElementaryUlintType());
        _elementaryTypes.add(new ElementaryWideStringType());
        _elementaryTypes.add(new ElementaryWordType());
        // The safe variants start here; there is no safe STRING or WSTRING, so this block has two
        // fewer entries than the plain one.
        _elementaryTypes.add(new ElementarySafeBoolType());
        _elementaryTypes.add(new ElementarySafeByteType());
        _elementaryTypes.add(new ElementarySafeDateAndTimeType());
        _elementaryTypes.add(new ElementarySafeDateType());
        _elementaryTypes.add(new ElementarySafeDIntType());
        _elementaryTypes.add(new ElementarySafeDWordType());
        _elementaryTypes.add(new ElementarySafeIntType());
        _elementaryTypes.add(new ElementarySafeLIntType());
        _elementaryTypes.add(new ElementarySafeLRealType());
        _elementaryTypes.add(new ElementarySafeLWordType());
        _elementaryTypes.add(new ElementarySafeRealType());
        _elementaryTypes.add(new ElementarySafeSIntType());
        _elementaryTypes.add(new ElementarySafeTimeOfDayType());
        _elementaryTypes.add(new ElementarySafeTimeType());
        _elementaryTypes.add(new ElementarySafeUsintType());
        _elementaryTypes.add(new ElementarySafeUIntType());
        _elementaryTypes.add(new ElementarySafeUdintType());
        _elementaryTypes.add(new ElementarySafeUlintType());
        _elementaryTypes.add(new ElementarySafeWordType());
    }

    /**
     * Returns the collection of elementary types of the elementary types library.
     *
     * @return ArrayList<Type>
     */
    public ArrayList<IType> getLibraryItems() {
        // Returns the field itself, not a copy, so items a caller adds or removes change what
        // later lookups in this library see.
        return _elementaryTypes;
    }

    /**
     * Returns an instance of an elementary type of the elementary types library with a given typename.
     * If there is no match in an elementary types library; null will be returned.
     *
     * @param typeName name of the type to look up, compared case-insensitively
     * @return IType
     */
    public IType getElementaryTypeInstance(String typeName) {
        // This is a linear scan over the whole list. A null typeName never matches, since
        // equalsIgnoreCase returns false for null, so the method then returns null. For example,
        // "dint" and "DINT" select the same entry when that entry's type name is DINT.
        Optional<IType> type = _elementaryTypes.stream().filter(t -> t.getTypeName().equalsIgnoreCase(typeName))
                .findFirst();
        // An empty Optional, meaning no name matched, becomes null here.
        IType elementaryType = type.isPresent() ? type.get() : null;
        // The role check runs only on the first match; if TypeRoleChecker rejects it, null is
        // returned and later entries with the same name are not tried.
        if (elementaryType != null && TypeRoleChecker.getInstance().isAnyElementary(elementaryType)) {
            return elementaryType;
        } else {
            return null;
        }
    }

    /**
     * Checks whether a typename names a type of the IEC61131-3 Elementary Types.
     *
     * @param typeName name of the type to check, compared case-insensitively
     * @return true if the typename names an elementary type of the library, false otherwise
     */
    public boolean isElementaryTypeInstance(String typeName) {
        // Each call repeats the full lookup, including the role check; a caller that also needs
        // the instance can call getElementaryTypeInstance once and test the result for null.
        if (getElementaryTypeInstance(typeName) != null) {
            return true;
        } else {
            return false;
        }
    }
}
