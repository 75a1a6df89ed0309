package com.dravera.pas.librarymanagement.ui.export.model;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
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
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PVersionObject;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.Position;

/**
 * Appends a postfix, derived from the top-level library element name, to every sub-POU name. This
 * covers the model objects, the var and code source text, ladder name attributes and links. Every
 * method derives the postfix the same way, so the renamed names agree.
 */
public class ExportRenameHelper {


	// 3 is the length of the closing "/> after the name attribute value
	
	private static final int OffsetToName = 3;

	
	/**
	 * A sub-POU name goes between these two parts. The end part matches the three characters "/>
	 * that OffsetToName steps back over.
	 */
	private static final String _NameAttribRegexStart = "(?i)name=\"";
	private static final String _NameAttribEnd = "\"\\/>";
	
	/**
	 * Marks every Program READ unless it is READ_CERTIFY. Then appends the postfix to every
	 * program except the one named libraryElementName, ignoring case. Returns the lower-cased
	 * original names of the renamed programs.
	 */
	public static Set<String> renameSubPOUXMI(Collection<EObject> result, String libraryElementName) {
		
		Set<String> lowerCaseModProgNames = new HashSet<String>();

		String postFix = MD5Calculator.getLibrarySubPOUPostFix(libraryElementName);
		
		// Set the protection status to read-only, unless it is read/certify
		for (EObject eobj : result) {
			if (eobj instanceof Program) {
				Program prog = (Program) eobj;
				if (prog.getPouProtectionProperty().getProtectionStatus() != ProtectionStatus.READ_CERTIFY) {
					prog.getPouProtectionProperty().setProtectionStatus(ProtectionStatus.READ);
				}
			
				// Collected in the first loop, before any setName, so the set holds names without
				// the postfix.
				if ( ! libraryElementName.equalsIgnoreCase(prog.getName())) {
					lowerCaseModProgNames.add(prog.getName().toLowerCase());
				}
			}
		}

		
	
		
		for (EObject eobj : result) {
			if (eobj instanceof Program) {
				Program prog = (Program) eobj;
				// don't change the name of the top level POU.
				if (!prog.getName().equalsIgnoreCase(libraryElementName)) {
					prog.setDisplayName(prog.getDisplayName() + postFix);
					prog.setInterfaceName(prog.getInterfaceName() + postFix);
					prog.setName(prog.getName() + postFix);
				}
			}
		}

		return lowerCaseModProgNames;
	}
			
	/**
	 * For each name, collects zero-length positions just past every occurrence: the POU's own name
	 * if it matches, plus the type references found by the visitor. A fresh list goes into both
	 * maps for every name, even when nothing is found, so later lookups for these names never
	 * return null.
	 */
	private static void findPositions(PElem pElem, Collection<String> names, Document varDocument, Document codeDocument, Map<String, Collection<Position>> varPositionsMap, Map<String, Collection<Position>> codePositionsMap) throws BadLocationException {
		
		PouNameGetter png = new PouNameGetter();
		pElem.apply(png);
		TTkIdentifier pouNameNode = png.getNameAsIdentifier();
		
		// called once per POU - the findPositions should return a map which can be used by the updatePositions method
		
		for (String subPOUNames : names) {
			List<Position> varPositions = new ArrayList<Position>();
			List<Position> codePositions = new ArrayList<Position>();
						
			varPositionsMap.put(subPOUNames, varPositions);
			codePositionsMap.put(subPOUNames, codePositions);
			
			List<TextNode> varRefs = new ArrayList<TextNode>();
			
			// check if the given pou is a sub pou
			if (subPOUNames.equalsIgnoreCase(pouNameNode.getText())) {
				varRefs.add(pouNameNode);
			}
			
			// either the pou is a child of the given pou or the pou is the given pou
			TypeRefsByNameGetterVisitor pouRefsVisitor = new TypeRefsByNameGetterVisitor(subPOUNames);
			pElem.apply(pouRefsVisitor);
			varRefs.addAll(pouRefsVisitor.getPOUsRefs());
			
			for (TextNode node : varRefs) {
				
				// Node lines and columns are 1-based; Document offsets are 0-based. Example: a
				// 5-character name at line 3, column 4 gives getLineOffset(2) + 3 + 5, the offset
				// right after the name.
				int lineNumber = node.getLine() - 1;
				PSection section = Utilities.reverseUpToPSection(node);
				// References inside a code section go to the code document and all others to the
				// var document. With a null code document (ladder), code references are dropped.
				Document targetDocument  = section instanceof ACodeSection ? codeDocument : varDocument;
				
				List<Position> targetPostions = section instanceof ACodeSection ? codePositions : varPositions;
				
				if (targetDocument != null) {
				
					int lineOffset = targetDocument.getLineOffset(lineNumber);
					int nodeOffset = (node.getPos() - 1);
					
					// Zero length makes replace an insertion, so the original name stays and the
					// postfix follows it.
					targetPostions.add(new Position(lineOffset + nodeOffset + subPOUNames.length(), 0)); // zero length
				}	
			}
		}

	}
	
		
		
		
	/**
	 * Inserts the postfix at every collected position. Registered positions shift with each
	 * earlier insertion, so later inserts still land right after their names. pouList must be the
	 * set given to findPositions, so every get returns a list.
	 */
	private static void updatePositions(Set<String> pouList, String postFix, Document varDocument, Document codeDocument, Map<String, Collection<Position>> varPositionsMap, Map<String, Collection<Position>> codePositionsMap) throws BadLocationException {

		// handle each item to be renamed individually.
		for ( String pouName : pouList) {
		
			for (Position p : varPositionsMap.get(pouName)) {
				varDocument.replace(p.getOffset(), p.getLength(), postFix);
			}
	
			// if codeDocument is null, then there are no code refs
			
			if (codeDocument != null) {
				for (Position p : codePositionsMap.get(pouName)) {
					codeDocument.replace(p.getOffset(), p.getLength(), postFix);
				}
			}
		}
	}

	
	/**
	 * Registered positions have their offsets updated by the Document on each edit. Must run after
	 * findPositions and before updatePositions.
	 */
	private static void registerPositions(Document varDocument, Document codeDocument, Map<String, Collection<Position>> varPositionsMap, Map<String, Collection<Position>> codePositionsMap) throws BadLocationException {
		// register positions
		for (Map.Entry<String, Collection<Position>> varPositionEntry : varPositionsMap.entrySet()) {
			for (Position p : varPositionEntry.getValue()) {
				varDocument.addPosition(p);
			}
		}
		
		if (codeDocument != null) {
			for (Map.Entry<String, Collection<Position>> codePositionEntry : codePositionsMap.entrySet()) {
				for (Position p : codePositionEntry.getValue()) {
					codeDocument.addPosition(p);
				}
			}
		}
	}
	

	// appends the postfix to the POU's own name in the given document
	private static void mangleName(Document sourceDocument, PElem pElem, String postFix) throws BadLocationException {
		List<TextNode> varRefs = new ArrayList<TextNode>();
		PouNameGetter png = new PouNameGetter();
		pElem.apply(png);
		varRefs.add(png.getNameAsIdentifier());
		String name = png.getName();

		List<Position> positionList = new ArrayList<Position>();
		
		for (TextNode varRef : varRefs) {
			
			int lineNumber = varRef.getLine() - 1;
			
			int lineOffset = sourceDocument.getLineOffset(lineNumber);
			int nodeOffset = (varRef.getPos() - 1);

			// Offset just past the POU's own name, computed as in findPositions.
			Position position = new Position(lineOffset + nodeOffset + name.length() , 0);
			sourceDocument.addPosition(position);
			positionList.add(position);
		}		
		
		for (Position position : positionList) {
			sourceDocument.replace(position.getOffset(), position.getLength(), postFix);
		}
		
	}
	
	/**
	 * Create a copy of all the POUs under the given 'element', renaming them at the same time.
	 * Ladder code is handled differently to regular PLCopen. However, for other languages, renaming
	 * takes all code and declarations into account, and searches the entire code for the (sub)pou
	 * references. 
	 * 
	 * If any of those declarations are type defined POUs, then those will be copied to the temp directory as well.
	 * 'pouToSourceMap' is updated with the modified source for each POU.
	 */
	public static Collection<String> createRenamedPOUFiles(Set<PVersionObject> list, PVersionObject program, IPath tempPath, Map<Program, Sources> pouToSourceMap) {

		String varFileName;
		String codeFileName;
		
		String newLocation;
		Set<String> modifiedPOUFileNames = new HashSet<String>();

		// Derived from the top-level program's name, the same input renameSubPOUXMI and
		// translateSubPOULink use. File contents, model names and links therefore get the same
		// postfix.
		String postFix = MD5Calculator.getLibrarySubPOUPostFix(program.getName());

		// Lower-cased names of every POU except the top-level program, which is never renamed.
		Set<String> subPOUList = new HashSet<String>();
		for (EObject obj : (Set<EObject>) (Set) list) {
			if (obj instanceof POU) {
				if (obj != program) {
					POU pou  = (POU) obj;
					subPOUList.add(pou.getName().toLowerCase());
				}	
			}
		}	
		
		
		// for each POU in the list, rename the sub POUs
		for (EObject obj : (Set<EObject>) (Set) list) {
			if (obj instanceof Program) {

				Program pou = (Program) obj;
				
				Map<String, Collection<Position>> varPositionsMap  = new HashMap<String, Collection<Position>>();
				Map<String, Collection<Position>> codePositionsMap  = new HashMap<String, Collection<Position>>();
				
				// get a reference to the program
				PElem pElem = AstControllerFactory.getInstance().getAstController(pou.getProject()).getElemById(pou.getId());
				// Type definitions have only a type section, and continue skips the var/code
				// handling below. An exception skips this POU's file and map entry after logging.
				if (pou instanceof TypeDefinitions) {
					try {
						String ddtCode = SourceFileUtils.getEditorSection(pou, EditorSections.TYPE_SECTION);
						
						Document ddtDocument  = new Document(ddtCode);
						
						for (String subPOUNames : subPOUList) {
							// Set entries are distinct lower-case names, so the name is mangled at
							// most once.
							if (subPOUNames.equalsIgnoreCase(pou.getName().toLowerCase())) {
								mangleName(ddtDocument, pElem, postFix);	
							}
						}

						
						ddtCode = ddtDocument.get();
						
						Sources libSources = new Sources();
						
						// The source map gets the plain text. Only the copy written to the file is
						// encrypted.
						AccessHalUtility.addPOUToSources(pou, ddtCode, null, libSources);
						pouToSourceMap.put(pou, libSources);
						
						// encrypt prior to saving to temp folder
						ddtCode = EncryptionCalculator.getInstance().encryptFromStringToHex(ddtCode);
						
						
						String sourceFileName =  buildFileNameForPOU(pou, EditorSections.TYPE_SECTION);
						newLocation = tempPath.append(sourceFileName).toOSString();						
						writeToFile(ddtCode, newLocation);
						
						modifiedPOUFileNames.add(newLocation);

						
					} catch (Exception e) {
						ExceptionLogger.logException(e);
					}
					
					continue;
				}
				
				
				String varCode = SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION);
				String srcCode = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);
				
				
				Document varDocument  = new Document(varCode);
				Document codeDocument  = new Document(srcCode); 
									
				try {			
					boolean isLadder = pou.getLanguage() ==  POULanguage.LD;
					
					// For ladder the code document is withheld, so position renaming touches only
					// the var section. Ladder code is renamed by the regex below.
					Document effectiveCodeDocForProcessing = isLadder ? null : codeDocument;
					
					findPositions(pElem, subPOUList, varDocument, effectiveCodeDocForProcessing, varPositionsMap, codePositionsMap);
					registerPositions(varDocument, effectiveCodeDocForProcessing, varPositionsMap, codePositionsMap);
					updatePositions(subPOUList, postFix, varDocument, effectiveCodeDocForProcessing, varPositionsMap, codePositionsMap);
					
					varCode = varDocument.get();
					
				
					// special handling for Ladder code ****************************************************
					if (isLadder) {
						StringBuilder srcCodeBuilder = new StringBuilder(codeDocument.get());
						Matcher m;
						for (String subPOU : subPOUList) {
							
							StringBuilder regexStrBuilder = new StringBuilder(_NameAttribRegexStart);
							regexStrBuilder.append(subPOU);
							regexStrBuilder.append(_NameAttribEnd);
							
							String strToBeReplaced = regexStrBuilder.toString(); 
							Pattern p = Pattern.compile(strToBeReplaced, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
							m = p.matcher(srcCodeBuilder);
							int start = 0;
							// find(start) resets the matcher, so it sees the grown builder. start
							// is the end before the insert, which now falls inside the shifted
							// closing "/>, so the same attribute cannot match twice.
							while (m.find(start)) { // here you check if matcher contains pattern
								// Steps back over the closing "/>. Example: name="Foo"/> becomes
								// name="FooX"/>, where X is the postfix.
								srcCodeBuilder.insert(m.end()-OffsetToName, postFix);
								start = m.end();
							}
						}
						
						
						srcCode = srcCodeBuilder.toString();
					} else {
						srcCode = codeDocument.get();
					}
					
				} catch(BadLocationException e) {
					// After logging, the POU is still stored and written with the text produced so
					// far.
					ExceptionLogger.logException(e);
				}
				
			
				Sources libSources = new Sources();
				AccessHalUtility.addPOUToSources(pou, varCode, srcCode, libSources);
				pouToSourceMap.put(pou, libSources);

			
				try {
					varCode = EncryptionCalculator.getInstance().encryptFromStringToHex(varCode);
					srcCode = EncryptionCalculator.getInstance().encryptFromStringToHex(srcCode);	
				} catch (Throwable t) {
					ExceptionLogger.logException(t);
				}
				

				
				// Two files per POU, var and code, both recorded in the returned set.
				varFileName =  buildFileNameForPOU(pou, EditorSections.VAR_SECTION);
				newLocation = tempPath.append(varFileName).toOSString();
				
				writeToFile(varCode, newLocation);
				modifiedPOUFileNames.add(newLocation);
				
				codeFileName = buildFileNameForPOU(pou, EditorSections.CODE_SECTION);
				newLocation = tempPath.append(codeFileName).toOSString();
				writeToFile(srcCode, newLocation);
				modifiedPOUFileNames.add(newLocation);
			}			
		}
		return modifiedPOUFileNames;
	}


	/**
	 * The file name is the POU id, the section name and ".pou", with no separator. The same POU
	 * and section always map to the same temp file.
	 */
	public static String buildFileNameForPOU(Program pou, EditorSections section) {
		StringBuilder filenameBuilder = new StringBuilder(pou.getId());
		filenameBuilder.append(section.toString());
		filenameBuilder.append(".pou");
		String sourceFileName = filenameBuilder.toString();
		return sourceFileName;
	}


	/**
	 * Creates or truncates the file and writes the text in the platform default charset. Errors
	 * are logged, and a file whose write fails is deleted, so zipping it fails and the export
	 * stops.
	 */
	private static void writeToFile(String contents,
			String newLocation) {
		File file = new File(newLocation);
		
		FileOutputStream fop;
		try {
			fop = new FileOutputStream(file);
			if (file.exists()) {
				boolean written = false;
				try {
					fop.write(contents.getBytes());
					fop.flush();
					written = true;
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				} finally {
					try {
						fop.close();
					} catch (IOException e) {
						ExceptionLogger.logException(e);
					}
				}
				if (!written) {
					file.delete();
				}
			}
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
		}

	}



	/**
	 * Returns the modified link, if necessary
	 * 
	 * @param link - the link target under an entry point, that may
	 *               reference a sub POU
	 * 
	 * @param pou - the sub POU that is to be imported
	 * @param topLibElem - the name of the project library block
	 * 
	 * @return the Link to the (modified) sub-POU within the project library block
	 */
	public static Link translateSubPOULink(Link link, Program pou, String topLibElem) {
		// The top-level element keeps its name, so its links are returned unchanged.
		String displayName  = pou.getDisplayName();
		if (displayName.equalsIgnoreCase(topLibElem)) {
			return link;
		}

		String postFix = MD5Calculator.getLibrarySubPOUPostFix(topLibElem);
		
		// Copied so that replacing entries does not write into the array returned by getElements.
		Link[] linkElements = link.getElements().clone();
		
		// Element 0 is never rewritten.
		for (int i = 1; i < linkElements.length; i++) {
			String type = linkElements[i].getType();
			String instance =  linkElements[i].getInstance();
			
			// Only elements whose instance equals their type, ignoring case, are rewritten.
			if ( instance.equalsIgnoreCase(type) ) {
				// The whole element text is lower-cased, and each match of the type, used as a
				// regex, is replaced. Example: type "Valve" turns "Valve" into "Valve" plus the
				// postfix.
				linkElements[i] = new Link(linkElements[i].toString().toLowerCase().replaceAll(type.toLowerCase(), type  + postFix)); 
			}
		}
		
		return new Link(linkElements);
	}


}
