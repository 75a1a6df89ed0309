/*
 * On paste, copies the tolerance value, time and period and the tolerance-zone activation flag
 * from the source Input onto the Input given at construction. The resource IDs and product class
 * are not used.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

public class KFEI_SSM1_SSRM_InputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;

	public KFEI_SSM1_SSRM_InputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// A source that is not an Input throws ClassCastException, leaving the target unchanged.
		Input temp = (Input) from;

		_input.setToleranceValue_KFEI(temp.getToleranceValue_KFEI());
		_input.setToleranceTime_KFEI(temp.getToleranceTime_KFEI());
		_input.setTolerancePeriod_KFEI(temp.getTolerancePeriod_KFEI());
		_input.setActivateToleranceZone_KFEI(temp.isActivateToleranceZone_KFEI());
	}
}
