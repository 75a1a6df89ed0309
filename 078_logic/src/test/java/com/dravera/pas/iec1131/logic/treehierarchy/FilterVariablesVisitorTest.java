package com.dravera.pas.iec1131.logic.treehierarchy;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;

/**
 * The watch list's filter over the project's instance tree, as Variable Watch population runs it.
 */
public class FilterVariablesVisitorTest {

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void aFolderThatNeverHadAChildIsKept() {
		// e.g. the Global Variables folder of a resource without globals
		PlatformInstanceTreeNode resource = new PlatformInstanceTreeNode("FS Resource"); //$NON-NLS-1$
		resource.addChild(new PlatformInstanceTreeNode("Global Variables")); //$NON-NLS-1$
		resource.apply(new FilterVariablesVisitor(true));
		assertEquals(1, resource.getChildren().size());
	}

	/**
	 * Start watching list: the task also runs PLD, a certified program without variables (a new
	 * LD program), whose runtime program node never had a child.
	 */
	@Test
	public void theRuntimeProgramOfACertifiedProgramWithoutVariablesIsKept() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		POUContainer pous = ProgFactory.eINSTANCE.createPOUContainer();
		Program pld = ProgFactory.eINSTANCE.createProgram();
		pld.setName("PLD"); //$NON-NLS-1$
		pld.setInterfaceName("PLD"); //$NON-NLS-1$
		POUProtectionProperty protection = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		protection.setProtectionStatus(ProtectionStatus.READ_CERTIFY);
		pld.setPouProtectionProperty(protection);
		pous.getContainedObjects().add(pld);
		project.getChildren().add(pous);
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> "getActiveProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$
		AstControllerFactory.getInstance().createAstController(project, null);
		RuntimeProgram rtp = ProgFactory.eINSTANCE.createRuntimeProgram();
		rtp.setTypeRef(pld);
		PlatformInstanceTreeNode task = new PlatformInstanceTreeNode("T1"); //$NON-NLS-1$
		task.addChild(new PlatformInstanceTreeNode(rtp));

		task.apply(new FilterVariablesVisitor(true));
		assertEquals(1, task.getChildren().size());
	}
}
