package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLParserPoolImpl;

/**
 * Loads and stores XMI resources with default options and optional
 * encryption.
 */
public class PlatformXMIResourceWithOptions extends XMIResourceImpl {

	private static Logger logger = null;
	private static final String uuid = "ENCRYPTION_KEY_PLACEHOLDER"; //$NON-NLS-1$
	/**
	 * Captured at construction so a concurrent-load report can show where each resource was
	 * created. It costs one full stack walk per instance.
	 */
	private final String _creationStackTrace = buildCreationStackTrace();

	protected static Logger getLogger() {
		if (logger == null) {
			// Logs under the PlatformXMIResourceImpl category, so both classes share one log name.
			logger = PlatformCorePlugin.getLogger(PlatformXMIResourceImpl.class);
		}
		return logger;
	}

	private static final String ENCRYPTION_KEY = uuid;

	/**
	 * Provides the encryption key to access the encrypted files.
	 * 
	 * @return The encryption key as string.
	 */
	public static String getEncryptionKey() {
		return ENCRYPTION_KEY;
	}

	/**
	 * Save option enabling encryption. The value of this option should be
	 * Boolean.TRUE to encrypt
	 */
	public static final String OPTION_ENCRYPTION = "PAS_OPTION_ENCRYPTION"; //$NON-NLS-1$

	/**
	 * Creates an instance of the resource
	 * 
	 * @param uri
	 *            The URI used to identify this resource
	 */
	public PlatformXMIResourceWithOptions(URI uri) {
		super(uri);
		// A null URI fails here. This call also initialises the static logger that
		// checkForConcurrentLoad and checkIfFileEncryptedOnDisk use directly.
		getLogger().debug("PlatformXMIResourceBase with URI: " + uri.toString()); //$NON-NLS-1$
		setTrackingModification(true);
	}

	private String buildCreationStackTrace() {
		StackTraceElement[] creationStackTrace = Thread.currentThread()
				.getStackTrace();

		StringBuilder stackTraceBuilder = new StringBuilder();

		for (StackTraceElement ste : creationStackTrace) {
			stackTraceBuilder.append('\t' + ste.toString());
			stackTraceBuilder.append('\n');
		}

		return stackTraceBuilder.toString();
	}

	private String getCreationStackTrace() {
		return _creationStackTrace;
	}

	public Map<Object, Object> getDefaultSaveOptions() {
		Map<Object, Object> saveOptions = new HashMap<Object, Object>();

		saveOptions.put(OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		saveOptions.put(OPTION_FLUSH_THRESHOLD, new Integer(1000000));

		return saveOptions;
	}

	public Map<Object, Object> getDefaultLoadOptions() {
		Map<Object, Object> loadOptions = new HashMap<Object, Object>();

		loadOptions.put(OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		loadOptions.put(OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
		// A new parser pool is created for every load, so parsers are not shared between loads.
		loadOptions.put(OPTION_USE_PARSER_POOL, new XMLParserPoolImpl());

		return loadOptions;
	}

	@Override
	public void save(Map<?, ?> options) throws IOException {
		// allow for default options to be specified. Also allow the options
		// sent in to overwrite any of the default options
		Map<Object, Object> mergedOptions = getDefaultSaveOptions();

		// Caller options are applied after the defaults and override them. With null options
		// nothing is encrypted.
		if (options != null) {
			mergedOptions.putAll(options);

			// if the flag for encryption is Boolean.TRUE then we will encrypt
			if (Boolean.TRUE.equals(options.get(OPTION_ENCRYPTION))) {
				try {
					mergedOptions.put(OPTION_CIPHER, new AESCipherImpl(
							uuid));
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					// A cipher construction failure surfaces as an unchecked exception, not an
					// IOException.
					throw new RuntimeException(e);
				}
			}
		}

		super.save(mergedOptions);
	}

	@Override
	public void load(Map<?, ?> options) throws IOException {
		// Load requires a resource set: synchronizing on a null one throws NullPointerException.
		// Loads in the same set are serialised.
		synchronized (this.getResourceSet()) {
			checkForConcurrentLoad();

			// allow for default options to be specified. Also allow the options
			// sent in to overwrite any of the default options
			Map<Object, Object> mergedOptions = getDefaultLoadOptions();
			// The disk probe for encryption runs only when options are passed. With null options,
			// only the defaults apply.
			if (options != null) {
				mergedOptions.putAll(options);

				// A cipher supplied by the caller skips the disk probe.
				if (!mergedOptions.containsKey(OPTION_CIPHER)) {
					// detected that the cipher has not been set. check if the
					// file is encrypted
					if (checkIfFileEncryptedOnDisk()) {
						// the file is found encrypted on disk
						try {
							mergedOptions.put(OPTION_CIPHER, new AESCipherImpl(
									uuid));
						} catch (Exception e) {
							ExceptionLogger.logException(e);
							throw new RuntimeException(e);
						}
					}
				}
			}

			super.load(mergedOptions);

		}
	}

	/**
	 * Reports any other resource in the set with an equal URI. It never throws, so the load
	 * continues after the report.
	 */
	private void checkForConcurrentLoad() {
		if (getURI() == null || getResourceSet() == null) {
			return;
		}
		EList<Resource> resources = getResourceSet().getResources();

		for (Resource r : resources) {
			URI resURI = r.getURI();

			if (resURI == null) {
				continue;
			}

			if (getURI().equals(resURI) && r != this) {
				String errorMessage = "The resource: " + resURI + " has already been loaded in the resource set\n"; //$NON-NLS-1$ //$NON-NLS-2$
				errorMessage += "The creation stack trace for this resource is \n"; //$NON-NLS-1$
				errorMessage += getCreationStackTrace();

				if (r instanceof PlatformXMIResourceWithOptions) {
					errorMessage += "The creation stack trace for the existing resource is\n"; //$NON-NLS-1$
					errorMessage += ((PlatformXMIResourceWithOptions) r)
							.getCreationStackTrace();
				}

				errorMessage += "please contact jdoe"; //$NON-NLS-1$

				logger.error(errorMessage);

				// pop up a window and shut down
				if (!resURI.toString().toLowerCase().contains(".crl")) { //$NON-NLS-1$
					AccessGUIThreadUtil
							.informUserOfErrorAndShutDown(
									"PAS 4000", //$NON-NLS-1$
									"A concurrent resource load was detected. Please see the logs for more details.", //$NON-NLS-1$
									false);
				}
			}
		}
	}

	@Override
	protected boolean useIDAttributes() {
		// Objects are identified by the XMI id map, not by ID attributes.
		return false;
	}

	/**
	 * Reads the first five bytes with the platform charset. Anything other than exactly "<?xml"
	 * counts as encrypted, including a byte order mark, leading whitespace or a short read, whose
	 * unfilled bytes stay zero. A stream that cannot be opened or read counts as not encrypted.
	 */
	private boolean checkIfFileEncryptedOnDisk() {
		InputStream inputStream = null;
		try {
			URIConverter converter = getURIConverter();

			inputStream = converter.createInputStream(getURI());

			byte[] input = new byte[5];
			inputStream.read(input, 0, 5);
			String opening = new String(input);
			return (!("<?xml".equals(opening))); //$NON-NLS-1$
		} catch (Exception ex) {
			// an unreadable file is treated as not encrypted
			logger.warn(ex.getMessage());
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					// ignore exception on close issue
				}
			}
		}

		return (false);
	}

}
