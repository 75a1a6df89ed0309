/*
 * Checks that DocumentUtils builds SSP documents, ids and document references whose parts read
 * back as given, and that RuntimeUtils derives a device application with one channel information
 * per channel. The last test runs end to end: it fills the entity's channels, builds the device
 * application document and converts it with XML2BIN_DA_CONFIG_COMMON. It then searches the hex
 * text of the resulting image for MD5 ids.
 */
package com.dravera.pas.sspbuildsystem.logic.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.Collections;

import org.junit.Test;

import renretra.xml2bin_generic.XML2BIN_DA_CONFIG_COMMON;

public class DocumentUtilsTest {

	/** A build provider creates its document and reads name and type back from the header. */
	@Test
	public void newDocumentCarriesHeaderAndEmptyContent() {
		// The third argument comes back as the document type and the fourth as the name, as the
		// asserts below read them.
		SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", "ssp.platform.sw_domain::gpl.config.v1", "gateway",
				"0.1", "ssp.platform.sw_domain::pst.document.content.v1");
		assertEquals("gateway", DocumentUtils.getDocumentName(doc));
		assertEquals("ssp.platform.sw_domain::gpl.config.v1", DocumentUtils.getDocumentType(doc));
		// A new content root starts at block version 1.
		assertEquals(1L, doc.getDocumentContent().getDocumentContentRootInfo().getBlockVersion());
		// The header keeps the type id also as its MD5, computed by MD5Calculator.toMD5 from the
		// same string.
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
		// assertSame shows that the clone keeps the very reference given as the algorithm's idref.
		assertSame(elements, copy.getSSPIDAlgorithm().getIdref());
		assertEquals("p1", copy.getSSPIDName().getValue());
		// The fsst marker given at creation survives the clone.
		assertEquals(DocumentUtils.FS, copy.getSSPIDMD5().getFsst());
		// The id's MD5 value is 8 bytes long, not the 16 of a full MD5 digest.
		assertEquals(8, copy.getSSPIDMD5().getValue().length);
	}

	@Test
	public void docRefHoldsItsChannels() {
		SSPDocRefDC.SSPCHID ch2 = DocumentUtils.createSSPCHID(2L, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
				DocumentUtils.getMD5("x"), DocumentUtils.ST);
		SSPDocRefDC ref = DocumentUtils.createSSPDocRefDC("doc", DocumentUtils.ST, Collections.singletonList(ch2));
		// The channel entry keeps its chid of 2 as given, and the reference holds it at index 0.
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
		// Channel ids start at 1, so the entry at index 1 has id 2.
		assertEquals(2, app.getChannelInformation().get(1).getChannelId());
		entity.setNumberOfChannelsEntityRunsOn(0);
		// A channel count of zero still yields one channel information.
		assertEquals(1, RuntimeUtils.getDeviceApplication(entity).getChannelInformation().size());
	}

	/**
	 * The device application document of an entity on two channels converts for channel 2: the
	 * converter finds the physical id of channel b, the type id and the configuration document.
	 */
	@Test
	public void deviceApplicationDocumentConvertsPerChannel() {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("Dev1");
		SSPSystemEntity entity = ModelFactory.eINSTANCE.createSSPSystemEntity();
		entity.setParentDevice(device);
		entity.setLogicalId("prj::demo.entity:dev1.myrio");
		entity.setNumberOfChannelsEntityRunsOn(2);
		// The device application must be set before the loop, which reaches the channel
		// information through entity.getDeviceApplication().
		entity.setDeviceApplication(RuntimeUtils.getDeviceApplication(entity));
		String[] channels = { "channel_a", "channel_b" };
		for (int i = 0; i < 2; i++) {
			ChannelInformation channel = entity.getDeviceApplication().getChannelInformation().get(i);
			// Physical id is the logical id plus the channel name, e.g. index 1 gives
			// "prj::demo.entity:dev1.myrio.channel_b".
			channel.setPhysicalId(entity.getLogicalId() + "." + channels[i]);
			channel.setDeviceApplicationTypeId("ssp.platform.entity::rio." + channels[i]);
		}
		SSPDocumentType doc = DocumentUtils.createNewDeviceApplicationDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", "ssp.platform.sw_domain::sfw.dab.config.v1",
				"prj::demo.config_doc_rts:dev1.myrio.deviceapplication", "0.1",
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, entity, "prj::demo.config_doc_rts:dev1.myrio",
				SSPIDAlgorithmTypeEnumDC.BY_CONTENT);

		// hex turns the image into text, so each id can be found as a substring.
		String image = hex(new XML2BIN_DA_CONFIG_COMMON(0, 4, 2, DocumentUtils.FS).convertContent(doc, null));
		assertTrue(image.contains(hex(DocumentUtils.getMD5("prj::demo.entity:dev1.myrio.channel_b"))));
		// Channel a's physical id is absent, so the converter writes only the entry of the channel
		// it targets.
		assertFalse(image.contains(hex(DocumentUtils.getMD5("prj::demo.entity:dev1.myrio.channel_a"))));
		assertTrue(image.contains(hex(DocumentUtils.getMD5("ssp.platform.entity::rio.channel_b"))));
		// The project server id derived from the device name "Dev1" also ends up in the image.
		assertTrue(image.contains(hex(DocumentUtils.getMD5(SSPIDutil.getProjectServerId("Dev1")))));
		assertTrue(image.contains(hex(DocumentUtils.getMD5("prj::demo.config_doc_rts:dev1.myrio"))));
	}

	/**
	 * Byte arrays become hex text, so containment can be tested with String.contains.
	 */
	private static String hex(byte[] bytes) {
		return MD5Calculator.toHexString(bytes);
	}
}
