/*
 * Exercises three persisted build-system documents in temporary folders. The device md5 file is
 * used through the per-directory singleton, and the build properties file through two managers on
 * one folder. The converter map file is used through a JAXB context built from its package. Each
 * test writes values, reads them back through a fresh reader and checks that they match.
 */
package com.dravera.pas.sspbuildsystem.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.sspbuildsystem.document.build.properties.IBuildPropertiesPersistanceManager;
import com.dravera.pas.sspbuildsystem.document.build.properties.internal.BuildProperties;
import com.dravera.pas.sspbuildsystem.document.build.properties.internal.BuildPropertiesPersistanceManager;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceContentPersistanceManager;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

import com.dravera.pas.sspbuildsystem.document.converter.map.model.Converter;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMap;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMaps;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.ObjectFactory;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DocumentPersistenceTest {

	/**
	 * Each test gets a fresh folder that is deleted afterwards, so both tests can create "bin"
	 * without clashing.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Device md5s are kept per device in the bin folder's md5 file, an update replacing the old entry. */
	@Test
	public void deviceMD5sAreSavedAndUpdated() throws Exception {
		File bin = tmp.newFolder("bin");
		IDeviceContentPersistanceManager manager = IDeviceContentPersistanceManager.SingleTon.getInstance(bin.getPath());
		// A new folder has no md5 file yet, so a device lookup answers null.
		assertNull(manager.getMD5Info("PLC1"));

		manager.saveMD5ForDevice("PLC1", "plc1.md5", "aaaa");
		manager.saveMD5ForDevice("PLC2", "plc2.md5", "bbbb");
		// Saving PLC1 again replaces its entry, so PLC1 should read back plc1-new.md5 and cccc.
		manager.saveMD5ForDevice("PLC1", "plc1-new.md5", "cccc");

		// a fresh manager reads what was written
		IDeviceContentPersistanceManager other = IDeviceContentPersistanceManager.SingleTon.getInstance(tmp.getRoot().getPath());
		// Asking for another directory replaces the singleton's manager.
		assertNotSame(manager, other);
		// Asking for bin again makes a new manager, which has to read the file the first one
		// wrote. A second request for the same directory returns that same manager.
		IDeviceContentPersistanceManager again = IDeviceContentPersistanceManager.SingleTon.getInstance(bin.getPath());
		assertSame(again, IDeviceContentPersistanceManager.SingleTon.getInstance(bin.getPath()));
		IDeviceMD5Info plc1 = again.getMD5Info("PLC1");
		assertEquals("plc1-new.md5", plc1.getFileNameWhichContainsMD5OfDeviceContents());
		assertEquals("cccc", plc1.getMD5OfDeviceContents());
		assertEquals("bbbb", again.getMD5Info("PLC2").getMD5OfDeviceContents());
		// Device names are matched case by case: "plc2" finds nothing.
		assertNull(again.getMD5Info("plc2"));
		assertEquals(bin.getPath(), again.getDirectory());
	}

	/** The build properties written for a download are read back whole and one by one. */
	@Test
	public void buildPropertiesRoundTrip() throws Exception {
		File bin = tmp.newFolder("bin");
		IBuildPropertiesPersistanceManager manager = new BuildPropertiesPersistanceManager(bin.getPath());
		// There is no build properties file yet, so the getter answers null.
		assertNull(manager.getBuildProperties());

		manager.saveBuildProperties("PLC1", "doc1;doc2", "12AB", "34CD");
		// A second manager on the same folder reads back what the first one wrote.
		BuildProperties read = new BuildPropertiesPersistanceManager(bin.getPath()).getBuildProperties();
		assertEquals("PLC1", read.getDeviceName());
		assertEquals("doc1;doc2", read.getDocumentDistributionList());

		read.setProjectCRC("FFFF");
		// Saving the read object back changes only the project CRC; every getter then reflects the
		// rewritten file.
		manager.saveBuildProperties(read);
		assertEquals("12AB", manager.getBuildCRC());
		assertEquals("FFFF", manager.getProjectCRC());
		assertEquals("PLC1", manager.getDeviceName());
		assertEquals("doc1;doc2", manager.getDocumentDistributionList());
	}

	/** The converter map file binds through its package's ObjectFactory and reads back what was written. */
	@Test
	public void converterMapsBind() throws Exception {
		ObjectFactory factory = new ObjectFactory();
		DocumentConverterMaps maps = factory.createDocumentConverterMaps();
		DocumentConverterMap map = factory.createDocumentConverterMap();
		map.setDocumentName("Config.xml");
		Converter converter = factory.createConverter();
		converter.setConverterName("conv.Config");
		converter.setChid(2);
		converter.setFsst("FS");
		map.getConverter().add(converter);
		maps.getDocumentConverterMap().add(map);

		// Built from the package name, the context finds that package's ObjectFactory through the
		// class loader that loaded it.
		JAXBContext context = JAXBContext.newInstance(DocumentConverterMap.class.getPackage().getName(),
				ObjectFactory.class.getClassLoader());
		StringWriter out = new StringWriter();
		// DocumentConverterMaps is an @XmlRootElement, so it marshals without a JAXBElement
		// wrapper.
		context.createMarshaller().marshal(maps, out);
		DocumentConverterMaps read = (DocumentConverterMaps) context.createUnmarshaller().unmarshal(new StringReader(out.toString()));
		// One map holding one converter was written, so index 0 at both levels reaches it.
		Converter readConverter = read.getDocumentConverterMap().get(0).getConverter().get(0);
		assertEquals("Config.xml", read.getDocumentConverterMap().get(0).getDocumentName());
		assertEquals(2, readConverter.getChid());
		assertEquals("FS", readConverter.getFsst());
		assertEquals("conv.Config", readConverter.getConverterName());
	}
}
