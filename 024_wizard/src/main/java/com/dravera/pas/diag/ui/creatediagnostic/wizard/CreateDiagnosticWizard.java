/*
 * A two-page wizard that creates a new diagnostic from a caller-supplied basic details page and a
 * priority/scope page. On Finish it reads name, DID, texts, condition, interface, suppression
 * time, creation date, author and error string from the first page, and priority and scope from
 * the second. It logs all of them as a user action, passes them to CreateDiagnosticController in a
 * single parameter object, and then signals that diagnostics changed. Finish is allowed only when
 * both pages report complete.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard;

import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.BasicDetailsPage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.PriorityScopePage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.PriorityListItem;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;

/****************************************************************************************************
 * To display the details required to create Diagnostic
 ****************************************************************************************************/
public class CreateDiagnosticWizard extends Wizard{
	

	/**
	 * Created once in the constructor and used only by performFinish.
	 */
	private CreateDiagnosticController _createDiagController;
	
	private static Logger logger = null;
	/**
	 * gets the logger instance, creating it on first use
	 * 
	 * @return logger instance from core
	 */
	public static Logger getLogger(){
		// Created on the first call; later calls return the same instance.
		if(logger==null)
			logger = PlatformCorePlugin.getLogger(CreateDiagnosticWizard.class);			
		return logger;
	}
	
	/****************************************************************************************************
	 * Function to initialize and setup the UI for the wizard
	 ****************************************************************************************************/
	public CreateDiagnosticWizard(BasicDetailsPage page){
				
		// The caller's page must be named "BasicDetails", because performFinish and canFinish
		// fetch it by that name.
		addPage(page);
		// Fetched later as "PriorityScopeSeverity" in performFinish and as PAGE_NAME in canFinish,
		// so both names must refer to this page.
		addPage(new PriorityScopePage());
		setWindowTitle(Messages.getString("CreateDiagnosticWizard.DIALOG_TITLE"));	
		
		_createDiagController = new CreateDiagnosticController();
	}

	/****************************************************************************************************
	 * Function on Finish button click
	 ****************************************************************************************************/
	public boolean performFinish() {

		//Get the pages from the wizard
		BasicDetailsPage basicDetailsPage = (BasicDetailsPage)getPage("BasicDetails");
		PriorityScopePage priorityScopeSeverityPage = (PriorityScopePage)getPage("PriorityScopeSeverity");
		
		// Both selections must be non-null here, because the log line reads the number and name of
		// each before anything is created.
		PSRListItem scope = priorityScopeSeverityPage.getScope();
		PSRListItem priority = priorityScopeSeverityPage.getPriority();

		//Log the user action
		getLogger().log(UserActions.USER_ACTION,"Pressed finish button on Diagnostic wizard, Diagnostic name " + basicDetailsPage.getDiagnosticName() + "," +
				" DID " + basicDetailsPage.getDID() + "," + " MessageText " + basicDetailsPage.getMessageText() + "," + 
				" Comment " + basicDetailsPage.getComment() + "," + " Priority Number " + priority.getNumber() + "," +
				" Priority Name " + priority.getName() + "," +  " Scope Number " + scope.getNumber() + "," + 
				" Scope Name " + scope.getName() + "," + " Set Condition " + basicDetailsPage.getSetCondition() + "," + 
				" IM Interface " + basicDetailsPage.getIMInterface() + "," + " Suppression time " + basicDetailsPage.getSuppressionTime() + "," +
				" variable text " + basicDetailsPage.getVariableText() + "," + " error message " + basicDetailsPage.getErrorMessage());
		
		
		//Create diagnostics with the values 
		_createDiagController.createDiagnostic(
				CreateDiagnosticParameter.create()
				.setDiagnosticName(basicDetailsPage.getDiagnosticName())
				.setDid(basicDetailsPage.getDID())
				.setComment(basicDetailsPage.getComment())
				.setMessageText(basicDetailsPage.getMessageText())
				.setPriority(priority)
				.setScope(scope)
				.setSetCondition(basicDetailsPage.getSetCondition())
				.setPou(basicDetailsPage.getIMInterface())	
				.setSuppressionTime(basicDetailsPage.getSuppressionTime())
				.setLogicalAddressLink(basicDetailsPage.getIMInterface().getLink())
				.setCreationDate(basicDetailsPage.getCreationDate())
				.setAuthor(basicDetailsPage.getAuthor())
				.setErrorString(basicDetailsPage.getErrorMessage())
				);
		
		//Refresh the ICM aspect
		CreateDiagnosticController.notifyDiagnosticModified();
		
		// Always returns true, so the dialog closes once creation returns without throwing.
		return true;
	}

	/****************************************************************************************************
	 * Function to know whether the operation can finished
	 ****************************************************************************************************/
	public boolean canFinish() {		
		// Both pages must be complete, so Finish on the first page uses the priority page's current
		// selections only when it offers a scope.
		if (getPage("BasicDetails").isPageComplete() && getPage(PriorityScopePage.PAGE_NAME).isPageComplete())
			return true;
		else 
			return false;
	}

}
