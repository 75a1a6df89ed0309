/*
 * Reports how many entries the event log command returns. Inspect hands its data to that command
 * and counts the list that comes back. It passes on that command's success flag and message. Start
 * and stop do nothing and always report success.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.List;
import java.util.Map;

/**
 * The number of event log entries that the event log command (pas.server.api.online.eventlog,
 * started first) returns for the same inspect data.
 */
public class PAS_getNumberOfLogEvents extends AbstractDiagPASAPICommand {

	/**
	 * Looked up again on every inspect. It must match the event log command's namespace exactly,
	 * or every inspect fails with the dependency message.
	 */
	private static final String EVENT_LOG_COMMAND = "pas.server.api.online.eventlog"; //$NON-NLS-1$

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.numberOfLogEvents";
	}

	@Override
	protected Map<String, Object> doStartCommand() {
		return getResult(true, EMPTY);
	}

	@Override
	protected Map<String, Object> doInspectCommand(Map<String, Object> data) {
		IPASAPICommand eventLog = getPASAPIManager().findCommand(EVENT_LOG_COMMAND);
		// Refuses to inspect a command that is unknown or has not been executed, because its
		// result would not yet exist.
		if (eventLog == null || !eventLog.hasCommandBeenExecuted()) {
			return getResult(false, "Dependent command (PAS_startEventLog) has not been executed.");
		}
		Map<String, Object> logResult = eventLog.inspectCommand(data);
		// Only a Boolean.TRUE under MethodResult counts as success. A missing value or any other
		// value gives false. The message is passed through as it is, even when it is null.
		Map<String, Object> methodResult = getResult(Boolean.TRUE.equals(logResult.get("MethodResult")), (String) logResult.get("MethodMessage"));
		List<?> events = (List<?>) logResult.get("ListOfLogEvents");
		// A missing list counts as 0 instead of throwing. For example, a list of three events
		// gives 3.
		methodResult.put(EVENT_LOG_NR, events == null ? 0 : events.size());
		return methodResult;
	}

	@Override
	protected Map<String, Object> doStopCommand(Map<String, Object> data) {
		return getResult(true, EMPTY);
	}
}
