/*
 * Computes checksums for POU elements as byte arrays using MD5Calculator. Elements that carry an
 * id are project POUs. They are hashed from the normalised text of their declaration and code
 * sections, loaded through the project. Elements without an id are library POUs: certified ones
 * use the CRC stored in the library, and the others are hashed from library source after regex
 * removal and normalisation. The cached getLibCrc builds a hierarchical checksum by combining an
 * element's own hash with the xor of the hashes of its user-defined types and called POUs, storing
 * the result in a caller-owned map. Ladder POUs are first turned into generated text, and an empty
 * serialised XMI document stands in when no ladder model loads.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.CalledPousGetter;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.PouTypeGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils.PouSection;
import com.dravera.pas.hal.builder.runtimemodel.logic.astvisitors.HierCRCDependentTypesCollector;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.hal.types.PouSpecificType;
import com.dravera.pas.has.builder.runtimemodel.logic.crc.CrcLDSourceGenerator;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Generates the CRCs for POUs.
 */
public class POUCRCUtils {
	/**
	 * Encoding passed as a save option when serialising the empty XMI resource in
	 * getInitialContentForXMIFile.
	 */
	private static final String UTF_8 = "UTF-8"; //$NON-NLS-1$

	/**
	 * Called POUs with this name or the next one, compared ignoring case, are left out of the
	 * hierarchical library checksum.
	 */
	private static final String PSS_GENERIC_TO_BCD_GENERIC = "PSS_Generic_TO_BCD_Generic"; //$NON-NLS-1$
	private static final String PSS_GENERIC_BCD_TO_GENERIC_IL = "PSS_Generic_BCD_TO_Generic_IL"; //$NON-NLS-1$
	/**
	 * Filled on the first call of generateUserDefTypeCRCs that finds dependent types, then reused
	 * by all later calls in the same class loader.
	 */
	private static List<String> PREDEF_STRUCT_NAMES;

	/**
	 * Created on first use by getLogger.
	 */
	private static Logger logger = null;

	/**
	 * Calculates crc recursively for library elements. CRCs of User
	 * Defined types, and called POUs are included in the crc.
	 * 
	 * @throws NoSuchAlgorithmException
	 * @throws DigestException
	 */
	public static byte[] getLibCrc(Map<PElem, byte[]> crcCache, PElem elem,
			Map<PElem, String> elemNames, Project project,
			Collection<String> regexToBeRemoved,
			boolean fallbackOnElementContent) throws NoSuchAlgorithmException,
			DigestException {
		// Starts as null and is overwritten by whichever of the two branches runs.
		byte[] crc = null;
		// A cached element returns its stored digest directly, so the type and call walk below
		// runs at most once per element per cache map.
		if (!crcCache.containsKey(elem)) {
			// When true, the element's own part comes from its library source text even for
			// certified POUs; when false, certified POUs use the CRC stored in the library.
			if (fallbackOnElementContent) {
				crc = getLibCrc(elem, new HashMap<PElem, String>(), project,
						regexToBeRemoved);
			} else {
				crc = getCRCForLibElem(elem, project, crc, regexToBeRemoved);
			}

			byte[] typeCrc = null;

			// The combination uses xor, so the order in which the types are visited does not
			// change the result.
			List<byte[]> userDefTypeCRCs = generateUserDefTypeCRCs(elem,
					project, regexToBeRemoved);
			for (byte[] bs : userDefTypeCRCs) {
				typeCrc = xor(typeCrc, bs);
			}

			// Visitor that collects the POU elements called from this element.
			CalledPousGetter pousCalled = new CalledPousGetter();
			elem.apply(pousCalled);

			for (PElem calledPOU : pousCalled.getCalledElements()) {
				// Do not consider PSS_Generic_TO_BCD_Generic and
				// PSS_Generic_BCD_TO_Generic_IL POUs
				PouNameGetter nameGetter = new PouNameGetter();
				calledPOU.apply(nameGetter);

				if (!nameGetter.getName().equalsIgnoreCase(
						PSS_GENERIC_TO_BCD_GENERIC)
						&& !nameGetter.getName().equalsIgnoreCase(
								PSS_GENERIC_BCD_TO_GENERIC_IL)) {
					// Recursion always passes false and the same cache, so each called POU is
					// hashed once per cache and certified callees contribute their stored library
					// CRC.
					typeCrc = xor(
							typeCrc,
							getLibCrc(crcCache, calledPOU, elemNames, project,
									regexToBeRemoved, false));
				}
			}

			// The stored digest covers both the element's own hash and the combined dependency
			// hash, so a change in any used type or called POU changes it.
			byte[] digest = MD5Calculator.calculateMD5(crc, typeCrc);
			crcCache.put(elem, digest);
			return digest;
		} else {
			return crcCache.get(elem);
		}
	}

	/**
	 * Collects the types the element depends on and hashes the element containing each type's node
	 * through getCrc, skipping predefined library structs; returns an empty list when the
	 * collector yields no set.
	 */
	private static List<byte[]> generateUserDefTypeCRCs(PElem elem,
			Project project, Collection<String> regexToBeRemoved) throws NoSuchAlgorithmException, 
			DigestException {

		List<byte[]> res = new ArrayList<byte[]>();
		HierCRCDependentTypesCollector typeCollector = new HierCRCDependentTypesCollector();
		elem.apply(typeCollector);
		Set<IType> types = (Set<IType>) typeCollector.getTypes();
		if (types == null) {
			return res;
		}
		if (PREDEF_STRUCT_NAMES == null) {
			AccessLibraryStructElements STRUCT_ELEMENT_ACCESSOR = new AccessLibraryStructElements();

			PREDEF_STRUCT_NAMES = STRUCT_ELEMENT_ACCESSOR
					.getAllPredefinedStructs();
		}

		// Types whose names appear in the predefined struct list come from the library and are not
		// hashed here.
		Iterator<IType> it = types.iterator();
		while (it.hasNext()) {
			IType type = it.next();
			// ignore library structs
			if (PREDEF_STRUCT_NAMES.contains(type.getTypeName())) {
				continue;
			}
			res.add(getCrc(Utilities.getContainingElem(type.getNode()),
					project, regexToBeRemoved));
		}

		return res;
	}

	/**
	 * Xor two byte arrays to create a third one.
	 * 
	 * @param a
	 *            The first array.
	 * @param b
	 *            The second array
	 * @return The result of the xor operation as array.
	 */
	public static byte[] xor(byte[] a, byte[] b) {
		// Two nulls give null, which lets callers start an accumulation with a null value.
		if (a == null && b == null) {
			return null;
		}
		// A missing operand becomes a zero array of the other's length, so xor(null, b) returns a
		// copy of b, for example xor(null, {5, 9}) gives {5, 9}.
		if (a == null) {
			a = new byte[b.length];
		}
		if (b == null) {
			b = new byte[a.length];
		}

		// The result has a's length, and b is expected to be at least as long, as is the case for
		// two digests from the same calculator.
		byte xored[] = new byte[a.length];

		for (int i = 0; i < a.length; i++) {
			xored[i] = (byte) (a[i] ^ b[i]);
		}
		return xored;
	}

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(POUCRCUtils.class);
		}
		return logger;
	}

	/**
	 * Hashes library source looked up by POU name. It returns null when no source is found, and
	 * otherwise removes each regex match and normalises the text before hashing.
	 */
	public static byte[] getLibCrc(String name, Project project,
			Collection<String> regexToBeRemoved) throws NoSuchAlgorithmException,
			DigestException {
		String sourceStr = null;
		sourceStr = getLibrarySource(project, name);

		if (sourceStr == null) {
			return null;
		}
		
		// A null collection means no filtering. Each regex runs on the output of the previous one,
		// so their order can matter.
		if (regexToBeRemoved != null){
			for (String regex : regexToBeRemoved) {
				sourceStr = sourceStr.replaceAll(regex, ""); //$NON-NLS-1$
			}
		}

		return MD5Calculator.calculateMD5(HalPouSourceUtils
				.normaliseSource(sourceStr));
	}

	/**
	 * Generates CRC values for library POU elems. The source is taken from
	 * the cache if present, else it is fetched from the library.
	 * 
	 * @param elem
	 *            Library POU element
	 * @param elemNames
	 *            Cache for storing library sources per PElem.
	 * @param project
	 *            HalProject the Library POU is part of
	 * @return The calculated CRC for given Library POU elem
	 * @throws NoSuchAlgorithmException
	 * @throws DigestException
	 */
	public static byte[] getLibCrc(PElem elem, Map<PElem, String> elemNames,
			Project project, Collection<String> regexToBeRemoved)
			throws NoSuchAlgorithmException, DigestException {
		// Only library elements, which have no id, may come here; project POUs go through getCrc.
		Assert.isTrue(elem.getId() == null);
		String sourceStr = null;
		// The map caches raw source before regex removal, so one map can be shared between calls
		// with different regexes. A stored null counts as a miss and is fetched again.
		sourceStr = elemNames.get(elem);
		if (sourceStr == null) {
			sourceStr = getLibrarySource(project, getElementName(elem));
			elemNames.put(elem, sourceStr);
		}

		if (sourceStr == null) {
			return null;
		}
		
		if (regexToBeRemoved != null){
			for (String regex : regexToBeRemoved) {
				sourceStr = sourceStr.replaceAll(regex, ""); //$NON-NLS-1$
			}
		}

		return MD5Calculator.calculateMD5(HalPouSourceUtils
				.normaliseSource(sourceStr));
	}

	/**
	 * Ladder POUs from an R2 library are rebuilt as variable declarations merged with text
	 * generated from the ladder XMI. All other POUs come from the library manager adapter, falling
	 * back to IL source.
	 */
	private static String getLibrarySource(Project project, String name) {
		String sourceStr = null;
		if (name != null) {
			LibraryManager libManager = AstControllerFactory.getInstance()
					.getAstController(project).getLibManager();
			// POU source needs to be retrieved in a different way for LD
			// projects.
			if (libManager.isInR2Library(name)
					&& libManager.getLanguage(name).equals(
							POULanguage.LD.getName())) {
				IPasProject pasProject = PlatformLogicPlugin
						.getProjectManager().getPasProject(project);
				LibraryManagerAdapter libAdapter = LibraryManagerAdapterFactory
						.getDefault().getAdapter(pasProject.getEclipseProject());
				PouSpecificType type = PouSpecificType.valueOf(libAdapter
					.getPouType(name));
				if (type != null){
					String varName = libAdapter.getPouVarSource(name);
					String pouXMI = libAdapter.getLadderLibPOUXMI(name);
					// Without XMI the source stays null.
					if (pouXMI != null){
						LadderDiagram lld = HalPouSourceUtils.getLadderDiagramFromXMIString(pouXMI);
						String code = new CrcLDSourceGenerator().generateLadderDiagramCRCSource(lld, type);
						sourceStr = libManager.mergeVarAndCode(varName, code);
					}
				}
			} else {
				sourceStr = libManager
						.getSourceFromLibraryManagerAdapter(name);
				if (sourceStr == null) {
					sourceStr = libManager.getSourceForPouWithName(
							EDocumentType.IL_DOCUMENT, name);
				}
			}
		}

		// Every path, including a null name or source, ends here, and the method returns the
		// TextDocument's getVarContents result rather than the raw source.
		TextDocument doc = new TextDocument(name, EDocumentType.IL_DOCUMENT,
				sourceStr);
		sourceStr = doc.getVarContents();
		return sourceStr;
	}

	/**
	 * Returns the POU name found by the visitor and throws PASCRCException instead of returning
	 * null.
	 */
	public static String getElementName(PElem elem) {
		PouNameGetter nameGetter = new PouNameGetter();
		elem.apply(nameGetter);
		String pouName = nameGetter.getName();
		if (pouName == null) {
			throw new PASCRCException(
					"Failed to generate CRC, could not find name of POU elememt from the AST."); //$NON-NLS-1$
		}
		return pouName;
	}

	/**
	 * Builds a fresh LibraryManager for each call, with external libraries from the Library root
	 * added, instead of using the AST controller's manager.
	 */
	private static LibraryManager getLibManager(Project project) {
		IProject eclipseProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(project).getEclipseProject();
		LibraryManager libraryManager = new LibraryManager(eclipseProject);
		libraryManager.addExternalLibs(Library.getInstance().getRootElement());
		return libraryManager;
	}

	/**
	 * The library stores the CRC as a hex string, which is converted to bytes; returns null when
	 * the library has none for the name.
	 */
	public static byte[] getLibraryPouCRC(String name, Project project)
			throws NoSuchAlgorithmException, DigestException {
		String crc = getLibManager(project).getCRC(name);

		if (crc == null) {
			return null;
		}

		return MD5Calculator.hexToBytes(crc);
	}

	/**
	 * Plain library source hash with no regex filtering.
	 */
	public static byte[] getLibMd5(String libPouName, Project project)
			throws NoSuchAlgorithmException, DigestException {
		return getLibCrc(libPouName, project, null);
	}

	/**
	 * Casts the project child found by id, so a child of another type makes the cast fail.
	 */
	private static HalPouSource getProgramFromID(String id, Project project) {
		return ((HalPouSource) project.getChildById(id));
	}

	public static String getHexCrc(PElem elem, Project project,
			Collection<String> regexToBeRemoved) {
		return MD5Calculator.toHexString(getCrc(elem, project, regexToBeRemoved));
	}

	public static String getHexCrc(PElem elem, Project project) {
		return getHexCrc(elem, project, null);
	}

	/**
	 * An id selects the project path, hashing the sections chosen by element kind; no id selects
	 * the library path. An unknown id gives null. Checked digest errors are logged and rethrown
	 * unchecked.
	 */
	public static byte[] getCrc(PElem elem, Project project,
			Collection<String> regexToBeRemoved) {
		String elemId = elem.getId();
		byte[] crc = null;
		try {
			if (elemId != null) {
				HalPouSource program = getProgramFromID(elemId, project);
				if (program != null) {
					String source = getSource(program, getPouSections(elem),
							project);
					if (source == null) {
						getLogger()
								.error(
										"Failed to generate CRC, because there was no " + //$NON-NLS-1$
												"sourcecode for the POU: " + //$NON-NLS-1$
												elemId);
					} else {
						crc = MD5Calculator.calculateMD5(source);
					}
				}
			} else {
				crc = getCRCForLibElem(elem, project, crc, regexToBeRemoved);
			}
		} catch (NoSuchAlgorithmException e) {
			getLogger().error("NoSuchAlgorithmException; generating the FS project CRC"); //$NON-NLS-1$
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (DigestException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed to generate CRC"); //$NON-NLS-1$
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return crc;
	}

	/**
	 * Global declarations map to the global section, functions and POUs to the variable and code
	 * sections, and types to the type section; any other kind gives an empty list, so no sections
	 * are loaded.
	 */
	private static List<String> getPouSections(PElem pou) {
		List<String> pouSections = new ArrayList<String>();

		if (pou instanceof AGlobalDeclarationsElem) {
			pouSections.add(PouSection.GLOBAL_SECTION.name());
		} else if ((pou instanceof AFunctionElem) || (pou instanceof APouElem)) {
			pouSections.add(PouSection.VAR_SECTION.name());
			pouSections.add(PouSection.CODE_SECTION.name());
		} else if (pou instanceof ATypesElem) {
			pouSections.add(PouSection.TYPE_SECTION.name());
		}
		return pouSections;
	}

	/**
	 * Certified POUs take the CRC stored in the library. Others are hashed from library source
	 * with a fresh name cache, so nothing is reused across calls.
	 */
	private static byte[] getCRCForLibElem(PElem elem, Project project,
			byte[] crc, Collection<String> regexToBeRemoved)
			throws NoSuchAlgorithmException, DigestException {
		String pouName = getElementName(elem);
		if (pouName != null) {
			boolean isR3Library = AstControllerFactory.getInstance()
					.getAstController(project).getLibManager().isPouCertified(
							pouName);
			if (isR3Library) {
				crc = POUCRCUtils.getLibraryPouCRC(pouName, project);
			} else {
				crc = POUCRCUtils.getLibCrc(elem,
						new HashMap<PElem, String>(), project, regexToBeRemoved);
			}
		}
		return crc;
	}

	public static String getSource(HalPouSource program,
			List<String> pouSections, Project project)
			throws NoSuchAlgorithmException {
		// Stays empty when the program has no variable file location.
		String normalisedSrcCode = ""; //$NON-NLS-1$

		// without a var file location the source stays empty
		if (null != program.getVarFileLocation()) {
			// CRC source generation for Ladder programs
			if (program.getLanguage() == POULanguage.LD) {
				// Ladder checksum text is the variable section followed by the generated ladder
				// text, normalised together as one string.
				StringBuffer buf = new StringBuffer();
				String varContents = getVarSource(program, PouSection.VAR_SECTION);
				buf.append(varContents);
				buf.append(getLDCRCSource(program, project));
				String src = buf.toString();
				normalisedSrcCode = HalPouSourceUtils.normaliseSource(src);
			} else {
				List<PouSection> sections = new ArrayList<PouSection>();
				// Section names are turned back into enum constants; an unknown name makes valueOf
				// throw IllegalArgumentException.
				pouSections.forEach(pouSectionName -> {
					sections.add(PouSection.valueOf(pouSectionName));
				});
				normalisedSrcCode = HalPouSourceUtils.loadNormalisedSource(
						program, sections, project);
			}
		}

		return normalisedSrcCode;
	}

	/**
	 * The helper writes the section into the buffer and reports success; a failure is turned into
	 * IllegalStateException instead of returning partial text.
	 */
	public static String getVarSource(HalPouSource program, PouSection section) {
		StringBuffer buf = new StringBuffer();
		boolean success = HalPouSourceUtils.handleVarSource(program,
				section, buf);
		if (success) {
			String varContents = buf.toString();
			return varContents;
		} else {
			throw new IllegalStateException(
					"Var section file of POU not loaded properly");
		}
	}

	/**
	 * Returns generated text when the ladder model, the named POU and its type are all found.
	 * Returns empty XMI content when no model loads, and null when the POU or its type is missing.
	 */
	public static String getLDCRCSource(HalPouSource program, Project project)
			throws NoSuchAlgorithmException {
		try {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(project);
			LadderDiagram ld = HalPouSourceUtils.loadLDModel(program, pasProject);
			if (ld != null){
				NamedPouGetter namedPouGetter = new NamedPouGetter(program.getName());
				// Searches the whole AST of the project for the POU with the program's name.
				AstControllerFactory.getInstance().getAstController(project).apply(namedPouGetter);
				PElem namedPou = namedPouGetter.getNamedPouAsElem();
				if (namedPou != null){
					PouTypeGetter pouTypeGetter = new PouTypeGetter();
					namedPou.apply(pouTypeGetter);
					PouSpecificType pouType = pouTypeGetter.getPouType();
					if (pouType != null){
						// The POU type is passed to the generator together with the diagram.
						String generated = new CrcLDSourceGenerator().generateLadderDiagramCRCSource(ld, pouType);
						return generated;
					}
					
				}
			}else{
				// no LD model loaded: use the content of an empty XMI file
				return getInitialContentForXMIFile();
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return null;
	}

	/**
	 * Serialises an empty XMI resource to memory so that a POU without a ladder model still gets
	 * deterministic source text; the URI only identifies the resource and nothing is read from it.
	 */
	private static String getInitialContentForXMIFile() {
		URI uri = URI.createURI("inputStream:///dummyUriWithValidSuffix.xml"); //$NON-NLS-1$
		XMIResourceImpl resource = new XMIResourceImpl(uri);
		
        ByteArrayOutputStream out = new ByteArrayOutputStream(); 
        try {
        	BufferedOutputStream outputStream = new BufferedOutputStream(out);
        	resource.save(outputStream, getSaveOptions());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} 
        String initialString = new String(out.toByteArray());
		return initialString;
	}
	
	/**
	 * The only save option is the UTF-8 encoding.
	 */
	private static Map getSaveOptions() {
		Map options = new HashMap();
		options.put(XMLResource.OPTION_ENCODING, UTF_8);
		return options;
	}

}
