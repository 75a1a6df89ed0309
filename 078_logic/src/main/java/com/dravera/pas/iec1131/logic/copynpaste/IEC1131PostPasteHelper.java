/*
 * Checks and completes the pasting of POUs, programs and data types into a project. Before the
 * paste, validatePrePaste removes each pasted program whose name or dependencies already exist in
 * the active project and shows an error for it. After the model copies exist, validatePostPaste or
 * pasteForSaveAs flattens containers to programs and calls pastingChildren. pastingChildren pairs
 * each original with its copy by name, writes the var, type and code sections into the copy's
 * files, and copies protection, CRC and certify data. Certified programs also get copies of the
 * POUs they call, and performUpdates then syncs each project's AST, adds the copies to their
 * parents and saves the affected POUs to ICM objects.
 */
package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.IEC1131SplitUtils;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.provider.aspect.ProjectNotifier;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.validation.PostEditValidation;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * Fields hold state shared by the methods of one paste. pastingChildren replaces the maps at its
 * start, and _oldPouName carries a value from one pasteSection call to the next.
 */
public class IEC1131PostPasteHelper {
	
	/**
	 * Set by findOldPOUName while a var or type section is rewritten, and read later when the code
	 * section of a renamed function is rewritten. It keeps its last value between calls, so the
	 * code rewrite relies on the var section of the same POU being pasted first.
	 */
	private String _oldPouName = "";

    /**
     * Pre-paste record for one pasted program: its name, the model object, the protection status
     * of the matching original, and the names found outside libraries in the active project.
     */
    private class POUInfo {
	    String rootPOUName;
	    Program rootPOU;
	    /**
	     * Stays null when no original with the pasted program's name is among the copied objects.
	     */
	    ProtectionStatus protectionStatus;
	    List<String> matchingDependencies;
	    
	    public POUInfo(String pouName, Program rootPOU) {
		super();
		this.rootPOUName = pouName;
		this.rootPOU = rootPOU;
		this.matchingDependencies = new ArrayList<String>();
	    }
	    
	    boolean hasMatchingDependencies() {
		if (matchingDependencies.size() > 0) {
		    return true;
		}
		return false;
	    }
	}
	/**
	 * Keyed by the original certified program and filled by updateCertifiedWithDependentPOUs with
	 * the called POUs that were copied along with it; the pasted counterpart map below holds the
	 * matching copies.
	 */
	private Map<PBaseObject, SortedSet<PBaseObject>> _mapCalledOriginalPOUs = null;
	private Map<PBaseObject, SortedSet<PBaseObject>> _mapCalledPastedPOUs = null;
	
	/**
	 * Orders two POUs by name and any other pair by id. A TreeSet treats a result of zero as a
	 * duplicate, so two POUs with the same name take one slot in the sorted sets.
	 */
	private final Comparator<PBaseObject> pBaseObjectComparator = new Comparator<PBaseObject>() {
	    public int compare(PBaseObject o1, PBaseObject o2) {
		if (o1 instanceof POU && o2 instanceof POU) {
			return ((POU) o1).getName().compareTo(((POU) o2).getName());
		}
		return o1.getId().compareTo(o2.getId());
	    }
	};
	
	/**
	 * Groups every POU whose files were written in updateData by its project, so performUpdates
	 * can sync each project's AST with one call.
	 */
	private HashMap<IPasProject, List<POU>> projectPOUMap = null;
	private static Logger logger = null;
	/**
	 * Creates the logger on the first call and returns that same instance afterwards.
	 */
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(IEC1131PostPasteHelper.class);
		}
		return logger;
	}
/**
 * Returns false when nothing may be pasted and true when the paste can go on, possibly with some
 * programs removed from topLevelPastedObjects. Example: pasting A and B where A already exists
 * removes A, shows one error and returns true because B had no conflict; if both conflict it
 * returns false. An empty pasted list also returns false.
 */
public boolean validatePrePaste(List<PBaseObject> topLevelCopiedObjects, List<PBaseObject> topLevelPastedObjects, PObject parentToPasteInto) {
	
		List<POUInfo> pouInfos = new ArrayList<IEC1131PostPasteHelper.POUInfo>();
		
		for (PBaseObject object : topLevelPastedObjects) {
		if (object instanceof Program) {
			POUInfo pInfo = new POUInfo(((Program)object).getName(), (Program) object);
			populateConflictingDependenciesOfProgram(object, pInfo, topLevelCopiedObjects);
			pouInfos.add(pInfo);
		}
		else if (object instanceof POUContainer) {
			// Containers are walked recursively, so programs at any depth get their own POUInfo.
			populateConflictingDependenciesOfContainer(object, pouInfos, topLevelCopiedObjects);
			
		}
	}
	// nothing to check if no programs are among the pasted objects
	if (pouInfos.isEmpty() && !topLevelPastedObjects.isEmpty()) {
		return true;
	}
	// Flattening reaches programs inside containers, so a nested ladder program is checked too;
	// one ladder program is enough to reject the whole paste when the target is not within a
	// project with the R2 library.
	List<PBaseObject> topLevelPastedObjectsFlattened = new ArrayList<PBaseObject>();
	IEC1131PasteUtils.populateFlattened(topLevelPastedObjects, topLevelPastedObjectsFlattened);
	for (PBaseObject obj : topLevelPastedObjectsFlattened) {
		if (obj instanceof Program) {
		    Program p = (Program) obj;
		    if (p.getLanguage().equals(POULanguage.LD) && !LibraryUpdateUtils.withinProjectWithR2Library(parentToPasteInto)) {
			showConflictError(ResourceMessages.LLD_LibraryUpgradeRequiredDescription);
			return false;
		    }
		}
	}
	
	// Becomes true as soon as one program has no conflict; this is the value that lets the paste
	// go on.
	boolean partialPaste = false;
	for (POUInfo p : pouInfos) {
		if (p.hasMatchingDependencies()) {
			String errorMessage;
			String placeHolder = "POU";
			// Data types use their own placeholder word in the message; every other program is
			// named as a POU.
			if (p.rootPOU instanceof TypeDefinitions){
				placeHolder = ResourceMessages.DDT_PlaceHolder;
			}
		if (p.protectionStatus == ProtectionStatus.READ_CERTIFY) {
			// the certified POU itself exists, otherwise one of its dependencies conflicts (internal conflict)
			if(p.matchingDependencies.contains(p.rootPOUName))
				errorMessage = NLS.bind(ResourceMessages.MSG_CANNOT_PASTE_EXISTING_POU_OR_DDT,placeHolder, p.rootPOUName);
			else
				errorMessage = NLS.bind(ResourceMessages.MSG_CANNOT_PASTE_EXISTING_POU_INTERNAL_CONFLICT,placeHolder, p.rootPOUName);
		}
		else {
			errorMessage = NLS.bind(ResourceMessages.MSG_CANNOT_PASTE_EXISTING_POU_OR_DDT,placeHolder, p.rootPOUName);
		}
		// The conflicting program is taken out of the pasted tree before the dialog, so it is
		// removed even when no workbench is running to show the error.
		removeObject(topLevelPastedObjects, p.rootPOU);
		showConflictError(errorMessage);
		}
		else {
			partialPaste = true;
		}
	}
	return partialPaste;
}

/**
 * Matches by id, not by identity. Returning right after a removal stops the for-each loop from
 * moving its iterator over a list that was just changed. A match inside a container is removed
 * from its POUContainer parent's child list, not from the list handed to the recursive call.
 */
private void removeObject(List<PBaseObject> topLevelObjects, PBaseObject objectToRemove) {
	for (PBaseObject obj : topLevelObjects) {
		if (objectToRemove.getId().equals(obj.getId())) {
			// if the container of this object is a POUContainer remove it from there
			if (obj.getParent() instanceof POUContainer) {
				obj.getParent().getChildren().remove(obj);
			}
			else {
				// Otherwise the object is at the top level so remove it
				topLevelObjects.remove(obj);
			}
			return;
		}
		else if (obj instanceof POUContainer) {
			// not found at top level yet, look inside the POUContainers
			ArrayList<PBaseObject> children = ProjectNavigation.getAllChildrenFromParent(obj, ProgramImpl.class);
			if (children != null && !children.isEmpty()) {
				removeObject(children, objectToRemove);
			}
			
		}
	}
}

/**
 * Shows nothing when no workbench is running, so a headless run only sees the removal and the
 * return value.
 */
private void showConflictError(String errorMessage) {
	if (PlatformUI.isWorkbenchRunning()) {
		// Display.getCurrent() is null off the SWT UI thread, so this dialog needs to be opened
		// from that thread.
		MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_ERROR | SWT.OK);
		mb.setText("PAS4000");
		mb.setMessage(errorMessage);
		mb.open();
	}
}

/**
 * Collects the names of the program (or, for certified programs, its dependencies)
 * that already exist in the active project.
 */
private void populateConflictingDependenciesOfProgram(Object object, POUInfo pouInfo, List<PBaseObject> topLevelCopiedObjects) {
	// The original is looked up by the pasted program's name among the copied objects. When none
	// matches, nothing is recorded and the program counts as free of conflicts.
	Program newProgram = (Program) object;
	String newPOUName = newProgram.getName();
	Program origProgram = LogicUtils.findPOU(newPOUName, topLevelCopiedObjects);
	if (origProgram == null) {
		return;
	}
	ProtectionStatus protectionStatus = origProgram.getPouProtectionProperty().getProtectionStatus();
	pouInfo.protectionStatus = protectionStatus;
	// Only these three statuses are checked, so a program with any other status never reports a
	// conflict here. Certified programs check every dependency name, called ones included; the
	// other two check only their own name.
	if (protectionStatus == ProtectionStatus.READ_CERTIFY || protectionStatus == ProtectionStatus.READ
			|| protectionStatus == ProtectionStatus.WRITE) {
		List<String> pous;
		if (protectionStatus == ProtectionStatus.READ_CERTIFY) {
			pous = getDependentPOUNames(origProgram, true);
		}
		else {
			pous = new ArrayList<String>();
			pous.add(newPOUName);
		}
		addPOUsFoundInActiveProject(pouInfo.matchingDependencies, pous);
	}
}

/**
 * Each name is resolved through project navigation; POUs that live in a library are not counted as
 * conflicts.
 */
private void addPOUsFoundInActiveProject(List<String> matchingPOUs, List<String> pouNames) {
	for (String depPOUName : pouNames) {
		POU p = ProjectNavigation.getPOUOrTypeFromName(depPOUName);
		if (p != null && !p.isInLibrary()) {
			matchingPOUs.add(depPOUName);
		}
	}
}

/**
 * Walks nested containers depth first and adds one POUInfo per program to the shared list, so
 * pouInfos follows the tree order.
 */
private void populateConflictingDependenciesOfContainer(Object object, List<POUInfo> pouInfos, List<PBaseObject> topLevelCopiedObjects) {
	POUContainer container = (POUContainer) object;
	List<PBaseObject> children = container.getChildren();
	for (PBaseObject child : children) {
		if (child instanceof Program) {
			POUInfo pInfo = new POUInfo(((Program) child).getName(), (Program) child);
			populateConflictingDependenciesOfProgram(child, pInfo, topLevelCopiedObjects);
			pouInfos.add(pInfo);
		}
		else if (child instanceof POUContainer) {
			populateConflictingDependenciesOfContainer(child, pouInfos, topLevelCopiedObjects);
		}
	}
}

/**
 * pasteForSaveAs makes pastingChildren read section text from open editors instead of the source
 * files.
 */
public void validatePostPaste(List<PBaseObject> topLevelPastedObjects, List<PBaseObject> copiedObjects,
		boolean pasteForSaveAs) {

	Set<POU> pousToSendToAST = new LinkedHashSet<POU>();

	// Flattens copied containers and folders to their programs; plain POUs are taken as they are.
	List<PBaseObject> allCopiedObjects = new ArrayList<PBaseObject>();
	for (PBaseObject object : copiedObjects) {
		if ((object instanceof POUContainer) || (object instanceof POUContainerFolder)) {
			ArrayList<ProgramImpl> children = ProjectNavigation.getAllChildrenFromParent(
					object, ProgramImpl.class);
			for (ProgramImpl pos : children) {
				allCopiedObjects.add(pos);
			}

		}
		else if(object instanceof POUImpl) {
			allCopiedObjects.add(object);			
		}
	}

	// toCopy holds the pasted programs. Any copied object that shares an id with one of them is
	// dropped from the originals below, so no original is matched against an object with its own
	// id.
	ArrayList<PBaseObject> toCopy = new ArrayList<PBaseObject>();
	ArrayList<String> idsToIgnore = new ArrayList<String>();
	for (PBaseObject object : topLevelPastedObjects) {
		if (object instanceof POUContainer || object instanceof POUContainerFolder) {
			ArrayList<PBaseObject> children = ProjectNavigation.getAllChildrenFromParent(object, ProgramImpl.class);
			toCopy.addAll(children);
		}
		else if(object instanceof POUImpl) {
			toCopy.add(object);
		}
	}
	for (PBaseObject o : toCopy) {
		idsToIgnore.add(o.getId());
	}
	List<PBaseObject> newAllCopiedObjects = new ArrayList<PBaseObject>();
	for (PBaseObject o : allCopiedObjects) {
		if (!idsToIgnore.contains(o.getId())) {
			newAllCopiedObjects.add(o);
		}
	}
	
	pastingChildren(newAllCopiedObjects, toCopy, pasteForSaveAs, pousToSendToAST);
	
	// Safety types are updated for every POU collected during the paste, copied dependencies
	// included, before the project is saved. The set is then cleared and the navigation tree
	// refreshed.
	EditorController.updateSafetyType(pousToSendToAST);
	IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
	pManager.save();
	pousToSendToAST.clear();
	POUController.refreshNavTree();
	
	}



	/**
	 * True when the program's current name equals any name the user typed for a pasted object. The
	 * comparison is exact and case-sensitive, and a null or empty name map means no POU was
	 * renamed.
	 */
	private boolean isNewlyNamed(Program pou){
		HashMap<PBaseObject,String> newNames = IEC1131PasteUtils.getClipboardContents().getNewUserEnteredName();
		if(newNames==null || newNames.isEmpty()){
			return false;
		}else{
			Collection<String> newPOUNames = newNames.values();
			Iterator<String> iter = newPOUNames.iterator();
			String pouName;
			while(iter.hasNext()){
				pouName = iter.next();
				if(pouName.equals(pou.getName())){
					return true;
				}
			}
			return false;
		}
	}
	
	
	/**
	 * Find whether copied is ladder Diagram or not
	 */
	private boolean isLadderPOU(Program pou){
		if(pou.getLanguage()==POULanguage.LD){
			return true;
		}else
			return false;
	}
	
	
	/**
	 * Writes the section contents into the source file of the POU,
	 * renaming the POU inside the section if it was given a new name.
	 */
	private IFile pasteSection(ProgramImpl pou, String originalSection, EditorSections section) {
		// The target file is found from the pasted POU and the section and then filled with the
		// possibly renamed text. A failure is logged and the file handle is still returned, so the
		// caller goes on either way.
		IFile newFile = SourceFileUtils.getEditorFile(pou, section);
		
		try {
			if(isNewlyNamed(pou)){
				if (section == EditorSections.CODE_SECTION) {
					// Only functions have their code rewritten on rename; the code text of renamed
					// programs and function blocks is written unchanged.
					if (ProgramType.FUNCTION_LITERAL.equals(pou.getType())) {
						// replace all references to the old function name
						Pattern pattern = isLadderPOU(pou)? Pattern.compile("(<(?:varName|firstVar|secondVar|type|socketIdentifier)[^>]*name=\")" + _oldPouName + "((?:\\.|\")[^>]*/>)", Pattern.CASE_INSENSITIVE): Pattern.compile("(\\b" + _oldPouName + "\\b)", Pattern.CASE_INSENSITIVE);
						String replaceText = isLadderPOU(pou)? "$1" + pou.getName() + "$2" :  pou.getName();
						Matcher matcher = pattern.matcher(originalSection);
						StringBuffer sb = new StringBuffer();
						// appendReplacement copies the text before each match plus the
						// replacement, and appendTail adds whatever follows the last match.
						while (matcher.find()) {
							matcher.appendReplacement(sb, replaceText);
						}
						matcher.appendTail(sb);
						originalSection = sb.toString();
					}
				} else if (section == EditorSections.VAR_SECTION || section == EditorSections.TYPE_SECTION) {
					//Find indexes where old pou name occuring
					StringTokenizer tokens = new StringTokenizer(originalSection, " \t\n\r\f:", true);
					// Example: for FUNCTION_BLOCK Motor followed by a newline and VAR, the tokens
					// are FUNCTION_BLOCK, a space and Motor. The keyword arms the grab, the space
					// is skipped, Motor becomes the old name and the index is 15. With no keyword
					// the index is the whole length, so nothing is replaced.
					int index = findOldPOUName(tokens);
					String strTillIndex = originalSection.substring(0, index);
					String strFromIndex = originalSection.substring(index);
					//replace it with new POU name
					strFromIndex = strFromIndex.replaceFirst(_oldPouName, pou.getName());
					originalSection = strTillIndex + strFromIndex;
				}
			}
			// Read-protected and certified POUs are stored encrypted; every other status is
			// written as plain text.
			if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ)
					|| pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY)) {
				SourceFileUtils.writeUnEncryptedToFileEncrypted(newFile, originalSection, pou);
			} else {
				SourceFileUtils.writeToFile(newFile, originalSection);
			}
		}
		catch(Exception e){
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return newFile;
	}

	/**
	 * Pairs each original program with every permitted pasted copy whose display name equals its
	 * name, ignoring case. Copies of certified programs also bring their called POUs along, and
	 * other copies only get their files and properties updated. Matched copies are collected in
	 * toPaste and handed to performUpdates at the end.
	 */
	@SuppressWarnings({"unchecked","rawtypes"})	
	private void pastingChildren(List<PBaseObject> originalObjects, List<PBaseObject> newObjectCopies, boolean isSaveAs, Set<POU> pousToSendToAST) {
		// All three maps are rebuilt on every call, so data from an earlier paste is dropped
		// before the getters can read it.
		_mapCalledOriginalPOUs = new HashMap<PBaseObject, SortedSet<PBaseObject>>();
		_mapCalledPastedPOUs = new HashMap<PBaseObject, SortedSet<PBaseObject>>();
		projectPOUMap = new HashMap<IPasProject, List<POU>>();

		List<PBaseObject> toPaste = new ArrayList<PBaseObject>();
		for (Object copiedObject : originalObjects) {			
			if(copiedObject instanceof ProgramImpl){
				ProgramImpl pou = (ProgramImpl)copiedObject;
				IProjectManager man = PlatformLogicPlugin.getProjectManager();
				IPasProject project = man.getPasProject(pou);
				String varSection="";
				String codeSection = "";
					// Data types have only a type section; every other POU has a var section and a
					// code section.
					if (copiedObject instanceof TypeDefinitions) {
						varSection = SourceFileUtils.getEditorSection(project, pou, EditorSections.TYPE_SECTION);
					} else {
						varSection = SourceFileUtils.getEditorSection(project, pou, EditorSections.VAR_SECTION);
						codeSection = SourceFileUtils.getEditorSection(project, pou, EditorSections.CODE_SECTION);
					}
				
				/**
				 * If the paste is a save as, we need to get the user code from the opened editor instead of
				 * the code stored in source files.
				 */
				if(isSaveAs){
					// The map holds a single entry from var text to code text, so the loop sets
					// both sections from the open editor. Without an open split editor the file
					// contents read above are kept.
					Map<String,String> currCode = getLatestCodeOfCopiedObj(pou);
					if(currCode!=null){
						Iterator<String> keySet = currCode.keySet().iterator();
						while(keySet.hasNext()){
							varSection = keySet.next();
							codeSection = currCode.get(varSection);
						}
					}
				}

				// Need to check if this POU has a certify property set. If so, we may want to copy over any 
				// POUs this POU called too. We also need to take note of the original certify property in case
				// we need to restore it after a copy and paste operation.
				CertifyProperty originalCertifyProperty = ((Program)pou).getCertifyProperty();

				/**
				 * find the corresponding pasted object using the name
				 */
				for (PBaseObject object : newObjectCopies) {
                    // Only copies listed among the clipboard's updated copies are considered.
                    if(!canPaste(object)){
                        continue;
                    }
					ProgramImpl pastedPOU = (ProgramImpl) object;
					// If several copies match the same name, ignoring case, each of them is
					// updated from this original.
					if(pastedPOU.getDisplayName().equalsIgnoreCase(pou.getName())){
						toPaste.add(object);
						IEC1131TEDUtils.setPOUName(pastedPOU, pastedPOU.getName());
						if(originalCertifyProperty != null) {
							updateCertifiedWithDependentPOUs(pou, project, pastedPOU, varSection, codeSection, originalObjects, pousToSendToAST);
						}
						else {
							updateData(object, pou,  varSection,  codeSection);
							pousToSendToAST.add(pastedPOU);
						}
					}
				}
			}
		}
		// Runs once after every original has been handled, so each project's AST is synced with
		// its full set of pasted POUs in one go.
		performUpdates(projectPOUMap, toPaste);
	}
	

	/**
	 * If the paste is a save as, we need to get the user code from the opened editor instead of
	 * the code stored in source files.
	 * @param pou
	 */
	@SuppressWarnings("rawtypes")
	private Map<String, String> getLatestCodeOfCopiedObj(POU pou) {		
		// Returns null when the POU has no open editor or the editor is not a split editor. The
		// first adapted editor is read as the var section and the second as the code section.
		IEditorReference ref = EditorController.getCurrentEditorRef(pou);
		if(ref!=null){
			IEditorPart part = ref.getEditor(false);
			if(part.getEditorInput() instanceof SplitEditorInput){
				HashMap<String,String> varCode = new HashMap<String,String>();
				ArrayList<ASourceEditor> editors = (ArrayList<ASourceEditor>) (Object) ref.getEditor(false).getAdapter(EditorController.class);
				String varSection = editors.get(0).getAbstractSourceViewer().getTextWidget().getText();
				String codeSection = editors.get(1).getAbstractSourceViewer().getTextWidget().getText();
				varCode.put(varSection,codeSection);
				return varCode;
			}
		}
		return null;
	}
	
	/**
	 * Writes the section files, then copies protection from the original, recalculates the CRC for
	 * a renamed copy, copies or creates the certify property and registers the copy for
	 * performUpdates. For data types the code section argument is not used.
	 */
	private void updateData(PBaseObject newObject, Program originalPOU, String varSection, String codeSection) {

		ProgramImpl pastedPOU = (ProgramImpl) newObject;		
		POUProtectionProperty originalProtectionProperty = originalPOU.getPouProtectionProperty();

		// update code
		File[] allFiles;
		// The var or type section is written before the code section because pasteSection learns
		// the old name from that text, and the code rewrite of a renamed function needs it.
		if (newObject instanceof TypeDefinitions) {
			allFiles = new File[1];
			IFile varFile = pasteSection(pastedPOU, varSection, EditorSections.TYPE_SECTION);
			allFiles[0] = varFile.getLocation().toFile();
		} else {
			allFiles = new File[2];
			IFile varFile = pasteSection(pastedPOU, varSection, EditorSections.VAR_SECTION);
			allFiles[0] = varFile.getLocation().toFile();

			IFile sourceFile = pasteSection(pastedPOU, codeSection, EditorSections.CODE_SECTION);
			allFiles[1] = sourceFile.getLocation().toFile();
		}

		POUProtectionProperty newProperty = ((Program) pastedPOU).getPouProtectionProperty();
		
		// set protection and related stuff
		IEC1131TEDUtils.updateProtectionStatusOnPaste(originalProtectionProperty, newProperty);
		
		// recalculate the CRC when the pasted POU got a different name
		if(newObject instanceof Program){
			if(!((Program)newObject).getName().equals(originalPOU.getName())){
				calculateCRC(newProperty,pastedPOU, originalPOU);
			}
		}
		
		// update certify property
		CertifyProperty originalCertifyProperty = originalPOU.getCertifyProperty();
		if(originalCertifyProperty != null) {
			CertifyProperty newCertifyProperty = ((Program) pastedPOU).getCertifyProperty();
			// An original with a certify property always gives the copy one; a new property is
			// created and attached first when the copy has none.
			if(newCertifyProperty == null) {
				newCertifyProperty = ProgFactory.eINSTANCE.createCertifyProperty();
				IEC1131TEDUtils.setCertifyPropertyOnPOU(pastedPOU, newCertifyProperty);
			}
			IEC1131TEDUtils.updateCertifyPropertyOnPaste(originalCertifyProperty, newCertifyProperty);
		}
		
		PlatformModelLogicUtil.setCreationDate((PObject) newObject);
		IEC1131TEDUtils.setUpICMInfoPOU((Program) newObject);
		// The project is taken from the copy, so a dependency copied from another open project is
		// grouped with the project it was pasted into.
		addToProjectMap(projectPOUMap, (POU) newObject, PlatformLogicPlugin.getProjectManager().getPasProject(newObject));
	}

	public static void calculateCRC(POUProtectionProperty newProperty, Program pastedPOU, POU originalPou) {
		PostEditValidation.calculateCRC(newProperty, pastedPOU, originalPou);
	}
	
	/**
	 * Copies each called POU that is not being pasted itself and is not a library POU, looking it
	 * up first in the source project and then in the open projects. Original and copy are recorded
	 * under origProg, and the certified program is updated last. Example: if certified P calls F
	 * and G and G is pasted too, only F is copied and the maps get F and F's copy for P.
	 */
	private void updateCertifiedWithDependentPOUs(Program origProg, IPasProject project, POU pastedPOU, String varSection, String codeSection, List<PBaseObject> topLevelPous, Set<POU> pousToSendToAST ) {
		List<String> dependencies = getDependentPOUNames(origProg, false);
		if(dependencies != null && !dependencies.isEmpty()) {
			SortedSet<PBaseObject> calledOriginalPOUs = new TreeSet<PBaseObject>(pBaseObjectComparator);
			SortedSet<PBaseObject> calledPastedPOUs = new TreeSet<PBaseObject>(pBaseObjectComparator);
			for(String pouName : dependencies) {
				// A dependency that is among the originals gets its own pairing in
				// pastingChildren, so no second copy is made here.
				if(LogicUtils.findPOU(pouName, topLevelPous) == null) {
					// If the dependent POU is not also being pasted, we need to add a copy 
					Program dependentPOUOrig = ProjectNavigation.getPOUOrTypeFromName(project.getModel(), pouName);
					if(dependentPOUOrig == null) {
						// see if the POU can be found in one of the other open projects.
						dependentPOUOrig = ProjectNavigation.getPOUFromOpenProjects(pouName);
					}
					if(dependentPOUOrig != null && !dependentPOUOrig.isInLibrary()) {
						String depCodeSection =null;
						// Section text is read from the original's own file locations, resolved
						// against the source project.
						String fileLocation = dependentPOUOrig.getVarFileLocation();						
						IFile varSectionFile =SourceFileUtils.getEditorFileUsingLocation(project, fileLocation);
						
						String depVarSection = SourceFileUtils.getEditorContent(dependentPOUOrig, varSectionFile, EditorSections.VAR_SECTION);
						if(!(dependentPOUOrig instanceof TypeDefinitions)){
							fileLocation = dependentPOUOrig.getSourceFileLocation();
							IFile codeSectionFile = SourceFileUtils.getEditorFileUsingLocation(project, fileLocation);
							depCodeSection = SourceFileUtils.getEditorContent(dependentPOUOrig, codeSectionFile, EditorSections.CODE_SECTION);
						}
						// Children are not copied and markers are cleared, so the copy starts
						// without the original's problem markers; the hidden flag is carried over.
						POU dependentPOUCopy = (POU) dependentPOUOrig.createCopyWithoutChildren();
						dependentPOUCopy.getMarkers().clear();
						IEC1131TEDUtils.setHiddenAttribute(dependentPOUCopy, dependentPOUOrig.isHidden());
						PBaseObject container;
						// Data types go to the type container of the destination project; other
						// POUs go into the same container as the pasted program.
						if(dependentPOUCopy instanceof TypeDefinitions){
							// if the POU is a DDT, we should paste it in the types folder location in the
							// active project if it isn't there already, instead of the pou/sfc container where 
							// the type is used presently
							IPasProject destProject = PlatformLogicPlugin.getProjectManager().getPasProject(pastedPOU);
							container = ProjectNavigation.getTypeContainer(destProject.getModel());
						} else { 
							container = (PBaseObject)pastedPOU.eContainer();
						}
						// The copy has to be in the model before updateData, because updateData
						// looks up the copy's project.
						PlatformModelLogicUtil.addObjectsToModel(container, dependentPOUCopy, null,true);
						pousToSendToAST.add(dependentPOUCopy);
						calledOriginalPOUs.add(dependentPOUOrig);
						calledPastedPOUs.add(dependentPOUCopy);
						// update the data - code and var sections and also names and protection statuses
						updateData(dependentPOUCopy, dependentPOUOrig, depVarSection, depCodeSection);
					}
				}
			}
			// The maps are written only when the program has at least one dependency; otherwise
			// the getters return empty sets.
			_mapCalledOriginalPOUs.put(origProg,  calledOriginalPOUs);
			_mapCalledPastedPOUs.put(origProg,  calledPastedPOUs);
		}
		pousToSendToAST.add(pastedPOU);
		updateData(pastedPOU, origProg, varSection, codeSection);
	}
	/**
	 * Returns the names of the POUs the given program depends on, reconciling
	 * the source project first if it is not the active one.
	 */
	private List<String> getDependentPOUNames(Program origProg, boolean isCalledDependentPOUIncluded) {
		IPasProject sourceProject = PlatformLogicPlugin.getProjectManager().getPasProject(origProg);
		// Dependency data of a source project that is not active is reconciled before it is read
		// below.
		if (!sourceProject.isActive()) {
			ProjectNotifier notifier = new ProjectNotifier();
			notifier.reconcileProjectForCopyAndPasteProvision(sourceProject.getModel());
		}
		List<String> dependentPOUNames = new ArrayList<String>();
		HashSet<POU> dependentPOUs = LogicUtils.getDependentPOUs(origProg, isCalledDependentPOUIncluded);
		for(POU pou : dependentPOUs) {
			dependentPOUNames.add(pou.getName());
		}
		return dependentPOUNames;
	}
	
	/**
	 * Uses the keys of originalCopyHashMap as the originals and the flattened pasted tree as the
	 * copies, then runs the same pairing with editor contents. Unlike validatePostPaste it does
	 * not update safety types.
	 */
	public void pasteForSaveAs(List<PBaseObject> topLevelPastedObjects, HashMap<PBaseObject, PBaseObject> originalCopyHashMap) {
		
		Set<POU> pousToSendToAST = new LinkedHashSet<POU>();
		Set<PBaseObject> originalObjects = originalCopyHashMap.keySet();
		HashMap<ProgramImpl, IPasProject> pousAndProject = new HashMap<ProgramImpl, IPasProject>();
		HashMap<Object, Object> externalOrRelatedObjectsMap = new HashMap<Object, Object>();

		for (PBaseObject object : originalObjects) {
			if (object instanceof POUImpl) {
				IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(object);
				pousAndProject.put((ProgramImpl) object, project);
				externalOrRelatedObjectsMap = getExternalOrRelatedObjectsMap((POU) object);
			}
		}
		ArrayList<PBaseObject> toCopy = new ArrayList<PBaseObject>();
		for (PBaseObject object : topLevelPastedObjects) {
			if ((object instanceof POUContainer) || (object instanceof POUContainerFolder)) {
				ArrayList<PBaseObject> children = ProjectNavigation.getAllChildrenFromParent(object, ProgramImpl.class);
				toCopy.addAll(children);
			}
			else if(object instanceof POUImpl) {
				toCopy.add(object);
			}
		}
		pastingChildren(new ArrayList<PBaseObject>(originalObjects), toCopy, true, pousToSendToAST);

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		pManager.save();

		POUController.refreshNavTree();
	}

	/**
	 * Save everything to ICM Objects only after updating in AST.
	 * @param projectPOUMap
	 * @param objectCopies
	 */
	private void performUpdates(HashMap<IPasProject, List<POU>> projectPOUMap, List<PBaseObject> objectCopies) {
		// Update pou within icm
		HashSet<POU> dependentPOUs = new HashSet<POU>();
		// Both sets are declared outside the project loop, so errors and dependencies found for
		// one project are saved again for every later project.
		HashSet<POU> errorSet = new HashSet<POU>(); 

		Set<IPasProject> projectSet = projectPOUMap.keySet();
		for(IPasProject pS : projectSet){
			List<POU> allPOUs = projectPOUMap.get(pS);
			SyncManager manager = SyncManager.getInstance();
			//Update all pous in ast
			manager.updateWithAllClosedPOUs(pS.getModel(),allPOUs);
			AstController astController = AccessHalUtility.getInstance().getASTController(pS.getModel()); 
			if(astController.getEffectedErrors()!=null){
				for(String pouId:astController.getEffectedErrors().keySet()){
					errorSet.add(ProjectNavigation.getPOUOrGlobalOrTypeFromID(pS.getModel(), pouId));
				}			
			}
			EditorController.updateProblemMarkers(errorSet);
			
			//Add all pous to ICM
			for (PBaseObject object : objectCopies) {
                // This loop runs once per project and adds every permitted copy to its container
                // each time, not only the copies of the current project.
                if(canPaste(object)){
                	Set<POU> pppo = LogicUtils.getDependentPOUs(((Program) object));
					dependentPOUs .addAll(pppo);
					IEC1131SplitUtils.addNewTopLevelChildToParent(((PBaseObject) object.eContainer()), object);
                }
			}
			//Save all around pous to ICM
			dependentPOUs.addAll(errorSet);
			if(dependentPOUs.size()>0){
				// The saver and the controller are cleaned up before the new dependency set is
				// handed over and saved.
				ICMController instance = ICMController.getInstance(pS.getModel());
				instance.getSaver().cleanUp();
				instance.cleanUp();
				instance.setDepPOUs(dependentPOUs);
				instance.saveToICMObjects(dependentPOUs);
			}
		}
	}

	/**
	 * put the project <-> pou in the hash map
	 * @param projectMap
	 * @param pou 
	 * @param project
	 */
	private void addToProjectMap(HashMap<IPasProject, List<POU>> projectMap, POU pou, IPasProject project) {
		// Lists are only ever created here as ArrayList, so the cast on read holds; a POU already
		// in the list is not added again.
		if (!projectMap.containsKey(project)) {
			ArrayList<POU> list = new ArrayList<POU>();
			list.add(pou);
			projectMap.put(project, list);
		} else {
			ArrayList<POU> list = (ArrayList<POU>) projectMap.get(project);
			if (!list.contains(pou)) {
				list.add(pou);
			}
		}
	}


	/**
	 * Stores the name following the POU type keyword in _oldPouName and returns
	 * the length of the text read up to that point.
	 */
	private int findOldPOUName(StringTokenizer tokens) {
		// countTokens fixes the loop bound before any token is read. Text between (* and *) is
		// skipped, and a line whose collected text starts with // never arms the grab; buff is
		// reset at each newline so that check applies per line.
		String pou_str [] = new String [tokens.countTokens ()];
		boolean ignore = false;
		boolean grabNextValidOne = false;
		StringBuffer buff = new StringBuffer();
		StringBuffer lengthBuff = new StringBuffer();
		
		for(int i=0; i<pou_str.length; i++){
			pou_str[i] = tokens.nextToken();
			if(pou_str[i].contains("(*")){
				ignore = true;
			}
			if(ignore && pou_str[i].contains("*)")){
				ignore = false;
			}
			if(!ignore){
				buff.append(pou_str[i]);
				if(!buff.toString().startsWith("//")){
					if(pou_str[i].equalsIgnoreCase("PROGRAM")||
							pou_str[i].equalsIgnoreCase("FUNCTION_BLOCK")||
							pou_str[i].equalsIgnoreCase("FUNCTION")||
							pou_str[i].equalsIgnoreCase("TYPE")){
						grabNextValidOne = true;
					}else if(grabNextValidOne && pou_str[i].trim().length() > 0){// get the first non whitespace character after the POU type.
						_oldPouName = pou_str[i];
						break;
					}
				}
				if(pou_str[i].equalsIgnoreCase("\n")){
					buff  = new StringBuffer();
				}
			}
			// The name token is never appended because the break leaves the loop first, so the
			// length counts only the text before the name.
			lengthBuff.append(pou_str[i]);
		}
		return lengthBuff.toString().length();
	}

	/**
	 * Returns an empty map when the POU has no open split editor; otherwise it returns one entry
	 * that maps the POU to a map from its var text to its code text.
	 */
	public HashMap<Object, Object> getExternalOrRelatedObjectsMap(POU object) {
		//Map to store POs and their contents.
		HashMap<Object,Object> externalOrRelatedObjectsMap = new HashMap<Object,Object>();
		IEditorReference ref = EditorController.getCurrentEditorRef(object);
		if(ref!=null){
			IEditorPart part = ref.getEditor(false);
			if(part.getEditorInput() instanceof SplitEditorInput){
				HashMap<String,String> varCode = new HashMap<String,String>();
				@SuppressWarnings("unchecked")
				ArrayList<ASourceEditor> editors = (ArrayList<ASourceEditor>) (Object) ref.getEditor(false).getAdapter(EditorController.class);
				String varSection = editors.get(0).getAbstractSourceViewer().getTextWidget().getText();
				String codeSection = editors.get(1).getAbstractSourceViewer().getTextWidget().getText();
				varCode.put(varSection,codeSection);
				externalOrRelatedObjectsMap.put(object,varCode);	
			}
		}
		return externalOrRelatedObjectsMap;
	}

	/**
	 * Adds each top-level pasted node under parent. Each container is added first and its children
	 * beneath it, so the tree is rebuilt from the top down.
	 */
	public void splitTopLevelObjectsIntoResources(PBaseObject parent, List<PBaseObject> nodesForPaste) {
		for (PBaseObject baseObject : nodesForPaste) {
			recursiveSplitTopLevelObjectsIntoResources(parent,
					baseObject);
		}
	}

	private void recursiveSplitTopLevelObjectsIntoResources(PBaseObject parent, PBaseObject baseObject) {
		if (ProgPackage.eINSTANCE.getPOUContainer().isInstance(baseObject)) {
			POUContainer container = (POUContainer) baseObject;
			IEC1131SplitUtils.addNewTopLevelChildToParent( parent, container);
			// Iterating over an array snapshot of the children keeps the loop unaffected if adding
			// a child changes the container's child list.
			for (Object child : container.getChildren().toArray()) {
				if (child instanceof PBaseObject) {
					recursiveSplitTopLevelObjectsIntoResources(
							container, (PBaseObject) child);
				}
			}
		} else if (ProgPackage.eINSTANCE.getPOU().isInstance(baseObject)) {
			IEC1131SplitUtils.addNewTopLevelChildToParent(parent, baseObject);
		}
	}

	/**
	 * Get the Called Original POUs as a SortedSet.
	 */
	public SortedSet<PBaseObject> getCalledOriginalPOUs(PBaseObject pou) {
		// The map is created in pastingChildren, so this needs a paste to have run first. A
		// program without recorded dependencies gets a new empty set with the same ordering.
		SortedSet<PBaseObject> sealedPOUs =  _mapCalledOriginalPOUs.get(pou);
		if (sealedPOUs == null)
			sealedPOUs = new TreeSet<PBaseObject>(pBaseObjectComparator);
		return sealedPOUs;
	}

	/**
	 * Get the Called Pasted POUs as a SortedSet.
	 */
	public SortedSet<PBaseObject> getCalledPastedPOUs(PBaseObject pou) {
		// Same contract as getCalledOriginalPOUs, but returns the copies that were made.
		SortedSet<PBaseObject> sealedPOUs =  _mapCalledPastedPOUs.get(pou);
		if (sealedPOUs == null)
			sealedPOUs = new TreeSet<PBaseObject>(pBaseObjectComparator);
		return sealedPOUs;
	}

	/**
	 * Matches by id against the clipboard's updated copies, and no clipboard means nothing can be
	 * pasted. The loop keeps scanning after a match, but the result stays true.
	 */
	private boolean canPaste(PBaseObject pastedObject) {
		ClipBoardContents clipboard = IEC1131PasteUtils.getClipboardContents();
		if (clipboard == null) {
			return false;
		}
		boolean canPaste = false;
		for (PBaseObject objectBeingPasted : clipboard.getUpdatedCopiesWithIds()) {
		    if (pastedObject.getId().equals(objectBeingPasted.getId())) {
				canPaste = true;
		    }
		}
		return canPaste;
    }
}
