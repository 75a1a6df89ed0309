/*
 * Checks the generated ladder model directly through LldFactory, without the creation helpers. One
 * rung is saved to XMI bytes and loaded back, and the test checks that its rung, names and socket
 * links survive. It also checks that the variable name is set through its mixin feature and that a
 * node is found by id from the diagram. Ids are set by hand, so the reloaded objects can be found
 * by them.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.PathDepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindNodeByIdVisitor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class LadderModelTest {

	/**
	 * This is the plain factory, which creates nodes with no sockets, unlike
	 * LadderCreationFactory.
	 */
	private static final LldFactory F = LldFactory.eINSTANCE;

	private static WithName name(String id, String text) {
		WithName n = F.createWithName();
		n.setId(id);
		n.setName(text);
		return n;
	}

	/**
	 * Adds at most one input and one output socket, with ids derived from the node's id, for
	 * example "c1.in".
	 */
	private static <N extends INode> N node(N node, String id, boolean in, boolean out) {
		node.setId(id);
		if (in) {
			InputSocket s = F.createInputSocket();
			s.setId(id + ".in");
			node.getInputSockets().add(s);
		}
		if (out) {
			OutputSocket s = F.createOutputSocket();
			s.setId(id + ".out");
			node.getOutputSockets().add(s);
		}
		return node;
	}

	/**
	 * Links the first output socket of from to the first input socket of to.
	 */
	private static void link(INode from, INode to) {
		from.getOutputSockets().get(0).getInputs().add(to.getInputSockets().get(0));
	}

	/** Power rail -> contact "Start" -> set coil "Motor" in rung 1; the nodes are resource roots. */
	private static Resource buildRung() {
		LadderDiagram diagram = F.createLadderDiagram();
		diagram.setId("ld");
		Rung rung = F.createRung();
		rung.setId("r1");
		rung.setNumber(1);
		rung.setRungComment("start motor");
		rung.setLabel(name("r1.label", "L1"));
		PowerRail rail = node(F.createPowerRail(), "rail", false, true);
		rung.setPowerRail(rail);
		diagram.getRungs().add(rung);
		NormalContact contact = node(F.createNormalContact(), "c1", true, true);
		contact.setVarName(name("c1.var", "Start"));
		SetCoil coil = node(F.createSetCoil(), "k1", true, false);
		coil.setVarName(name("k1.var", "Motor"));
		link(rail, contact);
		link(contact, coil);

		ResourceSetImpl set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource resource = set.createResource(URI.createURI("memory:/main.lld"));
		// The diagram is added first, so after loading it sits at index 0, the contact at 1 and
		// the coil at 2.
		resource.getContents().add(diagram);
		resource.getContents().add(contact);
		resource.getContents().add(coil);
		return resource;
	}

	@Test
	public void savesAndReloadsThroughFactoryAndResource() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The resource is saved with XMI and default options into memory. No file is written.
		buildRung().save(bytes, null);

		ResourceSetImpl set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// The reload uses a fresh resource set, so nothing is shared with the saved objects.
		Resource in = set.createResource(URI.createURI("memory:/main.lld"));
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);

		LadderDiagram diagram = (LadderDiagram) in.getContents().get(0);
		// The diagram holds only this one rung, so it is the first rung in the list without
		// comment rungs.
		Rung rung = diagram.getRungsExcludingComments().get(0);
		assertSame(diagram, rung.getParent());
		assertEquals(1, rung.getNumber());
		assertEquals("start motor", rung.getRungComment());
		assertEquals("L1", rung.getLabel().getName());

		List<INode> afterRail = LadderModelUtil.getOutputNodes(rung.getPowerRail());
		assertEquals(1, afterRail.size());
		NormalContact contact = (NormalContact) afterRail.get(0);
		// The contact reached through the rail's link is the same object as the reloaded root, so
		// the link resolves within the resource.
		assertSame(in.getContents().get(1), contact);
		assertEquals("Start", contact.getVarName().getName());
		SetCoil coil = (SetCoil) LadderModelUtil.getOutputNodes(contact).get(0);
		assertEquals("Motor", coil.getVarName().getName());
		// the links come back in both directions
		assertSame(contact, LadderModelUtil.getInputNodes(coil).get(0));
		// The link from the contact's output to the coil's input resolves to the same socket
		// object after loading.
		assertSame(coil.getInputSockets().get(0), contact.getOutputSockets().get(0).getInputs().get(0));
		assertSame(contact, coil.getInputSockets().get(0).getOutputs().get(0).getParent());
		// the ids are the model's ids, so a node is found by id in its resource
		assertSame(coil, in.getEObject("k1"));
	}

	@Test
	public void varNameIsReachedThroughTheMixinFeature() {
		NormalContact contact = F.createNormalContact();
		WithName var = name("v", "Start");
		// The variable name is set through the reflective mixin feature, not through the typed
		// setter.
		contact.eSet(com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage.Literals.IWITH_VAR_NAME__VAR_NAME, var);
		assertSame(var, ((IWithVarName) contact).getVarName());
		// Setting the variable name makes the contact its container.
		assertSame(contact, var.eContainer());
		assertTrue(contact.getInputSockets().isEmpty());
	}

	@Test
	public void findNodeByIdWalksTheLinksFromTheDiagram() {
		LadderDiagram diagram = (LadderDiagram) buildRung().getContents().get(0);
		FindNodeByIdVisitor<INode> finder = new FindNodeByIdVisitor<INode>("k1");
		// The coil is not contained by the diagram, so it can only be reached by following socket
		// links from the rung's rail.
		new PathDepthFirstIterator(diagram).visitOnce(finder);
		assertTrue(finder.nodeFound());
		assertEquals("Motor", ((SetCoil) finder.getNode()).getVarName().getName());
	}
}
