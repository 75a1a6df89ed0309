/*
 * Builds a fixed ST or FS dataflow block without reading the document's content. The block holds
 * one production and one consumption, each listing 64 elements for every one of the 15 IEC 61131
 * types in the types list, with each value element followed by a BOOL valid bit. Elements get
 * consecutive offsets in types-list order, so changing that list or elementsPerType moves every
 * later offset. All model objects come from SspModelFactory.
 */
package renretra.dataflow2;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.rio.sio.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import renretra.IXML2BIN_DATAFLOW;
import renretra.dataflow3.AbstractDataflow;
import renretra.dataflow3.SspModelFactory;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0",
                minorVersion = "1",
                revisionNr = "$Revision: 89219 $",
                revisionAuthor = "$Author: jdoe $",
                revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $",
                revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RIO_SIO_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "0",
                      lowerVersionBoundary = "1",
                      upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.sio.config")
public class RioSioConfig extends AbstractDataflow
{
    private SspModelFactory factory = new SspModelFactory();
    /**
     * The order of this list sets the order and offsets of the generated elements; with 15 types,
     * each list holds 15 × 64 × 2 = 1920 elements.
     */
    private List            types   = new ArrayList();
    private final int elementsPerType = 64;

    public RioSioConfig(int dataSize, int alignment, int size, String type)
    {
        // The alignment argument is ignored, and 1 is passed to the superclass with the RIO SIO
        // model package.
        super(dataSize, 1, size, type, ObjectFactory.class.getPackage());
        this.types.add(TYPESIEC61131.BOOL);
        this.types.add(TYPESIEC61131.BYTE);
        this.types.add(TYPESIEC61131.WORD);
        this.types.add(TYPESIEC61131.DWORD);
        this.types.add(TYPESIEC61131.LWORD);

        this.types.add(TYPESIEC61131.SINT);
        this.types.add(TYPESIEC61131.INT);
        this.types.add(TYPESIEC61131.DINT);
        this.types.add(TYPESIEC61131.LINT);
        this.types.add(TYPESIEC61131.USINT);
        this.types.add(TYPESIEC61131.UINT);
        this.types.add(TYPESIEC61131.UDINT);
        this.types.add(TYPESIEC61131.ULINT);

        this.types.add(TYPESIEC61131.REAL);
        this.types.add(TYPESIEC61131.LREAL);
    }

    @Override
    public SSPDataflowBlockDC convertDocument(SSPDocumentType document)
    {
        // The document argument is not read; the dataflow name alone selects whether an st or fs
        // block is built, and any other name throws.
        SSPDataflowBlockDC rv = null;

        if (this.dataflowName.equals("st"))
        {
            rv = this.buildBlock("st");
        }
        else if (this.dataflowName.equals("fs"))
        {
            rv = this.buildBlock("fs");
        }
        else
        {
            throw new XML2BIN_execption("Unknown FS/ST Tag: " + this.dataflowName);
        }

        return rv;
    }

    private SSPDataflowBlockDC buildBlock(String type)
    {
        // The type string st or fs is handed to every factory call, so the block and all its
        // elements carry it.
        SSPDataflowBlockDC ssp_data_f_block = this.factory.createDataflowBlock(type);
        ssp_data_f_block.getProductionList().getProduction().add(this.buildProduction(type));
        ssp_data_f_block.getConsumptionList().getConsumption().add(this.buildConsumption(type));
        return ssp_data_f_block;
    }

    private SSPProductionDC buildProduction(String type)
    {
        SSPIDTypeDC id_type = this.factory.createSSPIDType(type,
                "ssp.platform.sw_domain::rio.simu.pio", SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);
        SSPProductionDC.ListOfElements el = this.factory.getFactory().createSSPProductionDCListOfElements();

        // The production list gets the fixed id p0 and the pio signature identifier.
        el.setId("p0");

        Iterator typeI = this.types.iterator();
        long offset = 0;
        while (typeI.hasNext())
        {
            TYPESIEC61131 type_rio = (TYPESIEC61131)typeI.next();
            for (int i = 0; i < this.elementsPerType; i++)
            {
                // every value element is followed by its BOOL valid bit
                String name = "prod." + type_rio.value().toLowerCase() + "_" + i;
                // The value element gets offset n and n+1 as its last factory argument, its valid
                // bit gets offset n+1 and 0xffffffffL, and offset ends at n+2; for example, pair
                // i=0 of BYTE, the second type, sits at 128 and 129.
                el.getElement().add(this.factory.createProductionElement(type, name, offset, type_rio, ++offset));
                el.getElement().add(
                        this.factory.createProductionElement(type, name + "_validbit", offset++, TYPESIEC61131.BOOL,
                                0xffffffffL));
            }
        }
        return this.factory.createProduction(type, id_type, el);
    }

    private SSPConsumptionDC buildConsumption(String type)
    {
        SSPIDTypeDC id_type = this.factory.createSSPIDType(type,
                "ssp.platform.sw_domain::rio.simu.pii", SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);
        SSPConsumptionDC.ListOfElements el = this.factory.getFactory().createSSPConsumptionDCListOfElements();

        // The consumption list gets the fixed id c0 and the pii signature identifier.
        el.setId("c0");

        Iterator typeI = this.types.iterator();
        long offset = 0;
        while (typeI.hasNext())
        {
            TYPESIEC61131 type_rio = (TYPESIEC61131)typeI.next();
            for (int i = 0; i < this.elementsPerType; i++)
            {
                // every value element is followed by its BOOL valid bit
                String name = "cons." + type_rio.value().toLowerCase() + "_" + i;
                // Consumption pairs take the same offsets as productions, value at n and valid bit
                // at n+1, but pass 0 as the last factory argument for both.
                el.getElement().add(this.factory.createConsumptionElement(type, name, offset, type_rio, 0));
                el.getElement().add(
                        this.factory.createConsumptionElement(type, name + "_validbit", ++offset, TYPESIEC61131.BOOL, 0));
                // Moves past the valid bit so the next value starts at n+2.
                offset++;
            }
        }
        return this.factory.createConsumption(type, id_type, el);
    }

	@Override
	public IXML2BIN_DATAFLOW getDataflow() {
		return this;
	}
}
