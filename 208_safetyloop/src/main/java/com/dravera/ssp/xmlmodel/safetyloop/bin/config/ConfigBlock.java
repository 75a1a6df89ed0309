/*
 * Validates a binary configuration block by reading a fixed sequence of records through the shared
 * reader, whose index moves forward with every read. readContent first compares the stored content
 * length with the end code of the base class's range. It then reads digital IO, analog IO, an
 * optional PVM record plus cycle time, LED, modules, activation and deactivation tests, two clock
 * tests and finally the defaults. Each record starts with a 16-bit id that must match the expected
 * constant, and any variable part is sized by a count or length read just before it. Any mismatch
 * stops reading with a SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;

import org.apache.log4j.Logger;

public class ConfigBlock extends AbstractBinReader {

    /**
     * Expected record ids. Each reader method compares the id it reads with one of these and
     * throws on a mismatch, so together they fix the record order the stream must follow.
     */
    private final long CFG_DIGITAL_IO = 2;
    private final long CFG_CYCLE_TIME = 5;
    private final long CFG_LED = 7;
    private final long CFG_MODULES = 8;
    private final long CFG_ACTIVATION_TEST = 10;
    private final long CFG_DEACTIVATION_TEST = 11;
    private final long CFG_CLOCK0_TEST = 12;
    private final long CFG_CLOCK1_TEST = 13;
    private final long CFG_DEFAULTS = 14;
    private final long CFG_ANALOG_IO = 16;
    private final long CFG_PVM_PRODUCE = 18;

    /**
     * Set by checkContentLength to the index where the stored length says the content ends,
     * counted from the start of the length field.
     */
    private long endOffset = 0;
    private static Logger log = Logger.getLogger(LoggerConfig.class);


    public ConfigBlock (IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent () throws SafetyloopException {

        // Runs first because it consumes the 4-byte length field that comes before the first
        // record id.
        checkContentLength();

        readConfigs();

        log.trace("end safetyloop validation\n\n");

    }

    private void checkContentLength () throws SafetyloopException {

        long beforeIndex = this.reader.getIndex();

        long length = this.reader.readUInt32();

        // Example: with a range code of 116 and beforeIndex 100, realLength is 16. A stored length
        // of 13 to 16 rounds up to 16 and passes, while 12 stays 12 and throws.
        long realLength = super.getTransSuppRange().getCode() - beforeIndex;

        // the stored length is padded to a multiple of 4 bytes
        if(((length + 3) / 4) * 4 != realLength)
            throw new SafetyloopException("read content length: " + length + " differ from real length: " + realLength + " !");

        log.trace(length);

        this.endOffset = beforeIndex + length;
    }

    /**
     * The call order matches the record order in the stream, so reordering these calls makes the
     * id checks fail on valid data.
     */
    private void readConfigs() throws SafetyloopException {
        readDigitalIoConfig();

        readAnalogIoConfig();

        readCycleTimeConfig();

        readLedConfig();

        readModulesConfig();

        readActivationConfig();

        readClockTestConfig();

        readDefaults();
    }

    /**
     * Each record reader reads the 16-bit id, throws if it is not the expected constant, then
     * reads a fixed set of named entries whose widths come from BinaryType.
     */
    private void readDigitalIoConfig() throws SafetyloopException {
        long currentId = this.reader.readInt16();
        if(currentId != CFG_DIGITAL_IO)
            throw new SafetyloopException("unexpected cfgid: " + currentId + ", expected: " + CFG_DIGITAL_IO);

        this.reader.readEntry(BinaryType.INT8U, "NbrFsDigitalOutputBytes");

        this.reader.readEntry(BinaryType.INT8U, "NbrFsDigitalInputBytes");
    }

    private void readAnalogIoConfig() throws SafetyloopException {
        long currentId = this.reader.readInt16();
        if(currentId != CFG_ANALOG_IO)
            throw new SafetyloopException("unexpected cfgid: " + currentId + ", expected: " + CFG_ANALOG_IO);

        this.reader.readEntry(BinaryType.INT16U, "NbrFsAnalogOutputBytes");

        this.reader.readEntry(BinaryType.INT16U, "NbrFsAnalogInputBytes");
    }

    private void readCycleTimeConfig() throws SafetyloopException {
        long currentId = this.reader.readInt16();

        // an optional PVM config may precede the cycle time config
        if(currentId == CFG_PVM_PRODUCE) {
            // Example: ids 18 then 5 read the PVM byte count and then the cycle time, a leading 5
            // goes straight to the cycle-time check, and any other id throws.
            this.reader.readEntry(BinaryType.INT16U, "NbrPvmProduceBytes");

            currentId = this.reader.readInt16();
        }

        if(currentId != CFG_CYCLE_TIME)
            throw new SafetyloopException("unexpected cfgid: " + currentId + ", expected: " + CFG_CYCLE_TIME);

        this.reader.readEntry(BinaryType.INT8U, "FsCycleTime");
    }

    private void readLedConfig() throws SafetyloopException {
        long currentId = this.reader.readInt16();
        if(currentId != CFG_LED)
            throw new SafetyloopException("unexpected cfgid: " + currentId + ", expected: " + CFG_LED);

        this.reader.readEntry(BinaryType.INT8U, "OpReleaseLed");

        this.reader.readEntry(BinaryType.INT8U, "IndReleaseLed");

        this.reader.readEntry(BinaryType.INT8U, "IndErrorLed");
    }

    private void readModulesConfig() throws SafetyloopException {
        long currentId = this.reader.readInt16();
        if(currentId != CFG_MODULES)
            throw new SafetyloopException("unexpected cfgid: " + currentId + ", expected: " + CFG_MODULES);

        this.reader.readEntry(BinaryType.INT8U, "NbrFsModules");
    }

    private void readActivationConfig() throws SafetyloopException {
        long currentId = this.reader.readInt16();
        if(currentId != CFG_ACTIVATION_TEST)
            throw new SafetyloopException("unexpected cfgid: " + currentId + ", expected: " + CFG_ACTIVATION_TEST);

        // The size entry decides how many test bytes follow, so the deactivation id is read only
        // after they are consumed.
        readTestBytes(this.reader.readEntry(BinaryType.INT8U, "ActivationTestSize").getValue());

        currentId = this.reader.readInt16();
        if(currentId != CFG_DEACTIVATION_TEST)
            throw new SafetyloopException("unexpected cfgid: " + currentId + ", expected: " + CFG_DEACTIVATION_TEST);

        readTestBytes(this.reader.readEntry(BinaryType.INT8U, "DeactivationTestSize").getValue());
    }

    private void readClockTestConfig() throws SafetyloopException {
        long currentId = this.reader.readInt16();
        if(currentId != CFG_CLOCK0_TEST)
            throw new SafetyloopException("unexpected cfgid: " + currentId + ", expected: " + CFG_CLOCK0_TEST);

        readTestBytes(this.reader.readEntry(BinaryType.INT8U, "Clock0TestSize").getValue());

        currentId = this.reader.readInt16();
        if(currentId != CFG_CLOCK1_TEST)
            throw new SafetyloopException("unexpected cfgid: " + currentId + ", expected: " + CFG_CLOCK1_TEST);

        readTestBytes(this.reader.readEntry(BinaryType.INT8U, "Clock1TestSize").getValue());
    }

    private void readTestBytes(String sizeStr) throws SafetyloopException {

        // Parses the entry's text value as a decimal int. A size of 0 reads no bytes, and
        // non-numeric text makes Integer.parseInt throw NumberFormatException.
        int size = Integer.parseInt(sizeStr);
        for (int i = 0; i < size; i++)
            this.reader.readEntry(BinaryType.INT8U, "TestByte");
    }

    private void readDefaults() throws SafetyloopException {
        long currentId = this.reader.readInt16();
        if(currentId != CFG_DEFAULTS)
            throw new SafetyloopException("unexpected cfgid: " + currentId + ", expected: " + CFG_DEFAULTS);

        // Marks the start of the length field, so the final check covers the length field, the
        // module count and every module with its channels.
        int beforeDefaultsIdx = this.reader.getIndex();

        long length = this.reader.readUInt32();
        log.trace(length);

        int nbr = Integer.parseInt(this.reader.readEntry(BinaryType.INT16U, "NbrDefaultModules").getValue());

        for (int i = 0; i < nbr; i++)
            readDefaultModule();

        if(this.reader.getIndex() != beforeDefaultsIdx + length)
            throw new SafetyloopException("wrong length for defaults!");
    }

    private void readDefaultModule() throws SafetyloopException {
        this.reader.readEntry(BinaryType.INT16U, "ModuleId");
        int nbr = Integer.parseInt(this.reader.readEntry(BinaryType.INT8U, "NbrChannels").getValue());

        for (int i = 0; i < nbr; i++)
            readDefaultChannel();
    }

    private void readDefaultChannel() throws SafetyloopException {

        // Example: a stored length of 6 reads 2 default bytes after the 4-byte field and ends 6
        // bytes after this index. A length below 4 reads nothing, leaves the index 4 bytes on and
        // so fails the check below.
        int beforeChannelIdx = this.reader.getIndex();

        long length = this.reader.readUInt32();
        log.trace(length);

        // the length includes its own 4-byte field
        for (int i = 0; i < length - BinaryType.INT32U.getSize(); i++)
            this.reader.readEntry(BinaryType.INT8U, "DefaultByte");

        if(this.reader.getIndex() != beforeChannelIdx + length)
            throw new SafetyloopException("wrong length for channel defaults!");
    }

}
