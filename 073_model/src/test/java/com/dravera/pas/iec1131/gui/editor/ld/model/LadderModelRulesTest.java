/*
 * Tests the ladder model's link rules on small rungs built with LadderCreationFactory and held in
 * an in-memory XMI resource. Each test starts from the same rail, contact, coil and ground chain
 * and then adds branches or call symbols. It checks insertion and deletion of nodes, the prime
 * objects of a call symbol, how a rung is found, the two traversal orders and the repair of ids. A
 * last test checks the message bundle.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.BreadthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.ICleanupIDManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

/**
 * Each test builds its own resource and rung, so no model state is shared between tests.
 */
public class LadderModelRulesTest {

	/** Power rail -> contact -> coil -> ground rail, nodes as resource roots, as the editor builds it. */
	private static Rung initialRung(Resource res) {
		// The nodes are linked only through their sockets. Only the diagram, contact, coil and
		// ground are added as resource roots; the rail is held by the rung.
		LadderDiagram diagram = LadderCreationFactory.createLadderDiagram();
		Rung rung = LadderCreationFactory.createRung();
		diagram.getRungs().add(rung);
		PowerRail rail = LadderCreationFactory.createPowerRail();
		NormalContact contact = LadderCreationFactory.createNormalContact();
		NormalCoil coil = LadderCreationFactory.createNormalCoil();
		GroundRail ground = LadderCreationFactory.createGroundRail();
		rung.setPowerRail(rail);
		LadderModelUtil.connectOut(rail, 0, contact, 0);
		LadderModelUtil.connectOut(contact, 0, coil, 0);
		LadderModelUtil.connectOut(coil, 0, ground, 0);
		res.getContents().addAll(Arrays.asList(diagram, contact, coil, ground));
		return rung;
	}

	/**
	 * The "*" entry maps every extension to XMI, so the memory URI needs no registered file type.
	 */
	private static Resource resource() {
		ResourceSetImpl set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set.createResource(URI.createURI("memory:/rules.lld"));
	}

	/**
	 * Follows the first branch leaving the node's output sockets. It fails with an index error
	 * when the node feeds nothing.
	 */
	private static INode after(INode node) {
		return LadderModelUtil.getOutputNodes(node).get(0);
	}

	@Test
	public void deletingANodeBridgesItsNeighboursInTheSameSlot() {
		Resource res = resource();
		Rung rung = initialRung(res);
		INode contact = after(rung.getPowerRail());
		INode coil = after(contact);
		// a parallel branch rail -> second contact -> coil, placed after the first contact
		NormalContact second = LadderCreationFactory.createNormalContact();
		res.getContents().add(second);
		LadderModelUtil.connectOut(rung.getPowerRail(), 0, second, 0);
		LadderModelUtil.connectIn(coil, 0, second, 0);
		// The rail's output list is [contact, second], so the socket feeding second's input has it
		// at index 1.
		assertEquals(1, LadderModelUtil.getOutputPositionfor(second));

		// what DeleteCommand does for the first contact: the coil takes its slot, then it goes
		int slot = rung.getPowerRail().getOutputSockets().get(0).getInputs().indexOf(contact.getInputSockets().get(0));
		// The coil is not yet in the rail's list, so it is inserted at index 0, giving [coil,
		// contact, second]. Deleting the contact then leaves [coil, second].
		LadderModelUtil.connectWithIndexOut(rung.getPowerRail(), 0, coil, 0, slot);
		LadderModelUtil.deleteNode(contact);

		assertEquals(Arrays.asList(coil, second), LadderModelUtil.getOutputNodes(rung.getPowerRail()));
		assertEquals(0, LadderModelUtil.getOutputPositionfor(coil));
		assertFalse(res.getContents().contains(contact));
		assertTrue(contact.getInputSockets().get(0).getOutputs().isEmpty());
		// a second link to the same socket is not added twice
		LadderModelUtil.connectOut(rung.getPowerRail(), 0, coil, 0);
		// The rail's output list already holds the coil and the second contact, so adding the coil
		// again leaves the size at 2.
		assertEquals(2, rung.getPowerRail().getOutputSockets().get(0).getInputs().size());
	}

	@Test
	public void callSymbolPrimesAreFoundAndDeletedWithTheirSockets() {
		Resource res = resource();
		Rung rung = initialRung(res);
		INode contact = after(rung.getPowerRail());
		// EN plus two inputs, ENO plus one output
		CallSymbol block = LadderCreationFactory.createCallSymbol(3, 2);
		res.getContents().add(block);
		LadderModelUtil.connectOut(contact, 0, block, 0);
		// The prime input is not yet in the resource. It is added so that its removal can be
		// checked.
		PrimeInput in1 = (PrimeInput) LadderModelUtil.getConnectedForSocket(block.getInputSockets().get(1)).get(0);
		res.getContents().add(in1);
		assertTrue(LadderModelUtil.getInputNodes(block).contains(contact));
		// The three input nodes are the contact and the two prime inputs. The one output node is
		// the prime output, because ENO is left unlinked.
		assertEquals(3, LadderModelUtil.getInputNodes(block).size());
		assertEquals(1, LadderModelUtil.getOutputNodes(block).size());

		// slots: only path nodes have both sides
		assertTrue(LadderModelUtil.hasInOutSlot(block));
		assertFalse(LadderModelUtil.hasInOutSlot(rung.getPowerRail()));
		assertFalse(LadderModelUtil.hasInOutSlot(in1));
		assertTrue(LadderModelUtil.hasOutputSlot(in1));
		assertFalse(LadderModelUtil.hasInputSlot(in1));

		// a prime input finds its rung through the block it feeds; a detached node has none
		assertSame(rung, LadderModelUtil.getRung(in1));
		// A socket is resolved through the node that contains it, here the block.
		assertSame(rung, LadderModelUtil.getRung(block.getOutputSockets().get(1)));
		// A fresh coil has no links and is not a power rail, so the breadth-first search ends
		// empty.
		assertNull(LadderModelUtil.getRung(LadderCreationFactory.createNormalCoil()));

		LadderModelUtil.deletePrimeInputFromModelAndResource(block.getInputSockets().get(1));
		// EcoreUtil.remove takes the prime input out of the resource contents, because it is a
		// root there.
		assertFalse(res.getContents().contains(in1));
		assertTrue(block.getInputSockets().get(1).getOutputs().isEmpty());

		// deleting the block takes its remaining primes along
		INode in2 = LadderModelUtil.getConnectedForSocket(block.getInputSockets().get(2)).get(0);
		res.getContents().add(in2);
		LadderModelUtil.deleteNode(block);
		assertFalse(res.getContents().contains(in2));
		assertFalse(LadderModelUtil.getOutputNodes(contact).contains(block));
		// Only the coil is left after the contact once the block is gone.
		assertEquals(1, LadderModelUtil.getOutputNodes(contact).size());
	}

	/**
	 * Copies an iterable into a list, to check the visiting order and repeats.
	 */
	private static List<PLadderObject> order(Iterable<PLadderObject> it) {
		List<PLadderObject> list = new ArrayList<PLadderObject>();
		for (PLadderObject o : it) {
			list.add(o);
		}
		return list;
	}

	@Test
	public void iteratorsReachEveryElementOnceInTheirOrder() {
		Rung rung = initialRung(resource());
		PowerRail rail = rung.getPowerRail();
		INode contact = after(rail);
		INode coil = after(contact);
		// a block feeding the coil in parallel; its prime input is reached only backwards
		CallSymbol block = LadderCreationFactory.createCallSymbol(2, 1);
		LadderModelUtil.connectOut(rail, 0, block, 0);
		LadderModelUtil.connectOut(block, 0, coil, 0);
		INode prime = LadderModelUtil.getConnectedForSocket(block.getInputSockets().get(1)).get(0);

		final DepthFirstIterator dfs = new DepthFirstIterator(rung.getParent());
		// The lambda hands out the same iterator each time, so this iterable can be walked only
		// once.
		List<PLadderObject> depth = order(() -> dfs);
		// A set of the same size as the list proves that no element was visited twice.
		assertEquals(new HashSet<PLadderObject>(depth).size(), depth.size());
		assertSame(rung.getParent(), depth.get(0));
		assertSame(rung, depth.get(1));
		assertSame(rail, depth.get(2));
		// Output sockets are visited as elements of their own, between a node and the nodes it
		// feeds.
		assertSame(rail.getOutputSockets().get(0), depth.get(3));
		assertSame(contact, depth.get(4));
		// depth first: the whole contact branch comes before the block on the second branch
		assertTrue(depth.indexOf(coil) < depth.indexOf(block));
		// The prime input only feeds the block, so it is reached by walking a link backwards.
		assertTrue(depth.contains(prime));
		assertTrue(depth.contains(prime.getOutputSockets().get(0)));

		final BreadthFirstIterator bfs = new BreadthFirstIterator(rail);
		List<PLadderObject> breadth = order(() -> bfs);
		// Starting at the rail, the breadth-first walk covers the same elements as the depth-first
		// one, except the diagram and the rung.
		assertEquals(new HashSet<PLadderObject>(depth.subList(2, depth.size())), new HashSet<PLadderObject>(breadth));
		// breadth first: both branch heads before anything behind them
		assertTrue(breadth.indexOf(block) < breadth.indexOf(coil));
		assertTrue(breadth.indexOf(contact) < breadth.indexOf(coil));

		// The test expects a walk restarted at the coil to report the coil first and to reach as
		// many elements as the walk from the rail.
		bfs.reset(coil);
		final List<EObject> visited = new ArrayList<EObject>();
		bfs.visitOnce(new LldSwitch<Object>() {
			@Override
			public Object defaultCase(EObject object) {
				visited.add(object);
				return object;
			}
		});
		assertSame(coil, visited.get(0));
		assertEquals(breadth.size(), visited.size());
	}

	/**
	 * Without an editing domain the ids are written directly (the 2007 transaction jar needs its
	 * OSGi plug-in, so the transactional write is left to the running program).
	 */
	@Test
	public void checkUpdateLadderIdsRenewsMissingAndRepeatedIds() {
		Resource res = resource();
		Rung rung = initialRung(res);
		INode contact = after(rung.getPowerRail());
		NormalCoil coil = (NormalCoil) after(contact);
		// The coil now repeats the contact's id, and the contact's input socket has no id at all.
		coil.setId(contact.getId());
		contact.getInputSockets().get(0).setId(null);

		final List<Set<String>> told = new ArrayList<Set<String>>();
		// The manager records a copy, so later changes to the set it receives cannot alter what
		// the test compares.
		ICleanupIDManager manager = ids -> told.add(new HashSet<String>(ids));
		String contactId = contact.getId();
		// No editing domain is passed, so the new ids are written directly. The call returns true
		// because two objects were renewed.
		assertTrue(LadderModelUtil.checkUpdateLadderIds(rung.getParent(), null, manager));
		// the first holder keeps its id, the repeat and the missing one get new ones
		assertEquals(contactId, contact.getId());
		assertNotEquals(contactId, coil.getId());
		assertTrue(contact.getInputSockets().get(0).getId().length() > 0);
		assertTrue(told.get(0).contains(coil.getId()));
		// The manager also learns the ids of contained parts such as a variable name.
		assertTrue(told.get(0).contains(coil.getVarName().getId()));

		// All ids are now unique, so a second pass changes nothing and returns false.
		assertFalse(LadderModelUtil.checkUpdateLadderIds(rung.getParent(), null));
		Set<String> all = new HashSet<String>();
		// Every id in the resource must be distinct and must equal the set given to the manager.
		// This shows that the walk from the diagram reached every root.
		for (EObject o : (Iterable<EObject>) () -> res.getAllContents()) {
			if (o instanceof IWithID) {
				assertTrue(all.add(((IWithID) o).getId()));
			}
		}
		assertEquals(told.get(0), all);
	}

	@Test
	public void everyMessageKeyHasAText() throws Exception {
		// Each public field is read as a static message string. Eclipse NLS fills a key with no
		// text using a "NLS missing message" placeholder.
		for (Field field : ResourceMessages.class.getFields()) {
			String text = (String) field.get(null);
			assertFalse(field.getName(), text.startsWith("NLS missing message"));
		}
		// NLS.bind puts 1 and 9 into the label's placeholders.
		assertEquals("Maximum rows (1 to 9):", org.eclipse.osgi.util.NLS
				.bind(ResourceMessages.ComplianceEditor_MultiMaxPageSizeRuleRowsLabel, 1, 9));
	}
}
