/*
 * Builds a plain Eclipse extension registry and makes it the default, then starts the EMF
 * transaction and validation plug-ins outside OSGi. The registry holds this part's plugin.xml, the
 * model's plugin.xml, and an inline contribution that registers TestValidation and TestProvider.
 * Each test builds a fresh two-object project in a workspace editing domain and runs
 * PlatformDeleteHandler on a one-object selection. The handler's validation and provider instances
 * come from the registry, so they talk to the tests only through static fields, which tests reset
 * before use. The tests check deletion, refusal, and undo and redo through the workspace operation
 * history.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.provider.FrameworkItemProviderAdapterFactory;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.BeforeClass;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.junit.Test;

/**
 * Deletes objects of a small project model through the handler, as the PAS API commands do (a set
 * selection and an empty event, so no dialog), with a pre-delete validation and a post-edit
 * provider contributed to this part's extension points in a plain extension registry.
 */
public class PlatformDeleteHandlerTest {

	/** Refuses the delete in its "domain dialog" while refuse is set; records what it was shown. */
	public static class TestValidation implements IPreDeleteValidation {
		/**
		 * Static because the registry creates the instance from its class name; tests set it
		 * before each delete.
		 */
		static boolean refuse;
		/**
		 * Replaced on every dialog call, so it shows only the objects of the latest delete.
		 */
		static List<PBaseObject> shown = new ArrayList<>();

		public List<IACConnection> validatePreDelete(List<PBaseObject> objectsBeingDeleted) {
			// A null result reports no connections that the delete would affect.
			return null;
		}

		public DomainDialogResult showDomainDeleteDialog(List<PBaseObject> objectsTobeDeleted) {
			shown = new ArrayList<>(objectsTobeDeleted);
			// CANCEL stops the delete, while NOT_SHOWN lets it go on as if no dialog had appeared.
			return refuse ? DomainDialogResult.CANCEL : DomainDialogResult.NOT_SHOWN;
		}
	}

	/** Records what the delete and its undo hand the domains' post-edit providers. */
	public static class TestProvider implements IPostEditProvider {
		/**
		 * Static and shared across tests; the undo test clears it before deleting.
		 */
		static List<String> calls = new ArrayList<>();

		public void validatePostDelete(List<PBaseObject> topLevelDeletedObjects) {
			// Records the container at call time; after the delete it has none, so the entry reads
			// "in null".
			calls.add("deleted " + ((PObject) topLevelDeletedObjects.get(0)).getName() + " in " + topLevelDeletedObjects.get(0).eContainer());
		}

		public void undoPostDelete(List<PBaseObject> topLevelDeletedObjects) {
			// On undo the object is back in the project, whose name is read through the PObject
			// cast.
			calls.add("undone " + ((PObject) topLevelDeletedObjects.get(0)).getName() + " in "
					+ ((PObject) topLevelDeletedObjects.get(0).eContainer()).getName());
		}

		public void validatePostPaste(List<PBaseObject> topLevelPastedObjects, ClipBoardContents clipBoardContents) {
		}

		public void refreshPostDelete() {
		}
	}

	@BeforeClass
	public static void registry() throws Exception {
		// The same token is passed to createRegistry and to each addContribution, which lets these
		// contributions be added.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		try (InputStream in = new FileInputStream("plugin.xml")) {
			// The contributor name becomes the namespace of this plugin.xml's extension points,
			// which the inline XML below refers to by their full ids.
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.gui"), false,
					"plugin.xml", null, token);
		}
		// the model's extension points, which its item providers read
		try (InputStream in = new FileInputStream("../153_model/plugin.xml")) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.model"), false,
					"plugin.xml", null, token);
		}
		// The inline contribution registers the two test classes by name at the
		// preDeleteValidation and postEditProvider extension points.
		String validation = "<plugin><extension point=\"com.dravera.pas.platform.gui.preDeleteValidation\">"
				+ "<validation preDeleteValidationClass=\"" + TestValidation.class.getName() + "\"/></extension>"
				+ "<extension point=\"com.dravera.pas.platform.gui.postEditProvider\">"
				+ "<postEditProvider postEditProviderClass=\"" + TestProvider.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(validation.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.validation"), false, "test", null, token);
		// Must come before the EMF plug-ins start below, so that they and the handler find this
		// registry as the default.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Started only when no earlier test in the same JVM has started the plug-in already.
		if (org.eclipse.emf.transaction.internal.EMFTransactionPlugin.getPlugin() == null) {
			new org.eclipse.emf.transaction.internal.EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (org.eclipse.emf.validation.internal.EMFModelValidationPlugin.getPlugin() == null) {
			new org.eclipse.emf.validation.internal.EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
	}

	/** A bundle context naming the bundle, all the EMF plug-ins read from it outside OSGi. */
	private static BundleContext context(final String symbolicName) {
		// The bundle proxy answers only getSymbolicName, and the context proxy answers only
		// getBundle with it; every other call returns null.
		final Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(PlatformDeleteHandlerTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private Project project;
	private PObject first;
	private PObject second;
	private TransactionalEditingDomain domain;

	/** A project with two objects in a resource of a transactional editing domain. */
	private void model() {
		project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Plant");
		first = FrameworkFactory.eINSTANCE.createPObject();
		first.setName("First");
		second = FrameworkFactory.eINSTANCE.createPObject();
		second.setName("Second");
		project.getChildren().addAll(Arrays.asList(first, second));
		ResourceSet resourceSet = new ResourceSetImpl();
		Resource resource = new ResourceImpl(URI.createURI("memory:/Plant.project"));
		resource.getContents().add(project);
		resourceSet.getResources().add(resource);
		// A workspace editing domain runs commands through the workspace operation history, which
		// the undo test uses. The item provider factory added next gives the model's objects their
		// EMF edit behaviour.
		domain = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(resourceSet);
		((ComposedAdapterFactory) ((AdapterFactoryEditingDomain) domain).getAdapterFactory())
				.addAdapterFactory(new FrameworkItemProviderAdapterFactory());
	}

	private Object delete(PObject object) throws Exception {
		PlatformDeleteHandler handler = new PlatformDeleteHandler();
		// A set selection and a fresh event take the dialog-free path.
		handler.setSelection(new StructuredSelection(object));
		return handler.execute(new ExecutionEvent());
	}

	@Test
	public void deletesTheSelectedObjectFromTheProject() throws Exception {
		model();
		TestValidation.refuse = false;
		// A completed delete returns TRUE, and the validation was shown exactly the selected
		// object.
		assertEquals(Boolean.TRUE, delete(first));
		assertEquals(Arrays.asList(first), TestValidation.shown);
		assertEquals(Arrays.asList(second), project.getChildren());
		// The deleted object has also left its container.
		assertNull(first.eContainer());
	}

	@Test
	public void undoInTheCommandStacksContextBringsTheObjectBack() throws Exception {
		model();
		TestValidation.refuse = false;
		TestProvider.calls.clear();
		assertEquals(Boolean.TRUE, delete(first));
		// The delete is recorded under the default undo context of the domain's command stack, so
		// undo and redo address it there.
		IUndoContext context = ((IWorkspaceCommandStack) domain.getCommandStack()).getDefaultUndoContext();
		IOperationHistory history = PlatformTransactionUtils.getWorkspaceOperationHistory();
		assertTrue(history.canUndo(context));

		// Undo restores the object at its former index, ahead of second.
		history.undo(context, null, null);
		assertEquals(Arrays.asList(first, second), project.getChildren());
		// the providers remove the domains' data after the object left its container, and put it
		// back once it is in it again
		assertEquals(Arrays.asList("deleted First in null", "undone First in Plant"), TestProvider.calls);

		// Redo removes it again; the provider calls are not checked after this step.
		history.redo(context, null, null);
		assertEquals(Arrays.asList(second), project.getChildren());
	}

	@Test
	public void aRefusingPreDeleteValidationKeepsTheObject() throws Exception {
		model();
		TestValidation.refuse = true;
		// A refusal makes the handler return null and leaves both children in place.
		assertNull(delete(second));
		assertEquals(Arrays.asList(first, second), project.getChildren());
	}
}
