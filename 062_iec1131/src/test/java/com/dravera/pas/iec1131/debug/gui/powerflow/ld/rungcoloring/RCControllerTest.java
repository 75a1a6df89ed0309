/*
 * Builds one-rung ladder diagrams with the LLD factory and runs RCController over them to check
 * rung colouring. populateLogicalGates runs before evaluateAllRungs, and gate states are then read
 * back per node or per edge. The rung helper wires rail, contact, coil and ground rail through
 * socket 0 on each side. It records the contact and coil it made in fields so the test can look
 * them up after adding the rung. Both tests skip when no SWT display can be opened, since the gate
 * colours are SWT colours.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.RCGateState;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import org.eclipse.swt.widgets.Display;
import org.junit.Assume;
import org.junit.Test;

/**
 * Rung colouring: the power flows from the rail through a contact whose operand is TRUE and colours
 * the coil behind it, and stops at a contact whose operand is FALSE.
 */
public class RCControllerTest {

	private static final LldFactory F = LldFactory.eINSTANCE;

	/**
	 * Overwritten by every call to rung(...), so a caller that needs a rung's nodes copies them
	 * out before building the next rung.
	 */
	private NormalContact _contact;
	private NormalCoil _coil;

	/** power rail - contact(operand) - coil(Out) - ground rail */
	private Rung rung(String operand) {
		Rung rung = F.createRung();
		PowerRail rail = F.createPowerRail();
		// Every socket is created before the connectOut calls, which link socket index 0 on both
		// ends.
		rail.getOutputSockets().add(F.createOutputSocket());
		rung.setPowerRail(rail);
		_contact = F.createNormalContact();
		_contact.setVarName(name(operand));
		_coil = F.createNormalCoil();
		_coil.setVarName(name("Out"));
		INode ground = F.createGroundRail();
		for (INode node : new INode[] { _contact, _coil }) {
			node.getInputSockets().add(F.createInputSocket());
			node.getOutputSockets().add(F.createOutputSocket());
		}
		// The ground rail only receives power, so it gets an input socket and no output.
		ground.getInputSockets().add(F.createInputSocket());
		LadderModelUtil.connectOut(rail, 0, _contact, 0);
		LadderModelUtil.connectOut(_contact, 0, _coil, 0);
		LadderModelUtil.connectOut(_coil, 0, ground, 0);
		return rung;
	}

	private static WithName name(String text) {
		WithName name = F.createWithName();
		name.setName(text);
		return name;
	}

	@Test
	public void powerFlowsThroughClosedContactOnly() {
		try {
			Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); // gate colours are SWT colours
		}
		LadderDiagram diagram = F.createLadderDiagram();
		diagram.getRungs().add(rung("TRUE"));
		// Captured right after each rung call: after rung("FALSE") the fields point at the second
		// rung's nodes.
		NormalCoil poweredCoil = _coil;
		diagram.getRungs().add(rung("FALSE"));
		NormalContact openContact = _contact;
		NormalCoil unpoweredCoil = _coil;

		RCController controller = new RCController(diagram, null);
		controller.populateLogicalGates();
		controller.evaluateAllRungs(false);

		// The coil behind the TRUE contact reads OPEN, while the FALSE rung's coil and the edge
		// from its contact to that coil read CLOSED.
		assertEquals(RCGateState.OPEN, controller.findVertexFromNode(poweredCoil).getInternalGateState());
		assertEquals(RCGateState.CLOSED, controller.findVertexFromNode(unpoweredCoil).getInternalGateState());
		assertEquals(RCGateState.CLOSED, controller.findEdgeFromNodes(openContact, unpoweredCoil).getGateState());
	}

	@Test
	public void powerFlowsThroughAContactWithABasedLiteral() {
		try {
			Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
		}
		LadderDiagram diagram = F.createLadderDiagram();
		// 16#1 is an IEC base-16 literal with value 1, so the contact is expected to pass power
		// just like TRUE.
		diagram.getRungs().add(rung("16#1"));

		RCController controller = new RCController(diagram, null);
		controller.populateLogicalGates();
		controller.evaluateAllRungs(false);

		assertEquals(RCGateState.OPEN, controller.findVertexFromNode(_coil).getInternalGateState());
	}
}
