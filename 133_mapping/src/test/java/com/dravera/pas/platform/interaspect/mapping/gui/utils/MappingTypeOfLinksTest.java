package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MappingImpl;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.junit.Test;

/** The type of a mapping as the mapping lists (All Mappings, copy and paste, the checksum) show it. */
public class MappingTypeOfLinksTest {

	private static MappingType type(String one, String two) {
		return MappingUtilities.getMappingType(null, new MappingImpl(new Link(one), new Link(two)));
	}

	/** The semantic domains of both ends give the type, whichever end comes first. */
	@Test
	public void typeFollowsTheDomainsOfBothEnds() {
		String variable = "1131:-/Prg:prg/Start:var"; //$NON-NLS-1$
		String ioPoint = "device:-/PNOZ1:Device/In0:hwconfig"; //$NON-NLS-1$
		assertEquals(MappingType.VAR_IO, type(variable, ioPoint));
		assertEquals(MappingType.VAR_IO, type(ioPoint, variable));
		assertEquals(MappingType.VAR_VAR, type(variable, "1131:-/Prg:prg/Stop:var")); //$NON-NLS-1$
		assertEquals(MappingType.VAR_ETHIP, type(variable, "device:-/Gw1:Device/Asm100:ethernetip")); //$NON-NLS-1$
		assertEquals(MappingType.IO_MODBUS, type(ioPoint, "device:-/Gw2:Device/Reg1:modbustcpudp")); //$NON-NLS-1$
	}
}
