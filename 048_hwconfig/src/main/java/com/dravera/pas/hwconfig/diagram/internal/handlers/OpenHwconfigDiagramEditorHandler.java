/*
 * Opens the editor for a hardware device selected in a tree, then expands that device two levels
 * in the project view. execute logs the user action and opens the multi-page editor for the device
 * within its project. While expanding, it temporarily installs an id-based element comparer on the
 * project view and restores the previous comparer right afterwards. Selections that are not tree
 * selections, or whose first element is not a hardware device, do nothing.
 */
package com.dravera.pas.hwconfig.diagram.internal.handlers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigMultiPageEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenHwconfigDiagramEditorHandler extends AbstractHandler {
	
	/**
	 * Returns the logger.
	 * @return Returns the logger.
	 */
	public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(OpenHwconfigDiagramEditorHandler.class);
    }
	
	/**
	 * Executes the handler.
	 */
	@SuppressWarnings("restriction")
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// Other selection kinds return null without logging anything.
		if(HandlerUtil.getCurrentSelection(event) instanceof org.eclipse.jface.viewers.TreeSelection) {
			
			TreeSelection selection = (TreeSelection)HandlerUtil.getCurrentSelection(event);		
			getLogger().log(UserActions.USER_ACTION, "Opening the PSSu Module editor of " + selection);
			
			if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(selection.getFirstElement())) {
			    HardwareDevice hardwareDevice = (HardwareDevice) selection.getFirstElement();
				boolean openOK = HwconfigMultiPageEditorUtils.openMultiPageEditor(
						PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice),
						hardwareDevice, true);
				HwconfigDiagramEditorPlugin.getInstance().getLogger().trace("Editor opened? - " + openOK); //$NON-NLS-1$
				// compare tree elements by id while expanding the device in the project view
				IElementComparer comparer = new IElementComparer(){
					@Override
					public boolean equals(Object a, Object b) {
						if(a instanceof PBaseObject && b instanceof PBaseObject) {
							PBaseObject baseObject1 = (PBaseObject)a;
							PBaseObject baseObject2 = (PBaseObject)b;
							if(baseObject1.getId().compareTo(baseObject2.getId())==0) {
								return true;
							}
							else {
								return false;
							}
						}
						// Elements that are not PBaseObject instances never compare equal, not
						// even to themselves.
						return false;
					}

					@Override
					public int hashCode(Object element) {
						// A constant hash stays consistent with the id-based equals, because any
						// two objects equal by id get the same hash, and every match is left to
						// equals.
						return 34;
					}

				};
				// The previous comparer is restored right after expanding, so id matching applies
				// only to this expansion.
				IElementComparer previousComparer = ProjectViewManager.getCommonViewer().getComparer();
				ProjectViewManager.getCommonViewer().setComparer(comparer);
				ProjectViewManager.getCommonViewer().expandToLevel(hardwareDevice, 2);
				ProjectViewManager.getCommonViewer().setComparer(previousComparer);
			}
			
			
		}
	
		
		
		return null;
	}
	
	

}
