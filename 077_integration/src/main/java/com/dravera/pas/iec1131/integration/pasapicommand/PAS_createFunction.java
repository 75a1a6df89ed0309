/*
 * Creates a FUNCTION POU in the active project from API parameters, then re-reads it to confirm
 * the result. startCommand validates the name, resolves the language string, and creates the POU
 * through POUController either inside a named folder or through the overload without a folder. On
 * success it hands off to validate, whose map replaces the working result. Every returned map
 * carries MethodResult and MethodMessage, and the message is empty only on full success.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.eclipse.osgi.util.NLS;

public class PAS_createFunction extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createFunction";//$NON-NLS-1$
	}
	
	@Override
    public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) { 
    	return super.initialise(paramData, mgr);
    }

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_createFunction::startCommand() - Start.");//$NON-NLS-1$
		String name = (String) getParamData().get("Name"); //$NON-NLS-1$
		Object folderName =  getParamData().get("Folder"); //$NON-NLS-1$
		Map<String, Object> result = new HashMap<String, Object>();
		A61131NameValidation validator = new A61131NameValidation();
		POUContainer folder;
		POU function = null;
		// An invalid name stops the command before any parameter besides Name and Folder is read,
		// and the validator's text becomes the message.
		if (!validator.isValid(name)) {
			result.put("MethodResult", false); //$NON-NLS-1$
			result.put("MethodMessage", validator.getErrorText()); //$NON-NLS-1$
		} else {
			String languageStr = (String) getParamData().get(
					"Language"); //$NON-NLS-1$
			String returnType = (String) getParamData().get(
					"ReturnType"); //$NON-NLS-1$
			String comment = (String) getParamData().get("Comment"); //$NON-NLS-1$
			// The language is looked up first by literal and then by name, so a caller may send
			// either form; if both miss, a null language is passed on to the create call.
			POULanguage language = POULanguage.get(languageStr);
			if (language == null) {
				language = POULanguage.getByName(languageStr);
			}

			// Any non-null Folder value is cast to String and looked up as a folder inside the
			// active project's POUContainer.
			if (folderName != null) {
				IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
				POUContainer container = ProjectNavigation.getPOUContainer(activeProject.getModel());
				folder = ProjectNavigation.getFolderByTheNameOf(container, (String)folderName);
				function = POUController.createFunctionPOU(folder, name, language, returnType, comment);
			} else {
				function = POUController.createFunctionPOU(name, language, returnType, comment);
			}
			// A null result from the create call is reported as a failure without running the
			// post-checks.
			if (function == null) {
				result.put("MethodResult", false); //$NON-NLS-1$
				result.put("MethodMessage", //$NON-NLS-1$
					"Function " +  name +  " can not be found in project navigator.");//$NON-NLS-1$ //$NON-NLS-2$
			} else {
			    // The raw language string is passed on, not the resolved POULanguage, so validate
			    // can match it against either the literal or the name of the stored language.
			    result = validate(name, languageStr, comment);
			}
		}
		Activator.getLogger().debug("PAS_createFunction::startCommand() - Finish.");//$NON-NLS-1$
		return result;
	}

	/**
	 * Post create operation verify function was created with properties
	 * specified by the caller of the RPC.
	 * @param name POU name
	 * @param language
	 * @param comment
	 * @return Map of output parameters for the RPC. 
	 */
    private Map<String, Object> validate(String name, String language,
			String comment) {
		Map<String, Object> result = new HashMap<String, Object>();
		// The POU is re-read by name alone, so the checks run on whatever getPOU returns for that
		// name.
		ProgramImpl pou = ProjectNavigation.getPOU(name);
		if (pou == null) {
			result.put("MethodResult", false); //$NON-NLS-1$
			String msg = NLS.bind(ResourceMessages.PASAPI_PouNotFound, name);
			result.put("MethodMessage", msg); //$NON-NLS-1$
			return result;
		} else if (pou.getType().getName() != "FUNCTION") {//$NON-NLS-1$
			result.put("MethodResult", false); //$NON-NLS-1$
			String msg = "Post-validation failed. " //$NON-NLS-1$
					+ name + " was created with " //$NON-NLS-1$
					+ "FUNCTION" + " type."; //$NON-NLS-1$ //$NON-NLS-2$
			result.put("MethodMessage", msg); //$NON-NLS-1$
			return result;
		} else if (!pou.getLanguage().getLiteral().equals(language)
				&& !pou.getLanguage().getName().equals(language)) { 
			result.put("MethodResult", false); //$NON-NLS-1$
			result.put("MethodMessage", //$NON-NLS-1$
				NLS.bind(ResourceMessages.PASAPI_InvalidLanguage, 
						new Object[]{language, name}) );
			return result;
		} else if (!Objects.equals(pou.getComment(), comment)) {
			result.put("MethodResult", false); //$NON-NLS-1$
			result.put("MethodMessage", //$NON-NLS-1$
					"Post-validation failed. " //$NON-NLS-1$
					+ name
					+ " was created with " //$NON-NLS-1$
					+ " comment."); //$NON-NLS-1$
			return result;
		}
		// Reaching this point means every earlier check passed; the empty message marks success.
		result.put("MethodResult", true); //$NON-NLS-1$
		result.put("MethodMessage",""); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
