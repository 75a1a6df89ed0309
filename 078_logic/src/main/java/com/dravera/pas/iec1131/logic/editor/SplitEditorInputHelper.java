package com.dravera.pas.iec1131.logic.editor;

import org.eclipse.ui.IEditorInput;

/**
 * Holds the top and bottom editor inputs of a split editor.
 * 
 */
public class SplitEditorInputHelper {

	/** EditorInput of the top input */
	private IEditorInput _topEditorInput;

	/** EditorInput of the bottom input */
	private IEditorInput _bottomEditorInput;

	/**
	 * Constructor
	 * 
	 * @param topEditorInput
	 *            The EditorInput of the top input
	 * @param bottomEditorInput
	 *            The EditorInput of the bottom input
	 */
	public SplitEditorInputHelper(IEditorInput topEditorInput, IEditorInput bottomEditorInput) {
		// There is no null check, so the getters return exactly what was passed in.
		_topEditorInput = topEditorInput;
		_bottomEditorInput = bottomEditorInput;
	}

	public IEditorInput getTopEditorInput() {
		return _topEditorInput;
	}

	/**
	 * Get bottom editor input.
	 * 
	 * @return The bottom editor input.
	 */
	public IEditorInput getBottomEditorInput() {
		return _bottomEditorInput;
	}

	public void dispose() {
		// Only drops the references; the inputs themselves are not disposed here.
		_topEditorInput = null;
		_bottomEditorInput = null;
	}
}
