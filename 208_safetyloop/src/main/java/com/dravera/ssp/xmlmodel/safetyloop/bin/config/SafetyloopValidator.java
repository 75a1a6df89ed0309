/*
 * Validates a safety loop table. It checks the content length, reads the header fields, then reads
 * a counted run of octet groups. checkOctets counts the extended groups in extendedOctetCount, and
 * readContent reads the Profisafe header only when that count is above zero. So checkHeader must
 * run before the count is tested.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;

import org.apache.log4j.Logger;

//** Diese Klasse dient zum Lesen und Ausgeben von SafetyloopConfig-Table-Files
public class SafetyloopValidator extends AbstractBinReader {
	
	
	private static Logger logger =  Logger.getLogger(LoggerConfig.class);
	private long endPosition = 0;
	private int extendedOctetCount = 0;
	
	


	public SafetyloopValidator(IReader mainReader)
			throws SafetyloopException {
		super(mainReader);
	}


	@Override
	public  void readContent()
			throws SafetyloopException {
		
		checkContentLength();
		checkHeader();
		if (extendedOctetCount>0) {
			checkProfisafeHeader();
		}
		
		logger.trace("end safetyloop validation\n\n");
		
	}
	
	private void checkContentLength() throws SafetyloopException
	{
		long contentLength;
		long realLength;
		long startPos = reader.getIndex();
		
		contentLength = reader.readUInt32();  
		realLength = super.getTransSuppRange().getCode() - startPos; // plus length field 
		// The stored length is rounded up to a multiple of 4 before it is compared, and realLength
		// is measured from the start of the length field. For example, a length of 13 rounds to
		// 16, so the range code must be startPos + 16.
		if (( (contentLength+3)/4)*4  != realLength) {
			throw new SafetyloopException("DPSlave: read content length: "
					+ contentLength + " differ from real length: "
					+ realLength + " !");
		}	
		logger.trace(contentLength);
		endPosition = startPos + contentLength;
	}
	
	private void checkHeader() throws SafetyloopException {
		reader.readEntry(BinaryType.INT32U,"CycleTime");
		reader.setIndex2(4);
		reader.readEntry(BinaryType.INT8U,"Endianess");
		reader.setIndex2(4);
		reader.readUInt8();		//HasMultipleSections
		reader.setIndex2(4);
		reader.readUInt8();     // isActive
		reader.setIndex2(4);
		reader.readUInt8();     //isPrimary
		reader.setIndex2(4);
		checkOctets();
	}

	private void checkOctets() throws SafetyloopException {
		long remaining;
		int octet1;
		int octetRemainingBytes;
		
		// remaining is the number of octet groups, read as one unsigned byte. The 32-bit value
		// read after it is discarded.
		remaining = reader.readUInt8();
		reader.setIndex2(4);
		reader.readUInt32();
		for (int octetIdx=0 ; octetIdx < remaining; octetIdx ++) {	
			octet1  = Integer.parseInt(reader.readEntry(BinaryType.INT8U,"Octet").getValue() );
			
			// The group size counts octet1 itself, so the inner loop reads size − 1 further bytes.
			// 0x81 or 0x41 gives 3 bytes in all. Any byte with both top bits set gives 3 plus its
			// low nibble, so 0xC5 gives 8 bytes and counts as extended. Any other value throws.
			if (octet1 == 0x81 || octet1 == 0x41) {	
				octetRemainingBytes = 3;
			} else if ((octet1 & 0xC0) == 0xC0) {
				octetRemainingBytes = 3 + (octet1 & 0x0F) ;
				extendedOctetCount ++;
			} else {
				throw new SafetyloopException("DPslave: unknown octet1 value = " + octet1);
			}
			for (int index =1 ; index < octetRemainingBytes; index++) {
				reader.readEntry(BinaryType.INT8U,"Octet");			
			}
		}
		
	}
	

	private void checkProfisafeHeader() throws SafetyloopException
	{

		long remaining;
		long remaining1;


		reader.setIndex2(4);
		reader.readEntry(BinaryType.INT32U,"ProfisafeCycleTime");
		reader.readEntry(BinaryType.INT8U,"Endianess");
		reader.setIndex2(4);
		reader.readUInt8();  // HasMultipleSections
		reader.setIndex2(4);
		reader.readUInt32();  // MyTime
		reader.readEntry(BinaryType.INT16U,"ProfisafeDestAddr");
		reader.readUInt8(); // profisafeMastercycleFactor
		remaining1 = reader.readUInt32();
		// The stored count includes a 4-byte header, so 12 leaves 8 submodule bytes. Values below
		// 4 make the count negative, and then no bytes are read.
		remaining = remaining1-4; // Header sizewerden abgezogen
		
		for (int submodule = 0; submodule < remaining; submodule++)
		{
			reader.readEntry(BinaryType.INT8U,"Submodule");					
		}
	}
}
