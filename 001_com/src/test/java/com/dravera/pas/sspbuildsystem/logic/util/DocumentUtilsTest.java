package com.dravera.pas.sspbuildsystem.logic.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.Collections;

import org.junit.Test;

public class DocumentUtilsTest {

	/** A build provider creates its document and reads name and type back from the header. */
	@Test
	public void newDocumentCarriesHeaderAndEmptyContent() {
		SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", "ssp.platform.sw_domain::gpl.config.v1", "gateway",
				"0.1", "ssp.platform.sw_domain::pst.document.content.v1");
		assertEquals("gateway", DocumentUtils.getDocumentName(doc));
		assertEquals("ssp.platform.sw_domain::gpl.config.v1", DocumentUtils.getDocumentType(doc));
		assertEquals(1L, doc.getDocumentContent().getDocumentContentRootInfo().getBlockVersion());
		assertArrayEquals(MD5Calculator.toMD5("ssp.platform.sw_domain::gpl.config.v1"),
				doc.getDocumentHeader().getDocumentType().getSSPIDMD5());
		assertNotNull(doc.getDocumentContent().getDocumentContentAny());
	}

	@Test
	public void signatureIdRefersToItsElementsAndCloneKeepsAllParts() {
		Object elements = new Object();
		SSPIDTypeDC id = DocumentUtils.createSSPIDTypeDC("p1", SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE, elements,
				DocumentUtils.getMD5("p1"), DocumentUtils.FS);
		SSPIDTypeDC copy = DocumentUtils.cloneSSPIDTypeDC(id);
		assertSame(elements, copy.getSSPIDAlgorithm().getIdref());
		assertEquals("p1", copy.getSSPIDName().getValue());
		assertEquals(DocumentUtils.FS, copy.getSSPIDMD5().getFsst());
		assertEquals(8, copy.getSSPIDMD5().getValue().length);
	}

	@Test
	public void docRefHoldsItsChannels() {
		SSPDocRefDC.SSPCHID ch2 = DocumentUtils.createSSPCHID(2L, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
				DocumentUtils.getMD5("x"), DocumentUtils.ST);
		SSPDocRefDC ref = DocumentUtils.createSSPDocRefDC("doc", DocumentUtils.ST, Collections.singletonList(ch2));
		assertEquals(2L, ref.getSSPCHID().get(0).getChid());
		assertEquals("doc", ref.getSSPIDName().getValue());
	}

	/** One channel information per channel the entity runs on, numbered from 1. */
	@Test
	public void deviceApplicationHasOneChannelPerEntityChannel() {
		SSPSystemEntity entity = ModelFactory.eINSTANCE.createSSPSystemEntity();
		entity.setNumberOfChannelsEntityRunsOn(2);
		DeviceApplication app = RuntimeUtils.getDeviceApplication(entity);
		assertEquals(2, app.getChannelInformation().size());
		assertEquals(2, app.getChannelInformation().get(1).getChannelId());
		entity.setNumberOfChannelsEntityRunsOn(0);
		assertEquals(1, RuntimeUtils.getDeviceApplication(entity).getChannelInformation().size());
	}
}
