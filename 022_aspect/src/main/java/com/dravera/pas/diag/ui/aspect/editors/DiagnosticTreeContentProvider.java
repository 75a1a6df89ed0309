/*
 * Supplies the tree for a diagnostics viewer. The root elements are the DiagnosticItems of an
 * aspect, or a single item given as input. The children of an item are instance wrappers from
 * DiagnosticTreeInstanceUtils, but only when the item belongs to the current project. getParent
 * resolves only DiagnosticInfoDeciderConfig elements, and hasChildren works by building the full
 * child list.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This implementation is able to provide a complete tree structure for a collection of
 * {@link DiagnosticItem} or {@link DiagnosticAspect}.
 *
 */
public class DiagnosticTreeContentProvider implements ITreeContentProvider {

	@Override
	public Object getParent(Object element) {
		// Every other element, including root items and instance wrappers, reports no parent.
		if (element instanceof DiagnosticInfoDeciderConfig) {
			DiagnosticInfoDeciderConfig deciderConfig = (DiagnosticInfoDeciderConfig) element;
			return deciderConfig.getParent();
		}

		return null;
	}

	@Override
	public Object[] getChildren(Object parentElement) {

		// only items of the current project have instances as children
		if (parentElement instanceof DiagnosticItem) {
			// Compares the item's project with the current project's model by identity, which
			// assumes a current project exists. An item from any other project gets no children.
			if (((DiagnosticItem) parentElement)
					.getProject() != PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel()) {
				return new Object[0];
			}
			Collection<DiagnosticTreeInstanceWrapper> diagInstances = new ArrayList<>();
			if (parentElement instanceof DiagnosticItem) {
				diagInstances = DiagnosticTreeInstanceUtils.getInstance()
						.getAllDiagnosticInstancesForDiagnostic((DiagnosticItem) parentElement, false);
			}
			return diagInstances.toArray();
		}

		return new Object[0];

	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof DiagnosticItem) {
			// Computes the whole child list just to test whether it is empty, so it costs as much
			// as getChildren.
			if (getChildren(element).length != 0) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {

		// The order follows the aspect's item list. Any other input type, including null, gives an
		// empty array.
		ArrayList<DiagnosticItem> diagItemArrayList = new ArrayList<>();

		if (inputElement instanceof DiagnosticAspect) {
			DiagnosticAspect diagAspect = (DiagnosticAspect) inputElement;
			diagItemArrayList.addAll(diagAspect.getDiagnosticItems());
		}
		else if (inputElement instanceof DiagnosticItem) {
			diagItemArrayList.add((DiagnosticItem) inputElement);
		}
		return diagItemArrayList.toArray();
	}

	@Override
	public void dispose() {
		// do nothing
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// do nothing
	}
}
