/*
 * Checks the verdicts of the shared ConnectionValidationManager instance for pairs of new output
 * and input interfaces that differ only in data type and category. Each test builds its pair with
 * the two helpers and asks isConnectionPossible or isValid. It then reads the verdict, whether the
 * user must confirm, and the message, which is compared with the PASmultiLogicMessages constants.
 */
package com.dravera.pas.pmulti.logic.connections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.junit.Test;

/**
 * The wiring rules of multi pages: what may be connected, what is refused and what needs the
 * user's confirmation.
 */
public class ConnectionValidationManagerTest {

	/**
	 * Builds an output interface with only its type and category set and no owning block; the
	 * tests vary nothing else on it.
	 */
	private static OutputInterface output(String type, InterfaceCategory category) {
		OutputInterface out = PmultiFactory.eINSTANCE.createOutputInterface();
		out.setType(type);
		out.setCategory(category);
		return out;
	}

	private static InputInterface input(String type, InterfaceCategory category) {
		InputInterface in = PmultiFactory.eINSTANCE.createInputInterface();
		in.setType(type);
		in.setCategory(category);
		return in;
	}

	@Test
	public void sameTypeConnectsWithoutQuestion() {
		// The same type at both ends, between connection points, gives a plain yes with no
		// confirmation and an empty message.
		ConnectionValidationManager.ConnecionValidationResult result = ConnectionValidationManager.getSoleInstance()
				.isConnectionPossible(output("INT", InterfaceCategory.CONNECTION_POINTS), input("INT", InterfaceCategory.CONNECTION_POINTS));
		assertTrue(result.getResult());
		assertFalse(result.doesUserNeedToConfirmDecision());
		assertEquals("", result.getMessage());
	}

	@Test
	public void narrowingConnectionNeedsConfirmation() {
		// An output of DINT into an input of INT is still possible, but it is flagged for
		// confirmation with the ConfirmWithLoss text.
		ConnectionValidationManager.ConnecionValidationResult result = ConnectionValidationManager.getSoleInstance()
				.isConnectionPossible(output("DINT", InterfaceCategory.CONNECTION_POINTS), input("INT", InterfaceCategory.CONNECTION_POINTS));
		assertTrue(result.getResult());
		assertTrue(result.doesUserNeedToConfirmDecision());
		assertEquals(PASmultiLogicMessages.ConfirmWithLoss, result.getMessage());
	}

	@Test
	public void hardwarePointsAndParameterPointsAreRefused() {
		ConnectionValidationManager manager = ConnectionValidationManager.getSoleInstance();
		ConnectionValidationManager.ConnecionValidationResult hw = manager.isConnectionPossible(
				output("BOOL", InterfaceCategory.HARDWARE_POINTS), input("BOOL", InterfaceCategory.HARDWARE_POINTS));
		assertFalse(hw.getResult());
		assertEquals(PASmultiLogicMessages.CannotConnectHardwareAndHardwarePoints, hw.getMessage());
		// isValid gives only the verdict: a connection point wired to a parameter is refused even
		// though both ends are BOOL.
		assertFalse(manager.isValid(output("BOOL", InterfaceCategory.CONNECTION_POINTS), input("BOOL", InterfaceCategory.PARAMETERS)));
	}
}
