package com.dravera.pas.platform.gui.compare.internal.project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

/**
 * The compare editor input of two checksum trees (a project or object of a project on each side):
 * the nodes match by name and type and differ where their checksums differ. Every node shows,
 * changed or not.
 */
public class ProjectCompareEditorInput extends CompareEditorInput {

	/** A node of the compared trees; its sides are ProjectCompareNodes. */
	public static class ComparableDiffNode extends DiffNode {
		public ComparableDiffNode(DiffNode parent, int kind, ProjectCompareNode left, ProjectCompareNode right) {
			super(parent, kind, null, left, right);
		}

		/**
		 * @return the node's name, with its checksum where it has one (a project's FS checksum)
		 */
		@Override
		public String getName() {
			ProjectCompareNode node = (ProjectCompareNode) (getLeft() != null ? getLeft() : getRight());
			String checksum = node == null ? null : node.getNode().getChecksum();
			return checksum == null ? super.getName() : super.getName() + " (" + checksum + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}

		/**
		 * Adds the node of the two sides, and below it the nodes of their children, matched by name and
		 * type: a node is unchanged where both sides have equal checksums, changed where they differ,
		 * an addition or deletion where only one side has it.
		 */
		static void addNode(DiffNode parent, ProjectCompareNode leftNode, ProjectCompareNode rightNode) {
			int kind;
			if (leftNode == null) {
				kind = Differencer.DELETION;
			} else if (rightNode == null) {
				kind = Differencer.ADDITION;
			} else {
				kind = leftNode.checksumEquals(rightNode) ? Differencer.NO_CHANGE : Differencer.CHANGE;
			}
			ComparableDiffNode node = new ComparableDiffNode(parent, kind, leftNode, rightNode);
			List<Object> rightChildren = rightNode == null ? new ArrayList<Object>()
					: new ArrayList<Object>(Arrays.asList(rightNode.getChildren()));
			if (leftNode != null) {
				for (Object leftChild : leftNode.getChildren()) {
					int match = rightChildren.indexOf(leftChild);
					addNode(node, (ProjectCompareNode) leftChild, match < 0 ? null : (ProjectCompareNode) rightChildren.remove(match));
				}
			}
			for (Object rightChild : rightChildren) {
				addNode(node, null, (ProjectCompareNode) rightChild);
			}
		}
	}

	private final Object left;
	private final Object right;
	private TreeViewer treeViewer;

	public ProjectCompareEditorInput(CompareConfiguration configuration, Object left, Object right) {
		super(configuration);
		this.left = left;
		this.right = right;
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) {
		ProjectCompareNode leftNode = ProjectCompareNode.of(left);
		ProjectCompareNode rightNode = ProjectCompareNode.of(right);
		setTitle(leftNode.getName() + " - " + rightNode.getName()); //$NON-NLS-1$
		getCompareConfiguration().setLeftLabel(leftNode.getName());
		getCompareConfiguration().setRightLabel(rightNode.getName());
		DiffNode root = new DiffNode(Differencer.NO_CHANGE);
		ComparableDiffNode.addNode(root, leftNode, rightNode);
		return root;
	}

	@Override
	public Viewer createDiffViewer(Composite parent) {
		Viewer viewer = super.createDiffViewer(parent);
		if (viewer instanceof TreeViewer) {
			treeViewer = (TreeViewer) viewer;
			treeViewer.setAutoExpandLevel(TreeViewer.ALL_LEVELS);
		}
		return viewer;
	}

	/**
	 * Selects every node of the checksum tree.
	 */
	public void selectAllCheckSums() {
		if (treeViewer != null && !treeViewer.getTree().isDisposed()) {
			treeViewer.expandAll();
			treeViewer.getTree().selectAll();
		}
	}

	@Override
	public boolean isSaveNeeded() {
		return false;
	}
}
