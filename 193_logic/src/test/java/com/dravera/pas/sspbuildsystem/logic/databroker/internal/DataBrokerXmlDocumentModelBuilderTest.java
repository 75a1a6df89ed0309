/*
 * Builds a device with a data broker that has one FS production and one FS consumption, each
 * holding one BOOL element with an explicit offset. It takes the content of the broker's
 * configuration document from DataBrokerXmlDocumentModelBuilder and checks that both written
 * elements keep byte offset 1 and bit offset 3.
 */
package com.dravera.pas.sspbuildsystem.logic.databroker.internal;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.ssp.xmlmodel.com.config.db.SSPCMDBCONFIG;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC;

import org.junit.Test;

/** The data broker configuration document of a device's data broker. */
public class DataBrokerXmlDocumentModelBuilderTest {

	/**
	 * The element defines its own offset, so the byte and bit offsets are set explicitly.
	 */
	private static Element element(String name, int offset, int bitoffset) {
		Element element = ModelFactory.eINSTANCE.createElement();
		element.setElementName(name);
		element.setType("BOOL"); //$NON-NLS-1$
		element.setFsst(Fsst.FS);
		element.setDefinesOffset(true);
		element.setOffset(offset);
		element.setBitoffset(bitoffset);
		return element;
	}

	/** An element at byte 1, bit 3 is written with Offset 1 and BitOffset 3, produced or consumed. */
	@Test
	public void anElementKeepsItsByteOffsetAndGetsItsBitOffset() {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		DataBroker broker = DBFactory.eINSTANCE.createDataBroker();
		broker.setParentDevice(device);
		Production production = ModelFactory.eINSTANCE.createProduction();
		production.setProductionName("p"); //$NON-NLS-1$
		production.setFsst(Fsst.FS);
		production.getElements().add(element("out", 1, 3)); //$NON-NLS-1$
		broker.getProductions().add(production);
		Consumption consumption = ModelFactory.eINSTANCE.createConsumption();
		consumption.setConsumptionName("c"); //$NON-NLS-1$
		consumption.setFsst(Fsst.FS);
		consumption.getElements().add(element("in", 1, 3)); //$NON-NLS-1$
		broker.getConsumptions().add(consumption);

		// The document's content is unwrapped from its any holder; a different content type would
		// fail the cast with a ClassCastException.
		SSPCMDBCONFIG content = (SSPCMDBCONFIG) new DataBrokerXmlDocumentModelBuilder().getDBXmlModel(broker)
				.getDocumentContent().getDocumentContentAny().getAny();

		// Index 0 each time, since the production and the consumption each hold exactly one
		// element.
		SSPElementDC produced = content.getProductionList().getProduction().get(0).getListOfElements().getElement().get(0);
		SSPElementDC consumed = content.getConsumptionList().getConsumption().get(0).getListOfElements().getElement().get(0);
		// The same two checks run for the produced and the consumed element; the values are
		// compared as longs.
		for (SSPElementDC written : new SSPElementDC[] { produced, consumed }) {
			assertEquals(1L, written.getOffset().getValue());
			assertEquals(3L, written.getBitOffset().getValue());
		}
	}
}
