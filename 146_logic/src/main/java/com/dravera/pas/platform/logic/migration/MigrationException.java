package com.dravera.pas.platform.logic.migration;

/**
 * This runtime exception is used to notify if an an issue with migration has occurred. If an exception is encountered during
 * migration, then thrown is this {@link MigrationException}.
 */
public class MigrationException extends RuntimeException {

	/**
	 * Serial version id.
	 */
	private static final long serialVersionUID = -3423284237539789898L;

	/**
	 * Indicates if this exception should be displayed in a user message.
	 */
	private boolean _displayToUser;

	/**
	 * Create a new migration exception with just a description and user message flag
	 * 
	 * @param description
	 *            the description of the exception.
	 * @param displayToUser
	 *            Indicates if this exception should be displayed in a user message.
	 */
	public MigrationException(String description, boolean displayToUser) {
		// Unchecked, so throws clauses that name it only document it and callers are not forced to
		// catch it.
		super(description);
		// The flag is fixed at construction, and no setter exists.
		_displayToUser = displayToUser;
	}

	/**
	 * Create a new migration exception with a description, a cause and a user message.
	 * 
	 * @param description
	 *            the description of the exception.
	 * @param cause
	 *            the cause of the exception.
	 * @param displayToUser
	 *            Indicates if this exception should be displayed in a user message.
	 */
	public MigrationException(String description, Throwable cause,
			boolean displayToUser) {
		// The cause is kept so the underlying failure stays in the stack trace.
		super(description, cause);
		_displayToUser = displayToUser;
	}

	/**
	 * @return true if this exception should be presented to the user.
	 */
	public boolean displayToUser() {
		return _displayToUser;
	}
	
}
