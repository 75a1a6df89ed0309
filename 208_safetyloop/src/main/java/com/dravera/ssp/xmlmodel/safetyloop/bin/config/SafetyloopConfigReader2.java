/*
 * Parses and checks one binary safety-loop configuration block read through an IReader.
 * readContent first checks the stored content length against the transfer range, then records the
 * document name and channel, then runs verifyCrc. verifyCrc reads the area offsets and base cycle
 * time. Unless the XFS length is 0xFFFFFFFF, it then seeks to the XFS end offset, parses the XFS
 * sections in a fixed order, and compares a CRC-32 over the bytes it walked with the stored CRC.
 * The offset fields are shared state: readAreaOffsets sets them, and the seek loops depend on
 * them, so it must run first.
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

public class SafetyloopConfigReader2 extends AbstractBinReader {
	/**
	 * Logs under the LoggerConfig category rather than this class, so trace output appears with
	 * the other safety-loop readers.
	 */
	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	/**
	 * Area lengths from readAreaOffsets, counted from the index where the offset block starts. The
	 * two end fields below are that start index plus these lengths, so they are absolute reader
	 * indices, not sizes.
	 */
	private long afsLength = 0;
	private long xfsLength = 0;
	private long afsEnd = 0;
	private long xfsEnd = 0;

	public SafetyloopConfigReader2(IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		verifyContentLength();
		this.reader.addValue(DataType.STRING.getName(), super.getDocName(),
				"//fsst");
		this.reader.addValue(DataType.STRING.getName(),
				String.valueOf(super.getChannel()), "//chid");
		verifyCrc();
		logger.trace("end processing " + this.getClass().getSimpleName()
				+ "\n\n");
	}

	private void readIpv4Address(String info) throws SafetyloopException {
		reader.setIndex2(super.getAlignment());
		Byte[] array = reader.readByteArray(4);
		int o4 = array[0].byteValue() & 255;
		int o3 = array[1].byteValue() & 255;
		int o2 = array[2].byteValue() & 255;
		int o1 = array[3].byteValue() & 255;
		String addr = "";
		if (reader.getCount() == 0)
			addr = o4 + "." + o3 + "." + o2 + "." + o1;
		else
			addr = o1 + "." + o2 + "." + o3 + "." + o4;
		reader.addValue("IPv4address", addr, info);
	}

	private void verifyContentLength() throws SafetyloopException {
		// After this read the index is 4 bytes past the length field. The remaining length is
		// therefore the transfer range code minus the field's own position. Example: code 200 and
		// index 12 after the read give 200 - 8 = 192, which the stored length must equal or the
		// parse fails.
		long contentLength = reader.readUInt32();
		long remainingLength = super.getTransSuppRange().getCode() - 
				(this.reader.getIndex() - BinaryType.INT32U.getSize());
		if (contentLength != remainingLength) {
			throw new SafetyloopException("read content length: "
					+ contentLength + " differ from real length: "
					+ remainingLength + "!");
		}
		logger.trace(contentLength);
	}

	private void verifyCrc() throws SafetyloopException {
		// The CRC stored here is compared at the end. The version and the repeated content length
		// are read only to advance the index.
		reader.readBytes();
		long version = reader.readUInt32();
		long readCrc = reader.readUInt32();
		long contentLength = reader.readUInt32();

		// The checksum covers the bytes from this index to wherever XFS parsing stops, which
		// includes the area offsets and base cycle time.
		int start = reader.getIndex();
		readAreaOffsets();
		readBaseCycleTime();
		// an XFS length of 0xFFFFFFFF means there is no XFS area to check
		if (xfsLength == 0xFFFFFFFFL)
			return;
		readXfsSections();
		int end = reader.getIndex();
		// The CRC is computed over the bytes in the range start to end-start, and any mismatch
		// aborts the whole read with an exception.
		byte[] byteArray = ByteUtils.toByteArray(reader.readList(start,
				end - start));
		long calculatedcrc = ByteUtils.crc32(byteArray);
		if (calculatedcrc != readCrc)
			throw new SafetyloopException("CRC wrong");
	}

	private void readXfsSections() throws SafetyloopException {
		// skip forward to the start of the XFS area
		long ctr = (xfsEnd - reader.getIndex()) / 4;
		for (long i = 0; i < ctr; i++) {
			reader.readUInt32();
		}
		ctr = (xfsEnd - reader.getIndex());
		for (long i = 0; i < ctr; i++) {
			reader.readInt16();
		}
		// The section readers below assume they start exactly at xfsEnd, so any index that lands
		// elsewhere stops parsing here.
		if (reader.getIndex() != xfsEnd) {
			throw new SafetyloopException("could not seek to XFS");
		}
		// The sections are read back to back in this order, each starting where the previous one
		// left the index. Reordering these calls would misparse every section that follows.
		readXfsTrailer();
		readProjectId();
		readXfsRxPacketClConfig();
		readTxPacketWorktableConfig();
		readRxSpdoMappingConfig();
		readTxMappingConfig();
		readHeartbeatConsumerConfig();
		readShbSendResponseConfig();
		readShbExpectedResponseConfig();
		readMemorySizes();
		readPdoProductionTable();
		readPdoConsumptionTable();

	}

	private void readPdoConsumptionTable() throws SafetyloopException {
		// The table length comes from a UInt8 count, not from the header code, so this table has
		// no wrong-length check. A count of 0 reads just the header and realigns.
		ElementReader.readHeader(reader);
		reader.setIndex2(super.getAlignment());
		long nr = reader.readUInt8();
		reader.setIndex2(super.getAlignment());
		for (long i = 0; i < nr; i++) {
			reader.readValue(BinaryType.INT16U, "pdo number");
			reader.readValue(BinaryType.SSP_ID, "consumption id");
			reader.setIndex2(super.getAlignment());
			reader.readValue(BinaryType.INT32U, "mem offset");
			reader.setIndex2(super.getAlignment());
			reader.readValue(BinaryType.INT32U, "mem size");
			reader.setIndex2(super.getAlignment());
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readPdoProductionTable() throws SafetyloopException {
		// The record count is a single UInt8, so at most 255 entries are read. Each field in an
		// entry is realigned before the next one is read.
		ElementReader.readHeader(reader);
		reader.setIndex2(super.getAlignment());
		long nr = reader.readUInt8();
		reader.setIndex2(super.getAlignment());
		for (long i = 0; i < nr; i++) {
			reader.readValue(BinaryType.INT16U, "pdo number");
			reader.readValue(BinaryType.SSP_ID, "production id");
			reader.setIndex2(super.getAlignment());
			reader.readValue(BinaryType.INT32U, "pid");
			reader.setIndex2(super.getAlignment());
			reader.readValue(BinaryType.INT32U, "mem offset");
			reader.setIndex2(super.getAlignment());
			reader.readValue(BinaryType.INT32U, "mem size");
			reader.setIndex2(super.getAlignment());
			reader.readValue(BinaryType.SSP_ID, "sender consumption id");
			reader.setIndex2(super.getAlignment());
			readIpv4Address("ip address");
			reader.setIndex2(super.getAlignment());
			reader.readValue(BinaryType.INT16U, "sid");
			reader.setIndex2(super.getAlignment());
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readMemorySizes() throws SafetyloopException {
		// Exactly two UInt32 sizes follow the header; the header contents are not used.
		ElementReader.readHeader(reader);
		reader.readValue(BinaryType.INT32U, "production mem size");
		reader.readValue(BinaryType.INT32U, "consumption mem size");
		reader.setIndex2(super.getAlignment());
	}

	private void readShbExpectedResponseConfig() throws SafetyloopException {
		Header header;
		long start;
		// The start is captured before the header, so header.getCode() is the section's total
		// length including the header. Records are read while the index is short of start+code,
		// and afterwards it must equal start+code exactly. Example: a code of 48 with start 200
		// must stop at 248, and a record that overruns to 252 throws.
		start = reader.getIndex();
		header = ElementReader.readHeader(reader);
		while (header.getCode() + start > reader.getIndex()) {
			reader.readValue(BinaryType.INT16U, "packet number");
			reader.readValue(BinaryType.INT32U, "pid");
			reader.readValue(BinaryType.TBOOL, "is cdcl packet");
			reader.readValue(BinaryType.INT16U, "sid");
			reader.readValue(BinaryType.INT8U, "number of receives threshold");
			reader.readValue(BinaryType.INT32U, "timeout");
			reader.readValue(BinaryType.INT32U, "maximum delay");
			reader.setIndex2(super.getAlignment());
		}
		if (header.getCode() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"X SHB expected response config: wrong length read");
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readShbSendResponseConfig() throws SafetyloopException {
		Header header;
		long start;
		start = reader.getIndex();
		header = ElementReader.readHeader(reader);
		// Each record is a single UInt32, so a section whose body is not a multiple of 4 bytes
		// ends past start+code and fails the check.
		while (header.getCode() + start > reader.getIndex()) {
			reader.readValue(BinaryType.INT32U, "shb send response pid");
		}
		if (header.getCode() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"X SHB send response config: wrong length read");
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readHeartbeatConsumerConfig() throws SafetyloopException {
		Header header;
		long start;
		start = reader.getIndex();
		header = ElementReader.readHeader(reader);
		// The record layout matches the expected-response records except that there is no maximum
		// delay field; each record is realigned after its timeout.
		while (header.getCode() + start > reader.getIndex()) {
			reader.readValue(BinaryType.INT16U, "packet number");
			reader.readValue(BinaryType.INT32U, "pid");
			reader.readValue(BinaryType.TBOOL, "is cdcl packet");
			reader.readValue(BinaryType.INT16U, "sid");
			reader.readValue(BinaryType.INT8U, "number of receives threshold");
			reader.readValue(BinaryType.INT32U, "timeout");
			reader.setIndex2(super.getAlignment());
		}
		if (header.getCode() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"X heartbeat consumer config: wrong length read");
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readTxMappingConfig() throws SafetyloopException {
		Header header;
		long start;
		start = reader.getIndex();
		header = ElementReader.readHeader(reader);
		// This uses the same length-bounded UInt32 loop as the RX SPDO mapping section. Only the
		// error message distinguishes the two.
		while (header.getCode() + start > reader.getIndex()) {
			reader.readValue(BinaryType.INT32U, "mapping");
		}
		if (header.getCode() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"X TX mapping config: wrong length read");
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readRxSpdoMappingConfig() throws SafetyloopException {
		Header header;
		long start;
		start = reader.getIndex();
		header = ElementReader.readHeader(reader);
		while (header.getCode() + start > reader.getIndex()) {
			reader.readValue(BinaryType.INT32U, "mapping");
		}
		if (header.getCode() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"X RX SPDO mapping config: wrong length read");
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readTxPacketWorktableConfig() throws SafetyloopException {
		Header header;
		long start;
		start = reader.getIndex();
		header = ElementReader.readHeader(reader);
		// The four INT8U packet header fields are recorded under the same label, so the values are
		// told apart only by their order.
		while (header.getCode() + start > reader.getIndex()) {
			reader.readValue(BinaryType.INT16U, "spdo number");
			reader.readValue(BinaryType.INT8U, "packet header");
			reader.readValue(BinaryType.INT8U, "packet header");
			reader.readValue(BinaryType.INT8U, "packet header");
			reader.readValue(BinaryType.INT8U, "packet header");
			reader.readValue(BinaryType.TBOOL, "is packet cdcl header");
			reader.readValue(BinaryType.INT16U, "cycle multiplier");
			reader.readValue(BinaryType.INT16U, "cycle offset");
			reader.readValue(BinaryType.INT16U, "index in mapping table");
			reader.readValue(BinaryType.INT8U, "number of mapped bytes");
			reader.setIndex2(super.getAlignment());
		}
		if (header.getCode() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"X TX packet worktable config: wrong length read");
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readXfsRxPacketClConfig() throws SafetyloopException {
		Header header;
		long start;
		start = reader.getIndex();
		header = ElementReader.readHeader(reader);
		// This realigns after each record, so padding between records counts toward the header
		// length that the final check compares against.
		while (header.getCode() + start > reader.getIndex()) {
			reader.readValue(BinaryType.INT16U, "packet number");
			reader.readValue(BinaryType.INT32U, "pid");
			reader.readValue(BinaryType.TBOOL, "is cdcl packet");
			reader.readValue(BinaryType.INT16U, "sid");
			reader.readValue(BinaryType.INT8U, "number of receives threshold");
			reader.readValue(BinaryType.INT32U, "timeout");
			reader.readValue(BinaryType.INT8U, "number of mapped bytes");
			reader.readValue(BinaryType.INT16U, "index in rx mapping work table");
			reader.setIndex2(super.getAlignment());
		}
		if (header.getCode() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"A RX packet CL config: wrong length read");
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readProjectId() throws SafetyloopException {
		// The trailing 16-bit field is consumed with readInt16 rather than readValue before the
		// index is realigned.
		ElementReader.readHeader(reader);
		reader.readValue(BinaryType.INT16U, "sid");
		reader.readValue(BinaryType.SSP_ID, "project id");
		reader.readInt16();
		reader.setIndex2(super.getAlignment());
	}

	private void readXfsTrailer() throws SafetyloopException {
		// Consumes a byte block and a UInt32 that end the preceding area. Afterwards the index is
		// realigned for the project id header.
		reader.readBytes();
		reader.readUInt32();
		reader.setIndex2(super.getAlignment());
	}

	private void readAfsSections() throws SafetyloopException {
		// skip forward to the start of the AFS area
		long ctr = (afsEnd - reader.getIndex()) / 4;
		for (long i = 0; i < ctr; i++) {
			reader.readUInt32();
		}
		ctr = (afsEnd - reader.getIndex());
		for (long i = 0; i < ctr; i++) {
			reader.readInt16();
		}
		if (reader.getIndex() != afsEnd) {
			throw new SafetyloopException("could not seek to AFS");
		}
		// The trailer must be read before the three AFS sections, which follow it in this order.
		readAfsTrailer();
		readAfsRxPacketClConfig();
		readAfsTxPacketClConfig();
		readAfsTxShbResponseConfig();
	}

	private void readAfsTxShbResponseConfig() throws SafetyloopException {
		Header header;
		long start;
		start = reader.getIndex();
		header = ElementReader.readHeader(reader);
		// Records are parsed only when the channel is 1. On other channels the loop is skipped, so
		// the length check passes only if the header's code equals just the header's own size.
		if (super.getChannel() == 1) {
		while (header.getCode() + start > reader.getIndex()) {
			reader.readValue(BinaryType.TBOOL, "is intercell packet");
			reader.readValue(BinaryType.INT32U, "net mode");
			reader.readValue(BinaryType.INT16U, "cycle offset");
			reader.readValue(BinaryType.INT16U, "cycle multiplier");
			reader.readValue(BinaryType.INT32U, "semaphore");
			reader.readValue(BinaryType.INT8U, "number of sends");
			reader.readValue(BinaryType.INT32U, "tx pid");
			reader.readValue(BinaryType.INT8U, "packet length");
			reader.readValue(BinaryType.INT32U, "data dummy pointer");
			reader.setIndex2(super.getAlignment());
		}
		}
		if (header.getCode() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"A TX SHB response config: wrong length read");
		}
		reader.setIndex2(super.getAlignment());

	}

	private void readAfsTxPacketClConfig() throws SafetyloopException {
		Header header;
		long start;
		start = reader.getIndex();
		header = ElementReader.readHeader(reader);
		// The record layout is identical to the TX SHB response section, and records are read only
		// on channel 1.
		if (super.getChannel() == 1) {
			while (header.getCode() + start > reader.getIndex()) {
				reader.readValue(BinaryType.TBOOL, "is intercell packet");
				reader.readValue(BinaryType.INT32U, "net mode");
				reader.readValue(BinaryType.INT16U, "cycle offset");
				reader.readValue(BinaryType.INT16U, "cycle multiplier");
				reader.readValue(BinaryType.INT32U, "semaphore");
				reader.readValue(BinaryType.INT8U, "number of sends");
				reader.readValue(BinaryType.INT32U, "tx pid");
				reader.readValue(BinaryType.INT8U, "packet length");
				reader.readValue(BinaryType.INT32U, "data dummy pointer");
				reader.setIndex2(super.getAlignment());
			}
		}
		if (header.getCode() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"A TX packet CL config: wrong length read");
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readAfsRxPacketClConfig() throws SafetyloopException {
		Header header;
		long start;
		start = reader.getIndex();
		header = ElementReader.readHeader(reader);
		// The IPv4 field is read through readIpv4Address, which realigns before its four bytes.
		// Its byte order therefore follows reader.getCount() rather than the surrounding field
		// order.
		if (super.getChannel() == 1) {
			while (header.getCode() + start > reader.getIndex()) {
				reader.readValue(BinaryType.INT16U, "packet number");
				reader.readValue(BinaryType.INT32U, "application type");
				reader.readValue(BinaryType.INT32U, "pid");
				reader.readValue(BinaryType.TBOOL, "is cdcl packet");
				reader.readValue(BinaryType.TBOOL, "is intercell packet");
				readIpv4Address("ip address");
				reader.readValue(BinaryType.TBOOL, "use udp");
				reader.readValue(BinaryType.INT16U, "cycle offset");
				reader.readValue(BinaryType.INT16U, "cycle multiplier");
				reader.setIndex2(super.getAlignment());
			}
		}
		if (header.getCode() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"A RX packet CL config: wrong length read");
		}
		reader.setIndex2(super.getAlignment());
	}

	private void readAfsTrailer() throws SafetyloopException {
		// The same byte block and UInt32 pattern as the XFS trailer, followed by realignment.
		reader.readBytes();
		reader.readUInt32();
		reader.setIndex2(super.getAlignment());
	}

	private void readBaseCycleTime() throws SafetyloopException {
		Header header;
		header = ElementReader.readHeader(reader);
		// The header's code, name and version are logged only. The single UInt32 after it is the
		// base cycle time.
		logger.trace(header.getCode());
		logger.trace(header.getName());
		logger.trace(header.getVersion());

		reader.readValue(BinaryType.INT32U, "base cycle time");
		reader.setIndex2(super.getAlignment());
	}

	private void readAreaOffsets() throws SafetyloopException {
		// The area lengths are added to this base index, which points before the two UInt32 values
		// skipped below. Example: base 40 with an XFS length of 400 gives xfsEnd 440.
		long base = reader.getIndex();
		reader.readUInt32();
		reader.readUInt32();
		afsLength = reader.readUInt32();
		xfsLength = reader.readUInt32();
		afsEnd = base + afsLength;
		xfsEnd = base + xfsLength;

	}

}
