/*
 * Runs one firmware-update request as a blocking progress task. run gets a new service from
 * ServiceProvider and attaches a FirmwareUpdateListener that shares the caller's JSONResult and a
 * one-count latch. It then sends the destination, header document, project server and two SSP time
 * fields as one JSON object, and blocks until the listener or an error counts the latch down or
 * six minutes pass. The outcome is read from the JSONResult passed to the constructor, not from
 * run. Call releaseService after run to release that service and finish the monitor.
 */
package com.dravera.pas.network.firmware.internal.json;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.json.JSONStringer;

public class FirmwareUpdateCall implements IRunnableWithProgress {
	private IService _firmwareUpdateService = null;
	private String _destinationName;
	private String _headerDocumentName;
	private String _projectServerName;
	private int _sspTimeFullSeconds;
	private int _sspTimeSecondFractions;
	private JSONResult _result; // encapsulated result of the call
	private IProgressMonitor _monitor;	
	public FirmwareUpdateCall(String destinationName, String headerDocumentName, String projectServerName, int sspTimeFullSeconds, int sspTimeSecondFractions, JSONResult result) {
		_destinationName = destinationName;		
		_headerDocumentName = headerDocumentName;
		_projectServerName = projectServerName;
		_sspTimeFullSeconds = sspTimeFullSeconds;
		_sspTimeSecondFractions = sspTimeSecondFractions;
		_result = result;
	}
	
	/**
	 * Before run both fields are null, so this does nothing; after run it releases the service
	 * from the latest run and marks the monitor done.
	 */
	public void releaseService() {
		if (_firmwareUpdateService != null) {
			_firmwareUpdateService.release();
		}
		if(_monitor != null) {
			_monitor.done();
		}
	}
	
	@Override
	public void run(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException {
		// One count: the first countDown, from the listener or the catch block, frees the await
		// below, and later countDown calls have no effect.
		CountDownLatch latch = new CountDownLatch(1);
		if(monitor!= null) {
			_monitor = monitor;
			_monitor.beginTask(PluginTexts.FirmwareUpdateManager_INFO_DoNotUnplug, IProgressMonitor.UNKNOWN);
		}
		
		JSONStringer params = new JSONStringer();
		// create a new service for every call
		_firmwareUpdateService = ServiceProvider.getInstance().getService(FirmwareUpdateMessages.ID_SERVICE);
		// The listener writes into the same JSONResult object the caller holds, so its state is
		// what the caller reads once run returns.
		_firmwareUpdateService.addListener(new FirmwareUpdateListener(_result, latch));
		IMessage sendStatus = null;
		try {			
			params.object().key(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_REQUEST_DESTINATION_NAME).value(_destinationName)
			.key(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_REQUEST_HEADER_DOCUMENT_NAME).value(_headerDocumentName)
			.key(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_REQUEST_PROJECT_SERVER_NAME).value(_projectServerName)
			.key(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_REQUEST_SSP_TIME_FULL_SECONDS).value(_sspTimeFullSeconds)
			.key(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_REQUEST_SSP_TIME_SECOND_FRACTIONS).value(_sspTimeSecondFractions)
			.endObject();
			sendStatus = _firmwareUpdateService.send(new Message(FirmwareUpdateMessages.MSG_UPDATE_FIRMWARE_REQUEST, params));
			if (sendStatus != null){
				if(sendStatus.getID() != 0) {
					Activator.getDefault().getLogger().error(sendStatus.getContents());
				}				
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			Activator.getDefault().getLogger().error(ex.getMessage(), ex);
			// Counting down here makes the await return at once after an error while building or
			// sending the request.
			latch.countDown();
		}
		// we wait a maximum of 6 minutes for the success response for firmware update.
		latch.await(6l, TimeUnit.MINUTES);
	}
}
