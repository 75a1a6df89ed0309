package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;
import com.dravera.pas.librarymanagement.util.resources.DiagTexts;
import com.dravera.pas.librarymanagement.util.resources.LegacyResources;
import com.dravera.pas.librarymanagement.util.resources.Text;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;

/**
 * This class is responsible for extracting texts from resource files within
 * the library.
 * 
 */
public class LibraryResourceManager {
	private static Logger logger = PlatformCorePlugin
			.getLogger(LibraryResourceManager.class);

	private final static String BLOCK_PREFIX = "MSG_PFB_";

	/**
	 * The language resource file of a library element, in its resources folder: en_text.xml,
	 * de_text.xml (the names the diagnostics export writes).
	 */
	private final static String RESOURCE_FILE_SUFFIX = "_text.xml"; //$NON-NLS-1$

	private Map<String, String> englishText;
	private Map<String, String> germanText;

	private static JAXBContext _jc;

	/**
	 * Constructor creates the maps for the text resources and fills them with
	 * the legacy texts.
	 */
	public LibraryResourceManager() {
		englishText = new HashMap<String, String>();
		germanText = new HashMap<String, String>();

		LegacyResources.addEnglishTexts(englishText);
		LegacyResources.addGermanTexts(germanText);
	}

	/**
	 * The key a text of a library element's resource file is stored under when it is loaded:
	 * MSG_PFB_<text id>_<resource id>, e.g. text id "3" of element "lib1" gives "MSG_PFB_3_lib1".
	 */
	public static String generateResourceKey(String id, String resourceId) {
		return BLOCK_PREFIX + id + "_" + resourceId;
	}

	/**
	 * Add a text resource to the Library Resource Manager for a language
	 * (Locale)
	 * 
	 * @param key
	 *            - the key of the resource
	 * @param value
	 *            - the value of the resource
	 * @param local
	 *            - the language
	 */
	public void addResource(String key, String value, Locale local) {
		// Only the first value stored for a key is kept, so texts loaded in the constructor win
		// over later ones. Locales other than exactly GERMAN or ENGLISH are dropped; GERMANY
		// (de_DE) does not equal GERMAN.
		if (local.equals(Locale.GERMAN) && !germanText.containsKey(key))
			germanText.put(key, value);
		if (local.equals(Locale.ENGLISH) && !englishText.containsKey(key))
			englishText.put(key, value);
	}

	/**
	 * Get a text resource by its key and language (Locale)
	 * 
	 * @param key
	 *            - the key of the resource
	 * @param local
	 *            - the language
	 * @return its value
	 */
	public String getResourceValue(String key, Locale local) {
		// Every locale other than GERMAN reads the English map.
		if (local.equals(Locale.GERMAN))
			return germanText.get(key);
		else
			return englishText.get(key);
	}

	/**
	 * Returns the text resources map for a given locale.
	 */
	public Map<String, String> getTextResources(Locale local) {
		// Returns the live map, so callers' changes alter this manager's texts.
		if (local.equals(Locale.GERMAN))
			return germanText;
		else
			return englishText;
	}

	/**
	 * This method goes through a given XML file with text resources (aka
	 * 'library resource file') and adds them to the library resource manager.
	 * 
	 * @param resource
	 *            - the URI of the library resource file.
	 * @param local
	 *            - the language of the resources
	 */
	public void save(URI resource, Locale local) {
		String uniqueResourceID;
		DiagTexts texts = null;
		// Takes the third segment from the end as the resource id, e.g. x/lib1/res/en.xml gives
		// "lib1".
		uniqueResourceID = resource.segment(resource.segmentCount() - 3);
		StringBuffer buffer = new StringBuffer();

		// first create a jc
		try {
			// One JAXB context is built lazily and shared by all instances.
			if (_jc == null) {
				_jc = JAXBContext
						.newInstance("com.dravera.pas.librarymanagement.util.resources");
			}
			Unmarshaller um = _jc.createUnmarshaller();
			texts = (DiagTexts) um.unmarshal(new File(resource.toFileString()));

			for (Text text : texts.getText()) {
				buffer = new StringBuffer();
				// Key format is MSG_PFB_<id>_<resourceId>, e.g. id "3" in "lib1" gives
				// "MSG_PFB_3_lib1".
				buffer.append(BLOCK_PREFIX);
				buffer.append(text.getId());
				buffer.append("_");
				buffer.append(uniqueResourceID);

				this.addResource(buffer.toString(), text.getContent(), local);

			}
		} catch (JAXBException e) {

			// Only JAXB failures are caught. Texts added before the failure stay in the maps.
			logger.warn("The library language resource "
					+ resource.toFileString() + " could not be loaded");
		}

	}

	/**
	 * @return the languages this manager holds texts for
	 */
	public List<Locale> getSupportedLanguages() {
		return Arrays.asList(Locale.ENGLISH, Locale.GERMAN);
	}

	/**
	 * Adds the texts of the library element holding the given object (one of its content
	 * objects) to this manager: the language resource file of each supported language found in
	 * the element's resources folder. An object of no element of the library adds nothing.
	 * 
	 * @param object
	 *            - a content object of a library element, e.g. its POU
	 * @param library
	 *            - the library the element belongs to
	 */
	public void initialiseAllResources(PObject object, Library library) {
		for (LibraryElement element : library.getElements()) {
			if (element.getContent() == null || !element.getContent().contains(object))
				continue;

			IPath resources = LibraryElementStructureManagement.getElementResources(element);
			if (resources == null)
				return;
			for (Locale locale : getSupportedLanguages()) {
				File file = resources.append(locale.getLanguage() + RESOURCE_FILE_SUFFIX).toFile();
				if (file.isFile())
					save(URI.createFileURI(file.getAbsolutePath()), locale);
			}
			return;
		}
	}

}
