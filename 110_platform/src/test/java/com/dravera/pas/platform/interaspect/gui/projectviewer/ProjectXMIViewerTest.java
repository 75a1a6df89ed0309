package com.dravera.pas.platform.interaspect.gui.projectviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.model.Folder;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The viewer on a project file made with the project model's own factory: the project's
 * src/pasproject.config shows as the tree's root, the project object beneath it, and the
 * folder it holds beneath the project's children reference. Outside the running platform the file is read with EMF's XMI
 * resource (opening through File > Open asks 146's bundle for the model version's ecores).
 */
public class ProjectXMIViewerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Display display() {
		try {
			return Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return null;
		}
	}

	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(FrameworkPackage.eNS_URI, FrameworkPackage.eINSTANCE);
		return set;
	}

	@Test
	public void showsTheProjectFileAsATreeAndEmptiesOnClose() throws Exception {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Plant");
		Folder folder = FrameworkFactory.eINSTANCE.createFolder();
		folder.setName("Programs");
		project.getChildren().add(folder);
		File file = new File(tmp.newFolder("Plant", "src"), "pasproject.config");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(project);
		out.save(Collections.emptyMap());

		Display display = display();
		ProjectXMIViewer viewer = new ProjectXMIViewer(display);
		try {
			ResourceSet loaded = resourceSet();
			loaded.getResource(URI.createFileURI(file.getAbsolutePath()), true);
			viewer.setTreeInput(loaded);
			assertSame(loaded, viewer.getTreeInput());

			Tree tree = findTree(viewer.getShell());
			assertEquals(1, tree.getItemCount());
			TreeItem root = tree.getItem(0);
			assertEquals("pasproject.config", root.getText());
			TreeItem projectItem = expand(tree, root).getItem(0);
			assertEquals("Project", projectItem.getText());
			// Beneath an object come its set references, each holding the objects it refers to.
			TreeItem children = expand(tree, projectItem).getItem(0);
			assertEquals("children", children.getText());
			assertEquals("Folder", expand(tree, children).getItem(0).getText());
			viewer.closeProject();
			assertNull(viewer.getTreeInput());
			assertEquals(0, tree.getItemCount());
		} finally {
			viewer.getShell().dispose();
		}
	}

	/** Opens an item as a click on its arrow does, so the viewer fills in its children. */
	private static TreeItem expand(Tree tree, TreeItem item) {
		Event event = new Event();
		event.item = item;
		tree.notifyListeners(SWT.Expand, event);
		item.setExpanded(true);
		return item;
	}

	private static Tree findTree(org.eclipse.swt.widgets.Composite parent) {
		for (org.eclipse.swt.widgets.Control child : parent.getChildren()) {
			if (child instanceof Tree) {
				return (Tree) child;
			}
			if (child instanceof org.eclipse.swt.widgets.Composite) {
				Tree tree = findTree((org.eclipse.swt.widgets.Composite) child);
				if (tree != null) {
					return tree;
				}
			}
		}
		return null;
	}
}
