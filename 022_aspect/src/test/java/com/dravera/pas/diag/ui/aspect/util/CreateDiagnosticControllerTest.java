package com.dravera.pas.diag.ui.aspect.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.diag.did.model.DiagnosticIDInfo;
import com.dravera.pas.diag.did.model.ModelFactory;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A new or pasted diagnostic gets a free diagnostic ID: one in use by the aspect is stepped on
 * (class part first); one only downloaded to the devices (the project's used-DID model) is taken
 * when it was asked for, and skipped once the search has moved on.
 */
public class CreateDiagnosticControllerTest {

	/** The 2007 EMF transaction library needs an extension registry and its started activator. */
	@BeforeClass
	public static void startEmfTransactions() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getWorkspaceEditingDomain".equals(m.getName()) ? domain : null));
	}

	private static BundleContext context(final String symbolicName) {
		final Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(CreateDiagnosticControllerTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private static DiagnosticID did(String clazz, String number) {
		DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
		did.setKindPart('E');
		did.setClassPart(clazz);
		did.setNumberPart(number);
		return did;
	}

	/** A project whose aspect uses E-1-1. */
	private static Project projectUsingE11() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		DiagnosticAspect aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		DiagnosticItem item = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		item.setDiagnosticID(did("1", "1"));
		item.setPouLogicalAddress(new Link("iec1131://Main"));
		aspect.getDiagnosticItems().add(item);
		project.getChildren().add(aspect);
		return project;
	}

	/** A project whose aspect uses E-1-1 and whose devices were given E-2-1. */
	private static CreateDiagnosticController controller() {
		Project project = projectUsingE11();
		DiagnosticIDInfo downloaded = ModelFactory.eINSTANCE.createDiagnosticIDInfo();
		com.dravera.pas.diag.did.model.DiagnosticID used = ModelFactory.eINSTANCE.createDiagnosticID();
		used.setKindPart('E');
		used.setClassPart("2");
		used.setNumberPart("1");
		downloaded.getUsedDIDInProjectList().add(used);
		project.getChildren().add(downloaded);
		return new CreateDiagnosticController(false, project);
	}

	/**
	 * Before a project's first build it has no used-DID model; a DID its aspect uses is still taken
	 * (Create Diagnostic gave a program's second diagnostic the first one's DID, C-0001-0001).
	 */
	@Test
	public void anIdInUseIsTakenInAProjectWithoutAUsedIdModel() {
		assertFalse(new CreateDiagnosticController(false, projectUsingE11()).isUniqueDID(did("1", "1")));
	}

	@Test
	public void takenIdsAreSteppedOverAndDownloadedOnesOnlyTakenWhenAskedFor() {
		DiagnosticID taken = did("1", "1");
		assertEquals(DidReplacementResult.UNIQUE, controller().replaceToUniqueDIDQuiet(RecordedMessages.create(), taken));
		assertEquals("E-3-1", DiagUtils.getDiagnosticID(taken));

		DiagnosticID downloaded = did("2", "1");
		assertEquals(DidReplacementResult.PREVIOUSLY_DOWNLOADED,
				controller().replaceToUniqueDIDQuiet(RecordedMessages.create(), downloaded));
		assertEquals("E-2-1", DiagUtils.getDiagnosticID(downloaded));

	}
}
