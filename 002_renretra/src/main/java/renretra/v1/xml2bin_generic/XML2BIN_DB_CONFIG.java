/*
 * Serializes a database-broker configuration document into a nested binary block layout, writing
 * through the inherited m_serializer. generateBinSpecificContent unpacks the DBConfig and walks
 * down a fixed tree: the document header, then the production table with its rows and linked
 * consumptions. After that comes the consumption table, whose rows hold production tables,
 * consumption elements, invalidity reactions and production elements. Most block methods open a
 * size label on the shared serializer, write their fields and children, realign and then resolve
 * the label, so labels close in the reverse of the order they open. Block IDs and versions come
 * from m_blockInfos, filled once in the constructor.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ConsumptionElementDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ConsumptionTableConfigDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ConsumptionTableConfigRowDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.DBConfig;
import com.dravera.ssp.xmlmodel.v1.com.databroker.InvalidityReactionDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.LinkedConsumptionDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ProductionElementDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ProductionTableConfigDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ProductionTableConfigRowDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ProductionTableDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ValidityInfoDC;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.NOENTRYPOINT)
@OwnVersionInfo(
      majorVersion = "1",
      minorVersion = "0",
      revisionNr =  "$Revision: 108783 $",
      revisionAuthor =  "$Author: rroe $",
      revisionDate = "$Date: 2015-11-03 15:52:17 +0100 (Di, 03 Nov 2015) $",
      revisionUrl =  "$HeadURL: https://svn.corp.example/ssp/src/branches/feature/R13_0s_5_sendudp/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DB_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "1", lowerVersionBoundary = "0", upperVersionBoundary = "0")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.db.config.v1")
public class XML2BIN_DB_CONFIG extends XML2BIN_ConverterBase  {
   /**
    * Layout settings from the constructor; each block method reapplies m_alignment and m_endianes
    * to the serializer, while m_channel and m_fsst only appear in the conversion parameter string.
    */
   private final int m_endianes;
   private final int m_alignment;
   private final int m_channel;
   private final String m_fsst;

   /**
    * Maps each name in m_blockInfoNames to its BlockInfo. The write methods cast and dereference
    * each lookup without a null check, so every listed name must have been loaded or the first
    * write of that block fails with a NullPointerException.
    */
   private HashMap m_blockInfos = new HashMap();

   private final String m_propertiesFile = "sfw.properties";

   /**
    * Block names looked up in the properties file; each one is used by exactly one write method
    * for its ID and version header.
    */
   private final String[] m_blockInfoNames = {
         "DB_TID_SSPDOCUMENT",
         "SFW_SWB_DB_TPRODUCTIONTABLECONFIG",
         "SFW_SWB_DB_TPRODUCTIONTABLECONFIGROW",
         "SFW_SWB_DB_TCONSUMPTIONTABLECONFIG",
         "SFW_SWB_DB_TCONSUMPTIONTABLECONFIGROW"
   };
   /**
    * Konstruktor.
    * @param argEndianes Endianess der grundzuschreibenden Datensaetze.
    * @param argAlignment Alignment der schreibenden Datensaetze.
    * @param argChannel Channel der schreibenden Datensaetze.
    */
   public XML2BIN_DB_CONFIG(int argEndianes, int argAlignment, int argChannel, String fsst) {
      // The first flag handed to the base is the one the other constructor exposes as
      // errorDetection; here it is fixed to false. Block infos are loaded last, after all fields
      // are set.
      super(false, true, ObjectFactory.class.getPackage());
      m_endianes = argEndianes;
      m_alignment = argAlignment;
      m_channel = argChannel;
      m_fsst = fsst;
      BlockInfo.loadBlockInfos(m_propertiesFile, m_blockInfos, m_blockInfoNames);
   }

   /**
    * Same as the four-argument constructor, but lets the caller choose the errorDetection flag
    * passed to the base.
    */
   public XML2BIN_DB_CONFIG(int argEndianes, int argAlignment, int argChannel, String fsst, boolean errorDetection) {
      super(errorDetection, true, ObjectFactory.class.getPackage());
      m_endianes = argEndianes;
      m_alignment = argAlignment;
      m_channel = argChannel;
      m_fsst = fsst;
      BlockInfo.loadBlockInfos(m_propertiesFile, m_blockInfos, m_blockInfoNames);
   }

    /**
     * Only delegates to the base class; the result is returned unchanged.
     */
    public byte[] convertFile(String filename)
    {
        byte[] buffer = super.convertFile(filename);
        return buffer;
    }


    /**
     * Writes the whole document as one labelled block: header ID and version, the total production
     * data length, then the production table and the consumption table in that order. Swapping the
     * two table calls changes the byte layout.
     */
    public void generateBinSpecificContent(SSPDocumentType docType) {
      m_serializer.setAlignment(m_alignment);
      m_serializer.setEndianes(m_endianes);
      // This outermost label is opened before anything else and resolved last, so its size takes
      // in every nested block.
      final label docLbl = new label(m_serializer);
      m_serializer.set_INT32ULabel(docLbl);
      final DBConfig dbConfig = (DBConfig) docType.getDocumentContent().getDocumentContentAny().getAny();

      /* DB_TID_SSPDOCUMENT */
      m_serializer.write_SSP_ID(((BlockInfo) m_blockInfos.get("DB_TID_SSPDOCUMENT")).getId());
      m_serializer.write_INT32U(((BlockInfo) m_blockInfos.get("DB_TID_SSPDOCUMENT")).getVersion());

      /*<U32_DataLengthOfAllProductionData*/
      m_serializer.write_INT32U(dbConfig.getU32DataLengthOfAllProductionData().getValue());

      writeProductionTableConfig(dbConfig);
      writeConsumptionTableConfig(dbConfig);

      // Byte order is reset and the index realigned before resolving, so any bytes adjustIndex
      // adds count toward the document size.
      m_serializer.setEndianes(m_endianes);
      m_serializer.adjustIndex(m_alignment);
      docLbl.resolveLabelAsSize();
   }

   /**
    * Writes the production table header and then each row; rows are looked up by position up to
    * the declared row count.
    */
   private void writeProductionTableConfig(final DBConfig dbConfig) {

      m_serializer.setAlignment(m_alignment);
      m_serializer.setEndianes(m_endianes);
      final label prodTableCfgLbl = new label(m_serializer);
      m_serializer.set_INT32ULabel(prodTableCfgLbl);

      final ProductionTableConfigDC productionTableConfig = dbConfig.getProductionTableConfig();

      /* SFW_SWB_DB_TPRODUCTIONTABLECONFIG */
      m_serializer.write_SSP_ID(((BlockInfo) m_blockInfos.get("SFW_SWB_DB_TPRODUCTIONTABLECONFIG")).getId());
      m_serializer.write_INT32U(((BlockInfo) m_blockInfos.get("SFW_SWB_DB_TPRODUCTIONTABLECONFIG")).getVersion());

      /*U32_NumberOfRows*/
      final int countProductionTableConfig = (int) (productionTableConfig.getU32NumberOfRows().getValue());
      // The count is written from the declared XML value, not from the list size, and the loop
      // trusts it: a list shorter than the count makes get(i) throw IndexOutOfBoundsException, and
      // a longer one leaves the extra rows unwritten.
      m_serializer.write_INT32U(countProductionTableConfig);
      
      for (int i = 0; i < countProductionTableConfig; i++) {
         final ProductionTableConfigRowDC prodTableCfgRow = productionTableConfig.getProductionTableConfigRow().get(i);
         // A null row stops the whole conversion with an XML2BIN_execption.
         if (prodTableCfgRow == null) throw new XML2BIN_execption("Row is empty!");
         writeProductionTableConfigRow(prodTableCfgRow);
      }

      m_serializer.setEndianes(m_endianes);
      m_serializer.adjustIndex(m_alignment);
      prodTableCfgLbl.resolveLabelAsSize();
   }
   
   /**
    * Writes one production row: header, seven fixed fields with the first written as an SSP ID,
    * the linked-consumption count, then one small labelled pair per linked consumption.
    */
   private void writeProductionTableConfigRow(final ProductionTableConfigRowDC dc) {
      
      m_serializer.setAlignment(m_alignment);
      m_serializer.setEndianes(m_endianes);
      final label prodTableCfgRowLbl = new label(m_serializer);
      m_serializer.set_INT32ULabel(prodTableCfgRowLbl);
      final ProductionTableConfigRowDC row = dc;

      /* SFW_SWB_DB_TPRODUCTIONTABLECONFIGROW */
      m_serializer.write_SSP_ID(((BlockInfo) m_blockInfos.get("SFW_SWB_DB_TPRODUCTIONTABLECONFIGROW")).getId());
      m_serializer.write_INT32U(((BlockInfo) m_blockInfos.get("SFW_SWB_DB_TPRODUCTIONTABLECONFIGROW")).getVersion());

      /*U32_ProductionID*/
      m_serializer.write_SSP_ID(row.getProductionID().getValue());
      /*U32_IdentificationCRC*/
      m_serializer.write_INT32U(row.getIdentificationCRC().getValue());
      /*U32_DataLengthInByte*/
      m_serializer.write_INT32U(row.getDataLengthInByte().getValue());
      /*U32_OffsetDataExchange*/
      m_serializer.write_INT32U(row.getOffsetDataExchange().getValue());
      /*U32_IndexDataExchange*/
      m_serializer.write_INT32U(row.getIndexDataExchange().getValue());
      /*U32_DefaulValidTime*/
      m_serializer.write_INT32U(row.getDefaulValidTime().getValue());
      /*U32_IccBaseID*/
      m_serializer.write_INT32U(row.getIccBaseID().getValue());

      /*U32_CountLinkedConsumption*/
      m_serializer.write_INT32U(row.getCountLinkedConsumption().getValue());
      // The count is read a second time for the loop and narrowed to int; as with the row count,
      // the linked-consumption list must hold at least this many entries.
      final int countLinkedConsumption = (int) (row.getCountLinkedConsumption().getValue());

      for (int i = 0; i < countLinkedConsumption; i++) {
         final LinkedConsumptionDC linkedConsumption = row.getLinkedConsumption().get(i);
         if (linkedConsumption == null) throw new XML2BIN_execption("Id is empty!");
         // Each linked consumption gets its own label, opened and resolved inside the iteration,
         // so it measures just the two 32-bit values written between them; unlike the outer blocks
         // it is not realigned first.
         final label linkedConLbl = new label(m_serializer);
         m_serializer.set_INT32ULabel(linkedConLbl);
         
         /*U32_IndexConsumptionInDataExchange*/
         m_serializer.write_INT32U(linkedConsumption.getU32IndexConsumptionInDataExchange().getValue());
         /*U32_OffsetConsumptionInDataExchange*/
         m_serializer.write_INT32U(linkedConsumption.getU32OffsetConsumptionInDataExchange().getValue());
         
         linkedConLbl.resolveLabelAsSize();
      }

      // Closes the row after all linked consumptions; the row label's size includes their labels
      // and values.
      m_serializer.setEndianes(m_endianes);
      m_serializer.adjustIndex(m_alignment);
      prodTableCfgRowLbl.resolveLabelAsSize();
   }

    /**
     * Mirrors writeProductionTableConfig for the consumption side: header, declared row count,
     * then each row by position, with the same count and null-row rules.
     */
    private void writeConsumptionTableConfig(final DBConfig dbConfig) {

      m_serializer.setAlignment(m_alignment);
      m_serializer.setEndianes(m_endianes);
      final label consTableCfgLbl = new label(m_serializer);
      m_serializer.set_INT32ULabel(consTableCfgLbl);

      final ConsumptionTableConfigDC consumptionTableConfig = dbConfig.getConsumptionTableConfig();

      /* SFW_SWB_DB_TCONSUMPTIONTABLECONFIG */
      m_serializer.write_SSP_ID(((BlockInfo) m_blockInfos.get("SFW_SWB_DB_TCONSUMPTIONTABLECONFIG")).getId());
      m_serializer.write_INT32U(((BlockInfo) m_blockInfos.get("SFW_SWB_DB_TCONSUMPTIONTABLECONFIG")).getVersion());

      /*U32_NumberOfRows*/
      final int countConsumptionTableConfig = (int) (consumptionTableConfig.getU32NumberOfRows().getValue());
      m_serializer.write_INT32U(countConsumptionTableConfig);
      
      for (int i = 0; i < countConsumptionTableConfig; i++) {
         final ConsumptionTableConfigRowDC conTableCfgRow = consumptionTableConfig.getConsumptionTableConfigRow().get(i);
         if (conTableCfgRow == null) throw new XML2BIN_execption("Row is empty!");
         writeConsumptionTableConfigRow(conTableCfgRow);
      }

      m_serializer.setEndianes(m_endianes);
      m_serializer.adjustIndex(m_alignment);
      consTableCfgLbl.resolveLabelAsSize();
   }

   /**
    * Writes one consumption row in a fixed order: header, five fixed fields, declared
    * production-table count, actual consumption-element count, the production tables block, then
    * the elements.
    */
   private void writeConsumptionTableConfigRow(final ConsumptionTableConfigRowDC dc) {

      m_serializer.setAlignment(m_alignment);
      m_serializer.setEndianes(m_endianes);
      final label rowLabel = new label(m_serializer);
      m_serializer.set_INT32ULabel(rowLabel);
      final ConsumptionTableConfigRowDC row = dc;

      /* SFW_SWB_DB_TCONSUMPTIONTABLECONFIGROW */
      m_serializer.write_SSP_ID(((BlockInfo) m_blockInfos.get("SFW_SWB_DB_TCONSUMPTIONTABLECONFIGROW")).getId());
      m_serializer.write_INT32U(((BlockInfo) m_blockInfos.get("SFW_SWB_DB_TCONSUMPTIONTABLECONFIGROW")).getVersion());

      /*U32_ConsumptionID*/
      m_serializer.write_SSP_ID(row.getConsumptionID().getValue());
      /*U32_IdentificationCRC*/
      m_serializer.write_INT32U(row.getIdentificationCRC().getValue());
      /*U32_DataLengthInByte*/
      m_serializer.write_INT32U(row.getDataLengthInByte().getValue());
      /*U32_GraceTimeInUs*/
      m_serializer.write_INT32U(row.getGraceTimeInUs().getValue());
      /*U32_IccBaseID*/
      m_serializer.write_INT32U(row.getIccBaseID().getValue());
      /*U32_CountProductionTable*/
      m_serializer.write_INT32U(row.getCountProductionTable().getValue());

      // Unlike the production-table count above, which comes from the XML's declared value, this
      // count is the list's real size, so it always matches the loop below.
      final int countConsumptionElems = (row.getConsumptionElement().size());
      m_serializer.write_INT32U(countConsumptionElems);

      writeProductionTables(row);
      // Runs before any element is written, so a repeated offset and bit-mask pair stops the
      // conversion before the elements are serialized.
      validateConsumptionOffsets(row);

      for (int i = 0; i < countConsumptionElems; i++) {
         final ConsumptionElementDC consElement = row.getConsumptionElement().get(i);
         if (consElement == null) throw new XML2BIN_execption("consElement is empty!");
         writeConsumptionElement(consElement);
      }

      m_serializer.setEndianes(m_endianes);
      m_serializer.adjustIndex(m_alignment);
      rowLabel.resolveLabelAsSize();
   }

   /**
    * Each element covers NumberOfElements slots starting at its Offset, each slot further on by
    * the low byte of ByteLen. Every slot's offset and bit mask become a ConfigAddressKey in one
    * set per row, and a key the set already holds as equal stops the conversion. Example: Offset
    * 8, ByteLen 0x0102 and NumberOfElements 3 give slots at 8, 10 and 12.
    */
   private void validateConsumptionOffsets(final ConsumptionTableConfigRowDC row) {
      final int numberOfElements = row.getConsumptionElement().size();
      HashSet addresses = new HashSet();
      for (int i=0; i<numberOfElements; i++) {
         final ConsumptionElementDC element = row.getConsumptionElement().get(i);
         long offset = element.getOffset().getValue();
         final long bitMask = element.getBitMask().getValue();
         // A NumberOfElements of zero adds no keys for that element.
         for (int k=0; k<element.getNumberOfElements().getValue(); k++) {
            final ConfigAddressKey key = new ConfigAddressKey(this, offset, bitMask);
            if (!addresses.add(key)) {
               throw new XML2BIN_execption("The ConsumptionElement with Offset " + key.offset + " and BitMask " + key.address
                                         + " exists twice in xml, this is not allowed!");
            }
            // next element starts after the byte length held in the low byte
            offset += element.getByteLen().getValue() & 0xFFL;
         }
      }
   }
   
   /**
    * Writes one labelled block holding only the production tables of a consumption row; their
    * count is not repeated here, since the row already wrote it.
    */
   private void writeProductionTables(final ConsumptionTableConfigRowDC row) {

      m_serializer.setAlignment(m_alignment);
      m_serializer.setEndianes(m_endianes);
      final label prodTabCfgLbl = new label(m_serializer);
      m_serializer.set_INT32ULabel(prodTabCfgLbl);

      /*U32_CountProductionTable*/
      final int countProductionTablesConfig = (int) (row.getCountProductionTable().getValue());

      // Entries are fetched by position up to the declared count; a null entry stops the
      // conversion.
      for (int i = 0; i < countProductionTablesConfig; i++) {
         final ProductionTableDC linkedConsumption = row.getProductionTable().get(i);
         if (linkedConsumption == null) throw new XML2BIN_execption("Id is empty!");
         writeProductionTable(linkedConsumption);
      }

      m_serializer.setEndianes(m_endianes);
      m_serializer.adjustIndex(m_alignment);
      prodTabCfgLbl.resolveLabelAsSize();
   }

   /**
    * Writes one consumption element: five fixed 32-bit fields, the actual production-element
    * count, the invalidity reaction, then each production element.
    */
   private void writeConsumptionElement(final ConsumptionElementDC element) {

      m_serializer.setAlignment(m_alignment);
      m_serializer.setEndianes(m_endianes);
      final label consElemLbl = new label(m_serializer);
      m_serializer.set_INT32ULabel(consElemLbl);
      final ConsumptionElementDC consElement = element;

      /* U32_Fsst */
      m_serializer.write_INT32U(consElement.getU32Fsst().getValue());
      /* U32_ByteLen */
      m_serializer.write_INT32U(consElement.getByteLen().getValue());
      /* U32_BitMask */
      m_serializer.write_INT32U(consElement.getBitMask().getValue());
      /* U32_Offset */
      m_serializer.write_INT32U(consElement.getOffset().getValue());

      /* U32_NumberOfElements */
      m_serializer.write_INT32U(consElement.getNumberOfElements().getValue());
      /* U32_CountProductionElements */
      int countProductionElements = consElement.getProductionElement().size();
      m_serializer.write_INT32U(countProductionElements);

      // ByteLen is passed whole because writeInvalidityReaction reads both the byte length from
      // its low byte and a data type code from bits 16 to 23.
      writeInvalidityReaction(consElement.getInvalidityReaction(), consElement.getByteLen().getValue());

      // The loop uses the list size written above, so count and entries always agree.
      for (int i = 0; i < countProductionElements; i++) {
         final ProductionElementDC prodElem = consElement.getProductionElement().get(i);
         if (prodElem == null) throw new XML2BIN_execption("prodElem is empty!");
         writeProductionElement(prodElem);
      }

      m_serializer.setEndianes(m_endianes);
      m_serializer.adjustIndex(m_alignment);
      consElemLbl.resolveLabelAsSize();
   }

   /**
    * Writes one production element; the validity info goes between Offset and NumberOfElements and
    * has no label of its own, so it counts toward this element's size.
    */
   private void writeProductionElement(final ProductionElementDC prodElem) {

      m_serializer.setAlignment(m_alignment);
      m_serializer.setEndianes(m_endianes);
      final label prodElemLbl = new label(m_serializer);
      m_serializer.set_INT32ULabel(prodElemLbl);

      /*U32_OffsetProductionInDataExchange*/
      m_serializer.write_INT32U(prodElem.getU32OffsetProductionInDataExchange().getValue());
      /*U32_IndexProductionInDataExchange*/
      m_serializer.write_INT32U(prodElem.getIndexProductionInDataExchange().getValue());
      /*U32_ByteLen*/
      m_serializer.write_INT32U(prodElem.getByteLen().getValue());
      /*U32_BitMask*/
      m_serializer.write_INT32U(prodElem.getBitMask().getValue());
      /*U32_Offset*/
      m_serializer.write_INT32U(prodElem.getOffset().getValue());

      writeValidityInfo(prodElem.getValidityInfo());

      /*U32_NumberOfElements*/
      m_serializer.write_INT32U(prodElem.getNumberOfElements().getValue());

      m_serializer.setEndianes(m_endianes);
      m_serializer.adjustIndex(m_alignment);
      prodElemLbl.resolveLabelAsSize();
   }
   
   /**
    * Writes the reaction code and, only when it equals 1, a default value whose width follows the
    * low byte of byteLenAndDataTypeCode. Widths 1, 2, 4 and 8 are accepted; any other width with
    * reaction 1 stops the conversion. Example: 0x00090004 gives data type code 9 and byte length
    * 4, so the default is written as float bits in 32 bits.
    */
   private void writeInvalidityReaction(final InvalidityReactionDC invalidity, final long byteLenAndDataTypeCode) {
      
      m_serializer.setAlignment(m_alignment);
      m_serializer.setEndianes(m_endianes);
      final label invaliLbl = new label(m_serializer);
      m_serializer.set_INT32ULabel(invaliLbl);
      
      /*U32_InvalidityReaction*/
      m_serializer.write_INT32U(invalidity.getInvalidityReaction().getValue());
      if (invalidity.getInvalidityReaction().getValue() == 1) {
         final long dataTypeCode = (byteLenAndDataTypeCode >> 16) & 0xFF;
         final long byteLen = byteLenAndDataTypeCode & 0xFF;
         switch ((int)byteLen) {
         case 1:
            m_serializer.write_INT8U(invalidity.getDefaultValue().getValue());
            break;
         case 2:
            m_serializer.write_INT16U(invalidity.getDefaultValue().getValue());
            break;
         case 4:
            // data type code 9: default value is written as float bits
            if (dataTypeCode == 9L) {
               // The default goes through BigDecimal and is converted to the nearest float before
               // its raw bits are written as an unsigned 32-bit value.
               BigDecimal defaultValue = new BigDecimal(invalidity.getDefaultValue().getValue());
               m_serializer.write_INT32U(Float.floatToIntBits(defaultValue.floatValue()));
               break;
            }
            m_serializer.write_INT32U(invalidity.getDefaultValue().getValue());
            break;
         case 8:
            // data type code 15: default value is written as double bits
            if (dataTypeCode == 15L) {
               BigDecimal defaultValue = new BigDecimal(invalidity.getDefaultValue().getValue());
               // Same path at 64 bits: the value is converted to double and its raw bit pattern
               // wrapped in a BigInteger for write_INT64U.
               m_serializer.write_INT64U(BigInteger.valueOf(Double.doubleToLongBits(defaultValue.doubleValue())));
               break;
            }
            m_serializer.write_INT64U(invalidity.getDefaultValue().getValue());
            break;
         default:
            throw new XML2BIN_execption("Error: cannot serialize default value " + invalidity.getDefaultValue().getValue()
                  + " with lenght " + byteLenAndDataTypeCode + " !");
         }
      }

      // With any reaction other than 1, the block holds just the reaction word plus whatever
      // adjustIndex adds.
      m_serializer.setEndianes(m_endianes);
      m_serializer.adjustIndex(m_alignment);
      invaliLbl.resolveLabelAsSize();
   }
   
   /**
    * Writes three 32-bit fields with no label or realignment; it relies on its caller's open label
    * to account for them.
    */
   private void writeValidityInfo(final ValidityInfoDC validity) {
      
      /*U32_FsstValidBit*/
      m_serializer.write_INT32U(validity.getFsstValidBit().getValue());
      /*U32_OffsetAssignedValidBit*/
      m_serializer.write_INT32U(validity.getOffsetAssignedValidBit().getValue());
      /*U32_MaskAssignedValidBit*/
      m_serializer.write_INT32U(validity.getMaskAssignedValidBit().getValue());
   }
   
   /**
    * Writes one labelled production-table entry of two 32-bit values: offset first, then index.
    */
   private void writeProductionTable(final ProductionTableDC prodConsTableCfgRow) {
      
      m_serializer.setAlignment(m_alignment);
      m_serializer.setEndianes(m_endianes);
      final label prodTabLbl = new label(m_serializer);
      m_serializer.set_INT32ULabel(prodTabLbl);

      final ProductionTableDC productionTable = prodConsTableCfgRow;

      /*U32_OffsetProductionInDataExchange*/
      m_serializer.write_INT32U(productionTable.getU32OffsetProductionInDataExchange().getValue());
      /*U32_IndexProductionInDataExchange*/
      m_serializer.write_INT32U(productionTable.getIndexProductionInDataExchange().getValue());

      m_serializer.setEndianes(m_endianes);
      m_serializer.adjustIndex(m_alignment);
      prodTabLbl.resolveLabelAsSize();
   }

   /**
    * Entry point from the base class; the cast assumes the converted object is an SSPDocumentType,
    * and any other type fails with a ClassCastException.
    */
   @Override
   protected void generateBinSpecificContent(Object obj) {
      generateBinSpecificContent((SSPDocumentType) obj);

   }

   /**
    * Builds a semicolon-terminated key=value list of the four settings. Example: endianes 1,
    * alignment 4, channel 0 and fsst "A" give "endianes=1;alignment=4;channel=0;fsst=A;".
    */
   @Override
   protected String getConvParam() {
      return "endianes=" + m_endianes + ";alignment=" + m_alignment + ";channel=" + m_channel + ";fsst=" + m_fsst + ";";
   }

   /**
    * Returns this instance itself as the converter; no separate object is created.
    */
   @Override
   protected XML2Binary getConverter() {
      return this;
   }
}
