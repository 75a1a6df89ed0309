/*
 * Turns an SSP development-model root document into a binary block. Each constructor passes the
 * generated model package to the base class and loads the id and version for the block name in
 * blockNames from the properties file into resourceMap. The generateBinSpecificContent override
 * sets alignment and endianness and reserves a 32-bit size label. It then writes the block id and
 * version, has writeProjectRoot serialise the fields in a fixed order, pads to the alignment and
 * resolves the label to the written size. Failed checks throw XML2BIN_execption, usually after
 * writing a placeholder value into the field's slot.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.constants.ProductClassNumber;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.dm.projectroot.SSPDMPROJECTROOT;

import java.util.HashMap;
import java.util.regex.Pattern;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The annotations record this converter's own version, support for major version 1 with lower and
 * upper boundary 0, the document type it converts and its use as an entry point.
 */
@OwnVersionInfo(majorVersion    = "0",
	        	minorVersion    = "3",
	        	revisionNr      = "$Revision: 102306 $",
	        	revisionAuthor  = "$Author: devuser $",
	        	revisionDate    = "$Date: 2014-12-17 09:46:36 +0100 (Wed, 17 Dec 2014) $",
	        	revisionUrl     = "$HeadURL: https://svn.example/ssp/src/branches/feature/R12_0s_45_rtflconfig/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DM_PROJECT_ROOT.java $")

@SupportedVersionInfo(majorSupVersion         = "1",
		              lowerVersionBoundary    = "0",
		              upperVersionBoundary    = "0" )

@DocumentTypeInfo(documentType                = "ssp.platform.sw_domain::sfw.dm.root.v1" )

@UsageInfo(usage = Use.ENTRYPOINT)

/**
 * Converter for the SSP document type "sfw.dm.root.v1".<br>
 * SSP document of this document type describes a Developmentmodel.<br>
 */
public class XML2BIN_DM_PROJECT_ROOT extends XML2BIN_ConverterBase
{	
	/** endianes to convert */
	private final int endianes;
	/** alignment to convert */
	private final int alignment;
	/** channel to convert */
	private final int channel;
	/** fail-safe self test configuration */
	private final String fsstConfig;
	/** Map for Blockids and Version Info */
	private HashMap resourceMap = new HashMap();

	
	/**
	 * BlockInfo.loadBlockInfos reads this resource and puts one BlockInfo per entry of blockNames
	 * into resourceMap, keyed by block name. generateBinSpecificContent later reads the header id
	 * and version back under the same key.
	 */
	private final String propertiesFileName = "sfw.properties";
	  
	
	  
	/** names of blocks of this service to convert */
	private final String[] blockNames =
	{	"SFW_DM_TSSPDMPROJECTROOT"
	};
	
	/**
	 * @param endianes converts the endianes depending on this data
	 * @param alignment converts the alignment depending on this data
	 * @param channel converts the channel depending on this data
	 */
	public XML2BIN_DM_PROJECT_ROOT(int endianes, int alignment, int channel, String fsstConfig)
	{
		// Gives the base class the package that holds the generated model classes for this
		// document type. Without it the base cannot map the document's elements to
		// SSPDMPROJECTROOT.
		super(com.dravera.ssp.xmlmodel.v1.dm.projectroot.ObjectFactory.class.getPackage());
		// All four settings are final and set only here. getConvParam reports them unchanged.
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsstConfig = fsstConfig;
		
		// get blocid and versioninfos from properties file
		BlockInfo.loadBlockInfos(propertiesFileName, resourceMap, blockNames);	
	}

	
	/**
	 * @param endianes converts the endianes depending on this data
	 * @param alignment converts the alignment depending on this data
	 * @param channel converts the channel depending on this data 
	 * @param validateAgainstSchema set this to true, to validate the xmlfile against schema
	 */
	public XML2BIN_DM_PROJECT_ROOT(int endianes, int alignment, int channel, String fsstConfig, boolean validateAgainstSchema)
	{
		// Same as the other constructor, but it also passes on whether the XML file is checked
		// against its schema.
		super(validateAgainstSchema, com.dravera.ssp.xmlmodel.v1.dm.projectroot.ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsstConfig = fsstConfig;
		
		// get blocid and versioninfos from properties file
		BlockInfo.loadBlockInfos(propertiesFileName, resourceMap, blockNames);
	}
	

	
	 

	/** 
	 * {@inheritDoc}
	 */
	public byte[] convertFile(String filename)
	{	
		// Delegates unchanged to the base implementation and returns its byte array.
		return super.convertFile(filename);
	}

	
	/** 
	 * @param documentType SSP Document read from xml-file
	 */
	@Override
	protected void generateBinSpecificContent(Object documentType)
	{
		// set alignment for header generation
		m_serializer.setAlignment(alignment);	
				
		// Endianness must be set before the size label and header are written, so that every
		// multi-byte value in the block uses the same byte order.
		m_serializer.setEndianes(endianes);
		
		// Set label to store size on
		label sspLabelSize = new label(m_serializer);
		// Reserves a 32-bit slot in front of the header. resolveLabelAsSize fills it at the end,
		// so the label must be set before any content is written.
		m_serializer.set_INT32ULabel(sspLabelSize);
		
		// Convert the xml into bin
		
		SSPDMPROJECTROOT projectRoot = (SSPDMPROJECTROOT) ((SSPDocumentType) documentType).getDocumentContent().getDocumentContentAny().getAny();
		
		// generate header
		m_serializer.write_SSP_ID(((BlockInfo)resourceMap.get("SFW_DM_TSSPDMPROJECTROOT")).getId());
		// The id and version come from the BlockInfo that the constructor loaded. If the
		// properties file gave no entry for this key, get returns null and the getId call above
		// fails with a NullPointerException.
		m_serializer.write_INT32U(((BlockInfo)resourceMap.get("SFW_DM_TSSPDMPROJECTROOT")).getVersion());
		
		// write the root document content to binary
		writeProjectRoot(projectRoot);

		//generate the size and write in front of content
		m_serializer.setEndianes(endianes);
		
		// Set alignment of userdata element
		m_serializer.adjustIndex(alignment);
		
		// resolve the correct size
		sspLabelSize.resolveLabelAsSize();
	}
	
	/**
	 * Writes the {@link SSPDMPROJECTROOT} project root content to binary.
	 * @param projectRoot the parsed project root document
	 */
	private void writeProjectRoot(SSPDMPROJECTROOT projectRoot)
	{
		// String fields are written as an INT32U character count followed by the text. For example
		// "Demo" gives 4 and then four characters. A missing element or null value writes only a
		// 0.
		if(projectRoot.getProjectName() != null && projectRoot.getProjectName().getValue() != null){
			m_serializer.write_INT32U(projectRoot.getProjectName().getValue().length());
			m_serializer.write_String(projectRoot.getProjectName().getValue().length(), projectRoot.getProjectName().getValue());
		}
		else 
			m_serializer.write_INT32U(0);
		
		// Unlike the project name, an empty version string skips write_String. Empty and missing
		// both end up as a lone 0.
		if(projectRoot.getProjectVersion() != null && projectRoot.getProjectVersion().getValue() != null){
			m_serializer.write_INT32U(projectRoot.getProjectVersion().getValue().length());
			if(projectRoot.getProjectVersion().getValue().length() > 0)
			{
				m_serializer.write_String(projectRoot.getProjectVersion().getValue().length(), projectRoot.getProjectVersion().getValue());
			}
		}
    	else 
    		m_serializer.write_INT32U(0);
		
		// The firmware version is required. Without it a 0 is written and conversion stops. The
		// PAS version is written only inside this branch, directly after the firmware version.
		if(projectRoot.getFirmwareVersion() != null && projectRoot.getFirmwareVersion().getValue() != null){
			m_serializer.write_INT32U(projectRoot.getFirmwareVersion().getValue().length());
			m_serializer.write_String(projectRoot.getFirmwareVersion().getValue().length(), projectRoot.getFirmwareVersion().getValue());
		
			if(projectRoot.getPasVersion() != null && projectRoot.getPasVersion().getValue() != null){
				m_serializer.write_INT32U(projectRoot.getPasVersion().getValue().length());
				// An empty PAS version writes its 0 length and no text.
				if(projectRoot.getPasVersion().getValue().length() > 0)
				{
					m_serializer.write_String(projectRoot.getPasVersion().getValue().length(), projectRoot.getPasVersion().getValue());
				}
			}
	    	else 
	    		m_serializer.write_INT32U(0);
		}
		else{
			m_serializer.write_INT32U(0);
		    // The 0 fills the field's slot before the throw. Every later else branch in this
		    // method follows the same pattern.
		    throw new XML2BIN_execption("Error: invalid FirmwareVersion of RTS!");
	    }
		
		//Write Firmware Release Version
		if(projectRoot.getReleaseCycleNumber() != null){
			// The release cycle, bugfix and build numbers must each lie in 0..999 inclusive. For
			// example 999 passes and 1000 throws. Each passing value is written as an INT32U
			// before the next is checked.
			if(projectRoot.getReleaseCycleNumber().getValue() >= 0 && projectRoot.getReleaseCycleNumber().getValue() <= 999){
				m_serializer.write_INT32U(projectRoot.getReleaseCycleNumber().getValue());
				if(projectRoot.getBugfixNumber() != null){
					if(projectRoot.getBugfixNumber().getValue() >= 0 && projectRoot.getBugfixNumber().getValue() <= 999){
						m_serializer.write_INT32U(projectRoot.getBugfixNumber().getValue());
						if(projectRoot.getIntegrationSlice() != null && projectRoot.getIntegrationSlice().getValue() != null){
							// The integration slice must have at most 44 characters. The pattern
							// then requires at least one character, so an empty slice fails below
							// with the range error.
							if(projectRoot.getIntegrationSlice().getValue().length() <= 44){
								// Only ASCII letters, digits and underscore pass. For example
								// "Slice_A1" writes 8 and then "slice_a1", because the text is
								// lower-cased after its length is taken.
								if(Pattern.compile("[0-9a-zA-Z_]+").matcher(projectRoot.getIntegrationSlice().getValue()).matches()){
									m_serializer.write_INT32U(projectRoot.getIntegrationSlice().getValue().length());
									m_serializer.write_String(projectRoot.getIntegrationSlice().getValue().length(), projectRoot.getIntegrationSlice().getValue().toLowerCase());
									
									if(projectRoot.getBuildNumber() != null){
										if(projectRoot.getBuildNumber().getValue() >= 0 && projectRoot.getBuildNumber().getValue() <= 999){
											m_serializer.write_INT32U(projectRoot.getBuildNumber().getValue());
											
											// The PAS release follows the same rule as the PAS
											// version: a missing value or empty string writes only
											// a 0 length.
											if(projectRoot.getPasRelease() != null && projectRoot.getPasRelease().getValue() != null){
												m_serializer.write_INT32U(projectRoot.getPasRelease().getValue().length());
												if(projectRoot.getPasRelease().getValue().length() > 0)
												{
													m_serializer.write_String(projectRoot.getPasRelease().getValue().length(), projectRoot.getPasRelease().getValue());
												}
											}
									    	else 
									    		m_serializer.write_INT32U(0);
											
											//Write Buidtime
											if(projectRoot.getProjectBuildTime() != null){
												// The build time is a 64-bit field. When it is
												// missing, the text "0" is passed to write_INT64U in
												// its place.
												m_serializer.write_INT64U(projectRoot.getProjectBuildTime().getValue());
											}
											else 
												m_serializer.write_INT64U("0");
											
											//Write FSS self test config checksum
											if(projectRoot.getProjectFSChecksumStaticConfiguration() != null){
												// The fail-safe configuration checksum and the
												// device order number are each one INT32U, and 0
												// when absent.
												m_serializer.write_INT32U(projectRoot.getProjectFSChecksumStaticConfiguration().getValue());
											}
											else
											{
												m_serializer.write_INT32U(0);	
											}
											
											//write Device OrderNumber
											if(projectRoot.getDeviceOrderNumber() != null){
												m_serializer.write_INT32U(projectRoot.getDeviceOrderNumber().getValue());
											}
											else{
												m_serializer.write_INT32U(0);
											}
											
											long fwVersionOffset = 0x00000000;
											
											//write Product class Number
											if(projectRoot.getProductClassNumber() != null){
												// A product class number requires an order number.
												// 0xFFFFFFFF is written as the slot value before the
												// throw.
												if(projectRoot.getDeviceOrderNumber() == null)
												{
													m_serializer.write_INT32U(0xFFFFFFFFL);
													throw new XML2BIN_execption("Error: ProductClassNumber "+projectRoot.getProductClassNumber().getValue()+" is given without a DeviceOrderNumber!");
												}
												// The expected class number is derived from the
												// order number. The given value must equal it
												// exactly.
												long compProductClassNumber = ProductClassNumber.getProductClassNumberByOrderNumber(projectRoot.getDeviceOrderNumber().getValue());
												
												if(projectRoot.getProductClassNumber().getValue() != compProductClassNumber)
												{
													// On a mismatch, the release check only chooses the
													// message. If the order number supports this release
													// cycle, the class number itself is wrong and the
													// product type at index 2 is reported. Otherwise the
													// supported firmware range is reported.
													if(ProductClassNumber.checkSupportFirmwareRelease(projectRoot.getDeviceOrderNumber().getValue(), projectRoot.getReleaseCycleNumber().getValue()))
													{
										    	 		String [] productInfo = ProductClassNumber.getAllValues(projectRoot.getDeviceOrderNumber().getValue());
										    	 		m_serializer.write_INT32U(0xFFFFFFFFL);
										    	 		throw new XML2BIN_execption("Error: invalid ProductClassNumber of Type "+productInfo[2]+" with Ordernumber "+projectRoot.getDeviceOrderNumber().getValue()+" and ProductClassNumber "+projectRoot.getProductClassNumber().getValue());
													}
													else
													{
										    	 		// getVersion's array supplies the order number at
										    	 		// index 0, the range bounds at 2 and 3, and the
										    	 		// product name at 4 for the message.
										    	 		String [] productInfo = ProductClassNumber.getVersion(projectRoot.getDeviceOrderNumber().getValue());
										    	 		m_serializer.write_INT32U(0xFFFFFFFFL);
										    	 		throw new XML2BIN_execption("Error: Product "+productInfo[4]+" is not supported. The Ordernumber "+productInfo[0]+" is only supported between FirmwareVersion "+productInfo[2]+" and "+productInfo[3]);
													}										
												}
												else
												{
													// Even with a matching class number, the order
													// number must support the release cycle before the
													// class number is written. A missing class number
													// writes 0.
													if(ProductClassNumber.checkSupportFirmwareRelease(projectRoot.getDeviceOrderNumber().getValue(), projectRoot.getReleaseCycleNumber().getValue())){
														m_serializer.write_INT32U(projectRoot.getProductClassNumber().getValue());										
													}
													else
													{
										    	 		String [] productInfo = ProductClassNumber.getVersion(projectRoot.getDeviceOrderNumber().getValue());
										    	 		m_serializer.write_INT32U(0xFFFFFFFFL);
										    	 		throw new XML2BIN_execption("Error: Product "+productInfo[4]+" is not supported. The Ordernumber "+productInfo[0]+" is only supported between FirmwareVersion "+productInfo[2]+" and "+productInfo[3]);
													}
											  	}
											}
											else{
												m_serializer.write_INT32U(0);
											}
											
											
											
											/**
											 * Write Project License Certificate		
											 */
											if (projectRoot.getLicenseCertificateDocument().getSSPCHID().get(0).getSSPIDAlgorithm().getValue().value().compareTo("BY_NAME") == 0) {
												m_serializer.write_SSP_ID(projectRoot.getLicenseCertificateDocument().getSSPCHID().get(0).getSSPIDMD5().getValue());
											}
											else{
												throw new XML2BIN_execption("Error: the algorithm of licence document is not BY_NAME!"); 
											}
											
											/**
											 * Write Development Model Type 		
											 */
											m_serializer.write_SSP_ID(projectRoot.getDMTypeID().getSSPIDMD5().getValue());
											
											/**
											 * Write Development Model Configuration 		
											 */
											long items = (long)projectRoot.getDMConfigID().getSSPCHID().size();
								    		// The configuration list is written as a count
								    		// followed by one SSP id per entry. For example three
								    		// entries give 3 and then three ids.
								    		m_serializer.write_INT32U(items);
								    		
								    		for(int i = 0; i < items; i++){					    			
												// Every configuration id must use "BY_CONTENT". A
												// failing entry throws after the count and the
												// earlier ids have already been written.
												if (projectRoot.getDMConfigID().getSSPCHID().get(i).getSSPIDAlgorithm().getValue().value().compareTo("BY_CONTENT") == 0) {
													m_serializer.write_SSP_ID(projectRoot.getDMConfigID().getSSPCHID().get(i).getSSPIDMD5().getValue());
							    		    	}
												else{throw new XML2BIN_execption("Error: the algorithm of project root document is not BY_CONTENT!"); }
								    	    }
											
											/**
											 * Write Project Key;
											 */
											if(projectRoot.getProjectKey() != null){
												// The project key element is required. An empty key
												// writes a lone 0. A null value would make length()
												// throw a NullPointerException.
												int lengthProjectKey = projectRoot.getProjectKey().getValue().length();
												if(lengthProjectKey == 0){
													m_serializer.write_INT32U(0);
												}
												else if(lengthProjectKey != 32){										
													throw  new XML2BIN_execption("Error invalid length of this project key "+projectRoot.getProjectKey().getValue()+" by bind to hardware pool");
												}
												else if(Pattern.compile("=").matcher(projectRoot.getProjectKey().getValue()).find() 
														|| Pattern.compile("\n").matcher(projectRoot.getProjectKey().getValue()).find()
														|| Pattern.compile("#").matcher(projectRoot.getProjectKey().getValue()).find())
												{
													throw  new XML2BIN_execption("Error invalid character '=', '\\n' or '#' in project key "+projectRoot.getProjectKey().getValue());
												}
												else
												{
													// A valid key is written as 32 and then its 32
													// characters, which ends the block's content.
													m_serializer.write_INT32U(projectRoot.getProjectKey().getValue().length());
													m_serializer.write_String(projectRoot.getProjectKey().getValue().length(), projectRoot.getProjectKey().getValue());
												}
											}
											else{
												throw new XML2BIN_execption("Error: This document version expects the Project Key - but is not found.");
											}
											
										}
										else{
											// This slot is the build number's. Failures further
											// out write 0 into the slot of whichever field failed,
											// before throwing.
											m_serializer.write_INT32U(0);
											throw new XML2BIN_execption("Error: invalid Range of BuildNumber from Firmware Release Number, use a range between 0 - 999!");
										}
									}
									else{
										m_serializer.write_INT32U(0);
										throw new XML2BIN_execption("Error: invalid BuildNumber of Firmware Release Number!");
									}
								}
								else{
									m_serializer.write_INT32U(0);
									// This branch is reached when the slice has the right length
									// but contains a character outside letters, digits and
									// underscore, or is empty.
									throw new XML2BIN_execption("Error: invalid range of IntegartionSlice from Firmware Release Number, use the range between a - z!");
								}
							}
							else{
								m_serializer.write_INT32U(0);
								throw new XML2BIN_execption("Error: invalid String length of IntegartionSlice from Firmware Release Number!");
							}
						}
						else{
							m_serializer.write_INT32U(0);
							throw new XML2BIN_execption("Error: invalid IntegartionSlice of Firmware Release Number!");
						}
					}
					else{
						m_serializer.write_INT32U(0);
						throw new XML2BIN_execption("Error: invalid Range of BugfixNumber from Firmware Release Number, use a range between 0 - 999!");
					}
				}
				else{
					m_serializer.write_INT32U(0);
					throw new XML2BIN_execption("Error: invalid BugfixNumber of Firmware Release Number!");
				}
			}
			else{
				m_serializer.write_INT32U(0);
				throw new XML2BIN_execption("Error: invalid Range of ReleaseCycleNumber from Firmware Release Number, use a range between 0 - 999!");
			}
		}
		else{
			m_serializer.write_INT32U(0);
			// A missing release cycle number is the outermost check. Nothing after the firmware
			// fields is written in that case.
			throw new XML2BIN_execption("Error: invalid ReleaseCycleNumber of Firmware Release Number!");
		}
	}


	/**
	 * @see renretra.xml2bin_base.XML2BIN_ConverterBase#getConvParam()
	 */
	@Override
	protected String getConvParam()
	{
		// Builds key=value pairs, each ending in ';'. For example endianes 0, alignment 4, channel
		// 1 and fsst "x" give "endianes=0;alignment=4;channel=1;fsst=x;". A null fsstConfig
		// appears as "fsst=null;".
		return  "endianes=" + endianes + ";" + 
				"alignment=" + alignment + ";" + 
				"channel=" + channel + ";" + 
				"fsst=" + fsstConfig + ";";
	}

	/**
	 * @see renretra.xml2bin_base.XML2BIN_ConverterBase#getConverter()
	 */
	@Override
	protected XML2Binary getConverter()
	{
		// The converter the base class asks for is this object itself, since it inherits from
		// XML2BIN_ConverterBase.
		return this;
	}
}
