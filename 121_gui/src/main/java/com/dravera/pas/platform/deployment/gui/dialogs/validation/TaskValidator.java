package com.dravera.pas.platform.deployment.gui.dialogs.validation;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.gui.dialogs.TaskNameValidation;
import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;

import org.eclipse.osgi.util.NLS;

/**
 * Checks a task before it is created on a target (the new task dialog and the create-task
 * command): its name, its comment, its interval value and that no task of the target already
 * runs with the same priority, type and interval. The first failing check sets the error code
 * and message.
 */
public class TaskValidator
{
	/** No error, or an error without a message. */
	public static final int NO_ERROR = 0;
	public static final int ERROR_NAME = 1;
	public static final int ERROR_COMMENT = 2;
	public static final int ERROR_INTERVAL = 3;
	public static final int ERROR_DUPLICATE = 4;

	/** Interval range, both ends inclusive, as in the task property section. */
	public static final int MIN_INTERVAL = 2;
	public static final int MAX_INTERVAL = 2000000;

	private final ITaskContainingDeploymentTarget _target;

	private int _errorCode = NO_ERROR;

	private String _message = null;

	/**
	 * @param target the target the task is to be created on
	 */
	public TaskValidator(ITaskContainingDeploymentTarget target)
	{
		_target = target;
	}

	/**
	 * @param task the task to check; it need not belong to the target yet
	 * @return true when the task may be created on the target
	 */
	public boolean isValid(Task task)
	{
		_errorCode = NO_ERROR;
		_message = null;

		TaskNameValidation nameValidation = new TaskNameValidation();
		if (!nameValidation.isValid(task.getName()) || !nameValidation.isNameUniqueForTarget(task.getName(), _target)
						|| !nameValidation.isName1131RuleCompliant(task.getName())
						|| !nameValidation.isName1131SyntaxCompliant(task.getName()))
		{
			return fail(ERROR_NAME, nameValidation.getErrorText());
		}

		TaskCommentValidator commentValidator = new TaskCommentValidator();
		if (!commentValidator.isValid(task.getExecutionComment()))
		{
			return fail(ERROR_COMMENT, commentValidator.getMessage());
		}

		String value = task.getTextValue();
		if (value == null || value.length() == 0)
		{
			return fail(ERROR_INTERVAL, NLS.bind(ResourceMessages.MSG_ADetailsPage_Cannot_Be_Empty, ResourceMessages.Task_Value_LABEL));
		}
		int interval;
		try
		{
			interval = Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			ExceptionLogger.handledException("Task interval is not an integer", e);
			return fail(ERROR_INTERVAL, ResourceMessages.MSG_Interval_Value_Must_Be_Integer);
		}
		if (interval < MIN_INTERVAL || interval > MAX_INTERVAL)
		{
			return fail(ERROR_INTERVAL, NLS.bind(ResourceMessages.MSG_ADetailsPage_In_Range, new Object[] {
							ResourceMessages.Task_Value_LABEL, Integer.valueOf(MIN_INTERVAL), Integer.valueOf(MAX_INTERVAL) }));
		}

		// Same priority, type and interval text as another task clash, unless either task is of
		// type 1 (interval own task).
		if (_target != null && task.getTaskType() != 1)
		{
			for (Object obj : _target.getTasks())
			{
				if (obj instanceof Task && obj != task)
				{
					Task other = (Task) obj;
					if (other.getPriority() == task.getPriority() && other.getTaskType() == task.getTaskType()
									&& value.equals(other.getTextValue()))
					{
						return fail(ERROR_DUPLICATE, ResourceMessages.MSG_TaskDialog_Duplicate_Task_Long);
					}
				}
			}
		}
		return true;
	}

	private boolean fail(int errorCode, String message)
	{
		// A check without a message reports error code 0, which the callers log as unhandled.
		_errorCode = message == null ? NO_ERROR : errorCode;
		_message = message;
		return false;
	}

	/** The code of the last failed check, 0 when it gave no message. */
	public int getErrorCode()
	{
		return _errorCode;
	}

	/** The message of the last failed check, or null. */
	public String getMessage()
	{
		return _message;
	}
}
