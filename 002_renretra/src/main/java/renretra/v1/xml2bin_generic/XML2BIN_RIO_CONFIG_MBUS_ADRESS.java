/*
 * Converts an M-Bus address configuration document into a compact binary record of module values,
 * cycle times and max-type levels. generateBinSpecificContent first checks the whole module list:
 * FS/ST consistency, that each module value is one it knows, and the per-category count limits.
 * Only after that does it write the record, so a rejected document throws before any byte is
 * written. The writes go through the inherited m_serializer, which starts with a 32-bit size label
 * that is filled in at the end. The constructor arguments (endianness, alignment, channel and
 * FS/ST mode) decide which optional entries are written.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress.RIOMBUSADRESSCONTENT;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(
	majorVersion ="0", 
	minorVersion="2", 
	revisionNr = 	 "$Revision: 62550 $", 
	revisionAuthor = "$Author: jdoe $", 
	revisionDate = 	 "$Date: 2010-04-21 10:54:29 +0200 (Mi, 21 Apr 2010) $",
	revisionUrl =    "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_CONFIG_MBUS_ADRESS.java $"
	)
@SupportedVersionInfo(
 majorSupVersion = "1", 
 lowerVersionBoundary="1", 
 upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rio.mbus.adr.config.v1")
public class XML2BIN_RIO_CONFIG_MBUS_ADRESS extends XML2BIN_ConverterBase
{
    /**
     * Single-byte tags written before each section: headerTag opens the module list, and the
     * cycle-time tags come before the optional FS and ST cycle-time bytes.
     */
    private final short headerTag = 0x04;
    private final short fsCycleTimeTag = 0x5;
    private final short stCycleTimeTag = 0x6;

    /**
     * Bits OR-ed into channelFlags while scanning modules; they record whether any FS or any ST
     * module occurred, which later decides whether each max-type entry is written.
     */
    private final short fsChannelFlag = 0x01;
    private final short stChannelFlag = 0x02;

    private final short fsMaxTypeTag = 0x14;
    private final short stMaxTypeTag = 0x15;

    // module count limits
    private final short maxModules = 64; 
    /**
     * Caps checked after the counting loop; a 0xf20/0xf24 or 0xf22/0xf23 module counts toward both
     * its KFEI or KFFAU cap and maxFsByteModules.
     */
    private final short maxFsByteModules = 16; 
    private final short maxStByteModules = 16; 
    private final short maxKffauModules = 2; 
    private final short maxKfeiModules = 8; 

    private final int endianes;
    private final int alignment;
    /**
     * Only channel 1 writes the ST cycle time and ST max type; ST mode together with channel 2 is
     * rejected outright.
     */
    private final int channel;
    /**
     * Compared ignoring case with the document's fsst attribute; the module checks expect the
     * values "fs" and "st".
     */
    private final String fsst;
    
    /**
     * These are raised to the highest level needed by any module in the list and written as the
     * max-type values. They start at 0 for each document and are never lowered within it.
     */
    private int fsMaxType = 0;
    private int stMaxType = 0;
    
    public XML2BIN_RIO_CONFIG_MBUS_ADRESS (int endianes, int alignment, int channel, String fsst)
    {
        super(ObjectFactory.class.getPackage());
        this.endianes = endianes;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;
        
    }
    
    /**
     * Same as the other constructor, but p_validateXml is passed on to the base converter.
     */
    public XML2BIN_RIO_CONFIG_MBUS_ADRESS (int endianes, int alignment, int channel, String fsst, boolean p_validateXml)
    {
        super(p_validateXml, ObjectFactory.class.getPackage());
        this.endianes = endianes;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;
        
    }

    @Override
    public byte[] convertFile(String p_xmlFilePath)
    {
        return super.convertFile(p_xmlFilePath);
    }

    
    /**
     * Every check and its XML2BIN_execption comes before the first serializer write, so a failing
     * document leaves no partial record behind.
     */
    protected void generateBinSpecificContent(SSPDocumentType p_contentRoot)
    {
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianes);        

        RIOMBUSADRESSCONTENT contentRoot = (RIOMBUSADRESSCONTENT 
                ) p_contentRoot.getDocumentContent().getDocumentContentAny().getAny();
        int  nbrModules = contentRoot.getAu16ReferenceModuleNumber().size(); 
        short channelFlags = 0;
        // Reset for each document so levels from an earlier conversion on this instance do not
        // carry over.
        fsMaxType = 0;
        stMaxType = 0;

        // The document's fsst must equal the converter mode ignoring case; for example, document
        // "FS" with mode "fs" passes.
        if (!fsst.equalsIgnoreCase(contentRoot.getFsst()))
        {
            throw new XML2BIN_execption("MbusAddr error: incompatible FSST attributes for ContentRoot " +
                    contentRoot.getFsst().toString() + " and converter mode " + fsst);
        }
        
        if (fsst.equalsIgnoreCase("st") && channel == 2)
        {
            throw new XML2BIN_execption("MbusAddr error: ST converter for channel 2 not allowed");
        }

        // The 64-module cap also keeps the count within the single unsigned byte it is later
        // written as.
        if (nbrModules > maxModules)
        {
            throw new XML2BIN_execption("MbusAddr error: nbr of modules" + nbrModules +
                    "exceeds limit (" + maxModules +").");
        }
        
        //check channel flags
        for (int i = 0; i < nbrModules; ++i)
        {
            // Bit 0x0800 of the module value sorts it: if set the module is FS, if clear it is ST.
            // For example, 0x803 is FS and 0x720 is ST. The module's own fsst attribute must
            // agree, and channelFlags collects which kinds occurred.
            if ((contentRoot.getAu16ReferenceModuleNumber().get(i).getValue() & 0x0800) == 0x800)
            {
                channelFlags |= fsChannelFlag;
                
                if (!contentRoot.getAu16ReferenceModuleNumber().get(i).getFsst().equalsIgnoreCase("fs"))
                {
                    throw new XML2BIN_execption("MbusAddr error: ST attribute for FS module type at module list index "+ i);
                }
                
            }
            else
            {
                channelFlags |= stChannelFlag;

                if (!contentRoot.getAu16ReferenceModuleNumber().get(i).getFsst().equalsIgnoreCase("st"))
                {
                    throw new XML2BIN_execption("MbusAddr error: FS attribute for ST module type at module list index "+ i);
                }
            }
        }         

        //check max type tags
        for (int i = 0; i < nbrModules; ++i)
        {
            // Each known value raises fsMaxType or stMaxType to at least its level, so each ends
            // as the maximum over the list. For example, modules 0x803 (level 3) and 0xf20 (level
            // 12) give fsMaxType 12 and leave stMaxType at 0. Any unlisted value aborts the
            // conversion, so this switch also sets which module values are accepted.
            switch (contentRoot.getAu16ReferenceModuleNumber().get(i).getValue())
            {
                case 0x0a:
                case 0x210:
                case 0x303:
                case 0x304:
                case 0x410:
                case 0x411:
                    if (stMaxType < 8) stMaxType = 8;
                    break;
                case 0x200:
                case 0x300:
                case 0x301:
                case 0x310:
                case 0x320:
                case 0x321:
                case 0x323:
                case 0x324:
                case 0x400:
                case 0x401:
                case 0x500:
                case 0x501:
                case 0x510:
                case 0x720:
                    if (stMaxType < 1) stMaxType = 1;
                    break;
                case 0x230:
                case 0x322:
                case 0x403:
                case 0x404:
                case 0x430:
                    if (stMaxType < 7) stMaxType = 7;
                    break;
                case 0x630:
                    if (stMaxType < 2) stMaxType = 2;
                    break;
                case 0x721:
                    if (stMaxType < 5) stMaxType = 5;
                    break;
                case 0x800:
                case 0x801:
                case 0x802:
                case 0xa00:
                case 0xb00:
                case 0xb10:
                case 0xc00:
                case 0xc01:
                case 0xc03:
                case 0xe00:
                    if (fsMaxType < 1) fsMaxType = 1;
                    break;
                case 0x803:
                    if (fsMaxType < 3) fsMaxType = 3;
                    break;
                case 0xA01:
                    if (fsMaxType < 5) fsMaxType = 5;
                    break;
                case 0xe01:
                    if (fsMaxType < 6) fsMaxType = 6;
                    break;
                case 0xf01:
                case 0xf11:
                    if (fsMaxType < 14) fsMaxType = 14;
                    break;
                case 0xf20:
                    if (fsMaxType < 12) fsMaxType = 12;
                    break;
                case 0xf22:
                case 0xf23:
                    if (fsMaxType < 10) fsMaxType = 10;
                    break;
                case 0xf24:
                    if (fsMaxType < 15) fsMaxType = 15;
                    break;
                default:
                    throw new XML2BIN_execption("MbusAddr error: not supported module type " +
                            contentRoot.getAu16ReferenceModuleNumber().get(i).getValue());
            }
        } 
        
        short nbrFSByteModules = 0; 
        short nbrSTByteModules = 0; 
        short nbrKffau = 0; 
        short nbrKfei = 0; 
        
        // There is no default case: values already accepted above that are not listed here count
        // toward no limit. For example, 0xf20 adds one to both nbrKfei and nbrFSByteModules.
        for (int i = 0; i < nbrModules; ++i)
        {
            switch(contentRoot.getAu16ReferenceModuleNumber().get(i).getValue())
            {
                case 0x300:
                case 0x301:
                case 0x303:
                case 0x304:
                case 0x310:
                case 0x320:
                case 0x321:
                case 0x322:
                case 0x323:
                case 0x324:
                case 0x500:
                case 0x501:
                case 0x510:
                case 0x720:
                case 0x721:
                    ++nbrSTByteModules;
                    break;
                case 0xb00:
                case 0xb10:
                case 0xf01:
                case 0xf11:
                    ++nbrFSByteModules;
                    break;
                case 0xf20:
                case 0xf24:
                    ++nbrKfei;
                    ++nbrFSByteModules;
                    break;                    
                case 0xf22:
                case 0xf23:
                    ++nbrKffau;
                    ++nbrFSByteModules;
                    break;
                 
            }
        }
        
        if (nbrFSByteModules > maxFsByteModules)
        {
            throw new XML2BIN_execption("MbusAddr error: nbr FSByteModules is " + nbrFSByteModules + 
                    ", allowed is " + maxFsByteModules);
        }  
        
        if (nbrSTByteModules > maxStByteModules)
        {
            throw new XML2BIN_execption("MbusAddr error: nbr STByteModules is " + nbrSTByteModules + 
                    ", allowed is " + maxStByteModules);
        }  

        if (nbrKffau > maxKffauModules)
        {
            throw new XML2BIN_execption("MbusAddr error: nbr KFFAU is " + nbrKffau +
                    ", allowed is " + maxKffauModules);
        }  
        
        if (nbrKfei > maxKfeiModules)
        {
            throw new XML2BIN_execption("MbusAddr error: nbr KFEI is " + nbrKfei + 
                    ", allowed is " + maxKfeiModules);
        }  
            
        // Reserves the record's 32-bit length field; resolveLabelAsSize fills it at the end, so
        // this must stay the first write.
        label len = new label(m_serializer);
        m_serializer.set_INT32ULabel(len);
        
        m_serializer.write_INT8U(headerTag); 
        // Module count as one byte, then each module value as 16 bits in document order.
        m_serializer.write_INT8U(nbrModules); 
        
        for (int i = 0; i < nbrModules; ++i)
        {
            m_serializer.write_INT16U(contentRoot.getAu16ReferenceModuleNumber().get(i).getValue());
        }
        
        // Written only when the document has an FS cycle time. The value is integer-divided by
        // 1000 into one byte, so 20000 becomes 20 and 1500 becomes 1.
        if (contentRoot.getU32FSCycleTime() != null)
        {
            m_serializer.write_INT8U(fsCycleTimeTag); 
            m_serializer.write_INT8U(contentRoot.getU32FSCycleTime().getValue()/1000);
        }
        
        // The ST cycle time is written only for channel 1, even if the document supplies it.
        if (channel == 1)
        {
            if (contentRoot.getU32STCycleTime() != null)
            {
                m_serializer.write_INT8U(stCycleTimeTag); 
                m_serializer.write_INT8U(contentRoot.getU32STCycleTime().getValue()/1000);
            }
        }

        // The FS max-type entry appears only if an FS module was seen; an all-ST list writes no FS
        // entry, even though fsMaxType is then 0.
        if ((channelFlags & fsChannelFlag) == 0x01)
        {
            m_serializer.write_INT8U(fsMaxTypeTag); 
            m_serializer.write_INT8U(fsMaxType);
        }
        if (channel == 1)
        {
            if ((channelFlags & stChannelFlag) == 0x02)
            {
                m_serializer.write_INT8U(stMaxTypeTag); 
                m_serializer.write_INT8U(stMaxType);
            }
        }
        
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianes);        
        
        // Pads the output up to the configured alignment before the size label is resolved.
        m_serializer.adjustIndex(alignment);
        // add size info
        len.resolveLabelAsSize();       
        
        return;
    }
    
    @Override
    protected String getConvParam()
    {

        // Yields, for example, "endianes=1;alignment=4;channel=1;fsst=fs;".
        return "endianes=" + endianes + ";" +
        "alignment=" + alignment + ";" +
        "channel=" + channel + ";" +
        "fsst=" + fsst + ";";
    }        
    
    @Override
    protected XML2Binary getConverter()
    {
        
        return this;
    }

    /**
     * Untyped entry point from the base class: it casts to SSPDocumentType, so any other object
     * raises ClassCastException, then delegates to the typed overload.
     */
    @Override
    protected void generateBinSpecificContent(Object p_contentRoot)
    {
        SSPDocumentType contentRoot = (SSPDocumentType) p_contentRoot;
        generateBinSpecificContent(contentRoot);
    }    
    

   
}
