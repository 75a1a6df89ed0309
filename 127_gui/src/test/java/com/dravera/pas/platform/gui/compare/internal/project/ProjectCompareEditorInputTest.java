package com.dravera.pas.platform.gui.compare.internal.project;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareViewerSwitchingPane;
import org.eclipse.compare.Splitter;
import org.eclipse.compare.internal.CompareUIPlugin;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;
import org.osgi.framework.Bundle;

/**
 * A node of the checksum trees is unchanged where both sides carry the same checksum and changed
 * where they differ, which its name shows with both checksums.
 */
public class ProjectCompareEditorInputTest {

	private static ProjectCompareNode node(String checksum) {
		return node("Plant", checksum);
	}

	private static ProjectCompareNode node(String name, String checksum) {
		return new ProjectCompareNode(new ChecksummedObjectProvider(name, 0, checksum), Collections.<ITreeContentProvider, ILabelProvider> emptyMap(), null);
	}

	private static IDiffElement compared(ProjectCompareNode left, ProjectCompareNode right) {
		DiffNode root = new DiffNode(Differencer.NO_CHANGE);
		ProjectCompareEditorInput.ComparableDiffNode.addNode(root, left, right);
		IDiffElement[] children = root.getChildren();
		return children[0];
	}

	private static int kind(ProjectCompareNode left, ProjectCompareNode right) {
		return compared(left, right).getKind();
	}

	@Test
	public void checksumsDecideTheKind() {
		assertEquals(Differencer.NO_CHANGE, kind(node("1A2B"), node("1A2B")));
		assertEquals(Differencer.CHANGE, kind(node("1A2B"), node("FFFF")));
		assertEquals(Differencer.ADDITION, kind(node("1A2B"), null));
		// the tree shows a changed node with the checksum of each side
		assertEquals("Plant (1A2B)", compared(node("1A2B"), node("1A2B")).getName());
		assertEquals("Plant (1A2B / FFFF)", compared(node("1A2B"), node("FFFF")).getName());
	}

	@Test
	public void twoProjectsAreNamedInTheOrderOfTheirChecksums() {
		assertEquals("Demo / Demo2 (76EE5CB9 / 20C68789)", compared(node("Demo", "76EE5CB9"), node("Demo2", "20C68789")).getName());
	}

	/** The checksum tree has the editor's height: below it, the compare editor's content pane left it six rows. */
	@Test
	public void theChecksumTreeFillsTheEditor() throws Exception {
		Display display = null;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
		}
		if (CompareUIPlugin.getDefault() == null) {
			// the compare plug-in as the program starts it: its panes ask its bundle's name and its images
			System.setProperty("osgi.nl", "en"); //$NON-NLS-1$ //$NON-NLS-2$
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getSymbolicName") ? "org.eclipse.compare" : null); //$NON-NLS-1$ //$NON-NLS-2$
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(new CompareUIPlugin(), bundle);
		}
		Shell shell = new Shell(display);
		try {
			shell.setLayout(new FillLayout());
			// the tree's pane and the content pane, whose title bars need the running workbench, as plain panes
			final Composite[] tree = new Composite[1];
			Splitter contents = (Splitter) new ProjectCompareEditorInput(new CompareConfiguration(new PreferenceStore()), null, null) {
				@Override
				public Control createOutlineContents(Composite parent, int direction) {
					return tree[0] = new Composite(parent, SWT.NONE);
				}

				@Override
				protected CompareViewerSwitchingPane createContentViewerSwitchingPane(Splitter parent, int style, CompareEditorInput input) {
					return new CompareViewerSwitchingPane(parent, style) {
						@Override
						protected Viewer getViewer(Viewer oldViewer, Object input) {
							return null;
						}
					};
				}
			}.createContents(shell);
			// the tree's pane shows once it has the compared nodes
			contents.setVisible(tree[0], true);
			shell.setSize(400, 600);
			shell.layout(true, true);
			assertEquals(contents.getSize(), tree[0].getSize());
		} finally {
			shell.dispose();
		}
	}
}
