/*
 * Builds a small deployed project in memory and checks how its application parameters reach the
 * build. setUp writes the parameter file into a temporary source folder, registers task T and
 * Prog's deployment with the project's DeploymentController, and runs the controller's runtime
 * setup on a two-program node tree to get PLC1's FS resource. The tests read that resource through
 * both channel generators, the build's error predicate and the CRC generator, and rewrite or
 * delete the file to see how each reacts. tearDown disposes the controller for the project.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.aparams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.logic.IsDeployedOrGroupInErrorPredicate;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.aparams.channelA.VCCodeGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.aparams.channelB.VCCodeGeneratorChB;
import com.dravera.pas.iec1131.aparameters.control.AParamDAO;
import com.dravera.pas.iec1131.aparameters.crc.ApplicationParameterCRCGenerator;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DetatchedDevice;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.controllers.FrontendControllerFactory;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.URI;
import org.eclipse.swt.graphics.Image;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The application parameters of a project as the build takes them: program "Prog" runs in task T
 * of PLC1's FS resource, "Other" runs nowhere. The configuration's VAR_CONFIG block gives the
 * parameter in Prog its value, the build's error check counts only markers of deployed parameters,
 * and the reverse build's checksums tell values from structure.
 */
public class ApplicationParametersBuildTest {

	/**
	 * Serves as the project's source folder: getSrcURI resolves names under it, and
	 * writeParameters writes the parameter file there.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A proxy that answers only the calls handled in setUp; any other call throws
	 * UnsupportedOperationException.
	 */
	private IPasProject project;
	private PLCResource resource;

	/** As 124's test: the 2007 EMF transaction plug-in outside the platform. */
	@BeforeClass
	public static void startEmfPlugins() throws Exception {
		// Each step runs only when nothing is registered or started yet, so a second test class in
		// the same JVM does not create or start them again.
		if (org.eclipse.core.runtime.RegistryFactory.getRegistry() == null) {
			org.eclipse.core.runtime.RegistryFactory.setDefaultRegistryProvider(
					() -> org.eclipse.core.runtime.RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (org.eclipse.emf.transaction.internal.EMFTransactionPlugin.getPlugin() == null) {
			new org.eclipse.emf.transaction.internal.EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (org.eclipse.emf.validation.internal.EMFModelValidationPlugin.getPlugin() == null) {
			new org.eclipse.emf.validation.internal.EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
	}

	/**
	 * Every other call on the context or its bundle returns null, so the started plug-ins learn
	 * only the bundle and its symbolic name.
	 */
	private static org.osgi.framework.BundleContext context(final String symbolicName) {
		final org.osgi.framework.Bundle bundle = proxy(org.osgi.framework.Bundle.class,
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(org.osgi.framework.BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(ApplicationParametersBuildTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * A deployment tree node for the runtime setup: creating it with a parent appends it to that
	 * parent's children, so setUp's constructor calls alone build the tree.
	 */
	private static final class Node extends AbstractDeploymentNode {
		private final Link link;
		private final Node parent;
		private final java.util.List<Node> children = new java.util.ArrayList<Node>();

		Node(String link, Node parent) {
			this.link = new Link(link);
			this.parent = parent;
			if (parent != null) {
				parent.children.add(this);
			}
		}

		@Override public boolean isLeaf() { return children.isEmpty(); }
		/**
		 * Only the parentless root is not deployable, so both program nodes below it are.
		 */
		@Override public boolean isDeployable() { return parent != null; }
		@Override public Link getLink() { return link; }
		@Override public String getName() { return link.getInstance(); }
		@Override public Image getImage() { return null; }
		@Override public boolean isFS() { return true; }
		@Override public AbstractDeploymentNode[] getChildren() { return children.toArray(new AbstractDeploymentNode[0]); }
		@Override public AbstractDeploymentNode getParent() { return parent; }
	}

	@Before
	public void setUp() throws Exception {
		final File src = folder.getRoot();
		final Map<Object, Object> mapped = new HashMap<Object, Object>();
		project = proxy(IPasProject.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getSrcURI":
				return URI.createFileURI(new File(src, (String) args[0]).getAbsolutePath());
			case "mapObject":
				// Keyed by the argument's runtime class, so getMappedObject must be asked with
				// that class, and a second object of the same class replaces the first; put's
				// previous value is mapObject's result.
				return mapped.put(args[0].getClass(), args[0]);
			case "getMappedObject":
				return mapped.get(args[0]);
			case "removeMappedObject":
				return mapped.remove(args[0]);
			// Answered by identity so the proxy works as a key in hash-based collections; without
			// these cases the default branch would throw.
			case "hashCode":
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		});
		// Every test starts with speed at INT#5; aValueChangesOnlyTheParameterChecksum rewrites it
		// to INT#6.
		writeParameters("INT#5");

		DeploymentController dc = DeploymentController.getInstance(project);
		// Task T is FS and sits on PLC1's device link; Prog is deployed to it, while Other gets no
		// deployment.
		Task task = ModelFactory.eINSTANCE.createTask();
		task.setDeviceLink(new Link("device:-/PLC1:Device"));
		task.setIsFS(true);
		task.setName("T");
		dc.addTask(task);
		SingleDeployment2 deployment = ModelFactory.eINSTANCE.createSingleDeployment2();
		deployment.setDeployableItemLink(new Link("1131:-/Prog:Prog"));
		deployment.setTask(task);
		dc.addDeployment(deployment);

		// The root is not deployable; Prog and Other are its two deployable leaves, and only Prog
		// has a deployment.
		Node top = new Node("1131:-", null);
		new Node("1131:-/Prog:Prog", top);
		new Node("1131:-/Other:Other", top);
		// getProject is overridden so the device refers back to the proxy project.
		AbstractDeploymentTarget plc = new DetatchedDevice("PLC1", task.getDeviceLink()) {
			@Override
			public IPasProject getProject() {
				return project;
			}
		};
		// what the controller does with the providers' nodes and devices (its helper is package-private)
		java.lang.reflect.Method setup = Class.forName("com.dravera.pas.platform.deployment2.internal.logic.InternalDeploymentUtilities")
				.getMethod("setupRuntimeInformation", AbstractDeploymentNode[].class, java.util.Collection.class,
						java.util.Collection.class, java.util.Collection.class);
		// The method belongs to an internal class, so setAccessible is needed to call it; invoke
		// takes null as receiver because the method is static.
		setup.setAccessible(true);
		setup.invoke(null, new AbstractDeploymentNode[] { top }, Arrays.asList(plc), dc.getAllDeployments(), dc.getAllTasks());
		resource = plc.getFSResource();
	}

	@After
	public void tearDown() {
		// Disposes the controller setUp obtained for this project; each test builds a new proxy
		// project, so none is reused.
		DeploymentController.dispose(project);
	}

	/**
	 * Writes three parameters: Prog's fb1 speed, whose value is the argument, the global limit,
	 * and the undeployed program Other's enable. Files.write truncates, so any earlier file is
	 * replaced.
	 */
	private void writeParameters(String speed) throws Exception {
		Files.write(new File(folder.getRoot(), AParamDAO.FILE_NAME).toPath(), ("<applicationParameters>\n"
				+ "  <parameter link=\"1131:-/Prog:Prog/fb1:MotorFB/speed\" type=\"INT\" value=\"" + speed + "\"/>\n"
				+ "  <parameter link=\"1131:-/VAR_GLOBAL:VAR_GLOBAL/limit\" type=\"INT\" value=\"7\"/>\n"
				+ "  <parameter link=\"1131:-/Other:Other/enable\" type=\"BOOL\" value=\"TRUE\"/>\n"
				+ "</applicationParameters>\n").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Both channels get the VAR_CONFIG line of the deployed program's parameter, on the RTP
	 * instance's path, and the compiler takes it in the resource's configuration.
	 */
	@Test
	public void theConfigurationGivesTheDeployedParameterItsValue() {
		String block = new VCCodeGenerator(new AParamDAO(project)).generate(resource);
		// The path follows the link 1131:-/Prog:Prog/fb1:MotorFB/speed: resource PLC1_fsResource,
		// instance RTPProg of Prog, then fb1.speed. The global limit and Other's enable produce no
		// line.
		assertEquals("\t\tVAR_CONFIG\n\t\t\tPLC1_fsResource.RTPProg.fb1.speed : INT := INT#5;\n\t\tEND_VAR\n", block);
		// Channel B must emit exactly channel A's block.
		assertEquals(block, new VCCodeGeneratorChB(new AParamDAO(project)).generate(resource));

		// Wraps the generated block in a configuration with one resource and task T, and the three
		// sources below declare RTPProg, fb1 and speed, the names on the block's path.
		String configuration = "CONFIGURATION myConfiguration\n\tRESOURCE PLC1_fsResource ON myDev\n"
				+ "\t\tTASK T (INTERVAL := T#100ms, PRIORITY := 1);\n\t\tPROGRAM RTP_pseudo WITH T : pseudo;\n"
				+ "\tEND_RESOURCE\n" + block + "END_CONFIGURATION";
		ISourceDocument motor = new TextDocument("MotorFB", EDocumentType.ST_DOCUMENT,
				"FUNCTION_BLOCK MotorFB\nVAR\n  speed : INT;\nEND_VAR", "speed := speed;\nEND_FUNCTION_BLOCK");
		ISourceDocument prog = new TextDocument("Prog", EDocumentType.ST_DOCUMENT,
				"PROGRAM Prog\nVAR\n  fb1 : MotorFB;\nEND_VAR", "fb1();\nEND_PROGRAM");
		ISourceDocument pseudo = new TextDocument("pseudo", EDocumentType.ST_DOCUMENT,
				"PROGRAM pseudo\nVAR\n  RTPProg : Prog;\nEND_VAR", "RTPProg();\nEND_PROGRAM");
		IRuntimeConfigGeneratorOutput compiled = new FrontendControllerFactory()
				.createRuntimeConfigurationGenerator(CompilerID.COMP1).generate(EChannelIDs.CHANNEL_A,
						new TextDocument(EDocumentType.CONFIGURATION, configuration), Collections.singletonList(pseudo),
						Arrays.asList(prog, motor), new ArrayList<ISourceDocument>(), null, null);
		assertTrue(compiled.getErrors().toString(), compiled.isOk());
	}

	/**
	 * The marker answers only getAttribute: the severity and IS_GROUP_MARKER keys give the
	 * arguments, and any other key gives sourceLink, so whichever attribute the predicate reads
	 * for the link returns it.
	 */
	private static IMarker marker(int severity, String sourceLink, boolean group) {
		return proxy(IMarker.class, (p, m, a) -> {
			if (!"getAttribute".equals(m.getName())) {
				throw new UnsupportedOperationException(m.getName());
			}
			switch ((String) a[0]) {
			case IMarker.SEVERITY:
				return severity;
			case "IS_GROUP_MARKER":
				return group;
			default:
				return sourceLink;
			}
		});
	}

	/** An error stops the build when it is a group's or its parameter goes into the build. */
	@Test
	public void onlyErrorsOfDeployedParametersStopTheBuild() {
		// Errors count for the deployed Prog's parameter, for a global and for a group marker with
		// an empty link; an error on Other's parameter does not count, and neither does a warning
		// on Prog's.
		IsDeployedOrGroupInErrorPredicate inError = new IsDeployedOrGroupInErrorPredicate(project);
		assertTrue(inError.test(marker(IMarker.SEVERITY_ERROR, "1131:-/Prog:Prog/fb1:MotorFB/speed", false)));
		assertTrue(inError.test(marker(IMarker.SEVERITY_ERROR, "1131:-/VAR_GLOBAL:VAR_GLOBAL/limit", false)));
		assertTrue(inError.test(marker(IMarker.SEVERITY_ERROR, "", true)));
		assertFalse(inError.test(marker(IMarker.SEVERITY_ERROR, "1131:-/Other:Other/enable", false)));
		assertFalse(inError.test(marker(IMarker.SEVERITY_WARNING, "1131:-/Prog:Prog/fb1:MotorFB/speed", false)));
	}

	/** A new value changes the parameters' checksum but not the configuration's part of it. */
	@Test
	public void aValueChangesOnlyTheParameterChecksum() throws Exception {
		// By the asserts below, the false checksum ignores parameter values and the true one
		// covers them.
		byte[] structure = ApplicationParameterCRCGenerator.getCRC(resource, false);
		byte[] values = ApplicationParameterCRCGenerator.getCRC(resource, true);
		// Only speed's value changes, from INT#5 to INT#6, so the false checksum stays equal and
		// the true one differs.
		writeParameters("INT#6");
		assertArrayEquals(structure, ApplicationParameterCRCGenerator.getCRC(resource, false));
		assertFalse(Arrays.equals(values, ApplicationParameterCRCGenerator.getCRC(resource, true)));

		// Without the parameter file, the value checksum is an empty array, the VAR_CONFIG block
		// is an empty string and the parameter list is empty.
		Files.delete(new File(folder.getRoot(), AParamDAO.FILE_NAME).toPath());
		assertEquals(0, ApplicationParameterCRCGenerator.getCRC(resource, true).length);
		assertEquals("", new VCCodeGenerator(new AParamDAO(project)).generate(resource));
		assertTrue(Collections.emptyList().equals(new AParamDAO(project).getParameters()));
	}
}
