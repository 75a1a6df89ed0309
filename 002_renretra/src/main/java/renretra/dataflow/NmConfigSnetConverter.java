package renretra.dataflow;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.nm.config.snet.ObjectFactory;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.io.File;
import java.util.Collection;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.types.AbstractDataflowConverter;
import renretra.types.DataType;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)


@OwnVersionInfo(majorVersion = "0",
                minorVersion = "2",
                revisionNr   = "$Revision: 53530 $",
                revisionAuthor = "$Author: jsmith $",
                revisionDate   = "$Date: 2009-09-24 10:48:05 +0200 (Do, 24 Sep 2009) $", 
                revisionUrl    = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/XML2BIN_NM_CONFIG_SNET_TRANSFORM.java $") 
                
                
 @SupportedVersionInfo(majorSupVersion = "0",
                       lowerVersionBoundary = "2",
                       upperVersionBoundary = "2")
                       
 @DocumentTypeInfo(documentType = "ssp.platform.sw_domain::nm.snet.document.config.v1")

public class NmConfigSnetConverter extends  AbstractDataflowConverter {
	
	/**
	 * Hold the ST entries appended to the FS block by buildBlock, so getDataContent can take them
	 * out again. Null means no merge is pending.
	 */
	private Collection  addedConsumptions  = null;
	private Collection  addedProductions   = null;
	private SSPDataflowBlockDC          dataflowBlock   = null;
	

	
	/**
	 *  Creates a new NmConfigSnetConverter object.
	 *
	 *
	 *@param  onoVersion ONO Version
	 *@param  majorVersion unused, the major version passed on is always 1
	 *@param  minorVersion minor version
	 *@param  directory directory
	 */
	public NmConfigSnetConverter(final int onoVersion, final int majorVersion, final int minorVersion, final String directory) {
		super(onoVersion, 1, minorVersion, directory, ObjectFactory.class.getPackage());
	
		addedConsumptions  = null;
		addedProductions   = null;
		dataflowBlock      = null;
	}

	private INT32UDC createUdc(final long value, final String hsstID) {
		INT32UDC udc = new INT32UDC();
		
		udc.setFsst(hsstID);
		udc.setValue(value);
		
		return udc;
	}

	@Override
	public SSPDataflowBlockDC readXmlFile() {
		try {
			JAXBContext jc = JAXBContext.newInstance(modelPackage.getName());

			@SuppressWarnings("unchecked")
			JAXBElement<SSPDocumentType> element = (JAXBElement<SSPDocumentType>) jc.createUnmarshaller().unmarshal(new File(xmlPath));
			SSPDocumentType documentType = element.getValue();

	
			return buildBlock(documentType);
			
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		
		// On a JAXBException the stack trace is printed and null is returned, so callers must
		// check for null.
		return null;
	}
	
	@Override
	public SSPDataflowBlockDC buildBlock(final SSPDocumentType documentType) {
		
		// Cleared first, so a merge from an earlier call is not removed again by getDataContent.
		addedConsumptions  = null;
		addedProductions   = null;
		
		SSPNMCONFIGSNET transformContent = (SSPNMCONFIGSNET) documentType.getDocumentContent().getDocumentContentAny().getAny();		

		
		dataflowBlock      = null;
		// Only "st" and "fs" are accepted; any other name throws before any layout is done.
		if (name.equals("st")) {
			dataflowBlock = transformContent.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
		}
		else if (name.equals("fs")) {

			
			// use fs part for dataflow if present
			if (transformContent.getSSPNMFSCONFIGURATION() != null) {
				dataflowBlock = transformContent.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
			}

			// if st part is present and dataflow was already filled with fs
			// => "add" st part dataflow to existing fs part dataflow
			if (transformContent.getSSPNMSTCONFIGURATION() != null) {

				// Without an FS part the ST block is used as it is, and nothing is recorded for
				// removal.
				if (dataflowBlock == null) {
					
					dataflowBlock = transformContent.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();			
				}
				else {

					SSPDataflowBlockDC  dataflowblock = transformContent.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
					
					addedConsumptions  = dataflowblock.getConsumptionList().getConsumption();
					addedProductions   = dataflowblock.getProductionList().getProduction();
					
					// This appends to the FS block's own lists in the document. The layout below
					// also numbers the ST entries, and the document stays merged until
					// getDataContent runs.
					dataflowBlock.getConsumptionList().getConsumption().addAll(addedConsumptions);
					dataflowBlock.getProductionList().getProduction().addAll(addedProductions);
				}
			}
		}				
		else {
			throw new XML2BIN_execption("Unknown FS/ST Tag: " + name);
		}
		
		// layout dataflow
		layoutElements();
		
		return dataflowBlock;
	}
	
	@Override
	public Object getDataContent(final SSPDocumentType documentType, final String name, final String code) throws XML2BIN_execption {
		// The appended ST entries are removed only after the super call returns. Once the content
		// exists, the FS lists go back to their original size.
		Object content = super.getDataContent(documentType, name, code);


		// if st and fs were merged modify the dataflowblock to its original size
		if (addedConsumptions != null) dataflowBlock.getConsumptionList().getConsumption().removeAll(addedConsumptions);
		if (addedProductions  != null) dataflowBlock.getProductionList().getProduction().removeAll(addedProductions);

		
		// mark variables as invalid
		addedConsumptions  = null;
		addedProductions   = null;
		dataflowBlock      = null;
		
		return content;
	}
	
	@Override
	public IXML2BIN_DATAFLOW createDataflow() {
		
		// The converter serves as its own dataflow object.
		return this;
	}
	
	/**
	 * Organizes the data layout of the dataflow references.<p>
	 * 
	 * First consumption data and then production data layout is organized.
	 */
	private void layoutElements() {

		layoutConsumptions();
		layoutProductions();
	}
	
	/**
	 * Organizes the data layout of the consumption references.<p>
	 * 
	 * Only references to Bool data types can result in changed offsets and bitOffsets to each other.
	 * Consecutive (max. 8) Bool references can be compressed into one byte reference with separate
	 * bit offsets.
	 */
	private void layoutConsumptions() {

		SSPConsumptionListDC dl = dataflowBlock.getConsumptionList();
		
		// An offsetBase of -1 means no BOOL byte is open; otherwise it is the byte the next BOOL
		// goes into.
		long offsetBase = -1;
		long byteOffset = 0;
		long bitOffset = 0;
		
		
		SSPConsumptionDC consumption;
		SSPConsumptionDC.ListOfElements.Element  consumptionElement = null;
		
		// loop over all consumptions
		for (int consumptionNr = 0; consumptionNr < dl.getConsumption().size(); consumptionNr++) {
			
			consumption = dl.getConsumption().get(consumptionNr);
			// Offsets restart at 0 for each consumption, so bit packing never spans two
			// consumptions.
			offsetBase = -1;
			byteOffset = 0;
			bitOffset = 0;
			
			// loop over all consumption elements
			for (int elementNr = 0; elementNr < consumption.getListOfElements().getElement().size(); elementNr++) {
				consumptionElement = consumption.getListOfElements().getElement().get(elementNr);
				
				if (consumptionElement.getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0) {
					
					// Nine BOOLs in a row get byte 0 bits 0-7, then byte 1 bit 0; after bit 7 the
					// next BOOL opens a new byte.
					if (offsetBase == -1) offsetBase = byteOffset;
					consumptionElement.setOffset(createUdc(offsetBase, consumptionElement.getFsst()));
					// byteOffset grows only when this BOOL opens a new byte, not for later bits in
					// it.
					if (offsetBase == byteOffset) byteOffset++;
					
					consumptionElement.setBitOffset(createUdc(bitOffset, consumptionElement.getFsst()));
					if (bitOffset == 7) {
						bitOffset = 0;
						offsetBase = -1;
					}
					else {
						bitOffset++;
					}
				}
				else {
					// A non-BOOL does not close the open byte. BOOL, X, BOOL puts both BOOLs in
					// byte 0 at bits 0 and 1, and X at offset 1.
					consumptionElement.setOffset(createUdc(byteOffset, consumptionElement.getFsst()));
					// Enum.valueOf throws IllegalArgumentException if the type name has no
					// matching DataType constant.
					byteOffset += DataType.valueOf(consumptionElement.getType().getValue().value()).getSize();
				}
			}
			
			// add used Data
			if (consumption.getLength() == null) {
				// A new Length takes this.name as its fsst; an existing one keeps its own.
				consumption.setLength(new INT32UDC());
				consumption.getLength().setFsst(this.name);
			}
			
			// The length is the number of bytes used: nine BOOLs alone give 2.
			consumption.getLength().setValue(byteOffset);
		}
	}
	
	/**
	 * Organizes the data layout of the production references.<p>
	 * 
	 * Only references to Bool data types can result in changed offsets and bitOffsets to each other.
	 * Consecutive (max. 8) Bool references can be compressed into one byte reference with separate
	 * bit offsets.
	 */
	private void layoutProductions() {

		SSPProductionListDC dl = dataflowBlock.getProductionList();
		
		long offsetBase = -1;
		long byteOffset = 0;
		long bitOffset = 0;
		
		
		SSPProductionDC conduction;
		SSPProductionDC.ListOfElements.Element  conductionElement = null;
		
		// loop over all productions
		for (int conductionNr = 0; conductionNr < dl.getProduction().size(); conductionNr++) {
			
			conduction = dl.getProduction().get(conductionNr);
			// Productions follow the same packing and per-entry reset as consumptions.
			offsetBase = -1;
			byteOffset = 0;
			bitOffset = 0;
			
			// loop over all production elements
			for (int elementNr = 0; elementNr < conduction.getListOfElements().getElement().size(); elementNr++) {
				conductionElement = conduction.getListOfElements().getElement().get(elementNr);
				
				if (conductionElement.getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0) {
					
					if (offsetBase == -1) offsetBase = byteOffset;
					conductionElement.setOffset(createUdc(offsetBase, conductionElement.getFsst()));
					if (offsetBase == byteOffset) byteOffset++;
					
					conductionElement.setBitOffset(createUdc((bitOffset), conductionElement.getFsst()));
					if (bitOffset == 7) {
						bitOffset = 0;
						offsetBase = -1;
					}
					else {
						bitOffset++;
					}
				}
				else {
					
					conductionElement.setOffset(createUdc(byteOffset, conductionElement.getFsst()));
					byteOffset += DataType.valueOf(conductionElement.getType().getValue().value()).getSize();
				}
			}
			
			// add used Data
			if (conduction.getLength() == null) {
				conduction.setLength(new INT32UDC());
				conduction.getLength().setFsst(this.name);
			}

			conduction.getLength().setValue(byteOffset);
		

		}
	}
}
