/*
 * Converts an OPC base document into key/value text sections written as Cp1252 bytes, preceded by
 * a binary ID and version taken from a properties file. The constructors load the block info for
 * each name in blockNames into idMap, and generation looks it up by the same key. Writing runs the
 * header section and then the device info. The header holds a fixed-width Length placeholder whose
 * position is returned up the call chain, so generateBinSpecificContent can seek back, overwrite
 * it once the body size is known, and then seek forward again.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.opc.base.DeviceInfo.Device;
import com.dravera.ssp.xmlmodel.opc.base.OPCBase;
import com.dravera.ssp.xmlmodel.opc.base.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;

@UsageInfo(usage=Use.ENTRYPOINT)
@OwnVersionInfo(	majorVersion = "0", 
		  minorVersion = "1",
		  revisionNr = "$Revision: 102306 $",
		  revisionAuthor = "$Author: jdoe $",
		  revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
		  revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_OPC_BASE.java $")
@SupportedVersionInfo(	majorSupVersion = "0",
                        lowerVersionBoundary="1",
                        upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::opc.base.v1")
public class  XML2BIN_OPC_BASE
extends 
	XML2BIN_ConverterBase  {

	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
    /**
     * Filled once per instance by the constructors, keyed by the names in blockNames.
     */
    private HashMap<String,BlockInfo> idMap=new HashMap();
    private final String propertiesFile="opc.properties";
    //Array which should contain all the TIDs which are necessary for the OPC
    private final String blockNames[]={"OPC_TID_SSPDOCUMENT_BASE"};

	public XML2BIN_OPC_BASE(int endianes, int  alignment,int  channel,String fsst){
        super(ObjectFactory.class.getPackage());		
		this.endianes=endianes;
		this.alignment=alignment;
		this.channel=channel;
		this.fsst=fsst;
		
                // Runs after the fields are set; generation later depends on the entry loaded
                // here.
                BlockInfo.loadBlockInfos(propertiesFile,idMap,blockNames);
        
	}
        public  XML2BIN_OPC_BASE(int endianes, int  alignment,int  channel,String fsst,boolean validate){
        super(validate,ObjectFactory.class.getPackage());
		this.endianes=endianes;
		this.alignment=alignment;
		this.channel=channel;
		this.fsst=fsst;
		
                BlockInfo.loadBlockInfos(propertiesFile,idMap,blockNames);
		
	}

	@Override
	public    byte[] convertFile(String filename) {
		return super.convertFile(filename);
	}
  
	protected   void generateBinSpecificContent(SSPDocumentType sspDoc) {
		OPCBase content;
		
                m_serializer.setAlignment(this.alignment);
                m_serializer.setEndianes(this.endianes);
		//Cast to the corresponding class
		content=((OPCBase)((Object)sspDoc.getDocumentContent().getDocumentContentAny().getAny()));
		//create size label and write it
		label sizeLabel=new label(m_serializer);
		m_serializer.set_INT32ULabel(sizeLabel);

		//write SSPDocBaseID				
		//write TID	
		m_serializer.write_SSP_ID(idMap.get("OPC_TID_SSPDOCUMENT_BASE").getId());
		//write TID-Version
		m_serializer.write_INT32U(idMap.get("OPC_TID_SSPDOCUMENT_BASE").getVersion());
                // The index is aligned before startInd is recorded, so the measured length covers
                // the text from its first aligned byte.
                m_serializer.adjustIndex(this.alignment);
                int startInd=m_serializer.getIndex();

		int headerbodybreak=writeBody(content);
                
                int endInd=m_serializer.getIndex();

                // overwrite the length placeholder in the header with the real body length
                m_serializer.setIndex(headerbodybreak);

                // Has the same width as the placeholder "Length=0x00000000\r\n" (19 characters,
                // one byte each in Cp1252), so overwriting shifts nothing. A 300-byte span gives
                // "Length=0x0000012C\r\n", and that span includes the header and this line itself.
                String txt="Length="+String.format("0x%08X", (endInd-startInd))+"\r\n";
                System.out.println(txt);
                writeText(txt);
                
                // Returns to the end of the body, so the size label resolution and later writes
                // continue after it.
                m_serializer.setIndex(endInd);

                sizeLabel.resolveLabelAsSize();
             
                
	}

        /**
         * Returns the placeholder position from the header so the caller can patch it.
         */
        private int writeBody(OPCBase config)
    {
        int headerbodybreak=writeHeaderSection(config);
        writeDeviceInfo(config);
        return headerbodybreak;
    }
    private int writeHeaderSection(OPCBase config)
    {
        int headerbodybreak;
            writeText("[OPCConfiguration]\r\n");
            // Recorded before the placeholder is written, so it points at the start of "Length=".
            headerbodybreak=m_serializer.getIndex();
            writeText("Length=0x00000000\r\n");
            writeText("Version="+"1.2.0"+"\r\n");
            writeText("SSPProjName="+config.getSSPProjName().getValue()+"\r\n\r\n");
           
            return headerbodybreak;
        }
    private void writeDeviceInfo(OPCBase config)
    {
        List<Device> deviceList;
            writeText("[OPCDeviceInfo]\r\n");
            deviceList=config.getDeviceInfo().getDevice();
            // The count is given in eight hex digits; two devices give "Entries=0x00000002".
            writeText("Entries="+String.format("0x%08X", deviceList.size())+"\r\n");

            int j=0;
            for(Device dev:deviceList)
            {
                // Devices are separated by a blank line, with none before the first device and
                // none after the last.
                if(j>=1)
                {
                    writeText("\r\n");
                }
                // Each key gets the zero-based device index as a prefix, for example
                // "0_OverallCrcID=" and then "1_OverallCrcID=".
                String index=String.format("%d", j)+"_";
                writeText(index+"OverallCrcID="+dev.getOverallCrcID().getValue()+"\r\n");
                writeText(index+"OverallCrc="+dev.getOverallCrc().getValue()+"\r\n");
                writeText(index+"DeviceCrcID="+dev.getDeviceCrcID().getValue()+"\r\n");
                writeText(index+"DeviceCrc="+dev.getDeviceCrc().getValue()+"\r\n");
                j++;
            }
            
        }

       private void writeText(String text)
    {
        byte writevalues[];
        try {
            // Cp1252 uses one byte per character, which keeps the placeholder and its replacement
            // the same width in bytes. If the encoding is unavailable, the stack trace is printed
            // and nothing is written for this text.
            writevalues=text.getBytes("Cp1252");
            m_serializer.write_ByteArr(writevalues);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
    }
  @Override
  protected void generateBinSpecificContent(Object sspDocument)
  {
    // Casts to the document type; any other object fails with ClassCastException.
    generateBinSpecificContent((SSPDocumentType)sspDocument);
  }

  @Override
  protected String getConvParam()
  {
    // Builds the same "key=value;" string for all four settings, for example
    // "endianes=1;alignment=4;channel=0;fsst=x;".
    return "endianes="+this.endianes+";" +
              "alignment="+this.alignment+";" +
              "channel="+this.channel+";" +
              "fsst="+this.fsst+";";
  }

	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
