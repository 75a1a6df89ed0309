/*
 * Drives a certify toggle command for a POU selected in the project view. isEnabled reads that
 * selection, and validateAction caches its first element in _selection. validateAction also sets
 * the static fCurrentValue from the POU's certify property and refreshes the command's UI
 * elements, which makes the workbench call updateElement to set the checked state. execute reuses
 * the cached selection, so it depends on isEnabled having run for the current selection. It seals
 * the POU only when the SEAL_BLOCKS feature evaluates to true.
 */
package com.dravera.pas.iec1131.gui.editor.certifyproperty.action;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.editor.protection.actions.GeneralProtectionAction;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.Program;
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

public class CertifyPropertyHandler extends AbstractHandler implements IElementUpdater {
	
	/**
	 * Written only by validateAction; execute casts it to Program without re-reading the viewer,
	 * so it reflects the selection seen at the last enablement check.
	 */
	private Object _selection;
	private static Logger logger;

	/**
	 * Created lazily on first use and then reused by all instances.
	 */
	public static Logger getLogger(){
		if (logger==null){
			logger = PlatformCorePlugin.getLogger(CertifyPropertyHandler.class);	
		}
		return logger;
	}
	public static String PARAM_VALUE = "Certify POU";
	private static final String PARM_INFO = "com.dravera.pas.iec1131.gui.certify.toggle";
	/**
	 * Static and shared by all handler instances: it holds the toggle parameter's name while the
	 * selected POU has a certify property, and null otherwise.
	 */
	public static String fCurrentValue;
	private static final String COMMAND_ID = "com.dravera.pas.iec1131.gui.certifyproperty";

	
	public Object execute(ExecutionEvent event) throws ExecutionException {

		Program pou= (Program)_selection;
		if (pou != null){
			getLogger().log(UserActions.USER_ACTION,"Sealing POU " + pou.getName());
			IAuthenticationService authenticationService = 
				PASServicePlugin.getPASService(IAuthenticationService.class);
			// When the feature expression evaluates to false, nothing is changed and execute still
			// returns null.
			boolean isEnable = authenticationService.evaluateFeatureExpression(pou, "SEAL_BLOCKS",true);
			if (isEnable){
				GeneralProtectionAction generalAction = new GeneralProtectionAction();
				generalAction.performAction(pou,ProtectionStatus.READ_CERTIFY);
			}
		}	
		return null;
	}
	
	@Override
	public boolean isEnabled() {
		
		StructuredSelection selection = (StructuredSelection)ProjectViewManager.getCommonViewer().getSelection();
		
		// An empty selection is not rejected here; its null first element fails the Program check
		// in validateAction instead.
		if( selection.size() > 1 )
			return false;
			
		return validateAction(selection);
		
	}

	private boolean validateAction(StructuredSelection sselection) {
		boolean enabled = false;
		_selection = sselection.getFirstElement();
		try {
			ICommandService service = PlatformUI.getWorkbench().getService(ICommandService.class);
			Command command= service.getCommand(COMMAND_ID);
			// A non-Program or a POU outside the active project disables the command and unchecks
			// the toggle.
			if (!(_selection instanceof Program) || !PermissionsUtils.isInActiveProject((Program) _selection)) {
				fCurrentValue = null;
				service.refreshElements(command.getId(), null);
				return false;
			}
			Program impl= (Program) _selection;
			
			// Enabled only while the POU has no certify property yet; the active-project test
			// repeats one already passed above.
			if ((impl.getCertifyProperty() == null)&&
					PermissionsUtils.isInActiveProject(impl)){
				enabled = true;
			}
			CertifyProperty property = impl.getCertifyProperty();
			if (property == null){
				fCurrentValue = null;
			}else{
				// updateElement compares this name case-insensitively with the value in each
				// element's parameter map.
				IParameter param = command.getParameter(PARM_INFO);
				String parm = param.getName();
				fCurrentValue = parm;
			}
			PElem pouFoundInAst = AccessHalUtility.getInstance().getCorrrectAstNode(impl);
			// Without a matching AST node the command is disabled, but fCurrentValue has already
			// been set, so the checked state still follows the property.
			if (pouFoundInAst == null){
				enabled = false;
			}
			// Refresh the UI elements bound to this command
			service.refreshElements(command.getId(), null);
		} catch (NotDefinedException e) {
			// The result is whatever enabled held when the exception was raised.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error("Unable to find command " + e.getMessage());
		}
		return enabled;
	}
	
	public void updateElement(UIElement element, Map parameters) {
		String parm = (String) parameters.get(PARM_INFO);
		// Elements not bound to the toggle parameter keep their current checked state.
		if (parm != null){
			if (fCurrentValue != null && fCurrentValue.equalsIgnoreCase(parm)) {
				element.setChecked(true);
			} else {
				element.setChecked(false);
			}
		}
	}
}
