/*
 * Command handler that re-runs the compare shown in the active multi compare editor against the
 * current project models. It reads the pair from the editor input, looks both pages up again by
 * project name and page name, and builds a fresh input through MultiCompare.getEditorInput. That
 * input is then swapped into the same editor. The active editor must hold a
 * MultiComparisonEditorInput and be a CompareEditor, otherwise the casts throw.
 */
package com.dravera.pas.pmulti.diagram.compare;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class MultiCompareRefresh extends AbstractHandler
{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorPart editor = page.getActiveEditor();
		ComparePair<Page> existingPair = ((MultiComparisonEditorInput)editor.getEditorInput()).getPair();
		ComparePair<Page> newPair = getActualComparePair(existingPair);
		// The refresh is never treated as a file system compare
	    CompareEditorInput input = MultiCompare.getEditorInput(newPair, false);
		
		// The existing editor is reused, so the refreshed comparison replaces the old one in place
		// instead of opening a second editor.
		CompareUI.reuseCompareEditor(input, (CompareEditor)editor);
		return event;
	}
	
	
	private ComparePair<Page> getActualComparePair(ComparePair<Page> existingPair)
	{
		// Project names are taken from the old pages, so each side is resolved in the project it
		// came from, even when both pages have the same name.
		String leftProjectName = MultiCompareViewerUtils.getProjectName(existingPair.getLeft());
		String rightProjectName = MultiCompareViewerUtils.getProjectName(existingPair.getRight());
		
		Page leftPage = getPage(existingPair.getLeft(), leftProjectName);
		Page rightPage = getPage(existingPair.getRight(), rightProjectName);
		return new ComparePair<Page>(leftPage,rightPage);
		
	}
	
	private Page getPage(Page page, String projectName)
	{
		Page actualPage = null;
		PObject typeContainer = null;
		
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		
		// Pages that belong to a component block type are found among the CB types by type name;
		// all other pages are looked up in the programs container by page name.
		if(page.getCbType() != null)
		{
    		//get the type container from the respective project
            typeContainer = project.getModel()
                    .getChild(PasMultiProgram.class).getComponentBlockTypesContainer();

            EList<PBaseObject> typeContainerContent = typeContainer.getChildren();
    		for(PBaseObject type: typeContainerContent)
    		{
    			// The loop does not stop at a match, so if several entries share the name the last
    			// one wins; if none matches, null is returned and ends up in the new pair.
    			if((type instanceof ComponentBlockType) && (page.getName().equals(((ComponentBlockType)type).getName())))
    			{
    				actualPage = ((ComponentBlockType)type).getWrappedObject().getPage();
    			}
    		}
    		return actualPage;
		}
		
		typeContainer = project.getModel().getChild(PasMultiProgram.class).getProgramsContainer();
		EList<PBaseObject> typeContainerContent = typeContainer.getChildren();
		for(PBaseObject type: typeContainerContent)
		{  
		    // This is the same last-match-wins search as above, limited to entries that are Page
		    // instances; with no match the result is null.
		    if((type instanceof Page) && (page.getName().equals(((Page)type).getName())))
		    {
			    actualPage = (Page)type;
		    }
		}
		return actualPage;
	}
}
