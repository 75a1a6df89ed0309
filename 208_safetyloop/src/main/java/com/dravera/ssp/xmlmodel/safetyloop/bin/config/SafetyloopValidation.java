/*
 * Validates a configuration section. It first checks the declared length against the end of the
 * range. It then expects six tagged records in a fixed order, each starting with a 16-bit config
 * id that must equal the matching constant, followed by that record's fields read through
 * readEntry. The last record, the default modules, carries its own length word and nests modules
 * and length-prefixed channels. After reading them it checks that exactly the stated number of
 * bytes was consumed. All helpers share the reader position, so validateAll's call order mirrors
 * the byte layout.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;

import org.apache.log4j.Logger;

public class SafetyloopValidation extends AbstractBinReader {

    /**
     * These ids are checked in the order 3, 0x10, 6, 9, 0x13, 0xf rather than numerically. A
     * section whose records are otherwise correct but in another order fails at the first one out
     * of place.
     */
    private final long digitalBytesCfgId = 3;
    private final long cycleTimeCfgId = 6;
    private final long moduleCountCfgId = 9;
    private final long defaultModulesCfgId = 0xf;
    private final long analogBytesCfgId = 0x10;
    private final long analogInputModulesCfgId = 0x13;

    private long contentEnd = 0L;

    private static Logger log = Logger.getLogger(LoggerConfig.class);

    public SafetyloopValidation(IReader reader) throws SafetyloopException {
        super(reader);

    }

    @Override
    public void readContent() throws SafetyloopException {
        checkContentLength();
        validateAll();
        log.trace("end safetyloop validation\n\n");
    }

    private void checkContentLength() throws SafetyloopException {
        long start = reader.getIndex();
        long contentLength = reader.readUInt32();
        long actualLength = super.getTransSuppRange().getCode() - start;

        // A declared length of 10 must match an actual distance of 12, because the content is
        // padded to four-byte words.
        long filledUpToDWordBoundary = ((contentLength + 3) / 4) * 4;
        if (filledUpToDWordBoundary != actualLength)
            throw new SafetyloopException("read content length: " + contentLength + " differ from real length: "
                    + actualLength + " !");

        log.trace(contentLength);
        // Uses the unpadded length, so a start of 100 and a declared length of 10 give 110, even
        // though the padded data ends at 112.
        contentEnd = start + contentLength;
    }

    private void validateAll() throws SafetyloopException {

        checkDigitalIoConfig();
        checkAnalogIoConfig();
        checkCycleTimeConfig();
        checkModuleConfig();
        checkAnalogInputModuleConfig();

        checkDefaultModules();

    }

    private void checkDigitalIoConfig() throws SafetyloopException {
        // Each helper reads its id with readInt16 and compares it against a positive constant. The
        // exception names both the id found and the id expected.
        long id = reader.readInt16();
        if (id != digitalBytesCfgId)
            throw new SafetyloopException("unexpected cfgid: " + id + ", expected: " + digitalBytesCfgId);

        reader.readEntry(BinaryType.INT8U, "NbrStDigitalOutputBytes");
        reader.readEntry(BinaryType.INT8U, "NbrStDigitalInputBytes");
    }

    private void checkAnalogIoConfig() throws SafetyloopException {
        long id = reader.readInt16();
        if (id != analogBytesCfgId)
            throw new SafetyloopException("unexpected cfgid: " + id + ", expected: " + analogBytesCfgId);

        reader.readEntry(BinaryType.INT16U, "NbrStAnalogOutputBytes");
        reader.readEntry(BinaryType.INT16U, "NbrStAnalogInputBytes");
    }

    private void checkCycleTimeConfig() throws SafetyloopException {
        long id = reader.readInt16();
        if (id != cycleTimeCfgId)
            throw new SafetyloopException("unexpected cfgid: " + id + ", expected: " + cycleTimeCfgId);

        reader.readEntry(BinaryType.INT32U, "StCycleTime");
    }

    private void checkModuleConfig() throws SafetyloopException {
        long id = reader.readInt16();
        if (id != moduleCountCfgId)
            throw new SafetyloopException("unexpected cfgid: " + id + ", expected: " + moduleCountCfgId);

        reader.readEntry(BinaryType.INT8U, "NbrStModules");
    }
    private void checkAnalogInputModuleConfig() throws SafetyloopException {
        long id = reader.readInt16();
        if (id != analogInputModulesCfgId)
            throw new SafetyloopException("unexpected cfgid: " + id + ", expected: " + analogInputModulesCfgId);

        reader.readEntry(BinaryType.INT8U, "NbrStAnalogInputModules");
    }

    private void checkDefaultModules() throws SafetyloopException {
        long id = reader.readInt16();
        if (id != defaultModulesCfgId)
            throw new SafetyloopException("unexpected cfgid: " + id + ", expected: " + defaultModulesCfgId);

        // The start is taken before the length word is read, so the length counts its own four
        // bytes. With no modules, a length word of 6 (four bytes of length plus the two-byte
        // count) passes the final check.
        int contentStart = reader.getIndex();
        long etherlength = reader.readUInt32();
        log.trace(etherlength);

        // The count comes back as text from readEntry and is parsed. A value that is not a decimal
        // integer makes parseInt throw NumberFormatException instead of a SafetyloopException.
        int count = Integer.parseInt(reader.readEntry(BinaryType.INT16U, "NbrDefaultModules").getValue());

        for (int i = 0; i < count; i++) {
            checkDefaultModule();
        }

        // Catches any mismatch between the outer length and the bytes consumed by all modules and
        // channels together.
        if (reader.getIndex() != contentStart + etherlength)
            throw new SafetyloopException("wrong length for defaults!");

    }

    private void checkDefaultModule() throws SafetyloopException {
        reader.readEntry(BinaryType.INT16U, "ModuleId");
        int count = Integer.parseInt(reader.readEntry(BinaryType.INT8U, "NbrChannels").getValue());
        for (int i = 0; i < count; i++) {
            checkDefaultChannel();
        }
    }

    private void checkDefaultChannel() throws SafetyloopException {
        int contentStart = reader.getIndex();

        // The channel length includes its own length word. The loop reads the remaining bytes one
        // at a time, so if INT32U's size is 4, a length of 7 yields three DefaultByte entries.
        long channellength = reader.readUInt32();
        log.trace(channellength);

        for (int i = 0; i < channellength - BinaryType.INT32U.getSize(); i++) {
            reader.readEntry(BinaryType.INT8U, "DefaultByte");
        }

        // A length smaller than the length word itself skips the loop. The index is then past
        // start plus length, so this check throws.
        if (reader.getIndex() != contentStart + channellength)
            throw new SafetyloopException("wrong length for channel defaults!");

    }

}
