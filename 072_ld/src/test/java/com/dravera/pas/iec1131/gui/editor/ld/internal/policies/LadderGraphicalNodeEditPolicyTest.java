/*
 * Plays the connection tool's two steps on plain node edit parts, outside any viewer, and checks
 * the line reaches the model. A power rail and a coil are each wrapped in a ProxyNode and a
 * LadderNodeEditPart carrying LadderGraphicalNodeEditPolicy. One CreateConnectionRequest is sent
 * first as a start on the rail, then as an end on the coil, and the command from the end step is
 * run.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.junit.Test;

/** The connection tool: a click on the power rail, then on a coil, draws the line into the model. */
public class LadderGraphicalNodeEditPolicyTest {

	@Test
	public void theConnectionToolLinksTheRailsOutputToTheCoilsInput() {
		PowerRail rail = LadderCreationFactory.createPowerRail();
		NormalCoil coil = LadderCreationFactory.createNormalCoil();
		LadderNodeEditPart railPart = new LadderNodeEditPart(new ProxyNode(0, 1, rail));
		LadderNodeEditPart coilPart = new LadderNodeEditPart(new ProxyNode(1, 1, coil));
		railPart.installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new LadderGraphicalNodeEditPolicy());
		coilPart.installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new LadderGraphicalNodeEditPolicy());

		CreateConnectionRequest request = new CreateConnectionRequest();
		request.setType(RequestConstants.REQ_CONNECTION_START);
		request.setTargetEditPart(railPart);
		// The start command is discarded, but the same request object is reused, so anything the
		// start step stored on it reaches the end step.
		railPart.getCommand(request);
		request.setType(RequestConstants.REQ_CONNECTION_END);
		request.setTargetEditPart(coilPart);
		Command command = coilPart.getCommand(request);

		assertTrue(command.canExecute());
		command.execute();
		// The rail's first output socket must now list the coil's first input socket among its
		// inputs.
		assertTrue(rail.getOutputSockets().get(0).getInputs().contains(coil.getInputSockets().get(0)));
	}
}
