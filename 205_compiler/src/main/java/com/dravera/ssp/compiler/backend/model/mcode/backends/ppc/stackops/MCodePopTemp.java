/*
 * Emits PowerPC code that pops one 16-byte stack slot into temporary registers rather than the
 * accumulator, with the form chosen by the data type of the intermediate code. Word-sized types
 * load r0 from offset 8. Date, time and 64-bit types load r25 from offset 8 and r0 from offset 12.
 * REAL loads f0 as a single and LREAL loads f0 as a double. Each emitter frees the slot by adding
 * 16 to r1 and sets the location length to the buffer size.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePopTemp;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

/*
 * pops a value from the data stack
 */
@SuppressWarnings("restriction")
public class MCodePopTemp extends AMCodePopTemp
{
	private static final long serialVersionUID = -862065893011696433L;

	// <dataTypes>
	public MCodePopTemp() {
		
	}
	
	/**
	 * Bool uses the 8-byte word form, like every integer, bit and word type up to DWord and UDInt.
	 */
	public void generateCodeForBool(AICodeWithDatatype icode)
	{
		emitWordCode();
	}

	public void generateCodeForByte(AICodeWithDatatype icode)
	{
		emitWordCode();
	}
	
	/**
	 * Date uses the 12-byte long form, so its slot must hold two words at offsets 8 and 12.
	 */
	public void generateCodeForDate(AICodeWithDatatype icode)
	{
		emitLongCode();
	}		    	

	public void generateCodeForDateAndTime(AICodeWithDatatype icode)
	{
		emitLongCode();
	}

	public void generateCodeForDInt(AICodeWithDatatype icode)
	{
		emitWordCode();
	}

	public void generateCodeForDWord(AICodeWithDatatype icode)
	{
		emitWordCode();
	}	    	


	public void generateCodeForInt(AICodeWithDatatype icode)
	{
		emitWordCode();
	}
	    	
	public void generateCodeForReal(AICodeWithDatatype icode)
	throws InternalCompilerBackendException
	{
		// The superclass handler runs first; if it throws, the float load is never appended.
		super.generateCodeForReal(icode);
		emitFloatCode();
	}

	public void generateCodeForSInt(AICodeWithDatatype icode)
	{
		emitWordCode();
	}	   

	public void generateCodeForTime(AICodeWithDatatype icode)
	{
		emitLongCode();
	}

	public void generateCodeForTimeOfDay(AICodeWithDatatype icode)
	{
		emitLongCode();
	}

	public void generateCodeForUDInt(AICodeWithDatatype icode)
	{
		emitWordCode();
	}	    	

	public void generateCodeForUInt(AICodeWithDatatype icode)
	{
		emitWordCode();
	}		    	

	public void generateCodeForUSInt(AICodeWithDatatype icode)
	{
		emitWordCode();
	}	    	

	public void generateCodeForWord(AICodeWithDatatype icode)
	{
		emitWordCode();
	}	   

	public void  generateCodeForLReal(AICodeWithDatatype icode)
	throws InternalCompilerBackendException
	{
		super.generateCodeForLReal(icode);
		emitDoubleCode();
	}	

	public void generateCodeForLWord(AICodeWithDatatype icode)
	throws InternalCompilerBackendException
	{
		// Calls the superclass ULInt handler and then appends the long form, the same as ULInt
		// below.
		super.generateCodeForULInt(icode);
		emitLongCode();
	}	    	

	public void generateCodeForULInt(AICodeWithDatatype icode)
	throws InternalCompilerBackendException
	{
		super.generateCodeForULInt(icode);
		emitLongCode();
	}	    	

	public void generateCodeForLInt(AICodeWithDatatype icode)
	throws InternalCompilerBackendException
	{
		// No superclass handler runs here, unlike LWord and ULInt.
		emitLongCode();
	}
	
	// </dataTypes>



	
	/*
	 * lwz  r0, 8(r1)
	 * addi r1, r1, 16
	 */
	private void emitWordCode()
	{
		
		// The load must precede the addi, because after r1 moves up by 16 offset 8 no longer lies
		// in the popped slot.
		this._binaryCode.addBinaryCode( 0x80, 
										0x01, 
										0x00,
										0x08,
										0x38,
										0x21, 
				    					0x00,
				    					0x10
										);
		
    	// The length covers the whole buffer, so repeated emit calls on one instance add to it: 8
    	// after one word pop, 16 after two.
    	_location.setLength(_binaryCode.size());
	}
					

	/*
	 * lfd  f0, 8(r1)
	 * addi r1, r1, 16
	 */
	private void emitDoubleCode()
	{
		
		// f0 is read as an 8-byte double from offset 8 of the 16-byte slot, which leaves room for
		// it before offset 16.
		this._binaryCode.addBinaryCode(0xc8,
										0x01,
										0x00, 
										0x08,
										0x38,
										0x21,
										0x00, 
										0x10);
		
    	_location.setLength(_binaryCode.size());
	}
	
	/*
	 * lfs  f0, 8(r1)
	 * addi r1, r1, 16
	 */
	private void emitFloatCode()
	{
		// Only 4 bytes at offset 8 are read as a single-precision float.
		this._binaryCode.addBinaryCode(0xc0, 
				   						0x01, 
				   						0x00,
				   						0x08,
				   						0x38,
										0x21,
				   						0x00,
				   						0x10);
		this._location.setLength(_binaryCode.size());
	}
	
	/*
	 * lwz  r25, 8(r1)
	 * lwz  r0, 12(r1)
	 * addi r1, r1, 16
	 */
	private void emitLongCode()
	{
		// r25 gets the word at offset 8 and r0 the word at offset 12, 12 bytes in total before the
		// slot is released.
		this._binaryCode.addBinaryCode( 0x83, 
										0x21, 
										0x00,
										0x08,
										0x80,
										0x01, 
				    					0x00,
				    					0x0c,
				    					0x38,
				    					0x21, 
				    					0x00,
				    					0x10
				    					);
		
		_location.setLength(_binaryCode.size());
	}
	
	
    
}
