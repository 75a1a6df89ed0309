/*
 * Implements an API command that forces PLC variables to caller-supplied values, stops forcing
 * them, and lists the variables a device currently has forced. initialise builds a reserved watch
 * list once per instance, re-binding entries that existing force jobs still target and dropping
 * the rest. startCommand resolves each name to a WatchedVariable, validates each value, sets its
 * display format and prepared value, asks VariableForceFactory to start forcing, then polls a
 * counter that handleForceFeatureEvent increments. stopCommand waits on stop events the same way,
 * then clears the force attribute and removes the variables from the watch list.
 * _internalForceVariables carries variables from a start call to a later stop call on the same
 * instance.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceUtils;
import com.dravera.pas.iec1131.debug.gui.triggers.TriggersController;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.controlforce.validation.ValidatorManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IVariableForceFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableControlManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.AbstractForceControlCommand;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.WatchedVariableBean;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * The command registers itself as the force-feature listener, so its callbacks update the response
 * counters while the command thread sleeps in its polling loops.
 */
public class PAS_forceVariable extends AbstractForceControlCommand implements IVariableForceFeatureLogicListener
{
	private boolean _logicError = false;
	/**
	 * Holds the last message passed to handleLogicError. It is cleared before each start or stop
	 * request and becomes MethodMessage when a wait ends with responses still missing.
	 */
	private String _errorMsgFromDevice = "";
	/**
	 * Replaced by "." in removeRTP, so names reported by inspectCommand lose this segment.
	 */
	private final String PasRtpString = ".RTP";
	/**
	 * Per-instance flag, so watch list setup runs at most once even if initialise is called again
	 * on the same object.
	 */
	boolean _hasBeenInitialised = false;
	
	/**
	 * Created lazily by getLogger on first use.
	 */
	private static Logger _logger = null;

	VariableWatchLogicControl _logicController = null;
	
	/**
	 * Reserved list name used to find an existing list, to add new variables and to remove the
	 * list when the pre-check fails.
	 */
	private static final String _watchlistName = "pasServerWatchForceList"; //$NON-NLS-1$

	/**
	 * The map of variables being forced. Map of Force string on the
	 * key side and watched variables on the value side. used by stop command.
	 * 
	 */
	private Map<String, WatchedVariable> _internalForceVariables = null;

	/**
	 * The watch list of variables being forced.
	 */
	private static WatchList _watchList = null;

	/**
	 * Counts FORCE_STARTED events since startCommand reset it. It is volatile so the polling loop
	 * sees increments made by handleForceFeatureEvent on any thread.
	 */
	private volatile int _numForceStartedResponses = 0;

	/**
	 * Counts FORCE_STOPPED events since stopCommand reset it, and is read by that command's
	 * polling loop.
	 */
	private volatile int _numForceStoppedResponses = 0;

	/**
	 Default constructor
	 */
	public PAS_forceVariable()
	{
		_logicController = VariableWatchLogicControl.getInstance();
		_internalForceVariables = new HashMap<String, WatchedVariable>();
	}

	/**
	 * Always delegates to the superclass first, so getParamData serves startCommand. It returns
	 * true in every case.
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr)
	{
		super.initialise(paramData, mgr);
		if (!_hasBeenInitialised)
		{
			//this will populate Pas
			InstanceTreeManager.getInstance().getInstanceTree();
			
			createAndInitialiseWatchList();
			_hasBeenInitialised = true;
		}
		return true;
	}
	
	private void createAndInitialiseWatchList()
	{
		// Loads the persisted lists of the active project, when one is open, so that a reserved
		// list saved earlier can be found below.
		IPasProject project = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		if (project != null)
			VariableWatchLogicControl.getInstance().loadStoredLists(project);
		
		List<WatchList> watchedVarLists = VariableWatchLogicControl.getInstance().getLists();
		if (watchedVarLists!=null)
		{
			// Names are compared ignoring case, and the last matching list wins. Because
			// _watchList is static, it keeps the value a previous instance assigned when nothing
			// matches here.
			for (WatchList currentList : watchedVarLists)
			{
				if (currentList.getListName().equalsIgnoreCase(_watchlistName))
				{
					_watchList = currentList;
				}
			}
		}
		
		
		// A variable is kept only if a job on some force item targets the same fully qualified
		// name, ignoring case. A kept variable is marked forced, bound to that job, and recorded
		// under its instance path.
		if (_watchList != null)
		{
			//TODO: it could be at this point we could actually remove ones that aren't being forced.
			List<ForceListItem> forceItems = ForceUtils.getForceItems();
			List<WatchedVariable> varsToRemove = new ArrayList<WatchedVariable>();
			for (WatchedVariable var : _watchList.getVariables()) 
			{
				boolean found = false;
				for (ForceListItem forceItem : forceItems) 
				{
					List<ForceJob> jobs = forceItem.getChildren();
					for (ForceJob forceJob : jobs) 
					{
						// getJobItem reads only one entry of the job's map.
						JobItem jobItem = getJobItem(forceJob);
						if (jobItem.getFullyQualifiedVariableName()
								.equalsIgnoreCase(var.getFullyQualifiedName())) 
						{
							ForceControlLogicUtilities.setForceAttribute(var, true);
							VariableForceFactory.getInstance().initialiseVariableWithForceManager(var, forceJob);
							
							List<String> list = GlobalNameService.getInstancePath(jobItem.getFullyQualifiedVariableName(), jobItem.getDeviceName());
							String instPath = DebugLogicUtilities.arrayToString(list);
							// The key here is the instance path string built from the job's
							// variable name and device name, not the caller-style name that
							// startCommand uses as a key.
							_internalForceVariables.put(instPath, var);
							found = true;
						}
					}
				}
				// Variables with no matching job are collected and removed in a single call after
				// the iteration finishes.
				if (found == false)
				{
					varsToRemove.add(var);
				}
			} 
			_logicController.removeVariables(varsToRemove);
			_watchList.getAllLeafNodes();
		} 
		else 
		{
			// When no reserved list exists, an empty one is created under the reserved name and
			// registered with the controller.
			_watchList = ModelFactoryImpl.init().createWatchList();
			_watchList.setListName(_watchlistName);
			VariableWatchLogicControl.getInstance().addList(_watchList);
		}
		
	}

	/**
	 * This is the namespace for the command, it is used for external calls.
	 */
	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.online.forcevariable"; //$NON-NLS-1$
	}
	
	/**
	 * The return of this command would be a map that will contain data referring to a forced variable.<br>
	 * The map will be shown as: <br>
	 * "MethodResult" - true indicating that the operation was successful.<br>
	 * "MethodMessage" - the message for the error.<br>
	 * "ListOfForcedVars" - contains the list of forced variable data.<br>
	 * forced var data contains: <br>
	 * "ForcedVarName" - the full name of the forced variable.<br>
	 * "ForcedVarValue" - the current set value of the forced variable.<br>
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		List<Map<String, Object>> arrayForcedVars = new ArrayList<Map<String, Object>>();
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// The device path string is converted to a path list. That list yields the gateway id
		// (within the active project), the order number and the release cycle number, which
		// together select the device's force jobs.
		String devicePath = (String) data.get("devicePath");
		if(devicePath != null)
		{
			IProjectManager pManager = PlatformLogicPlugin
					.getProjectManager();
			String projectName = pManager.getActiveProject().getName();
			List<String> transformedPath = DebugLogicUtilities
					.stringToArray(devicePath);
			String gatewayEntityId = GlobalNameService.getGatewayId(
					projectName, transformedPath);
			
			String orderNumber = DebugLogicUtilities.getDeviceOrderNumber(transformedPath);
			int releaseCycleNumber = DebugLogicUtilities.getDeviceReleaseCycleNumber(transformedPath);

			// A missing gateway id gives FALSE. A found gateway with no force jobs still gives
			// TRUE with an empty ListOfForcedVars.
			if (gatewayEntityId != null)
			{
				List<ForceJob> jobs = getForceJobs(gatewayEntityId, orderNumber, releaseCycleNumber);
				for (ForceJob job : jobs) 
				{
					Map<String, Object> forcedVariableDetails = new HashMap<String, Object>();
					JobItem jobItem = getJobItem(job);
					forcedVariableDetails.put("ForcedVarName", removeRTP(jobItem.getFullyQualifiedVariableName()));
					// The value comes from getValue, which uses the value's default format and
					// yields "" if formatting fails.
					forcedVariableDetails.put("ForcedVarValue", getValue(jobItem));
					
					arrayForcedVars.add(forcedVariableDetails);
				}
				methodResult.put("MethodResult", Boolean.TRUE);
				methodResult.put("MethodMessage", "");
				methodResult.put("ListOfForcedVars", arrayForcedVars);
				// The command is marked executed only on this success path.
				this.setCommandExecuted(true);
				
				//End result map looks like MethodResult -> true
				//									        MethodMessage -> ""
				//											ListOfForcedVars -> ForcedVarName -> .Motor2.bit1
				//															    ForcedVarValue -> TRUE
				System.out.println("PAS_forceVariable command :: inspectCommand successfull");
			}
			else
			{
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Failed to find device to inspect forcing");
			}			
			
			
			Activator.getLogger().debug("End PAS_forceVariable command :: inspectCommand () method.");
			return methodResult;
		}
		else
		{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Failed find device path");
			return methodResult;
		}
		
	}
	
	/**
	 * Replaces every occurrence of ".RTP" with a dot; null is returned unchanged. For example,
	 * "Res.RTPMotor2.bit1" becomes "Res.Motor2.bit1".
	 */
	private String removeRTP(String forcedVarName)
	{
    	if(forcedVarName != null)
    	{
    		return forcedVarName.replace(PasRtpString, ".");
    	}
    	return forcedVarName;
	}
	
	/**
	 * Returns the first job item of the given force job.
	 */
	public static JobItem getJobItem(ForceJob job) {
		// The item is whichever key the key set's array lists first, so with several entries the
		// choice follows the map's iteration order. An empty job map makes the [0] access throw
		// ArrayIndexOutOfBoundsException.
		Map<String, JobItem> jobData = job.getJob();
		Set<String> keys = jobData.keySet();
		JobItem item = jobData.get(keys.toArray()[0]);
		return item;
	}
	
	@Override
	public Map<String, Object> startCommand()
	{
		// Stored lists are reloaded inside a non-undoable EMF operation before any variable is
		// resolved.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project != null)
			loadWatchListRoot(project);
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		// Both lists come from the parameter map given to initialise and are paired by index: the
		// value at i is forced onto the name at i.
		List<String> varsToForce = (List<String>) this.getParamData().get("forceVariableNames");
		List<String> forceVariableValues = (List<String>) this.getParamData().get("forceVariableValues");
		ArrayList<WatchedVariable> variables = new ArrayList<WatchedVariable>();
		List<WatchedVariable> allForcedVariables = new ArrayList<WatchedVariable>();
		
		// The size check comes after the null check. Two empty lists pass both checks and go on to
		// a start request for zero variables.
		if(varsToForce == null || forceVariableValues == null)
		{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Force failed - Empty lists of variables or values passed in.");
			return methodResult;
		}
		if(varsToForce.size() != forceVariableValues.size())
		{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Force failed - Variable list and value list not the same size.");
			return methodResult;
		}
		
		for (int i =0; i<varsToForce.size();i++)
		{
			WatchedVariable newVar = null;
			IVariableWatchService service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
			
			if(service != null)
			{
				// The first route asks the watch service to turn the fully qualified name into an
				// instance path and to build a bean for it. A variable built this way is added to
				// the reserved list at once.
				List<String> ipathList = service.getInstancePathFromFQVN(varsToForce.get(i));
				String ipath = DebugLogicUtilities.arrayToString(ipathList);
				WatchedVariableBean bean = service.getWatchedVariable(ipath, false);
				newVar = DebugGUIUtilities.createWatchedVariableFromBean(bean);
				if(newVar != null)
				{
					VariableWatchLogicControl.getInstance().addVariableToWatchList(newVar,_watchList);
				}
			}
			// The fallback reuses a variable in _internalForceVariables whose key equals the name
			// ignoring case; the last match wins. Otherwise it adds a new variable to the reserved
			// list under the EndOfCycle trigger.
			if(newVar == null)
			{
				List<String> transformedPath = getGuiIpath(varsToForce.get(i));
				Trigger trigger = TriggersController
						.getInstance()
						.// "EndOfCycle" is the ID for the EOT trigger.
						getTriggerByID("EndOfCycle");
				// Eclipse Assert.isTrue throws AssertionFailedException when the trigger is
				// missing, so the command fails with an exception instead of a result map.
				Assert.isTrue(trigger != null,
						"The trigger for id EndOfCycle is null.");
				
				Iterator<String> keys = _internalForceVariables.keySet().iterator();
				while (keys.hasNext()) 
				{
					String key = keys.next();
					if (key.equalsIgnoreCase(varsToForce.get(i))) 
					{
						newVar = _internalForceVariables.get(key);
					}
				}
				if (newVar == null) 
				{
					newVar = _logicController.addVariable(trigger, transformedPath, _watchlistName, true);					
				}
			}
			// One unresolved name aborts the command before any value is checked. Variables
			// already added to the watch list during this call stay there.
			if(newVar == null)
			{
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Failed to find variable.");
				return methodResult;
			}
			else
			{
				allForcedVariables.add(newVar);
			}
		}
		
        // The pre-check covers all variables together. On failure the whole reserved list is
        // removed, including entries added by earlier calls.
        if (!VariableControlManager.performStartPreCheck(allForcedVariables))
        {
        	System.out.println("Pre Check Before Force Failed");
        	methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Pre Check Before Force Failed");
			
			removePasServerWatchForceList();
        	return methodResult;
        }

        //force variable
        for(int i =0; i < varsToForce.size(); i++)
        {
			// Each pass of the first loop added exactly one variable, so index i here matches
			// varsToForce and forceVariableValues.
			WatchedVariable newVar = allForcedVariables.get(i);
			// The variable and its format are copied to final locals because the anonymous EMF
			// operation below captures them.
			final WatchedVariable varToForce = newVar;
			final FormatTypes formatType;

			// The format comes from the caller's text. "16#FF" gives HEX, "2#101" gives BIN,
			// "8#17" gives OCT and "42" gives DEC. "TRUE" or "-5" give INDETERMINATE because the
			// first character is not a digit. An empty value gives INDETERMINATE.
			String txt = forceVariableValues.get(i);	
			
			// derive the display format from the literal's prefix
			FormatTypes value = null;
			if (txt.contains("16#"))
			{	
				value  = FormatTypes.HEX;
			}
			else if (txt.contains("2#"))
			{
				value = FormatTypes.BIN;
			}
			else if (txt.contains("8#"))
			{
				value = FormatTypes.OCT;
			}
			else if (!txt.isEmpty() && Character.isDigit(txt.charAt(0)))
			{ 
				value = FormatTypes.DEC;
			}
			else
			{
				value = FormatTypes.INDETERMINATE;
			}
			formatType = value;
			
			// A null result from formatValue aborts the command. Variables handled in earlier
			// passes of this loop keep their prepared values and map entries.
			String formattedValue = formatValue(newVar, txt);
			if (formattedValue == null)
			{
				System.out.println("PAS_forceVariable.java  the invalid value is " + newVar.getFullyQualifiedName() + "=" +forceVariableValues.get(i)); //$NON-NLS-1$
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Value to force to is invalid");
				return methodResult;

			}
			else
			{
				txt = formattedValue;
				
				// Underscores are stripped only for validation. The prepared value set below still
				// receives formattedValue unchanged.
				txt = DebugLogicUtilities.removeChar(txt, '_');
		
				List<String> messages = performDataValidation(newVar, txt);
				if (messages.size() != 0)
				{
					System.out.println("PAS_forceVariable.java  the invalid value is " + newVar.getFullyQualifiedName() + "=" +forceVariableValues.get(i)); //$NON-NLS-1$
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Value to force to is invalid");
					return methodResult;
				}
				else
				{
					// The display format is written inside a non-undoable operation on the
					// workspace editing domain. If it fails, the exception is logged and forcing
					// continues.
					IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
							"Set Variable Watch List Display Format") { //$NON-NLS-1$
						@Override
						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
								throws ExecutionException 
						{
							varToForce.getDisplayedFormat().setFormat(formatType);
							return Status.OK_STATUS;
						}
					};
					try 
					{
						PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
					}
					catch (ExecutionException ec) 
					{
						ExceptionLogger.logException(ec);
						ec.printStackTrace();
					}
					
					ForceControlLogicUtilities.setPrepareValueOnWatchedVariablePasServer(newVar, formattedValue);
					// The key is the caller's name exactly as passed in. stopCommand looks
					// variables up with that same string, and its lookup is case-sensitive.
					_internalForceVariables.put(varsToForce.get(i), newVar);
					variables.add(newVar);
				}
			}
		}
		// The error text and the counter are reset, and the listener is registered, before
		// startForcingVariables runs. This way events raised during that call count, and responses
		// from earlier requests do not.
		_errorMsgFromDevice  = "";
		System.out.println("Start Forcing Variable add feature Listener");
		VariableForceFactory.getInstance().addFeatureListener(this);
		_numForceStartedResponses = 0;
		int numForceVariables = VariableForceFactory.getInstance().startForcingVariables(variables);
		// 60 sec timeout
		int timeoutIter = 0;
		// The loop ends once the number of responses reaches the count that startForcingVariables
		// returned, or after 60 one-second sleeps. For example, with 3 variables whose events all
		// arrive within 2 seconds, it exits after about 3 iterations.
		while ((numForceVariables - _numForceStartedResponses) > 0)
		{
			if (timeoutIter >= 60) break;
			try 
			{
				Thread.sleep(1000);
				timeoutIter++;
			} 
			catch (InterruptedException e) 
			{
				ExceptionLogger.logException(e);
				getLogger().error(e, e);
				Activator.getLogger().debug("PAS_forceVariable command - sleep exception = ." + e.toString());
			}
		}
		System.out.println("Start Forcing Variable removing feature Listener");
		// The listener is removed whether or not every response arrived, so later events no longer
		// change the counters.
		VariableForceFactory.getInstance().removeFeatureListener(this);
		
		// If any response is missing the result is FALSE. The device's message is preferred when
		// handleLogicError supplied one, and the variables stay in _internalForceVariables.
		if ((numForceVariables - _numForceStartedResponses) > 0)
		{	
			Activator.getLogger().debug("Force Variable command - force command failure - Timeout occured after 30 seconds.");
			methodResult.put("MethodResult", Boolean.FALSE);
			if (!_errorMsgFromDevice.isEmpty())
			{
				methodResult.put("MethodMessage", _errorMsgFromDevice);
			}
			else
			{
				methodResult.put("MethodMessage", "Con failed - Timeout occured after 30 seconds."); 
			}
			return methodResult;
		}
		
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");
		this.setCommandExecuted(true);
		
		System.out.println("PAS_forceVariable command :: startCommand");
		Activator.getLogger().debug("End PAS_forceVariable command :: startCommand () method.");
		return methodResult;
	}
	
	/**
	 * @param project
	 */
	private void loadWatchListRoot(final IPasProject project)
	{
		// Stored lists of the project are loaded through the project manager's editing domain and
		// operation history; a failure is logged and not reported to the caller.
		TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();

		IUndoableOperation operation = new NoUndoEMFOperation(ted, "loadWatchListRoot") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				_logicController.loadStoredLists(project);
				return Status.OK_STATUS;
			}
		};

		try
		{
			oh.execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
	}
	
	private List<ForceJob> getForceJobs(String gatewayEntityId, String orderNumber, int releaseCycleNumber)
	{
		// Returns the force jobs that VariableForceFactory holds for the device identified by
		// gateway id, order number and release cycle number.
		return VariableForceFactory.getInstance().getForceJobsForDevice(gatewayEntityId, orderNumber, releaseCycleNumber);
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)
	{
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// Names are read from the stop request's data, not from paramData. A missing
		// forceVariableNames entry throws NullPointerException at size().
		final List<String> varsToForce = (List<String>) data.get("forceVariableNames");
		ArrayList<WatchedVariable> variables = new ArrayList<WatchedVariable>();
		
		// Names that have no entry in _internalForceVariables are skipped. The command fails only
		// when none of the names resolves.
		for (int i =0; i<varsToForce.size();i++)
		{
			WatchedVariable watchedVar = _internalForceVariables.get(varsToForce.get(i));
			if (watchedVar != null)
			{
				variables.add(watchedVar);
			}
		}
		
		if (variables.size() > 0)
		{		
			// Same order as in startCommand: register the listener and reset the counter and error
			// text before stopForcingVariables, so every stop event is counted.
			VariableForceFactory.getInstance().addFeatureListener(this);
			_numForceStoppedResponses = 0;
			_errorMsgFromDevice = "";
			
			int numForceVariables = VariableForceFactory.getInstance().stopForcingVariables(variables);
			// 60 sec timeout
			int timeoutIter = 0;
			while ((numForceVariables - _numForceStoppedResponses) > 0)
			{
				if (timeoutIter >= 60) break;
				try 
				{
					Thread.sleep(1000);
					timeoutIter++;
				} 
				catch (InterruptedException e) 
				{
					ExceptionLogger.logException(e);
					getLogger().error(e, e);
					Activator.getLogger().debug("PAS_forceVariable command - sleep exception = ." + e.toString());
				}
			}
			
			System.out.println("Stop Forcing Variable remove feature Listener");
			VariableForceFactory.getInstance().removeFeatureListener(this);
				
			if ((numForceVariables - _numForceStoppedResponses) > 0)
			{
				Activator.getLogger().debug("Force Variable command - stop force command failure - Timeout occured after 30 seconds.");
				methodResult.put("MethodResult", Boolean.FALSE);
				if (!_errorMsgFromDevice.isEmpty())
				{
					methodResult.put("MethodMessage", _errorMsgFromDevice);
				}
				else
				{
					methodResult.put("MethodMessage", "stop force failed - Timeout occured after 30 seconds."); 
					
				}
				return methodResult;
			}
	
			// Only after every stop response arrived, each variable is dropped from the map, has
			// its force attribute cleared, has the latest force status reapplied, and is removed
			// from the watch list. All of this runs inside one non-undoable EMF operation.
			TransactionalEditingDomain ted = PlatformLogicPlugin
					.getProjectManager().getWorkspaceEditingDomain();
			IOperationHistory oh = PlatformLogicPlugin.getProjectManager()
					.getOperationHistory();
			IUndoableOperation operation = new NoUndoEMFOperation(ted,
					"loadWatchListRoot") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException
				{
					List<WatchedVariable> varsToRemove = new ArrayList<WatchedVariable>();
					
					for (int i = 0; i < varsToForce.size(); i++) 
					{
						WatchedVariable watchedVar = _internalForceVariables
								.get(varsToForce.get(i));
						if (watchedVar != null) 
						{
							_internalForceVariables.remove(varsToForce.get(i));
							ForceControlLogicUtilities.setForceAttribute(watchedVar, false);
							VariableForceFactory.getInstance().applyLatestForceStatusForAddedVariable(watchedVar);
							ForceControlLogicUtilities.setForceAttribute(watchedVar, false);
							VariableForceFactory.getInstance().applyLatestForceStatusForAddedVariable(watchedVar);
							varsToRemove.add(watchedVar);
						}
					}
	
					_logicController.removeVariables(varsToRemove);
					varsToRemove.clear();
					
					return Status.OK_STATUS;
				}
			};
			try 
			{
				// If this operation fails the result is FALSE, although the device has already
				// confirmed the stop.
				oh.execute(operation, null, null);
			} 
			catch (ExecutionException e) 
			{
				ExceptionLogger.logException(e);
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "stop force failed - Varaible state change failed.");
				return methodResult;
			}
			
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "");
			this.setCommandExecuted(true);
			System.out.println("PAS_forceVariable command :: stopCommand");
			Activator.getLogger().debug("End PAS_forceVariable command :: stopCommand () method.");
			return methodResult;
		}
		else
		{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Failed to find variable to stop forcing");
			return methodResult;
		}
		
	}
	
	/**
	 * Since the service event pt = START_COMMAND was rejected or an exception occurred during the service execution this call back will be invoked. 
	 */
	@Override
	public void handleLogicError(String message)
	{
		// The message is kept for the next timed-out start or stop, which returns it as
		// MethodMessage.
		_logicError = true;
		_errorMsgFromDevice = message;
	}

	@Override
	public void handleForceFeatureEvent(ForceFeatureEvent event, String entityName) 
	{
		// Events are counted regardless of entityName, so any start or stop reported while this
		// listener is registered counts toward the current wait.
		switch (event)
		{
			case FORCE_STARTED :
				_numForceStartedResponses++;
				break;
			case FORCE_STOPPED :
				_numForceStoppedResponses++;
				break;
			default :
				break;
		}
	}
	
	/**
	 * Returns the job item's value formatted in its default format.
	 */
	public static String getValue(JobItem jobItem) 
	{ 
		String formattedValue = ""; //$NON-NLS-1$
		AValue value = jobItem.getValue();
		// The visitor turns the raw value into a formattable value, which is formatted in its own
		// default format. If formatting throws, the exception is logged and "" is returned.
		FormattableValueGetterVisitor visitor = new FormattableValueGetterVisitor();
		value.apply(visitor);
		AFormattableValue fValue = visitor.getFormattableValue();
		FormatTypes format = fValue.getDefaultFormat();
		try 
		{
			formattedValue = fValue.getFormattedValue(format);
		} catch (InvalidFormatException e) 
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
		return formattedValue;
	}
	
	/**
	 * @return the logger for this class.
	 */
	public static Logger getLogger()
	{
		if (_logger == null)
			_logger = PlatformCorePlugin.getLogger(PAS_forceVariable.class);

		return _logger;
	}
	
	private static List<String> performDataValidation(WatchedVariable variable, String value)
	{
		// Returns the validator's messages; an empty list means the value was accepted.
		return ValidatorManager.getInstance().performValidation(variable, value);
	}
	
	private void removePasServerWatchForceList()
	{
		// Every list whose name equals the reserved name, ignoring case, is removed from the
		// controller.
		List<WatchList> watchLists = _logicController.getLists();
		for (int j = 0; j < watchLists.size(); j++) 
		{
			if (watchLists.get(j).getListName().equalsIgnoreCase(_watchlistName)) 
			{
				_logicController.removeList(watchLists.get(j));
			}
		}
	}
}
