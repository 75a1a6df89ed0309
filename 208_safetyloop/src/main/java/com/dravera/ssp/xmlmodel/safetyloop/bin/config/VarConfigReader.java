package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

/**
 * Reads the variable configuration blocks in the order SspTBlockHandlers lists them from the XML.
 * Layout after the header: content length, block count; per block its SSP ID and instance count;
 * per instance its period and four counted lists (RAM variables, NV variables, function
 * references, global references). A CODE value is preceded by its length in bytes.
 */
public class VarConfigReader extends AbstractBinReader {

	public VarConfigReader(IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		long length = reader.readUInt32();
		// the length field itself counts towards the section length
		long realLength = super.getTransSuppRange().getCode() - (reader.getIndex() - BinaryType.INT32U.getSize());
		if (length != realLength)
			throw new SafetyloopException("read content length: " + length + " differ from real length: " + realLength + "!");

		long blocks = reader.readUInt32();
		for (long b = 0; b < blocks; b++) {
			reader.readValue(BinaryType.SSP_ID, "SSPTBlock");
			long nodes = reader.readUInt32();
			for (long n = 0; n < nodes; n++) {
				reader.readValue(BinaryType.INT32U, "SSPTBlockVarConfigInstanceData");
				long count = reader.readUInt32();
				for (long i = 0; i < count; i++) {
					reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGRAMVARIABLE");
					reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGRAMVARIABLE");
					readCode("SSPTBLOCKVARCONFIGRAMVARIABLE");
				}
				count = reader.readUInt32();
				for (long i = 0; i < count; i++) {
					reader.readValue(BinaryType.SSP_ID, "SSPTBLOCKVARCONFIGNVVARIABLE");
					reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGNVVARIABLE");
					reader.readValue(BinaryType.INT8U, "SSPTBLOCKVARCONFIGNVVARIABLE");
					reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGNVVARIABLE");
					readCode("SSPTBLOCKVARCONFIGNVVARIABLE");
				}
				count = reader.readUInt32();
				for (long i = 0; i < count; i++) {
					for (int f = 0; f < 5; f++)
						reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE");
					reader.readValue(BinaryType.SSP_ID, "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE");
				}
				count = reader.readUInt32();
				for (long i = 0; i < count; i++) {
					reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGGLOBALREFERENCE");
					reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGGLOBALREFERENCE");
				}
			}
		}
	}

	private void readCode(String info) throws SafetyloopException {
		long codeLength = reader.readUInt32();
		reader.readEntryWithLength(DataType.CODE, (int) codeLength, info);
		// the code has a variable length, so the index is realigned after it
		reader.setIndex2(getAlignment());
	}
}
