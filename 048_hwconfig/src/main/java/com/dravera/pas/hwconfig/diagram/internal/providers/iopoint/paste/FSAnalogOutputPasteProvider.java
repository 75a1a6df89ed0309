/*
 * Validates a paste onto the output held from construction: the target and the source must be
 * non-null, and the source must be an Output according to the model package's metadata.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Output;

import org.eclipse.core.runtime.Assert;

public class FSAnalogOutputPasteProvider extends AbstractPasteProvider {

	private Output _output;

	public FSAnalogOutputPasteProvider(Output output) {
		_output = output;
	}

	@Override
	public void replace(IOPoint iopoint, int index, int parentId, String productClass) {
		Assert.isNotNull(_output);
		Assert.isNotNull(iopoint);
		Assert.isTrue(HwconfigPackage.eINSTANCE.getOutput().isInstance(iopoint));

		Output temp = (Output) iopoint;
		throw new UnsupportedOperationException("Not supported yet..." + temp);
	}

}
