package com.dravera.pas.hal.debug.core.lns;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gateway.GatewaysKeeper;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;

/**
 * Resolves variable names to AccessInformation by sending one request per LNS id and waiting until
 * every pending request gets a response or an error, or until TIMEOUT. Every call to sendAIRequest
 * clears all the maps first, so only one request batch can be in progress at a time.
 */
public class LocalNameServiceResponsesCollector implements ILocalNameServiceProxyResponseHandler
{
  /**
   * Milliseconds. With WAIT_TIME of 100 ms, the wait loop sleeps at most 150 times.
   */
  public static final int TIMEOUT = 15000;

  /** The Constant WAIT_TIME. */
  private static final int WAIT_TIME = 100;

  /** The responses. */
  private HashMap<Integer, List<AccessInformation>> _responses =
      new HashMap<Integer, List<AccessInformation>>();

  /** The LNS to ids. */
  private HashMap<String, Integer> _lnsToIds = new HashMap<String, Integer>();

  /** The pending requests. */
  private List<Integer> _pendingRequests = new ArrayList<Integer>();

  /**
   * The services. contains key = lnsId, value = LocalNameServiceProxy
   */
  private Map<String, LocalNameServiceProxy> _services = null;

  /** The logger for this class. */
  private static final Logger _logger =
      Logger.getLogger(LocalNameServiceResponsesCollector.class);

  /**
   * Instantiates a new local name service responses collector.
   */
  public LocalNameServiceResponsesCollector()
  {
    _services = new HashMap<String, LocalNameServiceProxy>();
  }

  /**
   * This method will check if all access information with null
   * fullyQualifiedName in responses.
   *
   * @param result
   *          the map with requests
   * @return true, if successful
   */
  private boolean
      checkIfAllRequestsFailed(Map<String, List<AccessInformation>> result)
  {
    // An empty map also counts as "all failed", so the per-name retry is skipped. An entry with an
    // empty list also has no fully qualified name.
    for (Entry<String, List<AccessInformation>> entry : result.entrySet())
    {
      List<AccessInformation> accessInfoList = entry.getValue();
      for (AccessInformation currAccessInfo : accessInfoList)
        if (currAccessInfo.getFullyQualifiedName() != null)
          return false;
    }
    return true;
  }

  /**
   * This method will return all AccessInformation of given request parameters.
   * When some requests failed, - then for each moduleId and it's given list of
   * requests - each request will be dispatched in it's own Access Information
   * query, and only those which return a fully qualified name will be included
   * in the final result list.
   *
   * @param variables
   *          the variables map
   * @return the access information
   */
  public Map<String, List<AccessInformation>>
      getAccessInformation(Map<String, List<String>> variables)
  {
    // send request to all modules contained in map.
    Map<String, List<AccessInformation>> result = sendAIRequest(variables);

    // send single request for each requested name in case we have failed access
    // information
    if (checkIfAllRequestsFailed(result))
    {
      _logger.debug("getAccessInformation : All Request Failed");
      return result;// all request failed is perfectly valid response,
                    // so we don't need to process every name in the result
                    // map individually
    }

    for (Entry<String, List<AccessInformation>> entry : result.entrySet())
    {
      // Keys of result always come from variables, because sendAIRequest only stores keys it was
      // given. For example, if 3 names are requested and 2 come back, each of the 3 names is sent
      // again on its own.
      if (entry.getValue().size() != variables.get(entry.getKey()).size())
      // number of access informations differs from query size...
      {
        List<AccessInformation> newAi = new ArrayList<AccessInformation>();

        // Both containers are reused for every name and cleared before each single request.
        Map<String, List<String>> single = new HashMap<String, List<String>>();
        List<String> variable = new ArrayList<String>();
        StringBuffer logMessage = new StringBuffer(
            "AccessInformation request failed(" + entry.getKey() + "):\n");

        // now send several requests with every AI one at a time.
        for (String str : variables.get(entry.getKey()))
        {
          single.clear();
          variable.clear();

          // copy request parameters into single map
          variable.add(str);
          // Each single request is a full sendAIRequest round trip and can wait up to TIMEOUT.
          // With 10 names the worst case is 10 × 15 s.
          single.put(entry.getKey(), variable);

          // send this request
          Map<String, List<AccessInformation>> oneRes =
              sendAIRequest(single);

          // check return values in map for error codes/valid responses.
          if ((entry != null) && (entry.getKey() != null)
              && (oneRes.get(entry.getKey()) != null)
              && !oneRes.get(entry.getKey()).isEmpty()
              && (oneRes.get(entry.getKey()).get(0) != null))
          {
            // we have valid variable
            if (oneRes.get(entry.getKey()).get(0)
                .getFullyQualifiedName() != null)
            {
              newAi.add(oneRes.get(entry.getKey()).get(0));
              logMessage.append("\tGood:\t");
            }
            else
              logMessage.append("\tFail:\t");

            // A name whose single request got no response at all is not logged.
            logMessage.append(str + "\n");
          }

        }

        _logger.error(logMessage.toString());
        // set new AI instead of the one returned by request.
        entry.setValue(newAi);
      }
    }

    return result;

  }

  /**
   * Send ai request.
   *
   * @param variables
   *          The name of the variable to get information to.
   * @return the map
   */
  private Map<String, List<AccessInformation>>
      sendAIRequest(final Map<String, List<String>> variables)
  {
    List<LocalNameServiceProxy> previousServices;
    synchronized (this)
    {
      // cleanup previous requests.
      this._pendingRequests.clear();
      // Leftovers from an earlier call are dropped here, including responses that arrived after that
      // call timed out.
      this._lnsToIds.clear();
      this._responses.clear();
      previousServices = new ArrayList<LocalNameServiceProxy>(this._services.values());
      this._services.clear();
    }
    // Released outside the lock: a late response holds its proxy's lock while it waits for this
    // collector's.
    for (LocalNameServiceProxy service : previousServices)
    {
      service.releaseService();
    }

    // For every moduleID entry in the map...
    for (String lnsId : variables.keySet())
    {
      // register a gateway user for this LNS.
      GatewaysKeeper.addGateway(lnsId, 10);

      // ... send a request on the behalf of this module
      sendAccessInformationRequest(lnsId, variables.get(lnsId));
    }

    // elapsed waiting time.
    int maxTimeToTry = 0;
    // True while requests are still pending, despite the name. If canAccess refused every LNS,
    // nothing was sent and the loop does not wait.
    boolean allLnsReceived = hasPendingRequests();

    while (maxTimeToTry < LocalNameServiceResponsesCollector.TIMEOUT
        && allLnsReceived)
    {
      maxTimeToTry = maxTimeToTry + LocalNameServiceResponsesCollector.WAIT_TIME;

      try
      {
        Thread.sleep(LocalNameServiceResponsesCollector.WAIT_TIME);
      }
      catch (InterruptedException e)
      {
        ExceptionLogger.logException(e);
        Thread.currentThread().interrupt();
        break;
      }
      // The handle methods empty _pendingRequests from the thread that delivers responses. This
      // loop only observes that every 100 ms.
      allLnsReceived = hasPendingRequests();
    }
    if (hasPendingRequests())
    {
      _logger.debug(
          "Some LNS requests did not receive responses in allotted time");
    }

    synchronized (this)
    {
      // cleanup maps and collect responses.
      HashMap<String, List<AccessInformation>> globalResponse =
          new HashMap<String, List<AccessInformation>>();
      for (String lnsId : variables.keySet())
      {
        // The id is null when canAccess refused this LNS. That LNS then gets no entry in the result.
        Integer requestId = this._lnsToIds.get(lnsId);
        if (requestId != null)
        {
          List<AccessInformation> responseValue = this._responses.get(requestId);
          if (responseValue != null)
          {
            globalResponse.put(lnsId, responseValue);
            this._lnsToIds.remove(lnsId);
          }
          this._responses.remove(requestId);
        }
      }

      // release the gateway for every LNS left unhandled.
      for (String lnsId : this._lnsToIds.keySet())
      {
        _logger.debug(
            "Removing unhandled lnsId  "
                + lnsId + " from GateKeeper");
        GatewaysKeeper
            .passed(lnsId, getServicePerGateway(lnsId));
      }
      this._responses.clear();
      this._lnsToIds.clear();
      this._pendingRequests.clear();

      return globalResponse;
    }
  }

  private synchronized boolean hasPendingRequests()
  {
    return !this._pendingRequests.isEmpty();
  }

  @Override
  public synchronized void handleError(Integer requestId, String userMsg, String logMsg,
      OnlineErrorCodes errorCode)
  {
    // Errors for requests that are no longer pending, such as late ones after a timeout, are
    // ignored.
    if (this._pendingRequests.contains(requestId))
    // process request only if it is in the pending requests queue
    {
      String lnsId = null;
      // Reverse lookup from request id to LNS id. This is a linear scan over all registered LNS
      // ids.
      for (String key : this._lnsToIds.keySet())
        if (this._lnsToIds.get(key).equals(requestId))
        {
          lnsId = key;
          break;
        }

      if (lnsId != null)
      {
        // remove Lns from Gateway list.
        _logger.debug(
            "handleError(): Removing Local Name Service related Gateway User with lnsId " + lnsId
                + " with service " + getServicePerGateway(lnsId).toString());
        GatewaysKeeper.passed(lnsId,
            getServicePerGateway(lnsId));
      }
      else
        // no LNS is mapped to the received RequestID.
        _logger.error(
            "handleError(): LNS associated with the received requestId not found!");

      // The error becomes a one-element list, so the wait loop counts this request as answered.
      List<AccessInformation> errorAccessInformation =
          new ArrayList<AccessInformation>();
      errorAccessInformation
          .add(new AccessInformation(new DebugError(userMsg, errorCode)));
      this._responses.put(requestId, errorAccessInformation);

      // requestId is an Integer, so this calls remove(Object) and removes the value, not an index.
      this._pendingRequests.remove(requestId);
    }
  }

  /**
   * Unlike handleError, this does not check for a pending request. A late response is still
   * stored, but the next sendAIRequest clears it.
   */
  @Override
  public synchronized void handleLocalNameServiceResponse(Integer requestId,
      List<AccessInformation> accessInformation)
  {
    String lnsId = null;
    for (String key : this._lnsToIds.keySet())
      if (this._lnsToIds.get(key).equals(requestId))
      {
        lnsId = key;
        break;
      }
    if (lnsId != null)
    {
      // remove Lns from Gateway list.
      _logger.debug(
          "Removing Local Name Service related Gateway User with lnsId " + lnsId
              + " with service " + getServicePerGateway(lnsId).toString());
      GatewaysKeeper.passed(lnsId,
          getServicePerGateway(lnsId));
    }
    else
      // no LNS is mapped to the received RequestID.
      _logger.error("LNS associated with the received requestId not found!");

    this._responses.put(requestId, accessInformation);
    // Removes by value, since requestId is an Integer object and not an index.
    this._pendingRequests.remove(requestId);
  }

  private synchronized void sendAccessInformationRequest(String lnsID,
      List<String> variables)
  {
    // The response handlers wait for this lock, so a response that arrives before sendRequest
    // returns finds its request id recorded.
    // If access is refused, no request id is recorded and the LNS is absent from the result.
    if (GatewaysKeeper.canAccess(lnsID,
        getServicePerGateway(lnsID)))
    {
      int requestId = getServicePerGateway(lnsID)
          .sendRequest(lnsID, variables);
      this._pendingRequests.add(requestId);
      this._lnsToIds.put(lnsID, requestId);
    }
  }

  /**
   * Gets the service per gateway to access the LNS protocol, creating it on
   * first use.
   *
   * @param gw
   *          the gw
   * @return the service per gateway
   */
  private LocalNameServiceProxy getServicePerGateway(final String gw)
  {
    // One proxy per LNS id, with this collector as its response handler. sendAIRequest empties
    // _services, so each call creates new proxies.
    if (!this._services.containsKey(gw))
    {
      this._services.put(gw, new LocalNameServiceProxy(this));
    }
    return this._services.get(gw);
  }

  /**
   * Dispose method for this collector.
   */
  public void dispose()
  {
    // Release Lns services.
    for (LocalNameServiceProxy service : this._services.values())
    {
      service.releaseService();
    }
    // clear collections
    this._lnsToIds.clear();
    this._pendingRequests.clear();
    this._responses.clear();
    this._services.clear();
  }

}
