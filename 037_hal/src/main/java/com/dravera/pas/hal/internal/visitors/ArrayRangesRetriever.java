package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

/**
 * This visitor is intended to collect {@link PArraySpecInit} from the 
 * the {@link IType}.
 */
public class ArrayRangesRetriever extends TypeRecogniserAdapter {

	/**
	 * The parsed part
	 */
	PArraySpecInit specInit;

	/**
	 * 
	 * @return {@link PArraySpecInit}
	 * 		The specInit to use.
	 */
	public PArraySpecInit getSpecInit() {
		// Null until an array type has been recognised. If several are recognised, the last one
		// wins.
		return specInit;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.hal.types.TypeRecogniserAdapter#isAArrayType(com.dravera.pas.hal.iec1131parsers.node.AArrayType)
	 */
	@Override
	public void isAArrayType(AArrayType node) {
		super.isAArrayType(node);
		this.specInit = node.getArraySpecInit();
	}
	
	
}
