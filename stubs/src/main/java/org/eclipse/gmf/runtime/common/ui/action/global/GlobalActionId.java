// Stand-in for org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.action.global;

/**
 * The ids of the global actions.
 */
public final class GlobalActionId {
	public static final String DELETE = "delete";
	public static final String UNDO = "undo";
	public static final String REDO = "redo";
	public static final String CUT = "cut";
	public static final String COPY = "copy";
	public static final String PASTE = "paste";
	public static final String SELECT_ALL = "selectAll";
	public static final String SAVE = "save";

	private GlobalActionId() {
	}
}
