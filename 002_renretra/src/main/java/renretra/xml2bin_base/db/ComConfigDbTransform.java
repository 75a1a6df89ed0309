/*
 * Builds a DBConfig object holding a production table and a consumption table from an
 * SSPCMDBCONFIG document, for the one channel given to the constructor. transformContent first
 * gathers the productions and consumptions of that channel's dataflow blocks into the
 * productionTable and consumptionTable fields. It then draws one exchangeOffsets value for each
 * entry, and finally builds the rows. Each row's offsets and indices come from linear searches of
 * those two tables, matched byte by byte on ID, and from the input's consumption-production
 * dependency list and consumption mapping list. The three fields are created only by reset and are
 * shared by every step, so reset must run before transformContent and the collect, assign and
 * build steps must keep their order. Sizes, type codes, alignment, endianness and fs/st flags are
 * packed into one word by encodeDataInfo, and any failed lookup or out-of-range value raises
 * XML2BIN_execption.
 */
package renretra.xml2bin_base.db;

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
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeEnumDH;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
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
 * The annotations mark the class as an entry-point transformer of kind TRANS2CONV, state the
 * versions it supports and tie it to one document type string.
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType=TransformerInfo.TransformerType.TRANS2CONV)
@OwnVersionInfo(majorVersion = "0", minorVersion = "1", 
revisionNr = "$Revision: 93227 $",
revisionAuthor = "$Author: jdoe $", 
revisionDate = "$Date: 2013-12-02 12:14:47 +0100 (Mo, 02 Dez 2013) $",
revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/xml2bin_db/XML2BIN_COM_CONFIG_DB_TRANSFORM.java $"
		)
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.db.config.v1")
public class ComConfigDbTransform extends AbstractXmlTransform 
{
	
	/**
	 * Package of the generated input model classes, such as SSPCMDBCONFIG and its lists, obtained
	 * through the imported ObjectFactory.
	 */
	private static final Package configPackage = ObjectFactory.class.getPackage();
	/**
	 * Package of the output model classes such as DBConfig. The fully qualified name is needed
	 * because the simple name ObjectFactory already refers to the input package's factory.
	 */
	private static final Package databrokerPackage = com.dravera.ssp.xmlmodel.com.databroker.ObjectFactory.class.getPackage();
	/**
	 * Relative path of the output schema, passed to the superclass by both constructors.
	 */
	private final static String databrokerSchemaPath = "../../../renretra/xsd_ssp/xsd_ssp_Documents/COM_Databroker.xsd";

	
	/**
	 * Supplies the udc value stored on each entry and the iccBaseID of rows not flagged "fs". It
	 * is null until reset creates it.
	 */
	protected SequenceCounter exchangeOffsets= null;
	/**
	 * Consumptions collected from the selected channel, in document order. An entry's position in
	 * this list is its consumption index, and every consumption offset is derived from that order.
	 */
	protected ConsumptionList2 consumptionTable = null;
	/**
	 * Productions collected from the selected channel, in document order. An entry's position is
	 * its production index, and the sum of the lengths of the entries before it is its byte
	 * offset.
	 */
	protected ProductionList2 productionTable = null;
	
	private int processorIndex;
	private int stationIndex;
	/**
	 * Channel number that the collect methods match against each block's SSPCHID entries.
	 */
	private int channelId;
	private String sourcePath;
	
	/**
	 * Uses the three-argument superclass constructor, so no validation flag is forwarded.
	 */
	public ComConfigDbTransform(int processorIndex, int stationIndex, int channelId, String sourcePath)
	{
		super(configPackage, databrokerPackage, databrokerSchemaPath);
		this.processorIndex = processorIndex;
		this.stationIndex = stationIndex;
		this.channelId = channelId;
		this.sourcePath = sourcePath;
	}
	
	/**
	 * Same as the other constructor, except that disableSchemaValidation is forwarded to the
	 * superclass.
	 */
	public ComConfigDbTransform(int processorIndex, int stationIndex, int channelId, String sourcePath, boolean disableSchemaValidation)
	{
		super(configPackage, databrokerPackage, databrokerSchemaPath, disableSchemaValidation);
		this.processorIndex = processorIndex;
		this.stationIndex = stationIndex;
		this.channelId = channelId;
		this.sourcePath = sourcePath;
	}
	
	/**
	 * Byte length of one production, taken from its Length field. It feeds the row data length and
	 * the running offsets in getOffsetOfProductionInDataExchange.
	 */
	private long productionLength(SSPProductionDC production) throws XML2BIN_execption
	{
		return production.getLength().getValue();
	}
	
	/**
	 * Counts the production IDs that the dependency list links to a consumption. The first
	 * dependency whose consumption ID bytes equal this consumption's ID is used, and later
	 * duplicates are ignored. With no match, or with an empty list, the result is 0, so
	 * consumptions without dependencies add nothing to later consumption offsets.
	 */
	private long countProductionsOfConsumption(SSPCMDBCONFIG data, ConsumptionEntry consumption) throws XML2BIN_execption
	{
		CONSUMPTIONPRODUCTIONDEPENENCYLIST plist = data.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		byte[] idBytes = consumption.getConsumption().getTConsumptionID().getSSPIDMD5().getValue();
		CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy cpdep = null;
		
		long maxElements = plist.getConsumptionProductionDependancy().size();
		for( int i = 0; i < maxElements; ++i )
		{
			cpdep = plist.getConsumptionProductionDependancy().get( (int) i);
			byte[] prodId = cpdep.getTConsumptionID().getSSPIDMD5().getValue();
			// IDs of different lengths can never match, and skipping them here also keeps the byte
			// loop inside both arrays.
			if( prodId.length != idBytes.length )
			{
				cpdep = null;
				continue;
			}
			int j = 0;
			for( ; j < prodId.length; ++ j )
			{
				if(prodId[j] != idBytes[j])
				{
					break;
				}
			}
			// j reaches the full length only when every byte matched; cpdep then holds the hit and
			// the outer loop stops.
			if(j == prodId.length)
			{
				break;
			}
			else
			{
				// Clearing cpdep on each mismatch ensures that, once the loop ends, a non-null
				// cpdep always means a real match.
				cpdep = null;
			}
		}
		if(cpdep != null)
		{
			return cpdep.getListOfProductions().getTProductionID().size();
		}
		else
		{
			return 0;
		}	
	}

	
	/**
	 * Sums the Length of every collected production. This is also the byte offset just past the
	 * last production; for example, lengths 4, 8 and 2 give 14.
	 */
	private long totalProductionLength(SSPCMDBCONFIG config) throws XML2BIN_execption
	{
		long count = 0;
		List<ProductionEntry> prodTable = productionTable.getProductions();
		long numProd = prodTable.size();
		for(long i = 0; i < numProd; ++i)
		{
			count += prodTable.get((int)i).getProduction().getLength().getValue();
		}
		return count;
	}
	
	/**
	 * Fills a production row's linked-consumption list. Every dependency entry that names this
	 * production among its productions contributes one LinkedConsumptionDC, in dependency-list
	 * order. That entry carries the consumption's index in consumptionTable and the number of
	 * linked productions before it. The count written at the end always equals the number of
	 * entries added.
	 */
	private void linkConsumptions(SSPCMDBCONFIG data, ProductionTableConfigRowDC row) throws XML2BIN_execption
	{
		CONSUMPTIONPRODUCTIONDEPENENCYLIST plist = data.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		List<LinkedConsumptionDC> clist = row.getLinkedConsumption();
		byte[] prodIdBytes = row.getProductionID().getValue();
		long linkedConsumptions = 0;
		long maxConsumptions = plist.getConsumptionProductionDependancy().size();
		for( long i = 0; i < maxConsumptions; ++i )
		{
			CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy cpDep = plist.getConsumptionProductionDependancy().get( (int) i);
			byte[] consumptionIdBytes = cpDep.getTConsumptionID().getSSPIDMD5().getValue();
			long maxProductions = cpDep.getListOfProductions().getTProductionID().size();
			for( int k = 0; k < maxProductions; ++k)
			{
				SSPIDTypeDC pId = cpDep.getListOfProductions().getTProductionID().get(k);
				byte pIdBytes[] = pId.getSSPIDMD5().getValue();
				if(pIdBytes.length == prodIdBytes.length)
				{
					int j = 0;
					for( ; j < pIdBytes.length; ++ j )
					{
						if(pIdBytes[j] != prodIdBytes[j])
						{
							break;
						}
					}
					if(j == pIdBytes.length) // Ids equal ?
					{
						// link consumption in consumption table to this production
						INT32UDC indexConsumptionInDataExchange = new INT32UDC();
						// Both lookups throw if the dependency list names a consumption that was
						// not collected for this channel.
						indexConsumptionInDataExchange.setValue(getIndexOfConsumptionInDataExchange(data, consumptionIdBytes));
						INT32UDC offsetConsumptionInDataExchange = new INT32UDC();
						offsetConsumptionInDataExchange.setValue(getOffsetOfConsumptionInDataExchange(data, consumptionIdBytes));
						LinkedConsumptionDC linkedConsumption = new LinkedConsumptionDC();
						linkedConsumption.setU32IndexConsumptionInDataExchange(indexConsumptionInDataExchange);
						linkedConsumption.setU32OffsetConsumptionInDataExchange(offsetConsumptionInDataExchange);
						clist.add(linkedConsumption);
						++ linkedConsumptions;
						// Stops scanning this dependency's productions, so a production listed
						// twice under the same consumption still links that consumption only once.
						break;
					}
				}
			}
		}
		INT32UDC countLinkedConsumption = new INT32UDC();
		countLinkedConsumption.setValue(linkedConsumptions);
		row.setCountLinkedConsumption(countLinkedConsumption);
	}

	/**
	 * Creates one ProductionTableConfigRowDC for each collected production, in table order, and
	 * stores the finished table in dbConfig. It must run after assignProductionOffsets, because
	 * "fs" rows read the udc set there. Missing or zero valid times stop the build at the first
	 * offending production.
	 */
	private void buildProductionTableConfig(SSPCMDBCONFIG config, DBConfig dbConfig) 
	{
		ProductionTableConfigDC productionTableConfig = new ProductionTableConfigDC();
		List<ProductionTableConfigRowDC> prodRow = productionTableConfig.getProductionTableConfigRow();
		
		long nRows = productionTable.getProductions().size();
		
		INT32UDC rows = new INT32UDC();
		// The row count is written before the rows are built and equals the number of rows the
		// loop adds.
		rows.setValue(nRows);
		productionTableConfig.setU32NumberOfRows(rows);

		ProductionEntry production;

		for(int i = 0; i < nRows; ++i)
		{
			ProductionTableConfigRowDC line = new ProductionTableConfigRowDC();
			
			production = productionTable.getProductions().get(i);
			
			SSPTSSPIDDC productionID = new SSPTSSPIDDC();
			INT32UDC identificationCRC = new INT32UDC();
			INT32UDC dataLengthInByte = new INT32UDC();
			INT32UDC offsetDataExchange = new INT32UDC();
			INT32UDC indexDataExchange = new INT32UDC(); 
			INT32UDC defaulValidTime = new INT32UDC();
			INT32UDC iccBaseID = new INT32UDC();
			
			
			productionID.setValue(production.getProduction().getTProductionID().getSSPIDMD5().getValue());
			
			// Every production row receives the same fixed identification value.
			identificationCRC.setValue(0xABCDDCBAL);
			
			dataLengthInByte.setValue(productionLength(production.getProduction()));
			
			// The offset is the sum of the lengths of the productions before this one. A duplicate
			// ID resolves to its first occurrence, so both rows would share that offset.
			offsetDataExchange.setValue(getOffsetOfProductionInDataExchange(config, production.getProduction().getTProductionID().getSSPIDMD5().getValue()));
			
			// The loop position is used directly; for unique IDs it equals what
			// getIndexOfProductionInDataExchange returns for this production.
			indexDataExchange.setValue(i);
			
			// A missing default valid time aborts the whole transform, naming the production in
			// the message.
			if( production.getProduction().getDefaultValidTime() == null )
			{
				throw new XML2BIN_execption("DefaultValidTime not set for production " +production.getProduction().getTProductionID().getSSPIDName().getValue() );
			}
			
			defaulValidTime.setValue(production.getProduction().getDefaultValidTime().getValue());
			
			// Zero is rejected as well, so every production row carries a non-zero valid time.
			if( defaulValidTime.getValue() == 0 )
			{
				throw new XML2BIN_execption("DefaultValidTime was set to 0 for production " +production.getProduction().getTProductionID().getSSPIDName().getValue());
			}
			
			// Rows flagged "fs", in any letter case, use the value that assignProductionOffsets
			// gave this production. All other rows take exchangeOffsets.getOffset().
			if(production.getProduction().getFsst().equalsIgnoreCase("fs"))
			{
				iccBaseID.setValue(production.getUdc().getValue());
			}
			else
			{
				iccBaseID.setValue(exchangeOffsets.getOffset());
			}
			
			line.setProductionID(productionID);
			line.setIdentificationCRC(identificationCRC);
			line.setDataLengthInByte(dataLengthInByte);
			line.setOffsetDataExchange(offsetDataExchange);
			line.setIndexDataExchange(indexDataExchange);
			line.setDefaulValidTime(defaulValidTime);
			line.setIccBaseID(iccBaseID);
			
			// Linking runs after the row's fields are set, because linkConsumptions reads the
			// production ID from the row.
			this.linkConsumptions(config, line);
			
			prodRow.add(line);
		}
		dbConfig.setProductionTableConfig(productionTableConfig);
		
	}
	
	/**
	 * Byte length of a consumption from its Length field; it becomes the size part of the row's
	 * packed data length.
	 */
	private long consumptionLength(SSPConsumptionDC consumption) 
	{
		return consumption.getLength().getValue();
	}
	
	private long getDefaultOffset(SSPCMDBCONFIG cmdbconfig, byte[] productionId, long index) throws XML2BIN_execption
	{
		long count = 0;
		return count;
	}
	
	
	private SSPProductionDC.ListOfElements.Element findProductionElement(SSPCMDBCONFIG config,
			byte[] productionId, long index) throws XML2BIN_execption 
	{
		SSPProductionDC.ListOfElements.Element element = null;

		return element;
	}

	/**
	 * Finds a consumption in consumptionTable by ID bytes, then returns the Offset of its element
	 * whose Index equals elementIndex. An unknown consumption throws. A known consumption without
	 * such an element returns 0.
	 */
	private long getOffsetWithinConsumption(SSPCMDBCONFIG config,
			byte[] consumptionIdBytes, long elementIndex) throws XML2BIN_execption
	{
		long offset = 0;
		ConsumptionEntry consumption = null;
		
		List<ConsumptionEntry> conList = consumptionTable.getConsumptions();
		int i = 0;
		long maxElements = consumptionTable.getConsumptions().size();
		for(; i < maxElements; ++i)
		{
			consumption = conList.get( (int) i);
			byte[] conId = consumption.getConsumption().getTConsumptionID().getSSPIDMD5().getValue();
			if( conId.length != consumptionIdBytes.length )
			{
				consumption = null;
				continue;
			}
			int j = 0;
			for( ; j < conId.length; ++ j )
			{
				if(conId[j] != consumptionIdBytes[j])
				{
					break;
				}
			}
			if(j == conId.length)
			{
				break;
			}
			else
			{
				consumption = null;
			}
		}
		// The extra bound check matches the way the loop ends: consumption is non-null only after
		// a break on a full match.
		if(consumption != null && i < maxElements)
		{
			maxElements = consumption.getConsumption().getListOfElements().getElement().size();
			for(long e = 0; e < maxElements; ++ e )
			{
				SSPConsumptionDC.ListOfElements.Element element = consumption.getConsumption().getListOfElements().getElement().get((int) e);
				if(element.getIndex().getValue() == elementIndex )
				{
					offset = element.getOffset().getValue();
					break;
				}
			}
		}
		else 
		{
			// The ID is written into the error message as two lowercase hex digits per byte; the
			// other lookups format their messages the same way.
			StringBuilder ssp  = new StringBuilder();
			for(byte digit : consumptionIdBytes)
			{
				ssp.append(String.format(("%02x"), digit));
			}
			throw new XML2BIN_execption("Error: Cannot getOffsetWithinConsumption for Consumption Id " + ssp + " because there is no Consumption with this Id defined!");
		}
		
		return offset;
	}
	
	/**
	 * Runs the same search as getOffsetWithinConsumption but returns the element's Fsst text. An
	 * element index that is not found yields the empty string.
	 */
	private String getFsstWithinConsumption(SSPCMDBCONFIG config,
			byte[] consumptionIdBytes, long elementIndex) throws XML2BIN_execption
	{
		String fsst = "";
		ConsumptionEntry consumption = null;
		
		List<ConsumptionEntry> conList = consumptionTable.getConsumptions();
		int i = 0;
		long maxElements = consumptionTable.getConsumptions().size();
		for(; i < maxElements; ++i)
		{
			consumption = conList.get( (int) i);
			byte[] conId = consumption.getConsumption().getTConsumptionID().getSSPIDMD5().getValue();
			if( conId.length != consumptionIdBytes.length )
			{
				consumption = null;
				continue;
			}
			int j = 0;
			for( ; j < conId.length; ++ j )
			{
				if(conId[j] != consumptionIdBytes[j])
				{
					break;
				}
			}
			if(j == conId.length)
			{
				break;
			}
			else
			{
				consumption = null;
			}
		}
		if(consumption != null && i < maxElements)
		{
			maxElements = consumption.getConsumption().getListOfElements().getElement().size();
			for(long e = 0; e < maxElements; ++ e )
			{
				SSPConsumptionDC.ListOfElements.Element element = consumption.getConsumption().getListOfElements().getElement().get((int) e);
				if(element.getIndex().getValue() == elementIndex )
				{
					fsst = element.getFsst();
					break;
				}
			}
		}else 
		{
			StringBuilder ssp  = new StringBuilder();
			for(byte digit : consumptionIdBytes)
			{
				ssp.append(String.format(("%02x"), digit));
			}
			throw new XML2BIN_execption("Error: Cannot getOffsetWithinConsumption for Consumption Id " + ssp + " because there is no Consumption with this Id defined!");
		}
		
		return fsst;
	}

	/**
	 * Returns the byte offset of a production in the exchanged data, that is, the summed Length of
	 * the productions before the first entry with these ID bytes. For lengths 4, 8 and 2, the
	 * third production's offset is 4 + 8 = 12. Throws if no production matches.
	 */
	private long getOffsetOfProductionInDataExchange(SSPCMDBCONFIG config,
			byte[] productionIdBytes) throws XML2BIN_execption
	{
		long offset = 0;
		
		List<ProductionEntry> prodList = productionTable.getProductions();
		long i = 0;
		long maxElements = prodList.size();
		for(; i < maxElements; ++i)
		{
			ProductionEntry production = prodList.get( (int) i);
			byte[] prodId = production.getProduction().getTProductionID().getSSPIDMD5().getValue();
			if( prodId.length != productionIdBytes.length )
			{
				continue;
			}
			int j = 0;
			for( ; j < prodId.length; ++ j )
			{
				if(prodId[j] != productionIdBytes[j])
				{
					break;
				}
			}
			if(j == prodId.length) // if we found a match of ProductionIds
			{
				break;
			}
			// The matching entry breaks out of the loop before this line, so its own length is
			// never part of its offset.
			offset += productionLength(prodList.get( (int) i).getProduction());
		}
		// i reaches maxElements only when no entry matched, including when the table is empty.
		if(i >= maxElements)
		{
			StringBuilder ssp  = new StringBuilder();
			for(byte digit : productionIdBytes)
			{
				ssp.append(String.format(("%02x"), digit));
			}
			throw new XML2BIN_execption("Error: Cannot getOffsetOfProductionInDataExchange for Production Id " + ssp + " because there is no Production with this Id defined!");
		}
		return offset;
	}
	
	/**
	 * Returns where a consumption's linked productions start in the flat sequence of all linked
	 * productions. For each consumption before the match, it adds how many productions the
	 * dependency list links to it, so the result counts productions, not bytes. Example: if the
	 * first two consumptions link 3 and 0 productions, the third gets 3. Throws if the ID is not
	 * in consumptionTable.
	 */
	private long getOffsetOfConsumptionInDataExchange(SSPCMDBCONFIG config,
			byte[] consumptionIdBytes) throws XML2BIN_execption
	{
		long offset = 0;
		long elementCount = 0;
		
		List<ConsumptionEntry> conList = consumptionTable.getConsumptions();
		int i = 0;
		long maxElements = consumptionTable.getConsumptions().size();
		for(; i < maxElements; ++i)
		{
			ConsumptionEntry consumption = conList.get( (int) i);
			byte[] conId = consumption.getConsumption().getTConsumptionID().getSSPIDMD5().getValue();
			if( conId.length != consumptionIdBytes.length )
			{
				continue;
			}
			int j = 0;
			for( ; j < conId.length; ++ j )
			{
				if(conId[j] != consumptionIdBytes[j])
				{
					break;
				}
			}
			if(j == conId.length)
			{
				break;
			}
			else
			{
				// add the number of productions linked to this preceding consumption
				offset += countProductionsOfConsumption(config, conList.get( (int) i));
			}
		}
		
		// Reaching the end means no consumption matched, so the lookup throws instead of returning
		// a partial sum.
		if(i >= maxElements)
		{
			StringBuilder ssp  = new StringBuilder();
			for(byte digit : consumptionIdBytes)
			{
				ssp.append(String.format(("%02x"), digit));
			}
			throw new XML2BIN_execption("Error: Cannot getOffsetOfConsumptionInDataExchange for Consumption Id " + ssp + " because there is no Consumption with this Id defined!");
		}
		return offset;
	}
	
	/**
	 * Fills the production-table list of one consumption row. The first dependency with the row's
	 * consumption ID supplies the productions. For each of them, in listed order, it adds a
	 * ProductionTableDC with that production's byte offset and index. Without a matching
	 * dependency, the row gets count 0 and no entries. A production ID that is not in
	 * productionTable throws.
	 */
	private void addProductionTables(SSPCMDBCONFIG sspCmdBdConfig, ConsumptionTableConfigRowDC consumptionRow) 
	{
		byte consumptionId[] = consumptionRow.getConsumptionID().getValue();
		long productionCounter = 0;
		// find this consumption in the consumptions associated with productions and add all productions mapped to this consumption
		CONSUMPTIONPRODUCTIONDEPENENCYLIST cpdList = sspCmdBdConfig.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy cpDependancy = null;
		long i = 0;
		long ilim = cpdList.getConsumptionProductionDependancy().size();
		for( ; i < ilim; ++i )
		{
			cpDependancy = cpdList.getConsumptionProductionDependancy().get( (int) i);
			byte[] cId = cpDependancy.getTConsumptionID().getSSPIDMD5().getValue();
			if(cId.length != consumptionId.length )
			{
				cpDependancy = null;
				continue;
			}
			int j = 0;
			for( ; j < cId.length; ++ j )
			{
				if(cId[j] != consumptionId[j])
				{
					break;
				}
			}
			if(j == cId.length)
			{
				break;
			}
			else
			{
				cpDependancy = null;
			}
		}
		if(cpDependancy != null && i < ilim)
		{
			ilim = cpDependancy.getListOfProductions().getTProductionID().size();
			for( int j = 0; j < ilim; ++j )
			{
				SSPIDTypeDC productionId = cpDependancy.getListOfProductions().getTProductionID().get(j);
				byte[] prodIdBytes = productionId.getSSPIDMD5().getValue();
				// This local variable shadows the productionTable field, but the helper calls
				// below still read the field.
				ProductionTableDC productionTable = new ProductionTableDC();
				List<ProductionTableDC> prodList = consumptionRow.getProductionTable();
				INT32UDC offsetProductionInDataExchange = new INT32UDC();
				offsetProductionInDataExchange.setValue(this.getOffsetOfProductionInDataExchange(sspCmdBdConfig, prodIdBytes));
				productionTable.setU32OffsetProductionInDataExchange(offsetProductionInDataExchange);
				INT32UDC indexProductionInDataExchange = new INT32UDC();
				indexProductionInDataExchange.setValue(getIndexOfProductionInDataExchange(sspCmdBdConfig, prodIdBytes));
				productionTable.setIndexProductionInDataExchange(indexProductionInDataExchange);
				prodList.add(productionTable);
				++ productionCounter;
			}
		}
		INT32UDC nrOfProductions = new INT32UDC();
		nrOfProductions.setValue(productionCounter);
		consumptionRow.setCountProductionTable(nrOfProductions);
	}

	
	/**
	 * Returns the list position of the first production whose ID bytes match, and throws if none
	 * does. The position counts every earlier entry, whatever the length of its ID.
	 */
	private long getIndexOfProductionInDataExchange(SSPCMDBCONFIG config,
			byte[] productionIdBytes) throws XML2BIN_execption
	{
		List<ProductionEntry> prodList = productionTable.getProductions();
		int i = 0;	
		long maxElements = prodList.size();
		for(; i < maxElements; ++i)
		{
			ProductionEntry production = prodList.get( i);
			byte[] prodId = production.getProduction().getTProductionID().getSSPIDMD5().getValue();
			if( prodId.length != productionIdBytes.length )
			{
				continue;
			}
			int j = 0;
			for( ; j < prodId.length; ++ j )
			{
				if(prodId[j] != productionIdBytes[j])
				{
					break;
				}
			}
			if(j == prodId.length)
			{
				break;
			}
		}
	
		if(i >= maxElements)
		{
			StringBuilder ssp  = new StringBuilder();
			for(byte digit : productionIdBytes)
			{
				ssp.append(String.format(("%02x"), digit));
			}
			throw new XML2BIN_execption("Error: Cannot getIndexOfProductionInDataExchange for Production Id " + ssp + " because there is no Production with this Id defined!");
		}
		
		return i;
	}
	
	/**
	 * Returns the list position of the first consumption whose ID bytes match, and throws if none
	 * does. The value is also the consumption index written into linked-consumption entries.
	 */
	private long getIndexOfConsumptionInDataExchange(SSPCMDBCONFIG config,
			byte[] consumptionIdBytes) throws XML2BIN_execption
	{
		List<ConsumptionEntry> conList = consumptionTable.getConsumptions();
		int i = 0;	
		long maxElements = consumptionTable.getConsumptions().size();
		for(; i < maxElements; ++i)
		{
			ConsumptionEntry consumption = conList.get( i);
			byte[] conId = consumption.getConsumption().getTConsumptionID().getSSPIDMD5().getValue();
			if( conId.length != consumptionIdBytes.length )
			{
				continue;
			}
			int j = 0;
			for( ; j < conId.length; ++ j )
			{
				if(conId[j] != consumptionIdBytes[j])
				{
					break;
				}
			}
			if(j == conId.length)
			{
				break;
			}
			
		}
	
		if(i >= maxElements)
		{
			StringBuilder ssp  = new StringBuilder();
			for(byte digit : consumptionIdBytes)
			{
				ssp.append(String.format(("%02x"), digit));
			}
			throw new XML2BIN_execption("Error: Cannot getIndexOfConsumptionInDataExchange for Consumption Id " + ssp + " because there is no Consumption with this Id defined!");
		}
		
		return i;
	}
	
	/**
	 * Creates one row for each collected consumption, in table order, holding its ID, packed data
	 * length, grace time and iccBaseID, and then its production list and element mappings. It must
	 * follow assignConsumptionOffsets, because "fs" rows read the udc set there.
	 */
	private void buildConsumptionTableConfig(SSPCMDBCONFIG config, DBConfig dbConfig) throws XML2BIN_execption 
	{
		ConsumptionTableConfigDC consumptionTableConfig = new ConsumptionTableConfigDC();
		List<ConsumptionTableConfigRowDC> consRow = consumptionTableConfig.getConsumptionTableConfigRow();
		
		long nRows = consumptionTable.getConsumptions().size();
		
		INT32UDC rows = new INT32UDC();
		rows.setValue(nRows);
		consumptionTableConfig.setU32NumberOfRows(rows);
		
		ConsumptionEntry consumption;
		
		for(int i = 0; i < nRows; ++i)
		{
			ConsumptionTableConfigRowDC line = new ConsumptionTableConfigRowDC();

			consumption = consumptionTable.getConsumptions().get(i);
			
			SSPTSSPIDDC consumptionID = new SSPTSSPIDDC();
			INT32UDC identificationCRC = new INT32UDC();
			INT32UDC dataLengthInByte = new INT32UDC();
			INT32UDC iccBaseID = new INT32UDC();
			INT32UDC graceTimeInUs = new INT32UDC();
			
			
			consumptionID.setValue(consumption.getConsumption().getTConsumptionID().getSSPIDMD5().getValue());
			// Unlike production rows, the consumption ID also carries the Fsst flag taken from the
			// consumption's ID.
			consumptionID.setFsst(consumption.getConsumption().getTConsumptionID().getFsst());

			// Every consumption row receives the same fixed identification value.
			identificationCRC.setValue(0xDCBAABCDL);
			
			// Packs the consumption length with no type code, using the entry's station index as
			// alignment, its channel id as endianness, and the consumption's fsst for both flags.
			// Example: length 10, station index 1, channel id 0 and fsst "st" give 1 << 24 | 10 =
			// 0x0100000A. A station index above 4 or a channel id above 1 throws.
			dataLengthInByte.setValue( encodeDataInfo(this.consumptionLength(consumption.getConsumption()), null, consumption.getStationIndex(), consumption.getChannelId(), consumption.getConsumption().getFsst(), consumption.getConsumption().getFsst()) );

			// Grace time is required, and a null value aborts with the consumption's name; unlike
			// the production valid time, zero is accepted.
			if( consumption.getConsumption().getGraceTime() == null )
			{
				throw new XML2BIN_execption("GraceTime not set for consumption " + consumption.getConsumption().getTConsumptionID().getSSPIDName().getValue());
			}

			graceTimeInUs.setValue(consumption.getConsumption().getGraceTime().getValue());
			
			// compareToIgnoreCase returning 0 is the same case-insensitive "fs" test that
			// production rows use.
			if(consumption.getConsumption().getFsst().compareToIgnoreCase("fs") == 0)
			{
				iccBaseID.setValue(consumption.getUdc().getValue());
			}
			else
			{
				iccBaseID.setValue(exchangeOffsets.getOffset());
			}
			
			line.setConsumptionID(consumptionID);
			line.setIdentificationCRC(identificationCRC);
			line.setDataLengthInByte(dataLengthInByte);
			line.setGraceTimeInUs(graceTimeInUs);
			line.setIccBaseID(iccBaseID);
			
			// Both helpers read the consumption ID from the row, so they must follow
			// setConsumptionID.
			this.addProductionTables(config, line);
			
			buildConsumptionElements(config, line);
			
			consRow.add(line);
		}
		dbConfig.setConsumptionTableConfig(consumptionTableConfig);
	}

	/**
	 * Adds a ConsumptionElementDC for each element listed in the first CONSUMPTIONMAPPINGLIST
	 * entry with the row's consumption ID; without such an entry the row keeps no elements. Each
	 * element takes its offset, packed length, bit mask, fs/st code and invalidity reaction from
	 * the consumption definition. It also gets one ProductionElementDC for each production element
	 * mapped to it.
	 */
	@SuppressWarnings("unused")
	private void buildConsumptionElements(SSPCMDBCONFIG config, ConsumptionTableConfigRowDC consumptionRow) throws XML2BIN_execption 
	{
		// get the consumption by its Id (stored in the consumptionRow ConsumptionID element)
		CONSUMPTIONMAPPINGLIST.ConsumptionMapping consumptionMapping = null;
		CONSUMPTIONMAPPINGLIST mappingList = config.getCONSUMPTIONMAPPINGLIST();
		byte[] consumptionID = consumptionRow.getConsumptionID().getValue();
		long nrOfMappings = mappingList.getConsumptionMapping().size();
		long i = 0;
		for( ; i < nrOfMappings; ++ i )
		{
			consumptionMapping = mappingList.getConsumptionMapping().get( (int) i);
			byte[] mappingConsumptionId = consumptionMapping.getTConsumptionID().getSSPIDMD5().getValue();
			if( mappingConsumptionId.length != consumptionID.length )
			{
				consumptionMapping = null;
				continue;
			}
			int j = 0;
			for( ; j < mappingConsumptionId.length; ++ j )
			{
				if(mappingConsumptionId[j] != consumptionID[j])
				{
					break;
				}
			}
			if(j == mappingConsumptionId.length)
			{
				break;
			}
			else
			{
				consumptionMapping = null;
			}
		}
		// consumptionMapping stays non-null only after a full ID match, as in the other searches.
		if(consumptionMapping != null && i < nrOfMappings)
		{
			// Supplies the station index, channel id and fsst used below when packing element
			// lengths.
			ConsumptionEntry consumptionEntry = consumptionTable.findConsumption(consumptionID);
			// get the consumption elements of this consumption

			long nrConsumptionElements = consumptionMapping.getListOfConsumptionElements().getConsumptionElement().size();
			for(int k = 0; k < nrConsumptionElements; ++ k)
			{
				CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement consumptionElement = consumptionMapping.getListOfConsumptionElements().getConsumptionElement().get(k);
				// for each consumption element, get the next to do element data
				// 1. consumption element index; search element in consumption definition
				long elementIndex = consumptionElement.getIndex().getValue();
				List<ConsumptionElementDC> consumptionElements = consumptionRow.getConsumptionElement();
				ConsumptionElementDC newConsumptionElement = new ConsumptionElementDC();
				SSPConsumptionDC.ListOfElements.Element element = consumptionTable.findConsumptionElement(consumptionID, elementIndex);
				// An index listed in the mapping but absent from the consumption definition aborts
				// the transform.
				if( element == null )
				{
					StringBuilder ssp  = new StringBuilder();
					for(byte digit : consumptionID)
					{
						ssp.append(String.format(("%02x"), digit));
					}
					throw new XML2BIN_execption("Error: ConsumptionElement element Index " + elementIndex  + " from Consumption with Id " + ssp);
				}
				INT32UDC offset = new INT32UDC();
				offset.setValue(element.getOffset().getValue());
				newConsumptionElement.setOffset(offset);				
				INT32UDC consumeOnChange = new INT32UDC();
				// Consume-on-change is always written as 0.
				consumeOnChange.setValue(0);
				newConsumptionElement.setConsumeOnChange(consumeOnChange);
				INT32UDC byteLen = new INT32UDC();
				// The element's size and type are packed with the element's fsst as the first flag
				// and the consumption's fsst as the second. The size must be at most 0xFFFF, and
				// the type must have a type code in encodeDataInfo.
				byteLen.setValue( encodeDataInfo(element.getSize().getValue(), element.getType(), consumptionEntry.getStationIndex(), consumptionEntry.getChannelId(), element.getFsst(), consumptionEntry.getConsumption().getFsst()) );
				newConsumptionElement.setByteLen(byteLen);
				INT32UDC mask = new INT32UDC();
				// Only BOOL elements get a mask built from their bit offset, for example bit
				// offset 3 gives 8; all other types get 0.
				if( element.getType().getValue().equals(TYPESIEC61131.BOOL))
				{
					mask.setValue(bitMask(element.getBitOffset().getValue()));
				}
				else
				{
					mask.setValue(0);
				}
				newConsumptionElement.setBitMask(mask);
				INT32UDC fsst = new INT32UDC();
				// The fs/st code is 1 for "st" in any case and 2 for any other text.
				if(element.getFsst().equalsIgnoreCase("st"))
				{
					fsst.setValue(1);
				}
				else
				{
					fsst.setValue(2);
				}
				newConsumptionElement.setU32Fsst(fsst);
				
				InvalidityReactionDC reaction = new InvalidityReactionDC();
	            StringDC defaultValue = new StringDC();
	            INT32UDC invalidityReaction = new INT32UDC();
				invalidityReaction.setValue(0);
				defaultValue.setValue("");
	            // The reaction defaults to 0 with an empty default value. A given reaction outside
	            // 0 to 2 aborts, and a given default value replaces the empty one.
	            if(element.getInvalidityReaction() != null)
	            {
	               if ((element.getInvalidityReaction().getValue() != 0) &&
	            	   (element.getInvalidityReaction().getValue() != 1) &&
	            	   (element.getInvalidityReaction().getValue() != 2) )
	               {
	            	   throw new XML2BIN_execption("Error: Invalidity Reaction " + element.getInvalidityReaction().getValue() + " not supported, only 0,1 and 2!!");
	               }
	               invalidityReaction.setValue(element.getInvalidityReaction().getValue());
	            }
	            if(element.getDefaultValue() != null)
	            {
	            		defaultValue.setValue(element.getDefaultValue().getValue());
	            }
	            reaction.setDefaultValue(defaultValue);
				reaction.setInvalidityReaction(invalidityReaction);
				newConsumptionElement.setInvalidityReaction(reaction);

				List<ProductionElementDC> productionElements = newConsumptionElement.getProductionElement();
				// Each production element mapped to this consumption element becomes one
				// ProductionElementDC, in mapping order.
				for( int z = 0; z < consumptionElement.getProductionElement().size(); ++z)
				{   
					long productionElementIndex = consumptionElement.getProductionElement().get(z).getIndex().getValue();
					byte[] productionId = consumptionElement.getProductionElement().get(z).getTProductionID().getSSPIDMD5().getValue();
    
	    		    ProductionElementDC newProductionElement = new ProductionElementDC();
	    		    
	    		    // Both lookups use the mapped production ID. The element supplies size, type,
	    		    // offset and bit data, and the entry supplies station index, channel id and
	    		    // fsst for packing.
	    		    SSPProductionDC.ListOfElements.Element prodelement = productionTable.findElement(productionId,productionElementIndex);

	    		    ProductionEntry production = productionTable.findProduction(productionId);

	    		    
	    		    INT32UDC prodByteLen = new INT32UDC();
	    		    prodByteLen.setValue( encodeDataInfo(prodelement.getSize().getValue(), prodelement.getType(), production.getStationIndex(), production.getChannelId(), prodelement.getFsst(), production.getProduction().getFsst()));
	    		    newProductionElement.setByteLen(prodByteLen);
	    		    
	    		    INT32UDC prodMask = new INT32UDC();
	    		    // Mapping is allowed only between elements whose type values are identical; a
	    		    // mismatch aborts and names both elements and their types.
	    		    if (prodelement.getType().getValue() == element.getType().getValue())
	    		    {
	    		    	if( prodelement.getType().getValue().equals(TYPESIEC61131.BOOL))
						{
	    		    		prodMask.setValue(bitMask(prodelement.getBitOffset().getValue()));
						}
						else
						{
							prodMask.setValue(0);
						}
	    		    }
	    		    else
	    		    {
	                      throw new XML2BIN_execption("Error: Production element " + prodelement.getName().getValue() + " of type " + prodelement.getType().getValue() +" is mapped to consumption element " + element.getName().getValue() + " with different type " + element.getType().getValue() + 
	                    		  ", that is not allowed, only elements of the same type can be mapped." );		      
	    		    }   
	    		    newProductionElement.setBitMask(prodMask);
					INT32UDC prodIndexInDataExchange = new INT32UDC();
					// The owning production's index and byte offset are computed the same way as
					// for production rows, so they match that production's row.
					prodIndexInDataExchange.setValue(this.getIndexOfProductionInDataExchange(config, productionId));
					newProductionElement.setIndexProductionInDataExchange(prodIndexInDataExchange);

					INT32UDC prodOffsetProductionInDataExchange = new INT32UDC();
					prodOffsetProductionInDataExchange.setValue(this.getOffsetOfProductionInDataExchange(config, productionId));
					newProductionElement.setU32OffsetProductionInDataExchange(prodOffsetProductionInDataExchange);

				    INT32UDC productionOffset  = new INT32UDC();
					productionOffset.setValue(prodelement.getOffset().getValue());
					newProductionElement.setOffset(productionOffset);
					
					ValidityInfoDC validInfo = new ValidityInfoDC();
					INT32UDC piMaskAssignedValidBit = new INT32UDC();
					INT32UDC piOffsetAssignedValidBit = new INT32UDC();
					INT32UDC piFsstValidBit = new INT32UDC();
					
					// Without a valid bit, the offset and mask stay 0 and the fs/st code comes
					// from the production.
					piMaskAssignedValidBit.setValue(0);
					piOffsetAssignedValidBit.setValue(0);

					if(production.getProduction().getFsst().equalsIgnoreCase("st"))
					{
						piFsstValidBit.setValue(1);
					}
					else
					{
						piFsstValidBit.setValue(2);
					}
					// Once a ValidBit is present, the offset starts at 0xFFFFFFFF. An index of
					// 0xFFFFFFFF skips the lookup, so the offset stays 0xFFFFFFFF and the mask
					// stays 0.
					if(prodelement.getValidBit() != null )
					{
						long validBitElementIndex = prodelement.getValidBit().getValue();
						piOffsetAssignedValidBit.setValue(0xFFFFFFFFL);
						if(validBitElementIndex != 0xFFFFFFFFL)
						{
							// Any other index names another element of the same production, which
							// must be BOOL. Its offset, bit mask and fs/st code replace the
							// defaults; for example, a valid bit at offset 6 with bit offset 2
							// gives offset 6 and mask 4.
							SSPProductionDC.ListOfElements.Element productionElement = productionTable.findElement(productionId,validBitElementIndex);
							
							if(!productionElement.getType().getValue().equals(TYPESIEC61131.BOOL))
							{
								throw new XML2BIN_execption("Error: valid bit at index "+ validBitElementIndex + " must be of type BOOL, but is of type " + productionElement.getType().getValue().toString() + "!");
							}
							else
							{
								piOffsetAssignedValidBit.setValue(productionElement.getOffset().getValue());
								piMaskAssignedValidBit.setValue(bitMask(productionElement.getBitOffset().getValue()));
								
								if(productionElement.getFsst().equalsIgnoreCase("st"))
								{
									piFsstValidBit.setValue(1);
								}
								else
								{
									piFsstValidBit.setValue(2);
								}
								
								// The valid-bit element must have 0xFFFFFFFF as its own ValidBit,
								// so valid bits cannot chain.
								if(productionElement.getValidBit().getValue() != 0xFFFFFFFFL)
								{
									throw new XML2BIN_execption("Error: valid bit must not have own valid bit!");
								}
							}
						}
					}
					validInfo.setFsstValidBit(piFsstValidBit);
					validInfo.setMaskAssignedValidBit(piMaskAssignedValidBit);
					validInfo.setOffsetAssignedValidBit(piOffsetAssignedValidBit);
					newProductionElement.setValidityInfo(validInfo);

					productionElements.add(newProductionElement);
				
				}
				consumptionElements.add(newConsumptionElement);
			}
		}
		
	}

	private void prepareDataBlocks()
	{
	}

	/**
	 * Reads the SSPCMDBCONFIG from the document's content and writes the built DBConfig into
	 * content. The content is set only after every step has succeeded, so an XML2BIN_execption
	 * from any step leaves content untouched. A document whose content is not an SSPCMDBCONFIG
	 * fails the cast.
	 */
	@Override
	public void transformContent(SSPDocumentType documentEntity,
			SSPDocumentContentType content) {

		SSPCMDBCONFIG config = (SSPCMDBCONFIG) documentEntity.getDocumentContent().getDocumentContentAny().getAny();

		DBConfig dbconfig = new DBConfig();
		
		INT32UDC dataLengthOfAllProductionData = new INT32UDC();

		// 1. Scan Productions, <ENTITYDATABLOCKS> elements of this station, fill production table and consumption tables
		this.collectProductions(config);
		this.collectConsumptions(config);

		// 2. Assign unique identifiers to productions and consumptions
		this.assignProductionOffsets();
		this.assignConsumptionOffsets();

		// 3. Build the production table 
		dataLengthOfAllProductionData.setValue(this.totalProductionLength(config));
		// The total is also the byte offset just past the last production.
		dbconfig.setU32DataLengthOfAllProductionData(dataLengthOfAllProductionData);
		this.buildProductionTableConfig(config, dbconfig);

		// 4. Build the consumption table
		this.buildConsumptionTableConfig(config, dbconfig);
		
		SSPDocumentContentAnyType dbConfigContent = new SSPDocumentContentAnyType();
		dbConfigContent.setAny(dbconfig);
		content.setDocumentContentAny(dbConfigContent);
	}

	/**
	 * Gives each consumption, in table order, the next exchangeOffsets value as its udc. It runs
	 * after assignProductionOffsets, so consumptions take their values after all productions in
	 * the same sequence.
	 */
	private void assignConsumptionOffsets() 
	{
		long maxElements = consumptionTable.getConsumptions().size();
		int i = 0;
		INT32UDC udc = null;
		long offsets = 0;
		for(i=0; i < maxElements; ++i)
		{
			ConsumptionEntry production = consumptionTable.getConsumptions().get( i);
			udc = new INT32UDC();
			udc.setValue(exchangeOffsets.nextValue());
			production.setUdc(udc);
		}
	}
	
	
	
	/**
	 * Gives each production, in table order, the next exchangeOffsets value as its udc; "fs"
	 * production rows later use this value as their iccBaseID.
	 */
	private void assignProductionOffsets() 
	{
		long maxElements = productionTable.getProductions().size();
		int i = 0;
		INT32UDC udc = null;
		long offsets = 0;
		for(i=0; i < maxElements; ++i)
		{
			ProductionEntry production = productionTable.getProductions().get( i);
			udc = new INT32UDC();
			udc.setValue(exchangeOffsets.nextValue());
			production.setUdc(udc);
		}
	}

	/**
	 * Appends to consumptionTable every consumption of each dataflow block selected for this
	 * channel, in document order. A null block list returns with nothing added. The block's
	 * alignment value is stored as the station index and its endianness value as the channel id;
	 * encodeDataInfo later requires these to be at most 4 and 1.
	 */
	private void collectConsumptions(SSPCMDBCONFIG config) throws XML2BIN_execption 
	{
		List<SSPDocRefContentDC> entityDataBlocks = config.getENTITYDATABLOCKS();
		
		if(entityDataBlocks == null)
		{
			return;
		}
		
		long maxElements = entityDataBlocks.size();
		int i = 0;
		int j = 0;
		@SuppressWarnings("unused")
		int v = 0;
		for(i=0; i < maxElements; ++i)
		{
			SSPDocRefContentDC dataBlock = entityDataBlocks.get( i);
			
			for(j=0; j < dataBlock.getSSPCHID().size(); ++j)
			{
				SSPDocRefContentDC.SSPCHID sspChannel = null;
				
				// && binds tighter than ||. A channel matches when its chid equals channelId, or
				// when it is the block's only channel, its chid is 1 and channelId is not 1.
				// Example: with channelId 2, a block whose single chid is 1 is used, while a block
				// with chids 1 and 2 contributes only chid 2.
				if(dataBlock.getSSPCHID().get(j).getChid() == this.channelId || dataBlock.getSSPCHID().size() == 1 && this.channelId != 1 && dataBlock.getSSPCHID().get(j).getChid() == 1)
				{
					// found the right channel now get the consumptions...
					sspChannel = dataBlock.getSSPCHID().get(j);
				}
				
				if(sspChannel != null)
				{
					// get refContent child element;
					@SuppressWarnings("rawtypes")
					JAXBElement refContent = (JAXBElement) sspChannel.getAnyContent().getAny();
					// Channels without content are skipped.
					if(refContent != null)
					{
						// unpack the dataflow block
						SSPDataflowBlockDC df = (SSPDataflowBlockDC) refContent.getValue();
						
						// The content value must be an SSPDataflowBlockDC, or the cast above
						// fails; its consumption list is read in order.
						SSPConsumptionListDC consumptionList = df.getConsumptionList();
						
						long maxConsumptions = consumptionList.getConsumption().size();
						SSPConsumptionDC consumptionDC = null;
						int k = 0;
						for(k=0; k < maxConsumptions; ++k)
						{
							consumptionDC = consumptionList.getConsumption().get( k);
							ConsumptionEntry consumption = ConsumptionList2.newConsumption();
							consumption.setStationIndex(df.getAlignment().longValue());
							consumption.setChannelId(df.getEndianes().longValue());
							consumption.setConsumption(consumptionDC);
							consumptionTable.addConsumption(consumption);
						}
					}
				}
			}
		}
	}

	private void finishDataBlocks()
	{
	}
	
	/**
	 * Mirrors collectConsumptions for productions. Because both use the same channel rule,
	 * productions and consumptions come from the same channels, and productions keep their
	 * document order in productionTable.
	 */
	@SuppressWarnings("unused")
	private void collectProductions(SSPCMDBCONFIG config) throws XML2BIN_execption 
	{
		List<SSPDocRefContentDC> entityDataBlocks = config.getENTITYDATABLOCKS();
		
		if(entityDataBlocks == null)
		{
			return;
		}
		
		long maxElements = entityDataBlocks.size();
		int i = 0;
		int j = 0;
		int v = 0;
		for(i=0; i < maxElements; ++i)
		{
			SSPDocRefContentDC dataBlock = entityDataBlocks.get( i);
			
			for(j=0; j < dataBlock.getSSPCHID().size(); ++j)
			{
				SSPDocRefContentDC.SSPCHID sspChannel = null;
				
				if(dataBlock.getSSPCHID().get(j).getChid() == this.channelId || dataBlock.getSSPCHID().size() == 1 && this.channelId != 1 && dataBlock.getSSPCHID().get(j).getChid() == 1)
				{
					// found the right channel now get the productions...
					sspChannel = dataBlock.getSSPCHID().get(j);
				}
				
				if(sspChannel != null)
				{
					// get refContent child element;
					@SuppressWarnings("rawtypes")
					JAXBElement refContent = (JAXBElement) sspChannel.getAnyContent().getAny();
					if(refContent != null)
					{
						// unpack the dataflow block
						SSPDataflowBlockDC df = (SSPDataflowBlockDC) refContent.getValue();

						SSPProductionListDC productionList = df.getProductionList();

						long maxProductions = productionList.getProduction().size();
						SSPProductionDC productionDC = null;
						int k = 0;
						for(k=0; k < maxProductions; ++k)
						{
							productionDC = productionList.getProduction().get( k);
							ProductionEntry production = ProductionList2.newProduction();
							production.setChannelId(df.getEndianes().longValue());
							production.setStationIndex(df.getAlignment().longValue());
							production.setProduction(productionDC);
							productionTable.addProduction(production);
						}
					}
				}
			}
		}
	}

	private void validateConsumptions(SSPCMDBCONFIG config) 
	{
		
	}
	
	private void validateProductions(SSPCMDBCONFIG config) 
	{
		
	}
	
	/**
	 * Returns 1 for the one-byte type names BOOL, SINT, USINT and BYTE; any other name throws.
	 */
	protected int getTypeSize(String typeName) throws XML2BIN_execption
	{
		int length = 0;

		if( typeName.equals("BOOL") || typeName.equals("SINT") || typeName.equals("USINT") || typeName.equals("BYTE") )
		{
			length = 1;
		}
		else
		{
			throw new XML2BIN_execption("Error: Unsupported type: " + typeName +  " yet !!");
		}
		
		return length;
		
	}

	@SuppressWarnings("unused")
	private SSPIDAlgorithmTypeEnumDH convertIdAlgorithmDh(
			SSPIDAlgorithmTypeEnumDH sspidAlgorithmTypeEnumDH) throws XML2BIN_execption 
	{
		SSPIDAlgorithmTypeEnumDH result;
		
		// Each of the three known constants maps to itself, and any other value throws; a null
		// argument throws NullPointerException from the switch.
		switch( sspidAlgorithmTypeEnumDH )
		{
		case BY_NAME:
			result = SSPIDAlgorithmTypeEnumDH.BY_NAME;
			break;
			
		case BY_CONTENT:
			result = SSPIDAlgorithmTypeEnumDH.BY_CONTENT;
			break;
			
		case BY_SIGNATURE:
			result = SSPIDAlgorithmTypeEnumDH.BY_SIGNATURE;
			break;
		
			default:
				throw new XML2BIN_execption("Error: unsupported ID algorithm");
		}
		return result;

	}

	private SSPIDAlgorithmTypeEnumDC convertIdAlgorithmDc(
			SSPIDAlgorithmTypeEnumDC sspidAlgorithmTypeEnumDC) throws XML2BIN_execption 
	{
		// The initial value is overwritten on every path that returns, because the default branch
		// throws.
		SSPIDAlgorithmTypeEnumDC result = SSPIDAlgorithmTypeEnumDC.BY_CONTENT;

		switch( sspidAlgorithmTypeEnumDC )
		{
		case BY_NAME:
			result = SSPIDAlgorithmTypeEnumDC.BY_NAME;
			break;

		case BY_CONTENT:
			result = SSPIDAlgorithmTypeEnumDC.BY_CONTENT;
			break;

		case BY_SIGNATURE:
			result = SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE;
			break;

			default:
				throw new XML2BIN_execption("Error: unsupported ID algorithm");
		}
		
		
		return result;

	}

	
	//  Returns the mask of a bit within a byte for bit offsets 0..7:
	//   bit  0  ->  2^0  =    1
	//   bit  1  ->  2^1  =    2
	//   bit  6  ->  2^6  =    64
	//   bit  7  ->  2^7  =    128


    private long bitMask(long bitPosition) throws XML2BIN_execption
    {
          long result = 1;

          // Offsets of 8 and above are rejected, so for offsets 0 to 7 the mask always fits in one
          // byte.
          if (bitPosition >= 8)
          {
        	  throw new XML2BIN_execption("Error: Bitoffset " + bitPosition + ">= 8, too big!!");
          }

          result = result << bitPosition;

          return result;
    }

    
    //    Packs the data size (bits 0-15), type code (bits 16-23), alignment (from bit 24),
    //    endianess (bit 28) and the two fs/st flags (bits 30 and 31) into one value.
    private long encodeDataInfo(long dataSize,  
            SSPTypesIEC61131DC aType,
            long aAlignment,
            long aEndianess,
            String productionFsst,
            String consumptionFsst) throws XML2BIN_execption
    {
          long result = 0;

          // The flag is 1 unless the text is "st" in any case, so "fs" and any other text both
          // give 1; both strings must be non-null.
          long fs = 1;
          if (productionFsst.equalsIgnoreCase("st"))
          {
                fs = 0;
          }

          long fs1 = 1;
          if (consumptionFsst.equalsIgnoreCase("st"))
          {
                fs1  = 0;
          }

          // Sizes above 0xFFFF would spill into the type-code bits from 16 upward.
          final int OBJECT_TOO_BIG = 0xFFFF;
          if (dataSize> OBJECT_TOO_BIG) 
          {
        	  throw new XML2BIN_execption("Error: byteLen " + dataSize + "> 0xFFFF, too big!!");
          }
          else
          {
                 result = dataSize ;
          }

          long tf= 0;
          final int tfI8 = 2;
          final int tfI16 = 4;
          final int tfI32 = 6;
          final int tfI64 = 8;
          final int tfU8 = 1;
          final int tfU16 = 3;
          final int tfU32 = 5;
          final int tfU64 = 7;
          final int tfR32 = 9;
          final int tfR64 = 15;

          final int tfB = 12;

          // A null type leaves the code at 0, which is how whole-consumption lengths are packed. A
          // non-null type must be one of those listed. BYTE, WORD, DWORD and LWORD share the codes
          // of the unsigned types of the same width, and the time and date types share the ULINT
          // code.
          if (aType != null) 
          {
                TYPESIEC61131 type = aType.getValue();

                if (type.equals(TYPESIEC61131.SINT))
                {
                      tf = tfI8;
                }
                else
                if (type.equals(TYPESIEC61131.INT))
                {
                      tf = tfI16;
                }
                else
                if (type.equals(TYPESIEC61131.DINT))
                {
                      tf = tfI32;
                }
                else
                if ( type.equals(TYPESIEC61131.LINT))
                {
                      tf = tfI64;
                }
                else
                if (type.equals(TYPESIEC61131.USINT))
                {
                      tf = tfU8;
                }
                else
                if (type.equals(TYPESIEC61131.UINT))
                {
                      tf = tfU16;
                }
                else
                if (type.equals(TYPESIEC61131.UDINT))
                {
                      tf = tfU32;
                }
                else
                if (type.equals(TYPESIEC61131.ULINT))
                {
                      tf = tfU64;
                }
                else
                if (type.equals(TYPESIEC61131.REAL))
                {
                      tf = tfR32;
                }
                else
                if (type.equals(TYPESIEC61131.LREAL))
                {
                      tf = tfR64;
                }
                else
                if (type.equals(TYPESIEC61131.BOOL))
                {
                      tf = tfB;
                }
                else
                if (type.equals(TYPESIEC61131.BYTE))
                {
                      tf = tfU8;
                }
                else
                if (type.equals(TYPESIEC61131.WORD))
                {
                      tf = tfU16;
                }
                else
                if (type.equals(TYPESIEC61131.DWORD))
                {
                      tf = tfU32;
                }
                else
                if (type.equals(TYPESIEC61131.LWORD))
                {
                      tf = tfU64;
                }
                else
                if (type.equals(TYPESIEC61131.TIME))
                {
                      tf = tfU64;
                }
                else
                if (type.equals(TYPESIEC61131.DATE))
                {
                      tf = tfU64;
                }

                else
                if (type.equals(TYPESIEC61131.TIME_OF_DAY))
                {
                      tf = tfU64;
                }

                else
                if (type.equals(TYPESIEC61131.DATE_AND_TIME))
                {
                      tf = tfU64;
                }

                // tf stays 0 only for a type that none of the branches above recognises.
                if (tf == 0)        // no valid type found.
                {
                      throw new XML2BIN_execption("Error: Type " + type + "is not supported yet!!");
                }
          }

          // An alignment of at most 4 fits in bits 24 to 26, below the endianness bit.
          if (aAlignment > 4)
          {
                  throw new XML2BIN_execption("Error: alignment " + aAlignment + "is greater 4!!");
          }

          long endianess = 1;
          // Only 0 or 1 is accepted, so endianness occupies bit 28 alone.
          if (aEndianess> 1)
          {
        	  throw new XML2BIN_execption("Error: endianess " + aEndianess + "is greater 1!!");
          }
          else
          {
                endianess  = aEndianess;
          }

          // concatenate the data information together
          result = fs1 << 31 | fs << 30 | endianess << 28 | aAlignment << 24 | tf << 16 | dataSize;

          // Example: size 1, BOOL, alignment 0, endianness 1, production flag "fs" and consumption
          // flag "st" give 1<<30 | 1<<28 | 12<<16 | 1 = 0x500C0001.
          return result;
    }



	
	
	/**
	 * The transform serves as its own handler, so the lookup returns this instance.
	 */
	@Override
	public IXMLTransform findTransform()
	{
		return this;
	}

	/**
	 * Replaces the counter and both tables with fresh ones and discards everything from a previous
	 * run; transformContent needs these fields to be non-null.
	 */
	@Override
	public void reset() 
	{
		exchangeOffsets = new SequenceCounter();
		consumptionTable = new ConsumptionList2();
		productionTable = new ProductionList2();
	}


}
