package com.dravera.pas.platform.gui.compare.internal.project;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.Splitter;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.navigator.INavigatorContentService;
import org.eclipse.ui.navigator.NavigatorContentServiceFactory;

/**
 * The compare editor input of two checksum trees (a project or object of a project on each side):
 * the nodes match by name and type and differ where their checksums differ. Every node shows,
 * changed or not. The trees' contents are the parts' navigator contents bound to the navigator viewer
 * {@value #CHECKSUM_TREE_VIEWER_ID}, each told this comparison's configuration where it is
 * {@link CompareConfigurationAware}.
 */
public class ProjectCompareEditorInput extends CompareEditorInput {

	/** A node of the compared trees; its sides are ProjectCompareNodes. */
	public static class ComparableDiffNode extends DiffNode {
		public ComparableDiffNode(DiffNode parent, int kind, ProjectCompareNode left, ProjectCompareNode right) {
			super(parent, kind, null, left, right);
		}

		/**
		 * @return the node's name, with its checksum where it has one; with the name and the checksum of
		 *         each side (left / right) where they differ
		 */
		@Override
		public String getName() {
			String left = checksum(getLeft());
			String right = checksum(getRight());
			String checksums = right.isEmpty() || left.equals(right) ? left : left.isEmpty() ? right : left + " / " + right; //$NON-NLS-1$
			// DiffNode names differing sides right / left
			String name = getLeft() == null || getRight() == null || getLeft().getName().equals(getRight().getName()) ? super.getName()
					: getLeft().getName() + " / " + getRight().getName(); //$NON-NLS-1$
			return checksums.isEmpty() ? name : name + " (" + checksums + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}

		private static String checksum(ITypedElement node) {
			String checksum = node == null ? null : ((ProjectCompareNode) node).getNode().getChecksum();
			return checksum == null ? "" : checksum; //$NON-NLS-1$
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

	/** The navigator viewer whose content extensions give the checksum trees' nodes. */
	public static final String CHECKSUM_TREE_VIEWER_ID = "com.dravera.pas.platform.gui.compare.checksumTree"; //$NON-NLS-1$

	private static final String NAVIGATOR_CONTENT = "org.eclipse.ui.navigator.navigatorContent"; //$NON-NLS-1$

	private final Object left;
	private final Object right;
	private TreeViewer treeViewer;
	/** The contents bound to the checksum tree viewer, with their label providers. */
	private final Map<ITreeContentProvider, ILabelProvider> contents = new LinkedHashMap<ITreeContentProvider, ILabelProvider>();

	public ProjectCompareEditorInput(CompareConfiguration configuration, Object left, Object right) {
		super(configuration);
		this.left = left;
		this.right = right;
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException {
		INavigatorContentService service = NavigatorContentServiceFactory.INSTANCE.createContentService(CHECKSUM_TREE_VIEWER_ID);
		try {
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(NAVIGATOR_CONTENT)) {
				if ("navigatorContent".equals(element.getName()) && service.isVisible(element.getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$
					ITreeContentProvider provider = (ITreeContentProvider) element.createExecutableExtension("contentProvider"); //$NON-NLS-1$
					if (provider instanceof CompareConfigurationAware) {
						((CompareConfigurationAware) provider).setCompareConfiguration(getCompareConfiguration());
					}
					contents.put(provider, (ILabelProvider) element.createExecutableExtension("labelProvider")); //$NON-NLS-1$
				}
			}
		} catch (CoreException e) {
			throw new InvocationTargetException(e);
		} finally {
			service.dispose();
		}
		ProjectCompareNode leftNode = ProjectCompareNode.of(left, contents);
		ProjectCompareNode rightNode = ProjectCompareNode.of(right, contents);
		setTitle(leftNode.getName() + " - " + rightNode.getName()); //$NON-NLS-1$
		getCompareConfiguration().setLeftLabel(leftNode.getName());
		getCompareConfiguration().setRightLabel(rightNode.getName());
		DiffNode root = new DiffNode(Differencer.NO_CHANGE);
		ComparableDiffNode.addNode(root, leftNode, rightNode);
		return root;
	}

	/**
	 * The checksum tree fills the editor: its nodes have no contents to show, and the content pane the
	 * compare editor puts below the tree, with seven tenths of the height, left the tree six rows (a
	 * project with data types and devices showed no POUs). A double-click on the tree's title gives the
	 * content pane its place again.
	 */
	@Override
	public Control createContents(Composite parent) {
		Splitter contents = (Splitter) super.createContents(parent);
		contents.setMaximizedControl(contents.getChildren()[0]);
		return contents;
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
	 * The tree's selection, with the nodes unwrapped to the objects they stand for, is the editor's.
	 */
	@Override
	protected void contentsCreated() {
		super.contentsCreated();
		if (treeViewer != null && treeViewer.getTree().getItemCount() > 0 && getWorkbenchPart() != null) {
			getWorkbenchPart().getSite().setSelectionProvider(new ProjectCompareSelectionProvider(treeViewer));
		}
	}

	@Override
	protected void handleDispose() {
		super.handleDispose();
		for (Map.Entry<ITreeContentProvider, ILabelProvider> content : contents.entrySet()) {
			content.getKey().dispose();
			content.getValue().dispose();
		}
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
