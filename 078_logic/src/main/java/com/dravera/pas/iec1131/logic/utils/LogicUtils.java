package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.InterfaceDDTCollector;
import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter;
import com.dravera.pas.hal.astvisitors.PouGetterVisitor;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.TypesGetterVisitor;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandDDTCollector;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObjectFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.validation.PreValidationSave;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ICMMappingUtils;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.swt.widgets.Display;

/**
 * Static helpers for the IEC 1131 logic. They keep POU names, safety types and ICM objects in step
 * with the parsed sources, find dependencies, and remove top-level objects.
 */
public class LogicUtils {


    public static enum WatchListFilter {

        FILTER_NONE,

        FILTER_DPDVAR;
    }

    private static Logger logger;

    /**
     * The logger is created on first use rather than when the class loads.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(LogicUtils.class);
        }
        return logger;
    }





    /**
     * Updates the ICM objects of the given POU/FB and its dependent POUs.
     * @param pou
     *            this is the uncertified POU/FB
     * @param updateSelf
     *            this flag determines if the updateTypeInstances need to be
     *            performed on the given POU or not.
     */

  
    public static void updateInstancesOfFB(final Program pou, boolean updateSelf) {

        // A set, so a POU that is both the given one and a dependent is saved only once.
        HashSet<POU> allPous = new HashSet<POU>();

        if (updateSelf){
            allPous.add(pou);
        }
        HalDependentPOUsUtils depUtil = new HalDependentPOUsUtils();
        allPous.addAll(depUtil.getAllDependentPOUs(pou));
        // The dependent set may contain pou itself, so it is removed after the merge. This way
        // updateSelf=false excludes it however it got into the set.
        if (!updateSelf){
            if (allPous.contains(pou)){
                allPous.remove(pou);
            }
        }

        ICMController instance = ICMController.getInstance(pou.getProject());

        // The controller and its saver are both cleaned up before the save runs.
        instance.cleanUp();
        instance.getSaver().cleanUp();

        instance.saveToICMObjects(allPous);
    }




    /**
     * Recomputes SAFE/UNSAFE for pou and the POUs whose status depends on it, and writes each
     * result into the ICM. The project's certified POUs are passed to the detection. The returned
     * set is a view of the result map's keys.
     */
    public static Set<POU> updateSafetyTypeForPOU(POU pou) {

        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
        HashMap<PElem,Boolean> certifiedPOUs = ProjectNavigation.getCertifiedPOUs(project.getModel());
        PElem pouNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);

        AstController astController = AccessHalUtility.getInstance().getAstControllerForPOU(pou);

        POUSafeDetectionGetter safeGetter = new POUSafeDetectionGetter(astController);
        safeGetter.getSafetyStatusOfPOUTree(pouNode, certifiedPOUs);

        HashMap<POU, Safetytype> impactedPOUs = AccessHalUtility.convertStatusMapTo1131Format(safeGetter
                .getPOUStatusMap(), astController, project.getModel());

        // now all the impacted POUs need to be set as SAFE/UNSAFE
        for (POU pouInProj : impactedPOUs.keySet()) {
            IEC1131TEDUtils.updateSafetyTypeinICM(impactedPOUs.get(pouInProj).getName(), pouInProj);
        }
        return impactedPOUs.keySet();
    }

    /**
     * this ensures that haldatamodel name and eobject name are the same
     * @param pou
     * @return the POU's name, as the AST gives it
     */
    /**
     * The names of the user defined data types (not those of a library) that the interface
     * variables of the POU are declared with.
     */
    public static Set<String> getInterfaceDDTs(Program pou) {
        Set<String> names = new LinkedHashSet<String>();
        PElem elem = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
        if (elem == null) {
            return names;
        }
        HashMap<PElem, HashSet<IType>> ddts = new InterfaceDDTCollector().getAllInterfaceDDTsFor(elem);
        if (ddts == null) {
            return names;
        }
        LibraryManager libManager = ((AstController) elem.getAstControllerFor()).getLibManager();
        Collection<String> libraryTypes = libManager.getAllLibraryNonPouDataTypes();
        for (HashSet<IType> types : ddts.values()) {
            for (IType type : types) {
                String name = type.getTypeName();
                if (name != null && !libraryTypes.contains(name) && !libManager.isInR2Library(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    public static String ensureCorrectName(POU pou){

        if (pou instanceof GlobalVariablesImpl){
            //do nothing
        }else{
            AccessHalUtility util = AccessHalUtility.getInstance();
            AstController controller = util.getAstControllerForPOU(pou);
            PElem astNode = util.getCorrrectAstNode(pou);
            if (astNode != null) {
                PouNameGetter nameVisitor = new PouNameGetter();
                astNode.apply(nameVisitor);
                if (nameVisitor.getName() != null){
                    if (!pou.getName().equals(nameVisitor.getName())){
                        PouGetterVisitor visitor = new PouGetterVisitor(controller);
                        astNode.apply(visitor);
                        //check for hal errors
                        ArrayList<HalTextErrorGUI> halVariableErrors = util.getLatestErrors(astNode, pou.getProject());
                        boolean update=true;
                        update  = HALNavigation.checkForNameError(halVariableErrors);

                        List<TextNode> pousInProject = visitor.getPOUs();
                        TypesGetterVisitor typesVisitor = new TypesGetterVisitor(controller);
                        astNode.apply(typesVisitor);
                        // Type declarations are matched too, so DDT names are kept in step as well
                        // as POU names.
                        pousInProject.addAll(typesVisitor.getTypes());
                        for (TextNode pouType : pousInProject) {
                            String pouid = pouType.getId();
                            // A node without an ID cannot be matched to a model POU.
                            if (pouid==null){
                                continue;
                            }
                            if (pouType instanceof AProgramPou && update) {
                                AProgramPou pouType1 = (AProgramPou) pouType;
                                TTkIdentifier identifier = pouType1.getName();
                                if(identifier != null){
                                    // IDs are compared ignoring case, but names are compared
                                    // exactly, so a change in letter case alone still renames.
                                    if (pouid.equalsIgnoreCase(pou.getId())) {
                                        if(!identifier.getText().equals(pou.getName())){
                                            IEC1131TEDUtils.setPOUName(pou, identifier.getText());
                                        }
                                    }
                                }
                            }else if (pouType instanceof AFunctionblockPou && update) {
                                AFunctionblockPou pouType1 = (AFunctionblockPou) pouType;
                                TTkIdentifier identifier = pouType1.getName();
                                if(identifier != null){
                                    if (pouid.equalsIgnoreCase(pou.getId())) {
                                        if(!identifier.getText().equals(pou.getName())){
                                            IEC1131TEDUtils.setPOUName(pou, identifier.getText());
                                        }
                                        //afterwards the instances of the FB have to be updated!
                                        updateInstancesOfFB((Program)pou, false);
                                    }
                                }

                            }else if (pouType instanceof AFunctionElem && update) {
                                AFunctionElem pouType1 = (AFunctionElem) pouType;
                                if (pouType1.getVarSection() instanceof AFunctionVarSection){

                                    AFunctionVarSection section = (AFunctionVarSection)pouType1.getVarSection();
                                    if (pouid.equalsIgnoreCase(pou.getId())) {
                                        // A function takes its name from the name token of its var
                                        // section.
                                        if(!section.getName().getText().equals(pou.getName())){
                                            IEC1131TEDUtils.setPOUName(pou, section.getName().getText());
                                        }
                                    }
                                }
                            }else if (pouType instanceof ATypeSection && update) {
                                ATypeSection type = (ATypeSection)pouType;
                                if (pouid.equalsIgnoreCase(pou.getId())) {
                                    // A type section takes its name from PouNameGetter rather than
                                    // from an identifier token.
                                    if(!nameVisitor.getName().equals(pou.getName())){
                                        IEC1131TEDUtils.setPOUName(pou, nameVisitor.getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return pou.getName();
    }


    /**
     * Reads the sources on the UI thread with syncExec, which blocks until done, leaves them
     * in _varCode and returns the map read for this call.
     */
    private static HashMap<String, String> setThePOUSources(POU pou){
        final List<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
        Runnable r = new Runnable(){
            @Override
            public void run(){
                HashMap<String, String> varCode = SourceFileUtils.getEitherOpenOrClosedPOUSources(pou);
                LogicUtils.setVarCode(varCode);
                result.add(varCode);
            }
        };
        Display.getDefault().syncExec(r);
        return result.get(0);
    }

    /**
     * Static and shared by every caller. It holds only the map passed to the latest setVarCode
     * call.
     */
    private static HashMap<String, String> _varCode = new HashMap<String, String>();

    public HashMap<String, String> getVarCode() {
        return _varCode;
    }

    public static void setVarCode(HashMap<String, String> code) {
        _varCode = code;
    }

    /**
     * Returns a map from the POU's source text to the start offsets of each VAR_INPUT, VAR_OUTPUT
     * and VAR_IN_OUT keyword in it. Any exception is logged and gives an empty map.
     */
    public static HashMap<String, ArrayList<Integer>> getFormalParameterIndexes(Program pou) {

        HashMap<String, ArrayList<Integer>> allReturn = new HashMap<String, ArrayList<Integer>>();

        try{
            ArrayList<Integer> indexes = new ArrayList<Integer>();
            //updates _varCode with the sources of the POU
            HashMap<String, String> varCode = setThePOUSources(pou);
            Set<String> variablekeys = varCode.keySet();
            Iterator<String> iter = variablekeys.iterator();
            // Only the first key is used. With several entries, HashMap iteration order decides
            // which one that is. An empty map throws here and the method returns an empty map.
            String variables = iter.next();
            int index = variables.indexOf("VAR_");
            // The search resumes one past each hit, so every occurrence of VAR_ is examined.
            // Matching is plain text, so VAR_ inside identifiers or comments counts as well.
            for (; index != -1; index = variables.indexOf("VAR_", index + 1))
            {
                // Ten characters, the length of VAR_OUTPUT, are cut at each hit, and VAR_INPUT (9)
                // and VAR_IN_OUT (10) fit inside that window. For "VAR_INPUT x" at offset 0 the
                // window is "VAR_INPUT " and offset 0 is recorded. VAR_TEMP or VAR alone is not
                // recorded. A hit closer than ten characters to the end of the text throws, and
                // the exception discards every offset found so far.
                String temp = variables.substring(index, index + "VAR_OUTPUT".length());
                if (temp.contains("VAR_INPUT") || temp.contains("VAR_OUTPUT") || temp.contains("VAR_IN_OUT") ){
                    indexes.add(Integer.valueOf(index));
                }
            }
            allReturn.put(variables,indexes);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

        return allReturn;
    }


    /**
     * To check whether the given keyword text is in 61131-standard or not.
     * @param provider
     * @param keyWordText
     * @return
     */
    public static boolean is61131syntax(ICodeSyntaxProvider provider, String keyWordText) {
        if (provider.isKeyword(keyWordText)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns the given list of string as array of strings.
     *
     * @param convertMe
     * @return
     */
    public static String[] toStringArray(ArrayList<String> convertMe) {
        String[] stringArray = convertMe.toArray(new String[convertMe.size()]);
        return stringArray;
    }

    /**
     * To check whether the given type is the standard 61131 datatype or not.
     * @param type
     * @return
     */
    public static boolean isElementaryDataType(String type) {
        if (type.equalsIgnoreCase("ARRAY")){
            return false;
        }
        StandardKeywordProvider SKP = new StandardKeywordProvider();
        if (SKP.isKeyword(type)){
            return true;
        }else{
            return false;
        }
    }



    /**
     * This method checks if an PouMarker/IMInterface is mapped by user or not.
     *
     * @param inter
     *            PouMarker for check (can also handle IMVariables and
     *            ArrayIndexVarProxys with isConnected = false)
     * @return boolean
     */
    public static boolean isIMInterfaceUserMapped(IMInterface inter) {
        boolean result = false;

        if (inter != null) {
            ICMInterface icm = null;

            // For a connected proxy, the ICM is taken from the sub-variable with the same
            // interface name, and the last match wins. An unconnected proxy uses the ICM of its
            // array variable.
            if (inter instanceof ArrayIndexVarProxy) {
                ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) inter;
                if (proxy.isConnected()) {
                    EList subVars = proxy.getArrayVar().getSubVariables();
                    for (Object var : subVars) {
                        if (var instanceof IMVariable) {
                            IMVariable myVar = (IMVariable) var;
                            if (myVar.getInterfaceName().equals(proxy.getInterfaceName())) {
                                icm = myVar.getContainingICMInterface();
                            }
                        }
                    }
                } else if (icm == null) {
                    icm = proxy.getArrayVar().getContainingICMInterface();
                }
            } else {
                // first check if the input parameter is already contained in an
                // ICM-Interface
                icm = IAMServicesControllerHelper.getICMInterface(inter);
            }

            if (icm != null) {
                IAMServicesController controller = IAMServicesControllerImpl.getInstance(inter);
                // The interface counts as user mapped only if connections remain after
                // filterConnections. A null interface or a missing ICM gives false.
                if (ICMMappingUtils.filterConnections(controller.getConnections(icm)).size() > 0) {
                    result = true;
                }
            }
        }

        return result;
    }


    /**
     * Checks the given iface for removal. i.e it is checked whether a pou marker
     * corresponding to the iface has to be removed .
     *
     * @param iface
     *            the iface which may be removed
     * @param controller
     *            the corresponding controller
     * @param thingsToSave
     *            collection to put things in which have to be saved later
     * @param icmIfacesToRemove
     *            collection to put ICM interfaces which have to be removed
     *            later
     * @return the changed parent <code>POUMarker</code> or <code>null</code>
     */
    public static POUMarker checkIfaceForRemoval(IMInterface iface, IAMServicesController controller,
            Collection<EObject> thingsToSave, List<IMInterface> icmIfacesToRemove) {
        POUMarker parentMarker = null;
        // Only interfaces with aspect ID 4 are handled. Any other interface returns null and
        // changes nothing.
        if (iface.getAspectID() == 4) {
            IMInterface ifaceDomain = IAMServicesControllerHelper.getDomainInterface(iface);

            if (ifaceDomain instanceof POUMarker) {
                POUMarker marker = (POUMarker) ifaceDomain;
                if (marker.eContainer() instanceof POUMarker) {

                    // A sub-marker is only removed when its ICM interface exists and has no
                    // connected interfaces (null or empty).
                    if ((marker.getContainingICMInterface() != null)
                            && ((marker.getContainingICMInterface().getConnectedInterfaces() == null) || marker
                            .getContainingICMInterface().getConnectedInterfaces().isEmpty())) {
                        parentMarker = (POUMarker) marker.eContainer();

                        AIfaceDataType type = parentMarker.getDatatype();
                        // A DDT that is an array is resolved to its array type, so it takes the
                        // same removal path as a plain array.
                        if (type instanceof IfaceDataTypeUserDefined && DatatypeUtilities.isDDTOfTypeArray(parentMarker.getDatatype())) {
                            type = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(parentMarker);
                        }
                        // Only an array-typed parent loses the sub-marker. Otherwise parentMarker
                        // has been set but the method still returns null.
                        if (type instanceof IfaceDataTypeArray) {
                            // remove from pou marker
                            if (parentMarker instanceof POUMarkerInstance) {
                                ((POUMarkerInstance) parentMarker).getSubPouMarker().remove(marker);
                            } else if (parentMarker instanceof POUMarkerType) {
                                ((POUMarkerType) parentMarker).getSubPouMarker().remove(marker);
                            }
                            thingsToSave.add(marker.getContainingICMInterface());
                            icmIfacesToRemove.add(marker.getContainingICMInterface());

                            parentMarker.getSubVariables().remove(marker);
                            return parentMarker;
                        }
                    }
                } else if (marker.eContainer() == null) {
                    if (marker.getContainingICMInterface() != null) {
                        thingsToSave.add(marker.getContainingICMInterface());
                        icmIfacesToRemove.add(marker.getContainingICMInterface());
                    }
                }
            }
        }

        return null;
    }

    public static HashSet<PElem> getDependentPElems(Program rootPOU) {
        return getDependentPElems(rootPOU, true);
    }
    
    /**
     * This method find the dependencies of the root POU which 
     * includes POUs resp. DDTs. If includeRoot is set to false
     * the root POU will not be added to the list.
     * @param rootPOU
     * @param includeRoot
     * @return
     */
    public static HashSet<PElem> getDependentPElems(Program rootPOU, boolean includeRoot) {
        AccessHalUtility utils = AccessHalUtility.getInstance();
        PElem pouNode = utils.getCorrrectAstNode(rootPOU);
        DependentPOUandDDTCollector ddtCollector = new DependentPOUandDDTCollector();
        HashSet<PElem> dependencies = ddtCollector.getDependentPOUandDDTs(includeRoot, pouNode);
        return dependencies;
    }

    public static HashSet<POU> getDependentPOUs(Program rootPOU) {
        return getDependentPOUs(rootPOU, true);
    }
    
    /**
     * Maps dependent AST nodes back to model POUs or types of the same project by ID.
     */
    public static HashSet<POU> getDependentPOUs(Program rootPOU, boolean includeRoot) {
        HashSet<PElem> dependencies = getDependentPElems(rootPOU, includeRoot);
        HashSet<POU> allDependentPOUs = new HashSet<POU>();
        for (PElem pelem : dependencies) {
            POU pou = ProjectNavigation.getPOUOrTypeFromID(rootPOU.getProject(), pelem.getId());
            if (pou!=null){ //null can happen if a type is dependent and not a pou.
                allDependentPOUs.add(pou);
            }
        }  
        return allDependentPOUs;
    }

    /**
     * Depth first: a container's children are searched before the container itself is tested, and
     * the first match wins. Names are compared ignoring case. Returns null when nothing matches.
     */
    public static Program findPOU(String name, List<PBaseObject> objectsToSearch) {
        for (PBaseObject obj : objectsToSearch) {
            if (obj instanceof POUContainer) {
                Program match = findPOU(name, obj.getChildren());
                if (match != null) {
                    return match;
                }
            }
            if (obj instanceof Program && ((PObject)obj).getName().equalsIgnoreCase(name)) {
                return (Program) obj;
            }
        }
        return null;
    }

    /**
     * This method is to confirm save or not on all Impacted Pou's or Ddt's
     * recursively.
     * @param dependentPOUs
     * @return
     */
    public static boolean confirmSave(HashSet<POU> dependentPOUs) {
        PreValidationSave val = new PreValidationSave();
        return val.confirmingSave(dependentPOUs);
    }

    /**
     * deletes the xmi for a toplevel element saved in folder "src" of the project
     *
     * @param pobject the object to delete
     *
     * @param pasProject the project to remove it from
     */
    public static void deleteXMIForTopLevelObject(IPasProject pasProject, final PBaseObject pobject, String extension) {
        // The file is named <id>.<extension> inside the project's src folder.
        URI semanticResourceURI = pasProject.getSrcURI(String.format("%s.%s", pobject.getId(), extension));
        boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)));
        // Deleting the file is skipped when it is absent, but the model removal below runs in
        // either case.
        if (semanticExists) {
            Resource modelResource = pasProject.getTransactionalEditingDomain().getResourceSet().getResource(semanticResourceURI, false);
            IFile semanticResourceFile = WorkspaceSynchronizer.getFile(modelResource);
            try {
                // force=true also deletes a file that is out of sync with the file system. A
                // CoreException is only logged, and the model removal still runs.
                semanticResourceFile.delete(true, new NullProgressMonitor());
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
            }
        }
        final IPasProject p = pasProject;
        // Model changes go through an operation on the project's transactional editing domain,
        // which EMF Transaction requires for writes.
        IUndoableOperation operation = new NoUndoEMFOperation(p.getTransactionalEditingDomain(), "") {

            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                // The parent of pobject must be an IEC1131Container, or the cast throws.
                IEC1131Container container = (IEC1131Container) pobject.eContainer();
                container.getChildren().remove(pobject);
                p.getTransactionalEditingDomain().getResourceSet().getResources().remove(pobject.eResource());
                // The resource can be null at this point, so the unload is guarded.
                if (pobject.eResource()!=null)
                    pobject.eResource().unload();
                // Saving the container's resource persists the removal of the child.
                PlatformLogicPlugin.getProjectManager().saveResourceOf(container);

                return Status.OK_STATUS;
            }
        };
        try {
            operation.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Passes rootPOU, its dependents and the certification flag to every registered debug info
     * finder. Does nothing when no extensions are registered.
     */
    public static void removeFromVariableWatch(boolean isCertified, Program rootPOU, LinkedHashSet<Program> allDependent1131POUs) {

        new DebugInfoFinderExtenImpl();
        IConfigurationElement[] implementorsIconChanger = DebugInfoFinderExtenImpl.getConfigurationElements();
        if (implementorsIconChanger != null) {
            for (int i = 0; i < implementorsIconChanger.length; i++) {
                IDebugInfoFinder debugInfoFinder = DebugInfoFinderExtenImpl
                        .getExtensionImplementation(implementorsIconChanger[i]);
                debugInfoFinder.updateVWList(rootPOU, allDependent1131POUs, isCertified);
            }
        }
    }

    /**
     * The typed link (domain IEC1131) of an instance tree path: each node gives an element with its
     * name and type; a global gets the VAR_GLOBAL element in front.
     */
    public static Link itPathToLink(Project project, Collection<IITNode> itPath) {
        return IEC1131DomainObjectFactory.getInstance().createTypedLink(new ArrayList<IITNode>(itPath));
    }

    /**
     * The instance tree path of a link without its domain head (e.g. <code>P:PT/x:INT</code> or
     * <code>VAR_GLOBAL:VAR_GLOBAL/G:BOOL</code>), walked from the project's instance tree root by
     * element names (ignoring case). Null when an element is not found or its given type is not the
     * type of the node found.
     */
    public static List<IITNode> getPathWithTypeValidation(Link link, Project project) {
        Link address = link;
        if (address.getElements().length > 1 && "VAR_GLOBAL".equalsIgnoreCase(address.getHead().getInstance())) {
            address = address.removeHead();
        }
        AstController astCntrl = AccessHalUtility.getInstance().getASTController(project);
        if (astCntrl == null) {
            return null;
        }
        IITNode node = astCntrl.getDegeneratedInstanceTreeProxy().getITFor(astCntrl.getAstRoot(), false, true);
        IEC1131DomainObjectFactory factory = IEC1131DomainObjectFactory.getInstance();
        List<IITNode> path = new ArrayList<IITNode>();
        for (Link element : address.getElements()) {
            IITNode found = null;
            for (IITNode child : node.getChildren()) {
                if (child.getNodeName().equalsIgnoreCase(element.getInstance())) {
                    found = child;
                    break;
                }
            }
            if (found == null) {
                return null;
            }
            String type = element.getType();
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(factory.getLinkType(found))) {
                return null;
            }
            path.add(found);
            node = found;
        }
        return path.isEmpty() ? null : path;
    }

    /**
     * Whether the link (with or without its IEC1131 domain head) addresses a global variable: its
     * first element is VAR_GLOBAL and a variable follows.
     */
    public static boolean isLinkToGlobalVar(Link link) {
        Link[] elements = link.getElements();
        int first = link.getDomain() == Link.Domain.IEC1131 ? 1 : 0;
        return elements.length > first + 1 && "VAR_GLOBAL".equalsIgnoreCase(elements[first].getInstance());
    }

    /**
     * The interface data type of a variable declaration node (its element type when
     * isArrayElement); null when the node is null or its type is unknown.
     */
    public static AIfaceDataType getIfaceDataType(Project project, TextNode declNode, boolean isArrayElement) {
        return declNode == null ? null : IEC1131DomainObjectFactory.getInstance().getDataType(declNode, isArrayElement);
    }

    /**
     * The POUs and data types of the project that the POU with that id depends on (itself not
     * included), for its diagnostics; empty when the AST does not hold the POU.
     */
    public static Set<IMInterface> getDepsForDiag(Project project, AstController astCntrl, IMInterface pou, String pouId) {
        Set<IMInterface> deps = new LinkedHashSet<IMInterface>();
        PElem pouNode = astCntrl.getElemById(pouId);
        if (pouNode == null) {
            return deps;
        }
        for (PElem pelem : new DependentPOUandDDTCollector().getDependentPOUandDDTs(false, pouNode)) {
            POU dep = ProjectNavigation.getPOUOrTypeFromID(project, pelem.getId());
            if (dep != null && dep != pou) {
                deps.add(dep);
            }
        }
        return deps;
    }

    /**
     * Tells the project's library loader which library function blocks the POUs instantiate, so
     * that the library POUs the project lacks are created.
     */
    public static void notifyLibraryOfUsedElements(POU[] pous) {
        for (POU pou : pous) {
            AstController controller = AccessHalUtility.getInstance().getAstControllerForPOU(pou);
            if (controller == null) {
                continue;
            }
            Project project = pou.getProject();
            java.util.Map<String, Collection<String>> instantiatingPous = com.dravera.pas.iec1131.logic.library.LibraryLoader
                    .getInstantiatingPousMap(controller);
            for (java.util.Map.Entry<String, Collection<String>> entry : instantiatingPous.entrySet()) {
                if (entry.getValue().contains(pou.getName().toLowerCase())) {
                    com.dravera.pas.iec1131.logic.library.LibraryLoader.getInstance(project)
                            .createLibraryPOUIfNecessary(entry.getKey(), null, project);
                }
            }
        }
    }

    /**
     * Tells the link listeners that a POU was saved: a rename (the name before the save differs
     * from the name after it) as a refactoring of its link, then the change of the POU named as in
     * the AST.
     */
    public static void notifyOfSave(IPasProject project, String nameBeforeSave, String nameInAst, String nameAfterSave) {
        com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier notifier =
                com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier.getInstance();
        if (nameBeforeSave != null && nameAfterSave != null && !nameBeforeSave.equalsIgnoreCase(nameAfterSave)) {
            notifier.notifyObjectRefactored(project, Link.Domain.IEC1131, new Link(null, nameBeforeSave),
                    new Link(null, nameAfterSave));
        }
        notifier.notifyObjectsChanged(project, Link.Domain.IEC1131,
                java.util.Collections.singletonList(new Link(null, nameInAst)));
    }
}
