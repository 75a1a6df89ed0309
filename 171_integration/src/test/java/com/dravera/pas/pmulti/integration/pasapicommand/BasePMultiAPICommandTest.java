package com.dravera.pas.pmulti.integration.pasapicommand;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_addBlockToMultiProgram;

/**
 * A ProgramPath that names no program or block gives no block instance: the commands then take
 * their own branch for a missing page definition.
 */
public class BasePMultiAPICommandTest {

	@Test
	public void noBlockInstanceGivesNoPageDefinition() {
		assertNull(new PAS_addBlockToMultiProgram().getPageDefinition(null));
	}
}
