/*
 * Opens a Powerflow diagram editor on a copy of a page definition, so the editor works on the copy
 * and not on the original. The copy is made first, and its own copy of the page is attached to it.
 * The workspace ".semantic" file for the copy is then looked up, and the copied page is marked as
 * a Powerflow page for the original's project. The file and the copy are wrapped in a
 * MultiDiagramEditorInput and opened with a fixed editor id. The static flag is raised only while
 * the workbench opens that editor.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorUtil;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * This class represents the Powerflow Page diagram.
 * It lets you open a PF diagram for a Powerflow diagram of a specified page definition.
 *
 */

public class OpenPfPageDiagram {

    /**
     * Copies the pageDefinition and opens the copy in a Powerflow diagram editor.
     * 
     * @param pageDef
     *        the PageDefinition to be opened in a Powerflow diagram
     */
    public IEditorPart openDiagram(final PageDefinition pageDef) {
    	
      PageDefinition clonedPageDef = EcoreUtil.copy(pageDef); 
      // The page is copied and set on the copy on its own, so the copy never shares the original's
      // Page object.
      clonedPageDef.setPage(EcoreUtil.copy(pageDef.getPage()));
      
      IResource semanticResource = createResource(clonedPageDef);  
	  
      clonedPageDef.getPage().setPowerflowPage(pageDef.getProject());
      
      // The cast assumes the found member is a file; if no member was found, null passes through
      // to the editor input.
      final IFile file = (IFile)semanticResource;    
      
      final MultiDiagramEditorInput editorInput = new MultiDiagramEditorInput(file, clonedPageDef, true);
      
      return openDiagramEditor(editorInput);
      
    }
    
    /**
     * Initializes the pmulti resources for the definition, then builds the name "<id>.semantic"
     * (id "P1" gives "P1.semantic"), resolves it against the project's source URI and looks it up
     * in the workspace; returns null when no such member exists.
     */
    public IResource createResource(final PageDefinition pageDef){
    	
    	PmultiDiagramEditorUtil.initializePmultiResources(pageDef, false);    	
    	IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);
        URI semanticResourceURI = pasProj.getSrcURI(new StringBuilder().append(pageDef.getId())
                .append(".").append("semantic").toString());
        IResource semanticResource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(
                semanticResourceURI.toPlatformString(true)));
        
		return  semanticResource;    	
    	
    }
    
    /**
     * True only while openDiagramEditor is inside openEditor; it is cleared afterwards, whether or
     * not opening failed.
     */
    public static boolean openingDiagramInProgress = false;
   
    private static IEditorPart openDiagramEditor(final IEditorInput input) {
    	
    	IEditorPart editor = null;
        openingDiagramInProgress = true;
        
        try {
            editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor( 
                    input, "com.dravera.pas.pmulti.diagram.custom.variablewatch.proto.PmultiDiagramEditorVWID");          
            
        } catch (PartInitException ex) {
            // On a PartInitException the error is logged and editor stays null, so callers get
            // null back.
            ExceptionLogger.logException(ex);
            openingDiagramInProgress = false;
			PlatformCorePlugin.getLogger(OpenPageDiagram.class).error(ex, ex);

        }

        openingDiagramInProgress = false;
        return editor;
    }
}
