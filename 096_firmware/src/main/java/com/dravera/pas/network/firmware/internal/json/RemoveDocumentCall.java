/*
 * Deletes a named document at a destination. run gets a new service 1 and attaches a
 * RemoveDocumentListener that shares the caller's JSONResult and a one-count latch. It sends the
 * destination and document name in message 6 and blocks until a response, an error or ten minutes.
 * Unlike the get call, the name is sent as given, not hashed. releaseService must follow run.
 */
package com.dravera.pas.network.firmware.internal.json;

import com.dravera.pas.network.firmware.Activator;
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

public class RemoveDocumentCall implements IRunnableWithProgress {
	private JSONResult _result; // encapsulated result of the call
	private String _destinationName;
	private String _documentName;
	private IProgressMonitor _monitor;
	private IService _deleteDocumentService;

	public RemoveDocumentCall(JSONResult result, String destinationName, String documentName) {
		_result = result;
		_destinationName = destinationName;
		_documentName = documentName;
	}
	
	/**
	 * This function releases the service used
	 */
	public void releaseService() {
		if (_deleteDocumentService != null) {
			_deleteDocumentService.release();
		}
		if(_monitor != null) {
			_monitor.done();
		}
	}


	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		CountDownLatch latch = new CountDownLatch(1);
		if(monitor!= null) {
			_monitor = monitor;
			_monitor.beginTask(null, IProgressMonitor.UNKNOWN);
		}
		JSONStringer json = new JSONStringer();
		// create a new service for every call
		_deleteDocumentService = ServiceProvider.getInstance().getService(1);		
		_deleteDocumentService.addListener(new RemoveDocumentListener(latch, _result));
		IMessage sendStatus = null;
		Message msg = null;
		try {			
			json.object()
			.key("para_destinationName").value(_destinationName)
			.key("para_documentName").value(_documentName)						
			.endObject();			
			msg = new Message(6, json);
			sendStatus = _deleteDocumentService.send(msg);

			if (sendStatus != null) {
				// A nonzero send status ends run without waiting, and the result keeps its prior
				// state.
				if (sendStatus.getID() != 0) {
					Activator.getDefault().getLogger().error(sendStatus.getContents());					
					latch.countDown();
					return;
				}
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			// Counting down before the await lets it return at once after a build or send error.
			latch.countDown();
			Activator.getDefault().getLogger().error(ex.getMessage(), ex);
			ex.printStackTrace();
		}
		// run returns the same way on a timeout as on a response, so the caller learns the outcome
		// only from the JSONResult.
		latch.await(10l, TimeUnit.MINUTES);		
	}
	
	

}
