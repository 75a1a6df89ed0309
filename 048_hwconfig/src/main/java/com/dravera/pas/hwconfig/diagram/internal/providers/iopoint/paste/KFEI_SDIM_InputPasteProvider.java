/*
 * On paste, copies the source Input's positive and negative tolerance values onto the Input given
 * at construction. The resource IDs and product class are not read.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

public class KFEI_SDIM_InputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;

	public KFEI_SDIM_InputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// A source that is not an Input throws ClassCastException here, before anything is
		// written.
		Input temp = (Input) from;

		_input.setTolerancePos_KFEI(temp.getTolerancePos_KFEI());
		_input.setToleranceNeg_KFEI(temp.getToleranceNeg_KFEI());
	}
}
