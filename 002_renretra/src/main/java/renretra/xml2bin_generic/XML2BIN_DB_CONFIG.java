/*
 * Turns a parsed database configuration document into a nested binary image written through the
 * base converter's m_serializer. generateBinSpecificContent writes a document header, then a
 * production table config block, then a consumption table config block. Each of those calls a
 * writer per row. Consumption rows descend further into production tables, consumption elements,
 * invalidity reactions and production elements. Most blocks follow one pattern: set alignment and
 * endianness, open a 32-bit length label, write a block ID and version where the block has one,
 * write the fields, pad to alignment, then resolve the label. The order of the writer calls fixes
 * the byte layout.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.com.databroker.ConsumptionElementDC;
import com.dravera.ssp.xmlmodel.com.databroker.ConsumptionTableConfigDC;
import com.dravera.ssp.xmlmodel.com.databroker.ConsumptionTableConfigRowDC;
import com.dravera.ssp.xmlmodel.com.databroker.DBConfig;
import com.dravera.ssp.xmlmodel.com.databroker.InvalidityReactionDC;
import com.dravera.ssp.xmlmodel.com.databroker.LinkedConsumptionDC;
import com.dravera.ssp.xmlmodel.com.databroker.ObjectFactory;
import com.dravera.ssp.xmlmodel.com.databroker.ProductionElementDC;
import com.dravera.ssp.xmlmodel.com.databroker.ProductionTableConfigDC;
import com.dravera.ssp.xmlmodel.com.databroker.ProductionTableConfigRowDC;
import com.dravera.ssp.xmlmodel.com.databroker.ProductionTableDC;
import com.dravera.ssp.xmlmodel.com.databroker.ValidityInfoDC;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The class XML2BIN_DB_CONFIG creates binary data out of a XML file of the doctype ssp.platform.sw_domain::sfw.db.config.v1.
 * 
 * @version $Revision: 102306 $
 */
@UsageInfo(usage = UsageInfo.Use.NOENTRYPOINT)
@DocumentTypeInfo(
		documentType = "ssp.platform.sw_domain::sfw.db.config.v1")
@OwnVersionInfo(
		majorVersion         = "0",
		minorVersion         = "1",
		revisionNr			 =	"$Revision: 102306 $",
		revisionAuthor		 = "$Author: jdoe $",
		revisionDate         = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
		revisionUrl          = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DB_CONFIG.java $")
@SupportedVersionInfo(
		majorSupVersion      = "0",
		upperVersionBoundary = "1",
		lowerVersionBoundary = "1")
public class XML2BIN_DB_CONFIG extends XML2BIN_ConverterBase {

	/**
	 * Applied to m_serializer at the start of every labelled block and again before each alignment
	 * step. The same value is used for the whole conversion.
	 */
	private final int endianes;
	/**
	 * Boundary passed to both setAlignment and adjustIndex. Every labelled block is padded to it
	 * before its label is resolved.
	 */
	private final int alignment;
	private final int channel;
	/**
	 * Like channel, only reported through getConvParam.
	 */
	private final String fsst;

	/**
	 * Maps each name in blockNames to the BlockInfo loaded for it, which supplies the ID and
	 * version written at the head of a block. The map is raw-typed, so every lookup casts to
	 * BlockInfo. A name that was not loaded yields null, and the following getId call fails with a
	 * NullPointerException.
	 */
	private HashMap tableInfos = new HashMap();
	/**
	 * Source handed to BlockInfo.loadBlockInfos for the block IDs and versions.
	 */
	private final String propertiesFile = "sfw.properties";
	/**
	 * The five keys looked up in tableInfos. Any key a writer uses must appear here, or its block
	 * header cannot be produced.
	 */
	private final String[] blockNames = { "DB_TID_SSPDOCUMENT",
			"SFW_SWB_DB_TPRODUCTIONTABLECONFIG",
			"SFW_SWB_DB_TPRODUCTIONTABLECONFIGROW",
			"SFW_SWB_DB_TCONSUMPTIONTABLECONFIG",
			"SFW_SWB_DB_TCONSUMPTIONTABLECONFIGROW" };

	/**
	 * Converter Function
	 * @param endianes
	 * @param alignment
	 * @param channel
	 * @param fsst
	 */
	public XML2BIN_DB_CONFIG(int endianes, int alignment, int channel, String fsst) {
		// Passes false as the first base flag; the overload below lets the caller choose it. Both
		// constructors load the block table because every ID-bearing writer reads it.
		super(false, true, ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;

		// Load Block data (ID, Version) into hashtable
		BlockInfo.loadBlockInfos(propertiesFile, tableInfos, blockNames);
	}

	/**
	 * Same as the four-argument constructor, except that disableNameSpacAwer is forwarded to the
	 * base class instead of false.
	 */
	public XML2BIN_DB_CONFIG(int endianes, int alignment, int channel, String fsst, boolean disableNameSpacAwer) {
		super(disableNameSpacAwer, true, ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;

		// Load Block data (ID, Version) into hashtable
		BlockInfo.loadBlockInfos(propertiesFile, tableInfos, blockNames);
	}

	/**
	 * see {@link renretra.XML2Binary#convertFile(java.lang.String)}
	 */
	@Override
	public byte[] convertFile(final String a_FileName) {
		// Adds no behaviour; the conversion itself runs in XML2BIN_ConverterBase.
		return super.convertFile(a_FileName);
	}

	/**
	 * Creates binary out of xml source.
	 * 
	 * @param a_SSPDocumentType
	 */
	public void generateBinSpecificContent(SSPDocumentType a_SSPDocumentType) {
		// Alignment and endianness are set before the length label is opened, so the label field
		// and the body use the configured format.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(this.endianes);
		// The label is registered with the serializer as a 32-bit field ahead of the body and
		// resolved as a size at the end of the method. Everything written in between, nested
		// blocks included, lies inside it.
		label blocklen = new label(m_serializer);
		m_serializer.set_INT32ULabel(blocklen);

		// Casts the document's any-content to DBConfig. A document carrying another content type
		// fails here with ClassCastException.
		DBConfig dbConfig = (DBConfig)a_SSPDocumentType.getDocumentContent().getDocumentContentAny().getAny();

		// Header order is block ID, block version, then the total production data length, all
		// before the two table blocks.
		this.m_serializer.write_SSP_ID(((BlockInfo) tableInfos.get("DB_TID_SSPDOCUMENT")).getId());
		this.m_serializer.write_INT32U(((BlockInfo) tableInfos.get("DB_TID_SSPDOCUMENT")).getVersion());
		this.m_serializer.write_INT32U(dbConfig.getU32DataLengthOfAllProductionData().getValue());

		// Generate DBProductionTableConfig Code
		writeProductionTableConfig(dbConfig);

		// Generate DBConsumptionTableConfig Code
		writeConsumptionTableConfig(dbConfig);

		// Adjust to alignment
		m_serializer.setEndianes(this.endianes);
		// Padding happens before resolveLabelAsSize, so the pad bytes fall inside the span the
		// label measures.
		m_serializer.adjustIndex(this.alignment);

		blocklen.resolveLabelAsSize();
	}

	/**
	 * Write DBProductionTableConfig block
	 * 
	 */
	private void writeProductionTableConfig(DBConfig dbConfig) {
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(this.endianes);
		label blocklen = new label(m_serializer);
		m_serializer.set_INT32ULabel(blocklen);

		ProductionTableConfigDC productionTableConfig = dbConfig.getProductionTableConfig();

		this.m_serializer.write_SSP_ID(((BlockInfo) tableInfos.get("SFW_SWB_DB_TPRODUCTIONTABLECONFIG")).getId());
		this.m_serializer.write_INT32U(((BlockInfo) tableInfos.get("SFW_SWB_DB_TPRODUCTIONTABLECONFIG")).getVersion());
		// The declared row count from the XML is both written out and used as the loop bound. Rows
		// are read by index, so a list shorter than the count raises IndexOutOfBoundsException
		// from get, while a null entry raises XML2BIN_execption.
		int iCountRow = (int) productionTableConfig.getU32NumberOfRows().getValue();
		this.m_serializer.write_INT32U(iCountRow);

		// Write Production Table
		ProductionTableConfigRowDC row;
		for (int i = 0; i < iCountRow; i++) {
			row = (productionTableConfig.getProductionTableConfigRow().get(i));

			if (row == null)
				throw new XML2BIN_execption("Row is empty!");

			// Write Row
			writeProductionTableConfigRow(row);
		}

		// Adjust to alignment
		m_serializer.setEndianes(this.endianes);
		m_serializer.adjustIndex(this.alignment);

		blocklen.resolveLabelAsSize();
	}

	/**
	 * Write ProductionTableConfigRow block
	 * 
	 * @param row
	 */
	private void writeProductionTableConfigRow(ProductionTableConfigRowDC row) {
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(this.endianes);
		label blocklen = new label(m_serializer);
		m_serializer.set_INT32ULabel(blocklen);

		row = row;

		this.m_serializer.write_SSP_ID(((BlockInfo) tableInfos.get("SFW_SWB_DB_TPRODUCTIONTABLECONFIGROW")).getId());
		this.m_serializer.write_INT32U(((BlockInfo) tableInfos.get("SFW_SWB_DB_TPRODUCTIONTABLECONFIGROW")).getVersion());

		// Fields are written in a fixed order: the production ID as an SSP ID, then seven 32-bit
		// values ending with the linked-consumption count. That count also bounds the loop below.
		this.m_serializer.write_SSP_ID(row.getProductionID().getValue());
		this.m_serializer.write_INT32U(row.getIdentificationCRC().getValue());
		this.m_serializer.write_INT32U(row.getDataLengthInByte().getValue());
		this.m_serializer.write_INT32U(row.getOffsetDataExchange().getValue());
		this.m_serializer.write_INT32U(row.getIndexDataExchange().getValue());
		this.m_serializer.write_INT32U(row.getDefaulValidTime().getValue());
		this.m_serializer.write_INT32U(row.getIccBaseID().getValue());
		this.m_serializer.write_INT32U(row.getCountLinkedConsumption().getValue());

		LinkedConsumptionDC linkedConsumption;

		int iCount = (int) row.getCountLinkedConsumption().getValue();
		for (int i = 0; i < iCount; i++) {

			// Each linked consumption becomes its own small length-prefixed record holding index
			// then offset. Unlike the outer blocks, it has no block ID and no alignment padding.
			linkedConsumption = row.getLinkedConsumption().get(i);
			if (linkedConsumption == null)
				throw new XML2BIN_execption("Id is empty!");

			// Generate LinkedConsumption binary data
			label blockln = new label(m_serializer);
			m_serializer.set_INT32ULabel(blockln);
			m_serializer.write_INT32U((linkedConsumption.getU32IndexConsumptionInDataExchange()).getValue());
			m_serializer.write_INT32U((linkedConsumption.getU32OffsetConsumptionInDataExchange()).getValue());
			blockln.resolveLabelAsSize();
		}

		// Adjust to alignment
		m_serializer.setEndianes(this.endianes);
		m_serializer.adjustIndex(this.alignment);

		blocklen.resolveLabelAsSize();
	}

	/**
	 * Write DBConsumptionTableConfig block
	 * 
	 */
	private void writeConsumptionTableConfig(DBConfig dbConfig) {
		// Mirrors writeProductionTableConfig with the consumption block ID and rows. The same
		// declared-count and null-entry rules apply to the loop.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(this.endianes);
		label blocklen = new label(m_serializer);
		m_serializer.set_INT32ULabel(blocklen);

		ConsumptionTableConfigDC consumptionTableConfig = dbConfig.getConsumptionTableConfig();

		this.m_serializer.write_SSP_ID(((BlockInfo) tableInfos.get("SFW_SWB_DB_TCONSUMPTIONTABLECONFIG")).getId());
		this.m_serializer.write_INT32U(((BlockInfo) tableInfos.get("SFW_SWB_DB_TCONSUMPTIONTABLECONFIG")).getVersion());
		int iCountRow = (int) consumptionTableConfig.getU32NumberOfRows().getValue();
		this.m_serializer.write_INT32U(iCountRow);

		// Write Consumption Table Rows
		ConsumptionTableConfigRowDC row;

		for (int i = 0; i < iCountRow; i++) {
			row = consumptionTableConfig.getConsumptionTableConfigRow().get(i);

			if (row == null)
				throw new XML2BIN_execption("Row is empty!");

			// Write Row
			writeConsumptionTableConfigRow(row);
		}

		// Adjust to alignment
		m_serializer.setEndianes(this.endianes);
		m_serializer.adjustIndex(this.alignment);

		blocklen.resolveLabelAsSize();
	}

	/**
	 * Write ConsumptionTableConfigRow block
	 * 
	 * @param row
	 */
	private void writeConsumptionTableConfigRow(ConsumptionTableConfigRowDC row) {
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(this.endianes);
		label blocklen = new label(m_serializer);
		m_serializer.set_INT32ULabel(blocklen);

		ConsumptionTableConfigRowDC consumptionTableConfigRow = row;

		this.m_serializer.write_SSP_ID(((BlockInfo) tableInfos.get("SFW_SWB_DB_TCONSUMPTIONTABLECONFIGROW")).getId());
		this.m_serializer.write_INT32U(((BlockInfo) tableInfos.get("SFW_SWB_DB_TCONSUMPTIONTABLECONFIGROW")).getVersion());

		// After the ID come five 32-bit fields. The production-table count comes from the XML
		// field, while the element count below is taken from the actual list size.
		this.m_serializer.write_SSP_ID(consumptionTableConfigRow.getConsumptionID().getValue());
		this.m_serializer.write_INT32U(consumptionTableConfigRow.getIdentificationCRC().getValue());
		this.m_serializer.write_INT32U(consumptionTableConfigRow.getDataLengthInByte().getValue());
		this.m_serializer.write_INT32U(consumptionTableConfigRow.getGraceTimeInUs().getValue());
		this.m_serializer.write_INT32U(consumptionTableConfigRow.getIccBaseID().getValue());
		this.m_serializer.write_INT32U(consumptionTableConfigRow.getCountProductionTable().getValue());

		ConsumptionElementDC consElem;

		// Because this is the real list size, it always equals the number of elements written
		// later in this row.
		int iCountEl = consumptionTableConfigRow.getConsumptionElement().size();
		this.m_serializer.write_INT32U(iCountEl); // CountConsumptionElement

		// In the output, the production tables sub-block sits between the element count and the
		// elements themselves.
		writeProductionTables(consumptionTableConfigRow);

		//Check ConsumptionElement with same Address and BitMask
		checkConsumptionElementOffsets(consumptionTableConfigRow);
		// The duplicate check above runs only after the row header and production tables have been
		// written. A duplicate therefore throws before any element of this row is serialized.
		for (int i = 0; i < iCountEl; i++) {
			consElem = consumptionTableConfigRow.getConsumptionElement().get(i);
			if (consElem == null)
				throw new XML2BIN_execption("consElement is empty!");

			writeConsumptionElement(consElem);
		}

		// Adjust to alignment
		m_serializer.setEndianes(this.endianes);
		m_serializer.adjustIndex(this.alignment);

		blocklen.resolveLabelAsSize();
	}

	/**
	 * Rejects a row in which two consumption elements share both offset and bit mask, using a
	 * HashSet whose add returns false for an equal key already present. Example: elements (offset
	 * 8, mask 0xFF) and (offset 8, mask 0x0F) pass, but a second (8, 0xFF) throws
	 * XML2BIN_execption. Elements are read without a null check, so a null entry fails here with
	 * NullPointerException.
	 */
	private void checkConsumptionElementOffsets(ConsumptionTableConfigRowDC row) {
		int iCountEl = row.getConsumptionElement().size();
		HashSet configOffsetKeySet = new HashSet();
		for (int i = 0; i < iCountEl; i++) {
			ConsumptionElementDC consElem = row.getConsumptionElement().get(i);
			ConfigOffsetKey configOffsetKey = new ConfigOffsetKey(consElem.getOffset().getValue(),consElem.getBitMask().getValue());
			if(!configOffsetKeySet.add(configOffsetKey)){
				throw new XML2BIN_execption("The ConsumptionElement with Offset " + configOffsetKey.offset + " and BitMask " + configOffsetKey.address + " exists twice in xml, this is not allowed!");
			}
		}
	}

	// Inner Class
	private class ConfigOffsetKey {
		/**
		 * The address field holds the element's bit mask, as passed in by
		 * checkConsumptionElementOffsets.
		 */
		private long offset;
		private long address;

		ConfigOffsetKey(long offset, long address){
			this.offset = offset;
			this.address = address;
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 * This Method is used for Set<ConfigOffsetKey>
		 */
		@Override
		public int hashCode(){
			final int oddPrime = 37;
			// Combines the offset, truncated to int, times 37 and reduced modulo 65536, with the
			// mask truncated to int. Example: offset 2 and mask 255 give (74 % 65536) + 255 = 329.
			// Equal keys always hash alike because both inputs are the fields equals compares.
			return (((((int)this.offset * oddPrime) % 65536) + ((int)this.address)));
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this){
				return true;
			}
			if (obj instanceof ConfigOffsetKey){
				ConfigOffsetKey key = (ConfigOffsetKey)obj;
				// Both offset and mask must match, consistent with hashCode, so the HashSet treats
				// such keys as duplicates.
				return key.offset == this.offset && key.address == this.address;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Write Production Tables
	 * 
	 * @param row
	 */
	private void writeProductionTables(ConsumptionTableConfigRowDC row) {
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(this.endianes);
		label blocklen = new label(m_serializer);
		m_serializer.set_INT32ULabel(blocklen);

		ProductionTableDC prodTable = null;

		// Wraps all production tables of a consumption row in one length-prefixed block without an
		// ID. The declared count drives the loop, with the same index and null rules as the row
		// loops.
		int iCount = (int) row.getCountProductionTable().getValue();
		for (int i = 0; i < iCount; i++) {

			prodTable = row.getProductionTable().get(i);
			if (prodTable == null)
				throw new XML2BIN_execption("Id is empty!");

			// Generate Production Table binary data
			writeProductionTable(prodTable);
		}

		// Adjust to alignment
		m_serializer.setEndianes(this.endianes);
		m_serializer.adjustIndex(this.alignment);

		blocklen.resolveLabelAsSize();

	}

	/**
	 * Write ConsumptionElement
	 * 
	 * @param consumptionElement
	 */
	private void writeConsumptionElement(ConsumptionElementDC consumptionElement) {
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(this.endianes);
		label blocklen = new label(m_serializer);
		m_serializer.set_INT32ULabel(blocklen);

		consumptionElement = consumptionElement;

		// Layout: five 32-bit fields, the production-element count, the invalidity-reaction block,
		// then each production element. The byte length value is also passed to
		// writeInvalidityReaction as its type argument.
		this.m_serializer.write_INT32U(consumptionElement.getU32Fsst().getValue());
		this.m_serializer.write_INT32U(consumptionElement.getByteLen().getValue());
		this.m_serializer.write_INT32U(consumptionElement.getBitMask().getValue());
		this.m_serializer.write_INT32U(consumptionElement.getOffset().getValue());
		this.m_serializer.write_INT32U(consumptionElement.getConsumeOnChange().getValue());
		// Written as the list size, so it matches the number of production elements the loop below
		// emits.
		this.m_serializer.write_INT32U(consumptionElement.getProductionElement().size());
		
		// Write InvalidityReaction
		writeInvalidityReaction(consumptionElement.getInvalidityReaction(), consumptionElement.getByteLen().getValue());

		ProductionElementDC prodElem;
		int iCountProdElement = consumptionElement.getProductionElement().size();
		for (int i = 0; i < iCountProdElement; i++) {
			prodElem = consumptionElement.getProductionElement().get(i);
			if (prodElem == null)
				throw new XML2BIN_execption("prodElem is empty!");

			writeProductionElement(prodElem);
		}

		// Adjust to alignment
		m_serializer.setEndianes(this.endianes);
		m_serializer.adjustIndex(this.alignment);
		blocklen.resolveLabelAsSize();
	}

	/**
	 * Write ProductionElement
	 * 
	 * @param productionElement
	 */
	private void writeProductionElement(ProductionElementDC productionElement) {
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(this.endianes);
		label blocklen = new label(m_serializer);
		m_serializer.set_INT32ULabel(blocklen);

		ProductionElementDC prodElem = productionElement;

		// Five 32-bit fields, followed inline by the three validity-info fields, all within this
		// element's length label.
		this.m_serializer.write_INT32U(prodElem.getU32OffsetProductionInDataExchange().getValue());
		this.m_serializer.write_INT32U(prodElem.getIndexProductionInDataExchange().getValue());
		this.m_serializer.write_INT32U(prodElem.getByteLen().getValue());
		this.m_serializer.write_INT32U(prodElem.getBitMask().getValue());
		this.m_serializer.write_INT32U(prodElem.getOffset().getValue());

		// Write ValidityInfo
		writeValidityInfo(prodElem.getValidityInfo());

		// Adjust to alignment
		m_serializer.setEndianes(this.endianes);
		m_serializer.adjustIndex(this.alignment);
		blocklen.resolveLabelAsSize();
	}

	/**
	 * Write InvalidityReaction
	 * 
	 * @param invalidityReaction
	 * @param type byte length in the low byte, data type in bits 16..23
	 */
	private void writeInvalidityReaction(InvalidityReactionDC invalidityReaction, long type ) {
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(this.endianes);
		label blocklen = new label(m_serializer);
		m_serializer.set_INT32ULabel(blocklen);

		InvalidityReactionDC invRe = invalidityReaction;
		// The reaction code is always written. A default value follows only when the code is 1;
		// for any other code the block holds just this field.
		m_serializer.write_INT32U(invRe.getInvalidityReaction().getValue());

		if (invRe.getInvalidityReaction().getValue() == 1) {

			// Decodes type as the Javadoc describes. Example: 0x00090004 gives bytelen 4 and
			// dataType 9. Since >> binds tighter than &, the shift happens before the mask.
			int bytelen = (int) (type & 0xff);
			long dataType = type >> 16 & 0xff;

			switch (bytelen) {
			case 1:
				m_serializer.write_INT8U(invRe.getDefaultValue().getValue());
				break;
			case 2:
				m_serializer.write_INT16U(invRe.getDefaultValue().getValue());
				break;
			case 4:
				if (dataType == 9) { // float
					// The default is converted to the nearest float and its IEEE 754 bit pattern
					// is written. For example, a default of 1 becomes 1.0f, written as 0x3F800000.
					float valFloat = new BigDecimal(invRe.getDefaultValue().getValue()).floatValue();
					int valInt = Float.floatToIntBits(valFloat);
					m_serializer.write_INT32U(valInt);
				} else {
					m_serializer.write_INT32U(invRe.getDefaultValue().getValue());
				}
				break;
			case 8:
				if (dataType == 15) { // double
					// Same idea with the 64-bit IEEE 754 pattern. BigInteger.valueOf keeps the
					// sign, so a pattern with the top bit set, such as that of -1.0, is passed as
					// a negative BigInteger.
					double valDouble = new BigDecimal(invRe.getDefaultValue().getValue()).doubleValue();
					long valLong = Double.doubleToLongBits(valDouble);
					m_serializer.write_INT64U(BigInteger.valueOf(valLong));

				} else {
					m_serializer.write_INT64U(invRe.getDefaultValue().getValue());
				}
				break;
			default:
				// Any width other than 1, 2, 4 or 8 aborts with XML2BIN_execption, after the
				// reaction code has already been written.
				throw new XML2BIN_execption("Error: cannot serialize default value " + invRe.getDefaultValue().getValue() + " with lenght " + type + " !");
			}
		}

		// Adjust to alignment
		m_serializer.setEndianes(this.endianes);
		m_serializer.adjustIndex(this.alignment);
		blocklen.resolveLabelAsSize();
	}

	/**
	 * Write ValidityInfo
	 * 
	 * @param vi
	 */
	private void writeValidityInfo(ValidityInfoDC vi) {

		// Writes three 32-bit fields with no label, ID or padding of its own. They always land
		// inside the calling production element's block.
		ValidityInfoDC validityInfo = vi;

		this.m_serializer.write_INT32U(validityInfo.getFsstValidBit().getValue());
		this.m_serializer.write_INT32U(validityInfo.getOffsetAssignedValidBit().getValue());
		this.m_serializer.write_INT32U(validityInfo.getMaskAssignedValidBit().getValue());

	}

	/**
	 * Write ProductionTable
	 * 
	 * @param prodTable
	 */
	private void writeProductionTable(ProductionTableDC prodTable) {
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(this.endianes);
		label blocklen = new label(m_serializer);
		m_serializer.set_INT32ULabel(blocklen);

		ProductionTableDC productionTable = prodTable;

		// A production table record is offset then index, the reverse of the index-then-offset
		// order used for linked consumptions.
		this.m_serializer.write_INT32U(productionTable.getU32OffsetProductionInDataExchange().getValue());
		this.m_serializer.write_INT32U(productionTable.getIndexProductionInDataExchange().getValue());

		// Adjust to alignment
		m_serializer.setEndianes(this.endianes);
		m_serializer.adjustIndex(this.alignment);

		blocklen.resolveLabelAsSize();
	}

	@Override
	protected void generateBinSpecificContent(Object o) {
		// Bridges the base class's untyped hook to the typed method. An argument that is not an
		// SSPDocumentType throws ClassCastException.
		generateBinSpecificContent((SSPDocumentType)o);
	}

	@Override
	protected String getConvParam(){
		// Example: endianes 1, alignment 4, channel 0 and fsst "A" yield
		// endianes=1;alignment=4;channel=0;fsst=A; with a trailing semicolon. A null fsst appears
		// as fsst=null.
		return  "endianes=" + endianes 
				+ ";" +	"alignment="+ alignment 
				+ ";" + "channel=" + channel 
				+ ";" + "fsst=" + fsst 
				+ ";";
	}

	@Override
	protected XML2Binary getConverter() {
		// The converter serves as its own XML2Binary instance.
		return this;
	}
}
