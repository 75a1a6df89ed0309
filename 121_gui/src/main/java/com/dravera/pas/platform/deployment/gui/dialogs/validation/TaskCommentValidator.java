package com.dravera.pas.platform.deployment.gui.dialogs.validation;

import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;

import org.eclipse.osgi.util.NLS;

/**
 * Checks a task's execution comment: it may be empty, and holds at most 1000 characters, the
 * text limit of the comment field in NewTaskDialog.
 */
public class TaskCommentValidator
{
	/** The longest comment accepted. */
	public static final int MAX_COMMENT_LENGTH = 1000;

	private String _message = null;

	/**
	 * @param comment the comment text, null counts as empty
	 * @return true when the comment is accepted; otherwise getMessage tells why
	 */
	public boolean isValid(String comment)
	{
		if (comment != null && comment.length() > MAX_COMMENT_LENGTH)
		{
			_message = NLS.bind(ResourceMessages.MSG_Task_Comment_Greater, Integer.valueOf(MAX_COMMENT_LENGTH));
			return false;
		}
		_message = null;
		return true;
	}

	/** The reason the last comment was refused, or null. */
	public String getMessage()
	{
		return _message;
	}
}
