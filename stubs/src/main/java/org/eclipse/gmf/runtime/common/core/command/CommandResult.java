// Stand-in for org.eclipse.gmf.runtime.common.core.command.CommandResult (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The outcome of a command: a status and, on success, a return value.
 */
public final class CommandResult {
	private static final String PLUGIN_ID = "org.eclipse.gmf.runtime.common.core";
	/** the code of a failed command's status: its callers read a code other than OK as the failure */
	private static final int COMMAND_FAILURE = 4;

	private final IStatus status;
	private final Object returnValue;

	public CommandResult(IStatus status) {
		this(status, null);
	}

	public CommandResult(IStatus status, Object returnValue) {
		this.status = status;
		this.returnValue = returnValue;
	}

	public IStatus getStatus() {
		return status;
	}

	public Object getReturnValue() {
		return returnValue;
	}

	public static CommandResult newOKCommandResult() {
		return new CommandResult(Status.OK_STATUS);
	}

	public static CommandResult newOKCommandResult(Object returnValue) {
		return new CommandResult(Status.OK_STATUS, returnValue);
	}

	public static CommandResult newErrorCommandResult(String errorMessage) {
		return new CommandResult(new Status(IStatus.ERROR, PLUGIN_ID, COMMAND_FAILURE, errorMessage, null));
	}

	public static CommandResult newErrorCommandResult(Throwable throwable) {
		return new CommandResult(new Status(IStatus.ERROR, PLUGIN_ID, COMMAND_FAILURE, String.valueOf(throwable.getMessage()), throwable));
	}

	public static CommandResult newCancelledCommandResult() {
		return new CommandResult(Status.CANCEL_STATUS);
	}

	public static CommandResult newWarningCommandResult(String message, Object returnValue) {
		return new CommandResult(new Status(IStatus.WARNING, PLUGIN_ID, message), returnValue);
	}
}
