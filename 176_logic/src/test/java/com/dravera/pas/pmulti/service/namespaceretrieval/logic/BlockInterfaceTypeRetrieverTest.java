/*
 * Checks that BlockInterfaceTypeRetriever picks the point type from an output's safety type and
 * category: a safe hardware-points output gives the failsafe output PI point name, a standard
 * parameter the standard parameter point name.
 */
package com.dravera.pas.pmulti.service.namespaceretrieval.logic;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;

import org.junit.Test;

/** The point type of a block interface follows its safety type, category and direction. */
public class BlockInterfaceTypeRetrieverTest {

	@Test
	public void safeHardwareOutputIsAFailsafeOutputPiPointAndStandardParameterAStandardParameter() {
		OutputInterface out = PmultiFactory.eINSTANCE.createOutputInterface();
		out.setSafetytype(Safetytype.SAFE);
		out.setCategory(InterfaceCategory.HARDWARE_POINTS);
		assertEquals(BlockInterfaceType.FS_O_PI_POINT_NAME, BlockInterfaceTypeRetriever.getType(out));

		// The same output is reused, so both values change before the second lookup, and the type
		// must come from the current values.
		out.setSafetytype(Safetytype.STANDARD);
		out.setCategory(InterfaceCategory.PARAMETERS);
		assertEquals(BlockInterfaceType.ST_PARAMETER_POINT_NAME, BlockInterfaceTypeRetriever.getType(out));
	}
}
