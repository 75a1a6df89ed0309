package com.dravera.pas.diag.ui.aspect.util;

/**
 * A message shown to the user by RecordedMessages: its title, text and id. Two messages with the
 * same title, text and id are the same message, so each is shown once.
 */
class RecordedMessage {

	private final String _title;
	private final String _message;
	private final String _id;

	RecordedMessage(final String title, final String message, final String id) {
		_title = title;
		_message = message;
		_id = id;
	}

	String getTitle() {
		return _title;
	}

	String getMessage() {
		return _message;
	}

	String getId() {
		return _id;
	}

	@Override
	public boolean equals(final Object obj) {
		if (!(obj instanceof RecordedMessage)) {
			return false;
		}
		final RecordedMessage other = (RecordedMessage) obj;
		return same(_title, other._title) && same(_message, other._message) && same(_id, other._id);
	}

	private static boolean same(final String a, final String b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(_title, _message, _id);
	}

	@Override
	public String toString() {
		return "RecordedMessage [id=" + _id + ", title=" + _title + ", message=" + _message + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
