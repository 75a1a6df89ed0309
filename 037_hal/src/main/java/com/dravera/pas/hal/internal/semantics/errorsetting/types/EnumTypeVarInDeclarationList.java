/*
 * Flags name clashes between declared variables and enumeration values in the same scope, and
 * marks both sides with paired errors. caseAGlobalDeclarationsElem collects the enum values from
 * global declarations into a field, and postIterate reads that field later. A global declarations
 * element must therefore be visited before postIterate for global variables to be checked. The
 * check clears old enum-side clash errors, matches each local declaration region against that
 * region's enum values, and then matches global variables against the collected global enum
 * values. Variables without a clash lose any earlier clash error, so the errors follow the current
 * source on each run.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.enumerated_values.EnumDeclCollectorProxy;
import com.dravera.pas.hal.internal.semantics.decorate.enumerated_values.EnumValueDeclCollector;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.proxys.UserDefinedTypeCollectorProxy;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EnumTypeVarInDeclarationList extends ErrorSetter{

	/**
	 * Enum values from global declarations, grouped by name. It stays null until a global
	 * declarations element is visited, and the global check treats null like an empty map.
	 */
	private HashMap<String, ArrayList<PEnumeratedValue>> _enumValuesInGlobals;
	/**
	 * One collector serves every global declarations element, and each visit overwrites the field
	 * with its result.
	 */
	private final EnumValueDeclCollector _enumValInGlobalsCollector = new EnumValueDeclCollector();
	
	public EnumTypeVarInDeclarationList(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node){
		node.apply(_enumValInGlobalsCollector);
		_enumValuesInGlobals = _enumValInGlobalsCollector.getEnumValueDeclarations();
	}
	
	/**
	 * These empty overrides replace the inherited handling for types, POU, function and
	 * unrecognised elements. Of these element kinds, only global declarations feed this setter.
	 */
	@Override
	public void caseATypesElem(ATypesElem node){

	}

	@Override
	public void caseAPouElem(APouElem node){
		
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node){
		
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node){
		
	}

	/**
	 * Every collection comes from the controller rather than from node, so the check covers all
	 * regions and globals whichever element is passed.
	 */
	@Override
	protected void postIterate(PElem node){

		VariableDeclCollectorProxy variableDeclCollectorProxy = _astCtrler.getVariableDeclCollectorProxy();
		UserDefinedTypeCollectorProxy userDefinedTypeCollectorProxy= _astCtrler.getUserDefinedTypeCollectorProxy();
		EnumDeclCollectorProxy enumCollectorProxy = _astCtrler.getEnumDeclCollectorProxy();
		LibraryManager libManager = _astCtrler.getLibManager();
		
		checkConflictEnumValueVariable(variableDeclCollectorProxy, userDefinedTypeCollectorProxy, enumCollectorProxy,
				libManager);

	}
	
	/**
	 * Local variables map each declaration region node to its variables, grouped by name. Each
	 * region is matched only against the enum values that the enum collector holds for that same
	 * region node.
	 */
	private void checkConflictEnumValueVariable(
			VariableDeclCollectorProxy variableDeclCollectorProxy, 
			UserDefinedTypeCollectorProxy userDefinedTypeCollectorProxy, 
			EnumDeclCollectorProxy enumCollectorProxy, LibraryManager libManager) {
		
		HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> localVariablesData = variableDeclCollectorProxy.getLocals();
		LinkedHashMap<String, ArrayList<PVariable>> variablesData;
		
		if (localVariablesData != null && localVariablesData.size() > 0) {
			
			// Clears earlier enum-side clash errors before new ones are added, so clashes that no
			// longer exist disappear. Without local variables only global enum values are cleared.
			removeExistingErrorsFromEnums(enumCollectorProxy, localVariablesData);
			
			//check local variables and enums
			for (Map.Entry<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> localDeclarationRegion : localVariablesData
					.entrySet()) {

				HashMap<String, ArrayList<PEnumeratedValue>> localEnumData = enumCollectorProxy
						.getEnumValuesFor(localDeclarationRegion.getKey());

				// Regions without enum values only have earlier clash errors removed from their
				// variables.
				if (localEnumData != null && localEnumData.size() > 0) {

					// This is the same map as the entry's value, looked up again by the region
					// key.
					variablesData = localVariablesData.get(localDeclarationRegion.getKey());

					for (Map.Entry<String, ArrayList<PVariable>> variableData : variablesData.entrySet()) {

						// The variable name is uppercased before the lookup, so a variable 'red'
						// or 'Red' is checked against the key 'RED'.
						if (localEnumData.containsKey(variableData.getKey().toUpperCase())) {
							
							// On a clash, every enum value with that name and every variable
							// declaration with that name get an error, so both ends show the
							// conflict.
							for (PEnumeratedValue enumData : localEnumData.get(variableData.getKey().toUpperCase())) {
								createError(enumData, enumData.getEnumValue());	
							}
								
							for (PVariable variableData2 : variableData.getValue()) {
								// Only the first name of each declaration supplies the error text
								// and position.
								createError2(variableData2, variableData2.getVarNames().get(0));
							}
							
						}
						else {
							// No enum value of this name exists in the region, so any stale clash
							// error on these variables is cleared.
							for (PVariable variableData2 : variableData.getValue()) {
								removeError(variableData2, ErrorCodes.TYPE_AND_VAR_VARNAME_ENUMVAL_CLASH);
							}
						}
					}

				}
				else {
					for (ArrayList<PVariable> regionVariables : localDeclarationRegion.getValue().values()) {
						for (PVariable variableData2 : regionVariables) {
							removeError(variableData2, ErrorCodes.TYPE_AND_VAR_VARNAME_ENUMVAL_CLASH);
						}
					}
				}
			}
		}
		else {
			// With no local variables, the empty map skips the per-region loop and only the global
			// enum values are cleared.
			removeExistingErrorsFromEnums(enumCollectorProxy, new HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>>());
		}
		
		

		// Globals are compared only with enum values from global declarations, using the same
		// uppercase lookup and paired errors as the local regions.
		for (Map.Entry<String, ArrayList<PVariable>> globalVariableData : variableDeclCollectorProxy.getAllGlobals().entrySet()) {

			// If no enum values were collected from global declarations, global variables get no
			// errors added and lose any previous clash error.
			if (_enumValuesInGlobals != null && _enumValuesInGlobals.size() > 0) {

				if (_enumValuesInGlobals.containsKey(globalVariableData.getKey().toUpperCase())) {
					
					for (PEnumeratedValue enumData : _enumValuesInGlobals.get(globalVariableData.getKey().toUpperCase())) {
						createError(enumData, enumData.getEnumValue());	
					}

					for (PVariable variableData2 : globalVariableData.getValue()) {
						createError2(variableData2, variableData2.getVarNames().get(0));
					}
				}
				else {
					for (PVariable variableData2 : globalVariableData.getValue()) {
						removeError(variableData2, ErrorCodes.TYPE_AND_VAR_VARNAME_ENUMVAL_CLASH);
					}
				}
			}
			else {
				for (PVariable variableData2 : globalVariableData.getValue()) {
					removeError(variableData2, ErrorCodes.TYPE_AND_VAR_VARNAME_ENUMVAL_CLASH);
				}
			}
		}	
		
		
	}

	/**
	 * Removes the enum-side clash code from every enum value of each listed region and from every
	 * global enum value. Only clashes found in this run keep that code afterwards.
	 */
	private void removeExistingErrorsFromEnums(EnumDeclCollectorProxy enumCollectorProxy,
			HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> localVariablesData) {
		for (TextNode localDeclarationRegion : localVariablesData.keySet()) {
			HashMap<String, ArrayList<PEnumeratedValue>> localEnumData = enumCollectorProxy
					.getEnumValuesFor(localDeclarationRegion);
			
			if (localEnumData != null) {
				for (ArrayList<PEnumeratedValue> enumData : localEnumData.values()) {
					for (PEnumeratedValue enumData2 : enumData) {
						removeError(enumData2,ErrorCodes.TYPE_AND_VAR_VARNAME_INCLUDED_IN_ENUM_LIST);
					}
				}
			}
			
		}
		
		for (ArrayList<PEnumeratedValue> enumGlobalData : enumCollectorProxy.getGlobalEnumValues().values()) {
			for (PEnumeratedValue enumData2 : enumGlobalData) {
				removeError(enumData2,ErrorCodes.TYPE_AND_VAR_VARNAME_INCLUDED_IN_ENUM_LIST);
			}
		}
	}

	/**
	 * The enum-side error is attached to the enum value node, sits at its identifier's position
	 * and quotes that identifier.
	 */
	private void createError(TextNode node, TTkIdentifier ttkIdentifier) {
		
		ArrayList<String> tokenValue = new ArrayList<String>();	
		tokenValue.add(ttkIdentifier.getText());	
		TextPosition textPos = Utilities.createTextPositionFromNode(ttkIdentifier);		
		node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_VARNAME_INCLUDED_IN_ENUM_LIST,tokenValue,textPos));
		
	}

	/**
	 * Variable-side counterpart of createError, using the clash code that removeError clears from
	 * variables.
	 */
	private void createError2(TextNode node, TTkIdentifier ttkIdentifier) {
		
		ArrayList<String> tokenValue = new ArrayList<String>();	
		tokenValue.add(ttkIdentifier.getText());	
		TextPosition textPos = Utilities.createTextPositionFromNode(ttkIdentifier);		
		node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_VARNAME_ENUMVAL_CLASH,tokenValue,textPos));
		
	}
	
}
