/*
 * Deletes the mapping connections chosen in a structured selection when a command runs. Each
 * selected item is either a tree node that wraps a connection or a bare connection. Wrapped
 * connections with a PASconnect dummy link on either side are left alone, and one warning covers
 * them all. One services controller, taken from the first item whose project can be resolved,
 * removes every collected connection in a single call. The active mapping editor is then
 * refreshed.
 */
package com.dravera.pas.platform.interaspect.mapping.tree.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class DeleteConnection extends AbstractHandler {
	/**
	 * Created on the first call to getLogger and shared by every instance of the handler.
	 */
	private static Logger logger;
	private static Logger getLogger(){
		if (logger==null){
			logger = PlatformCorePlugin.getLogger(DeleteConnection.class);
		}
		return logger;
	}
	public DeleteConnection() {}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (selection instanceof StructuredSelection) {
			// A single flag for the whole batch, so the warning opens at most once however many
			// mappings are blocked.
			boolean displayCannotDeleteEC1000SimpleAndAdvancedMappingMessageBox = false;
			StructuredSelection structuredSelection = (StructuredSelection) selection;
			getLogger().log(UserActions.USER_ACTION, "Deleting "+structuredSelection);
			// The selection size is an upper bound on how many connections can be queued.
			List<IACConnection> mappingsToDelete = new ArrayList<IACConnection>(structuredSelection.size());
			// The first item that yields a project sets the controller, and later items reuse it.
			IAMServicesController mapper = null;
			for (Iterator<?> iterator = structuredSelection.toList().iterator(); iterator.hasNext();) {
				Object object = iterator.next();
				if (object instanceof ConnectionNodeWrapper) {
					ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) object;
					// The project comes from the wrapper's parent.
					IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(connectionNodeWrapper.getParent());
					IACConnection mapping = connectionNodeWrapper.getData();
					// The link providers name the domain interfaces the connection's sides wrap (as MapperImpl asks them)
					Link one = GetLinkForIMInterfaceService.getInstance().getLink(project, IAMServicesControllerHelper.getDomainInterface(mapping.getIMInterfaceOne()));
					Link two = GetLinkForIMInterfaceService.getInstance().getLink(project, IAMServicesControllerHelper.getDomainInterface(mapping.getIMInterfaceTwo()));
					// PASconnect dummy mappings are not deleted; the user is warned instead
					if (!(PASconnectUtils.isDummyPasConnectLink(one) || PASconnectUtils.isDummyPasConnectLink(two))
							&& !(one.contains(PASconnectUtils.getDummyLink()))
							&& !(two.contains(PASconnectUtils.getDummyLink()))) {
						mappingsToDelete.add(mapping);
					} else {
						displayCannotDeleteEC1000SimpleAndAdvancedMappingMessageBox = true;
					}
					// The controller is set even when this mapping was skipped, so other queued
					// mappings can still be removed.
					if (mapper==null){
						mapper = IAMServicesControllerImpl.getInstance(project);
					}
				} else if (object instanceof IACConnection){
					IACConnection mapping = (IACConnection) object;
					mappingsToDelete.add(mapping);
					if (mapper==null){
						// A bare connection has no project of its own, so the project is looked
						// up from the active mapping editor instead.
						IEditorInput activeEditorInput  = HandlerUtil.getActiveEditorInput(event);
						if (activeEditorInput instanceof ICMMappingEditorInput){
							Project project = ((ICMMappingEditorInput)activeEditorInput).getProject();
							// With no project the controller stays null, and unless another item
							// supplies it, nothing is deleted.
							if (project!=null){
								IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
								mapper = IAMServicesControllerImpl.getInstance(pasProject);
							}
						}
					}
				}
			}
			// The warning opens before any removal, even when other mappings in the selection are
			// still deleted.
			if (displayCannotDeleteEC1000SimpleAndAdvancedMappingMessageBox) {
				MessageDialog
						.openWarning(
								Display.getDefault().getActiveShell(),
								PluginTexts.PASconnect_CannotDeleteMappingsDialogTitle,
								PluginTexts.PASconnect_CannotDeleteMappingsDialogMessage);
			}
			// If every selected mapping was blocked, the list is empty and no removal call is
			// made.
			if (mapper!=null&&!mappingsToDelete.isEmpty()){
				mapper.removeConnectionsWithExecute(mappingsToDelete);
				// The panes and the overview show the mappings left, as after Map
				IEditorPart activeEditor = HandlerUtil.getActiveEditor(event);
				// Any other kind of active editor is left without a refresh.
				if (activeEditor instanceof MappingMultiPageEditor) {
					((MappingMultiPageEditor) activeEditor).resetViewableStuff();
				}
			}
		}
		// The handler produces no result value.
		return null;
	}
}
