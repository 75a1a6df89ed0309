/*
 * Fakes a variable watch server. subscribeWatchList records the requested names, answers the
 * subscriber at once with no errors, and registers itself as the strategy's listener before
 * starting the poll. Each doPoll then sends the subscriber one random BoolValue per recorded name
 * and tells the strategy that the data was received. unsubscribeWatchList stops polling, clears
 * the names and confirms. The name list is only read or written under its own lock.
 */
package com.dravera.pas.iec1131.debug.fakedebugger.impl;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategy;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategyListener;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Variable watch server of the fake debugger: answers each subscription at once and, on each poll
 * of its strategy, gives every watched variable a random boolean value.
 */
public class VariableWatchServer implements IVariableWatchSubscriptionServer, IPollStrategyListener {

	private final IVariableWatchSubscriptioner _listener;
	private final List<String> _variables = new ArrayList<String>();
	private IPollStrategy _pollStrategy;
	private final Random _random = new Random();

	public VariableWatchServer(IVariableWatchSubscriptioner listener) {
		_listener = listener;
	}

	@Override
	public DebugError subscribeWatchList(List<WatchRequest> variableWatchRequests, IPollStrategy pollStrategy) {
		// Names are appended, so a name subscribed twice is kept twice and gets two values on each
		// poll.
		synchronized (_variables) {
			for (WatchRequest request : variableWatchRequests) {
				_variables.add(request.getFullyQualifiedVariableName());
			}
		}
		// Both arguments are null: no error and no errors per variable.
		_listener.handleSubscribeResponse(null, null);
		_pollStrategy = pollStrategy;
		if (_pollStrategy != null) {
			// The listener is set before startPoll so that the first poll already reaches doPoll.
			_pollStrategy.setStrategyListener(this);
			_pollStrategy.startPoll();
		}
		return null;
	}

	@Override
	public DebugError subscribeWatchList(List<WatchRequest> variableWatchRequests, IPollStrategy pollStrategy, int refreshTime) {
		// refreshTime is ignored; polling follows the strategy alone.
		return subscribeWatchList(variableWatchRequests, pollStrategy);
	}

	@Override
	public void doPoll() {
		WatchedValues values = new WatchedValues();
		synchronized (_variables) {
			for (String fqvn : _variables) {
				values.addValue(new WatchedValue(fqvn, new BoolValue(_random.nextBoolean()), null));
			}
		}
		_listener.handleNewValues(values);
		if (_pollStrategy != null) {
			// Reported after the values are handed over, so the strategy learns of each poll's
			// completion.
			_pollStrategy.notifyPolledDataReceived();
		}
	}

	@Override
	public void unsubscribeWatchList() {
		if (_pollStrategy != null) {
			_pollStrategy.stopPoll();
		}
		synchronized (_variables) {
			_variables.clear();
		}
		_listener.handleUnsubscribeResponse(null);
	}

	@Override
	public String[] getVariables() {
		synchronized (_variables) {
			// Returns a copy, so callers never iterate the live list while a poll changes it.
			return _variables.toArray(new String[_variables.size()]);
		}
	}

	@Override
	public void dispose() {
		if (_pollStrategy != null) {
			_pollStrategy.dispose();
		}
	}
}
