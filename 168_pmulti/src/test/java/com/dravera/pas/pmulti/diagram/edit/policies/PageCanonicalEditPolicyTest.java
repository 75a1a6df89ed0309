/*
 * Tests three parts of the page diagram. PageCanonicalEditPolicy's refresh makes and removes
 * notation edges so they match the page's connections.
 * ValidationInputInterfaceItemSemanticEditPolicy refuses a second connection at an input that
 * already has one. ConnectionCreateCommand cannot run between two outputs. Pages are built in
 * memory from function blocks in the block position map, with notation nodes made by hand. Changes
 * run as RecordingCommands on a transactional editing domain over a mem: resource. startPlugins
 * runs once for the class.
 */
package com.dravera.pas.pmulti.diagram.edit.policies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.pmulti.diagram.custom.edit.policies.ValidationInputInterfaceItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.edit.commands.ConnectionCreateCommand;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.diagram.providers.PmultiViewProvider;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.gmf.runtime.common.core.service.ProviderPriority;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A connection of a page (as a reopened page holds, its notation made afresh) gets its edge on the
 * page's diagram from the view of its output interface to the view of its input interface; an edge
 * whose connection left the page goes.
 * An input takes one connection.
 */
public class PageCanonicalEditPolicyTest {

	/**
	 * Outside OSGi the transaction and validation plug-ins are started with a context naming it, and the diagram
	 * plug-in gets its bundle (the visual id registry names its debug option after it).
	 */
	@BeforeClass
	public static void startPlugins() throws Exception {
		// A default registry provider is installed only when no registry exists, so repeated runs
		// in one JVM keep the first one.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			// The context's getBundle answers a bundle named for the transaction plug-in; every
			// other call gets null.
			new EMFTransactionPlugin.Implementation().start((BundleContext) Proxy.newProxyInstance(
					BundleContext.class.getClassLoader(), new Class<?>[] { BundleContext.class },
					(p, m, a) -> "getBundle".equals(m.getName()) ? bundle("org.eclipse.emf.transaction") : null));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start((BundleContext) Proxy.newProxyInstance(
					BundleContext.class.getClassLoader(), new Class<?>[] { BundleContext.class },
					(p, m, a) -> "getBundle".equals(m.getName()) ? bundle("org.eclipse.emf.validation") : null));
		}
		// The diagram plug-in is created and its private bundle field from Plugin is set by
		// reflection; start is never called on it.
		if (PmultiDiagramEditorPlugin.getInstance() == null) {
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(new PmultiDiagramEditorPlugin(), bundle(PmultiDiagramEditorPlugin.ID));
		}
	}

	/**
	 * A bundle proxy that answers only getSymbolicName; every other call gets null.
	 */
	private static Bundle bundle(String symbolicName) {
		return (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
	}

	@Test
	public void aConnectionOfThePageGetsItsEdgeAndLosesItWithTheConnection() {
		// Registers PmultiViewProvider with ViewService at the lowest priority on each run of this
		// test, for the edge views the refresh creates.
		ViewService.getInstance().addProvider(ProviderPriority.LOWEST, new PmultiViewProvider());
		final Page page = PmultiFactory.eINSTANCE.createPage();
		final OutputInterface out = PmultiFactory.eINSTANCE.createOutputInterface();
		final InputInterface in = PmultiFactory.eINSTANCE.createInputInterface();
		// Block POU_1 with output OUT1 at 0,0 and block POU_2 with input IN1 at 1,0; the
		// connection's ends are written as block name dot interface name.
		page.getBlockPositionMap().put("0,0", block("POU_1", out, "OUT1"));
		page.getBlockPositionMap().put("1,0", block("POU_2", in, "IN1"));
		final Connection connection = PmultiFactory.eINSTANCE.createConnection();
		connection.setLeft("POU_1.OUT1");
		connection.setRight("POU_2.IN1");
		page.getConnections().add(connection);

		final Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setElement(page);
		// Notation nodes are made by hand for the two interfaces, with the visual id strings
		// "2002" for the output and "2004" for the input.
		final Node outView = node(diagram, out, "2002");
		final Node inView = node(diagram, in, "2004");
		final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		// Every file extension maps to XMI for the mem: resource that holds the page and the
		// diagram.
		domain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		final Resource resource = domain.getResourceSet().createResource(URI.createURI("mem:/page.semantic"));
		// The resource is changed inside a RecordingCommand, since a transactional editing domain
		// rejects changes made outside a write transaction.
		run(domain, new Runnable() {
			public void run() {
				resource.getContents().add(page);
				resource.getContents().add(diagram);
			}
		});

		PageCanonicalEditPolicy policy = new PageCanonicalEditPolicy();
		// The host edit part answers USE_DEFAULTS as its preferences hint, so no editor preference
		// store is asked for.
		policy.setHost(new DiagramEditPart(diagram) {
			public PreferencesHint getDiagramPreferencesHint() {
				return PreferencesHint.USE_DEFAULTS;
			}
		});
		// The first refresh must add exactly one edge, whose element is the connection, whose
		// source is the output's node and whose target is the input's node.
		policy.refresh();
		assertEquals(1, diagram.getEdges().size());
		Edge edge = (Edge) diagram.getEdges().get(0);
		assertSame(connection, edge.getElement());
		assertSame(outView, edge.getSource());
		assertSame(inView, edge.getTarget());

		run(domain, new Runnable() {
			public void run() {
				// The connection is removed inside a command; the next refresh must delete its
				// edge, which also empties the output node's source edges.
				page.getConnections().remove(connection);
			}
		});
		policy.refresh();
		assertEquals(0, diagram.getEdges().size());
		assertEquals(0, outView.getSourceEdges().size());
	}

	/**
	 * A connection the diagram's command adds to the page's list is the input's one connection at
	 * once (the page's lookups by address follow the list), so completing another connection at the
	 * input, from another output or from the same one again, is refused.
	 */
	@Test
	public void aConnectedInputRefusesASecondConnection() {
		final Page page = PmultiFactory.eINSTANCE.createPage();
		final OutputInterface and = PmultiFactory.eINSTANCE.createOutputInterface();
		final OutputInterface lib = PmultiFactory.eINSTANCE.createOutputInterface();
		final InputInterface inc = PmultiFactory.eINSTANCE.createInputInterface();
		// All three interfaces get type BOOL and category CONNECTION_POINTS, so the outputs and
		// the input match in both.
		for (BlockInterface iface : new BlockInterface[] { and, lib, inc }) {
			iface.setType("BOOL");
			iface.setCategory(InterfaceCategory.CONNECTION_POINTS);
		}
		// And1's output FAnd at 0,0 and Counter2's input inc at 2,0; FBLib is not on the page yet.
		page.getBlockPositionMap().put("0,0", block("And1", and, "FAnd"));
		page.getBlockPositionMap().put("2,0", block("Counter2", inc, "inc"));
		final Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setElement(page);
		final Node incView = node(diagram, inc, "2004");
		final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		domain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		final Resource resource = domain.getResourceSet().createResource(URI.createURI("mem:/page.semantic"));
		run(domain, new Runnable() {
			public void run() {
				resource.getContents().add(page);
				resource.getContents().add(diagram);
			}
		});
		// Before the command, inc has no connection and no output answers to the address FBLib.y.
		assertNull(inc.getConnection());
		assertNull(page.findOutput("FBLib.y"));

		final Connection connection = PmultiFactory.eINSTANCE.createConnection();
		// In one command: FBLib's block is placed, the empty connection is added to the page's
		// list, and only then are its ends set from the interfaces' address names.
		run(domain, new Runnable() {
			public void run() {
				page.getBlockPositionMap().put("0,1", block("FBLib", lib, "y"));
				page.getConnections().add(connection);
				connection.setLeft(and.getAddressName());
				connection.setRight(inc.getAddressName());
			}
		});
		// Right after the command, inc reports the connection and the page finds FBLib's output by
		// its address.
		assertSame(connection, inc.getConnection());
		assertSame(lib, page.findOutput("FBLib.y"));

		// The policy is hosted by an InputInterfaceEditPart over inc's node.
		ValidationInputInterfaceItemSemanticEditPolicy policy = new ValidationInputInterfaceItemSemanticEditPolicy();
		policy.setHost(new InputInterfaceEditPart(incView));
		// Both lib, a different output, and and, the output already connected, must get a command
		// that cannot execute.
		for (OutputInterface source : new OutputInterface[] { lib, and }) {
			CreateRelationshipRequest request = new CreateRelationshipRequest(source, inc, PmultiElementTypes.Connection_3001);
			assertFalse(policy.getCommand(new EditCommandRequestWrapper(request)).canExecute());
		}
	}

	/** Both ends set, both outputs: the connection tool may not complete it (there is no input end). */
	@Test
	public void twoOutputsMakeNoConnection() {
		final Page page = PmultiFactory.eINSTANCE.createPage();
		final OutputInterface first = PmultiFactory.eINSTANCE.createOutputInterface();
		final OutputInterface second = PmultiFactory.eINSTANCE.createOutputInterface();
		page.getBlockPositionMap().put("0,0", block("And1", first, "FAnd"));
		page.getBlockPositionMap().put("1,0", block("And2", second, "FAnd"));
		// The request and the command both take first as source and second as target; neither end
		// is an input.
		CreateRelationshipRequest request = new CreateRelationshipRequest(first, second, PmultiElementTypes.Connection_3001);
		assertFalse(new ConnectionCreateCommand(request, first, second).canExecute());
	}

	/**
	 * Sets the block's name, links the interface to the block, names it, and adds it to the
	 * block's input or output list; iface is typed Object, so a value that is not a BlockInterface
	 * throws ClassCastException.
	 */
	private static FunctionBlock block(String name, Object iface, String ifaceName) {
		FunctionBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		block.setName(name);
		((BlockInterface) iface).setBlock(block);
		if (iface instanceof InputInterface) {
			((InputInterface) iface).setName(ifaceName);
			block.getInputInterfaces().add((InputInterface) iface);
		} else {
			((OutputInterface) iface).setName(ifaceName);
			block.getOutputInterfaces().add((OutputInterface) iface);
		}
		return block;
	}

	/**
	 * Creates a node whose type holds the given visual id and whose element is the given semantic
	 * object, and inserts it as a child of the diagram.
	 */
	private static Node node(Diagram diagram, org.eclipse.emf.ecore.EObject element, String visualId) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setType(visualId);
		node.setElement(element);
		diagram.insertChild(node);
		return node;
	}

	/**
	 * Runs the change as a RecordingCommand on the domain's command stack, so it executes inside a
	 * write transaction.
	 */
	private static void run(TransactionalEditingDomain domain, final Runnable change) {
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				change.run();
			}
		});
	}
}
