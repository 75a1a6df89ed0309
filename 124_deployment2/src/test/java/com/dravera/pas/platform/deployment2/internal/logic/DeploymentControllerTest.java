/*
 * Tests the per-project deployment controller and the utilities that read its state, against a
 * project built as a dynamic proxy whose source folder is a JUnit temporary folder. The class
 * setup installs an extension registry and starts the EMF transaction and validation activators,
 * each behind a null check so it runs at most once per JVM. Each test gets its controller from
 * DeploymentController.getInstance(project), and tearDown disposes it. Tests that dispose partway
 * through and call getInstance again read back what the first instance wrote under the temporary
 * folder. Deployments are added with AddDeploymentsOperation or a RecordingCommand on the
 * controller's editing domain, and deployment trees are built from TestNode.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.internal.operations.AddDeploymentsOperation;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.DetatchedDevice;
import com.dravera.pas.platform.deployment2.logic.IDeploymentTargetProvider;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.deployment2.logic.validation.DeploymentMarkerUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeploymentControllerTest {

	/**
	 * Gives each test its own empty folder, which setUp uses as the project's source folder, so
	 * files the controller writes in one test are gone in the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The same object goes to getInstance and dispose; its proxy answers equals and hashCode by
	 * identity, so only this exact instance names the project.
	 */
	private IPasProject project;

	/**
	 * The 2007 EMF transaction and validation libraries read their plug-in ids from their running
	 * bundles and their settings from the extension registry. Outside the platform an empty
	 * registry is installed and their activators are started with a context naming the bundle. The
	 * registry holds one deployment target provider, {@link Targets}.
	 */
	@org.junit.BeforeClass
	public static void startEmfPlugins() throws Exception {
		// Skipped when a default registry is already present, so a second call in the same JVM
		// leaves the first registry in place.
		if (org.eclipse.core.runtime.RegistryFactory.getRegistry() == null) {
			// Master token of the new registry; addContribution below must pass the same object to
			// be accepted.
			Object token = new Object();
			org.eclipse.core.runtime.IExtensionRegistry registry = org.eclipse.core.runtime.RegistryFactory.createRegistry(null, token, null);
			// Declares the deploymentTargetProvider extension point and one extension at
			// PROVIDER_EXT_PT whose provider element names Targets, so code that reads providers
			// from the registry finds the PLC1 device.
			String xml = "<plugin><extension-point id=\"deploymentTargetProvider\" name=\"t\"/><extension point=\""
					+ IDeploymentTargetProvider.PROVIDER_EXT_PT + "\"><provider class=\"" + Targets.class.getName() + "\"/></extension></plugin>";
			// The bytes are encoded as UTF-8; persist is false, so the contribution is kept in
			// memory only.
			registry.addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")),
					org.eclipse.core.runtime.ContributorFactorySimple.createContributor("com.dravera.pas.platform.deployment"), false, "t", null, token);
			// From here on RegistryFactory.getRegistry() returns this registry, which is also what
			// the check above sees on a later call.
			org.eclipse.core.runtime.RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// Each EMF plug-in singleton stays null until its activator starts, so it is started only
		// once, with a context whose bundle reports that plug-in's symbolic name.
		if (org.eclipse.emf.transaction.internal.EMFTransactionPlugin.getPlugin() == null) {
			new org.eclipse.emf.transaction.internal.EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (org.eclipse.emf.validation.internal.EMFModelValidationPlugin.getPlugin() == null) {
			new org.eclipse.emf.validation.internal.EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
	}

	/**
	 * Returns a BundleContext whose getBundle gives a Bundle whose getSymbolicName gives the name
	 * passed in; every other method of either proxy returns null.
	 */
	private static org.osgi.framework.BundleContext context(final String symbolicName) {
		final org.osgi.framework.Bundle bundle = (org.osgi.framework.Bundle) Proxy.newProxyInstance(
				DeploymentControllerTest.class.getClassLoader(), new Class<?>[] { org.osgi.framework.Bundle.class },
				(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? symbolicName : null);
		return (org.osgi.framework.BundleContext) Proxy.newProxyInstance(
				DeploymentControllerTest.class.getClassLoader(), new Class<?>[] { org.osgi.framework.BundleContext.class },
				(proxy, method, args) -> "getBundle".equals(method.getName()) ? bundle : null);
	}

	/** A project whose source folder is a temporary folder and that maps objects by class. */
	@Before
	public void setUp() {
		// getSrcURI resolves its relative path against this folder, so the controller's saved
		// files land inside the temporary folder.
		final File src = folder.getRoot();
		// mapObject stores under the argument's class, while getMappedObject and
		// removeMappedObject use their argument as the key unchanged, so lookups must pass that
		// class.
		final Map<Object, Object> mapped = new HashMap<Object, Object>();
		project = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					// Methods are handled by name; any IPasProject method not listed throws
					// UnsupportedOperationException carrying its name, so a test that reaches one
					// fails and shows which.
					switch (method.getName()) {
					case "getSrcURI":
						return URI.createFileURI(new File(src, (String) args[0]).getAbsolutePath());
					case "mapObject":
						// Like Map.put it returns the object it replaces; a second object of the
						// same class replaces the first.
						return mapped.put(args[0].getClass(), args[0]);
					case "getMappedObject":
						return mapped.get(args[0]);
					case "removeMappedObject":
						return mapped.remove(args[0]);
					// Without these two cases the proxy could not act as a hash key: hashCode and
					// equals would reach the default branch and throw.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	@After
	public void tearDown() {
		// Drops this project's controller so that the next test's getInstance builds a new one
		// over its own temporary folder.
		DeploymentController.dispose(project);
	}

	/**
	 * Makes an unstored task template on device link device:-/<device>:Device; a null name asks
	 * getOrCreateTask to generate one.
	 */
	private static Task newTask(String device, boolean fs, String name) {
		Task t = ModelFactory.eINSTANCE.createTask();
		t.setDeviceLink(new Link("device:-/" + device + ":Device"));
		t.setIsFS(fs);
		t.setName(name);
		return t;
	}

	/** Unnamed tasks get the next free name per resource; a known name gives the existing task; all of it is saved. */
	@Test
	public void tasksAreNamedReusedAndSaved() {
		DeploymentController dc = DeploymentController.getInstance(project);
		Task first = dc.getOrCreateTask(newTask("PLC1", true, null));
		Task second = dc.getOrCreateTask(newTask("PLC1", true, null));
		// Names are counted per device and resource kind: the two FS tasks become Task_1 and
		// Task_2, and the first standard task starts again at Task_1.
		Task st = dc.getOrCreateTask(newTask("PLC1", false, null));
		assertEquals("Task_1", first.getName());
		assertEquals("Task_2", second.getName());
		assertEquals("Task_1", st.getName());
		// Both the device (plc1) and the task name (TASK_2) match without regard to case, so the
		// stored task is returned and nothing is added.
		assertSame(second, dc.getOrCreateTask(newTask("plc1", true, "TASK_2")));

		// After dispose a new controller reads the tasks back from the file: 3 tasks in all, 2 of
		// them FS tasks on plc1.
		DeploymentController.dispose(project);
		DeploymentController reread = DeploymentController.getInstance(project);
		assertNotSame(dc, reread);
		assertEquals(3, reread.getAllTasks().size());
		assertEquals(2, reread.getTasks("plc1", true).size());
	}

	/** The project's one device. */
	public static class Targets implements IDeploymentTargetProvider {
		/**
		 * Static, so the tests can compare task devices with assertSame against the device that
		 * the provider instance created from the registry returns.
		 */
		static final AbstractDeploymentTarget PLC1 = new DetatchedDevice("PLC1", new Link("device:-/PLC1:Device"));

		@Override
		public Collection<AbstractDeploymentTarget> getDeploymentTargets(IPasProject project) {
			return Collections.singletonList(PLC1);
		}
	}

	/** A task read from the file has its device, as one just added has (the reverse build's task compare reads it). */
	@Test
	public void tasksReadAgainHaveTheirDevices() {
		assertSame(Targets.PLC1, DeploymentController.getInstance(project).getOrCreateTask(newTask("PLC1", true, "T1")).getDevice());
		DeploymentController.dispose(project);
		// The task now comes from the file, and its device is resolved again to the very same PLC1
		// object.
		assertSame(Targets.PLC1, DeploymentController.getInstance(project).getAllTasks().get(0).getDevice());
	}

	/** A deployment of another kind for the same item replaces the old one; deleting its task unassigns it. */
	@Test
	public void replacingAndUnassigning() throws Exception {
		DeploymentController dc = DeploymentController.getInstance(project);
		Task task = dc.getOrCreateTask(newTask("PLC1", true, "T"));

		SingleDeployment2 single = ModelFactory.eINSTANCE.createSingleDeployment2();
		single.setDeployableItemLink(new Link("1131:-/Prog:P"));
		single.setTask(task);
		new AddDeploymentsOperation(dc, Collections.singleton(single)).execute(new NullProgressMonitor(), null);

		SplitDeployment2 split = ModelFactory.eINSTANCE.createSplitDeployment2();
		// Same item as the single deployment, with the case changed (PROG against Prog); the
		// split's FS task is a new template named t.
		split.setDeployableItemLink(new Link("1131:-/PROG:P"));
		split.setFSTask(newTask("PLC1", true, "t"));
		AddDeploymentsOperation add = new AddDeploymentsOperation(dc, Collections.singleton(split));
		add.execute(new NullProgressMonitor(), null);

		// The split has replaced the single, and its template was swapped for the stored task T,
		// since t matches T without case, so no second task was added.
		assertEquals(Collections.singletonList(split), dc.getAllDeployments());
		assertSame(task, split.getFSTask());
		assertEquals(1, dc.getAllTasks().size());

		// Deleting the last task clears the split's FS task reference; the assertions show no
		// tasks remain afterwards.
		dc.deleteTasks(dc.getAllTasks());
		assertNull(split.getFSTask());
		assertTrue(dc.getAllTasks().isEmpty());
	}

	/** An item deployed to a standard task is deployed but not on the FS; one on an FS task is. */
	@Test
	public void onlyAnFSTaskPutsAnItemOnTheFS() throws Exception {
		DeploymentController dc = DeploymentController.getInstance(project);
		SingleDeployment2 single = ModelFactory.eINSTANCE.createSingleDeployment2();
		single.setDeployableItemLink(new Link("1131:-/Prog:P"));
		single.setTask(dc.getOrCreateTask(newTask("PLC1", false, "T")));
		new AddDeploymentsOperation(dc, Collections.singleton(single)).execute(new NullProgressMonitor(), null);
		// The queries use PROG where the deployment says Prog; the item is still found.
		assertTrue(DeploymentUtilities.isDeployed(project, new Link("1131:-/PROG:P")));
		assertFalse(DeploymentUtilities.isOnFS(project, new Link("1131:-/PROG:P")));
		// G1 is not named by any deployment; its answer turns true below once a deployment sits on
		// an FS task.
		assertFalse(DeploymentUtilities.isGlobalOnFS(project, "G1"));

		SingleDeployment2 fs = ModelFactory.eINSTANCE.createSingleDeployment2();
		fs.setDeployableItemLink(new Link("1131:-/Safe:P"));
		// Named T like the standard task but on the FS resource, so a second task is added instead
		// of the first being reused.
		fs.setTask(dc.getOrCreateTask(newTask("PLC1", true, "T")));
		new AddDeploymentsOperation(dc, Collections.singleton(fs)).execute(new NullProgressMonitor(), null);
		assertTrue(DeploymentUtilities.isOnFS(project, new Link("1131:-/SAFE:P")));
		assertFalse(DeploymentUtilities.isOnFS(project, new Link("1131:-/Prog:P")));
		assertTrue(DeploymentUtilities.isGlobalOnFS(project, "G1"));
	}

	/** The device an item is deployed to comes from its task (links compared without types, any case); none when it is not deployed. */
	@Test
	public void deviceOfADeployedItem() throws Exception {
		DeploymentController dc = DeploymentController.getInstance(project);
		SingleDeployment2 single = ModelFactory.eINSTANCE.createSingleDeployment2();
		single.setDeployableItemLink(new Link("1131:-/Prog:P"));
		single.setTask(dc.getOrCreateTask(newTask("PLC1", false, "T")));
		new AddDeploymentsOperation(dc, Collections.singleton(single)).execute(new NullProgressMonitor(), null);
		// The expected link is the one newTask built for PLC1.
		assertEquals(new Link("device:-/PLC1:Device"), DeploymentUtilities.getLinkToDeviceDeployedTo(project, new Link("1131:-/PROG:P")));
		assertNull(DeploymentUtilities.getLinkToDeviceDeployedTo(project, new Link("1131:-/Other:P")));
	}

	/** A deployment on a node reaches its children; its task lands in the device's FS resource with the leaves' links. */
	@Test
	public void runtimeInformationTiesNodesTasksAndResources() {
		DeploymentController dc = DeploymentController.getInstance(project);
		Task task = dc.getOrCreateTask(newTask("PLC1", true, "T"));
		// Tree: top holds Prog, which holds fb1, and Other; top itself is not deployable.
		TestNode top = new TestNode("1131:-", false, true, null);
		TestNode prog = new TestNode("1131:-/Prog:P", true, true, top);
		TestNode fb = new TestNode("1131:-/Prog:P/fb1:FB", true, true, prog);
		TestNode other = new TestNode("1131:-/Other:P", true, true, top);
		SingleDeployment2 single = ModelFactory.eINSTANCE.createSingleDeployment2();
		// Deployed under the lower-case link prog, yet the Prog node must pick it up.
		single.setDeployableItemLink(new Link("1131:-/prog:P"));
		single.setTask(task);
		// The model is changed inside a RecordingCommand on the editing domain's command stack,
		// since a transactional editing domain allows writes only within a transaction.
		dc.getEditingDomain().getCommandStack().execute(new org.eclipse.emf.transaction.RecordingCommand(dc.getEditingDomain()) {
			@Override
			protected void doExecute() {
				dc.getAllDeployments().add(single);
			}
		});

		// A device object other than Targets.PLC1, so the assertSame below shows that
		// setupRuntimeInformation assigns the task the device from the targets it is given.
		AbstractDeploymentTarget plc = new DetatchedDevice("PLC1", task.getDeviceLink());
		InternalDeploymentUtilities.setupRuntimeInformation(new AbstractDeploymentNode[] { top }, Arrays.asList(plc),
				dc.getAllDeployments(), dc.getAllTasks());

		assertSame(single, prog.getDeployment());
		// fb1 has no deployment of its own; it counts as deployed through prog, and is flagged as
		// inferred.
		assertTrue(fb.isDeployed());
		assertTrue(fb.isDeploymentInferred());
		assertFalse(other.isDeployed());
		assertTrue(prog.hasDeployedDecendant());
		assertFalse(top.hasDeployedDecendant());
		assertSame(plc, task.getDevice());
		// Being an FS task, it is placed in the FS resource of its device.
		assertEquals(Collections.singletonList(task), plc.getFSResource().getTasks());
		// Only the leaf fb1 is listed, with its own link's case, not prog or the deployment's
		// link.
		assertEquals(Collections.singletonList(new Link("1131:-/Prog:P/fb1:FB")),
				DeploymentUtilities.getDeployedLeafLinks(task, Link.Domain.IEC1131));
		// The address joins the device name, the resource and the task name with dots.
		assertEquals("PLC1.fsResource.T", task.getDisplayAddress());
		// No priority was set on this task, and it reads LOW.
		assertEquals(TaskPriority.LOW, task.getTaskPriority());
	}

	/** A selection may not hold both an item and one below it. */
	@Test
	public void selectionWithParentAndChildIsRejected() {
		TestNode top = new TestNode("1131:-", false, true, null);
		TestNode prog = new TestNode("1131:-/Prog:P", true, true, top);
		TestNode fb = new TestNode("1131:-/Prog:P/fb1:FB", true, true, prog);
		// A single child alone is valid: null means no error.
		assertNull(DeploymentMarkerUtils.validateInitialDeploymentSelection(new AbstractDeploymentNode[] { fb }));
		assertEquals(Messages.DeployableItems_SELECTION_HAD_CHILDREN_AND_PARENTS_ERROR,
				DeploymentMarkerUtils.validateInitialDeploymentSelection(new AbstractDeploymentNode[] { fb, prog }));
		// top alone fails with the non-deployable message, not the parent-and-child one.
		assertEquals(Messages.DeployableItems_SELECTION_HAS_NON_DEPLOYABLE_ITEMS_ERROR,
				DeploymentMarkerUtils.validateInitialDeploymentSelection(new AbstractDeploymentNode[] { top }));
		// If the properties key were missing, NLS would fill the field with a placeholder text
		// that does not start this way, so this checks the real text was loaded.
		assertTrue(Messages.DeployableItems_SELECTION_HAD_CHILDREN_AND_PARENTS_ERROR.startsWith("The selection"));
	}
}
