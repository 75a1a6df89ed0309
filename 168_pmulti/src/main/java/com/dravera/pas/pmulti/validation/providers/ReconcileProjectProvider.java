package com.dravera.pas.pmulti.validation.providers;

import com.dravera.pas.platform.logic.reconcile.provider.IReconcileProjectProvider;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * Reconcile provider for the PAS Multi model in the given project context
 * 
 */
public class ReconcileProjectProvider implements IReconcileProjectProvider{  
  
  /**
   * Holds the last reconciled project while PAS Multi is hidden, otherwise null.
   */
  public static Project PROJECT;
  
  //---------------------------------------------------------------------------------------------------------  
  public void reconcileProject(Project project){
      
    // This is set before the check so that the early return leaves the project stored.
    PROJECT = project;
    
    // the project is kept only while PAS Multi is not shown
    if (!MultiModelUtils.shouldShowPASMulti()) 
    	return;
    
    PROJECT = null;

  } // reconcileProject
} // ReconcileProjectProvider
