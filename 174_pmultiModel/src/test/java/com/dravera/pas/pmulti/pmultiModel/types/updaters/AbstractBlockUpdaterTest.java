package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.junit.Test;

/**
 * Changing an event counter's type changes the data type of its PV parameter point; a PV that only
 * the block's type has becomes the block's own point, with the type's value.
 */
public class AbstractBlockUpdaterTest {

	@Test
	public void counterTypeChangeKeepsTheValueOfThePresetFromTheType() {
		ParameterPoint typePoint = PmultiFactory.eINSTANCE.createParameterPoint();
		typePoint.setName("PV");
		typePoint.setValue("10");
		typePoint.setType("INT");
		typePoint.setCategory(InterfaceCategory.PARAMETERS);
		LogicBlockType type = PmultiFactory.eINSTANCE.createLogicBlockType();
		type.getInputParameterPoints().add(typePoint);
		AbstractBlock block = PmultiFactory.eINSTANCE.createAbstractBlock();
		block.setType(type);

		new CounterBlockUpdater().updateAttribute(block, "EVENT_COUNTER_TYPE", "CTU_DINT");

		ParameterPoint blockPoint = block.getInputParameterPoints().get(0);
		assertEquals("DINT", blockPoint.getType());
		assertEquals("10", blockPoint.getValue());
	}
}
