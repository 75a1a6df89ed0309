/*
 * Serializes a firmware header document into one binary block. The block holds its id and version,
 * the minimum and maximum hardware versions as 16-bit values, and the firmware version and
 * revision as 32-bit values. These are followed by the content ids of documents A and B, then a
 * count of order numbers and each order number. A 32-bit size placeholder is opened first and
 * resolved after the final alignment padding. Block ids come from idEntries, which the constructor
 * loads from the properties file, and channel and fsst appear only in the getConvParam string.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dm.fwheader.FWDocumentsType;
import com.dravera.ssp.xmlmodel.dm.fwheader.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.fwheader.SSPFIRMWAREHEADER;
import com.dravera.ssp.xmlmodel.dm.fwheader.VersioningInformationType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;

@OwnVersionInfo(
        majorVersion = "0", //$NON-NLS-1$
        minorVersion = "1", //$NON-NLS-1$
        revisionNr = "$Revision: 89219 $", //$NON-NLS-1$
        revisionAuthor = "$Author: bjones $", //$NON-NLS-1$
        revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $", //$NON-NLS-1$
        revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DM_FW_HEADER.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.dm.fw.header.v1") //$NON-NLS-1$
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
public class XML2BIN_DM_FW_HEADER extends XML2BIN_ConverterBase

{

    private final int      endianes;

    private final int      alignment;

    private final int      channel;

    private final String   fsst;

    private HashMap        idEntries      = new HashMap();

    private final String   propertiesFile = "sfw.properties"; //$NON-NLS-1$

    /**
     * Index 0 is read directly when writing the block, so DM_TID_FW_HEADER must stay first in this
     * array.
     */
    private final String[] idNameList     = {
                                                  "DM_TID_FW_HEADER", //$NON-NLS-1$
                                                  "SSP_INVALID_SSP_ID",//$NON-NLS-1$
                                          };

    public XML2BIN_DM_FW_HEADER(final int endianes, final int alignment, final int channel, final String fsst)
    {
        super(ObjectFactory.class.getPackage());
        this.endianes = endianes;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;

        BlockInfo.loadBlockInfos(propertiesFile, idEntries, idNameList);
    }

    /** @see XML2BIN_ConverterBase#generateBinSpecificContent */
    @Override
    protected void generateBinSpecificContent(final Object binNode)
    {
        // Bridges the base class's untyped hook to the typed overload; a node that is not an
        // SSPDocumentType throws ClassCastException.
        generateBinSpecificContent((SSPDocumentType)binNode);
    }

    protected void generateBinSpecificContent(final SSPDocumentType xmlDocument)
    {
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianes);
        final label endLabel = new label(m_serializer);
        m_serializer.set_INT32ULabel(endLabel);

        // Throws ClassCastException if the document content is not an SSPFIRMWAREHEADER.
        final SSPFIRMWAREHEADER theHeader = (SSPFIRMWAREHEADER)xmlDocument.getDocumentContent().getDocumentContentAny().getAny();
        m_serializer.write_SSP_ID(((BlockInfo)idEntries.get(idNameList[0])).getId());
        m_serializer.write_INT32U(((BlockInfo)idEntries.get(idNameList[0])).getVersion());
        final VersioningInformationType vitheader = theHeader.getVersioningInformation();
        m_serializer.write_INT16U(vitheader.getMinimumVersionHW().getValue());
        m_serializer.write_INT16U(vitheader.getMaximumVersionHW().getValue());
        m_serializer.write_INT32U(vitheader.getVersionFW().getValue());
        m_serializer.write_INT32U(vitheader.getRevisionFW().getValue());
        FWDocumentsType documents = theHeader.getFWDocuments();
        m_serializer.write_SSP_ID(documents.getDocA().getSSPIDMD5().getValue());
        // Document B is optional; when it is absent the invalid id from the properties takes its
        // slot, so a second id is always written.
        if(documents.getDocB() != null)
        {
        	m_serializer.write_SSP_ID(documents.getDocB().getSSPIDMD5().getValue());
        }
        else m_serializer.write_SSP_ID(((BlockInfo)idEntries.get("SSP_INVALID_SSP_ID")).getId());

        //This is the list of Order numbers
        int cntOrderNumbers = vitheader.getOrderNumber().size();
        // The count comes before the entries; with no order numbers only 0 is written.
        m_serializer.write_INT32U(cntOrderNumbers);
        for (int i = 0; i < cntOrderNumbers; ++ i)
        {
            m_serializer.write_INT32U(vitheader.getOrderNumber().get(i).getValue());
        }

        // Reapplied before padding and before resolving the size label opened at the start of this
        // method.
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianes);
        m_serializer.adjustIndex(this.alignment);
        endLabel.resolveLabelAsSize();
    }

    /** @see XML2BIN_ConverterBase#getConvParam */
    @Override
    protected String getConvParam()
    {

        // With endianes 0, alignment 8, channel 1 and fsst "x" this yields
        // "endianes=0;alignment=8;channel=1;fsst=x;".
        return new StringBuilder().append("endianes=").append(this.endianes).append(';') //$NON-NLS-1$
                .append("alignment=").append(this.alignment).append(';') //$NON-NLS-1$
                .append("channel=").append(this.channel).append(';')
                .append("fsst=").append(this.fsst).append(';') //$NON-NLS-1$
                .toString();
    }

    /** @see XML2BIN_ConverterBase#getConverter */
    @Override
    protected XML2Binary getConverter()
    {
        return this;
    }

}
