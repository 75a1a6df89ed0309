/*
 * Keeps each POU's editor sections (variables, code, types, globals) in per-section .pou files
 * under the project's source folder, and moves their text between those files, open editors and
 * Ladder models. getEditorFile resolves and, when needed, creates a section file. The read, write
 * and document methods all build on it. Protected programs (READ or READ_CERTIFY status) are
 * stored encrypted in one of two ways: text sections as a hex string from EncryptionCalculator,
 * and Ladder code sections as XMI saved and decrypted through ModelLoader and AESCipherImpl. Most
 * read paths therefore branch first on isEncrypted and then on isLadderEditor.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.builder.runtimemodel.logic.ModelLoader;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LDModelCopyOperation;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.ld.modelGenerator.LDSourceGenerator;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.xmi.impl.CRCInputStream;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptions;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.w3c.dom.Document;

public class SourceFileUtils {

	/**
	 * Created lazily by getLogger on first use rather than at class load.
	 */
	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SourceFileUtils.class);
		}
		return logger;
	}
	

	/**
	 * The project comes from the POU's own container when it has one, and falls back to the
	 * supplied project. The file name joins the POU id, an underscore, the section's toString and
	 * ".pou". A missing file is created empty. Its name is then recorded on the POU: VAR_SECTION
	 * as the variable location, and every other section as the source location. VAR_SECTION
	 * requires a Program, because the POU is cast. A failed create is only logged, so the returned
	 * handle may still point to a file that does not exist.
	 */
	public static IFile getEditorFile(IPasProject originalPasProject,POU pou, EditorSections fileType) {
		IPasProject project = null;
		if(pou.eContainer() != null)
			project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		if(project == null)
			project = originalPasProject;
		String fileName = pou.getId() + "_" + fileType.toString() + ".pou";
		IFile file = project.getSrcFile(fileName);
		if (!file.exists()) {
			try {
				// The true flag asks Eclipse to force the create even if the workspace is out of
				// sync with disk.
				file.create(new ByteArrayInputStream("".getBytes()), true, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to create pou at: "+file.getLocation().toOSString());
			}
			if(fileType.equals(EditorSections.VAR_SECTION))
				IEC1131TEDUtils.setVariableLocationOnPOU((Program) pou, fileName);
			else
				IEC1131TEDUtils.setSourceLocationOnPOU(pou, fileName);
		}
		return file;
	}
	
	/**
	 * Same as the overload above, with two differences: the fallback is the currently active
	 * project, and TYPE_SECTION is recorded as a variable location along with VAR_SECTION. So a
	 * TYPE_SECTION POU must also be a Program, or the cast fails.
	 */
	public static IFile getEditorFile(POU pou, EditorSections fileType) {
		IPasProject project = null;
		if(pou.eContainer() != null)
			project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		if(project == null)
			project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		String fileName = pou.getId() + "_" + fileType.toString() + ".pou";
		IFile file = project.getSrcFile(fileName);
		if (!file.exists()) {
			try {
				file.create(new ByteArrayInputStream("".getBytes()), true, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to create pou at: "+file.getLocation().toOSString());
			}
			if(fileType.equals(EditorSections.VAR_SECTION) || fileType.equals(EditorSections.TYPE_SECTION))
				IEC1131TEDUtils.setVariableLocationOnPOU((Program) pou, fileName);
			else
				IEC1131TEDUtils.setSourceLocationOnPOU(pou, fileName);
		}
		return file;
	}
	
	/**
	 * Takes the file name as given and does not record any location on a POU. Unlike
	 * getEditorFile, a failed create is rethrown unchecked instead of returning a missing file.
	 */
	public static IFile getEditorFileUsingLocation(IPasProject project, String fileLocation) {
		IFile file = project.getSrcFile(fileLocation);
		if (!file.exists()) {
			try {
				file.create(new ByteArrayInputStream("".getBytes()), true, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to create pou at: "+file.getLocation().toOSString());
				throw new RuntimeException(e);
			}
		}
		return file;
	}

	/**
	 * Resolves the file through the project-aware overload, then reads it with decryption chosen
	 * by section type.
	 */
	public static String getEditorSection(IPasProject originalPasProject,POU pou, EditorSections fileType) {
		
		IFile file = getEditorFile(originalPasProject,pou, fileType);
		String section = getEditorContent(pou, file, fileType);
		return section;
	}

	public static String getEditorSection(POU pou, EditorSections fileType) {
		IFile file = getEditorFile(pou, fileType);
		String section = getEditorContent(pou, file, fileType);
		return section;
	}
	
	
	/**
	 * This method would be used to get the document content of a closed editor OR any content for a global, function source 
	 * @param pou
	 * @param file
	 * @return
	 */
	public static String getEditorContent(POU pou, IFile file) {
		// Reads the raw text first and decrypts it as a hex string only for protected Programs. It
		// never takes the XMI path, so it suits text sections but not encrypted Ladder code.
		String section = getContentAsIsInFile(file);
		if(pou instanceof Program) {
			Program program = (Program)pou;
			if(isEncrypted(program)) {
				section = getDecryptedtedSource(section);
			}
		}
		return section;
	}

	/**
	 * This method would be used to get the document content of a closed editor 
	 * @param pou
	 * @param file
	 * @param fileType
	 * @return
	 */
	public static String getEditorContent(POU pou, IFile file, EditorSections fileType) {
		String section = null;
		// Decryption is chosen in three steps: non-Programs and unprotected Programs return raw
		// file text; protected Ladder code sections are AES-decrypted from XMI with a CRC check;
		// other protected sections are hex-decrypted.
		if(pou instanceof Program) {
			Program program = (Program)pou;
			if(isEncrypted(program)) {
				if(isLadderEditor(pou, fileType)) {
					section = SourceFileUtils.getDecryptedContentsForXMIFiles(file);
				} else {
					section = getDecryptedtedSource(getContentAsIsInFile(file));
				}
			} else {
				section = getContentAsIsInFile(file);
			}
		} else {
			section = getContentAsIsInFile(file);
		}
		return section;
	}

	/**
	 * Retrieves Editor content as is in file.
	 * @param file
	 * @return
	 */
	private static String getContentAsIsInFile(IFile file) {
		// The owning project is looked up from the file, so this works whichever overload of
		// getEditorFile produced it.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIFile(file);
		return pasProject.getIFileContents(null, file);
	}
	
	/**
	 * Returns stored text without decrypting, so protected sections come back in their encrypted
	 * form.
	 */
	public static String getEditorContentAsIsInFile(POU pou, EditorSections fileType) {
		IFile file = getEditorFile(pou, fileType);
		return getContentAsIsInFile(file);
	}

	/**
	 * Copies the stream in 2048-byte chunks until read returns -1, closes it, and decodes the
	 * bytes with the platform default charset. An empty stream gives an empty string.
	 */
	public static String inputStreamToString(InputStream in) throws IOException {
		byte[] buffer = new byte[2048];
		ByteArrayOutputStream bout = new ByteArrayOutputStream();

		for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
			bout.write(buffer, 0, n);
		}
		in.close();
		bout.close();
		return new String(bout.toByteArray());
	}

	/**
	 * writes the initial contents into the section's file if that file is empty or unreadable
	 * 
	 * @param pou
	 * @param pouSection
	 */
	public static void writeToFile(POU pou, EditorSections pouSection) {
		IFile file = SourceFileUtils.getEditorFile(pou, pouSection);
		boolean newFile = false;
		InputStream ins = null;
		try {
			ins = file.getContents();
			
			// Reading just the first byte is enough to tell whether the file is empty, so a file
			// of any size is tested without reading it all.
			if(ins.read() == -1)
				newFile = true;
			else 
				newFile = false;
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			newFile = true;
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			newFile = true;
		} finally {
			// The stream is closed whether or not the first read succeeded. A failure while
			// closing is only logged.
			if (ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			} 
		}

		if (newFile) { 
			// Global initial contents are used for every section type, not just globals.
			NewPOUFile pouFile = new NewPOUFile();
			StringBuffer contents = pouFile.setInitialContentsGlobal();
			SourceFileUtils.writeToFile(file, contents.toString());
		}
	}

	/**
	 * writes encrypted contents to the section's file
	 * 
	 * @param pou
	 * @param pouSection
	 */
	public static void writeEncryptedToFile(POU pou, EditorSections pouSection) {

		try {
			IFile file = SourceFileUtils.getEditorFile(pou, pouSection);
			// Ladder code is encrypted by saving the XMI model through ModelLoader with the
			// encryption option. Other sections are hex-encrypted as text.
			if(isLadderEditor(pou, pouSection)) {
				writeEncryptionToXMIFile(pou, file);
			} else {
				//get unencrypted contents;
				String editorContents = getContentAsIsInFile(file);
				// This path expects a Program. An already protected program has its stored text,
				// which is already encrypted, written back unchanged, so it is never encrypted
				// twice.
				Program program = (Program)pou;
				if(isEncrypted(program)) {
					writeToFile(file, editorContents);
				} else {
					// Example: for an unprotected Program, plain text such as "VAR x : INT;
					// END_VAR" is replaced by its hex cipher string. After that, reads must go
					// through getDecryptedtedSource.
					EncryptionCalculator calculator = EncryptionCalculator.getInstance();
					String encryptedContents = calculator.encryptFromStringToHex(editorContents);
					writeToFile(file, encryptedContents);
				}
			}
		} catch (InvalidKeyException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (BadPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * The caller supplies plain text and its target file. Text containing an XML declaration is
	 * treated as Ladder XMI: it is first written in plain form so ModelLoader can load it, and
	 * then saved back encrypted. Any other text is hex-encrypted.
	 */
	public static void writeUnEncryptedToFileEncrypted(IFile file, String pouSection,POU pou) {

		try {
			IFile poufile = file;
			String editorContents = pouSection;
			// Crypto exceptions here and in the branch below are logged and swallowed, so the file
			// may keep whatever was last written.
			if (pouSection.contains("<?xml")){
				writeToFile(file, pouSection);
				writeEncryptionToXMIFile(pou, poufile);
			
			} else {
					EncryptionCalculator calculator = EncryptionCalculator.getInstance();
					String encryptedContents = calculator.encryptFromStringToHex(editorContents);
					writeToFile(file, encryptedContents);
			}
		} catch (InvalidKeyException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (BadPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	
	/**
	 * 
	 * This method decrypts the section's source and saves it back as readable file
	 */
	public static void writeDecryptedtedToFile(POU pou, EditorSections pouSection) {
		
		// getEditorContent returns plain text for either storage form, so writing it back leaves
		// the section readable. This also holds for Ladder XMI.
		IFile file = SourceFileUtils.getEditorFile(pou, pouSection);
		
		String decryptedContents = SourceFileUtils.getEditorContent(pou, file, pouSection);
		SourceFileUtils.writeToFile(file, decryptedContents);
	}

	public static String getDecryptedtedSource(String editorContents) {
		// On any crypto failure the error is logged and rethrown unchecked, so callers never
		// take a failure for empty source.
		try {
			EncryptionCalculator calculator = EncryptionCalculator.getInstance();
			return calculator.decryptToStringFromHex(editorContents);
		} catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException
				| NoSuchPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * writes the given string into the file
	 * 
	 * @param file
	 * @param inputString
	 */
	public static void writeToFile(IFile file, String inputString){
		// Writes through the owning project in UTF-8. inputStreamToString, by contrast, decodes
		// with the platform default charset.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIFile(file);
		pasProject.writeIFileContents(inputString, file, "UTF-8");
	}
	
	/**
	 * writes XMLDocument to a file at the given location
	 * 
	 * @param dom
	 * @param location
	 */
	public static void printToFile(Document dom, String location) {

		try {
			// Writes straight to the file system at the given path, outside the Eclipse workspace
			// API.
			File backupFile = new File(location);

			javax.xml.transform.Transformer serializer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
			// Turns on indented XML output so the file can be read by a person.
			serializer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
			FileOutputStream outputStream = new FileOutputStream(backupFile);
			serializer.transform(new javax.xml.transform.dom.DOMSource(dom), new javax.xml.transform.stream.StreamResult(outputStream));
			outputStream.close();
		} catch (IOException | javax.xml.transform.TransformerException ie) {
			ExceptionLogger.logException(ie);
			getLogger().error("Exception in writing to this file "+location);
			ie.printStackTrace();
		}
	}
	
	/**
	 * writes the input into the section's file, encrypted if the program is protected
	 * 
	 * @param pou
	 * @param pouSection
	 * @param inputString
	 */
	public static void writeToFile(POU pou, EditorSections pouSection, String inputString) {
		// Encrypts to hex only for protected Programs and writes plain text otherwise. Crypto
		// failures are logged and nothing is written.
		IFile file = getEditorFile(pou, pouSection);
		
		try {
			if(pou instanceof Program)  {
				Program program = (Program)pou;
				if(isEncrypted(program)) {
					EncryptionCalculator calculator = EncryptionCalculator.getInstance();
					String encryptedContents = calculator.encryptFromStringToHex(inputString);
					writeToFile(file, encryptedContents);
				} else
					writeToFile(file, inputString);
			} else 
				writeToFile(file, inputString);

		} catch (InvalidKeyException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (BadPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * writes restored Ladder contents into the section's file and encrypts the code section if the program is protected
	 * 
	 * @param pou
	 * @param pouSection
	 * @param inputString
	 */
	public static void writeToFileForLadderRestore(POU pou, EditorSections pouSection, String inputString) {
		// For protected programs the restored text is written in plain form first. Then the
		// CODE_SECTION file is re-encrypted through writeEncryptedToFile, which for a Ladder
		// program saves it as encrypted XMI. This works because the plain XMI must be on disk
		// before ModelLoader can load and re-save it.
		IFile file = getEditorFile(pou, pouSection);
		
		if(pou instanceof Program)  {
			Program program = (Program)pou;
			if(isEncrypted(program)) {
				writeToFile(file, inputString);
				writeEncryptedToFile(pou, EditorSections.CODE_SECTION);
			} else
				writeToFile(file, inputString);
		} else 
			writeToFile(file, inputString);

	}

	/**
	 * Gets the document for the given section of pou.
	 * 
	 * @param pou
	 * @param section
	 * @return
	 */
	public static IDocument getDocumentsForEditorSection(POU pou, EditorSections section) {
		// When no editor is open, a fresh document is built from the stored section text. When an
		// editor reference exists but its part is not restored, null is returned.
		IEditorReference ref = EditorController.getCurrentEditorRef(pou);
		IDocument docuemntSection = null;
		if (ref == null) {
			docuemntSection = new org.eclipse.jface.text.Document(getEditorSection(pou, section));
			return docuemntSection;
		}
		if (ref.getEditor(false) != null) {
			// The editor's adapter for EditorController is read as a list of its sub-editors. Its
			// element type is not checked at compile time.
			ArrayList<IEditorPart> editors = (ArrayList<IEditorPart>) (Object) ref.getEditor(false).getAdapter(
					EditorController.class);
			for (IEditorPart ed : editors) {
				if (ed instanceof ASourceEditor) {
					// Source editors are matched by comparing their HAL id to the section's enum
					// name, ignoring case. The first match returns its live document, so unsaved
					// edits are included.
					if (((ASourceEditor) ed).getPouHalId().equalsIgnoreCase(section.name())) {
						docuemntSection = ((ASourceEditor) ed).getDocument();
						return docuemntSection;
					}
				} else {
					// A non-source sub-editor sets a file-based document and the loop keeps going.
					// That document is returned only if no later source editor matches.
					docuemntSection = new org.eclipse.jface.text.Document(getEditorSection(pou, section));
				}
			}
			return docuemntSection;
		}
		return docuemntSection;
	}
	
	

	/**
	 * gets document for Type section
	 * @param pou
	 * @return
	 */
	public static IDocument getDocumentForTypeEditor(POU pou) {
		IEditorReference ref = EditorController.getCurrentEditorRef(pou);
		IDocument docuemntSection = null;
		if (ref == null) {
			docuemntSection = new org.eclipse.jface.text.Document(getEditorSection(pou, EditorSections.TYPE_SECTION));
			return docuemntSection;
		}
		// Unlike getDocumentsForEditorSection, every sub-editor is assumed to be an ASourceEditor
		// and the editor part is assumed to be restored. A null is returned if none matches
		// TYPE_SECTION.
		ArrayList<ASourceEditor> editors = (ArrayList<ASourceEditor>) (Object) ref.getEditor(false).getAdapter(EditorController.class);
		for (ASourceEditor ed : editors) {
			if (ed.getPouHalId().equalsIgnoreCase(EditorSections.TYPE_SECTION.name())) {
				docuemntSection = ed.getDocument();
				return docuemntSection;
			}
		}
		return docuemntSection;
	}

	/**
	 * Returns a one-entry map whose key is the declaration text and whose value is the code text.
	 * The value is null for TypeDefinitions and for POUs that are neither TypeDefinitions nor
	 * Programs, whose only section is taken from GLOBAL_SECTION.
	 */
	public static HashMap<String, String> getClosedPOUSources(POU pou) {
		HashMap<String, String> varCode = new HashMap<String, String>();
		String varSection = null;
		String codeSection = null;
		if (pou instanceof TypeDefinitions) {
			varSection = SourceFileUtils.getEditorSection(pou, EditorSections.TYPE_SECTION);
		} else if (pou instanceof Program) {
			varSection = SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION);
			codeSection = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);
		} else {
			varSection = SourceFileUtils.getEditorSection(pou, EditorSections.GLOBAL_SECTION);
		}
		varCode.put(varSection, codeSection);
		return varCode;
	}

	public static HashMap<String, String> getEitherOpenOrClosedPOUSources(POU pou) {
		// if editor is open the editor sources else the file sources get returned
		IEditorReference ref = EditorController.getCurrentEditorRef(pou);
		String varSection = null;
		String codeSection = null;
		HashMap<String, String> varCode = new HashMap<String, String>();
		// Editor text is used only when the editor part is already restored. Otherwise the stored
		// files are read, decrypted where needed.
		if (ref != null && ref.getEditor(false) != null) {
			ArrayList<IEditorPart> editors = (ArrayList<IEditorPart>) (Object) ref.getEditor(false).getAdapter(
					EditorController.class);
			for (IEditorPart ed : editors) {
				if (ed instanceof ASourceEditor) {
					String section = getOpenEditorSources((ASourceEditor) ed);
					// Any source editor whose id is not CODE_SECTION counts as the declaration
					// part, so the last such editor in the list wins.
					if (((ASourceEditor) ed).getPouHalId().equalsIgnoreCase(EditorSections.CODE_SECTION.name())) {
						codeSection = section;
					} else {
						varSection = section;
					}
					
				}else if (isLadderEditor(pou, EditorSections.CODE_SECTION)) {
					codeSection = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);
				}
			}
			// Keeps the same one-entry map shape, declaration text as key and code as value, as
			// getClosedPOUSources.
			varCode.put(varSection, codeSection);
			return varCode;
		} else {
			varCode = SourceFileUtils.getClosedPOUSources(pou);
		}
		return varCode;
	}

	/**
	 * Gets the Complete POU Source, with Var code coming from text editor and Code Section coming from Ladder Editor
	 * @param pou
	 * @return
	 */
	public static org.eclipse.jface.text.Document getCompletePOUDocument(POU pou) {
		HashMap<String, String> varCode = getEitherOpenOrClosedPOUSources(pou);
		org.eclipse.jface.text.Document pouCompleteSource = null;
		Set<String> variablekeys = varCode.keySet();
		Iterator<String> iter = variablekeys.iterator();
		// Both source methods always put exactly one entry, so a single next() gets the
		// declaration text, which is the key.
		String variables = iter.next();
		String code = varCode.get(variables);
		// Example: declarations "VAR a:BOOL; END_VAR" with code "a := TRUE;" become the
		// declarations, then EOL, then the code. When there is no code section, the declarations
		// alone are returned.
		if (code == null)
			pouCompleteSource = new org.eclipse.jface.text.Document(variables);
		else
			pouCompleteSource = new org.eclipse.jface.text.Document(variables + ICommonKeywords.EOL + code);
		return pouCompleteSource;
	}
	
	/**
	 * Gets only the Var part of the POU Source, used for Ladder compare
	 * @param pou
	 * @return
	 */
	public static org.eclipse.jface.text.Document getCompletePOUDocumentForLadderCompare(POU pou) {
		HashMap<String, String> varCode = getEitherOpenOrClosedPOUSources(pou);
		org.eclipse.jface.text.Document pouCompleteSource = null;
		Set<String> variablekeys = varCode.keySet();
		Iterator<String> iter = variablekeys.iterator();
		// Only the map key is used, so the code part is dropped even when it exists.
		String variables = iter.next();
		pouCompleteSource = new org.eclipse.jface.text.Document(variables);
		return pouCompleteSource;
	}

	public static String getOpenEditorSources(ASourceEditor editor) {
		// Reads the live editor buffer, which may hold changes not yet saved to the file.
		String section = editor.getDocument().get();
		return section;
	}

	public static String getCurrentModelAsText(ProgramType pt, LadderDiagram model) {
		// A null model gives null instead of generated source. Otherwise the Ladder model is
		// turned into text for the given program type.
		if(model!= null) {
			LDSourceGenerator ldSourceGenerator =  new LDSourceGenerator();
			return ldSourceGenerator.generateLDSource(model,pt);
		} else {
			return null;
		}
	}
	
	/**
	 * Only the READ and READ_CERTIFY protection statuses count as encrypted. Every other status
	 * stores sections as plain text.
	 */
	public static boolean isEncrypted(Program program) {
		ProtectionStatus status = program.getPouProtectionProperty().getProtectionStatus();
		if( (status == ProtectionStatus.READ) || (status == ProtectionStatus.READ_CERTIFY) ) {
			return true;
		}
		return false;
	}
	
	public static void removeResourceBeforeLoad(Program pou) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();
		IFile file = SourceFileUtils.getEditorFile(pou, EditorSections.CODE_SECTION);
		// The ModelLoader is keyed by the CODE_SECTION name and the POU id, matching
		// getLadderDiagramModel, so removing the cached resource here makes the next load read the
		// file again.
		ModelLoader modelLoader = new ModelLoader(editingDomain, file, EditorSections.CODE_SECTION.name(), pou.getId());
		modelLoader.removeResource(); // removing cached resource
	}

	public static LadderDiagram getLadderDiagramModel(Program pou) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();
		IFile file = SourceFileUtils.getEditorFile(pou, EditorSections.CODE_SECTION);
		ModelLoader modelLoader = new ModelLoader(editingDomain, file, EditorSections.CODE_SECTION.name(), pou.getId());
		// loadModel must run before getModel, which otherwise has no model to return.
		modelLoader.loadModel();
		return modelLoader.getModel();
	}
	
	public static LadderDiagram getLadderDiagramModel(String source) {
		// Parses Ladder XMI already held in memory and does not touch any file.
		return LadderModelUtils.getLadderDiagramFromXMIString(source);
	}
	
	public static boolean isLadderEditor( POU pou,EditorSections pouSection) {
		// Only the code section of a Program written in LD counts as Ladder. A Ladder program's
		// declaration sections stay plain text.
		if((pou instanceof Program) && (((Program)pou).getLanguage() == POULanguage.LD) && pouSection.equals(EditorSections.CODE_SECTION))
			return true;
		return false;
		
	}

	public static void writeEncryptionToXMIFile(POU pou, IFile file) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();
		ModelLoader modelLoader = new ModelLoader(editingDomain, file, EditorSections.CODE_SECTION.name(), pou.getId());
		Map<Object, Object> EncryptionOptions = null ;
		try {
			EncryptionOptions = new HashMap<Object, Object>();
			// The PAS_OPTION_ENCRYPTION flag tells ModelLoader's save to write the resource
			// encrypted. An IOException is rethrown unchecked, so the caller sees the failure.
			EncryptionOptions.put("PAS_OPTION_ENCRYPTION", true);
			modelLoader.save(EncryptionOptions);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	private static String getDecryptedContentsForXMIFiles(IFile file) {
		String section = null;
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIFile(file);
		InputStream inputStream = null;
		try {
			// The raw file bytes are AES-decrypted with the platform XMI key before being read.
			inputStream = new  AESCipherImpl(PlatformXMIResourceWithOptions.getEncryptionKey()).decrypt(file.getContents());
			// The CRC is built up as bytes pass through, so the check against the project metadata
			// can run only after the whole stream has been read.
			CRCInputStream md5InputStream = new CRCInputStream(inputStream);
			section = FileDirectoryManager.readInputStreamAndConvertToString(md5InputStream, file);
			pasProject.verifyCRCUsingMetaData(file, md5InputStream.getCRCHex());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} finally {
			if (inputStream != null) {
				try {
					// Closing the decrypting stream also closes the wrapped file stream under
					// standard stream chaining. A failure here is rethrown, not ignored.
					inputStream.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}
		return section;
	}
	
	public static LadderDiagram getLadderDiagramModelCopy(POU pou) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();
		LDModelCopyOperation operation = new LDModelCopyOperation(editingDomain, "LD Model Copy", pou);
		try {
			// An ExecutionException is only logged, so the return value is whatever the operation
			// holds, which may be no copy.
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return operation.getLadderDiagramCopy();
	}

	/**
	 * Expects a Program, because the helper casts the POU.
	 */
	public static String getEditorSectionInMD5ForXMI(POU pou, EditorSections fileType) {
		IFile file = getEditorFile(pou, fileType);
		return getContentsForXMIFilesInMD5(file, pou);
	}
	
	private static String getContentsForXMIFilesInMD5(IFile file, POU pou) {
		String section = null;
		String retVal = null;
		InputStream inputStream = null;
			try {
				
				// For protected programs the XMI is AES-decrypted and then re-encrypted as an
				// EncryptionCalculator hex string, so both storage forms end up in the same hex
				// form as text sections. Unprotected programs return the raw file text.
				if(isEncrypted((Program)pou)) {
					inputStream = new  AESCipherImpl(PlatformXMIResourceWithOptions.getEncryptionKey()).decrypt(file.getContents());
					section = FileDirectoryManager.readInputStreamAndConvertToString(inputStream, file);
					EncryptionCalculator calculator = EncryptionCalculator.getInstance();
					retVal = calculator.encryptFromStringToHex(section);
					
				}else {
					inputStream = file.getContents();
					retVal = FileDirectoryManager.readInputStreamAndConvertToString(inputStream, file);
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			} finally {
				// Closes whichever stream was opened in either branch. A close failure is rethrown
				// unchecked.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						ExceptionLogger.logException(e);
						throw new RuntimeException(e);
					}
				}
			}
			return retVal;
	}

}
