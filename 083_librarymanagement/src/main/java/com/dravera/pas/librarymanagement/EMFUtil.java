package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.xmi.impl.PASAESCipherImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Loads and saves the files of library management (libmgmt.xml, library.xml, element.xml,
 * platform.xml) as XMI, encrypted with the library cipher. Each load uses a resource set of its
 * own; references between the files (a library to its elements) are resolved on demand in it.
 */
public class EMFUtil {

	private static final Logger logger = PlatformCorePlugin.getLogger(EMFUtil.class);

	/**
	 * The key string of the library cipher, the same one FileEncryptor and FileDecryptor use.
	 */
	private static final String LIBRARY_KEY = "LIBRARY_KEY_PLACEHOLDER"; //$NON-NLS-1$

	private static final String ENCODING = "UTF-8"; //$NON-NLS-1$

	private static final String XML_DECLARATION_START = "<?xml"; //$NON-NLS-1$

	/**
	 * Save options that encrypt the saved file with the library cipher.
	 */
	public static final Map<Object, Object> ENCRYPT_OPTIONS =
			Collections.unmodifiableMap(Collections.<Object, Object>singletonMap(Resource.OPTION_CIPHER, getCipher()));

	/**
	 * Options that read or write a file as plain XML.
	 */
	private static final Map<Object, Object> PLAIN_OPTIONS =
			Collections.unmodifiableMap(Collections.<Object, Object>singletonMap(Resource.OPTION_CIPHER, null));

	/**
	 * Whether a file that cannot be read whole stops the load with a RuntimeException (true), or
	 * the load goes on with what could be read (false).
	 */
	private static boolean terminateOnError = true;

	/**
	 * A resource of library management. Loaded without a cipher option, it reads the file plain
	 * when it starts like XML and decrypts it otherwise, so a file referenced by another one is
	 * read whether it was saved encrypted or not.
	 */
	private static class LibraryResource extends XMIResourceImpl {

		LibraryResource(URI uri) {
			super(uri);
			setEncoding(ENCODING);
		}

		@Override
		public void load(Map<?, ?> options) throws IOException {
			Map<Object, Object> loadOptions = new HashMap<Object, Object>();
			if (options != null) {
				loadOptions.putAll(options);
			}
			if (!loadOptions.containsKey(OPTION_CIPHER) && !startsAsXML()) {
				loadOptions.put(OPTION_CIPHER, getCipher());
			}
			super.load(loadOptions);
		}

		private boolean startsAsXML() throws IOException {
			InputStream in = getURIConverter().createInputStream(getURI());
			try {
				byte[] start = new byte[XML_DECLARATION_START.length()];
				int read = in.read(start);
				return read == start.length && XML_DECLARATION_START.equals(new String(start, StandardCharsets.US_ASCII));
			} finally {
				in.close();
			}
		}
	}

	/**
	 * @return a new library cipher, the one that encrypts and decrypts library files
	 */
	public static URIConverter.Cipher getCipher() {
		try {
			return new PASAESCipherImpl(LIBRARY_KEY);
		} catch (Exception e) {
			throw new IllegalStateException("The library cipher is not available", e); //$NON-NLS-1$
		}
	}

	public static boolean getTerminateOnError() {
		return terminateOnError;
	}

	public static void setTerminateOnError(boolean terminate) {
		terminateOnError = terminate;
	}

	/**
	 * @return the file system path of the file the object is stored in, or null if it is in no
	 *         file
	 */
	public static IPath resourcePath(EObject object) {
		Resource resource = object.eResource();
		if (resource == null || resource.getURI() == null || !resource.getURI().isFile()) {
			return null;
		}
		return new Path(resource.getURI().toFileString());
	}

	/**
	 * @param encrypted
	 *            false if the file is plain XML; true if it may be encrypted
	 * @return the first object of the file, or null if it holds none
	 */
	public static EObject loadRootObject(IPath path, boolean encrypted) {
		List<EObject> contents = loadRootObjects(path, encrypted);
		return contents.isEmpty() ? null : contents.get(0);
	}

	/**
	 * @param encrypted
	 *            false if the file is plain XML; true if it may be encrypted
	 * @return the objects of the file, empty if the file does not exist
	 */
	public static List<EObject> loadRootObjects(IPath path, boolean encrypted) {
		File file = path.toFile();
		if (!file.isFile()) {
			return new ArrayList<EObject>();
		}
		Resource resource = createResourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		try {
			resource.load(encrypted ? null : PLAIN_OPTIONS);
		} catch (IOException | RuntimeException e) {
			if (terminateOnError) {
				throw new RuntimeException("Cannot load " + path, e); //$NON-NLS-1$
			}
			// Not terminating: what was read before the error is the result
			logger.warn("Cannot load " + path + " whole: " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return new ArrayList<EObject>(resource.getContents());
	}

	/**
	 * Saves the object, encrypted, as the only object of the given file.
	 */
	public static void saveObject(IPath path, EObject object) throws IOException {
		save(path, Collections.singletonList(object), true);
	}

	/**
	 * Saves the objects into the file fileName in the folder, encrypted if asked.
	 */
	public static void saveObjects(IPath folder, String fileName, List<EObject> objects, boolean encrypt) throws IOException {
		save(folder.append(fileName), objects, encrypt);
	}

	/**
	 * Saves the library element into the file fileName in the folder, encrypted if asked.
	 */
	public static void saveLibraryElement(IPath folder, String fileName, boolean encrypt, LibraryElement element) throws IOException {
		save(folder.append(fileName), Collections.<EObject>singletonList(element), encrypt);
	}

	private static void save(IPath path, List<? extends EObject> objects, boolean encrypt) throws IOException {
		File file = path.toFile();
		file.getAbsoluteFile().getParentFile().mkdirs();
		Resource resource = createResourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		resource.getContents().addAll(objects);
		resource.save(encrypt ? ENCRYPT_OPTIONS : PLAIN_OPTIONS);
	}

	private static ResourceSet createResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new Resource.Factory() {
					@Override
					public Resource createResource(URI uri) {
						return new LibraryResource(uri);
					}
				});
		return resourceSet;
	}
}
