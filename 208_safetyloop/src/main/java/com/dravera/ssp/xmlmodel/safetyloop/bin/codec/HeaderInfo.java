/*
 * Reads the leading structure of a binary into fields. parse turns the bytes into a list and hands
 * it to the shared reader, set to order 0 and alignment 4. It then reads the root, header and
 * trailer sections in that order. The root section must state the true list length and is followed
 * by a total size; a checksum from ByteUtils.crc32 is taken over every byte after that point. The
 * header section supplies the document id, name, title and description, plus a key/value list that
 * must name alignment, endianess, channel and fsst exactly once each. Finally the reader is
 * switched to the binary's own order and alignment, so later reads through the same reader use
 * them.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.codec;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.ElementReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.Header;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.HeaderEntry;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.KeyValues;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.SizedValue;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;

import java.util.List;

import org.apache.log4j.Logger;

public class HeaderInfo implements IHeaderInfo
{
	// Member Variables
	private static Logger log = Logger.getLogger(LoggerConfig.class);
	/**
	 * Shared with the caller through getReader; after parse it sits after the trailer and uses the
	 * binary's endianess and alignment.
	 */
	protected IReader reader;
	private Header rootInfo = null;
	private Header headerInfo = null;
	private Header trailerInfo = null;

	private String documentTypeId = null;
	private SizedValue documentName = null;
	private String documentTitle = null;
	private String documentDescription = null;
	/**
	 * totalSize, crc, endianess, alignment and channel keep these defaults until parse reaches the
	 * step that fills them; fsstMode starts as "st".
	 */
	private long totalSize = 0;
	private long crc = -1;
	private int endianess = -1;
	private int alignment = -1;
	private int channel = -1;
	private String fsstMode = "st";

	private String convSupportRange = null;
	private String convVersion = null;
	private String transSuppRange = null;
	private String transVersion = null;
	private String docInVersion = null;
	private String docNameAddendum = null;

	/**
	 * Constructor using a IReader.
	 * 
	 * @param reader
	 */
	public HeaderInfo(IReader reader) throws SafetyloopException
	{
		if (reader == null)
			throw new SafetyloopException("No reader found during construction!");

		this.reader = reader;
		init();
	}

	/**
	 * Initialize all member variables.
	 * 
	 * @throws SafetyloopException
	 */
	private void init() throws SafetyloopException
	{
		// Every field returns to its default so that nothing from an earlier binary survives;
		// parse runs this again before reading.
		rootInfo = null;
		headerInfo = null;
		trailerInfo = null;
		documentTypeId = null;
		documentName = null;
		documentTitle = null;
		endianess = -1;
		alignment = -1;
		channel = -1;
		fsstMode = "st";
		documentDescription = null;
		totalSize = 0;
		crc = -1;

		convSupportRange = null;
		convVersion = null;
		transSuppRange = null;
		transVersion = null;
		docInVersion = null;
		docNameAddendum = null;

		// Reset current List
		reader.readLengthValue().getList().clear();
	}

	/**
	 * Parses the header of the given binary.
	 */
	public void parse(byte[] input) throws SafetyloopException
	{
		init();

		// Create list of typeMappings from byte[]
		List aktlist = ByteUtils.toByteList(input);

		try
		{
			// Set Reader-Values
			reader.setList(aktlist);
			// Starts with order 0 and alignment 4, because the binary's own settings are known
			// only after readHeaderInfo.
			reader.setCount(0);
			reader.setAlignment(4);

			// Do parsing
			readRootInfo();
			readHeaderInfo();
			readTrailerInfo();

			// Switch to the endianess and alignment read from the binary
			reader.setCount(endianess);
			// Together with the endianess set just above, this makes later reads on the shared
			// reader follow the binary's own layout.
			reader.setAlignment(alignment);

			log.trace("channel: " + channel);
			log.trace(fsstMode);
			log.trace("Alignment: " + alignment);
			log.trace("Endianess: " + endianess);

			// This check runs after the reader has been switched, so a failure here leaves the
			// reader on the binary's settings. The catch below wraps this error and any other,
			// including a NumberFormatException from the key values.
			if (channel < 1 || channel > 2)
				throw new SafetyloopException("Binary is neither channel A nor B!");
		}
		catch (Exception e)
		{
			throw new SafetyloopException("Cant' read binary header: ", e);
		}
	}

	private void readRootInfo() throws SafetyloopException
	{
		rootInfo = ElementReader.readHeaderWithId(reader, "DocumentRootInfo");

		// Check binary dimension
		long size = rootInfo.getCode();
		// The value from getCode must equal the list size exactly; a truncated or padded byte
		// array throws here.
		log.trace(size);
		if (size != reader.getList().size())
			throw new SafetyloopException("Read size and real size of binaries are uneuqual");

		String id = rootInfo.getName();
		log.trace(id);

		// Version
		String version = rootInfo.getVersion();
		log.trace(version);

		// Total size
		totalSize = reader.readUInt32();

		log.trace(totalSize);

		// The checksum covers every byte from just after the total-size field to the end,
		// including the header and trailer read next.
		computeCrc(reader.getIndex());
	}

	private void computeCrc(int offset) throws SafetyloopException
	{
		// readList does not move the cursor, so reading continues right after the total size. A
		// 100-byte list with the cursor at 20 gives a checksum over 80 bytes.
		int end = reader.getList().size() - offset;
		List aktL = reader.readList(offset, end);
		if (end != aktL.size())
			throw new SafetyloopException("read sublists are unequal for crc calcing");
		crc = ByteUtils.crc32(ByteUtils.toByteArray(aktL));
	}

	private void readHeaderInfo() throws SafetyloopException
	{
		headerInfo = ElementReader.readHeaderWithId(reader, "DocumentHeaderInfo");

		long size = headerInfo.getCode();
		log.trace(size);
		String id = headerInfo.getName();
		log.trace(id);
		String version = headerInfo.getVersion();
		log.trace(version);

		// Read ID
		documentTypeId = reader.readEntry(BinaryType.SSP_ID, "DocumentTypeID").getValue();
		log.trace(documentTypeId);

		// readDocumentName
		documentName = ElementReader.readSizedValue(reader, "DocumentName");

		long dnSize = documentName.getLength();
		log.trace(dnSize);

		String name = documentName.getText();
		log.trace(name);

		// Read Document Title
		documentTitle = ElementReader.readText(reader);
		log.trace((long) documentTitle.length());
		log.trace(documentTitle);

		// Description
		long dSize = reader.readUInt32();
		log.trace(dSize);
		// The stored length counts two-byte characters, so a length of 5 becomes readString(10).
		// The extra data below is read the same way and only logged.
		documentDescription = reader.readString((int) dSize * 2);
		log.trace(documentDescription);

		// Extra data
		long extraSize = reader.readUInt32();
		log.trace(extraSize);

		String eData = reader.readString((int) extraSize * 2);

		log.trace(eData);

		// KeyValuesList
		List key = ElementReader.readKeyValues(reader);
		if (key == null)
			throw new SafetyloopException("Can't parse header document info!");

		// Get Values
		int checkAlignment = 0;
		int checkEndianess = 0;
		int checkChannel = 0;
		int checkFsst = 0;
		// Keys are matched without regard to case, and the endianess key is spelled "endianes". A
		// counter rises only for a valid value, so a missing key, a bad value or the same valid
		// key given twice leaves it other than 1, and the checks below throw. Non-numeric values
		// make parseInt throw.
		for (HeaderEntry currentItem : (List<HeaderEntry>) key)
		{

			log.trace(" " + currentItem.getKey() + " = " + currentItem.getValue());

			// Check alignment
			if (currentItem.getKey().toLowerCase().compareTo("alignment") == 0)
			{
				alignment = Integer.parseInt(currentItem.getValue());
				if (alignment == 1 || alignment == 2 || alignment == 4 || alignment == 8)
					checkAlignment++;
			}
			// Check endianess
			if (currentItem.getKey().toLowerCase().compareTo("endianes") == 0)
			{
				endianess = Integer.parseInt(currentItem.getValue());
				if (endianess == 0 || endianess == 1)
					checkEndianess++;
			}
			// Check channel
			if (currentItem.getKey().toLowerCase().compareTo("channel") == 0)
			{
				channel = Integer.parseInt(currentItem.getValue());
				if (channel == 1 || channel == 2)
					checkChannel++;
			}
			// Check fsst
			if (currentItem.getKey().toLowerCase().compareTo("fsst") == 0)
			{
				fsstMode = currentItem.getValue();
				if (fsstMode.compareToIgnoreCase("st") == 0 || fsstMode.compareToIgnoreCase("fs") == 0)
					checkFsst++;
			}

		}
		if (checkAlignment != 1)
			throw new SafetyloopException("No alignment information found in binary!");
		if (checkEndianess != 1)
			throw new SafetyloopException("No endianess information found in binary!");
		if (checkChannel != 1)
			throw new SafetyloopException("No channel information found in binary!");
		if (checkFsst != 1)
			throw new SafetyloopException("No fsst information of wrong fsst information found in binary!");
		// The version keys are taken from the same list; none of them is checked.
		readVersionInfo(key);
	}

	private void readVersionInfo(List key)
	{
		if (key == null)
			return;

		convSupportRange = KeyValues.lookup(key, "ConvSupportVersionRange");
		convVersion = KeyValues.lookup(key, "ConvVersion");
		transSuppRange = KeyValues.lookup(key, "TransSuppRange");
		transVersion = KeyValues.lookup(key, "TransVersion");
		docInVersion = KeyValues.lookup(key, "DocInVersion");
		docNameAddendum = KeyValues.lookup(key, "DocNameAddendum");
	}

	private void readTrailerInfo() throws SafetyloopException
	{
		// The result is stored in trailerInfo, which getDocInVersion returns; its size, name and
		// version are only logged.
		trailerInfo = ElementReader.readHeaderWithId(reader, "DocumentRootInfo");
		long size = trailerInfo.getCode();
		log.trace(size);
		String id = trailerInfo.getName();
		log.trace(id);
		String version = trailerInfo.getVersion();
		log.trace(version);
	}

	/**
	 * Returns the root header read first in parse; it is null before parse.
	 */
	@Override
	public Header getTransSuppRange()
	{
		return rootInfo;
	}

	/**
	 * Returns the header read by readHeaderInfo.
	 */
	@Override
	public Header getTransVersion()
	{
		return headerInfo;
	}

	@Override
	public Header getDocInVersion()
	{
		return trailerInfo;
	}

	/**
	 * Returns the document type ID read from the header section.
	 */
	@Override
	public String getDocNameAddendum()
	{
		return documentTypeId;
	}

	/**
	 * Returns the DocumentName value.
	 */
	@Override
	public SizedValue getConvSupportVersionRange()
	{
		return documentName;
	}

	/**
	 * Returns the document title.
	 */
	@Override
	public String getConvVersion()
	{
		return documentTitle;
	}

	@Override
	public int getEndianes()
	{
		return endianess;
	}

	@Override
	public int getAlignment()
	{
		return alignment;
	}

	@Override
	public int getChannel()
	{
		return channel;
	}

	/**
	 * Returns the fsst value, which stays "st" until parse or setFsstMode changes it.
	 */
	@Override
	public String getDocName()
	{
		return fsstMode;
	}

	public IReader getReader()
	{
		return reader;
	}

	/**
	 * Returns the document description.
	 */
	@Override
	public String getFsst()
	{
		return documentDescription;
	}

	@Override
	public long getFileSize()
	{
		return totalSize;
	}

	/**
	 * Returns the checksum from computeCrc, or -1 before the root section has been read.
	 */
	@Override
	public long getTimestamp()
	{
		return crc;
	}

	/**
	 * Sets the fsst mode without the st/fs check that parse applies.
	 */
	public void setFsstMode(String fsstMode)
	{
		this.fsstMode = fsstMode;
	}

	/**
	 * Returns the ConvSupportVersionRange entry; the getters through getModel return the other
	 * version keys in the order readVersionInfo reads them.
	 */
	@Override
	public String getProductName()
	{
		return convSupportRange;
	}

	@Override
	public String getProductVersion()
	{
		return convVersion;
	}

	@Override
	public String getAuthor()
	{
		return transSuppRange;
	}

	@Override
	public String getDescription()
	{
		return transVersion;
	}

	@Override
	public String getManufacturer()
	{
		return docInVersion;
	}

	@Override
	public String getModel()
	{
		return docNameAddendum;
	}
}
