/*
 * Walks a binary section through the shared reader and rejects it when the declared content length
 * does not match where the range ends. After that check, readContent calls fixed helpers for cycle
 * times, product identity, the TUNID list, then production and consumption lists with nested
 * module lists. Every helper moves the same reader position, so the call order in readContent must
 * match the data layout, and moving a call shifts every field read after it. Named fields go
 * through readEntry. The values of the other reads are discarded. The only explicit rejection in
 * this class is the length check.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

public class EthipValidation extends AbstractBinReader {

    private static Logger log = Logger.getLogger(LoggerConfig.class);

    public EthipValidation(IReader reader) throws SafetyloopException {
        super(reader);

    }

    @Override
    public void readContent() throws SafetyloopException {
        // Must run before anything else, because it reads the leading length word at the reader's
        // current index and uses that index as the start.
        checkContentLength();
        
        reader.readBytes();
        checkEthipConfig();
        checkProductInfo();
        checkTunidList();
        
        // Consumes a preamble between the TUNID list and the production list with the same three
        // calls that most helpers start with. The values read here are not kept.
        reader.setIndex2(4);
        reader.readBytes();
        reader.readUInt32();
        checkProductionList();
        checkConsumptionList();
        
        log.trace("end safetyloop validation\n\n");
    }

    private void checkContentLength() throws SafetyloopException {
        long start = reader.getIndex();
        long contentLength = reader.readUInt32();
        long actualLength = super.getTransSuppRange().getCode() - start;

        // Rounds the declared length up to a multiple of four before comparing. A declared 10 must
        // span 12 bytes up to the range end, a declared 12 exactly 12, and any other distance
        // throws.
        long filledUpToDWordBoundary = ((contentLength + 3) / 4) * 4;
        if (filledUpToDWordBoundary != actualLength)
            throw new SafetyloopException("Ethip: read content length: " + contentLength + " differ from real length: "
                    + actualLength + " !");
        log.trace(contentLength);
    }

    private void checkEthipConfig() throws SafetyloopException {
        reader.setIndex2(4);
        reader.readBytes();
        reader.readUInt32();
        reader.readEntry(BinaryType.INT32U, "EthipCycleTime");
        reader.readEntry(BinaryType.INT32U, "TaskCycleTimeMin");
        reader.readEntry(BinaryType.INT32U, "MinSupportedRPI");
    }

    private void checkProductInfo() throws SafetyloopException {
        reader.setIndex2(4);
        reader.readBytes();
        reader.readUInt32();
        reader.readEntry(BinaryType.INT16U, "Vendorid");
        reader.readEntry(BinaryType.INT16U, "Devicetype");
        reader.readEntry(BinaryType.INT16U, "ProductCode");
        reader.setIndex2(4);
        long stringLen = reader.readUInt32();
        // The length word counts two bytes per character, so a stored 5 reads a 10-byte
        // ProductName entry.
        String productname = reader.readEntry(DataType.STRING, (int) stringLen * 2, "ProductName").getValue();
        log.trace(productname);
    }

    private void checkTunidList() throws SafetyloopException {
        reader.setIndex2(4);
        reader.readBytes();
        reader.readUInt32();
        long count = reader.readUInt32();
        // A count of zero reads no entries. Otherwise each entry is two 32-bit values and one
        // 16-bit value, read after the position call.
        for (int i=0; i < count; i++) {
            reader.setIndex2(4);
            reader.readEntry(BinaryType.INT32U, "TunidSdid");
            reader.readEntry(BinaryType.INT32U, "TunidTime");
            reader.readEntry(BinaryType.INT16U, "TunidDate");
        }
    }
    
    /**
     * Has the same layout as the consumption list except for the name of the first one-byte flag.
     * Each entry ends with its own module list.
     */
    private void checkProductionList() throws SafetyloopException {
        reader.setIndex2(4);
        reader.readBytes();
        reader.readUInt32();
        long count = reader.readUInt32();
        for (int i=0; i < count; i++) {
            reader.setIndex2(4);
            reader.readEntry(BinaryType.INT16U, "InstanceNbr");
            reader.setIndex2(4);
            reader.readEntry(BinaryType.SSP_ID, "ProductionId");
            reader.readEntry(BinaryType.INT16U, "ProductionLength");
            reader.setIndex2(4);
            reader.readEntry(BinaryType.INT8U, "RunIdle");
            reader.readEntry(BinaryType.INT8U, "FsFlag");
            reader.readEntry(BinaryType.INT8U, "Endianess");
            checkModuleList();
        }
    }

    private void checkConsumptionList() throws SafetyloopException {
        reader.setIndex2(4);
        reader.readBytes();
        reader.readUInt32();
        long count = reader.readUInt32();
        for (int i=0; i < count; i++) {
            reader.setIndex2(4);
            reader.readEntry(BinaryType.INT16U, "InstanceNbr");
            reader.setIndex2(4);
            reader.readEntry(BinaryType.SSP_ID, "ConsumptionId");
            reader.readEntry(BinaryType.INT16U, "ConsumptionLength");
            reader.setIndex2(4);
            reader.readEntry(BinaryType.INT8U, "UseStatusWord");
            reader.readEntry(BinaryType.INT8U, "FsFlag");
            reader.readEntry(BinaryType.INT8U, "Endianess");
            checkModuleList();
        }
    }

    /**
     * The module count is a single unsigned byte, so a list holds at most 255 modules. Each module
     * is three one-byte fields with no position call between them.
     */
    private void checkModuleList() throws SafetyloopException {
        reader.setIndex2(4);
        long count = reader.readUInt8();
        for (int i=0; i < count; i++) {
            reader.readEntry(BinaryType.INT8U, "ModuleType");
            reader.readEntry(BinaryType.INT8U, "Datapoints");
            reader.readEntry(BinaryType.INT8U, "Datatype");
        }
    }

}
