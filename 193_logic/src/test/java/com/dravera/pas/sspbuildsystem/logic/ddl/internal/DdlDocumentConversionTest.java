/*
 * Builds a document distribution list document from the DdlProperties header values and a name
 * from getPsDDLDocName, fills it with an ST list, and converts it with DdlXmlDocumentBuilder's
 * converter name.
 */
package com.dravera.pas.sspbuildsystem.logic.ddl.internal;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.sspbuildsystem.logic.internal.DefaultConverter;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;

import org.junit.Test;

/**
 * A distribution list document with the header DdlXmlDocumentBuilder gives it is accepted by the
 * converter the builder registers for it.
 */
public class DdlDocumentConversionTest {

	@Test
	public void ddlConverterConvertsTheBuildersDocument() throws Exception {
		// Each property value is trimmed of surrounding whitespace before it goes into the header.
		SSPDocumentType ddlDoc = DocumentUtils.createNewDocument(DdlProperties.DOCUMENT_ROOT_INFO_NAME.trim(),
				DdlProperties.DOCUMENT_HEADER_BLOCK_INFO.trim(), DdlProperties.DOCUMENT_TYPE.trim(),
				SspBuildSystemIdUtils.getPsDDLDocName("Project1", "Device1"), DdlProperties.DOCUMENT_VERSION.trim(),
				DdlProperties.DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());
		DocumentDistributionList list = new ObjectFactory().createDocumentDistributionList();
		// The list's FS/ST value matches the channel passed to the converter below.
		list.setFsst(Fsst.ST.getName());
		ddlDoc.getDocumentContent().getDocumentContentAny().setAny(list);

		byte[] binary = DefaultConverter.instance.convert(DdlXmlDocumentBuilder.DDL_CONVERTER_NAME, ddlDoc,
				ObjectFactory.class.getPackage().getName(), Fsst.ST.getName());

		// Only a non-empty result is checked, not its content.
		assertTrue(binary.length > 0);
	}
}
