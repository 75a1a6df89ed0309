// Stand-in for org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.TreeContentMergeViewer (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree;

import java.util.ResourceBundle;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import org.eclipse.compare.contentmergeviewer.ContentMergeViewer;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.impl.AbstractMergeViewer;
import org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.impl.TreeMergeViewer;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer.MergeViewerSide;
import org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.IDifferenceGroupProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The content merge viewer showing the rows of the ancestor, left and right side in trees. Merging
 * is not offered: copy does nothing and no content is saved.
 */
public class TreeContentMergeViewer extends ContentMergeViewer {
	private final AdapterFactory adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
	private AbstractMergeViewer ancestor, left, right;

	public TreeContentMergeViewer(Composite parent, EMFCompareConfiguration configuration) {
		super(SWT.NONE, ResourceBundle.getBundle("org.eclipse.compare.contentmergeviewer.TextMergeViewerResources"), configuration);
		buildControl(parent);
		setContentProvider(new org.eclipse.compare.internal.MergeViewerContentProvider(configuration));
	}

	protected EMFCompareConfiguration getCompareConfiguration() {
		return (EMFCompareConfiguration) super.getCompareConfiguration();
	}

	protected ResourceBundle getResourceBundle() {
		return super.getResourceBundle();
	}

	protected AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	/**
	 * This stub returns no group provider. EMF Compare takes it from the grouping chosen in the
	 * structure merge viewer.
	 */
	protected IDifferenceGroupProvider getDifferenceGroupProvider() {
		return null;
	}

	/**
	 * Every difference passes here. EMF Compare applies the filters selected in the structure
	 * merge viewer.
	 */
	protected Predicate<? super EObject> getDifferenceFilterPredicate() {
		return Predicates.alwaysTrue();
	}

	protected AbstractMergeViewer createMergeViewer(Composite parent, MergeViewerSide side) {
		return new TreeMergeViewer(parent, side, this, getCompareConfiguration());
	}

	protected void hookListeners(TreeMergeViewer treeMergeViewer) {
	}

	protected void redrawCenterControl() {
		if (getCenterControl() != null) {
			getCenterControl().redraw();
		}
	}

	protected TreeMergeViewer getAncestorMergeViewer() {
		return (TreeMergeViewer) ancestor;
	}

	protected TreeMergeViewer getLeftMergeViewer() {
		return (TreeMergeViewer) left;
	}

	protected TreeMergeViewer getRightMergeViewer() {
		return (TreeMergeViewer) right;
	}

	protected void createControls(Composite composite) {
		ancestor = createMergeViewer(composite, MergeViewerSide.ANCESTOR);
		left = createMergeViewer(composite, MergeViewerSide.LEFT);
		right = createMergeViewer(composite, MergeViewerSide.RIGHT);
	}

	protected void handleResizeAncestor(int x, int y, int width, int height) {
		ancestor.getControl().setVisible(width > 0);
		ancestor.getControl().setBounds(x, y, width, height);
	}

	protected void handleResizeLeftRight(int x, int y, int leftWidth, int centerWidth, int rightWidth, int height) {
		left.getControl().setBounds(x, y, leftWidth, height);
		right.getControl().setBounds(x + leftWidth + centerWidth, y, rightWidth, height);
	}

	protected void updateContent(Object ancestorInput, Object leftInput, Object rightInput) {
		ancestor.setInput(ancestorInput);
		left.setInput(leftInput);
		right.setInput(rightInput);
	}

	protected void copy(boolean leftToRight) {
	}

	protected byte[] getContents(boolean leftSide) {
		return null;
	}
}
