/*
 * Runs as a background thread that finds the debugger with variable-watch support, registers a
 * TaskInfoVariableWatchSubscriptioner and subscribes four values per selected task: minimum,
 * maximum and current processing time, and task state. The listener passes each incoming value to
 * store, which files it under its lowercased name in a shared synchronized map and refreshes the
 * table through UIUtils. The table side reads values through the getters, which rebuild the same
 * names, so their name format must stay identical to createWatchRequests.
 */
package com.dravera.pas.network.online.taskinfo.variwatch;

import static com.dravera.pas.network.online.taskinfo.utils.OnlineTaskInfoConsts.*;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.core.strategies.poll.AdaptivePollStrategy;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.utils.UIUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread responsible for fetching the values for selected tasks
 * 
 */
public class TaskInfoVariWatchManagerProcess extends Thread
{
  /**
   * Written from the listener's worker threads and read from the UI thread, hence synchronized.
   * Keys are always lowercased full variable names and values are the raw text received, so a
   * missing key means no value has arrived yet.
   */
  private Map<String, String> _taskInformation = Collections.synchronizedMap(new LinkedHashMap<String, String>());
  
  // the selected tasks together with their resources
  private List<TaskAndResourceWrapper> _tasks;
  
  /**
   * Set in run; stays null when no matching debugger or server was found, which
   * unsubscribeAllVariableWatches checks for.
   */
  private IVariableWatchSubscriptionServer _server;
  private IVariableWatchFeature _vwFeature;
  private String _projectName;
  private CountDownLatch _responseReceivedLatch;
  private static final String PSSu_BOARD = "PSSu H PLC1 FS SN SD";
 
  /**
   * @param tasks
   *          the selected tasks together with their resources
   * @param projectName
   *          project name (pfe)
   * @param latch
   *          synchronization object to check if the responses "tasks values" were received
   */
  public TaskInfoVariWatchManagerProcess(List<TaskAndResourceWrapper> tasks, String projectName, CountDownLatch latch)
  {
    // The task list is kept by reference and iterated again by createNamespaceMap and
    // createWatchRequests, so later changes to it show up in their results.
    _tasks = tasks;
    _projectName = projectName;
    _responseReceivedLatch = latch;
  }
  
  @Override
  public void run()
  {
    try
    {
      List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
      for (ADebugger d : debuggers)
      {
        if ((d != null) && (d.getName().equals("PLC Debugger")))
        {
          if (d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature))
          {
            // The listener gets this process, so it can call store, and the latch, which it counts
            // down on every batch of values.
            TaskInfoVariableWatchSubscriptioner vwListener = new TaskInfoVariableWatchSubscriptioner(this,
              _responseReceivedLatch);
            _vwFeature = d.getVariableWatchFeature();
            _server = _vwFeature.addVariableWatchSubscriptioner(vwListener);
            // Without a server nothing is subscribed, so no values arrive and the latch is not
            // counted down from this path.
            if(_server != null){
              subscribeForTaskInformation();
            }
          }
          // The loop stops at the first debugger with the matching name even when it lacks
          // variable-watch support, so no other debugger is tried.
          break;
        }
      }
    }
    catch (Exception ex)
    {
      // Any failure while looking up debuggers or subscribing ends the thread; it is logged to
      // both loggers and not rethrown.
      ExceptionLogger.logException(ex);
      PlatformCorePlugin.getLogger(TaskInfoVariWatchManagerProcess.class).error(ex.getMessage(),ex);
    }
  }
  
  /**
   * Gets the new values from server and refreshes the UI
   * @param fqVarName
   * @param value
   */
  public void store(final String fqVarName, final String value)
  {
    // Lowercasing matches the lowercased names in the watch requests and getters, so lookups do
    // not depend on the case the server returns. A later value for the same name replaces the
    // earlier one, and UIUtils.refresh blocks this caller until the table has been refreshed.
    _taskInformation.put(fqVarName.toLowerCase(), value);
    UIUtils.refresh();
  }
  
  /**
   * @param deviceName
   * @param wrapper
   * @return minimum processing time of the task
   */
  public String getMinProcessingTime(String deviceName,
    final TaskAndResourceWrapper wrapper)
  {
    // deviceName must equal the name createWatchRequests took from the device service, or the key
    // will not match. Example: project P, device D, resource R, task T gives
    // prj::P.exec.D_R.task:processingtime:T.minimum, looked up as
    // prj::p.exec.d_r.task:processingtime:t.minimum.
    String minProcessingStr = new StringBuilder(PRJ).append(_projectName).append(".")
      .append(EXEC).append(".").append(deviceName).append("_")
      .append(wrapper.getResource().getDisplayName()).append(".")
      .append(TASK).append(":").append(PROCESSING_TIME).append(":")
      .append(wrapper.getTask().getName()).append(".").append(MINIMUM)
      .toString();
    String val =  _taskInformation.get(minProcessingStr.toLowerCase());
    if (val == null)
    {
      val = "";
    }
    else
    {
      // The raw value is divided by 1000 exactly: 2500 becomes 2.5 and 3000 becomes 3. Text that
      // is not a decimal number makes the BigDecimal constructor throw NumberFormatException to
      // the caller.
      BigDecimal bigD = new BigDecimal(val);
      bigD = bigD.divide(new BigDecimal(1000));
      val = bigD.toString();
    }
    return val;
  }

  /**
   * @param deviceName
   * @param wrapper
   * @return maximum processing time of the task
   */
  public String getMaxProcessingTime(String deviceName,
    final TaskAndResourceWrapper wrapper)
  {
    // Same key as the minimum getter but ending in .maximum, with the same empty or
    // divided-by-1000 result.
    String maxProcessingStr = new StringBuilder(PRJ).append(_projectName).append(".")
      .append(EXEC).append(".").append(deviceName).append("_")
      .append(wrapper.getResource().getDisplayName()).append(".")
      .append(TASK).append(":").append(PROCESSING_TIME).append(":")
      .append(wrapper.getTask().getName()).append(".").append(MAXIMUM)
      .toString();
    String val =  _taskInformation.get(maxProcessingStr.toLowerCase());
    if (val == null)
    {
      val = "";
    }
    else
    {
      BigDecimal bigD = new BigDecimal(val);
      bigD = bigD.divide(new BigDecimal(1000));
      val = bigD.toString();
    }
    return val;
  }
  
  /**
   * @param deviceName
   * @param wrapper
   * @return current processing time of the task in the project
   */
  public String getCurrProcessingTime(String deviceName,
    final TaskAndResourceWrapper wrapper)
  {
    // Same key scheme ending in .current; the result is again empty or the stored value divided by
    // 1000.
    String currProcessingStr = new StringBuilder(PRJ).append(_projectName).append(".")
      .append(EXEC).append(".").append(deviceName).append("_")
      .append(wrapper.getResource().getDisplayName()).append(".")
      .append(TASK).append(":").append(PROCESSING_TIME).append(":")
      .append(wrapper.getTask().getName()).append(".").append(CURRENT)
      .toString();
    String val = _taskInformation.get(currProcessingStr.toLowerCase());
    if (val == null)
    {
      val = "";
    }
    else
    {
      BigDecimal bigD = new BigDecimal(val);
      bigD = bigD.divide(new BigDecimal(1000));
      val = bigD.toString();
    }
    return val;
  }
  
  /**
   * @param deviceName
   * @param wrapper
   * @return task status
   */
  public String getTaskStatus(String deviceName,
    final TaskAndResourceWrapper wrapper)
  {
    // The state key has no suffix, e.g. prj::P.exec.D_R.task:state:T, and the state text is
    // returned unchanged, or empty while nothing was received.
    String taskStatusStr = new StringBuilder(PRJ).append(_projectName).append(".")
      .append(EXEC).append(".").append(deviceName).append("_")
      .append(wrapper.getResource().getDisplayName()).append(".")
      .append(TASK).append(":").append(STATE).append(":")
      .append(wrapper.getTask().getName()).toString();
    String val = _taskInformation.get(taskStatusStr.toLowerCase());
    if (val == null)
    {
      val = "";
    }
    return val;
  }
  
  /**
   * @return Map contains for each pfe namespace a user namespace
   */
  public Map<String,String> createNamespaceMap()
  {
    // Maps each user-facing name to its controller-side name, four entries per task in task-list
    // order. Two tasks producing the same user name leave only the later mapping.
    Map<String,String> taskNamespaceMap = new LinkedHashMap<String,String>();
    String minProcessingStr;
    String maxProcessingStr;
    String currProcessingStr;
    String taskStatusStr;
    String stateStrUser;
    String minProcessingStrUser;
    String maxProcessingStrUser;
    String currentProcessingStrUser;
    
    for(TaskAndResourceWrapper currWrapper:_tasks){
      // The device is the container of the task's resource, adapted through the device service;
      // its name is the device part of both name forms.
      ISSPDevice device =  PASServicePlugin.getPASService(ISSPDeviceService.class).adaptWithAssertion(currWrapper.getResource().eContainer());
      minProcessingStr = new StringBuilder(PRJ).append(_projectName).append(".")
        .append(EXEC).append(".").append(device.getName()).append("_")
        .append(currWrapper.getResource().getDisplayName()).append(".")
        .append(TASK).append(":").append(PROCESSING_TIME).append(":")
        .append(currWrapper.getTask().getName()).append(".").append(MINIMUM)
        .toString();
      maxProcessingStr = new StringBuilder(PRJ).append(_projectName).append(".")
        .append(EXEC).append(".").append(device.getName()).append("_")
        .append(currWrapper.getResource().getDisplayName()).append(".")
        .append(TASK).append(":").append(PROCESSING_TIME).append(":")
        .append(currWrapper.getTask().getName()).append(".").append(MAXIMUM)
        .toString();
      currProcessingStr = new StringBuilder(PRJ).append(_projectName).append(".")
        .append(EXEC).append(".").append(device.getName()).append("_")
        .append(currWrapper.getResource().getDisplayName()).append(".")
        .append(TASK).append(":").append(PROCESSING_TIME).append(":")
        .append(currWrapper.getTask().getName()).append(".").append(CURRENT)
        .toString();
      taskStatusStr = new StringBuilder(PRJ).append(_projectName).append(".")
        .append(EXEC).append(".").append(device.getName()).append("_")
        .append(currWrapper.getResource().getDisplayName()).append(".")
        .append(TASK).append(":").append(STATE).append(":")
        .append(currWrapper.getTask().getName()).toString();
      
      // Resources whose safety type is SAFE are named with the FS constant, all others with the ST
      // constant.
      String resourceString = ST_RESOURCE;
      if(currWrapper.getResource().getSafetytype().equals(Safetytype.SAFE)){
        resourceString = FS_RESOURCE;
      }
      
      // User names use dots only: the PSS_4000 prefix, then for the example
      // D.Device.ST-Resource.T.state, while controller-side names mix dots, underscores and
      // colons.
      stateStrUser = new StringBuilder(PSS_4000).append(device.getName()).append(".")
          .append(DEVICE).append(".").append(resourceString).append(".").append(currWrapper.getTask().getName())
          .append(".").append(STATE).toString();
      minProcessingStrUser = new StringBuilder(PSS_4000).append(device.getName()).append(".")
          .append(DEVICE).append(".").append(resourceString).append(".").append(currWrapper.getTask().getName())
          .append(".").append(PROCESSING_TIME).append(".").append(MINIMUM).toString();
      maxProcessingStrUser = new StringBuilder(PSS_4000).append(device.getName()).append(".")
          .append(DEVICE).append(".").append(resourceString).append(".").append(currWrapper.getTask().getName())
          .append(".").append(PROCESSING_TIME).append(".").append(MAXIMUM).toString();
      currentProcessingStrUser = new StringBuilder(PSS_4000).append(device.getName()).append(".")
          .append(DEVICE).append(".").append(resourceString).append(".").append(currWrapper.getTask().getName())
          .append(".").append(PROCESSING_TIME).append(".").append(CURRENT).toString();
      
      // Controller-side names keep their original case here, while the watch requests and the
      // stored map use lowercase.
      taskNamespaceMap.put(stateStrUser,taskStatusStr);
      taskNamespaceMap.put(minProcessingStrUser,minProcessingStr);
      taskNamespaceMap.put(maxProcessingStrUser,maxProcessingStr);
      taskNamespaceMap.put(currentProcessingStrUser,currProcessingStr);
   
    }
    return taskNamespaceMap;
  }
  
  /**
   * @return the watch requests for all selected tasks
   */
  private List<WatchRequest> createWatchRequests()
  {
    // Builds the same four controller-side names per task as createNamespaceMap, lowercased, in
    // the order minimum, maximum, current, state; an empty task list yields an empty list.
    List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
    String minProcessingStr;
    String maxProcessingStr;
    String currProcessingStr;
    String taskStatusStr;
    for(TaskAndResourceWrapper currWrapper:_tasks){
      ISSPDevice device =  PASServicePlugin.getPASService(ISSPDeviceService.class).adaptWithAssertion(currWrapper.getResource().eContainer());
      minProcessingStr = new StringBuilder(PRJ).append(_projectName).append(".")
        .append(EXEC).append(".").append(device.getName()).append("_")
        .append(currWrapper.getResource().getDisplayName()).append(".")
        .append(TASK).append(":").append(PROCESSING_TIME).append(":")
        .append(currWrapper.getTask().getName()).append(".").append(MINIMUM)
        .toString();
      maxProcessingStr = new StringBuilder(PRJ).append(_projectName).append(".")
        .append(EXEC).append(".").append(device.getName()).append("_")
        .append(currWrapper.getResource().getDisplayName()).append(".")
        .append(TASK).append(":").append(PROCESSING_TIME).append(":")
        .append(currWrapper.getTask().getName()).append(".").append(MAXIMUM)
        .toString();
      currProcessingStr = new StringBuilder(PRJ).append(_projectName).append(".")
        .append(EXEC).append(".").append(device.getName()).append("_")
        .append(currWrapper.getResource().getDisplayName()).append(".")
        .append(TASK).append(":").append(PROCESSING_TIME).append(":")
        .append(currWrapper.getTask().getName()).append(".").append(CURRENT)
        .toString();
      taskStatusStr = new StringBuilder(PRJ).append(_projectName).append(".")
        .append(EXEC).append(".").append(device.getName()).append("_")
        .append(currWrapper.getResource().getDisplayName()).append(".")
        .append(TASK).append(":").append(STATE).append(":")
        .append(currWrapper.getTask().getName()).toString();
  
      // The fail-safe flag comes from the device_resource name ending in fsResource, compared
      // case-sensitively, rather than from the safety type that createNamespaceMap uses.
      boolean failSafe = new StringBuilder(String.valueOf(device.getName())).append("_")
        .append(currWrapper.getResource().getDisplayName()).toString().endsWith("fsResource");
      // Each request carries the device name, the fixed board-name constant and the
      // program-gateway entity type; only the variable name differs among the four.
      watchRequests.add(new WatchRequest(minProcessingStr.toLowerCase(),device.getName(),PSSu_BOARD, failSafe,EntityType.NON_VARIABLE_PROGRAM_GATEWAY));
      watchRequests.add(new WatchRequest(maxProcessingStr.toLowerCase(),device.getName(),PSSu_BOARD, failSafe,EntityType.NON_VARIABLE_PROGRAM_GATEWAY));
      watchRequests.add(new WatchRequest(currProcessingStr.toLowerCase(),device.getName(),PSSu_BOARD, failSafe,EntityType.NON_VARIABLE_PROGRAM_GATEWAY));
      watchRequests.add(new WatchRequest(taskStatusStr.toLowerCase(),device.getName(),PSSu_BOARD, failSafe,EntityType.NON_VARIABLE_PROGRAM_GATEWAY));    
    }
    return watchRequests;
  }
  
  /**
   * Subscription for variables watch
   */
  private void subscribeForTaskInformation()
  {
    // Subscribes the whole list in one call with an adaptive poll strategy given POLL_PERIOD_MS;
    // called only from run once _server is set.
    _server.subscribeWatchList(createWatchRequests(), new AdaptivePollStrategy(POLL_PERIOD_MS));
  }
  
  /**
   * Unsubscription
   */
  public void unsubscribeAllVariableWatches()
  {
    // Does nothing when run has not obtained a server, for example before run got that far or when
    // no suitable debugger was registered.
    if(_server != null){
      _server.unsubscribeWatchList();
    }
  }
  
}
