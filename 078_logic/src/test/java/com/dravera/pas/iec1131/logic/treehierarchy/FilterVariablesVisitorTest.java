package com.dravera.pas.iec1131.logic.treehierarchy;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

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
	 * Task T1 running a runtime program of the certified program of that name, the active
	 * project's.
	 */
	private PlatformInstanceTreeNode taskRunningCertified(String name) {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		POUContainer pous = ProgFactory.eINSTANCE.createPOUContainer();
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setName(name);
		program.setInterfaceName(name);
		POUProtectionProperty protection = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		protection.setProtectionStatus(ProtectionStatus.READ_CERTIFY);
		program.setPouProtectionProperty(protection);
		pous.getContainedObjects().add(program);
		project.getChildren().add(pous);
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> "getActiveProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$
		AstControllerFactory.getInstance().createAstController(project, null);
		RuntimeProgram rtp = ProgFactory.eINSTANCE.createRuntimeProgram();
		rtp.setTypeRef(program);
		PlatformInstanceTreeNode task = new PlatformInstanceTreeNode("T1"); //$NON-NLS-1$
		task.addChild(new PlatformInstanceTreeNode(rtp));
		return task;
	}

	/**
	 * Start watching list: the task also runs PLD, a certified program without variables (a new
	 * LD program), whose runtime program node never had a child.
	 */
	@Test
	public void theRuntimeProgramOfACertifiedProgramWithoutVariablesIsKept() {
		PlatformInstanceTreeNode task = taskRunningCertified("PLD"); //$NON-NLS-1$
		task.apply(new FilterVariablesVisitor(true));
		assertEquals(1, task.getChildren().size());
	}

	/**
	 * Certify of P1 takes its variables off the watch lists: a runtime program's variables are the
	 * nodes of its program's tree from the IEC 61131 data service (degenerated instance tree nodes).
	 */
	@Test
	public void theLocalVariablesOfACertifiedProgramAreHidden() {
		PlatformInstanceTreeNode task = taskRunningCertified("P1"); //$NON-NLS-1$
		List<PVariable> vars = new ArrayList<PVariable>();
		new ParserFactory().Parse(ParserType.VAR, "PROGRAM P1\nVAR\n  x : INT;\nEND_VAR\n").apply(new DepthFirstAdapter() { //$NON-NLS-1$
			@Override
			public void defaultIn(Node node) {
				if (node instanceof PVariable) {
					vars.add((PVariable) node);
				}
			}
		});
		IPlatformInstanceTreeNode rtp = task.getChildren().get(0);
		rtp.addChild(new PlatformInstanceTreeNode(new ITNode(vars.get(0), "x"))); //$NON-NLS-1$

		task.apply(new FilterVariablesVisitor(true));
		assertEquals(0, rtp.getChildren().size());
	}
}
