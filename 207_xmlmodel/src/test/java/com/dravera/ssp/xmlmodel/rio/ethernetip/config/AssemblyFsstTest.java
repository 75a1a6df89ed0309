/*
 * Unmarshals one small string per assembly class with a context built from this package's
 * ObjectFactory. It checks that the uppercase FSST attribute ends up in getFsst on the assembly
 * and on its child.
 */
package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * Reads assembly configurations whose FSST attribute is spelled as the schema names it.
 */
public class AssemblyFsstTest {

    @Test
    public void fsstOfAssemblyAndItsProductionOrConsumptionIsRead() throws Exception {
        // Each unmarshal call names the target class, so the root tag is bound to that class
        // whatever its name. getValue then unwraps the returned JAXBElement.
        Unmarshaller u = JAXBContext.newInstance(ObjectFactory.class).createUnmarshaller();
        OUTPUTASSEMBLYCONFIG out = u.unmarshal(new StreamSource(new StringReader(
                "<OutputAssembly FSST=\"fs\"><Consumption FSST=\"st\"/></OutputAssembly>")),
                OUTPUTASSEMBLYCONFIG.class).getValue();
        assertEquals("fs", out.getFsst());
        assertEquals("st", out.getConsumption().getFsst());
        INPUTASSEMBLYCONFIG in = u.unmarshal(new StreamSource(new StringReader(
                "<InputAssembly FSST=\"fs\"><Production FSST=\"st\"/></InputAssembly>")),
                INPUTASSEMBLYCONFIG.class).getValue();
        assertEquals("fs", in.getFsst());
        assertEquals("st", in.getProduction().getFsst());
    }
}
