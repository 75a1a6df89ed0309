package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;

import org.apache.log4j.Logger;

/**
 * Reads the module bus address configuration block (RIO_MBUS_ADR_LOOP): a padded length, the
 * module list (tag 4, the module count, each module number), then tagged one-byte values until the
 * end of the content: the FS (tag 5) and ST (tag 6) cycle times in ms and the FS (tag 0x14) and ST
 * (tag 0x15) module types. An unknown tag aborts with SafetyloopException.
 */
public class SafetyloopConfigReader extends AbstractBinReader {

    private static final long MODULE_LIST_TAG = 4;

    private static Logger log = Logger.getLogger(LoggerConfig.class);

    public SafetyloopConfigReader(IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        long start = reader.getIndex();
        long contentLength = reader.readUInt32();
        // the length counts from the length field itself and is padded to a 4-byte boundary
        if (((contentLength + 3) / 4) * 4 != super.getTransSuppRange().getCode() - start)
            throw new SafetyloopException("read content length: " + contentLength + " differ from real length: "
                    + (super.getTransSuppRange().getCode() - start) + " !");

        long tag = reader.readInt16();
        if (tag != MODULE_LIST_TAG)
            throw new SafetyloopException("unexpected tag: " + tag + ", expected: " + MODULE_LIST_TAG);
        int modules = Integer.parseInt(reader.readEntry(BinaryType.INT8U, "NbrModules").getValue());
        for (int i = 0; i < modules; i++)
            reader.readEntry(BinaryType.INT16U, "ModuleNumber");

        // the padding after the last value is zero, which is no tag
        while (reader.getIndex() < start + contentLength && (tag = reader.readInt16()) != 0) {
            if (tag == 5)
                reader.readEntry(BinaryType.INT8U, "FsCycleTime");
            else if (tag == 6)
                reader.readEntry(BinaryType.INT8U, "StCycleTime");
            else if (tag == 0x14)
                reader.readEntry(BinaryType.INT8U, "FsModuleType");
            else if (tag == 0x15)
                reader.readEntry(BinaryType.INT8U, "StModuleType");
            else
                throw new SafetyloopException("unexpected tag: " + tag);
        }
        log.trace("end processing " + this.getClass().getSimpleName() + "\n\n");
    }
}
