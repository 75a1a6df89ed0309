/*
 * Tracks, for one fixed operation type, whether an operation is currently active. operationStarted
 * sets the flag and operationFinished clears it, with no counting, so two starts followed by one
 * finish read as inactive.
 */
package com.dravera.pas.platform.online.logic.projectsync;

/**
 * Provides status updates to the Online Operation Notifier object.
 * 
 */
public class OnlineOperationNotifier implements IOnlineOperationNotifier {

	/**
	 * Starts false, so a new notifier reports no active operation until operationStarted is
	 * called.
	 */
	private boolean _bOperationActive = false;
	private OnlineOperationType _type;

	public OnlineOperationNotifier(final OnlineOperationType pType) {
		_type = pType;
	}

	/* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineOperationNotifier#operationFinished()
     */
	@Override
	public void operationFinished() {
		_bOperationActive = false;
	}

	/* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineOperationNotifier#operationStarted()
     */
	@Override
	public void operationStarted() {
		_bOperationActive = true;
	}

	/* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineOperationNotifier#isOperationActive()
     */
	@Override
	public boolean isOperationActive() {
		return _bOperationActive;
	}

	/* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineOperationNotifier#getType()
     */
	@Override
	public OnlineOperationType getType() {
		return _type;
	}

}
