package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.InterfaceDDTCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMInfoLocator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131CopyUtils;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteUtils;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.ld.logicUtil.WithNameRefactorHandler;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.UserModeUtil;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.ConnectionHolder;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.osgi.util.NLS;

/**
 * Controller for creating POU's,DDT's and global DDT's which have the same functionality as a Block.
 *
 *
 */
public class BlockIndependentController {
    /**
     * Name prefixes used only in CS user mode, see createOldNewNameMap.
     */
    private static String PLIZ_BLOCK = "pss_block_";
    private static String PLIZ_DDT = "pss_ddt_";
    /**
     * Insertion-ordered set of the programs and DDTs to copy. It is handed to contributors and
     * returned by getAllDependent1131Objects.
     */
    private LinkedHashSet<Program> allDependent1131Objects = new LinkedHashSet<Program>();
    private HashSet<POU> allDependent1131POUs = new HashSet<POU>();
    private HashSet<POU> allDependent1131Types = new HashSet<POU>();
    private boolean hasProtectedElement = false;
    /**
     * Maps each dependent's original name to its new name. It is filled by createOldNewNameMap and
     * read by copyAndPaste and refactor.
     */
    private HashMap<String, String> oldNewName = new HashMap<String, String>();
    // Ladder diagram model
    private LadderDiagram diagram;
    /**
     * Set only while performGraphicalRenameEdit runs, and null afterwards.
     */
    private WithNameRefactorHandler _wnRefactorHandler;
    /**
     * Text edits already applied per document and line during one refactor call.
     */
    private HashMap<Document, HashMap<Integer, List<int[]>>> lineEdits = new HashMap<Document, HashMap<Integer, List<int[]>>>();


    /**
     * check whether can continue to make it block independently
     *
     * rootPOU - root POU
     *
     * @return POUProtectionRulesResult
     */
    public POUProtectionRulesResult canBlockIndependenceContinue(Program rootPOU) {

        cleanUpHashMaps();
        hasProtectedElement = false;
        POUProtectionRulesResult result = new POUProtectionRulesResult(POUProtectionRulesResultType.NO_ERROR, "");
        HashSet<PElem> allDependents = LogicUtils.getDependentPElems(rootPOU);

        result = set1131Dependants(allDependents, rootPOU, rootPOU.getProject());

        // dependentPOU collections are initialized now check for error via hal and else continue to create the Old new Name map
        if (result.getType() == POUProtectionRulesResultType.NO_ERROR) {
            // This check fills the dependent collections and the name map that
            // performBlockIndependence relies on, so it must run first. The collections are
            // cleared at the start of this check and at the end of performBlockIndependence.
            result = createOldNewNameMap(allDependent1131Objects, rootPOU);
        }
        return result;
    }

    /**
     * initialize the collections which containts POU or Global variable lists
     *
     * @param allDependents  the result from {@code LogicUtils.getDependentPElems(POU rootPOU);}
     * @param rootPOU        the root POU
     * @param project        the project which contains the rootPOU
     * @return POUProtectionRulesResult
     */
    private POUProtectionRulesResult set1131Dependants(HashSet<PElem> allDependents, Program rootPOU, Project project) {
        // retrieve the non-interface DDT's

        PElem rootPElem = AccessHalUtility.getInstance().getCorrrectAstNode(rootPOU);
        HashSet<PElem> nonInterfaceDDTs = collectNonIterfaceDDTsIncludeGlobals(allDependents, rootPElem);

        for (PElem elem : allDependents) {
            // The first element with HAL errors stops the check, and elements handled before it
            // stay in the collections. The result carries the offending name for the error
            // message.
            if (hasErrors(elem)) {
                POU pou = ProjectNavigation.getPOUOrGlobalOrTypeFromID(rootPOU.getProject(), elem.getId());
                return new POUProtectionRulesResult(POUProtectionRulesResultType.HAS_HAL_ERRORS,
                    pou.getName());
            }

            // DDTs are handled as Programs too. They are told apart by the TypeDefinitions check
            // below.
            Program pou = (Program) ProjectNavigation.getPOUOrTypeFromID(project, elem.getId());
            // Only unprotected dependents are collected for copying. Protected ones are not
            // copied, and their references are left unchanged.
            if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE)) {
                if (pou instanceof TypeDefinitions) {
                    //Create a new copy only if the DDT used is a non-Interface DDT
                    if (nonInterfaceDDTs != null && nonInterfaceDDTs.contains(elem)) {
                        allDependent1131Types.add(pou);
                        allDependent1131Objects.add(pou);
                    }
                } else {
                    allDependent1131POUs.add(pou);
                    allDependent1131Objects.add(pou);
                }
            } else {
                hasProtectedElement = true;
            }
        }

        return new POUProtectionRulesResult(POUProtectionRulesResultType.NO_ERROR, "");
    }

    /**
     * Returns null for a null input or when every dependent DDT is an interface DDT. A DDT counts
     * as an interface DDT when the containing element of any interface type node is that DDT.
     */
    private HashSet<PElem> collectNonIterfaceDDTsIncludeGlobals(HashSet<PElem> dependentPOUs, PElem rootPElem) {
    if (dependentPOUs != null) {
        HashSet<PElem> ddtElems = null;
            // retrieve the all interface DDT's
        InterfaceDDTCollector ddtCollector = new InterfaceDDTCollector();
        HashMap<PElem, HashSet<IType>> interfaceList = ddtCollector.getAllInterfaceDDTsIncludingGlogalsFor(rootPElem, dependentPOUs);
            boolean found = false;
            for (PElem pou : dependentPOUs) {
                found = false;
                if (pou instanceof ATypesElem) {// a DDT
                    if (interfaceList != null) {
                        for (HashSet<IType> interfaceTypes : interfaceList.values()) {
                            for (IType type : interfaceTypes) {
                                if (Utilities.getContainingElem(type.getNode()).equals(pou)) {
                                    found = true;
                                    // The break leaves only the inner loop. The outer loop keeps
                                    // running, but found stays true.
                                    break;
                                }
                            }
                        }
                    }
                    if (!found) {
                        if (ddtElems == null) ddtElems = new HashSet<PElem>();
                        ddtElems.add(pou);
                    }
                }
            }
            return ddtElems;
        }
        return null;
    }

    /**
     * get the Dependants
     *
     * @return LinkedHashSet<Program>
     */
    public LinkedHashSet<Program> getAllDependent1131Objects() {
        return allDependent1131Objects;
    }

    /**
     * @return true when a dependent POU or type was left out of the copy because it is protected
     */
    public boolean hasProtectedElement() {
        return hasProtectedElement;
    }


    private boolean hasErrors(PElem elem) {
        HalErrorListGUI errorList = ((AstController) elem.getAstControllerFor()).collectErrorsOnly(elem);
        // A missing error list counts as no errors.
        if (errorList != null && errorList.getError().size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * This method performs the entire block independence tasks
     *
     * @param rootPOU root POU
     */
    public void performBlockIndependence(Program rootPOU) {
        Project project = rootPOU.getProject();

        // The root is kept as it is and never copied, so it is removed from the sets that drive
        // copying and renaming.
        allDependent1131Objects.remove(rootPOU);
        allDependent1131POUs.remove(rootPOU);

        // notify the known contributors
        notifyPreBlockIndependent(rootPOU, allDependent1131Objects);


       Map<POU, POU> originalPOUToPastedPOUMap = new HashMap<POU, POU>();
       Set<POU> newPastedObject = new HashSet<POU>();

        IEC1131Container typeContainer = ProjectNavigation.getTypeContainer(project);

        // Types and POUs are pasted into their own containers. Both calls fill the same map and
        // set, which later drive CRC, ICM sync and contributor notification.
        copyAndPaste(typeContainer, allDependent1131Types, originalPOUToPastedPOUMap, newPastedObject, oldNewName);

        IEC1131Container pouContainer = ProjectNavigation.getPOUContainer(project);

        copyAndPaste(pouContainer, allDependent1131POUs, originalPOUToPastedPOUMap, newPastedObject, oldNewName);

        // The root is refactored first; every copy is then found by its new name, so the paste
        // must have completed. The originals other than the root are not refactored and keep their
        // old references.
        refactor(rootPOU, oldNewName);

        for (String name : oldNewName.keySet()) {
            String newName = oldNewName.get(name);
            POU pou = ProjectNavigation.getPOUOrTypeFromName(rootPOU.getProject(), newName);
            refactor(pou, oldNewName);
         }


        LogicUtils.updateSafetyTypeForPOU(rootPOU);

        HashSet<POU> pous = new HashSet<POU>();
        pous.add(rootPOU);
        pous.addAll(newPastedObject);

        // CRCs are computed only after all renames and the safety-type update, so they cover the
        // renamed source. The originals are added to the set only afterwards, so they are synced
        // to the ICM but get no new CRC.
        for (POU pou : pous) {
            IEC1131TEDUtils.PouCrc crc = CRCUtils.calculateCRC((Program) pou);
            IEC1131TEDUtils.setCRC(((Program) pou).getPouProtectionProperty(), crc.getCodeCrc(), crc.getHierCrc());
        }

        pous.addAll(originalPOUToPastedPOUMap.keySet());
        syncICM(project, pous, true);

        // notify contributors as to the completion of block independence
        notifyPostBlockIndependent(rootPOU, originalPOUToPastedPOUMap);

        // By this point the root has been removed from allDependent1131Objects, so only the
        // original dependents are scanned.
        tidyUpConnections(allDependent1131Objects, project, rootPOU);

        //update Problem Markers if any
        EditorController.updateProblemMarkers((HashSet)allDependent1131Objects);
	    //update Problem Markers for the pasted objects.
        EditorController.updateProblemMarkers((HashSet)newPastedObject);

        // save all newly created Objects.
       save(project, newPastedObject);

       // The state is reset so that this controller can prepare and perform another run.
       cleanUpHashMaps();

    }

    /**
     * clean up data after block independence completion.
     */
    private void cleanUpHashMaps() {
        allDependent1131Objects.clear();
        allDependent1131POUs.clear();
        allDependent1131Types.clear();
        oldNewName.clear();
    }

    /**
     * notify any known contributors prior to block independence
     *
     * @param rootPOU               the root POU
     * @param dependentPOUs         shallow collection of dependents in respect of the root POU
     */
    private void notifyPreBlockIndependent(Program rootPOU, LinkedHashSet<Program> dependentPOUs) {
        for (IBlockIndependentContributor contributor : BlockIndependentContributorsManager.getRegisteredContributors()) {
            contributor.preBlockIndependent(rootPOU, dependentPOUs);
        }
    }

    /**
     * creates the whole name map for POU and Type
     *
     * @param alldependentPOUs all dependent POUs
     * @param rootPOU          root POU
     * @return POUProtectionRulesResult
     */
    public POUProtectionRulesResult createOldNewNameMap(Collection<Program> alldependentPOUs, POU rootPOU) {
        boolean isCSMode = false;
        POUProtectionRulesResult result = new POUProtectionRulesResult(POUProtectionRulesResultType.NO_ERROR, "");
        oldNewName = new HashMap<String, String>(0);
        String rootPOUName = "";
        String rootDDTName = "";

        // In CS user mode, names get a prefix and length validation is skipped. For a root "Main",
        // a dependent POU "Ctrl" becomes "pss_block_Main_Ctrl" and a DDT "T1" becomes
        // "pss_ddt_Main_T1". Otherwise they become "Main_Ctrl" and "Main_T1".
        if (UserModeUtil.isCSUserMode()) {
            isCSMode = true;
            rootPOUName = PLIZ_BLOCK + rootPOU.getName();
            rootDDTName = PLIZ_DDT + rootPOU.getName();
        } else {
            rootPOUName = rootPOU.getName();
            rootDDTName = rootPOU.getName();
        }


        Project sourceProject = PlatformLogicPlugin.getProjectManager().getPasProject(rootPOU).getModel();
        ArrayList<ProgramImpl> progs = ProjectNavigation.getAllChildrenFromParent(sourceProject, ProgramImpl.class);
        // Programs and type definitions are combined, so a new name must be unique across both
        // kinds.
        progs.addAll(ProjectNavigation.getAllChildrenFromParent(sourceProject, TypeDefinitionsImpl.class));

        A61131NameValidation nameValidation = new A61131NameValidation();
        for (POU pou : alldependentPOUs) {
            // A dependent with the root's name (case-insensitive) gets no entry and is not
            // renamed.
            if (!pou.getName().equalsIgnoreCase(rootPOU.getName())) {
                String name = rootPOUName + "_" + pou.getName();
                if (pou instanceof TypeDefinitionsImpl) {
                    name = rootDDTName + "_" + pou.getName();
                }
                name = returnValidName(progs, name);
                while (isNameAlreadyChosen(name)) {
                    name = returnValidName(progs, name + "_1");
                }
                if (!isCSMode) {
                    boolean isValid = nameValidation.isValid(name);
                    if (!isValid) {
                        // On an invalid name, the map is emptied and the result names the
                        // dependent that produced it.
                        oldNewName = new HashMap<String, String>(0);
                        result = new POUProtectionRulesResult(
                            POUProtectionRulesResultType.VAR_NAME_TOO_LONG, pou.getName());
                        return result;
                    }
                }
                oldNewName.put(pou.getName(), name);
            }
        }
        return result;
    }

    /**
     * returns a valid name by appending _1 if the name is already exists in the project
     *
     * @param progs collection of Programs
     * @param name  the POU name
     * @return String
     */
    String returnValidName(ArrayList<ProgramImpl> progs, String name) {
        // The comparison ignores case, and the suffix is appended repeatedly. If "Main_Ctrl"
        // exists it becomes "Main_Ctrl_1"; if that also exists it becomes "Main_Ctrl_1_1".
        while (!isPouNameUniqueInProject(progs, name)) {
            name = name + "_1";
        }
        return name;
    }

    /**
     * check whether the pou name is already exists in the project or not
     *
     * @param pous collection of PRograms
     * @param name the POU name
     * @return boolean
     */
    private boolean isPouNameUniqueInProject(ArrayList<ProgramImpl> pous, String name) {
        for (Program prog : pous) {
            if (prog.getName().equalsIgnoreCase(name)) {
                return false;
            }
        }
        return true;
    }

    private boolean isNameAlreadyChosen(String name) {
        for (String chosen : oldNewName.values()) {
            if (chosen.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Copy and paste object.
     *
     * @param container under which the pasting should be done.
     * @param allDependent Dependent object, which has to be copied.
     * @param originalPOUToPastedPOUMap Set to store the original to pasted  POU mapping.
     * @param newPastedObjects Set to store the pasted POUs.
     * @param oldPlusNewName name old and new map
     */
    public void copyAndPaste(IEC1131Container container,
        HashSet<POU> allDependent,
        Map<POU, POU> originalPOUToPastedPOUMap,
        Set<POU> newPastedObjects,
        HashMap<String, String> oldPlusNewName) {

    // copy all the elements in the collection to the clipboard.
    List<PBaseObject> dependentPOUsAsList = new ArrayList<PBaseObject>(allDependent);
    // The paste utilities read from the shared clipboard, so its contents are replaced before
    // every paste.
    IEC1131CopyUtils.setClipBoardContents(dependentPOUsAsList);

    // shallow-paste as required in order to prime the IEC1131PasteUtils...
    IEC1131PasteUtils.createObjectsToPaste(container);
    // The paste copies are matched to originals by index, so the copy at position i must belong to
    // dependentPOUsAsList element i; the list is built once from the set so both sides see the
    // same order.
    List<PBaseObject> pasteCopies = IEC1131PasteUtils.getObjectsToPaste();
    if (pasteCopies != null && !pasteCopies.isEmpty()) {
      for (PBaseObject copy : pasteCopies) {
        if (copy instanceof POU) {
          POU copiedPOU = (POU) copy;
          // At this point the copy still has its original name, so the name is the key into the
          // old-to-new map.
          String newName = oldPlusNewName.get(copiedPOU.getName());
          IEC1131TEDUtils.setPOUNameNotDisplayName(copiedPOU, newName);
          newPastedObjects.add(copiedPOU);
          // The new name is registered with the clipboard contents so that the dependent paste
          // uses it.
          IEC1131PasteUtils.getClipboardContents().getNewUserEnteredName().put(copy, newName);
        }
      }
      for (PBaseObject subPBase : dependentPOUsAsList) {
        originalPOUToPastedPOUMap.put((POU)subPBase, (POU)pasteCopies.get(dependentPOUsAsList.indexOf(subPBase)));
      }

    }

    // Perform paste for Dependents
    IEC1131PasteUtils.performPasteForDependents(container);

  }

    /**
     * replaces all references to the old names in the POU with the new names
     *
     * @param pou          The POU
     * @param oldNewName   old and new name map
     */
    public void refactor(POU pou, HashMap<String, String> oldNewName) {
        Set<String> oldNames = oldNewName.keySet();
        lineEdits.clear();
        PElem pElem = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
        Document varDocument = null;
        Document codeDocument = null;
        if (pou instanceof TypeDefinitions) {
            varDocument = (Document)SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.TYPE_SECTION);
        } else {
            varDocument =
                    (Document)SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION);
            // Ladder POUs get no code document here because their code is edited graphically.
            codeDocument =
                        isLadderPOU(pou) ? null : (Document)SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
        }
        boolean pouUpdated = false;
        for (String oldName : oldNames) {

                String newName = oldNewName.get(oldName);
                ReferenceNodeCollector refCollector = new ReferenceNodeCollector(oldName);
                // A separate AST walk is made for each old name, collecting only references to
                // that name.
                pElem.apply(refCollector);
                for (TextNode ref : refCollector.getFuncCalls()) {
                    PSection section = Utilities.reverseUpToPSection(ref);
                    // In ladder POUs, references in the code section are renamed through the
                    // diagram model. All other references are edited as text in the variable
                    // section.
                    if (isLadderPOU(pou)) {
                        if (section instanceof ACodeSection) {
                            performGraphicalRenameEdit(ref, newName, pou);
                            pouUpdated = true;
                        } else {
                            updateDocument(ref, varDocument, oldName, newName);
                            pouUpdated = true;
                        }
                    } else {
                        // In textual POUs, only function references are edited in the code
                        // document. Every other reference goes to the variable document.
                        if (ref instanceof AFunctionRef) {
                            updateDocument(ref, codeDocument, oldName, newName);
                            pouUpdated = true;
                        } else {
                            updateDocument(ref, varDocument, oldName, newName);
                            pouUpdated = true;
                        }
                    }
                }

        }
        if (pouUpdated) {
            // changed pou may be opened in editor
            Date lastMod = pou.getLastModificationDate();
            IEC1131TEDUtils.setLastModificationDate(pou, lastMod);
            if (pou instanceof TypeDefinitionsImpl) {
                EditorController.refreshTypeEditor(pou, varDocument, true);
            } else if (isLadderPOU(pou)) {
                // The ladder code document is fetched only after the graphical edits, so the
                // refresh shows the renamed diagram.
                codeDocument = (Document)SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
                EditorController.refreshLadderEditor(pou, varDocument, codeDocument, true);
            } else {
                EditorController.refreshEditor(pou, varDocument, codeDocument, true);

            }
        }
    }

    private boolean isLadderPOU(PVersionObject pou) {
        if (pou instanceof ProgramImpl) {
            if (((ProgramImpl)pou).getLanguage() == POULanguage.LD) {
                return true;
            }
        }
        return false;
    }

    /**
     * replaces the old name with new name based on the position information
     *
     * @param node         the TextNode
     * @param document     the document where the replacing has to be done
     * @param oldName      the old name of the program
     * @param newName      the new name of the program
     */
    private void updateDocument(TextNode node, Document document, String oldName, String newName) {

        try {
            // TextNode lines and positions are 1-based while Document offsets are 0-based; e.g. a
            // reference at line 3, column 5 is replaced starting at the offset of line index 2
            // plus 4.
            int lineNumber = node.getLine() - 1;
            int offset = document.getLineOffset(lineNumber);
            int pos = node.getPos() - 1;
            int shift = shiftOnLine(document, lineNumber, pos, newName.length() - oldName.length());
            // Exactly oldName.length() characters are overwritten, so the text at that position
            // must be the old name as collected from the AST.
            document.replace(offset + pos + shift, oldName.length(), newName);

        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

    }

    private int shiftOnLine(Document document, int lineNumber, int pos, int delta) {
        HashMap<Integer, List<int[]>> lines = lineEdits.get(document);
        if (lines == null) {
            lines = new HashMap<Integer, List<int[]>>();
            lineEdits.put(document, lines);
        }
        List<int[]> edits = lines.get(lineNumber);
        if (edits == null) {
            edits = new ArrayList<int[]>();
            lines.put(lineNumber, edits);
        }
        int shift = 0;
        for (int[] edit : edits) {
            if (edit[0] < pos) {
                shift += edit[1];
            }
        }
        edits.add(new int[] {pos, delta});
        return shift;
    }

    /**
     * Performs graphical rename on POUs in the copy from clipboard.
     *
     * @param node the {@link TextNode} text node , for which the name has to be changed.
     * @param newName the new Name information
     * @param pou the new POU which is rename
     */
    public void performGraphicalRenameEdit(final TextNode node, final String newName,POU pou) {
        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
        TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();

        // Get the associated diagram.
        diagram = SourceFileUtils.getLadderDiagramModel((Program) pou);

        _wnRefactorHandler = new WithNameRefactorHandler(diagram, pou);
        _wnRefactorHandler.generateChange(node,newName);
        _wnRefactorHandler.performModelUpdates(editingDomain);
        _wnRefactorHandler.performEditorRefresh();

        // Now save the diagram (resource).
        Resource res = diagram.eResource();

        try
        {
            // A failed save is wrapped in a RuntimeException, which aborts the caller. The handler
            // is disposed and released either way.
            res.save(null);
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        finally {
            _wnRefactorHandler.dispose();
            _wnRefactorHandler = null;
        }
    }


    /**
     * save the dependants in project
     *
     * @param project      project, from which the copy operation has to be done
     * @param toSaveSet    dependant that has to be saved
     */
    public void save(Project project, Set<POU> toSaveSet) {
        TransactionalEditingDomain transactionalEditingDomain =
                PlatformLogicPlugin.getProjectManager().getPasProject(project).getTransactionalEditingDomain();
        PlatformLogicPlugin.getProjectManager().saveResourcesOf(transactionalEditingDomain, toSaveSet);
    }

    /**
     * sync the interface of all used POUs
     *
     * setup the collection of Program before call ICMController.setDepPOUs
     *
     * @param project      the parent of allPOUs
     * @param allPOUs      dependent POU
     */
    public void syncICM(Project project, Set<POU> allPOUs, boolean cleanupMarkers) {
        ICMController instance = ICMController.getInstance(project);
        // The ICM controller and its saver are reset, and the previous dependents are cleared,
        // before the new set is registered and saved.
        instance.cleanUp();
        instance.getSaver().cleanUp();
        instance.clearDepPOUs();
        instance.setDepPOUs(allPOUs);
        instance.saveToICMObjects(allPOUs);


      for (final POU p : allPOUs) {
            instance.cleanUpICMMarkers(p);
        }

        /* Fix parenting of sub-variables where primary has been deleted */
        for (POU p : allPOUs) {
            List<POUMarker> allMarkers = p.getMarkers();

            for (POUMarker marker : allMarkers) {
                List<IMAbstractVariable> abstractVariables = marker.getSubVariables();

                for (final IMAbstractVariable vars : abstractVariables) {
                    final ICMInterface inter = vars.getContainingICMInterface();

                    // Re-parenting is done only when the variable's interface has no parent but
                    // the variable's own parent has an interface.
                    if (inter != null) {
                        if (inter.getVariableParent() == null) {
                            final IMAbstractVariable varParent = vars.getVariableParent();

                            if (varParent != null) {
                                final ICMInterface icmParent = varParent.getContainingICMInterface();

                                if (icmParent != null) {
                                    // The change is run as an EMF operation on the workspace
                                    // editing domain so that the model is modified inside a
                                    // transaction.
                                    IUndoableOperation operation =
                                        new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
                                            "Set variable parent for the object") {
                                            @Override
                                            protected IStatus doExecute(IProgressMonitor monitor,
                                                IAdaptable info) throws ExecutionException {
                                                inter.setVariableParent(icmParent);
                                                return Status.OK_STATUS;
                                            }
                                        };

                                    try {
                                        operation.execute(null, null);
                                    } catch (ExecutionException e) {
                                        ExceptionLogger.logException(e);
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }
                    }
                }


            }

        }

    }

    /**
     * notify contributors of post block independence
     *
     * @param rootPOU                         the root POU
     * @param originalPOUToPastedPOUMap       map of original POU to pasted POU pairs.
     */
    private void notifyPostBlockIndependent(Program rootPOU, Map<POU, POU> originalPOUToPastedPOUMap) {
        for (IBlockIndependentContributor contributor : BlockIndependentContributorsManager.getRegisteredContributors()) {
            contributor.postBlockIndependent(rootPOU, originalPOUToPastedPOUMap);
        }

    }

    /**
     * Clean up of defunct connections left pointing to the root POU (now separated
     * via block independence) by removing the ICMExecVarConnection that points at the
     * old root POU or its first runtime program. Only done if the root POU is a program.
     *
     * @param originalPousToSave  I.e. a collection of dependents of the old root POU
     *                               before block independence.
     * @param project            A given Program's project from which the clean up should be done.
     * @param rootPOU            The old root POU (prior to root POU independence).
     */
    private void tidyUpConnections(Collection<Program> originalPousToSave, Project project, Program rootPOU) {
        String pouType = (new ICMInfoLocator()).getPouType(rootPOU);
        // Connection cleanup applies only when the root POU is a program.
        if (!pouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getLiteral())) {
            return;
        }
        RuntimeProgram rtp = null;
        // Only the first runtime program of the root is considered.
        if (rootPOU.getRuntimePrograms() != null && !rootPOU.getRuntimePrograms().isEmpty()) {
            rtp = rootPOU.getRuntimePrograms().get(0);
        }

        ArrayList<ConnectionHolder> connsToRemove = new ArrayList<>();
        IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
        for (POU p : originalPousToSave) {

            for (POUMarker marker : p.getMarkers()) {
                List<IACConnection> conns = controller.getConnectionsByAspectID(marker, 4);
                if (conns != null && conns.size() > 0) {
                    for (IACConnection connToRemove : conns) {
                        // Only exec-to-variable connections whose two interfaces both carry aspect
                        // ID 4 are candidates. They are removed when their exec points at the root
                        // POU or at its first runtime program.
                        if (connToRemove instanceof IACExecToVarConnection
                            && connToRemove.getIMInterfaceOne().getAspectID() == 4
                            && connToRemove.getIMInterfaceTwo().getAspectID() == 4) {
                            final ICMInterface exec = (ICMInterface)((IACExecToVarConnection)connToRemove).getExec();
                            if (exec.getContainedDomainObject().getId().equals(rootPOU.getId())) {
                                connsToRemove.add(new ConnectionHolder(connToRemove, null));
                            }
                            if (rtp != null && exec.getContainedDomainObject().getId().equals(rtp.getId())) {
                                connsToRemove.add(new ConnectionHolder(connToRemove, null));
                            }
                        }
                    }
                }

            }
        }
        // All matching connections are removed in one call, and only when there is at least one.
        if (connsToRemove.size() > 0) {
            controller.removeConnectionWithExecute(connsToRemove);
        }

    }

    /**
     * Generate the display error string for POUProtectionRulesResult
     *
     * @param result POUProtectionRulesResult
     * @return string error message format from POUProtectionRulesResult
     */
    public String getDisplayErrorString(POUProtectionRulesResult result) {
        // Any other result type, including NO_ERROR, yields an empty string.
        String message = "";
        if (result.getType() == (POUProtectionRulesResultType.VAR_NAME_TOO_LONG)) {
            message = NLS.bind(ResourceMessages.BlockIndependence_VAR_NAME_TOO_LONG, result.getData());
        } else if (result.getType() == (POUProtectionRulesResultType.HAS_HAL_ERRORS)) {
            message = NLS.bind(ResourceMessages.BlockIndependence_NOT_POSSIBLE_FAULTY, result.getData());
        }

        return message;
    }
}
