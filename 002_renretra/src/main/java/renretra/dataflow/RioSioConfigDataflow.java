/*
 * Builds a fixed simulation dataflow block that does not read the document's content: one
 * production and one consumption, each holding 64 elements for each of fifteen IEC 61131 types,
 * with a BOOL valid-bit element after every value. The inherited name field picks an "st" or an
 * "fs" block, and ModelBuilder creates all the model objects. Offsets advance by one per element,
 * whatever the element's type.
 */
package renretra.dataflow;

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
import java.util.List;

import renretra.IXML2BIN_DATAFLOW;
import renretra.types.AbstractDataflowConverter;
import renretra.types.ModelBuilder;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "1", revisionNr = "$Revision: 89219 $", revisionAuthor = "$Author: msample $", revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $", revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RIO_SIO_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.sio.config")
public class RioSioConfigDataflow extends AbstractDataflowConverter {

	private ModelBuilder factory = new ModelBuilder();
	/**
	 * The order here sets the element order in both lists; the raw list means entries are cast
	 * back to TYPESIEC61131 when read.
	 */
	private List typeList = new ArrayList();
	/**
	 * 15 types × 64 × 2 entries gives 1920 elements in each list.
	 */
	private final int elementsPerType = 64;

	/**
	 * The superclass receives the literal 1 as its second argument rather than alignment, together
	 * with the SIO config ObjectFactory package.
	 */
	public RioSioConfigDataflow(final int endianess, final int alignment, final int index, final String fsTag) {
		super(endianess, 1, index, fsTag, ObjectFactory.class.getPackage());

		typeList.add(TYPESIEC61131.BOOL);
		typeList.add(TYPESIEC61131.BYTE);
		typeList.add(TYPESIEC61131.WORD);
		typeList.add(TYPESIEC61131.DWORD);
		typeList.add(TYPESIEC61131.LWORD);
		typeList.add(TYPESIEC61131.SINT);
		typeList.add(TYPESIEC61131.INT);
		typeList.add(TYPESIEC61131.DINT);
		typeList.add(TYPESIEC61131.LINT);
		typeList.add(TYPESIEC61131.USINT);
		typeList.add(TYPESIEC61131.UINT);
		typeList.add(TYPESIEC61131.UDINT);
		typeList.add(TYPESIEC61131.ULINT);
		typeList.add(TYPESIEC61131.REAL);
		typeList.add(TYPESIEC61131.LREAL);
	}

	@Override
	public SSPDataflowBlockDC buildBlock(final SSPDocumentType doc) {
		final Object content = null;

		// name comes from the superclass; any value other than "st" or "fs" throws.
		if (name.equals("st")) {
			return createBlock("st");
		} else if (name.equals("fs")) {
			return createBlock("fs");
		} else {
			throw new XML2BIN_execption("Unknown FS/ST Tag: " + name);
		}

	}

	private SSPDataflowBlockDC createBlock(final String fsTag) {
		final SSPDataflowBlockDC db = factory.createDataflowBlock(fsTag);
		// Each block gets exactly one production and one consumption.
		db.getProductionList().getProduction().add(createProductionBlock(fsTag));
		db.getConsumptionList().getConsumption().add(createConsumptionBlock(fsTag));
		return db;
	}

	private SSPProductionDC createProductionBlock(final String fsTag){
		final SSPIDTypeDC id = factory.createSSPIDType(fsTag, "ssp.platform.sw_domain::rio.simu.pio", SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);
		final SSPProductionDC.ListOfElements eList = factory.getFactory().createSSPProductionDCListOfElements();
		eList.setId("p0");
		long offset = 0;

		for (final Object object : typeList) {
			final TYPESIEC61131 t = (TYPESIEC61131) object;
			for (int i=0; i<elementsPerType; i++){
				// Names follow "prod.<type value in lower case>_<i>", with i restarting at 0 for
				// each type.
				final String cmd = "prod." + t.value().toLowerCase() + "_"+ String.valueOf(i);
				// Java evaluates arguments left to right, so the third argument is the current
				// offset and ++offset makes the last one offset + 1, the offset the valid bit gets
				// next; e.g. the first BOOL sits at 0 and passes 1, its valid bit sits at 1 with
				// 0xFFFFFFFFL, and the next value sits at 2.
				eList.getElement().add(factory.createProductionElement(fsTag, cmd, offset, t, ++offset));
				eList.getElement().add(factory.createProductionElement(fsTag, cmd+"_validbit", offset++, TYPESIEC61131.BOOL, 0xFFFFFFFFL));
			}
		}

		return factory.createProduction(fsTag, id, eList);
	}

	private SSPConsumptionDC createConsumptionBlock(final String fsTag){
		final SSPIDTypeDC id = factory.createSSPIDType(fsTag, "ssp.platform.sw_domain::rio.simu.pii", SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);
		final SSPConsumptionDC.ListOfElements eList = factory.getFactory().createSSPConsumptionDCListOfElements();
		eList.setId("c0");
		long offset = 0;

		for (final Object object : typeList) {
			final TYPESIEC61131 t = (TYPESIEC61131) object;
			for (int i=0; i<elementsPerType; i++){
				final String cmd = "cons." + t.value().toLowerCase() + "_"+ String.valueOf(i);
				// Offsets step exactly as in the production, but the value elements pass 0 and the
				// valid bits 0x00000000.
				eList.getElement().add(factory.createConsumptionElement(fsTag, cmd, offset++, t, 0));
				eList.getElement().add(factory.createConsumptionElement(fsTag, cmd+"_validbit", offset++, TYPESIEC61131.BOOL, 0x00000000));
			}
		}

		return factory.createConsumption(fsTag, id, eList);
	}

	@Override
	public IXML2BIN_DATAFLOW createDataflow() {
		// The converter is itself the dataflow object returned.
		return this;
	}
}
