package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategy;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.strategies.poll.PollStrategiesFactory;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.DebugMaxListController;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.FormattableValuesFactory;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * Variable Watch Manager handles all the Variable Watch feature interaction with the Debugger library API.
 * It starts, stops and polls the watch list
 * 
 * Each per list.
 */
public class VariableWatchManager implements IVariableWatchSubscriptioner
{
	/**
	 * Variables whose names start with this prefix are watched as device-manager entities.
	 */
	private static final String DeviceVarIdentifier = "pss4000."; //$NON-NLS-1$
	
	///////////////////////////////////////////////
	
	// LOGGER for debugging
	private static Logger _logger = null;	
	private boolean InProcessToStartWatch = false;
	// VARIABLES
	
	// Watch interface with HAL
	private IVariableWatchSubscriptionServer _vwServer;
	
	// Watched Variables Values
	private final ConcurrentHashMap<WatchedVariable, AFormattableValue> _valuesMap;
	
	// Watched Variables Errors
	private final Map<WatchedVariable, DebugError> _errorsMap;
	
	// value visitor for formating the new values
	private final FormattableValueGetterVisitor _valueVisitor;
	
	//////////////////////////////////////////////////
	
	private final static int REFRESH_PERIOD = 300;	// refresh rate to poll from the device, in MS
	private final static int WAIT_TIME = 2000;		// we will wait 2 seconds before restart subscription in case of errors other than timeouts
	private boolean _watching = false;				// indicates if watching is active or not
	private boolean _updatingList = false;
	private boolean _permitHeld = false;			// this manager took the permit of _semaphore in startWatching
	private final String _listID;					// identifies List ID for which this watching belongs to
	private int _pollRefreshTimeoutErrorsNo = 0;	// number of poll refresh errors
	private boolean _unsubscriptionPending = false;	// we are waiting on a un-subscription response from the HAL
	private int _subscriptionTimeoutErrorsNo = 0;	// number of subscriptions which timed out
	private int	_subscriptionOtherErrorsNo = 0;	// number of subscriptions which were not successful because of errors other than timeouts
	private IPollStrategy _pollStrategy = null;
	
	private static final int MAX_POLL_ATTEMPTS_AFTER_TIMEOUT = 2; // max number of attempts, if any of this exceeded then stop watching
	private static final int MAX_SUBSCRIPTION_ATTEMPTS_AFTER_TIMEOUT = 6; // max number of attempts, if any of this exceeded then stop watching
	private static final int MAX_SUBSCRIPTION_ATTEMPTS_AFTER_OTHER_ERROR = 4; // max number of attempts, if any of this exceeded then stop watching
	
	/**
	 * Static, so one fair permit is shared by every list's manager and only one subscription can
	 * be in progress at a time. startWatching takes the permit. It is given back by
	 * handleSubscribeResponse, or by WatchThread when the list limit is reached.
	 */
	private static final Semaphore _semaphore  = new Semaphore(1,true); // binary semaphore
		
	public static Logger getLogger()
	{
		// Created on first use.
		if(_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(VariableWatchManager.class);			
		}
		return _logger;
	}
		
	/** 
	 * Constructor of the VariableWatchManager class
	 */
	protected VariableWatchManager(final String listID)
	{
		_valuesMap = new ConcurrentHashMap<WatchedVariable, AFormattableValue>();
		_errorsMap = Collections.synchronizedMap(new HashMap<WatchedVariable, DebugError>());
		_valueVisitor = new FormattableValueGetterVisitor();
		// create default poll strategy
		_pollStrategy = PollStrategiesFactory.getNewPollStrategy(PollStrategiesFactory.PollStrategies.ADAPTIVE_POLL_STRATEGY, REFRESH_PERIOD);
		_listID = listID; // get the id of the list
	
	}
	
	/** 
	 * Performs the Variable Watch Start preconditions check and if needed performs the sync
	 * @return <b>true</b> if start of watching has to abort, else <b>false</b> to continue
	 */
	public static boolean performStartPreCheck()
	{
		boolean abortStartWatch = false;
		// *** PRE-CHECK *** if the runtime on the device is sync with runtime on panorama
		abortStartWatch = ProjectSyncUtil.syncLocalRuntimeIfNecessary();
		return abortStartWatch;
	}
	
	/**
	 * get error message
	 * @param var
	 * @return the error message if any
	 */
	public String getError(WatchedVariable var)
	{
		// Null when there is no error. Otherwise the result is "message (code)", and a null
		// message prints as "null".
		DebugError error = _errorsMap.get(var);
		if(error == null) return null;
		return new StringBuilder(String.valueOf(error.getMessage())).append(" (").append(error.getCode()).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$		
	}
	
	/**
	 * get watched value
	 * @param var
	 * @return the watched value if exist. null if doesn't exist (e.g. error)
	 */
	public AFormattableValue getWatchedValue(WatchedVariable var)
	{
		return _valuesMap.get(var);
	}
	
	/**
	 * build the watch requests to subscribe for watching list
	 * @return the watch requests that will be used to subscribe the watch list
	 * Note: we are consider here the case of Complex Vars and keep track of them,
	 * since later on, we will have to fill up the values\errors map for the original watched variable
	 */
	public List<WatchRequest> createWatchRequests()
	{
		final List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
		// The list model is read inside an EMF operation on the workspace editing domain. Requests
		// are collected into the enclosing list from there. If the operation fails, the exception
		// is logged and the list comes back as far as it was filled, possibly empty.
		IUndoableOperation op = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Add to Watch List") //$NON-NLS-1$
		{				
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				boolean listFound = false;
				boolean isParentVariable = false;
				WatchListRoot listRoot = WatchListFactory.getInstance().getListsRoot();
				// Only the first list whose id matches _listID is used.
				for (WatchList vList :listRoot.getWLists()) {
					// if the list has been found we can stop call
					if (listFound) {
						break;
					}
					if (vList.getId().equals(_listID)) {						
						listFound = true;
						for (WatchedVariable oVar : vList.getVariables())
						{
							isParentVariable = false;
							// if out of sync then skip 
							if(oVar.isOutOfSync()) {
								continue;
							}
							
							// Leaf nodes, plus any nested elementary child that is not already
							// among them.
							List<PBaseObject> children = oVar.getAllLeafNodes();
							// for most complex vars case there is no parent so its children should be filled with actual vars
							
							List<WatchedVariableImpl> childrenTemp = oVar.getAllNestedChildren(WatchedVariableImpl.class);
							// add all elementary vars 
							for(WatchedVariable vw : childrenTemp)
							{							
								if(!children.contains(vw) && DatatypeUtilities.isElementryType(vw.getType()))
								{
									children.add(vw);
								}
							}							
							
							if (children.size()>0 ) {						 
								//Complex variable
								if(oVar.getVarName().startsWith(DeviceVarIdentifier) || (children.size() == 1 && children.get(0).equals(oVar))) {
									isParentVariable = false;	// special case for IO Device variable							
								} else {
									isParentVariable = true; // indicates to get also the complex var itself
								}
								PBaseObject childNode = null;
								WatchedVariable childVar = null;
								Iterator<PBaseObject> childrenIter= children.iterator();
								while (childrenIter.hasNext()) {
									childNode = childrenIter.next();									
									// watch manger should consider only non out of sync variables
									if(childNode instanceof WatchedVariable && !((WatchedVariable) childNode).isOutOfSync()) {										
										if (((WatchedVariable) childNode).getVarName().startsWith(DeviceVarIdentifier)){
											childVar = (WatchedVariable) childNode;
											String fqvn = childVar.getFullyQualifiedName();
											List<String> newIPath = DebugLogicUtilities.stringToArray(fqvn);
											// Device-manager paths are split from the fully
											// qualified name. Lengths 6 and 4 take the device name
											// from index 2.
											if (newIPath.size()==6 || newIPath.size()==4){
												// format of ipath for io var: 
												// .ctrl_branch.ctr_ctrl.devmgr_connection.pss4000[5].x15.sd4[23].diag0,					
												// or
												// .ctrl_branch.ctr_ctrl.devmgr_connection.pss4000[5].diag0
												String deviceName = newIPath.get(2);
												String deviceType = "";		 //$NON-NLS-1$
												boolean isSafeVariable = false;
												// create the watch request
												WatchRequest watchRequest = new WatchRequest(fqvn, deviceName, deviceType, isSafeVariable, EntityType.DEVICE_MANAGER);
												watchRequest.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(newIPath));				        		    		    						        		    		    		
												watchRequest.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(newIPath));				        		    		    
												watchRequests.add(watchRequest);
												continue;
											}
											else if (newIPath.size()==3){
												// format of ipath for io var: 
												// .ctrl_branch.x15.diag0												
												String deviceName = newIPath.get(1).replace("net::", ""); //$NON-NLS-1$ //$NON-NLS-2$
												String deviceType = "";		 //$NON-NLS-1$
												boolean isSafeVariable = false;
												// create the watch request
												WatchRequest watchRequest = new WatchRequest(fqvn, deviceName, deviceType, isSafeVariable, EntityType.DEVICE_MANAGER);
												watchRequest.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(newIPath));				        		    		    						        		    		    		
												watchRequest.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(newIPath));
				        		    		    
												watchRequests.add(watchRequest);
												continue;
											}
											else {
												// other path lengths are watched by the instance path of the variable
												childVar = (WatchedVariable) childNode;
												newIPath = new ArrayList<String>(childVar.getInstancePath());
												fqvn = DebugLogicUtilities.getFullyQualifiedVariableName(newIPath);
												String deviceName = newIPath.get(1);
												String deviceType = DebugLogicUtilities.getDeviceType(newIPath);
												boolean isSafeVariable = DebugLogicUtilities.isSafeVariable(childVar);
												if (deviceType != null)
												{
													WatchRequest watchRequest = new WatchRequest(fqvn, deviceName, deviceType, isSafeVariable);
													watchRequest.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(newIPath));
													watchRequest.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(newIPath));
													watchRequests.add(watchRequest);
												}
												continue;
											}
										}
										childVar = (WatchedVariable) childNode;
										List<String> newIPath = new ArrayList<String>(childVar.getInstancePath());												
										String deviceType = DebugLogicUtilities.getDeviceType(newIPath);
										// Skipped when no device type is found, or when the child
										// is a function block with no real leaves.
										if (deviceType != null && !isEmptyFBVar(childVar))
										{
											// not an empty fb, so add it to the watch requests
											String fqvn = DebugLogicUtilities.getFullyQualifiedVariableName(newIPath);
											String deviceName = DebugLogicUtilities.getDeviceName(newIPath);
											boolean isSafeVariable = DebugLogicUtilities.isSafeVariable(childVar);							       
											WatchRequest watchRequest = new WatchRequest(fqvn, deviceName, deviceType, isSafeVariable);
											watchRequest.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(newIPath));				        		    		    						        		    		    		
											watchRequest.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(newIPath));				        		    		    
											watchRequests.add(watchRequest);
										}
									}				    	
								}// end while all children of variables										  
							} else {
								if (oVar.getVarName().startsWith(DeviceVarIdentifier)) {
									// format of ipath for io var: 
									// .ctrl_branch.ctr_ctrl.devmgr_connection.pss4000[5].x15.sd4[23].diag0,
									// or
									// .ctrl_branch.ctr_ctrl.devmgr_connection.pss4000[5].diag0 
									String fqvn = oVar.getFullyQualifiedName();
									List<String> newIPath = DebugLogicUtilities.stringToArray(fqvn);
									String deviceName = newIPath.get(2);
									String deviceType = ""; //$NON-NLS-1$
									boolean isSafeVariable = false;
									// create the watch request
									WatchRequest watchRequest = new WatchRequest(fqvn, deviceName, deviceType, isSafeVariable, EntityType.DEVICE_MANAGER);
									watchRequest.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(newIPath));				        		    		    						        		    		    		
									watchRequest.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(newIPath));
					        		    		    
									watchRequests.add(watchRequest);
								} else {					
									List<String> newIPath = new ArrayList<String>(oVar.getInstancePath());
									String fqvn = DebugLogicUtilities.getFullyQualifiedVariableName(newIPath);
									// Here the device name is element 1 of the instance path, not
									// the result of getDeviceName.
									String deviceName = newIPath.get(1);
									String deviceType = DebugLogicUtilities.getDeviceType(newIPath);
									boolean isSafeVariable = DebugLogicUtilities.isSafeVariable(oVar);
								
									if (deviceType != null)
									{// simple variable
										WatchRequest watchRequest = new WatchRequest(fqvn, deviceName, deviceType, isSafeVariable);
										watchRequest.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(newIPath));				        		    		    						        		    		    		
										watchRequest.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(newIPath));				        		    		    
										watchRequests.add(watchRequest);

									}
								}
							}	
							// OK!! add the variable itself if array or structure
							
							
							if (isParentVariable && DatatypeUtilities.isElementryType(oVar.getType())) {
								List<String> newIPath = new ArrayList<String>(oVar.getInstancePath());
								String fqvn = DebugLogicUtilities.getFullyQualifiedVariableName(newIPath);
								String deviceName = DebugLogicUtilities.getDeviceName(newIPath);
								String deviceType = DebugLogicUtilities.getDeviceType(newIPath);
								boolean isSafeVariable = DebugLogicUtilities.isSafeVariable(oVar);
							
								if (deviceType != null)
								{// simple variable
									WatchRequest watchRequest = new WatchRequest(fqvn, deviceName, deviceType, isSafeVariable);
									watchRequest.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(newIPath));				        		    		    						        		    		    		
									watchRequest.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(newIPath));				        		    		    
									watchRequests.add(watchRequest);
								}
							}
							
						}// end while all variables				
					}// end if ( the list has been found)
				}// end while
				return Status.OK_STATUS;
			}
		};

		try {
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(op, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}		
		
		return watchRequests;
	}	
	
	/**
	 * @return true if variable(complex variable) is fb type and is empty, false otherwise.
	 */
	private boolean isEmptyFBVar(WatchedVariable var)
	{
		// empty variables are function block types without leaf nodes or with only itself as leaf node
		String type = var.getType();
		// Only types that resolve to a POU can count as empty. A null or empty leaf list, or a
		// leaf list holding just the variable, counts as empty.
		Program fb = ProjectNavigation.getPOU(type);
		if(fb != null) 
		{
			List<PBaseObject> leafNodes = var.getAllLeafNodes();
			if (leafNodes == null || leafNodes.isEmpty() || (leafNodes.size() == 1 && leafNodes.get(0).equals(var))) {
				return true;
			}
		}
		return false;
	}	

	/**
	 * check if the variable is complex
	 * @return true if the instance tree node of the variable has children
	 */
	public boolean isComplexVar(WatchedVariable var)
	{		
		EList<String> iPaths = var.getInstancePath();
		String iPath = DebugLogicUtilities.arrayToString(iPaths);
		// get instance path
		iPath = DebugLogicUtilities.transformIPathToGuiIPath(iPath);
		// get root instance tree
		IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true);
		// get the node
		IPlatformInstanceTreeNode itNode = DebugInstanceTreeOrganiser.getInstance_2().getTreeNodeOptimized(root, iPath);
		// A path with no node is logged and treated as not complex.
		if(itNode == null)
		{
			getLogger().error("isComplexVar error in getting the instance tree node from the path"); //$NON-NLS-1$
			return false;
		}
		if(itNode.getChildren() != null && !itNode.getChildren().isEmpty()) return true;
		return false;
	}
	
	/**
	 * @return true if watching is active, false otherwise
	 */
	public boolean isWatching()
	{
		return _watching;
	}
	
	/**
	 * all existing errors are cleared and new ones assigned
	 * @param varErrors new errors list
	 */
	private void mapErrors(List<VariableError> varErrors)
	{
		// Old errors are cleared even when the new list is null or empty. In that case no update
		// event is sent.
		_errorsMap.clear();
		if(varErrors == null || varErrors.isEmpty()) return;
		for(VariableError varError : varErrors)
		{
			// Errors are matched against every list in the root, not only this manager's list.
			for( WatchList list : WatchListFactory.getInstance().getListsRoot().getWLists()) { 
				mapErrorToVariableInList(list.getVariables(), varError);	
			}			
		}		
		WatchListFactory.getInstance().sendEvent(IDebugFeatureLogicListener.FeatureEvent.FEATURE_UPDATED, _listID);
		return;
	}
	
	private void mapErrorToVariableInList(List<? extends PBaseObject> list, VariableError varError) {
		for(PBaseObject p : list)
		{	
			if(p instanceof WatchedVariable)
			{
				WatchedVariable var = (WatchedVariable)p;				
				final List<String> halInstancePath = new ArrayList<String>(var.getInstancePath());
				final String halFqvn = DebugLogicUtilities.getFullyQualifiedVariableName(var.getInstancePath());
				halInstancePath.remove(0);
				if(halFqvn.equals(varError.getFullyQualifiedVariableName()))
				{
					// error maps to this variable
					_errorsMap.put(var, varError.getError());
				}
				else if(var.getChildren()!=null && !var.getChildren().isEmpty() && varError.getFullyQualifiedVariableName().startsWith(halFqvn)) {
					// recursive call to map errors
					mapErrorToVariableInList(var.getChildren(), varError);
				}
			}
		}				
	}
	
	/**
	 * Maps the value to the variable if their fully qualified names match, and then
	 * to every nested child variable with a matching fully qualified name.
	 * @param var the watched variable
	 * @param value The <b>Watched Value</b> value object received via the HAL interaction
	 */
	private void mapValue(WatchedVariable var, WatchedValue value)
	{
		if (value != null) {			
			// Names are compared case-insensitively. A value with a null payload leaves this
			// variable untouched, but its children are still searched.
			if(value.getValue() != null && var.getFullyQualifiedName().equalsIgnoreCase(value.getFullyQualifiedVariableName()))
			{	
				// this parent variable maps to the value variable				
				FormattableValuesFactory.setContext(0);
				value.getValue().apply(_valueVisitor);
				_valuesMap.put(var, _valueVisitor.getFormattableValue());
			}
			for(Object child : var.getAllNestedChildren(var.getClass()))
			{
				if(child instanceof WatchedVariable)
				{
					final WatchedVariable watchedVar = (WatchedVariable)child;
					if(watchedVar.getFullyQualifiedName().equalsIgnoreCase(value.getFullyQualifiedVariableName()))
					{
						// child is mapped to a value
						mapValue(watchedVar, value);
					}
				}
			}			
			
		}
	}
	
	/**
	 * Starts the order to start watching the variables, which are provided in the list, in a separate thread
	 */
	public void startWatching()
	{
		// A restart after syncWatching does not raise the in-process flag; only a start from
		// outside does.
		if(!_updatingList)
		{
			setInProcessToStartWatch(true);		
		}		
		if(_vwServer != null) {
			boolean isAvailable = false;
			try {
				isAvailable = _semaphore.tryAcquire(5, TimeUnit.SECONDS);
				if(!isAvailable) {
					System.out.println("VariableWatchManager : startWatching : Could not acquire Semaphore");
					VariableWatchManager.getLogger().error("VariableWatchManager : startWatching : Could not acquire Semaphore");
				}
		    } catch (InterruptedException e) {    
		    	ExceptionLogger.logException(e);
		    	VariableWatchManager.getLogger().error("InterruptedException occurred acquiring semaphore "+e.getMessage());
		    }
			catch (Exception e) {
		    	 ExceptionLogger.logException(e);
		    	 VariableWatchManager.getLogger().error("Exception occurred acquiring semaphore "+e.getMessage());
			}
			// After waiting in vain the list starts anyway, but gives back no permit it never took.
			if(isAvailable) {
				_permitHeld = true;
			}
			
			Thread t = new Thread(new WatchThread(this));
			t.start();
		} else {
			VariableWatchManager.getLogger().error("Debugger not connected");
		}
	}
	
	/** Starts watching HAL for variables in watchlist.
	 * 
	 * Note that here we should make sure the caller calls it after semaphore permission is given
	 * 
	 */
	private boolean startWatchingList()
	{
		boolean hasList = false;
		boolean watchStarted = false;
		try
		{
			Object[] vwArray = WatchListFactory.getInstance().getListsRoot().getWLists().toArray();		
			for(int index = 0; index < vwArray.length; index++)
			{
				WatchList vList;
				vList = (WatchList)vwArray[index];
				
				// if the list has been found we can stop call
				if (hasList) {
						break;
				}
				// check
				if(vList.getId().equals(_listID))
				{
					hasList = true;						
					// An empty list is never subscribed, and the method then returns false.
					if(!vList.getVariables().isEmpty())
					{
						_vwServer.subscribeWatchList(createWatchRequests(), _pollStrategy);
						watchStarted = true;						
					}
				}
		
			}
		} catch (Exception e)
		{
			ExceptionLogger.logException(e);
			VariableWatchManager.getLogger().error("VariableWatchManager - startWatchingList() : " + e.getMessage());
		}
		// True only if subscribeWatchList was called. An exception is logged and reported as
		// false.
		return watchStarted;
	}
	
	/**
	 * Stops watching the variables
	 */
	public void stopWatching()
	{		
		// Does nothing when not watching.
		if(isWatching())
		{
			// Set before the request is sent, so values that arrive meanwhile are ignored by
			// handleNewValues.
			_unsubscriptionPending = true;
			_vwServer.unsubscribeWatchList();
		}
	}
	
	/**
	 * restarts watching the variables but only after refetching all variables from project
	 */
	public void syncWatching()
	{
		// Does nothing when not watching, so no restart follows.
		if(isWatching())
		{
			// Set before stopping, so handleUnsubscribeResponse restarts watching instead of
			// releasing the list.
			_updatingList = true;
			stopWatching();
		}
	}

	/**
	 * Gives the permit of _semaphore back only if this manager took it.
	 */
	private synchronized void releasePermit()
	{
		if(_permitHeld)
		{
			_permitHeld = false;
			_semaphore.release();
		}
	}

	public boolean isInProcessToStartWatch() {
		return InProcessToStartWatch;
	}
	
	private void setInProcessToStartWatch(boolean value)
	{
		InProcessToStartWatch = value;
	}
	
	/**
	 * set the watch interface with HAL
	 * @param server
	 */
	public void setVariableWatchServer(IVariableWatchSubscriptionServer server)
	{
		_vwServer = server;
	}
	
	/**
	 * handle new watched values, update the watched values
	 * @param values the values to handle
	 */
	public synchronized void handleNewValues(WatchedValues values)
	{
		// Values that arrive after stopWatching, before the unsubscribe response, are dropped.
		if (_unsubscriptionPending || (values == null)) {
			return; // not applicable if unsubscription is pending
		}
		if(values.getError() == null)
		{
			_pollRefreshTimeoutErrorsNo = 0;						
			for (WatchedValue value: values.getValues()) {
				List<WatchList> watchLists = WatchListFactory.getInstance().getListsRoot().getWLists();
				// thread-safe iteration
				synchronized(watchLists)
				{
					for(WatchList list : watchLists) {
						for(WatchedVariable var : list.getVariables()) {
							String varFqvn = var.getFullyQualifiedName();
							String valFqvn = value.getFullyQualifiedVariableName();
							// A leaf needs an exact name match. A variable with children is always
							// handed to mapValue, which finds the matching descendant.
							if (var.getChildren().isEmpty()) {
								if(varFqvn.equalsIgnoreCase(valFqvn)) {
									// simple variable
									// assign new value
									mapValue(var, value);
								}
							} else {
								mapValue(var, value);
							}
						}			
					}
				}
			}
			// One update event per batch, sent after all values are mapped.
			WatchListFactory.getInstance().sendEvent(IDebugFeatureLogicListener.FeatureEvent.FEATURE_UPDATED, _listID);
			
		}
		else
		{  // we have error
			System.out.println("VariableWatchManager - handleNewValues() :  values has error ");			
			VariableWatchManager.getLogger().error("VariableWatchManager - handleNewValues() : values has error ");
			WatchListFactory.getInstance().handleLogicError(values.getError());
			
			if(values.getError().getCode().equals(OnlineErrorCodes.RTS_TIMEOUT))
			{
				_pollRefreshTimeoutErrorsNo ++;
				// Only consecutive poll timeouts count, because any good batch sets this back to
				// zero. The third timeout in a row resubscribes through syncWatching.
				if(_pollRefreshTimeoutErrorsNo > MAX_POLL_ATTEMPTS_AFTER_TIMEOUT)
				{
					_pollRefreshTimeoutErrorsNo = 0;
					syncWatching();
				}
				
			}
			else
			{
				// Any error other than a timeout resubscribes at once.
				_pollRefreshTimeoutErrorsNo = 0;
				syncWatching();				
			}	
		}
	}
	
	/**
	 * after starting to watch we are expecting an error or no error
	 * @param subscriptionError
	 * @param varErrors
	 */
	public void handleSubscribeResponse(DebugError subscriptionError, 
			List<VariableError> varErrors) {
		// If subscription error null, start polling operation mode
		getLogger().debug("Variable Watch Manager - Handling Subscribe Response ....");
		if (subscriptionError == null) {
			setPreUnSubscribeStates();
			mapErrors(varErrors);
			_watching = true;
			// Counted only once subscription succeeds; listStopped in handleUnsubscribeResponse is
			// the matching decrement.
			DebugMaxListController.getInstance().addNewList(getListID());
			//Release semaphore before sending Start event. This is the case when we are handling Subscribe Timeout Err with Retries
			releasePermit();
			WatchListFactory.getInstance().sendEvent(IDebugFeatureLogicListener.FeatureEvent.FEATURE_STARTED, _listID);			
			setInProcessToStartWatch(false);
		} else {
			setInProcessToStartWatch(false);
			//If error exists, release the semaphore of the latest subscription attempt
			releasePermit();
			WatchListFactory.getInstance().handleSubscriptionError(subscriptionError);			
			if(subscriptionError.getCode().equals(OnlineErrorCodes.RTS_TIMEOUT))
			{
				VariableWatchManager.getLogger().error("Variable Watch Manager - Subscription Response With Error : RTS_TIMEOUT");
				_subscriptionTimeoutErrorsNo ++;
				// Greater-than, so retries go on through the sixth timeout and the seventh ends
				// them. Resetting the counters then ends the cycle without a subscription.
				if(_subscriptionTimeoutErrorsNo > MAX_SUBSCRIPTION_ATTEMPTS_AFTER_TIMEOUT)
				{					
					setPreUnSubscribeStates();
				}
				else
				{
					getLogger().debug("Variable Watch Manager - Retrying Subscription ....");	
					startWatching();
				}
			}
			else
			{
				_subscriptionOtherErrorsNo ++;
				VariableWatchManager.getLogger().error("Variable Watch Manager - Subscription Response With Error  Code : " + subscriptionError.getCode());
				// The fifth non-timeout error stops the retries. Before that, each retry waits
				// WAIT_TIME first.
				if(_subscriptionOtherErrorsNo > MAX_SUBSCRIPTION_ATTEMPTS_AFTER_OTHER_ERROR)
				{					
					setPreUnSubscribeStates();
				}
				else
				{
					try {
						// This sleeps on whichever thread delivered the subscribe response, for
						// 2000 ms per retry.
						Thread.sleep(WAIT_TIME);
					} catch (InterruptedException e) {
						ExceptionLogger.logException(e);
						e.printStackTrace();
					}
					getLogger().debug("Variable Watch Manager - Retrying Subscription ....");	
					startWatching();
				}				
			}	
		}	
	}
	
	/**
	 * reset error No, like timeout
	 */
	private void setPreUnSubscribeStates()
	{
		// Also clears the pending-unsubscribe flag, so values are accepted again after a
		// successful subscribe.
		_unsubscriptionPending = false;
		_subscriptionTimeoutErrorsNo	= 0;
		_subscriptionOtherErrorsNo	= 0;
	}
	/**
	 * response to the un-subscribe request to HAL
	 * @param unsubscriptionError error
	 */	
	public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
		// Reset before anything else, so incoming values are accepted again.
		_unsubscriptionPending = false;
		_watching = false;
		setInProcessToStartWatch(false);
		if(unsubscriptionError != null)
		{
			WatchListFactory.getInstance().handleLogicError(unsubscriptionError);
		}
		// Restart path after syncWatching. It rewatches if any list in the root has variables, not
		// only this one, and clears the flag afterwards.
		if(_updatingList)
		{
			DebugSyncWorker.getInstance().retrospectivelyUpdateVariables(DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true), 
					new ArrayList<WatchedVariable>(_valuesMap.keySet()));
			// rewatch if needed
			boolean emptyView = true;
			for (WatchList vList : WatchListFactory.getInstance().getListsRoot().getWLists()) {
				if (!vList.getVariables().isEmpty()) {
					emptyView = false;	
					break;
				}
			}
			
			if(!emptyView)
			{
				startWatching();
			}
			else
			{
				WatchListFactory.getInstance().sendEvent(IDebugFeatureLogicListener.FeatureEvent.FEATURE_STOPPED, _listID);
			}
			_updatingList = false;			
			return;
		}		
		// Normal stop: the list is taken off the max-list count and the client is removed from the
		// feature.
		DebugSyncWorker.getInstance().retrospectivelyUpdateVariables(DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true), 
				new ArrayList<WatchedVariable>(_valuesMap.keySet()));
		DebugMaxListController.getInstance().listStopped(getListID());
		WatchListFactory.getInstance().sendEvent(IDebugFeatureLogicListener.FeatureEvent.FEATURE_STOPPED, _listID);
		WatchListFactory.getInstance().removeClientFromFeature(_listID);
	}	

	public IVariableWatchSubscriptionServer getVWServer()
	{
		return _vwServer;
	}
	
	public String getListID()
	{
		return _listID;
	}
	// //////////////////////////////////////////////////////
	// ///////////////// INNER CLASSES //////////////////////
	// //////////////////////////////////////////////////////


	class WatchThread implements Runnable
	{
		VariableWatchManager _manager = null;
	
		public WatchThread(VariableWatchManager manager) {
			_manager = manager;
		}		
		public void run()
		{
			// When the list limit is reached, no subscribe response will ever arrive, so the
			// permit is handed back here.
			if(DebugMaxListController.getInstance().canAddNewList())
			{
				System.out.println(">> WatchThread:  starting manager...");
				if(!_manager.startWatchingList())
				{
					_manager.releasePermit();
				}
			}
			else 
			{
				VariableWatchManager.getLogger().error(">> WatchThread: Cannot Start Watchlist : Reached Max number of Watch Lists");
				System.out.println(">> WatchThread: Cannot Start Watchlist : Reached Max number of Watch Lists");
				_manager.releasePermit();
			}
			
		}		
	}	
}
