/*
 * Emits PowerPC machine code that pops one 16-byte stack slot into the accumulator registers, with
 * the instruction bytes chosen by the data type of the intermediate code. Each generateCodeFor
 * handler delegates to one of four private emitters: word-sized types load r31, date, time and
 * 64-bit types load r26 and r31, REAL loads f31 as single precision and LREAL loads f31 as double
 * precision. Every emitter then moves r1 up by 16 and records the buffer size as the code length.
 * The offsets must match MCodePushAccu, which stores the same registers at the same offsets in the
 * slot it reserves.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePopAccu;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

/*
 * Pops the accumulator from the stack
 */
@SuppressWarnings("restriction")
public class MCodePopAccu extends AMCodePopAccu
{
	private static final long serialVersionUID = 7438982722136290234L;

	// <dataTypes>
	public MCodePopAccu() {

	}

	/**
	 * Bool takes the 8-byte word form, the same as Byte, DInt, DWord, Int, SInt, UDInt, UInt,
	 * USInt and Word.
	 */
	public void generateCodeForBool(AICodeWithDatatype icode)
	{
		emitWordCode();
	}

	public void generateCodeForByte(AICodeWithDatatype icode)
	{
		emitWordCode();
	}
	
	public void generateCodeForDate(AICodeWithDatatype icode)
	{
		// Date takes the 12-byte long form, so the value must have been pushed with the long form
		// of MCodePushAccu for r26 and r31 to receive its two words.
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
		// The superclass handler runs first; if it throws, no bytes are appended for this pop.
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
		// Calls the superclass ULInt handler, then appends the same long sequence that ULInt uses.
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
		// Unlike LWord and ULInt, no superclass handler runs before the long sequence is appended.
		emitLongCode();
	}
	    	

	// </dataTypes>


	/* 
	 *  lwz  r31, 8(r1)
	 * 	addi r1, r1, 16
	 */
	private void emitWordCode()
	{
				
		// The load must come before the addi: once r1 has moved up by 16, offset 8 would point
		// past the slot being popped.
		this._binaryCode.addBinaryCode( 0x83, 
										0xe1, 
										0x00,
										0x08,
										0x38,
										0x21, 
										0x00,
										0x10
										);
		
		// The length is the size of the whole buffer, so it is 8 only while this is the first emit
		// on the instance; a second call would make it 16.
		this._location.setLength(_binaryCode.size());
	}
		
	/*
	 *  lfd  f31, 8(r1)
	 *  addi r1, r1, 16
	 */
	private void emitDoubleCode()
	{
		
		// Same layout as the word form, but f31 is read as a double from offset 8, which needs the
		// double form of MCodePushAccu.
		this._binaryCode.addBinaryCode( 0xcb,
										0xe1, 
										0x00,
										0x08,
										0x38,
										0x21,
				    					0x00,
				    					0x10
				        				);
		
		this._location.setLength(_binaryCode.size());
	}
	
	/*
	 *  lfs  f31, 8(r1)
	 *  addi r1, r1, 16
	 */
	private void emitFloatCode()
	{
		
		this._binaryCode.addBinaryCode( 0xc3,
										0xe1, 
										0x00,
										0x08,
										0x38,
										0x21, 
				    					0x00,
				    					0x10
				        				);
		
		this._location.setLength(_binaryCode.size());
	}
	
	/*
	 *  lwz  r26, 8(r1)
	 *  lwz  r31, 12(r1)
	 *  addi r1, r1, 16
	 */
	private void emitLongCode()
	{
		
		// 12 bytes: r26 takes the word at offset 8 and r31 the word at offset 12, and only then
		// does r1 move up by 16.
		this._binaryCode.addBinaryCode(	0x83,
										0x41,
										0x00,
										0x08,
										0x83,
										0xe1,
										0x00,
										0x0c,
										0x38,
										0x21,
										0x00,
										0x10
										);
		
		this._location.setLength(_binaryCode.size());
	}
}
