package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.synchronisation.IDebugSynchroniseService;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Factory class for syncing the watch variable lists with the debugger GUI part. This class handle
 * the synchronisation with the debugger to get values online.
 */
public class WatchListFactory implements IDebugSynchroniseService {

  /** The watch list factory instance */
  private static WatchListFactory _instance;

  /** Corresponding logger */
  private static Logger _logger = null;

  /** List of variable watch feature listener */
  private List<IDebugFeatureLogicListener> _featureListeners;

  /** Variable watch feature */
  private IVariableWatchFeature _vwFeature;

  /** The root node for the tree representation */
  private WatchListRoot _watchListRoot;

  /** Container with the different variable watch feature managers */
  private ConcurrentHashMap<String, VariableWatchManager> _vwManagers = null;

  /** Real debugger should be used unless FakeDebugger argument is found */
  private boolean _useRealDebugger = true;

  /** Command line argument which indicates that the fake debugger must be used */
  public static final String FAKE_DEBUGGER_ARG = "FakeDebugger";

  /**
   * @return The instance of the WatchListFactory.
   */
  public static WatchListFactory getInstance() {
    // Created on first use. The debugger feature is chosen once, in the constructor, from the
    // debuggers registered at that moment.
    if (_instance == null) {
      _instance = new WatchListFactory();
    }

    return _instance;
  }

  /**
   * Creates a new Variable Watch Factory.
   */
  private WatchListFactory() {
    List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();

    // Check for the 'FakeDebugger' command line argument.
    // The real Debugger is used as default.
    if (isFakeDebugging()) {
      _useRealDebugger = false;
    }

    // Get debuggers from Eclipse
    if (debuggers != null) {
      // The loop does not stop at the first match. If several debuggers share the expected name,
      // the last one wins. If none matches, _vwFeature stays null.
      for (ADebugger d : debuggers) {
        if (_useRealDebugger) {
          // Real debugger is used as default.
          if (d != null && d.getName().equals("PLC Debugger") && d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
            _vwFeature = d.getVariableWatchFeature();
          }
        } else {
          // If the arguments contains the 'FakeDebugger' argument the Fake Debugger is used.
          if (d != null && d.getName().equals("Fake Debugger") && d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
            _vwFeature = d.getVariableWatchFeature();
          }
        }
      }
    } else {
      getLogger().error("No debuggers available");
    }
    _featureListeners = new ArrayList<IDebugFeatureLogicListener>();
    _vwManagers = new ConcurrentHashMap<String, VariableWatchManager>();
    // Registers this single instance with the sync worker. This happens once, together with the
    // feature lookup.
    DebugSyncWorker.getInstance().addOnlineProxy(this);
  }

  /**
   * Sets the root element from the watch list tree view.
   * 
   * @param lists
   *          The root element from the watch list tree view.
   */
  public void setListsRoot(WatchListRoot lists) {
    _watchListRoot = lists;
  }

  /**
   * @return the root element from the watch list tree view.
   */
  public WatchListRoot getListsRoot() {
    return _watchListRoot;
  }

  /**
   * Adds a variable watch feature listener.
   * 
   * @param listener
   *          Variable watch feature listener.
   */
  public void addFeatureListener(IDebugFeatureLogicListener listener) {
    // A listener already present is not added again, so it receives each event once.
    if (!_featureListeners.contains(listener)) {
      _featureListeners.add(listener);
    }
  }

  /**
   * Removes a variable watch feature listener.
   * 
   * @param listener
   *          Variable watch feature listener.
   */
  public void removeFeatureListener(IDebugFeatureLogicListener listener) {
    if (_featureListeners.contains(listener)) {
      _featureListeners.remove(listener);
    }
  }

  /**
   * Handle an error during subscription.
   * 
   * @param error
   *          The error thrown during subscription.
   */
  public void handleSubscriptionError(DebugError error) {
    // Subscription errors are turned into messages in the context of the feature-started event.
    String message = VariableWatchErrorMessagesWrapper.getErrorMessage(error, IDebugFeatureLogicListener.FeatureEvent.FEATURE_STARTED);

    for (IDebugFeatureLogicListener listener : _featureListeners) {
      listener.handleLogicError(message);
    }
  }

  /**
   * Send a feature event.
   * 
   * @param event
   *          feature event.
   */
  public void sendEvent(final IDebugFeatureLogicListener.FeatureEvent event, final String listID) {
    // Listeners are copied into an array first, so a listener may add or remove listeners while
    // handling the event without making the loop fail with a ConcurrentModificationException.
    Object[] listenersArray = _featureListeners.toArray();
    for (int index = 0; index < listenersArray.length; index++) {
      final IDebugFeatureLogicListener listener = (IDebugFeatureLogicListener) listenersArray[index];
      listener.handleFeatureEvent(event, listID);
    }
  }

  /**
   * Handle an error.
   * 
   * @param error
   *          The error thrown.
   */
  public void handleLogicError(DebugError error) {
    String message = VariableWatchErrorMessagesWrapper.getHalErrorMessage(error);

    for (IDebugFeatureLogicListener listener : _featureListeners) {
      listener.handleLogicError(message);
    }
  }

  /**
   * Handle an error.
   * 
   * @param error
   *          The error thrown.
   */
  public void handleLogicError(Integer managerID, String error) {
    for (IDebugFeatureLogicListener listener : _featureListeners) {
      listener.handleLogicError(error);
    }

  }

  /**
   * Stops synchronizing the list referred by the list ID.
   * 
   * @param listID
   *          watch list (or PLC Task) ID.
   */
  public void stopWatchingList(String listID) {
    VariableWatchManager manager = _vwManagers.get(listID);
    if (manager != null) {
      manager.stopWatching();
    }

  }

  public void stopWatchingAllLists() {

    // Stopping runs on its own thread, so the caller returns before the managers have stopped. The
    // ConcurrentHashMap iterator tolerates managers being added or removed meanwhile.
    Thread t = new Thread(new Runnable() {

      @Override
      public void run() {
        Iterator<String> it = _vwManagers.keySet().iterator();
        VariableWatchManager mgr;
        while (it.hasNext()) {
          mgr = _vwManagers.get(it.next());

          mgr.stopWatching();
        }
      }
    });
    t.start();

  }

  /**
   * Checks if the list is being synchronized by the list ID.
   * 
   * @param listID
   *          watch list (or PLC Task) ID.
   * @return true if the list is being synchronized.
   */
  public boolean isWatchingList(String listID) {
    VariableWatchManager mgr = _vwManagers.get(listID);
    if (mgr != null) {
      return mgr.isWatching();
    }

    return false;
  }

  public VariableWatchManager createWatchList(String listID) {
    VariableWatchManager manager = null;

    if (!_vwManagers.containsKey(listID)) {
      manager = new VariableWatchManager(listID);
      _vwManagers.put(listID, manager);
    }

    // An existing manager is reused for a known ID. It is still registered with the feature again
    // on every call, and its server is replaced by the one returned.
    manager = _vwManagers.get(listID);

    /**
     * get the server from the feature
     */
    IVariableWatchSubscriptionServer server = _vwFeature.addVariableWatchSubscriptioner(manager);
    manager.setVariableWatchServer(server);

    return manager;

  }

  public void removeClientFromFeature(String watchListID) {

    VariableWatchManager mgr = _vwManagers.get(watchListID);
    if (mgr != null) {
      // The subscription is only removed from the feature while the manager is not watching. For a
      // watching manager this call does nothing.
      if (!mgr.isWatching()) {
        _vwFeature.removeVariableWatchSubscriptioner(mgr);
      }
    }

  }

  /**
   * Checks if any list is being synchronized.
   * 
   * @return true if at least one list is being synchronized.
   */
  public boolean isWatchingSomething() {
    VariableWatchManager manager = null;
    for (Iterator<String> iter = _vwManagers.keySet().iterator(); iter.hasNext();) {
      manager = _vwManagers.get(iter.next());
      if (manager != null && manager.isWatching()) {
        return true;
      }
    }
    return false;
  }

  public boolean isWatchingAllListsAvailable() {
    List<WatchList> watchLists = VariableWatchLogicControl.getInstance().getLists();
    WatchList list = null;

    for (Iterator<WatchList> listIter = watchLists.iterator(); listIter.hasNext();) {
      list = listIter.next();

      // Powerflow lists and lists without variables are skipped. With no remaining lists the
      // result is true.
      if (!list.isIsPowerflow()) {

        if (!list.getVariables().isEmpty()) {
          if (!this.isWatchingList(list.getId())) {
            return false;
          }
        }
      }

    }

    return true;
  }

  /**
   * Synchronizes watch lists.
   * 
   * @param watchListIDs
   *          IDs of the watch lists
   */
  public void syncWatching(List<String> watchListIDs) {
    VariableWatchManager manager = null;
    for (final Iterator<String> it = watchListIDs.iterator(); it.hasNext();) {
      manager = _vwManagers.get(it.next());
      // IDs without a manager are skipped without notice.
      if (manager != null) {
        manager.syncWatching();
      }
    }
  }

  /**
   * Returns the Watch manager for a variable, if it's in the subscribed list. If there are two
   * subscriptions for the same variable, we must know which subscription is it associate with
   * 
   * @param variable
   *          watched variable
   * @return the variable watch manager associate with this watched variable.
   */
  public VariableWatchManager getWatchManagerForVariable(final WatchedVariable variable, final String listID) {
    VariableWatchManager manager = null;
    for (Iterator<String> iter = _vwManagers.keySet().iterator(); iter.hasNext();) {
      manager = _vwManagers.get(iter.next());

      // Only managers holding a watched value for the variable qualify. With a null listID, the
      // first such manager in map iteration order is returned, and that order is not defined.
      // Otherwise list IDs are compared ignoring case.
      if (manager != null && manager.getWatchedValue(variable) != null) {
        if (listID != null) {
          if (manager.getListID().equalsIgnoreCase(listID)) {
            return manager;
          }
        } else {
          return manager;
        }
      }
    }

    return null;
  }

  /**
   * Get the logger.
   * 
   * @return the logger associated with the Variable Watch Manager.
   */
  public static Logger getLogger() {
    if (_logger == null) {
      // The logger is registered under VariableWatchManager, so this class's messages appear under
      // that name.
      _logger = PlatformCorePlugin.getLogger(VariableWatchManager.class);
    }
    return _logger;
  }

  /**
   * Checks if all variables of selected list are in sync with the online program.
   * 
   * @param watchListFilter
   *          filter for the watch lists to check
   * 
   * @return true if the online program and the project are in sync
   */
  public boolean isSyncWithOnlineProgram(LogicUtils.WatchListFilter watchListFilter) {
    List<WatchList> watchlists = VariableWatchLogicControl.getInstance().getWLists();
    return isSyncWithOnlineProgram(watchlists, watchListFilter);
  }

  /**
   * Checks if all variables of selected list are in sync with the online program.
   * 
   * @param watchlists
   *          watch lists to check
   * @param watchListFilter
   *          filter for the watch lists to check
   * 
   * @return true if the online program and the project are in sync
   */
  public boolean isSyncWithOnlineProgram(List<WatchList> watchlists, LogicUtils.WatchListFilter watchListFilter) {
    // With the fake debugger no local runtime sync or device check is made, and the result is
    // always true.
    if (!isFakeDebugging()) {
      // a sync is required when starting the control:
      ProjectSyncUtil.syncLocalRuntimeIfNecessary();

      final List<WatchedVariable> watchedVars =
          VariableWatchLogicControl.getInstance().getWatchedVariablesIncludingNestedVariablesForSync(watchlists, watchListFilter);

      return checkWatchedVars(watchedVars);
    }
    return true;

  }

  /**
   * Checks if all variables of selected list are in sync with the online program.
   * 
   * @param watchVars
   *          variables to check
   * 
   * @return true if the online program and the project are in sync
   */
  public boolean isSyncWithOnlineProgram(List<WatchedVariable> watchVars) {
    if (!isFakeDebugging()) {

      // a sync is required when starting the control:
      ProjectSyncUtil.syncLocalRuntimeIfNecessary();

      final List<WatchedVariable> watchedVars =
          VariableWatchLogicControl.getInstance().getWatchedVariablesIncludingNestedVariablesForSync(watchVars);

      return checkWatchedVars(watchedVars);
    }
    return true;
  }

  /**
   * Checks if all variables of selected list are in sync with the online program.
   * 
   * @param watchedVars
   *          different variables to check
   * @return if all the devices are in Sync with online program on the client
   */
  private boolean checkWatchedVars(final List<WatchedVariable> watchedVars) {
    IVariableWatchService service = null;
    Set<String> deviceNames = new HashSet<String>();

    // An empty variable list is reported to all listeners as an error under manager ID 0, and it
    // counts as not in sync.
    if (watchedVars.isEmpty()) {
      getInstance().handleLogicError(Integer.valueOf(0), ResourceMessages.MSG_NoVariablesToWatchInList);
      return false;
    }

    for (WatchedVariable watchedVar : watchedVars) {

      // The device is resolved through the global name service first. The watch service is fetched
      // at most once per call, and only when that lookup fails.
      String deviceName = GlobalNameService.getDeviceId(watchedVar.getInstancePath());
      if (deviceName == null) {
        if (service == null) {
          service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
        }
        ISSPDevice device = service.getDeviceForInstancePath(DebugLogicUtilities.getLink(watchedVar));
        if (device != null) {
          deviceName = device.getName();
        }
      }
      // Variables whose device cannot be resolved, or resolves to an empty name, are ignored. If
      // none resolve, the check passes without asking the devices.
      if (deviceName != null && !deviceName.isEmpty()) {
        deviceNames.add(deviceName);
      }

    }
    if (deviceNames.isEmpty()) {
      return true;
    }
    if (!ProjectSyncUtil.checkDeviceIsInSync(deviceNames)) {
      return false;
    }
    return true;

  }

  public boolean areDevicesInSyncWithOnlineProgram(Iterable<String> devices) {

    if (!ProjectSyncUtil.checkDeviceIsInSync(devices)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean isPartOfOnlineOperation(WatchedVariable variable) {
    // True only when the variable's containing list has a manager that is currently watching. A
    // null list ID gives false.
    VariableWatchManager mgr = getVariableWatchManagerForList(variable.getContainingListID());
    if (mgr != null) {
      if (mgr.isWatching()) {
        return true;
      }
    }
    return false;
  }

  public VariableWatchManager getVariableWatchManagerForList(String listID) {
    if (listID == null) {
      return null;
    }
    return _vwManagers.get(listID);

  }

  public static boolean isFakeDebugging() {
    // This is a case-insensitive substring match on the whole command property. For example
    // "-fakedebugger" matches, and so does any argument that merely contains the text.
    if (System.getProperty("eclipse.commands").toUpperCase().indexOf(FAKE_DEBUGGER_ARG.toUpperCase()) != -1) {
      return true;
    } else {
      return false;
    }

  }
}
