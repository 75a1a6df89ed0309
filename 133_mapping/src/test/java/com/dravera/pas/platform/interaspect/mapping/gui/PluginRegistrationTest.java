package com.dravera.pas.platform.interaspect.mapping.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.ICMMappingCommonViewer;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerService;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/** This part's plugin.xml in an extension registry, as the running program has it. */
public class PluginRegistrationTest {

	private static IExtensionRegistry registry;

	@BeforeClass
	public static void registryWithThisPlugin() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
		}
		registry = RegistryFactory.getRegistry();
		if (registry.getExtensionPoint(Activator.PLUGIN_ID, "commonViewerProvider") == null) { //$NON-NLS-1$
			// the platform's extension points this plugin.xml contributes to
			declare("org.eclipse.ui", "editors", "views", "handlers", "commands", "menus", "popupMenus", "contexts", "bindings"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
			declare("org.eclipse.ui.navigator", "navigatorContent", "viewer"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			declare("org.eclipse.core.expressions", "propertyTesters"); //$NON-NLS-1$ //$NON-NLS-2$
			declare("com.dravera.pas.platform.gui", "deviceRenameService"); //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = new FileInputStream(new File("plugin.xml"))) { //$NON-NLS-1$
				registry.addContribution(in, ContributorFactorySimple.createContributor(Activator.PLUGIN_ID), false,
						"plugin.xml", null, null); //$NON-NLS-1$
			}
		}
	}

	private static void declare(String plugin, String... points) throws Exception {
		StringBuilder xml = new StringBuilder("<plugin>"); //$NON-NLS-1$
		for (String point : points) {
			xml.append("<extension-point id=\"").append(point).append("\" name=\"").append(point).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		xml.append("</plugin>"); //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor(plugin), false, plugin, null, null);
	}

	private static Set<String> classes(String point) {
		Set<String> classes = new HashSet<String>();
		for (IConfigurationElement element : registry.getConfigurationElementsFor(point)) {
			collect(element, classes);
		}
		return classes;
	}

	private static void collect(IConfigurationElement element, Set<String> classes) {
		for (String attribute : new String[] { "class", "contentProvider", "labelProvider" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (element.getAttribute(attribute) != null) {
				classes.add(element.getAttribute(attribute));
			}
		}
		for (IConfigurationElement child : element.getChildren()) {
			collect(child, classes);
		}
	}

	/** The editor, the view and every handler are registered, and each class named there exists. */
	@Test
	public void jobsAreRegisteredWithClassesThatExist() throws Exception {
		Set<String> handlers = classes("org.eclipse.ui.handlers"); //$NON-NLS-1$
		String base = "com.dravera.pas.platform.interaspect.mapping."; //$NON-NLS-1$
		for (String handler : new String[] { "gui.allmappings.handlers.AllMappingsHandler", //$NON-NLS-1$
				"gui.allmappings.handlers.AllMappingsViewCopyHandler", "gui.allmappings.handlers.AllMappingsViewFiltersHandler", //$NON-NLS-1$ //$NON-NLS-2$
				"gui.allmappings.handlers.AllMappingsViewPasteHandler", "gui.automap.handler.AutoMapHandler", //$NON-NLS-1$ //$NON-NLS-2$
				"project.tree.LaunchMappingEditorFromMappingNodeHandler", "project.tree.ExportToDDTHandler", //$NON-NLS-1$ //$NON-NLS-2$
				"project.tree.ImportDDTHandler", //$NON-NLS-1$
				"tool.handlers.MappingToolBarHandler", //$NON-NLS-1$
				"tool.handlers.SetRepairFilterHandler", "tree.handlers.DeleteConnection" }) { //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue(handler, handlers.contains(base + handler));
		}
		assertTrue(classes("org.eclipse.ui.editors").contains(base + "gui.editors.MappingMultiPageEditor")); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(classes("org.eclipse.ui.views").contains(base + "gui.allmappings.AllMappingsView")); //$NON-NLS-1$ //$NON-NLS-2$
		for (String point : new String[] { "org.eclipse.ui.handlers", "org.eclipse.ui.editors", "org.eclipse.ui.views", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"org.eclipse.ui.menus", "org.eclipse.ui.navigator.navigatorContent", "org.eclipse.ui.popupMenus", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"org.eclipse.core.expressions.propertyTesters", Activator.PLUGIN_ID + ".commonViewerProvider", //$NON-NLS-1$ //$NON-NLS-2$
				Activator.PLUGIN_ID + ".defaultExpandedElementsProvider" }) { //$NON-NLS-1$
			for (String name : classes(point)) {
				assertNotNull(name, Class.forName(name, false, getClass().getClassLoader()));
			}
		}
	}

	/** The panes get their filters from the registered providers: for Var to I/O the left pane shows variables. */
	@Test
	public void panesGetTheFiltersOfTheRegisteredProviders() {
		List<ICMMappingCommonViewerFilter> filters = ICMCommonViewerService.getInstance().getFilters(MappingType.VAR_IO, "LHS"); //$NON-NLS-1$
		assertEquals(3, filters.size());
		assertEquals("VARVisibleConnectionsViewerFilter", filters.get(2).getClass().getSimpleName()); //$NON-NLS-1$
		// agree panes show agree connections only (besides hiding extension connections)
		assertEquals("AgreeVisibleConnectionsViewerFilter", //$NON-NLS-1$
				ICMCommonViewerService.getInstance().getFilters(MappingType.AGREE, "LHS").get(1).getClass().getSimpleName()); //$NON-NLS-1$
	}

	/**
	 * A pane's new input opens the nodes the registered default expanded elements providers mark
	 * (133's: the project node), as ICMMappingCommonViewer does it.
	 */
	@Test
	public void aPaneOpensTheProjectNodeOfItsInput() {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		Shell shell = new Shell(display);
		try {
			final Project project = FrameworkFactory.eINSTANCE.createProject();
			final ProjectNodeWrapper node = new ProjectNodeWrapper(project);
			TreeViewer viewer = new TreeViewer(shell, SWT.NONE);
			// the project and its node, as the panes' content gives them
			viewer.setContentProvider(new ITreeContentProvider() {
				public Object[] getElements(Object input) {
					return new Object[] { node };
				}

				public Object[] getChildren(Object parent) {
					return parent == node ? new Object[] { "Global Variables" } : new Object[0]; //$NON-NLS-1$
				}

				public Object getParent(Object element) {
					return null;
				}

				public boolean hasChildren(Object element) {
					return element == node;
				}

				public void inputChanged(Viewer v, Object oldInput, Object newInput) {
				}

				public void dispose() {
				}
			});
			viewer.setInput(project);
			ICMMappingCommonViewer.expandByDefault(viewer, viewer.getTree().getItems());
			assertTrue(viewer.getExpandedState(node));
		} finally {
			shell.dispose();
		}
	}
}
