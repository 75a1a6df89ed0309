/*
 * Sends a batch write of variable values to a remote variable control service and passes the
 * outcome to a handler. A send builds one JSON request that holds the access information and a
 * typed value for each variable. It records the variable names in send order under the message's
 * request ID and dispatches the request with this object as listener. When the reply arrives
 * through receive, that list is looked up by request ID, so each non-zero entry in the returned
 * state list can be matched by position to its variable name. The service handle is replaced
 * before each send and released after each reply or failed send, and request-building and
 * reply-parsing errors go to the handler as a DebugError.
 */
package com.dravera.pas.hal.debug.variablecontrol.feature;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gateway.IGatewayUser;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.core.values.SSPTypeFromValueVisitor;
import com.dravera.pas.hal.debug.variablecontrol.internal.i18nresources.Messages;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceErrorHandler;
import com.dravera.pas.platform.communication.service.ServiceException;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Handles the write control job requests to the variable control service
 * and the responses from it.
 */
public class VariableControlServiceProxy implements IListener, IGatewayUser {

    private static final Logger _logger = Logger
            .getLogger(VariableControlServiceProxy.class);

    /**
     * Receives every outcome: send-side errors through handleControlJobResponse and reply outcomes
     * through handleWriteControlJobResponse.
     */
    private IVariableControlServiceHandler _serviceHandler = null;

    /**
     * Null until a service is obtained, again after releaseService, and also when the lookup in
     * the constructor failed.
     */
    private IService _variableControlService;

    private IServiceProvider _serviceProvider = null;

    /**
     * Request ID to the variable names in the order they were sent; position i in a list must
     * match position i in the reply's state list.
     */
    private ConcurrentHashMap<Integer, List<String>> _writeControlJobs = new ConcurrentHashMap<Integer, List<String>>();

	/**
     * Creates the proxy and obtains the variable control service.
     */
    public VariableControlServiceProxy(IVariableControlServiceHandler variableControlServer) {
        // A failure here is logged and not thrown, so the proxy is still created, with a null
        // service handle.
        try {
            this._serviceHandler = variableControlServer;
            _serviceProvider = ServiceProvider.getInstance();
            _variableControlService = _serviceProvider
                    .getService(8);

        } catch (Exception e) {
            ExceptionLogger.logException(e);
            _logger.error("Contacting VCS: Failed to get the ServiceProvider");
        }
    }
    
    /**
     * Sends a write control job request.
     * 
     * @param gatewayEntityId
     *            of the entity
     * @param controlJob
     *            the control Job
     * @param accessInformation
     *            the access information for variables to be write
     * @param fsLegitimation
     * 			  access cookie for the functional safe area  
     */
    public void sendWriteControlJobRequest(String gatewayEntityId, ControlJob controlJob, Map<String, AccessInformation> accessInformation, String fsLegitimation) {
        _logger.debug("HAL Variable Control: Write Control Job Request");
        // Swaps in a fresh handle before every request, even when the empty-access-information
        // branch below releases it straight away.
        getNewService();
        // Stays -1 in the error logs when the failure happens before a message and its request ID
        // exist.
        int requestId = -1;
        // Without access information nothing is sent, and the handler gets the error at once.
        if (accessInformation == null || accessInformation.isEmpty()) {
            DebugError writeControlError = getDebugError(Messages.getString(Messages.MSG_CANNOT_WRITE_VCONTROL),
            "Access Information from LNS " + gatewayEntityId + " is null", OnlineErrorCodes.PAS_ACCESS_INFORMATION_NULL, requestId);
            _serviceHandler.handleControlJobResponse(writeControlError, null);
            releaseService();
        } else {
            JSONStringer params = new JSONStringer();
            try {

                JSONArray accessInformationList = new JSONArray();
                JSONArray valueList = new JSONArray();
                List<String> fqvnSent = new ArrayList<String>();
                // Each job key needs an entry in accessInformation; a missing one raises a
                // NullPointerException on the next lines, which the RuntimeException branch
                // reports.
                for (String fqvn : controlJob.getJob().keySet()) {

                    JSONObject accessInformationItem = new JSONObject();
                    JSONArray accessInformationItemList = new JSONArray(accessInformation.get(fqvn).getAccessInformation());
                    accessInformationItem.put("para_accessInfo", accessInformationItemList);
                    accessInformationList.put(accessInformationItem);
                    // Added in the same iteration as the access entry and value entry, which keeps
                    // the three lists index-aligned.
                    fqvnSent.add(fqvn);

                    JSONObject dataItem = new JSONObject();
                    JSONObject valueItem = new JSONObject();
                    // The visitor inspects the value to work out its SSP type, whose code is sent
                    // as the representation next to the raw runtime value.
                    SSPTypeFromValueVisitor sspTypeVisitor = new SSPTypeFromValueVisitor();
                    controlJob.getJob().get(fqvn).getValue().apply(sspTypeVisitor);
                    valueItem.put("para_dataAnyValue", controlJob.getJob().get(fqvn).getValue().getRuntimeValue());
                    valueItem.put("para_dataAnyRepresentation", sspTypeVisitor.getSSPType().getCode());
                    dataItem.put("para_dataAny", valueItem);
                    valueList.put(dataItem);
                }

                // For two variables, para_accessInfoList and para_valueList each hold two entries,
                // in the same order as fqvnSent.
                params.object().key("para_destinationName").value(gatewayEntityId).key("para_accessInfoList")
                .value(accessInformationList).key("para_valueList").value(valueList).key("para_fsLegitimation").value(fsLegitimation).endObject();

                IMessage message = new Message(1, params);

                requestId = message.getRequestID();
                // Registered before sending, so the entry already exists when the reply is looked
                // up in handleWriteControlJobResponse.
                _writeControlJobs.put(requestId, fqvnSent);
                if (_variableControlService == null) {
                    _logger.error("The VC Service is NULL, the get ForceJob content request " + requestId + " won't be sent");
                    DebugError writeControlError = getDebugError(Messages.getString(Messages.MSG_CANNOT_WRITE_VCONTROL),
                    "Control Write Request Error:VC ServiceException to entity: " + gatewayEntityId, OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
                    _serviceHandler.handleControlJobResponse(writeControlError, null);
                } else {
					
                    // The reply comes back asynchronously through receive on this listener.
                    new ServiceErrorHandler(_variableControlService).sendMessage(message, this);
                }

            } catch (JSONException e) {
                ExceptionLogger.logException(e);
                DebugError writeControlError = getDebugError(Messages.getString(Messages.MSG_CANNOT_WRITE_VCONTROL),
                "Control Write Request Error:VC JSONException:" + e.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
                _serviceHandler.handleControlJobResponse(writeControlError, null);
                releaseService();
            } catch (ServiceException e) {
                ExceptionLogger.logException(e);
                DebugError writeControlError = getDebugError(Messages.getString(Messages.MSG_CANNOT_WRITE_VCONTROL),
                "Control Write Request Error:VC ServiceException to entity: " + gatewayEntityId, OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
                _serviceHandler.handleControlJobResponse(writeControlError, null);
                releaseService();
            } catch (RuntimeException e) {
                ExceptionLogger.logException(e);
                DebugError writeControlError = getDebugError(Messages.getString(Messages.MSG_CANNOT_WRITE_VCONTROL),
                "Control Write Request Error: Runtime exception", OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);
                _serviceHandler.handleControlJobResponse(writeControlError, null);
                releaseService();
            }
        }

    }
    

    /**
     * Synchronized with getNewService, and nulling the field makes a repeated call a no-op.
     */
    public synchronized void releaseService() {
        if (_variableControlService != null) {
            _variableControlService.release();
            _variableControlService = null;
        }
    }

    /**
     * Gets a new service instance from Service Provider.
     */
    private synchronized void getNewService() {
        // Releases the previous handle first so that only one handle is held at a time.
        releaseService();
        _variableControlService = _serviceProvider
                .getService(8);
    }
    

    @Override
    public void receive(IMessage message) {
        _logger.debug("Event handler handled event: " + message);
        // Only message ID 1, the ID used for write requests, is processed; all other IDs are
        // ignored.
        switch (message.getID()) {
        case 1:
            handleWriteControlJobResponse(message);
            break;
        default:
            break;
        }
    }

	/**
     * Processes the response from the server based on the received message.
     * 
     * @param message
     *            Received message containing the response
     */
    private synchronized void handleWriteControlJobResponse(IMessage message) {
        DebugError writeControlError = null;
        List<VariableError> variableErrors = null;
        // A reply whose request ID is not recorded, for example one arriving after its entry was
        // removed, gets an unexpected-request error.
        if (_writeControlJobs.containsKey(message.getRequestID())) {
            try {
                JSONObject jsonObject = new JSONObject(message.getContents());
                // Status 0 means the request as a whole was accepted and only the per-variable
                // states need checking; any other status becomes one overall error via
                // OnlineErrorCodes.getError.
                Integer result = jsonObject.getInt("para_resp_status");
                if (result == 0) {

                    String gatewayId = jsonObject.getString("para_resp_destination");
                    Integer requestId = message.getRequestID();
                    JSONArray variableStateArray = jsonObject.getJSONArray("para_resp_controlStateList");

                    _logger.debug("Control Job written on " + gatewayId);
                    // Example: with [a, b, c] sent and states [0, 5, 0], only i = 1 fails, which
                    // gives one VariableError for b carrying getError(5).
                    for (Integer i = 0; i < variableStateArray.length(); i++) {
                        Integer state = variableStateArray.getInt(i);

                        if (state != 0) {
                            // Created lazily, so when every state is 0 the handler receives null
                            // rather than an empty list.
                            if (variableErrors == null) {
                                variableErrors = new ArrayList<VariableError>();
                            }
                            DebugError debugError = new DebugError(Messages.getString(Messages.MSG_CANNOT_WRITE_VCONTROL), OnlineErrorCodes.getError(state));
                            VariableError varError = new VariableError(_writeControlJobs.get(requestId).get(i), debugError);
                            variableErrors.add(varError);
                            _logger.error("Variable Control non-zero state returned for "
                                            + _writeControlJobs.get(requestId).get(i) + " RTS ERROR" + state);
                        }
                    }

                    // An entry is removed only here, after a status-0 reply; for a non-zero status
                    // or a parse error it stays in the map.
                    _writeControlJobs.remove(requestId);

                } else {
                    writeControlError = getDebugError(Messages.getString(Messages.MSG_CANNOT_WRITE_VCONTROL), "Control Write Response Error in status", OnlineErrorCodes.getError(result), message.getRequestID());
                }

            } catch (JSONException e) {
                ExceptionLogger.logException(e);
                writeControlError = getDebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"),
                "Register Variable Force: VF JSONException in register response:" + e.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, null);
            }

        } else {
            writeControlError = getDebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), "Unexpected requestId in response", OnlineErrorCodes.PAS_UNEXPECTED_REQUEST_ID, message.getRequestID());
        }
        // Called once per handled reply, with the overall error, the per-variable errors, or both
        // as null, before the handle is released.
        _serviceHandler.handleWriteControlJobResponse(writeControlError, variableErrors);
        releaseService();

    }
    
    /**
     * The log message and request ID go only to the log, while the returned error carries just the
     * user message and the code.
     */
    private DebugError getDebugError(String userMsg, String logMsg, OnlineErrorCodes errorCode, Integer requestId) {
        _logger.error(logMsg + " - RequestId: " + requestId);
        return new DebugError(userMsg, errorCode);
    }
    
}
