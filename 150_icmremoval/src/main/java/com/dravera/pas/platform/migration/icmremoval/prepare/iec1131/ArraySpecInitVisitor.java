/*
 * Extracts the element type and the literal index bounds from IEC 1131 array specifications while
 * visiting a parsed AST. Each primitive array-spec handler looks its element type up in the
 * internal type library by IEC name and then collects the subranges. The user-type handler tries
 * the user-defined type map first and then the external libraries. Results stay in instance
 * fields, so a caller applies the visitor to one spec, reads getArrayType, getArrayTypeIdentifier
 * and getSubRanges, and calls reset before the next spec.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.iec1131;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class ArraySpecInitVisitor extends DepthFirstAdapter {
	/**
	 * Used both for internal primitive lookups and as the external fallback for user type names.
	 */
	private final LibraryManager _libMgr;
	/**
	 * Holds the last resolved element type; the primitive handlers overwrite it, but the user-type
	 * handler only fills it from external libraries while it is still null, which is why reset
	 * must run between specs.
	 */
	private IType _arrayType = null;
	/**
	 * User-defined types keyed by name, each key mapping to a list of which only the first entry
	 * is used.
	 */
	private final HashMap<String, ArrayList<IType>> _userDefinedTypes;
	/**
	 * Set only by the user-type handler, and set even when no type was found, so the name of an
	 * unresolved type can still be read.
	 */
	private TTkIdentifier _arrayTypeIdentifier;

	/**
	 * One entry per dimension whose bounds are both numeric literals, in declaration order.
	 */
	private final ArrayList<SubRange>  _ranges = new ArrayList<SubRange>();

	public ArraySpecInitVisitor(AstController controller) {
		super();
		// Both the user type map and the library manager are taken from the controller once, at
		// construction.
		_userDefinedTypes = controller.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
		_libMgr = controller.getLibManager();
	}

	/**
	 * Rebuilds _ranges from the spec's subrange list; a null list or a null element is skipped,
	 * leaving fewer or no ranges.
	 */
	private void checkSubrange(PArraySpecification arraySpec) {
		// Cleared first so the list reflects only the spec being handled now, not earlier ones.
		_ranges.clear();
		LinkedList<PSubrange> subranges = arraySpec.getSubranges();
		if (subranges != null){
			for (PSubrange subRange : subranges) {
				if (subRange != null) {
					// One getter serves both bounds of this dimension; a fresh one is created for
					// each dimension.
					LiteralValueGetter valueGetter = new LiteralValueGetter();

					subRange.getLowerBound().apply(valueGetter);
					// A bound for which the getter reports no numeric literal drops the whole
					// dimension without error, so the list can hold fewer entries than the spec
					// has dimensions.
					if (valueGetter.getLiteralNumericValue() != null) {
						BigInteger lower = valueGetter.getLiteralNumericValue();

						subRange.getUpperBound().apply(valueGetter);
						if (valueGetter.getLiteralNumericValue() != null) {
							BigInteger upper = valueGetter.getLiteralNumericValue();

							// For ARRAY[1..10, 0..3] this runs twice, adding (1,10) and then
							// (0,3).
							SubRange newRange = new SubRange(lower, upper);
							_ranges.add(newRange);
						}
					}
				}
			}
		}
	}

	@Override
	public void caseABoolArraySpecification(ABoolArraySpecification node) {
		// Every primitive handler below follows this pattern: set the element type by its IEC name
		// from the internal library, then collect the bounds; only the name string differs.
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("BOOL");
		checkSubrange(node);
	}

	@Override
	public void caseAByteArraySpecification(AByteArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("BYTE");
		checkSubrange(node);
	}

	@Override
	public void caseADintArraySpecification(ADintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("DINT");
		checkSubrange(node);
	}

	@Override
	public void caseADwordArraySpecification(ADwordArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("DWORD");
		checkSubrange(node);
	}

	@Override
	public void caseAIntArraySpecification(AIntArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("INT");
		checkSubrange(node);
	}

	@Override
	public void caseALintArraySpecification(ALintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("LINT");
		checkSubrange(node);
	}

	@Override
	public void caseALrealArraySpecification(ALrealArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("LREAL");
		checkSubrange(node);
	}

	@Override
	public void caseALwordArraySpecification(ALwordArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("LWORD");
		checkSubrange(node);
	}

	@Override
	public void caseARealArraySpecification(ARealArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("REAL");
		checkSubrange(node);
	}

	@Override
	public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("DATE_AND_TIME");
		checkSubrange(node);
	}

	@Override
	public void caseADateArraySpecification(ADateArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("DATE");
		checkSubrange(node);
	}

	@Override
	public void inAStringArraySpecification(AStringArraySpecification node) {
		// String, wide string, time and time-of-day specs use the in hook instead of the case
		// method used by the other primitives; the two assignments made are the same.
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("STRING");
		checkSubrange(node);
	}

	@Override
	public void inATimeArraySpecification(ATimeArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("TIME");
		checkSubrange(node);
	}

	@Override
	public void inATimeOfDayArraySpecification(ATimeOfDayArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("TIME_OF_DAY");
		checkSubrange(node);
	}

	@Override
	public void inAWideStringArraySpecification(AWideStringArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("WSTRING");
		checkSubrange(node);
	}

	@Override
	public void caseASintArraySpecification(ASintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SINT");
		checkSubrange(node);
	}

	@Override
	public void caseAUdintArraySpecification(AUdintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("UDINT");
		checkSubrange(node);
	}

	@Override
	public void caseAUintArraySpecification(AUintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("UINT");
		checkSubrange(node);
	}

	@Override
	public void caseAUsintArraySpecification(AUsintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("USINT");
		checkSubrange(node);
	}

	@Override
	public void caseAUlintArraySpecification(AUlintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("ULINT");
		checkSubrange(node);
	}

	@Override
	public void caseAWordArraySpecification(AWordArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("WORD");
		checkSubrange(node);
	}

	@Override
	public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node) {
		// The SAFE variants resolve to their own library names, prefixed SAFE, not to the plain
		// types.
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEBOOL");
		checkSubrange(node);
	}

	@Override
	public void caseASafeByteArraySpecification(ASafeByteArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEBYTE");
		checkSubrange(node);
	}

	@Override
	public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDATE_AND_TIME");
		checkSubrange(node);
	}

	@Override
	public void caseASafeDateArraySpecification(ASafeDateArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDATE");
		checkSubrange(node);
	}

	@Override
	public void caseASafeDintArraySpecification(ASafeDintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDINT");
		checkSubrange(node);
	}

	@Override
	public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDWORD");
		checkSubrange(node);
	}

	@Override
	public void caseASafeIntArraySpecification(ASafeIntArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEINT");
		checkSubrange(node);
	}

	@Override
	public void caseASafeLintArraySpecification(ASafeLintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFELINT");
		checkSubrange(node);
	}

	@Override
	public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFELREAL");
		checkSubrange(node);
	}

	@Override
	public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFELWORD");
		checkSubrange(node);
	}

	@Override
	public void caseASafeRealArraySpecification(ASafeRealArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEREAL");
		checkSubrange(node);
	}

	@Override
	public void caseASafeSintArraySpecification(ASafeSintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFESINT");
		checkSubrange(node);
	}

	@Override
	public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFETIME");
		checkSubrange(node);
	}

	@Override
	public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFETIME_OF_DAY");
		checkSubrange(node);
	}

	@Override
	public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEUDINT");
		checkSubrange(node);
	}

	@Override
	public void caseASafeUintArraySpecification(ASafeUintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEUINT");
		checkSubrange(node);
	}

	@Override
	public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEULINT");
		checkSubrange(node);
	}

	@Override
	public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEUSINT");
		checkSubrange(node);
	}

	@Override
	public void caseASafeWordArraySpecification(ASafeWordArraySpecification node) {
		_arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEWORD");
		checkSubrange(node);
	}

	@Override
	public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
		// Bounds are collected before the type lookup, so they are recorded even if no type is
		// found.
		checkSubrange(node);
		// An empty map skips this lookup entirely and falls through to the external libraries
		// below.
		if(_userDefinedTypes.size() > 0) {
            if(node.getType() != null && node.getType().getName() != null) {
                // The identifier text is upper-cased before lookup, so a name written MyType is
                // found only under the key MYTYPE.
                ArrayList<IType>types = _userDefinedTypes.get(node.getType().getName().getText().toUpperCase());
                if(types != null && types.size() > 0) {
                    // When several types share the name, the first in the list wins.
                    _arrayType = types.get(0);
                    _arrayTypeIdentifier = node.getType().getName();
                }
            }
        }
		// Relies on _arrayType being null on entry; it is non-null here after a user-defined
		// match, but also when a type from an earlier spec was left without reset, which would
		// skip this external lookup.
		if (_arrayType == null) {
			if (node.getType() != null && node.getType().getName() != null) {
				// Unlike the user-defined lookup, the name is passed with its original case.
				ArrayList<IType>types = _libMgr.getTypeFromExternalLibraryByName(node.getType().getName().getText());
				if(types != null && types.size() > 0) {
					_arrayType = types.get(0);
					_arrayTypeIdentifier = node.getType().getName();
				}else {
					// The name is kept even without a match, while getArrayType stays null.
					_arrayTypeIdentifier = node.getType().getName();
				}
			}
		}
	}

	/**
	 * Must be called before visiting the next spec: _ranges would be cleared by the next handler
	 * anyway, but the type and the identifier would not.
	 */
	public void reset() {
		_arrayType = null;
		_arrayTypeIdentifier = null;
		_ranges.clear();
	}

	/**
	 * Null when no handler matched or when a user type was found in neither source.
	 */
	public IType getArrayType() {
		return _arrayType;
	}

	public TTkIdentifier getArrayTypeIdentifier() {
		return _arrayTypeIdentifier;
	}

	/**
	 * @return the subranges
	 */
	public ArrayList<SubRange> getSubRanges() {
		// Returns the internal list itself, so its contents change when the visitor handles
		// another spec or is reset; copy it to keep the values.
		return _ranges;
	}


	// Init values are not traversed.
	@Override
	public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
	}

	@Override
	public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
	}

	@Override
	public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node) {
	}

	@Override
	public void caseAArrayInitElemValue(AArrayInitElemValue node) {
	}

	/**
	 * Inclusive bounds of one array dimension as declared; a non-static inner class, so each
	 * instance keeps a reference to its visitor.
	 */
	public class SubRange {
		BigInteger  _lower = null;
		BigInteger  _upper = null;

		public SubRange(BigInteger lower, BigInteger upper) {
			_lower = lower;
			_upper = upper;
		}

		/**
		 * @return the _lower
		 */
		public BigInteger getLower() {
			return _lower;
		}

		/**
		 * @return the _upper
		 */
		public BigInteger getUpper() {
			return _upper;
		}

		public BigInteger getNoElements() {
			// Counts both ends: 1..10 gives 10 - 1 + 1 = 10, and -2..5 gives 8. An upper bound
			// below the lower one gives zero or a negative count, for example 5..3 gives -1.
			// BigInteger arithmetic cannot overflow.
			return _upper.subtract(_lower).add(BigInteger.ONE);
		}

	}
}
