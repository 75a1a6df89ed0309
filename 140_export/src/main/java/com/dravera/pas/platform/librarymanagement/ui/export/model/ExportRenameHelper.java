/*
 * Prepares a library export by appending a postfix, computed by MD5Calculator from an element
 * name, to every sub-program, both in the in-memory model and in program source files written to a
 * temp folder. renameSubPOUXMI renames Program objects and their interfaces. It also renames
 * markers and user-defined datatypes that point at renamed programs, and returns the lower-cased
 * original names. createRenamedPOUFiles reads each program's var and code sections, decrypting
 * protected ones, finds every sub-POU reference in the parsed AST, and inserts the postfix there.
 * Insertion points are first collected as zero-length positions, then registered with the
 * documents, then filled, so that earlier insertions shift later offsets correctly.
 */
package com.dravera.pas.platform.librarymanagement.ui.export.model;

import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.refactoring.TypeRefsByNameGetterVisitor;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.Position;

/**
 * Helper methods to create renamed model and renamed pou files in temp
 */
public class ExportRenameHelper {

	/**
	 * Works in two passes over result. The first fixes protection and collects every name to be
	 * renamed, so the second can rename markers that refer to programs appearing later in the
	 * collection. The returned set holds original names lower-cased, e.g. {"motor"} for a
	 * sub-program Motor when the library element is Main.
	 */
	public static Set<String> renameSubPOUXMI(Collection<EObject> result,
			String libraryElementName) {

		Set<String> lowerCaseModProgNames = new HashSet<String>();
		String postFix = MD5Calculator.getLibrarySubPOUPostFix(libraryElementName);

		// gather all sub POUs
		for (EObject eobj : result) {
			if (eobj instanceof Program) {
				Program prog = (Program) eobj;

				// Every program in the result ends up protected: READ_CERTIFY stays, and any other
				// status becomes READ.
				if (prog.getPouProtectionProperty().getProtectionStatus() != ProtectionStatus.READ_CERTIFY) {
					// for programs with Certify protection, the protection
					// status remains unchanged
					prog.getPouProtectionProperty().setProtectionStatus(ProtectionStatus.READ);
				}

				// Matching ignores case, so the library element itself is never renamed, whatever
				// its letter case.
				if (!libraryElementName.equalsIgnoreCase(prog.getName())) {
					lowerCaseModProgNames.add(prog.getName().toLowerCase());
				}
			}
		}

		for (EObject eobj : result) {
			if (eobj instanceof Program) {
				Program prog = (Program) eobj;
				
				// Captured before setName below, because switchNameMarker compares marker names
				// against the unsuffixed program name.
				String originalProgramName = prog.getName();
				
				if (!prog.getName().equalsIgnoreCase(libraryElementName)) {
					// Name, display name and interface name each get the same postfix, and the
					// containing interface follows when present.
					prog.setDisplayName(prog.getDisplayName() + postFix);
					prog.setInterfaceName(prog.getInterfaceName() + postFix);
					prog.setName(prog.getName() + postFix);

					if (prog.getContainingICMInterface() != null) {
						prog.getContainingICMInterface().setDisplayName(
								prog.getContainingICMInterface().getDisplayName() + postFix);
						prog.getContainingICMInterface().setInterfaceName(
								prog.getContainingICMInterface().getInterfaceName() + postFix);
					}
				}

				// check whether any marker uses a modified sub program and rename if needed
				for (POUMarker marker : prog.getMarkers()) {
					// Runs for every program, the library element included, so its markers still
					// get datatypes of renamed sub-programs updated.
					switchNameMarker(marker, originalProgramName, postFix, lowerCaseModProgNames);
				}
			}
		}

		return lowerCaseModProgNames;
	}

	/**
	 * Walks a marker variable, its containing interfaces and its sub-variables. A datatype is
	 * renamed only while its current name is still in the set, and a prefix only while it still
	 * reads program name plus dot, so reaching the same object twice does not add the postfix
	 * twice.
	 */
	private static void switchNameMarker(IMAbstractVariable variable,
			String originalProgramName, String postFix, Set<String> lowerCaseModProgNames) {
		
		String lowercaseProgramName = originalProgramName.toLowerCase();
		
		// Ends the recursion, since a variable without a containing interface passes null here.
		if (variable == null) {
			return;
		}
		
		if (variable.getDatatype() instanceof IfaceDataTypeUserDefined) {
			
			IfaceDataTypeUserDefined dt = (IfaceDataTypeUserDefined) variable.getDatatype();
			if (dt.getName() != null 
					&& lowerCaseModProgNames.contains(dt.getName().toLowerCase())) {
				dt.setName(dt.getName() + postFix);
			}
		}
		
		// Qualified names change only in markers of a renamed program.
		if (lowerCaseModProgNames.contains(originalProgramName.toLowerCase())) {
			//the top level element is the renamed program itself, so need to rename its interface and display names
			if (variable.getInterfaceName().toLowerCase().startsWith((lowercaseProgramName + "."))) {
				StringBuilder sb = new StringBuilder(variable.getInterfaceName());
				// Inserts right after the program prefix and keeps the rest, so with program Motor
				// and postfix X, Motor.Speed becomes MotorX.Speed. The prefix test ignores case,
				// but the stored casing is kept.
				sb.insert(lowercaseProgramName.length(), postFix);
				variable.setInterfaceName(sb.toString());
			}
			if (variable.getDisplayName().toLowerCase().startsWith((lowercaseProgramName + "."))) {
				StringBuilder sb = new StringBuilder(variable.getDisplayName());
				sb.insert(lowercaseProgramName.length(), postFix);
				variable.setDisplayName(sb.toString());
			}
		}
		
		//traverse recursively
		switchNameMarker(variable.getContainingICMInterface(), originalProgramName, postFix, lowerCaseModProgNames);
		
		if (variable.getSubVariables() != null) {
			for (IMAbstractVariable subVar : variable.getSubVariables()) {
				switchNameMarker(subVar, originalProgramName, postFix, lowerCaseModProgNames);	
			}
		}
	}
	
	/**
	 * For each name, stores fresh var and code position lists in the maps even when they stay
	 * empty; updatePositions relies on this because it reads the maps without null checks. Each
	 * position has length zero and sits right after the reference, so replacing it inserts text.
	 */
	private static void findPositions(PElem pElem, Collection<String> names, Document varDocument,
			Document codeDocument, Map<String, Collection<Position>> varPositionsMap,
			Map<String, Collection<Position>> codePositionsMap) throws BadLocationException {
		PouNameGetter png = new PouNameGetter();
		pElem.apply(png);
		TTkIdentifier pouNameNode = png.getNameAsIdentifier();
		// for each sub-POU
		for (String subPOUNames : names) {
			List<Position> varPositions = new ArrayList<Position>();
			List<Position> codePositions = new ArrayList<Position>();
			
			varPositionsMap.put(subPOUNames, varPositions);
			codePositionsMap.put(subPOUNames, codePositions);
			
			List<TextNode> varRefs = new ArrayList<>();
			// A program whose own name is in the list also has its declaration name node added, so
			// its header gets the postfix.
			if (subPOUNames.equalsIgnoreCase(pouNameNode.getText())) {
				// recurrent program
				varRefs.add(pouNameNode);
			}
			TypeRefsByNameGetterVisitor pouRefsVisitor = new TypeRefsByNameGetterVisitor(
					subPOUNames);
			pElem.apply(pouRefsVisitor);
			varRefs.addAll(pouRefsVisitor.getPOUsRefs());
			
			for (TextNode node : varRefs) {
				// AST lines and columns start at 1, while document lines and offsets start at 0.
				int lineNumber = node.getLine() - 1;
				PSection section = Utilities.reverseUpToPSection(node);
				// References inside a code section map onto the code document, and those in any
				// other section onto the var document.
				Document targetDocument = section instanceof ACodeSection ? codeDocument
						: varDocument;
				List<Position> targetPostions = section instanceof ACodeSection ? codePositions
						: varPositions;
				int lineOffset = targetDocument.getLineOffset(lineNumber);
				int nodeOffset = node.getPos() - 1; // from ast begin from line
													// 1 char 1
				String textNodeContents = targetDocument.get(lineOffset
						+ nodeOffset, subPOUNames.length());
				// Eclipse Assert throws AssertionFailedException, a runtime exception not caught
				// by the BadLocationException handler of the caller, if the AST offset does not
				// land on the name.
				Assert.isTrue(subPOUNames.equalsIgnoreCase(textNodeContents),
						"Was: " + textNodeContents + ", expecting "
								+ subPOUNames);

				targetPostions.add(new Position(lineOffset + nodeOffset + subPOUNames.length(), 0));
			}
		}
	}

	/**
	 * Replacing a zero-length range is an insertion. Positions must be registered first, since
	 * each insertion lengthens the document and only registered positions are shifted to match.
	 */
	private static void updatePositions(Set<String> pouList, String postFix, Document varDocument,
			Document codeDocument, Map<String, Collection<Position>> varPositionsMap,
			Map<String, Collection<Position>> codePositionsMap) throws BadLocationException {
		for (String pouName : pouList) {
			for (Position p : varPositionsMap.get(pouName)) {
				varDocument.replace(p.getOffset(), p.getLength(), postFix);
			}
			for (Position p : codePositionsMap.get(pouName)) {
				codeDocument.replace(p.getOffset(), p.getLength(), postFix);
			}
		}
	}
	
	/**
	 * Registered positions are moved by the document's default updater when text is inserted
	 * before them; addPosition throws BadLocationException for a position outside the document.
	 */
	private static void registerPositions(Document varDocument, Document codeDocument,
			Map<String, Collection<Position>> varPositionsMap,
			Map<String, Collection<Position>> codePositionsMap) throws BadLocationException {
		
		for (Map.Entry<String, Collection<Position>> varPositionEntry : varPositionsMap.entrySet()) {
			for (Position p : varPositionEntry.getValue()) {
				varDocument.addPosition(p);
			}
		}
		for (Map.Entry<String, Collection<Position>> codePositionEntry : codePositionsMap.entrySet()) {
			for (Position p : codePositionEntry.getValue()) {
				codeDocument.addPosition(p);
			}	
		}
	}

	/**
	 * Collects the other POU names lower-cased. It then rewrites each Program in list, including
	 * the exported program when it is a Program, and writes that program's var and code files
	 * under tempPath. Returns the OS-specific paths written, two per program unless the set
	 * collapses them.
	 */
	public static Collection<String> createRenamedPOUFiles(List<EObject> list, IMExecutionType program, IPath tempPath) {
		Set<String> modifiedPOUFileNames = new HashSet<>();		
		
		String postFix = MD5Calculator.getLibrarySubPOUPostFix(program.getDisplayName());
		Set<String> subPOUList = new HashSet<String>();
		for (EObject obj : list) {
			// Identity comparison excludes the exported program, so references to it and its own
			// header are left unsuffixed.
			if (obj instanceof POU && obj != program) {
				subPOUList.add(((POU) obj).getName().toLowerCase());
			}
		}
		
		
		for (EObject obj : list) {
			if (obj instanceof Program) {
				Program pou = (Program)obj;
				boolean encrypted = false;
				// Protected programs hold their sections as hex ciphertext and are decrypted
				// before editing. If decryption throws, the text is edited undecrypted.
				encrypted = pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ) || 
							pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY);
				
				Map<String, Collection<Position>> varPositionsMap = new HashMap<String, Collection<Position>>();
				Map<String, Collection<Position>> codePositionsMap = new HashMap<String, Collection<Position>>();
				
				PElem pElem = AccessHalUtility.getInstance().getCorrrectAstNode(pou);;
				String varCode = SourceFileUtils.getEditorContentAsIsInFile(pou, EditorSections.VAR_SECTION);
				String srcCode = SourceFileUtils.getEditorContentAsIsInFile(pou, EditorSections.CODE_SECTION);
				
				if (encrypted) {
					try {
						varCode = EncryptionCalculator.getInstance().decryptToStringFromHex(varCode);
						srcCode = EncryptionCalculator.getInstance().decryptToStringFromHex(srcCode);			
					} catch (Throwable t) {
						ExceptionLogger.logException(t);
					}
				}
				
				Document varDocument = new Document(varCode);
				Document codeDocument = new Document(srcCode);
				
				
				// Positions are found against unchanged text, registered, then filled. If any step
				// throws BadLocationException, it is logged and the documents are written with
				// whatever insertions were already made.
				try {
					//Here, we can rename the Sub POUs also.
					findPositions(pElem, subPOUList, varDocument, codeDocument,
							varPositionsMap, codePositionsMap);
					registerPositions(varDocument, codeDocument, varPositionsMap, codePositionsMap);
					updatePositions(subPOUList, postFix, varDocument, codeDocument, varPositionsMap, codePositionsMap);
				} catch (BadLocationException e) {
					ExceptionLogger.logException(e);;
					e.printStackTrace();
				}
				
				varCode = varDocument.get();
				srcCode = codeDocument.get();
				
				//encrypt again on export!
				try {
					// Encryption runs for every program, not only those decrypted above, so
					// written files hold hex ciphertext. If it throws, the edited plain text is
					// written.
					varCode = EncryptionCalculator.getInstance().encryptFromStringToHex(varCode);
					srcCode = EncryptionCalculator.getInstance().encryptFromStringToHex(srcCode);			
					
				} catch (Throwable t) {
					ExceptionLogger.logException(t);
				}
				
				String varFileName = pou.getVarFileLocation();
				String codeFileName = pou.getSourceFileLocation();
				// The model's file locations are resolved under tempPath, and each written path is
				// recorded for the caller.
				String newLocation = tempPath.append(varFileName).toOSString();
								
				writeToFile(varCode, newLocation);
				
				modifiedPOUFileNames.add(newLocation);
				
				newLocation = tempPath.append(codeFileName).toOSString();
				
				writeToFile(srcCode, newLocation);
				
				modifiedPOUFileNames.add(newLocation);
				
			}
		}
		
		return modifiedPOUFileNames;
	}

	/**
	 * FileOutputStream creates or truncates the file. getBytes uses the platform default charset.
	 * A file whose write fails is deleted, so zipping it fails and the export stops.
	 */
	private static void writeToFile(String contents, String newLocation) {
		// Creates missing parent folders so nested locations under the temp path can be opened.
		File file = new File(newLocation);
		File parent = file.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		FileOutputStream fop;
		try {
			fop = new FileOutputStream(file);
			if (file.exists())  {
				try {
					fop.write(contents.getBytes());
					fop.flush();
					fop.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					try {
						fop.close();
					} catch (IOException closeException) {
						ExceptionLogger.logException(closeException);
					}
					file.delete();
				}
			}
		} catch (FileNotFoundException e) {
			// If the stream cannot be opened, the error is only logged and nothing is written or
			// deleted.
			ExceptionLogger.logException(e);;
		}
	}
}
