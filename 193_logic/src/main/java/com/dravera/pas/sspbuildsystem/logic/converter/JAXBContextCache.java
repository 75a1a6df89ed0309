package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * One JAXB context for each package of the generated XML models, created on first use and then
 * shared. A context serves one thread at a time: callers synchronize on it.
 */
public class JAXBContextCache {

	/** The model packages of the configuration documents, as keys (com.dravera.ssp.xmlmodel). */
	private static final String MODEL_PACKAGES = "com/dravera/ssp/xmlmodel/util/package2xsd.properties"; //$NON-NLS-1$

	private static JAXBContextCache instance;

	private final Map<String, JAXBContext> _contexts = new HashMap<String, JAXBContext>();

	private JAXBContextCache() {
	}

	public static synchronized JAXBContextCache getInstance() {
		if (instance == null) {
			instance = new JAXBContextCache();
		}
		return instance;
	}

	/** The document and its header, which hold the content of every package's documents. */
	private static final String DOCUMENT_PACKAGE = "com.dravera.ssp.xmlmodel.core.basicdoctypes"; //$NON-NLS-1$

	/**
	 * @return the context of the package with the document types (a version 1 package's own
	 *         factory does not name them); the generated models are loaded through this bundle's
	 *         class loader, which reaches the XML model and the JAXB implementation
	 */
	public JAXBContext getJAXBContext(String packageName) throws JAXBException {
		synchronized (_contexts) {
			JAXBContext context = _contexts.get(packageName);
			if (context == null) {
				context = JAXBContext.newInstance(packageName + ":" + DOCUMENT_PACKAGE, JAXBContextCache.class.getClassLoader()); //$NON-NLS-1$
				_contexts.put(packageName, context);
			}
			return context;
		}
	}

	/**
	 * Creates the contexts of all configuration document packages ahead of the first build, which
	 * takes a while; a package that fails is logged and left for its first use.
	 */
	public void init() {
		Properties packages = new Properties();
		try (InputStream in = ObjectFactory.class.getClassLoader().getResourceAsStream(MODEL_PACKAGES)) {
			if (in != null) {
				packages.load(in);
			}
		} catch (Exception e) {
			PlatformCorePlugin.getLogger(JAXBContextCache.class).error(e.getMessage(), e);
		}
		for (Object packageName : packages.keySet()) {
			try {
				getJAXBContext((String) packageName);
			} catch (Exception e) {
				PlatformCorePlugin.getLogger(JAXBContextCache.class).error("No JAXB context for " + packageName, e); //$NON-NLS-1$
			}
		}
	}
}
