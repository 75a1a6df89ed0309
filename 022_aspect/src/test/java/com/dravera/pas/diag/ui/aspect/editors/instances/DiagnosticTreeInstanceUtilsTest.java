package com.dravera.pas.diag.ui.aspect.editors.instances;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticControllerTest;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Test;

/**
 * An instance the connection listener adds for an instance path (Add Existing Diagnostic on a
 * variable of PIL) is named by the path's link, the form in which the diagnostic editor's potential
 * instances come (a program without instances: its own link); named by the instance tree path
 * (root.PIL), the editor took it for a stale instance and removed it when it opened.
 */
public class DiagnosticTreeInstanceUtilsTest {

	@Test
	public void instanceOfAProgramIsNamedByTheProgramsLink() throws Exception {
		CreateDiagnosticControllerTest.startEmfTransactions();
		// the objects belong to a project without a diagnostic aspect, so nothing is written
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName())
				? FrameworkFactory.eINSTANCE.createProject() : domain);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getPasProject".equals(m.getName()) ? project : domain));
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider");
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> null));
		DiagnosticInformation typeInformation = DiagnosticFactory.eINSTANCE.createDiagnosticInformation();
		typeInformation.setPriority(DiagnosticFactory.eINSTANCE.createPSRListItem());
		typeInformation.setScope(DiagnosticFactory.eINSTANCE.createPSRListItem());
		typeInformation.setRemedyList(DiagnosticFactory.eINSTANCE.createRemedyList());
		DiagnosticInfoDeciderConfig type = DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig();
		type.setDiagnosticInformation(typeInformation);
		DiagnosticItem diagnostic = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		diagnostic.getDiagnosticInfoDeciderConfigs().add(type);
		Program pil = ProgFactory.eINSTANCE.createProgram();
		pil.setName("PIL");
		pil.setInterfaceName("PIL");

		DiagnosticTreeInstanceUtils.getInstance().addDiagnosticInstanceToTree(diagnostic, "root.PIL",
				ECollections.<IMInterface> asEList(pil));

		DiagnosticInformation instance = diagnostic.getDiagnosticInfoDeciderConfigs().get(1).getDiagnosticInformation();
		assertEquals("1131:-/PIL:PIL", instance.getId());
		assertEquals("root.PIL", instance.getInstancePathAsString());
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(DiagnosticTreeInstanceUtilsTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}
}
