package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.dataservices.internal.MultiVariableFinder;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarDDTTransferObject;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarTransferObject;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObjectFactory;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.protection.ACommonProtectionController;
import com.dravera.pas.iec1131.logic.protection.IProtectionContext;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.logic.protection.ReadProtectionController;
import com.dravera.pas.iec1131.logic.protection.WriteProtectionController;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.utils.UserModeUtil;
import java.util.HashMap;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.logic.blockindependent.BlockIndependentController;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.eclipse.osgi.util.NLS;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the multi program editor needs from the IEC 61131 aspect: the interface of a function or
 * function block as block variables, and the project's data types (DDTs). One facade per project,
 * kept in the project through mapObject.
 */
public class IEC1131MultiFacade {

    /** The element of the POUs in a backup file, as 078's FileBackup names it. */
    private static final String POUS_TO_RESTORE = "POUS_TO_RESTORE"; //$NON-NLS-1$

    private final IPasProject _project;

    private IEC1131MultiFacade(IPasProject project) {
        _project = project;
    }

    public static IEC1131MultiFacade getInstance(IPasProject project) {
        IEC1131MultiFacade instance = project.getMappedObject(IEC1131MultiFacade.class);
        if (instance == null) {
            instance = new IEC1131MultiFacade(project);
            project.mapObject(instance);
        }
        return instance;
    }

    private AstController getAstController() {
        return AccessHalUtility.getInstance().getASTController(_project.getModel());
    }

    /**
     * The variables of the POU the link names (its instance): inputs and outputs (a function's return
     * variable is an output), located inputs and outputs; the POUs it calls or instantiates as nested
     * POUs; its type, language, safety type and the error codes of it and the POUs it uses. Null when
     * the project holds no such POU.
     */
    public MultiVarTransferObject getVariablesForMulti(Link pouLink) {
        AstController astCntrl = getAstController();
        if (astCntrl == null) {
            return null;
        }
        NamedPouGetter pouGetter = new NamedPouGetter(pouLink.getInstance());
        astCntrl.apply(pouGetter);
        PElem elem = pouGetter.getNamedPouAsElem();
        if (elem == null || pouGetter.getNamedPou() == null) {
            return null;
        }
        MultiVarTransferObject transferObject = new MultiVarTransferObject();
        transferObject.setName(pouLink.getInstance());
        Program program = ProjectNavigation.getPOU(_project.getModel(), pouLink.getInstance());
        if (program != null) {
            transferObject.setName(program.getInterfaceName());
            transferObject.setType(program.getType().getLiteral());
            transferObject.setLanguage(program.getLanguage() == null ? null : program.getLanguage().getLiteral());
            transferObject.setSafetyType(program.getSafetytype());
            if (program.getType() == ProgramType.PROGRAM_LITERAL) {
                transferObject.setStatus(MultTransferObject.iec1131MultiErrorCode.PROGRAM_POU);
            }
        }

        // the variables in the order of their declaration
        MultiVariableFinder finder = new MultiVariableFinder();
        elem.apply(finder);
        if (finder.getVariablesList() != null) {
            for (PVariable var : finder.getVariablesList()) {
                if (var == null) {
                    continue;
                }
                if (var.getLocationPrefix() instanceof AInputLocationPrefix) {
                    transferObject.addLocatedInputVars(one(createVariable(var)));
                } else if (var.getLocationPrefix() instanceof AOutputLocationPrefix) {
                    transferObject.addLocatedOutputVars(one(createVariable(var)));
                } else if (var.parent() instanceof AInputVariables) {
                    transferObject.addVarIns(one(createVariable(var)));
                } else if (var.parent() instanceof AOutputVariables || var.parent() instanceof AFunctionVarSection) {
                    IMAbstractVariable out = createVariable(var);
                    transferObject.getVarsOut().add(out);
                    transferObject.getFullVarList().add(out);
                } else if (var.getType() != null && isPou(astCntrl, var.getType().getTypeName())) {
                    // an instance of a function block
                    transferObject.addNestedPou(var.getType().getTypeName());
                }
            }
        }
        if (finder.getFunctionsCalledList() != null) {
            for (String function : finder.getFunctionsCalledList()) {
                if (isPou(astCntrl, function)) {
                    transferObject.addNestedPou(function);
                }
            }
        }
        transferObject.setAstErrorForNode(elem);
        transferObject.setMultiErrorForNode(elem);
        return transferObject;
    }

    private static ArrayList<IMAbstractVariable> one(IMAbstractVariable variable) {
        ArrayList<IMAbstractVariable> variables = new ArrayList<IMAbstractVariable>();
        variables.add(variable);
        return variables;
    }

    private boolean isPou(AstController astCntrl, String name) {
        if (name == null) {
            return false;
        }
        NamedPouGetter getter = new NamedPouGetter(name);
        astCntrl.apply(getter);
        return getter.getNamedPou() != null;
    }

    private IMAbstractVariable createVariable(PVariable var) {
        List<IITNode> path = new ArrayList<IITNode>();
        ITNode node = new ITNode(var);
        path.add(node);
        IEC1131DomainObject variable = IEC1131DomainObjectFactory.getInstance().createDomainObject(_project.getModel(), path);
        variable.setInterfaceName(node.getNodeName());
        return variable;
    }

    /**
     * The links of the structure and array types (DDTs) the project declares.
     */
    public Collection<Link> getAllDDTs() {
        final List<Link> ddts = new ArrayList<Link>();
        AstController astCntrl = getAstController();
        if (astCntrl == null) {
            return ddts;
        }
        DepthFirstAdapter collector = new DepthFirstAdapter() {
            @Override
            public void caseAStructureType(AStructureType node) {
                if (node.getName() != null) {
                    ddts.add(create1131DDTLinkFromDDTName(node.getName().getText()));
                }
            }

            @Override
            public void caseAArrayType(AArrayType node) {
                if (node.getName() != null) {
                    ddts.add(create1131DDTLinkFromDDTName(node.getName().getText()));
                }
            }
        };
        for (PElem elem : new ArrayList<PElem>(astCntrl.getElem())) {
            if (elem instanceof ATypesElem) {
                elem.apply(collector);
            }
        }
        return ddts;
    }

    /**
     * The IEC 61131 link of a DDT: one element with the DDT name as instance and type.
     */
    public Link create1131DDTLinkFromDDTName(String ddtName) {
        LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
        builder.add(ddtName, ddtName);
        return builder.toLink();
    }

    /**
     * The kind and the elements (by name) of the DDT the link names, with the error codes of its
     * declaration; null when the project declares no such type.
     */
    public MultiVarDDTTransferObject getDDT(Link ddtLink, boolean preserveOrder) {
        AstController astCntrl = getAstController();
        if (astCntrl == null) {
            return null;
        }
        NamedPouGetter getter = new NamedPouGetter(ddtLink.getInstance());
        astCntrl.apply(getter);
        TextNode type = getter.getNamedDDT();
        if (type == null) {
            return null;
        }
        Map<String, IITNode> contents = Utilities.getStructElemContents(astCntrl, ddtLink.getInstance(), preserveOrder);
        MultiVarDDTTransferObject transferObject = new MultiVarDDTTransferObject(
                type instanceof AArrayType ? MultiVarDDTTransferObject.DDTType.ARRAY : MultiVarDDTTransferObject.DDTType.STRUCT, contents);
        PElem elem = getter.getNamedPouAsElem();
        if (elem instanceof AUnrecognisedElem) {
            transferObject.setStatus(MultTransferObject.iec1131MultiErrorCode.UNRECOVERABLE_SYNTAX_ERROR);
        }
        transferObject.setAstErrorForNode(elem);
        return transferObject;
    }

    /**
     * The POUs and data types the given POUs depend on (as the POU protection finds them).
     */
    public Set<POU> getDependentPOUsDDTs(Set<? extends POU> pous) {
        Set<POU> dependents = new LinkedHashSet<POU>();
        for (POU pou : pous) {
            dependents.addAll(HalDependentPOUsUtils.getAllDependentPOUs(pou));
        }
        return dependents;
    }

    /**
     * The reasons the POUs (with the POUs they use) cannot be write protected; empty when they can.
     */
    public ArrayList<String> canWriteProtectPOUs(Set<? extends POU> pous, IProtectionContext context) {
        ArrayList<String> errors = new ArrayList<String>();
        for (POU pou : pous) {
            if (pou instanceof Program) {
                WriteProtectionController controller = new WriteProtectionController((Program) pou, _project.getModel(), ProtectionStatus.WRITE);
                POUProtectionRulesResult result = controller.canProtectionContinue();
                if (result != null && result.getType() != POUProtectionRulesResultType.NO_ERROR) {
                    errors.add(controller.getDisplayErrorString(result));
                }
            }
        }
        return errors;
    }

    /**
     * Write protects each of the POUs with the POUs it uses, by the given user (the controller stamps
     * the protection with the time it is applied).
     */
    public void performWriteProtection(Set<? extends POU> pous, String protectedBy, Date protectedOnDate, IProtectionContext context) {
        for (POU pou : pous) {
            if (pou instanceof Program) {
                protect(new WriteProtectionController((Program) pou, _project.getModel(), ProtectionStatus.WRITE), protectedBy);
            }
        }
    }

    /**
     * Read protects each of the POUs with the POUs it uses, by the given user.
     */
    public void performReadWriteProtection(Set<? extends POU> pous, String protectedBy, Date protectedOnDate, IProtectionContext context) {
        for (POU pou : pous) {
            if (pou instanceof Program) {
                protect(new ReadProtectionController((Program) pou, _project.getModel(), ProtectionStatus.READ), protectedBy);
            }
        }
    }

    /**
     * The caller has checked the protection (canWriteProtectPOUs, its own prompts); the controller
     * finds the POU's dependents while checking the rules again and protects them.
     */
    private void protect(ACommonProtectionController controller, String protectedBy) {
        controller.canProtectionContinue();
        if (controller.getAllDependent1131POUs() != null) {
            controller.setProtectionInformation(protectedBy);
            controller.finish();
        }
    }

    /**
     * The instances, inside the POU blockLink names, of the POU the link names: the paths of
     * function block instances from that POU down to an instance of the linked POU, each as an
     * IEC 61131 link of instance:type elements. Empty when there is none.
     */
    public List<Link> get1131InstancesForLinks(Link blockLink, Link link) {
        List<Link> instances = new ArrayList<Link>();
        AstController astCntrl = getAstController();
        if (astCntrl != null) {
            collectInstances(astCntrl, blockLink.getInstance(), link.getInstance(), new ArrayList<Link>(), instances,
                    new HashSet<String>());
        }
        return instances;
    }

    private void collectInstances(AstController astCntrl, String pouName, String targetName, List<Link> path,
            List<Link> instances, Set<String> visiting) {
        NamedPouGetter pouGetter = new NamedPouGetter(pouName);
        astCntrl.apply(pouGetter);
        PElem elem = pouGetter.getNamedPouAsElem();
        // a POU that (indirectly) instantiates itself is not entered again
        if (elem == null || !visiting.add(pouName.toUpperCase())) {
            return;
        }
        MultiVariableFinder finder = new MultiVariableFinder();
        elem.apply(finder);
        if (finder.getVariablesList() != null) {
            for (PVariable var : finder.getVariablesList()) {
                if (var == null || var.getType() == null || !isPou(astCntrl, var.getType().getTypeName())) {
                    continue;
                }
                String type = var.getType().getTypeName();
                List<Link> instancePath = new ArrayList<Link>(path);
                instancePath.add(new Link(new ITNode(var).getNodeName(), type));
                if (type.equalsIgnoreCase(targetName)) {
                    LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
                    for (Link element : instancePath) {
                        builder.add(element);
                    }
                    instances.add(builder.toLink());
                } else {
                    collectInstances(astCntrl, type, targetName, instancePath, instances, visiting);
                }
            }
        }
        visiting.remove(pouName.toUpperCase());
    }

    /**
     * The editor features ("ST Editor", "IL Editor", ...) of the languages of the POUs the links
     * name, each once, in the order first met (as 065's LicensingFeatures names them).
     */
    public List<FeatureInfo> getFeatureListFrom1131(IPasProject project, List<Link> pouLinks) {
        List<FeatureInfo> features = new ArrayList<FeatureInfo>();
        Set<String> names = new LinkedHashSet<String>();
        for (Link pouLink : pouLinks) {
            Program program = pouLink == null ? null : ProjectNavigation.getPOU(project.getModel(), pouLink.getInstance());
            if (program != null && program.getLanguage() != null && names.add(program.getLanguage().getName() + " Editor")) { //$NON-NLS-1$
                FeatureInfo feature = new FeatureInfo();
                feature.setName(program.getLanguage().getName() + " Editor"); //$NON-NLS-1$
                features.add(feature);
            }
        }
        return features;
    }

    /**
     * Works out the names the POUs and types referenced by the multi page rootName take when the
     * page is made block independent, as BlockIndependentController does for a POU: rootName + "_"
     * + name (with the prefixes of the CS user mode), with "_1" appended until no POU or type of the
     * project has it. The map gets them by the old name in lower case.
     *
     * @return the message naming the first POU whose new name is not a valid IEC 61131 name, or ""
     */
    public String canPerformBlockIndependencePOUs(com.dravera.pas.platform.model.Project project, LinkedHashSet<Program> pous,
            String rootName, HashMap<String, String> oldNewPOUnames) {
        boolean csMode = UserModeUtil.isCSUserMode();
        String pouPrefix = csMode ? "pss_block_" + rootName : rootName; //$NON-NLS-1$
        String ddtPrefix = csMode ? "pss_ddt_" + rootName : rootName; //$NON-NLS-1$
        List<ProgramImpl> existing = ProjectNavigation.getAllChildrenFromParent(project, ProgramImpl.class);
        existing.addAll(ProjectNavigation.getAllChildrenFromParent(project, TypeDefinitionsImpl.class));
        Set<String> usedNames = new HashSet<String>();
        for (Program program : existing) {
            usedNames.add(program.getName().toLowerCase());
        }
        A61131NameValidation nameValidation = new A61131NameValidation();
        for (Program pou : pous) {
            String name = (pou instanceof TypeDefinitionsImpl ? ddtPrefix : pouPrefix) + "_" + pou.getName(); //$NON-NLS-1$
            while (usedNames.contains(name.toLowerCase())) {
                name = name + "_1"; //$NON-NLS-1$
            }
            if (!csMode && !nameValidation.isValid(name)) {
                oldNewPOUnames.clear();
                return NLS.bind(ResourceMessages.BlockIndependence_VAR_NAME_TOO_LONG, pou.getName());
            }
            oldNewPOUnames.put(pou.getName().toLowerCase(), name);
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Adds the POUs of a multi backup to the document, after its pages: a POUS_TO_RESTORE element
     * (with the build version) under the document's root, holding one POU element per POU as 078's
     * FileBackup writes them; the POUs the multi uses directly are the root POUs.
     */
    public void writeToBackupFile(Set<POU> pousInMulti, Set<POU> dependentPOUs, Document doc) {
        Element pousElement = doc.createElement(POUS_TO_RESTORE);
        pousElement.setAttribute("version", BuildVersionUtil.getPasBuildVersion()); //$NON-NLS-1$
        doc.getDocumentElement().appendChild(pousElement);
        FileBackup backup = new FileBackup();
        Set<POU> pous = new LinkedHashSet<POU>(pousInMulti);
        pous.addAll(dependentPOUs);
        for (POU pou : pous) {
            if (pou instanceof Program) {
                pousElement.appendChild(backup.createPOUElement(doc, (Program) pou, pousInMulti.contains(pou)));
            }
        }
    }

    /**
     * The IEC 61131 links (name:name) of the POUs a multi backup document holds.
     */
    public List<Link> getPOULinks(Document doc) {
        List<Link> links = new ArrayList<Link>();
        if (doc == null) {
            return links;
        }
        NodeList pousElements = doc.getElementsByTagName(POUS_TO_RESTORE);
        for (int i = 0; i < pousElements.getLength(); i++) {
            NodeList pouElements = ((Element) pousElements.item(i)).getElementsByTagName("POU"); //$NON-NLS-1$
            for (int j = 0; j < pouElements.getLength(); j++) {
                links.add(create1131DDTLinkFromDDTName(((Element) pouElements.item(j)).getAttribute("name"))); //$NON-NLS-1$
            }
        }
        return links;
    }

    /**
     * Makes the POUs and types a multi page references block independent, as 078's
     * BlockIndependentController does for a POU: each is copied under its new name (the map holds
     * them by the old name in lower case, see canPerformBlockIndependencePOUs), the references in
     * the copies are renamed, the copies get their CRCs, the ICM is synchronised and the copies
     * are saved. The originals stay as they are.
     */
    public void performBlockIndependence(LinkedHashSet<Program> pous, IPasProject project, HashMap<String, String> oldNewPOUnames) {
        com.dravera.pas.platform.model.Project model = project.getModel();
        // the copies are named by the original's name as it is written
        HashMap<String, String> oldNewName = new HashMap<String, String>();
        HashSet<POU> types = new HashSet<POU>();
        HashSet<POU> pouSet = new HashSet<POU>();
        for (Program pou : pous) {
            String newName = oldNewPOUnames.get(pou.getName().toLowerCase());
            if (newName == null) {
                continue;
            }
            oldNewName.put(pou.getName(), newName);
            if (pou instanceof TypeDefinitions) {
                types.add(pou);
            } else {
                pouSet.add(pou);
            }
        }
        if (oldNewName.isEmpty()) {
            return;
        }
        BlockIndependentController controller = new BlockIndependentController();
        java.util.Map<POU, POU> originalToPasted = new HashMap<POU, POU>();
        Set<POU> pasted = new HashSet<POU>();
        IEC1131Container typeContainer = ProjectNavigation.getTypeContainer(model);
        controller.copyAndPaste(typeContainer, types, originalToPasted, pasted, oldNewName);
        IEC1131Container pouContainer = ProjectNavigation.getPOUContainer(model);
        controller.copyAndPaste(pouContainer, pouSet, originalToPasted, pasted, oldNewName);
        for (String newName : oldNewName.values()) {
            POU copy = ProjectNavigation.getPOUOrTypeFromName(model, newName);
            if (copy != null) {
                controller.refactor(copy, oldNewName);
            }
        }
        for (POU pou : pasted) {
            IEC1131TEDUtils.PouCrc crc = CRCUtils.calculateCRC((Program) pou);
            IEC1131TEDUtils.setCRC(((Program) pou).getPouProtectionProperty(), crc.getCodeCrc(), crc.getHierCrc());
        }
        Set<POU> toSync = new HashSet<POU>(pasted);
        toSync.addAll(originalToPasted.keySet());
        controller.syncICM(model, toSync, true);
        controller.save(model, pasted);
    }

    /**
     * Whether the IEC 61131 variable the link names (a path from the root of the instance tree of
     * the given AST) is an extended variable; false when the link names no variable.
     */
    public boolean isExtended(Link link, AstController astCntrl) {
        if (link == null || astCntrl == null) {
            return false;
        }
        IITNode node = astCntrl.getDegeneratedInstanceTreeProxy().getITFor(astCntrl.getAstRoot(), false, true);
        for (Link element : link.getElements()) {
            IITNode found = null;
            for (IITNode child : node.getChildren()) {
                if (child.getNodeName().equalsIgnoreCase(element.getInstance())) {
                    found = child;
                    break;
                }
            }
            if (found == null) {
                return false;
            }
            node = found;
        }
        return new VarContextGetter().isExtendedVariable(node.getASTNode());
    }
}
