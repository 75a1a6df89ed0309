package com.dravera.pas.platform.deployment.gui.properties;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.impl.TaskImpl;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.junit.After;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A task's Task tab in the Properties view (010's section on this class).
 */
public class AbstractDeploymentTasksSectionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(AbstractDeploymentTasksSectionTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/**
	 * Searches the widget tree depth first and returns the first Combo listing the given item, or
	 * null when none does.
	 */
	private static Combo combo(Composite parent, String item) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Combo && ((Combo) child).indexOf(item) >= 0) {
				return (Combo) child;
			}
			Combo found = child instanceof Composite ? combo((Composite) child, item) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Only getControl is overridden, returning the shell the section is drawn in; showT1 creates
	 * the page without running this constructor.
	 */
	private static class Page extends TabbedPropertySheetPage {
		private Control control;

		Page() {
			super(null);
		}

		@Override
		public Control getControl() {
			return control;
		}
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** PLC1's FS task T1 (High, 20 ms) in 124's model */
	private com.dravera.pas.platform.deployment2.deploymentModel.Task built;
	/** T1 in the project, shown on the Task tab */
	private Task t1;

	/** A priority chosen there reaches 124's task of the same name, which the build writes the runtime documents from. */
	@Test
	public void aChosenPriorityReachesTheBuildsTask() throws Exception {
		Shell shell = showT1(null);

		// Combo.select changes the selection without sending events, so the Selection listeners
		// are fired by hand.
		Combo priority = combo(shell, "Medium"); //$NON-NLS-1$
		priority.select(priority.indexOf("Medium")); //$NON-NLS-1$
		priority.notifyListeners(SWT.Selection, new Event());

		// In the project model, priority 4 is Medium; the built task's enum must follow it from
		// HIGH.
		assertEquals(4, t1.getPriority());
		assertEquals(TaskPriority.MEDIUM, built.getTaskPriority());
		shell.dispose();
	}

	/** A comment from the New Task dialog that holds a web address stays whole when the comment field is left; the tab stores it in block markers. */
	@Test
	public void aCommentWithADoubleSlashIsKept() throws Exception {
		Shell shell = showT1("see http://example.com"); //$NON-NLS-1$
		AbstractDeploymentTasksSection section = (AbstractDeploymentTasksSection) shell.getData();

		// The section stores the comment when its field loses focus, so a FocusOut event stands in
		// for leaving the field.
		section._taskCommentText.notifyListeners(SWT.FocusOut, new Event());

		// The slashes of the address stay in the stored text, which is wrapped in the (* and *)
		// block markers.
		assertEquals("(*see http://example.com*)", t1.getExecutionComment()); //$NON-NLS-1$
		shell.dispose();
	}

	/** Shows T1, with the given comment, on a Task tab in a new shell, whose data is the section. */
	private Shell showT1(String comment) throws Exception {
		Display display = null;
		// Display.getDefault fails where no display exists; assumeNoException then marks the test
		// skipped instead of failed.
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
		}
		// Each step runs only while its singleton is unset, so both tests start the registry and
		// each EMF plugin once.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction")); //$NON-NLS-1$
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace")); //$NON-NLS-1$
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation")); //$NON-NLS-1$
		}
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getSrcURI".equals(m.getName()) //$NON-NLS-1$
				? URI.createFileURI(new File(folder.getRoot(), (String) a[0]).getAbsolutePath())
				: "getTransactionalEditingDomain".equals(m.getName()) ? domain //$NON-NLS-1$
				: "mapObject".equals(m.getName()) ? mapped.put(a[0].getClass(), a[0]) : mapped.get(a[0])); //$NON-NLS-1$
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getWorkspaceEditingDomain".equals(m.getName()) ? domain : project)); //$NON-NLS-1$
		// PLC1's FS task T1 (High, 20 ms) in 124's model and in the project
		built = ModelFactory.eINSTANCE.createTask();
		built.setName("T1"); //$NON-NLS-1$
		built.setIsFS(true);
		built.setDeviceLink(new Link("device:-/PLC1:device")); //$NON-NLS-1$
		built.setCycleTime(20);
		built.setTaskPriority(TaskPriority.HIGH);
		DeploymentController.getInstance(project).addTask(built);
		PObject plc1 = proxy(PObject.class, (p, m, a) -> "PLC1"); //$NON-NLS-1$
		// getTasks returns a new empty list on every call, so nothing added to it is kept;
		// eContainer gives PLC1 and getSafetytype gives Safetytype.SAFE.
		ITaskContainingDeploymentTarget fs = proxy(ITaskContainingDeploymentTarget.class, (p, m, a) ->
				"getTasks".equals(m.getName()) ? new BasicEList<Task>() : "eContainer".equals(m.getName()) ? plc1 //$NON-NLS-1$ //$NON-NLS-2$
				: "getSafetytype".equals(m.getName()) ? Safetytype.SAFE : null); //$NON-NLS-1$
		// Overriding eContainer places T1 under the FS target without adding it to any list.
		t1 = new TaskImpl() {
			@Override
			public EObject eContainer() {
				return fs;
			}
		};
		t1.setName("T1"); //$NON-NLS-1$
		t1.setPriority(1);
		t1.setTextValue("20"); //$NON-NLS-1$
		t1.setExecutionComment(comment);
		Shell shell = new Shell(display);
		// The overrides make T1 the section's task and let the panel, deployment and interval
		// checks return true unconditionally.
		AbstractDeploymentTasksSection section = new AbstractDeploymentTasksSection() {
			public void setupDisplayObject(IWorkbenchPart part, ISelection selection) {
				_task = t1;
			}
			protected boolean shouldEnablePanel() {
				return true;
			}
			protected boolean checkIfDeployed() {
				return true;
			}
			protected boolean checkInterval(String value) {
				return true;
			}
		};
		// the Properties view's page, without the tab registry its constructor reads
		java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); //$NON-NLS-1$
		unsafe.setAccessible(true);
		Page page = (Page) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(Page.class);
		page.control = shell;
		// The widgets are built into the shell; setInput, through the overridden
		// setupDisplayObject, makes T1 the task, and refresh copies its values into the widgets.
		section.createControls(shell, page);
		section.setInput(null, new StructuredSelection(t1));
		section.refresh();
		shell.setData(section);
		return shell;
	}
}
