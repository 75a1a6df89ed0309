/*
 * Attaches resolved types to type-declaration nodes. Each elementary type node, in both plain and
 * SAFE forms, plus STRING and WSTRING, is looked up in the internal library under a fixed key.
 * User type names are tried against the collected user-defined types and then the libraries. Array
 * and subrange specs are resolved by fresh helper visitors. A node that cannot be resolved is
 * registered under a name in the decoration manager's incomplete type decorations, except for
 * subranges, which are left undecorated.
 */
package com.dravera.pas.hal.internal.semantics.decorate.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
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
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.IncompleteDecoration;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Decorates type declaration nodes with their resolved types. Types that
 * cannot be resolved yet are registered as incomplete decorations.
 */
public class UpdateTypeDeclRef extends DecorationUpdater {
	private static final Logger logger = Logger.getLogger(AstController.class);

	/**
	 * Held for every built-in lookup, for the library fallback on user type names, and as input to
	 * the subrange visitor.
	 */
	private LibraryManager _libMgr;

	public UpdateTypeDeclRef(AstController astCtrl, DecorationManager decoMgr) {
		super(astCtrl, decoMgr);
		// The manager is read once at construction, so a manager the controller hands out later is
		// not seen by this updater.
		_libMgr = astCtrl.getLibManager();
	}

	/**
	 * On success the node gets both the library type and, as its type name, its own name token
	 * text as written in the source, not the key used for the lookup. On failure nothing is set on
	 * the node.
	 */
	private void processSimpleType(IType type, PSimpleType node) {
		if (type != null) {
			node.setType(type);
			node.setTypeName(node.getName().getText());
		} else {
			// The incomplete registry is cast to IncompleteDecoration to reach addDecoration. The
			// key is the node's name text as written, so it can differ from the library key that
			// failed (for example INT).
			IncompleteDecoration idecos = ((IncompleteDecoration) (_decorationManager.getIncompleteTypeDecorations()));
			idecos.addDecoration(node.getName().getText(), node);
		}
	}

	/**
	 * Same rules as processSimpleType, kept separate because STRING and WSTRING nodes are
	 * PStringType rather than PSimpleType.
	 */
	private void processStringType(IType type, PStringType node) {
		if (type != null) {
			node.setType(type);
			node.setTypeName(node.getName().getText());
		} else {
			IncompleteDecoration idecos = ((IncompleteDecoration) (_decorationManager.getIncompleteTypeDecorations()));
			idecos.addDecoration(node.getName().getText(), node);
		}
	}

	/**
	 * Neither a type nor an incomplete entry is recorded for an unrecognised element, so it never
	 * shows up in the incomplete type decorations.
	 */
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		/**
		 * Do nothing when we encounter an error.
		 */
	}

	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		// Each built-in case passes a fixed internal-library key. If that key is absent from the
		// internal library, every node of that kind is queued as incomplete rather than decorated.
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("BOOL"),
				node);
	}

	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("INT"), node);
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("BYTE"),
				node);
	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("WORD"),
				node);
	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("DWORD"),
				node);
	}

	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("LWORD"),
				node);
	}

	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		// SINT, DINT, LINT and the unsigned U-prefixed forms below each use a key spelled exactly
		// as the type keyword.
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SINT"), node);
	}

	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("DINT"), node);
	}

	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("LINT"), node);
	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("UDINT"),
				node);
	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("UINT"), node);
	}

	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("ULINT"),
				node);
	}

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("USINT"),
				node);
	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		// DATE is looked up under its own key. The combined DATE_AND_TIME and TIME_OF_DAY keys
		// further down keep their underscores.
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("DATE"),
				node);
	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("LREAL"),
				node);
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("REAL"),
				node);
	}

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		processSimpleType(
				_libMgr.getTypeFromInternalLibraryByName("DATE_AND_TIME"), node);
	}

	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		processSimpleType(
				_libMgr.getTypeFromInternalLibraryByName("TIME_OF_DAY"), node);
	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("TIME"),
				node);
	}

	@Override
	public void caseAStringType(AStringType node) {
		// String types go through processStringType but follow the same set-or-queue rule as the
		// simple types.
		processStringType(_libMgr.getTypeFromInternalLibraryByName("STRING"),
				node);
	}

	@Override
	public void caseAWideStringType(AWideStringType node) {
		// Wide strings are looked up under WSTRING, not under the node class's WideString
		// spelling.
		processStringType(_libMgr.getTypeFromInternalLibraryByName("WSTRING"),
				node);
	}

	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		// Safe variants use the plain key with SAFE prepended and no separator, so BOOL becomes
		// SAFEBOOL and DATE_AND_TIME becomes SAFEDATE_AND_TIME.
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEBOOL"),
				node);
	}

	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEBYTE"),
				node);
	}

	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		// Compound safe keys keep the inner underscores, so SAFEDATE_AND_TIME is not
		// SAFE_DATE_AND_TIME.
		processSimpleType(
				_libMgr.getTypeFromInternalLibraryByName("SAFEDATE_AND_TIME"),
				node);
	}

	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEDATE"),
				node);
	}

	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEDINT"),
				node);
	}

	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEDWORD"),
				node);
	}

	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEINT"),
				node);
	}

	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFELINT"),
				node);
	}

	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFELREAL"),
				node);
	}

	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFELWORD"),
				node);
	}

	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEREAL"),
				node);
	}

	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFESINT"),
				node);
	}

	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		processSimpleType(
				_libMgr.getTypeFromInternalLibraryByName("SAFETIME_OF_DAY"),
				node);
	}

	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFETIME"),
				node);
	}

	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEUDINT"),
				node);
	}

	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEUINT"),
				node);
	}

	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEULINT"),
				node);
	}

	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEUSINT"),
				node);
	}

	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		processSimpleType(_libMgr.getTypeFromInternalLibraryByName("SAFEWORD"),
				node);
	}

	@Override
	public void caseAUserType(AUserType node) {
		// A node whose user type is null is skipped, with no type name, no type and no incomplete
		// entry.
		if (node.getUserType() != null) {
			// The user-defined map is keyed by upper-cased names, so a declaration of Motor and a
			// use of MOTOR meet here. The key is the name of the user-type child, not the node's
			// own name.
			ArrayList<IType> uDefinedTypes = _astController
					.getUserDefinedTypeCollectorProxy()
					.getAllUserDefinedTypes()
					.get(node.getUserType().getName().getText().toUpperCase());
			// The type name is set before resolution is attempted, so even a queued node carries
			// the name text as written.
			node.setTypeName(node.getName().getText());

			// Both a missing key and an empty definition list fall through to the library search
			// instead of being queued directly.
			if (uDefinedTypes != null && uDefinedTypes.size() > 0) {
				// Only the first definition of the name is used.
				IType t = uDefinedTypes.get(0);
				// A null first entry means the name was collected without a resolved type yet, so
				// the node is queued rather than sent to the libraries.
				if (t != null) {
					node.setType(t);
				} else {
					IncompleteDecoration idecos = ((IncompleteDecoration) (_decorationManager
							.getIncompleteTypeDecorations()));
					idecos.addDecoration(node.getUserType().getName().getText(),
							node);
				}
			} else {
				// The library search gets the name as written, not upper-cased, unlike the
				// user-defined lookup above.
				IType t = _libMgr.getTypeFromLibraryByName(node.getUserType()
						.getName().getText());
				if (t != null) {
					node.setType(t);
				} else {
					// Unresolved user types are queued under the name as written, not upper-cased.
					IncompleteDecoration idecos = ((IncompleteDecoration) (_decorationManager
							.getIncompleteTypeDecorations()));
					idecos.addDecoration(node.getUserType().getName().getText(),
							node);
				}
			}
		}
	}

	@Override
	public void caseAArrayType(AArrayType node) {
		// A new ArraySpecInitVisitor is built per array node, so no array state carries over
		// between declarations.
		ArraySpecInitVisitor aV = new ArraySpecInitVisitor(_astController);
		node.getArraySpecInit().apply(aV);
		IType t = aV.getArrayType();
		if (t != null) {
			node.setType(t);
			// The type name comes from the resolved array type itself rather than from source
			// text, as the array node has no single name token.
			node.setTypeName(t.getTypeName());
		} else {
			IncompleteDecoration idecos = ((IncompleteDecoration) (_decorationManager
					.getIncompleteTypeDecorations()));
			// The queue key is the identifier the array visitor reports, which lets the array be
			// retried once that name becomes resolvable.
			idecos.addDecoration(aV.getArrayTypeIdentifier().getText(), node);
		}
	}

	@Override
	public void caseASubrangeType(ASubrangeType node) {
		// The subrange visitor needs only the library manager, so subrange bases are resolved
		// against the libraries alone, not the user-defined types.
		SubrangeSpecInitVisitor sub = new SubrangeSpecInitVisitor(_libMgr);
		node.getSubrangeSpecInit().apply(sub);
		IType t = sub.getType();
		// A subrange that does not resolve is neither typed nor queued and stays undecorated.
		if (t != null) {
			node.setType(t);
			node.setTypeName(t.getTypeName());
		}
	}

}
