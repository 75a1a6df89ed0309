/*
 * Parses and verifies the interface table block. It checks the stored content length against the
 * range held by the base reader and records the document name and channel. It then reads an
 * identity header, whose placeholder IDs and spare CRC slot must be zero. The code section that
 * follows is hashed with CRC32, and the result must equal the CRC stored ahead of it. Every failed
 * check throws SafetyloopException, which stops the parse.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.ElementReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.Header;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

public class InterfaceTableBlock extends AbstractBinReader {

	private static Logger logger = Logger.getLogger(LoggerConfig.class);

	public InterfaceTableBlock(IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		checkContentLength();
		reader.readEntry(DataType.STRING.getName(), getDocName() , "//fsst");
		reader.readEntry(DataType.STRING.getName(), String.valueOf(getChannel()) , "//chid");
		readIdentity();
		logger.trace("ende " + this.getClass().getSimpleName() + "\n\n");
	}
	
	
	/**
	 * The expected length is the range's code value minus the position where the length field
	 * began. That position is the index after the read minus the INT32U size. For a code value of
	 * 200 and a field starting at 40, the stored length must be 160.
	 */
	private void checkContentLength() throws SafetyloopException {
	    long length = reader.readUInt32();
	    long codeLength = super.getTransSuppRange().getCode() - (reader.getIndex() - BinaryType.INT32U.getSize());
	    if (length != codeLength) {
	    	throw new SafetyloopException("read content length: " + length + " differ from real length: " + codeLength + "!");
	    }
	    logger.trace(length);
	}

	private void readIdentity() throws SafetyloopException {
		String accessId = ByteUtils.toHexString(reader.readBytes());
        logger.trace(accessId);
        
		long ul_length = reader.readUInt32();
        logger.trace(ul_length);
        
        String accessId2 = ByteUtils.toHexString(reader.readBytes());
        logger.trace(accessId2);
        // The second ID must equal the all-zero placeholder string, and toLowerCase makes the
        // comparison ignore case.
        if (accessId2.toLowerCase().compareTo("0000000000000000")!=0){
        	throw new SafetyloopException("Dummy ID in IT not found");
        }
        
		String sspId = reader.readEntry(BinaryType.SSP_ID,"AccessID").getValue();
		logger.trace(sspId);
		
        String sspId2 = ByteUtils.toHexString(reader.readBytes());
        logger.trace(sspId2);
        if (sspId2.toLowerCase().compareTo("0000000000000000")!=0){
        	throw new SafetyloopException("Dummy ID in IT not found");
        }

        long expectedCrc = reader.readUInt32();
        logger.trace(expectedCrc);
        
        long dummyCrc = reader.readUInt32();
		logger.trace(dummyCrc);
		// The slot after the expected CRC must hold zero, or the block is rejected.
		if (dummyCrc != 0l) {
			throw new SafetyloopException("Dummy CRC in IT not found");
		}
        
        // The CRC covers exactly the bytes that readCodeSection consumes, so changing what that
        // method reads changes the checked range.
        int posCodeBegin = reader.getIndex();
        this.readCodeSection();
        int posCodeEnd = reader.getIndex();

        long actualCrc = ByteUtils.crc32(ByteUtils.toByteArray(reader.readList(posCodeBegin, posCodeEnd-posCodeBegin)));
        if (expectedCrc != actualCrc) {
        	throw new SafetyloopException("crcs are unequal");
        }
	}

	/**
	 * A header and a code type come before the reference count. The POU data proxy is read once
	 * before the loop, so the count covers only the code references.
	 */
	private void readCodeSection() throws SafetyloopException {
		Header header = ElementReader.readHeader(reader);
		logger.trace(header.getCode());
		logger.trace(header.getName());
		logger.trace(header.getVersion());

		String codeType = reader.readEntry(BinaryType.INT16U, "CodeType").getValue();
		logger.trace(codeType);

		long ul_codereferences = reader.readUInt32();
		logger.trace(ul_codereferences);

		readPouDataProxy();
		for (int i = 0; i < ul_codereferences; i++) {
			readCodeReference();
		}
	}
	
	private void readPouDataProxy() throws SafetyloopException{
        long reservedU32 = reader.readUInt32();
        logger.trace(reservedU32);

        long codeLength = reader.readUInt32();
        logger.trace(codeLength);

        // The code body is read as a CODE entry sized by the length word just before it. The index
        // is then moved to the alignment boundary so the first reference starts aligned.
        String code = reader.readEntry(DataType.CODE, (int)codeLength, "POUDATAPROXY").getValue();
        logger.trace(code);
        this.reader.setIndex2(getAlignment());
	}

	/**
	 * Each reference holds a header, an unsigned offset into the code, a signed addendum, an
	 * algorithm number and a function SSP ID, followed by alignment padding.
	 */
	private void readCodeReference() throws SafetyloopException {
		Header header = ElementReader.readHeader(reader);
		logger.trace(header.getCode());
		logger.trace(header.getName());
		logger.trace(header.getVersion());

		String value = reader.readEntry(BinaryType.INT32U, "u32OffsetInCode").getValue();
		logger.trace(value);

		value = reader.readEntry(BinaryType.INT32S,"s32Addendum").getValue();
		logger.trace(value);

		value = reader.readEntry(BinaryType.INT32U,"u32Algorithm").getValue();
		logger.trace(value);

		value = reader.readEntry(BinaryType.SSP_ID, "tFunction_ID").getValue();
		logger.trace(value);
		
		this.reader.setIndex2(getAlignment());
	}
}
