package com.dravera.pas.hal.debug.core.fslogon;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gateway.GatewaysKeeper;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Turns the asynchronous logon reply into a blocking call: getFSLegitimation polls a map that
 * handleFailSafeLogonResponse fills in.
 */
public class FailSafeLogonResponsesCollector implements IFailSafeLogonServiceResponseHandler{

	/* Timeout for FS Legitimation response, in millisecond */
	public static final int TIMEOUT = 15000;

	/* Timeout for SET_IDSTOLNS Mapping matched requestId (response received) in millisecond*/
	public static final int SET_IDSTOLNS_TIMEOUT = 1000;

	/* Used wait time, up to TIMEOUT, period between each check to see if we have the response */
	private static final int WAIT_TIME = 100;

	private Map<Integer, String> _pendingRequest = null;
	private Map<Integer, String> _idsToLns = Collections.synchronizedMap( new HashMap<Integer, String>() );

	
	private FailSafeLogonServiceProxy _service = null;

	private static final Logger	_logger			= Logger
	.getLogger( FailSafeLogonResponsesCollector.class );

	public FailSafeLogonResponsesCollector( )
	{
		_pendingRequest = Collections.synchronizedMap( new HashMap<Integer, String>() );
		_service = new FailSafeLogonServiceProxy( this );
	}

	/**
	 * Send a fail-safe logon request to a gateway and wait for the FS Legitimation until the TIMEOUT is elapsed
	 * 
	 * @param gatewayEntityId
	 * @return The FS Legitimation or empty string if an error occurred
	 */
	public synchronized String getFSLegitimation( String gatewayEntityId )
	{
		// Both maps are cleared on each call, so only the latest request is tracked. A reply for
		// an older id is dropped.
		_idsToLns.clear();
		_pendingRequest.clear();
		// The queue is created only for a gateway not seen before, so later limits are ignored.
		GatewaysKeeper.addGateway( gatewayEntityId, GatewaysKeeper.MAX_GATEWAY_FS_LOGON_SIM_REQ );
		if ( GatewaysKeeper.canAccess( gatewayEntityId, _service ) )
		{
			// The id is mapped only after the send returns, so a fast reply may arrive first. The
			// handler waits up to SET_IDSTOLNS_TIMEOUT for this mapping.
			Integer requestId = _service.sendFailSafeLogonRequest( gatewayEntityId );
			if ( requestId == null )
			{
				GatewaysKeeper.passed( gatewayEntityId, _service );
				_logger.error( "Error retrieving FS Legitimation from " + gatewayEntityId + " : request could not be sent" );
				return "";
			}
			// An empty value means pending, and any other value ends the wait.
			_pendingRequest.put( requestId, "" ); // put an empty value until response
			_idsToLns.put( requestId, gatewayEntityId );

			int elapsedTime = 0;
			// Polls every WAIT_TIME, so with 15000 and 100 that is at most 150 sleeps. An
			// interrupted sleep still counts as a full step.
			while ( _pendingRequest.get( requestId ).equals( "" ) & elapsedTime < TIMEOUT )
			{
				try
				{
					Thread.sleep( WAIT_TIME );
				}
				catch ( InterruptedException e )
				{
					ExceptionLogger.logException( e );
					e.printStackTrace();
				}
				elapsedTime += WAIT_TIME;
			}
			if ( _pendingRequest.get( requestId ).equals( "" ) )
			{
				_logger.error( "Error retrieving FS Legitimation from " + gatewayEntityId + " : " + TIMEOUT
						+ "ms TIMEOUT elapsed" );
				return "";
			}
			else
				return _pendingRequest.get( requestId );
		}
		else
		{
			_logger.error( "Error retrieving FS Legitimation from " + gatewayEntityId + " : " + TIMEOUT
					+ "ms TIMEOUT elapsed (couldn't pass the gateway keeper)" );
			return "";
		}
	}

	/**
	 * Handle the FS Legitimation response
	 */
	public void handleFailSafeLogonResponse( Integer requestId, DebugError fsLogonError, String fsLegitimation )
	{
		// Wait briefly until the request id has been mapped to its gateway
		int elapsedTime = 0;
		while ( !_idsToLns.containsKey( requestId ) && elapsedTime < SET_IDSTOLNS_TIMEOUT )
		{
			try
			{
				_logger.debug( "No _idsToLnsMatch for requestId. Waiting and checking again..)" );
				Thread.sleep( WAIT_TIME );
			}
			catch ( InterruptedException e )
			{
				ExceptionLogger.logException( e );
				e.printStackTrace();
			}
			elapsedTime += WAIT_TIME;
		}
		// Frees the keeper slot taken by canAccess. Without this the slot stays held until the
		// queue fills and canAccess times out.
		if ( _idsToLns.containsKey( requestId ) )
		{
			GatewaysKeeper.passed( _idsToLns.get( requestId ), _service );
			_idsToLns.remove( requestId );
		}
		else
			_logger.error( "Cannot find Response's requestid in idsToLns Mapping, can't release the gateway keeper" );

		// A failed reply carries an empty legitimation, so the waiting caller treats it as pending
		// and returns "" after TIMEOUT.
		if ( _pendingRequest.containsKey( requestId ) )
		{
			_pendingRequest.put( requestId, fsLegitimation );
		}
	}

	public void dispose()
	{
		_service.releaseService();
        _pendingRequest.clear();
        _idsToLns.clear();
	}
}
