package com.dravera.ssp.xmlmodel.rpl.transform;

import static org.junit.Assert.assertNotNull;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * Every document package is loaded by package name; a clash of type names or a propOrder that
 * names a missing field only shows when its context is built.
 */
public class ContextTest {

    @Test
    public void documentPackagesBuildTheirContexts() throws Exception {
        String[] packages = {
            "com.dravera.ssp.xmlmodel.rpl.transform.data",
            "com.dravera.ssp.xmlmodel.rpl.transform.descr",
            "com.dravera.ssp.xmlmodel.rpl.transform.iodata",
            "com.dravera.ssp.xmlmodel.rpl.transform.tct",
            "com.dravera.ssp.xmlmodel.rpl.transform.vc",
            "com.dravera.ssp.xmlmodel.rpl.transform.lns",
            "com.dravera.ssp.xmlmodel.rpl.transform.pou.code",
            "com.dravera.ssp.xmlmodel.v1.rpl.pouinstancenames",
            "com.dravera.ssp.xmlmodel.rio.pniodevice.config",
        };
        for (String p : packages) {
            assertNotNull(p, JAXBContext.newInstance(p));
        }
    }
}
