/*
 * Converts a database-configuration input document into a DBConfig output that holds a production
 * table and a consumption table for one channel. transformContent first collects productions and
 * consumptions from the entity data blocks whose channel entries match channelId into two
 * registries. It then gives each entry an ICC base ID from iccBaseSource and builds the tables,
 * turning every cross reference into a list index and a data-exchange offset by comparing MD5 IDs
 * byte by byte. Indices and offsets depend on registry order, so both registries must be full
 * before any table is built. reset must have created them before the first transform.
 */
package renretra.xml2bin_base.dbconfig;

import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONMAPPINGLIST;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST;
import com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory;
import com.dravera.ssp.xmlmodel.com.config.db.SSPCMDBCONFIG;
import com.dravera.ssp.xmlmodel.com.databroker.ConsumptionElementDC;
import com.dravera.ssp.xmlmodel.com.databroker.ConsumptionTableConfigDC;
import com.dravera.ssp.xmlmodel.com.databroker.ConsumptionTableConfigRowDC;
import com.dravera.ssp.xmlmodel.com.databroker.DBConfig;
import com.dravera.ssp.xmlmodel.com.databroker.InvalidityReactionDC;
import com.dravera.ssp.xmlmodel.com.databroker.LinkedConsumptionDC;
import com.dravera.ssp.xmlmodel.com.databroker.ProductionElementDC;
import com.dravera.ssp.xmlmodel.com.databroker.ProductionTableConfigDC;
import com.dravera.ssp.xmlmodel.com.databroker.ProductionTableConfigRowDC;
import com.dravera.ssp.xmlmodel.com.databroker.ProductionTableDC;
import com.dravera.ssp.xmlmodel.com.databroker.ValidityInfoDC;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.List;

import javax.xml.bind.JAXBElement;

import renretra.xml2bin_base.AbstractXmlTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Class metadata: DocumentTypeInfo holds the document type identifier tied to this transform, and
 * the usage and transformer annotations mark it as an entry point of type TRANS2CONV.
 */
@UsageInfo( usage = UsageInfo.Use.ENTRYPOINT )
@TransformerInfo( TransformerClassType = TransformerInfo.TransformerType.TRANS2CONV )
//=================================================================
// Version Info
//=================================================================
@OwnVersionInfo( majorVersion = "0", minorVersion = "1", revisionNr = "$Revision: 139628 $",
                  revisionAuthor = "$Author: jdoe $",
                  revisionDate = "$Date: 2019-05-09 14:59:16 +0200 (Do, 09 Mai 2019) $",
                  revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/xml2bin_db/XML2BIN_COM_CONFIG_DB_TRANSFORM.java $" )
@SupportedVersionInfo( majorSupVersion = "0",
            lowerVersionBoundary = "1",
            upperVersionBoundary = "2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.db.config.v1")
public class DbConfigTransform extends AbstractXmlTransform
{
    /**
     * Source of ICC base IDs. setProductionIccBases and setConsumptionIccBases draw one nextId per
     * entry, and rows not marked "fs" use its getDefaultOffset instead. Null until reset runs.
     */
    protected SequenceCounter iccBaseSource = null;
    /**
     * Consumptions for the current channel in data-block order. A consumption's list position is
     * the index written into linked-consumption entries, and the order fixes every consumption
     * offset. Null until reset runs.
     */
    protected ConsumptionRegistry consumptionTable = null;
    /**
     * Productions for the current channel in data-block order. A production's list position is its
     * index, and the order fixes every production offset. The local variable of the same name in
     * buildProductionTableConfig shadows this field, which is why the field is reached through
     * this there.
     */
    protected ProductionRegistry productionTable = null;
    /**
     * Channel whose data blocks are collected. It is compared with each CHID entry's chid, with
     * chid 1 as a fallback described at the filter.
     */
    private int channelId;

    /**
     * Package of the db config model classes, passed to the base class together with the
     * databroker package and the schema location.
     */
    private static final Package dbPackage = ObjectFactory.class.getPackage();
    private static final Package databrokerPackage = com.dravera.ssp.xmlmodel.com.databroker.ObjectFactory.class.getPackage();
    /**
     * Relative schema path handed to the base class along with both model packages.
     */
    private static final String schemaLocation = "../../../renretra/xsd_ssp/xsd_ssp_Documents/COM_Databroker.xsd";

    /**
     * Only channelID is kept; this constructor does not store the other arguments.
     */
    public DbConfigTransform( int encryptionId, int compressionType, int channelID, String tmpDirAbsFsPath )
    {
    	super(dbPackage, databrokerPackage, schemaLocation);
        this.channelId = channelID;
    }

    /**
     * Same as the other constructor, but also forwards isPreviewMode to the base class.
     */
    public DbConfigTransform( int encryptionId, int compressionType, int channelId, String tmpDirAbsFsPath, boolean isPreviewMode )
    {
		super(dbPackage, databrokerPackage, schemaLocation, isPreviewMode);
        this.channelId = channelId;
    }


    ///----------------------------------------------------
    ///            Length value calculation
    ///----------------------------------------------------

    private long getProductionLength(SSPProductionDC production) throws XML2BIN_execption
    {
        // Byte length of one production as declared in its definition. This value is summed both
        // for production offsets and for the total data length.
        return production.getLength().getValue();
    }

    /**
     * Scans the dependency list for the first entry whose consumption MD5 equals this
     * consumption's, byte for byte, and returns the size of that entry's production ID list.
     * getOffsetOfConsumption adds these counts, so they decide where each consumption's linked
     * entries start.
     */
    private long countProductionsOfConsumption(SSPCMDBCONFIG sceConfig,
            ConsumptionEntry consumption) throws XML2BIN_execption
    {
        int i, j;
        long productionCount;
        CONSUMPTIONPRODUCTIONDEPENENCYLIST dependencies = sceConfig.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
        CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy dependencyOfConsumption = null;
        // The consumption's MD5 ID is the key matched against each dependency's consumption ID.
        byte[] consumptionId = consumption.getConsumption().getTConsumptionID().getSSPIDMD5().getValue();
        long dependancyCount = dependencies.getConsumptionProductionDependancy().size();
        byte[] dependencyId;
        for (i = 0; i < dependancyCount; ++i)
        {
            dependencyOfConsumption = dependencies.getConsumptionProductionDependancy().get(i);
            dependencyId = dependencyOfConsumption.getTConsumptionID().getSSPIDMD5().getValue();
            // IDs of different lengths cannot match, so the byte loop runs only on equal lengths.
            if (dependencyId.length == consumptionId.length)
            {
                // Empty body: j stops at the first differing byte, so it reaches the full length
                // only when every byte matches.
                for (j = 0; (j < dependencyId.length) && (dependencyId[j] == consumptionId[j]); ++j)
                    ;
                if (j == dependencyId.length)
                {
                    /* Found consumption in dependency list! */
                    break;
                }
                // Clears the candidate so that a same-length entry that did not match is not taken
                // for a hit after the loop.
                dependencyOfConsumption = null;
            }
        }
        if (dependencyOfConsumption != null)
        {
            productionCount = dependencyOfConsumption.getListOfProductions().getTProductionID().size();
        }
        else
        {
            // Reached when no candidate is left, for example with an empty dependency list.
            productionCount = 0;
        }
        return productionCount;
    }
    /**
     * Sums the declared lengths of all registered productions; sceConfig is not read. Example:
     * lengths 4, 8 and 2 give 14, which transformContent writes as the data length of all
     * production data.
     */
    private long totalProductionDataLength(SSPCMDBCONFIG sceConfig)
            throws XML2BIN_execption
    {
        int i;
        long length = 0;
        List<ProductionEntry> productions = productionTable.getProductions();
        long nrProduction = productions.size();
        for (i = 0; i < nrProduction; ++i)
        {
            length += productions.get(i).getProduction().getLength().getValue();
        }
        return length;
    }
    /**
     * Fills the linked-consumption list of one production row. For each dependency whose
     * production ID list contains this row's production ID, it adds the index and offset of that
     * dependency's consumption, then writes how many links were added. Example: if consumptions A
     * and C both list production P, P's row gets two links, in dependency-list order.
     */
    private void linkProductionConsumptions(SSPCMDBCONFIG sceConfig, ProductionTableConfigRowDC productionRow)
      throws XML2BIN_execption
    {
        int i, j;
        byte[] productionId, consumptionId, pid;
        long dependencyCount, productionCount, linkedConsumptionCount;
        CONSUMPTIONPRODUCTIONDEPENENCYLIST dependencies = sceConfig.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
        List<LinkedConsumptionDC> linkedConsumptions = productionRow.getLinkedConsumption();
        // The ID is read back from the row, so setProductionID must already have been called, as
        // buildProductionTableConfig does before calling this method.
        productionId = productionRow.getProductionID().getValue();
        linkedConsumptionCount = 0;
        dependencyCount = dependencies.getConsumptionProductionDependancy().size();
        for (i = 0; i < dependencyCount; ++i)
        {
            CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy dependency = dependencies.getConsumptionProductionDependancy().get(i);
            consumptionId = dependency.getTConsumptionID().getSSPIDMD5().getValue();
            productionCount = dependency.getListOfProductions().getTProductionID().size();
            for (j = 0; j < productionCount; ++j)
            {
                pid = dependency.getListOfProductions().getTProductionID().get(j).getSSPIDMD5().getValue();
                int k;
                /* Compare production ids */
                if (pid.length == productionId.length)
                {
                    for (k = 0; (k < pid.length) && (pid[k] == productionId[k]); ++k)
                        ;
                    if (k == pid.length)
                    {
                        /* Found production! */
                        LinkedConsumptionDC linkedConsumption;
                        INT32UDC index = new INT32UDC();
                        // Both lookups throw when the dependency's consumption is not in the
                        // registry, for example a consumption from a data block of another
                        // channel.
                        index.setValue(getIndexOfConsumption(sceConfig, consumptionId));
                        INT32UDC consumptionOffset = new INT32UDC();
                        consumptionOffset.setValue(getOffsetOfConsumption(sceConfig, consumptionId));
                        linkedConsumption = new LinkedConsumptionDC();
                        linkedConsumption.setU32IndexConsumptionInDataExchange(index);
                        linkedConsumption.setU32OffsetConsumptionInDataExchange(consumptionOffset);
                        linkedConsumptions.add(linkedConsumption);
                        ++linkedConsumptionCount;
                        // Leaves the inner loop, so a production listed twice in the same
                        // dependency is linked only once to that consumption.
                        break;
                    }
                }
            }
        }
        INT32UDC linkedConsumptionCountDataType = new INT32UDC();
        linkedConsumptionCountDataType.setValue(linkedConsumptionCount);
        productionRow.setCountLinkedConsumption(linkedConsumptionCountDataType);
    }

    /**
     * Builds one production row per registered production, in registry order, and attaches the
     * table to dbConfig. The row index is the loop counter, which equals the result of
     * getIndexOfProduction when production IDs are unique.
     */
    private void buildProductionTableConfig(SSPCMDBCONFIG sceConfig, DBConfig dbConfig)
    {
        int i;
        // Local table that shadows the productionTable field; the registry is reached through
        // this.productionTable below.
        ProductionTableConfigDC productionTable = new ProductionTableConfigDC();

        List<ProductionTableConfigRowDC> productionRows = productionTable.getProductionTableConfigRow();
        long productionCount = this.productionTable.getProductions().size();
        INT32UDC productionCountDataType = new INT32UDC();
        productionCountDataType.setValue(productionCount);
        productionTable.setU32NumberOfRows(productionCountDataType);
        for (i = 0; i < productionCount; ++i)
        {
            ProductionTableConfigRowDC productionRow = new ProductionTableConfigRowDC();
            ProductionEntry production = this.productionTable.getProductions().get(i);
            SSPTSSPIDDC productionId = new SSPTSSPIDDC();
            INT32UDC crc =  new INT32UDC();

            INT32UDC length = new INT32UDC();
            INT32UDC offset = new INT32UDC();
            INT32UDC index = new INT32UDC();
            INT32UDC validTime = new INT32UDC();
            INT32UDC iccBase =  new INT32UDC();

            // The MD5 bytes become the row ID. linkProductionConsumptions later matches these same
            // bytes against the dependency lists.
            productionId.setValue(production.getProduction().getTProductionID().getSSPIDMD5().getValue());

            // Fixed identification CRC written into every production row; it is not computed from
            // the row's contents.
            crc.setValue(0xABCDDCBAL);
            length.setValue(getProductionLength(production.getProduction()));
            // The offset is the sum of the lengths of the productions before this one in registry
            // order. Example: lengths 4, 8 and 2 give offsets 0, 4 and 12.
            offset.setValue(getOffsetOfProduction(sceConfig, production.getProduction().getTProductionID().getSSPIDMD5().getValue()));
            index.setValue(i);
            /* Get valid time */
            if (production.getProduction().getDefaultValidTime() == null)
            {
                // A missing default valid time aborts the whole transform, and the message names
                // the production by its SSP name.
                throw new XML2BIN_execption("DefaultValidTime not set for production " + production.getProduction().getTProductionID().getSSPIDName().getValue());
            }
            else
            {
                validTime.setValue(production.getProduction().getDefaultValidTime().getValue());
                // A value of zero is rejected, just like a missing value.
                if (validTime.getValue() == 0)
                {
                    throw new XML2BIN_execption("DefaultValidTime was set to 0 for production " + production.getProduction().getTProductionID().getSSPIDName().getValue());
                }
            }
            // Productions marked "fs" (compared ignoring case) use their own ICC base ID assigned
            // by setProductionIccBases; any other marker uses the counter's default offset.
            // getFsst() must not return null here.
            if (production.getProduction().getFsst().equalsIgnoreCase("fs"))
            {
                iccBase.setValue(production.getCount().getValue());
            }
            else
            {
                iccBase.setValue(this.iccBaseSource.getDefaultOffset());
            }
            productionRow.setProductionID(productionId);
            productionRow.setIdentificationCRC(crc);
            productionRow.setDataLengthInByte(length);
            productionRow.setOffsetDataExchange(offset);
            productionRow.setIndexDataExchange(index);
            productionRow.setDefaulValidTime(validTime);
            productionRow.setIccBaseID(iccBase);
            // Runs after setProductionID because linkProductionConsumptions reads the production
            // ID back from the row.
            linkProductionConsumptions(sceConfig, productionRow);
            productionRows.add(productionRow);
        }
        dbConfig.setProductionTableConfig(productionTable);
    }

    private long getConsumptionLength(SSPConsumptionDC consumption)
    {

        // Declared byte length of a consumption, later packed into the low 16 bits by
        // encodeDataInfo.
        return consumption.getLength().getValue();
    }

    /**
     * Returns a production's byte offset in the data exchange. It walks the registry and adds the
     * length of each earlier production whose ID has the same length as the one sought, stopping
     * at the first full match. Example: with lengths 4, 8 and 2, seeking the third gives 4 + 8 =
     * 12. An ID that is not registered throws, with the ID printed in hex.
     */
    private long getOffsetOfProduction(SSPCMDBCONFIG sceConfig,
            byte[] id)throws XML2BIN_execption
    {
        long offset = 0, productionCount;
        int i, j;
        byte[] pid;
        List<ProductionEntry> productions = productionTable.getProductions();
        productionCount = productions.size();
        for (i = 0; i < productionCount; ++i)
        {
            pid = productions.get(i).getProduction().getTProductionID().getSSPIDMD5().getValue();
            if (pid.length == id.length)
            {
                for (j = 0; (j < pid.length) && (pid[j] == id[j]); ++j)
                    ;
                if (j == pid.length)
                {
                    /* Found production! */
                    break;
                }
                else
                {
                    offset += getProductionLength(productions.get(i).getProduction());
                }
            }
        }
        // i reaches productionCount only when the loop ended without a break, which means no match
        // was found; an empty registry always lands here.
        if (i >= productionCount)
        {
            StringBuilder strBuilder = new StringBuilder();
            for (byte b : id)
            {
                // Each byte becomes two lowercase hex digits, so an ID made of the bytes 0x0a and
                // 0xff prints as 0aff.
                strBuilder.append(String.format("%02x", b));
            }
            throw new XML2BIN_execption("Error: Cannot getOffsetOfProductionInDataExchange for Production Id " + strBuilder + " because there is no Production with this Id defined!");
        }
        return offset;
    }

    /**
     * Returns a consumption's position among the linked entries of the data exchange. This is the
     * sum of the production counts of the earlier consumptions in registry order, again counting
     * only those whose ID length matches. Example: if A has 2 productions and B has 3, both before
     * C, C's offset is 5. Throws when the ID is not registered.
     */
    private long getOffsetOfConsumption(SSPCMDBCONFIG sceConfig,
            byte[] id) throws XML2BIN_execption
    {
        long offset = 0, consumptionCount, productionCount;
        int i, j;
        byte[] cid;
        List<ConsumptionEntry> consumptions = consumptionTable.getConsumptions();
        consumptionCount = consumptions.size();
        for (i = 0; i < consumptionCount; ++i)
        {
            cid = consumptions.get(i).getConsumption().getTConsumptionID().getSSPIDMD5().getValue();
            if (cid.length == id.length)
            {
                for (j = 0; (j < cid.length) && (cid[j] == id[j]); ++j)
                    ;
                if (j == cid.length)
                {
                    /* Found consumption! */
                    break;
                }
                else
                {
                    // This is the same count that addProductionTableEntries uses for that earlier
                    // consumption's production table.
                    productionCount = countProductionsOfConsumption(sceConfig, consumptions.get(i));
                    offset += productionCount;
                }
            }
        }
        if (i >= consumptionCount)
        {
            StringBuilder strBuilder = new StringBuilder();
            for (byte b : id)
            {
                strBuilder.append(String.format("%02x", b));
            }
            throw new XML2BIN_execption("Error: Cannot getOffsetOfConsumptionInDataExchange for Consumption Id " + strBuilder + " because there is no Consumption with this Id defined!");
        }
        return offset;
    }

    /**
     * Adds to one consumption row an entry for each production its dependency lists, holding that
     * production's offset and index, and stores the count. When no dependency names the
     * consumption, the row gets no entries and a count of 0.
     */
    private void addProductionTableEntries(SSPCMDBCONFIG sceConfig,
            ConsumptionTableConfigRowDC consumptionRow)
    {
        long i, j, productionCount = 0;
        byte[] cid, pid;
        CONSUMPTIONPRODUCTIONDEPENENCYLIST dependencies = sceConfig.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
        CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy dependencyOfConsumption = null;
        // The ID is read back from the row, so setConsumptionID must come first, as
        // buildConsumptionTableConfig does.
        cid = consumptionRow.getConsumptionID().getValue();
        productionCount = 0;
        long dependencyCount;
        for (i = 0, dependencyCount = dependencies.getConsumptionProductionDependancy().size(); i < dependencyCount; ++i)
        {
            dependencyOfConsumption = dependencies.getConsumptionProductionDependancy().get((int) i);
            pid = dependencyOfConsumption.getTConsumptionID().getSSPIDMD5().getValue();
            if (pid.length == cid.length)
            {
                for (j = 0; (j < pid.length) && (pid[(int) j] == cid[(int) j]); j++)
                    ;
                if (j == pid.length)
                {
                    /* Found Id! */
                    break;
                }
                dependencyOfConsumption = null;
            }
        }
        // The candidate alone is not enough. After a full loop it can still hold the last entry if
        // that entry's ID length differed, so i below dependencyCount is what shows the loop
        // stopped on a match.
        if ((dependencyOfConsumption != null) && (i < dependencyCount))
        {
            productionCount = dependencyOfConsumption.getListOfProductions().getTProductionID().size();
            for (j = 0; j < productionCount; ++j)
            {
                pid = dependencyOfConsumption.getListOfProductions().getTProductionID().get((int) j).getSSPIDMD5().getValue();
                List<ProductionTableDC> productionList = consumptionRow.getProductionTable();
                ProductionTableDC production = new ProductionTableDC();

                INT32UDC offset = new INT32UDC();
                // Both lookups throw when a listed production is not in this channel's registry.
                offset.setValue(getOffsetOfProduction(sceConfig, pid));
                production.setU32OffsetProductionInDataExchange(offset);

                INT32UDC index = new INT32UDC();
                index.setValue(getIndexOfProduction(sceConfig, pid));
                production.setIndexProductionInDataExchange(index);

                productionList.add(production);
            }
        }
        INT32UDC productionCountDataType = new INT32UDC();
        productionCountDataType.setValue(productionCount);
        consumptionRow.setCountProductionTable(productionCountDataType);
    }

    /**
     * Returns the list position of the first registered production whose MD5 matches pid; config
     * is not read. Throws, with the ID in hex, when no production matches. The position equals the
     * row index set in buildProductionTableConfig.
     */
    private long getIndexOfProduction(SSPCMDBCONFIG config, byte[] pid) throws XML2BIN_execption
    {
        long productionCount;
        int i, j;
        byte[] id;
        List<ProductionEntry> productions = this.productionTable.getProductions();
        productionCount = productions.size();
        for (i = 0; i < productionCount; ++i)
        {
            id = productions.get(i).getProduction().getTProductionID().getSSPIDMD5().getValue();
            if (id.length == pid.length)
            {
                for (j = 0; (j < id.length) && (id[j] == pid[j]); ++j)
                    ;
                if (j == id.length)
                {
                    break;
                }
            }
        }
        if (i >= productionCount)
        {
            StringBuilder strBuilder = new StringBuilder();
            for (byte b : pid)
            {
                strBuilder.append(String.format("%02x", b));
            }
            throw new XML2BIN_execption("Error: Cannot getIndexOfProductionInDataExchange for Production Id " + strBuilder + " because there is no Production with this Id defined!");
        }
        return i;
    }
    /**
     * Same search over the consumption registry. The result is the consumption's row position in
     * the consumption table; config is not read.
     */
    private long getIndexOfConsumption(SSPCMDBCONFIG config, byte[] cid) throws XML2BIN_execption
    {
        long consumptionCount;
        int i, j;
        byte[] id;
        List<ConsumptionEntry> consumptions = this.consumptionTable.getConsumptions();
        consumptionCount = consumptions.size();
        for (i = 0; i < consumptionCount; ++i)
        {
            id = consumptions.get(i).getConsumption().getTConsumptionID().getSSPIDMD5().getValue();
            if (id.length == cid.length)
            {
                for (j = 0; (j < id.length) && (id[j] == cid[j]); ++j)
                    ;
                if (j == id.length)
                {
                    break;
                }
            }
        }
        if (i >= consumptionCount)
        {
            StringBuilder strBuilder = new StringBuilder();
            for (byte b : cid)
            {
                strBuilder.append(String.format("%02x", b));
            }
            throw new XML2BIN_execption("Error: Cannot getIndexOfConsumptionInDataExchange for Consumption Id " + strBuilder + " because there is no Consumption with this Id defined!");
        }
        return i;
    }

    /**
     * Builds one consumption row per registered consumption, in registry order, and attaches the
     * table to dbConfig. Each row gets its ID and fsst, a fixed CRC, a packed length word, a grace
     * time and an ICC base, followed by its production table entries and element mappings.
     */
    private void buildConsumptionTableConfig(SSPCMDBCONFIG config, DBConfig dbConfig)
        throws XML2BIN_execption
    {
        int i;
        ConsumptionTableConfigDC consumptionTable = new ConsumptionTableConfigDC();
        List<ConsumptionTableConfigRowDC> consumptionRows = consumptionTable.getConsumptionTableConfigRow();
        long consumptionCount = this.consumptionTable.getConsumptions().size();
        INT32UDC consumptionCountDataType = new INT32UDC();
        consumptionCountDataType.setValue(consumptionCount);
        consumptionTable.setU32NumberOfRows(consumptionCountDataType);
        for (i = 0; i < consumptionCount; ++i)
        {
            ConsumptionTableConfigRowDC consumptionRow = new ConsumptionTableConfigRowDC();
            SSPTSSPIDDC consumptionId = new SSPTSSPIDDC();
            ConsumptionEntry consumption = this.consumptionTable.getConsumptions().get(i);
            INT32UDC crc = new INT32UDC();
            INT32UDC length = new INT32UDC();
            INT32UDC iccBase = new INT32UDC();
            INT32UDC graceTime = new INT32UDC();
            // The row ID is the consumption MD5, and the ID's fsst marker is copied alongside it.
            consumptionId.setValue(consumption.getConsumption().getTConsumptionID().getSSPIDMD5().getValue());
            consumptionId.setFsst(consumption.getConsumption().getTConsumptionID().getFsst());
            // Fixed identification CRC for every consumption row; it is a different constant from
            // the one used for production rows.
            crc.setValue(0xDCBAABCDL);
            // Packs the consumption length with no element type, so the type code is 0 and no type
            // check runs. The consumption's first and last index go into the alignment and
            // endianess fields, and its own fsst goes into both flag bits. Example: length 8, both
            // indices 0 and fsst "st" give 0x00000008.
            length.setValue(encodeDataInfo(getConsumptionLength(consumption.getConsumption()),null,consumption.getFirstIndex(),consumption.getLastIndex(),consumption.getConsumption().getFsst(),consumption.getConsumption().getFsst()));
            /* Get grace time */
            if (consumption.getConsumption().getGraceTime() == null)
            {
                // A missing grace time aborts the transform. Zero is accepted here, unlike the
                // production valid time.
                throw new XML2BIN_execption("GraceTime not set for consumption " + consumption.getConsumption().getTConsumptionID().getSSPIDName().getValue());
            }
            else
            {
                graceTime.setValue(consumption.getConsumption().getGraceTime().getValue());
            }

            // compareToIgnoreCase returns 0 for strings equal apart from case, which is the same
            // test as the equalsIgnoreCase used for productions.
            if (0 == consumption.getConsumption().getFsst().compareToIgnoreCase("fs"))
            {
                iccBase.setValue(consumption.getCount().getValue());
            }
            else
            {
                iccBase.setValue(this.iccBaseSource.getDefaultOffset());
            }
            consumptionRow.setConsumptionID(consumptionId);
            consumptionRow.setIdentificationCRC(crc);
            consumptionRow.setDataLengthInByte(length);
            consumptionRow.setGraceTimeInUs(graceTime);
            consumptionRow.setIccBaseID(iccBase);

            // Production entries are added before consumption elements, and both read the
            // consumption ID set above.
            addProductionTableEntries(config, consumptionRow);
            addConsumptionElements(config, consumptionRow);
            consumptionRows.add(consumptionRow);
        }
        dbConfig.setConsumptionTableConfig(consumptionTable);
    }

    /**
     * Adds one ConsumptionElement per element listed in the consumption's mapping entry. Each is
     * resolved against the consumption's element definitions for offset, packed size and type, bit
     * mask, fsst flag and invalidity reaction, and each holds the production elements mapped onto
     * it. A consumption without a mapping entry gets no elements.
     */
    private void addConsumptionElements(SSPCMDBCONFIG config, ConsumptionTableConfigRowDC consumptionRow)
            throws XML2BIN_execption
    {
        CONSUMPTIONMAPPINGLIST consumptionMapping = config.getCONSUMPTIONMAPPINGLIST();
        CONSUMPTIONMAPPINGLIST.ConsumptionMapping consumptionMap = null;
        byte[] consumptionId = consumptionRow.getConsumptionID().getValue();
        long i, mappingCount = consumptionMapping.getConsumptionMapping().size();
        for (i = 0; i < mappingCount; ++i)
        {
            consumptionMap = consumptionMapping.getConsumptionMapping().get((int) i);
            byte[] cid = consumptionMap.getTConsumptionID().getSSPIDMD5().getValue();
            if (cid.length == consumptionId.length)
            {
                int j;
                for (j = 0; (j < cid.length) && (cid[j] == consumptionId[j]); ++j)
                    ;
                if (j == cid.length)
                {
                    /* Found consumption in mapping list! */
                    break;
                }
                consumptionMap = null;
            }
        }
        if ((consumptionMap != null) && (i < mappingCount))
        {
            int j;
            long k, mappingElementCount;
            // Registry entry of this consumption, used below for its first and last index and its
            // fsst when packing element info.
            ConsumptionEntry consumption = this.consumptionTable.findByMd5(consumptionId);
            mappingElementCount = consumptionMap.getListOfConsumptionElements().getConsumptionElement().size();
            for (j = 0; j < mappingElementCount; ++j)
            {
                CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement consumptionElementDef = consumptionMap.getListOfConsumptionElements().getConsumptionElement().get(j);
                long consumptionElementIndex = consumptionElementDef.getIndex().getValue();
                List<ConsumptionElementDC> consumptionElements = consumptionRow.getConsumptionElement();
                ConsumptionElementDC consumptionElement = new ConsumptionElementDC();
                // Element definitions are looked up by index within the consumption. An index with
                // no definition aborts the transform, with the consumption ID in hex.
                SSPConsumptionDC.ListOfElements.Element consumptionTypeElement = this.consumptionTable.findElement(consumptionId, consumptionElementIndex);
                if (consumptionTypeElement == null)
                {
                    StringBuilder strBuilder = new StringBuilder();
                    for (byte b : consumptionId)
                    {
                        strBuilder.append(String.format("%02x", b));
                    }
                    throw new XML2BIN_execption("Error: ConsumptionElement element Index " + consumptionElementIndex + " from Consumption with Id " + strBuilder);
                }
                INT32UDC offset = new INT32UDC();
                offset.setValue(consumptionTypeElement.getOffset().getValue());
                consumptionElement.setOffset(offset);
                INT32UDC consumeOnChange = new INT32UDC();
                // Consume-on-change is written as 0 for every element.
                consumeOnChange.setValue(0);
                consumptionElement.setConsumeOnChange(consumeOnChange);
                // Packed element info holds the element size, the IEC type code and the
                // consumption's first and last index. The element's fsst goes to bit 30 and the
                // consumption's fsst to bit 31.
                long temp = encodeDataInfo(consumptionTypeElement.getSize().getValue(), consumptionTypeElement.getType(), consumption.getFirstIndex(), consumption.getLastIndex(),consumptionTypeElement.getFsst(),consumption.getConsumption().getFsst());
                INT32UDC byteLen = new INT32UDC();
                byteLen.setValue(temp);
                consumptionElement.setByteLen(byteLen);
                INT32UDC bitMask = new INT32UDC();
                // BOOL elements get a one-bit mask from their bit offset; for example, bit offset
                // 5 gives 0x20. Every other type gets 0.
                if (consumptionTypeElement.getType().getValue().equals(TYPESIEC61131.BOOL))
                {
                    bitMask.setValue(bitMaskFor(consumptionTypeElement.getBitOffset().getValue()));
                }
                else
                {
                    bitMask.setValue(0);
                }
                consumptionElement.setBitMask(bitMask);

                INT32UDC fsstValue = new INT32UDC();
                // Here "st" maps to 1 and anything else to 2, unlike encodeDataInfo, where "st" is
                // 0 and anything else is 1.
                if (consumptionTypeElement.getFsst().equalsIgnoreCase("st"))
                {
                    fsstValue.setValue(1);

                }
                else
                {
                    fsstValue.setValue(2);
                }
                consumptionElement.setU32Fsst(fsstValue);

                InvalidityReactionDC invalidityReaction = new InvalidityReactionDC();
                StringDC defaultValue = new StringDC();
                INT32UDC invalidityReactionName = new INT32UDC();
                invalidityReactionName.setValue(0);
                defaultValue.setValue("");
                // Without an invalidity reaction, the element keeps reaction 0 and an empty
                // default value. A present reaction other than 0, 1 or 2 aborts the transform.
                if (consumptionTypeElement.getInvalidityReaction() != null)
                {
                    if ((consumptionTypeElement.getInvalidityReaction().getValue() == 0)
                            || (consumptionTypeElement.getInvalidityReaction().getValue() == 1)
                            || (consumptionTypeElement.getInvalidityReaction().getValue() == 2))
                    {
                        invalidityReactionName.setValue(consumptionTypeElement.getInvalidityReaction().getValue());
                    }
                    else
                    {
                        throw new XML2BIN_execption("Error: Invalidity Reaction " + consumptionTypeElement.getInvalidityReaction().getValue() + " not supported, only 0,1 and 2!!");
                    }
                }
                if (consumptionTypeElement.getDefaultValue() != null)
                {
                    defaultValue.setValue(consumptionTypeElement.getDefaultValue().getValue());
                }
                invalidityReaction.setDefaultValue(defaultValue);
                invalidityReaction.setInvalidityReaction(invalidityReactionName);
                consumptionElement.setInvalidityReaction(invalidityReaction);
                List<ProductionElementDC> productionElements = consumptionElement.getProductionElement();
                // Each mapped production element is resolved in the production registry by
                // production MD5 and element index.
                for (k = 0; k < consumptionElementDef.getProductionElement().size(); ++k)
                {
                    long productionElementIndex = consumptionElementDef.getProductionElement().get((int) k).getIndex().getValue();
                    byte[] productionId = consumptionElementDef.getProductionElement().get((int) k).getTProductionID().getSSPIDMD5().getValue();
                    ProductionElementDC productionElement = new ProductionElementDC();
                    SSPProductionDC.ListOfElements.Element productionTypeElement = this.productionTable.findElement(productionId, productionElementIndex);
                    ProductionEntry production = this.productionTable.findByMd5(productionId);
                    temp = encodeDataInfo(productionTypeElement.getSize().getValue(), productionTypeElement.getType(), production.getFirstIndex(), production.getLastIndex(),productionTypeElement.getFsst(),production.getProduction().getFsst());
                    byteLen = new INT32UDC();
                    byteLen.setValue(temp);
                    productionElement.setByteLen(byteLen);
                    INT32UDC prodBitMask = new INT32UDC();
                    // Compares enum constants by reference, which for enums is the same as equals.
                    // Mapping a production element onto a consumption element of a different IEC
                    // type aborts the transform.
                    if (productionTypeElement.getType().getValue() != consumptionTypeElement.getType().getValue())
                    {
                        throw new XML2BIN_execption("Error: Production element " + productionTypeElement.getName().getValue()
                                + " of type " + productionTypeElement.getType().getValue() + " is mapped to consumption element "
                                + consumptionTypeElement.getName().getValue() + " with different type "
                                + consumptionTypeElement.getType().getValue() + ", that is not allowed, only elements of the same type can be mapped.");
                    }
                    if (productionTypeElement.getType().getValue().equals(TYPESIEC61131.BOOL))
                    {
                        prodBitMask.setValue(bitMaskFor(productionTypeElement.getBitOffset().getValue()));
                    }
                    else
                    {
                        prodBitMask.setValue(0);
                    }
                    productionElement.setBitMask(prodBitMask);
                    INT32UDC indexOfProduction = new INT32UDC();
                    // Index and offset of the whole production in the data exchange; the Offset
                    // set below is the element's offset within that production.
                    indexOfProduction.setValue(getIndexOfProduction(config, productionId));
                    productionElement.setIndexProductionInDataExchange(indexOfProduction);
                    INT32UDC offsetValue = new INT32UDC();
                    offsetValue.setValue(getOffsetOfProduction(config, productionId));
                    productionElement.setU32OffsetProductionInDataExchange(offsetValue);
                    INT32UDC prodElementOffset = new INT32UDC();
                    prodElementOffset.setValue(productionTypeElement.getOffset().getValue());
                    productionElement.setOffset(prodElementOffset);
                    // Validity info defaults to mask 0, offset 0 and the production's fsst flag (1
                    // for "st", 2 otherwise).
                    ValidityInfoDC validityInfo = new ValidityInfoDC();
                    INT32UDC maskAssignedValidBit = new INT32UDC();
                    INT32UDC offsetAssignedValidBit = new INT32UDC();
                    INT32UDC fsstValidBit = new INT32UDC();
                    maskAssignedValidBit.setValue(0);
                    offsetAssignedValidBit.setValue(0);
                    if (production.getProduction().getFsst().equalsIgnoreCase("st"))
                    {
                        fsstValidBit.setValue(1);
                    }
                    else
                    {
                        fsstValidBit.setValue(2);
                    }
                    // A valid bit value of 0xFFFFFFFF leaves offset 0xFFFFFFFF and mask 0. Any
                    // other value is an element index in the same production; that element must be
                    // BOOL and supplies the offset, mask and fsst flag. Example: a BOOL valid bit
                    // at offset 10 with bit offset 2 gives offset 10 and mask 4.
                    if (productionTypeElement.getValidBit() != null)
                    {
                            long validBitIndex = productionTypeElement.getValidBit().getValue();
                            // Set to 0xFFFFFFFF up front, so an element whose valid bit is itself
                            // 0xFFFFFFFF carries that value as its offset.
                            offsetAssignedValidBit.setValue(0xFFFFFFFFL);
                            if (validBitIndex != 0xFFFFFFFFL)
                            {
                                SSPProductionDC.ListOfElements.Element validBit = this.productionTable.findElement(productionId, validBitIndex);
                                if (validBit.getType().getValue().equals(TYPESIEC61131.BOOL))
                                {
                                    offsetAssignedValidBit.setValue(validBit.getOffset().getValue());
                                    maskAssignedValidBit.setValue(bitMaskFor(validBit.getBitOffset().getValue()));
                                    if (validBit.getFsst().equalsIgnoreCase("st"))
                                    {
                                        fsstValidBit.setValue(1);
                                    }
                                    else
                                    {
                                        fsstValidBit.setValue(2);
                                    }
                                    // The referenced element must itself carry no valid bit or
                                    // 0xFFFFFFFF as its valid bit, so valid bits cannot chain.
                                    if (validBit.getValidBit() != null && validBit.getValidBit().getValue() != 0xFFFFFFFFL)
                                    {
                                        throw new XML2BIN_execption("Error: valid bit must not have own valid bit!");
                                    }
                                }
                                else
                                {
                                    throw new XML2BIN_execption("Error: valid bit at index " + validBitIndex + " must be of type BOOL, but is of type " + validBit.getType().getValue().toString() + "!");
                                }
                            }
                    }
                    validityInfo.setFsstValidBit(fsstValidBit);
                    validityInfo.setMaskAssignedValidBit(maskAssignedValidBit);
                    validityInfo.setOffsetAssignedValidBit(offsetAssignedValidBit);
                    productionElement.setValidityInfo(validityInfo);
                    productionElements.add(productionElement);
                }
                // Consumption elements are appended to the row in mapping order.
                consumptionElements.add(consumptionElement);
            }
        }
    }
    /**
     * Entry point of the conversion, whose steps run in a fixed order. Productions are collected
     * before consumptions, so ICC IDs are drawn for productions first. ICC bases are set before
     * the tables are built, because rows marked "fs" read them. Both registries are complete
     * before any offset or index is computed, since those depend on the whole list.
     */
    @Override
    public void transformContent( SSPDocumentType documentIn, SSPDocumentContentType documentOut)
    {
        // The document's any-content must hold an SSPCMDBCONFIG; any other content fails with a
        // ClassCastException.
        SSPCMDBCONFIG sceConfig = (SSPCMDBCONFIG) documentIn.getDocumentContent().getDocumentContentAny().getAny();
        DBConfig comConfig = new DBConfig();
        INT32UDC totalLength = new INT32UDC();
        addProductionsFromDataBlocks(sceConfig);
        addConsumptionsFromDataBlocks(sceConfig);
        setProductionIccBases();
        setConsumptionIccBases();
        totalLength.setValue(totalProductionDataLength(sceConfig));
        comConfig.setU32DataLengthOfAllProductionData(totalLength);
        buildProductionTableConfig(sceConfig, comConfig);
        buildConsumptionTableConfig(sceConfig, comConfig);
        SSPDocumentContentAnyType outContent = new SSPDocumentContentAnyType();
        outContent.setAny(comConfig);
        documentOut.setDocumentContentAny(outContent);
    }

    /**
     * Gives each consumption the next ID from iccBaseSource, in registry order. transformContent
     * runs this after setProductionIccBases, so consumption IDs are drawn after the production
     * IDs.
     */
    private void setConsumptionIccBases()
    {
        long i;
        long consumptionCount = this.consumptionTable.getConsumptions().size();
        ConsumptionEntry consumption = null;
        long crc = 0;
        for (i = 0; i < consumptionCount; ++i)
        {
            consumption = this.consumptionTable.getConsumptions().get((int) i);
            INT32UDC countERROR = new INT32UDC();
            countERROR.setValue(iccBaseSource.nextId());
            consumption.setCount(countERROR);
        }
    }

    /**
     * Gives each production the next ID from iccBaseSource, in registry order.
     * buildProductionTableConfig writes this ID for rows marked "fs".
     */
    private void setProductionIccBases()
    {
        long i, productionCount = this.productionTable.getProductions().size();
        ProductionEntry production = null;
        long crc = 0;
        for (i = 0; i < productionCount; ++i)
        {
            production = this.productionTable.getProductions().get((int) i);
            /* Generate ICC base ID */
            INT32UDC countERROR = new INT32UDC();
            countERROR.setValue(iccBaseSource.nextId());
            production.setCount(countERROR);
        }
    }

    /**
     * Registers every consumption of each data-block channel entry selected by the channel filter,
     * in block and list order, copying the block's endianes and alignment onto the entry. A null
     * block list adds nothing.
     */
    private void addConsumptionsFromDataBlocks(SSPCMDBCONFIG sceConfig)
            throws XML2BIN_execption
    {
        long nrBlocks, b;
        List<SSPDocRefContentDC> blocks = sceConfig.getENTITYDATABLOCKS();
        if (blocks == null)
        {
            return;
        }
        nrBlocks = blocks.size();

        for (b = 0; b < nrBlocks; ++b)
        {
            // Blocks are visited in list order, and every channel entry in a block is tested, so
            // one block contributes more than once if several of its entries match.
            SSPDocRefContentDC dataBlock = blocks.get((int)b);
            int i;

            /* Search component in type blocks */
            for  (i=0;i<dataBlock.getSSPCHID().size();i++)
            {
                 // An entry is taken when its chid equals channelId, or, in a block with a single
                 // channel entry, when that entry's chid is 1 and channelId is not 1. Example:
                 // with channelId 3, a block whose only entry has chid 1 is used, but a block with
                 // entries for chids 1 and 2 is skipped.
                 if  (dataBlock.getSSPCHID().get(i).getChid() == this.channelId || (dataBlock.getSSPCHID().size()==1 && this.channelId!=1 && dataBlock.getSSPCHID().get(i).getChid() == 1 ))
                 {
                     SSPDataflowBlockDC  force_eclipse = null;

                  Object aNY = null;
                  aNY = dataBlock.getSSPCHID().get(i).getAnyContent().getAny();

                  // The any-content is cast to a JAXBElement that wraps an SSPDataflowBlockDC;
                  // null content is skipped.
                  JAXBElement elem = ((JAXBElement)aNY);

                  if (elem != null)
                  {
                      SSPDataflowBlockDC  block = ((SSPDataflowBlockDC)elem.getValue());

                      SSPConsumptionListDC consumptionList = block.getConsumptionList();
                      long nrConsumptions, c;

                      nrConsumptions = consumptionList.getConsumption().size();
                      for (c = 0; c < nrConsumptions; ++c)
                      {
                          SSPConsumptionDC consumptionDef = consumptionList.getConsumption().get((int) c);
                          // New entries come from the registry's factory and are appended, so
                          // registry order is the order in which consumptions are found here.
                          ConsumptionEntry consumption = ConsumptionRegistry.newConsumption();
                          consumption.setEndianes(block.getEndianes());
                          consumption.setAlignment(block.getAlignment());
                          consumption.setConsumption(consumptionDef);
                          consumptionTable.addConsumption(consumption);
                      }
                  }
             }
            }
        }


    }
    /**
     * Same traversal and channel filter as addConsumptionsFromDataBlocks, but registering
     * productions. transformContent runs it first, so production indices and offsets follow the
     * order established here.
     */
    private void addProductionsFromDataBlocks(SSPCMDBCONFIG sceConfig)
            throws XML2BIN_execption
    {
        long nrBlocks, b;
        List<SSPDocRefContentDC> blocks = sceConfig.getENTITYDATABLOCKS();
        if (blocks == null)
        {
            return;
        }
        nrBlocks = blocks.size();

        for (b = 0; b < nrBlocks; ++b)
        {
        	SSPDocRefContentDC dataBlock = blocks.get((int)b);
            int i;

            /* Search component in type blocks */
        	for  (i=0;i<dataBlock.getSSPCHID().size();i++)
        	{
        	     // Keep this filter the same as the one in addConsumptionsFromDataBlocks. Lookups
        	     // across the two registries throw when one side selects a block that the other
        	     // does not.
        	     if  (dataBlock.getSSPCHID().get(i).getChid() == this.channelId || (dataBlock.getSSPCHID().size()==1 && this.channelId!=1 && dataBlock.getSSPCHID().get(i).getChid() == 1 ))
        	     {
        	    	 SSPDataflowBlockDC force_eclipse = null;

        		  Object aNY = null;
        		  aNY = dataBlock.getSSPCHID().get(i).getAnyContent().getAny();

        		  JAXBElement elem = ((JAXBElement)aNY);

        		  if (elem != null)
        		  {
        		      SSPDataflowBlockDC  block = ((SSPDataflowBlockDC)elem.getValue());

        		      SSPProductionListDC productionList = block.getProductionList();
        		      long nrProductions, p;

        		      nrProductions = productionList.getProduction().size();
        		      for (p = 0; p < nrProductions; ++p)
        		      {
        		          SSPProductionDC productionDef = productionList.getProduction().get((int) p);
        		          ProductionEntry production = ProductionRegistry.newProduction();
        		          production.setAlignment(block.getAlignment());
        		          production.setEndianes(block.getEndianes());
        		          production.setProduction(productionDef);
        		          productionTable.addProduction(production);
        		      }
        		  }
        		 }
        	   }

        	}
    }
    ///-----------------------------------------------------------
    ///      supported type check
    ///-----------------------------------------------------------
    protected int checkSupportedType(String type) throws XML2BIN_execption
    {
    	// Accepts only BOOL, SINT, USINT and BYTE, returning 1. Any other name throws, including
    	// lower-case spellings, because equals is case-sensitive; a null type fails with a
    	// NullPointerException.
    	int ret_val = 0;

    	if ( !(type.equals("BOOL")) && !(type.equals("SINT")))
        {
            if ( !(type.equals("USINT")))
            {
                if ( !(type.equals("BYTE")))
                {
                    throw new XML2BIN_execption("Error: Unsupported type: " + type
                            + " yet !!");
                }
            }
        }

    	ret_val=1;

    	return ret_val;
    }

    /**
     * Calculate bitmask
     *
     * @param bitOffset
     *            bit offset
     * @return calculated bitmask
     * @throws XML2BIN_execption
     *             in case of inacceptable bit offset
     */
    private long bitMaskFor(long bitOffset) throws XML2BIN_execption
    {
        // Returns 1 shifted left by the bit offset, so offsets 0 to 7 give masks 1 to 128. An
        // offset of 8 or more throws.
        long bitMask = 1;
        if (bitOffset >= 8)
        {
            throw new XML2BIN_execption("Error: Bitoffset " + bitOffset + ">= 8, too big!!");
        }
        return bitMask << bitOffset;
    }
    /**
     * Packs one 32-bit description word. Bit 31 is fsst1 and bit 30 is fsst0 (0 for "st", 1
     * otherwise); bits 28-29 hold endianess, bits 24-27 alignment, bits 16-23 the IEC type code
     * and bits 0-15 the byte length. Example: length 4, DINT, alignment 2, endianess 1, fsst0 "st"
     * and fsst1 "fs" give 0x92060004.
     */
    private long encodeDataInfo(long aByteLen, SSPTypesIEC61131DC type, long alignment, long endianess, String fsst0, String fsst1)
            throws XML2BIN_execption
    {
        long res = 0;
        long fsst_val_0 = 1;
        if (fsst0.equalsIgnoreCase("st"))
        {
        	fsst_val_0 = 0;
        }
        long fsst_val_1 = 1;
        if (fsst1.equalsIgnoreCase("st"))
        {
        	fsst_val_1 = 0;
        }
        // 0xFFFF is the largest length that fits the 16-bit field; a larger value would spill into
        // the type bits.
        if (aByteLen > 0xFFFF)
        {
            throw new XML2BIN_execption("Error: byteLen " + aByteLen + "> 0xFFFF, too big!!");
        }
        long byteLen = aByteLen;
        // Codes for the type field. BYTE, WORD, DWORD and LWORD share the codes of the unsigned
        // integers of the same width, and the time and date types are sent with the 64-bit
        // unsigned code.
        int b_UNKNOWN_TYPE = 0;
        int b_USINT = 1;
        int b_SINT = 2;
        int b_UINT = 3;
        int b_INT = 4;
        int b_UDINT = 5;
        int b_DINT = 6;
        int b_ULINT = 7;
        int b_LINT = 8;
        int b_REAL = 9;
        int b_BOOL = 12;
        int b_LREAL = 15;

        long convType = b_UNKNOWN_TYPE;
        // A null type skips both the mapping and the check, leaving code 0.
        // buildConsumptionTableConfig relies on this for its length word.
        if (type != null)
        {
            TYPESIEC61131 aType = type.getValue();
            if (aType.equals(TYPESIEC61131.SINT))
            {
                convType = b_SINT;
            }
            else if (aType.equals(TYPESIEC61131.INT))
            {
                convType = b_INT;
            }
            else if (aType.equals(TYPESIEC61131.DINT))
            {
                convType = b_DINT;
            }
            else if (aType.equals(TYPESIEC61131.LINT))
            {
                convType = b_LINT;
            }
            else if (aType.equals(TYPESIEC61131.USINT))
            {
                convType = b_USINT;
            }
            else if (aType.equals(TYPESIEC61131.UINT))
            {
                convType = b_UINT;
            }
            else if (aType.equals(TYPESIEC61131.UDINT))
            {
                convType = b_UDINT;
            }
            else if (aType.equals(TYPESIEC61131.ULINT))
            {
                convType = b_ULINT;
            }
            else if (aType.equals(TYPESIEC61131.REAL))
            {
                convType = b_REAL;
            }
            else if (aType.equals(TYPESIEC61131.LREAL))
            {
                convType = b_LREAL;
            }
            else if (aType.equals(TYPESIEC61131.BOOL))
            {
                convType = b_BOOL;
            }
            else if (aType.equals(TYPESIEC61131.BYTE))
            {
                convType = b_USINT;
            }
            else if (aType.equals(TYPESIEC61131.WORD))
            {
                convType = b_UINT;
            }
            else if (aType.equals(TYPESIEC61131.DWORD))
            {
                convType = b_UDINT;
            }
            else if (aType.equals(TYPESIEC61131.LWORD))
            {
                convType = b_ULINT;
            }
            else if (aType.equals(TYPESIEC61131.TIME))
            {
                /* INFO: TIME will be transfered as long long! */
                convType = b_ULINT;
            }
            else if (aType.equals(TYPESIEC61131.DATE))
            {
                /* INFO: DATE will be transfered as long long! */
                convType = b_ULINT;
            }
            else if (aType.equals(TYPESIEC61131.TIME_OF_DAY))
            {
                /* INFO: TIME_OF_DAY will be transfered as long long! */
                convType = b_ULINT;
            }
            else if (aType.equals(TYPESIEC61131.DATE_AND_TIME))
            {
                /* INFO: DATE_AND_TIME will be transfered as long long! */
                convType = b_ULINT;
            }
            else
            {
            	convType = b_UNKNOWN_TYPE;
            }

            /* every type must be defined in case above! */
            if (convType == b_UNKNOWN_TYPE)
            {
            	// Any IEC type without a branch above ends up here and aborts the transform.
            	throw new XML2BIN_execption("Error: Type " + aType + "is not supported yet!!");
            }
        }
        // Alignment values up to 4 fit the 4-bit field. Endianess is limited to 0 or 1, although
        // its field has two bits.
        if (alignment > 4)
        {
            throw new XML2BIN_execption("Error: alignment " + alignment + "is greater 4!!");
        }
        if (endianess > 1)
        {
            throw new XML2BIN_execption("Error: endianess " + endianess + "is greater 1!!");
        }
        // The range checks above keep the fields from overlapping, so OR combines them without
        // carries.
        res |=  (fsst_val_1<<31) | (fsst_val_0<<30) | (endianess<<28) | (alignment<<24) | (convType<<16) | byteLen;
        return res;
    }

	@Override
	public IXMLTransform findTransform() {
		// Returns this instance as the transform to use.
		return this;
	}

	@Override
	public void reset()
	{
		// Creates a fresh counter and fresh registries. The fields are null until this runs, so
		// reset must come before transformContent, and each call discards the entries of an
		// earlier document.
		this.iccBaseSource = new SequenceCounter( );
		this.consumptionTable = new ConsumptionRegistry();
		this.productionTable = new ProductionRegistry();
	}

}
