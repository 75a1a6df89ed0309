/*
 * Keeps the shared list of watch-list status messages in arrival order and tells registered
 * listeners of every change. addMessage ignores null, clearLog empties the list, and both call
 * every listener at once with a fresh newest-first copy. Listeners are held without duplicates.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class WatchListsMessageLog {

	private List<DebugStatusInformation> _messages;
	private static WatchListsMessageLog _instance;
	private List<IVariableListMessageListener> _listeners = new ArrayList<IVariableListMessageListener>();
	
	private WatchListsMessageLog(){
		_messages = new ArrayList<DebugStatusInformation>(); 
	}
	
	public static WatchListsMessageLog getInstance(){
		if(_instance == null){
			_instance = new WatchListsMessageLog();
		}
		return _instance;
	}
	
	public void addMessage(DebugStatusInformation info){
		if(info != null){
			_messages.add(info);
			triggerUpdate();
		}
	}
	
	public void clearLog(){
		_messages.clear();
		triggerUpdate();
	}
	
	public List<DebugStatusInformation> getMessages(){
		// Returns the live list, not a copy, so callers see later additions and clears.
		return _messages;
	}
	
	public void registerListener(IVariableListMessageListener listener){
		// Duplicates are skipped so a listener is not notified twice for the same change.
		if(!_listeners.contains(listener)){
			_listeners.add(listener);
		}
	}

	public void unregisterListener(IVariableListMessageListener listener){
		if(_listeners.contains(listener)){
			_listeners.remove(listener);
		}
	}
	
	private void triggerUpdate(){
		// The copy is built fresh each time, so listeners never share the stored list; messages
		// [A, B, C] are sent as [C, B, A].
		ListIterator<DebugStatusInformation> listIter = getMessages().listIterator();
		List<DebugStatusInformation> orderedList = new ArrayList<DebugStatusInformation>();
		
		//position iterator at end
		while(listIter.hasNext()){
			listIter.next();
		}

		// Iterate backwards to build the list newest first
		while(listIter.hasPrevious()){
			orderedList.add(listIter.previous());
		}
		
		// Send the update to the listeners
		for(IVariableListMessageListener listener : _listeners){
			// Listeners are called on the caller's thread in registration order; an empty log
			// sends an empty list.
			listener.handleNewInformation(orderedList);
		}
	}
}
