package com.dravera.pas.hal.debug.variableforce.feature;

import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceServer;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.hal.debug.core.gateway.GatewaysKeeper;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Implementation of the {@link IVariableForceFeature}. It acts as a manager of the
 * {@link IVariableForceServer}s. It holds a list of all {@link IVariableForceClient}s with the
 * corresponding servers.
 * 
 */
public class VariableForceFeature implements IVariableForceFeature, IVariableForceServiceBrowserHandler
{

	/** TIMEOUT in milliseconds. */
	public static final int TIMEOUT = 15000;
	/** time in milliseconds, sleeping threads wait. */
	private static final int WAIT_TIME = 100;
	/** The Force Servers. */
	private final Map<IVariableForceClient, IVariableForceServer> _forceServers = new HashMap<IVariableForceClient, IVariableForceServer>();

	/** Service proxy. */
	private VariableForceServiceProxy _service = null;
	/** Pending request map containing previous request ids and the corresponding gateway id. */
	private Map<Integer, String> _pendingRequests = null;
	/** Pending response map containing previous get all force job handles request ids and the
	    corresponding list of handles. */
	private Map<Integer, List<Integer>> _handles = null;
	/** Data structure to hold retrieved the force job for one device. */
	private Map<Integer, ForceJob> _retrievedForceJob = null;

	/** logger for debugging purposes. */
	private static final Logger _logger = Logger.getLogger(VariableForceFeature.class);

	/**
	 * default constructor.
	 */
	public VariableForceFeature()
	{
		_service = null;
		_pendingRequests = Collections.synchronizedMap(new HashMap<Integer, String>());
		_handles = Collections.synchronizedMap(new HashMap<Integer, List<Integer>>());
		_retrievedForceJob = Collections.synchronizedMap(new HashMap<Integer, ForceJob>());
	}

	/**
	 * Returns the {@link VariableForceServiceProxy} or create new one if not created.
	 * 
	 * @return The service proxy.
	 */
	private VariableForceServiceProxy getServiceProxy()
	{
		// Created on first use and reused, so every request and its response handler go through
		// the same proxy.
		if (_service == null)
		{
			_service = new VariableForceServiceProxy(this);
		}
		return _service;
	}

	/**
	 * Creates an {@link IVariableForceServer} for the given {@link IVariableForceClient}. Returns
	 * this {@link IVariableForceServer}
	 * 
	 * @param listener
	 *            The listener.
	 * @return The newly created {@link IVariableForceServer}.
	 */
	@Override
	public IVariableForceServer addVariableForceClient(IVariableForceClient listener)
	{
		IVariableForceServer server = new VariableForceServer(listener);
		// One server per listener; adding the same listener again replaces the mapped server.
		_forceServers.put(listener, server);
		return server;
	}

	/**
	 * Creates an {@link IVariableForceServer} for the given {@link IVariableForceClient} and the
	 * given force job. Returns this {@link IVariableForceServer}
	 * 
	 * @param listener
	 *            The listener.
	 * @param job
	 *            The force job.
	 * @return The newly created {@link IVariableForceServer}.
	 */
	@Override
	public IVariableForceServer addVariableForceClient(IVariableForceClient listener, ForceJob job)
	{
		IVariableForceServer server = new VariableForceServer(listener, job);
		_forceServers.put(listener, server);
		return server;
	}

	@Override
	public synchronized List<ForceJob> getForceJobsForDevice(String gatewayID, String orderNumber,
			int releaseCycleNumber)
	{

		// Clearing first discards state left by an earlier call that timed out, so its late
		// responses no longer match any key.
		_pendingRequests.clear();
		_handles.clear();
		_retrievedForceJob.clear();
		List<ForceJob> ret = new ArrayList<ForceJob>();

		DDFGatewayProxy.getDDFService().convertToOrderNumberR4(orderNumber);

		GatewaysKeeper.addGateway(gatewayID, 10);

		// An inaccessible gateway yields an empty list without sending any request.
		if (GatewaysKeeper.canAccess(gatewayID, getServiceProxy()))
		{

			int callId = getServiceProxy().sendGetAllForceJobsHandlesRequest(gatewayID);
			_pendingRequests.put(callId, gatewayID);
			_handles.put(callId, null);

			int time = 0;
			// Waiting ends when the response handler removes the call id from _pendingRequests;
			// polling every 100 ms up to 15000 ms gives at most 150 sleeps.
			while (!_pendingRequests.isEmpty() & time < TIMEOUT)
			{
				try
				{
					Thread.sleep(WAIT_TIME);
				}
				catch (InterruptedException e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
					Thread.currentThread().interrupt();
					break;

				}
				time += WAIT_TIME;
			}

			if (_pendingRequests.isEmpty())
			{
				// A null handle list from the response gives an empty result.
				if (_handles != null && _handles.get(callId) != null)
				{
					for (Integer handle : _handles.get(callId))
					{

						// Access is checked again before each content request; a handle whose
						// gateway is not accessible is skipped.
						if (GatewaysKeeper.canAccess(gatewayID, getServiceProxy()))
						{
							int callId_ForceJobContent = getServiceProxy().sendGetForceJobContentRequest(gatewayID, handle);

							_pendingRequests.put(callId_ForceJobContent, gatewayID);
							_retrievedForceJob.put(callId_ForceJobContent, null);
							// Each handle gets its own full timeout, so three handles can take up
							// to 15 s plus 3 × 15 s in total.
							time = 0;

							while (!_pendingRequests.isEmpty() & time < TIMEOUT)
							{
								try
								{
									Thread.sleep(WAIT_TIME);
								}
								catch (InterruptedException e)
								{
									ExceptionLogger.logException(e);
									e.printStackTrace();
									Thread.currentThread().interrupt();
									break;
								}
								time += WAIT_TIME;
							}

							// One content timeout ends the whole call, returning only the jobs
							// gathered so far; the gateway and device name step below is then not
							// reached.
							if (!_pendingRequests.isEmpty())
							{
								_logger.error("Error retrieving JobContent: " + TIMEOUT + "ms TIMEOUT elapsed");
								return ret;

							}

							else
							{
								// A response with a null job, such as one carrying an error, is
								// skipped rather than added.
								if (_retrievedForceJob.get(callId_ForceJobContent) != null)
								{
									ret.add(_retrievedForceJob.get(callId_ForceJobContent));
								}
							}
						}
					}
				}
			}

			else
			{
				_logger.error("Error retrieving all handles per device: " + TIMEOUT + "ms TIMEOUT elapsed");
			}

			for (ForceJob forceJob : ret)
			{
				forceJob.setHostingEntityId(gatewayID);
				for (JobItem jobItem : forceJob.getJob().values())
				{
					jobItem.setDeviceName(GlobalNameService.getDeviceNameFromGatewayId(gatewayID));
				}

			}

			return ret;
		}
		return ret;

	}

	@Override
	public void removeVariableForceClient(IVariableForceClient listener)
	{
		if (_forceServers.containsKey(listener))
		{
			_forceServers.get(listener).dispose();
			_forceServers.remove(listener);
		}
	}

	@Override
	public void handleGetAllForceJobHandlesResponse(Integer getAllForceJobHandlesCallID,
			DebugError getAllForceJobHandlesError, List<Integer> handles)
	{
		// The gateway id is looked up before the call id is removed below; an unknown call id
		// yields null here.
		GatewaysKeeper.passed(_pendingRequests.get(getAllForceJobHandlesCallID), getServiceProxy());
		// Only call ids that were registered with a null placeholder are filled, so late responses
		// to an earlier, cleared call are dropped.
		if (_handles.containsKey(getAllForceJobHandlesCallID))
		{
			_handles.put(getAllForceJobHandlesCallID, handles);
		}

		// This removal is what releases the waiting loop, so it must come after the gateway lookup
		// above and after the handles are stored.
		_pendingRequests.remove(getAllForceJobHandlesCallID);

	}

	@Override
	public void handleGetForceJobContentResponse(Integer getForceJobContentCallID,
			DebugError getForceJobContentError, ForceJob forceJob)
	{
		GatewaysKeeper.passed(_pendingRequests.get(getForceJobContentCallID), getServiceProxy());
		if (_retrievedForceJob.containsKey(getForceJobContentCallID))
		{
			_retrievedForceJob.put(getForceJobContentCallID, forceJob);
		}
		_pendingRequests.remove(getForceJobContentCallID);
	}

}
