package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.validation.IPostPasteValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

/**
 * pas+multi post paste validation
 */
public class PagePostPasteValidation implements IPostPasteValidation {

	/** The page of the definition, read from its semantic resource when the definition holds none. */
	public static Page loadPage(PageDefinition pageDefn) {
		if (pageDefn.getPage() != null) {
			return pageDefn.getPage();
		}
		for (EObject obj : MultiModelUtils.loadResourceForMultiObject(pageDefn, MultiModelUtils.ResourceType.SEMANTIC).getContents()) {
			if (obj instanceof Page) {
				return (Page) obj;
			}
		}
		return null;
	}

	@Override
	public void validatePostPaste(PBaseObject original, PBaseObject objectCopy) {
		validatePostPaste(Collections.singleton(original), Collections.singleton(objectCopy));
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.validation.IPostPasteValidation#validatePostPaste(java.util.Set, java.util.Set)
	 */
	@Override
	public void validatePostPaste(Set<PBaseObject> originals, Set<PBaseObject> objectCopies) {
		// The set must hold at least one object. Only the first pasted object decides whether
		// anything happens: unless it is a page definition or component block type, the whole
		// paste is skipped.
		PBaseObject firstPastedObject = objectCopies.iterator().next();
		if (!(firstPastedObject instanceof PageDefinition ||
			  firstPastedObject instanceof ComponentBlockType)) {
			return;
		}
		
		// The destination project comes from the first pasted object and is used for every entry.
		IPasProject destinationProject = PlatformLogicPlugin.getProjectManager().getPasProject(firstPastedObject);
		List<AbstractBlock> addedBlocks = new ArrayList<AbstractBlock>();
		List<PageDefinition> pageDefList = new ArrayList<PageDefinition>();
		
		/*
		 * We want to refresh all the PEPs using the pasted block.
		 * Create a set of pages to refresh and use it later
		 */
		Set<Page> pagesToRefresh = new HashSet<Page>();
		
		for (PBaseObject pastedObject : objectCopies) {
			if(pastedObject instanceof PageDefinition) {
				PageDefinition pageDefinition = (PageDefinition)pastedObject;
				pageDefList.add(pageDefinition);
				addedBlocks.addAll(pageDefinition.getPage().getBlocks());
				pagesToRefresh.add(pageDefinition.getPage());
				// A pasted page definition refreshes the page of every component block type in the
				// project. The set keeps each page only once when several definitions are pasted.
				pagesToRefresh.addAll(getAffectedPagesForProgPaste(destinationProject.getEclipseProject()));
			} else if(pastedObject instanceof ComponentBlockType) {
				ComponentBlockType cbType = (ComponentBlockType)pastedObject;
				PageDefinition pageDefinition = cbType.getWrappedObject().getPage().getPageDefinition();
				pageDefList.add(pageDefinition);
				addedBlocks.addAll(pageDefinition.getPage().getBlocks());
				pagesToRefresh.add(pageDefinition.getPage());
				pagesToRefresh.addAll(
						MultiModelUtils.getAffectedPages(cbType, destinationProject.getEclipseProject()));
			}
		}
		
		// These project-wide updates run once, after every pasted object has been collected, so
		// the library update gets all added blocks together.
		MultiInstanceController.getInstance(destinationProject).refreshTree();
		MultiModelUtils.updateProjectLibrary(addedBlocks, destinationProject.getModel());
		MultiModelUtils.sendSaveNotification(pageDefList);
		// save block nodes to multiprogram model
		MultiModelUtils.savePasMultiProgramNodes(destinationProject);
		
		/*
		 * Validate every affected page and refresh its open editor, if any
		 */
		PmultiDiagramEditor editor = null;
		// Every affected page is validated, but only pages with an open editor get an editor
		// refresh.
		for(Page page : pagesToRefresh){
			MultiLiveValidator.getSoleInstance().performLiveValidation(page);
			editor = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
			if(editor != null){
				PmultiGUIUtil.refreshEditor(editor);
			}
		}
		
        ProjectViewManager.refreshViewer();
	}
	
	/**
	 * Children of the types container that are not component block types are skipped.
	 */
	private Set<Page> getAffectedPagesForProgPaste(IProject destinationProject){
		Set<Page> affectedPages = new HashSet<Page>();
		for(PBaseObject tmpCbType : TypesController.getInstance(destinationProject).getMultiProgram().getComponentBlockTypesContainer().getChildren()){
			if(tmpCbType instanceof ComponentBlockType){
				ComponentBlockType tmp = (ComponentBlockType)tmpCbType;
				affectedPages.add(tmp.getWrappedObject().getPage());
			}
		}
		return affectedPages;
	}

}
