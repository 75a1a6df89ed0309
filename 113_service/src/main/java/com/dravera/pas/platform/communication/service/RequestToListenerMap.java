/*
 * Keeps a bounded, most-recent-first list pairing request ids with the listeners that should
 * receive their responses. put adds to the front and, when the list is full, first drops the older
 * half. getListenerForRequest scans from the front and moves a hit back to the front, so entries
 * that keep being looked up survive the next clean-up. Found entries are not removed, and no
 * synchronization is done here.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.log.LogMan;

import java.util.LinkedList;

import org.apache.log4j.Logger;

public class RequestToListenerMap {
    
	private class RequestListener {
		public final int idRequest;
		public final IListener listener;
		
		
		public RequestListener(final int idRequest, final IListener listener) {
			super();
			this.idRequest = idRequest;
			this.listener = listener;
		}
		
		@Override
		public String toString() {
			return "idRequest = " + idRequest + " listener = " + listener;
		}
	}
	
    private static Logger logger = null;
    
    private LinkedList<RequestListener> _requestListenerArray;
    
    private final static int DEFAULT_MAXSIZE = 1024;
    
    private static Logger getLogger()
    {
        if (logger == null)
        {
            logger = LogMan.getLogger(RequestToListenerMap.class);
        }
        return logger;
    }

    private int _maxSize = 0;

    public RequestToListenerMap() {
    	_maxSize = RequestToListenerMap.DEFAULT_MAXSIZE;
        _requestListenerArray = new LinkedList<RequestListener>();
    }
    
    /**
     * The size must be even and at least 4, for example 4, 6 or 1024; 3 or 5 throw
     * IllegalArgumentException.
     */
    public RequestToListenerMap(final int size) {
        if (size < 4 || (size % 2) != 0) throw new IllegalArgumentException("(size < 4 || (size % 2) != 0)");
        _maxSize = size;
        _requestListenerArray = new LinkedList<RequestListener>();    	
    }

    public void put(final IListener listener, final int idRequest)
    {
    	// Clean-up runs only when the size equals the maximum. With the default of 1024, the
    	// 1025th put first cuts the list to 512 and then adds one, leaving 513.
    	if(_requestListenerArray.size() == _maxSize) {
    		cleanUpListenerArray();
    	}
    	final RequestListener requestListener = new RequestListener(idRequest, listener);
		_requestListenerArray.addFirst(requestListener);
    }

    public IListener getListenerForRequest(final int idRequest)
    {
		// The newest entry for a repeated request id wins. Each get(i) on a LinkedList walks
		// nodes, so the cost grows quickly with position.
		for(int i = 0; i<_requestListenerArray.size(); i++) {
	    	if (_requestListenerArray.get(i).idRequest == idRequest) {
	    		final RequestListener requestListener = _requestListenerArray.get(i);
	    		if (i != 0) {
	    			debugPrint("Moving request listener for request id " + idRequest + " to top of list");
	    			_requestListenerArray.remove(i); 
	    			_requestListenerArray.addFirst(requestListener);
	    		}
	    		return requestListener.listener;
	    	}
    	}
    
    	// An unknown id, including one dropped by a clean-up, logs an error and returns null.
    	errorPrint("Cannot find listener for request with id " + idRequest);
    	return null;
    }
    
    private void cleanUpListenerArray() {
    	debugPrint("Cleaning Request To Listener Map");
    	// Removes size/2 entries from the tail, which are the oldest or least recently looked up.
    	final int halfwayPoint = _requestListenerArray.size() / 2;
    	for(int i=0; i<halfwayPoint; i++) {			 
    		 _requestListenerArray.removeLast();
    	}
    }

	private static void debugPrint(final String message) {
		// Debug messages are logged at trace level.
		getLogger().trace(message);
	}

	private static void errorPrint(final String message) {
		getLogger().error(message);
	}

}
