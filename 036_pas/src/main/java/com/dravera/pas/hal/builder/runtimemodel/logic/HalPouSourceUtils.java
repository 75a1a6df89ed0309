package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.ILLabelToLinesVisitor;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.ChACodegenController;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelB.LD2ILController;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.Utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A utility API to load HAL pou or declaration source (var or code layer) contents.
 */
public class HalPouSourceUtils {
	private static final String MULTI_LINE_COMMENT = "(\\(\\*.*?\\*\\))";
	private static final String SINGLE_LINE_COMMENT = "(//.*?$)";
	private static final String PRAG = "\\{.*?\\}";
	private static final String OR = "|";
	/**
	 * DOTALL lets the lazy .*? of the (* *) and { } forms span lines, ending at the first closing
	 * mark, so nested comments end early. MULTILINE makes $ match at each line end, so a //
	 * comment stops at its own line.
	 */
	private static final Pattern PATTERN_COMMENT_AND_PRAGMA = Pattern.compile(SINGLE_LINE_COMMENT + OR
			+ MULTI_LINE_COMMENT + OR + PRAG, Pattern.MULTILINE | Pattern.DOTALL);
	private static final String WHITE_SPACE = "(\\s+)";
	private static final Pattern PATTERN_WHITESPACE = Pattern.compile(WHITE_SPACE);

	/**
	 * Load the VAR section of a HAL POU, Def or Ex Def.
	 * 
	 * 
	 * @param pou
	 *            the POU or declaration (def /ex def) to load.
	 * @param pouSection
	 *            the which section to load expressed as a String corresponding to the enum PouSection e.g.
	 *            PouSection.VAR_SECTION.name()
	 * @param project
	 *            the Project that encloses the POU.
	 * @return String containing the contents of the POU / declaration VAR section.
	 */
	public static String loadPouVarContents(HalPouSource pou, String pouSection, Project project) {
		// valueOf throws IllegalArgumentException for a name that is not a PouSection constant,
		// and NullPointerException for null.
		PouSection pSection = PouSection.valueOf(pouSection);

		StringBuffer stBuffer = new StringBuffer();
		// On failure the buffer holds only the error text, so callers always get a string and must
		// recognise the "Error:" prefix.
		if (!handleVarSource(pou, pSection, stBuffer)) {
			stBuffer.replace(0, stBuffer.length(), "Error: Failed to read content of POU/Ex Def from file, "
					+ pou.getVarFileLocation());
		}
		return stBuffer.toString();
	}

	/**
	 * Load the CODE section of a HAL POU, Def or Ex Def.
	 * 
	 * @param pou
	 *            the POU or declaration (def /ex def) to load.
	 * @param pouSection
	 *            the which section to load expressed as a String corresponding to the enum PouSection e.g.
	 *            PouSection.VAR_SECTION.name()
	 * @param project
	 *            the Project that encloses the POU.
	 * @return String containing the contents of the POU / declaration CODE section.
	 */
	public static String loadPouCodeContents(HalPouSource pou, String pouSection, Project project) {
		PouSection pSection = PouSection.valueOf(pouSection);
		StringBuffer stBuffer = new StringBuffer();
		// Without a source file location the result is an empty string, not an error.
		if (pou.getSourceFileLocation() != null) {
			if (!handleCodeSource(pSection, pou, stBuffer)) {
				stBuffer.replace(0, stBuffer.length(),
						"Error: Failed to read content of POU/Ex Def from file, " + pou.getSourceFileLocation());
			}
		}
		return stBuffer.toString();
	}

	/**
	 * Load the the source code for a HAL POU, declaration (def / ex def) or LD subroutine. The source code is loaded from the var section followed by the
	 * code section.
	 * 
	 * @param pou
	 *            the POU/declaration to load.
	 * @param pouSections
	 *            the sections to load, the var section first and the code section second.
	 * @param project
	 *            the project containing the POU/declaration.
	 * @return the contents of the POU source for the supplied sections.
	 */
	private static String loadFullPouContents(HalPouSource pou, List<PouSection> pouSections, Project project) {
		final StringBuffer fullContents = new StringBuffer();
		final StringBuffer codeContents = new StringBuffer();

		// The code is appended after the var section only when both were read. Otherwise only the
		// error text remains.
		if (loadSourceFileContents(pouSections, pou, fullContents, codeContents, project)) {
			fullContents.append(codeContents);
		} else {
			fullContents.replace(0, fullContents.length(),
					"Error: Failed to read content of POU/Ex Def from file, " + pou.getVarFileLocation() + " or "
							+ pou.getSourceFileLocation());
		}

		return fullContents.toString();
	}

	/**
	 * Loads the content of the LD POU including the ST content for the VAR section and in addition, depending on the channels enabled, the IL for channel B and
	 * the ST implementation for channel A.
	 * 
	 * @param pou
	 *            the LD POU to load
	 * @param project
	 *            the project on which the HAL POU is present
	 * @param generateIL
	 *            whether the IL for channel B is generated as well
	 * @param rungToLineMap
	 *            the map to fill with the rung to line information, may be null
	 * @return the loaded contents, holding an error message as var contents if the POU could not be read
	 * @throws EscapedErrorException
	 *             propagated from the code generation
	 */
	public static LDPouContents loadLDPouContents(HalPouSource pou, Project project, boolean generateIL,
			Map<String, HashMap<Integer, Integer>> rungToLineMap) throws EscapedErrorException {
		LDPouContents ldPouContents = null;
		StringBuffer sourceStBuffer = new StringBuffer();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);

		// A failed var read or an IOException while loading the LD model yields contents holding
		// only the error text as var contents. EscapedErrorException from code generation
		// propagates.
		if (handleVarSource(pou, PouSection.VAR_SECTION, sourceStBuffer)) {
			try {
				LadderDiagram ld = loadLDModel(pou, pasProject);
				AstController astController = AstControllerFactory.getInstance().getAstController(project);
				ldPouContents = generateILCodeForChannels(pou.getName(), generateIL, rungToLineMap, sourceStBuffer, ld, astController);
			} catch (IOException ex) {
				ldPouContents = new LDPouContents();
				ldPouContents.setStVarContents(getErrorMessage(pou));
			}
		} else {
			ldPouContents = new LDPouContents();
			ldPouContents.setStVarContents(getErrorMessage(pou));
		}

		return ldPouContents;
	}

	public static LDPouContents generateILCodeForChannels(String ldName, boolean generateIL,
			Map<String, HashMap<Integer, Integer>> rungToLineMap, StringBuffer sourceStBuffer, LadderDiagram ld,
			AstController astController) throws EscapedErrorException {
		LDPouContents returnContent = new LDPouContents();

		StringBuffer tempVarDeclarationBufferSt = new StringBuffer();
		int largestIndex;

		// A new LD POU's code file holds an empty XMI document (no diagram) until the ladder editor
		// gives it its first rung; it builds as a POU without a body, as its CRC takes it.
		if (ld == null) {
			ld = LadderCreationFactory.createLadderDiagram();
		}

		// Generate ChannelA ST code and the temp variables
		ChACodegenController codeGenController = new ChACodegenController(astController, ld, ldName);
		codeGenController.apply();
		// Channel A is generated first to get its temp variable bound. A bound of -1 means no temp
		// variables.
		largestIndex = codeGenController.getTempVarUpperBound();

		// Copy over the var section source for chA
		tempVarDeclarationBufferSt.append(sourceStBuffer);

		StringBuilder ilSource = null;

		// Incase generateIL is true i.e. channel B (no link) has to be generated
		if (generateIL) {
			LD2ILController ld2ilController = new LD2ILController(astController, ld, ldName);

			// Builds up the channel B (no link) code
			ilSource = ld2ilController.generateILFromModel();

			// Returns the max of the arrays of subroutine, can be -1 in case no body to LD
			largestIndex = Math.max(largestIndex, ld2ilController.getTempArrayUpperBound());

			StringBuffer chB_TempVarDeclaration = new StringBuffer();
			chB_TempVarDeclaration.append(sourceStBuffer);

			// Builds the temp variables and inserts the into the HAL source.
			// Note: In case largestIndex is -1, there are no temp variable required.
			if (largestIndex >= 0) {
				chB_TempVarDeclaration.append(ld2ilController.getTempVars(largestIndex));
			}

			returnContent.setFsContents(chB_TempVarDeclaration.toString(), ilSource.toString());
		}

		// Builds up the temp variables and inserts them in the source
		if (largestIndex >= 0) {
			tempVarDeclarationBufferSt.append(codeGenController.getTempVarSection(largestIndex));
		}

		StringBuffer chAstSource = codeGenController.getGeneratedSource();

		// create the rung to line map if one is requested
		if (rungToLineMap != null) {
			// The line count of channel A's var section, including temp variables, is passed with
			// the generated code. The map must therefore be built after the temp section is
			// appended.
			createRungToLineMap(chAstSource, rungToLineMap, countLines(tempVarDeclarationBufferSt.toString()),
					codeGenController.getTempLabels());
		}

		returnContent.setStVarContents(tempVarDeclarationBufferSt.toString());
		returnContent.setStCodeContents(chAstSource.toString());
		return returnContent;
	}

	private static int countLines(String string) {
		// split drops trailing empty strings, so a final line feed adds no line: "a\nb\n" counts
		// 2. An empty string counts 1.
		return string.split("\r\n|\r|\n").length;
	}

	private static void createRungToLineMap(StringBuffer chBContentGenerated,
			Map<String, HashMap<Integer, Integer>> rungToLineMap, int count, Set<String> tempLabels) {
		ILLabelToLinesVisitor rtlVisitor = new ILLabelToLinesVisitor(rungToLineMap, count, tempLabels);
		ParserFactory pf = new ParserFactory();
		pf.Parse(ParserType.IL, chBContentGenerated.toString()).apply(rtlVisitor);
	}

	/**
	 * Function to retrieve the content of the HAL POU VAR section
	 * 
	 * @param pou
	 *            the POU whose var file is read
	 * @param pouSection
	 *            the section to read
	 * @param stBuffer
	 *            the buffer receiving the content
	 * @return true if the content was read
	 */
	public static boolean handleVarSource(HalPouSource pou, PouSection pouSection, StringBuffer stBuffer) {
		boolean retStatus = true;
		// Get the IFile for the var data file
		IFile varFile = Utils.getDataFileAssociatedWith(pou.eResource().getURI(), pou.getVarFileLocation());

		// For READ and READ_CERTIFY protection the file holds one hex string. The line feed added
		// on reading is removed, the text is decrypted, and the whole buffer is replaced, so the
		// buffer must hold only this file's text.
		retStatus = loadFileContents(pou.getId(), pouSection, varFile, stBuffer);
		if (retStatus && (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ)
				|| pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY))) {
			try {

				// Do the encryption handling of the source code if the source is encrypted
				EncryptionCalculator eCalc = EncryptionCalculator.getInstance();
				String sourceString;

				// Remove the last char of the buffer since it will be a line feed added during the reading of the file
				stBuffer.deleteCharAt(stBuffer.length() - 1);

				// Assume that all the content of the file is encrypted and decrypt it
				sourceString = eCalc.decryptToStringFromHex(stBuffer.toString());

				// Put the decrypted content into the buffer removing the encrypted content
				stBuffer.replace(0, stBuffer.length(), sourceString);
				// The decrypted var section ends with a line feed like a plain read. The decrypted
				// code section gets none.
				stBuffer.append("\n"); // put a line seperator at the end of the decrypted content
			} catch (GeneralSecurityException gse) {
				ExceptionLogger.logException(gse);
				gse.printStackTrace();
				retStatus = false;
			}
		}
		return retStatus;
	}

	/**
	 * Function to retrieve the content of the HAL POU CODE section
	 * 
	 * @param pouSection
	 *            the section to read
	 * @param pou
	 *            the POU whose source file is read
	 * @param stBuffer
	 *            the buffer receiving the content
	 * @return true if the content was read
	 */
	private static boolean handleCodeSource(PouSection pouSection, HalPouSource pou, StringBuffer stBuffer) {
		// Returns false without reading when there is no source file location, and decryption is
		// skipped then too.
		boolean retStatus = false;
		if (pou.getSourceFileLocation() != null) {
			// Get the IFile for the source data file
			IFile codeFile = Utils.getDataFileAssociatedWith(pou.eResource().getURI(), pou.getSourceFileLocation());

			retStatus = loadFileContents(pou.getId(), pouSection, codeFile, stBuffer);
		}

		if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ)
				|| pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY)) {

			try {
				// Do the encryption handling of the source code if the source is encrypted
				EncryptionCalculator eCalc = EncryptionCalculator.getInstance();
				String sourceString;

				if (retStatus) {

					// Remove the last char of the buffer since it will be a line feed added during the reading of the file
					stBuffer.deleteCharAt(stBuffer.length() - 1);

					// Assume that all the content of the file is encrypted and decrypt it
					sourceString = eCalc.decryptToStringFromHex(stBuffer.toString());
					// replace stBuffer and delete oldChars
					stBuffer.replace(0, stBuffer.length(), sourceString);
				}
			} catch (GeneralSecurityException gse) {
				ExceptionLogger.logException(gse);
				gse.printStackTrace();
				retStatus = false;
			}
		}
		return retStatus;
	}

	/**
	 * Function to load the source of the VAR and CODE from the source
	 * 
	 * @param pouSections
	 *            the var section first and the code section second
	 * @param pou
	 *            the POU to load
	 * @param fullContents
	 *            the buffer receiving the var content
	 * @param codeContents
	 *            the buffer receiving the code content
	 * @param project
	 *            the project containing the POU
	 * @return true if all sections were read
	 */
	private static boolean loadSourceFileContents(List<PouSection> pouSections, HalPouSource pou,
			StringBuffer fullContents, StringBuffer codeContents, Project project) {
		boolean retStatus = true;

		// The code section is read only after the var section succeeds. Without a source file
		// location the result stays true with empty code.
		retStatus = handleVarSource(pou, pouSections.get(0), fullContents);

		if (retStatus && pou.getSourceFileLocation() != null) {
			retStatus = handleCodeSource(pouSections.get(1), pou, codeContents);
		}

		return retStatus;
	}

	/**
	 * Loads a source file of the active project, such as the var or code file a POU records.
	 * 
	 * @param fileLocation
	 *            the file's name in the project's source folder; null for a POU without that file
	 * @return the file's lines, each ended by a line feed; empty when there is no file or it cannot be read
	 */
	public static String loadFileContents(String fileLocation) {
		StringBuffer contents = new StringBuffer();
		if (fileLocation != null) {
			IFile file = PlatformLogicPlugin.getProjectManager().getActivePasProject().getSrcFile(fileLocation);
			loadFileContents(fileLocation, PouSection.CODE_SECTION, file, contents);
		}
		return contents.toString();
	}

	public static boolean loadFileContents(String pouUuid, String pouSection, IFile file, StringBuffer codelines) {
		return loadFileContents(pouUuid, PouSection.valueOf(pouSection), file, codelines);
	}

	/**
	 * Function used to load the contents of the file
	 * 
	 * @param pouUuid
	 *            the id of the POU
	 * @param pouSection
	 *            the section to load
	 * @param file
	 *            the file to read
	 * @param codelines
	 *            the buffer receiving the lines, each ended by a line feed
	 * @return true if the file was read
	 */
	public static boolean loadFileContents(String pouUuid, PouSection pouSection, IFile file, StringBuffer codelines) {
		boolean retStatus = false;
		// A missing file returns false and leaves the buffer untouched.
		if (!file.exists()) {
			return retStatus;
		}
		try {
			final byte[] contents = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file)
					.readFileAndEnsureNotModified(pouUuid, file);
			// Only a charset set on the file itself is used. Otherwise it is detected from the
			// bytes.
			String encoding = file.getCharset(false);
			// check the encoding type if not found from the IFile
			if (null == encoding) {
				encoding = FileDirectoryManager.getEncoding(contents);
			}
			InputStream inStream = new ByteArrayInputStream(contents);
			InputStreamReader in = new InputStreamReader(inStream, encoding);
			BufferedReader inputReader = new BufferedReader(in);
			String thisLine = null;
			// Every line is re-ended with "\n" whatever its original ending, and a last line
			// without an ending gains one. "A\r\nB" becomes "A\nB\n". On an exception, lines
			// already appended stay in the buffer and false is returned.
			while ((thisLine = inputReader.readLine()) != null) {
				codelines.append(thisLine + "\n");
			}
			inputReader.close();
			in.close();
			retStatus = true;
		} catch (CoreException | IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return retStatus;
	}

	private static IFile getCodeSectionFile(IPasProject pasProject, HalPouSource pou) {
		IFile codeFile = Utils.getDataFileAssociatedWith(pou.eResource().getURI(), pou.getSourceFileLocation());
		return codeFile;
	}

	public static LadderDiagram loadLDModel(HalPouSource pou, IPasProject pasProject) throws IOException {
		TransactionalEditingDomain editingDomain = pasProject.getTransactionalEditingDomain();
		// Get the IFile for the source data file
		IFile codeFile = getCodeSectionFile(pasProject, pou);

		ModelLoader ldModelLoader = new ModelLoader(editingDomain, codeFile, PouSection.CODE_SECTION.name(), pou.getId());
		ldModelLoader.loadModel();
		LadderDiagram ld = ldModelLoader.getModel();

		return ld;
	}

	private static String getErrorMessage(HalPouSource pou) {
		return "Error: Failed to read content of POU/Ex Def from file, " + pou.getVarFileLocation() + " or "
				+ pou.getSourceFileLocation();
	}

	/**
	 * Load the source code for a HAL POU, declaration (def / ex def) or LD subroutine and return the content after removal of comments, pragma and multiple
	 * spaces with a single space.
	 * 
	 * @param pou
	 *            the POU/declaration to load.
	 * @param pouSection
	 *            both var section and code section
	 * @param project
	 *            the project containing the POU/declaration.
	 * @return the normalized contents of the POU source.
	 */
	public static String loadNormalisedSource(HalPouSource pou, List<PouSection> pouSection, Project project) {
		final String sourceStr = loadFullPouContents(pou, pouSection, project);
		return normaliseSource(sourceStr);
	}

	public static String normaliseSource(String source) {
		return PATTERN_WHITESPACE.matcher(PATTERN_COMMENT_AND_PRAGMA.matcher(source).replaceAll("")).replaceAll(" ").trim();
	}

	/**
	 * Uses the last four characters as hex, e.g. "1.2.3AB12" gives "AB12" = 43794. Exactly four
	 * characters are used as they are. Null or fewer than four leaves the text empty, and
	 * parseLong throws NumberFormatException, as it does for any non-hex character.
	 */
	public static long getOCVerCRC(String ocVersion) {
		long ocVerCrc = 0;
		String ocVerCrcHexVal = "";
		if (ocVersion != null && ocVersion.length() > 4) {
			int versionLengthVal = ocVersion.length();
			ocVerCrcHexVal = (ocVersion.substring((versionLengthVal - 4), versionLengthVal)).toUpperCase();
		} else if (ocVersion != null && ocVersion.length() == 4) {
			ocVerCrcHexVal = ocVersion;
		}
		ocVerCrc = Long.parseLong(ocVerCrcHexVal, 16);
		return ocVerCrc;
	}

	public static LadderDiagram getLadderDiagramFromXMIString(String ldXmiString) {
		// Placeholder URI, the content is loaded from the stream
		URI uri = URI.createPlatformResourceURI("temp2", true);
		Resource res = new XMIResourceFactoryImpl().createResource(uri);

		try {
			// The bytes and the parser option both use UTF-8, so they agree.
			try (InputStream inputStream = new ByteArrayInputStream(ldXmiString.getBytes("UTF-8"));) {
				Map<Object, Object> loadingOptions = new HashMap<>();
				loadingOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
				// do not resolve document type declarations or external entities
				Map<String, Boolean> parserFeatures = new HashMap<>();
				// With this feature any DOCTYPE in the input makes loading fail, and the failure
				// surfaces as a RuntimeException.
				parserFeatures.put("http://apache.org/xml/features/disallow-doctype-decl", Boolean.TRUE);
				loadingOptions.put(XMLResource.OPTION_PARSER_FEATURES, parserFeatures);
				res.load(inputStream, loadingOptions);

				// iterate the result.
				if (!res.getContents().isEmpty()) {
					Iterator<EObject> it = res.getContents().iterator();
					// Returns the first LadderDiagram among the root objects, or null if there is
					// none.
					while (it.hasNext()) {
						EObject eobj = it.next();
						if (eobj instanceof LadderDiagram) {
							return (LadderDiagram) eobj;
						}
					}
				}
			} // end of the try clause calling InputStream.close().
		} catch (IOException ioe) {
			// IOExceptions are rethrown unchecked, so a load failure never returns null.
			throw new RuntimeException(ioe);
		}
		return null;
	}

	/**
	 * The sections of a HAL POU source.
	 */
	public enum PouSection {
		/**
		 * The String-taking methods resolve these names with valueOf, so renaming a constant
		 * breaks callers that pass its name.
		 */
		VAR_SECTION,
		CODE_SECTION,
		GLOBAL_SECTION,
		TYPE_SECTION
	}

}
