/*
 * Sends fail-safe logon requests to a gateway over the platform communication service and hands
 * each outcome back to an IFailSafeLogonServiceResponseHandler. A send first swaps in a fresh
 * service, builds a JSON message naming the destination gateway and returns the message's request
 * id. The service later calls receive with the response, which is parsed and forwarded to the
 * handler together with any DebugError, and then the service is released. A failure while sending
 * is also forwarded to the handler, synchronously, before the send returns. The proxy also serves
 * as the IGatewayUser token that GatewaysKeeper queues for each gateway.
 */
package com.dravera.pas.hal.debug.core.fslogon;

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

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class FailSafeLogonServiceProxy implements IListener, IGatewayUser{
	/** The logger */
	private static final Logger							_logger					= Logger
	.getLogger( FailSafeLogonServiceProxy.class );

	/**
	 * Receives every result, whether it was parsed from a response or built from a failed send.
	 */
	private IFailSafeLogonServiceResponseHandler _serviceHandler			= null;

	/**
	 * Service used for the current request; getNewService replaces it on each send and
	 * releaseService sets it back to null.
	 */
	private IService										_fsLogonService;

	/**
	 * Stays null if ServiceProvider.getInstance threw in the constructor, and in that case only
	 * the error log records it.
	 */
	private IServiceProvider								_serviceProvider		= null;

	public FailSafeLogonServiceProxy(IFailSafeLogonServiceResponseHandler fsLogonServer)
	{
		try
		{
			_serviceHandler = fsLogonServer;
			_serviceProvider = ServiceProvider.getInstance();
		}
		catch ( Exception ex )
		{
			ExceptionLogger.logException( ex );
			_logger.error( "Contacting FSLS: Failed to get the ServiceProvider" );
		}
	}

	/**
	 * Returns the id of the created message even if sending it then failed, and null only when
	 * building the JSON or the message threw; in both failure cases the handler has already been
	 * called.
	 */
	public Integer sendFailSafeLogonRequest( String gatewayEntityId )
	{
		_logger.debug( "HAL requesting failsafe logong for " + gatewayEntityId  );
		ServiceErrorHandler svcErrorHandler;

		// Releases any service left from an earlier request, so at most one service is held at a
		// time.
		getNewService();
		Integer requestId = null;
		JSONStringer params = new JSONStringer();
		try
		{
			// The request's only parameter is the destination-name key mapped to gatewayEntityId.
			params.object()
			// Destination name of the logon request
			.key( VarForceControlFSLogOnMessages.PARAM_VFC_FS_LOGON_LOG_ON_REQUEST_DESTINATION_NAME ).value(
					gatewayEntityId ).endObject();

			// Create the message for fail-safe logon
			IMessage message = new Message( VarForceControlFSLogOnMessages.MSG_LOG_ON_REQUEST, params );
			requestId = message.getRequestID();
			svcErrorHandler = new ServiceErrorHandler( _fsLogonService );
			// Registers this proxy as the listener, so the response arrives through receive.
			svcErrorHandler.sendMessage( message, this );
		}
		catch ( JSONException e )
		{
			ExceptionLogger.logException( e );
			// Report the failure to the response handler
			DebugError fsLogonError = getDebugError( Messages.getString( "MSG_FSLOGON_ERROR" ),
					"Request FailSafe Logon: FSL JSONException to entity: " + gatewayEntityId,
					OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId );
			// On this path the legitimation is passed as null, while the other two failure paths
			// pass an empty string.
			_serviceHandler.handleFailSafeLogonResponse( requestId, fsLogonError, null );
		}
		catch ( ServiceException e )
		{
			ExceptionLogger.logException( e );
			// Report the failure to the response handler
			DebugError fsLogonError = getDebugError( Messages.getString( "MSG_FSLOGON_ERROR" ),
					"Request FailSafe Logon: FSL ServiceException to entity: " + gatewayEntityId,
					OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId );
			_serviceHandler.handleFailSafeLogonResponse( requestId, fsLogonError, "" );
		}
		catch ( RuntimeException e )
		{
			ExceptionLogger.logException( e );
			// Report the failure to the response handler
			DebugError fsLogonError = getDebugError( Messages.getString( "MSG_FSLOGON_ERROR" ),
					"Request FailSafe Logon: FSL RuntimeException for entity: " + gatewayEntityId,
					OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId );
			_serviceHandler.handleFailSafeLogonResponse( requestId, fsLogonError, "" );
		}
		return requestId;
	}

	public void receive( IMessage message )
	{
		_logger.debug(  "Event handler handled event: " + message);
		// Only EVENT_LOG_ON_RESPONSE is acted on; any other message id gets only the debug log
		// line above.
		switch ( message.getID() )
		{
		// EVENT_LOG_ON_RESPONSE
		case VarForceControlFSLogOnMessages.EVENT_LOG_ON_RESPONSE:
			handleFailSafeLogonResponse( message );
			break;
		}
	}

	/** Checks response to FailSafe Logon request
	 *
	 * @param message - response message containing parameters of JSON type
	 */
	synchronized private void handleFailSafeLogonResponse( IMessage message )
	{
		DebugError fsLogonError = null;
		Integer requestId = null;
		// Starts empty, so an error status or a parse failure forwards "" as the legitimation.
		String fsLegitimation = "";
		try
		{
			JSONObject jsonObject = new JSONObject( message.getContents() );
			Integer result = jsonObject.getInt( VarForceControlFSLogOnMessages.PARAM_VFC_FS_LOGON_RESP_STATUS );
			// Read after the status, so a failure to parse the contents or read the status leaves
			// requestId null in both the error log and the callback.
			requestId = message.getRequestID();

			// Status 0 means success; any other value is mapped through OnlineErrorCodes.getError
			// into the reported error.
			if ( result != 0 )
			{

				fsLogonError = getDebugError( Messages.getString( "MSG_FSLOGON_ERROR" ),
						"FailSafe Logon Response Error in status", OnlineErrorCodes.getError( result ), requestId );
			}
			else
			{
				String gatewayId = jsonObject.getString( VarForceControlFSLogOnMessages.PARAM_VFC_FS_LOGON_RESP_DESTINATION );
				fsLegitimation = jsonObject.getString( VarForceControlFSLogOnMessages.PARAM_VFC_FS_LOGON_RESP_FS_LEGITIMATION );
				_logger.debug( "FailSafe Legitimation received for " + gatewayId);
			}
		}
		catch ( JSONException ex )
		{
			ExceptionLogger.logException( ex );
			fsLogonError = getDebugError( Messages.getString( "MSG_FSLOGON_ERROR" ),
					"FailSafe Logon: FSL JSONException in logon response", OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId );
		}
		// On success the error passed here is null; otherwise the error is set and the
		// legitimation is "".
		_serviceHandler.handleFailSafeLogonResponse( requestId, fsLogonError, fsLegitimation );
		// The service is released after every response, successful or not, so each request gets
		// its own service.
		releaseService();
	}

	public synchronized void releaseService()
	{
		// The null check makes repeated calls harmless, for example a dispose after a response has
		// already released the service.
		if ( _fsLogonService != null )
		{
			_fsLogonService.release();
			_fsLogonService = null;
		}
	}

	private synchronized void getNewService()
	{
		releaseService();
		_fsLogonService = _serviceProvider
		.getService( VarForceControlFSLogOnMessages.ID_SERVICE );
	}

	private DebugError getDebugError( String userMsg, String logMsg, OnlineErrorCodes errorCode, Integer requestId )
	{
		// String.valueOf keeps a null log message printable, and a null requestId is appended as
		// "null".
		_logger.error( new StringBuilder( String.valueOf( logMsg ) ).append( " - RequestId: " ).append( requestId ).toString() );
		return new DebugError( userMsg, errorCode );
	}
}
