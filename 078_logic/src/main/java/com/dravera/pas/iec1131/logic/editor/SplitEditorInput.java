/*
 * Presents the two inputs of a split editor, kept in a SplitEditorInputHelper, to Eclipse as one
 * IEditorInput. Name, tooltip and adapters come from the bottom input. Two instances count as
 * equal when their bottom inputs are POUEditorInputs for the same POU and type. forceReconcile
 * asks the reconciling strategy of each half to reconcile. After dispose the helper is gone, so
 * getName, getToolTipText, getAdapter and forceReconcile throw NullPointerException, while
 * getEditorInputs returns two nulls.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;

import java.util.Objects;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input for the HAL split editor
 * 
 */

public class SplitEditorInput implements IEditorInput {

	/** Reference to split editor input helper */
	private SplitEditorInputHelper _helper;

	/**
	 * @see IEditorInput#exists()
	 */
	public boolean exists() {
		return false;
	}

	/**
	 * @see IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/**
	 * @see IEditorInput#getName()
	 */
	@Override
	public String getName() {
		// Delegates to the bottom input; the top input plays no part in the name.
		return _helper.getBottomEditorInput().getName();
	}


	/**
	 * @see IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	/**
	 * @see IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {

		String tooltip = null;

		// create string which contains project hierarchie path + POU name
		if (_helper.getBottomEditorInput() instanceof POUEditorInput) {

			POU pou = ((POUEditorInput) _helper.getBottomEditorInput()).getPOU();

			final String path = ProjectNavigation.getHierarchyPathForDisplay(pou);
			// For example, a display path "Proj/Lib" and the name "Motor" give "Proj/Lib/Motor".
			tooltip = path + "/" + _helper.getBottomEditorInput().getName();

		} else {
			tooltip = _helper.getBottomEditorInput().getName();
		}

		return tooltip;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@Override
	public Object getAdapter(Class adapter) {
		// The bottom input is asked for the adapter twice. A null result fails isInstance, so null
		// is returned in that case.
		if (adapter.isInstance(_helper.getBottomEditorInput().getAdapter(adapter))) {
			return _helper.getBottomEditorInput().getAdapter(adapter);
		}

		return null;
	}

	public SplitEditorInput(SplitEditorInputHelper helper) {
		_helper = helper;
	}

	public IEditorInput[] getEditorInputs() {
		// Always two slots: index 0 holds the top input and index 1 the bottom input.
		final IEditorInput[] inputs = new IEditorInput[2];
		if (_helper != null) {
			inputs[0] = _helper.getTopEditorInput();
			inputs[1] = _helper.getBottomEditorInput();
		}

		return inputs;
	}

	/**
	 * Two split inputs are equal when their bottom inputs refer to the same POU
	 * and type.
	 * 
	 * @see IEditorInput#equals(Object)
	 */
	@Override
	public boolean equals(Object obj) {
		boolean ret = false;

		if (obj instanceof SplitEditorInput) {
			final SplitEditorInput passedInput = (SplitEditorInput) obj;
			final IEditorInput[] passedInputs = passedInput.getEditorInputs();
			final IEditorInput[] thisInputs = getEditorInputs();
			// A bottom input, passed or own, that is not a POUEditorInput is never equal.
			if (!(passedInputs[1] instanceof POUEditorInput) || !(thisInputs[1] instanceof POUEditorInput)) {
				return ret;
			}
			final POUEditorInput passedBottomEditorInput = (POUEditorInput) passedInputs[1];
			final POUEditorInput thisBottomEditorInput = (POUEditorInput) thisInputs[1];

			if (thisBottomEditorInput.getPOU().equals(passedBottomEditorInput.getPOU())
					&& (thisBottomEditorInput.getType().equals(passedBottomEditorInput.getType()))) {
				ret = true;
			}
		}

		return ret;
	}

	@Override
	public int hashCode() {
		final IEditorInput bottom = getEditorInputs()[1];
		if (bottom instanceof POUEditorInput) {
			// Uses only the POU, which equals also compares, so equal inputs share a hash. Every
			// bottom input that is not a POUEditorInput hashes to 0.
			return Objects.hashCode(((POUEditorInput) bottom).getPOU());
		}
		return 0;
	}

	public void dispose() {
		_helper.dispose();
		// Dropping the helper makes the later calls that read it fail.
		_helper = null;
	}

	/**
	 * Forward the reconcile request to the reconciler.
	 */
	public void forceReconcile() {
		IEditorInput[] inputs = getEditorInputs();
		// Both casts throw ClassCastException if either half is not a POUEditorInput.
		POUEditorInput topEditorInput = (POUEditorInput) inputs[0];
		POUEditorInput bottomEditorInput = (POUEditorInput) inputs[1];

		IReconcilingStrategy topStrategy = topEditorInput.getReconcilingStrategy();
		IReconcilingStrategy bottomStrategy = bottomEditorInput.getReconcilingStrategy();
		if (topStrategy != null) {
			topStrategy.reconcile(null);
		}
		// When both halves share one strategy, it is reconciled once rather than twice.
		if (bottomStrategy != null && bottomStrategy != topStrategy) {
			bottomStrategy.reconcile(null);
		}

	}

}
