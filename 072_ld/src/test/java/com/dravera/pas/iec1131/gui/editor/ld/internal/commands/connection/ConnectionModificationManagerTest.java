/*
 * Builds a rung with a contact and a coil in series between the rails, plus a second line from the
 * power rail straight to the coil. It then asks ConnectionModificationManager whether each line
 * may be deleted. isValidConnectionDeletion returns null when a deletion is refused and the edges
 * to remove when it is allowed. Those edges are then passed to deleteConnections, and the test
 * checks the model's sockets afterwards.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.Collection;

import org.junit.Test;

/** Deleting a line of a rung: allowed only while every element stays between the two rails. */
public class ConnectionModificationManagerTest {

	@Test
	public void aBypassLineMayGoButTheOnlyFeedOfAContactMayNot() {
		Rung rung = LadderCreationFactory.createRung();
		rung.setPowerRail(LadderCreationFactory.createPowerRail());
		NormalContact start = LadderCreationFactory.createNormalContact();
		NormalCoil motor = LadderCreationFactory.createNormalCoil();
		GroundRail ground = LadderCreationFactory.createGroundRail();
		LadderModelUtil.connectOut(rung.getPowerRail(), 0, start, 0);
		LadderModelUtil.connectOut(start, 0, motor, 0);
		LadderModelUtil.connectOut(motor, 0, ground, 0);
		// a line from the power rail straight to the coil, parallel to the contact
		LadderModelUtil.connectOut(rung.getPowerRail(), 0, motor, 0);

		ConnectionModificationManager cmm = new ConnectionModificationManager(rung);
		// The graph is built once, before any deletion is queried.
		cmm.generateGraph();
		assertNull(cmm.isValidConnectionDeletion(rung.getPowerRail(), start));
		Collection<EEdge> bypass = cmm.isValidConnectionDeletion(rung.getPowerRail(), motor);
		assertNotNull(bypass);

		cmm.deleteConnections(bypass);
		// After the bypass is deleted, only the contact feeds the coil, and the power rail's
		// socket no longer lists the coil's input.
		assertEquals(1, motor.getInputSockets().get(0).getOutputs().size());
		assertFalse(rung.getPowerRail().getOutputSockets().get(0).getInputs().contains(motor.getInputSockets().get(0)));
	}
}
