/*
 * Holds one block interface and a pending type name, and applies the change only when asked. Call
 * setTypeTo first, then commitChanges. commitChanges turns the stored string into a datatype for
 * that interface and changes it on the interface. For block type 32 it then refreshes the block's
 * name.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

public class InterfaceUpdater {
	
	// ============================================================================
	// FIELDS

	private BlockInterface _blockInterface;
	private String _newType;

	// ============================================================================
	// CONSTRUCTION

	public InterfaceUpdater(BlockInterface pBlockInterface) {
		_blockInterface = pBlockInterface;
	}

	// ============================================================================
	// METHODS

	public void setTypeTo(String pNewType) {
		_newType = pNewType;
	}

	public void commitChanges() {
		// A null pending type means setTypeTo was never called or was given null, so the commit
		// does nothing at all.
		if (_newType != null) {
			MultiModelUtils.changeDataType(_blockInterface, StructUtils.getDatatypeForString(_blockInterface, _newType));
			AbstractBlock block = _blockInterface.getBlock();
			// conversion blocks derive their name from the interface types
			if (block.getBlockType() == 32) {
				ConversionBlockHelperProvider.getConversionBlockHelper(block).updateName(block);
			}
		}
	}

	// ============================================================================
	// PROPERTIES

	public final String get_newType() {
		return _newType;
	}
	

}
