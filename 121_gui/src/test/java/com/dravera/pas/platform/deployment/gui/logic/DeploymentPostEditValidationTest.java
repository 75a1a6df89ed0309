/*
 * Tests the deployment post-edit provider outside a running platform, with lambda proxies standing
 * in for bundle contexts, project, project manager, device and task targets. startEmf brings up
 * the three EMF plugins these need. The first test loads two plugin.xml files into a private
 * registry and checks that exactly one provider is contributed. It also checks that this provider
 * removes a deleted task from the target recorded in DeploymentDeleteValidationHelper and saves
 * that target's resource once. The second test checks that a delete removes the matching task from
 * the DeploymentController model and that undo puts the same object back.
 */
package com.dravera.pas.platform.deployment.gui.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The Project view's delete (127's PlatformDeleteHandler) hands the deleted objects to each contribution
 * of its postEditProvider point; this part's plugin.xml puts the deployment one there, which takes a
 * deleted task out of the target its pre-delete validation recorded.
 */
public class DeploymentPostEditValidationTest {

	/**
	 * Builds a JDK dynamic proxy for the single given interface, sending every call to the
	 * handler; the cast is unchecked because newProxyInstance returns Object.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(DeploymentPostEditValidationTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * The bundle answers only getSymbolicName, with the given name, and the context only
	 * getBundle; every other call on either proxy returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/**
	 * Reads a plugin.xml from a path relative to the working directory and adds it under the named
	 * contributor, keyed by the registry's token; try-with-resources closes the stream even if
	 * parsing fails.
	 */
	private static void contribute(IExtensionRegistry registry, Object token, String bundle, String file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, file, null, token);
		}
	}

	private static void startEmf() throws Exception {
		// Each step runs only while its singleton is unset, so several tests in one JVM install
		// the default registry and start each plugin once.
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
	}

	@After
	public void tearDown() {
		// The project manager and the helper's recorded target are static, so both are cleared to
		// keep one test's objects out of the next.
		PlatformLogicPlugin.setProjectManager(null);
		DeploymentDeleteValidationHelper.getInstance().getTarget().clear();
	}

	@Test
	public void aDeletedTaskLeavesItsTarget() throws Exception {
		Object token = new Object();
		// A private registry holds only what the two files below contribute, so the provider count
		// reflects them alone.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		contribute(registry, token, "com.dravera.pas.platform.gui", "../127_gui/plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		contribute(registry, token, "com.dravera.pas.platform.deployment.gui", "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		List<IPostEditProvider> providers = new ArrayList<IPostEditProvider>();
		// createExecutableExtension instantiates the class named by the POST_EDIT_PROVIDER_CLASS
		// attribute; a class that does not implement IPostEditProvider fails the cast.
		for (IConfigurationElement element : registry.getConfigurationElementsFor(PlatformDeleteHandler.POST_EDIT_PROVIDER)) {
			providers.add((IPostEditProvider) element.createExecutableExtension(PlatformDeleteHandler.POST_EDIT_PROVIDER_CLASS));
		}
		assertEquals(1, providers.size());

		startEmf();
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getWorkspaceEditingDomain".equals(m.getName()) ? domain : null)); //$NON-NLS-1$
		// T1 on its resource, in the file that is saved after the task left it
		Task t1 = DeploymentFactory.eINSTANCE.createTask();
		t1.setName("T1"); //$NON-NLS-1$
		EList<Task> tasks = new BasicEList<Task>(Collections.singletonList(t1));
		List<Resource> saved = new ArrayList<Resource>();
		// Overriding save(Map) records the resource instead of writing it, so the test can tell
		// whether, and how often, the provider saved it.
		Resource file = new ResourceImpl() {
			@Override
			public void save(Map<?, ?> options) {
				saved.add(this);
			}
		};
		// This target answers getTasks with the list holding T1 and eResource with the recording
		// file; any other call returns null.
		ITaskContainingDeploymentTarget resource = proxy(ITaskContainingDeploymentTarget.class,
				(p, m, a) -> "getTasks".equals(m.getName()) ? tasks : "eResource".equals(m.getName()) ? file : null); //$NON-NLS-1$ //$NON-NLS-2$
		// what the pre-delete validation records of the task's container
		DeploymentDeleteValidationHelper.getInstance().setTarget(resource);

		providers.get(0).validatePostDelete(Collections.<PBaseObject> singletonList(t1));

		assertTrue(tasks.isEmpty());
		// Equality with a one-element list shows the file was saved exactly once.
		assertEquals(Collections.singletonList(file), saved);
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aDeletedTaskLeavesTheDeploymentModelAndTheUndoBringsItBack() throws Exception {
		startEmf();
		// the project whose deployment model (124's, which the build reads) holds PLC1's FS task Task1
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		// getSrcURI resolves its relative name under the temporary folder. mapObject stores its
		// argument keyed by the argument's class and returns what that key held before. Any other
		// call looks up its first argument in that map.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getSrcURI".equals(m.getName()) //$NON-NLS-1$
				? URI.createFileURI(new File(folder.getRoot(), (String) a[0]).getAbsolutePath())
				: "mapObject".equals(m.getName()) ? mapped.put(a[0].getClass(), a[0]) : mapped.get(a[0])); //$NON-NLS-1$
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getWorkspaceEditingDomain".equals(m.getName()) ? domain : project)); //$NON-NLS-1$
		// The controller is obtained for this project, and dispose at the end releases it so Task1
		// does not remain for later tests.
		DeploymentController deployment = DeploymentController.getInstance(project);
		com.dravera.pas.platform.deployment2.deploymentModel.Task task1 = ModelFactory.eINSTANCE.createTask();
		task1.setName("Task1"); //$NON-NLS-1$
		// FS and the PLC1 link pair this task with the deleted project task below, which has the
		// same name and whose target belongs to PLC1.
		task1.setIsFS(true);
		task1.setDeviceLink(new Link("device:-/PLC1:device")); //$NON-NLS-1$
		deployment.addTask(task1);
		// Task1 deleted from PLC1's FS resource, which the pre-delete validation recorded
		Task t1 = DeploymentFactory.eINSTANCE.createTask();
		t1.setName("Task1"); //$NON-NLS-1$
		PObject plc1 = proxy(PObject.class, (p, m, a) -> "PLC1"); //$NON-NLS-1$
		EList<Task> tasks = new BasicEList<Task>();
		// The recorded target answers getTasks with an empty list and eContainer with PLC1; any
		// other call, getSafetytype among them, gets Safetytype.SAFE.
		DeploymentDeleteValidationHelper.getInstance().setTarget(proxy(ITaskContainingDeploymentTarget.class, (p, m, a) ->
				"getTasks".equals(m.getName()) ? tasks : "eContainer".equals(m.getName()) ? plc1 : Safetytype.SAFE)); //$NON-NLS-1$ //$NON-NLS-2$
		DeploymentPostEditValidation provider = new DeploymentPostEditValidation();

		provider.validatePostDelete(Collections.<PBaseObject> singletonList(t1));
		assertTrue(deployment.getAllTasks().isEmpty());

		provider.undoPostDelete(Collections.<PBaseObject> singletonList(t1));
		// The restored entry is the very task1 object, since EMF objects compare by identity.
		assertEquals(Collections.singletonList(task1), deployment.getAllTasks());
		DeploymentController.dispose(project);
	}
}
