/*
 * Fills one RIOMBUSFSCONTENT with a clock pulse input, an output test and an analogue default
 * module. It marshals the content with a context from this package, checks the XML shape, and
 * reads values back from each part. The input and output parts get fsst set by hand at every
 * level. The analogue default tree gets no fsst calls except inside the u8 values.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;

/**
 * Builds the MBUS FS content the way the hardware build provider does and reads it back the way
 * the binary converter does: clock pulse inputs, output tests and analogue defaults.
 */
public class MbusFsContentTest {

    /**
     * The int is cast to short, so 0, 1 and 200 keep their values. Every value made here is tagged
     * FS.
     */
    private static INT8UFS u8(ObjectFactory f, int v) {
        INT8UFS x = f.createINT8UFS();
        x.setValue((short) v);
        x.setFsst("FS");
        return x;
    }

    @Test
    public void fsContentSurvivesMarshalAndUnmarshal() throws Exception {
        ObjectFactory f = new ObjectFactory();
        RIOMBUSFSCONTENT content = f.createRIOMBUSFSCONTENT();
        content.setFsst("FS");

        InputClockPulseList inputs = f.createInputClockPulseList();
        Input in = f.createInput();
        in.setU8NoOfInput(u8(f, 0));
        in.setU8Clock(u8(f, 1));
        in.setFsst("FS");
        // The input becomes part of the tree only by being added to the list returned by
        // getTInput, and likewise for the other get...().add calls.
        inputs.getTInput().add(in);
        inputs.setFsst("FS");
        content.setTInputClockPulse(inputs);

        OutputTests outputs = f.createOutputTests();
        Output out = f.createOutput();
        out.setU8NoOfOutput(u8(f, 0));
        TBOOLFS on = f.createTBOOLFS();
        on.setValue((short) 1);
        on.setFsst("FS");
        out.setBoActivationTest(on);
        // The deactivation flag is never given a value, and the read-back later expects it to be
        // 0.
        TBOOLFS off = f.createTBOOLFS();
        off.setFsst("FS");
        out.setBoDeactivationTest(off);
        out.setFsst("FS");
        outputs.getTOutput().add(out);
        outputs.setFsst("FS");
        content.setTOutputTests(outputs);

        FSDefaultValues defaults = f.createFSDefaultValues();
        FSModuleDefault module = f.createFSModuleDefault();
        INT16UFS number = f.createINT16UFS();
        // The module number goes straight onto an INT16UFS without u8, and it is compared with
        // 3874 again after the read.
        number.setValue(3874);
        module.setU16ModuleNumber(number);
        FSChannelDefault channel = f.createFSChannelDefault();
        FSDataUnion status = f.createFSDataUnion();
        status.setU8NoOfData(u8(f, 0));
        status.setU8Data(u8(f, 200));
        channel.getAtStatus().add(status);
        module.getAtChannel().add(channel);
        defaults.getAtModule().add(module);
        content.setTAnalogueDefaults(defaults);

        JAXBContext ctx = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());
        StringWriter xml = new StringWriter();
        // The content is marshalled bare, with no JAXBElement wrapper, so the context must treat
        // RIOMBUSFSCONTENT as a root element. The read-back casts straight to that class.
        ctx.createMarshaller().marshal(content, xml);
        // Formatted output is off, so tInput must follow tInputClockPulse with no whitespace
        // between them, and each fsst must appear as an attribute.
        assertTrue(xml.toString(), xml.toString().contains("<tInputClockPulse fsst=\"FS\"><tInput fsst=\"FS\">"));

        RIOMBUSFSCONTENT back = (RIOMBUSFSCONTENT) ctx.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertEquals(1, back.getTInputClockPulse().getTInput().get(0).getU8Clock().getValue());
        assertEquals(1, back.getTOutputTests().getTOutput().get(0).getBoActivationTest().getValue());
        assertEquals(0, back.getTOutputTests().getTOutput().get(0).getBoDeactivationTest().getValue());
        FSModuleDefault backModule = back.getTAnalogueDefaults().getAtModule().get(0);
        assertEquals(3874, backModule.getU16ModuleNumber().getValue());
        FSDataUnion backStatus = backModule.getAtChannel().get(0).getAtStatus().get(0);
        assertEquals(200, backStatus.getU8Data().getValue());
        // Fields left unset stay absent, which is how the converter picks the data width.
        assertNull(backStatus.getU16Data());
        assertNull(backStatus.getS8Data());
    }
}
