package com.dravera.pas.iec1131.integration.pasapicommand;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * setPOUProtection refuses an unknown type with the types as it applies them: type 1 gives the POU
 * the protection status ProtectionStatus.get(1), READ, and type 2 WRITE (the message had them the
 * other way round).
 */
public class PAS_setPOUProtectionTest {

	@Test
	public void anUnknownTypeIsRefusedWithTheTypesTheCommandApplies() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("POUName", "P1"); //$NON-NLS-1$ //$NON-NLS-2$
		params.put("Type", 7); //$NON-NLS-1$
		PAS_setPOUProtection command = new PAS_setPOUProtection();
		command.initialise(params, null);

		String message = (String) command.startCommand().get("MethodMessage"); //$NON-NLS-1$

		assertTrue(message, message.contains("1 for " + ProtectionStatus.get(1) + " protection or 2 for " //$NON-NLS-1$ //$NON-NLS-2$
				+ ProtectionStatus.get(2) + " protection")); //$NON-NLS-1$
	}
}
