/*
 * Command handler for the block-independence operation on a single selected program. isEnabled
 * checks the selection and remembers it; execute saves dirty editors, asks a new
 * BlockIndependentController whether the operation may go ahead, and then shows an error, shows a
 * warning, or opens BlockIndependentWizard with that same controller and the dependent programs it
 * reports. getAllDependent1131Objects and hasProtectedElement are read only after
 * canBlockIndependenceContinue has run on the controller.
 */
package com.dravera.pas.iec1131.gui.editor.blockindependant.action;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.blockindependent.BlockIndependentController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

public class BlockIndependantHandlerAction extends AbstractHandler implements IElementUpdater{

	/**
	 * Written by validateAction and read by execute, which casts it to Program; it is null when
	 * the selection was empty.
	 */
	private Object _selection;
	private static Logger logger = null;
	private static final String COMMAND_ID = "com.dravera.pas.iec1131.gui.blockIndependant";

	public static Logger getLogger()
	{
		if(logger == null)
		{
			logger = PlatformCorePlugin.getLogger(BlockIndependantHandlerAction.class);
		}
		return logger;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// When the editors are not all saved, execution stops before the selection is read.
		if(!EditorLinkUtil.saveAllDirtyEditors())
		{
			return false;
		}
		Program pou = (Program)_selection ;

		if (pou != null) {
			getLogger().log(UserActions.USER_ACTION, "Copy Hierarchy of a POU " +  pou.getName());
			BlockIndependentController controller = new BlockIndependentController();
			POUProtectionRulesResult result = controller.canBlockIndependenceContinue(pou);
			// Any result other than NO_ERROR takes the error path, and an empty error text shows
			// no dialog at all.
			if(result.getType() != POUProtectionRulesResultType.NO_ERROR){
				
				String message = controller.getDisplayErrorString(result);
				if(!message.isEmpty()){
					GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), message, 
							MessageDialog.ERROR, new String[]{ResourceMessages.COMMON_MESSAGE_BUTTON_OK});
				}
			}
			else{
				Set<Program> allDependent1131POUs = controller.getAllDependent1131Objects();
				
				// The wizard opens only when the dependent set holds at least two programs; a set
				// of size 1 or 0 falls through to the warning.
				if(allDependent1131POUs.size()!=1 && !allDependent1131POUs.isEmpty())
				{
					BlockIndependentWizard wizard = new BlockIndependentWizard(pou,controller,allDependent1131POUs);
					WizardDialog dlg = new WizardDialog(Display.getCurrent().getActiveShell(),wizard);
					dlg.open();
				}
				else{
					String message = NLS.bind(ResourceMessages.BlockIndependence_NOT_POSSIBLE, pou.getName());
					// When the controller reports a protected element, the warning switches to the
					// text about tree references.
					if(controller.hasProtectedElement()){
						message = NLS.bind(ResourceMessages.BlockIndependence_NOT_POSSIBLE_TREE_REFERENCES, pou.getName());
					}
					GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), message, 
							MessageDialog.WARNING, new String[]{ResourceMessages.COMMON_MESSAGE_BUTTON_OK});	
				}
			}
		}
		return null;
	}
	
	@Override
	public boolean isEnabled() {
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		// A selection of more than one element disables the command.
		if(selection.size() > 1) {
			return false;
		}
		return validateAction(selection);
	}

    private boolean validateAction(StructuredSelection sselection) {
		boolean enabled = true;
		_selection = sselection.getFirstElement();
		ICommandService service = PlatformUI.getWorkbench().getService(ICommandService.class);
		Command command = service.getCommand(COMMAND_ID);
		// TypeDefinitions is tested before Program, which keeps type definitions out of the
		// Program branch.
		if(_selection instanceof TypeDefinitions)
		{
			enabled=false;
		}
		else if(_selection instanceof Program)
		{
			Program impl = (Program) _selection;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(impl);
			// The project returned here is dereferenced directly, so every selectable program must
			// map to a project.
			if (pasProject.isActive()){
			
			POUProtectionProperty pouProperty = impl.getPouProtectionProperty();
			ProtectionStatus pouPropertyStatus = pouProperty.getProtectionStatus();
			
			// Any protection status other than NONE disables the command; the syntax tree check
			// below still runs but can only keep it disabled.
			if(!pouPropertyStatus.equals(ProtectionStatus.NONE))
			{
				enabled=false;
			}
			
			//check whether POU is compilable
			
			PElem pouFoundInAst = AccessHalUtility.getInstance().getCorrrectAstNode(impl);
			// A program that cannot be found in the syntax tree is disabled as well.
			if (pouFoundInAst == null) {
				enabled = false;
			}
	
			}
			else {
				enabled = false;
			}
		}
		
		else{
			enabled = false;
		}
		// Runs on every path, so the command's UI elements are refreshed after each check.
		service.refreshElements(command.getId(), null);
		return enabled;
	}

	
	@Override
	public void updateElement(UIElement element, Map parameters) {
		
	}

}
