/*
 * Emits a fixed 8-byte PowerPC pop in the constructor that loads r29 from offset 8 of the top
 * 16-byte stack slot and then frees the slot, undoing MCodePushIndex.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePopIndex;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/*
 * Pops the index from the stack
 */
@SuppressWarnings("restriction")
public class MCodePopIndex extends AMCodePopIndex
{
	private static final long serialVersionUID = -3307867274316036392L;

	public MCodePopIndex()
	{
		/*
		 * lwz  r29, 8(r1)
		 * addi r1, r1, 16
		 */
		_binaryCode.addBinaryCode(  0x83, 
									0xa1, 
									0x00,
									0x08,
									0x38,
									0x21, 
				    				0x00,
				    				0x10
				    				);
			
		this._location.setLength(_binaryCode.size());
	}
		

	
	/**
	 * Empty because the constructor already appended the pop.
	 */
	public void generateCode(IIcode icode)
	{
	}

    
}
