/*
 * Checks an SSP ID section's stored length against the base class's range, where the length counts
 * its own 4-byte field. It then reads a byte block traced as a CRC, a reserved word, an ID count
 * and that many SSP IDs, logging each at trace level.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;

import org.apache.log4j.Logger;

public class SspIdSection extends AbstractBinReader {

    private static Logger log = Logger.getLogger(LoggerConfig.class);

    public SspIdSection (IReader reader) throws SafetyloopException {
        super(reader);
    }


    @Override
    public void readContent() throws SafetyloopException {

        checkContentLength();

        this.traceChannelIds();

        log.trace("ende gelaende\n\n");

    }





    private void checkContentLength() throws SafetyloopException {
        long length = this.reader.readUInt32();

        // the length field itself counts towards the section length
        long realLength = super.getTransSuppRange().getCode() - (this.reader.getIndex() - BinaryType.INT32U.getSize());

        // Example: a length field at index 200 with a range code of 232 requires a stored length
        // of exactly 32.
        if(length != realLength)
            throw new SafetyloopException("read content length: " + length + " differ from real length: " + realLength + "!");

        log.trace(length);
    }

    private void traceChannelIds() throws SafetyloopException {
        String crc = ByteUtils.toHexString(this.reader.readBytes());
        log.trace(crc);

        long reserved = this.reader.readUInt32();
        log.trace(reserved);

        long amount = this.reader.readUInt32();
        log.trace(amount);

        // The count is read as an unsigned 32-bit value. Zero reads no IDs, and a failing read
        // ends the loop with its exception.
        for (int i = 0; i < amount; i++)
            log.trace(this.reader.readEntry(BinaryType.SSP_ID, "Channel SSPID").getValue());
    }

}
