/*
 * Keeps a bounded list that maps request ids to listeners, with the most recently added or
 * looked-up entry at the front. put adds entries at the head, and when the list is full it first
 * drops the older half from the tail. getListenerForRequest scans from the head and moves a match
 * to the front. It returns null and logs an error when no entry matches. Duplicate ids are kept,
 * and a lookup returns the one nearest the front.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.log.LogMan;

import java.util.LinkedList;

import org.apache.log4j.Logger;

public class RequestToListenerMap {
	/**
	 * Created on the first call to getLogger and reused afterwards.
	 */
	private static Logger logger = null;
	private LinkedList<RequestListener> _requestListenerArray;
	private final static int DEFAULT_MAXSIZE = 1024;

	private static Logger getLogger() {
		if (logger == null) {
			logger = LogMan.getLogger(RequestToListenerMap.class);
		}
		return logger;
	}

	private class RequestListener {
		public final int idRequest;
		public final IListener listener;

		public RequestListener(final int idRequest,
				final IListener listener) {
			super();
			this.idRequest = idRequest;
			this.listener = listener;
		}

		@Override
		public String toString() {
			return "idRequest = " + idRequest + " listener = " + listener;
		}
	}

	private int _maxSize = 0;

	public RequestToListenerMap() {
		_maxSize = DEFAULT_MAXSIZE;
		_requestListenerArray = new LinkedList<RequestToListenerMap.RequestListener>();
	}

	public RequestToListenerMap(final int size) {
		// For example, 6 is accepted, while 5 and 2 throw.
		if ((size < 4) || ((size % 2) != 0)) {
			throw new IllegalArgumentException("(size < 4 || (size % 2) != 0)");
		}
		_maxSize = size;
		_requestListenerArray = new LinkedList<RequestToListenerMap.RequestListener>();
	}

	public void put(final IListener listener, final int idRequest) {
		// With the default limit of 1024, the 1025th put trims the list to 512 entries and then
		// adds one, leaving 513.
		if (_requestListenerArray.size() == _maxSize) {
			cleanUpListenerArray();
		}
		RequestListener requestListener = new RequestListener(idRequest,
				listener);
		_requestListenerArray.addFirst(requestListener);
	}

	public IListener getListenerForRequest(final int idRequest) {
		debugPrint("Listener Map size = " + _requestListenerArray.size());
		for (int i = 0; i < _requestListenerArray.size(); ++i) {
			if (_requestListenerArray.get(i).idRequest == idRequest) {
				// move element to beginning
				RequestListener requestListener = _requestListenerArray.get(i);
				if (i != 0) {
					// Do not need to do anything in the normal case that the
					// listener to get is already at the top of the list.
					debugPrint("Moving request listener for request id "
							+ idRequest + " to top of list");
					// Moving the entry to the front keeps it away from the tail, which
					// cleanUpListenerArray trims first.
					_requestListenerArray.remove(i);
					_requestListenerArray.addFirst(requestListener);
				}
				return requestListener.listener;
			}
		}
		errorPrint("Cannot find listener for request with id " + idRequest);
		return null;
	}

	private void cleanUpListenerArray() {
		debugPrint("Cleaning Request To Listener Map");
		// Removes size/2 entries from the tail, where the oldest added or least recently looked-up
		// entries sit.
		final int halfwayPoint = _requestListenerArray.size() / 2;
		for (int i = 0; i < halfwayPoint; ++i) {
			_requestListenerArray.removeLast();
		}
	}

	private static void debugPrint(final String message) {
		getLogger().debug(message);
	}

	private static void errorPrint(final String message) {
		getLogger().error(message);
	}
}
