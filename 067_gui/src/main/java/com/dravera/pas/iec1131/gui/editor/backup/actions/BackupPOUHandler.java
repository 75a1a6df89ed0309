/*
 * Enables the backup command only for a single selected program that is not a TypeDefinitions,
 * belongs to an active project, is found in the compiled syntax tree, and whose active project
 * grants a fixed feature expression. execute then hands the program remembered during that check
 * to BackupPOUAction. isEnabled stores the selection in a field as a side effect, so execute
 * relies on isEnabled having been run on the current selection first.
 */
package com.dravera.pas.iec1131.gui.editor.backup.actions;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public class BackupPOUHandler extends AbstractHandler {

	/**
	 * Set by validateAction from the first selected element and read by getPOU; it may hold any
	 * element type, or null for an empty selection.
	 */
	private Object _selection;
	private static Logger logger = null;
	private static final String COMMAND_ID = "com.dravera.pas.iec1131.gui.backupproperty";

	public static Logger getLogger()
	{
		if(logger == null)
		{
			logger = PlatformCorePlugin.getLogger(BackupPOUHandler.class);
		}
		return logger;
	}
	
	/**
	 * A selection of more than one element disables the command; an empty selection reaches
	 * validateAction with a null first element and ends disabled.
	 */
	public boolean isEnabled() {
        StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
        if (selection.size() > 1) {
        	return false;
        }
        return validateAction(selection);
    }
    
    private boolean validateAction(StructuredSelection sselection) {
    	boolean enabled = true;
		_selection = sselection.getFirstElement();

		// Authorization is checked against the active project, not the project that owns the
		// selection, and this early return skips the command refresh below.
		if(!isUserAuthorized())
		{
			return false;
		}
		
		ICommandService service = PlatformUI.getWorkbench().getService(ICommandService.class);
        Command command = service.getCommand(COMMAND_ID);
		// A TypeDefinitions also passes the Program test, so it has to be excluded explicitly.
		if (_selection instanceof Program && !(_selection instanceof TypeDefinitions)) {
			Program impl = (Program) _selection;
			// The returned project is dereferenced directly, so the project manager must return a
			// project for every selectable program.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(impl);
			if (pasProject.isActive()) {

				//check whether POU is compilable
				PElem pouFoundInAst = AccessHalUtility.getInstance().getCorrrectAstNode(impl);
				// A missing node disables the command even when the project is active.
				if (pouFoundInAst == null) {
					enabled = false;
				}			
			}
			else{
				enabled = false;
			}
		}	
		else{
			enabled = false;
		}
		
		// Refreshes the UI elements bound to this command each time the check reaches this point.
		service.refreshElements(command.getId(), null);
		return enabled;
	}

    private boolean isUserAuthorized() {
		// get the authentication service
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// With no active project, no selection can be backed up.
		if(pasProject != null)
		{	
			IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
			//Check whether specific expression is fulfilled
			boolean success = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
			return success;
		}
		return false;
	}

	//get the selected POU from the project explorer view & perform the backup action on it.
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {		
		BackupPOUAction backupAction = new BackupPOUAction();
		// getPOU yields null when the remembered selection is not a Program; then nothing is
		// logged or opened and null is returned.
		Program program = getPOU();
		if (program != null) {
			getLogger().log(UserActions.USER_ACTION, "Backing up POU " +  program.getName());
			backupAction.performAction(program);
		}
		return null;
	}
	
	private Program getPOU() {
		Program program = null;
		if(_selection instanceof Program) {
			program = (Program) _selection;
		}
		return program;
	}
}
