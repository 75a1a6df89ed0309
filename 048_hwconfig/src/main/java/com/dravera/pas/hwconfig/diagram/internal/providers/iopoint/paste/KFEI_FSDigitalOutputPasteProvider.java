/*
 * Extends the parent output paste. After the parent's copy, it also writes the source Output's
 * list-result logic flag and its two STO settings onto the Output passed in at construction.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Output;

public class KFEI_FSDigitalOutputPasteProvider extends FSDigitalOutputPasteProvider 
{
	private Output _output;
	
	public KFEI_FSDigitalOutputPasteProvider(Output output) {
		super(output);
		
		_output = output;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// The parent copy runs first, so the three values below are written after it.
		super.replace(from,resourceContentId,resourceDeviceId, resourceProductClass);

		Output temp = (Output) from;
		_output.setListResultLogicOp(temp.isListResultLogicOp());
		_output.setActivateFuncSTO(temp.isActivateFuncSTO());
		_output.setDelayTimeSTO(temp.getDelayTimeSTO());
	}
}
