package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversion;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversionData;

import org.junit.Test;

/**
 * A user defined position unit gives its step and maximum from the conversion data, so whole
 * steps pass its check.
 */
public class MechanicalUnitConversionTest {

	@Test
	public void tenMillimetresPerRevolutionAcceptWholeSteps() {
		MechanicalUnitConversion conversion = new MechanicalUnitConversion(
				new UnitConversionData(10, "mm", 1, "rev"), 1, 1);
		conversion.setEnabled(true);

		assertEquals(10.0, conversion.getMinimumValidValue(), 0.0);
		assertEquals(UnitConversion.MAX_INT32, conversion.getMaximumValidValue(), 0.0);
		assertTrue(conversion.isValid(20));
		assertFalse(conversion.isValid(15));
	}
}
