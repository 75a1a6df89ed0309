/*
 * Creates a program POU in the active project from the Name, Language, Comment and optional Folder
 * parameters, then re-reads the project to confirm the outcome. startCommand rejects invalid names
 * up front and resolves the language by literal first, then by name. It creates the program either
 * inside the named folder or without one, and when running under the PAS API it sets the program's
 * task interval to 100 through an undoable EMF operation. validate then checks, in order, that the
 * POU exists, has PROGRAM type, has the requested language and comment, has an AST node and
 * appears in the interface model. The first failing check decides the message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.gui.internal.PASApplication;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

/**
 * A command which will create the specified program to the active project.
 * 
 *
 */
public class PAS_createProgram extends BasePASAPICommand {

	/**
	 * Command namespace
	 */
	public String getCommandNamespace() {
		return "pas.server.api.project.createProgram";
	}

	/**
	 * Initialize the new command.
	 */
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}
	
	/**
	 * Do the POU creating task.
	 */
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_createProgram::startCommand() - Start.");
		// The same name is used both to create the POU and to look it up again in validate.
		String name = (String)this.getParamData().get("Name");
		
		Object folderName = this.getParamData().get("Folder");
		
		// Name validation.
		Map<String, Object> result = new HashMap<String, Object>();
		A61131NameValidation validator = new A61131NameValidation();
		
		// An invalid name ends the command with the validator's error text, and nothing is
		// created.
		if(!validator.isValid(name)) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", validator.getErrorText());
		}
		else {
		
			String languageStr = (String)this.getParamData().get("Language");
			String comment = (String)this.getParamData().get("Comment");
		
			// The language string is tried first as a literal and then as a name. validate accepts
			// either form in the same way.
			POULanguage language = POULanguage.get(languageStr);
			
			if(language == null)
				language = POULanguage.getByName(languageStr);
			
			Program pou = null;
		
			// With a Folder given, the folder is searched by name inside the project's POU
			// container, and the program is created there.
			if(folderName != null){
				
				IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
				POUContainer container  = ProjectNavigation.getPOUContainer(activeProject.getModel());
				
				POUContainer folder = ProjectNavigation.getFolderByTheNameOf(container,
						(String)folderName);
			 
				pou = (Program)POUController.createProgramPOU(folder, name, language, comment);
			}
			else
				pou = (Program)POUController.createProgramPOU(name, language, comment);
			
			// When running under the PAS API, give the program a fixed task interval.
			if(PASApplication.isPASAPI()) {
				// Only under the PAS API does the new program get its task values set.
				this.updateTaskDefCycleType(pou);
			}
			
			// Do validation against the POU which got created.
			result = this.validate(name, languageStr, comment);
		}
		
		Activator.getLogger().debug("PAS_createProgram::startCommand() - Finish.");
		
		return result;
	}
	
	/**
	 * The change runs as a PASAbstractEMFOperation on the workspace editing domain, so the model
	 * edit happens inside that domain's operation. It is executed only for programs of PROGRAM
	 * type. An ExecutionException is logged and not rethrown, so the command continues to
	 * validation either way.
	 */
	private void updateTaskDefCycleType(final Program pou) {
		TransactionalEditingDomain domain = 
			PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		
		IUndoableOperation operation = new PASAbstractEMFOperation(domain, "Set Task Value") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				
				TaskDef td = pou.getTaskDef();
				// Text value and user interval value are both set to "100" so the two stay equal.
				td.setTextValue("100");
				td.setUsersIntervalValue("100");
				
				return Status.OK_STATUS;
			}
			
		};
		
		if(pou.getType().equals(ProgramType.PROGRAM_LITERAL)) {
			try {
				// The operation is run directly with no progress monitor and no adaptable info.
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
		}
		
	}

	/**
	 * Each check returns its own failure map as soon as it fails. The success map is built only
	 * after all six checks pass.
	 */
	private Map<String, Object> validate(String name, String language, String comment) {
		Map<String, Object> result = new HashMap<String, Object>();
		
		// 1. Check if the POU was created.
		com.dravera.pas.iec1131.model.impl.ProgramImpl pou = ProjectNavigation.getPOU(name);
		// The POU is looked up by name in the project. A null result means creation did not
		// produce a findable POU.
		if(pou == null) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", NLS.bind(ResourceMessages.PASAPI_PouNotFound, name));
			
			return result;
		}
		
		// 2. Check if its type is PROGRAM. If not then there is a severe problem with POU creation.
		if(!"PROGRAM".equals(pou.getType().getName())) {
			// The type name must equal "PROGRAM" exactly.
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "Post-validation failed. " + name + " was created with " +
					"PROGRAM" + " type.");
			return result;
		}
		
		// 3. Check if the language value is ok.
		if(pou.getLanguage().getLiteral().equals(language) || pou.getLanguage().getName().equals(language))
		{
			
		}
		else {
			// Reached when the requested language string matches neither the stored language's
			// literal nor its name.
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", NLS.bind(ResourceMessages.PASAPI_InvalidLanguage, language, name));
			return result;
		}
		
		// 4. Check if the comment value is ok.
		if(!Objects.equals(pou.getComment(), comment)) {
			// Objects.equals lets a null requested comment match a null stored comment without
			// failing.
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "Post-validation failed. " + name + " was created with " + " comment.");
			return result;
		}
		
		// 5 Check if the astnode existed. 
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		// The AST node is fetched for the POU through AccessHalUtility, and a missing node fails
		// the check.
		if(astNode == null) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "Post-validation failed. " + name + " has no AST node.");
			return result;
		}
		
		// 6. Checks if the program is existed in ICM.
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject();
		IAMServicesController controller =
							IAMServicesControllerImpl.getInstance(project);
		List<IMInterface> interfaces = controller.getInterfacesByName(name);
		// Only the first interface with this name is considered. An empty list is treated as the
		// program being absent.
		IMInterface pouIMInterface = interfaces.isEmpty() ? null : interfaces.get(0);
		if(pouIMInterface == null) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "Post-validation failed. " + name + " is not in the ICM.");
			return result;
		}
		
		// Success is reported only after all six checks have passed.
		result.put("MethodResult", Boolean.TRUE);
		result.put("MethodMessage", "");

		return result;
	}
	
	/**
	 * Not necessary.
	 */
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * Not necessary.
	 */
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
