// Stand-in for org.eclipse.emf.compare.ide.ui.internal.structuremergeviewer.provider.TreeNodeCompareInputLabelProvider (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.ide.ui.internal.structuremergeviewer.provider;

import org.eclipse.compare.ICompareInputLabelProvider;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/** Labels the panes of a compare input with the names of its sides. */
public class TreeNodeCompareInputLabelProvider extends LabelProvider implements ICompareInputLabelProvider {

	public TreeNodeCompareInputLabelProvider() {
	}

	public String getAncestorLabel(Object input) {
		return input instanceof ICompareInput && ((ICompareInput) input).getAncestor() != null ? ((ICompareInput) input).getAncestor().getName() : "";
	}

	public Image getAncestorImage(Object input) {
		return null;
	}

	public String getLeftLabel(Object input) {
		return input instanceof ICompareInput && ((ICompareInput) input).getLeft() != null ? ((ICompareInput) input).getLeft().getName() : "";
	}

	public Image getLeftImage(Object input) {
		return null;
	}

	public String getRightLabel(Object input) {
		return input instanceof ICompareInput && ((ICompareInput) input).getRight() != null ? ((ICompareInput) input).getRight().getName() : "";
	}

	public Image getRightImage(Object input) {
		return null;
	}
}
