/*
 * Converts a parsed remote I/O configuration for Modbus TCP and raw UDP connections into its
 * destination-format object tree. transformContent unpacks the source content and hands each
 * subtree to a matching convert method. Each convert method builds a fresh destination node, fills
 * it field by field from the source, recurses into children and usually ends by setting the node's
 * fsst marker to "st". Missing optional parts are either left null or replaced with neutral
 * defaults: empty lists with count 0, all-255 IP addresses, or empty data accesses that use the
 * invalid SSP ID the constructor loads into sspIds. Validation failures throw XML2BIN_execption,
 * which ends the whole conversion.
 */
package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TBOOLEANRM;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TCOMMUNICATIONDIRECTIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TCOMMUNICATIONTIMEOUTRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TCONNECTIONTIMINGVALUESRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TGLOBALCONFIGURATIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TIPADDRESSRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TIPCOMMPARTNERRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSCLIENTDATAACCESSRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSCLIENTRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSMAPPINGTABLERMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSPROTOCOLRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMULTICASTLISTENRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TRAWPROTOCOLRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TRAWUDPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TRAWUDPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSYSTEMCONFIGURATIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSYSTEMGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TTCPCONNECTIONEXTENSIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TTCPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TTCPKEEPALIVERMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TUDPCONNECTIONEXTENSIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TUDPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.RIOMBTCPCONFIGDESTFORMATCONTENT;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TCOMMUNICATIONDIRECTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TCOMMUNICATIONTIMEOUTRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TCONNECTIONTIMINGVALUESRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TGLOBALCONFIGURATIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TIPADDRESSRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TIPCOMMPARTNERRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSCLIENTDATAACCESSRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSCLIENTFUNCTIONCODESRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSCLIENTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSMAPPINGTABLERMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSPROTOCOLRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE0RMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE1RMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE3RMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE4RMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMULTICASTLISTENRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TRAWPROTOCOLRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TSYSTEMCONFIGURATIONRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TSYSTEMGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TTCPCONNECTIONEXTENSIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TTCPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TTCPKEEPALIVERMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TUDPCONNECTIONEXTENSIONRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TUDPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo.TransformerType;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The annotations mark the class as an entry point of the conversion kind and declare which
 * document type and input version range it accepts. They hold no conversion logic.
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType = TransformerType.TRANS2CONV)
@OwnVersionInfo(majorVersion = "0",
                minorVersion = "1",
                revisionNr = "$Revision: 96033 $",
                revisionAuthor = "$Author: jdoe $",
                revisionDate = "$Date: 2014-04-30 10:53:40 +0200 (Mi, 30 Apr 2014) $",
                revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/XML2BIN_RIO_MBTCP_CONFIG_TRANSFORM.java $")

@SupportedVersionInfo(majorSupVersion = "0",
                      lowerVersionBoundary = "2",
                      upperVersionBoundary = "2")

@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rio.mbtcp.udp.st")

public class RioMbtcpConfigTransform extends AbstractXmlTransform {
    
    /**
     * Packages of the two model families, the source configuration model and the
     * destination-format model. Both are handed to the base-class constructor.
     */
    private final static Package configPackage = ObjectFactory.class.getPackage();
    private final static Package destFormatPackage = com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.ObjectFactory.class.getPackage();
    /**
     * Relative path of the destination-format schema. It goes to the base class together with the
     * validate flag from the constructor.
     */
    private final static String schemaLocation = "../../../renretra/xsd_ssp/xsd_ssp_Documents/RIO_MBTCP_CONFIG_DESTFORMAT.xsd";
    
    /**
     * Raw map from property key to BlockInfo. The constructor fills it once, and
     * initEmptyDataAccess later reads it, casting the "SSP_INVALID_SSP_ID" entry to BlockInfo.
     */
    private HashMap        sspIds = new HashMap();
    private final String   propertiesFile = "sfw.properties";             // general SSP properties
    /**
     * These keys are passed to loadBlockInfos. The one listed is the only one read later, by
     * initEmptyDataAccess, so that method must change if this entry changes.
     */
    private final String[] requiredKeys   = { "SSP_INVALID_SSP_ID" };  	  // Keys for SSP ID's that are used in the SSP parameter configuration 

    /**
     * Instance field initializers run after super(...) returns and before the rest of this body.
     * So sspIds, propertiesFile and requiredKeys are already set when loadBlockInfos runs, and the
     * lookup table is built once per instance rather than once per document.
     */
    public RioMbtcpConfigTransform(boolean validate) {
        super(configPackage, destFormatPackage, schemaLocation, validate);
        BlockInfo.loadBlockInfos(propertiesFile, sspIds, requiredKeys);
    }
    /**
     * Returns the instance itself, so this object is the transform used for its document type.
     */
    @Override
    public IXMLTransform findTransform(){
        return this;
    }
    /**
     * There is nothing to clear here. sspIds is the only instance state; it is filled in the
     * constructor and only read while converting, so one instance can convert several documents in
     * turn.
     */
    @Override
    public void reset(){
    }
    
    
    /**
     * The cast assumes the source document carries RIOMBTCPCONFIGCONTENT; any other content fails
     * with ClassCastException. getTModbusTcpUdpConfiguration() is dereferenced without a null
     * check, so a document without it ends in NullPointerException. The result is attached to
     * rootBinInstance only in the last step, so when any converter throws, this method has not
     * touched rootBinInstance.
     */
    @Override
    public void transformContent(SSPDocumentType rootXmlInstance, SSPDocumentContentType rootBinInstance){
    	
        SSPDocumentContentAnyType binRoot;
        
        RIOMBTCPCONFIGCONTENT    xmlContent = (RIOMBTCPCONFIGCONTENT) rootXmlInstance.getDocumentContent().getDocumentContentAny().getAny();
        RIOMBTCPCONFIGDESTFORMATCONTENT binContent = new RIOMBTCPCONFIGDESTFORMATCONTENT();
            
        // create bin instance.
        INT32UST overallsize = new INT32UST();
        // This method only seeds the overall content size with 0. No method in this class changes
        // it afterwards.
        overallsize.setValue(0);
        overallsize.setFsst("st");
        binContent.setU32OverallContentSize(overallsize);
        binContent.setFsst("st");
        
        TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL btmodbustcpudpconfig = new TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL(); 
        btmodbustcpudpconfig.setFsst("st");
        
        // The global configuration is optional. When it is absent the setter is never called and
        // the field stays null, unlike the two connection lists below, which are always attached.
        if (xmlContent.getTModbusTcpUdpConfiguration().getTGlobalConfiguration()!= null) {
            // set btmodbustcpudpconfig.TGlobalConfiguration
        	  TGLOBALCONFIGURATIONRMDCOMBINED btglobal = new TGLOBALCONFIGURATIONRMDCOMBINED();
        	  // convertGlobalConfiguration fills btglobal, including its fsst marker, before it is
        	  // attached.
        	  convertGlobalConfiguration(xmlContent.getTModbusTcpUdpConfiguration().getTGlobalConfiguration(), btglobal);
        	  btmodbustcpudpconfig.setTGlobalConfiguration(btglobal);
        }
        else {
            // btmodbustcpudpconfig.TGlobalConfiguration optional, set to NULL
        }
          
        // When the source has a list, convertModbusTcpConnectionList fills both the element count
        // and the converted entries.
        if (xmlContent.getTModbusTcpUdpConfiguration().getTModbusTcpConnectionList()!= null) {
            // set btmodbustcpudpconfig.TModbusTcpConnectionList       
        	  TMODBUSTCPCONNECTIONLISTRMDCOMBINED btmodbuetcpconnectionlist = new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();
        	  convertModbusTcpConnectionList(xmlContent.getTModbusTcpUdpConfiguration().getTModbusTcpConnectionList(), btmodbuetcpconnectionlist);
        	  btmodbustcpudpconfig.setTModbusTcpConnectionList(btmodbuetcpconnectionlist);
        }
        else {
            // Without a source list, an empty list object with element count 0 is still attached.
            // The destination therefore always contains a Modbus TCP connection list, and the raw
            // UDP list below follows the same rule.
            TMODBUSTCPCONNECTIONLISTRMDCOMBINED btmodbuetcpconnectionlist = new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();
        	// btmodbustcpudpconfig.TModbusTcpConnectionList present but 0 elements
        	btmodbuetcpconnectionlist.setFsst("st");
        	INT32UST aul32elementcount = new INT32UST();
        	aul32elementcount.setValue(0);
        	aul32elementcount.setFsst("st");
        	btmodbuetcpconnectionlist.setU32ElementCount(aul32elementcount);
        	btmodbuetcpconnectionlist.setFsst("st");
        	btmodbustcpudpconfig.setTModbusTcpConnectionList(btmodbuetcpconnectionlist);
        }
          
        if (xmlContent.getTModbusTcpUdpConfiguration().getTRawUdpConnectionList()!= null) {
            // set btmodbustcpudpconfig.TRawUdpConnectionList
        	  TRAWUDPCONNECTIONLISTRMDCOMBINED btrawudpconnectionlist = new TRAWUDPCONNECTIONLISTRMDCOMBINED();
        	  // convertRawUdpConnectionList sets the count to the number of source entries and
        	  // appends one converted entry per source entry.
        	  convertRawUdpConnectionList(xmlContent.getTModbusTcpUdpConfiguration().getTRawUdpConnectionList(), btrawudpconnectionlist);
        	  btmodbustcpudpconfig.setTRawUdpConnectionList(btrawudpconnectionlist);
        }
        else {
        	// Same empty-list default as for the Modbus TCP list: count 0 and no entries.
        	TRAWUDPCONNECTIONLISTRMDCOMBINED  btInv = new TRAWUDPCONNECTIONLISTRMDCOMBINED();
        	// btmodbustcpudpconfig.TRawUdpConnectionList present but 0 elements
        	INT32UST intInv = new INT32UST();
        	intInv.setValue(0);
        	intInv.setFsst("st");
        	btInv.setU32ElementCount(intInv);
        	btInv.setFsst("st");
        	btmodbustcpudpconfig.setTRawUdpConnectionList(btInv);
        }
        
        // set binContent.TModbusTcpUdpConfiguration
        binContent.setTModbusTcpUdpConfiguration(btmodbustcpudpconfig); 
        binContent.setFsst("st");
        
        // put result into @rootBinInstance
        binRoot = new SSPDocumentContentAnyType();
        // The wrapper mirrors how the source content was reached, through
        // getDocumentContentAny().getAny().
        binRoot.setAny(binContent);
        rootBinInstance.setDocumentContentAny(binRoot);
    }
    
    /**
     * Converts the two optional global sections independently. An absent section leaves its
     * destination field null, and fsst is set on binConfig in every case, even when both sections
     * are absent.
     */
    private void convertGlobalConfiguration(TGLOBALCONFIGURATIONRMCOMBINED xmlConfig, TGLOBALCONFIGURATIONRMDCOMBINED binConfig) {

    	// process Modbus global informations
    	if (xmlConfig.getTModbusGlobal() != null) {
    		// convertModbusGlobal carries over only the mapping table, which in turn holds the
    		// register ranges.
    		TMODBUSGLOBALRMDCOMBINED binModbusGlobal = new TMODBUSGLOBALRMDCOMBINED(); 
    		convertModbusGlobal(xmlConfig.getTModbusGlobal(), binModbusGlobal);
    		binConfig.setTModbusGlobal(binModbusGlobal);
    	}
    	else {
    		// Optional, set to NULL
    	}
    	// process system global informations 
    	if (xmlConfig.getTSystemGlobal() != null) {
      		// convertSystemGlobal carries over only the system configuration with its scaled base
      		// cycle time.
      		TSYSTEMGLOBALRMDCOMBINED binSystemGlobal = new TSYSTEMGLOBALRMDCOMBINED(); 
      		convertSystemGlobal(xmlConfig.getTSystemGlobal(), binSystemGlobal);
      		binConfig.setTSystemGlobal(binSystemGlobal);
    	}
    	else {
    		// Optional, set to NULL
    	}

    	binConfig.setFsst("st");    	
    }

    /**
     * The element count starts at 0 and becomes the size of the source list. Entries are converted
     * in source order and appended to the destination list. Example: three source connections give
     * a count of 3 and three appended entries; an empty source list gives count 0 and no entries.
     */
    private void convertModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMCOMBINED xmlConnectionList, TMODBUSTCPCONNECTIONLISTRMDCOMBINED binConnectionList) {
	
    	INT32UST binElementCount = new INT32UST();
    	binElementCount.setValue(0);
    	binElementCount.setFsst("st");
    	
    	// convert modbus connection list      	
    	if (xmlConnectionList.getTModbusTcpConnection() != null) {
    		// The count is taken from size() of the same list the loop walks, so it always matches
    		// the number of entries appended below.
    		binElementCount.setValue(xmlConnectionList.getTModbusTcpConnection().size());
    		// process all Modbus TCP connection elements
    		if (!xmlConnectionList.getTModbusTcpConnection().isEmpty()) {
    			for (int i = 0; i < xmlConnectionList.getTModbusTcpConnection().size(); i++) {
    				TMODBUSTCPCONNECTIONRMDCOMBINED binModbusTcpConnection = new TMODBUSTCPCONNECTIONRMDCOMBINED();
    				convertModbusTcpConnection(xmlConnectionList.getTModbusTcpConnection().get(i), binModbusTcpConnection);
    				// Each destination connection is a fresh object, so entries do not share
    				// nested nodes.
    				binConnectionList.getTModbusTcpConnection().add(binModbusTcpConnection);
    			}
    		} 
    	}
    	else {
    		// no Modbus connection list, set amount of elements in the list to 0. 
    	}
 
    	binConnectionList.setU32ElementCount(binElementCount);
    	binConnectionList.setFsst("st");
   }

    /**
     * Same shape as convertModbusTcpConnectionList, applied to raw UDP connections. The count
     * comes from the source size, and each source entry gets one converted destination entry, in
     * order. A null source list leaves the count at 0.
     */
    private void convertRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMCOMBINED xmlConnectionList, TRAWUDPCONNECTIONLISTRMDCOMBINED binConnectionList) {
	
    	INT32UST binElementCount = new INT32UST();
    	binElementCount.setValue(0);
    	binElementCount.setFsst("st");
    	
    	// convert raw UDP connection list      	
    	if (xmlConnectionList.getTRawUdpConnection() != null) {
    		binElementCount.setValue(xmlConnectionList.getTRawUdpConnection().size());
    		// process all raw UDP connection elements
    		if (!xmlConnectionList.getTRawUdpConnection().isEmpty()) {
    			for (int i = 0; i < xmlConnectionList.getTRawUdpConnection().size(); i++) {
    				TRAWUDPCONNECTIONRMDCOMBINED binRawUdpConnection = new TRAWUDPCONNECTIONRMDCOMBINED();
    				convertRawUdpConnection(xmlConnectionList.getTRawUdpConnection().get(i), binRawUdpConnection);
    				binConnectionList.getTRawUdpConnection().add(binRawUdpConnection);
    			}
    		} 
    	}
    	else {
    		// no raw UDP connection list, set amount of elements in the list to 0. 
    	}
 
    	binConnectionList.setU32ElementCount(binElementCount);
    	binConnectionList.setFsst("st");
    }
    
    /**
     * Only the mapping table is carried over. Without a table the destination field stays null,
     * but fsst is still set.
     */
    private void convertModbusGlobal(TMODBUSGLOBALRMCOMBINED xmlModbusGlobal, TMODBUSGLOBALRMDCOMBINED binModbusGlobal) {
        
    	// process  Modbus MappingTable
    	if (xmlModbusGlobal.getTModbusMappingTable() != null) {
    		TMODBUSMAPPINGTABLERMDEXTENDED binMapTable = new TMODBUSMAPPINGTABLERMDEXTENDED();
    		convertModbusMappingTable(xmlModbusGlobal.getTModbusMappingTable(), binMapTable);
    		binModbusGlobal.setTModbusMappingTable(binMapTable);
    	}
    	else {
    		// Optional, set to NULL
    	}
    	
    	binModbusGlobal.setFsst("st");    	   	
    }

    /**
     * Carries over the system configuration only when it is present; otherwise the destination
     * field stays null.
     */
    private void convertSystemGlobal(TSYSTEMGLOBALRMCOMBINED xmlSystemGlobal, TSYSTEMGLOBALRMDCOMBINED binSystemGlobal) {    	
   	
    	// process system configuration
    	if (xmlSystemGlobal.getTSystemConfiguration()!= null) {
    		TSYSTEMCONFIGURATIONRMDBASIC binSystemConfig = new TSYSTEMCONFIGURATIONRMDBASIC();
    		convertSystemConfiguration(xmlSystemGlobal.getTSystemConfiguration(), binSystemConfig);
    		binSystemGlobal.setTSystemConfiguration(binSystemConfig);    		
    	}
    }

    /**
     * Handles register ranges 0, 1, 3 and 4. Ranges 0 and 4 carry both a production list and a
     * consumption list, while ranges 1 and 3 carry only a consumption list. An absent range stays
     * null, but a present range always receives each of its lists: a missing source list becomes
     * an empty list with count 0 through initEmptyProductionList. Example: range 1 with no
     * consumption list yields a range whose consumption list has count 0 and no entries.
     */
    private void convertModbusMappingTable(TMODBUSMAPPINGTABLERMEXTENDED xmlMapTable, TMODBUSMAPPINGTABLERMDEXTENDED binMapTable) {
    	
    	// check and process registerrange0 data    	
    	if (xmlMapTable.getTRegisterRange0() != null) {
    		
    		TMODBUSREGISTERRANGE0RMDEXTENDED regBase = new TMODBUSREGISTERRANGE0RMDEXTENDED();
    		
    		if (xmlMapTable.getTRegisterRange0().getAtProductionList() != null) {
        		// check and process production List
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binProductionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		convertProductionConsumptionList(xmlMapTable.getTRegisterRange0().getAtProductionList(), binProductionList);
        		regBase.setAtProductionList(binProductionList);
        		regBase.setFsst("st");
        		// The range is attached as soon as its first list is set. The later
        		// setTRegisterRange0 calls store the same regBase object again, so the end state
        		// matches attaching it once.
        		binMapTable.setTRegisterRange0(regBase);  
    		}
    		else {
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binProductionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		// An empty production list here keeps range 0 complete even when the source range
        		// lists only consumption data.
        		initEmptyProductionList(binProductionList);
        		regBase.setAtProductionList(binProductionList);
        		regBase.setFsst("st");
        		binMapTable.setTRegisterRange0(regBase);  
    		}
    		
    		if (xmlMapTable.getTRegisterRange0().getAtConsumptionList() != null) {
    			// check and process consumption List
    			TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binConsumptionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
    			convertProductionConsumptionList(xmlMapTable.getTRegisterRange0().getAtConsumptionList(), binConsumptionList);
    			regBase.setAtConsumptionList(binConsumptionList);
    			regBase.setFsst("st");
    			binMapTable.setTRegisterRange0(regBase);  
    		}
    		else {
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binConsumptionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		initEmptyProductionList(binConsumptionList);
        		regBase.setAtConsumptionList(binConsumptionList);
        		regBase.setFsst("st");
        		binMapTable.setTRegisterRange0(regBase);  
    		}
    	 }
    	 else {
    		 // Optional, set to NULL
    	 }

    	 // check and process registerrange1 data    
    	 if (xmlMapTable.getTRegisterRange1() != null) {
    		TMODBUSREGISTERRANGE1RMDEXTENDED regBase = new TMODBUSREGISTERRANGE1RMDEXTENDED();
    		// Range 1 holds only a consumption list, so no production list is created for it.
    		if (xmlMapTable.getTRegisterRange1().getAtConsumptionList() != null) {
    			// check and process consumption List
    			TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binConsumptionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
    			convertProductionConsumptionList(xmlMapTable.getTRegisterRange1().getAtConsumptionList(), binConsumptionList);
    			regBase.setAtConsumptionList(binConsumptionList);
    			regBase.setFsst("st");
    			binMapTable.setTRegisterRange1(regBase);  
    		}
    		else {
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binConsumptionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		binConsumptionList.setFsst("st");
        		initEmptyProductionList(binConsumptionList);
        		regBase.setAtConsumptionList(binConsumptionList);
        		regBase.setFsst("st");
        		binMapTable.setTRegisterRange1(regBase);  
    		}
    	 }
    	 else {
    		// Optional, set to NULL
    	 }
    
     	// check and process registerrange3 data    
    	
    	 if (xmlMapTable.getTRegisterRange3() != null) {
     		// Range 3 is handled the same way as range 1, with a consumption list only.
     		TMODBUSREGISTERRANGE3RMDEXTENDED regBase = new TMODBUSREGISTERRANGE3RMDEXTENDED();
     		if (xmlMapTable.getTRegisterRange3().getAtConsumptionList() != null) {
     			// check and process consumption List
     			TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binConsumptionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
     			convertProductionConsumptionList(xmlMapTable.getTRegisterRange3().getAtConsumptionList(), binConsumptionList);
     			regBase.setAtConsumptionList(binConsumptionList);
     			regBase.setFsst("st");
     			binMapTable.setTRegisterRange3(regBase);  
     		}
     		else {
         		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binConsumptionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
         		initEmptyProductionList(binConsumptionList);
         		regBase.setAtConsumptionList(binConsumptionList);
         		regBase.setFsst("st");
         		binMapTable.setTRegisterRange3(regBase);  
     		}
     	 }
     	 else {
     		// Optional, set to NULL
     	 }
     	 
     	 // check and process registerrange4 data    
     	
    	if (xmlMapTable.getTRegisterRange4() != null) {
      		// Range 4 is handled like range 0, with both a production list and a consumption list.
      		TMODBUSREGISTERRANGE4RMDEXTENDED regBase = new TMODBUSREGISTERRANGE4RMDEXTENDED();  		
      		if (xmlMapTable.getTRegisterRange4().getAtProductionList() != null) {
	      		// check and process production List
	      		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binProductionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
	      		convertProductionConsumptionList(xmlMapTable.getTRegisterRange4().getAtProductionList(), binProductionList);
	      		regBase.setAtProductionList(binProductionList);
	      		regBase.setFsst("st");
	      		binMapTable.setTRegisterRange4(regBase);  
	      	}
      		else {
          		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binProductionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
          		initEmptyProductionList(binProductionList);
          		regBase.setAtProductionList(binProductionList);
          		regBase.setFsst("st");
          		binMapTable.setTRegisterRange4(regBase);  
      		}
      		
	      	if (xmlMapTable.getTRegisterRange4().getAtConsumptionList() != null) {
	      		// check and process consumption List
	      		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binConsumptionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
	      		convertProductionConsumptionList(xmlMapTable.getTRegisterRange4().getAtConsumptionList(), binConsumptionList);
	      		regBase.setAtConsumptionList(binConsumptionList);
	      		regBase.setFsst("st");
	      		binMapTable.setTRegisterRange4(regBase);  
	      	}
	      	else {
          		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binConsumptionList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
          		initEmptyProductionList(binConsumptionList);
          		regBase.setAtConsumptionList(binConsumptionList);
          		regBase.setFsst("st");
          		binMapTable.setTRegisterRange4(regBase);  
	      	}	      	
  	 	}
    	
     	// fsst is set on the table whether or not any range was present.
     	binMapTable.setFsst("st");
   }
       
    /**
     * Produces the neutral empty list used wherever a source list is missing: count 0, no entries,
     * and fsst set. Production and consumption lists share this type, so both use this method.
     */
    private void initEmptyProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binList) {
    	INT32UST u32ElementCount = new INT32UST();
    	u32ElementCount.setValue(0);
    	u32ElementCount.setFsst("st");

    	binList.setU32ElementCount(u32ElementCount);
    	binList.setFsst("st");
    	
    }
    
    /**
     * Only the base cycle time is carried over, scaled down by 1000; for example, a source value
     * of 10000 becomes 10. When the source has no base cycle time, the destination field stays
     * null but fsst is still set.
     */
    private void convertSystemConfiguration(TSYSTEMCONFIGURATIONRMBASIC xmlSystemConfig, TSYSTEMCONFIGURATIONRMDBASIC binSystemConfig) {
    	
    	// the base cycle time is divided by 1000 for the binary format
    	if (xmlSystemConfig.getU32BaseCycleTime() != null) {
		  INT32UST basecycletime = new INT32UST();
		  basecycletime.setValue(xmlSystemConfig.getU32BaseCycleTime().getValue() / 1000 );
		  basecycletime.setFsst("st");
		  binSystemConfig.setU32BaseCycleTime(basecycletime);
      	}
    	
    	binSystemConfig.setFsst("st");
    }
    
    /**
     * Each part of a raw UDP connection is optional and converted on its own. An absent part
     * leaves its destination field null.
     */
    private void convertRawUdpConnection(TRAWUDPCONNECTIONRMCOMBINED xmlRawUdpConnection, TRAWUDPCONNECTIONRMDCOMBINED binRawUdpConnection) {
    	
    	// process connection id
    	if (xmlRawUdpConnection.getTConnectionId() != null) {	
    		// The connection id object goes to the destination unchanged. Its type is used by both
    		// models, so no conversion is needed.
    		binRawUdpConnection.setTConnectionId(xmlRawUdpConnection.getTConnectionId());
    	}

    	// process raw protocol
    	if (xmlRawUdpConnection.getTRawProtocol() != null) {	    		
    		TRAWPROTOCOLRMDEXTENDED binRawProto = new TRAWPROTOCOLRMDEXTENDED();
    		convertRawProtocol(xmlRawUdpConnection.getTRawProtocol(), binRawProto);
    		binRawUdpConnection.setTRawProtocol(binRawProto);
    	}

    	// process timing values
    	if (xmlRawUdpConnection.getTTimingValues() != null) {
    		TCONNECTIONTIMINGVALUESRMDBASIC binTiming = new TCONNECTIONTIMINGVALUESRMDBASIC(); 
    		convertTimingValues(xmlRawUdpConnection.getTTimingValues(), binTiming);
    		binRawUdpConnection.setTTimingValues(binTiming);
    	}

    	// process UdpIpConnection
    	if (xmlRawUdpConnection.getTUdpIpConnection() != null) {
    		TUDPIPCONNECTIONRMDEXTENDED binUdpIpCon = new TUDPIPCONNECTIONRMDEXTENDED();
    		convertUdpIpConnection(xmlRawUdpConnection.getTUdpIpConnection(), binUdpIpCon);
    		binRawUdpConnection.setTUdpIpConnection(binUdpIpCon);
    	}    	
    	
    	binRawUdpConnection.setFsst("st");
    	
    }

    /**
     * Converts the four optional protocol parts. Data production and consumption use the same
     * converter as the mapping-table entries, and an unknown direction text makes
     * convertCommunicationDirection throw.
     */
    private void convertRawProtocol(TRAWPROTOCOLRMEXTENDED xmlRawProto, TRAWPROTOCOLRMDEXTENDED binRawProto) {
    	
    	// process communication direction
    	if (xmlRawProto.getECommDirection() != null) {
    		TCOMMUNICATIONDIRECTIONRMDBASIC binCommDirectionBasic = new TCOMMUNICATIONDIRECTIONRMDBASIC();
    		convertCommunicationDirection(xmlRawProto.getECommDirection(), binCommDirectionBasic);
    		binRawProto.setECommDirection(binCommDirectionBasic);
    	}
    	
    	// process data consumption
    	if (xmlRawProto.getTDataConsumption() != null) {	    		
    		TSSPPRODUCTIONCONSUMPTIONRMDBASIC binProdCons = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
    		convertProductionConsumption(xmlRawProto.getTDataConsumption(), binProdCons);
    		binRawProto.setTDataConsumption(binProdCons);
    	}
    	
    	// process data production
    	if (xmlRawProto.getTDataProduction() != null) {	    		
    		TSSPPRODUCTIONCONSUMPTIONRMDBASIC binProdCons = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
    		convertProductionConsumption(xmlRawProto.getTDataProduction(), binProdCons);
    		binRawProto.setTDataProduction(binProdCons);
    	}
    	
    	// process timeout
    	if (xmlRawProto.getTTimeout() != null) {	    		
      		TCOMMUNICATIONTIMEOUTRMDBASIC binTimeout = new TCOMMUNICATIONTIMEOUTRMDBASIC();
      		convertCommunicationTimeout(xmlRawProto.getTTimeout(), binTimeout);
      		binRawProto.setTTimeout(binTimeout);    		
    	}
    	
    	binRawProto.setFsst("st");
    	
    }
    
    /**
     * Delegates to the IP and UDP converters. convertIpConnection is the same converter that
     * convertTcpIpConnection uses for TCP connections.
     */
    private void convertUdpIpConnection(TUDPIPCONNECTIONRMEXTENDED xmlUdpIpCon, TUDPIPCONNECTIONRMDEXTENDED binUdpIpCon) {
    	
    	// process TIpConnection
    	if (xmlUdpIpCon.getTIpConnection() != null) {	
    		TIPCONNECTIONRMDEXTENDED binIpCon = new TIPCONNECTIONRMDEXTENDED();
    		convertIpConnection(xmlUdpIpCon.getTIpConnection(), binIpCon);
    		binUdpIpCon.setTIpConnection(binIpCon);
    	}
    	
    	// process TUdpConnection
    	if (xmlUdpIpCon.getTUdpConnection() != null) {	
    		TUDPCONNECTIONEXTENSIONRMDBASIC binUdpCon = new TUDPCONNECTIONEXTENSIONRMDBASIC();
    		convertUdpConnectionExtension(xmlUdpIpCon.getTUdpConnection(), binUdpCon);
    		binUdpIpCon.setTUdpConnection(binUdpCon);
    	}
   	    	
    	binUdpIpCon.setFsst("st");
   	
    }

    /**
     * Only the receive-in-sequence flag is carried over. fsst is set inside the branch, so it is
     * written only when that flag exists in the source.
     */
    private void convertUdpConnectionExtension(TUDPCONNECTIONEXTENSIONRMBASIC xmlUdpConExt, TUDPCONNECTIONEXTENSIONRMDBASIC binUdpConExt) {
       	
    	// process BReceiveinSequence
    	if (xmlUdpConExt.getBReceiveInSequence() != null) {
    		TBOOLST retbool = new TBOOLST();
    		convertBoolean(xmlUdpConExt.getBReceiveInSequence(), retbool);
    		binUdpConExt.setBReceiveInSequence(retbool);
    		binUdpConExt.setFsst("st");
    	}
    	
    }

    /**
     * The enable flag becomes 1 or 0 through convertBoolean, and the timeout value is copied
     * unscaled, unlike the base cycle time. Both the raw protocol and the Modbus protocol use this
     * method.
     */
    private void convertCommunicationTimeout(TCOMMUNICATIONTIMEOUTRMBASIC xmlTimeout, TCOMMUNICATIONTIMEOUTRMDBASIC binTimeout) {
       	
    	// process B_timeout_enabled
    	if (xmlTimeout.getBTimeoutEnabled() != null) {
    		TBOOLST retbool = new TBOOLST();
    		convertBoolean(xmlTimeout.getBTimeoutEnabled(), retbool);
    		binTimeout.setBTimeoutEnabled(retbool);
    	}
    	
    	// process U32TimeoutValue
    	if (xmlTimeout.getU32TimeoutValue() != null) {
    		INT32UST timeoutvalue = new INT32UST();
    		timeoutvalue.setValue(xmlTimeout.getU32TimeoutValue().getValue());
    		timeoutvalue.setFsst("st");
    		binTimeout.setU32TimeoutValue(timeoutvalue);
    	}
    	
    	binTimeout.setFsst("st");
    	
    }

    
    /**
     * The count object is attached holding 0 first and updated in place after the loop, so an
     * empty source list ends with count 0 and no entries. Example: two source entries give two
     * appended destination entries and a count of 2.
     */
    private void convertProductionConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED xmlList, TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED binList) {
       	
    	// process elementcount
    	INT32UST u32ElementCount = new INT32UST();
    	u32ElementCount.setValue(0);
    	u32ElementCount.setFsst("st");
    	binList.setU32ElementCount(u32ElementCount);
    	
    	if (!xmlList.getTProductionConsumption().isEmpty()) {
    		for(int i = 0; i < xmlList.getTProductionConsumption().size(); i++) {
    			TSSPPRODUCTIONCONSUMPTIONRMDBASIC tProdConBasic = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
    			convertProductionConsumption(xmlList.getTProductionConsumption().get(i), tProdConBasic); 
    			binList.getTProductionConsumption().add(tProdConBasic);
    		}
    		// The same INT32UST instance is updated, so the call below re-attaches an object the
    		// list already holds.
    		u32ElementCount.setValue(xmlList.getTProductionConsumption().size());	
    		binList.setU32ElementCount(u32ElementCount);
    	}
    	
    	binList.setFsst("st");
    	
    }

    /**
     * Converts one SSP data reference: the SSP ID comes from its MD5 byte value, and data length
     * and offset are copied into 16-bit fields. A TSSPID without an SSPIDMD5 part ends in
     * NullPointerException, since getSSPIDMD5() is not checked. A missing length or offset leaves
     * that field null.
     */
    private void convertProductionConsumption(TSSPPRODUCTIONCONSUMPTIONRMBASIC xmlProdCons, TSSPPRODUCTIONCONSUMPTIONRMDBASIC binProdCons) {
        
    	// process TSSPID
    	if (xmlProdCons.getTSSPID() != null) {
    		SSPTSSPIDDC binTSSPID = new SSPTSSPIDDC();
    		byte[] ByteTemp = xmlProdCons.getTSSPID().getSSPIDMD5().getValue();
    		binTSSPID.setValue(ByteTemp);
    		binTSSPID.setFsst("st");
    		binProdCons.setTSSPID(binTSSPID);
    	}
    	
    	// process U16DataLength
    	if (xmlProdCons.getU16DataLength() != null) {
    		INT16UST szDataLength = new INT16UST();
    		// The value passes through an int on its way into the 16-bit destination field.
    		int shortTemp = xmlProdCons.getU16DataLength().getValue();
    		szDataLength.setValue(shortTemp);
    		szDataLength.setFsst("st");
    		binProdCons.setU16DataLength(szDataLength);
    	}
    	
    	// process U16DataOffset
    	if (xmlProdCons.getU16DataOffset() != null) {
    		INT16UST szDataOffset = new INT16UST();
    		int shortTemp = xmlProdCons.getU16DataOffset().getValue();
    		szDataOffset.setValue(shortTemp);
    		szDataOffset.setFsst("st");
    		binProdCons.setU16DataOffset(szDataOffset);
    	}
    	
    	binProdCons.setFsst("st");
    	
    }
    
    /**
     * Converts one Modbus TCP connection, with the client part driven by B_is_client. If the flag
     * is absent, no client part is set at all. If the flag is false, a default client from
     * initDefaultModbusClient is attached. If it is true, the source client data is converted;
     * when the source has none, the new client object is attached as created, with no fields and
     * no fsst. The remaining parts are optional and stay null when absent.
     */
    private void convertModbusTcpConnection(TMODBUSTCPCONNECTIONRMCOMBINED xmlModbusTcpCon, TMODBUSTCPCONNECTIONRMDCOMBINED binModbusTcpCon) {
		
    	// process connection id
    	if (xmlModbusTcpCon.getTConnectionId() != null) {	
    		// Same pass-through of the shared connection-id type as in convertRawUdpConnection.
    		binModbusTcpCon.setTConnectionId(xmlModbusTcpCon.getTConnectionId());
    	}
    	
    	// Modbus is client?
    	if (xmlModbusTcpCon.getBIsClient() !=null) {	
    		//process B_is_client
    		TBOOLST binBool = new TBOOLST();
    		convertBoolean(xmlModbusTcpCon.getBIsClient(), binBool);
    		binModbusTcpCon.setBIsClient(binBool);
    		// process Modbus connection
    		TMODBUSCLIENTRMDEXTENDED binModbusClient = new TMODBUSCLIENTRMDEXTENDED();
    		// isValue() reads the source flag directly; binBool only holds its 1/0 copy.
    		if (xmlModbusTcpCon.getBIsClient().isValue()) {
    			// Modbus client, check for data
    			if (xmlModbusTcpCon.getTModbusClient()!= null) {
    				convertModbusClient(xmlModbusTcpCon.getTModbusClient(), binModbusClient);
    			}
        	}
    		else {
    			// A non-client connection still gets a complete client block, with function code
    			// 0x17 and both data accesses empty.
    			initDefaultModbusClient(binModbusClient);
    		}
    		binModbusTcpCon.setTModbusClient(binModbusClient);
    	}
    	
    	// Process Modbus protocol
    	if (xmlModbusTcpCon.getTModbusProtocol() != null) {	
    		TMODBUSPROTOCOLRMDBASIC binModbusProtocol = new TMODBUSPROTOCOLRMDBASIC();
    		convertModbusProtocol(xmlModbusTcpCon.getTModbusProtocol(), binModbusProtocol);
    		binModbusTcpCon.setTModbusProtocol(binModbusProtocol);
    	}

    	// Process TcpIpConnection
    	if (xmlModbusTcpCon.getTTcpIpConnection() != null) {	
    		TTCPIPCONNECTIONRMDEXTENDED binTcpIp = new TTCPIPCONNECTIONRMDEXTENDED();
    		convertTcpIpConnection(xmlModbusTcpCon.getTTcpIpConnection(), binTcpIp);
    		binModbusTcpCon.setTTcpIpConnection(binTcpIp);
    	}
    	
    	// Process timing values
       	if (xmlModbusTcpCon.getTTimingValues() != null) {	
    		TCONNECTIONTIMINGVALUESRMDBASIC binTiming = new TCONNECTIONTIMINGVALUESRMDBASIC();
    		convertTimingValues(xmlModbusTcpCon.getTTimingValues(), binTiming);
    		binModbusTcpCon.setTTimingValues(binTiming);
    	}
 	  	    	
       	binModbusTcpCon.setFsst("st");
	
    }
    
    /**
     * The function code decides which data accesses must come from the source. Reception is
     * required for 0x01 to 0x04 and 0x17, and transmission for 0x05, 0x06, 0x0f, 0x10 and 0x17. A
     * required but missing access throws XML2BIN_execption; an access that is not required is
     * filled by initEmptyDataAccess, and any source data for it is ignored. Example: code 0x03
     * converts the reception access and writes an empty transmission access. Without a function
     * code nothing is set on binModbusClient.
     */
    private void convertModbusClient(TMODBUSCLIENTRMEXTENDED xmlModbusClient, TMODBUSCLIENTRMDEXTENDED binModbusClient) {
    	
       	// process function code and receive/transmission
    	if (xmlModbusClient.getEFunctionCode() != null) {
    		TMODBUSCLIENTFUNCTIONCODESRMDBASIC binFunctionCode = new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();
    		// The code is copied unchanged, so values outside both switches still pass and get
    		// both accesses empty.
    		binFunctionCode.setValue(xmlModbusClient.getEFunctionCode().getValue());
    		binFunctionCode.setFsst("st");
       		binModbusClient.setEFunctionCode(binFunctionCode);
    		
       		// process data access data
       		TMODBUSCLIENTDATAACCESSRMDEXTENDED binReception = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
       		// 0x17 appears in both switches, so read/write multiple requires both a reception and
       		// a transmission access.
       		switch (xmlModbusClient.getEFunctionCode().getValue()) {
    		case 0x01:			// Read Coils
    		case 0x02:			// Read Discrete Inputs
    		case 0x03:			// Read Holding Register
    		case 0x04:			// Read Input Registers
    		case 0x17:			// Read/Write Multiple Register
    			if (xmlModbusClient.getTReceptionDataAccess() != null) {
    				convertModbusClientDataAccess(xmlModbusClient.getTReceptionDataAccess(), binReception);
    			}
    			else {
    				// Error
    				throw new XML2BIN_execption("Error: ReceptionDataAcess missing");
    			}
    			break;
    		default:
    			// no reception for this function code, initialize empty
    			initEmptyDataAccess(binReception);
    			break;
       		}
       		binModbusClient.setTReceptionDataAccess(binReception);

       		TMODBUSCLIENTDATAACCESSRMDEXTENDED binTransmission = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
       		switch (xmlModbusClient.getEFunctionCode().getValue()) {
    		case 0x05:	// Write Single Coil
    		case 0x06:	// Write Single Register
    		case 0x0f:	// Write Multiple Coils
    		case 0x10:	// Write Multiple Register
    		case 0x17:	// Read/Write Multiple Register
    			// Only the write codes and 0x17 reach this check, so a read-only client may omit
    			// its transmission access.
    			if (xmlModbusClient.getTTransmissionDataAccess() != null) {
    				convertModbusClientDataAccess(xmlModbusClient.getTTransmissionDataAccess(), binTransmission);
    			}
    			else {
    				// Error
    				throw new XML2BIN_execption("Error: TransmissionDataAccess missing");
    			}
    			break;
    		default:
    			// no transmission for this function code, initialize empty
    			initEmptyDataAccess(binTransmission);
    			break;
       		}
       		binModbusClient.setTTransmissionDataAccess(binTransmission);
    		binModbusClient.setFsst("st");
    	}
    	
    }

    /**
     * Used when the client flag is false. It sets function code 0x17 and two empty data accesses,
     * so the destination client block is fully populated even though the source has no client
     * data.
     */
    private void initDefaultModbusClient(TMODBUSCLIENTRMDEXTENDED binModbusClient) {
       	// process function code and receive/transmission
   		TMODBUSCLIENTFUNCTIONCODESRMDBASIC binFunctionCode = new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();
   		binFunctionCode.setValue((short) 0x17);		// equivalent to <function_code>read write multiple<\function_code>
   		binFunctionCode.setFsst("st");
   		binModbusClient.setEFunctionCode(binFunctionCode);
		
   		TMODBUSCLIENTDATAACCESSRMDEXTENDED binReception = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
		// Both accesses get the invalid SSP ID, address 0 and quantity 0.
		initEmptyDataAccess(binReception);
   		binModbusClient.setTReceptionDataAccess(binReception);
   		
   		TMODBUSCLIENTDATAACCESSRMDEXTENDED binTransmission = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
   		initEmptyDataAccess(binTransmission);
   		binModbusClient.setTTransmissionDataAccess(binTransmission);
   		
   		binModbusClient.setFsst("st");
    }
    
    
    /**
     * Copies the SSP ID bytes, the remote Modbus address and the quantity; each absent field stays
     * null. As in convertProductionConsumption, a TSSPID without SSPIDMD5 throws
     * NullPointerException.
     */
    private void convertModbusClientDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED xmlDataAccess, TMODBUSCLIENTDATAACCESSRMDEXTENDED binDataAccess) {
    	
    	// process DataAccess TSSPID
       	if (xmlDataAccess.getTSSPID() != null) {
    		SSPTSSPIDDC binTSSPID = new SSPTSSPIDDC();
    		binTSSPID.setValue(xmlDataAccess.getTSSPID().getSSPIDMD5().getValue());
    		binTSSPID.setFsst("st");
    		binDataAccess.setTSSPID(binTSSPID);
       	}
  	
    	// process modbus_address_remote
       	if (xmlDataAccess.getU16ModbusAddressRemote() != null) {
       		INT16UST address_remote = new INT16UST();
    		address_remote.setValue(xmlDataAccess.getU16ModbusAddressRemote().getValue());
    		address_remote.setFsst("st");
    		binDataAccess.setU16ModbusAddressRemote(address_remote);
    	}
    	
    	// process modbus_quantity
       	if (xmlDataAccess.getU16ModbusQuantity() != null) {
       		INT16UST mobus_quantity = new INT16UST();
       		mobus_quantity.setValue(xmlDataAccess.getU16ModbusQuantity().getValue());
       		mobus_quantity.setFsst("st");
    		binDataAccess.setU16ModbusQuantity(mobus_quantity);
    	}
       	binDataAccess.setFsst("st");
    }
    
    /**
     * Fills every field of an unused data access: the SSP ID is the invalid SSP ID from sspIds,
     * and the address and quantity are 0.
     */
    private void initEmptyDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED binDataAccess) {
    	
		SSPTSSPIDDC binTSSPID = new SSPTSSPIDDC();
		// If sspIds has no "SSP_INVALID_SSP_ID" entry, get returns null and getId() throws
		// NullPointerException. An entry of another type throws ClassCastException.
		binTSSPID.setValue(((BlockInfo)sspIds.get("SSP_INVALID_SSP_ID")).getId());
		binTSSPID.setFsst("st");
		binDataAccess.setTSSPID(binTSSPID);
    	
       	INT16UST address_remote = new INT16UST();
		address_remote.setValue(0);
		address_remote.setFsst("st");
		binDataAccess.setU16ModbusAddressRemote(address_remote);
		
       	INT16UST mobus_quantity = new INT16UST();
   		mobus_quantity.setValue(0);
   		mobus_quantity.setFsst("st");
		binDataAccess.setU16ModbusQuantity(mobus_quantity);
		
		binDataAccess.setFsst("st");
    }
    
    /**
     * Converts the burst-request flag, the 8-bit unit ID and the timeout, which goes through
     * convertCommunicationTimeout. Each absent part stays null.
     */
    private void convertModbusProtocol(TMODBUSPROTOCOLRMBASIC xmlModbusProtocol, TMODBUSPROTOCOLRMDBASIC binModbusProtocol) {
    	
       	// process B_mulfiple_frames_burst_requests
    	if (xmlModbusProtocol.getBMultipleFramesBurstRequests() != null) {
       		TBOOLST multiframe = new TBOOLST();
    		convertBoolean(xmlModbusProtocol.getBMultipleFramesBurstRequests(), multiframe);
    		binModbusProtocol.setBMultipleFramesBurstRequests(multiframe);
    	}
    	
    	// process u8UnitID
    	if (xmlModbusProtocol.getU8UnitID() != null) {
    		INT8UST u8UnitID = new INT8UST();
    		// The unit ID is stored in an 8-bit destination type.
    		u8UnitID.setValue(xmlModbusProtocol.getU8UnitID().getValue());
    		u8UnitID.setFsst("st");
    		binModbusProtocol.setU8UnitID(u8UnitID);
    	}
    	
    	// process Timeout
    	if (xmlModbusProtocol.getTTimeout() != null) {
    		TCOMMUNICATIONTIMEOUTRMDBASIC binTimeout = new TCOMMUNICATIONTIMEOUTRMDBASIC();
    		convertCommunicationTimeout(xmlModbusProtocol.getTTimeout(), binTimeout);
    		binModbusProtocol.setTTimeout(binTimeout);
    	}
    	
    	binModbusProtocol.setFsst("st");

    }
    
    /**
     * TCP counterpart of convertUdpIpConnection. It combines the shared IP part with the TCP
     * extension that holds the server flag and keepalive settings.
     */
    private void convertTcpIpConnection(TTCPIPCONNECTIONRMEXTENDED xmlTcpIpCon, TTCPIPCONNECTIONRMDEXTENDED binTcpIpCon) {
    	
      	// process TIpConnection
    	if (xmlTcpIpCon.getTIpConnection() != null) {	
    		TIPCONNECTIONRMDEXTENDED binIpCon = new TIPCONNECTIONRMDEXTENDED();
    		convertIpConnection(xmlTcpIpCon.getTIpConnection(), binIpCon);
    		binTcpIpCon.setTIpConnection(binIpCon);
    	}
    	
       	// process TTcpConnection
    	if (xmlTcpIpCon.getTTcpConnection() != null) {	
    		TTCPCONNECTIONEXTENSIONRMDEXTENDED binTcpCon = new TTCPCONNECTIONEXTENSIONRMDEXTENDED();
    		convertTcpConnectionExtension(xmlTcpIpCon.getTTcpConnection(), binTcpCon);
    		binTcpIpCon.setTTcpConnection(binTcpCon);
    	}

    	binTcpIpCon.setFsst("st");
    	
    }

    /**
     * Unlike the other parts, TIPAddress is converted unconditionally: convertIpAddress turns a
     * missing address into four bytes of 255, so the destination always holds an address. The
     * broadcast and loopback flags, the partner, the multicast part and the local port stay null
     * when absent.
     */
    private void convertIpConnection(TIPCONNECTIONRMEXTENDED xmlIpCon, TIPCONNECTIONRMDEXTENDED binIpCon) {
    	 
      	// process B_broadcast_reception_enabled
       	if (xmlIpCon.getBBroadcastReceptionEnabled() != null) {	
       		TBOOLST binBroadcast = new TBOOLST();
    		convertBoolean(xmlIpCon.getBBroadcastReceptionEnabled(), binBroadcast);
    		binIpCon.setBBroadcastReceptionEnabled(binBroadcast);
    	}
	   	
       	// process BLoopbackReceptionEnabled
       	if (xmlIpCon.getBLoopbackReceptionEnabled() != null) {	
       		TBOOLST binLoopback = new TBOOLST();
    		convertBoolean(xmlIpCon.getBLoopbackReceptionEnabled(), binLoopback);
    		binIpCon.setBLoopbackReceptionEnabled(binLoopback);
    	}
       		
     	// process communicationpartner
       	if (xmlIpCon.getTCommunicationPartner() != null) {	
       		TIPCOMMPARTNERRMDBASIC binCommPartner = new TIPCOMMPARTNERRMDBASIC();
    		convertIpCommPartner(xmlIpCon.getTCommunicationPartner(), binCommPartner);
    		binIpCon.setTCommunicationPartner(binCommPartner);
    	}
       	
     	// process IPAddress
       	
    	TIPADDRESSRMDBASIC binIPAddress = new TIPADDRESSRMDBASIC();
    	convertIpAddress(xmlIpCon.getTIPAddress(), binIPAddress);
    	binIpCon.setTIPAddress(binIPAddress);    	
    	
     	// process Multicast
       	if (xmlIpCon.getTMulticast() != null) {	
       		TMULTICASTLISTENRMDEXTENDED binMulticast = new TMULTICASTLISTENRMDEXTENDED();
    		convertMulticastListen(xmlIpCon.getTMulticast(), binMulticast);
    		binIpCon.setTMulticast(binMulticast);
    	}
  
       	// process U16LocalPort
       	if (xmlIpCon.getU16LocalPort() != null) {
       		INT16UST localport = new INT16UST();
       		localport.setValue(xmlIpCon.getU16LocalPort().getValue());
       		localport.setFsst("st");
       		binIpCon.setU16LocalPort(localport);
    	}
       	
    	binIpCon.setFsst("st");
    }
    
    private void convertIpCommPartner(TIPCOMMPARTNERRMBASIC xmlIpCommPartner, TIPCOMMPARTNERRMDBASIC binIpCommPartner) {
	
       	// process IPAddress
 	   	TIPADDRESSRMDBASIC binIpAddress = new TIPADDRESSRMDBASIC();
       	convertIpAddress(xmlIpCommPartner.getTIPAddress(), binIpAddress);
       	binIpCommPartner.setTIPAddress(binIpAddress); 
       	
       	// process U16Port
       	if (xmlIpCommPartner.getU16Port() != null) {
       		INT16UST port = new INT16UST();
       		port.setValue(xmlIpCommPartner.getU16Port().getValue());
       		port.setFsst("st");
       		binIpCommPartner.setU16Port(port);
       	}
    	
       	binIpCommPartner.setFsst("st");
    	
    }
    
    /**
     * When the reception flag is present and true, all three multicast addresses must exist, or
     * XML2BIN_execption is thrown. The three addresses are converted in every case afterwards, and
     * absent ones become 255.255.255.255. Example: flag false with no addresses gives three
     * all-255 addresses; flag true with the source IP missing throws.
     */
    private void convertMulticastListen(TMULTICASTLISTENRMEXTENDED xmlMulticast, TMULTICASTLISTENRMDEXTENDED binMulticast) {
	
       	// process B_multicast_reception_enabled
       	if (xmlMulticast.getBMulticastReceptionEnabled() != null) {
       		TBOOLST multicast = new TBOOLST();
    		convertBoolean(xmlMulticast.getBMulticastReceptionEnabled(), multicast);
    		// if enabled check if DATA is present
    		if ((multicast.getValue() == 1) && ((xmlMulticast.getTMulticastGroupIP() == null) || (xmlMulticast.getTMulticastSourceIP() == null) || (xmlMulticast.getTMulticastDestIP()) == null)) {
				// Error
				throw new XML2BIN_execption("Error: Multicast data incomplete");    			
    		}
    		binMulticast.setBMulticastReceptionEnabled(multicast);
    	}
	   	
	   	// process MulticastGroupIP
       	TIPADDRESSRMDBASIC mcgroup = new TIPADDRESSRMDBASIC();
    	// Runs even when the flag is absent or false, so the destination always has all three
    	// address fields.
    	convertIpAddress(xmlMulticast.getTMulticastGroupIP(), mcgroup);
    	binMulticast.setTMulticastGroupIP(mcgroup);

	   	// process MulticastSourceIP
       	TIPADDRESSRMDBASIC mcsource = new TIPADDRESSRMDBASIC();
    	convertIpAddress(xmlMulticast.getTMulticastSourceIP(), mcsource);
    	binMulticast.setTMulticastSourceIP(mcsource);

	   	// process MulticastDestIP
       	TIPADDRESSRMDBASIC mcdest = new TIPADDRESSRMDBASIC();
    	convertIpAddress(xmlMulticast.getTMulticastDestIP(), mcdest);
    	binMulticast.setTMulticastDestIP(mcdest);

       	binMulticast.setFsst("st");
	   	
    }
    
    /**
     * The server flag and the keepalive parameters are each optional and stay null when absent.
     */
    private void convertTcpConnectionExtension(TTCPCONNECTIONEXTENSIONRMEXTENDED xmlTcpConExt, TTCPCONNECTIONEXTENSIONRMDEXTENDED binTcpConExt) {
	
    	// process B_is_server
    	if (xmlTcpConExt.getBIsServer() != null) {
    		TBOOLST IsServer = new TBOOLST();
    		convertBoolean(xmlTcpConExt.getBIsServer(), IsServer);
    		binTcpConExt.setBIsServer(IsServer);
    	}
    	
    	// process T_keepalive_parameters
       	if (xmlTcpConExt.getTKeepAliveParameters() != null) {
       		TTCPKEEPALIVERMDBASIC AlivePar = new TTCPKEEPALIVERMDBASIC();
       		convertTcpKeepAlive(xmlTcpConExt.getTKeepAliveParameters(), AlivePar);
       		binTcpConExt.setTKeepAliveParameters(AlivePar);
       	}
    	
       	binTcpConExt.setFsst("st");
    	
    }

    /**
     * The interval and timeout are copied unscaled into 32-bit fields. Each absent part stays
     * null, and fsst is set in every case.
     */
    private void convertTcpKeepAlive(TTCPKEEPALIVERMBASIC xmlKeepAlive, TTCPKEEPALIVERMDBASIC binKeepAlive) {
    	
    	// process B_keepalive_enabled
    	if (xmlKeepAlive.getBKeepAliveEnabled() != null) {
    		TBOOLST KeepAliveEnabled = new TBOOLST();
    		convertBoolean(xmlKeepAlive.getBKeepAliveEnabled(), KeepAliveEnabled);
    		binKeepAlive.setBKeepAliveEnabled(KeepAliveEnabled);
    	}
    	
     	// process U32_keepalive_interval
    	if (xmlKeepAlive.getU32KeepAliveInterval() != null) {
        	INT32UST KeepAliveInterval = new INT32UST();
        	KeepAliveInterval.setValue(xmlKeepAlive.getU32KeepAliveInterval().getValue());
        	KeepAliveInterval.setFsst("st");
        	binKeepAlive.setU32KeepAliveInterval(KeepAliveInterval);
   		}
       	
     	// process U32_keepalive_timeout
    	if (xmlKeepAlive.getU32KeepAliveTimeout() != null) {
       		INT32UST KeepAliveTimeout = new INT32UST();
       		KeepAliveTimeout.setValue(xmlKeepAlive.getU32KeepAliveTimeout().getValue());
       		KeepAliveTimeout.setFsst("st");
        	binKeepAlive.setU32KeepAliveTimeout(KeepAliveTimeout);
    	}	
    
    	binKeepAlive.setFsst("st");
    }	
    
    /**
     * The cycle multiplier must be positive; 0 or a negative value throws XML2BIN_execption. The
     * offset is copied without a check. Example: multiplier 4 and offset 1 are written as 4 and 1,
     * while multiplier 0 stops the conversion.
     */
    private void convertTimingValues(TCONNECTIONTIMINGVALUESRMBASIC xmlTiming, TCONNECTIONTIMINGVALUESRMDBASIC binTiming) {
    	
     	// process u32CycleMultiplier
    	if (xmlTiming.getU32CycleMultiplier() != null) {
        	INT32UST Multiplier = new INT32UST();
        	Multiplier.setValue(xmlTiming.getU32CycleMultiplier().getValue());
        	// The check reads the value back from the destination object after copying.
        	if (Multiplier.getValue() <= 0) {
        		// Error
        		throw new XML2BIN_execption("Error: invalid cycle multiplier value");
        	}
        	Multiplier.setFsst("st");
        	binTiming.setU32CycleMultiplier(Multiplier);
   		}

     	// process U32CycleOffsett
    	if (xmlTiming.getU32CycleOffset() != null) {
        	INT32UST Offset = new INT32UST();
        	Offset.setValue(xmlTiming.getU32CycleOffset().getValue());
        	Offset.setFsst("st");
        	binTiming.setU32CycleOffset(Offset);
   		}
    
    	binTiming.setFsst("st");
    }
    
    /**
     * Maps true to 1 and false to 0 in a TBOOLST. A null target or null source returns without
     * changes, leaving the target at its initial value and without fsst. Every caller in this
     * class checks the source for null and passes a new target, so these early returns are not
     * reached from here.
     */
    private void convertBoolean(TBOOLEANRM parm_boolean, TBOOLST ret_boolean) {
	
    	if (ret_boolean == null)
    		return;
    	if (parm_boolean == null)
    		return;
    	
    	if (parm_boolean.isValue())
    		ret_boolean.setValue((short)1); 
    	else
    		ret_boolean.setValue((short)0); 
    	
    	ret_boolean.setFsst("st");
    	
    }
    
    private void convertIpAddress(TIPADDRESSRMBASIC xmlIpAddress, TIPADDRESSRMDBASIC binIpAddress) {

    	if (binIpAddress == null) {
    		return;
    	}
    	// convert ip address if present
    	if (xmlIpAddress != null) {    		
    		String[] bytes = new String[4];
    		// String.split drops trailing empty strings, so "1.2.3." gives three parts and is
    		// rejected here. "1..2.3" gives four parts and fails later, when Short.valueOf meets
    		// the empty part.
    		if ((xmlIpAddress.getValue().split("\\.")).length != 4) {
    			// invalid ip address
				throw new XML2BIN_execption("Error: IP address ill-formatted");
    		}
    		
    		// The value is split a second time; the array from the length check is not kept.
    		bytes = xmlIpAddress.getValue().split("\\.");
    		
    		for (int i = 0; i < 4; i++) {
        		INT8UST ByteTemp = new INT8UST();
        		short AddrByte = Short.valueOf(bytes[i].toString());
        		ByteTemp.setValue(AddrByte);
        		ByteTemp.setFsst("st");
        		binIpAddress.getU8Byte().add(ByteTemp);
        	}
    	}
    	else {
    		// set ip address to all('255.255.255.255')
    		INT8UST ByteTemp = new INT8UST();
    		ByteTemp.setValue((short) 255);
    		ByteTemp.setFsst("st");
    		for (int i = 0; i < 4; i++) {
    			binIpAddress.getU8Byte().add(ByteTemp);
    		}    			
    	}
    	binIpAddress.setFsst("st");
    }
    
    /**
     * Maps the direction text without regard to case: "Transmission" to 0x00, "Reception" to 0x01
     * and "TransmissionReception" to 0x02, so "reception" also gives 0x01. Any other text throws
     * XML2BIN_execption. With a null source nothing is set, including fsst.
     */
    private void convertCommunicationDirection(TCOMMUNICATIONDIRECTIONRMBASIC xmlCommDirection, TCOMMUNICATIONDIRECTIONRMDBASIC binCommDirection) {
    	
    	if (binCommDirection == null) {
    		return;
    	}
    	if (xmlCommDirection != null) {
    		if (xmlCommDirection.getValue().equalsIgnoreCase("Transmission")) {
    			binCommDirection.setValue((short)0x00);
    		}
    		else if (xmlCommDirection.getValue().equalsIgnoreCase("Reception")) {
    			binCommDirection.setValue((short)0x01);
    		}
    		else if (xmlCommDirection.getValue().equalsIgnoreCase("TransmissionReception")) {
    			binCommDirection.setValue((short)0x02);
    		}
    		else {
    			// invalid CommunicationDirection
    			throw new XML2BIN_execption("Error: CommunicationDirection invalid value");
    		}
        	binCommDirection.setFsst("st");
    	}
		
	}
    
}
