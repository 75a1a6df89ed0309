/*
 * The five-argument replace drops the selected point's product class and forwards to the
 * four-argument replace, which does nothing unless a subclass overrides it.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.diagram.internal.providers.type.IIOPasteProvider;
import com.dravera.pas.hwconfig.model.IOPoint;

public abstract class AbstractPasteProvider implements IIOPasteProvider {

	@Override
	public void replace(String selectedIOPointProductClass, IOPoint iopoint,
			int index, int parentId, String clipboardProductClass) {
		replace(iopoint, index, parentId, clipboardProductClass);
	}

	@Override
	public void replace(IOPoint iopoint, int index, int parentId,
			String clipboardProductClass) {
		
	}

}
