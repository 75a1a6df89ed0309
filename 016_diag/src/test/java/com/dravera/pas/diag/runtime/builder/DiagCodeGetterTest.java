/*
 * Runs the getter the way the build reaches it, through an extension registry built from this
 * part's plugin.xml and a declaration of the point. It also starts the EMF transaction, workspace
 * and validation plug-ins on proxied bundle contexts. The test assembles a project model with
 * three diagnostics, a deployment of P1 to T1, and proxies for the link resolver and the mapping
 * registry. It then creates the getter from the registry, initialises it and asks for the
 * resource's code, and compares the generated IL, call lines and VAR_CONFIG line with fixed text.
 * Registry and plug-ins are set up once per class, while the deployment controller and resolver
 * service are released after each test.
 */
package com.dravera.pas.diag.runtime.builder;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.hal.builder.runtimemodel.logic.DiagnosticCode;
import com.dravera.pas.hal.builder.runtimemodel.logic.DiagnosticPOU;
import com.dravera.pas.hal.builder.runtimemodel.logic.IDiagCodeGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DetatchedDevice;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.eclipse.swt.graphics.Image;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The diagnosis code getter registered at 036's DiagCodeGetter point, as NetworkBuilder asks it for
 * PLC1's failsafe resource, where program P1 (x : BOOL; n : INT) runs in task T1 with three diagnostics:
 * Overrun on x (activated when high), CountHigh on n (= 10) and NHyst on n (a hysteresis, set above 10 and
 * reset below 5).
 */
public class DiagCodeGetterTest {

	/**
	 * The point's full id is its contributor's name joined by a dot with the id declared in
	 * registryAndEmfPlugins. The test instantiates the first element contributed to it, so
	 * plugin.xml has to contribute the getter there.
	 */
	private static final String POINT = "com.dravera.pas.hal.builder.runtimemodel.logic.DiagCodeGetter"; //$NON-NLS-1$

	/**
	 * Its root serves as the project's source folder through getSrcURI.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Kept in a field so tearDown can dispose the deployment controller made for this project.
	 */
	private IPasProject project;

	/** The registry holds this part's plugin.xml and 036's point; the 2007 EMF transaction plug-ins run outside the platform. */
	@BeforeClass
	public static void registryAndEmfPlugins() throws Exception {
		final Object token = new Object();
		// Both contributions below pass this token, the one the registry was created with.
		final IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// plugin.xml is opened by a relative path, so the test depends on the working directory
		// being this part's directory.
		try (InputStream in = new FileInputStream(new File("plugin.xml"))) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.diag.runtime.build"), false, "plugin.xml", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Declares only the point, under the contributor name that, joined with DiagCodeGetter,
		// gives POINT.
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"DiagCodeGetter\" name=\"Diagnosis code getter\"/></plugin>".getBytes("UTF-8")), //$NON-NLS-1$ //$NON-NLS-2$
				ContributorFactorySimple.createContributor("com.dravera.pas.hal.builder.runtimemodel.logic"), false, "036", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		// Makes RegistryFactory.getRegistry, used in the test to create the getter, return this
		// registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Each plug-in implementation is started directly, with a context whose bundle reports
		// only its symbolic name.
		new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction")); //$NON-NLS-1$
		new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace")); //$NON-NLS-1$
		new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation")); //$NON-NLS-1$
	}

	/**
	 * Every other call on the bundle or the context returns null.
	 */
	private static BundleContext context(final String symbolicName) {
		final Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null); //$NON-NLS-1$
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null); //$NON-NLS-1$
	}

	private static <T> T proxy(final Class<T> type, final InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(DiagCodeGetterTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/** An interface of the interface model with a link, a name and, for a variable, a data type. */
	private static IMInterface im(final String link, final String name, final EObject datatype) {
		// Each getLink call makes a new Link. hashCode and equals go by the proxy's identity, so
		// the same IMInterface serves as a key both in the getter's LinkedHashMap and in the
		// result lookup.
		return proxy(IMAbstractVariable.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getLink": //$NON-NLS-1$
				return new Link(link);
			case "getInterfaceName": //$NON-NLS-1$
				return name;
			case "getDatatype": //$NON-NLS-1$
				return datatype;
			case "hashCode": //$NON-NLS-1$
				return System.identityHashCode(p);
			case "equals": //$NON-NLS-1$
				return p == a[0];
			default:
				return null;
			}
		});
	}

	/**
	 * The item is enabled and belongs to P1 through its POU link, which getDiagnosticCode compares
	 * with the deployed program's link. It has one decider config with a blank information, where
	 * the message id is written. The condition tests 1131:-/p1/<variable> with "=", which
	 * getOperator turns into EQ through its default branch. For a BOOL only valueBoolean matters,
	 * choosing between LD and LDN.
	 */
	private static DiagnosticItem diagnostic(final String name, final String variable, final int valueBoolean, final String value) {
		final DiagnosticItem item = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		item.setName(name);
		item.setEnabled(true);
		item.setPouLogicalAddress(new Link("1131:-/P1:P1")); //$NON-NLS-1$
		item.getDiagnosticInfoDeciderConfigs().add(DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig());
		item.getDiagnosticInfoDeciderConfigs().get(0).setDiagnosticInformation(DiagnosticFactory.eINSTANCE.createDiagnosticInformation());
		final Condition condition = DiagnosticFactory.eINSTANCE.createCondition();
		condition.setConditionType(ConditionType.VALUE);
		condition.setVariableLogicalAddress(new Link("1131:-/p1/" + variable)); //$NON-NLS-1$
		condition.setValueBoolean(valueBoolean);
		condition.setValueAnalOperator("="); //$NON-NLS-1$
		condition.setValueAnal(new BigDecimal(value));
		item.setSetCondition(condition);
		return item;
	}

	/**
	 * The node made without a parent is the root and is not deployable. Every other node adds
	 * itself to its parent's children, and every node reports itself failsafe, like task T1.
	 */
	private static final class Node extends AbstractDeploymentNode {
		private final Link link;
		private final Node parent;
		private final List<Node> children = new ArrayList<Node>();

		Node(final String link, final Node parent) {
			this.link = new Link(link);
			this.parent = parent;
			if (parent != null) {
				parent.children.add(this);
			}
		}

		@Override public boolean isLeaf() { return children.isEmpty(); }
		@Override public boolean isDeployable() { return parent != null; }
		@Override public Link getLink() { return link; }
		@Override public String getName() { return link.getInstance(); }
		@Override public Image getImage() { return null; }
		@Override public boolean isFS() { return true; }
		@Override public AbstractDeploymentNode[] getChildren() { return children.toArray(new AbstractDeploymentNode[0]); }
		@Override public AbstractDeploymentNode getParent() { return parent; }
	}

	@After
	public void tearDown() throws Exception {
		// Disposes the controller made for this project and clears the resolver singleton, so the
		// next test starts without this test's resolver.
		DeploymentController.dispose(project);
		resolverService(null);
	}

	private static void resolverService(final LinkResolverService service) throws Exception {
		// INSTANCE is a private static field, so it is written by reflection; passing null removes
		// the service.
		final Field instance = LinkResolverService.class.getDeclaredField("INSTANCE"); //$NON-NLS-1$
		instance.setAccessible(true);
		instance.set(null, service);
	}

	@Test
	public void eachDiagnosticOfTheProgramIsCompiledWithItsMessageId() throws Exception {
		final File src = folder.getRoot();
		// mapObject stores each object under its own class and returns the value it replaced;
		// getMappedObject looks up the key it is given, so a lookup by class finds the object.
		final Map<Object, Object> mapped = new HashMap<Object, Object>();
		final Project model = FrameworkFactory.eINSTANCE.createProject();
		project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getModel": //$NON-NLS-1$
				return model;
			case "getSrcURI": //$NON-NLS-1$
				return URI.createFileURI(new File(src, (String) a[0]).getAbsolutePath());
			case "mapObject": //$NON-NLS-1$
				return mapped.put(a[0].getClass(), a[0]);
			case "getMappedObject": //$NON-NLS-1$
				return mapped.get(a[0]);
			case "removeMappedObject": //$NON-NLS-1$
				return mapped.remove(a[0]);
			case "hashCode": //$NON-NLS-1$
				return System.identityHashCode(p);
			case "equals": //$NON-NLS-1$
				return p == a[0];
			default:
				return null;
			}
		});
		// The getter reaches this editing domain through getWorkspaceEditingDomain and runs its
		// message id operations on it.
		final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getWorkspaceEditingDomain".equals(m.getName()) ? domain //$NON-NLS-1$
				: "getPasProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$

		final DiagnosticAspect aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		// Overrun uses Condition.HIGH on the BOOL x, so its block loads IN as it is; CountHigh
		// compares its variable with 10.
		final DiagnosticItem overrun = diagnostic("Overrun", "x", Condition.HIGH, "1"); //$NON-NLS-1$ //$NON-NLS-2$
		final DiagnosticItem countHigh = diagnostic("CountHigh", "n", 0, "10"); //$NON-NLS-1$ //$NON-NLS-2$
		// on the global gCount, which P1 declares VAR_EXTERNAL
		countHigh.getSetCondition().setVariableLogicalAddress(new Link("1131:-/gcount")); //$NON-NLS-1$
		// The value "0" plays no part in a hysteresis. With the Set box on, the low value 10 is
		// the set bound and the high value 5 is the reset bound.
		final DiagnosticItem nHyst = diagnostic("NHyst", "n", 0, "0"); //$NON-NLS-1$ //$NON-NLS-2$
		nHyst.getSetCondition().setConditionType(ConditionType.HYSTERESIS);
		nHyst.getSetCondition().setHsyteresisLow(new BigDecimal(10));
		nHyst.getSetCondition().setHysteresisHigh(new BigDecimal(5));
		nHyst.getSetCondition().setHysteresisSetOrReset(true);
		aspect.getDiagnosticItems().addAll(Arrays.asList(overrun, countHigh, nHyst));
		// init reads the items of the first DiagnosticAspectImpl in the project, so this aspect
		// supplies all three diagnostics.
		model.getChildren().add(aspect);

		// P1 runs in T1 of PLC1's failsafe resource
		final DeploymentController dc = DeploymentController.getInstance(project);
		final Task task = ModelFactory.eINSTANCE.createTask();
		task.setDeviceLink(new Link("device:-/PLC1:Device")); //$NON-NLS-1$
		task.setIsFS(true);
		task.setName("T1"); //$NON-NLS-1$
		dc.addTask(task);
		// P1's deployment link is the same link as each diagnostic's POU link.
		final SingleDeployment2 deployment = ModelFactory.eINSTANCE.createSingleDeployment2();
		deployment.setDeployableItemLink(new Link("1131:-/P1:P1")); //$NON-NLS-1$
		deployment.setTask(task);
		dc.addDeployment(deployment);
		// A root for the 1131 domain, with P1 as its only child.
		final Node top = new Node("1131:-", null); //$NON-NLS-1$
		new Node("1131:-/P1:P1", top); //$NON-NLS-1$
		final AbstractDeploymentTarget plc = new DetatchedDevice("PLC1", task.getDeviceLink()) { //$NON-NLS-1$
			@Override
			public IPasProject getProject() {
				return project;
			}
		};
		// setupRuntimeInformation is found by name and invoked with the tree, the device, and the
		// controller's deployments and tasks. Afterwards the device gives the failsafe resource
		// whose tasks the getter walks.
		final java.lang.reflect.Method setup = Class.forName("com.dravera.pas.platform.deployment2.internal.logic.InternalDeploymentUtilities") //$NON-NLS-1$
				.getMethod("setupRuntimeInformation", AbstractDeploymentNode[].class, Collection.class, Collection.class, Collection.class); //$NON-NLS-1$
		setup.setAccessible(true);
		setup.invoke(null, new AbstractDeploymentNode[] { top }, Arrays.asList(plc), dc.getAllDeployments(), dc.getAllTasks());
		final PLCResource resource = plc.getFSResource();

		// the program's interface, as the link resolvers give it, and its variables, as the build's registry resolves them
		final IMInterface p1 = im("1131:-/P1:P1", "P1", null); //$NON-NLS-1$ //$NON-NLS-2$
		// Keyed by link text. The registry proxy answers any call by looking up the text of its
		// first argument, so getResolvedLink of 1131:-/p1/x gives the BOOL x.
		final Map<String, IMInterface> variables = new HashMap<String, IMInterface>();
		variables.put("1131:-/p1/x", im("1131:-/p1/x", "x", DatatypesFactory.eINSTANCE.createIfaceDataTypeBool())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		variables.put("1131:-/p1/n", im("1131:-/p1/n", "n", DatatypesFactory.eINSTANCE.createIfaceDataTypeInt())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		variables.put("1131:-/gcount", im("1131:-/gcount", "gCount", DatatypesFactory.eINSTANCE.createIfaceDataTypeInt())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The single IEC1131 resolver answers each link in its second argument with p1, so the
		// program deployed to T1 resolves to p1.
		resolverService(new LinkResolverService(Collections.singletonMap(Link.Domain.IEC1131, proxy(ILinkResolver.class, (p, m, a) -> {
			final List<LinkResult> results = new ArrayList<LinkResult>();
			for (final Object link : (List<?>) a[1]) {
				results.add(new LinkResult((Link) link, p1, null));
			}
			return results;
		}))));
		final BuildContext<IMappingRegistry> context = new BuildContext<IMappingRegistry>(project);
		context.setMappingRegistry(proxy(IMappingRegistry.class, (p, m, a) -> variables.get(a[0].toString())));

		final IDiagCodeGetter getter = (IDiagCodeGetter) RegistryFactory.getRegistry().getConfigurationElementsFor(POINT)[0]
				.createExecutableExtension("class"); //$NON-NLS-1$
		getter.init(Collections.emptyList(), new GeneratedPOUProvider(project), context);
		final DiagnosticCode code = getter.getDiagnosticCode(resource);

		// The POUs come in the aspect's order of diagnostics, because the getter walks the
		// diagnostics in that order.
		final List<DiagnosticPOU> pous = new ArrayList<DiagnosticPOU>(code.getDiagnosticPOUs().get(p1));
		// All three conditions resolve to variables and give code, so none is dropped.
		assertEquals(3, pous.size());
		// Not a hysteresis, so VAR holds only ITEM; each IL line is indented by the getter's
		// "\n\t".
		assertEquals("FUNCTION_BLOCK DIAG_P1_Overrun\nVAR_INPUT\n\tIN : BOOL;\nEND_VAR\nVAR\n\tITEM : DIAGITEM;\nEND_VAR\n\tLD IN\n\tST ITEM\nEND_FUNCTION_BLOCK", //$NON-NLS-1$
				pous.get(0).getProgramCode());
		assertEquals("RTPP1_Overrun : DIAG_P1_Overrun;", pous.get(0).getVarSection()); //$NON-NLS-1$
		assertEquals("CAL RTPP1_Overrun(IN := RTPP1.x)", pous.get(0).getCodeSection()); //$NON-NLS-1$
		assertEquals("FUNCTION_BLOCK DIAG_P1_CountHigh\nVAR_INPUT\n\tIN : INT;\nEND_VAR\nVAR\n\tITEM : DIAGITEM;\nEND_VAR\n\tLD IN\n\tEQ 10\n\tST ITEM\nEND_FUNCTION_BLOCK", //$NON-NLS-1$
				pous.get(1).getProgramCode());
		// The link 1131:-/gcount has two elements, so the path starts at its second element. That
		// gives RTPP1.gcount, taken from the link's instance rather than from the interface name
		// gCount.
		assertEquals("CAL RTPP1_CountHigh(IN := RTPP1.gcount)", pous.get(1).getCodeSection()); //$NON-NLS-1$
		// the hysteresis keeps its state between the bounds
		assertEquals("FUNCTION_BLOCK DIAG_P1_NHyst\nVAR_INPUT\n\tIN : INT;\nEND_VAR\nVAR\n\tITEM : DIAGITEM;\n\tSTATE : BOOL;\nEND_VAR\n\tLD IN\n\tGT 10" //$NON-NLS-1$
				+ "\n\tS STATE\n\tLD IN\n\tLT 5\n\tR STATE\n\tLD STATE\n\tST ITEM\nEND_FUNCTION_BLOCK", pous.get(2).getProgramCode()); //$NON-NLS-1$
		// the message id (the SSP id of the instance's name) is the diagnostic item's instance id, and the diagnostic's
		assertEquals("PLC1_fsResource.RTPP1_Overrun.ITEM : DIAGITEM := (enabled := TRUE, instanceID := [BYTE#16#AA, BYTE#16#A4, " //$NON-NLS-1$
				+ "BYTE#16#D2, BYTE#16#E8, BYTE#16#61, BYTE#16#8A, BYTE#16#02, BYTE#16#D4]);", code.getConfiguration().split("\n\t\t")[0]); //$NON-NLS-1$ //$NON-NLS-2$
		// The decider config holds the same id as lowercase hex text, matching the bytes above
		// digit for digit.
		assertEquals("aaa4d2e8618a02d4", overrun.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation().getMessageSSPID()); //$NON-NLS-1$
		// CountHigh's instance name differs from Overrun's, so its id differs too; NHyst's id is
		// not checked.
		assertEquals("76026e1d69fbf621", countHigh.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation().getMessageSSPID()); //$NON-NLS-1$
	}
}
