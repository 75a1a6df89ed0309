/*
 * Holds one process-wide flag that says whether the user is in FS mode and tells listeners
 * whenever it is set. setFSMode stores the flag, has the project manager refresh the title and
 * status bar for the active project, then notifies observers of the shared Observable.
 * canProceedWithDownloadOrBuild reads the flag to decide whether a build or download may go ahead.
 */
package com.dravera.pas.platform.logic.fslogin;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;

import java.util.Observable;

public class FSModeStateManager {
	private static FSModeStateManager _soleInstance = null;
	/**
	 * Creates the shared instance on first call without locking; instances built through the
	 * public constructor are separate from it.
	 */
	public static FSModeStateManager get() {
		if (_soleInstance == null) {
			_soleInstance = new FSModeStateManager();
		}
		return _soleInstance;
	}

	private boolean _isInFSMode;
	private Observable _subject;

	public FSModeStateManager()
	{
		_isInFSMode = false;
		// Observable only notifies after setChanged(), which is protected
		_subject = new Observable() {
			@Override
			public void notifyObservers(Object arg) {
				setChanged();
				super.notifyObservers(arg);
			}
		};
	}

	public boolean isInFsMode() {
		return _isInFSMode;
	}

	/**
	 * Blocks only when the project holds safe data and FS mode is off, and returns a message;
	 * otherwise it allows the action with an empty message.
	 */
	public Result canProceedWithDownloadOrBuild(boolean pDoesProjectContainSafeData)
	{
		if(!_isInFSMode && pDoesProjectContainSafeData)
		{
			return new Result(PASMessages.MustLogInToFSMode_MESSAGE, false);
		}
		return new Result("", true);
	}

	public void setFSMode(boolean state) {
		_isInFSMode = state;
		PlatformLogicPlugin.getProjectManager().updateTitleBarPlusUserStatusBar(PlatformLogicPlugin.getProjectManager().getActivePasProject());
		_subject.notifyObservers();
	}

	public Observable getObservable(){ return _subject;	}

	public class Result
	{
		private String _errorMessage;
		private boolean canProceedWithBuild_Download;

		public Result(String message, boolean canProceedWithBuild_Download)
		{
			_errorMessage = message;
			this.canProceedWithBuild_Download = canProceedWithBuild_Download;
		}
		public final String get_errorMessage() {
			return _errorMessage;
		}
		public final boolean cannotProceedWithBuild_Download() {
			return !canProceedWithBuild_Download;
		}
	}
}
