/*
 * Sends PLC control requests to a platform service as JSON messages and reports each reply to the
 * user in a dialog. The constructor looks up service 2 from the provider, registers this object as
 * its listener and reads the active project's name, so an active project must exist before
 * construction. Each public action sends an init message (ID 1) naming the device and then an
 * action message carrying the fixed PLC name and the project name. Replies arrive through receive,
 * which reads a status field and shows success or failure in a message box parented to the given
 * shell.
 */
package com.dravera.pas.network.online.runtimeinterface.scan;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceErrorHandler;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ScanNetworkServiceWrapper implements IListener {

	/**
	 * Fixed PLC name put into every start, stop and factory-default request; callers cannot choose
	 * it.
	 */
	private static final String PLC_NAME = "myStPlc";

	private IService _plcService = null;
	private String _projectName = null;

	Shell _shell;

	public ScanNetworkServiceWrapper(Shell shell) {

		_plcService = ServiceProvider.getInstance().getService(2);
		// From here on, every reply the service delivers to its listeners reaches receive on this
		// object.
		_plcService.addListener(this);

		// Read once at construction, so later requests keep using this name even if another
		// project becomes active afterwards.
		_projectName = PlatformLogicPlugin.getProjectManager().getActivePasProject().getName();

		_shell = shell;
	}

	/**
	 * Sends the init message for deviceName followed by a start request (ID 2) for task numbers 1
	 * and 3. Any exception while building or sending is logged and the service is released instead
	 * of propagating to the caller.
	 */
	public void start(String deviceName) {

		try {
			JSONStringer params = new JSONStringer();
			// Both sends share one try block, so if the init send throws, the action message is
			// never sent.
			params.object().key("TraceMsgID").value("Plc MSG_INIT").key("deviceName").value(deviceName).endObject();

			// send messages
			new ServiceErrorHandler(_plcService).sendMessage(new Message(1, params));

			params = new JSONStringer();
			params.object().key("TraceMsgID").value("Plc MSG_START").key("plcName").value(PLC_NAME)
					.key("projectName").value(_projectName).key("taskNumbers").array().value(1L).value(3L)
					.endArray().endObject();
			new ServiceErrorHandler(_plcService).sendMessage(new Message(2, params));
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			_plcService.release();
			PlatformCorePlugin.getLogger(ScanNetworkServiceWrapper.class).error(ex.getMessage(), ex);
		}
	}

	/**
	 * Same init-then-action sequence as start, but the second message is a stop request with ID 3
	 * and the same task numbers 1 and 3.
	 */
	public void stop(String deviceName) {

		try {
			JSONStringer params = new JSONStringer();
			params.object().key("TraceMsgID").value("Plc MSG_INIT").key("deviceName").value(deviceName).endObject();

			// send messages
			new ServiceErrorHandler(_plcService).sendMessage(new Message(1, params));

			params = new JSONStringer();
			params.object().key("TraceMsgID").value("Plc MSG_STOP").key("plcName").value(PLC_NAME)
					.key("projectName").value(_projectName).key("taskNumbers").array().value(1L).value(3L)
					.endArray().endObject();
			new ServiceErrorHandler(_plcService).sendMessage(new Message(3, params));
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			_plcService.release();
			PlatformCorePlugin.getLogger(ScanNetworkServiceWrapper.class).error(ex.getMessage(), ex);
		}
	}

	/**
	 * Same init-then-action sequence; the action message has ID 4 and carries no task numbers.
	 */
	public void setToFactoryDefault(String deviceName) {

		try {
			JSONStringer params = new JSONStringer();
			params.object().key("TraceMsgID").value("Plc MSG_INIT").key("deviceName").value(deviceName).endObject();

			// send messages
			new ServiceErrorHandler(_plcService).sendMessage(new Message(1, params));

			params = new JSONStringer();
			params.object().key("TraceMsgID").value("Plc MSG_SET_TO_FACTORY_DEFAULT").key("plcName").value(PLC_NAME)
					.key("projectName").value(_projectName).endObject();
			new ServiceErrorHandler(_plcService).sendMessage(new Message(4, params));
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			_plcService.release();
			PlatformCorePlugin.getLogger(ScanNetworkServiceWrapper.class).error(ex.getMessage(), ex);
		}
	}

	/**
	 * The message ID picks the label: 1 is shown as start, 2 as stop and 3 as factory default, and
	 * any other ID throws before the contents are parsed. The contents must be a JSON object with
	 * an integer status; 0 counts as success and any other value, for example 5, as failure.
	 */
	public void receive(IMessage message) {

		String opName = "";

		switch (message.getID()) {
		case 1:
			opName = "Plc start ";
			break;
		case 2:
			opName = "Plc stop ";
			break;
		case 3:
			opName = "Set to factory default ";
			break;
		default:
			throw new RuntimeException("Unrecognised event");
		}

		try {
			JSONObject jobj = new JSONObject(message.getContents());
			int status = jobj.getInt("status");
			// The dialog text is the label plus a verdict, for example "Plc stop failed"; the box
			// is modal, so open returns only when the user closes it.
			if (status != 0) {
				MessageBox msgBox = new MessageBox(_shell, SWT.ICON_WARNING);
				msgBox.setText("Plc Service");
				msgBox.setMessage(opName + "failed");
				msgBox.open();
			} else {
				MessageBox msgBox = new MessageBox(_shell, SWT.ICON_INFORMATION);
				msgBox.setText("Plc Service");
				msgBox.setMessage(opName + "succeeded");
				msgBox.open();
			}
		} catch (JSONException ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace(System.out);
			throw new RuntimeException(ex);
		}
	}

}
