/*
 * Moves certified IEC 1131 program and type-definition folders into a new layout during a forward
 * migration. migrateForward gathers Program and TypeDefinitions objects and renames the folders of
 * read- or write-protected ones with an R$ or W$ prefix. It then sorts certified objects into
 * visible top-level elements and a lowercase-name map of hidden ones. Each visible element's
 * folder is renamed to a C$ name with a random hex suffix, and its resource is saved. Its
 * decrypted variable and code sections are then parsed for referenced type and function names, and
 * each hidden certified element reached this way, recursively, is moved into that renamed folder.
 */
package com.dravera.pas.platform.migration.r19.iec1131;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.core.xmi.impl.CRCInputStream;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptions;
import com.dravera.pas.platform.logic.migration.ILadderMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EEnumLiteralImpl;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;

public class VCS1131CertifiedMigrator extends ASimpleMigration {
	private static final String FEATURE_LANGUAGE = "language"; //$NON-NLS-1$
	private static final String FEATURE_HIDDEN = "hidden"; //$NON-NLS-1$
	private static final String FEATURE_CERTIFY_PROPERTY = "certifyProperty"; //$NON-NLS-1$
	/**
	 * The literal of this enum, not its name, is what the ladder migrator receives as the program
	 * type.
	 */
	private static final String FEATURE_PROGRAM_TYPE = "type"; //$NON-NLS-1$

	private final Logger _logger = PlatformCorePlugin
			.getLogger(VCS1131CertifiedMigrator.class);

	@Override
	public void migrateForward(MigrationContext context) {

		// Only the resource set of the first target resource is searched; get(0) throws if the
		// context has no target resources.
		ResourceSet resourceSet = context.getAllToResources().get(0)
				.getResourceSet();
		// Visible certified elements; each one gets its own C$ folder.
		Set<EObject> topSealedElemSet = new HashSet<EObject>();
		// Hidden certified elements keyed by lowercase name; they are moved only when a visible
		// element references them.
		Map<String, EObject> nameToEObjMap = new HashMap<String, EObject>();
		Iterator<EObject> objectsOfTypePOU = MigrationUtils.getUniqueURIItemSet(
				resourceSet, "Program", "pouxmi")//$NON-NLS-1$ //$NON-NLS-2$
				.iterator();
		collectCertifiedElems(objectsOfTypePOU, topSealedElemSet,
				nameToEObjMap);

		Iterator<EObject> objectsOfTypeDDT = MigrationUtils.getUniqueURIItemSet(
				resourceSet, "TypeDefinitions", "dtxmi")//$NON-NLS-1$ //$NON-NLS-2$
				.iterator();
		collectCertifiedElems(objectsOfTypeDDT, topSealedElemSet,
				nameToEObjMap);
		Iterator<EObject> sealedPOUIter = topSealedElemSet.iterator();
		// Shared by every recursive call for all sealed elements, so a hidden element referenced
		// by two sealed ones moves only under whichever is visited first, and HashSet iteration
		// order decides which.
		List<String> processedIec1131ObjNames = new ArrayList<String>();
		while (sealedPOUIter.hasNext()) {
			EObject sealedElem = sealedPOUIter.next();
			URI sealedPouUri = sealedElem.eResource().getURI();
			// Build the new path for the sealed POU
			String xmifile = sealedPouUri.lastSegment();
			
			String curSealedPOUName = (String) MigrationUtils.getFeature(
					sealedElem, "name");//$NON-NLS-1$
			
			String newSealedPOUName = getSealedPOUName(curSealedPOUName);
			URI newSealedPouXmiURI = updateLocationInfoforPOU(sealedElem,
					sealedPouUri, newSealedPOUName, xmifile);

			try {
				// Saved after the URI change, so the resource is written into the renamed folder.
				context.saveResource(sealedElem.eResource(), false);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new MigrationException(
						Messages.PASMigration_R19_VCS, true);
			}

			// trimSegments(1) drops only the file name, so the renamed sealed folder itself
			// becomes the parent that dependencies are moved into.
			parseDependendentObject(sealedElem, newSealedPouXmiURI.trimSegments(1), nameToEObjMap, false, processedIec1131ObjNames);
		}
	}

	/**
	 * Renames the folder holding the resource and points the resource at it. For
	 * .../Programs/Pump/.pouxmi and new name W$Pump, the folder Pump under .../Programs is renamed
	 * and the returned URI is .../Programs/W$Pump/.pouxmi.
	 */
	private URI updateLocationInfoforPOU(EObject iec1131Object, URI pouUri,
			String newPOUName, String xmifile) {

		String oldPOUFolderName = pouUri.segment(pouUri.segmentCount() - 2);
		URI dstParentURI = pouUri.trimSegments(2);
		String strDstParentPath = dstParentURI.toFileString();

		URI newSealedPouXmiURI = dstParentURI.appendSegment(newPOUName)
				.appendSegment(xmifile);

		// Because the resource URI is updated, a later call on the same object sees the new folder
		// as the old name; a protected POU that is also certified goes from R$Pump to its C$ name.
		iec1131Object.eResource().setURI(newSealedPouXmiURI);

		// Retrieve the old /new POU folder name and perform the rename
		FileDirectoryManager.renameFileOrDirectory(strDstParentPath,
				oldPOUFolderName, newPOUName);

		return newSealedPouXmiURI;
	}

	/**
	 * Renames protected elements immediately and sorts certified ones into the set or map; the
	 * protection rename happens before the certified check, so both can apply to one element.
	 */
	private void collectCertifiedElems(
			Iterator<EObject> iec1131ObjectsIterator,
			Set<EObject> topSealedElemSet,
			Map<String, EObject> iec1131ObjNameToIec1131ObjMap) {

		while (iec1131ObjectsIterator.hasNext()) {
			EObject iec1131Object = iec1131ObjectsIterator.next();
			String name = (String) MigrationUtils.getFeature(iec1131Object,
					"name");//$NON-NLS-1$
			EObject protProperty = (EObject) MigrationUtils.getFeature(
					iec1131Object, "pouProtectionProperty");//$NON-NLS-1$
			if (protProperty != null) {
				EObject protStatus = (EObject) MigrationUtils.getFeature(
						protProperty, "protectionStatus");//$NON-NLS-1$
				if (protStatus != null) {
					// Only statuses 1 and 2 trigger a rename; any other value leaves the folder
					// alone.
					Integer value = (Integer) MigrationUtils.getFeature(
							protStatus, "value");//$NON-NLS-1$
					// fix POU name of read/write protected POUs even if they are not
					// certified
					if (value > 0 && value < 3) {
						// figure out pou path
						URI uri = iec1131Object.eResource().getURI();
						// Status 1 gives R$ and status 2 gives W$; status 2 on Pump gives the
						// folder W$Pump.
						String protection_prefix = "R$";
						if (value == 2) {
							protection_prefix = "W$";
						}

						String newPOUFolderName = protection_prefix + name;
						String xmifile = uri.lastSegment();
						updateLocationInfoforPOU(iec1131Object, uri,
								newPOUFolderName, xmifile);
					}
				}
			}

			Object certifiedProperty = MigrationUtils.getFeature(iec1131Object,
					"certifyProperty");//$NON-NLS-1$
			Boolean isHidden = (Boolean) MigrationUtils.getFeature(
					iec1131Object, "hidden");//$NON-NLS-1$
			// Only the presence of certifyProperty matters, not its content. For hidden ones, a
			// later element whose name matches ignoring case replaces the earlier map entry.
			if (certifiedProperty != null) {
				if (isHidden == false) {
					topSealedElemSet.add(iec1131Object);
				} else {
					iec1131ObjNameToIec1131ObjMap.put(name.toLowerCase(),
							iec1131Object);
				}
			}
		}
	}

	/**
	 * Recursively collects names referenced by an element's sections and moves matching hidden
	 * elements under dstParentURI; isDependentElem is false only for the visible sealed element,
	 * which has already been renamed.
	 */
	private void parseDependendentObject(EObject iec1131Object, URI dstParentURI, Map<String, EObject> nameEObjMap, boolean isDependentElem, List<String> processedIec1131ObjNames) {
		//Add name of object already visited
		String name = (String) MigrationUtils.getFeature(iec1131Object,"name");//$NON-NLS-1$
		// Recorded before following references, so a reference cycle back to this element stops
		// here.
		processedIec1131ObjNames.add(name.toLowerCase());
		// get file name
		String fileName = iec1131Object.eResource().getURI().lastSegment();
		// Taken before any move, so for a dependent this is still its original folder.
		URI srcDirURI = iec1131Object.eResource().getURI().trimSegments(1);
		
		// Stays empty unless the resource file is named exactly .pouxmi, so no references are
		// followed from other resources such as type definitions.
		Set<String> allTypesAndFunctionNames = Collections.emptySet();

		if (fileName.equals(".pouxmi")) {
			String strVarFilePath = srcDirURI.appendSegment("VS.pou").toFileString();
			String strCodeFilePath = srcDirURI.appendSegment("CS.pou").toFileString();

			// Parse VS and CS sections, this might not work if there is any other sections inside the folder
			Set<String> varTypesAndFunctionNames = new HashSet<String>();
			Set<String> codeTypesAndFunctionNames = new HashSet<String>();
			try {
				IExtensionRegistry registry = Platform.getExtensionRegistry();

				// VAR Section
				String encVarContent = new String(Files.readAllBytes(Paths.get(strVarFilePath)));
				String varContent = CommonMigrationUtils.getDecryptedSource(encVarContent);
				ParserFactory factory = new ParserFactory();
				Start node = factory.Parse(ParserType.VAR, varContent);

				// The same finder is reused for the code section after reset.
				TypeAndFunctionFinder typeAndFuncFinder = new TypeAndFunctionFinder();
				node.getPAspect().apply(typeAndFuncFinder);
				// getPOUUsed returns the finder's own set, so its contents must be copied out
				// before reset clears it.
				varTypesAndFunctionNames.addAll(typeAndFuncFinder.getPOUUsed());

				// CODE section
				EEnumLiteralImpl language = (EEnumLiteralImpl)MigrationUtils.getFeature(iec1131Object, FEATURE_LANGUAGE);

				String decryptedStr = null;
				String languageType = language.getName();
				// Ladder code is stored as encrypted ladder XML and must be turned into parsable
				// text by the single registered ladder migrator.
				if (languageType.equals("LD")) {

					EEnumLiteralImpl enumProgramType = (EEnumLiteralImpl) MigrationUtils.getFeature(iec1131Object, FEATURE_PROGRAM_TYPE);
					String strProgramType = enumProgramType.getLiteral();

					String strLadderXml = getDecryptedLadderCodeSection(new File(strCodeFilePath));

                    IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.logic.ladderMigrator");
                    if (extensionPoint == null) {

                        _logger.error("Error parsing Ladder Code Section - no ladder migrator ext");
                        throw new MigrationException(Messages.PASMigration_R19_VCS, true);

                    } else {

                        int numConfigElem = extensionPoint.getConfigurationElements().length;
                        // Exactly one configuration element is accepted; none or several abort the
                        // migration.
                        if (numConfigElem != 1) {

                            _logger.error("Error parsing Ladder Code Section - number ofConfigutaion elements for extension point != 1");
                            throw new MigrationException(Messages.PASMigration_R19_VCS, true);
                        } else {

                            IConfigurationElement elem = extensionPoint.getConfigurationElements()[0];
                            if (elem.getAttribute("class") != null) {
                                try {
                                    Object extensionObject = elem.createExecutableExtension("class");
                                    if (extensionObject instanceof ILadderMigrator) {
                                        ILadderMigrator codeProvider = (ILadderMigrator)extensionObject;
                                        decryptedStr = codeProvider.ladderXmlToLadderDiagram(strLadderXml, strProgramType);
                                    }
                                } catch (CoreException e) {
                                    ExceptionLogger.logException(e);
                                    throw new MigrationException(
                                            Messages.PASMigration_R19_VCS, true);
                                }
                            }
                        }
                    }

				} else {
					String encCodeContent = new String(Files.readAllBytes(Paths.get(strCodeFilePath)));
                    decryptedStr = CommonMigrationUtils.getDecryptedSource(encCodeContent);
				}
				// The language enum name must match a ParserType constant, or valueOf throws
				// IllegalArgumentException.
				ParserType myParserType = ParserType.valueOf(languageType);				
				node = factory.Parse(myParserType,decryptedStr);

				typeAndFuncFinder.reset();
				node.getPAspect().apply(typeAndFuncFinder);
				codeTypesAndFunctionNames.addAll(typeAndFuncFinder.getPOUUsed());

				allTypesAndFunctionNames = mergeSet(varTypesAndFunctionNames, codeTypesAndFunctionNames);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new MigrationException(Messages.PASMigration_R19_VCS, true);
			}
		}

		Iterator<String> strDepElemNames = allTypesAndFunctionNames.iterator();
		// Find the element if it is certified element move it to the new location

		while(strDepElemNames.hasNext()) {
			String strDepElemName = strDepElemNames.next().toLowerCase();
			// Names are compared in lowercase; referenced names that are not hidden certified
			// elements, or were already visited, are skipped.
			if(!processedIec1131ObjNames.contains(strDepElemName) && nameEObjMap.containsKey(strDepElemName)) {
				EObject depElem = nameEObjMap.get(strDepElemName);
				// The same dstParentURI is passed down, so nested dependents sit side by side
				// directly under the sealed folder rather than inside their referrer. Their moves
				// finish before this element's own move.
				parseDependendentObject(depElem, dstParentURI, nameEObjMap, true, processedIec1131ObjNames);
			}
		}

		if (isDependentElem) {
			// Change the resource location
			fileName = iec1131Object.eResource().getURI()
					.lastSegment();

			String dstfolderName = srcDirURI.lastSegment();
			// A hidden Helper at .../Programs/Helper/.pouxmi with sealed parent .../C$Pump$<hex>
			// becomes .../C$Pump$<hex>/Helper/.pouxmi.
			URI dstURI = dstParentURI.appendSegment(dstfolderName);
			URI resURI = dstURI.appendSegment(fileName);

			iec1131Object.eResource().setURI(resURI);

			try {
				// Commons IO moveDirectory throws an IOException, including when the destination
				// folder already exists, and that aborts the migration.
				FileUtils.moveDirectory(new File(srcDirURI.toFileString()), new File(dstURI.toFileString()));
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new MigrationException(
						Messages.PASMigration_R19_VCS, true);
			}
		}
	}

	/**
	 * Returns the union in a new HashSet; neither input is changed.
	 */
	public static Set<String> mergeSet(Set<String> set1, Set<String> set2) {
		Set<String> mergedSet = new HashSet<String>();
		Collections.addAll(mergedSet, set1.toArray(new String[0]));
		Collections.addAll(mergedSet, set2.toArray(new String[0]));
		return mergedSet;
	}

	/**
	 * For Pump this yields C$Pump$ followed by the processed hex digest of a random UUID, so the
	 * folder name differs on every run.
	 */
	private String getSealedPOUName(String strPOUName) {
		byte[] md5 = MD5Calculator.toMD5(UUID.randomUUID().toString());
		String md5val = MD5Calculator.toHexString(md5);
		md5val = MD5Calculator.stripCRC(md5val);
		StringBuilder certPOUFolder = new StringBuilder("C$");
		certPOUFolder.append(strPOUName);
		certPOUFolder.append("$");
		certPOUFolder.append(md5val);

		String strCertPOUFolder = certPOUFolder.toString();
		return strCertPOUFolder;
	}

	@Override
	public void migrateBackwards(MigrationContext context) {

	}

	/**
	 * Opens the file, decrypts it with the platform encryption key, reads it through a
	 * CRCInputStream and returns the whole content as UTF-8 text.
	 */
	private static String getDecryptedLadderCodeSection(File file)
	{
		String section = null;
		InputStream inputStream = null;
		try
		{	    	
			inputStream = FileUtils.openInputStream(file);
			InputStream targetStream = inputStream;
			inputStream = new AESCipherImpl(
					PlatformXMIResourceWithOptions.getEncryptionKey())
					.decrypt(targetStream);
			CRCInputStream md5InputStream = new CRCInputStream(inputStream);
			section = FileDirectoryManager.parseUTF8InputStream(md5InputStream);

		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS, true);
		}
		finally
		{
			// The decrypting stream, or the raw file stream if decryption did not start, is closed
			// here. A failure while closing is rethrown as a
			// RuntimeException.
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}

		return section;
	}

	/**
	 * Walks a parse tree depth first and gathers the names of referenced types and called
	 * functions; one instance is reused across parses through reset.
	 */
	private class TypeAndFunctionFinder extends DepthFirstAdapter {
		private Set<String> typeOrFunc = new HashSet<String>();

		public void caseATypeReference(ATypeReference node) {
			// Names are kept as written; callers lowercase them before matching.
			typeOrFunc.add(node.getName().getText());
		}

		public void caseAFunctionRef(AFunctionRef node) {
			typeOrFunc.add(node.getFunctionName().getText());
		}

		/**
		 * Returns the live set, so later reset or further walks change what the caller holds.
		 */
		public Set<String> getPOUUsed() {
			return typeOrFunc;
		}

		public void reset() {
			typeOrFunc.clear();
		}
	}

}
