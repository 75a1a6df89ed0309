package com.dravera.pas.pmulti.diagram.custom.page.protection.wizards;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.ViewUtils;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.instancetree.MultiInstanceTreeService;
import com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;

/**
 * A wizard to create protection for a PAS multi page, pages where protecting elements of this pages
 * are used in it and pages in which this page is used.
 * 
 */
public class MultiCreateProtectionWizard extends Wizard {
  private MultiCommonProtectionController _protectionController;
  
  /** The Logger */
  private static Logger logger = null;


  /** 
   * Gets the logger.
   * @return the logger.
   */
  public static Logger getLogger() {
      // The logger is created on first use and then reused.
      if (logger == null) {
          logger = PlatformCorePlugin.getLogger(MultiCreateProtectionWizard.class);
      }
      return logger;
  }
  
  /**
   * Constructor, create a wizard to protect the page of the given controller.
   * 
   * @param definitionViewerController The protection controller.
   */
  public MultiCreateProtectionWizard(MultiCommonProtectionController definitionViewerController) {
    // Only WRITE and READ set a window title. Any other status keeps the default title.
    switch (definitionViewerController.getProtectionStatus()) {
      case WRITE:
        super.setWindowTitle(PASmultiMessages.ProtectMulti_Write_TITLE);
        break;

      case READ:
        super.setWindowTitle(PASmultiMessages.ProtectMulti_Read_TITLE);
        break;

      default:
        break;
    }

    MultiTreePage multiTreePage = new MultiTreePage(definitionViewerController);
    this.addPage(multiTreePage);

    this._protectionController = definitionViewerController;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.Wizard#performFinish()
   */
  @Override
  public boolean performFinish() {
	//Ask user for confimation, for the selected protection option.
	boolean status = _protectionController.promptUserConfirmation(ResourceMessages.POUProtection_ReadProtect_POU_DDT,
			ResourceMessages.COMMON_MESSAGE_BUTTON_OK, ResourceMessages.COMMON_MESSAGE_BUTTON_CANCEL);

    // If the user cancels the confirmation, nothing is stored, nothing is protected and false is
    // returned, so JFace keeps the wizard open.
    if(status) {
    	getLogger().log(UserActions.USER_ACTION, "Finish button is pressed on create protection wizard");
    	// Save entered protected by name and protected date
    	Date date = new Date();

    	// Set the protection data.
    	this._protectionController.setProtectionBy(MultiTreePage.getProtectedBy());
    	// The date is taken once, when Finish is confirmed.
    	this._protectionController.setProtectedOnDate(date);
    
    	// Close the opened editors.
    	if(_protectionController.closeOpenEditors()) {
    		// Editors and views are closed before finish() runs, so none of them stays open on a
    		// page whose protection is being changed.
    		closeEditorsAndViews();
    	}
    	// Execute page protection.
    	this._protectionController.finish();
	}
	// Close the wizard.
    return status;
  }
  
  
  /**
   * Method to close the editors and referenced views for the affected elements.
   */
  private void closeEditorsAndViews() {
	  // Close the open affected editors.
	  _protectionController.getDependentPages().forEach(affectedEloment->EditorLinkUtil.closeEditor(affectedEloment));
	  // Close the referenced views
	  Page alreadyLoadedRootPage = _protectionController.getRootPage();
	  Project alreadyLoadedProject = alreadyLoadedRootPage.getProject();
	  closeAllReferencedViews(alreadyLoadedProject,_protectionController.getDependentPages());
  }

  
  
  private void closeAllReferencedViews(Project project, Set<Page> allPages) {
	  Set<IViewPart> allViews = findOpenViewsToClose(allPages);
	  // Views are gathered first and hidden afterwards, so the active page's view list is not
	  // changed while it is being searched.
	  allViews.stream().forEach(v-> PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(v));
  }
  
  
  private Set<IViewPart> findOpenViewsToClose(Set<Page> allPages){
	  Set<IViewPart> viewParts = new HashSet<IViewPart>();
	  List<IViewReference> viewRefs = Arrays.asList(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViewReferences());
	  // Every dependent page is checked against every open view. The set keeps each view only
	  // once, even if it shows several of the pages.
	  allPages.stream().forEach(p-> viewRefs.stream().forEach(v-> addViewToClose(p,v,viewParts)));
	  return viewParts;
  }
  
  private void addViewToClose(Page page, IViewReference view, Set<IViewPart> viewParts) { 
	 // Passing false does not restore a view that has not been created yet.
	 IViewPart viewPart = view.getView(false);
	  // Add instance tree view.
	  if(view.getId().equalsIgnoreCase("com.dravera.pas.platform.gui.views.instanceTreeView")) {
			  if(isMultiPageInInstanceTree(viewPart,page)) {
				  viewParts.add(viewPart);
			  }
	  }
  }
  
  private boolean isMultiPageInInstanceTree(IViewPart viewPart, Page page) {
	  boolean nodeIsInInstTree = false;
	  PageDefinition pageDef = page.getPageDefinition();
	  // A page without a definition is never reported as being in an instance tree.
	  if (pageDef != null) {
		  PlatformInstanceTreeNode viewNode = ViewUtils.getTreeNode(viewPart);
		  MultiInstanceTreeService mits = MultiInstanceTreeService.getInstance();
		  nodeIsInInstTree = mits.isNodeInInstanceTree(viewNode, pageDef.getLink());
	  }
	  return nodeIsInInstTree;
  }
}
