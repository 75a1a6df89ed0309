package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Undeploy (067's UndeployRTPHandler, the API's undeploypou): the deployment's removal reaches the
 * listener, which removes the runtime program's connections and interface; each interface model save
 * on the way writes no reference to a runtime program that is in no resource.
 */
public class ICMListenerTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(ICMListenerTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void anUndeploySavesNoReferenceToTheRemovedRuntimeProgram() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
		for (String extension : new String[] { "interfaceModel", "connectionModel", "pouxmi" }) {
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(extension, new XMIResourceFactoryImpl());
		}
		File folder = Files.createTempDirectory("undeploy").toFile();
		new File(folder, "src/NonCRC").mkdirs();
		Project model = FrameworkFactory.eINSTANCE.createProject();
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider");
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> model));
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getTransactionalEditingDomain": return ted;
			case "getResourceSet": return ted.getResourceSet();
			case "getModel": return model;
			case "getSrcURI": return URI.createFileURI(new File(folder, "src/" + a[0]).getPath());
			case "getFolder": return proxy(IFolder.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(folder, (String) a[0]).getPath()) : null);
			case "mapObject": return mapped.put(a[0].getClass(), a[0]);
			case "getMappedObject": return mapped.get(a[0]);
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		});
		// the project manager saves as the program's does: each object's resource
		List<String> failedSaves = new ArrayList<String>();
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getPasProject": case "getActivePasProject": return project;
			case "getActiveProject": return model;
			case "getWorkspaceEditingDomain": return ted;
			case "saveResourcesOf": case "saveResourceOf":
				for (Object o : a[a.length - 1] instanceof Collection ? (Collection<?>) a[a.length - 1] : Collections.singleton(a[0])) {
					Resource resource = o instanceof EObject ? ((EObject) o).eResource() : null;
					try {
						if (resource != null) {
							resource.save(new ByteArrayOutputStream(), null);
						}
					} catch (IOException e) {
						failedSaves.add(e.getMessage());
					}
				}
				return null;
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		}));
		TransactionalEditingDomain.Registry.INSTANCE.add("test.undeploy.domain", ted);
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.undeploy.domain" : ted));

		// P1 in its file, deployed: its runtime program RTPP1 with the instance marker RTPP1.x, connected; all in P1's
		// interface model root (the program gives RTPP1 a root of its own, whose emptied file is deleted in the workspace)
		Program p1 = ProgFactory.eINSTANCE.createProgram();
		p1.setName("P1");
		p1.setInterfaceName("P1");
		p1.setAspectID(4);
		POUMarkerInstance x = ProgFactory.eINSTANCE.createPOUMarkerInstance();
		x.setInterfaceName("RTPP1.x");
		x.setAspectID(4);
		x.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeInt());
		RuntimeProgram rtpp1 = ProgFactory.eINSTANCE.createRuntimeProgram();
		rtpp1.setInterfaceName("RTPP1");
		rtpp1.setAspectID(4);
		rtpp1.setTypeRef(p1);
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
		new PASAbstractEMFOperation(ted, "Deploy") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				ted.getResourceSet().createResource(URI.createFileURI(new File(folder, "src/p1.pouxmi").getPath())).getContents().add(p1);
				p1.getMarkers().add(x);
				p1.getRuntimePrograms().add(rtpp1);
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(p1, rtpp1, x)), 4, p1.getId());
				try {
					controller.addConnectionWithExecute(rtpp1, x, ConnectionFactory.eINSTANCE.createConnectionConfiguration());
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				return Status.OK_STATUS;
			}
		}.execute(null, null);
		assertEquals(1, controller.getConnections(rtpp1).size());
		// the deployment to its task, which Undeploy removed
		Deployment deployment = DeploymentFactory.eINSTANCE.createDeployment();
		deployment.setDeployableUnit(IAMServicesControllerHelper.getICMInterface(rtpp1, controller));

		new ICMListener(project).connectionRemoved(new ArrayList<IACConnection>(Collections.singletonList(deployment)));

		assertEquals(Collections.emptyList(), failedSaves);
		assertTrue(controller.getInterfacesByName("RTPP1").isEmpty());
		assertTrue(p1.getRuntimePrograms().isEmpty());
	}
}
