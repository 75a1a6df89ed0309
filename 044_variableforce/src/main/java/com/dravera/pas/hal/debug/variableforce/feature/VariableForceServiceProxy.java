/*
 * Sends variable-force requests to a communication service as JSON messages and turns the JSON
 * replies into callbacks on a handler object. Each public send method builds one message whose ID,
 * 1 to 6, selects the operation, and sends it with this proxy as listener. If building or sending
 * fails, it reports a DebugError to the handler at once. Replies come back through receive, which
 * dispatches on the same message ID to a private parser that ends by calling the matching handler
 * callback. All calls share one service connection: register, job-content and handle-list requests
 * replace it, stop re-acquires it only when absent, unregister and start need it already present,
 * and it is released after unregister and content replies and after a failed register send.
 */
package com.dravera.pas.hal.debug.variableforce.feature;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gateway.IGatewayUser;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.core.values.SSPTypeFromValueVisitor;
import com.dravera.pas.hal.debug.core.values.ValuesFactory;
import com.dravera.pas.hal.debug.variableforce.internal.i18nresources.Messages;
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
 * Implements IListener so replies are delivered to receive. The handler given to the constructor
 * is cast per call: to IVariableForceServiceHandler for register, unregister, start and stop, and
 * to IVariableForceServiceBrowserHandler for job-content and handle-list requests. It must
 * therefore implement whichever interface the calls in use need, or a ClassCastException results.
 */
@SuppressWarnings("restriction")
public class VariableForceServiceProxy implements IListener, IGatewayUser {
	private static final Logger _logger = Logger.getLogger(VariableForceServiceProxy.class);
	private IVariableForceServiceCommonHandler _serviceHandler = null;
	/**
	 * The single service connection shared by all requests. It is null until a request acquires it
	 * and null again after releaseService. Its value decides whether unregister and start send
	 * anything.
	 */
	private IService _variableForceService;
	/**
	 * Set from the provider singleton in the constructor. It stays null if that lookup throws,
	 * because the constructor only logs the failure.
	 */
	private IServiceProvider _serviceProvider = null;
	/**
	 * Maps a register request ID to the variable names in the order they were sent. The register
	 * response returns one force state per variable, by position, so this list is what turns index
	 * i back into a name. An entry is removed when its response is handled or its send fails.
	 */
	private ConcurrentHashMap<Integer, List<String>> _registeringJobs = new ConcurrentHashMap<>();

	public VariableForceServiceProxy(IVariableForceServiceCommonHandler variableForceServer) {
		super();
		try {
			this._serviceHandler = variableForceServer;
			this._serviceProvider = ServiceProvider.getInstance();
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			_logger.error("Contacting VFS: Failed to get the ServiceProvider");
		}
	}

	/**
	 * Builds one register message covering every variable in the force job, keyed by fully
	 * qualified name. Every outcome goes to handleRegisterForceJobResponse: failures are reported
	 * here with null variable errors and handle, and success arrives later from the reply. A fresh
	 * connection is acquired first, replacing any existing one.
	 */
	public void sendRegisterForceJobRequest(String gatewayEntityId, ForceJob forceJob, Map<String, AccessInformation> accessInformation, String fsLegitimation) {
		_logger.debug("HAL Variable Force: Register Job Request");
		this.getNewService();
		// Stays -1 until the message exists, so errors raised while building parameters are logged
		// with RequestId -1.
		int requestId = -1;
		// A null or empty access map skips building entirely and goes to the error branch at the
		// end of the method.
		if (accessInformation != null && !accessInformation.isEmpty()) {
			JSONStringer params = new JSONStringer();
			DebugError registerError;
			try {

				// build parameters
				JSONArray accessInformationList = new JSONArray();
				JSONArray valueList = new JSONArray();
				JSONArray variableNameList = new JSONArray();
				// Records the names in iteration order. The reply's force-state list is
				// positional, so this order is what lets index i be mapped back to a name.
				List<String> fqvnSent = new ArrayList<String>();
				// pick all variables using FQVN as keys and pack data
				for (String fqvn : forceJob.getJob().keySet()) {
					// access information
					JSONObject accessInformationItem = new JSONObject();
					// Each variable needs an access-information entry. If the map has none for
					// this name, get returns null, and the resulting NullPointerException is
					// caught below as a RuntimeException and reported as a register failure.
					JSONArray accessInformationItemList = new JSONArray(accessInformation.get(fqvn).getAccessInformation());
					accessInformationItem.put("para_accessInfo", accessInformationItemList);
					accessInformationList.put(accessInformationItem);

					// variable names
					variableNameList.put(fqvn);
					fqvnSent.add(fqvn);

					// values
					JSONObject dataItem = new JSONObject();
					JSONObject valueItem = new JSONObject();
					SSPTypeFromValueVisitor sspTypeVisitor = new SSPTypeFromValueVisitor();
					// The visitor walks the value to work out its SSP type, whose code is sent as
					// para_dataAnyRepresentation beside the raw runtime value.
					forceJob.getJob().get(fqvn).getValue().apply(sspTypeVisitor);
					valueItem.put("para_dataAnyValue", forceJob.getJob().get(fqvn).getValue().getRuntimeValue());
					valueItem.put("para_dataAnyRepresentation", sspTypeVisitor.getSSPType().getCode());
					dataItem.put("para_dataAny", valueItem);
					valueList.put(dataItem);
				}
				// The three arrays are parallel: entry i of the access-information, value and name
				// lists all describe the same variable. For a job whose names iterate as A then B,
				// each list holds two entries in the order A, B.
				params.object().key("para_destinationName").value(gatewayEntityId).key("para_accessInfoList").value(accessInformationList).key("para_valueList").value(valueList).key("para_variableNameList").value(variableNameList).key("para_fsLegitimation").value(fsLegitimation).endObject();
				// Message ID 1 marks a register request; receive routes replies with ID 1 to
				// handleRegisterForceJobResponse.
				IMessage message = new Message(1, params);
				requestId = message.getRequestID();
				// Stored before sending so that a reply arriving quickly already finds its name
				// list. The entry is removed again on the null-service and send-exception paths
				// below.
				this._registeringJobs.put(requestId, fqvnSent);

				// Reached when the provider returned no service to getNewService. The recorded
				// entry is removed because this request is not sent.
				if (this._variableForceService == null) {
					_logger.error("The VF Service is NULL this should never be the case. The Register request " + requestId + " won't be sent");
					this._registeringJobs.remove(requestId);
					registerError = getDebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), "Force Register Request Error:VF ServiceException", OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
					((IVariableForceServiceHandler) this._serviceHandler).handleRegisterForceJobResponse(registerError, null, null);
					return;
				}

				// Passes this proxy as the listener, so the reply is delivered to receive.
				new ServiceErrorHandler(this._variableForceService).sendMessage(message, this);
			} catch (JSONException e) {
				ExceptionLogger.logException(e);
				registerError = getDebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), "Force Register Request Error:VF JSONException:" + e.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
				((IVariableForceServiceHandler) this._serviceHandler).handleRegisterForceJobResponse(registerError, null, null);
				// Releases the connection acquired at the start of the method, so the next request
				// begins with a fresh one.
				releaseService();
			} catch (ServiceException e) {
				ExceptionLogger.logException(e);
				registerError = getDebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), "Force Register Request Error:VF ServiceException:" + e.getMessage(), OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
				this._registeringJobs.remove(requestId);
				((IVariableForceServiceHandler) this._serviceHandler).handleRegisterForceJobResponse(registerError, null, null);
				releaseService();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				registerError = getDebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), "Force Register Request Error:VF RuntimeException:" + e.getMessage(), OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);
				this._registeringJobs.remove(requestId);
				((IVariableForceServiceHandler) this._serviceHandler).handleRegisterForceJobResponse(registerError, null, null);
				releaseService();
			}
		} else {
			// Reported synchronously with requestId -1 because no message was built. The newly
			// acquired connection is released since no request is in flight.
			DebugError registerError = getDebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), "Access Information from LNS " + gatewayEntityId + " is null", OnlineErrorCodes.PAS_ACCESS_INFORMATION_NULL, requestId);
			((IVariableForceServiceHandler) this._serviceHandler).handleRegisterForceJobResponse(registerError, null, null);
			releaseService();
		}
	}

	/**
	 * Sends only when a connection already exists. With none, it logs and returns without any
	 * callback to the handler. The connection is not replaced here; the unregister reply handler
	 * releases it after delivering the result.
	 */
	public synchronized void sendUnregisterForceJobRequest(String gatewayEntityId, int jobHandle, String fsLegitimation) {
		_logger.debug("HAL Variable Force: Unregister Job Request");
		int requestId = -1;
		if (this._variableForceService != null) {
			JSONStringer params = new JSONStringer();
			try {
				params.object().key("para_destinationName").value(gatewayEntityId).key("para_listHandle").value(jobHandle).key("para_fsLegitimation").value(fsLegitimation).endObject();
				// Message ID 2. Failures are reported through handleUnregisterForceJobResponse
				// now; success is reported later from receive.
				IMessage message = new Message(2, params);
				requestId = message.getRequestID();
				if (this._variableForceService == null) {
					// the connection with the service is not active.
					_logger.error("The VF Service is NULL this should never be the case. The Unregister request " + requestId + " won't be sent");
					DebugError unregisterError = getDebugError(Messages.getString("MSG_CANNOT_UNREGISTER_VFORCE"), "Force Unregister Request Error: VF ServiceException", OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
					((IVariableForceServiceHandler) this._serviceHandler).handleUnregisterForceJobResponse(unregisterError);
					return;
				}

				new ServiceErrorHandler(this._variableForceService).sendMessage(message, this);
			} catch (JSONException e) {
				ExceptionLogger.logException(e);
				DebugError unregisterError = getDebugError(Messages.getString("MSG_CANNOT_UNREGISTER_VFORCE"), "Force Unregister Request Error: VF JSONException:" + e.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
				((IVariableForceServiceHandler) this._serviceHandler).handleUnregisterForceJobResponse(unregisterError);
			} catch (ServiceException e) {
				ExceptionLogger.logException(e);
				DebugError unregisterError = getDebugError(Messages.getString("MSG_CANNOT_UNREGISTER_VFORCE"), "Force Unregister Request Error: VF ServiceException:" + e.getMessage(), OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
				((IVariableForceServiceHandler) this._serviceHandler).handleUnregisterForceJobResponse(unregisterError);
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				DebugError unregisterError = getDebugError(Messages.getString("MSG_CANNOT_UNREGISTER_VFORCE"), "Force Unregister Request Error: VF RuntimeException:" + e.getMessage(), OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);
				((IVariableForceServiceHandler) this._serviceHandler).handleUnregisterForceJobResponse(unregisterError);
			}
		} else {
			_logger.error("HAL Variable Force: Unregister Job Request ignored, service is null");
		}
	}

	/**
	 * Same shape as unregister but with message ID 3. It uses the existing connection as is and,
	 * when there is none, only logs, so no start callback reaches the handler. The connection is
	 * kept after the reply.
	 */
	public void sendStartForcingRequest(String gatewayEntityId, int jobHandle, String fsLegitimation) {
		_logger.debug("HAL Variable Force: Start Job Request");
		int requestId = -1;
		if (this._variableForceService != null) {
			JSONStringer params = new JSONStringer();
			try {

				params.object().key("para_destinationName").value(gatewayEntityId).key("para_listHandle").value(jobHandle).key("para_fsLegitimation").value(fsLegitimation).endObject();
				IMessage message = new Message(3, params);
				requestId = message.getRequestID();

				if (this._variableForceService == null) {
					// the connection with the service is not active.
					_logger.error("The VF Service is NULL this should never be the case. The Start request " + requestId + " won't be sent");
					DebugError startForcingError = getDebugError(Messages.getString("MSG_CANNOT_START_VFORCE"), "Force Start Request Error: VF ServiceException", OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
					((IVariableForceServiceHandler) this._serviceHandler).handleStartForcingResponse(startForcingError);
					return;
				}
				new ServiceErrorHandler(this._variableForceService).sendMessage(message, this);
			} catch (JSONException e) {
				ExceptionLogger.logException(e);
				DebugError startForcingError = getDebugError(Messages.getString("MSG_CANNOT_START_VFORCE"), "Force Start Request Error: VF JSONException:" + e.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
				((IVariableForceServiceHandler) this._serviceHandler).handleStartForcingResponse(startForcingError);

			} catch (ServiceException e) {
				ExceptionLogger.logException(e);
				DebugError startForcingError = getDebugError(Messages.getString("MSG_CANNOT_START_VFORCE"), "Force Start Request Error: VF ServiceException:" + e.getMessage(), OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
				((IVariableForceServiceHandler) this._serviceHandler).handleStartForcingResponse(startForcingError);

			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				DebugError startForcingError = getDebugError(Messages.getString("MSG_CANNOT_START_VFORCE"), "Force Start Request Error: VF RuntimeException:" + e.getMessage(), OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);
				((IVariableForceServiceHandler) this._serviceHandler).handleStartForcingResponse(startForcingError);
			}
		} else {
			_logger.error("HAL Variable Force: Start Job Request ignored, service is null");
		}

	}

	/**
	 * Unlike start and unregister, a missing connection is re-acquired before the message is
	 * built, so the stop request is still attempted; an existing connection is reused. Uses
	 * message ID 4.
	 */
	public void sendStopForcingRequest(String gatewayEntityId, int jobHandle, String fsLegitimation) {
		_logger.debug("HAL Variable Force: Stop Job Request");
		int requestId = -1;
		if (this._variableForceService == null) {
			this.getNewService();
			_logger.debug("HAL Variable Force: Stop Job Request service was null and has been reinitialized");
		}
		JSONStringer params = new JSONStringer();
		try {

			params.object().key("para_destinationName").value(gatewayEntityId).key("para_listHandle").value(jobHandle).key("para_fsLegitimation").value(fsLegitimation).endObject();
			IMessage message = new Message(4, params);
			requestId = message.getRequestID();

			if (this._variableForceService == null) {
				// the connection with the service is not active.
				_logger.error("The VF Service is NULL this should never be the case. The Stop Force request " + requestId + " won't be sent");
				DebugError stopForcingError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VFORCE"), "Force Stop Request Error: VF ServiceException", OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
				((IVariableForceServiceHandler) this._serviceHandler).handleStopForcingResponse(stopForcingError);
				return;
			}
			new ServiceErrorHandler(this._variableForceService).sendMessage(message, this);
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
			DebugError stopForcingError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VFORCE"), "Force Stop Request Error: VF JSONException to entity: " + gatewayEntityId, OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
			((IVariableForceServiceHandler) this._serviceHandler).handleStopForcingResponse(stopForcingError);
		} catch (ServiceException e) {
			ExceptionLogger.logException(e);
			DebugError stopForcingError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VFORCE"), "Force Stop Request Error: VF ServiceException:" + e.getMessage(), OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
			((IVariableForceServiceHandler) this._serviceHandler).handleStopForcingResponse(stopForcingError);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			DebugError stopForcingError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VFORCE"), "Force Stop Request Error: VF RuntimeException:" + e.getMessage(), OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);
			((IVariableForceServiceHandler) this._serviceHandler).handleStopForcingResponse(stopForcingError);
		}
	}



	/**
	 * Returns the request ID so the caller can match it against the ID passed to
	 * handleGetForceJobContentResponse. Failures reach that callback before this method returns,
	 * so the error callback can arrive before the caller sees the ID. Returns -1 when the message
	 * could not be built.
	 */
	public int sendGetForceJobContentRequest(String gatewayEntityId, int jobHandle) {
		_logger.debug("HAL:Variable Force Get Force Job Content Request");
		// Always starts from a newly acquired connection; the content reply handler releases it
		// afterwards.
		this.getNewService();
		int requestId = -1;
		JSONStringer params = new JSONStringer();
		try {
			params.object().key("para_destinationName").value(gatewayEntityId).key("para_listHandle").value(jobHandle).endObject();
			IMessage message = new Message(5, params);
			requestId = message.getRequestID();
			if (this._variableForceService == null) {
				_logger.error("The VF Service is NULL, the get ForceJob content request " + requestId + " won't be sent");
				DebugError getForceJobContentError = getDebugError(Messages.getString("MSG_CANNOT_GETJOBCONTENT_VFORCE"), "Force Get List Request Error: VF ServiceException", OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
				((IVariableForceServiceBrowserHandler) this._serviceHandler).handleGetForceJobContentResponse(requestId, getForceJobContentError, null);
			} else {
				new ServiceErrorHandler(this._variableForceService).sendMessage(message, this);
			}
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
			DebugError getForceJobContentError = getDebugError(Messages.getString("MSG_CANNOT_GETJOBCONTENT_VFORCE"), "Force Get List Request Error: VF JSONException:" + e.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
			((IVariableForceServiceBrowserHandler) this._serviceHandler).handleGetForceJobContentResponse(requestId, getForceJobContentError, null);
		} catch (ServiceException e) {
			ExceptionLogger.logException(e);
			DebugError getForceJobContentError = getDebugError(Messages.getString("MSG_CANNOT_GETJOBCONTENT_VFORCE"), "Force Get List Request Error: VF ServiceException:" + e.getMessage(), OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
			((IVariableForceServiceBrowserHandler) this._serviceHandler).handleGetForceJobContentResponse(requestId, getForceJobContentError, null);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			DebugError getForceJobContentError = getDebugError(Messages.getString("MSG_CANNOT_GETJOBCONTENT_VFORCE"), "Force Get List Request Error: VF RuntimeException:" + e.getMessage(), OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);
			((IVariableForceServiceBrowserHandler) this._serviceHandler).handleGetForceJobContentResponse(requestId, getForceJobContentError, null);
		}
		return requestId;
	}

	/**
	 * Works like the job-content request, using message ID 6 and the handle-list callback. The
	 * returned ID, or -1 if no message was built, matches the ID given to
	 * handleGetAllForceJobHandlesResponse. The handle-list reply handler does not release the
	 * connection acquired here.
	 */
	public int sendGetAllForceJobsHandlesRequest(String gatewayEntityId) {
		_logger.debug("HAL:Variable Force Get All Force Jobs Request");
		this.getNewService();
		int requestId = -1;
		JSONStringer params = new JSONStringer();
		try {
			params.object().key("para_destinationName").value(gatewayEntityId).endObject();
			IMessage message = new Message(6, params);
			requestId = message.getRequestID();
			if (this._variableForceService == null) {
				_logger.error("The VF Service is NULL, the get Force handles request " + requestId + " won't be sent");
				DebugError getAllForceJobHandlesError = getDebugError(Messages.getString("MSG_CANNOT_GETALLJOBS_VFORCE"), "Force Get All List Request Error: VF ServiceException", OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
				((IVariableForceServiceBrowserHandler) this._serviceHandler).handleGetAllForceJobHandlesResponse(requestId, getAllForceJobHandlesError, null);
			} else {
				new ServiceErrorHandler(this._variableForceService).sendMessage(message, this);
			}
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
			DebugError getAllForceJobHandlesError = getDebugError(Messages.getString("MSG_CANNOT_GETALLJOBS_VFORCE"), "Force Get All List Request Error: VF JSONException:" + e.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
			((IVariableForceServiceBrowserHandler) this._serviceHandler).handleGetAllForceJobHandlesResponse(requestId, getAllForceJobHandlesError, null);
		} catch (ServiceException e) {
			ExceptionLogger.logException(e);
			DebugError getAllForceJobHandlesError = getDebugError(Messages.getString("MSG_CANNOT_GETALLJOBS_VFORCE"), "Force Get All List Request Error: VF ServiceException:" + e.getMessage(), OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
			((IVariableForceServiceBrowserHandler) this._serviceHandler).handleGetAllForceJobHandlesResponse(requestId, getAllForceJobHandlesError, null);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			DebugError getAllForceJobHandlesError = getDebugError(Messages.getString("MSG_CANNOT_GETALLJOBS_VFORCE"), "Force Get All List Request Error: VF RuntimeException:" + e.getMessage(), OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);
			((IVariableForceServiceBrowserHandler) this._serviceHandler).handleGetAllForceJobHandlesResponse(requestId, getAllForceJobHandlesError, null);
		}
		return requestId;
	}

	/**
	 * releases the pas service
	 */
	public synchronized void releaseService() {
		// Does nothing when no connection is held, so calling it again after a release has no
		// effect. Nulling the field is what makes later send methods see that no connection
		// exists.
		if (this._variableForceService != null) {
			this._variableForceService.release();
			this._variableForceService = null;
		}
	}

	/**
	 * releases the current service and retrieves a new one
	 */
	private synchronized void getNewService() {
		// Releasing first keeps this proxy holding a single connection. If the provider returns
		// null, the send methods take their null-service error branches.
		this.releaseService();
		this._variableForceService = this._serviceProvider.getService(7);
	}

	@Override
	public void receive(IMessage message) {
		_logger.debug("Event handler handled event: " + message);
		// Reply IDs mirror the request IDs set in the send methods, from 1 for register to 6 for
		// the handle list. Any other ID is ignored without a callback.
		switch (message.getID()) {
		case 1:
			this.handleRegisterForceJobResponse(message);
			break;
		case 2:
			this.handleUnregisterForceJobResponse(message);
			break;
		case 3:
			this.handleStartForceJobResponse(message);
			break;
		case 4:
			this.handleStopForceJobResponse(message);
			break;
		case 5:
			this.handleGetForceJobContentResponse(message);
			break;
		case 6:
			this.handleGetAllForceJobsHandlesResponse(message);
			break;
		default:
			break;
		}
	}

	private synchronized void handleGetAllForceJobsHandlesResponse(IMessage message) {
		DebugError getAllForceJobHandlesError = null;
		List<Integer> handles = null;
		try {
			JSONObject jsonObject = new JSONObject(message.getContents());
			Integer result = jsonObject.getInt("para_resp_status");
			// A nonzero status is mapped through OnlineErrorCodes.getError, and the handle list
			// passed on stays null. Status 0 yields a list, which is empty when the reply carries
			// no handles.
			if (result.intValue() != 0) {
				getAllForceJobHandlesError = getDebugError(Messages.getString("MSG_CANNOT_GETALLJOBS_VFORCE"), "Get all force job handles response Error in status", OnlineErrorCodes.getError(result), message.getRequestID());
			} else {
				String gatewayId = jsonObject.getString("para_resp_destination");
				JSONArray listHandles = null;
				// isNull is true both for a missing key and for a JSON null, so either case means
				// no jobs on the gateway rather than an error.
				if (!jsonObject.isNull("para_resp_listHandleList")) {
					listHandles = jsonObject.getJSONArray("para_resp_listHandleList");
				}
				handles = new ArrayList<Integer>();
				if (listHandles != null) {

					for (Integer i = 0; i.intValue() < listHandles.length(); i = i.intValue() + 1) {
						handles.add(listHandles.getInt(i.intValue()));
					}
					_logger.debug("Retrieved " + listHandles.length() + " existing force job on : " + gatewayId);
				} else {
					_logger.debug("There are no force jobs on : " + gatewayId);
				}
			}
		} catch (JSONException ex) {
			ExceptionLogger.logException(ex);
			getAllForceJobHandlesError = getDebugError(Messages.getString("MSG_CANNOT_GETALLJOBS_VFORCE"), "Variable Force: VF JSONException in get all force job handles:" + ex.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, message.getRequestID());
		}
		((IVariableForceServiceBrowserHandler) this._serviceHandler).handleGetAllForceJobHandlesResponse(message.getRequestID(), getAllForceJobHandlesError, handles);
	}

	/**
	 * Rebuilds a ForceJob from the reply. Names, fail-safe flags and values arrive as separate
	 * arrays matched by index, so entry i of each describes one variable. A nonzero status leaves
	 * the job null and passes a DebugError instead.
	 */
	private synchronized void handleGetForceJobContentResponse(IMessage message) {
		DebugError getForceJobContentError = null;
		ForceJob forceJob = null;
		Integer handle = null;
		try {
			JSONObject jsonObject = new JSONObject(message.getContents());
			Integer result = jsonObject.getInt("para_resp_status");
			if (result.intValue() == 0) {
				String gatewayId = jsonObject.getString("para_resp_destination");
				handle = jsonObject.getInt("para_resp_listHandle");
				boolean isActive = jsonObject.getBoolean("para_resp_listActiveState");
				JSONArray fqvnList = jsonObject.getJSONArray("para_resp_variableNameList");
				List<String> fqvn = new ArrayList<String>();
				for (Integer i = 0; i.intValue() < fqvnList.length(); i = i.intValue() + 1) {
					fqvn.add(fqvnList.getString(i.intValue()));
				}
				JSONArray isFailSafeList = jsonObject.getJSONArray("para_resp_fsIndicatorList");
				List<Boolean> isFailSafe = new ArrayList<Boolean>();
				for (Integer i = 0; i.intValue() < isFailSafeList.length(); i = i.intValue() + 1) {
					isFailSafe.add(isFailSafeList.getBoolean(i.intValue()));
				}

				forceJob = new ForceJob();
				forceJob.setActive(isActive);
				forceJob.setHandle(handle);
				JSONArray valueList = jsonObject.getJSONArray("para_resp_valueList");
				if (valueList != null) {
					// Index i of the value list is looked up in the name and fail-safe lists, so
					// those lists must be at least as long as the value list. Example: names [X,
					// Y], flags [false, true] and two values give the job items (X, value0, false)
					// and (Y, value1, true).
					for (int i = 0; i < valueList.length(); i++) {
						JSONObject valueItem = valueList.getJSONObject(i);

						int type = valueItem.getJSONObject("para_dataAny").getInt("para_dataAnyRepresentation");
						String value = valueItem.getJSONObject("para_dataAny").getString("para_dataAnyValue");

						// The representation code becomes an SSP type, and ValuesFactory parses
						// the value string into a typed value of that type. A duplicate name
						// replaces the earlier item in the job map.
						JobItem jobItem = new JobItem(fqvn.get(i), ValuesFactory.getNewValue(SSPAnyTypes.createInstance(type), value), isFailSafe.get(i));
						forceJob.getJob().put(fqvn.get(i), jobItem);
					}
				}
				_logger.debug("Retrieved job content " + handle + " from " + gatewayId);
			} else {
				getForceJobContentError = getDebugError(Messages.getString("MSG_CANNOT_GETJOBCONTENT_VFORCE"), "Get ForceJob content response Error in status", OnlineErrorCodes.getError(result), message.getRequestID());
			}
		} catch (JSONException ex) {
			ExceptionLogger.logException(ex);
			getForceJobContentError = getDebugError(Messages.getString("MSG_CANNOT_GETJOBCONTENT_VFORCE"), "Variable Force: VF JSONException in get force job content:" + ex.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, message.getRequestID());
		}
		((IVariableForceServiceBrowserHandler) this._serviceHandler).handleGetForceJobContentResponse(message.getRequestID(), getForceJobContentError, forceJob);
		// Releases the connection acquired for this request once the result has been delivered.
		this.releaseService();

	}

	/**
	 * On success it only logs the handle. The handler receives null on success, or a DebugError
	 * for a nonzero status or an unparsable reply.
	 */
	private synchronized void handleStopForceJobResponse(IMessage message) {
		DebugError stopForcingError = null;
		try {
			JSONObject jsonObject = new JSONObject(message.getContents());
			Integer result = jsonObject.getInt("para_resp_status");
			if (result.intValue() != 0) {
				stopForcingError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VFORCE"), "Force Stop Response Error in status", OnlineErrorCodes.getError(result), message.getRequestID());
			} else {
				String gatewayId = jsonObject.getString("para_resp_destination");
				int handle = jsonObject.getInt("para_resp_listHandle");
				_logger.debug("Force Job with handle " + handle + " stopped on " + gatewayId);
			}
		} catch (JSONException ex) {
			ExceptionLogger.logException(ex);
			// No request ID is passed here, so the log line shows RequestId: null.
			stopForcingError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VFORCE"), "Variable Force: VF JSONException in stop response:" + ex.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, null);
		}
		((IVariableForceServiceHandler) this._serviceHandler).handleStopForcingResponse(stopForcingError);
	}

	/**
	 * Mirrors the stop reply handling, including the null request ID on a JSON error. The
	 * connection is kept open afterwards.
	 */
	private synchronized void handleStartForceJobResponse(IMessage message) {
		DebugError startForcingError = null;
		try {
			JSONObject jsonObject = new JSONObject(message.getContents());
			Integer result = jsonObject.getInt("para_resp_status");
			if (result.intValue() != 0) {
				startForcingError = getDebugError(Messages.getString("MSG_CANNOT_START_VFORCE"), "Force Start Response Error in status", OnlineErrorCodes.getError(result), message.getRequestID());
			} else {
				String gatewayId = jsonObject.getString("para_resp_destination");
				int handle = jsonObject.getInt("para_resp_listHandle");
				_logger.debug("Force Job with handle " + handle + " started on " + gatewayId);
			}
		} catch (JSONException ex) {
			ExceptionLogger.logException(ex);
			startForcingError = getDebugError(Messages.getString("MSG_CANNOT_START_VFORCE"), "Variable Force: VF JSONException in start response:" + ex.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, null);
		}
		((IVariableForceServiceHandler) this._serviceHandler).handleStartForcingResponse(startForcingError);
	}

	/**
	 * Reports like the start and stop handlers, then releases the connection. After that, a later
	 * unregister or start sends nothing until a register, content or handle-list request acquires
	 * a new connection.
	 */
	private synchronized void handleUnregisterForceJobResponse(IMessage message) {
		DebugError unregisterError = null;
		try {
			JSONObject jsonObject = new JSONObject(message.getContents());
			Integer result = jsonObject.getInt("para_resp_status");
			if (result.intValue() != 0) {
				unregisterError = getDebugError(Messages.getString("MSG_CANNOT_UNREGISTER_VFORCE"), "Force Unegister Response Error in status", OnlineErrorCodes.getError(result), message.getRequestID());
			} else {
				String gatewayId = jsonObject.getString("para_resp_destination");
				int handle = jsonObject.getInt("para_resp_listHandle");
				_logger.debug("Force Job with handle " + handle + " unregistered from " + gatewayId);

			}
		} catch (JSONException ex) {
			ExceptionLogger.logException(ex);
			unregisterError = getDebugError(Messages.getString("MSG_CANNOT_UNREGISTER_VFORCE"), "Unregister Variable Force: VF JSONException in unregister response:" + ex.getMessage(), OnlineErrorCodes.PAS_JSON_EXCEPTION, null);
		}
		((IVariableForceServiceHandler) this._serviceHandler).handleUnregisterForceJobResponse(unregisterError);
		this.releaseService();
	}

	/**
	 * Parses only replies whose request ID is in _registeringJobs. Any other reply gets an
	 * unexpected-request error with null handle and variable errors. For a known ID, the entry is
	 * removed after parsing whatever the outcome.
	 */
	private synchronized void handleRegisterForceJobResponse(IMessage message) {
		DebugError registerError = null;
		List<VariableError> variableErrors = null;
		Integer handle = null;
		if (this._registeringJobs.containsKey(Integer.valueOf(message.getRequestID()))) {
			try {
				JSONObject jsonObject = new JSONObject(message.getContents());
				Integer result = jsonObject.getInt("para_resp_status");
				if (result.intValue() == 0) {
					String gatewayId = jsonObject.getString("para_resp_destination");
					Integer requestId = Integer.valueOf(message.getRequestID());
					// Assigned before the state list is read, so if that read fails the handler
					// gets both this handle and a JSON error.
					handle = jsonObject.getInt("para_resp_listHandle");
					JSONArray variableStateArray = jsonObject.getJSONArray("para_resp_forceStateList");
					_logger.debug("Force Job with handle " + handle + " registered on " + gatewayId);

					// Each nonzero state becomes a VariableError for the name at the same position
					// in the sent list. Example: sent names [A, B, C] and states [0, 5, 0] give
					// one VariableError for B carrying OnlineErrorCodes.getError(5). If every
					// state is 0, variableErrors stays null.
					for (Integer i = 0; i.intValue() < variableStateArray.length(); i = i.intValue() + 1) {
						Integer state = variableStateArray.getInt(i.intValue());

						if (state != 0) {
							if (variableErrors == null) {
								variableErrors = new ArrayList<VariableError>();
							}
							DebugError debugError = new DebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), OnlineErrorCodes.getError(state));
							VariableError varError = new VariableError(this._registeringJobs.get(requestId).get(i.intValue()), debugError);
							variableErrors.add(varError);
							_logger.error("Variable Force non-zero state returned for " + (this._registeringJobs.get(requestId)).get(i.intValue()) + " RTS ERROR" + state);

						}
					}
				} else {
					// With a nonzero overall status, neither a handle nor per-variable errors are
					// returned.
					registerError = getDebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), "Force Register Response Error in status", OnlineErrorCodes.getError(result), message.getRequestID());
				}
			} catch (JSONException ex) {
				ExceptionLogger.logException(ex);
				registerError = getDebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), "Register Variable Force: VF JSONException in register response", OnlineErrorCodes.PAS_JSON_EXCEPTION, null);
			}
			this._registeringJobs.remove(Integer.valueOf(message.getRequestID()));

		} else {
			registerError = getDebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), "Unexpected requestId in response", OnlineErrorCodes.PAS_UNEXPECTED_REQUEST_ID, message.getRequestID());
		}
		((IVariableForceServiceHandler) this._serviceHandler).handleRegisterForceJobResponse(registerError, variableErrors, handle);
	}

	/**
	 * Logs the technical message with the request ID at error level and returns only the
	 * user-facing message and the error code. requestId may be -1 when no message was built, or
	 * null when the caller has none.
	 */
	private DebugError getDebugError(String userMsg, String logMsg, OnlineErrorCodes errorCode, Integer requestId) {

		_logger.error(logMsg + " - RequestId: " + requestId);
		return new DebugError(userMsg, errorCode);
	}
}
