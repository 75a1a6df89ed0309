package com.dravera.pas.platform.uai.logic.communication.deviceInfo;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs UAI commands on a device through the runtime's device information service; the answer of
 * a command is the XML that DeviceDataXMLUtils reads.
 */
public class DeviceInfoAccess implements IListener {

	private static final long TIME_OUT = 100000L;
	private static final long POLL_INTERVAL = 100L;

	private static Logger logger = null;

	private volatile boolean _eventReceived;
	private volatile String _result;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeviceInfoAccess.class);
		}
		return logger;
	}

	/**
	 * Sends the command to its entity and waits for the answer.
	 *
	 * @return the answer's XML, or null if the service refused the command or did not answer
	 */
	public String runCommand(Command command) throws InterruptedException {
		_eventReceived = false;
		_result = null;
		IService service = ServiceProvider.getInstance().getService(DeviceInfoAccessMessages.ID_SERVICE);
		JSONStringerEx params = new JSONStringerEx();
		params.object()
			.key(DeviceInfoAccessMessages.PARAM_RUN_COMMAND_DESTINATION_NAME).value(command.getEntity())
			.key(DeviceInfoAccessMessages.PARAM_RUN_COMMAND_ID).value(command.getId())
			.key(DeviceInfoAccessMessages.PARAM_RUN_COMMAND_PARAMETER).value(command.getParameter())
			.key(DeviceInfoAccessMessages.PARAM_RUN_COMMAND_TYPE).value(command.getType())
			.endObject();
		try {
			IMessage msgRet = service.send(new Message(DeviceInfoAccessMessages.MSG_RUN_COMMAND, params), this);
			if (msgRet != null && msgRet.getID() == 0) {
				long timeElapsed = 0;
				while (!_eventReceived && timeElapsed <= TIME_OUT) {
					Thread.sleep(POLL_INTERVAL);
					timeElapsed += POLL_INTERVAL;
				}
			} else if (getLogger().isTraceEnabled()) {
				getLogger().trace("UAI: command " + command.getName() + " was not accepted"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} finally {
			service.release();
		}
		return _result;
	}

	public void receive(IMessage message) {
		if (message.getID() != DeviceInfoAccessMessages.EVENT_RUN_COMMAND_RESP) {
			return;
		}
		try {
			_result = new JSONObject(message.getContents())
					.optString(DeviceInfoAccessMessages.PARAM_RUN_COMMAND_RESP_RESULT, null);
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
		}
		_eventReceived = true;
	}

	/**
	 * Runs the root command on the device and adds the device's information to devices. Sets
	 * problems when the device did not answer.
	 *
	 * @return the device's configuration as read (project, entities, device info); its device info
	 *         is an empty group named after the device when the device did not answer
	 */
	public static UAIDeviceConfiguration createAndRunRootCommand(String deviceName, Group devices, AtomicBoolean problems) {
		ModelFactory factory = new ModelFactoryImpl();
		Command root = factory.createCommand();
		root.setName(DeviceInfoAccessMessages.ROOT_COMMAND_NAME);
		root.setId(DeviceInfoAccessMessages.ROOT_COMMAND_ID);
		root.setEntity(deviceName);
		root.setType(""); //$NON-NLS-1$
		root.setParentGroup(devices);
		String answer = null;
		try {
			answer = new DeviceInfoAccess().runCommand(root);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			Thread.currentThread().interrupt();
		}
		if (answer == null) {
			getLogger().error("UAI: device " + deviceName + " did not answer"); //$NON-NLS-1$ //$NON-NLS-2$
			problems.set(true);
		}
		return DeviceDataXMLUtils.parseDeviceConfigurationFromXML(answer, deviceName, root);
	}

	/**
	 * Extends the group's tree with the answers of its reading (not active) commands, in its
	 * sub-groups first; the answers are added as sub-groups of the group the command belongs to.
	 */
	public static void extrudeGroup(Group group, IProgressMonitor monitor) {
		if (group.getGroups() != null) {
			for (Group child : new ArrayList<Group>(group.getGroups())) {
				if (monitor.isCanceled()) {
					return;
				}
				extrudeGroup(child, monitor);
			}
		}
		if (group.getCommands() == null) {
			return;
		}
		DeviceInfoAccess access = new DeviceInfoAccess();
		for (Command command : group.getCommands()) {
			if (monitor.isCanceled()) {
				return;
			}
			if (DeviceInfoAccessMessages.TYPE_ACTIVE.equalsIgnoreCase(command.getType())) {
				continue;
			}
			try {
				Group answer = DeviceDataXMLUtils.parseDeviceConfigurationFromXML(
						access.runCommand(command), command.getName(), command).getDeviceInfo();
				if (group.getGroups() == null) {
					group.setGroups(new ArrayList<Group>());
				}
				group.getGroups().add(answer);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				return;
			}
		}
	}
}
