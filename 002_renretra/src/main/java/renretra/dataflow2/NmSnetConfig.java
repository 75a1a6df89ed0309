/*
 * Produces the dataflow block of a network-management configuration document, either by reading
 * the XML file at xmlPath or from an already parsed document. convertDocument picks the ST or FS
 * block by dataflowName, and for FS it merges the ST consumptions and productions into the FS
 * lists when both configurations exist. It then fills in each element's byte offset and BOOL bit
 * offset and each entry's total length. The chosen block and the merged lists are kept in fields,
 * so that getDataContent, called after conversion, can remove the merged entries and reset that
 * state.
 */
package renretra.dataflow2;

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
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.dataflow3.AbstractDataflow;
import renretra.dataflow3.IecDataType;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0",
                minorVersion = "2",
                revisionNr = "$Revision: 53530 $",
                revisionAuthor = "$Author: jdoe $",
                revisionDate = "$Date: 2009-09-24 10:48:05 +0200 (Do, 24 Sep 2009) $",
                revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/XML2BIN_NM_CONFIG_SNET_TRANSFORM.java $")
@SupportedVersionInfo(majorSupVersion = "0",
                      lowerVersionBoundary = "2",
                      upperVersionBoundary = "2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::nm.snet.document.config.v1")
public class NmSnetConfig extends AbstractDataflow
{
    /**
     * These hold the ST consumption and production lists merged into the FS block, so getDataContent()
     * can take them out again. Null means nothing was merged.
     */
    private Collection addedConsumptions = null;
    private Collection addedProductions  = null;
    /**
     * The block returned by the latest conversion, kept so getDataContent can undo the merging;
     * reset to null there.
     */
    private SSPDataflowBlockDC dataflowBlock=null;

    public NmSnetConfig(int dataSize, int alignment, int size, String type)
    {
        // The alignment argument is not passed on; the superclass receives 1, together with the
        // package of the SNET ObjectFactory as model package.
        super(dataSize, 1, size, type, ObjectFactory.class.getPackage());

        this.addedConsumptions = null;
        this.addedProductions = null;
        this.dataflowBlock=null;
    }

    private INT32UDC createInt32Udc(long value, String fsst)
    {
        // Wraps a value in an INT32UDC with the given fsst; the offset calculations pass each
        // element's own fsst so the new values keep the element's tag.
        INT32UDC vo = new INT32UDC();
        vo.setFsst(fsst);
        vo.setValue(value);

        return vo;
    }

	/**
	 * Reads the XML document and converts it via convertDocument().
	 */
	@Override
	public SSPDataflowBlockDC getDataflowBlock() {

		SSPDocumentType X = null;
		try {
			// The JAXB context is built from the name of the model package handed to the
			// superclass.
			Unmarshaller u = JAXBContext.newInstance( modelPackage.getName() ).createUnmarshaller();
			// parse without resolving external entities or DTDs
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// The file path is turned into a URI string used as the system id, and the SAX reader
			// configured above does the parsing.
			SAXSource source = new SAXSource(parserFactory.newSAXParser().getXMLReader(),
					new InputSource(new File(this.xmlPath).toURI().toString()));
			// The root element comes back wrapped in a JAXBElement, so its value is taken and cast
			// to the document type before conversion.
			JAXBElement o = (JAXBElement) u.unmarshal(source);

			X = (SSPDocumentType) o.getValue();
			return convertDocument(X);
		} catch( JAXBException e )	{
			e.printStackTrace();
			throw new XML2BIN_execption("Can't unmarshall xml file " + this.xmlPath + ": " + e.getMessage());
		} catch( ParserConfigurationException | SAXException e )	{
			e.printStackTrace();
			throw new XML2BIN_execption("Can't unmarshall xml file " + this.xmlPath + ": " + e.getMessage());
		}
	}

    @Override
    public SSPDataflowBlockDC convertDocument(SSPDocumentType X)
    {
    	
        // Cleared first so that getDataContent() never removes lists merged by an earlier call.
        this.addedConsumptions = null;
        this.addedProductions = null;

        // The SNET configuration is the document content's any-element; a different root type
        // fails this cast.
        SSPNMCONFIGSNET document = (SSPNMCONFIGSNET)X.getDocumentContent().getDocumentContentAny().getAny();
        this.dataflowBlock=null;

        // Only the names st and fs are accepted; st always takes the ST configuration's block.
        if (this.dataflowName.equals("st"))
        {
            this.dataflowBlock = document.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
        }
        else if (this.dataflowName.equals("fs"))
        {
            // For fs the FS configuration is optional: without it the ST block is used alone, and
            // with both present the ST entries are merged into the FS block.
            if (document.getSSPNMFSCONFIGURATION() != null)
            {
                this.dataflowBlock = document.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
            }
            if (document.getSSPNMSTCONFIGURATION() != null)
            {
                if (this.dataflowBlock == null)
                {
                    this.dataflowBlock = document.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
                }
                else
                {
                    // With both configurations present, the ST entries are appended to the FS
                    // block's own lists. This changes the document model until getDataContent() removes
                    // them.
                    SSPDataflowBlockDC db_tmp = document.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK();
                    // The ST lists are recorded by reference, not copied; addAll puts the same
                    // element objects into the FS lists, and the ST lists themselves stay
                    // unchanged.
                    this.addedConsumptions = db_tmp.getConsumptionList().getConsumption();
                    this.addedProductions  = db_tmp.getProductionList().getProduction();
                    this.dataflowBlock.getConsumptionList().getConsumption().addAll(this.addedConsumptions);
                    this.dataflowBlock.getProductionList().getProduction().addAll(this.addedProductions);
                }
            }
        }
        else
        {
            // Any other dataflow name stops conversion with an exception before any offsets are
            // computed.
            throw new XML2BIN_execption("Unknown FS/ST Tag: " + this.dataflowName);
        }

        // Offsets run on the final block, including merged ST entries; they restart at 0 for each
        // consumption and production, so merging does not shift any values.
        calculateOffsets();

        return this.dataflowBlock;
    }

	@Override
	public Object getDataContent( SSPDocumentType X, String stringbufferOutput_p, String filePath_p ) throws XML2BIN_execption{
		// Removal happens only after the superclass call returns, so during that call the FS block
		// still holds the merged ST entries.
		Object rv = super.getDataContent( X, stringbufferOutput_p, filePath_p );

        // remove the ST entries merged into the FS block by convertDocument()
        if (this.addedConsumptions != null)
        {
            // removeAll drops every element of the FS list that equals one of the recorded ST
            // entries.
            this.dataflowBlock.getConsumptionList().getConsumption().removeAll(this.addedConsumptions);
        }

        if (this.addedProductions != null)
        {
            this.dataflowBlock.getProductionList().getProduction().removeAll(this.addedProductions);
        }

        // Clearing all three fields means a second call without a new conversion removes nothing.
        this.addedConsumptions = null;
        this.addedProductions = null;
	    this.dataflowBlock = null;

		return rv;
	}

	@Override
	public IXML2BIN_DATAFLOW getDataflow() {
		return this;
	}

    private void calculateOffsets()
    {
        calculateConsumptionOffsets();
        calculateProductionOffsets();
    }

    private void calculateConsumptionOffsets()
    {
        // Each consumption gets its own running byte_offset, starting at 0, which ends as its
        // length in bytes.
        SSPConsumptionListDC conL = this.dataflowBlock.getConsumptionList();
        SSPConsumptionDC con = null;
        for (int i = 0; i < conL.getConsumption().size(); i++)
        {
            con = conL.getConsumption().get(i);
            long rbyte_offset = -1;
            long byte_offset = 0;
            long bit_offset = 0;
            SSPConsumptionDC.ListOfElements.Element el;
            for (int i2 = 0; i2 < con.getListOfElements().getElement().size(); i2++)
            {
                el = con.getListOfElements().getElement().get(i2);

                // Example with nine BOOLs in a row: the first eight get offset 0 and bit offsets 0
                // to 7, the eighth closes the group, and the ninth gets offset 1 and bit 0,
                // leaving byte_offset at 2.
                if (el.getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0)
                {
                    // BOOL elements are packed eight to a byte
                    if (rbyte_offset == -1)
                    {
                        rbyte_offset = byte_offset;
                    }
                    el.setOffset(this.createInt32Udc(rbyte_offset, el.getFsst()));

                    // A byte is reserved only when a BOOL group opens, because only then does
                    // rbyte_offset equal byte_offset.
                    if (rbyte_offset == byte_offset)
                    {
                        byte_offset++;
                    }

                    el.setBitOffset(this.createInt32Udc(bit_offset, el.getFsst()));

                    // After bit 7 the group closes, so the next BOOL opens a new byte at the
                    // current byte_offset.
                    if (bit_offset == 7)
                    {
                        bit_offset = 0;
                        rbyte_offset = -1;
                    }
                    else
                    {
                        bit_offset++;
                    }
                }
                else
                {
                    // A non-BOOL element does not close an open BOOL group: with BOOL, INT, BOOL
                    // the INT sits at offset 1 and the second BOOL still gets offset 0 and bit 1.
                    el.setOffset(this.createInt32Udc(byte_offset, el.getFsst()));
                    // The advance is the size IecDataType gives for the name of the type's XML
                    // value.
                    byte_offset += IecDataType.valueOf(el.getType().getValue().value()).getSize();
                }
            }
            // A missing length is created with the dataflow name as fsst, whereas element values
            // take the element's own fsst.
            if (con.getLength() == null)
            {
                con.setLength(new INT32UDC());
                con.getLength().setFsst(this.dataflowName);
            }
            con.getLength().setValue(byte_offset);
        }
    }

    private void calculateProductionOffsets()
    {
        // Uses the same packing as for consumptions: BOOLs share bytes eight at a time, other
        // types advance byte_offset by their IecDataType size, and the final byte_offset becomes
        // the production's length.
        SSPProductionListDC prodL = this.dataflowBlock.getProductionList();
        SSPProductionDC prod = null;
        for (int i = 0; i < prodL.getProduction().size(); i++)
        {
            prod = prodL.getProduction().get(i);
            long rbyte_offset = -1;
            long byte_offset = 0;
            long bit_offset = 0;
            SSPProductionDC.ListOfElements.Element el;
            for (int i2 = 0; i2 < prod.getListOfElements().getElement().size(); i2++)
            {
                el = prod.getListOfElements().getElement().get(i2);

                if (el.getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0)
                {
                    // BOOL elements are packed eight to a byte
                    if (rbyte_offset == -1)
                    {
                        rbyte_offset = byte_offset;
                    }
                    el.setOffset(this.createInt32Udc(rbyte_offset, el.getFsst()));

                    if (rbyte_offset == byte_offset)
                    {
                        byte_offset++;
                    }

                    el.setBitOffset(this.createInt32Udc(bit_offset, el.getFsst()));

                    if (bit_offset == 7)
                    {
                        bit_offset = 0;
                        rbyte_offset = -1;
                    }
                    else
                    {
                        bit_offset++;
                    }
                }
                else
                {
                    el.setOffset(this.createInt32Udc(byte_offset, el.getFsst()));
                    byte_offset += IecDataType.valueOf(el.getType().getValue().value()).getSize();
                }

            }
            if (prod.getLength() == null)
            {
                prod.setLength(new INT32UDC());
                prod.getLength().setFsst(this.dataflowName);
            }

            prod.getLength().setValue(byte_offset);

        }
    }
}
