/*
 * Creates a type definition from the Name, ReturnType and Comment request parameters, then checks
 * that the project really holds it. startCommand first checks the name with A61131NameValidation;
 * if the name is refused, it returns the validator's error text without touching the project.
 * Otherwise it asks POUController to create the definition and passes the same three values to
 * validate, whose map becomes the reply. validate looks for the new entry in the project
 * navigator, the AST and the interaspect services of the active project, and stops at the first
 * check that fails.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PAS_createTypeDefinitions extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createTypeDefinitions";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug(
				"PAS_createTypeDefinitions::startCommand() - Start.");

		String name = (String)this.getParamData().get("Name");
		String returnType = (String)this.getParamData().get("ReturnType");
		
		Map<String, Object> result = new HashMap<String, Object>();
		A61131NameValidation validator = new A61131NameValidation();

		// The name is checked before anything is created, so a refused name leaves the project
		// unchanged and the reply message is the validator's own error text.
		if (!validator.isValid(name)) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage",
					validator.getErrorText());
			
		} else {
			// Comment is read only on the valid path and may be null, in which case validate
			// expects the stored comment to be null too.
			String comment =(String)this.getParamData().get("Comment");

			POUController.createTypeDefinitions(name, returnType, comment);

			// The earlier result map is discarded, so success is reported only when every
			// post-check passes, not merely when creation returned.
			result = validate(name, returnType, comment);
		}

		Activator.getLogger().debug("PAS_createProgram::startCommand() - Finish.");

		return result;
	}

	/**
	 * Validate created type definition
	 * 
	 * @param name
	 *            name of the type definition
	 * @param returnType
	 *            return type of the type definition
	 * @param comment
	 *            type definition comment
	 * @return map containing information message of the result
	 */
	private Map<String, Object> validate(String name, String returnType,
			String comment) {
		// Checks run in a fixed order and each failure returns at once with MethodResult FALSE, so
		// later checks never run and the message names only the first problem found.
		Map<String, Object> result = new HashMap<String, Object>();

		// check ProjectNavigator model
		TypeDefinitions type = ProjectNavigation.getTypeDefinitionByName(name);
		if (type == null) {
			result.put("MethodResult", Boolean.FALSE);
			result.put(
					"MethodMessage",
					"Post-validation failed. "
							+ name
							+ " can not be found in project navigator.");
			return result;
		}

		// check if type definition type is proper
		if (!"TYPE".equals(type.getType().getName())) {
			result.put("MethodResult", Boolean.FALSE);
			result.put(
					"MethodMessage",
					"Post-validation failed. "
							+ name
							+ " was created with "
							+ "PROGRAM"
							+ " type.");
			return result;
		}
		
		// check if type definition is with proper comment
		if (!Objects.equals(type.getComment(), comment)) {
			result.put("MethodResult", Boolean.FALSE);
			result.put(
					"MethodMessage",
					"Post-validation failed. "
							+ name
							+ " was created with "
							+ " comment.");
			return result;
		}

		// check if AST file has entry for this type definition
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(type);
		if (astNode == null) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage",
					"Post-validation failed. " + name
							+ " has no AST node.");
			return result;
		}

		// check interaspect manager
		Project project = PlatformLogicPlugin.getProjectManager()
				.getActiveProject().getProject();
		IAMServicesController controller = IAMServicesControllerImpl
				.getInstance(project);
		// Only the first interface returned for the name is checked; an empty list is mapped to
		// null so both cases give the same failure.
		List<IMInterface> interfaces = controller.getInterfacesByName(name);
		IMInterface pouIMInterface = interfaces.isEmpty() ? null : interfaces.get(0);
		if (pouIMInterface == null) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage","Post-validation failed. "+ name + " is not in the ICM.");
			return result;
		}
		
		// passed all checks
		result.put("MethodResult", Boolean.TRUE);
		result.put("MethodMessage", "");

		return result;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Both inspect and stop return null for this one-shot command.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
