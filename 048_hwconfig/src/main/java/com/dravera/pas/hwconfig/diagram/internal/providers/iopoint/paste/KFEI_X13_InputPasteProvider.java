/*
 * Extends the standard digital input paste. It runs the parent's copy, then also copies the source
 * Input's cascading flag onto the Input given at construction.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

public class KFEI_X13_InputPasteProvider extends STDigitalInputPasteProvider
{
	private Input _input;
	
	public KFEI_X13_InputPasteProvider(Input input) {
		super(input);
		
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// The parent's copy runs first, so the cascading flag is written after it.
		super.replace(from, resourceContentId, resourceDeviceId, resourceProductClass);

		Input temp = (Input) from;
		// The source must be an Input, or this cast throws ClassCastException after the parent has
		// already written its values.
		_input.setEnableCascading_KFEI(temp.isEnableCascading_KFEI());
	}
}
