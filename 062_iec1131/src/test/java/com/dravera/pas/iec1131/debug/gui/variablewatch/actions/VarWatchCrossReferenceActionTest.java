/*
 * Sets up a private Eclipse extension registry and makes it the default one. It holds the
 * texteditor plug-in's declarations and an extra contribution registering Service as a cross
 * reference data service. A WatchListView's context menu is then filled through reflection, with
 * its viewer replaced by one that always reports the watched variable as selected. The test finds
 * the VarWatchCrossReferenceAction in that menu and runs it. The request Service records should
 * carry the variable's instance path as target link and a name ending in its type.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * A watched variable's context menu in the Variable Watch has Cross reference, which asks the
 * cross reference services (the extension point the Cross Reference view's controller reads) for
 * the variable, named by its instance path and its type.
 */
public class VarWatchCrossReferenceActionTest {

	/**
	 * Static because the registry creates Service from its class name, so the test cannot reach
	 * that instance. Service writes the request here, and the test reads it after run.
	 */
	static CrossReferenceBean asked;

	/** Records the request it is asked for. */
	public static class Service implements ICrossReferenceDataService {
		/**
		 * Returns null as the result list; only the recorded request matters here.
		 */
		public List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean bean) {
			asked = bean;
			return null;
		}
	}

	@Test
	public void aWatchedVariablesMenuRunsItsCrossReference() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		// Skipped when a registry already exists, so the private one built below is the one
		// consulted.
		Assume.assumeTrue(RegistryFactory.getRegistry() == null);
		Object token = new Object();
		// The same token accompanies each addContribution call below; the registry uses it to
		// accept those changes.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// 128 declares the point the Cross Reference view's controller reads
		try (InputStream in = new FileInputStream("../128_texteditor/plugin.xml")) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.gui.texteditor"), //$NON-NLS-1$
					false, "plugin.xml", null, token); //$NON-NLS-1$
		}
		// A minimal plugin.xml built in memory that contributes Service under the cross reference
		// extension point.
		String services = "<plugin><extension point=\"" + ICrossReferenceDataService.EXTENSION_POINT_ID //$NON-NLS-1$
				+ "\"><service class=\"" + Service.class.getName() + "\"/></extension></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$
		registry.addContribution(new ByteArrayInputStream(services.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.services"), false, "test", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		// From here on, RegistryFactory.getRegistry() returns the private registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		System.setProperty("eclipse.commands", "-data\n/tmp"); // set by the Eclipse launcher in the program //$NON-NLS-1$ //$NON-NLS-2$
		new DebugUIPlugin();
		VariableWatchLogicControl.getInstance().setWatchListRoot(ModelFactory.eINSTANCE.createWatchListRoot());

		WatchedVariable variable = ModelFactoryImpl.init().createWatchedVariable();
		// The expected target link drops the part before the second colon, giving ":P1/x" from
		// "1131:-/p1:P1/x".
		variable.setLink(new Link("1131:-/p1:P1/x")); // the watch keeps the variable's type, not its link //$NON-NLS-1$
		variable.setType("INT"); //$NON-NLS-1$
		Shell shell = new Shell(display);
		try {
			WatchListView view = new WatchListView();
			Field viewer = WatchListView.class.getDeclaredField("_viewer"); //$NON-NLS-1$
			viewer.setAccessible(true);
			// The anonymous subclass makes getSelection always return the variable without putting
			// any content in the tree.
			viewer.set(view, new TreeViewer(shell) {
				@Override
				public ISelection getSelection() {
					return new StructuredSelection(variable);
				}
			});
			MenuManager menu = new MenuManager();
			// fillContextMenu is private, so it is looked up and called reflectively.
			Method fill = WatchListView.class.getDeclaredMethod("fillContextMenu", IMenuManager.class); //$NON-NLS-1$
			fill.setAccessible(true);
			fill.invoke(view, menu);

			VarWatchCrossReferenceAction action = null;
			// If several items carried this action, the last one found would be kept.
			for (IContributionItem item : menu.getItems()) {
				if (item instanceof ActionContributionItem
						&& ((ActionContributionItem) item).getAction() instanceof VarWatchCrossReferenceAction) {
					action = (VarWatchCrossReferenceAction) ((ActionContributionItem) item).getAction();
				}
			}
			assertNotNull(action);
			assertTrue(action.isEnabled());
			try {
				// Running the action may throw IllegalStateException when it tries to show its
				// results. The asserts after it only need the request already recorded, so that
				// exception is ignored.
				action.run();
			} catch (IllegalStateException noWorkbench) {
				// the results go to the Cross Reference view, which needs the workbench
			}
			assertEquals(":P1/x", asked.getTargetLink().toString()); //$NON-NLS-1$
			// The actual name is the failure message, so a mismatch shows the text received.
			assertTrue(asked.getName(), asked.getName().endsWith(", INT")); //$NON-NLS-1$
		} finally {
			// Clears the view held by the shared controller so later tests start without it.
			WatchViewController.getInstance().setView(null);
			shell.dispose();
		}
	}
}
