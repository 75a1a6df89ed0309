package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.integration.internal.MappingICMController;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gui.references.utils.Utils;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.NameSpaceFormatter;
import com.dravera.pas.platform.interaspect.mapping.project.tree.Ecore2EngModel;
import com.dravera.pas.platfrom.interaspect.mapping.rules.controller.MappingRulesController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Abstract class for mapping type commands
 *
 */
@SuppressWarnings({"PMD.BeanMembersShouldSerialize"})
public abstract class MappingCommandClass extends BasePASAPICommand {

	// One message is added per failed pair. createResult reports the count as NumMappingErrors and
	// uses the first entry as the message when no connection was created.
	protected ArrayList<String> _validationResults = new ArrayList<String>();
	// The first and second lists grow in step. validateVariables appends to both only when a pair
	// validates, so index i in each list forms one validated pair.
	protected ArrayList<IMAbstractVariable> _firstAbstratVarList = new ArrayList<IMAbstractVariable>();
	protected ArrayList<IMAbstractVariable> _secondAbstratVarList = new ArrayList<IMAbstractVariable>();
	// Holds the connections returned by createMappings. createResult compares its size with
	// _firstAbstratVarList to detect pairs that produced no connection.
	protected List<IACVarToVarConnection> _createdConnections = new ArrayList<IACVarToVarConnection>();
	protected ArrayList<IMInterface> _mappingInterfaces = new ArrayList<IMInterface>();

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * Create the mapping between two variables.
	 * The validation result will be added to the _validationResults arraylist.
	 *
	 * @param firstMapping the first mapping element, either STS IO, FS IO or a variable
	 *
	 * @param secondMapping the second mapping element, either STS IO, FS IO or a variable
	 */
	protected void createMapping(String firstMapping,
			String secondMapping) {

		// The result always has length 2, but either slot may be null. validateVariables reports a
		// null slot instead of mapping it.
		IMAbstractVariable[] foundVariables = getIMVariables(firstMapping, secondMapping);
		@SuppressWarnings("unused")
		MappingICMController temp = new MappingICMController();
		try {
			if (validateVariables(foundVariables[0], foundVariables[1], firstMapping, secondMapping)) {

				ArrayList<IMAbstractVariable> firstMappingSubList = new ArrayList<IMAbstractVariable>();
				ArrayList<IMAbstractVariable> secondMappingSubList = new ArrayList<IMAbstractVariable>();
				// validateVariables has just appended this pair as the last entry of both lists,
				// so only this pair is mapped and earlier pairs are not mapped again.
				firstMappingSubList.add(_firstAbstratVarList.get(_firstAbstratVarList.size()-1));
				secondMappingSubList.add(_secondAbstratVarList.get(_secondAbstratVarList.size()-1));
				// toArray returns Object[], so each sublist is cast back to a variable array
				// before the call.
				_createdConnections.addAll(MappingICMController.createMappings(convertToVarArray(firstMappingSubList.toArray()), convertToVarArray(secondMappingSubList.toArray())));

			}
		}
		catch (Exception exp) { // NOPMD
			// A failing pair only adds a message, so later pairs from the same command can still
			// be mapped.
			ExceptionLogger.logException(exp);
			_validationResults.add("Error mapping " + firstMapping + " and " + secondMapping);
		}
	}

	/**
	 * Find the mapping between two variables.
	 *
	 * @param firstMapping the first mapping element.
	 * @param secondMapping the second mapping element.
	 * @return the first interface found.
	 */
	protected IMInterface findMapping(String firstMapping, String secondMapping) {

		IMInterface foundInterface = null;
		IMAbstractVariable[] foundVariables = getIMVariables(firstMapping, secondMapping);
		Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
		List<IMInterface> firstMappingConnectedInterfaces = Utils.getConnectedInterfaces(foundVariables[0], activeProject);
		@SuppressWarnings("unused")
		List<IMInterface> temp = foundVariables[1] == null ? null : Utils.getConnectedInterfaces(foundVariables[1], activeProject);
		// The loop has no break, so when several connected interfaces match, the last match is
		// returned. Names are compared case-insensitively.
		for (int i=0; foundVariables[1] != null && i < firstMappingConnectedInterfaces.size(); i++) {

			if (foundVariables[1].getDisplayName().equalsIgnoreCase(firstMappingConnectedInterfaces.get(i).getDisplayName())) {
				foundInterface = firstMappingConnectedInterfaces.get(i);
			}
		}

		if (foundInterface == null) {
			_validationResults.add("Error finding mapping between " + firstMapping + " and " + secondMapping);
		}

		return foundInterface;
	}

	/**
	 * Validate the provided variables.
	 *
	 * @param firstVariable the first variable.
	 * @param secondVariable the second variable that is to be mapped to the first variable.
	 * @param firstVariableName the name of thr first variable.
	 * @param secondVariableName the name of the second variable.
	 * @return true if the variables are valid otherwiser false.
	 */
	private boolean validateVariables(IMAbstractVariable firstVariable, IMAbstractVariable secondVariable,  String firstVariableName, String secondVariableName) {

		ValidationResult validatorResult = null;
		MappingRulesController validator = MappingRulesController.getInstance();

		// The pair is recorded only when the rules controller accepts it, which keeps both lists
		// the same length.
		if ((firstVariable != null) && (secondVariable != null)) {
			validatorResult = validator.validate(firstVariable, secondVariable);
			if (validatorResult.isResult()) {
				_firstAbstratVarList.add(firstVariable);
				_secondAbstratVarList.add(secondVariable);
			}
		}
		else {
			validatorResult = new ValidationResult(false);
			if (firstVariable == null) {
				validatorResult.setErrorString("Could not find variable: " + firstVariableName);
			}
			else if (secondVariable == null){
				validatorResult.setErrorString("Could not find variable: " + secondVariableName);
			}
			else {
				validatorResult.setErrorString("Could not find mapping variables: " + firstVariableName + ", or: " + secondVariableName);
			}

		}

		// Every failure, whether rule-based or a missing variable, is reported here in one format.
		if (!validatorResult.isResult()) {
			_validationResults.add("Error mapping " + firstVariableName + " and " + secondVariableName + " : " + validatorResult.getErrorString());
		}

		return validatorResult.isResult();
	}

	/**
	 * Create the result element for the map command.
	 *
	 * @return the map containing the results of mapping the variables.
	 */
	protected Map<String, Object> createResult() {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		try {
			// List.remove(Object) drops only the first null entry.
			_createdConnections.remove(null);
			if (_createdConnections.size() > 0) {
				methodResult.put("MethodMessage", "");
				// Must have 1:1 relationship
				if (_createdConnections.size() != _firstAbstratVarList.size()) {
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "Error creating some mappings. Check mappings. Cant create duplicate mappings.");

				}
				else if(hasContent(_validationResults)) {
					methodResult.put("MethodResult", false);
				}
				else {
					methodResult.put("MethodResult", true);
				}
			}
			else {
				// With no connections, the first validation message becomes the method message.
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", _validationResults.isEmpty() ? "" : _validationResults.get(0));
			}

			methodResult.put("ValidationResults", convertToStringArray(_validationResults.toArray()));
			methodResult.put("NumMappingErrors", _validationResults.size());
			// Only the path without an exception marks the command as executed.
			setCommandExecuted(true);
		}
		catch (Exception e) {
			ExceptionLogger.logException(e);
			Activator.getLogger().debug("PAS_createMappings :: startCommand - Exception thrown creating mappings");
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", _validationResults.isEmpty() ? "" : _validationResults.get(0));
		}

		return methodResult;
	}

	/**
	 * Has content.
	 *
	 * @param listToCheck the list to check.
	 * @return true if it has content false otherwise.
	 */
	private boolean hasContent(ArrayList<String> listToCheck) {
		// Empty strings are ignored. One non-empty message is enough to make the result true.
		Boolean returnedBool = false;
		for (String element : listToCheck) {
			if (!element.contentEquals(""))
				returnedBool=true;
		}
		return returnedBool;
	}

	/**
	 * Convert to array.
	 *
	 * @param variables the variables to be converted.
	 * @return the array of IMAbstract variables.
	 */
	protected IMAbstractVariable[] convertToVarArray(Object[] variables) {
		// Each element is cast, so any element that is not an IMAbstractVariable throws
		// ClassCastException.
		IMAbstractVariable[] returnedArray = new IMAbstractVariable[variables.length];
		for (int i=0; i < variables.length; i++) {
			returnedArray[i] = (IMAbstractVariable) variables[i];
		}
		return returnedArray;
	}

	/**
	 * Convert to string array.
	 *
	 * @param variables the object being converted.
	 * @return the array of string objects.
	 */
	protected String[] convertToStringArray(Object[] variables) {
		String[] returnedArray = new String[variables.length];
		for (int i=0; i < variables.length; i++) {
			returnedArray[i] = (String) variables[i];
		}
		return returnedArray;
	}

	/**
	 * Get the IMVariables that are to be mapped.
	 *
	 * @param firstMapping the first object to be mapped.
	 * @param secondMapping the second object to be mapped.
	 * @return the IMVariables found.
	 */
	private IMAbstractVariable[] getIMVariables(String firstMapping, String secondMapping) {

		// All four cases resolve both names through getImVariable in the same way. Together they
		// cover every combination, so both slots are always assigned, possibly with null.
		IMAbstractVariable[] foundvariables = new IMAbstractVariable[2];

		// Case 0: IO to IO
		if (isIO(firstMapping) && isIO(secondMapping)) {
			foundvariables[0] = getImVariable(firstMapping);
			foundvariables[1] = getImVariable(secondMapping);
		}
		// Case 1: IO to Variable
		if (isIO(firstMapping) && !isIO(secondMapping)) {
			foundvariables[0] = getImVariable(firstMapping);
			foundvariables[1] = getImVariable(secondMapping);
		}
		// Case 2: Variable to IO
		if (!isIO(firstMapping) && isIO(secondMapping)) {
			foundvariables[0] = getImVariable(firstMapping);
			foundvariables[1] = getImVariable(secondMapping);
		}
		// Case 3: Variable to Variable
		if (!isIO(firstMapping) && !isIO(secondMapping)) {
			foundvariables[0] = getImVariable(firstMapping);
			foundvariables[1] = getImVariable(secondMapping);
		}

		return foundvariables;
	}

	// Get le variable.
	private IMAbstractVariable getImVariable(String variableDetail) {

		IMAbstractVariable foundVar = null;
		Ecore2EngModel xmlUtils = new Ecore2EngModel();

		// Names prefixed "prj::" are resolved by namespace after
		// NameSpaceFormatter.addRTPToPouName adjusts them.
		if (variableDetail.startsWith("prj::")) {
			foundVar = getImVarFromNamespace(NameSpaceFormatter.addRTPToPouName(variableDetail));
		}
		else {
			if (isIO(variableDetail)) {
				foundVar = (IMAbstractVariable) xmlUtils.findIOPointInterface(variableDetail);
			}
			else {
				// parseVariable returns null unless the name has 4 or 6 dot-separated parts.
				foundVar = (IMAbstractVariable) xmlUtils.findVariableInterface(parseVariable(variableDetail));
			}
		}

		return foundVar;
	}

	/**
	 * Is this input the namespace of an IO point?
	 *
	 * @param mappingElement the element to check is an IO
	 * @return true if it is an IO otherwise false
	 */
	private boolean isIO (String mappingElement) {

		// A "prj::" name counts as IO only if it contains one of these four segments.
		if (mappingElement.startsWith("prj::")
				&& (mappingElement.indexOf(".myfsmodio.") != -1
				|| mappingElement.indexOf(".mystmodio.") != -1
				|| mappingElement.indexOf(".mystsimuio.") != -1
				|| mappingElement.indexOf(".myfssimuio.") != -1)) {
			return true;
		}

		// Any other name with exactly three dot-separated parts counts as IO. Example: "a.b.c" is
		// IO and "a.b.c.d" is not. StringTokenizer skips empty parts, so "a..b.c" also counts as
		// three.
		StringTokenizer tokenizer = new StringTokenizer(mappingElement, ".");
		if (tokenizer.countTokens() == 3) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * Parse the variable to extract the FQ variable.
	 *
	 * @param fullvariablePath the FQ variable path.
	 * @return the parsed variable name.
	 */
	protected String parseVariable(String fullvariablePath) {
		String parsedVariable = null;

		// Example: "a.b.c.d" gives "d", and "a.b.c.d.e.f" gives "e.f". Any other part count gives
		// null.
		StringTokenizer variableParse = new StringTokenizer(fullvariablePath, ".");
		int count = variableParse.countTokens();
		if (count == 4) {
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			parsedVariable =  variableParse.nextToken();
		}
		else if (count == 6) {
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			parsedVariable = variableParse.nextToken() + "." + variableParse.nextToken();
		}

		return parsedVariable;
	}

	/**
	 * Gets the abstrat var list.
	 *
	 * @return the abstrat var list
	 */
	public ArrayList<IMAbstractVariable> get_firstAbstratVarList() {
		// Returns the live list, not a copy. PAS_createMapping clears it through this getter.
		return _firstAbstratVarList;
	}

	/**
	 * Sets the abstrat var list.
	 *
	 * @param abstratVarList the new abstrat var list
	 */
	public void set_firstAbstratVarList(ArrayList<IMAbstractVariable> abstratVarList) {
		_firstAbstratVarList = abstratVarList;
	}

	/**
	 * Gets the secondary abstract var list
	 *
	 * @return the secondary abstrat var list
	 */
	public ArrayList<IMAbstractVariable> get_secondAbstratVarList() {
		return _secondAbstratVarList;
	}

	/**
	 * Sets the secondary abstrat var list.
	 *
	 * @param abstratVarList the new secondary abstrat var list
	 */
	public void set_secondAbstratVarList(ArrayList<IMAbstractVariable> abstratVarList) {
		_secondAbstratVarList = abstratVarList;
	}
}
