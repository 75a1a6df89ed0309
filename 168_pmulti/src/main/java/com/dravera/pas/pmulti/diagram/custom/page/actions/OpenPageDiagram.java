package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorUtil;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class OpenPageDiagram {
	
	/**
	 * This is true only while openDiagramEditor is opening an editor.
	 */
	public static boolean openingDiagramInProgress = false;
	
	/**
	 * Opens a diagram editor for the given page definition. Really just a wrapper for openDiagramEditor
	 * 
	 * @param pageDef the page definition to open
	 * @return the opened editor part
	 */
	public IEditorPart openDiagram(PageDefinition pageDef){
		//Create resource
		IResource semanticResource = createResource(pageDef);
		// The cast assumes the semantic resource is a file.
		IFile file = (IFile) semanticResource;
		
		//Setup the editor input
		MultiDiagramEditorInput editorInput = new MultiDiagramEditorInput(file, pageDef, false);
		
		return openDiagramEditor(editorInput);
	}


	/**
	 * Create Semantic file resource for this page
	 * 
	 * @param pageDef The {@link PageDefinition} to create the resource for
	 * @return The Resource created
	 */
	public static IResource createResource(PageDefinition pageDef) {
		//Call static method to load all resources
		PmultiDiagramEditorUtil.initializePmultiResources(pageDef, false);
		
		{//Locate the semantic resource of the page in the workspace
			IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);
			// The semantic file is named "<page id>.semantic" under the project's source location.
			URI semanticResourceURI = pasProj.getSrcURI(pageDef.getPage().getId() + "." + "semantic");
			// findMember returns null when no resource exists at that workspace path.
			IResource semanticResource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(semanticResourceURI.toPlatformString(true)));
			return semanticResource;
		}
	}


	/**
	 * Really the same as openDiagram - however allows {@link IEditorInput} to be passed instead of requiring the creation of the page
	 * 
	 * @param input
	 * @return the opened editor part, or null if it could not be opened
	 */
	public static IEditorPart openDiagramEditor(IEditorInput input) {
		IEditorPart editor = null;
		// Flag set while the editor is being opened
		openingDiagramInProgress = true;
		//Open the diagram editor part
		try {
			editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.openEditor(input,
						"com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID"); //$NON-NLS-1$

			// Hide the online diagram editor if open
			
			// Get the page definition so we can determine the pmulti edit part
			PageDefinition pageDef = ((MultiDiagramEditorInput)input).getPageDefinition();
			// Get the online diagram editor part
			PmultiPfDiagramEditor onlineDiagramEditor =
					PmultiPfDiagramEditor.getDiagramEditor(pageDef);
			
			// If present, record the reference to the editor part for future processing and hide
			if(onlineDiagramEditor != null){
				// The online editor is hidden, and its reference is stored per page definition so
				// it can be found again later.
				IEditorReference onlineRef =
						(IEditorReference) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getReference(
								onlineDiagramEditor);
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideEditor(onlineRef);
				PmultiPfDiagramEditor.addHiddenEditorReference(pageDef, onlineRef);
			}
			
			
		} catch (PartInitException ex) {
			ExceptionLogger.logException(ex);
			// The flag is cleared on the failure path as well, and the method then returns a null
			// editor.
			openingDiagramInProgress = false;
			PlatformCorePlugin.getLogger(OpenPageDiagram.class).error(ex, ex);
		}
		
		openingDiagramInProgress = false;
		return editor;
	}
}
