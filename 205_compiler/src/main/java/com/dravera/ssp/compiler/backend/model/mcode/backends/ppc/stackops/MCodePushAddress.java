/*
 * Emits a fixed 8-byte PowerPC push in the constructor that reserves a 16-byte stack slot with
 * stwu and stores r30 at offset 8, the word that MCodePopAddress reloads.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePushAddress;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

@SuppressWarnings("restriction")
public class MCodePushAddress extends AMCodePushAddress
{

	private static final long serialVersionUID = -3243738232866951317L;

	public MCodePushAddress() {
		// The code is appended when the object is built, so generateCode does not need to emit
		// anything.
		emitByteCode();
	}

	/**
	 * Empty because the constructor already appended the push.
	 */
	public void generateCode(IIcode icode)
	throws InternalCompilerBackendException
	{
	}

	private void emitByteCode()
	{
		
/*
  	   stwu	r1, -16(r1)
	   stw	r30, 8(r1)*/

		this._binaryCode.addBinaryCode( 0x94, 
										0x21, 
										0xff,
										0xf0,
										0x93,
										0xc1, 
				    					0x00,
				    					0x08
				        				);
		
		this._location.setLength(_binaryCode.size());
		
	}
	
    
}
