/*
 * Answers each force request at once by calling the matching handler on its client, on the
 * caller's thread, passing null as the error. The only exception is registering a job with too
 * many items, which is answered with a DebugError. Start, stop and unregister always report
 * success.
 */
package com.dravera.pas.iec1131.debug.fakeforce;

import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceServer;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import org.apache.log4j.Logger;


public class FakeVariableForceServer implements IVariableForceServer
{

	private IVariableForceClient 	_client;
	
	/**
	 * Set by the two-argument constructor or by each register request; null until one of these
	 * happens.
	 */
	private ForceJob							_job = null;
	
	
  private static final Logger _logger = Logger.getLogger(FakeVariableForceServer.class);
	
		
	public FakeVariableForceServer(IVariableForceClient client)
	{
		_client = client;
	}
	
	public FakeVariableForceServer(IVariableForceClient listener, ForceJob forceJob)
	{
		this(listener);
		_job = forceJob;
		// A missing handle is only logged; the job is still kept.
		if(forceJob.getHandle() == null)
		{
			_logger.error("The handle for the job is missing from the Job passed in the constructor, " +
					"any operation with this job will report an error");
		}
	}
	
	@Override
	public void sendRegisterForceJobRequest(ForceJob job)
	{
		_job = job;
		// Jobs of 500 or more items are rejected: 499 items succeed, while 500 get
		// RTS_DATASIZE_OUT_OF_RANGE. The job is stored before the check, so a rejected job still
		// replaces the previous one.
		final int Max_NumberOfInternalSimulatedVarLimit = 500;
		if(_job.getJob().size() >= Max_NumberOfInternalSimulatedVarLimit)
		{
			DebugError debugError = new DebugError("TOO MANY VARIABLES", OnlineErrorCodes.RTS_DATASIZE_OUT_OF_RANGE);
			_client.handleRegisterForceJobResponse(debugError, null);
		}
		else
		{
			_client.handleRegisterForceJobResponse(null, null);
		}
	}

	@Override
	public void sendStartForcingRequest()
	{
		// Start, stop and unregister do not look at the stored job, so they succeed even before
		// any job is registered.
		_client.handleStartForcingResponse(null);
	}

	@Override
	public void sendStopForcingRequest()
	{
		_client.handleStopForcingResponse(null);
	}

	@Override
	public void sendUnregisterForceJobRequest()
	{
		_client.handleUnregisterForceJobResponse(null);
	}

	@Override
	public void dispose()
	{
	}
}
