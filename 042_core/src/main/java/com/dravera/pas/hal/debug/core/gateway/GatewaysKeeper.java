/*
 * Throttles concurrent users per gateway with one fixed-capacity ArrayBlockingQueue per gateway
 * id, all held in a static map. Callers must register the gateway with addGateway first, then call
 * canAccess to take a slot, waiting up to TIMEOUT if the queue is full, and call passed to give
 * the slot back. canAccess and passed on an unregistered gateway log an error and return false.
 * The user object itself is the slot token, so passed must get the same instance that was
 * admitted. purgeGatewayUser drops a user from every gateway queue at once.
 */
package com.dravera.pas.hal.debug.core.gateway;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/*
 * Limits the number of simultaneous requests per gateway using one bounded blocking queue for each gateway.
 */

public class GatewaysKeeper
{
	/**
	 * Longest wait in canAccess for a free slot, in milliseconds, so 60000 is one minute.
	 */
	private static final int TIMEOUT = 60000;
	private static final Logger	_logger	= Logger
	.getLogger( GatewaysKeeper.class );

	/** One bounded queue of current gateway users per gateway id */
	private static final Map<String, BlockingQueue<IGatewayUser>> 	_blockingQueues = Collections.synchronizedMap( new HashMap<String, BlockingQueue<IGatewayUser>>() );

	private static final boolean _debug = true;

	/* The maximum allowed simultaneous request before passing through the keeper.
	 * Requests over that limit wait until the "passed" method gets called for the gateway.
	 */
	public static final int MAX_GATEWAY_LNS_SIM_REQ = 10;
	/**
	 * Capacity the fail-safe logon collector passes to addGateway; it applies only if that call is
	 * the first to register the gateway.
	 */
	public static final int MAX_GATEWAY_FS_LOGON_SIM_REQ = 10;
	public static final int MAX_GATEWAY_VW_VF_VC_SIM_REQ = 10;

	
	public static boolean canAccess(String gatewayId, IGatewayUser gatewayUser ){
		if ( _blockingQueues.containsKey( gatewayId ) && _blockingQueues.get( gatewayId ) != null )
		{
			try
			{
				// offer blocks until a slot frees up or TIMEOUT passes, and returns false if the
				// time runs out.
				boolean result = _blockingQueues.get( gatewayId ).offer(gatewayUser, TIMEOUT, TimeUnit.MILLISECONDS );
				if ( result )
				{
					_logger.debug( gatewayUser + " accessed on GatewayKeeper for " +gatewayId );
				}
				if ( !result )
				{
					// On timeout the queue removes all of its own elements, which drops the slots
					// of every user admitted on that gateway, so their later passed calls return
					// false.
					_blockingQueues.get( gatewayId ).removeAll( _blockingQueues.get( gatewayId ) );
					_logger.error( gatewayUser + " access failed through GatewayKeeper for "
							+ gatewayId + " due to timeout (More than " + TIMEOUT + " msecs since the request was queued)" );
				}
				return result;
			}
			catch ( InterruptedException e )
			{
				ExceptionLogger.logException( e );
				_logger.error( e.toString() );
				return false;
			}
		}
		else
		{
			_logger.error( "The gateway queue was not properly initialized!" );
			return false;
		}
	
	}
	
	public static boolean passed(String gatewayId, IGatewayUser gatewayUser ){
		if ( _blockingQueues.containsKey( gatewayId ) && _blockingQueues.get( gatewayId ) != null )
		{
			// Removes one occurrence of this user, and returns false when the user is not in the
			// queue, for example after a timeout has emptied it.
			boolean result = _blockingQueues.get( gatewayId ).remove( gatewayUser );
			if ( result )
				_logger.debug( gatewayUser + " passed on GatewayKeeper for " +gatewayId );
			if ( !result )
			{
				_logger.error( gatewayUser + " passed failed through GatewayKeeper for "
						+ gatewayId + " due to timeout (More than " + TIMEOUT + " msecs since the request was queued)" );
			}
			return result;
		}
		else
		{
			_logger.error( "The gateway queue was not properly initialized!" );
			return false;
		}
	}
	
	public static void addGateway( String gatewayId, Integer maxSimultaneousAccess )
	{
		synchronized ( _blockingQueues )
		{
			// Only the first registration creates the queue, so later calls with another capacity
			// are ignored; a capacity below 1 makes ArrayBlockingQueue throw
			// IllegalArgumentException.
			if ( !_blockingQueues.containsKey( gatewayId ) )
			{
				_blockingQueues.put( gatewayId, new ArrayBlockingQueue<IGatewayUser>(maxSimultaneousAccess));
			}
		}
	}
	
	public static void purgeGatewayUser( IGatewayUser gatewayUser)
	{
		synchronized ( _blockingQueues )
		{
			for ( BlockingQueue<IGatewayUser> bQ : _blockingQueues.values() )
			{
				// Removes one occurrence per queue, so a user holding several slots on one gateway
				// keeps the rest.
				if ( bQ.contains( gatewayUser ) )
				{
					bQ.remove( gatewayUser );
				}
			}
		}
	}
}
