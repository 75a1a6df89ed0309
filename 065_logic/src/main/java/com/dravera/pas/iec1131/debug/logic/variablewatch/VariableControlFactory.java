/*
 * Singleton that ties watched variables to the debugger's variable control feature and passes
 * control events and errors on to registered listeners. The constructor picks the feature once,
 * from the real or the fake debugger depending on a system property. startControllingVariables
 * filters the variables, groups them into VariableControlManager jobs and attaches each manager to
 * the feature as a client, then tells each manager to control. Created managers stay in a
 * concurrent map until removeManagerFromFeature or clearControlManagerList drops them.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

/**
 * <br><h1>Class Name:</h1> {@code VariableControlFactory}.
 * <br><br><h1>Responsibilities:</h1>
 * <ul>
 * <li>Registers watched variables with the variable control feature and controls them.
 * </ul>
 */
public class VariableControlFactory {

	private static VariableControlFactory _instance = null;
	private static Logger _logger = null;
	private List<IVariableControlFeatureLogicListener> _controlListeners;
	private IVariableControlFeature _controlFeature;
	private boolean _useRealDebugger = true;
	/** Set once a sync or unreachable error dialog is shown for the current start; reset before each start. */
	private boolean _errorDialogAlreadyShown = false;
	private ConcurrentHashMap<String, VariableControlManager> _controlManagers= null;
	private final AtomicLong _managerKeySequence = new AtomicLong();

	/**
	 * Created on the first call; every later caller shares the one control feature and manager
	 * map.
	 */
	public static VariableControlFactory getInstance() {
		if (_instance == null)
			_instance = new VariableControlFactory();
		return _instance;
	}

	private VariableControlFactory() {
		// If the eclipse.commands property contains "FakeDebugger" in any letter case, the
		// debugger named "Fake Control" is used instead of "PLC Debugger". When several registered
		// debuggers match, the last one supporting variable control wins; if none match,
		// _controlFeature stays null.
		if (System.getProperty("eclipse.commands").toUpperCase().indexOf(("FakeDebugger").toUpperCase()) != -1) {
			_useRealDebugger = false;
		}
		List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
		if(debuggers!=null)
		{
			for(ADebugger d : debuggers)
			{
				if(_useRealDebugger){
					if(d!=null && d.getName().equals("PLC Debugger")){
						if(d.isSupportedFeature(ADebugger.FeatureType.VariableControlFeature)){
							_controlFeature = d.getVariableControlFeature();
						}
					}
				}
				else{
					if(d!=null && d.getName().equals("Fake Control")){
						if(d.isSupportedFeature(ADebugger.FeatureType.VariableControlFeature)){
							_controlFeature = d.getVariableControlFeature();
						}
					}
				}
			}
		}
		else
		{
			getLogger().error("No debuggers available");
		}
		
		_controlListeners = new CopyOnWriteArrayList<IVariableControlFeatureLogicListener>();
		_controlManagers = new ConcurrentHashMap<String, VariableControlManager>();
	}

	/**
	 * Searches only the managers created in the current start call; the map of earlier managers is
	 * never consulted, so each call builds fresh managers.
	 */
	private VariableControlManager getManager(WatchedVariable variable, Set<VariableControlManager> managers) {
		for (VariableControlManager manager : managers) {
			if (manager.isSiblingOfJob(variable)) {
				return manager;
			}
		}
		return null;
	}

	/**
	 * A variable joins the first sibling job in this batch or starts a new manager. The server is
	 * attached only when the manager has none, so a manager reused for several variables is added
	 * as a control client just once.
	 */
	private VariableControlManager registerVariable(WatchedVariable variable, Set<VariableControlManager> currentManagers) {
		VariableControlManager manager = getManager(variable, currentManagers);
		if (manager != null) {
			manager.addVariableToRegisteredJob(variable);
		} else {
			 manager = new VariableControlManager(variable);
			 // Only newly created managers are stored, keyed by the id of the variable that
			 // created them plus a sequence number, so repeated controls do not overwrite each other.
			 _controlManagers.put(variable.getId() + "#" + _managerKeySequence.incrementAndGet(), manager);
		}
		if (manager != null && manager.getVariableControlServer() == null) {
			IVariableControlServer server = _controlFeature.addVariableControlClient(manager);
			manager.setVariableControlServer(server);
		}
		
		return manager;
	}

	public void addFeatureListener(final IVariableControlFeatureLogicListener listener) {
		_controlListeners.add(listener);
	}

	public void removeFeatureListener(final IVariableControlFeatureLogicListener listener) {
		_controlListeners.remove(listener);
	}

	/**
	 * The message is built once from the error and the event, and the same text goes to every
	 * listener.
	 */
	public void handleControlError(final DebugError error, final IVariableControlFeatureLogicListener.ControlFeatureEvent event) {
		String message = ForceControlErrorMessagesWrapper.getErrorMessage(error, event);
		for (final IVariableControlFeatureLogicListener listener : _controlListeners) {
			listener.handleLogicError(message);
		}
	}

	public void sendEvent(final IVariableControlFeatureLogicListener.ControlFeatureEvent event, final String entityName) {
		/* Iterate over a copy so listeners may change the list while being notified */
		Object[] controlListenersArray = _controlListeners.toArray();
		for(int index = 0; index < controlListenersArray.length; index++)
		{
			IVariableControlFeatureLogicListener listener = (IVariableControlFeatureLogicListener) controlListenersArray[index];
			listener.handleControlFeatureEvent(event, entityName);
		}
	}
	
	/**
	 * Created on first use and logs under the VariableWatchManager class name.
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(VariableWatchManager.class);
		}
		return _logger;
	}
	
	/**
	 * Every variable is registered before any manager is told to control, so each job holds all
	 * its variables when control starts. The set makes each manager control once even if it
	 * received several variables. Without a control feature nothing is registered.
	 */
	public void startControllingVariables(List<WatchedVariable> variables) {
		if (_controlFeature == null) {
			getLogger().error("No variable control feature available");
			return;
		}
		variables = ForceControlLogicUtilities.getRegisterableVariables(variables);
		Set<VariableControlManager> managers = new HashSet<VariableControlManager>();
		for (WatchedVariable var : variables) {
			VariableControlManager controlManager = registerVariable(var, managers);
			managers.add(controlManager);
		}
		for (VariableControlManager manager : managers) {
			if (manager!=null)
				manager.control();
		}
	}

	/**
	 * Goes through every variable of every list and collects whatever ForceControlLogicUtilities
	 * adds for the CONTROL service into one list, which may be empty.
	 */
	public List<WatchedVariable> getControllingVariablesInList(List<WatchList> watchLists) {
		List<WatchedVariable> varsToControl = new ArrayList<WatchedVariable>();
		for (WatchList list : watchLists) {
			for (WatchedVariable variable : list.getVariables()) {
				ForceControlLogicUtilities.getControllableOrForcableVariables(variable, varsToControl,ServicesSupported.CONTROL);	
			}
		}
		return varsToControl;
	}
	
	public boolean isErrorDialogAlreadyShown() {
		return _errorDialogAlreadyShown;
	}

	public void setErrorDialogAlreadyShown(boolean errorDialogAlreadyShown) {
		_errorDialogAlreadyShown = errorDialogAlreadyShown;
	}

	public List<WatchedVariable> getControllingVariables(Collection<WatchedVariable> vars) {
		List<WatchedVariable> varsToControl = new ArrayList<WatchedVariable>();
			for (WatchedVariable var : vars) {
				ForceControlLogicUtilities.getControllableOrForcableVariables(var, varsToControl,ServicesSupported.CONTROL);	
			}
		return varsToControl;
	}
	
	/**
	 * Only forgets the stored managers; unlike removeManagerFromFeature, it does not remove them
	 * as clients from the control feature.
	 */
	public void clearControlManagerList() {
		_controlManagers.clear();
	}
	
	/**
	 * Matches by equals and stops at the first hit, unregistering that manager from the feature
	 * and removing its entry. Each manager is stored under one key, so one hit is enough. A
	 * manager that is not in the map is not unregistered.
	 */
	public void removeManagerFromFeature(VariableControlManager managerToDelete) {
		for(String id : _controlManagers.keySet()) {
			VariableControlManager manager = _controlManagers.get(id);
			if(manager!=null && manager.equals(managerToDelete)) {
				_controlFeature.removeVariableControlClient(manager);
				_controlManagers.remove(id);
				break;
			}
		}
	}
	
}
