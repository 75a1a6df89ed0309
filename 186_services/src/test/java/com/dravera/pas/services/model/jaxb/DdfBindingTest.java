/*
 * Reads a sample device description resource through a JAXB context built from the package's
 * ObjectFactory and checks values at several depths: vendor data, the network manager entity with
 * its limits, and its first document converter. It then marshals the object back to text and reads
 * it again, so the checks on the package and the visualisation entity name only pass if those
 * values survive writing as well as reading.
 */
package com.dravera.pas.services.model.jaxb;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

public class DdfBindingTest {

	/**
	 * Unmarshals with DDF.class as the declared type, so the result does not depend on the root
	 * element name being mapped; getValue takes the bound object out of the returned JAXBElement.
	 */
	private static DDF read(JAXBContext context, StreamSource source) throws Exception {
		Unmarshaller unmarshaller = context.createUnmarshaller();
		JAXBElement<DDF> element = unmarshaller.unmarshal(source, DDF.class);
		return element.getValue();
	}

	/** A device description file binds through the package's ObjectFactory and writes back the same. */
	@Test
	public void readsAndWritesDeviceDescription() throws Exception {
		// A context built from ObjectFactory knows every class reachable from its factory methods,
		// which is how the nested entity and converter types get bound.
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		DDF ddf;
		// The resource is looked up next to this test class in its package; try-with-resources
		// closes the stream once parsing is done.
		try (InputStream in = getClass().getResourceAsStream("sample-ddf.xml")) {
			ddf = read(context, new StreamSource(in));
		}
		assertEquals("Test vendor", ddf.getGeneralDeviceInfo().getDeviceInfo().getVendorName());
		assertEquals("0042", ddf.getGeneralDeviceInfo().getDeviceInfo().getVendorNumber());

		NetworkManagerSystemEntity nwm = ddf.getSystemEntityList().getNetworkManagerSystemEntity();
		assertEquals(EntityNameType.NWM_SNET, nwm.getSystemEntity().getName());
		assertEquals(FSSTType.FSST, nwm.getSystemEntity().getMode());
		// Both limits are long values in their holder classes; the int literals widen, so the long
		// overload of assertEquals compares them.
		assertEquals(16, nwm.getSnetMaxNoOfTxPdos().getValue());
		assertEquals(32, nwm.getSnetMaxNoOfRxPdos().getValue());
		assertEquals(500, nwm.getSnetRtfnMinimumCycleTimeUS());

		DocumentConverter converter = nwm.getSystemEntity().getDocumentConverters().getDocumentConverter().get(0);
		assertEquals("CONFIG", converter.getDocumentType().getValue());
		assertEquals("3", converter.getConverter().get(0).getChid());
		assertEquals("config.xsd", converter.getSchema().getValue());
		assertEquals("2", converter.getDocumentVersion().getValue());
		assertEquals("pkg.zip", converter.getPackage().getValue());

		// the entity name is read from the text the enum's constructor gives it
		assertEquals(EntityNameType.VISU, ddf.getSystemEntityList().getVisuSystemEntity().getSystemEntity().getName());
		// fromValue turns the entity text back into the constant, the reverse of the text the
		// constructor stores.
		assertEquals(EntityNameType.VISU, EntityNameType.fromValue("ssp.platform.entity::visu"));

		StringWriter out = new StringWriter();
		Marshaller marshaller = context.createMarshaller();
		// createDDF wraps the object in a JAXBElement that carries the root element name the
		// marshaller writes.
		marshaller.marshal(new ObjectFactory().createDDF(ddf), out);
		// The written text is parsed again with the same context, so a field that is not written
		// would come back null here.
		DDF again = read(context, new StreamSource(new StringReader(out.toString())));
		assertEquals("pkg.zip", again.getSystemEntityList().getNetworkManagerSystemEntity().getSystemEntity()
				.getDocumentConverters().getDocumentConverter().get(0).getPackage().getValue());
		assertEquals(EntityNameType.VISU, again.getSystemEntityList().getVisuSystemEntity().getSystemEntity().getName());
	}
}
