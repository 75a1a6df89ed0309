/*
 * Emits PowerPC code that pushes the accumulator onto the stack, with the form chosen by the data
 * type of the intermediate code. Every form starts with stwu r1,-16(r1), which lowers r1 by 16 and
 * stores the old r1 at the new top, and then stores the value at offset 8. The value is r31 for
 * word-sized types, r26 and r31 at offsets 8 and 12 for date, time and 64-bit types, and f31 as a
 * single or a double for REAL and LREAL. MCodePopAccu reads the same offsets back and moves r1 up
 * by 16, so both classes must change together.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePushAccu;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

/*
 * Pushes the accumulator onto the stack
 */
@SuppressWarnings("restriction")
public class MCodePushAccu extends AMCodePushAccu
{

	private static final long serialVersionUID = -6472366521503967422L;

	// <dataTypes>
	public MCodePushAccu() {

	}

	/**
	 * Bool uses the 8-byte word form, shared with Byte, DInt, DWord, Int, SInt, UDInt, UInt, USInt
	 * and Word.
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
	 * Date, DateAndTime, Time, TimeOfDay, LInt, LWord and ULInt all use the 12-byte long form.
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
		// The superclass handler runs first; an exception from it stops the store from being
		// appended.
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
		// Delegates to the superclass ULInt handler and then appends the long form, the same as
		// ULInt.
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
		// No superclass handler is called before the long form, unlike LWord and ULInt.
		emitLongCode();
	}
	    	

	// </dataTypes>


	/* 
	 *  stwu r1, -16(r1)
	 * 	stw  r31, 8(r1)
	 */
	private void emitWordCode()
	{
				
		// The stwu must come first: it reserves the slot, so offset 8 is measured from the lowered
		// r1.
		this._binaryCode.addBinaryCode( 0x94, 
										0x21, 
										0xff,
										0xf0,
										0x93,
										0xe1, 
				    					0x00,
				    					0x08
				        				);
		
		// The length is the size of the whole buffer, so it equals 8 here only if nothing else was
		// appended before.
		this._location.setLength(_binaryCode.size());
	}
		

/* 
  	   stwu		r1, -16(r1)
	   stfd		f31, 8(r1)
*/

	private void emitDoubleCode()
	{
		
		// The double fits at offsets 8 to 15, exactly the end of the 16-byte slot.
		this._binaryCode.addBinaryCode( 0x94, 
										0x21, 
										0xff,
										0xf0,
										0xdb,
										0xe1, 
				    					0x00,
				    					0x08
				        				);
		
		this._location.setLength(_binaryCode.size());
	}
	
	/*
	 *  stwu r1, -16(r1)
	 *  stfs f31, 8(r1)
	 */
	private void emitFloatCode()
	{
		
		// The single-precision store writes only the 4 bytes at offset 8.
		this._binaryCode.addBinaryCode( 0x94, 
										0x21, 
										0xff,
										0xf0,
										0xd3,
										0xe1, 
				    					0x00,
				    					0x08
				        				);
		
		this._location.setLength(_binaryCode.size());
	}
	
	/*
	 *  stwu r1, -16(r1)
	 *  stw  r26, 8(r1)
	 *  stw  r31, 12(r1)
	 */
	private void emitLongCode()
	{
		
		// 12 bytes: one reservation and then two word stores, r26 at offset 8 and r31 at offset
		// 12, in the order MCodePopAccu loads them.
		this._binaryCode.addBinaryCode( 0x94, 
										0x21, 
										0xff,
										0xf0,
										0x93,
										0x41, 
				    					0x00,
				    					0x08,
				    					0x93,
										0xe1,
										0x00,
										0x0C
				    					);
		
		this._location.setLength(_binaryCode.size());
	}
	
	
}
