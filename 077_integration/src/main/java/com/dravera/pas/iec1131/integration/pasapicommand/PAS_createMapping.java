package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionFactoryImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.NameSpaceFormatter;
import com.dravera.pas.platform.interaspect.mapping.project.tree.Ecore2EngModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class PAS_createMapping extends BasePASAPICommand {

	/**
	 * Constructor
	 */
	public PAS_createMapping() {
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.createConnection";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> input) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> output = new HashMap<String, Object>(); // creates a
																	// HashMap
																	// to store
																	// output
																	// parameters
		try {
			List<ValidationResult> result;

			// Any parameter map with more than two entries selects the agree mode, even if the
			// agree list keys are missing. A missing list is null and fails in the catch below.
			if (getParamData().size() > 2) { // Use agree function
				List<String> standardMappingList = (List<String>) getParamData().get("FirstAgreeList");
				List<String> safeMappingList = (List<String>) getParamData().get("SecondAgreeList");
				List<String> iopointMappingList = (List<String>) getParamData().get("ThirdAgreeList");
				result = createMappings(standardMappingList, safeMappingList, iopointMappingList);

				output = createResult(result);

			} else { // Just create a regular connection
				List<String> lhsMappingList = (List<String>) getParamData().get("FirstMappingList");
				List<String> rhsMappingList = (List<String>) getParamData().get("SecondMappingList");
				result = createMappings(lhsMappingList, rhsMappingList);
				output = createResult(result);
			}

		} catch (Exception re) { // If there is an error, a notice is shown in
									// the output parameters
			ExceptionLogger.logException(re);
			re.printStackTrace();
			Activator.getLogger().debug(
					new StringBuilder("PAS_createMappings failed:: startCommand () method.").append(re.getMessage())
							.toString());
			output.put("MethodResult", false);
			output.put("MethodMessage", re.getMessage());
			// On an exception the results array has one empty entry, not one entry per input pair.
			output.put("ValidationResults", new String[] { "" });
		}

		return output;
	}

	/**
	 * The method converts the validation result to a form in which it can be
	 * returned as the result of the API call. It contains three variables.
	 * 
	 * @param result
	 * @return output
	 */
	private Map<String, Object> createResult(List<ValidationResult> result) {
		Map<String, Object> output = new HashMap<String, Object>();
		Boolean allMappingSuccesful = true;
		String methodMessage = ""; // of course if all mappings were successful
									// there will be no methodmessage
		String[] validationResults = new String[result.size()];
		for (int i = 0; i < result.size(); i++) {
			ValidationResult vr = result.get(i);
			if (!vr.isResult()) { // if one of the mappings returned a false
									// value, the variable "overall result" is
									// set to false
				allMappingSuccesful = false;
				// Only the error string of the last failing mapping survives. Earlier failures are
				// visible only in ValidationResults.
				methodMessage = vr.getErrorString();
			}
			String validationResult = vr.getErrorString();
			if (validationResult != null) {
				// Index i matches the input pair index, so callers can match each result to the
				// pair they sent. A null error string becomes "".
				validationResults[i] = validationResult;
			} else {
				validationResults[i] = ""; // if there was no ValidationResult,
											// "" is set.
			}
		}

		// create output variables
		output.put("MethodResult", allMappingSuccesful);
		output.put("MethodMessage", methodMessage);
		output.put("ValidationResults", validationResults);

		return output;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> exitParam) {
		return null;
	}

	/**
	 * Creates connections/mappings between all element pairs of the given
	 * lists.<br>
	 * <br>
	 * 
	 * Important notes:<br>
	 * Don't use composite mappings as input parameters of that method, e.g.
	 * don't insert something like: "Project.TestPOU.instToControl",
	 * "Project.TestPOU.instFromControl"<br>
	 * <br>
	 * 
	 * Don't map Sending- To Sendingvariables or Receiving- ToReceivingvariables,
	 * e.g. using "Project.TestPOU.instToControl" and
	 * "Project.TestPOU.instToDevice" is always wrong.<br>
	 * <br>
	 * 
	 * Don't map values to a value, e.g. using
	 * "Project.RESOURCE_1.TestPOUInstance.consumption:pcPackAppsPst" and
	 * "Project.RESOURCE_1.TestPOUInstance.consumption:pcPackRedSol" is always
	 * wrong<br>
	 * 
	 * @param lhsElems
	 *            left-hand mapping elements
	 * @param rhsElems
	 *            right-hand mapping elements
	 * @return ValidationResult, successful-status of the mapping : true/false
	 */
	public List<ValidationResult> createMappings(List<String> lhsElems, List<String> rhsElems) {
		List<ValidationResult> result = new ArrayList<ValidationResult>();

		// On unequal sizes this throws before any lookup. startCommand catches the exception and
		// reports MethodResult false.
		Assert.isTrue(lhsElems.size() == rhsElems.size()); // Both lists must
															// have the same
															// size

		// Create abstract variables lists for different mapping types
		// Use them to group mappingElements by mapping type so that each
		// type is applied in one call.
		EList<IMAbstractVariable> lhsAbsVars_var2io = new BasicEList<IMAbstractVariable>();
		EList<IMAbstractVariable> rhsAbsVars_var2io = new BasicEList<IMAbstractVariable>();

		EList<IMAbstractVariable> lhsAbsVars_var2modbus = new BasicEList<IMAbstractVariable>();
		EList<IMAbstractVariable> rhsAbsVars_var2modbus = new BasicEList<IMAbstractVariable>();

		EList<IMAbstractVariable> lhsAbsVars_io2io = new BasicEList<IMAbstractVariable>();
		EList<IMAbstractVariable> rhsAbsVars_io2io = new BasicEList<IMAbstractVariable>();

		EList<IMAbstractVariable> lhsAbsVars_io2modbus = new BasicEList<IMAbstractVariable>();
		EList<IMAbstractVariable> rhsAbsVars_io2modbus = new BasicEList<IMAbstractVariable>();

		EList<IMAbstractVariable> lhsAbsVars_var2var = new BasicEList<IMAbstractVariable>();
		EList<IMAbstractVariable> rhsAbsVars_var2var = new BasicEList<IMAbstractVariable>();

		EList<IMAbstractVariable> lhsAbsVars_var2profibus = new BasicEList<IMAbstractVariable>();
		EList<IMAbstractVariable> rhsAbsVars_var2profibus = new BasicEList<IMAbstractVariable>();

		EList<IMAbstractVariable> lhsAbsVars_io2profibus = new BasicEList<IMAbstractVariable>();
		EList<IMAbstractVariable> rhsAbsVars_io2profibus = new BasicEList<IMAbstractVariable>();

		EList<IMAbstractVariable> lhsAbsVars_var2ethip = new BasicEList<IMAbstractVariable>();
		EList<IMAbstractVariable> rhsAbsVars_var2ethip = new BasicEList<IMAbstractVariable>();
		
		EList<IMAbstractVariable> lhsAbsVars_io2ethip = new BasicEList<IMAbstractVariable>();
		EList<IMAbstractVariable> rhsAbsVars_io2ethip = new BasicEList<IMAbstractVariable>();

		for (int i = 0; i < lhsElems.size(); i++) {

			// get IMAbstractVariables by provided path of the variable
			IMAbstractVariable left = getImVariable(lhsElems.get(i).toString());
			IMAbstractVariable right = getImVariable(rhsElems.get(i).toString());

			CompleteMappingEditorConstants.MappingType mappingType = null;

			// In PAS API mode the type comes from a temporary connection object, not from path
			// markers. If either variable is not found, mappingType stays null and validate
			// receives a null type.
			if (PASServer.isPASAPI()) {
				if(left !=null && right !=null){
					IACVarToVarConnection conn = ConnectionFactoryImpl.eINSTANCE.createIACVarToVarConnection();
					conn.setLeft(left);
					conn.setRight(right);

					String connectionType = IAMServicesControllerHelper.getConnectionType(conn);

					mappingType = CompleteMappingEditorConstants.MappingType.getByConnectionType(connectionType);
				}
			} else {

				// Lower-casing is required because every marker in isIO, isVar, isModbus,
				// isProfibus and isEthip is lower case. For example, ".EthernetIP." only matches
				// ".ethernetip." after this.
				mappingType = getMappingType(lhsElems.get(i).toString().toLowerCase(), rhsElems.get(i).toString()
						.toLowerCase());

			}

			// Single-element lists let each pair be validated on its own before grouping.
			EList<IMAbstractVariable> lhsAbsVars = new BasicEList<IMAbstractVariable>();
			lhsAbsVars.add(left);

			EList<IMAbstractVariable> rhsAbsVars = new BasicEList<IMAbstractVariable>();
			rhsAbsVars.add(right);

			// Check if mapping is possible; a failed validation
			// yields a false ValidationResult
			ValidationResult validationResult;
			try {

				validationResult = MappingTableUtils.validate(null, mappingType, lhsAbsVars, rhsAbsVars);

			} catch (Exception e) {
				ExceptionLogger.logException(e);
				validationResult = new ValidationResult(false);
				// The message names both raw input paths, so it can be traced back to the caller's
				// pair.
				validationResult.setErrorString(NLS.bind(ResourceMessages.PASAPI_GenericMappingError, new Object[] {
						lhsElems.get(i).toString(), rhsElems.get(i).toString() }));
			}
			result.add(validationResult);

			// Validation runs per pair, but applying is deferred. Valid pairs are grouped by type
			// and each group is applied in one call after the loop. A lookup exception in this
			// loop therefore aborts before anything is applied.
			if (validationResult.isResult()) {
				// Check mapping type
				if (mappingType == MappingType.VAR_IO) {
					lhsAbsVars_var2io.add(left);
					rhsAbsVars_var2io.add(right);
				} else if (mappingType == MappingType.VAR_MODBUS) {
					lhsAbsVars_var2modbus.add(left);
					rhsAbsVars_var2modbus.add(right);
				} else if (mappingType == MappingType.IO_IO) {
					lhsAbsVars_io2io.add(left);
					rhsAbsVars_io2io.add(right);
				} else if (mappingType == MappingType.IO_MODBUS) {
					lhsAbsVars_io2modbus.add(left);
					rhsAbsVars_io2modbus.add(right);
				} else if (mappingType == MappingType.VAR_VAR) {
					lhsAbsVars_var2var.add(left);
					rhsAbsVars_var2var.add(right);
				} else if (mappingType == MappingType.VAR_PROFIBUS) {
					lhsAbsVars_var2profibus.add(left);
					rhsAbsVars_var2profibus.add(right);
				} else if (mappingType == MappingType.IO_PROFIBUS) {
					lhsAbsVars_io2profibus.add(left);
					rhsAbsVars_io2profibus.add(right);
				} else if (mappingType == MappingType.VAR_ETHIP) {
					lhsAbsVars_var2ethip.add(left);
					rhsAbsVars_var2ethip.add(right);
				} else if (mappingType == MappingType.IO_ETHIP) {
					lhsAbsVars_io2ethip.add(left);
					rhsAbsVars_io2ethip.add(right);
				}
			}
		}

		// The active project is read once, so all groups are applied to the same project.
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();

		// Apply mapping
		if (!lhsAbsVars_var2io.isEmpty()) {
			MappingTableUtils.apply(project, null, MappingType.VAR_IO, lhsAbsVars_var2io, rhsAbsVars_var2io);
		}
		if (!lhsAbsVars_var2modbus.isEmpty()) {
			MappingTableUtils.apply(project, null, MappingType.VAR_MODBUS, lhsAbsVars_var2modbus, rhsAbsVars_var2modbus);
		}
		if (!lhsAbsVars_io2io.isEmpty()) {
			MappingTableUtils.apply(project, null, MappingType.IO_IO, lhsAbsVars_io2io, rhsAbsVars_io2io);
		}
		if (!lhsAbsVars_io2modbus.isEmpty()) {
			MappingTableUtils.apply(project, null, MappingType.IO_MODBUS, lhsAbsVars_io2modbus, rhsAbsVars_io2modbus);
		}
		if (!lhsAbsVars_var2var.isEmpty()) {
			MappingTableUtils.apply(project, null, MappingType.VAR_VAR, lhsAbsVars_var2var, rhsAbsVars_var2var);
		}
		if (!lhsAbsVars_var2profibus.isEmpty()) {
			MappingTableUtils.apply(project, null, MappingType.VAR_PROFIBUS, lhsAbsVars_var2profibus,
					rhsAbsVars_var2profibus);
		}
		if (!lhsAbsVars_io2profibus.isEmpty()) {
			MappingTableUtils.apply(project, null, MappingType.IO_PROFIBUS, lhsAbsVars_io2profibus,
					rhsAbsVars_io2profibus);
		}
		if (!lhsAbsVars_var2ethip.isEmpty()) {
			MappingTableUtils.apply(project, null, MappingType.VAR_ETHIP, lhsAbsVars_var2ethip, rhsAbsVars_var2ethip);
		}
		if (!lhsAbsVars_io2ethip.isEmpty()) {
			MappingTableUtils.apply(project, null, MappingType.IO_ETHIP, lhsAbsVars_io2ethip,rhsAbsVars_io2ethip);
		}

		return result; // returns list of ValidationResults as return value of
						// the method
	}

	/**
	 * Creates Agree-Connections between the input elements.
	 * 
	 * @param unsafeElems
	 * @param safeElems
	 * @param iopointElems
	 * @return result, in which the success status of the mapping is returned
	 */
	public List<ValidationResult> createMappings(List<String> unsafeElems, List<String> safeElems,
			List<String> iopointElems) {
		List<ValidationResult> result = new ArrayList<ValidationResult>();

		// The three lists are read by the same index, so each triple is unsafe, safe and IO point
		// at position i.
		Assert.isTrue(unsafeElems.size() == safeElems.size()); // All lists must
																// have the same
																// size
		Assert.isTrue(unsafeElems.size() == iopointElems.size());

		for (int i = 0; i < unsafeElems.size(); i++) {

			EList<IMAbstractVariable> lhsAbsVars = new BasicEList<IMAbstractVariable>(); // Abstract
																							// variable
																							// of
																							// the
																							// unsafe
																							// variable
																							// (first
																							// input
																							// element)
																							// and
																							// the
																							// safe
																							// variable
																							// (second
																							// input
																							// element)

			IMAbstractVariable unsafe = getImVariable(unsafeElems.get(i).toString());
			// The left list holds two entries in a fixed order: the unsafe variable at index 0 and
			// the safe variable at index 1.
			lhsAbsVars.add(unsafe);
			IMAbstractVariable safe = getImVariable(safeElems.get(i).toString());
			lhsAbsVars.add(safe);

			EList<IMAbstractVariable> rhsAbsVars = new BasicEList<IMAbstractVariable>(); // IO
																							// to
																							// which
																							// the
																							// safety-variable
																							// is
																							// to
																							// be
																							// mapped
			IMAbstractVariable right = getImVariable(iopointElems.get(i).toString());
			rhsAbsVars.add(right);

			MappingType mappingType = MappingType.AGREE;
			ValidationResult validationResult;
			try {
				// Validate variables
				validationResult = MappingTableUtils.validate(null, mappingType, lhsAbsVars, rhsAbsVars);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				validationResult = new ValidationResult(false);
				// The message carries all three input paths of the failed triple.
				validationResult.setErrorString(NLS.bind(ResourceMessages.PASAPI_GenericAgreeMappingError,
						new Object[] { unsafeElems.get(i), safeElems.get(i), iopointElems.get(i) }));
			}

			result.add(validationResult);
			// Unlike the pair mode, each valid triple is applied immediately. An exception on a
			// later triple leaves the earlier ones applied.
			if (validationResult.isResult()) { // If parameters are valid
				// Apply mappings
				Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
				MappingTableUtils.apply(project, null, mappingType, lhsAbsVars, rhsAbsVars);
			}
		}

		return result; // returns list of ValidationResults as return value of
						// the method
	}

	/**
	 * Retrieves mapping type from the passed mapping elements.
	 * 
	 * @param mappingElem1
	 * @param mappingElem2
	 * @return CompleteMappingEditorConstants.MappingType
	 */
	private MappingType getMappingType(String mappingElem1, String mappingElem2) {

		// The first matching branch wins, and each mixed check accepts either order. "exec:" on
		// one side with ".consumption:" on the other gives VAR_IO whichever list it came from.
		if ((isVar(mappingElem1) && isIO(mappingElem2)) || (isIO(mappingElem1) && isVar(mappingElem2))) {
			return MappingType.VAR_IO;
		} else if ((isVar(mappingElem1) && isModbus(mappingElem2)) || (isModbus(mappingElem1) && isVar(mappingElem2))) {
			return MappingType.VAR_MODBUS;
		} else if (isIO(mappingElem1) && isIO(mappingElem2)) {
			return MappingType.IO_IO;
		} else if ((isIO(mappingElem1) && isModbus(mappingElem2)) || (isModbus(mappingElem1) && isIO(mappingElem2))) {
			return MappingType.IO_MODBUS;
		} else if (isVar(mappingElem1) && isVar(mappingElem2)) {
			return MappingType.VAR_VAR;
		} else if ((isVar(mappingElem1) && isProfibus(mappingElem2)) || (isProfibus(mappingElem1) && isVar(mappingElem2))) {
			return MappingType.VAR_PROFIBUS;
		}
		else if ((isIO(mappingElem1) && isProfibus(mappingElem2)) || (isProfibus(mappingElem1) && isIO(mappingElem2))) {
			return MappingType.IO_PROFIBUS;
		}	
		else if ((isVar(mappingElem1) && isEthip(mappingElem2)) || (isEthip(mappingElem1) && isVar(mappingElem2))) {
			return MappingType.VAR_ETHIP;
		}
		else if ((isIO(mappingElem1) && isEthip(mappingElem2)) || (isEthip(mappingElem1) && isIO(mappingElem2))) {
			return MappingType.IO_ETHIP;
		}
		// No marker combination matched. Such a pair is still validated with a null type.
		return null;
	}

	/**
	 * Checks if the given mapping element is an IO. An IO is indicated by a
	 * ".consumption:", ".production:", ":bitmodule:" or ":bytemodule:" string
	 * in the element.
	 * 
	 * @param mappingElement
	 * @return true/false
	 */
	private boolean isIO(String mappingElement) {
		if (mappingElement.indexOf(".consumption:") != -1 || mappingElement.indexOf(".production:") != -1
				|| mappingElement.indexOf(":bitmodule:") != -1 || mappingElement.indexOf(":bytemodule:") != -1) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if the given mapping element is an variable. A var is indicated
	 * by an "exec:" string.
	 * 
	 * @param mappingElement
	 * @return true/false
	 */
	private boolean isVar(String mappingElement) {
		if (mappingElement.indexOf("exec:") != -1) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if the given mapping element is an modbus. A modbus element is
	 * indicated by a ".connection:", ":read" or ":write" string.
	 * 
	 * @param mappingElement
	 * @return true/false
	 */
	private boolean isModbus(String mappingElement) {

		// Plain substring tests, so ":read" also matches any longer token that starts with it.
		if (mappingElement.indexOf(".connection:") != -1 || mappingElement.indexOf(":read") != -1
				|| mappingElement.indexOf(":write") != -1) {
			return true;
		}
		return false;
	}

	/**
	 * Method to get the specified Variable in PAS API mode.
	 * 
	 * @param variableName
	 * @return IMAbstractVariable
	 */
	private IMAbstractVariable getImVariableAPI(String variableName) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IAMServicesControllerImpl controller = (IAMServicesControllerImpl) IAMServicesControllerImpl
				.getInstance(pasProject);
		List<IMAbstractVariable> variables = controller.getVariableInterfaces();
		IMAbstractVariable foundVar = null;
		// A null name returns null. Variables without a name are skipped, and the first match in
		// the controller's order is returned.
		if (variableName != null) {
			for (IMAbstractVariable variable : variables) {
				String name = MappingUtilities.getName(variable);
				if (name != null && foundVar == null) {
					foundVar = MappingUtilities.getMatchingVar(variable, name, variableName);
					if (foundVar != null) {
						return foundVar;
					}

				}
			}
		}
		return foundVar;
	}

	/**
	 * Get the IMAbstractVariable for the passed name space
	 * 
	 * 
	 * @return IMAbstractVariable
	 */
	private IMAbstractVariable getImVariable(String variableDetail) {
		Date start = new Date();
		if (PASServer.isPASAPI()) {
			return getImVariableAPI(variableDetail);
		} else {

			IMAbstractVariable foundVar = null;
			Ecore2EngModel xmlUtils = new Ecore2EngModel();

			if (variableDetail.startsWith("prj::")) {
				foundVar = getImVarFromNamespace(NameSpaceFormatter
						.addRTPToPouName(variableDetail));
					
			} else if (variableDetail.startsWith("multivar::exec:")) {
				int index = ("multivar::exec:").length();
				String var = variableDetail.substring(index);
				IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
				// aspect ID 5: multi-module group interfaces
				List<IMInterface> allMultiInterfaces = iamController.getInterfacesByAspectID(5);
				// Returns the first interface whose display name equals the text after the prefix.
				// If none matches, foundVar stays null and null is returned after the timing
				// output.
				for (IMInterface inFace : allMultiInterfaces) {
					if (inFace.getDisplayName() != null
							&& inFace.getDisplayName().equals(var)) {
						// The cast assumes every interface of aspect 5 is an ICMInterface. A
						// ClassCastException here is not caught in createMappings and fails the
						// whole command.
						return (ICMInterface) inFace;
					}
				}
			} else if (variableDetail.startsWith("multivar::")) {
				int index = ("multivar::").length();
				String var = variableDetail.substring(index);
				IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
				// aspect ID 5: multi-module group interfaces
				List<IMInterface> allMultiInterfaces = iamController.getInterfacesByAspectID(5);
				for (IMInterface inFace : allMultiInterfaces) {
					if (inFace.getDisplayName() != null
							&& inFace.getDisplayName().equals(var)) {
						return (ICMInterface) inFace;
					}
				}
			} else if (variableDetail.contains("EthernetIP")) {
		    	foundVar = getImVarFromNamespace(variableDetail);
			} else if (isIO(variableDetail)) {
				foundVar = (IMAbstractVariable) xmlUtils.findIOPointInterface(variableDetail);
				
			}else{
				foundVar = (IMAbstractVariable) xmlUtils.findVariableInterface(parseVariable(variableDetail));
			}
			// Elapsed milliseconds are printed to stdout only on this path. The multivar branches
			// return before reaching it.
			Date end = new Date();
			System.out.println("&&& getImVariable time: " + (end.getTime() - start.getTime()));
			System.out.println();

			return foundVar;
		}
	}

	protected String parseVariable(String fullvariablePath) {

		// returns the variable part of a dot-separated path:
		// when path has 4 parts, the last part is returned
		// when path has 6 parts, the last two parts joined by "." are returned
		// otherwise null is returned
		String parsedVariable = null;

		// StringTokenizer skips empty tokens, so "a..b.c.d" counts as 4 tokens, not 5.
		StringTokenizer variableParse = new StringTokenizer(fullvariablePath, ".");
		int count = variableParse.countTokens();

		// For example, "a.b.c.d" gives "d" and "a.b.c.d.e.f" gives "e.f". Any other count returns
		// null, which then reaches findVariableInterface.
		if (count == 4) {
			variableParse.nextToken(); // skip leading segments
			variableParse.nextToken();
			variableParse.nextToken();
			parsedVariable = variableParse.nextToken(); // grab variable name
		} else if (count == 6) {
			variableParse.nextToken(); // skip leading segments
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			parsedVariable = variableParse.nextToken() + "." + variableParse.nextToken(); // grab
																							// variable
																							// name
		}
		return parsedVariable;
	}
    
	/**
	 * Checks if the given mapping element is an Profibus. 
	 * @param mappingElement
	 * @return true/false
	 */
	private boolean isProfibus(String mappingElement) {

		if (mappingElement.indexOf(".profibusdp.") != -1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checks if the given mapping element is an Ethip. 
	 * @param mappingElement
	 * @return true/false
	 */
	private boolean isEthip(String mappingElement) {

		if (mappingElement.indexOf(".ethernetip.") != -1) {
			return true;
		}
		return false;
	}

	
	
}
