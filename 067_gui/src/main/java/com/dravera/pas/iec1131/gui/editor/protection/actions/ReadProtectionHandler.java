/*
 * Read-protects the POU selected in the project view and keeps the toggle state of the read/write
 * protection menu item. isEnabled checks the selection and stores its first element in _selection,
 * which execute then hands to GeneralProtectionAction with READ status, so execute relies on
 * isEnabled having run for the current selection. validateAction also sets the shared static
 * fCurrentValue to the command parameter's name when the POU is already read protected or
 * certified, and to null otherwise. updateElement compares that value with each UI element's
 * parameter to set its check mark.
 */
package com.dravera.pas.iec1131.gui.editor.protection.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IParameter;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

public class ReadProtectionHandler extends AbstractHandler implements IElementUpdater {
	/**
	 * Holds the last first element seen by validateAction, of any type; getPOU uses it only when
	 * it is a Program.
	 */
	private Object _selection;
	
	
	private static Logger logger = null;
	
	public static Logger getLogger()
	{
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ReadProtectionHandler.class);
		}
		return logger;
	}
	

	public static String PARAM_VALUE = "Read"; //$NON-NLS-1$
	private static final String PARM_INFO = "com.dravera.pas.iec1131.gui.read.toggle";
	/**
	 * Static, so it is shared by all instances; it holds the toggle parameter name while the
	 * selected POU is read protected, and null otherwise.
	 */
	public static String fCurrentValue;
	
	private static final String COMMAND_ID = "com.dravera.pas.iec1131.gui.editor.protection.read.write";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands
	 * .ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
	
		GeneralProtectionAction generalAction = new GeneralProtectionAction();
		
		Program program = getPOU();
		if(program != null){
			getLogger().log(UserActions.USER_ACTION,  "Write and read protecting POU "  + program.getName());

			// The result of performAction is not used; execute returns null in every case.
			generalAction.performAction(program, ProtectionStatus.READ);

		}

		return null;
	}

	private Program getPOU() {
		Program program = null;
		if (_selection instanceof Program) {
			program = (Program) _selection;
		}
		return program;
	}
	
	/**
	 * 
	 * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		// The project view selection is cast directly; more than one selected element disables the
		// command.
		StructuredSelection sselection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		if(sselection.size() > 1){
			return false;
		}
		return validateAction(sselection);
	}
	
	private boolean validateAction(StructuredSelection sselection)
	{
		boolean enabled = true;
		Command command;
		
		// Stored before any check, so execute sees the latest selection even when the command ends
		// up disabled.
		_selection = sselection.getFirstElement();
		
		try
		{
			ICommandService service = PlatformUI.getWorkbench().getService(
					ICommandService.class);
			command = service.getCommand(COMMAND_ID);
			
			// Type definitions are never protectable here; any other non-Program selection also
			// disables the command and unchecks the toggle.
			if (_selection instanceof TypeDefinitions)
			{
				enabled = false;
			}
			else if (_selection instanceof Program) {
				Program impl = (Program) _selection;
				IAuthenticationService authenticationService = PASServicePlugin
				.getPASService(IAuthenticationService.class);
				// The PROTECT_BLOCKS feature must be granted for this POU; without it the command
				// is disabled and unchecked.
				boolean success = authenticationService.evaluateFeatureExpression(impl,
						"PROTECT_BLOCKS",false);
				if (success) {
					// A POU outside the active project disables the command and unchecks the
					// toggle.
					if (!PermissionsUtils.isInActiveProject(impl))
					{
						fCurrentValue = null;
						service.refreshElements(command.getId(), null);
						return false;
					}
					// can Read Write Protect enabled
					POUProtectionProperty pouProperty = impl.getPouProtectionProperty();
					ProtectionStatus pouPropertyStatus = pouProperty.getProtectionStatus();
					// A POU that is already read protected or certified cannot be protected again,
					// so the command is disabled while its toggle shows checked through the
					// parameter name.
					if(pouPropertyStatus.equals(ProtectionStatus.READ)  || pouPropertyStatus.equals(ProtectionStatus.READ_CERTIFY)){
						enabled = false;
						
						IParameter param = command.getParameter(PARM_INFO);
						String parm = param.getName();
						
						fCurrentValue = parm;
					}
					else
					{
						if (!PermissionsUtils.isInActiveProject(impl))
						{
							enabled = false;
						}
						fCurrentValue = null;
					}
					
					// The POU also needs a matching AST node; a missing node disables the command
					// without changing the toggle value.
					PElem pouFoundInAst = AccessHalUtility.getInstance().getCorrrectAstNode(impl);
					
					if(pouFoundInAst == null)
					{
						enabled = false;
					}
				
				}
				else
				{
					enabled = false;
					fCurrentValue = null;
				}
			}
			else
			{
				enabled = false;
				fCurrentValue = null;
			}
			
			// Refreshing the elements makes the framework call updateElement, so the check mark
			// follows fCurrentValue.
			service.refreshElements(command.getId(), null);
		} catch (NotDefinedException e) {
			// A missing command or parameter definition is logged, and the enabled value computed
			// so far is returned.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error("Unable to find command " + e.getMessage());
		}

		return enabled;
	}
	
	public void updateElement(UIElement element, Map parameters)
	{
		// Elements without the toggle parameter are left unchanged; the comparison with
		// fCurrentValue ignores case.
		String parm = (String)parameters.get(PARM_INFO);
		if(parm != null){
			if ((fCurrentValue != null) && fCurrentValue.equalsIgnoreCase(parm))
			{
				element.setChecked(true);
			}
			else
			{
				element.setChecked(false);
			}
		}
	}
}
