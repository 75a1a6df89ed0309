/*
 * On paste, copies three values from the source Input onto the Input given at construction: the
 * positive tolerance, the negative tolerance and the delay time. The resource arguments are
 * ignored.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

public class KFEI_SOSM_InputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;

	public KFEI_SOSM_InputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// A source that is not an Input throws ClassCastException before any value is copied.
		Input temp = (Input) from;

		_input.setTolerancePos_KFEI(temp.getTolerancePos_KFEI());
		_input.setToleranceNeg_KFEI(temp.getToleranceNeg_KFEI());
		_input.setDelayTime_KFEI(temp.getDelayTime_KFEI());
	}
}
