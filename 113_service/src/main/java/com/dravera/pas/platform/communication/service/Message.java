package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Messages are used to communicate between services Needs to be serialisable 
 * in a language independent way
 *
 */
public class Message implements IMessage {

	/**
	 * Shared by all instances; every constructor without an idRequest takes a fresh request id
	 * from it.
	 */
	private static Counter _requestIdCounter = new Counter();

	// Default contents for messages without data
	private static final String DEFAULT_MESSAGE = "{0:0}";

	protected int _id;

	protected int _idRequest;

	protected String _contents;

	/**
	 * Request without data: fresh request id and the default contents.
	 */
	public Message(final int id) {
		_id = id;
		_idRequest = _requestIdCounter.increment();
		_contents = DEFAULT_MESSAGE;
	}

	public Message(final int id, final String contents) {
		_id = id;
		_idRequest = _requestIdCounter.increment();
		_contents = contents;
	}

	public Message(final int id, final JSONStringer contents) {
		_id = id;
		_idRequest = _requestIdCounter.increment();
		_contents = contents.toString();
	}

	public Message(final int id, final JSONObject contents) {
		_id = id;
		_idRequest = _requestIdCounter.increment();
		_contents = contents.toString();
	}

	/*
	 * This constructor accepts an idRequest because the message may be part of
	 * a request response pair, so this allows a response to be sent to a
	 * previous request and keeps the same request id for both messages.
	 */
	public Message(final int id, final int idRequest, final String contents) {
		_id = id;
		_idRequest = idRequest;
		_contents = contents;
	}

	// may be a request message with no data so contents is set to default
	public Message(final int id, final int idRequest) {
		_id = id;
		_idRequest = idRequest;
		_contents = DEFAULT_MESSAGE;
	}

	/**
	 * This overloads rather than overrides equals, so Object-typed callers and hash collections
	 * still compare identity.
	 */
	public boolean equals(final IMessage other) {
		if (other.getID() != getID()) {
			return false;
		} else {
			// Reference comparison; this only short-cuts identical or both-null contents before
			// the JSON comparison.
			if (other.getContents() == getContents()) {
				return true;
			}
			// Check that fields have the same value in both messages
			// otherwise messages with the same name but different id's give
			// false positives when comparing to received messages
			try {
				final JSONObject jsonOther = new JSONObject(other.getContents());
				final JSONObject jsonThis = new JSONObject(getContents());
				// Only keys of other are checked, so {"a":"1"} matches this {"a":"1","b":"2"} but
				// not the other way round.
				for ( final Iterator iter = jsonOther.keys(); iter.hasNext(); ) {
					final String otherKey = (String) iter.next();

					// A key missing here throws JSONException, which is caught below and returns
					// false.
					final String thisVal = jsonThis.getString(otherKey);
					final String otherVal = jsonOther.getString(otherKey);
					if (!thisVal.equals(otherVal)) {
						return false;
					}
				}
			} catch (final JSONException ex) {
				ExceptionLogger.logException(ex);
				ex.printStackTrace();
				// Unparseable contents on either side count as not equal.
				return false;
			}
			return true;
		}
	}

	@Override
	public String getContents() {
		return _contents;
	}

	@Override
	public int getID() {
		return _id;
	}

	@Override
	public int getRequestID() {
		return _idRequest;
	}

	@Override
	public String toString() {
		String retVal = "ID = " + _id + " RequestID = " + _idRequest;

		if (_contents != null && !_contents.isEmpty()) {
			// convert to a prettier form of json
			String prettyContents;
			try {
				// Indents by four spaces; contents that are not a JSON object are shown raw.
				prettyContents = new JSONObject(_contents).toString(4);
			} catch (final JSONException e) {
				ExceptionLogger.logException(e);
				prettyContents = _contents;
			}

			retVal += "\n" + prettyContents;
		}

		return retVal;
	}

	@Override
	public String toStringLimitMemory() {
		String retVal = "ID = " + _id + " RequestID = " + _idRequest;

		if (_contents != null && !_contents.isEmpty()) {
			// Contents are appended directly after the header without a separator and cut to 8000
			// characters, e.g. 10000 become 8000.
			retVal += _contents.length() > 8000 ? _contents.substring(0, 8000) : _contents;
		}

		return retVal;
	}
}
