package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;

import org.junit.Test;

/** The mapping type that the aspects of two interfaces give. */
public class CompleteMappingEditorConstantsTest {

	private static ICMInterface side(int aspectId) {
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		icm.setAspectID(aspectId);
		return icm;
	}

	/** A variable or module bus point mapped to an Ethernet/IP point (aspect 13). */
	@Test
	public void ethernetIPOnTheRightGivesTheEthernetIPTypes() {
		assertEquals(MappingType.VAR_PROFIBUS, MappingType.getByInterfaces(side(4), side(12)));
		assertEquals(MappingType.VAR_ETHIP, MappingType.getByInterfaces(side(4), side(13)));
		assertEquals(MappingType.VAR_ETHIP, MappingType.getByInterfaces(side(5), side(13)));
		assertEquals(MappingType.IO_ETHIP, MappingType.getByInterfaces(side(3), side(13)));
	}
}
