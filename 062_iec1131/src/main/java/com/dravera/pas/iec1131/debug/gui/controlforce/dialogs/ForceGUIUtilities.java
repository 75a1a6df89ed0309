package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceManager;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Static helpers that decide, before a force is started or stopped, which selected variables go to
 * existing force jobs. When a job with several elements would be affected, the user confirms in a
 * dialog.
 */
public class ForceGUIUtilities
{
	private static String Yes_Button = ResourceMessages.COMMON_MESSAGE_BUTTON_OK;
	private static String Cancel_Button = ResourceMessages.COMMON_MESSAGE_BUTTON_CANCEL;
	/**
	 * Compared with the result of showMessageDialog, whose buttons array always lists the OK label
	 * first.
	 */
	private static int ID_OK=0;
	
	/**
	 * @param selectedVars
	 */
	public static List<WatchedVariable> handleCurrentForceJobsForStartForce(List<WatchedVariable> selectedVars, Map<VariableForceManager, List<WatchedVariable>> varsToUpdateInExistingJob)
	{
		// The caller's map is cleared first so it holds only this call's results. Variables
		// already in a job, or matching one, are taken out of the returned list whether or not
		// they were confirmed. A cancelled variable is therefore neither in the result nor in the
		// map.
		varsToUpdateInExistingJob.clear();
		// Later steps work on the list handleLogon returns, not on the argument.
		selectedVars = LogonUtilities.handleLogon(selectedVars,
				com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_FS_LOGON_REQUIRED_FOR_FORCE,
				com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_ST_LOGON_REQUIRED_FOR_FORCE);
		if(!selectedVars.isEmpty())
		{
			List<VariableForceManager> managersProcessed = new ArrayList<VariableForceManager>();
			List<WatchedVariable> varsToremove = new ArrayList<WatchedVariable>();
			for (WatchedVariable selectedVar : selectedVars)
			{
				//check if this is part of any existing job
				VariableForceManager manager = VariableForceFactory.getInstance().isVariablePartOfAnyExistingJob(selectedVar);
				int returnCode = ID_OK;
				// A job with at most one element is updated without asking. A larger job asks until
				// the user confirms once for that manager.
				if (manager != null)
				{
					//handle compound
					returnCode = (manager.getJob().getJob().size()<=1)?ID_OK:handleAffectingOtherJobItem(managersProcessed,manager,selectedVar.getVarName());
					if(returnCode == ID_OK)
					{
						//add to update list
						List<WatchedVariable> vars = varsToUpdateInExistingJob.get(manager);
						if(vars == null)
						{
							vars = new ArrayList<WatchedVariable>();
							varsToUpdateInExistingJob.put(manager,vars);
						}
						// Appends to any list already stored for this manager, as the branch below
						// does.
						vars.add(selectedVar);
					}
					varsToremove.add(selectedVar);
				}
				else
				{
					//check if this variable should be a part of any existing job
					manager = VariableForceFactory.getInstance().shouldVariableBePartOfAnyExistingJob(selectedVar);
					// Here the dialog is shown regardless of job size, but no longer for a manager
					// once the user has confirmed it.
					if (manager != null)
					{
						//handle composite jobs and reorder jobs
						returnCode = handleAffectingOtherJobItem(managersProcessed,manager,selectedVar.getVarName());
						if(returnCode == ID_OK)
						{
							// Appending lets several variables that join the same job be updated
							// together.
							if(varsToUpdateInExistingJob.get(manager)!=null)
							{
								List<WatchedVariable> vars = varsToUpdateInExistingJob.get(manager);
								vars.add(selectedVar);
							}
							else
							{
								//add to update list
								List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
								vars.add(selectedVar);
								varsToUpdateInExistingJob.put(manager,vars);

							}
						}
						varsToremove.add(selectedVar);
					}
				}
			}	
			selectedVars.removeAll(varsToremove);
			return selectedVars;
		}
		return selectedVars;
		
	}
	
	/**
	 * Shows the dialog for variables of a given manager until the user confirms once in one call.
	 * Later calls for that manager then return ID_OK without asking.
	 */
	private static int handleAffectingOtherJobItem(List<VariableForceManager> managersProcessed, VariableForceManager currentForceManager,String varName)
	{
		
		int returnCode=ID_OK;
		if(!managersProcessed.contains(currentForceManager))
		{
			//popup dialog for handling the composite job
			String message = NLS.bind(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_ForceIndividualVariableElement,varName);
			returnCode=GUIUtilities.showMessageDialog(Display.getDefault().getActiveShell(), message, 
					MessageDialog.QUESTION,new String[]{Yes_Button, Cancel_Button});
			// The manager is recorded only when the user confirms, so after a Cancel the next
			// variable of that job is asked about again.
			if(returnCode == ID_OK)
			{
				managersProcessed.add(currentForceManager);
			}
		}
		return returnCode;
	}
	
	/**
	 * Returns a new list, and the argument is not changed. A variable is kept only if it has a
	 * prepared force value or non-empty children, and it supports FORCE. Empty input gives an
	 * empty list.
	 */
	public static List<WatchedVariable> removeNonForceableVars(List<WatchedVariable> selectedVars)
	{
		List<WatchedVariable> forceableVars = new ArrayList<WatchedVariable>();
		for(WatchedVariable var:selectedVars)
		{
			if((var.getControlForcePrepareVal()!=null)||((var.getChildren()!=null)&&!var.getChildren().isEmpty()))
			{//handle compound variables
				//ignore non forceable variables
				if(var.getServicesSupported().equals(ServicesSupported.FORCE))
				{
					forceableVars.add(var);
				}
			}
		}
		return forceableVars;
	}

	/**
	 * @param selectedVars
	 */
	public static List<WatchedVariable> handleCurrentForceJobsForStopForce(List<WatchedVariable> selectedVars)
	{
		int returnCode;
		selectedVars = LogonUtilities.handleLogon(selectedVars,	
				com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_FS_LOGON_REQUIRED_FOR_STOP_FORCE,
				com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_ST_LOGON_REQUIRED_FOR_STOP_FORCE);
		// Only forceable variables take part in the job checks below.
		selectedVars = ForceGUIUtilities.removeNonForceableVars(selectedVars);
		if(!selectedVars.isEmpty())
		{
			// Fully qualified names let the check below test whether the selection covers every
			// element of a job.
			Set<String> selectedFQVNs = new HashSet<String>();
			for(WatchedVariable selectedVar:selectedVars)
			{
				selectedFQVNs.add(selectedVar.getFullyQualifiedName());
			}
			List<VariableForceManager> managersProcessed =new ArrayList<VariableForceManager>();
			List<WatchedVariable> varsToremove = new ArrayList<WatchedVariable>();
			for(WatchedVariable selectedVar:selectedVars)
			{
				
				
				// handle changing/removing composite variables from force jobs
				VariableForceManager manager = VariableForceFactory.getInstance().isVariablePartOfAnyExistingJob(selectedVar);
				// Single-element jobs are stopped without a dialog.
				if (manager != null && manager.hasMultiElements())
				{
					if (!managersProcessed.contains(manager))
					{
						managersProcessed.add(manager);
						Set<String> fqvns = manager.getFQVNs(manager.getJob());
						// Asks only when some elements of the job would stay forced. Selecting all
						// of them stops the job silently.
						if (!selectedFQVNs.containsAll(fqvns))
						{
							// popup dialog for handling the composite job
							String message = NLS.bind(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_StopForceIndividualVariableElement,
									selectedVar.getVarName());
							returnCode = GUIUtilities.showMessageDialog(Display.getDefault().getActiveShell(), message,
									MessageDialog.QUESTION, new String[] { Yes_Button, Cancel_Button });
							// Cancel drops the whole selection, not only this job's variables. The
							// loop goes on, so other managers may still prompt.
							if(returnCode!=ID_OK)
							{
								//ignore all elements
								varsToremove.addAll(selectedVars);
							}							
						}
					}
				}
			}
			//remove handled variables and their components
			selectedVars.removeAll(varsToremove);
			return selectedVars;
		}
		return selectedVars;
	}

}
