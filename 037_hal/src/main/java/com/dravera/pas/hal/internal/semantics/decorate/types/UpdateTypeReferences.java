/*
 * Resolves type-reference nodes by name. The upper-cased name is tried against the collected
 * user-defined types, taking only the first definition, and then the libraries. If both fail, the
 * node is queued under the upper-cased name in the decoration manager's incomplete type
 * decorations. References whose parent is an enumerated value reference are decorated only when a
 * user-defined type matches, and are otherwise skipped.
 */
package com.dravera.pas.hal.internal.semantics.decorate.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.IncompleteDecoration;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class UpdateTypeReferences extends DecorationUpdater {

	private final boolean _debug = false;

	private final LibraryManager _libManager;

	public UpdateTypeReferences(AstController astCtrl,
			DecorationManager decoMgr) {
		super(astCtrl, decoMgr);
		_libManager = astCtrl.getLibManager();
	}

	@Override
	public void caseATypeReference(ATypeReference node) {
		{
			// The full user-defined type map is fetched for every reference, so types collected
			// earlier in the same run are visible.
			LinkedHashMap<String, ArrayList<IType>> userDefinedTypes = _astController
					.getUserDefinedTypeCollectorProxy()
					.getAllUserDefinedTypes();
			if (userDefinedTypes.containsKey(node.getName().getText()
					.toUpperCase())) {
				// Only the first definition of the name is used.
				IType userDefinedType = userDefinedTypes.get(
						node.getName().getText().toUpperCase()).get(0);
				node.setType(userDefinedType);
			} else {
				// If not userdefinedtypes check the library for its existence

				// Check to make sure if the node is not something we cannot
				// decorate, like ETypes.
				if (!(node.parent() instanceof AEnumeratedValueRef)) {
					// The library is searched with the name as written. An enumerated-value
					// reference that missed the user types never reaches this point, so it gets no
					// type and no incomplete entry.
					IType libType = _libManager.getTypeFromLibraryByName(node
							.getName().getText());
					if (libType != null) {
						node.setType(libType);
					} else {
						// Undecorated.
						IncompleteDecoration idecos = ((IncompleteDecoration) (_decorationManager
								.getIncompleteTypeDecorations()));
						// Queued under the upper-cased name, which differs from the declaration
						// updater, where keys keep their source spelling.
						idecos.addDecoration(node.getName().getText()
								.toUpperCase(), node);
					}
				}
			}
		}
	}
}
