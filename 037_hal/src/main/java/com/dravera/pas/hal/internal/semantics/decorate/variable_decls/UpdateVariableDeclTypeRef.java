/*
 * Decorates variable declaration nodes with types by overriding one visitor case per declaration
 * kind. Elementary kinds pass a fixed upper-case name to setElementaryType. Arrays, subranges and
 * enumerations pass the node's own anonymous type to setAnonymousType. The two user defined kinds
 * go to setUserDefinedType, which looks in the project's user defined types first and then in the
 * libraries. Each path either calls setType on the node or, for an elementary or named type that
 * no lookup finds, registers the node under a type name in the decoration manager's incomplete
 * type decorations.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_decls;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.IncompleteDecoration;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Decorates each variable declaration, local or external, with the type it is declared with: an
 * elementary keyword with the internal library's type of that name, an anonymous array, subrange
 * or enumeration with that type node, and a named type with the user defined type of that name,
 * else the library type of that name. A named type that exists nowhere yet is queued as an
 * incomplete decoration under its upper-cased name.
 */
public class UpdateVariableDeclTypeRef extends DecorationUpdater {

	/**
	 * Library manager taken from the controller once at construction and shared by the elementary
	 * and user defined lookups; it is final and never replaced.
	 */
	private final LibraryManager _libMgr;

	/**
	 * The superclass receives the controller and decoration manager, which this class later reads
	 * as the inherited fields _astController and _decorationManager.
	 */
	public UpdateVariableDeclTypeRef(AstController astCtrl, DecorationManager decoMgr) {
		super(astCtrl, decoMgr);
		// The field is read only through the lookup helpers, so it must be set before the visitor
		// is applied to any node.
		_libMgr = astCtrl.getLibManager();
	}

	/**
	 * Do nothing when we encounter an error.
	 */
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	/**
	 * Looks the name up only in the internal library, never in the user defined types, so a user
	 * type that shares a keyword's name cannot replace an elementary type here.
	 */
	private void setElementaryType(ITypeReference node, String libName) {
		// The name comes from a string literal in each case method, so it is already upper case,
		// for example "SAFEDINT", and is passed on unchanged.
		final IType type = _libMgr.getTypeFromInternalLibraryByName(libName);
		if (type != null) {
			node.setType(type);
		} else {
			// On a failed lookup the node is queued under the literal keyword, for example "BOOL",
			// which is the same key an upper-cased user type name would use.
			_decorationManager.getIncompleteTypeDecorations().addDecoration(libName, node);
		}
	}

	/**
	 * The anonymous type is the type node built for the declaration itself, so no name lookup is
	 * needed.
	 */
	private void setAnonymousType(ITypeReference node, Object anonType) {
		// If the anonymous type is null or not an IType, the node gets no type and is not queued
		// either, unlike the other two helpers.
		if (anonType instanceof IType) {
			node.setType((IType) anonType);
		}
	}

	/**
	 * Resolves a named type reference in a fixed order: the project's user defined types by
	 * upper-cased name, then the libraries by the name as written, then an incomplete decoration.
	 */
	private void setUserDefinedType(ITypeReference node, PTypeReference userType) {
		// Without a reference or a name token there is nothing to look up, so the node stays
		// undecorated and is not queued.
		if (userType == null || userType.getName() == null) {
			return;
		}
		// User defined types are keyed in upper case, so "myMotor", "MyMotor" and "MYMOTOR" all
		// select the entry "MYMOTOR".
		final String name = userType.getName().getText().toUpperCase();
		// The collector proxy returns every definition per name in a list, in the order given by
		// the LinkedHashMap.
		final LinkedHashMap<String, ArrayList<IType>> userDefinedTypes = _astController
				.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
		IType type = null;
		// Only the first definition of the name is used.
		if (userDefinedTypes.containsKey(name) && !userDefinedTypes.get(name).isEmpty()) {
			// For example, if "MOTOR" maps to [t1, t2], the node is decorated with t1. A key whose
			// list is empty is treated as absent and falls through to the library lookup.
			type = userDefinedTypes.get(name).get(0);
		} else {
			// The library is asked with the name exactly as written, not upper-cased, so any case
			// folding there is left to the library manager.
			type = _libMgr.getTypeFromLibraryByName(userType.getName().getText());
		}
		// Setting the type and queueing are exclusive: a node that receives a type is never also
		// registered as incomplete.
		if (type != null) {
			node.setType(type);
		} else {
			// The queue key is the upper-cased name, so a type "Motor" declared later can match a
			// node that referenced "motor".
			final IncompleteDecoration<ITypeReference> idecos = _decorationManager.getIncompleteTypeDecorations();
			idecos.addDecoration(name, node);
		}
	}

	/**
	 * Each elementary type has a local and an external case that resolve to the same library name,
	 * so a global reached through VAR_EXTERNAL gets the same type object as its declaration.
	 */
	@Override
	public void caseABoolVariable(ABoolVariable node) {
		setElementaryType(node, "BOOL");
	}

	@Override
	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		setElementaryType(node, "BOOL");
	}

	/**
	 * Safe variants pass the keyword with a SAFE prefix and no separator, for example "SAFEBOOL",
	 * and are looked up as separate library types.
	 */
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		setElementaryType(node, "SAFEBOOL");
	}

	@Override
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		setElementaryType(node, "SAFEBOOL");
	}

	@Override
	public void caseAByteVariable(AByteVariable node) {
		setElementaryType(node, "BYTE");
	}

	@Override
	public void caseAByteExternalVariable(AByteExternalVariable node) {
		setElementaryType(node, "BYTE");
	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		setElementaryType(node, "SAFEBYTE");
	}

	@Override
	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		setElementaryType(node, "SAFEBYTE");
	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		setElementaryType(node, "DATE");
	}

	@Override
	public void caseADateExternalVariable(ADateExternalVariable node) {
		setElementaryType(node, "DATE");
	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		setElementaryType(node, "SAFEDATE");
	}

	@Override
	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		setElementaryType(node, "SAFEDATE");
	}

	/**
	 * Multi-word keywords keep their underscores, so the lookup name is "DATE_AND_TIME" exactly.
	 */
	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		setElementaryType(node, "DATE_AND_TIME");
	}

	@Override
	public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node) {
		setElementaryType(node, "DATE_AND_TIME");
	}

	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		// The SAFE prefix is added to the whole keyword, giving "SAFEDATE_AND_TIME" rather than a
		// prefix on each word.
		setElementaryType(node, "SAFEDATE_AND_TIME");
	}

	@Override
	public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
		setElementaryType(node, "SAFEDATE_AND_TIME");
	}

	/**
	 * Integer and bit-string kinds from here on follow the same pattern: the plain keyword for
	 * local and external, and the prefixed keyword for both safe forms.
	 */
	@Override
	public void caseADintVariable(ADintVariable node) {
		setElementaryType(node, "DINT");
	}

	@Override
	public void caseADintExternalVariable(ADintExternalVariable node) {
		setElementaryType(node, "DINT");
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		setElementaryType(node, "SAFEDINT");
	}

	@Override
	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		setElementaryType(node, "SAFEDINT");
	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		setElementaryType(node, "DWORD");
	}

	@Override
	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		setElementaryType(node, "DWORD");
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		setElementaryType(node, "SAFEDWORD");
	}

	@Override
	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		setElementaryType(node, "SAFEDWORD");
	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		setElementaryType(node, "INT");
	}

	@Override
	public void caseAIntExternalVariable(AIntExternalVariable node) {
		setElementaryType(node, "INT");
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		setElementaryType(node, "SAFEINT");
	}

	@Override
	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
		setElementaryType(node, "SAFEINT");
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		setElementaryType(node, "LINT");
	}

	@Override
	public void caseALintExternalVariable(ALintExternalVariable node) {
		setElementaryType(node, "LINT");
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		setElementaryType(node, "SAFELINT");
	}

	@Override
	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		setElementaryType(node, "SAFELINT");
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		setElementaryType(node, "LREAL");
	}

	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		setElementaryType(node, "LREAL");
	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		setElementaryType(node, "SAFELREAL");
	}

	@Override
	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
		setElementaryType(node, "SAFELREAL");
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		setElementaryType(node, "LWORD");
	}

	@Override
	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		setElementaryType(node, "LWORD");
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		setElementaryType(node, "SAFELWORD");
	}

	@Override
	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		setElementaryType(node, "SAFELWORD");
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		setElementaryType(node, "REAL");
	}

	@Override
	public void caseARealExternalVariable(ARealExternalVariable node) {
		setElementaryType(node, "REAL");
	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		setElementaryType(node, "SAFEREAL");
	}

	@Override
	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		setElementaryType(node, "SAFEREAL");
	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		setElementaryType(node, "SINT");
	}

	@Override
	public void caseASintExternalVariable(ASintExternalVariable node) {
		setElementaryType(node, "SINT");
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		setElementaryType(node, "SAFESINT");
	}

	@Override
	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		setElementaryType(node, "SAFESINT");
	}

	/**
	 * STRING declarations resolve like any other elementary keyword; nothing in this case looks at
	 * a declared length.
	 */
	@Override
	public void caseAStringVariable(AStringVariable node) {
		setElementaryType(node, "STRING");
	}

	@Override
	public void caseAStringExternalVariable(AStringExternalVariable node) {
		setElementaryType(node, "STRING");
	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		setElementaryType(node, "TIME");
	}

	@Override
	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		setElementaryType(node, "TIME");
	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		setElementaryType(node, "SAFETIME");
	}

	@Override
	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
		setElementaryType(node, "SAFETIME");
	}

	/**
	 * The TOD node kinds look up the long name "TIME_OF_DAY", not the abbreviation.
	 */
	@Override
	public void caseATodVariable(ATodVariable node) {
		setElementaryType(node, "TIME_OF_DAY");
	}

	@Override
	public void caseATodExternalVariable(ATodExternalVariable node) {
		setElementaryType(node, "TIME_OF_DAY");
	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		// The safe time-of-day kinds likewise use the long name, "SAFETIME_OF_DAY".
		setElementaryType(node, "SAFETIME_OF_DAY");
	}

	@Override
	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		setElementaryType(node, "SAFETIME_OF_DAY");
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		setElementaryType(node, "UDINT");
	}

	@Override
	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		setElementaryType(node, "UDINT");
	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		setElementaryType(node, "SAFEUDINT");
	}

	@Override
	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		setElementaryType(node, "SAFEUDINT");
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		setElementaryType(node, "UINT");
	}

	@Override
	public void caseAUintExternalVariable(AUintExternalVariable node) {
		setElementaryType(node, "UINT");
	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		setElementaryType(node, "SAFEUINT");
	}

	@Override
	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		setElementaryType(node, "SAFEUINT");
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		setElementaryType(node, "ULINT");
	}

	@Override
	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
		setElementaryType(node, "ULINT");
	}

	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		setElementaryType(node, "SAFEULINT");
	}

	@Override
	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		setElementaryType(node, "SAFEULINT");
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		setElementaryType(node, "USINT");
	}

	@Override
	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		setElementaryType(node, "USINT");
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		setElementaryType(node, "SAFEUSINT");
	}

	@Override
	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		setElementaryType(node, "SAFEUSINT");
	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		setElementaryType(node, "WORD");
	}

	@Override
	public void caseAWordExternalVariable(AWordExternalVariable node) {
		setElementaryType(node, "WORD");
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		setElementaryType(node, "SAFEWORD");
	}

	@Override
	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		setElementaryType(node, "SAFEWORD");
	}

	/**
	 * Wide string nodes resolve to the library type named "WSTRING".
	 */
	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		setElementaryType(node, "WSTRING");
	}

	@Override
	public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
		setElementaryType(node, "WSTRING");
	}

	/**
	 * Falling and rising edge declarations get the plain BOOL type; nothing in this class records
	 * the edge kind.
	 */
	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		setElementaryType(node, "BOOL");
	}

	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		setElementaryType(node, "BOOL");
	}

	/**
	 * Safe edge declarations resolve to SAFEBOOL, matching the safe boolean cases above.
	 */
	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		setElementaryType(node, "SAFEBOOL");
	}

	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		setElementaryType(node, "SAFEBOOL");
	}

	/**
	 * Array declarations carry their own anonymous array type, so the local and external cases
	 * both hand that node over unchanged.
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		setAnonymousType(node, node.getAnonType());
	}

	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
		setAnonymousType(node, node.getAnonType());
	}

	/**
	 * Subranges are decorated with their anonymous subrange type node rather than with the base
	 * type they restrict.
	 */
	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		setAnonymousType(node, node.getAnonType());
	}

	@Override
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		setAnonymousType(node, node.getAnonType());
	}

	/**
	 * An enumeration written inline in the declaration is its own anonymous type and is set
	 * directly, never looked up by name.
	 */
	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		setAnonymousType(node, node.getAnonType());
	}

	@Override
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		setAnonymousType(node, node.getAnonType());
	}

	/**
	 * A declaration naming a type goes through the user defined lookup, so a structure, a function
	 * block or a library type can all be resolved here.
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		setUserDefinedType(node, node.getUserType());
	}

	/**
	 * External declarations of a named type resolve by the same rules, so both declarations of a
	 * global that name the same type get the first matching definition.
	 */
	@Override
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
		setUserDefinedType(node, node.getUserType());
	}
}
