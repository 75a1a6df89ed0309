/*
 * Requests one document from a destination through service 1 and blocks until GetDocumentListener
 * reports a response, an error occurs, or six minutes pass. The constructor turns the document
 * name into its MD5 hex string. run sends that as the content ID in message 4, together with the
 * destination and a fixed trace tag. The outcome lands in the caller's JSONResult, and
 * releaseService must follow run to free the service created for that call.
 */
package com.dravera.pas.network.firmware.internal.json;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.json.JSONStringer;

public class GetDocumentCall implements IRunnableWithProgress {

	private JSONResult _result; // encapsulated result of the call
	private String _destinationName;
	private String _documentName;
	private IProgressMonitor _monitor;
	private IService _getDocumentService;

	public GetDocumentCall(JSONResult result, String destinationName, String documentName) {
		super();
		_result = result;
		_destinationName = destinationName;
		try {
			// If hashing throws, the error is logged and _documentName stays null, and run
			// proceeds with it null.
			_documentName = MD5Calculator.toMD5HexStr(documentName);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			Activator.getDefault().getLogger().error(e.getMessage(), e);
		}
	}

	/**
	 * This function releases the service used
	 */
	public void releaseService() {
		if (_getDocumentService != null) {
			_getDocumentService.release();
		}
		if (_monitor != null) {
			_monitor.done();
		}
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// Counted down by the listener on a response, or by the catch block on a build or send
		// error.
		CountDownLatch latch = new CountDownLatch(1);
		if (monitor != null) {
			_monitor = monitor;
			_monitor.beginTask("Get Document", IProgressMonitor.UNKNOWN);
		}
		JSONStringer json = new JSONStringer();
		// create a new service for every call
		_getDocumentService = ServiceProvider.getInstance().getService(1);
		_getDocumentService.addListener(new GetDocumentListener(latch, _result));
		IMessage sendStatus = null;
		try {
			json.object().key("para_destinationName")
					.value(_destinationName).key("para_contentID").value(_documentName)
					.key("TraceMsgID").value("Get Document")
					.endObject();
			sendStatus = _getDocumentService
					.send(new Message(4, json));
			if (sendStatus != null) {
				// A nonzero send status is only logged; the latch is left for the listener or the
				// timeout.
				if (sendStatus.getID() != 0) {
					Activator.getDefault().getLogger().error(sendStatus.getContents());
				}
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			Activator.getDefault().getLogger().error(ex.getMessage(), ex);
			latch.countDown();
		}
		//we wait a maximum of 6 minutes for the success response for downloading the document 
		latch.await(6l, TimeUnit.MINUTES);
	}

}
