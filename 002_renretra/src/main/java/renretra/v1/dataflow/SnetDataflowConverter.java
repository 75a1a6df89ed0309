/*
 * Selects the dataflow block of an SNET configuration document for the st or fs tag, assigns byte
 * and bit offsets to every consumption and production element in it, and writes each total length
 * back into the document objects. readXmlFile unmarshals the file and hands it to buildBlock,
 * which picks the block and PDO configurations, collects external RX PDO names and then lays out
 * offsets. For fs, the ST block's entries are appended to the FS block lists until getDataContent
 * removes them, so buildBlock must run before getDataContent on the same instance.
 */
package renretra.v1.dataflow;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import renretra.IXML2BIN_DATAFLOW;
import renretra.types.AbstractDataflowConverter;
import renretra.types.DataType;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Reads the dataflow block of a SSPNMCONFIGSNET document and assigns
 * the offsets of its elements.
 */
@UsageInfo( usage=Use.ENTRYPOINT )
@OwnVersionInfo(
    majorVersion = "1", 
    minorVersion = "0",
    revisionNr   = "$Revision: 108529 $", 
    revisionDate = "$Date: 2015-10-23 16:19:15 +0200 (Fr, 23 Okt 2015) $", 
    revisionAuthor = "$Author: jdoe $",
    revisionUrl  = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/v1/xml2bin_dataflow/generic/XML2BIN_NM_CONFIG_SNET.java $"
)

@SupportedVersionInfo(
    majorSupVersion      = "1",
    lowerVersionBoundary = "0",
    upperVersionBoundary = "0"        
)

@DocumentTypeInfo(
    documentType = "ssp.platform.sw_domain::nm.snet.document.config.v1"
)
public class SnetDataflowConverter extends AbstractDataflowConverter {
  /** The standard entries temporarily added to the FS dataflow block. */
  private Collection consumptionsAdded = null;
  /**
   * ST productions appended to the FS block by buildBlock; null unless that merge happened, and
   * cleared by getDataContent after it removes them.
   */
  private Collection productionsAdded = null;  
  /** The standard PDO part of the xml document. */
  private SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION pdoConfig = null;
  /** The FS PDO part of the xml document. */
  private SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION fsPdoConfig = null;
  /** Names of the external connections. */
  private HashSet externalNames = new HashSet();
  /** the searched dataflow-block. */
  private SSPDataflowBlockDC dataflowBlock = null;

  /**
   * The superclass gets type, node number, tag and the SNET model package, whose name readXmlFile
   * uses for its JAXB context; its second argument is the constant 1, and option is not passed on.
   */
  public SnetDataflowConverter(int type, int option, int nodeNumber, String tag) {
    super(type, 1, nodeNumber, tag, ObjectFactory.class.getPackage());
    consumptionsAdded = null;
    productionsAdded = null;
    dataflowBlock = null;
  }
  
  /**
   * Every offset and bit offset below is wrapped here, carrying the element's own fsst.
   */
  private INT32UDC createIndex(long nbr, String nodeNo) {
    INT32UDC index = new INT32UDC();
    index.setFsst(nodeNo);
    index.setValue(nbr);
    return index;
  }
  
  /**
   * Returns null after printing a JAXBException; exceptions thrown by buildBlock propagate.
   */
  @Override
  public SSPDataflowBlockDC readXmlFile() {
    JAXBContext context;
 
    try {
      context = JAXBContext.newInstance(modelPackage.getName());
      // create unmarshaller
      Unmarshaller un = context.createUnmarshaller();
      // convert XML to a JAXBElement<SSPDocumentType> object by unmarshalling
      JAXBElement<SSPDocumentType> doc = (JAXBElement) un.unmarshal(new File(xmlPath));
      return buildBlock(doc.getValue());

    } catch (JAXBException e) {
        e.printStackTrace();
    }
    return null;
  }
  
  @Override
  public SSPDataflowBlockDC buildBlock(SSPDocumentType documentType) {
    // Reset first so that a later getDataContent cannot strip entries recorded for an earlier
    // document.
    consumptionsAdded = null;
    productionsAdded = null;
    // Any document content other than SSPNMCONFIGSNET fails this cast.
    final SSPNMCONFIGSNET document = (SSPNMCONFIGSNET)documentType.getDocumentContent().getDocumentContentAny().getAny();
            
    // Select the dataflow block and the PDO configuration for the tag.
    dataflowBlock = null;
    pdoConfig = null;
    fsPdoConfig = null;
    // Without clearing, names from a previous document would mark productions here as external.
    externalNames.clear();
    if (name.equals("st")) {
      dataflowBlock = document.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
      pdoConfig = document.getSSPNMSTCONFIGURATION().getSSPNMPDOCONFIGURATION();
    } else if (name.equals("fs")) {    
      // The FS block is preferred; the ST block is used alone only when there is no FS
      // configuration.
      if (document.getSSPNMFSCONFIGURATION() != null) {
        dataflowBlock = document.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
        fsPdoConfig = document.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION();
      }
      if (document.getSSPNMSTCONFIGURATION() != null) {
        if (dataflowBlock == null) {
          dataflowBlock = document.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
        } else {
          // add the consumptions and productions of the st block to the fs one
          final SSPDataflowBlockDC stBlock = document.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
          // The appended element objects are shared with the ST block, so the offsets assigned
          // below are also written into the ST document's elements.
          consumptionsAdded = stBlock.getConsumptionList().getConsumption();
          productionsAdded = stBlock.getProductionList().getProduction();
          dataflowBlock.getConsumptionList().getConsumption().addAll(consumptionsAdded);
          dataflowBlock.getProductionList().getProduction().addAll(productionsAdded);
        }
        // The ST PDO configuration is read in the fs case too, so external ST RX PDOs also shape
        // the merged productions.
        pdoConfig = document.getSSPNMSTCONFIGURATION().getSSPNMPDOCONFIGURATION(); 
      }
    } else {
      throw new XML2BIN_execption("Unknown FS/ST Tag: " + name);
    }
    // External names must be known before the layout, because an external production gets its
    // first BOOL in a byte of its own.
    collectExternalNames();    
    assignOffsets();
    return dataflowBlock;    
  }
  
  @Override
  public Object getDataContent(SSPDocumentType documentType, String compName, String fsst) throws XML2BIN_execption {
    // super.getDataContent still sees the merged FS block; only afterwards are the appended ST
    // entries removed and the merge state cleared.
    final Object returnValue = super.getDataContent(documentType, compName, fsst);
    if (consumptionsAdded != null) dataflowBlock.getConsumptionList().getConsumption().removeAll(consumptionsAdded);
    if (productionsAdded != null) dataflowBlock.getProductionList().getProduction().removeAll(productionsAdded);
    consumptionsAdded = null;
    productionsAdded = null;
    dataflowBlock = null;
    return returnValue;
  }

  @Override
  public IXML2BIN_DATAFLOW createDataflow() {
    return this;
  }
  
  private void assignOffsets() {
    assignConsumptionOffsets();
    assignProductionOffsets();
  }
  
  private void assignConsumptionOffsets() {
    final SSPConsumptionListDC consumptionList = dataflowBlock.getConsumptionList();
    for (int i = 0; i < consumptionList.getConsumption().size(); i++) {
      final SSPConsumptionDC currentConsumption = consumptionList.getConsumption().get(i);
      // Each consumption starts at offset 0: nextOffset is the first free byte and ends as the
      // length, currentOffset is the byte BOOLs are packed into, or -1 when none is open.
      long currentOffset = -1;
      long currentBitOffset = 0;
      long nextOffset = 0;
      for (int j = 0; j < currentConsumption.getListOfElements().getElement().size(); j++) {
        final SSPConsumptionDC.ListOfElements.Element currentElement = 
          currentConsumption.getListOfElements().getElement().get(j);
        // BOOLs share bytes, eight per byte. Example: BOOL, BOOL, an element of size 2, BOOL gives
        // bits 0 and 1 of byte 0, the element at offset 1, and the last BOOL back in byte 0 bit 2,
        // since non-BOOL elements do not close the open byte; length 3.
        if (currentElement.getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0) {
          if (currentOffset == -1) currentOffset = nextOffset;
          currentElement.setOffset(createIndex(currentOffset, currentElement.getFsst()));
          // nextOffset passes the bit byte only when that byte was just opened at nextOffset.
          if (currentOffset == nextOffset) nextOffset++;
          currentElement.setBitOffset(createIndex(currentBitOffset, currentElement.getFsst()));
          // After bit 7 the byte is full, so the next BOOL opens a new byte at nextOffset.
          if (currentBitOffset == 7) {
            currentBitOffset = 0;
            currentOffset = -1;
          } else {
            currentBitOffset++;
          }
        } else {
          // Non-BOOL elements take the first free byte with no alignment and advance it by their
          // DataType size.
          currentElement.setOffset(createIndex(nextOffset, currentElement.getFsst()));
          final DataType type = DataType.valueOf(currentElement.getType().getValue().value());
          nextOffset = nextOffset + type.getSize();
        }
      }
      // A missing length is created with name as its fsst; an existing one keeps its fsst.
      if (currentConsumption.getLength() == null) {
        currentConsumption.setLength(new INT32UDC());
        currentConsumption.getLength().setFsst(name);
      }
      currentConsumption.getLength().setValue(nextOffset);
    }
  }
  
  private void assignProductionOffsets() {
    final SSPProductionListDC productionList = dataflowBlock.getProductionList();
    for (int i = 0; i < productionList.getProduction().size(); i++) {
      final SSPProductionDC currentProduction = productionList.getProduction().get(i);
      long currentOffset = -1;
      long currentBitOffset = 0;
      long nextOffset = 0;
      int startIndex = 0;
      // When the first element of an external production is a BOOL, it gets byte 0 bit 0 alone and
      // the loop starts at the second element, so following BOOLs open byte 1; the element list
      // must not be empty here.
      if (externalNames.contains(currentProduction.getTProductionID().getSSPIDName().getValue())) {
        // write one external element
        final SSPProductionDC.ListOfElements.Element currentElement =
          currentProduction.getListOfElements().getElement().get(0);
        if (currentElement.getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0) {
          currentElement.setOffset(createIndex(nextOffset, currentElement.getFsst()));
          currentElement.setBitOffset(createIndex(0, currentElement.getFsst()));
          nextOffset = nextOffset + 1;
          startIndex = 1;
        }
      }
      for (int j = startIndex; j < currentProduction.getListOfElements().getElement().size(); j++) {
        final SSPProductionDC.ListOfElements.Element currentElement = 
          currentProduction.getListOfElements().getElement().get(j);
        if (currentElement.getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0) {
          if (currentOffset == -1) currentOffset = nextOffset;
          currentElement.setOffset(createIndex(currentOffset, currentElement.getFsst()));
          if (currentOffset == nextOffset) nextOffset++;
          currentElement.setBitOffset(createIndex(currentBitOffset, currentElement.getFsst()));
          if (currentBitOffset == 7) {
            currentBitOffset = 0;
            currentOffset = -1;
          } else {
            currentBitOffset++;
          }
        } else {
          currentElement.setOffset(createIndex(nextOffset, currentElement.getFsst()));
          final DataType type = DataType.valueOf(currentElement.getType().getValue().value());
          nextOffset = nextOffset + type.getSize();
        }
      }
      if (currentProduction.getLength() == null) {
        currentProduction.setLength(new INT32UDC());
        currentProduction.getLength().setFsst(name);
      }
      // For example, nine BOOLs in a non-external production fill byte 0 and bit 0 of byte 1,
      // giving length 2.
      currentProduction.getLength().setValue(nextOffset);
    }    
  }
  
  /**
   * Collects the production ID names of RX PDOs whose BoIsExternal value is 1, from whichever of
   * the ST and FS PDO configurations buildBlock selected.
   */
  private void collectExternalNames() {
    SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList STRXPDOList;
    int numberPDOs = 0;
    int i = 0;
    
    if(null != pdoConfig) {
        STRXPDOList = pdoConfig.getSTRXPDOList();
        // The loop bound is the count stored in the document, so the list must hold at least that
        // many entries.
        numberPDOs = STRXPDOList.getU16NumberRXPDOs().getValue();
        for (i = 0; i < numberPDOs; i++) {
            if( 1 == STRXPDOList.getRXPDO().get(i).getBoIsExternal().getValue())
            {
                externalNames.add(STRXPDOList.getRXPDO().get(i).getTProductionID().getSSPIDName().getValue());
            }
        }
    }
  
    if(null != fsPdoConfig) {
        SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist fsRxSpdoList = fsPdoConfig.getFSRXSPDOlist();
        numberPDOs = fsRxSpdoList.getU16NumberRXSPDOs().getValue();
        for (i = 0; i < numberPDOs; i++) {
          if( 1 == fsRxSpdoList.getRXSPDO().get(i).getBoIsExternal().getValue()) 
          {
              externalNames.add(fsRxSpdoList.getRXSPDO().get(i).getTProductionID().getSSPIDName().getValue());
          }
        }
    }
  }
}
