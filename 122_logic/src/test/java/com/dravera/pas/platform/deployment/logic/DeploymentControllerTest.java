/*
 * Exercises the deployment controller and its task helpers in memory. The setup is a real
 * transactional editing domain, plus a project and project manager built as dynamic proxies that
 * answer only the calls these tests make and throw UnsupportedOperationException on any other.
 * setUp registers a task listener on the controller for the project, and that listener logs each
 * callback as a string in events. Each test then drives tasks, notifications or commits and
 * compares that log. Tests that reach other services write objects straight into private fields
 * and maps by reflection.
 */
package com.dravera.pas.platform.deployment.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.deployment.logic.utils.DefaultTaskHandler;
import com.dravera.pas.platform.deployment.logic.utils.TaskChangeResourceSetListener;
import com.dravera.pas.platform.deployment.logic.utils.TaskNotificationHandler;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.impl.TaskImpl;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeploymentControllerTest {

	/**
	 * Created fresh per test and returned by both the project and the project manager, so the
	 * controller and the tests share one command stack and resource set.
	 */
	private TransactionalEditingDomain domain;
	/**
	 * Proxy built in setUp; it is also the key the tests pass to DeploymentController.getInstance.
	 */
	private IPasProject project;
	/**
	 * Never cleared, but JUnit 4 makes a new instance of this class for each test method, so every
	 * test starts with an empty log.
	 */
	private final List<String> events = new ArrayList<String>();

	/**
	 * Gives getSrcURI a per-test directory, so a relative name resolves to a file URI inside it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The 2007 EMF transaction library reads its plug-in id from its running bundle and its
	 * settings from the extension registry: outside the platform an empty registry is installed
	 * and its activator is started with a context naming the bundle.
	 */
	@BeforeClass
	public static void startEmfPlugins() throws Exception {
		// Installs a provider only when no registry exists, so running the class setup again in
		// the same JVM does not replace the first one.
		if (org.eclipse.core.runtime.RegistryFactory.getRegistry() == null) {
			// The two fresh objects fill the master and user token parameters of createRegistry
			// and are not kept anywhere.
			org.eclipse.core.runtime.RegistryFactory.setDefaultRegistryProvider(
					() -> org.eclipse.core.runtime.RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		// Each activator is started only while its plug-in singleton is unset, so within one JVM
		// it starts at most once.
		if (org.eclipse.emf.transaction.internal.EMFTransactionPlugin.getPlugin() == null) {
			new org.eclipse.emf.transaction.internal.EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (org.eclipse.emf.validation.internal.EMFModelValidationPlugin.getPlugin() == null) {
			new org.eclipse.emf.validation.internal.EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
	}

	/**
	 * The context answers only getBundle, and that bundle answers only getSymbolicName with the
	 * given name; every other call on either returns null, so a caller that asks for more, or for
	 * a primitive result, fails.
	 */
	private static org.osgi.framework.BundleContext context(final String symbolicName) {
		final org.osgi.framework.Bundle bundle = proxy(org.osgi.framework.Bundle.class,
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(org.osgi.framework.BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/**
	 * The cast holds because newProxyInstance is given exactly the one interface type.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(DeploymentControllerTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/** One editing domain, one project that maps objects by class, a project manager that answers with both. */
	@Before
	public void setUp() {
		domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		// Keyed by the class of each mapped object: a second object of the same class replaces the
		// first, and mapObject returns the replaced one just as Map.put does.
		final Map<Object, Object> mapped = new HashMap<Object, Object>();
		project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "mapObject": return mapped.put(a[0].getClass(), a[0]);
			// A lookup only hits when the argument is the class of a mapped object, not the object
			// itself.
			case "getMappedObject": return mapped.get(a[0]);
			case "getTransactionalEditingDomain": return domain;
			// For example, "a.deployment" becomes an absolute file URI for that name inside the
			// temporary folder.
			case "getSrcURI": return URI.createFileURI(new File(folder.getRoot(), (String) a[0]).getAbsolutePath());
			case "saveAllResources": return null;
			// Identity hashCode and equals let the proxy act as a key in hashed collections; other
			// Object methods, such as toString, still reach the default branch and throw.
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			default: throw new UnsupportedOperationException(m.getName());
			}
		});
		// A real model object, so code that asks for the active project gets an EMF project rather
		// than null.
		final Object activeProject = FrameworkFactory.eINSTANCE.createProject();
		// Set on the plug-in statically, so it outlives the test unless tearDown resets it.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getPasProject": return project;
			case "getWorkspaceEditingDomain": return domain;
			case "getActiveProject": return activeProject;
			case "saveResourceOf": return null;
			default: throw new UnsupportedOperationException(m.getName());
			}
		}));
		// Listeners are added to the controller returned for this project; the tests expect
		// getInstance(project) to hand back that same controller, so events sees what they
		// trigger.
		DeploymentController.getInstance(project).addITaskListener(new ITaskListener() {
			public void unitRemovedFromTask(Task task, ITaskBasedDeployableUnit unit) { events.add("removed " + task.getName()); }
			public void unitAddedToTask(Task task, ITaskBasedDeployableUnit unit) { events.add("added " + task.getName()); }
			public void taskDeleted(Task task) { events.add("deleted " + task.getName()); }
			public void taskCreated(Task task) { events.add("created " + task.getName()); }
			// For example, a priority change from 1 to 4 logs "changed Fast " followed by the
			// priority feature id and " 1->4".
			public void taskChanged(ITask task, Object newValue, Object oldValue, int id) {
				events.add("changed " + task.getName() + " " + id + " " + oldValue + "->" + newValue);
			}
		});
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	/**
	 * Builds a target proxy that answers only getTasks and getInterfaceName and throws on anything
	 * else.
	 */
	private static ITaskContainingDeploymentTarget target(final String name, Task... tasks) {
		// Copied into a growable EMF list, because Arrays.asList has a fixed size and the
		// controller is expected to append tasks to this list.
		final EList<Task> list = new BasicEList<Task>(Arrays.asList(tasks));
		return proxy(ITaskContainingDeploymentTarget.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getTasks": return list;
			case "getInterfaceName": return name;
			default: throw new UnsupportedOperationException(m.getName());
			}
		});
	}

	/**
	 * Name and execution name are set to the same value, so findTask by execution name also
	 * matches the name.
	 */
	private static Task task(String name, int priority, String value) {
		Task t = DeploymentFactory.eINSTANCE.createTask();
		t.setName(name);
		t.setExecutionName(name);
		t.setPriority(priority);
		t.setTextValue(value);
		return t;
	}

	/** A task created through the controller lands on the target and is found by its execution name. */
	@Test
	public void createFindAndReadTask() throws Exception {
		DeploymentController dc = DeploymentController.getInstance(project);
		ITaskContainingDeploymentTarget plc = target("PLC1");
		// The test expects the task to be appended to the target's list, with "10" as its interval
		// and "cyclic" as its comment.
		Task created = dc.createTask(plc, "Fast", 1, 0, "10", "cyclic");

		assertEquals(Arrays.asList(created), plc.getTasks());
		assertEquals("10", created.getUsersIntervalValue());
		assertSame(created, dc.findTask(plc, "Fast"));
		// Lookup by execution name is case sensitive here: "fast" finds nothing.
		assertNull(dc.findTask(plc, "fast"));
		Map<String, Object> props = dc.getTaskProperties(plc, "Fast");
		assertEquals(1, props.get("Priority"));
		assertEquals("10", props.get("Value"));
		assertEquals("cyclic", props.get("Comment"));
		// An unknown task name must throw, and the message names the target by its interface name.
		try {
			dc.getTaskProperties(plc, "Slow");
			fail("unknown task");
		} catch (PASException e) {
			assertEquals("Task with the specified name does not exist on PLC1 device.", e.getMessage());
		}
	}

	/** A matching task is reused; otherwise a new one gets the first free default name. */
	@Test
	public void taskHandlerReusesOrNamesNewTask() {
		Task t1 = task("Task1", 4, "10");
		Task t3 = task("Task3", 1, "20");
		// Tasks 1 and 3 exist, leaving a gap at 2.
		ITaskContainingDeploymentTarget plc = target("PLC1", t1, t3);
		TaskDef def = DeploymentFactory.eINSTANCE.createTaskDef();
		def.setPriority(1);
		def.setTextValue("20");
		DefaultTaskHandler handler = new DefaultTaskHandler();

		// Priority 1 with value "20" equals t3's settings, so t3 itself is returned and nothing is
		// created.
		assertSame(t3, handler.findMatchingOrNewTask(def, plc));

		def.setTextValue("30");
		// No task has value "30", so a new one is made; Task1 and Task3 are taken, so the lowest
		// free default name is Task2.
		Task made = handler.findMatchingOrNewTask(def, plc);
		assertNotSame(t3, made);
		assertEquals("Task2", made.getName());
		assertEquals("30", made.getUsersIntervalValue());
		// The size stays 2, so the handler is expected to return the new task without adding it to
		// the target.
		assertEquals(2, plc.getTasks().size());
	}

	/** Units added to a task and tasks removed from a target reach the controller's task listeners. */
	@Test
	public void notificationsReachTaskListeners() {
		final Task t = task("Fast", 1, "10");
		final ITaskContainingDeploymentTarget plc = target("PLC1");
		// Every call on this unit returns null; the handler only passes it on to the listener.
		ITaskBasedDeployableUnit unit = proxy(ITaskBasedDeployableUnit.class, (p, m, a) -> null);
		// An ADD on the task's deployable-units feature with the unit as the new value, which
		// should reach unitAddedToTask.
		Notification added = new ENotificationImpl((InternalEObject) t, Notification.ADD,
				DeploymentPackage.TASK__DEPLOYABLE_UNITS, null, unit);
		// A REMOVE whose old value is the task; NotificationImpl has no notifier of its own, so
		// getNotifier is overridden to return the target.
		Notification removedTask = new NotificationImpl(Notification.REMOVE, t, null) {
			@Override
			public Object getNotifier() {
				return plc;
			}
		};
		// The removal is passed first, yet the expected log lists the addition first, so the
		// handler must report unit additions before task deletions.
		TaskNotificationHandler.handleNotifications(Arrays.asList(removedTask, added));
		assertEquals(Arrays.asList("added Fast", "deleted Fast"), events);
	}

	/** Tasks removed from a target in one command (one REMOVE_MANY, its old value a list) each reach the listeners. */
	@Test
	public void tasksRemovedTogetherReachTaskListeners() {
		final ITaskContainingDeploymentTarget plc = target("PLC1");
		// With REMOVE_MANY the old value is the whole list, and each task in it must produce its
		// own deletion event.
		Notification removedTasks = new NotificationImpl(Notification.REMOVE_MANY,
				Arrays.asList(task("Fast", 1, "10"), task("Slow", 4, "50")), null) {
			@Override
			public Object getNotifier() {
				return plc;
			}
		};
		TaskNotificationHandler.handleNotifications(Arrays.asList(removedTasks));
		assertEquals(Arrays.asList("deleted Fast", "deleted Slow"), events);
	}

	/** A committed change of a task's priority is handed to the task listeners before the commit ends. */
	@Test
	public void committedTaskChangeIsReported() {
		final Task t = task("Fast", 1, "10");
		// Puts the task into a resource of the domain's resource set inside a command, so later
		// changes to it happen under the domain's transactions.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				ResourceImpl r = new ResourceImpl(URI.createURI("mem:/tasks.deployment"));
				domain.getResourceSet().getResources().add(r);
				r.getContents().add(t);
			}
		});
		// Added only after the first command, so putting the task into the resource produces no
		// event.
		domain.addResourceSetListener(new TaskChangeResourceSetListener());
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				t.setPriority(4);
			}
		});
		// One event only, logged during the commit of the second command, with the priority
		// feature id and the old and new values.
		assertEquals(Arrays.asList("changed Fast " + DeploymentPackage.TASK__PRIORITY + " 1->4"), events);
	}

	/** A device is found by its name, in any case, among the interface model's executions. */
	@Test
	public void aDeviceIsFoundByItsName() throws Exception {
		// The device proxy answers getName with "PLC2" and eIsProxy with false, and has identity
		// equals and a hashCode of 0; every other call returns null.
		Object device = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {
				com.dravera.pas.platform.model.PObject.class, com.dravera.pas.platform.interaspect.interfaceModel.IMExecution.class,
				com.dravera.pas.services.core.model.services.IPasDevice.class },
				(p, m, a) -> m.getName().equals("getName") ? "PLC2" : m.getName().equals("eIsProxy") ? false
						: m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : null);
		com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot root =
				com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot();
		com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface icm =
				com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory.eINSTANCE.createICMInterface();
		// Aspect id 2 ties this interface to editor "E" through the aspect map set below.
		icm.setAspectID(2);
		icm.setContainedDomainObject((com.dravera.pas.platform.interaspect.interfaceModel.IMInterface) device);
		root.getInterfaces().add(icm);
		// the project's interface model controller, with this root as its only editor's
		java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		Class<?> type = com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl.class;
		Object controller = ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(type);
		java.lang.reflect.Field roots = type.getDeclaredField("editorToRootMap");
		roots.setAccessible(true);
		// Editor "E" maps to the root that holds the device's interface.
		roots.set(controller, new HashMap<String, Object>(java.util.Collections.singletonMap("E", root)));
		java.lang.reflect.Field aspects = type.getDeclaredField("aspectToEditorMap");
		aspects.setAccessible(true);
		// Aspect 2 maps to the editor set {"E"}, matching the aspect id given to the interface
		// above.
		aspects.set(controller, new HashMap<Integer, Object>(
				java.util.Collections.singletonMap(2, new java.util.LinkedHashSet<String>(Arrays.asList("E")))));
		// Stored under its class, so the project's getMappedObject answers with it only when asked
		// for that class.
		project.mapObject(controller);

		// "plc2" finds the device named "PLC2", so the name match ignores case; "PLC3" matches
		// nothing and gives null.
		assertSame(device, DeploymentController.getInstance(project).getDeviceFromIM("plc2"));
		assertNull(DeploymentController.getInstance(project).getDeviceFromIM("PLC3"));
	}
	/** A resource's cycle-time limits are those its device's description gives (devices hold no tasks). */
	@Test
	public void aResourceTakesTheMinimumCycleTimeOfItsDevice() throws Exception {
		// Every call on this device returns null; it only has to be the resource's parent and
		// implement both interfaces.
		final Object pasDevice = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {
				com.dravera.pas.platform.deployment.model.IDeploymentTarget.class,
				com.dravera.pas.services.core.model.services.IPasDevice.class }, (p, m, a) -> null);
		// The resource answers getParent with the device and returns null for all other calls,
		// including getTasks.
		ITaskContainingDeploymentTarget resource = proxy(ITaskContainingDeploymentTarget.class,
				(p, m, a) -> "getParent".equals(m.getName()) ? pasDevice : null);
		// Gives the order number and release cycle number; every other call returns null.
		final com.dravera.pas.services.core.logic.interfaces.ISSPDevice ssp = proxy(
				com.dravera.pas.services.core.logic.interfaces.ISSPDevice.class,
				(p, m, a) -> "getOrderNo".equals(m.getName()) ? "312070" : "getReleaseCycleNumber".equals(m.getName()) ? 9 : null);
		// Reads the plug-in's static service controller, then its private map from interface name
		// to service, so the services below are found by name.
		java.lang.reflect.Field field = com.dravera.pas.services.core.logic.PASServicePlugin.class.getDeclaredField("_serviceController");
		field.setAccessible(true);
		Object services = field.get(null);
		java.lang.reflect.Field map = services.getClass().getDeclaredField("_serviceMap");
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> serviceMap = (Map<String, Object>) map.get(services);
		// Every call on this service returns the SSP device above, whatever device is asked for.
		serviceMap.put(com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService.class.getName(), proxy(
				com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService.class, (p, m, a) -> ssp));
		// Gives 5000 only for that method with the SSP device's order number as its first
		// argument; every other call gives 0.
		serviceMap.put(com.dravera.pas.services.core.logic.interfaces.IDDFService.class.getName(), proxy(
				com.dravera.pas.services.core.logic.interfaces.IDDFService.class,
				(p, m, a) -> "getMinCycleTimeForFSRuntimeOnDevice".equals(m.getName()) && "312070".equals(a[0]) ? 5000 : 0));

		try {
			// 5000 can only come from the path resource → parent device → SSP device → order
			// number → DDF lookup.
			assertEquals(5000, DeploymentController.getMinFSCycleTimeForTarget(resource, 1));
		} finally {
			// Empties the static map even when the assertion fails, so the proxies do not stay
			// registered for later tests; any entries it held before are dropped too.
			serviceMap.clear();
		}
	}

	/** A deployed task's new interval and priority reach 124's task of the same name, which the build writes its documents from. */
	@Test
	public void aChangedTaskReachesTheBuildsTask() throws Exception {
		// A task in the second deployment model with the same name, cycle time 20 and high
		// priority; the assertions below check how it changes.
		com.dravera.pas.platform.deployment2.deploymentModel.Task built = ModelFactory.eINSTANCE.createTask();
		built.setName("T1");
		built.setIsFS(true);
		built.setDeviceLink(new Link("device:-/PLC1:device"));
		built.setCycleTime(20);
		built.setTaskPriority(TaskPriority.HIGH);
		// Registered with the second model's controller for the same project, where a change to
		// the deployed task is expected to find it by name.
		com.dravera.pas.platform.deployment2.internal.logic.DeploymentController.getInstance(project).addTask(built);
		final EList<Task> tasks = new BasicEList<Task>();
		// Answers "PLC1" to every call.
		final PObject plc1 = proxy(PObject.class, (p, m, a) -> "PLC1");
		// fs answers getTasks with the list and eContainer with plc1; every other call returns
		// Safetytype.SAFE.
		final ITaskContainingDeploymentTarget fs = proxy(ITaskContainingDeploymentTarget.class,
				(p, m, a) -> "getTasks".equals(m.getName()) ? tasks : "eContainer".equals(m.getName()) ? plc1 : Safetytype.SAFE);
		// eContainer is overridden because the task only sits in a plain list and is not contained
		// by fs, while the controller is expected to walk up from the task to fs.
		Task t1 = new TaskImpl() {
			@Override
			public EObject eContainer() {
				return fs;
			}
		};
		t1.setName("T1");
		t1.setExecutionName("T1");
		t1.setPriority(1);
		t1.setTextValue("20");
		tasks.add(t1);
		DeploymentController dc = DeploymentController.getInstance(project);

		// Interval "25" and priority 4 are set by name on the deployed task.
		dc.setTaskValue(fs, "T1", "25");
		dc.setTaskPriority(fs, "T1", 4);

		// The interval arrives as cycle time 25, and priority 4 maps to MEDIUM, in line with 1, 4
		// and 7 meaning high, medium and low.
		assertEquals(25, built.getCycleTime());
		assertEquals(TaskPriority.MEDIUM, built.getTaskPriority());
	}
}
