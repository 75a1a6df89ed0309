package com.dravera.pas.hal.internal.semantics.decorate.enumerated_values;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.DecorationManager.DecorationType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.visitors.proxys.ResolvableDecorations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/*
* this class is called to update the decorations for enumerated value references
* it collects enum values
* */
public class EnumDeclCollectorProxy {

	/*
	 * maps between name of the enum value and all enum values which belongs to it in
	 * this functionUnit
	 * */
	private final HashMap<TextNode, HashMap<String, ArrayList<PEnumeratedValue>>> _EnumValueMap;

	/**
	 * Maps each upper-case enum value name to every declaration of it found in type elements.
	 * updateMaps fills it, and clearMaps removes the declarations of changed units.
	 */
	private final HashMap<String, ArrayList<PEnumeratedValue>> _globalEnumValues = new HashMap<String, ArrayList<PEnumeratedValue>>();
	private final GlobalEnumValueCollectorProxy _globalEnumValueCollector;
	private final AstController _astController;
	private final DecorationManager _decorationManager;
	private final ResolvableDecorations<PEnumeratedValue, PEnumeratedValueRef> _resolvableDecoration = new ResolvableDecorations<>();

	public EnumDeclCollectorProxy(AstController ast, DecorationManager decorationManager) {
		this._astController = ast;
		this._decorationManager = decorationManager;
		this._EnumValueMap = new HashMap<TextNode, HashMap<String, ArrayList<PEnumeratedValue>>>();
		this._globalEnumValueCollector = new GlobalEnumValueCollectorProxy();
	}

	/**
	 * return all global enum value declarations of all types, also note that more than one declaration of the value
	 * may be present
	 * 
	 * @return all global enum value declarations
	 */
	public HashMap<String, ArrayList<PEnumeratedValue>> getGlobalEnumValues() {
		return _globalEnumValues;
	}

	/**
	 * return the enum value declarations for a pou or code section. The declarations are a hashmap. The name of the
	 * enum value is the key.
	 * 
	 * @return the enumValue declarations
	 */
	public HashMap<String, ArrayList<PEnumeratedValue>> getEnumValuesFor(TextNode text) {
		// Only non-empty results are cached. A node with no local values is rescanned on every
		// call while the global map is empty, and null is returned.
		if (!_EnumValueMap.containsKey(text)) {
			EnumValueDeclCollector enumValueCollector = new EnumValueDeclCollector();
			text.apply(enumValueCollector);
			// Global values are merged only for POU and function elements. Other text nodes get
			// their local values alone.
			if (text instanceof APouElem || text instanceof AFunctionElem)
				mergeGlobalWithLocalEnumValues(enumValueCollector.getEnumValueDeclarations());
			if (enumValueCollector.getEnumValueDeclarations().size() > 0)
				_EnumValueMap.put(text, enumValueCollector.getEnumValueDeclarations());
		}
		return _EnumValueMap.get(text);
	}

	/**
	 * return the EnumValueDeclarations for this program Pou
	 */
	public HashMap<String, ArrayList<PEnumeratedValue>> getEnumValuesFor(AProgramPou pou) {
		if (!_EnumValueMap.containsKey(pou)) {
			EnumValueDeclCollector enumValueCollector = new EnumValueDeclCollector();
			pou.apply(enumValueCollector);
			// Once any global value exists, the merged map is non-empty, so it is always cached.
			mergeGlobalWithLocalEnumValues(enumValueCollector.getEnumValueDeclarations());
			if (enumValueCollector.getEnumValueDeclarations().size() > 0)
				_EnumValueMap.put(pou, enumValueCollector.getEnumValueDeclarations());
		}
		return _EnumValueMap.get(pou);
	}

	/**
	 * return the EnumValueDeclarations for this function Pou
	 */
	public HashMap<String, ArrayList<PEnumeratedValue>> getEnumValuesFor(AFunctionElem pou) {
		if (!_EnumValueMap.containsKey(pou)) {
			EnumValueDeclCollector enumValueCollector = new EnumValueDeclCollector();
			pou.apply(enumValueCollector);
			mergeGlobalWithLocalEnumValues(enumValueCollector.getEnumValueDeclarations());
			if (enumValueCollector.getEnumValueDeclarations().size() > 0)
				_EnumValueMap.put(pou, enumValueCollector.getEnumValueDeclarations());
		}
		return _EnumValueMap.get(pou);
	}

	/**
	 * return the EnumValueDeclarations for this function block Pou
	 */
	public HashMap<String, ArrayList<PEnumeratedValue>> getEnumValuesFor(AFunctionblockPou pou) {
		if (!_EnumValueMap.containsKey(pou)) {
			EnumValueDeclCollector enumValueCollector = new EnumValueDeclCollector();
			pou.apply(enumValueCollector);
			mergeGlobalWithLocalEnumValues(enumValueCollector.getEnumValueDeclarations());
			if (enumValueCollector.getEnumValueDeclarations().size() > 0)
				_EnumValueMap.put(pou, enumValueCollector.getEnumValueDeclarations());
		}
		return _EnumValueMap.get(pou);
	}

	/**
	 * return the EnumValueDeclarations for this unrecognized Elem
	 */
	public HashMap<String, ArrayList<PEnumeratedValue>> getEnumValuesFor(AUnrecognisedElem elem) {
		if (!_EnumValueMap.containsKey(elem)) {
			EnumValueDeclCollector enumValueCollector = new EnumValueDeclCollector();
			elem.apply(enumValueCollector);
			mergeGlobalWithLocalEnumValues(enumValueCollector.getEnumValueDeclarations());
			if (enumValueCollector.getEnumValueDeclarations().size() > 0)
				_EnumValueMap.put(elem, enumValueCollector.getEnumValueDeclarations());
		}
		return _EnumValueMap.get(elem);
	}

	/**
	 * merge the global enum value declarations into the local ones
	 * 
	 * @return the local map, extended by the global declarations
	 */
	private HashMap<String, ArrayList<PEnumeratedValue>> mergeGlobalWithLocalEnumValues(
			HashMap<String, ArrayList<PEnumeratedValue>> localEnumValues) {
		// When a name exists both locally and globally, the global declarations are appended to
		// the local list. Otherwise the global list object itself is put into the local map, so
		// later changes to _globalEnumValues show through cached maps.
		if (!_globalEnumValues.isEmpty()) {
			for (String globalEnumValue : _globalEnumValues.keySet()) {
				if (localEnumValues.containsKey(globalEnumValue))
					localEnumValues.get(globalEnumValue).addAll(_globalEnumValues.get(globalEnumValue));
				else
					localEnumValues.put(globalEnumValue, _globalEnumValues.get(globalEnumValue));
			}
		}
		return localEnumValues;
	}

	/**
	 * delete all maps and add the related enum Values, that will set to uninitialized in the decorations for enumValue
	 * references later, to all the enum values we have changed
	 */
	public void clearMaps(LinkedList<PElem> changedFunctionUnits) {
		// The local cache is cleared because its merged maps may hold global declarations that are
		// about to be removed.
		_decorationManager.getChangedEnumValues().clear(); // delete all changedEnumValues
		this._EnumValueMap.clear(); // remove local enum values from map

		for (PElem changedFunctionUnit : changedFunctionUnits) {
			// Only type elements yield entries here. For any other unit the map is empty and the
			// loop does nothing.
			HashMap<String, ArrayList<PEnumeratedValue>> values = this._globalEnumValueCollector
					.getEnumValueDeclarations(changedFunctionUnit);

			for (Map.Entry<String, ArrayList<PEnumeratedValue>> globalEnumValuesForChangedFunctionBlock : values
					.entrySet()) {
				String globalEnumValueName = globalEnumValuesForChangedFunctionBlock.getKey();
				if (_globalEnumValues.containsKey(globalEnumValueName)) {
					ArrayList<PEnumeratedValue> enumDecls = _globalEnumValues.get(globalEnumValueName);
					enumDecls.removeAll(globalEnumValuesForChangedFunctionBlock.getValue());
					// A name with no declarations left is dropped, so containsKey in updateMaps
					// means "still declared somewhere".
					if (enumDecls.isEmpty())
						_globalEnumValues.remove(globalEnumValueName);
				}
				_decorationManager.getChangedEnumValues().addAll(globalEnumValuesForChangedFunctionBlock.getValue());
				// Each list holds at least one declaration. Only references to the first
				// declaration are moved to the incomplete decorations under the name and unlinked.
				// A copy is iterated so that changes to the reference list while unlinking cannot
				// disturb the loop.
				for (PEnumeratedValueRef remove : new ArrayList<PEnumeratedValueRef>(
						globalEnumValuesForChangedFunctionBlock.getValue().get(0).getEnumValueDeclRef())) {
					_decorationManager.getIncompleteEnumDecorations().addDecoration(globalEnumValueName, remove);
					_decorationManager.getChangedEnumValueRefs().add(remove);
					remove.setEnumValueDecl(null);
				}
			}

		}
	}

	/**
	 * add the enum values to the global values of the iec and check if values can be solved and if not add them to the
	 * DecorationManager if they can be solved they will be set after all maps are updated.
	 */
	public void updateMaps(Collection<String> changedFunctionUnitsIds) {
		// Queued resolutions from the previous call were already applied, so they are discarded.
		_resolvableDecoration.clear();
		for (PElem changedFunctionUnit : _astController.getElemById(changedFunctionUnitsIds)) {
			HashMap<String, ArrayList<PEnumeratedValue>> localEnumValuesInChangedFunctionUnit = _globalEnumValueCollector
					.getEnumValueDeclarations(changedFunctionUnit);
			for (Map.Entry<String, ArrayList<PEnumeratedValue>> globalEnumValue : localEnumValuesInChangedFunctionUnit
					.entrySet()) {
				String globalEnumValueName = globalEnumValue.getKey();
				// When the name is new, the collector's list is stored directly, without a copy.
				if (_globalEnumValues.containsKey(globalEnumValueName))
					_globalEnumValues.get(globalEnumValueName).addAll(globalEnumValue.getValue());
				else
					_globalEnumValues.put(globalEnumValueName, globalEnumValue.getValue());

				_decorationManager.getChangedEnumValues().addAll(globalEnumValue.getValue());

				// check if we have incomplete decorations to use this new enum value decl for
				Set<PEnumeratedValueRef> toSolve = _decorationManager.getIncompleteEnumDecorations()
						.removeDecoration(globalEnumValueName);

				// removeDecoration gives null when no references wait on this name.
				if (toSolve != null) {
					// Waiting references are all linked to the first declaration. Linking is
					// deferred until every changed unit has been merged.
					PEnumeratedValue solvingEnumValue = globalEnumValue.getValue().get(0);

					_resolvableDecoration.addDecoration(solvingEnumValue, toSolve);
					_decorationManager.getChangedEnumValueRefs().addAll(toSolve); // already remember all enum value refs
																					// that are changed
				} else {
					Set<TextNode> iterateSet = _decorationManager.getIncompletePotentialEnumDecorations()
							.removeDecoration(globalEnumValueName);
					// Nodes only suspected to be enum references are re-run through the EnumRefs
					// updater, if one is registered.
					if (iterateSet != null) {
						for (TextNode potentialEnum : iterateSet) {
							DecorationUpdater updater = _astController.getDecorationManager().getDecorationUpdater(
									DecorationType.EnumRefs);
							if (updater != null) {
								potentialEnum.apply(updater);
							}
						}
					}
				}
			}
		}

		resolveUpdatedDecorations();
	}

	/**
	 * resolve now the decorations we can solve.
	 */
	public void resolveUpdatedDecorations() {

		// Sets each queued reference to the declaration it was queued under.
		for (PEnumeratedValue toDecorate : _resolvableDecoration.getDecorationSet()) {
			for (PEnumeratedValueRef decoration : _resolvableDecoration.getDecoration(toDecorate)) {
				decoration.setEnumValueDecl(toDecorate);
			}
		}
	}

	/**
	 * clear enum Maps
	 */
	public void removeLibraryElemFromMap(LinkedList<PElem> genTypeLibraryElements) {
		// Both maps are cleared whatever list is passed.
		_EnumValueMap.clear();
		_globalEnumValues.clear();
	}
}
