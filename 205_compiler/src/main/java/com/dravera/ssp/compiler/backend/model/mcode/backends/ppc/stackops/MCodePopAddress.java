/*
 * Emits a fixed 8-byte PowerPC sequence that loads r30 from offset 8 of the top 16-byte stack slot
 * and then frees the slot, which undoes MCodePushAddress.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePopAddress;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

@SuppressWarnings("restriction")
public class MCodePopAddress extends AMCodePopAddress
{

	private static final long serialVersionUID = 4226557611694943201L;

	public MCodePopAddress() {
		// The bytes are appended in the constructor, so they exist whether or not generateCode is
		// ever called.
		emitByteCode();
	}

	/**
	 * Empty because the constructor already appended the pop.
	 */
	public void generateCode(IIcode icode)
	throws InternalCompilerBackendException 
    {
    }
    
	
    
	private void emitByteCode()
	{
		/*
		 *  lwz  r30, 8(r1)
		 *  addi r1, r1, 16
		 */
		   
		_binaryCode.addBinaryCode( 	0x83, 
									0xc1, 
									0x00,
									0x08,
									0x38,
									0x21, 
				    				0x00,
				    				0x10
				    			);
		
    	_location.setLength(_binaryCode.size());
		
	}
	

}
