package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.online.logic.JSONResult;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * One request to the file service of a device: run sends it and waits for the response event,
 * which sets the state and detailed status of the result. No response within the timeout leaves
 * the result FAILURE with the detailed status Timeout.
 */
public abstract class FileServiceCall implements IListener
{
	protected static final int TIMEOUT_SECS = 30;

	protected final JSONResult _result;
	protected final String _deviceId;
	private IService _service;
	private final CountDownLatch _responded = new CountDownLatch(1);

	protected FileServiceCall(JSONResult result, String deviceId)
	{
		_result = result;
		_deviceId = deviceId;
	}

	/** the message ID of the request */
	protected abstract int getMessageId();

	/** adds the parameters of the request after the destination name */
	protected abstract void addParameters(JSONStringerEx params) throws Exception;

	/** takes what a successful response carries */
	protected void handleResponse(JSONObjectEx response) throws Exception
	{
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		JSONStringerEx params = new JSONStringerEx();
		try
		{
			params.object().key(FileServiceMessages.PARAM_DESTINATION_NAME).value(_deviceId);
			addParameters(params);
			params.endObject();
		}
		catch (Exception e)
		{
			throw new InvocationTargetException(e);
		}
		_service = ServiceProvider.getInstance().getService(FileServiceMessages.ID_SERVICE);
		IMessage retVal = _service.send(new Message(getMessageId(), params), this);
		// a non-zero reply ID: the request was refused
		if (retVal.getID() != 0)
		{
			_result.setState(JSONResult.State.FAILURE);
			_result.setDetailedStatus(JSONResult.DetailedStatus.Error);
			return;
		}
		for (int waited = 0; waited < TIMEOUT_SECS * 4; waited++)
		{
			if (_responded.await(250, TimeUnit.MILLISECONDS))
				return;
			if (monitor != null && monitor.isCanceled())
				throw new InterruptedException();
		}
		_result.setState(JSONResult.State.FAILURE);
		_result.setDetailedStatus(JSONResult.DetailedStatus.Timeout);
	}

	@Override
	public void receive(IMessage message)
	{
		if (message.getID() != getMessageId() || _responded.getCount() == 0)
			return;
		try
		{
			JSONObjectEx response = new JSONObjectEx(message.getContents());
			_result.setDetailedStatus(JSONResult.DetailedStatus.fromCode(response.optInt(FileServiceMessages.PARAM_RESP_DETAILED_STATUS, 0)));
			if (response.getInt(FileServiceMessages.PARAM_RESP_STATUS) == 0)
			{
				handleResponse(response);
				_result.setState(JSONResult.State.SUCCESS);
			}
			else
			{
				_result.setState(JSONResult.State.FAILURE);
			}
		}
		catch (Exception e)
		{
			_result.setState(JSONResult.State.FAILURE);
			_result.setDetailedStatus(JSONResult.DetailedStatus.Error);
		}
		finally
		{
			_responded.countDown();
		}
	}

	/** @return whether the device answered the request */
	public boolean gotResponse()
	{
		return _responded.getCount() == 0;
	}

	/** Releases the service; the service is only held once run sent the request. */
	public void releaseService()
	{
		if (_service != null)
		{
			_service.release();
			_service = null;
		}
	}
}
