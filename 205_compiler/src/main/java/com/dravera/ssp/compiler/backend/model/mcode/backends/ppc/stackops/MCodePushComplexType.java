package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePushComplexType;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushComplexTypeICode;

import java.nio.ByteOrder;

/*
 * Pushes a complex type to the data stack
 */
@SuppressWarnings("restriction")
public class MCodePushComplexType extends AMCodePushComplexType
{

	private static final long serialVersionUID = -143897404617999476L;

	public MCodePushComplexType() {
		
	}

	@Override
	public void generateCode(IIcode icode)
	throws InternalCompilerBackendException 
    {	    
		// Only PushComplexTypeICode is accepted; any other IIcode fails the cast with
		// ClassCastException.
		long idtSize = ((PushComplexTypeICode)icode).getIdtSize();
		// Rounds up to a multiple of 8. For idtSize 13, (-13)&7 = 3, giving 16, while 16 stays 16.
		long idtSizeAligned = idtSize + ((-idtSize)&7); 
		// The extra 16 bytes hold the back chain at 0(r1), the saved r30 at 8(r1) and the copy
		// size at 12(r1). idtSize 13 gives totalSize 32.
		long totalSize = idtSizeAligned+16;
		
		// Entries 0-1 fill the lis (high halfword) immediate and entries 2-3 the ori (low
		// halfword) immediate of each constant.
		int[]	idtSizeBytes		= ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, idtSize);
		int[]	negTotalSizeBytes	= ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, -totalSize);

		// Order matters here. The copy destination r11 is computed from r1 before stwux moves r1,
		// and old r30 is stored before r30 is overwritten. r12 becomes the copy source only after
		// stwux has used it as the size.
		_binaryCode.addBinaryCode(	0x3d, 	//	lis 	r11, 		0x0000			// 0
									0x60, 
									0x00,
									0x00,
							
									0x61, 	//	ori 	r11, 	r11, 	0x0000			// 4
									0x6b,
									0x00, 
									0x00,
							
									0x7d, 	//	subf 	r11, 	r11, 	r1		// 8
									0x6b, 
									0x08, 
									0x50,
							
									0x3d, 	//	lis 	r12, 		0x0000			// 12
									0x80, 
									0x00, 
									0x00,
							
									0x61,	//	ori 	r12, 	r12, 	0x0000			// 16
									0x8c, 
									0x00, 
									0x00,
							
									0x7c,	//	stwux 	r1, 	r1, 	r12		// 20
									0x21,	
									0x61,	
									0x6e,		
							
									0x93, 	//	stw		r30    0x08(r1) 				// 24
									0xc1,	
									0x00, 
									0x08,
							
									0x3d,	//	lis 	r8, 	0x0000			// 28
									0x00,	
									0x00,	
									0x00,
							
									0x61,	//	ori 	r8, 	r8,	0x0000		// 32
									0x08,	
									0x00,	
									0x00,
							
									0x91,	//	stw		r8    0x0c(r1)				// 36
									0x01,	
									0x00,	
									0x0c,
							
									0x7f,	//	mr			r12    	r30					// 40
									0xcc, 	
									0xf3,
									0x78,
							
									0x7d, 	//	mr			r30    	r11			// 44
									0x7e,
									0x5b,
									0x78,
						
									0x89, 	//	lbz 	r9		0x00(r12)				// 48
									0x2c, 
									0x00,
									0x00,
						
									0x99, 	//	stb 	r9		0x00(r11)				// 52
									0x2b,
									0x00, 
									0x00,
							
									0x39, 	//	addi 	r12    r12, 	0x0001			// 56
									0x8c,
									0x00,
									0x01,
						
									0x39, 	//  addi 	r11    r11, 	0x0001			// 60
									0x6b,
									0x00,
									0x01,

									0x39, 	//	addi 	r8		r8, 	0xffff			// 64
									0x08,
									0xff,
									0xff,
						
									0x2c, 	//	cmpwi 	r8, 	0x0000			// 68
									0x08,
									0x00,
									0x00,
							
									0x40, 	//	bne 	0xFFFFFFE8								// 72
									0x82,
									0xff,
									0xe8
									);			
					
		// patch idtsize	
		_binaryCode.patchCode(2, idtSizeBytes[0], idtSizeBytes[1]);
		// Offset 6 is the ori immediate at 4. Together with offset 2 (the lis at 0), it loads
		// idtSize into r11.
		_binaryCode.patchCode(6, idtSizeBytes[2], idtSizeBytes[3]);
		
		// patch negative total size
		_binaryCode.patchCode(14, negTotalSizeBytes[0], negTotalSizeBytes[1]);
		// Offsets 14 and 18 are the lis/ori immediates at 12 and 16, which build -totalSize for
		// the stwux.
		_binaryCode.patchCode(18, negTotalSizeBytes[2], negTotalSizeBytes[3]);

										
		// patch idtsize	
		_binaryCode.patchCode(30, idtSizeBytes[0], idtSizeBytes[1]);
		// Sets the loop counter r8. The bne at 72 branches back 24 bytes to the lbz at 48, copying
		// one byte per pass until r8 reaches zero.
		_binaryCode.patchCode(34, idtSizeBytes[2], idtSizeBytes[3]);										
		
    	// Set only after all patches; the length is the full buffer size.
    	_location.setLength(_binaryCode.size());
		
	}
	
}
