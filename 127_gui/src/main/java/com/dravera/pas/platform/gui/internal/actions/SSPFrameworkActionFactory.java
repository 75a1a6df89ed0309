package com.dravera.pas.platform.gui.internal.actions;

/**
 * The framework actions of the platform (New Project, Report).
 */
public final class SSPFrameworkActionFactory {

	private SSPFrameworkActionFactory() {
	}

	/**
	 * Marks an action of the platform framework, as opposed to the actions the parts contribute.
	 */
	public interface IFrameWorkAction {
	}
}
