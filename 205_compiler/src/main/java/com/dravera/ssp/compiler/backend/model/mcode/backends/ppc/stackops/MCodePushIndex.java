/*
 * Emits a fixed 8-byte PowerPC push in the constructor that reserves a 16-byte stack slot and
 * stores r29 at offset 8, the layout MCodePopIndex reads back.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePushIndex;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

@SuppressWarnings("restriction")
public class MCodePushIndex extends AMCodePushIndex
{

	private static final long serialVersionUID = -8550597953084654084L;

	public MCodePushIndex()
	{
		/*
		 * stwu r1, -16(r1)
		 * stw  r29, 8(r1)
		 */
		this._binaryCode.addBinaryCode( 0x94, 
				0x21, 
				0xff,
				0xf0,
				0x93,
				0xa1, 
				0x00,
				0x08
		);

		this._location.setLength(_binaryCode.size());
		
	}	
	
	/**
	 * Left empty because the push bytes are already in the buffer when the object is built.
	 */
	public void generateCode(IIcode icode)
	{
	}
	
}
