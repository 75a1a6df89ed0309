/*
 * Resolves a type to what it finally stands for by acting as the visitor passed to
 * IType.recogniseType: user types are followed through their decoration or a lookup by name,
 * arrays through their element type, and the chain ends at a simple type, an Elementary* object, a
 * generic type or a structure, enumeration, subrange or POU. Callbacks on one chain write into the
 * result fields in turn and none clears a field, so each field keeps the last value written to it;
 * an array writes its own node into the non-elementary and aggregate fields after following its
 * element. Name lookups go through the AstController given to the constructor and are skipped
 * without one. A visited set stops alias chains that loop; it and the fields persist until
 * resetValues.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.internal.semantics.typelibs.ElementaryTypeConstants;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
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
import java.util.HashSet;
import java.util.Set;

/**
 * Follows a type through its user type references down to the type it finally stands for.
 * Pass it to IType.recogniseType, then read the result: getElementaryIType gives that final type
 * whatever kind it is, getElementaryType the name of an elementary one, getNonElementaryType an
 * array, structure, subrange, enumeration, POU or a declaration's own simple type node, and
 * getAggregateType an array, structure or POU. Call resetValues before reusing the resolver for
 * another type.
 */
public class UserDefinedResolver extends TypeRecogniserAdapter {

	/**
	 * Kept only when the controller passed in is the concrete AstController, since the library
	 * manager and the declared-type collector are read from that class; any other controller, or
	 * none, leaves this null and turns those lookups off.
	 */
	private final AstController _astController;

	/**
	 * Without a controller, user types resolve only through their decoration, arrays stand for
	 * themselves, and simple types fall back to their decoration or their own node.
	 */
	public UserDefinedResolver() {
		this(null);
	}

	/**
	 * The final type of the chain, whatever its kind; for an array it is the element's final type
	 * when the element type can be found.
	 */
	private IType _elementaryIType;
	/**
	 * An ElementaryTypeConstants name for simple nodes and strings, or getTypeName() of an
	 * Elementary* object; an array of INT leaves the element's name here.
	 */
	private String _elementaryType;
	/**
	 * The last simple type node, array, structure, enumeration, subrange or POU met; Elementary*
	 * objects, generics and string nodes leave it untouched.
	 */
	private IType _nonElementaryType;
	/**
	 * Written only by arrays, structures, function blocks and programs.
	 */
	private IType _aggregateType;

	/** The user types passed on the way, so that a cyclic alias chain ends. */
	private final Set<IType> _visitedUserTypes = new HashSet<>();

	/**
	 * The instanceof test also turns a null argument into a null field.
	 */
	public UserDefinedResolver(IAstController astController) {
		_astController = astController instanceof AstController ? (AstController) astController : null;
	}

	/**
	 * Clears the visited set as well: a user type seen while resolving an earlier type would
	 * otherwise be skipped on its first visit this time, leaving the results null.
	 */
	public void resetValues() {
		_elementaryIType = null;
		_elementaryType = null;
		_nonElementaryType = null;
		_aggregateType = null;
		_visitedUserTypes.clear();
	}

	/** The type the resolved type finally stands for, or null if it could not be resolved. */
	public IType getElementaryIType() {
		// Null only when no callback reached a final type, e.g. for a user type that can be
		// neither decorated nor found by name.
		return _elementaryIType;
	}

	/** The name of the elementary type, or null when the type is not elementary. */
	public String getElementaryType() {
		return _elementaryType;
	}

	/**
	 * Null after an Elementary* object, a string node or a generic on a fresh resolver.
	 */
	public IType getNonElementaryType() {
		return _nonElementaryType;
	}

	public IType getAggregateType() {
		return _aggregateType;
	}

	/** The kind of the aggregate type, UNDEFINED when the type is not an aggregate. */
	public CompositeTypeConstants getAggregateTypeName() {
		// Checks run in the order array, structure, function block, program; a null aggregate
		// falls through all four to UNDEFINED, as an enumeration or subrange alone does.
		if (_aggregateType instanceof AArrayType) {
			return CompositeTypeConstants.ARRAY;
		}
		if (_aggregateType instanceof AStructureType) {
			return CompositeTypeConstants.STRUCTURE;
		}
		if (_aggregateType instanceof AFunctionblockPou) {
			return CompositeTypeConstants.FUNCTION_BLOCK;
		}
		if (_aggregateType instanceof AProgramPou) {
			return CompositeTypeConstants.PROGRAM;
		}
		return CompositeTypeConstants.UNDEFINED;
	}

	/**
	 * A simple type node stands for the library's elementary type; its own decoration is used
	 * when present, otherwise the library instance of that name. The node itself is the
	 * non-elementary type (a structure element's type name is read from it).
	 */
	private void setElementary(PSimpleType node, String elementaryName) {
		// Example: an INT node with no decoration and a library manager present takes the internal
		// library type named by ELEM_INT.
		IType libType = node.getType();
		// The controller and its library manager may each be absent; the lookup is then skipped.
		if (libType == null && _astController != null && _astController.getLibManager() != null) {
			libType = _astController.getLibManager().getTypeFromInternalLibraryByName(elementaryName);
		}
		// With neither a decoration nor a library match, the node itself stands as the elementary
		// type, so getElementaryIType is not null after a simple type.
		_elementaryIType = libType != null ? libType : node;
		_elementaryType = elementaryName;
		// Unlike setElementaryString and setElementary(IType), this overwrites a non-elementary
		// value set earlier in the chain.
		_nonElementaryType = node;
	}

	/**
	 * String types stand for the library's string type of that name.
	 */
	private void setElementaryString(IType node, String elementaryName) {
		// Strings skip the node's own decoration and go straight to the internal library by name;
		// with no match the string node itself is used.
		IType libType = _astController != null && _astController.getLibManager() != null
				? _astController.getLibManager().getTypeFromInternalLibraryByName(elementaryName) : null;
		_elementaryIType = libType != null ? libType : node;
		// The non-elementary field is not written here, so after a STRING it keeps whatever an
		// earlier step left, null on a fresh resolver.
		_elementaryType = elementaryName;
	}

	/**
	 * Elementary* objects are already final: they only set the elementary fields and take their
	 * name from the type itself.
	 */
	private void setElementary(IType type) {
		_elementaryIType = type;
		_elementaryType = type.getTypeName();
	}

	/**
	 * Structures, POUs, enumerations and subranges are their own final type, so the same object
	 * goes into the elementary and non-elementary fields.
	 */
	private void setNonElementary(IType type, boolean aggregate) {
		_elementaryIType = type;
		_nonElementaryType = type;
		// Enumerations and subranges pass false and leave the aggregate field as it was.
		if (aggregate) {
			_aggregateType = type;
		}
	}

	/**
	 * A user type refers to a declared type: its decoration when set, else the type of that
	 * name among the declared types of the AST, else a library type of that name.
	 */
	@Override
	public void isAUserType(AUserType node) {
		// Set.add is false for a user type already passed in this resolution, so a loop such as A
		// aliased to B and B to A stops on reaching A again, with the fields as the steps so far
		// left them.
		if (!_visitedUserTypes.add(node)) {
			return;
		}
		// A missing reference leaves declared null, and the name fallback below is then skipped
		// too.
		IType declared = node.getUserType() != null ? node.getUserType().getType() : null;
		// The name fallback needs a reference that carries a name; a reference without one
		// resolves to nothing.
		if (declared == null && node.getUserType() != null && node.getUserType().getName() != null) {
			declared = findDeclaredType(node.getUserType().getName().getText());
		}
		// A reference decorated with itself is not recognised again; when nothing is found no
		// field is set and the type stays unresolved.
		if (declared != null && declared != node) {
			declared.recogniseType(this);
		}
	}

	/**
	 * Returns the first declaration under the upper-cased name, so lookups ignore case and later
	 * duplicates are never chosen. Example: a reference myType finds the list under MYTYPE and
	 * takes its element 0.
	 */
	private IType findDeclaredType(String name) {
		if (_astController == null) {
			return null;
		}
		// When the collector proxy is missing, declared types are skipped and only the library is
		// asked.
		if (_astController.getUserDefinedTypeCollectorProxy() != null) {
			ArrayList<IType> types = _astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes()
					.get(name.toUpperCase());
			if (types != null && !types.isEmpty()) {
				return types.get(0);
			}
		}
		// getTypeFromLibraryByName, unlike the internal-library lookup of simple types, gets the
		// name as written.
		return _astController.getLibManager() != null ? _astController.getLibManager().getTypeFromLibraryByName(name) : null;
	}

	/**
	 * An array is the aggregate type, and stands for the type of its elements as its elementary
	 * type (an element reference, an inline array's C declaration and its initial values take it).
	 */
	@Override
	public void isAArrayType(AArrayType node) {
		// Stays null when there is no array spec, no controller or no type collector, and the
		// array then stands for itself.
		IType elementType = null;
		if (node.getArraySpecInit() != null && _astController != null
				&& _astController.getUserDefinedTypeCollectorProxy() != null) {
			// The visitor walks the array node and reports its element type.
			ArraySpecInitVisitor elementTypeGetter = new ArraySpecInitVisitor(_astController, false);
			node.apply(elementTypeGetter);
			elementType = elementTypeGetter.getArrayType();
		}
		// Following the element lets ARRAY [0..3] OF MyAlias end at MyAlias's final type; an
		// element type equal to the array node is not followed, so the same array is not entered
		// again.
		if (elementType != null && elementType != node) {
			elementType.recogniseType(this);
		} else {
			_elementaryIType = node;
		}
		// Written after following the element, so they name the array even when the element is a
		// structure whose callback set both fields to itself. Example: ARRAY OF MyStruct gives
		// elementary MyStruct, and non-elementary and aggregate the array.
		_nonElementaryType = node;
		_aggregateType = node;
	}

	@Override
	public void isAStructureType(AStructureType node) {
		// Structure, function block and program are aggregates: elementary, non-elementary and
		// aggregate all become the node.
		setNonElementary(node, true);
	}

	@Override
	public void isAFunctionblockPou(AFunctionblockPou node) {
		setNonElementary(node, true);
	}

	@Override
	public void isAProgramPou(AProgramPou node) {
		setNonElementary(node, true);
	}

	@Override
	public void isAEnumeratedType(AEnumeratedType node) {
		// Enumerations are not aggregates, so getAggregateTypeName stays UNDEFINED on a fresh
		// resolver.
		setNonElementary(node, false);
	}

	@Override
	public void isASubrangeType(ASubrangeType node) {
		// Subranges likewise set no aggregate.
		setNonElementary(node, false);
	}

	@Override
	public void isABoolSimpleType(ABoolSimpleType node) {
		// Each simple type node maps to its ElementaryTypeConstants name; SAFE kinds get their own
		// SAFE names, not the plain ones.
		setElementary(node, ElementaryTypeConstants.ELEM_BOOL);
	}

	@Override
	public void isASafeBoolSimpleType(ASafeBoolSimpleType node) {
		// SAFEBOOL keeps ELEM_SAFEBOOL as its name rather than ELEM_BOOL.
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEBOOL);
	}

	@Override
	public void isAByteSimpleType(AByteSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_BYTE);
	}

	@Override
	public void isASafeByteSimpleType(ASafeByteSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEBYTE);
	}

	@Override
	public void isADateSimpleType(ADateSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_DATE);
	}

	@Override
	public void isASafeDateSimpleType(ASafeDateSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEDATE);
	}

	@Override
	public void isADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_DATE_AND_TIME);
	}

	@Override
	public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEDATE_AND_TIME);
	}

	@Override
	public void isADintSimpleType(ADintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_DINT);
	}

	@Override
	public void isASafeDintSimpleType(ASafeDintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEDINT);
	}

	@Override
	public void isADwordSimpleType(ADwordSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_DWORD);
	}

	@Override
	public void isASafeDwordSimpleType(ASafeDwordSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEDWORD);
	}

	@Override
	public void isAIntSimpleType(AIntSimpleType node) {
		// INT: decoration, else the internal library type named by ELEM_INT, else the node.
		setElementary(node, ElementaryTypeConstants.ELEM_INT);
	}

	@Override
	public void isASafeIntSimpleType(ASafeIntSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEINT);
	}

	@Override
	public void isALintSimpleType(ALintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_LINT);
	}

	@Override
	public void isASafeLintSimpleType(ASafeLintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFELINT);
	}

	@Override
	public void isALrealSimpleType(ALrealSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_LREAL);
	}

	@Override
	public void isASafeLrealSimpleType(ASafeLrealSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFELREAL);
	}

	@Override
	public void isALwordSimpleType(ALwordSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_LWORD);
	}

	@Override
	public void isASafeLwordSimpleType(ASafeLwordSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFELWORD);
	}

	@Override
	public void isARealSimpleType(ARealSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_REAL);
	}

	@Override
	public void isASafeRealSimpleType(ASafeRealSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEREAL);
	}

	@Override
	public void isASintSimpleType(ASintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SINT);
	}

	@Override
	public void isASafeSintSimpleType(ASafeSintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFESINT);
	}

	@Override
	public void isATimeSimpleType(ATimeSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_TIME);
	}

	@Override
	public void isASafeTimeSimpleType(ASafeTimeSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFETIME);
	}

	@Override
	public void isATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_TIME_OF_DAY);
	}

	@Override
	public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFETIME_OF_DAY);
	}

	@Override
	public void isAUdintSimpleType(AUdintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_UDINT);
	}

	@Override
	public void isASafeUdintSimpleType(ASafeUdintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEUDINT);
	}

	@Override
	public void isAUintSimpleType(AUintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_UINT);
	}

	@Override
	public void isASafeUintSimpleType(ASafeUintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEUINT);
	}

	@Override
	public void isAUlintSimpleType(AUlintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_ULINT);
	}

	@Override
	public void isASafeUlintSimpleType(ASafeUlintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEULINT);
	}

	@Override
	public void isAUsintSimpleType(AUsintSimpleType node) {
		// USINT and the other unsigned kinds resolve the same way as the signed ones; signedness
		// is not recorded by this resolver.
		setElementary(node, ElementaryTypeConstants.ELEM_USINT);
	}

	@Override
	public void isASafeUsintSimpleType(ASafeUsintSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEUSINT);
	}

	@Override
	public void isAWordSimpleType(AWordSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_WORD);
	}

	@Override
	public void isASafeWordSimpleType(ASafeWordSimpleType node) {
		setElementary(node, ElementaryTypeConstants.ELEM_SAFEWORD);
	}

	@Override
	public void isAStringType(AStringType node) {
		// STRING and WSTRING go through setElementaryString, so their decoration is not consulted.
		setElementaryString(node, ElementaryTypeConstants.ELEM_STRING);
	}

	@Override
	public void isAWideStringType(AWideStringType node) {
		setElementaryString(node, ElementaryTypeConstants.ELEM_WSTRING);
	}

	/**
	 * Elementary* objects end the chain with their own getTypeName() as the name.
	 */
	@Override
	public void isElementaryBoolType(ElementaryBoolType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryByteType(ElementaryByteType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryIntType(ElementaryIntType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryDateType(ElementaryDateType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryDintType(ElementaryDIntType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryDwordType(ElementaryDWordType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryLintType(ElementaryLIntType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryLrealType(ElementaryLRealType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryLwordType(ElementaryLWordType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryRealType(ElementaryRealType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySintType(ElementarySIntType type) {
		setElementary(type);
	}

	/**
	 * ElementaryStringType ends here like the numeric kinds; only the parser's string nodes take
	 * the library path.
	 */
	@Override
	public void isElementaryStringType(ElementaryStringType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryWordType(ElementaryWordType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryWideStringType(ElementaryWideStringType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryUsintType(ElementaryUsintType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryUlintType(ElementaryUlintType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryTimeType(ElementaryTimeType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryUdintType(ElementaryUdintType type) {
		setElementary(type);
	}

	@Override
	public void isElementaryUintType(ElementaryUIntType type) {
		setElementary(type);
	}

	/**
	 * The ElementarySafe* objects are handled exactly like the plain ones.
	 */
	@Override
	public void isElementarySafeBoolType(ElementarySafeBoolType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeByteType(ElementarySafeByteType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeIntType(ElementarySafeIntType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeDateType(ElementarySafeDateType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeDintType(ElementarySafeDIntType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeDwordType(ElementarySafeDWordType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeLintType(ElementarySafeLIntType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeLrealType(ElementarySafeLRealType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeLwordType(ElementarySafeLWordType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeRealType(ElementarySafeRealType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeSintType(ElementarySafeSIntType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeWordType(ElementarySafeWordType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeTimeType(ElementarySafeTimeType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType type) {
		setElementary(type);
	}

	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType type) {
		setElementary(type);
	}

	/**
	 * A generic type ends the chain with only getElementaryIType set, so getElementaryType gives
	 * null for GenericAny on a fresh resolver.
	 */
	@Override
	public void isGenericAny(GenericAny generic) {
		_elementaryIType = generic;
	}

	@Override
	public void isGenericAny_Bit(GenericAny_Bit generic) {
		_elementaryIType = generic;
	}

	@Override
	public void isGenericAny_Date(GenericAny_Date generic) {
		_elementaryIType = generic;
	}

	@Override
	public void isGenericAny_Derived(GenericAny_Derived generic) {
		_elementaryIType = generic;
	}

	@Override
	public void isGenericAny_Elementary(GenericAny_Elementary generic) {
		_elementaryIType = generic;
	}

	/**
	 * GenericAny_Int, too, sets only the final type.
	 */
	@Override
	public void isGenericAny_Int(GenericAny_Int generic) {
		_elementaryIType = generic;
	}

	@Override
	public void isGenericAny_Magnitude(GenericAny_Magnitude generic) {
		_elementaryIType = generic;
	}

	@Override
	public void isGenericAny_Num(GenericAny_Num generic) {
		_elementaryIType = generic;
	}

	@Override
	public void isGenericAny_Real(GenericAny_Real generic) {
		_elementaryIType = generic;
	}

	@Override
	public void isGenericAny_String(GenericAny_String generic) {
		// GenericAny_String, like the other generics, leaves the name, non-elementary and
		// aggregate fields as they were.
		_elementaryIType = generic;
	}
}
