/*
 * Uploads a file as a named document to a destination. run gets a new service 1 and attaches a
 * PutDocumentListener that shares the caller's JSONResult and a one-count latch. It sends the
 * destination, document name and file path in message 5, then blocks until the listener or an
 * error ends the wait or fifteen minutes pass. The constructor's information string becomes the
 * monitor's task name. Call releaseService after run to free the service and finish the monitor.
 */
package com.dravera.pas.network.firmware.internal.json;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.json.JSONStringer;

public class PutDocumentCall implements IRunnableWithProgress {
	private JSONResult _result; // encapsulated result of the call
	private String _destinationName;
	private String _documentName;
	private String _information;	
	private String _filePath;
	private IProgressMonitor _monitor;
	private IService _putDocumentService;	

	public PutDocumentCall(JSONResult result, String destinationName, String documentName, String filePath, String information) {
		_result = result;
		_destinationName = destinationName;
		_documentName = documentName;
		_filePath = filePath;
		_information = information;
	}
	
	// helper method to convert a byte to its unsigned value
    public static short convertToUnsigned(byte b)
    {
        // Masking removes sign extension: byte -1 (0xFF) becomes 255, byte -128 becomes 128, and
        // byte 5 stays 5.
        return (short) (0xFF & b);
    }

	/**
	 * This function releases the service used
	 */
	public void releaseService() {
		if (_putDocumentService != null) {
			_putDocumentService.release();
		}
		if(_monitor != null) {
			_monitor.done();
		}
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {		
		CountDownLatch latch = new CountDownLatch(1);
		if(monitor!= null) {
			_monitor = monitor;
			_monitor.beginTask(_information, IProgressMonitor.UNKNOWN);
		}		
		JSONStringer json = new JSONStringer();
		// create a new service for every call
		_putDocumentService = ServiceProvider.getInstance().getService(1);		
		_putDocumentService.addListener(new PutDocumentListener(latch, _result));
		IMessage sendStatus = null;
		Message msg = null;
		try {			
			json.object()
			.key("para_destinationName").value(_destinationName)
			.key("para_documentName").value(_documentName)
			.key("para_filePath").value(_filePath)				
			.endObject();
			msg = new Message(5, json);
			sendStatus = _putDocumentService.send(msg);

			if (sendStatus != null) {
				// A nonzero send status returns at once without waiting, leaving the result as the
				// caller passed it, which is FAILURE for a fresh JSONResult.
				if (sendStatus.getID() != 0) {
					Activator.getDefault().getLogger().error(sendStatus.getContents());					
					latch.countDown();
					return;
				}
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			// After a build or send error the latch is already zero, so the await below returns at
			// once.
			latch.countDown();
			Activator.getDefault().getLogger().error(ex.getMessage(), ex);
			PlatformCorePlugin.getLogger(PutDocumentCall.class).error(ex.getMessage(), ex);
		}
		//we wait a maximum of 15 minutes for the success response for uploading the project
		latch.await(15l, TimeUnit.MINUTES);		
	}
}
