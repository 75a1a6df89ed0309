package com.dravera.pas.diag.ui.aspect.propertiesview.saveutils;

import com.dravera.pas.diag.ui.aspect.did.DIDComposite;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Locale;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.widgets.Label;

/**
 * Class to do the actual save of the various items
 * modified/added in the general section of the properties view
 * 
 * This class is implemented as a singleton
 * 
 *
 */
public class GeneralSectionSaveUtils {

	/**
	 * Created on the first call to getInstance.
	 */
	private static GeneralSectionSaveUtils instance;

	/**
	 * Private constructor to ensure that the class
	 * cannot be instantiated from outside
	 */
	private GeneralSectionSaveUtils() {

	}

	/**
	 * Singleton pattern
	 * 
	 * @return the exisiting instance of this class
	 */
	public static GeneralSectionSaveUtils getInstance(){
		if(instance == null){
			instance = new GeneralSectionSaveUtils();
		}
		return instance;
	}

	/**
	 * Save the diagnostic ID
	 * 
	 * @param didComposite - the DID composite instance from the general view
	 * @param diagItem - the diagnostic item from the diagnostic tree viewer
	 */
	public void saveDID(final DIDComposite didComposite, final DiagnosticItem diagItem){
		// Each save wraps its model change in an operation on the workspace editing domain;
		// failures are logged, not rethrown.
		IUndoableOperation setDidOper = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set DID") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// An invalid DID leaves the item unchanged, but OK is still returned, so the
				// caller cannot tell the save was skipped.
				if(didComposite.validateDID().isValidForSave()){
					DiagnosticID oldDiagnosticID = diagItem.getDiagnosticID();
					DiagnosticID newDiagnosticID = didComposite.getDID();
					//Update the cached DID before the new one is set on the item
					didComposite.updateCachedDID(oldDiagnosticID, newDiagnosticID);
					diagItem.setDiagnosticID(newDiagnosticID);
				}
				return Status.OK_STATUS;
			}

		};
		try {
			// Both arguments are null; doExecute uses neither monitor nor info.
			setDidOper.execute(null, null);
		} catch (ExecutionException exEx) {
			ExceptionLogger.logException(exEx);
		}
	}

	/**
	 * Save the priority
	 */
	public void savePriority(final PSRListItem psrListItem, final DiagnosticInformation diagInfo){
		IUndoableOperation setPriorOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set Priority") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				PSRListItem prior = psrListItem;
				diagInfo.setPriority(prior);
				return Status.OK_STATUS;
			}
		};
		try {
			setPriorOperation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}
	}

	/**
	 * Save the scope
	 */
	public void saveScope(String scopeNumber, final DiagnosticItem diagItem, final DiagnosticInformation diagInfo){		
		// A non-numeric scopeNumber throws NumberFormatException here, before any operation is
		// built, and it is not caught.
		PSRListItem currentScope = PSRModelObjectRetriever
				.getInstance().getPSRObject(PSRTableContentProvider.PSRType.SCOPE,
						Integer.parseInt(scopeNumber), diagItem.getProject());
		// The scope is a deep copy, so diagInfo does not hold the list item returned by the
		// retriever; savePriority, by contrast, sets the given item itself.
		final PSRListItem diagScope = EcoreUtil.copy(currentScope);
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set Scope") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				diagInfo.setScope(diagScope);
				return Status.OK_STATUS;
			}

		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}
	}

	/**
	 * Save the comment
	 * 
	 * @param diagItem - the diagnostic item from the diagnostic tree viewer
	 * @param comment - the comment entered in the text field
	 * @param lastModifiedDateContent - the last modified date label (not updated here)
	 */
	public void saveComment(final DiagnosticItem diagItem, final String comment, final Label lastModifiedDateContent){
		IUndoableOperation setCommentOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set comment") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {					
				diagItem.setComment(comment);
				return Status.OK_STATUS;
			}
		};

		try {
			setCommentOperation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}
	}

	/**
	 * Save the diagnostic message
	 * 
	 * @param diagInfo - the DiagnosticInformation retrieved
	 * @param texts - the texts as read from the Database and stored in a hash-map
	 * @param libraryResources - the local library resource manager
	 * @param currentLocale - the current locale instance within the editor
	 * @param shortText - the new diagnostic message
	 */
	public void saveText(final DiagnosticInformation diagInfo, final Map<String, String> texts,
			final LibraryResourceManager libraryResources, final Locale currentLocale, final String shortText){
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Save Text") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {	

				//Do nothing if the text changed on the UI corresponds exactly to the text
				//retrieved either from the texts map or the localized resources
				//If the messages do not match exactly the actual string should be saved
				if(diagInfo.getShortText().startsWith("MSG_PFB")){ //$NON-NLS-1$
					String exactStringFromDB = null;
					// Same lookup order as the remedy labels: database texts first, then library
					// resources for the current locale.
					if(texts.get(diagInfo.getShortText())!=null){
						exactStringFromDB = texts.get(diagInfo.getShortText());
					}else{
						if(libraryResources.getResourceValue(diagInfo.getShortText(), currentLocale)!=null){
							exactStringFromDB = libraryResources.getResourceValue(diagInfo.getShortText(), currentLocale);
						}
					}
					if(exactStringFromDB!=null && exactStringFromDB.contentEquals(shortText)){
						return Status.OK_STATUS;
					}
				}
				
				diagInfo.setShortText(shortText);
				return Status.OK_STATUS;
			}

		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	}
}
