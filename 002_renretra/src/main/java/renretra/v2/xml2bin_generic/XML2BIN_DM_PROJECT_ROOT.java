/*
 * Turns a parsed project root document into one binary block. Each constructor looks up the block
 * ID and version for a single block name in a properties file and stores them in entries.
 * generateBinSpecificContent sets alignment and byte order on the serializer and reserves a 32-bit
 * size slot. It then writes the block ID and version, lets writeProjectRoot write the fields in a
 * fixed order, pads, and fills in the size. writeProjectRoot checks the firmware release fields as
 * a nested chain, and any invalid field stops the conversion with XML2BIN_execption.
 */
package renretra.v2.xml2bin_generic;

import com.dravera.ssp.xmlmodel.constants.ProductClassNumber;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v2.dm.projectroot.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.dm.projectroot.SSPDMPROJECTROOT;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The class-level metadata marks the class as an entry point, limits it to major version 2 with
 * both version bounds at 0, and binds it to one document type string.
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)

@OwnVersionInfo(majorVersion = "0", minorVersion = "3", 
                revisionNr = "$Revision: 102306 $", 
                revisionAuthor = "$Author: jdoe $", 
                revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Wed, 17 Dec 2014) $", 
                revisionUrl = "$HeadURL: https://svn.example/ssp/src/branches/feature/R12_0s_45_rtflconfig/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DM_PROJECT_ROOT.java $")
                
@SupportedVersionInfo(majorSupVersion = "2", 
                      lowerVersionBoundary = "0", upperVersionBoundary = "0")

@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.dm.root.v1")

public class XML2BIN_DM_PROJECT_ROOT extends XML2BIN_ConverterBase {

  /**
   * Byte order handed to the serializer before anything is written; the meaning of each value is
   * up to the serializer.
   */
  private final int      endianess;
  /**
   * Used twice: set on the serializer at the start, then used as the padding boundary before the
   * size label is resolved.
   */
  private final int      alignment;
  /**
   * Never used while writing; only reported by getConvParam.
   */
  private final int	   channel;
  /**
   * Like channel, this only appears in the getConvParam string.
   */
  private final String	 fsst;
  /**
   * Raw map from block name to BlockInfo, filled once by the constructor; readers must cast each
   * value to BlockInfo.
   */
  private HashMap        entries = new HashMap();

  /**
   * Properties resource that loadBlockInfos reads to find the ID and version of each block name.
   */
  private final String   propertiesFileName = "sfw.properties";
  /**
   * Only SFW_DM_TSSPDMPROJECTROOT is requested, and generateBinSpecificContent looks up that same
   * key.
   */
  private final String[] blockInfoNames     = { "SFW_DM_TSSPDMPROJECTROOT" }; 
        

  //----------------------------------------------------------------------------

  public XML2BIN_DM_PROJECT_ROOT(int endianess, int  alignment, int channel, String fsst) {
    // Gives the base class the package of the generated model classes for this document type.
    super(ObjectFactory.class.getPackage());
    this.endianess = endianess;
    this.alignment = alignment;
    this.channel   = channel;
    this.fsst      = fsst;

    // If no entry ends up stored under the block name, entries.get returns null and the first
    // getId call during generation throws a NullPointerException.
    BlockInfo.loadBlockInfos(propertiesFileName, entries, blockInfoNames);

  }

  /**
   * Same as the first constructor, except that ignoreExtendedFunctionality is also passed to the
   * base class.
   */
  public XML2BIN_DM_PROJECT_ROOT(int endianess, int  alignment, int channel, String fsst, boolean ignoreExtendedFunctionality) {
    super(ignoreExtendedFunctionality, ObjectFactory.class.getPackage());
    this.endianess = endianess;
    this.alignment = alignment;
    this.channel   = channel;
    this.fsst      = fsst;

    BlockInfo.loadBlockInfos(propertiesFileName, entries, blockInfoNames);

  }

  //----------------------------------------------------------------------------

  @Override
  public byte[] convertFile(String fileName) {
    // Only delegates; all file handling is done by the base class.
    return super.convertFile(fileName);
  }
	
  //----------------------------------------------------------------------------

  protected void generateBinSpecificContent(SSPDocumentType sspDocumentType) {
    
    // Alignment and byte order must be set before the first write, because every later write uses
    // them.
    m_serializer.setAlignment(alignment);
    m_serializer.setEndianes(endianess);

    // The label is bound to this serializer so it can later patch the slot it reserves.
    label sizeLabel = new label(m_serializer);

    m_serializer.set_INT32ULabel(sizeLabel);
    
    // The document content must be an SSPDMPROJECTROOT; any other type causes a ClassCastException
    // here.
    SSPDMPROJECTROOT sspDmProjectRoot = (SSPDMPROJECTROOT)sspDocumentType.getDocumentContent()
           .getDocumentContentAny().getAny();
    // Block header: the ID and then the version loaded by the constructor, both taken from the
    // same entry.
    m_serializer.write_SSP_ID(((BlockInfo)entries.get("SFW_DM_TSSPDMPROJECTROOT")).getId());
    m_serializer.write_INT32U(((BlockInfo)entries.get("SFW_DM_TSSPDMPROJECTROOT")).getVersion());

    writeProjectRoot(sspDmProjectRoot);
    
    // Sets the same byte order as at the start, so padding and size resolution use it no matter
    // what writeProjectRoot left behind.
    m_serializer.setEndianes(endianess);

    // Pads to the alignment boundary before the size is computed, so the padding counts toward the
    // block size.
    m_serializer.adjustIndex(alignment);

    // Must come last; any write after this call would not be included in the stored size.
    sizeLabel.resolveLabelAsSize();                
  }//end generateBinSpecificContent
  
  /**
   * Writes the fields as a flat sequence with no tags, so the reader depends on the exact order
   * and on every branch writing the same number of fields.
   */
  private void writeProjectRoot(SSPDMPROJECTROOT sspDmProjectRoot)
  {
	    // Strings are written as a 32-bit length followed by the characters. For example, "Demo"
	    // gives 4 and then four characters, and a missing name gives just 0.
	    if (sspDmProjectRoot.getProjectName() != null &&
	           sspDmProjectRoot.getProjectName().getValue() != null){
		    m_serializer.write_INT32U(sspDmProjectRoot.getProjectName().getValue().length());
		    m_serializer.write_String(sspDmProjectRoot.getProjectName().getValue().length(), 
		    		sspDmProjectRoot.getProjectName().getValue());
	    }
	    else{
	    	m_serializer.write_INT32U(0);
	    }

	    // Unlike the project name, an empty version writes only the 0 length and no string call.
	    if (sspDmProjectRoot.getProjectVersion() != null &&
	        sspDmProjectRoot.getProjectVersion().getValue() != null){
	        m_serializer.write_INT32U(sspDmProjectRoot.getProjectVersion().getValue().length());
	        if(sspDmProjectRoot.getProjectVersion().getValue().length()>0){
	          m_serializer.write_String(sspDmProjectRoot.getProjectVersion().getValue().length(), 
	            sspDmProjectRoot.getProjectVersion().getValue());
	        }
	    }
	    else{
	    	m_serializer.write_INT32U(0);
	    }

	    // Firmware version is required, because everything after it depends on it; when it is
	    // missing, a 0 is written and the conversion fails at the last else.
	    if (sspDmProjectRoot.getFirmwareVersion() != null &&
	    	sspDmProjectRoot.getFirmwareVersion().getValue() != null){
	    	m_serializer.write_INT32U(sspDmProjectRoot.getFirmwareVersion().getValue().length());
	    	m_serializer.write_String(sspDmProjectRoot.getFirmwareVersion().getValue().length(),
	    			sspDmProjectRoot.getFirmwareVersion().getValue());
	    	// Optional and written like the project version: length, then characters only when the
	    	// length is greater than 0.
	    	if (sspDmProjectRoot.getPasVersion() != null &&
	    		    sspDmProjectRoot.getPasVersion().getValue() != null){
	    		    m_serializer.write_INT32U(sspDmProjectRoot.getPasVersion().getValue().length());
	    		    if(sspDmProjectRoot.getPasVersion().getValue().length()>0){
	    		      m_serializer.write_String(sspDmProjectRoot.getPasVersion().getValue().length(), 
	    		        sspDmProjectRoot.getPasVersion().getValue());
	    		    }
	    	}
	    	else{
	    		m_serializer.write_INT32U(0);
	    	}
	        // Release cycle number is required and must be between 0 and 999 inclusive. For
	        // example, 1000 goes to the range error, which writes 0 and then throws.
	        if (sspDmProjectRoot.getReleaseCycleNumber() != null){
	    	  if ((sspDmProjectRoot.getReleaseCycleNumber().getValue() >= 0) &&
	    		  (sspDmProjectRoot.getReleaseCycleNumber().getValue() <= 999)){
	    	    m_serializer.write_INT32U(sspDmProjectRoot.getReleaseCycleNumber().getValue());
	    	    // Bugfix number follows the same required 0 to 999 rule as the release cycle
	    	    // number.
	    	    if (sspDmProjectRoot.getBugfixNumber() != null){
	    	      if ((sspDmProjectRoot.getBugfixNumber().getValue() >= 0) &&
	    	    	(sspDmProjectRoot.getBugfixNumber().getValue() <= 999)){
	    	        m_serializer.write_INT32U(sspDmProjectRoot.getBugfixNumber().getValue());
	    	        // Integration slice is required, at most 44 characters long, and may use only
	    	        // letters, digits and underscore.
	    	        if (sspDmProjectRoot.getIntegrationSlice() != null &&
	    	            sspDmProjectRoot.getIntegrationSlice().getValue() != null){
	    	          if (sspDmProjectRoot.getIntegrationSlice().getValue().length() <= 44){
	    	            // matches() tests the whole string and + needs at least one character, so
	    	            // an empty slice is rejected here.
	    	            if(Pattern.compile("[0-9a-zA-Z_]+").matcher(sspDmProjectRoot.
	    	            getIntegrationSlice().getValue()).matches() == true){
	    	              m_serializer.write_INT32U(sspDmProjectRoot.getIntegrationSlice().getValue().length());
	    	              // The length written is the length of the original value and the text is
	    	              // lower-cased. For example, "Slice_A1" gives 8 and then "slice_a1".
	    	              m_serializer.write_String(sspDmProjectRoot.getIntegrationSlice().getValue().length(), 
	    	            		  sspDmProjectRoot.getIntegrationSlice().getValue().toLowerCase());
	    	              // Build number is the last of the range-checked numbers, with the same 0
	    	              // to 999 rule.
	    	              if (sspDmProjectRoot.getBuildNumber() != null){
	    	                if ((sspDmProjectRoot.getBuildNumber().getValue() >= 0) &&
	    	                	(sspDmProjectRoot.getBuildNumber().getValue() <= 999)){
	    	                  m_serializer.write_INT32U(sspDmProjectRoot.getBuildNumber().getValue());
	    	                  // Optional text with the same encoding as the project version.
	    	                  if (sspDmProjectRoot.getPasRelease() != null &&
	    	  	                  sspDmProjectRoot.getPasRelease().getValue() != null){
	    	                    m_serializer.write_INT32U(sspDmProjectRoot.getPasRelease().getValue().length());
	    	                    if(sspDmProjectRoot.getPasRelease().getValue().length()>0){
	    	                      m_serializer.write_String(sspDmProjectRoot.getPasRelease().getValue().length(),
	    	                        sspDmProjectRoot.getPasRelease().getValue());
	    	                    }
	    	                  }
	    	                  else{
	    	                	m_serializer.write_INT32U(0);
	    	                  }
	    	                  // Build time is written as a 64-bit value, and zero when it is
	    	                  // absent.
	    	                  if (sspDmProjectRoot.getProjectBuildTime() != null){
		  	                    m_serializer.write_INT64U(sspDmProjectRoot.getProjectBuildTime().getValue());
	    	                  }
	    	                  else{
		  	                    m_serializer.write_INT64U("0");
	    	                  }
		  	                // Optional 32-bit fields: the checksum and then the order number, each
		  	                // written as 0 when absent.
		  	                if (sspDmProjectRoot.getProjectFSChecksumStaticConfiguration() != null){
			  	                m_serializer.write_INT32U(sspDmProjectRoot.getProjectFSChecksumStaticConfiguration().getValue());
		  	                }
			  	            else{
			  		          m_serializer.write_INT32U(0);
			  	            }
		  	                if (sspDmProjectRoot.getDeviceOrderNumber() != null){
			  	                m_serializer.write_INT32U(sspDmProjectRoot.getDeviceOrderNumber().getValue());
		  	                }
			  	            else{
			  		          m_serializer.write_INT32U(0);
			  	            }
			  	            // Stays 0 when ProductClassNumber is absent, and that 0 is what gets
			  	            // written. When it is present, DeviceOrderNumber must be present too,
			  	            // otherwise 0xFFFFFFFF is written and the conversion fails.
			  	            long productClassNumber = 0;
		  	                if(sspDmProjectRoot.getProductClassNumber() != null){
			  	                if(sspDmProjectRoot.getDeviceOrderNumber() == null){
			  	                	m_serializer.write_INT32U(0xFFFFFFFFL);
			  	                	throw new XML2BIN_execption(
			  	                	    "Error: ProductClassNumber " + sspDmProjectRoot.getProductClassNumber().getValue() + " is given without DeviceOrderNumber!");
			  	                }
			  	                // The product class number is derived from the order number and
			  	                // compared with the declared value.
			  	                productClassNumber = ProductClassNumber.getProductClassNumberByOrderNumber(sspDmProjectRoot.getDeviceOrderNumber().getValue());
			  	                if(sspDmProjectRoot.getProductClassNumber().getValue() == productClassNumber){
			  	                	// On a match, the product is also checked against the release
			  	                	// cycle number, and only then is the declared class number
			  	                	// written.
			  	                	if(ProductClassNumber.checkSupportFirmwareRelease(sspDmProjectRoot.getDeviceOrderNumber().getValue(), sspDmProjectRoot.getReleaseCycleNumber().getValue())){
			  	                		m_serializer.write_INT32U(sspDmProjectRoot.getProductClassNumber().getValue());
			  	                	}
			  	                	else{
			  	                		// Elements 0, 2, 3 and 4 of the returned array supply the
			  	                		// order number, the version bounds and the product name
			  	                		// for the message.
			  	                		String[] info_array = ProductClassNumber.getVersion(sspDmProjectRoot.getDeviceOrderNumber().getValue());
			  	                		m_serializer.write_INT32U(0xFFFFFFFFL);
			  	                		throw new XML2BIN_execption(
				  	                    "Error: Product " + info_array[4] + " is not supported. The Ordernumber " + info_array[0] + " is only supported between FirmwareVersion " + info_array[2] + " and " + info_array[3]);
			  	                	}
			  	                }
			  	                else{
			  	                	// On a mismatch, this support check only picks the error
			  	                	// message; both branches write 0xFFFFFFFF and throw.
			  	                	if(ProductClassNumber.checkSupportFirmwareRelease(sspDmProjectRoot.getDeviceOrderNumber().getValue(), sspDmProjectRoot.getReleaseCycleNumber().getValue())){
				  	                	String[] info_array = ProductClassNumber.getAllValues(sspDmProjectRoot.getDeviceOrderNumber().getValue());
				  	                	m_serializer.write_INT32U(0xFFFFFFFFL);
			  	                		   	                	
			  	                		throw new XML2BIN_execption(
					  	                    "Error: invalid ProductClassNumber of Type " + info_array[2] + " with Ordernumber " + sspDmProjectRoot.getDeviceOrderNumber().getValue() + " and ProductClassNumber " + sspDmProjectRoot.getProductClassNumber().getValue() + " ermittelt wurde: " + productClassNumber);
			  	                	}
			  	                	else{
			  	                		String[] info_array = ProductClassNumber.getVersion(sspDmProjectRoot.getDeviceOrderNumber().getValue());
			  	                		m_serializer.write_INT32U(0xFFFFFFFFL);
			  	                		throw new XML2BIN_execption(
				  	                    "Error: Product " + info_array[4] + " is not supported. The Ordernumber " + info_array[0] + " is only supported between FirmwareVersion " + info_array[2] + " and " + info_array[3]);
			  	                	}
			  	                }
		  	                }
			  	            else{
			  	        	  // Without a product class number, 0 is written and the order number
			  	        	  // is not checked further.
			  	        	  m_serializer.write_INT32U(0);
			  	            }
		  	                // Only the first reference of the license certificate is checked and
		  	                // used. A missing document or an empty reference list causes a runtime
		  	                // exception instead of XML2BIN_execption.
		  	                if((sspDmProjectRoot.getLicenseCertificateDocument()
		  	                  .getSSPCHID().get(0).getSSPIDAlgorithm().getValue().value().compareTo("BY_NAME") == 0)){
		  	                    //StringSSPMD5 of ID
		  		                m_serializer.write_SSP_ID(sspDmProjectRoot.getLicenseCertificateDocument()
		  		                  .getSSPCHID().get(0).getSSPIDMD5().getValue());
		  		                
		  		                //DMTypeID
		  		                m_serializer.write_SSP_ID(sspDmProjectRoot.getDMTypeID()
                   				    .getSSPIDMD5().getValue());
		  		                //DMConfigID
				  	            int sspCHIDSize = sspDmProjectRoot.getDMConfigID().getSSPCHID().size();
				  	            // A count comes first, then one MD5 ID per reference. A reference
				  	            // that is not BY_CONTENT throws after the earlier IDs were already
				  	            // written.
				  	            m_serializer.write_INT32U(sspCHIDSize);
		  		                for (int i=0; i<sspCHIDSize; ++i){
		  			              if(sspDmProjectRoot.getDMConfigID().
	                                    getSSPCHID().get(i).getSSPIDAlgorithm().getValue().value().compareTo("BY_CONTENT") == 0){	                    
	                                    m_serializer.write_SSP_ID(sspDmProjectRoot.
	                                    getDMConfigID().getSSPCHID().get(i).getSSPIDMD5().getValue());
	                            	}
		  			                else {
	  		                            throw new XML2BIN_execption(
	  		                      		"Error: the algorithm of project root document is not BY_CONTENT!");
					                }
		  		                }	
		  		                
	                            // A project key is required, but it may be empty.
	                            if((sspDmProjectRoot.getProjectKey() != null)){

  		                            int projectKey_length = sspDmProjectRoot.getProjectKey().getValue().length();
	                            	if(projectKey_length == 0){
	                                    // no Key is given
  		                            	m_serializer.write_INT32U(0);
	                            	}
	                            	else{
	                            		// A non-empty key must be exactly 32 characters long and
	                            		// must not contain '=', a line feed or '#'.
	                            		if(projectKey_length == 32){
	                            			if((Pattern.compile("=").matcher(sspDmProjectRoot.getProjectKey().getValue())).find() == true || 
	                            			   (Pattern.compile("\n").matcher(sspDmProjectRoot.getProjectKey().getValue())).find() == true || 
	                            			   (Pattern.compile("#").matcher(sspDmProjectRoot.getProjectKey().getValue())).find() == true){
		                            			throw new XML2BIN_execption(
		                            					"Error invalid character '=', '\\n' or '#' in project key " + sspDmProjectRoot.getProjectKey().getValue());
	                            			}
  		                                    //ProjectKey.length() and ProjectKey
  		                                    m_serializer.write_INT32U(sspDmProjectRoot.getProjectKey().getValue().length());
  		                                    m_serializer.write_String(sspDmProjectRoot.getProjectKey().getValue().length(), 
  		                                		  sspDmProjectRoot.getProjectKey().getValue());
	                            		}
                            			else{
	                            			throw new XML2BIN_execption(
	                            					"Error invalid length of this project key " + sspDmProjectRoot.getProjectKey().getValue() + " by bind to hardware pool");
                            			}
	                            	}
	    	                        // References to the extend document are written one after
	    	                        // another with no count before them. A missing extend document
	    	                        // causes a NullPointerException here.
	    	                        List<SSPDocRefDC.SSPCHID> sspchidList = sspDmProjectRoot.getDMProjectRootExtendDocument().getSSPCHID();
			  	                    
		  	                        if(sspchidList == null){
		  	                        	throw new XML2BIN_execption(
	                              	    	"Error: No document link found for root extend document!");
		  	                        }
		  	                        // Channel numbers must run 1, 2, 3 and so on in list order.
		  	                        // For example, chids 1, 2, 4 write two IDs and then throw on
		  	                        // the third.
		  	                        long channelCounter = 1;		  	                        
		  	                        for(SSPDocRefDC.SSPCHID sspCHID:sspchidList){
		  	                        	if(sspCHID.getSSPIDAlgorithm().getValue().value().
		  	                        	  compareTo("BY_CONTENT") == 0){
		      	                    		if(channelCounter == sspCHID.getChid()){
			      		                        m_serializer.write_SSP_ID(sspCHID.getSSPIDMD5().getValue());
			      		                        channelCounter++;
			  		                    	}
			  		                    	else{
			  		                    		throw new XML2BIN_execption(
			  	                              	    "Error: channels doesn't match for document links!");
			  		                    	}
		  	                        	}
		  	                        	else{
		  		                    		throw new XML2BIN_execption(
		  	                              	    "Error: the algorithm of project root extend document is not BY_CONTENT!");
		  	                        	}
		  	                        }
	  		                    	
	                            }
	                            else{
	                            	// A missing project key is a hard failure for this document
	                            	// version.
	                            	throw new XML2BIN_execption(
                              	    "Error: This document version expects the Project Key - but is not found.");
	                            }
		  	                }
		  		            else
		  		            {
		  		                // Reached when the first license reference uses any algorithm
		  		                // other than BY_NAME.
		  		                throw new XML2BIN_execption(
		  		                  "Error: the algorithm of licence document is not BY_NAME!");
		  		            }
	    	              }
	    	    	      else{
	    		            // In the error branches from here on, a 0 is written for the rejected
	    		            // field before the conversion fails.
	    		            m_serializer.write_INT32U(0);
	    		            throw new XML2BIN_execption(
	    		              "Error: invalid Range of BuildNumber from Firmware Release Number, use a range between 0 - 999!");
	    		          }  
	    	            }
	    	            else{
	    	              m_serializer.write_INT32U(0);
	    	              throw new XML2BIN_execption(
	    	                "Error: invalid BuildNumber of Firmware Release Number!");
	    	            }  
    	            }
    	            else{
    	              m_serializer.write_INT32U(0);
    	              throw new XML2BIN_execption(
    	                "Error: invalid range of IntegartionSlice from Firmware Release Number, use the range between a - z!");    		
    	            }
    	          }
    	          else{
    	            m_serializer.write_INT32U(0);
    	            throw new XML2BIN_execption(
    	              "Error: invalid String length of IntegartionSlice from Firmware Release Number!");    		
    	          }      
    	        }
    	        else{
	              m_serializer.write_INT32U(0);
	              throw new XML2BIN_execption(
	                "Error: invalid IntegartionSlice of Firmware Release Number!");    		
	            }   
              }
              else{
	            m_serializer.write_INT32U(0);
	            throw new XML2BIN_execption(
	              "Error: invalid Range of BugfixNumber from Firmware Release Number, use a range between 0 - 999!");    		
	          }  
            }
            else{
	          m_serializer.write_INT32U(0);
	          throw new XML2BIN_execption(
	            "Error: invalid BugfixNumber of Firmware Release Number!");    		
	        }  
        }
        else{
	      m_serializer.write_INT32U(0);
	      throw new XML2BIN_execption(
	        "Error: invalid Range of ReleaseCycleNumber from Firmware Release Number, use a range between 0 - 999!");    		
	    }  
      }
      else{   	  
	      m_serializer.write_INT32U(0);
	      throw new XML2BIN_execption(
	        "Error: invalid ReleaseCycleNumber of Firmware Release Number!");    		
	  }  
    }
    else{
	  m_serializer.write_INT32U(0);
	  throw new XML2BIN_execption(
	    "Error: invalid FirmwareVersion of RTS!");
 	}
  }//end writeProjectRoot
  
  
  //----------------------------------------------------------------------------

  @Override
  protected String getConvParam() {
    // Each setting is written as key=value followed by ';'. For example, 1, 4, 0 and "x" give
    // "endianes=1;alignment=4;channel=0;fsst=x;", and a null fsst appears as "null".
    return new StringBuilder().append("endianes=").append(endianess).append(";")
             .append("alignment=").append(alignment).append(";")
             .append("channel=").append(channel).append(";")
             .append("fsst=").append(fsst).append(";")
             .toString();
  }

  //----------------------------------------------------------------------------
  
  @Override
protected void generateBinSpecificContent (Object o){
    // Casts the generic object and forwards it to the typed overload; an object of any other type
    // causes a ClassCastException.
    generateBinSpecificContent((SSPDocumentType)o);
  }
  
  @Override
  protected XML2Binary getConverter() {
    // Returns this instance as the converter.
    return this;
  }

}
