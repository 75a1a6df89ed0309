package com.dravera.pas.diag.ui.aspect.util.priorscoperesp;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.pages.AbstractDialog;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Renames priority, scope and responsibility items. Names must be unique within a type and
 * project. When a name is blanked, users of the item are first offered a replacement.
 */
public class PSRNameChanger
{
	private static PSRNameChanger _instance;

	private PSRNameChanger()
	{}

	/**
	 * Static method for the singleton
	 * 
	 * @return Returns the current instance
	 */
	public static PSRNameChanger getInstance()
	{
		if(_instance == null)
		{
			_instance = new PSRNameChanger();
		}

		return _instance;
	}

	/**
	 * Changes the name of a priority, scope or responsibility item
	 * 
	 * @param newName - string with the new name to set
	 * @param obj - PSRListItem object with the name to be modified
	 * @param noPopUps - true to suppress popups
	 * @param type - PSR type of the item
	 * @return true if operation was successfull
	 */
	public boolean modifyName (String newName, Object obj, boolean noPopUps, PSRType type)
	{
		boolean result = false;

		try
		{
			// Any ExecutionException is logged and reported as false, so callers only ever see a
			// boolean.
			result = performNameChange(newName, obj, noPopUps, type);
		} catch (ExecutionException ex)
		{
			ExceptionLogger.logException(ex);
		}

		return result;
	}

	/**
	 * @param newName - string containing the new name to set
	 * @param psrType - type of PSRListItem to check for
	 * @param psrItem - PSRListItem with the name to be modified
	 * @return - boolean indicating whether the new name has already been assigned to another PSR object
	 */
	private boolean checkIfNewNameIsAlreadyPresent (String newName, PSRType psrType, PSRListItem psrItem)
	{
		// Only items of the same type in the item's own project are compared. The same name may
		// exist under another type.
		PSRListItem[] psrList = PSRModelObjectRetriever.getInstance().getPSRList(psrType, psrItem.getProject());

		for (PSRListItem psrListItem : psrList)
		{
			String existingName = DiagUtils.getInstance().getName(psrListItem, psrType);
			// Blank names are never counted as duplicates. So any number of items may be blank,
			// and blanking an item never fails this check.
			if (psrListItem != psrItem && existingName.length() > 0 && existingName.equals(newName))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * @param type - PSR object type to inform the user of the duplicate name for
	 * @param noPopups - quiet mode check flag
	 */
	private void informUserOfDuplicateNewName (PSRType type, boolean noPopups)
	{
		String errorMsg = "";
		// For an unhandled type the message stays empty.
		switch (type)
		{
			case PRIORITY:
				errorMsg = AspectMessages.getString("DiagnosticPriortyIsUniqueNotUnique_ERROR_MESSAGE");
				break;
			case SCOPE:
			case SCOPE_SYSTEM:
			case SCOPE_USER:
				errorMsg = AspectMessages.getString("DiagnosticScopeNotUnique_ERROR_MESSAGE");
				break;
			case RESPONSIBILITY:
			case RESPONSIBILITY_SYSTEM:
			case RESPONSIBILITY_USER:
				errorMsg = AspectMessages.getString("DiagnosticResponsibilityNotUnique_ERROR_MESSAGE");
				break;
			default:
				break;
		}

		if (!noPopups)
		{
			// Display.getCurrent() is only non-null on the UI thread, so this must run there.
			MessageDialog.openError(Display.getCurrent().getActiveShell(), AspectMessages.Dialog_Title, errorMsg);
		}
	}

	/**
	 * Check for the type of object to change, handle blanked names and execute a PSRListItemNameModifyOperation
	 * 
	 * @param newName
	 * @param obj - PSRListItem object with the name to be modified
	 * @param noPopUps - true to suppress popups
	 * @param type - PSR type of the item
	 * @return true if operation executes correctly
	 * @throws ExecutionException
	 */
	private boolean performNameChange (String newName, Object obj, boolean noPopUps, PSRType type) throws ExecutionException
	{
		PASAbstractEMFOperation operation = null;
		boolean pBaseObjectTypeIsValid = true;
		String messageToDisplay = "";

		// The name is captured before the rename so the dialogs and messages can show the old
		// value.
		String originalName = DiagUtils.getInstance().getName((PSRListItem) obj, type);

		// The duplicate check runs before any blanking logic, so a rejected name never opens a
		// replacement dialog or changes any model object.
		if(checkIfNewNameIsAlreadyPresent(newName, type, (PSRListItem) obj))
		{
			informUserOfDuplicateNewName(type, noPopUps);
			return false;
		}

		switch (type)
		{
			case PRIORITY:

				// A default priority must not be blanked out
				if(newName.length() == 0 && checkIfPilzPriorityIsBeingBlanked((PSRListItem) obj, noPopUps))
				{
					return false;
				}

				// If the priority is being blanked out, check if it is being used by any diagnostic instances 
				if(newName.length() == 0)
				{
					List<DiagnosticInformation> affectedDiagInfos = checkIfPriorityIsBeingUsed((PSRListItem) obj);
					if(affectedDiagInfos.size() > 0)
					{
						// Reassignment of the affected instances happens here, before the rename
						// operation below executes.
						updateBlankedPriorities(affectedDiagInfos, originalName, (PSRListItem) obj);
					}
				}

				// Construct message to be displayed in any popups
				messageToDisplay = NLS.bind(AspectMessages.getString("PrioNameChangeWarning_MESSAGE_TEXT"), originalName, newName); //$NON-NLS-1$
				break;

			case SCOPE:
			case SCOPE_SYSTEM:
			case SCOPE_USER:

				// Do check for use of the scope that is being blanked out
				if(newName.length() == 0)
				{
					List<DiagnosticInformation> affectedDiagInfos = checkIfScopeIsBeingUsed((PSRListItem) obj);
					if(affectedDiagInfos.size() > 0)
					{
						updateBlankedScopes(affectedDiagInfos, originalName, (PSRListItem) obj);
					}
				}

				// Construct message to be displayed in any popups
				messageToDisplay = NLS.bind(AspectMessages.getString("ScopeNameChangeWarning_MESSAGE_TEXT"), originalName, newName);
				break;

			case RESPONSIBILITY:
			case RESPONSIBILITY_SYSTEM:
			case RESPONSIBILITY_USER:

				// Do check for use of the responsibility that is being blanked out
				if(newName.length() == 0)
				{
					List<Remedy> affectedRemedies = checkIfResponsibilityIsBeingUsed((PSRListItem) obj);
					if(affectedRemedies.size() > 0)
					{
						updateBlankedResponsibilities(affectedRemedies, originalName, (PSRListItem) obj);
					}
				}

				// Construct message to be displayed in any popups
				messageToDisplay = NLS.bind(AspectMessages.getString("RespNameChangeWarning_MESSAGE_TEXT"), originalName, newName);
				break;

			default:
				// The type is rejected here, and no warning message is prepared for it.
				pBaseObjectTypeIsValid = false;
				break;
		}

		operation = new PSRListItemNameModifyOperation(newName, (PSRListItem) obj,
				noPopUps, messageToDisplay, type);

		// Execute the rename operation for a valid type
		if (pBaseObjectTypeIsValid && operation != null)
		{
			IStatus result = operation.execute(null, null);
			// Success is judged by equality with Status.OK_STATUS. Any other returned status makes
			// the method report false.
			return result.equals(Status.OK_STATUS);
		}

		return false;
	}

	/**
	 * Let the user choose a replacement priority for all DiagnosticInformation instances using the blanked priority
	 * 
	 * @param diagInfos - list of DiagnosticInformation instances that are using priorityName as their priority
	 * @param priorityName - name of priority being blanked out
	 * @param psrItem - priority being blanked out
	 */
	private void updateBlankedPriorities (final List<DiagnosticInformation> diagInfos, final String priorityName, final PSRListItem psrItem)
	{
		// The number is captured outside the anonymous dialog so the combo can exclude the blanked
		// priority.
		final int priorityNo = psrItem.getNumber();

		AbstractDialog dialog = new AbstractDialog(Display.getCurrent().getActiveShell(),
				NLS.bind(AspectMessages.getString("DiagnosticPriorityDelete_MESSAGE"), priorityName)) //$NON-NLS-1$
				{
					@Override
					public void populateCombo ()
					{
						_combo.removeAll();
						// Candidates come from the blanked item's own project, and blank entries
						// are left out.
						PSRListItem[] priorities = PSRModelObjectRetriever.getInstance().getPSRList(PSRType.PRIORITY,
								psrItem.getProject());

						for (int i = 0; i < priorities.length; i++)
						{
							PSRListItem item = priorities[i];
							String displayName = DiagUtils.getInstance().getName(item, PSRType.PRIORITY);
							if (!displayName.isEmpty())
							{
								// The blanked item still holds its original name at this point, so
								// it must be excluded by number. Otherwise it could be picked as
								// its own replacement.
								if(item.getNumber() != priorityNo) // Don't add the blanked priority to combo itself
								{
									_combo.add(displayName);
									// Display names act as keys for the number lookup in
									// propagateModification. This relies on names being unique per
									// type, which the duplicate check enforces.
									_combo.setData(displayName, item.getNumber());
								}
							}
						}
					}

					@Override
					public void propagateModification ()
					{
						Integer priorityNo = (Integer)_combo.getData(_combo.getText());
						// The replacement is resolved once, before the loop, and the same object
						// is set on every affected instance.
						final PSRListItem priority = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.PRIORITY, priorityNo, 
								PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel());

						// Update all the affected DiagnosticInformation instances
						for(final DiagnosticInformation currDiagInfo : diagInfos)
						{
							// Each affected instance gets its own operation. A failure is logged,
							// and the loop continues with the remaining instances.
							IUndoableOperation priorityChange = new PASAbstractEMFOperation(
									PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getTransactionalEditingDomain(),
									"Priority Change") //$NON-NLS-1$
									{
										@Override
										protected IStatus doExecute (IProgressMonitor monitor, IAdaptable info) throws ExecutionException
										{
											currDiagInfo.setPriority(priority);

											return Status.OK_STATUS;
										}
									};
	
									try
									{
										priorityChange.execute(null, null);
									} catch (Exception ex)
									{
										ExceptionLogger.logException(ex);
									}
						}
					}
				};

		// Reassignment happens only through the dialog's propagateModification; opening it changes
		// nothing by itself.
		dialog.open();
	}

	/**
	 * Let the user choose a replacement scope for all DiagnosticInformation instances using the blanked scope
	 * 
	 * @param diagInfos - list of DiagnosticInformation instances that are using scopeName as their scope
	 * @param scopeName - name of scope being blanked out
	 * @param psrItem - scope being blanked out
	 */
	private void updateBlankedScopes (final List<DiagnosticInformation> diagInfos, final String scopeName, final PSRListItem psrItem)
	{
		AbstractDialog dialog = new AbstractDialog(Display.getCurrent().getActiveShell(),
				NLS.bind(AspectMessages.getString("DiagnosticScopeDelete_MESSAGE"), scopeName)) //$NON-NLS-1$
				{
					@Override
					public void populateCombo ()
					{
						_combo.removeAll();
						PSRListItem[] scopes = PSRModelObjectRetriever.getInstance().getPSRList(PSRType.SCOPE,
								psrItem.getProject());

						for (int i = 0; i < scopes.length; i++)
						{
							PSRListItem item = scopes[i];
							String displayName = DiagUtils.getInstance().getName(item, PSRType.SCOPE);
							if (!displayName.isEmpty())
							{
								if(item.getNumber() != psrItem.getNumber()) // Don't add the blanked scope to combo itself
								{
									_combo.add(displayName);
									_combo.setData(displayName, item.getNumber());
								}
							}
						}
					}

					@Override
					public void propagateModification ()
					{
						Integer scopeNo = (Integer) _combo.getData(_combo.getText());
						final PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(
								PSRType.SCOPE, scopeNo, PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel());

						// Update all the affected DiagnosticInformation instances
						for(final DiagnosticInformation currDiagInfo : diagInfos)
						{
							IUndoableOperation scopeChange = new PASAbstractEMFOperation(
									PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getTransactionalEditingDomain(),
									"Scope Change") //$NON-NLS-1$
									{
										@Override
										protected IStatus doExecute (IProgressMonitor monitor, IAdaptable info) throws ExecutionException
										{
											currDiagInfo.setScope(scope);

											return Status.OK_STATUS;
										}
									};
	
									try
									{
										scopeChange.execute(null, null);
									} catch (Exception ex)
									{
										ExceptionLogger.logException(ex);
									}
						}
					}
				};

		dialog.open();
	}

	/**
	 * Let the user choose a replacement responsibility for all Remedy instances using the blanked responsibility
	 * 
	 * @param remedies - list of Remedy instances that are using respName as their responsibility
	 * @param respName - name of responsibility being blanked out
	 * @param psrItem - responsibility being blanked out
	 */
	private void updateBlankedResponsibilities (final List<Remedy> remedies,
			final String respName, final PSRListItem psrItem)
	{
		AbstractDialog dialog = new AbstractDialog(Display.getCurrent().getActiveShell(),
				NLS.bind(AspectMessages.getString("DiagnosticResponsibilityDelete_MESSAGE"), respName)) //$NON-NLS-1$
				{
					@Override
					public void populateCombo ()
					{
						_combo.removeAll();
						PSRListItem[] responsibilities = PSRModelObjectRetriever.getInstance().getPSRList(PSRType.RESPONSIBILITY, 
								psrItem.getProject());

						for (int i = 0; i < responsibilities.length; i++)
						{
							PSRListItem item = responsibilities[i];
							String displayName = DiagUtils.getInstance().getName(item, PSRType.RESPONSIBILITY);
							if (!displayName.isEmpty())
							{
								if(item.getNumber() != psrItem.getNumber()) // Don't add the blanked responsibility to combo itself
								{
									_combo.add(displayName);
									_combo.setData(displayName, item.getNumber());
								}
							}
						}
					}

					@Override
					public void propagateModification ()
					{
						Integer respNo = (Integer) _combo.getData(_combo.getText());
						final PSRListItem resp = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.RESPONSIBILITY,
								respNo, PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel());

						// Update all the affected Remedy instances
						for(final Remedy currRemedy : remedies)
						{
							IUndoableOperation respChange = new PASAbstractEMFOperation(
									PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getTransactionalEditingDomain(),
									"Resposibility Change") //$NON-NLS-1$
									{
										@Override
										protected IStatus doExecute (IProgressMonitor monitor, IAdaptable info) throws ExecutionException
										{
											currRemedy.setResponsibility(resp);

											return Status.OK_STATUS;
										}
									};
	
									try
									{
										respChange.execute(null, null);
									} catch (Exception ex)
									{
										ExceptionLogger.logException(ex);
									}
						}
					}
				};

		dialog.open();
	}

	/**
	 * Reject attempts to delete the default priorities (numbers 3, 8 and 13)
	 * 
	 * @param psrListItem - PSRListItem instance to be checked for
	 * @param noPopups - true to suppress popups
	 * @return true if a default priority is being deleted
	 */
	private boolean checkIfPilzPriorityIsBeingBlanked(PSRListItem psrListItem, boolean noPopups)
	{
		// This returns true even when popups are suppressed, so a protected priority is never
		// blanked silently.
		if(psrListItem.getNumber() == 3 || psrListItem.getNumber() == 8 || psrListItem.getNumber() == 13)
		{
			if (!noPopups)
			{
				MessageDialog.openError(Display.getCurrent().getActiveShell(), AspectMessages.Dialog_Title, 
						AspectMessages.getString("DiagnosticPriorityCannotDelete_ERROR_MESSAGE"));
			}
			return true;
		}

		return false;
	}

	/**
	 * Check if responsibility to delete is being used by any Remedies of any DiagnosticItems by going through 
	 * the entire diagnostics aspect
	 * 
	 * @param psrListItem - PSRListItem instance to be checked for
	 * @return list of Remedy instances that are using PSRListItem as their responsibility
	 */
	private List<Remedy> checkIfResponsibilityIsBeingUsed(PSRListItem psrListItem)
	{
		// Build up a list of Remedy instances that are currently using the responsibility to be deleted 
		List<Remedy> remediesUsingBlankedResponsibility = new ArrayList<Remedy>();

		// Get list of all DiagnosticItems in the DiagnosticsAspect
		List<DiagnosticItem> diagItems = DiagPersistenceUtils.getDiagnosticsAspect().getDiagnosticItems();

		for(DiagnosticItem diagItem : diagItems)
		{
			// Get instances of current aspect object
			Collection<DiagnosticTreeInstanceWrapper> configuredInstances = 
				DiagnosticTreeInstanceUtils.getInstance().getOnlyConfiguredDiagnosticInstances(diagItem);
			// The default instance is searched as well, so remedies on it are also offered for
			// reassignment.
			configuredInstances.add(DiagnosticTreeInstanceUtils.getInstance().getDefaultInstance(diagItem)); // Add in default instance as well

			for(DiagnosticTreeInstanceWrapper currConfiguredInstance : configuredInstances)
			{
				DiagnosticInformation currDiagInfo = currConfiguredInstance.getDiagInstanceModelObject().getDiagnosticInformation();
				// Instances without DiagnosticInformation have no remedies to check and are
				// skipped.
				if(currDiagInfo == null)
				{
					continue;
				}

				// Get Remedy instances for current diagnostic instance
				for(Remedy currRemedy : currDiagInfo.getRemedyList().getRemedies())
				{
					// Now sort through remedies for current diagnostic instance
					if(currRemedy.getResponsibility().getNumber() == psrListItem.getNumber())
					{
						remediesUsingBlankedResponsibility.add(currRemedy);
					}
				}
			}
		}

		return remediesUsingBlankedResponsibility;
	}

	/**
	 * Check if scope to delete is being used by any DiagnosticInfomation instances of any DiagnosticItems by going through 
	 * the entire diagnostics aspect
	 * 
	 * @param psrListItem - PSRListItem instance to be checked for
	 * @return list of DiagnosticInformation instances that are using psrListItem as their scope
	 */
	private List<DiagnosticInformation> checkIfScopeIsBeingUsed (PSRListItem psrListItem)
	{
		// Build up a list of DiagnosticInformation instances that are currently using the scope to be deleted 
		List<DiagnosticInformation> diagInfosUsingBlankedScope = new ArrayList<DiagnosticInformation>();

		// Get list of all DiagnosticItems in the DiagnosticsAspect
		List<DiagnosticItem> diagItems = DiagPersistenceUtils.getDiagnosticsAspect().getDiagnosticItems();

		for(DiagnosticItem diagItem : diagItems)
		{
			// Get instances of current aspect object
			Collection<DiagnosticTreeInstanceWrapper> configuredInstances = 
				DiagnosticTreeInstanceUtils.getInstance().getOnlyConfiguredDiagnosticInstances(diagItem);
			// The default instance is included so its scope is reassigned together with the
			// configured ones.
			configuredInstances.add(DiagnosticTreeInstanceUtils.getInstance().getDefaultInstance(diagItem)); // Add in default instance too 

			for(DiagnosticTreeInstanceWrapper currConfiguredInstance : configuredInstances)
			{
				// Get DiagnosticInformation instance for current diagnostic instance
				DiagnosticInformation currDiagInfo = currConfiguredInstance.getDiagInstanceModelObject().getDiagnosticInformation();

				// Now check if current DiagnosticInformation instance is using psrListItem as its scope
				// ...Check for null too
				if(currDiagInfo != null)
				{
					// Scopes are matched by number, because the name is about to change.
					if(currDiagInfo.getScope().getNumber() == psrListItem.getNumber())
					{
						diagInfosUsingBlankedScope.add(currDiagInfo);
					}
				}
			}
		}

		return diagInfosUsingBlankedScope;
	}

	/**
	 * Check if priority to check is being used by any DiagnosticInfomation instances of any DiagnosticItems by going through 
	 * the entire diagnostics aspect
	 * 
	 * @param psrListItem - PSRListItem instance to be checked for
	 * @return list of DiagnosticInformation instances that are using psrListItem as their priority
	 */
	private List<DiagnosticInformation> checkIfPriorityIsBeingUsed(PSRListItem psrListItem)
	{
		// Build up a list of DiagnosticInformation instances that are currently using the priority to be deleted 
		List<DiagnosticInformation> diagInfosUsingBlankedPrior = new ArrayList<DiagnosticInformation>();

		// Get list of all DiagnosticItems in the DiagnosticsAspect
		List<DiagnosticItem> diagItems = DiagPersistenceUtils.getDiagnosticsAspect().getDiagnosticItems();

		for(DiagnosticItem diagItem : diagItems)
		{
			// Get instances of current aspect object
			Collection<DiagnosticTreeInstanceWrapper> configuredInstances = 
				DiagnosticTreeInstanceUtils.getInstance().getOnlyConfiguredDiagnosticInstances(diagItem);
			// The default instance is included so its priority is reassigned together with the
			// configured ones.
			configuredInstances.add(DiagnosticTreeInstanceUtils.getInstance().getDefaultInstance(diagItem)); // Add in default instance too 

			for(DiagnosticTreeInstanceWrapper currConfiguredInstance : configuredInstances)
			{
				// Get DiagnosticInformation instance for current diagnostic instance
				DiagnosticInformation currDiagInfo = currConfiguredInstance.getDiagInstanceModelObject().getDiagnosticInformation();

				// Now check if current DiagnosticInformation instance is using psrListItem as its priority
				// ...Check for null too
				if(currDiagInfo != null)
				{
					// Priorities are matched by number, because the name is about to change.
					if(currDiagInfo.getPriority().getNumber() == psrListItem.getNumber())
					{
						diagInfosUsingBlankedPrior.add(currDiagInfo);
					}
				}
			}
		}

		return diagInfosUsingBlankedPrior;
	}
}
