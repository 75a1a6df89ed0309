/*
 * Opens the mapping editor for the mapping node selected in the project view. It reads the
 * selection from the project view's common viewer, not from the event, and asserts that exactly
 * one MappingNode is selected. It then wraps that node's project model in an ICMMappingEditorInput
 * and opens the editor registered under the mapping GUI id.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class LaunchMappingEditorFromMappingNodeHandler extends AbstractHandler implements
		IHandler {
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IStructuredSelection selection = (IStructuredSelection) 
				ProjectViewManager.getCommonViewer().getSelection();
		// Each Assert throws AssertionFailedException when its condition fails, so the command
		// must only run with a single MappingNode selected.
		Assert.isNotNull(selection);
		Assert.isTrue(selection.size() == 1);
		Assert.isNotNull(selection.getFirstElement());
		Assert.isTrue(selection.getFirstElement() instanceof MappingNode);
		
		final MappingNode mappingNode = (MappingNode) selection.getFirstElement();
		final ICMMappingEditorInput input = new ICMMappingEditorInput(mappingNode.getProject().getModel());
		
		// If the workbench is not running, nothing is opened and null is still returned.
		if (PlatformUI.isWorkbenchRunning()) {
			try {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, "com.dravera.pas.platform.interaspect.mapping.gui");
			} catch (PartInitException e) {
				// The failure is logged to both loggers and then rethrown unchecked, because
				// execute only declares ExecutionException.
				ExceptionLogger.logException(e);
				Activator.getLogger().error(e.getMessage(), e);
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}
