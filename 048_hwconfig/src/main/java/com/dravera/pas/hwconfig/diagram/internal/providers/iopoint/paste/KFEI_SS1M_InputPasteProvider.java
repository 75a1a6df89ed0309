/*
 * On paste, copies only the standstill STO value from the source Input onto the Input given at
 * construction. All other settings and the resource arguments are left untouched.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

public class KFEI_SS1M_InputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;

	public KFEI_SS1M_InputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// A source that is not an Input fails here with ClassCastException.
		Input temp = (Input) from;

		_input.setStandStillSTO_KFEI(temp.getStandStillSTO_KFEI());
	}
}
