/*
 * Converts a data-broker configuration document into a DBConfig that holds a production table and
 * a consumption table for a single channel. transformContent first collects the productions and
 * consumptions of the matching data-flow blocks into two registries. It then gives each entry an
 * ICC base id from a shared counter, stores the total production length and checks production
 * element offsets. Last, it builds the production rows and then the consumption rows. Every
 * cross-reference is resolved by comparing MD5 id bytes: an index is a position in a registry
 * list, an offset is a running sum over earlier entries, and element descriptors are packed into
 * one 32-bit word by encodeElementInfo. The registries and counter are created by reset() and
 * shared by all steps, so reset must run before transformContent, and collection must precede
 * every lookup.
 */
package renretra.v1.dbconfig;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo.TransformerType;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.com.config.db.CONSUMPTIONMAPPINGLIST;
import com.dravera.ssp.xmlmodel.v1.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST;
import com.dravera.ssp.xmlmodel.v1.com.config.db.SSPCMDBCONFIG;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ConsumptionElementDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ConsumptionTableConfigDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ConsumptionTableConfigRowDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.DBConfig;
import com.dravera.ssp.xmlmodel.v1.com.databroker.InvalidityReactionDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.LinkedConsumptionDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ProductionElementDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ProductionTableConfigDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ProductionTableConfigRowDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ProductionTableDC;
import com.dravera.ssp.xmlmodel.v1.com.databroker.ValidityInfoDC;

import java.util.HashSet;
import java.util.List;

import javax.xml.bind.JAXBElement;

import renretra.xml2bin_base.AbstractXmlTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType=TransformerType.TRANS2CONV)

@OwnVersionInfo(majorVersion        ="1", 
				minorVersion        = "0", 
				revisionNr          = "$Revision: 108783 $", 
				revisionAuthor      = "$Author: builder $", 
				revisionDate        = "$Date: 2015-11-03 15:52:17 +0100 (Di, 03 Nov 2015) $", 
				revisionUrl = "$HeadURL: https://svn.example/ssp/src/branches/feature/R13_0s_5_sendudp/platform/compiler/src/renretra/renretra/xml2bin_base/xml2bin_db/XML2BIN_COM_CONFIG_DB_TRANSFORM.java $")

@SupportedVersionInfo(majorSupVersion="1", 
					  lowerVersionBoundary="0", 
					  upperVersionBoundary="0")

@DocumentTypeInfo(documentType="ssp.platform.sw_domain::sfw.db.config.v1")

public class DbConfigTransform extends AbstractXmlTransform {
	// helper member which collects the iccBaseIds
	
	protected OffsetCounter iccIds=null;
	/**
	 * Registry of consumption entries collected for the current channel; its list order fixes each
	 * consumption's index, its offset sum and the order of rows in the consumption table.
	 */
	protected ConsumptionRegistry  consumptions=null;
	/**
	 * Registry of production entries for the current channel; its list order gives each
	 * production's DataExchange index and the order in which production offsets accumulate.
	 */
	protected ProductionRegistry productions=null;
	
	/**
	 * Channel whose data-flow blocks are collected; set by both constructors and compared with
	 * every chid of every doc reference.
	 */
	private int channelId;
	
	// helper method to compute the length of a production variable in DataExchange representation
	private long productionLength(SSPProductionDC production) throws XML2BIN_execption {
		// The length is read straight from the production's Length value; the total data length
		// and every production offset are sums of this value.
		return production.getLength().getValue();
	}
	
	/**
	 * Returns how many production ids the dependency entry for this consumption lists, or 0 when
	 * no entry carries its id; getOffsetOfConsumption sums these counts over earlier consumptions.
	 */
	private long productionCountOfConsumption(SSPCMDBCONFIG modul, ConsumptionEntry consumption) throws XML2BIN_execption {
		// number of productions the consumption depends on
		CONSUMPTIONPRODUCTIONDEPENENCYLIST leList = modul.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		int i,k,m;
		byte[] consId = consumption.getConsumptionDc().getTConsumptionID().getSSPIDMD5().getValue();
		CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy le = null;
		long maxLe = leList.getConsumptionProductionDependancy().size();

		// Linear search comparing id bytes one by one; ids are only compared when their lengths
		// match, and le is set back to null after a mismatch so a non-matching entry is not taken
		// as the hit.
		for (i=0;i<maxLe; i++) {
			le = leList.getConsumptionProductionDependancy().get(i);
			byte[] kId = le.getTConsumptionID().getSSPIDMD5().getValue();
			int maxK=kId.length;
			if (maxK == consId.length) {
				int found = 1;
				for (m=0;m<maxK; m++) if (kId[m] != consId[m]) {
					found = 0;
					break;
				}
				if (found == 1) {
					break; // we found the LE
				}	
				le = null;
			}
		}
		
		// When the loop ends without a break, i equals maxLe, which rejects a non-null le left
		// over from a last entry whose id length differed.
		if (le != null && i < maxLe) {
			// found the ConsumptionProductionDependancy for consId
			return le.getListOfProductions().getTProductionID().size();
		}
		return 0;	
	}
	
	/**
	 * Sums the lengths of all collected productions, e.g. lengths 4, 8 and 2 give 14; the result
	 * becomes the data length of all production data.
	 */
	private long totalProductionLength(SSPCMDBCONFIG modul) throws XML2BIN_execption {
		long i, len, total = 0;
		List<ProductionEntry> productions = this.productions.getProductionElements();
		len = productions.size();
		for (i=0; i<len; i++) {
			total = total +  productionLength(productions.get((int)i).getProductionDc());
		}	
		return total;
	}
	
	/**
	 * Adds one linked consumption to the row for each dependency entry that lists this row's
	 * production, then writes the number added as the row's link count.
	 */
	private void fillLinkedConsumptions(SSPCMDBCONFIG modul, ProductionTableConfigRowDC productionTableConfigRowDC) throws XML2BIN_execption {
		CONSUMPTIONPRODUCTIONDEPENENCYLIST leList = modul.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		List<LinkedConsumptionDC> lcsl = productionTableConfigRowDC.getLinkedConsumption();
		byte[] myProdId = productionTableConfigRowDC.getProductionID().getValue();
		long j,len,k,maxM, nrLc=0;
		int m;
		
		len = leList.getConsumptionProductionDependancy().size();
		for (j=0;j<len; j++) {
			CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy le = leList.getConsumptionProductionDependancy().get((int)j);
			byte[] leConsId = le.getTConsumptionID().getSSPIDMD5().getValue();
			long maxL = le.getListOfProductions().getTProductionID().size();
			
	        // Scans the production ids of one dependency entry; the break after a match keeps a
	        // production listed twice in the same entry from being linked twice.
	        for (k=0;k<maxL; k++) {
	        	byte[] prodId = le.getListOfProductions().getTProductionID().get((int)k).getSSPIDMD5().getValue();
	        	
		        if (prodId.length == myProdId.length) {
	       		 
		       	   maxM = prodId.length;
	        		int found = 1;
		            
		            for (m=0;m<maxM; m++) if (prodId[m] != myProdId[m]) {
		                 found = 0;
		                 break;
		            }
		         
		          if (found == 1) {
		        	  // A link carries the consumption's index and offset, both resolved by id
		        	  // through the consumption registry; each lookup throws if the dependency
		        	  // names a consumption that was not collected for this channel.
		        	  LinkedConsumptionDC lcd = new LinkedConsumptionDC();
		        	  INT32UDC indexUDC = new INT32UDC();
		        	  indexUDC.setValue(getIndexOfConsumption(modul, leConsId));
		        	  INT32UDC offsetUDC = new INT32UDC();
		        	  offsetUDC.setValue(getOffsetOfConsumption(modul, leConsId));
		        	  lcd.setU32IndexConsumptionInDataExchange(indexUDC);
		        	  lcd.setU32OffsetConsumptionInDataExchange(offsetUDC);
		        	  lcsl.add(lcd);
		        	  nrLc++;
		        	  break; // we found the LE
		          }
		          // else, did not find prodId and myProdId to be equal ....
		          }
	        }
		}
	        
	    // The count is written even when it is zero, so a production with no dependents still gets
	    // an explicit 0.
	    INT32UDC nrUDC = new INT32UDC();
		nrUDC.setValue(nrLc);
		productionTableConfigRowDC.setCountLinkedConsumption(nrUDC);
	}
	
	
	/**
	 * Builds one production row per collected production, in registry order, and stores the
	 * finished table on dbconf.
	 */
	private void buildProductionTable(SSPCMDBCONFIG modul, DBConfig dbconf) {
		ProductionTableConfigDC productionTableConfigDC = new ProductionTableConfigDC();


        long i,len;
        
		List<ProductionTableConfigRowDC> rows;
        rows = productionTableConfigDC.getProductionTableConfigRow();

        len = productions.getProductionElements().size();
        INT32UDC nr = new INT32UDC();
        nr.setValue(len);
        // The row count is taken from the registry size before the loop, so it always equals the
        // number of rows added below.
        productionTableConfigDC.setU32NumberOfRows(nr);
        
        for (i=0; i<len; i++) {
        	ProductionTableConfigRowDC row = new ProductionTableConfigRowDC();
        	
        	ProductionEntry productionEntry = productions.getProductionElements().get((int)i);
        	
        	SSPTSSPIDDC productionId = new SSPTSSPIDDC();
        	INT32UDC identificationCRC = new INT32UDC();
        	INT32UDC dataLengthInByte  = new INT32UDC();
        	INT32UDC offsetDataExchange = new INT32UDC();
        	INT32UDC indexDataExchange  = new INT32UDC();
        	INT32UDC defaultValidTime = new INT32UDC();
        	INT32UDC indexValueUDC = new INT32UDC();
        	
        	productionId.setValue(productionEntry.getProductionDc().getTProductionID().getSSPIDMD5().getValue());
        	
        	// Every production row receives this same fixed identification value; consumption rows
        	// use a different fixed value.
        	identificationCRC.setValue(0xABCDDCBAL);
        	
        	// the length od the production element in DataExchange
        	dataLengthInByte.setValue(productionLength(productionEntry.getProductionDc()));
        	
        	// The offset is found by id and equals the summed lengths of earlier productions, e.g.
        	// lengths 4, 8 and 2 give offsets 0, 4 and 12.
        	offsetDataExchange.setValue(getOffsetOfProduction(modul, productionEntry.getProductionDc().getTProductionID().getSSPIDMD5().getValue()));
        	
        	// The loop position is used as the index; it matches what getIndexOfProduction returns
        	// for the same production.
        	indexDataExchange.setValue(i);
        	
        	
        	
        	// A missing or zero DefaultValidTime aborts the whole transform, naming the production
        	// in the message.
        	if(productionEntry.getProductionDc().getDefaultValidTime() != null)
        	{
        		defaultValidTime.setValue(productionEntry.getProductionDc().getDefaultValidTime().getValue());
        		if(defaultValidTime.getValue()==0)
        		{
        			throw new XML2BIN_execption("DefaultValidTime was set to 0 for production "+productionEntry.getProductionDc().getTProductionID().getSSPIDName().getValue());
        		}
        	}
        	else
        		throw new XML2BIN_execption("DefaultValidTime not set for production "+productionEntry.getProductionDc().getTProductionID().getSSPIDName().getValue());
        	
        	// Only productions whose fsst is "fs", in any case, keep their assigned ICC base id;
        	// all others get the counter's zero value.
        	if ( productionEntry.getProductionDc().getFsst().equalsIgnoreCase("fs")) {
        		
        		indexValueUDC.setValue(productionEntry.getIndexValue().getValue());
        	} else {
        		indexValueUDC.setValue(iccIds.getZeroValue());
        	}
        	row.setProductionID( productionId);
        	row.setIdentificationCRC(identificationCRC);
        	row.setDataLengthInByte(dataLengthInByte);
        	row.setOffsetDataExchange(offsetDataExchange);
        	row.setIndexDataExchange(indexDataExchange);
        	row.setDefaulValidTime(defaultValidTime);
        	row.setIccBaseID(indexValueUDC);
        	
        	// Links are filled only after the production id is set, because fillLinkedConsumptions
        	// reads that id back from the row.
        	fillLinkedConsumptions(modul, row);

        	// build one end element for the table
        	rows.add(row);
        	
        }
		
        dbconf.setProductionTableConfig(productionTableConfigDC);

	}

	
	/**
	 * Length taken from the consumption's Length value; it feeds the low 16 bits of a consumption
	 * row's packed data length.
	 */
	private long consumptionLength(SSPConsumptionDC consumption) {
	     return consumption.getLength().getValue();

	}
	
	
	/**
	 * Finds the production with this id and returns the lengths summed while scanning to it; if no
	 * id matches, it throws and prints the id as hex.
	 */
	private long getOffsetOfProduction(SSPCMDBCONFIG modul, byte[] prodId) throws XML2BIN_execption {
		int i,m,k;
		long offset = 0;
		List<ProductionEntry> productions = this.productions.getProductionElements();
		long productionsLength = productions.size();
		
		for (i=0; i<productionsLength; i++) {
			byte[] elemId = productions.get(i).getProductionDc().getTProductionID().getSSPIDMD5().getValue();
			
			if (elemId.length == prodId.length) {
   		 
	       	   int maxM = elemId.length;
        		int found = 1;
	            
        		for (m=0;m<maxM; m++) if (elemId[m] != prodId[m]) {
	                 found = 0;
	                 break;
	            }
	         
	          if (found == 1) {
	        	  break; // we found the correct production id
	          }
	          // Reached only on a mismatch between ids of equal length, so every earlier
	          // production with an id of that length adds its length before the match ends the
	          // loop.
	          offset += productionLength(productions.get(i).getProductionDc());
			}
		 
		} 
        // The loop ran to the end without a break, so the id is not in the registry.
        if (i>=productionsLength) {
       	 StringBuilder sb = new StringBuilder();
   		 for (byte b : prodId) {
   			 sb.append(String.format("%02x", b));
   		 }
       	 throw new XML2BIN_execption("Error: Cannot getOffsetOfProductionInDataExchange for Production Id "+sb+" because there is no Production with this Id defined!");
        }
		return offset;
	}
	
	/**
	 * Scans like getOffsetOfProduction, but over consumptions, and each earlier consumption adds
	 * its dependency count rather than a length. For example, if the first two consumptions depend
	 * on 3 and 1 productions, the third gets offset 4.
	 */
	private long getOffsetOfConsumption(SSPCMDBCONFIG modul, byte[] consId) throws XML2BIN_execption {
		int i,m,k;
		long offset = 0;
		long index = 0;
		List<ConsumptionEntry> consumptions = this.consumptions.getElements();
		long consumptionsLength = consumptions.size();
		
		for (i=0; i<consumptionsLength; i++) {
			byte[] elemId = consumptions.get(i).getConsumptionDc().getTConsumptionID().getSSPIDMD5().getValue();
			
			if (elemId.length == consId.length) {
      		 
	       	   int maxM = elemId.length;
       		   int found = 1;
	            
       		   for (m=0;m<maxM; m++) if (elemId[m] != consId[m]) {
	                 found = 0;
	                 break;
       		  }
	         
	          if (found == 1) {
	        	  break; // we found the correct consumption id
	          }
	                   
	          offset += productionCountOfConsumption(modul, this.consumptions.getElements().get(i)); 
			}
		 
		} 
        // The loop finished without a match, so the id names no collected consumption.
        if (i>=consumptionsLength) {
       	 StringBuilder sb = new StringBuilder();
   		 for (byte b : consId) {
   			 sb.append(String.format("%02x", b));
   		 }
       	 throw new XML2BIN_execption("Error: Cannot getOffsetOfConsumptionInDataExchange for Consumption Id "+sb+" because there is no Consumption with this Id defined!");
        }
		return offset;
	}
	
	
	/**
	 * Adds one production-table entry to the consumption row for each production id in the
	 * dependency entry that matches the row's consumption id, then records the number added; with
	 * no matching entry the count is 0.
	 */
	private void fillConsumptionElements(SSPCMDBCONFIG modul, ConsumptionTableConfigRowDC consumptionTableConfigRowDC) {

		CONSUMPTIONPRODUCTIONDEPENENCYLIST leList;
		int i,m,k;
		long maxK,j,len;
		
		byte[] consumptionId = consumptionTableConfigRowDC.getConsumptionID().getValue();
		long totalProductionsFound = 0;

        leList = modul.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
	    
		CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy le = null;
		
		j=0;
		len = leList.getConsumptionProductionDependancy().size();
		for (j=0;j<len; j++) {
			le = leList.getConsumptionProductionDependancy().get((int)j);
			byte[] leId = le.getTConsumptionID().getSSPIDMD5().getValue();
			 
			
	        if (leId.length == consumptionId.length) {
	       		 
	       	   maxK = leId.length;
        		int found = 1;
	            
	            for (m=0;m<maxK; m++) if (leId[m] != consumptionId[m]) {
	                 found = 0;
	                 break;
	            }
	         
	          if (found == 1) {
	        	  break; // we found the LE
	          }
	          le = null;
	        }
		}
		
		// Same guard as in productionCountOfConsumption: a j below len shows that the loop stopped
		// on a match.
		if (le != null && j < len) {
			// found the ConsumptionProductionDependancy for consumptionId
			
			k=0;
			maxK = le.getListOfProductions().getTProductionID().size();
			for (k=0; k<maxK; k++) {
				byte[] prodId = le.getListOfProductions().getTProductionID().get(k).getSSPIDMD5().getValue();
				List<ProductionTableDC> cels = consumptionTableConfigRowDC.getProductionTable();
				
				ProductionTableDC cel = new ProductionTableDC();
				
				INT32UDC offsetUDC = new INT32UDC();
				
				// Each entry points at its production by DataExchange offset and index; both
				// lookups throw for a production id that was not collected for this channel.
				offsetUDC.setValue(getOffsetOfProduction(modul, prodId));
				cel.setU32OffsetProductionInDataExchange(offsetUDC);
				
				INT32UDC indexUDC = new INT32UDC();
				indexUDC.setValue(getIndexOfProduction(modul, prodId));
				cel.setIndexProductionInDataExchange(indexUDC);
				
				cels.add(cel);
				totalProductionsFound++;
			}
		}// end if found consumption production dependancy
		
		INT32UDC nrProdsUDC = new INT32UDC();
		nrProdsUDC.setValue(totalProductionsFound);
		consumptionTableConfigRowDC.setCountProductionTable(nrProdsUDC);

	}
	
	/**
	 * Returns the position of the production with this id in the registry list, which is also its
	 * row index in the production table; throws if no id matches.
	 */
	private long getIndexOfProduction(SSPCMDBCONFIG modul, byte[] prodId) throws XML2BIN_execption {
		int i,m,k;
		List<ProductionEntry> productions = this.productions.getProductionElements();
		long productionsLength = productions.size();
		
		for (i=0; i<productionsLength; i++) {
			byte[] elemId = productions.get(i).getProductionDc().getTProductionID().getSSPIDMD5().getValue();
			
			if (elemId.length == prodId.length) {
   		 
	       	   int maxM = elemId.length;
        		int found = 1;
	            
        		for (m=0;m<maxM; m++) if (elemId[m] != prodId[m]) {
	                 found = 0;
	                 break;
	            }
	         
	          if (found == 1) {
	        	  break; // we found the correct production id
	          }
	          
			}
		 
		} 
        if (i>=productionsLength) {
       	 StringBuilder sb = new StringBuilder();
   		 for (byte b : prodId) {
   			 sb.append(String.format("%02x", b));
   		 }
       	 throw new XML2BIN_execption("Error: Cannot getIndexOfProductionInDataExchange for Production Id "+sb+" because there is no Production with this Id defined!");
        }
		return i;
	}
	/**
	 * Returns the position of the consumption with this id in the registry list, matching its row
	 * in the consumption table; throws if no id matches.
	 */
	private long getIndexOfConsumption(SSPCMDBCONFIG modul, byte[] consId) throws XML2BIN_execption {
		int i,m,k;
		long index = 0;
		List<ConsumptionEntry> consumptions = this.consumptions.getElements();
		long consumptionsLength = consumptions.size();
		
		for (i=0; i<consumptionsLength; i++) {
			byte[] elemId = consumptions.get(i).getConsumptionDc().getTConsumptionID().getSSPIDMD5().getValue();
			
			if (elemId.length == consId.length) {
     		 
	       	   int maxM = elemId.length;
     		   int found = 1;
	            
     		   for (m=0;m<maxM; m++) if (elemId[m] != consId[m]) {
	                 found = 0;
	                 break;
     		  }
	         
	          if (found == 1) {
	        	  break; // we found the correct consumption id
	          }
	                   
			}
		 
		} 
       if (i>=consumptionsLength) {
      	 StringBuilder sb = new StringBuilder();
  		 for (byte b : consId) {
  			 sb.append(String.format("%02x", b));
  		 }
       	 throw new XML2BIN_execption("Error: Cannot getIndexOfConsumptionInDataExchange for Consumption Id "+sb+" because there is no Consumption with this Id defined!");
       }
		return i;
		}

	/**
	 * Builds one consumption row per collected consumption, in registry order, and stores the
	 * table on dbconf.
	 */
	private void buildConsumptionTable(SSPCMDBCONFIG modul, DBConfig dbconf) throws XML2BIN_execption {
		ConsumptionTableConfigDC consumptionTableConfigDC = new ConsumptionTableConfigDC();


        long i,len;
        
		List<ConsumptionTableConfigRowDC> rows;
        rows = consumptionTableConfigDC.getConsumptionTableConfigRow();

        len = consumptions.getElements().size();
        INT32UDC nr = new INT32UDC();
        nr.setValue(len);
        consumptionTableConfigDC.setU32NumberOfRows(nr);
        
        for (i=0; i<len; i++) {
        	ConsumptionTableConfigRowDC row = new ConsumptionTableConfigRowDC();
        	
        	ConsumptionEntry consumptionEntry = consumptions.getElements().get((int)i);
        	
        	SSPTSSPIDDC consumptionId = new SSPTSSPIDDC();
        	INT32UDC identificationCRC = new INT32UDC();
        	INT32UDC dataLengthInByte  = new INT32UDC();
        	INT32UDC graceTimeInUs = new INT32UDC();
        	INT32UDC indexValueUDC = new INT32UDC();
        	
        	consumptionId.setValue(consumptionEntry.getConsumptionDc().getTConsumptionID().getSSPIDMD5().getValue());
        	// The row's id keeps the consumption id's own fsst next to the MD5 bytes.
        	consumptionId.setFsst(consumptionEntry.getConsumptionDc().getTConsumptionID().getFsst());
        	
        	// Every consumption row gets this fixed identification value. The data length set next
        	// is not a plain length: it is the word packed by encodeElementInfo with no data type
        	// (code 0), the entry's alignment and endianness, and the consumption's fsst used for
        	// both flag bits.
        	identificationCRC.setValue(0xDCBAABCDL);
        	
        	// the length of the consumption element in DataExchange
        	dataLengthInByte.setValue( encodeElementInfo(consumptionLength(consumptionEntry.getConsumptionDc()),
        			                      null, consumptionEntry.getOffset(),consumptionEntry.getBitOffset(), consumptionEntry.getConsumptionDc().getFsst(),consumptionEntry.getConsumptionDc().getFsst()));
        	
        	// A consumption without GraceTime aborts the transform; no default is supplied.
        	if ( 
        			consumptionEntry.getConsumptionDc().getGraceTime() == null)
        	{
        		throw new XML2BIN_execption("GraceTime not set for consumption "+consumptionEntry.getConsumptionDc().getTConsumptionID().getSSPIDName().getValue());
        	}
        	else
        	{
        		graceTimeInUs.setValue(consumptionEntry.getConsumptionDc().getGraceTime().getValue());
        	}
        	
        	// Same rule as for productions: only "fs" consumptions carry their assigned ICC base
        	// id, all others the counter's zero value.
        	if ( 
        			0 == consumptionEntry.getConsumptionDc().getFsst().compareToIgnoreCase("fs")
        			
        	)
        	{
        		
        		indexValueUDC.setValue(consumptionEntry.getIndexValue().getValue());
        	} else {
        		indexValueUDC.setValue(iccIds.getZeroValue());
        	}
        	row.setConsumptionID( consumptionId);
        	row.setIdentificationCRC(identificationCRC);
        	row.setDataLengthInByte(dataLengthInByte);
        	row.setGraceTimeInUs(graceTimeInUs);
        	row.setIccBaseID(indexValueUDC);
        	
        	// Both fill methods read the consumption id back from the row, so they must run after
        	// setConsumptionID; fillProductionTable also looks this consumption up again in the
        	// registry.
        	fillConsumptionElements(modul, row);
        	fillProductionTable(modul, row);

        	// build one end element for the table
        	rows.add(row);
        	
        }
		
        dbconf.setConsumptionTableConfig(consumptionTableConfigDC);
        	
	}
	

	/**
	 * Rejects a production whose element list has two elements at colliding offsets. An element in
	 * compact notation is expanded into one key per slot, with the offset stepping by the element
	 * size.
	 */
	private void checkProductionElementOffsets() {
		List<ProductionEntry> productions = this.productions.getProductionElements();
		// Local key type. equals treats two keys as equal when the ranges from offset to offset
		// plus bitOffset/8 overlap, ends included; for example, offset 4 with bit offset 3 and
		// offset 4 with bit offset 5 both end at 4 and compare equal.
		class OffsetKey
		{
			long offset;
			
			long bitOffset;
			
			public OffsetKey(long offset, long bitOffset)
			{
				super();
				this.offset = offset;
				this.bitOffset = bitOffset;
			}
			
			public boolean equals(Object obj)
			{
				OffsetKey rhs=(OffsetKey)obj;
				long a;
				long b;
				long aTo;
				long bTo;
			
				a=this.offset;
				aTo=this.offset+this.bitOffset/8;
				b=rhs.offset;
				bTo=rhs.offset+rhs.bitOffset/8;
				
	        	if((a>=b && a<=bTo)||(b>=a && b<=aTo))
	        		return true;
	        	else
	        		return false;
			}
		}
		for(ProductionEntry entry:productions)
		{
			SSPProductionDC p = entry.getProductionDc();
			// A new set is made per production, so equal offsets in different productions are
			// allowed.
			HashSet<OffsetKey> set = new HashSet<OffsetKey>();
			for(Element e:p.getListOfElements().getElement())
			{				
				long offset = e.getOffset().getValue();
				long offsetBit = e.getBitOffset().getValue();
				if (e.getNumberOfElements() != null) { 
					// For example, offset 10, size 2 and three elements give keys at 10, 12 and
					// 14.
					for(int i=0;i<e.getNumberOfElements().getValue();i++)
					{
						
						if(set.add(new OffsetKey(offset, offsetBit))==false)
						{
							throw new XML2BIN_execption("The ProductionElement with Offset "+offset+" exists twice in xml, this is not allowed!");
						}							
						offset+=e.getSize().getValue();
					}
					// The compact array has been handled slot by slot, so the single-key add below
					// is skipped.
					continue;
				}
				if(set.add(new OffsetKey(offset, offsetBit))==false)
				{
					throw new XML2BIN_execption("The ProductionElement with Offset "+offset+" exists twice in xml, this is not allowed!");
				}

			}
		}
	}
	/**
	 * Builds the consumption elements of one consumption row from the mapping entry with the same
	 * consumption id. For each mapped element it writes the offset, count, packed byte length, bit
	 * mask, fsst code and invalidity reaction. It then adds one production element per mapped
	 * source, after checking that types and array sizes agree. Without a matching mapping entry
	 * the row gets no consumption elements.
	 */
	private void fillProductionTable(SSPCMDBCONFIG modul, ConsumptionTableConfigRowDC ctcrow) throws XML2BIN_execption {
		CONSUMPTIONMAPPINGLIST cml;
		int i,m,k;
		long maxK,j,len;
		CONSUMPTIONMAPPINGLIST.ConsumptionMapping le = null;
		
		byte[] consId = ctcrow.getConsumptionID().getValue();
		cml = modul.getCONSUMPTIONMAPPINGLIST();

		j=0;
		len = cml.getConsumptionMapping().size();
		for (j=0;j<len; j++) {
			le = cml.getConsumptionMapping().get((int)j);
			byte[] kId = le.getTConsumptionID().getSSPIDMD5().getValue();
			maxK=kId.length;
			
			
	        if (maxK == consId.length) {
	       		 
        		int found = 1;
	            
	            for (m=0;m<maxK; m++) if (kId[m] != consId[m]) {
	                 found = 0;
	                 break;
	            }
	         
	          if (found == 1) {
	        	  break; // we found the LE
	          }
	          le = null;
	        }
		}
		
		if (le != null && j < len) {
				// found the ConsumptionMapping for consId
				ConsumptionEntry consumptionEntry = consumptions.findConsumption(consId);
				k=0;
				maxK = le.getListOfConsumptionElements().getConsumptionElement().size();
				for (k=0; k<maxK; k++) {
					
					CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement cel = 
						le.getListOfConsumptionElements().getConsumptionElement().get(k);
					// cin is the element's index within the consumption; it is used to find the
					// element's definition in the registry.
					long cin = cel.getIndex().getValue();
					
					List<ConsumptionElementDC> cels = ctcrow.getConsumptionElement();
					// build the ConsumptionElement
					ConsumptionElementDC ce = new ConsumptionElementDC ();
					

					
					// get the consumption element with index from the ConsumptionList Element
					SSPConsumptionDC.ListOfElements.Element consumptionElement = consumptions.findConsumptionElement(consId,cin);
					// An index with no matching element aborts, reporting the index and the
					// consumption id in hex.
					if (consumptionElement == null) {
						StringBuilder sb = new StringBuilder();
				   		 for (byte b : consId) {
				   			 sb.append(String.format("%02x", b));
				   		 }
				   	 throw new XML2BIN_execption("Error: ConsumptionElement element Index "+cin+" from Consumption with Id "+sb);
				    }
					
					INT32UDC offsetUDC = new INT32UDC();
					
					// we need the ListOfElements.Element:Offset from the Consumer !!!
					offsetUDC.setValue(consumptionElement.getOffset().getValue());
					ce.setOffset(offsetUDC);
					// number of elements
					if(consumptionElement.getNumberOfElements() == null)
					{
						// When NumberOfElements is absent the element is a single value, written
						// as a count of 1.
						INT32UDC numofElements = new INT32UDC();
						numofElements.setValue(1);
						ce.setNumberOfElements(numofElements);
					}
					else
					{
						// A BOOL element in compact notation is rejected when its count is above
						// 1; a count of 1 is accepted.
						if(consumptionElement.getType().getValue().equals(TYPESIEC61131.BOOL) && consumptionElement.getNumberOfElements().getValue()>1)
						{
							throw new XML2BIN_execption("Error: An array in compact notation is not allowed for element type BOOL!!!");
						}
						ce.setNumberOfElements(consumptionElement.getNumberOfElements());
					}
					
					// byte len
					
					INT32UDC byteLen = new INT32UDC();
					
					// Unlike the row's data length, this word carries the element's own type code,
					// with the element's fsst in bit 30 and the consumption's fsst in bit 31.
					byteLen.setValue(encodeElementInfo(consumptionElement.getSize().getValue(), consumptionElement.getType(), 
							consumptionEntry.getOffset(),consumptionEntry.getBitOffset(),consumptionElement.getFsst(), consumptionEntry.getConsumptionDc().getFsst()));
					ce.setByteLen(byteLen);
					// bit mask
					INT32UDC bitmask = new INT32UDC();
					
					
					// Only BOOL elements get a mask built from their bit offset, e.g. bit offset 3
					// gives 8; all other types use 0.
					if(consumptionElement.getType().getValue().equals(TYPESIEC61131.BOOL))
						bitmask.setValue(this.bitMask(consumptionElement.getBitOffset().getValue()));
					else
						bitmask.setValue(0);
					ce.setBitMask(bitmask);
					
					INT32UDC fsstU32 = new INT32UDC();
					
					// fsst is written as 1 for "st" in any case and as 2 for any other value.
					if(consumptionElement.getFsst().equalsIgnoreCase("st"))
					{
						fsstU32.setValue(1);
					}
					else
					{
						fsstU32.setValue(2);
					}
					ce.setU32Fsst(fsstU32);
					
					InvalidityReactionDC ir = new InvalidityReactionDC();
					
					StringDC defaultValue = new StringDC();
					INT32UDC invalidityReactionType = new INT32UDC();
					
					// Defaults apply when the element defines no reaction or default value:
					// reaction 0 and an empty string.
					invalidityReactionType.setValue(0);
					defaultValue.setValue("");
					if(consumptionElement.getInvalidityReaction()!=null)
					{
						// Only reactions 0, 1 and 2 are accepted; any other value aborts the
						// transform.
						if((consumptionElement.getInvalidityReaction().getValue()==0 || consumptionElement.getInvalidityReaction().getValue()==1) || consumptionElement.getInvalidityReaction().getValue()==2)
							invalidityReactionType.setValue(consumptionElement.getInvalidityReaction().getValue());
						else
							throw new XML2BIN_execption("Error: Invalidity Reaction "+consumptionElement.getInvalidityReaction().getValue()+" not supported, only 0,1 and 2!!");
					}
					if(consumptionElement.getDefaultValue()!=null)
						defaultValue.setValue(consumptionElement.getDefaultValue().getValue());
					ir.setDefaultValue(defaultValue);
					ir.setInvalidityReaction(invalidityReactionType);
					
					ce.setInvalidityReaction(ir);
					
					
					// fill the production elements
					List<ProductionElementDC> pels =  ce.getProductionElement();
					
					// One production element per mapped source; the production id and element
					// index together locate the producing element in the production registry.
					for (int kk = 0; kk < cel.getProductionElement().size(); kk++) {
						long pein = cel.getProductionElement().get(kk).getIndex().getValue();
						byte[] prodId = cel.getProductionElement().get(kk).getTProductionID().getSSPIDMD5().getValue();
						ProductionElementDC pe = new ProductionElementDC();
						
						SSPProductionDC.ListOfElements.Element prodEl = productions.findProductionElement(prodId, pein);
						ProductionEntry productionEntry = productions.findProduction(prodId);
						
						byteLen = new INT32UDC();
						byteLen.setValue(encodeElementInfo(prodEl.getSize().getValue(), prodEl.getType(), 
								productionEntry.getOffset(),productionEntry.getBitOffset(),prodEl.getFsst(), productionEntry.getProductionDc().getFsst()));
						pe.setByteLen(byteLen);
						
						bitmask = new INT32UDC();
						
						// A production element may only map onto a consumption element of the same
						// IEC 61131 type.
						if (prodEl.getType().getValue() != consumptionElement.getType().getValue()) {
							throw new XML2BIN_execption("Error: Production element "+prodEl.getName().getValue()+
									" of type "+prodEl.getType().getValue()+
									" is mapped to consumption element "+consumptionElement.getName().getValue()+
									" with different type "+consumptionElement.getType().getValue()+
									", that is not allowed, only elements of the same type can be mapped.");
						}
						
						// Array size rules: when both sides have counts they must be equal, and a
						// count above 1 on only one side is rejected, so a count of 1 still
						// matches a plain element.
						if (prodEl.getNumberOfElements() != null) {
							if (consumptionElement.getNumberOfElements() != null) {
								if (prodEl.getNumberOfElements().getValue() != consumptionElement.getNumberOfElements().getValue()) {
									throw new XML2BIN_execption(" Error: Production element array with size "+prodEl.getNumberOfElements().getValue()+
											" is mapped to consumption element array with size "+
											consumptionElement.getNumberOfElements().getValue()+
											", that is not allowed, only arrays with the same size can be mapped!");
								}			
							} else {
								if (prodEl.getNumberOfElements().getValue() > 1) {
									throw new XML2BIN_execption("Compact ProductionElement is mapped on a non compact ConsumptionElement array, ERROR!");
								}					
							}
						} else {
							if (consumptionElement.getNumberOfElements() != null) {
								if (consumptionElement.getNumberOfElements().getValue() > 1) {
									throw new XML2BIN_execption("Non Compact ProductionElement is mapped on a compact ConsumptionElement array, ERROR!");
								}
							}	
						}
					
						
						if ( prodEl.getType().getValue().equals(TYPESIEC61131.BOOL) ) {
							bitmask.setValue(this.bitMask(prodEl.getBitOffset().getValue()));
						} else {
							bitmask.setValue(0);
						}
						pe.setBitMask(bitmask);
						
						
						// Index and offset of the whole production in DataExchange, the same
						// values as in the production table; the element's own offset inside it is
						// set after them.
						INT32UDC indexUDC = new INT32UDC();
						indexUDC.setValue(getIndexOfProduction(modul, prodId));
						pe.setIndexProductionInDataExchange(indexUDC);
					
						offsetUDC = new INT32UDC();
						offsetUDC.setValue(getOffsetOfProduction(modul, prodId));
						pe.setU32OffsetProductionInDataExchange(offsetUDC);
						
						// we need the ListOfElements.Element:Offset from the Production !!!
						offsetUDC = new INT32UDC();
						offsetUDC.setValue(prodEl.getOffset().getValue());
						pe.setOffset(offsetUDC);
						
						ValidityInfoDC vi = new ValidityInfoDC();
						
						INT32UDC mask = new INT32UDC();
						INT32UDC valueOffset = new INT32UDC();
						INT32UDC fsstVB =new INT32UDC();
						// Defaults for a production element without a valid bit; the fsst code
						// follows the same 1 for "st", 2 otherwise rule.
						mask.setValue(0);
						valueOffset.setValue(0);
						if(productionEntry.getProductionDc().getFsst().equalsIgnoreCase("st"))
							fsstVB.setValue(1);
						else
							fsstVB.setValue(2);
						// With no valid bit, offset and mask stay 0 and fsst comes from the
						// production. 0xFFFFFFFF references no element and writes offset
						// 0xFFFFFFFF with mask 0. Any other value is the index of an element in
						// the same production. That element must be BOOL, must itself have no valid
						// bit or valid bit 0xFFFFFFFF, and its fsst replaces the production's.
						if(prodEl.getValidBit()!=null)
						{
							long validBitRef = prodEl.getValidBit().getValue();
							valueOffset.setValue(0xFFFFFFFFL);
							if(validBitRef!= 0xFFFFFFFFL)
							{
								SSPProductionDC.ListOfElements.Element validBitElementRef = productions.findProductionElement(prodId, validBitRef);
								if(validBitElementRef.getType().getValue().equals(TYPESIEC61131.BOOL)==false)
								{
									throw new XML2BIN_execption("Error: valid bit at index "+validBitRef+" must be of type BOOL, but is of type "+validBitElementRef.getType().getValue().toString()+"!");
								}
								// The valid bit is addressed by the referenced element's offset
								// and a mask from its bit offset, e.g. bit offset 5 gives 32.
								valueOffset.setValue(validBitElementRef.getOffset().getValue());
								mask.setValue(this.bitMask(validBitElementRef.getBitOffset().getValue()));
								if(validBitElementRef.getFsst().equalsIgnoreCase("st"))
								{
									fsstVB.setValue(1);
								}
								else
								{
									fsstVB.setValue(2);
								}
								if(validBitElementRef.getValidBit()!=null && validBitElementRef.getValidBit().getValue()!=0xFFFFFFFFL)
								{
									throw new XML2BIN_execption("Error: valid bit must not have own valid bit!");
								}
							}
						}
							
						vi.setFsstValidBit(fsstVB);
						vi.setMaskAssignedValidBit(mask);
						vi.setOffsetAssignedValidBit(valueOffset);
						pe.setValidityInfo(vi);
						
						// handle arrays in compact notation
						if (prodEl.getNumberOfElements() == null) {
							// As for consumption elements, an absent count is written as 1.
							INT32UDC numOfElemUDC = new INT32UDC();
							numOfElemUDC.setValue(1);
							pe.setNumberOfElements(numOfElemUDC);
						} else {
							pe.setNumberOfElements(prodEl.getNumberOfElements());
						}
						pels.add(pe);
					}// end for number of mapped elements
					
					// add the mapping of production elements to this consumption element, to the row
					cels.add(ce);
				}
		}// end for found the mapping 
		
	}
	
	@Override
	public void transformContent(SSPDocumentType docFrom, SSPDocumentContentType docTo){
		// get the module from docFrom
		SSPCMDBCONFIG modul=(SSPCMDBCONFIG)docFrom.getDocumentContent().getDocumentContentAny().getAny();
		
		DBConfig dbconf = new DBConfig();
		INT32UDC dla = new INT32UDC();

		// The registries must be filled before anything below, since every lookup, sum and table
		// row is driven by them.
		collectProductions(modul);
		collectConsumptions(modul);
		// Productions draw from the shared counter before consumptions, each in registry order.
		assignIccBaseIdsToProductions();
		assignIccBaseIdsToConsumptions();

		dla.setValue(this.totalProductionLength(modul));
		
		dbconf.setU32DataLengthOfAllProductionData(dla);
		
		// The offset check runs before either table is built, so a collision stops the transform
		// before any row exists.
		checkProductionElementOffsets();
			
        buildProductionTable(modul, dbconf);
        
        buildConsumptionTable(modul, dbconf);
		
		// set the content in docTo
		SSPDocumentContentAnyType docA=new  SSPDocumentContentAnyType();
		docA.setAny(dbconf);
		// docTo receives content only after both tables are complete, so an exception thrown
		// earlier leaves docTo untouched.
		docTo.setDocumentContentAny(docA);
	
	}
	
	
	/**
	 * Gives each consumption the counter's next value as its ICC base id, in registry order, after
	 * all productions have taken theirs.
	 */
	private void assignIccBaseIdsToConsumptions() {
		long i,j,len;
		
		len = consumptions.getElements().size();
		
		for (i=0; i<len; i++) {
			ConsumptionEntry entry=consumptions.getElements().get((int)i);
			
			INT32UDC indexUDC = new INT32UDC();
			indexUDC.setValue(iccIds.nextCounter());
			entry.setIndexValue(indexUDC);
		}
	}



	/**
	 * Gives each production the counter's next value as its ICC base id, in registry order.
	 */
	private void assignIccBaseIdsToProductions() {
		long i,j,len;
		
		len = productions.getProductionElements().size();
		
		for (i=0; i<len; i++) {
			ProductionEntry entry=productions.getProductionElements().get((int)i);
			
			INT32UDC indexUDC = new INT32UDC();
			indexUDC.setValue(iccIds.nextCounter());
			entry.setIndexValue(indexUDC);
		}
	}


	/**
	 * collect all the consumption data from the model
	 * 
	 * @param modul
	 */
	
	
	private void collectConsumptions(SSPCMDBCONFIG modul) throws XML2BIN_execption {
		List<SSPDocRefContentDC> l = modul.getENTITYDATABLOCKS();
		
		// A null block list leaves the consumption registry empty.
		if(l==null)return;
	
		long docListSize = l.size();
		SSPProductionListDC productionList;
		long i;
		for (i=0; i<docListSize; i++) {
			SSPDocRefContentDC docRef = l.get((int)i);
			
			boolean done=false;
			for(int iter = 0; iter < docRef.getSSPCHID().size();iter++)
			{
				long chid = docRef.getSSPCHID().get(iter).getChid();
				// Channel selection: an entry whose chid equals channelId is always taken. A doc
				// reference with exactly one entry, of chid 1, is also taken for any other
				// channel. For example, with channelId 2, a reference holding only chid 1 is used,
				// while a reference holding chids 1 and 2 contributes only its chid 2 entry.
				if(chid != channelId)
				{
					if ( 1 == docRef.getSSPCHID().size() &&
						 1 != channelId )
					{
						// a single chid 1 doc ref is also taken for any other channel
						if (docRef.getSSPCHID().get(iter).getChid() != 1L)
						{
							continue;
						}
					}
					else
						continue ;
				}
			// The selected entry's any-content is read as a data-flow block; when it is null the
			// entry adds nothing.
			JAXBElement<SSPDataflowBlockDC> jdfb = (JAXBElement<SSPDataflowBlockDC>)docRef.getSSPCHID().get(iter).getAnyContent().getAny();
			if(jdfb!=null)
			{
				SSPDataflowBlockDC dataflow = (SSPDataflowBlockDC)jdfb.getValue();
			 long j;
             SSPConsumptionListDC consumptionList;

					consumptionList = dataflow.getConsumptionList();
					long cLen = consumptionList.getConsumption().size();
					for (j=0; j<cLen; j++) {
						SSPConsumptionDC consumptionDc = consumptionList.getConsumption().get((int)j);
						
						ConsumptionEntry consumptionEntry = ConsumptionRegistry.createConsumption();
						// The block's endianness is stored in the bit-offset slot and its
						// alignment in the offset slot; encodeElementInfo later receives them back
						// as endianness and alignment.
						consumptionEntry.setBitOffset(dataflow.getEndianes());
						consumptionEntry.setOffset(dataflow.getAlignment());
						consumptionEntry.setConsumptionDc(consumptionDc);
						
						consumptions.addConsumption(consumptionEntry);
					}
			}
			}
		}
		return ;
	}

	/**
	 * Collects productions with the same channel selection as collectConsumptions, adding every
	 * production of each selected block in document order; this order fixes production indices and
	 * offsets.
	 */
	private void collectProductions(SSPCMDBCONFIG modul) throws XML2BIN_execption {
		List<SSPDocRefContentDC> l = modul.getENTITYDATABLOCKS();
		
		if(l==null)return;
	
		long docListSize = l.size();
		SSPProductionListDC productionList;
		long i;
		for (i=0; i<docListSize; i++) {
			SSPDocRefContentDC docRef = l.get((int)i);
			
			boolean done=false;
			for(int iter = 0; iter < docRef.getSSPCHID().size();iter++)
			{
				long chid = docRef.getSSPCHID().get(iter).getChid();
				if(chid != channelId)
				{
					if ( 1 == docRef.getSSPCHID().size() &&
						 1 != channelId )
					{
						// a single chid 1 doc ref is also taken for any other channel
						if (docRef.getSSPCHID().get(iter).getChid() != 1L)
						{
							continue;
						}
					}
					else
						continue ;
				}
			JAXBElement<SSPDataflowBlockDC> jdfb = (JAXBElement<SSPDataflowBlockDC>)docRef.getSSPCHID().get(iter).getAnyContent().getAny();
			if(jdfb!=null)
			{
				SSPDataflowBlockDC dataflow = jdfb.getValue();
			 long j;
             SSPProductionDC production;
	
					productionList = dataflow.getProductionList();
					List<SSPProductionDC> productionListForDemoChannelB = productionList.getProduction();
					long cLen = productionListForDemoChannelB.size();
					for (j=0; j<cLen; j++) {
						production = productionListForDemoChannelB.get((int)j);
						
						ProductionEntry productionEntry = ProductionRegistry.createProduction();
						// Same slot use as for consumptions: alignment goes into the offset and
						// endianness into the bit offset.
						productionEntry.setOffset(dataflow.getAlignment());
						productionEntry.setBitOffset(dataflow.getEndianes());
						productionEntry.setProductionDc(production);
						productions.addProduction(productionEntry);
					}
			}
			}
		}
		return ;
	}


	
	
	/**
	 * Accepts only the four type names listed, returning 1; any other name throws.
	 */
	protected int checkSupportedType(String dt) throws XML2BIN_execption
	{
		if (dt.equals("BOOL") || dt.equals("SINT") || dt.equals("USINT") || dt.equals("BYTE")) {
			return 1;
		} else {
			throw new XML2BIN_execption("Error: Unsupported type: "+dt+" yet !!");
		}
	}
	
	

	/**
	 * Builds a single-bit mask for a bit position within one byte, e.g. 3 gives 8; bit offsets of
	 * 8 or more throw.
	 */
	private long bitMask(long bitoffset) throws XML2BIN_execption {
		long mask = 1;
		if (bitoffset >= 8) {
			throw new XML2BIN_execption("Error: Bitoffset "+bitoffset+">= 8, too big!!");
		}
		return mask << bitoffset;
	}
	// bit 31       fsst flag of the owning entry (1:fs, 0:st)
	// bit 30       fsst flag of the element      (1:fs, 0:st)
	// bits 29:28   endianess                     (0, 1)
	// bits 27:24   alignment                     (0..4)
	// bits 23:16   data type code
	// bits 15:0    byte len

	private long encodeElementInfo(long len,SSPTypesIEC61131DC dt,long alignment, long endianess, String fsst, String fsst2) throws XML2BIN_execption {
		long byteLen=0;
		// Any fsst other than "st", compared ignoring case, yields flag 1.
		long fsstFlag = 1;
		if(fsst.equalsIgnoreCase("st"))
			fsstFlag=0;
		long fsstFlag2 = 1;
		if(fsst2.equalsIgnoreCase("st"))
			fsstFlag2=0;
		
		// The byte length must fit the low 16 bits; anything above 0xFFFF aborts.
		if (len > 0x0000FFFF) {
			throw new XML2BIN_execption("Error: byteLen "+len+"> 0xFFFF, too big!!");
		}
		byteLen = len;
		long uT1 = 1;
		long uT2 = 3;
		long t4 = 2; 
		long uT4 = 5;
		long t8 = 4;
		long uT8= 7;
		long t16 = 6;
		long f32 = 9;
		long f64 = 15;
		long bit = 12;
		long t64 = 8;
		long moduleType = 0;
		TYPESIEC61131 t;
		// A null type, as passed for consumption rows, leaves the type code at 0 and skips the
		// unsupported-type check.
		if ( dt != null ) {
			t= dt.getValue();
		   if (t.equals(TYPESIEC61131.SINT)) { // INT8S
			   moduleType = t4;
		   } else if (t.equals(TYPESIEC61131.INT)) {
			   moduleType = t8;
		   } else if (t.equals(TYPESIEC61131.DINT)) {
			   moduleType = t16;
		   } else if (t.equals(TYPESIEC61131.LINT)) {
			   moduleType = t64;
		   } else if (t.equals(TYPESIEC61131.USINT)) {
			   moduleType = uT1;
		   } else if (t.equals(TYPESIEC61131.UINT)) {
			   moduleType = uT2;
		   } else if (t.equals(TYPESIEC61131.UDINT)) {
			   moduleType = uT4;
		   } else if (t.equals(TYPESIEC61131.ULINT)) {
			   moduleType = uT8;
		   } else if (t.equals(TYPESIEC61131.REAL)) {
				   moduleType = f32;
		   } else if (t.equals(TYPESIEC61131.LREAL)) {
			   moduleType = f64;
		   } else if (t.equals(TYPESIEC61131.BOOL)) {
			   moduleType = bit;
		   } else if (t.equals(TYPESIEC61131.BYTE)) {
			   moduleType = uT1;
		   } else if (t.equals(TYPESIEC61131.WORD)) {
			   moduleType = uT2;
		   } else if (t.equals(TYPESIEC61131.DWORD)) {
			   moduleType = uT4;
		   } else if (t.equals(TYPESIEC61131.LWORD)) {
			   moduleType = uT8;
		   } else if (t.equals(TYPESIEC61131.TIME)) {
			   moduleType = uT8;
		   } else if (t.equals(TYPESIEC61131.DATE)) {
			   moduleType = uT8;
		   } else if (t.equals(TYPESIEC61131.TIME_OF_DAY)) {
			   moduleType = uT8;
		   } else if (t.equals(TYPESIEC61131.DATE_AND_TIME)) {
			   moduleType = uT8;
		   }
		   // A non-null type missing from the list above aborts the transform.
		   if (moduleType == 0) {
			   throw new XML2BIN_execption("Error: Type "+t+"is not supported yet!!");
		   }
		}
		if (alignment > 4) {
			throw new XML2BIN_execption("Error: alignment "+alignment+"is greater 4!!");
		}
		if (endianess > 1) {
			throw new XML2BIN_execption("Error: endianess "+endianess+"is greater 1!!");
		}
		// Example: len 4, DINT (code 6), alignment 2, endianness 1, element fsst "fs" and entry
		// fsst "st" give 0x40000000 | 0x10000000 | 0x02000000 | 0x00060000 | 4 = 0x52060004.
		return (fsstFlag2<<31) | (fsstFlag<<30) | (endianess<<28) | (alignment << 24) | (moduleType << 16) | byteLen;
	}
	
	
	/**
	 * Model packages located through their ObjectFactory classes and passed to the base class
	 * constructor; the first holds the input document types and the second the DBConfig output
	 * types.
	 */
	private static final Package  dbPackage=com.dravera.ssp.xmlmodel.v1.com.config.db.ObjectFactory.class.getPackage();
	private static final Package  databrokerPackage=com.dravera.ssp.xmlmodel.v1.com.databroker.ObjectFactory.class.getPackage();
	
	  /**
	   * Relative schema path handed to the base class by both constructors.
	   */
	  private static final String xsdPath=("../../../renretra/xsd_ssp/v1/"+
             "xsd_ssp_Documents"+"/"+
             "COM_Databroker"+".xsd");
	
	
	public DbConfigTransform(int major, int minor, int chid,String xsdPath) {
		// Qualified with the class name because the xsdPath parameter shadows the static field;
		// the base receives the static path.
		super(dbPackage, databrokerPackage, DbConfigTransform.xsdPath);
		
		this.channelId=chid;
	}
	/**
	 * Same as the constructor above, but it also passes the nooptimization flag through to the
	 * base class.
	 */
	public DbConfigTransform(int major, int minor,int chid, String xsdPath,boolean nooptimization) {
		super(dbPackage, databrokerPackage, DbConfigTransform.xsdPath,nooptimization);
		this.channelId=chid;
	}

	/**
	 * Returns this instance as the transform to use.
	 */
	@Override
	public IXMLTransform findTransform() {
		return this;
	}

	/**
	 * Creates new registries and a new counter. The fields stay null until this runs, and a later
	 * call discards everything collected by an earlier transform.
	 */
	@Override
	public void reset() {
		this.iccIds = new OffsetCounter();
		this.consumptions = new ConsumptionRegistry();
		this.productions = new ProductionRegistry();

	}
	
	
}
