/*
 * Resolves fully qualified variable names to integer access information through a platform message
 * service. sendRequest gets a fresh service and pre-fills one AccessInformation per name, stored
 * under the message's request id. It looks up the config id in the SSP devices of open projects
 * and then sends a JSON request. The reply arrives later in receive, which fills the stored list
 * by position, hands it to the response handler and drops it. Errors are logged and forwarded to
 * the handler whenever a request id is known, and both the reply path and the error path release
 * the service.
 */
package com.dravera.pas.hal.debug.core.lns;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gateway.IGatewayUser;
import com.dravera.pas.hal.debug.core.internal.i18nresources.Messages;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceErrorHandler;
import com.dravera.pas.platform.communication.service.ServiceException;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Proxy class wrapping the usage of the LNS Service for resolving variable names.
 * 
 */
public class LocalNameServiceProxy implements IListener, IGatewayUser
{
  private IServiceProvider _serviceProvider = null;

  /**
   * At most one service is held at a time; each sendRequest releases the previous one before
   * acquiring a new one.
   */
  private IService _lnsService = null;

  private final static Logger _logger = Logger
      .getLogger(LocalNameServiceProxy.class);

  private ILocalNameServiceProxyResponseHandler _serviceHandler = null;

  /**
   * Pending result lists keyed by request id; an entry is removed after its successful response
   * has been delivered to the handler.
   */
  private Map<Integer, List<AccessInformation>> _responses;

  /**
   * Creates the proxy reporting to the given response handler.
   */
  public LocalNameServiceProxy(ILocalNameServiceProxyResponseHandler serviceHandler)
  {
    try
    {
      _responses = new HashMap<Integer, List<AccessInformation>>();
      _serviceHandler = serviceHandler;
      _serviceProvider = ServiceProvider.getInstance();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException(ex);
      // Passes a null request id, so this failure is only logged and the handler is not called.
      handleError(
          Messages.getString("MSG_LNS_ERROR"),
          "Contacting LNS: Failed to get the ServiceProvider"
              + ex.getStackTrace().toString(),
          OnlineErrorCodes.PAS_SERVICE_PROVIDER_ERROR, null);
      ex.printStackTrace();
    }
  }

  /**
   * Returns the message's request id. The result stays -1 when an exception is thrown before the
   * message is created. When no service could be obtained, the id is returned but nothing is sent.
   */
  public int sendRequest(String localNameServerProviderEntityId,
      List<String> variableNameList)
  {
    Integer requestId = -1;
    getNewService();
    try
    {
      List<AccessInformation> responses = new ArrayList<AccessInformation>();
      JSONStringer params = new JSONStringer();
      JSONArray variableNames = new JSONArray();
      // The copy, with used slots set to null, gives duplicate names successive positions. For [a,
      // b, a], the first a takes index 0 and the copy becomes [null, b, a]; b takes index 1, and
      // the second a takes index 2. The result list therefore mirrors the request order,
      // duplicates included.
      List<String> copiedvariableNameList = new ArrayList<String>();
      copiedvariableNameList.addAll(variableNameList);
      for (String variable : variableNameList)
      {
        variableNames.put(variable);
        // fill the response list in the order of the requested variable names
        int index = copiedvariableNameList.indexOf(variable);
        responses.add(index, new AccessInformation(variable));
        copiedvariableNameList.set(index, null);
      }

      //lookup LNS Config ID for the destinationname
      String lnsConfigID = getLNSConfigIDForEntity(localNameServerProviderEntityId);
      
      // set request parameters
      params.object()
          .key(LocalNameServiceMessage.PARAM_RES_VAR_NAME_REQ_DESTINATION_NAME)
          .value(localNameServerProviderEntityId)
          .key(LocalNameServiceMessage.PARAM_RES_VAR_NAME_REQ_FQ_VAR_LIST)
          .value(variableNames).key(LocalNameServiceMessage.PARAM_RES_VAR_NAME_REQ_CONFIG_DOC_ID).value(lnsConfigID)
          .endObject();

      IMessage message = new Message(
          LocalNameServiceMessage.MSG_RESOLVE_VARIABLE_NAME_REQ, params);

      requestId = message.getRequestID();
      // Stored before sending, so a reply that reaches receive right away finds its list.
      _responses.put(requestId, responses);

      if (_lnsService == null)
      {
        _logger
            .error("The LNS is NULL this should never be the case. The access info request "
                + requestId + " won't be sent");
        return requestId;
      }

      // send the request, the response arrives via receive()
      new ServiceErrorHandler(_lnsService).sendMessage(message, this);
    }
    catch (JSONException e)
    {
      ExceptionLogger.logException(e);
      handleError(
          Messages.getString("MSG_LNS_ERROR"),
          "Subscription Start Error: LNS Communication JSON Exception"
              + e.getStackTrace().toString(),
          OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
    }
    catch (ServiceException e)
    {
      ExceptionLogger.logException(e);
      handleError(
          Messages.getString("MSG_LNS_ERROR"),
          "Subscription Start Error: LNS Communication Service Exception "
              + e, OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
    }
    catch (RuntimeException e)
    {
      ExceptionLogger.logException(e);
      handleError(
          Messages.getString("MSG_LNS_ERROR"),
          "Subscription Start Error: LNS Runtime Exception"
              + e.getStackTrace(), OnlineErrorCodes.PAS_RUNTIME_EXCEPTION,
          requestId);
    }
    return requestId;
  }

  /**
   * Searches the active project first, then every other open project. It returns an empty string
   * when no device knows the entity, and that empty string is still sent as the config document
   * id.
   */
  private String getLNSConfigIDForEntity(String entityID)
  {
    IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    
    String lnsID = "";
    
    //check Active Project First
    if(activeProject != null)
    {
      lnsID = checkProjectForLNSConfigID(activeProject.getModel(),entityID);
      if(lnsID.length() > 0){
        return lnsID;
      }
    }

    //then check the other open projects
    List<IPasProject> projects = PlatformLogicPlugin.getProjectManager().getProjects();
    
    for(IPasProject currProj : projects)
    {
      // The identity comparison skips the active project, which has already been searched.
      if(currProj!=activeProject && currProj.isEclipseProjectOpen()) 
      {
        lnsID = checkProjectForLNSConfigID(currProj.getModel(),entityID);
        if(lnsID.length() > 0)
        {
          return lnsID;
        }
      }
    }
    
    return "";
  }
  
  /**
   * Returns the config id from the first device that gives a non-null value for the entity, or an
   * empty string.
   */
  private String checkProjectForLNSConfigID(Project project, String entityID)
  {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());

    ISSPDeviceService ds = PASServicePlugin.getPASService(ISSPDeviceService.class);
    Iterator it = ds.getAllSSPDevices(pasProject).iterator();
    
    while(it.hasNext())
    {
      ISSPDevice device = (ISSPDevice)it.next();
      
      String lnsConfigID = device.getLNSConfigID(entityID);
      if (lnsConfigID != null)
      {
        return lnsConfigID;
      }
    }
    
    return "";
  }

  /**
   * Releases the Service, if needed
   */
  public synchronized void releaseService()
  {
    if (_lnsService != null)
    {
      _lnsService.release();
      _lnsService = null;
    }
  }

  /**
   * Gets the LNS Service
   */
  private synchronized void getNewService()
  {
    // Releasing first means the earlier service is given up even if another request is still
    // waiting on it.
    releaseService();

    _lnsService = _serviceProvider
        .getService(LocalNameServiceMessage.ID_SERVICE);
  }

  /**
   * This method delegates the incoming messages to the appropriate handler
   * method.
   * @param message
   *          Incoming messages from e. g. LNS.
   */
  public void receive(IMessage message)
  {
    _logger.debug("LNS message received: " + message);
    // Only the resolve-response event is handled; any other message id is ignored.
    switch (message.getID())
    {
    case LocalNameServiceMessage.EVENT_RESOLVE_VARIABLE_NAME_RESPONSE:
      handleResolveVariableMessage(message);
      break;
   
    default:
      break;
    }
  }

  /**
   * This method is a handler method for the local name service. The response is
   * parsed and passed to the service handler for further processing.
   * @param message
   *        the response of the local name service
   */

  private synchronized void handleResolveVariableMessage(IMessage message)
  {
    // A nonzero status is reported once through handleError and nothing is parsed. With status
    // zero, the access list is read and matched to the pending list by position.
    Integer requestId = message.getRequestID();
    try
    {
      JSONObject jsonObject = new JSONObject(message.getContents());
      int status = jsonObject.getInt(LocalNameServiceMessage.PARAM_RES_VAR_NAME_RESP_RESP_RESULT);
      // parse the response into the given data structure (list of ArrayList<Integer>).
      if (status != 0)
      {
        handleError(
            Messages.getString("MSG_LNS_ERROR"),
            "Local Name Service Request Failed code: " + status,
            OnlineErrorCodes.getError(status), requestId);
      }
      else
      {
        _logger.debug("Local Name Service Request Returned without error");
      } 
      if (status == 0)
      {
        JSONArray accessArray = jsonObject.getJSONArray(
            LocalNameServiceMessage.PARAM_RES_VAR_NAME_RESP_ACCESS_INFORMATION_LIST);
        int noOfItems = accessArray.length();
        // A list holding just one null element counts as no access information at all and is
        // reported as an error. Otherwise, item i fills position i of the pending list.
        if ( noOfItems != 1 || !accessArray.isNull(0))
        {      
          for (int i = 0; i < noOfItems; i++)
          {
            JSONObject item = accessArray.getJSONObject(i);
            if (!item.isNull(LocalNameServiceMessage.PARAM_RES_VAR_NAME_RESP_ACCESS_INFORMATION))
            {
              JSONArray accessitem = item
                  .getJSONArray(
                      LocalNameServiceMessage.PARAM_RES_VAR_NAME_RESP_ACCESS_INFORMATION);
              ArrayList<Integer> varaccessInformation = new ArrayList<Integer>();
              for (int j = 0; j < accessitem.length(); j++)
              {
                varaccessInformation.add(accessitem.getInt(j));
              }
              _responses.get(requestId).get(i).setAccessInformation(varaccessInformation);
            }
            else{
              // A null item gets an error on its own entry instead of failing the request, so the
              // handler still receives the whole list.
              _responses.get(requestId).get(i).setError(new DebugError("Access Information null returned for item at index "+i, OnlineErrorCodes.PAS_ACCESS_INFORMATION_NULL));
            }
          }
          //pass the response to the registered service handler.
          _serviceHandler.handleLocalNameServiceResponse(requestId, _responses.get(requestId));
          _responses.remove(requestId);
        }
        else{
          handleError(
              Messages.getString("MSG_LNS_ERROR"),
              "Access Information null returned",
              OnlineErrorCodes.PAS_ACCESS_INFORMATION_NULL, requestId);
        }
      }
    }
    catch (JSONException ex)
    {
      ExceptionLogger.logException(ex);
      handleError(
          Messages.getString("MSG_LNS_ERROR"),
          "LNS Communication Service Exception in GetAccessInformation response"
              + ex.getStackTrace().toString(),
          OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
      ex.printStackTrace();
    }
    // Runs after every reply, whatever the outcome; if handleError already released the service,
    // releaseService finds the field null and does nothing.
    releaseService();
  }

  /**
   * This method will handle any error occurred during the request.
   * @param userMsg
   *        Message to be displayed to the user
   * @param logMsg
   *        Message to write to the log file
   */
  private void handleError(String userMsg, String logMsg, OnlineErrorCodes errorCode, Integer requestId)
  {
    // Always logs, but notifies the handler only when a request id is known, and always releases
    // the service.
    _logger.error(logMsg);
    //pass the error to the registered service handler for further processing.
    if (requestId != null)
    {
      _serviceHandler.handleError(requestId, userMsg, logMsg, errorCode);
    }
    releaseService();
  }
}
