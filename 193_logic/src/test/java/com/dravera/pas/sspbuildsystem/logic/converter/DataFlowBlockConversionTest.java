/*
 * Reads three configuration documents, registers a converter for each document's name, writes them
 * as XML files into a temporary folder and converts them to binary, expecting one result per
 * document. Device descriptions come from a DDFService put into the service plugin's private
 * service map by reflection. The conversion runs while the thread's context class loader has no
 * URLs and only the bootstrap loader as parent, and the thread's own loader is restored
 * afterwards.
 */
package com.dravera.pas.sspbuildsystem.logic.converter;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.services.core.ddfservice.logic.DDFService;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.transform.stream.StreamSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A release 8 device's data broker configuration takes the data flow block of its DP slave's generic
 * document from that document's converter, also on a thread (an API call's) whose context class loader
 * sees no JAXB implementation.
 */
public class DataFlowBlockConversionTest {

	/**
	 * Each test gets a fresh folder, deleted after it, to hold the written XML files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theDataBrokerConfigurationTakesTheGenericDocumentsDataFlow() throws Exception {
		// the device descriptions the build asks for each document's model package
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		// The private static field and its map are reached by name, so renaming either makes the
		// test fail at run time.
		controller.setAccessible(true);
		Field map = controller.get(null).getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(controller.get(null));
		// The key is the service interface's name; the description folder is resolved against the
		// working directory, so the test must run from this module's folder.
		services.put(IDDFService.class.getName(), new DDFService(new File("../188_ddfservice/ddf"))); //$NON-NLS-1$
		// The order matters: the register calls below pick the documents by index 0, 1 and 2.
		List<SSPDocumentType> documents = Arrays.asList(read("dpslave_profibus.xml", "com.dravera.ssp.xmlmodel.rio.dpslave.config"), //$NON-NLS-1$ //$NON-NLS-2$
				read("dpslave_generic.xml", "com.dravera.ssp.xmlmodel.v1.rio.generic"), //$NON-NLS-1$ //$NON-NLS-2$
				read("db_config.xml", "com.dravera.ssp.xmlmodel.com.config.db")); //$NON-NLS-1$ //$NON-NLS-2$
		// Each document name gets one converter entry for ST.
		register(documents.get(0), "renretra.xml2bin_lit4AST.XML2BIN_RIO_DPSLAVE_CONFIG"); //$NON-NLS-1$
		register(documents.get(1), "renretra.xml2bin_lit4AST.XML2BIN_RIO_GENERIC"); //$NON-NLS-1$
		register(documents.get(2), "renretra.xml2bin_lit4AST.XML2BIN_COM_CONFIG_DB"); //$NON-NLS-1$

		Thread thread = Thread.currentThread();
		ClassLoader own = thread.getContextClassLoader();
		thread.setContextClassLoader(new URLClassLoader(new URL[0], null));
		try {
			XMLBinConverter converter = new XMLBinConverter();
			// The XML files are written before the conversion, into the same folder the conversion
			// is given.
			converter.writeToXmlFiles(documents, folder.getRoot().getPath());
			assertEquals(3, converter.convertToBinary(documents, null, folder.getRoot().getPath()).size());
		} finally {
			// Restoring the loader in finally keeps a failed assertion from leaving later code on
			// this thread without it.
			thread.setContextClassLoader(own);
		}
	}

	/**
	 * The resource is looked up beside this class; the declared type makes the unmarshaller read
	 * the root as SSPDocumentType, and getValue unwraps the JAXBElement.
	 */
	private SSPDocumentType read(String file, String modelPackage) throws Exception {
		return JAXBContextCache.getInstance().getJAXBContext(modelPackage).createUnmarshaller()
				.unmarshal(new StreamSource(getClass().getResource(file).toString()), SSPDocumentType.class).getValue();
	}

	private static void register(SSPDocumentType document, String converterName) {
		DocumentConverterMapUtil.addDcoumentConverterMap(document.getDocumentHeader().getDocumentName(),
				Arrays.asList(new ConverterInformation(1, Fsst.ST, converterName)));
	}
}
