/*
 * Emits 8 bytes of PowerPC code that reload r1 from the word at 0(r1), where a stwu or stwux push
 * stores the previous stack pointer, and then set r30 to 12 bytes above the restored r1.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePopComplexType;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/*
 * Pops a complex type from the stack
 */
@SuppressWarnings("restriction")
public class MCodePopComplexType extends AMCodePopComplexType 
{
	private static final long serialVersionUID = 4397464134929102037L;

	public MCodePopComplexType() {
		
	}	
    
    public void generateCode(IIcode icode)
    throws InternalCompilerBackendException 
    {
		/*
		 *  lwz  r1, 0(r1)
		 *  addi r30, r1, 12
		 */
		_binaryCode.addBinaryCode(	0x80,
									0x21,
									0x00,
									0x00,
									0x3b,
									0xc1,
									0x00,
									0x0c
									);

		// Unlike the index and address pops, these bytes are appended only when generateCode runs.
		_location.setLength(_binaryCode.size());
	}
   
}
