/*
 * Validates an init table section: after checking its stored length, it records the document name
 * and channel as string entries. It then reads zero fill, a reserved word, an access ID framed by
 * two dummy IDs that must be all zero, a stored CRC and a dummy CRC that must be zero. Next comes
 * the object table, a header followed by a count and that many object entries. Its raw bytes are
 * read back and hashed with CRC-32, and the section is rejected with SafetyloopException if the
 * length is off, a dummy is nonzero or the computed CRC differs from the stored one.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.ElementReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.Header;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

public class InitTableSection extends AbstractBinReader {

    private static Logger log = Logger.getLogger(LoggerConfig.class);

    public InitTableSection (IReader reader) throws SafetyloopException {
        super(reader);
    }


    @Override
    public void readContent() throws SafetyloopException {

        checkContentLength();

        // Both values come from the base class, not from the stream.
        this.reader.addEntry(DataType.STRING.getName(), this.getDocName(), "//fsst");

        this.reader.addEntry(DataType.STRING.getName(), String.valueOf(this.getChannel()), "//chid");

        readDummyIdsAndCrc();

        log.trace("ende "+this.getClass().getSimpleName()+"\n\n");

    }

    private void checkContentLength() throws SafetyloopException {
        long length = this.reader.readUInt32();

        // the length field itself counts towards the section length
        long realLength = super.getTransSuppRange().getCode() - (this.reader.getIndex() - BinaryType.INT32U.getSize());

        // Example: a length field at index 100 with a range code of 140 needs a stored length of
        // exactly 40. Unlike the config block, no rounding up to 4 bytes is allowed.
        if(length != realLength)
            throw new SafetyloopException("read content length: " + length + " differ from real length: " + realLength + "!");

        log.trace(length);
    }




    private void readDummyIdsAndCrc() throws SafetyloopException {
        String zerofill = ByteUtils.toHexString(this.reader.readBytes());
        log.trace(zerofill);

        long reserved = this.reader.readUInt32();
        log.trace(reserved);

        // The check compares lowercase hex, so case does not matter, but any other text, including
        // a longer or shorter one, throws.
        String zeroid1 = ByteUtils.toHexString(this.reader.readBytes());
        log.trace(zeroid1);

        if(zeroid1.toLowerCase().compareTo("0000000000000000") != 0)
            throw new SafetyloopException("Dummy ID in IT not found");

        String sspIdIT = this.reader.readEntry(BinaryType.SSP_ID, "AccessID").getValue();
        log.trace(sspIdIT);

        String zeroid2 = ByteUtils.toHexString(this.reader.readBytes());
        log.trace(zeroid2);

        if(zeroid2.toLowerCase().compareTo("0000000000000000") != 0)
            throw new SafetyloopException("Dummy ID in IT not found");

        long crcIT = this.reader.readUInt32();
        log.trace(crcIT);

        long crcITDummy = this.reader.readUInt32();
        log.trace(crcITDummy);

        if(crcITDummy != 0)
            throw new SafetyloopException("Dummy CRC in IT not found");

        // Taken after the dummy CRC, so the computed CRC covers the object table alone and none of
        // the fields above it.
        int beforeITIdx = this.reader.getIndex();

        readObjectTable();

        int afterITIdx = this.reader.getIndex();

        // CRC over the bytes of the object table just read
        long calcCrc = ByteUtils.crc32(ByteUtils.toByteArray(this.reader.readList(beforeITIdx, afterITIdx - beforeITIdx)));

        // A table that parses but whose bytes do not match the stored CRC still throws here.
        if(crcIT != calcCrc)
            throw new SafetyloopException("crcs are unequal");

    }

    /**
     * nameLength is used as the number of object entries read after the header data, so a value of
     * zero reads none.
     */
    private void readObjectTable() throws SafetyloopException {
        Header header = ElementReader.readHeader(this.reader);
        log.trace(header.getCode());
        log.trace(header.getName());
        log.trace(header.getVersion());


        long nameLength = this.reader.readUInt32();
        log.trace(nameLength);


        readObjectHeaderData();

        for (int i = 0; i < nameLength; i++)
            readObjectEntry();
    }

    private void readObjectHeaderData() throws SafetyloopException {
        long elements = this.reader.readUInt32();
        log.trace(elements);

        long length = this.reader.readUInt32();
        log.trace(length);

        // The CODE entry spans exactly the length just read. Then setIndex2 is called with
        // getAlignment(), as at the end of each object entry, before the next item is read.
        String name = this.reader.readEntryWithLength(DataType.CODE, (int)length, "POUDATAPROXY").getValue();
        log.trace(name);

        this.reader.setIndex2(getAlignment());
    }

    /**
     * Reads one entry in fixed order: a header, three 32-bit fields, four 8-bit fields and a TBOOL
     * flag. Their values are only traced here, and setIndex2 with getAlignment() ends the entry.
     */
    private void readObjectEntry() throws SafetyloopException {
        Header objectHeader = ElementReader.readHeader(this.reader);
        log.trace(objectHeader.getCode());
        log.trace(objectHeader.getName());
        log.trace(objectHeader.getVersion());

        log.trace(this.reader.readEntry(BinaryType.INT32U, "u32OffsetInData").getValue());

        log.trace(this.reader.readEntry(BinaryType.INT32U, "u32DataSize").getValue());

        log.trace(this.reader.readEntry(BinaryType.INT32U, "u32Elements").getValue());

        log.trace(this.reader.readEntry(BinaryType.INT8U, "u8DataType").getValue());

        log.trace(this.reader.readEntry(BinaryType.INT8U, "u8StorageClass").getValue());

        log.trace(this.reader.readEntry(BinaryType.INT8U, "u8SymbolClass").getValue());

        log.trace(this.reader.readEntry(BinaryType.INT8U, "u8Location").getValue());

        log.trace(this.reader.readEntry(BinaryType.TBOOL, "channelAonly").getValue());

        this.reader.setIndex2(getAlignment());
    }

}
