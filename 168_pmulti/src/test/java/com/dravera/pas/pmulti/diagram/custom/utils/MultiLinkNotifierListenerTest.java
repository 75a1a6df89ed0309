package com.dravera.pas.pmulti.diagram.custom.utils;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.page.independence.MultiBlockIndependentController;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockType;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Make Block Independent... on a multi program page: after 078 copied the page's POUs (FBC as
 * M1_FBC), the listener turns the page's blocks of FBC into blocks of the copy.
 */
public class MultiLinkNotifierListenerTest {

	private IProject eclipseProject;

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(MultiLinkNotifierListenerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	private static FunctionBlockType type(String name) {
		FunctionBlockType type = PmultiFactory.eINSTANCE.createFunctionBlockType();
		type.setName(name);
		type.setTypeId(name);
		type.setTypeCategory(TypeCategory.ASPECT_BLOCK.getLiteral());
		return type;
	}

	private static Link pouLink(String name) {
		return new LinkBuilder(Domain.IEC1131).add(name, name).toLink();
	}

	@After
	public void tearDown() {
		MultiBlockIndependentController.getNewlyCreatedDependentPages().clear();
		TypesController.removeFromMap(eclipseProject);
		PlatformLogicPlugin.setProjectManager(null);
	}

	/**
	 * The block answers the copy as its type (its POU, which the page's backup writes, is looked up by
	 * the type's name) and names it in its name parameter (which the backup's restore creates the
	 * block by); before, only its type id changed, so it kept answering FBC.
	 */
	@Test
	public void aBlockOfARefactoredPouBecomesABlockOfTheCopy() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		Project model = FrameworkFactory.eINSTANCE.createProject();
		eclipseProject = proxy(IProject.class, (p, m, a) -> "getName".equals(m.getName()) ? "Demo4"
				: "equals".equals(m.getName()) ? (Object) (p == a[0]) : "hashCode".equals(m.getName()) ? (Object) System.identityHashCode(p) : null);
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getTransactionalEditingDomain".equals(m.getName()) ? ted
				: "getModel".equals(m.getName()) ? model : "getEclipseProject".equals(m.getName()) ? eclipseProject
				: m.getReturnType() == boolean.class ? (Object) false : null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? project
				: m.getReturnType() == boolean.class ? (Object) false : null));
		// the copy's block type, as the types controller makes it from the copied POU
		TypesController.getInstance(eclipseProject).getTypesFactory().updateMap("M1_FBC", type("M1_FBC"));

		AspectBlock block = PmultiFactory.eINSTANCE.createAspectBlock();
		block.setType(type("FBC"));
		block.getParameters().put("name", "FBC");
		Page page = PmultiFactory.eINSTANCE.createPage();
		GridPosition position = PmultiFactory.eINSTANCE.createGridPosition();
		page.addBlock(position, block);
		MultiBlockIndependentController.getNewlyCreatedDependentPages().add(page);

		new MultiLinkNotifierListener().notifyObjectsRefactored(project, Domain.IEC1131,
				Arrays.asList(new OldNewPair(pouLink("FBC"), pouLink("M1_FBC"))));

		assertEquals("M1_FBC", block.getTypeId());
		assertEquals("M1_FBC", block.getTypeName());
		assertEquals("M1_FBC", block.getParameters().get("name"));
	}
}
