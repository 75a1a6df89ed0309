package com.dravera.pas.iec1131.debug.fakedebugger.impl;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategy;
import com.dravera.pas.hal.debug.core.strategies.poll.APollStrategy;

/**
 * A poll strategy for the fake debugger that polls again, on a new thread,
 * each time polled data is received, until stopped.
 */
public class FakeDebuggerPollStrategy extends APollStrategy implements
		IPollStrategy {

	private volatile boolean _stopRequested = false;
	
	public FakeDebuggerPollStrategy() {
		super(0);
	}
	
	@Override
	public void startPoll() {

		_stopRequested = false;
		Thread t = new Thread() {
			public void run() {
				getStrategyListener().doPoll();
			};
		};
		t.start();

	}

	@Override
	public void stopPoll() {
		_stopRequested = true;
	}

	@Override
	public void notifyPolledDataReceived() {
		// Each received result starts the next poll on a new thread, so polls run back to back
		// until stopPoll sets the flag. A poll already started still completes.
		if(!_stopRequested){
			Thread t = new Thread() {
				public void run() {
					getStrategyListener().doPoll();
				};
			};
			t.start();
		}
	}

	
	public void dispose() {
		stopPoll();
	}

}
