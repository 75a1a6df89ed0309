/*
 * On paste, copies five settings from the source Input onto the Input given at construction. These
 * are the tolerance value, time, period and zone flag, as the SSM1/SSRM provider copies, plus the
 * maximum speed. The resource arguments are ignored.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

public class KFEI_SSM0_InputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;

	public KFEI_SSM0_InputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// A source that is not an Input throws ClassCastException before any setter runs.
		Input temp = (Input) from;

		_input.setToleranceValue_KFEI(temp.getToleranceValue_KFEI());
		_input.setToleranceTime_KFEI(temp.getToleranceTime_KFEI());
		_input.setTolerancePeriod_KFEI(temp.getTolerancePeriod_KFEI());
		_input.setActivateToleranceZone_KFEI(temp.isActivateToleranceZone_KFEI());
		_input.setMaximumSpeed_KFEI(temp.getMaximumSpeed_KFEI());
	}
}
