/*
 * Keeps the interface model in step with a POU's parsed declarations. updateInterfaceModel holds
 * the AST read lock and walks the leaf variables of the POU's instance tree. For each variable it
 * finds or creates a type marker (createTMarkerOrdinaryVar or createTMarkerGlobalVar) and then
 * instance markers (createIMForPOU or createIMForGlobal), all through populateMarker, findMarkers
 * and updatePOUMarker. Results are queued in the pending-additions map and the connections map,
 * which callers read through the getters and which grow across calls until cleanUp replaces them.
 * The shared _updateInstances flag is reset before each variable and set by any creation or
 * change, and it decides whether instance markers are rebuilt from deployment paths or existing
 * ones are reused. updateInterfaceModelOnDeploymant rebuilds instance markers after program
 * assignment.
 */
package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.icm.complexvarsupport.UpdateInfoInICMStructHelper;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.POUMarkerTypeExtension;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
*<p>The worker class responsible for making all modifications to the interface model. The HAL tree is also traversed in this class
* and modifications made to the ICM accordingly
*</p><p>
* <b>Concurrency:</b><br />Not thread safe.
*</p>
*/
public class UpdateInfoInICM {
	/**
	 * Created lazily by getLogger on first use; code in this class reaches it through getLogger
	 * rather than this field.
	 */
	private static Logger logger = null; 

	  /**
	   * @return The class level logger
	   */
	  public static Logger getLogger()
	  {
	        if (logger == null)
	        {
	            logger = PlatformCorePlugin.getLogger( UpdateInfoInICM.class );
	        }
	        return logger;
	  }
    
    /**
     * Set when markers were created or changed so that their instances need to be updated
     */
    private boolean _updateInstances = false;
    
    /**
     * Used for finding AST Info needed for the ICM
     */
    private ICMInfoLocator _icmInfoLocator = null;
    
    /**
     * Will be used for "Quality of Data" functionality
     */
    private QualityOfDataForICM _qualityOfData = null;
    
    /**
     * The interface model services controller
     */
    private IAMServicesController _controller = null;
    
    /**
     * The project
     */
    private Project _project = null;
    
    /**
     * Holds the mapping between POUs and the POUMarkers that are to be added to the interface model
     */
    private LinkedHashMap<POU, ArrayList<IMInterface>> _ICMObjectsToAdd = new LinkedHashMap<POU, ArrayList<IMInterface>>();
    
    /**
     * Holds the mapping between POUs/PausableComponents and POUMarkers/Instances which are connected to the POU/PausableComponents
     */
    private LinkedHashMap<IMInterface, ArrayList<IMInterface>> _connectedObjectsMap = new LinkedHashMap<IMInterface, ArrayList<IMInterface>>(); 
    
    /**
     * Holds the containing interfaces of markers whose input, output or located flag differs from
     * the location prefix last reported to setIcmLocationUpdate; an interface is removed again
     * once the flag agrees.
     */
    private Set<IMInterface> _icmLocationChange = new HashSet<IMInterface>();
    
    /**
     * Keeps track of all ordinary variables processed
     */
    private LinkedHashMap<PVariable, ArrayList<String>> _variablesDoneNew = new LinkedHashMap<PVariable, ArrayList<String>>();
    
    /**
     * Returned live by getInstancePaths and replaced with an empty map by cleanUp.
     */
    private LinkedHashMap<POUMarker, ArrayList<String>> _instancePaths = new LinkedHashMap<POUMarker, ArrayList<String>>();
    /**
     * Replaced with an empty map by cleanUp together with the other per-run maps.
     */
    private LinkedHashMap<PVariable, ArrayList<String>> _instancePathsMap = new LinkedHashMap<PVariable, ArrayList<String>>();
    
    /**
     * Used as a cache to optimize execution
     */
    private LinkedHashMap<POU, IPlatformInstanceTreeNode> _pouWithDeployTree = new LinkedHashMap<POU, IPlatformInstanceTreeNode>();
    
    /**
     * Caches, per program POU, the execution that getResource found among the interfaces connected
     * to its first runtime program. A null result is stored too, but because get then returns null
     * the lookup is repeated on the next visit.
     */
    private LinkedHashMap<POU, IMExecution> _pouWithResource = new LinkedHashMap<POU, IMExecution>();
    
    private final LinkedHashMap<POU, String>		_pouWithSafetyType		= new LinkedHashMap<POU, String>();
      
    /**
     * @param icmController
     */
    protected UpdateInfoInICM(ICMController icmController)
    {
        // The controller's collaborators are read once here, so the instance keeps using these
        // four objects even if the controller later hands out different ones.
        this._controller = icmController.getController();
        this._icmInfoLocator = icmController.getInfoTreeLocator();
        this._qualityOfData = icmController.getQualityOfDataICM();
        this._project = icmController.getProject();
    }
    
    /**
     * Removes the markers connected to the POU when it is undeployed
     * @param execution
     * @param pou
     */
    protected void undeployingAll(IMExecution execution, POU pou) {
        // Removal itself is delegated; this method only decides which markers go and which removal
        // path is used.
        RemovalMarkerFromICM removedClass = new RemovalMarkerFromICM();
        // Each connected interface is an ICM wrapper whose domain object is unwrapped below; a
        // connected interface that is not an ICMInterface would fail the cast with a
        // ClassCastException.
        List<IMInterface> interfac = _controller.getConnectedInterfaces(pou);
        EList instanceMarkers = new BasicEList();
        EList extensionMarkers = new BasicEList();
        // With connected interfaces, the instances of each connected type marker (ordinary or
        // extension) are gathered and removed in one call. With none, the POU's markers are
        // removed through the delete path instead.
        if (interfac.size() != 0) {
            for (IMInterface connectToPOU : interfac) {
                IMInterface inter = ((ICMInterface) connectToPOU).getContainedDomainObject();
                // Only type markers contribute, and they contribute their instances rather than
                // themselves, so the type markers stay in the model after undeployment.
                if (inter instanceof POUMarkerType) {
                    POUMarkerType type = ((POUMarkerType) inter);
                    instanceMarkers.addAll(type.getInstances());
                } else if (inter instanceof POUMarkerTypeExtension) {
                    POUMarkerTypeExtension typeExt = ((POUMarkerTypeExtension) inter);
                    instanceMarkers.addAll(typeExt.getInstances());
                }
            }
            if (instanceMarkers != null && instanceMarkers.size() > 0) {
                // The execution is passed along so removal can work on the instances tied to that
                // deployment.
                removedClass.removeMarkersOnUndeploy(instanceMarkers, pou, _controller, execution);
            }
            if (extensionMarkers != null && extensionMarkers.size() > 0) {
                removedClass.removeMarkersOnUndeploy(extensionMarkers, pou, _controller, execution);
            }
        } else {
            // Reached when nothing is connected to the POU, so no instance lists can be gathered
            // and the delete-style removal is used.
            removedClass.removeMarkersOnDelete(pou, _controller, execution);
        }
	}
    /**
     * Updates the program type of the POU to the type found in the HAL
     */
    private void updateProgramType(POU pou) {
        // Callers skip global variable lists before calling this; any other POU passed in must be
        // a ProgramImpl or the cast fails.
        ProgramImpl prog = (ProgramImpl)pou;
        ProgramType type = prog.getType();
        // A value of -1 means the HAL could not give a type, and the model is then left as it is.
        int pouType = HALNavigation.getPouType(pou);
        if (pouType == -1) {
            return;
        }
        ProgramType halType = ProgramType.get(pouType);
        // The model is written only when the HAL type differs, so an unchanged POU causes no model
        // modification.
        if (halType != null && !halType.equals(type)) {
            IEC1131TEDUtils.setProgramType(prog, halType);
        }
        
    }
    
    /**
     * Responsible for modifying the interface model in accordance with any changes that have been made to the AST. This also updates
     * QoD and Location errors
     * @param pou The POU whose interface model entries are updated
     * @param halRoot The HAL instance tree
     */
    protected void updateInterfaceModel(POU pou, IInstanceTreeNode halRoot)
    {
        // The read lock is set inside the try so that the finally block releases it even when
        // marker creation throws.
        AstController ast = AccessHalUtility.getInstance().getAstControllerForPOU(pou);
        try {
            ast.setReadLock(true);
            if (getLogger().isDebugEnabled())
            {
                getLogger().debug("updateInterfaceModel(POU, IInstanceTreeNode) - RUNNING updateInterfaceModel for POu : " 
                                 +pou.getName()+":" + Calendar.getInstance().getTime());
            }

            // Global variable lists carry no program type, so only other POUs get their type
            // resynchronised before the type string is read below.
            if(!(pou instanceof GlobalVariablesImpl))
            {
                updateProgramType(pou);
            }
            String pouType = _icmInfoLocator.getPouType(pou);
            // Only programs, function blocks, global variable lists and type definitions are
            // processed; any other POU goes straight to the closing debug log.
            if(pouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getLiteral()) ||
               pouType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getLiteral()) ||
               pou instanceof GlobalVariablesImpl ||
               pou instanceof TypeDefinitionsImpl)
            {
                // Type definitions are only registered in the pending-additions map; no instance
                // tree is walked for them.
                if (pou instanceof TypeDefinitionsImpl) {
                    populatePouInICM(pou, pouType);
                    return;
                }
                // The project-level tree is kept because halRoot is replaced by the POU's own
                // subtree next, while instance paths must be computed against the whole project.
                IInstanceTreeNode projectRoot = halRoot; 
                // A null result means the POU has no subtree, and then nothing further is done for
                // it.
                halRoot = _icmInfoLocator.getPOUInstanceTree((POUImpl) pou, halRoot, true);
                //if one object is found, proceed
                if (halRoot != null)
                {
                    //used to store info of nodes that have already been added
                    LinkedHashMap<PVariable, ArrayList<String>> nodesAlreadyAdded = new LinkedHashMap<PVariable, ArrayList<String>>();
                    //update Interface Name if necessary
                    if(pouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getLiteral()) ||
                       pouType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getLiteral()))
                    {        
                        // The interface name follows the tree node name, and the first runtime
                        // program must be named "RTP" plus that name. For example, with interface
                        // name "Main" a runtime program named "rtpmain" is kept because the check
                        // ignores case, while "RTPOld" is renamed. Only the first runtime program
                        // is checked.
                        IEC1131TEDUtils.setPOUInterfaceName(pou, halRoot.getNodeName());
                        if (pou.getInstances().size() != 0) {
                            String interfaceName = pou.getInterfaceName();
                            RuntimeProgram rtp = (RuntimeProgram) pou.getInstances().get(0);
                            if (!rtp.getInterfaceName().equalsIgnoreCase("RTP"+interfaceName)) {
                                IEC1131TEDUtils.renameInterfaceNameRTP(rtp, (Program)pou);
                            }
                        }
                    }
                    
                    //populate POU marker
                    populatePouInICM(pou, pouType);            
                    //look for all connection parent and type marker variables.
                    //if found, collect info on them
                    ArrayList<IInstanceTreeNode> leafNodes = new ArrayList<IInstanceTreeNode>();
                    //Getting all the Variable Nodes and Struct Nodes at once
                    _icmInfoLocator.findLeavesAndStructs(halRoot, leafNodes, nodesAlreadyAdded);
                    // Shared by all leaf variables of this run: determineConnectionParent adds
                    // POUs to it, marker creation connects type markers to each of them, and
                    // ensureVarToProgConnections uses the final set.
                    Set<POU> connectionPOU = new HashSet<POU>();
                    // Without leaf nodes no markers are created and no QoD runs, but the
                    // connection pass below still runs.
                    if (leafNodes.size() > 0)
                    {
                    	// The three QoD maps key markers to their source variable; they only
                    	// collect entries here and are handed to dealWithQoD after the loop.
                    	HashMap<POUMarkerType, PVariable> ordinaryTypeQoD = new HashMap<POUMarkerType, PVariable>();
                    	HashMap<POUMarkerInstance, PVariable> ordinaryInstanceQoD = new HashMap<POUMarkerInstance, PVariable>();
                    	HashMap<POUMarker, PVariable> globalQoD = new HashMap<POUMarker, PVariable>();
                        // Collects every deployment tree used for instance markers so instance QoD
                        // can resolve their paths.
                        HashSet<IPlatformInstanceTreeNode> itRoots = new HashSet<IPlatformInstanceTreeNode>();
                        IInstanceTreeNode prjRoot = null;
                        // Instance paths are resolved against the project root when one was given,
                        // otherwise against the POU subtree.
                        if (projectRoot != null) {
                            prjRoot = projectRoot;
                        } else {
                            prjRoot = halRoot;
                        }
                        if (prjRoot == null) {
                            prjRoot = InstanceTreeManager.getInstance().getPreLoadedInstanceTree((POUImpl) pou);
                        }
                        // A tree with arrays not expanded, used only to determine connection
                        // parents.
                        IITNode root = ast.getDegeneratedInstanceTreeProxy().getITForArrayNotExpanded(ast.getAstRoot());
                        for (IInstanceTreeNode node : leafNodes) {
                            // Every leaf's AST node is expected to be a PVariable;
                            // findLeavesAndStructs supplies these nodes.
                            PVariable variable = (PVariable) node.getASTNode();
                            boolean proceed = false;
                            // A variable is processed again only for a node name not yet recorded
                            // for it. For example, if an earlier call recorded ["X1"] for a
                            // variable, a node named "X2" proceeds and a second "X1" is skipped.
                            // The record lasts until cleanUp.
                            if (!_variablesDoneNew.containsKey(variable)) {
                                proceed = true;
                            } else {
                                ArrayList<String> names = _variablesDoneNew.get(variable);
                                if (names != null && names.size() != 0) {
                                    if (!names.contains(node.getNodeName())) {
                                        proceed = true;
                                    }
                                } else {
                                    proceed = true;
                                }
                            }
                            if (proceed) {
                                // The node name is recorded before the error check, so a variable
                                // skipped for an unsupported type is still marked as done and is
                                // not revisited.
                                ArrayList<String> names = _variablesDoneNew.get(variable);
                                if (names == null || names.size() == 0) {
                                    names = new ArrayList<String>();
                                }
                                names.add(node.getNodeName());
                                _variablesDoneNew.put(variable, names);
                                HashSet<TextError> errors = variable.getErrors();
                                if (errors != null && errors.size() > 0) {
                                    boolean unsupportedFound = false;
                                    for (TextError error : errors) {
                                        // Only the unsupported-type and undeclared-extension
                                        // errors exclude a variable; variables with any other
                                        // error still get markers.
                                        if (error.getErrorCode().equals(ErrorCodes.TYPE_UNSUPPORTED_TYPE.name()) ||
                                             error.getErrorCode().equals(ErrorCodes.VAR_EXTENSION_VAR_USED_NOT_DECL.name())) {
                                            unsupportedFound = true;
                                            break;
                                        }
                                    }
                                    if (unsupportedFound ) {
                                        continue;
                                    }
                                }
                                ArrayList<String> instancePaths = null;
                                
                                // Design-time instance paths; for deployed programs the instance
                                // branch below replaces them with deployed paths.
                                instancePaths = InstanceTreeManager.getInstance().getInstancePaths(prjRoot, variable);
                                // Anything outside a global declaration block is treated as an
                                // ordinary POU variable.
                                if (!(variable.parent() instanceof AGlobalVariables))
                                {
                                    //VAR_INPUT, VAR_OUTPUT, ...
                                    ProgramImpl parentNode = _icmInfoLocator.determineTypeNode(node);
                                    // When the declaring POU cannot be determined the variable
                                    // gets no markers at all.
                                    if (parentNode != null)
                                    {
                                    	// Adds to connectionPOU the POUs this variable must be
                                    	// connected to, which createTMarkerOrdinaryVar then uses.
                                    	_icmInfoLocator.determineConnectionParent(variable, connectionPOU, root);
                                        // Reset so the flag reflects only what marker creation for
                                        // this variable changes.
                                        _updateInstances = false;
                                        POUMarker typeMarker = createTMarkerOrdinaryVar(variable, instancePaths,
                                                                                        parentNode, connectionPOU,
                                                                                        leafNodes, node);
                                        if (typeMarker instanceof POUMarkerType)
                                        {
                                        	// Only ordinary type markers go to QoD; extension type
                                        	// markers are not checked.
                                        	ordinaryTypeQoD.put((POUMarkerType) typeMarker, variable);
                                        }
                                        if (typeMarker != null && (typeMarker instanceof POUMarkerType || typeMarker instanceof POUMarkerTypeExtension))
                                        {
                                        	// When the type marker was created, changed or newly
                                        	// connected, instance markers are rebuilt for every
                                        	// connected POU that has runtime programs. Otherwise
                                        	// the existing instances of the type marker are queued
                                        	// again.
                                        	if (_updateInstances) {
                                                for (POU programPOUs : connectionPOU) {
                                                    if (programPOUs.getInstances() != null && programPOUs.getInstances().size() > 0) {
                                                        // Deployment trees are costly to build, so each
                                                        // POU's tree is cached for the rest of the run.
                                                        IPlatformInstanceTreeNode itRoot = _pouWithDeployTree.get(programPOUs);
                                                        if (itRoot == null) {
                                                            itRoot = InstanceTreeUtils.getInstance().getDeploymentInstanceTree((Program)programPOUs,
                                                                                                                                                      false);
                                                            _pouWithDeployTree.put(programPOUs, itRoot);
                                                        }
                                                        if (itRoot != null) {
                                                            itRoots.add(itRoot);
                                                            List rtps = programPOUs.getInstances();
                                                            // Only the first runtime program of the POU is used
                                                            // as the execution for new instance markers.
                                                            IMExecution exec = (IMExecution) rtps.get(0);
                                                            IMExecution resourec = _pouWithResource.get(programPOUs);
                                                            if (resourec == null) {
                                                                IMInterface rtpInterface = _controller.getContainingInterface(exec);
                                                                List<IMInterface> ifaces = _controller.getConnectedInterfaces(rtpInterface);
                                                                resourec = getResource(ifaces);
                                                                _pouWithResource.put(programPOUs, resourec);
                                                            }
                                                            // Deployed paths carry the runtime program's
                                                            // interface name; a variable with no deployed path
                                                            // gets no instance marker in this program.
                                                            instancePaths = InstanceTreeUtils.getInstance().getDeployedInstancePathsWithRTPInterfaceName(itRoot, variable);
                                                            if (instancePaths.size() != 0) {
                                                                createIMForPOU(exec, variable, instancePaths, parentNode, typeMarker, resourec, ordinaryInstanceQoD, node);
                                                            }
                                                        }
                                                    }
                                                    
                                                }
                                            } else {
                                                // Reuse branch: the existing instances of the type
                                                // marker are taken from its ICM wrapper and queued
                                                // for the declaring POU.
                                                for (Object iface : typeMarker.getContainingICMInterface().getInstances()) {
                                                    if (iface instanceof IMInterface) {
                                                        IMInterface realIface = ((ICMInterface)iface).getContainedDomainObject();
                                                        if (realIface instanceof POUMarkerInstance) {
                                                            LinkedHashMap<POU, ArrayList<IMInterface>> icmObjs = getEditorICMObjectsToAdd();
                                                            // An ordinary instance marker is queued only if its
                                                            // type marker is already queued for the declaring
                                                            // POU; other instance kinds are queued without this
                                                            // check.
                                                            if (icmObjs.get(parentNode).contains(((POUMarkerInstance) realIface).getTypeRef())) {
                                                                addToICMObjects(parentNode, realIface);
                                                            }
                                                        } else {
                                                            addToICMObjects(parentNode, realIface);
                                                        }
                                                        //Connect instance markers to the first runtime program of the POU
                                                        if(realIface instanceof POUMarkerInstance)
                                                        {
                                                          // Ordinary instance markers are connected to the
                                                          // first runtime program of the declaring POU when it
                                                          // has one, and are recorded for instance QoD in
                                                          // every case.
                                                          if(parentNode.getRuntimePrograms() != null && 
                                                                   parentNode.getRuntimePrograms().size() > 0)
                                                            addToConnectedObjects((IMInterface)parentNode.getRuntimePrograms().get(0),realIface);
                                                          ordinaryInstanceQoD.put((POUMarkerInstance) realIface, variable);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    //VAR_GLOBAL
                                    _updateInstances = false;
                                    // Global type markers are created under the controller's
                                    // global POU, whatever POU is being updated.
                                    POUMarker typeMarker = createTMarkerGlobalVar(halRoot, pou, variable, instancePaths,
                                                                                  leafNodes);
                                    if (typeMarker instanceof POUMarkerType)
                                    {
                                        globalQoD.put(typeMarker, variable);
                                    }
                                    // The programs that use this global through matching external
                                    // declarations; they receive the global's instance markers.
                                    HashSet<POU> programPou = findPOU(variable);
                                    // Without a type marker no instance markers can be linked, so
                                    // the global's instances are skipped.
                                    if (typeMarker != null)
                                    createIMForGlobal(halRoot, variable, instancePaths,
                                                      programPou, typeMarker, globalQoD);
                                }
                            }
                            
                        }
                        //perform QoD
                        dealWithQoD(ordinaryTypeQoD, ordinaryInstanceQoD, globalQoD, leafNodes,
                      	halRoot, itRoots);
                        
                    }
                    // Guards the recursion in ensureVarToProgConnections against visiting a POU
                    // twice.
                    Set<POU> processedPOUs = new HashSet<POU>();
                    // The POU is passed as both the top-level program and the POU being processed,
                    // so the globals it uses are connected to it as well as to the connection
                    // POUs.
                    ensureVarToProgConnections(pou, pou, connectionPOU, processedPOUs);
                }
            }
            
            if (getLogger().isDebugEnabled())
            {
                getLogger().debug("updateInterfaceModel(POU, IInstanceTreeNode) - DONE updateInterfaceModel for POu : "
                                  +pou.getName()+":"+Calendar.getInstance().getTime());
            }
        } finally {
            // Released in all cases, including early returns for type definitions and exceptions.
            ast.setReadLock(false);
        }
    }
    /**
     * Connects the global type markers used by the POU and the type markers of the POU to the given POUs,
     * descending into the POUs of user defined instance markers
     * @param prog 
     * @param pouBeingProcessed 
     * @param pous 
	 * @param processedPOUs
	 */
	private void ensureVarToProgConnections(POU prog, POU pouBeingProcessed, Set<POU> pous, Set<POU> processedPOUs) {
		// The project-wide AST controller, unlike the per-POU one used in updateInterfaceModel,
		// because this method recurses into other POUs.
		AstController ast = AccessHalUtility.getInstance().getASTController(_project);
		// When the POU has no AST element its external declarations are skipped, but its markers
		// are still walked below.
		PElem elem = ast.getElemById(pouBeingProcessed.getId());
		if (elem != null) {
			// External declarations keyed by name; each name is matched against interface model
			// entries of the same name.
			HashMap<String, ArrayList<PExternalVariable>> externals = ast.getVariableDeclCollectorProxy().getExternalsFor(
			        elem);
			if (externals != null && externals.size() > 0) {
				IAMServicesController cont = IAMServicesControllerImpl.getInstance(_project);
				for (String ext : externals.keySet()) {
					// Only ICM wrappers around ordinary POUMarkerType objects count; global
					// extension type markers are not connected here.
					for (IMInterface globalInterface : cont.getInterfacesByName(ext)) {
						if (globalInterface instanceof ICMInterface && ((ICMInterface)globalInterface).getContainedDomainObject() instanceof POUMarkerType) {
							// The top-level POU is connected only on the first level; in recursive
							// calls the globals of nested POUs go only to the POUs in pous.
							if (prog == pouBeingProcessed) {
								connectTypeMarkerToPOU((POUMarkerType)(((ICMInterface)globalInterface).getContainedDomainObject()), prog);
							}
							for (POU p :pous) {
								connectTypeMarkerToPOU((POUMarkerType)(((ICMInterface)globalInterface).getContainedDomainObject()), p);
							}
						}
						}
					}
				}
	
			}
        // A marker is handled when nothing is queued for this POU (a null list admits every
        // marker) or when a queued interface has the same interface name, compared
        // case-sensitively.
        for (POUMarker marker : pouBeingProcessed.getMarkers()) {
            boolean proceed2 = false;
            ArrayList<IMInterface> list = _ICMObjectsToAdd.get(pouBeingProcessed);
            if (list != null) {
                for (IMInterface iface : list) {
                    if (iface.getInterfaceName().equals(marker.getInterfaceName())) {
                        proceed2 = true;
                        break;
                    }
                }
            } else {
                proceed2 = true;
            }
            if (proceed2) {
                // Type markers of the POU are connected to every POU in pous.
                if (marker instanceof POUMarkerType || marker instanceof POUMarkerTypeExtension) {
                    for (POU p :pous) {
                        connectTypeMarkerToPOU(marker, p);
                    }
                } else if (marker instanceof POUMarkerInstance || marker instanceof POUMarkerInstanceExtension) {
                    // An instance marker of a user-defined type leads to the POU named after that
                    // type, which is walked recursively. The starting POU is never put into
                    // processedPOUs, so a nested instance of it is walked once more before the set
                    // stops the recursion.
                    if (marker.getDatatype() instanceof IfaceDataTypeUserDefined) {
                        POU p = ProjectNavigation.getPOU(_project, ((IfaceDataTypeUserDefined) marker.getDatatype()).getName());
                        if (p != null && !processedPOUs.contains(p)) {
                            processedPOUs.add(p);
                            ensureVarToProgConnections(prog, p, pous, processedPOUs);
                        }
                    }
                }
            }
        }
	
}
    
    /**
     * This method is responsible for the Quality of Data functionality. It will check the HAL for such errors and correct them by
     * adding the correct invalid bit to the variables
     * @param ordinaryTypeQoD 
     * @param ordinaryInstanceQoD 
     * @param globalQoD 
	 * @param leafNodes
	 * @param halTree
	 * @param itRoot 
     *
     */
    private void dealWithQoD(HashMap<POUMarkerType, PVariable> ordinaryTypeQoD,
    		                 HashMap<POUMarkerInstance, PVariable> ordinaryInstanceQoD, 
    				         HashMap<POUMarker, PVariable> globalQoD, ArrayList<IInstanceTreeNode> leafNodes, 
    				         IInstanceTreeNode halTree, HashSet<IPlatformInstanceTreeNode> itRoot) {
    	// Each QoD category runs only when it collected something. Type and global checks use the
    	// HAL tree, while instance checks use the deployment trees. This object is passed so the
    	// QoD helper can call back into it.
    	if (!ordinaryTypeQoD.isEmpty()) {
    		_qualityOfData.performValidityBitOrdinaryType(this, ordinaryTypeQoD, leafNodes, halTree);
    	}
    	if (!ordinaryInstanceQoD.isEmpty()) {
    		_qualityOfData.performValidityBitOrdinaryInstance(this, ordinaryInstanceQoD, leafNodes, itRoot);
    	}
    	if (!globalQoD.isEmpty()) {
    		_qualityOfData.performValidityBitGlobal(this, globalQoD, leafNodes, halTree);
    	}

   }
    /**
     * This method will perform QoD after program assignment
     * @param pou
     * */
    protected void updateInterfaceModelOnDeploymant(POU pou) {
        // Type markers collected here, plus those re-queued at the end, receive deployment QoD.
        ArrayList<POUMarkerType> ordinaryTypeQoD = new ArrayList<POUMarkerType>();
        IMExecution rtpNode = null;
        String deploymentPath = "";
        IMExecution resource = null;
        ArrayList<POU> allNodes = new ArrayList<POU>();
        IPlatformInstanceTreeNode itRoot = null;
        // Without a runtime program, rtpNode, itRoot and resource stay null and deploymentPath
        // stays empty; global markers are then skipped through the empty-path check.
        if (pou.getInstances() != null && pou.getInstances().size() > 0) {
            rtpNode = pou.getInstances().get(0);
            ArrayList<IPlatformInstanceTreeNode> rtpList = new ArrayList<IPlatformInstanceTreeNode>();
            // Built fresh rather than taken from the per-run cache, so it reflects the assignment
            // just made.
            itRoot = InstanceTreeUtils.getInstance().getDeploymentInstanceTree((Program) pou,false);
            _icmInfoLocator.getRTPNode(itRoot, rtpNode, rtpList);
            if(!rtpList.isEmpty())
            deploymentPath = InstanceTreeUtils.getInstance().getRTPInstancePath(rtpList.get(0));
            IMInterface rtpInterface = _controller.getContainingInterface(rtpNode);
            List<IMInterface> ifaces = _controller.getConnectedInterfaces(rtpInterface);
            resource = getResource(ifaces);
        }
        // Connected type markers may be owned by other POUs such as a global variable list;
        // eContainer gives the owning POU, under which the instance markers are placed.
        List<IMInterface> allIfaces = _controller.getConnectedInterfaces(pou);
        for (IMInterface iface : allIfaces) {
            ICMInterface castInter = (ICMInterface) iface;
            IMInterface containedInter = castInter.getContainedDomainObject();
            if (containedInter instanceof POUMarkerType || containedInter instanceof POUMarkerTypeExtension) {
                POUMarker typeMarker = (POUMarker) containedInter;
                POU parentPOU = (POU) typeMarker.eContainer();
                // Keeps each owning POU once, for the re-queue pass after the loop.
                if (!allNodes.contains(parentPOU)) {
                    allNodes.add(parentPOU);
                }
                String pouType = _icmInfoLocator.getPouType(parentPOU);
                populatePouInICM(parentPOU, pouType);
                String newPath = "";
                String variableName = "";
                String justVariable = typeMarker.getInterfaceName();
                variableName = justVariable;
                String fullQualifiedName = "";
                if (parentPOU instanceof GlobalVariablesImpl) {
                    // Without a runtime program node there is no deployment path to build from.
                    if (deploymentPath.length() == 0) {
                        continue;
                    }
                    // The last two segments of the deployment path are dropped before the global's
                    // name is appended. For example, "A.B.C.D" with variable "G1" gives "A.B.G1".
                    String dPath = deploymentPath.substring(0, deploymentPath.lastIndexOf("."));
                    dPath = dPath.substring(0, dPath.lastIndexOf("."));
                    newPath = dPath + "." + justVariable;
                    fullQualifiedName = SSPIDutil.getFullyQualifiedVariableName(_project.getName(), newPath);
                    boolean isExtension = false;
                    if (typeMarker instanceof POUMarkerTypeExtension) {
                        isExtension = true;
                    } else {
                        ordinaryTypeQoD.add((POUMarkerType) typeMarker);
                    }
                    updateInstanceMarker(parentPOU, variableName, typeMarker, fullQualifiedName, pou, resource, isExtension);
                	
                } else {
                     // The list always starts empty, so determineInstancePaths always supplies the
                     // paths from the deployment tree.
                     List<String> instancePaths = new ArrayList<String>();
                     boolean isExtension = false;
                     if (typeMarker instanceof POUMarkerTypeExtension) {
                         isExtension = true;
                     } else {
                         ordinaryTypeQoD.add((POUMarkerType) typeMarker);
                     }
                     if (instancePaths == null || instancePaths.size() == 0) {
                     	instancePaths = _icmInfoLocator.determineInstancePaths(typeMarker,
     	                                                                       itRoot, instancePaths);
                     }
                     for (String projectPath : instancePaths) {
                         int index = -1;
                         int moreParts = 1;
                         // Only paths whose first segment contains the POU's interface name,
                         // ignoring case, are used; others belong to other programs.
                         String projectPath2 = projectPath.substring(0, projectPath.indexOf("."));
                         projectPath2 = projectPath2.toUpperCase();
                         if (projectPath2.indexOf(pou.getInterfaceName().toUpperCase()) != -1) {
                             // moreParts is 1, so exactly one leading segment is removed. For
                             // example, "Main.fb1.x" becomes "fb1.x", giving variable name "<rtp
                             // interface name>.fb1.x" and path deploymentPath + ".fb1.x".
                             while (moreParts-- > 0) {
                                 index = projectPath.indexOf('.');
                                 projectPath = projectPath.substring(index + 1);
                             }
                         variableName = rtpNode.getInterfaceName() + "." + projectPath;
                         newPath = deploymentPath + "." + projectPath;
                         fullQualifiedName = SSPIDutil.getFullyQualifiedVariableName(_project.getName(), newPath);
                         updateInstanceMarker(parentPOU, variableName, typeMarker, fullQualifiedName, pou,
                        		 resource, isExtension);
                      }
                  }
                 
            	}
          }
        }
        // Markers of each owning POU that already exist in the model are queued again, and
        // ordinary type markers among them join QoD, so a type handled above can appear twice in
        // the list.
        for (POU pouX : allNodes) {
            List<POUMarker> allMarkers = pouX.getMarkers();
            for (POUMarker marker : allMarkers) {
                if (_controller.interfaceExistsInInterfaceModel(marker, pouX.getId())) {
                    if (marker instanceof POUMarkerType) {
                        ordinaryTypeQoD.add(((POUMarkerType) marker));
                    }
                    addToICMObjects(pouX, marker);
                }
                
            }
        }
        // Deployment QoD runs once, after all instance markers for this assignment exist.
        _qualityOfData.performQuialityOfDataOnDeployment(ordinaryTypeQoD);
    }
    
    /**
     * @param parentPOU
     * @param variableName
     * @param typeMarker
     * @param fullQualifiedName
     * @param pou
     * @param resource
     * @param isExtension
     */
    private void updateInstanceMarker(POU parentPOU, String variableName,
                                      POUMarker typeMarker, String fullQualifiedName,
                                      POU pou, IMExecution resource, boolean isExtension) {
        POUMarker instanceMarker = null;
        // Looks up an instance marker by display name; with a null type every type passes the type
        // check, so the name alone decides.
        IMInterface instanceMarkers = findMarkers(parentPOU, variableName, false, isExtension, null);
        if (instanceMarkers != null) {
            instanceMarker = (POUMarker) instanceMarkers;
        }
        if (instanceMarker == null) {
            // The variable name serves as both marker name and display name; safety type and
            // datatype come from the type marker.
            instanceMarker = createAndPopulateICMPOUMarkerInstance(parentPOU, variableName, typeMarker.getSafetytype(),
                                                                   typeMarker.getDatatype(), null, variableName,
                                                                   fullQualifiedName, isExtension);
        }
        // Input, output and located flags are copied from the type marker on every call, so an
        // existing instance follows changes to its type.
        IEC1131TEDUtils.setPOUMarkerInput(instanceMarker, typeMarker.isInput());
        IEC1131TEDUtils.setPOUMarkerOutput(instanceMarker, typeMarker.isOutput());
        IEC1131TEDUtils.setPOUMarkerLocated(instanceMarker, typeMarker.isLocated());
        // Links type and instance in both directions; repeated calls add nothing twice.
        setTypeReference(typeMarker, instanceMarker);
        addToICMObjects(parentPOU, instanceMarker);
        List rtps = pou.getInstances();
        // Requires the program POU to have at least one runtime program; the first one is
        // connected to the instance marker.
        IMExecution exec = (IMExecution) rtps.get(0);
        connectsAllRTPsToInstances(instanceMarker, exec);
        // Ordinary and extension instances need different setters to record the resource they are
        // deployed on.
        if (instanceMarker instanceof POUMarkerInstance) {
            IEC1131TEDUtils.setResourceForDeployedVar(instanceMarker, resource);
        } else if (instanceMarker instanceof POUMarkerInstanceExtension) {
            IEC1131TEDUtils.setResourceForDeployedVarExt((POUMarkerInstanceExtension) instanceMarker,
                                                                                      resource);
        }
        // Instances of global variables are also connected to the resource itself.
        if (parentPOU instanceof GlobalVariablesImpl) {
            addToConnectedObjects(resource, instanceMarker);
        }
        // Adds sub-variable entries to the instance marker when its datatype has members.
        UpdateInfoInICMStructHelper.addSubVariablesToPOUMarkerInstance(instanceMarker);
    }
    
    /**
     * This method is responsible for creating and populating a new POUMarkerInstance without specifically setting the beneficial data to it
     * @param pou The program POU for the marker
     * @param varName The IEC 1131 variable name
     * @param standardType Specifies whether the variable type is "standard" or "safe"
     * @param type The ISPP data type
     * @param location The IEC 1131 location string
     * @param displayName The interface name as seen by the user
     * @param path The fully qualified path to the variable within a program instance
     * @param isExtension Set to true if an extension marker is to be created
     * @return A newly created POUMarker
     */
    private POUMarker createAndPopulateICMPOUMarkerInstance(POU pou, String varName, Safetytype standardType,
                                                            AIfaceDataType type, PLocationPrefix location, String displayName, String path,
                                                            boolean isExtension) {
         POUMarker pouMarker = null;
         Object o;
         // The extension flag alone decides the instance class; a null variable is passed to the
         // populate helper because only marker data is known here.
         if(isExtension) {
             o = ProgFactory.eINSTANCE.createPOUMarkerInstanceExtension();
         } else {
             o = ProgFactory.eINSTANCE.createPOUMarkerInstance();
         }
         
         IEC1131TEDUtils.populateICMPOUMarker(null, pou, (POUMarker) o, standardType, varName, type, location, 
                                              displayName, path, _controller, this);
         return (POUMarker) o;
     }
    
    /**
     * @param pou 
     * @param pouType
     */
    private void populatePouInICM(POU pou, String pouType) {
        // A null POU is ignored.
        if(pou != null)
        {
            
            if(!(pou instanceof GlobalVariablesImpl))
            {
                // Programs, function blocks and types queue themselves as their own interface and
                // get an empty connection entry; other kinds, and global variable lists, only get
                // an empty pending entry.
                if (pouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getLiteral()) ||
                    pouType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getLiteral()) ||
                    pouType.equalsIgnoreCase(ProgramType.TYPE_LITERAL.getLiteral()))
                {
                    addToICMObjects(pou, pou);
                    addToConnectedObjects(pou, null);
                    
                } else
                {
                    addToICMObjects(pou, null);
                }
            }
            else
            {
                addToICMObjects(pou, null);
            }
        }  
    }
    
    /**
     * This method is responsible for creating the type markers for a variable declared in an external section
     * @param tree
     * @param pou
     * @param variable 
     * @param instancePaths The list of instance paths for the variable
     * @param leafNodes 
     */
    private POUMarker createTMarkerGlobalVar(IInstanceTreeNode tree, POU pou,
                                          PVariable variable, ArrayList<String> instancePaths, ArrayList<IInstanceTreeNode> leafNodes)
    {
        POUMarker typeMarker = null;
        // Markers are placed under the controller's global POU, not under the POU argument.
        ICMController controller = ICMController.getInstance(_project);
        
        for (String iPaths : instancePaths)
        {
            String tmpInstPath = iPaths;
            // The first path segment is removed. For example, "A.B.x" becomes "B.x", which is both
            // the display name and the basis of the fully qualified name.
            String variableName = tmpInstPath.substring(tmpInstPath.indexOf(".") + 1);
            //For marker type, variableName = displayName
            String displayName = variableName;
            String fullQualifiedName = SSPIDutil.getFullyQualifiedVariableName(_project.getName(),
                                                                               variableName);
            
            // When there are several instance paths, the marker from the last path is the one
            // returned.
            typeMarker = populateMarker(controller.getPouGlobal(), variable, variable.getLocationPrefix(),
                                    displayName, fullQualifiedName, true);
            if(typeMarker != null)//If Marker creation and population was Successful, then only add it to the List
            {
                addToICMObjects(controller.getPouGlobal(), typeMarker);
            }
        }
        // Adds sub-variable entries for struct-like datatypes to the returned type marker.
        UpdateInfoInICMStructHelper.addSubVariablesToPOUMarkerType(typeMarker);
        return typeMarker;
    }
    
    /**
     * This method determines the type markers for an ordinary variable (Any variable not declared in an external section)
     * @param variable 
     * @param instancePaths The instance paths for the variable
     * @param parentNode 
     * @param connectionPOU This list will be populated in the case where globals are used in this variable's body. This will be used to connect typemarkers to the relevant POUs
     * @param leafNodes
     * @param node
     */
    private POUMarker createTMarkerOrdinaryVar(PVariable variable, ArrayList<String> instancePaths,
                                               POU parentNode, Set<POU> connectionPOU, ArrayList<IInstanceTreeNode> leafNodes,
                                               IInstanceTreeNode node)
    {
        POUMarker typeMarker = null;
        // The declaring POU's interface name prefixes every type marker name built below.
        String parentName = parentNode.getInterfaceName();
        //loop on instance paths, populating the marker along the way
        for (String iPath : instancePaths)
        {
            // Only paths ending in this leaf's node name are used; the other paths of the same
            // variable belong to other leaf nodes.
            if (iPath.endsWith("." + node.getNodeName())) {
            
                String tmpInstPath = iPath;
                // The first path segment is removed, then the POU interface name plus the last
                // segment forms the display name. For example, with interface "FB1", "P.inst.x"
                // gives "inst.x" and then "FB1.x", and "P.x" gives "x" and then "FB1.x".
                String variableName = tmpInstPath.substring(tmpInstPath.indexOf(".") + 1);
                String typeDisplayName = "";
                
                if(variableName.lastIndexOf(".") != -1)
                {
                    typeDisplayName = parentName + variableName.substring(variableName.lastIndexOf("."));
                }
                else
                {
                    typeDisplayName = parentName + "." + variableName;
                }
                
                // The fully qualified name is built from the instance-relative path, not from the
                // display name.
                String fullQualifiedName = SSPIDutil.getFullyQualifiedVariableName(_project.getName(), variableName);
                boolean isType = true;
                typeMarker = populateMarker(parentNode, variable,variable.getLocationPrefix(), typeDisplayName, fullQualifiedName, isType);
                if (typeMarker != null)//If Marker creation and population was Successful, then only add it to the List
                {
                    addToICMObjects(parentNode, typeMarker);
                    
                    // A new connection to any connection POU sets the flag; an existing connection
                    // leaves whatever value populateMarker already set.
                    if (connectionPOU != null)
                    {
                        for (POU pous : connectionPOU)
                        {
                            boolean newConn = connectTypeMarkerToPOU(typeMarker, pous);
                            if (newConn) {
                                _updateInstances = newConn;
                            }
                        }
                    }
                    // With no POU to connect to, instance markers are always rebuilt.
                    if (connectionPOU == null || connectionPOU.isEmpty()) {
                        _updateInstances = true;
                    }
                }
            }
        }
        UpdateInfoInICMStructHelper.addSubVariablesToPOUMarkerType(typeMarker);
        return typeMarker;
    }
    
    /**
     * @param node
     * @param variable
     * @param typePaths
     * @param programPou
     * @param typeMarker
     * @param globalQoD 
     */
    private void createIMForGlobal(IInstanceTreeNode node,
                                   PVariable variable,
                                   ArrayList<String> typePaths, HashSet<POU> programPou, POUMarker typeMarker, 
                                   HashMap<POUMarker, PVariable> globalQoD)
    {
        // At least one GlobalVariablesImpl is required.
        POU pou = (POU) _project.getAllChildren(GlobalVariablesImpl.class).get(0);
        // Instance markers are queued under the controller's global POU but created under the
        // first GlobalVariablesImpl of the project.
        ICMController controller = ICMController.getInstance(_project);
        
        for (String tmpInstPath : typePaths)
        {
            // The first path segment is removed; this name is used for lookup and display, and the
            // fully qualified name is rebuilt per runtime program below.
            String variableName = tmpInstPath.substring(tmpInstPath.indexOf(".") + 1);
            String fullQualifiedName = SSPIDutil.getFullyQualifiedVariableName(_project.getName(),
                                                                               variableName);
            
            Iterator<PExternalVariable> vList = variable.getGlobalDeclRef().iterator();
            // Instance markers are built only when the variable is referenced from an external
            // declaration, a type marker exists and at least one program uses it.
            if(vList.hasNext() && typeMarker != null && programPou.size() > 0)
           {
               boolean newConn = false;
               for (POU pous : programPou) 
               {
                   // The flag is never reset inside the loop, so once one program gets a new
                   // connection every later program also takes the rebuild branch.
                   newConn = connectTypeMarkerToPOU(typeMarker, pous);
                   if (newConn) {
                       _updateInstances = newConn;
                   }
                   if (_updateInstances) {
                       List<IMExecution> programInstances = pous.getInstances();
                       if (programInstances.size() > 0 )
                       { 
                           for (IMExecution pousRTPInstn : programInstances)
                           {
                               // Builds the path below the execution connected to this runtime
                               // program; it is empty when no execution is connected.
                               String pathGen = generateGlobalFullPath(pousRTPInstn, variableName);
                               fullQualifiedName = SSPIDutil.getFullyQualifiedVariableName(_project.getName(),
                                                                                           pathGen);
                           // One instance marker per runtime program, found by name or created,
                           // with that program's own fully qualified name.
                           POUMarker instanceMarker = populateMarker(pou, variable,
                                                                     variable.getLocationPrefix(), variableName, fullQualifiedName, false);
                            addToICMObjects(controller.getPouGlobal(), instanceMarker);
                            setTypeReference(typeMarker, instanceMarker);
                            List<IMInterface> _connectedIfaces = _controller.getConnectedInterfaces(pousRTPInstn);
                            // The runtime program is connected only if it is not already connected
                            // to this marker.
                            connectRtpToInstance(pousRTPInstn, instanceMarker, _connectedIfaces);
                            // The first execution connected to the runtime program serves as the
                            // resource for the deployed variable.
                            IMExecution resIface = getResource(_connectedIfaces);
                            if (instanceMarker instanceof POUMarkerInstance)
                            {
                                // Only ordinary instance markers are recorded for global QoD.
                                globalQoD.put(instanceMarker, variable);
                                IEC1131TEDUtils.setResourceForDeployedVar(instanceMarker, resIface);
                            } else if (instanceMarker instanceof POUMarkerInstanceExtension)
                            {
                                IEC1131TEDUtils.setResourceForDeployedVarExt((POUMarkerInstanceExtension) instanceMarker,
                                                                                     resIface);
                            }
                            addToConnectedObjects(resIface, instanceMarker);
                            UpdateInfoInICMStructHelper.addSubVariablesToPOUMarkerInstance(instanceMarker);
                           }
                       } 
                       
                   } else { 
                       
                       // Reuse branch: existing instances of the global type are queued and, for
                       // ordinary ones, connected to the program's first runtime program and to
                       // its deployment target, and recorded for QoD.
                       for (Object iface : typeMarker.getContainingICMInterface().getInstances()) {
                           if (iface instanceof IMInterface) {
                               IMInterface realIface = ((ICMInterface)iface).getContainedDomainObject();
                               addToICMObjects(pou, realIface);
                               if (realIface instanceof POUMarkerInstance)
                               {
                                   // The cast requires the using POU to be a Program with at least
                                   // one runtime program.
                                   RuntimeProgram rtp = ((Program)pous).getRuntimePrograms().get(0);
                                   IMInterface res = DeploymentController.getTargetDeployedOn(rtp);
                                   addToConnectedObjects(rtp, realIface);
                                   addToConnectedObjects(res, realIface);
                                   globalQoD.put((POUMarkerInstance) realIface, variable);
                               }
                           }
                       }
                   }
        }
           }        
        }
    }
    
    /**
     * @param rtpPou
     * @param variable
     * @param instancePaths
     * @param parentNode
     * @param typeMarker
     * @param resIface 
     * @param ordinaryInstanceQoD 
     * @param node 
     */
    private void createIMForPOU(IMExecution rtpPou, PVariable variable,
                                ArrayList<String> instancePaths, POU parentNode, POUMarker typeMarker, 
                               IMExecution resIface, HashMap<POUMarkerInstance, PVariable> ordinaryInstanceQoD, IInstanceTreeNode node)
    {
        for (String tmpInstPath : instancePaths)
        {
            // Only paths ending in this leaf's node name are handled here.
            if (tmpInstPath.endsWith("." + node.getNodeName())) {
            String variableName = tmpInstPath.substring(tmpInstPath.indexOf(".") + 1);
            String displayName = variableName;
            String fullQualifiedName = SSPIDutil.getFullyQualifiedVariableName(_project.getName(),
                                                                              variableName);
            // Instance markers are built only when the type marker is already queued for the
            // declaring POU.
            if (_ICMObjectsToAdd.get(parentNode) != null && _ICMObjectsToAdd.get(parentNode).contains(typeMarker)) {
                // Together with the first strip, three leading segments are removed. For example,
                // "A.B.C.D.x" becomes "B.C.D.x", then "C.D.x", then "D.x", which is the display
                // name; the fully qualified name uses the whole path.
                variableName = variableName.substring(variableName.indexOf(".") + 1);
                variableName = variableName.substring(variableName.indexOf(".") + 1);
                displayName = variableName;
                fullQualifiedName = SSPIDutil.getFullyQualifiedVariableName(_project.getName(),
                                                                               tmpInstPath);
                POUMarker instanceMarker = populateForInstanceMarker(typeMarker, parentNode, variable, variableName,
                                                                     variable.getLocationPrefix(), displayName, fullQualifiedName,
                                                                     instancePaths.size());
                // Ordinary instances go to QoD and get their resource; extension instances only
                // get their resource.
                if (instanceMarker instanceof POUMarkerInstance)
                {
                    ordinaryInstanceQoD.put((POUMarkerInstance) instanceMarker, variable);
                    IEC1131TEDUtils.setResourceForDeployedVar(instanceMarker, resIface);
                } else if (instanceMarker instanceof POUMarkerInstanceExtension)
                {
                    IEC1131TEDUtils.setResourceForDeployedVarExt((POUMarkerInstanceExtension) instanceMarker,
                                                                                      resIface);
                }
                // Type reference, queuing and the runtime program connection are set for both
                // instance kinds.
                setTypeReference(typeMarker, instanceMarker);
                addToICMObjects(parentNode, instanceMarker);
                connectsAllRTPsToInstances(instanceMarker, rtpPou);
                IEC1131TEDUtils.setResourceForDeployedVar(instanceMarker, resIface);
                UpdateInfoInICMStructHelper.addSubVariablesToPOUMarkerInstance(instanceMarker);
                }
            }
        }
    }
    /**
     * Builds the path of the global variable below the execution connected to the given runtime program
     * @param pousInstn 
     * @param variableName
     * @return The generated path, or an empty string if no execution is connected
     */
    private String generateGlobalFullPath(IMExecution pousInstn, String variableName)
    {
        // The first connected execution gives the path "container name.execution display
        // name.variable". For example, container "C", execution "E" and variable "G1" give
        // "C.E.G1".
        String pathGen = "";
        List<IMInterface> ifaces = _controller.getConnectedInterfaces(pousInstn);
        if(ifaces != null)
        {
            for(IMInterface iface:ifaces)
            {
                // Each connected interface must be an ICMInterface for this cast to succeed.
                IMInterface exec = ((ICMInterface)iface).getContainedDomainObject();
                if(exec instanceof IMExecution)
                {
                    pathGen = ((PObject)exec.eContainer()).getName() + "."+
                        exec.getDisplayName() + "." + variableName;
                    break;
                    
                }
            }
            return pathGen;
        }
        return pathGen;
    }
     
   
    /**
     * Determines the program POUs that refer to the given global variable through external declarations of the same type
     */
    protected HashSet<POU> findPOU(PVariable variable)
    {
        // Returns an empty set when no external declaration qualifies; the set removes duplicate
        // programs.
        HashSet<POU> allPrograms = new HashSet<POU>();
        Iterator<PExternalVariable> allExVarsFromPOU =
            variable.getGlobalDeclRef().iterator();
        while(allExVarsFromPOU.hasNext())
        {
            PExternalVariable var = allExVarsFromPOU.next();
            if(var.getGlobalDecl() != null)
            {
                // The external declaration must resolve to this very variable, and the type names
                // of both declarations must match, ignoring case.
                if (var.getGlobalDecl().equals(variable) )
                {
                    IType externalType = var.getType();
                    IType variableType = variable.getType();
                    if( externalType != null && HALNavigation.getTypeName(externalType).equalsIgnoreCase(HALNavigation.getTypeName(variableType)))
                    {
                        // The external's grandparent must be a section; its id looks up the owning
                        // program, from which the program POUs are derived.
                        if (var.parent().parent() instanceof PSection)
                        {
                            PSection varSection = (PSection) var.parent().parent();
                            PBaseObject object = ProjectNavigation.getProjectObject(_project, ProgramImpl.class, varSection.getId());
                            if (object != null) {
                                HashSet<POU> programPOUs = _icmInfoLocator.determineProgramPOUs(var, (POU) object);
                                allPrograms.addAll(programPOUs);
                            }
                        }
                    }
                }
            }
        }
        return allPrograms;
    }
    
    /**
     * This method is responsible for creating and populating the relevant information in the VariableAdditionServices class including adding the object to a map structure containing all of the ICMObjects(POUs and POUMarkers(the objects to add in this case)) to add to the interface model
     * @param parentPOU The POU that is associated with displayName
     * @param variable The variable found at instance tree node
     * @param location The IEC 1131 location string
     * @param typeDisplayName The interface name as seen by the user
     * @param path The fully qualified path to the variable within a program instance
     * @param isType Set to true if a marker type is what is to be found or created
     * @return 
     */
    private POUMarker populateMarker(POU parentPOU, PVariable variable,
                                        PLocationPrefix location, 
                                        String typeDisplayName, String path, boolean isType)
    {
        POUMarker marker = null;
        boolean isExtension = false;
        // A variable declared as an extension of another variable gets an extension marker.
        PVariableReference variableReference = variable.getExtensionOf();
        if (variableReference != null) {
            isExtension = true;
        }
        IMInterface results = null;
        boolean isPredefinedStructOrDDT = false;
        // A user-defined variable whose type is neither a predefined struct nor a project type
        // definition is always handled as an instance marker, even when a type marker was asked
        // for.
        if (variable instanceof AUserDefinedVariable)
        {
        	isPredefinedStructOrDDT = isPredefinedStructOrDDT((AUserDefinedVariable) variable);
        }
        
        if ((variable instanceof AUserDefinedVariable) && (!isPredefinedStructOrDDT))
        {
            isType = false;
        }
        
    //  apply check, so that the correct typereferences get added to the typemarkers. for struct, we need to add on struct basis
        //not on type basis.
        AIfaceDataType type = getIfaceDataType(variable.getType());  
        
        // Array types are replaced by a detailed array type built from the declaration.
        if (type instanceof IfaceDataTypeArray)
        {
        	type = createDetailedArrayDataTypeFrom(variable, type);
        }
        
        // For DDT based array i.e. Array Of DDTs
        if (isDDTArrayType(variable.getType()))
        {
            // For an array of a defined type the detailed array type is added to the user-defined
            // type's contained types, which the type check in findMarkers compares.
            AIfaceDataType newArrayType = createDetailedArrayDataTypeFrom(variable, type);
        	((IfaceDataTypeUserDefined)type).getContainedTypes().add(newArrayType);
        }
        
        if(type instanceof IfaceDataTypeUserDefined && (variable instanceof AUserDefinedVariable))
        {
           // For such variables the datatype is renamed to the declared user type name.
           if (!isPredefinedStructOrDDT)
           {
       		((IfaceDataTypeUserDefined) type).setName(((AUserDefinedVariable) variable).getUserType().getName().getText());
           }
        }
        // A marker counts as found only when its name and datatype match, as checked by
        // doTypeCheck.
        results = findMarkers(parentPOU, typeDisplayName, isType, isExtension, type);
        if(type instanceof IfaceDataTypeUserDefined && (variable instanceof AUserDefinedVariable) && (!isPredefinedStructOrDDT))
        {
        	isType = false;
        }
        if (results != null)
        {
            marker = (POUMarker) results;
        }
        // When the type cannot be resolved the found marker, or null, is returned without any
        // create or update.
        if(type != null)
           {
           if(marker == null)
           {
              // A new marker always sets the flag so instance markers are built for it.
              marker = createAndPopulateICMPOUMarker(variable, parentPOU, typeDisplayName,type, location, typeDisplayName, path, isType, isExtension);
              _updateInstances = true;
           }
           else
           {
               // An existing marker is updated in place; updatePOUMarker sets the flag for any
               // change it makes.
               marker = updatePOUMarker(marker, variable, path, typeDisplayName, type, location);         
           }
        }
        return marker;
    }

	/**
	 * True for an array type whose type name is also a type definition of the project.
	 */
	boolean isDDTArrayType(IType type) {
		if (type instanceof AArrayType && ProjectNavigation.getTypeDefinitionByName(_project, type.getTypeName()) != null)
        {
        	return true;
        }
		return false;
	}

    /**
     * True when the type name is a predefined struct name or a project type definition.
     */
    boolean isPredefinedStructOrDDT(AUserDefinedVariable variable) {
		if (DatatypeUtilities.isPredefinedStructTypeName(variable.getType().getTypeName()))
        {
        	return true;
        }
        else if (ProjectNavigation.getTypeDefinitionByName(_project, variable.getType().getTypeName()) != null)
        {
        	return true;
        }
		return false;
	}
    /**
     * Two user-defined types differ when their names differ ignoring case or their contained-type
     * counts differ; with exactly one contained type each, that type is taken to be an array and
     * compared. Equal counts other than one count as unchanged.
     */
    private boolean hasUserDefinedDataTypeChanged(AIfaceDataType datatype, AIfaceDataType type) {
        if((datatype instanceof IfaceDataTypeUserDefined) || (type instanceof IfaceDataTypeUserDefined))
        {
            if((type instanceof IfaceDataTypeUserDefined) && (datatype instanceof IfaceDataTypeUserDefined))
            {
                IfaceDataTypeUserDefined typeDT1 = (IfaceDataTypeUserDefined) type; 
                IfaceDataTypeUserDefined typeDT2 = (IfaceDataTypeUserDefined) datatype;
                boolean namesEqual;
                namesEqual = (typeDT1.getName().equalsIgnoreCase(typeDT2.getName()));
                if(!namesEqual)
                {
                    return true;
                }
                else
                {
                    EList<AIfaceDataType> typeDT1ContainType = typeDT1.getContainedTypes();
                    EList<AIfaceDataType> typeDT2ContainType = typeDT2.getContainedTypes();
                    if(typeDT1ContainType.size() != typeDT2ContainType.size())
                    {
                        return true;
                    }
                    else if((typeDT1ContainType.size() == 1) && (typeDT2ContainType.size() == 1))
                    {
                        IfaceDataTypeArray array1 = (IfaceDataTypeArray)typeDT1ContainType.get(0);
                        IfaceDataTypeArray array2 = (IfaceDataTypeArray)typeDT2ContainType.get(0);
                        boolean bCompareResult = true;
                        bCompareResult = DatatypeUtilities.compareTwoArrayDataTypes(array1, array2);
                        return (bCompareResult) ?  false : true;
                    }
                }
            }
            else
            {
                // One side user-defined and the other not: the class names are compared, which
                // normally reports a change.
                if (datatype.getClass().getName().equalsIgnoreCase(type.getClass().getName())) 
                {
                    return false;
                }
                return true;
            }
            
        }
        else if((datatype instanceof IfaceDataTypeArray) || (type instanceof IfaceDataTypeArray))
        {
            // Both arrays: compared by the datatype utility; a true result means equal, so it is
            // negated.
            if((type instanceof IfaceDataTypeArray) && (datatype instanceof IfaceDataTypeArray))
            {
                boolean bCompareResult = true;
                bCompareResult = DatatypeUtilities.compareTwoArrayDataTypes((IfaceDataTypeArray)datatype, (IfaceDataTypeArray)type);
                return (bCompareResult) ?  false : true;
            }
            else
            {
                if (datatype.getClass().getName().equalsIgnoreCase(type.getClass().getName())) 
                {
                    return false;
                }
                return true;
            }
            
        }
        // Types that are neither user-defined nor arrays count as unchanged here, so findMarkers
        // matches such markers by name alone.
        return false;
    }

    /**
     * This method will check if datatype has changed based on class and the attriubute/properties that can vary
     * @param datatype
     * @param type
     * @return
     */
    private boolean hasDataTypeChanged(AIfaceDataType datatype, AIfaceDataType type)
    {
        // Different classes always count as a change. Within the same class, user-defined types
        // compare only their names, not their contained types, arrays are compared in detail, and
        // any other class counts as unchanged.
        if (!(datatype.getClass().getName().equalsIgnoreCase(type.getClass().getName()))) {
            return true;
        }
        else
        {
            if((datatype instanceof IfaceDataTypeUserDefined) && (type instanceof IfaceDataTypeUserDefined))
            {
                if(((IfaceDataTypeUserDefined)datatype).getName().equalsIgnoreCase(((IfaceDataTypeUserDefined)type).getName()))
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else if((datatype instanceof IfaceDataTypeArray) && (type instanceof IfaceDataTypeArray))
            {
                boolean bCompareResult = true;
                bCompareResult = DatatypeUtilities.compareTwoArrayDataTypes((IfaceDataTypeArray)datatype, (IfaceDataTypeArray)type);
                return (bCompareResult) ?  false : true;
            }
            
        } 
        return false;
    }
    
    /**
     * @param variable
     * @param type
     */
    private AIfaceDataType createDetailedArrayDataTypeFrom(PVariable variable, AIfaceDataType type)
     {
         // The visitor collects the full type text and the array IType of the declaration.
         NameAndTypeGetter fullTypeNameVisitor = new NameAndTypeGetter();
         variable.apply(fullTypeNameVisitor);
         String fullTypeName = fullTypeNameVisitor.getType();
         AIfaceDataType detailedIfaceType = null;
         
         detailedIfaceType = DatatypeUtilities.getDatatypeForString(fullTypeName);
         IType myArrayType = fullTypeNameVisitor.getIType();
         // Only when the declaration yields an IType and the array utility builds a type is the
         // input replaced; the string-based lookup result is always discarded. The safe flag of
         // the input is carried over.
         if(myArrayType != null)
         {
             detailedIfaceType = ArrayDataTypeUtility.createDetailedArrayDataTypeFrom(myArrayType, _project);
             if(detailedIfaceType != null)
             {
                 detailedIfaceType.setSafe(type.isSafe());
                 type = detailedIfaceType;
             }
         }
         return type;
     }

    /**
     * This method is responsible for creating and populating the POUMarkerInstance within the interface model
     * @param typeMarker
     * @param parentPOU 
     * @param variable 
     * @param variableName 
     * @param location 
     * @param displayName 
     * @param path 
     * @param numInstances 
     */
    private POUMarker populateForInstanceMarker(POUMarker typeMarker, POU parentPOU, PVariable variable, String variableName,
                                             PLocationPrefix location, String displayName, String path, int numInstances)
    {
        POUMarker marker = null;
        
        // Resolves and details the datatype the same way populateMarker does, so the lookup
        // compares like with like.
        AIfaceDataType type = getIfaceDataType(variable.getType());
        
        if (type instanceof IfaceDataTypeArray)
        {
        	type = createDetailedArrayDataTypeFrom(variable, type);
        }
        
        // For DDT based array i.e. Array Of DDTs
        if (isDDTArrayType(variable.getType()))
        {
            AIfaceDataType newArrayType = createDetailedArrayDataTypeFrom(variable, type);
        	((IfaceDataTypeUserDefined)type).getContainedTypes().add(newArrayType);
        }
        //check data type has changed
        if(type != null)
        {
        	boolean isExtension = false;
            PVariableReference variableReference = variable.getExtensionOf();
            if (variableReference != null) {
                isExtension = true;
            }
            // Searches only ordinary or extension instance markers by display name with a type
            // check.
            marker = performMarkerCheck(typeMarker, parentPOU, displayName, numInstances, isExtension, type);
            // A new instance marker is created only when a type marker exists to link it to.
            if(marker == null && typeMarker != null) //marker does not exist, create it
            {
               marker = createAndPopulateICMPOUMarker(variable,parentPOU, variableName, type, location, displayName, path, false, isExtension);
            }
            else //marker existed
            {
                marker = updatePOUMarker(marker, variable, path, displayName, type, location);
            }   
        }
        return marker;
    }

    /**
     * @param marker
     * @param variable
     * @param path
     * @param diaplayName
     * @param type
     * @param location
     * @return
     */
    private POUMarker updatePOUMarker(POUMarker marker, PVariable variable,
        String path, String diaplayName, AIfaceDataType type,
        PLocationPrefix location) {
        boolean hasDataTypeChanged = false;
        // Computed first because it also chooses, at the end, between propagating to existing
        // sub-variables and recreating them.
        hasDataTypeChanged = hasDataTypeChanged(marker.getDatatype(), type);
        if(hasDataTypeChanged)
        {
           _updateInstances = true;
        }
        if(!diaplayName.equalsIgnoreCase(marker.getInterfaceName()))
        {
           IEC1131TEDUtils.setPOUMarkerInterfaceName(marker, diaplayName);
           _updateInstances = true;
	   } 
        // The path is rewritten only when some change has already set the flag, possibly from
        // earlier work in this run; a path difference alone is not written.
        if(_updateInstances && !path.equalsIgnoreCase(marker.getPath()))
        {
           IEC1131TEDUtils.setPOUMarkerPath(DeploymentController.getInstance(((IMInterface)marker)), marker, path);
        }
        if(!diaplayName.equalsIgnoreCase(marker.getDisplayName()))
        {
           IEC1131TEDUtils.setPOUMarkerDisplayName(marker, diaplayName);
           _updateInstances = true;
        }

        // The marker safety type follows the datatype's safe flag as it stands at this point.
        Safetytype standardType = Safetytype.get(Safetytype.STANDARD.getValue());
        if(type.isSafe())
        {
            standardType = Safetytype.get(Safetytype.SAFE.getValue());
        }
        if(!standardType.getName().equalsIgnoreCase(marker.getSafetytype().getName()))
        {
           IEC1131TEDUtils.setPOUMarkerSafetyType(marker, standardType);
           _updateInstances = true;
        }   
        // The helper returns true when it changed the marker's variable type.
        if(IEC1131TEDUtils.setPOUMarkerVariableType(marker, type, variable))
        {
           getLogger().info("setPOUMarkerVariableType has returned true "+ marker.getInterfaceName());
           _updateInstances = true;
        }
        if(variable.getType() != null && type != null) 
        {
            // The datatype's safe flag is aligned with the HAL's view of the declared type, and
            // any correction sets the flag.
            boolean safeType = HALNavigation.isTypeSafe(variable.getType());
            if(safeType)
            {
                if(!type.isSafe())
                {
                    IEC1131TEDUtils.setDataTypeSafetyType(type, safeType);
                    _updateInstances = true;
                }
            }
            else
            {
                if(type.isSafe())
                {
                    IEC1131TEDUtils.setDataTypeSafetyType(type, safeType);
                    _updateInstances = true;
                }
            }
            
        }
        // The location helper reports whether the marker's location changed; this object is passed
        // so location flag changes can be recorded.
        if(IEC1131TEDUtils.setPOUMarkerLocation(variable,marker,location, this))
        {
           _updateInstances = true;
        }
        // Ordinary markers whose datatype is unchanged have changes pushed to their existing
        // sub-variables; a changed datatype recreates them. Extension markers are skipped in both
        // cases.
        if(!hasDataTypeChanged)
        {
        	if (marker instanceof POUMarkerInstance || marker instanceof POUMarkerType) {
        		UpdateInfoInICMStructHelper.propogateChangesToPOUMarker(null, marker);
        	}
        } else if (marker instanceof POUMarkerInstance || marker instanceof POUMarkerType) {
        	UpdateInfoInICMStructHelper.recreateSubVariablesForPOUMarker(marker);

        }
        return marker;
    }
    
    /**
     * This method is responsible for creating and populating a new POUMarker without specifically setting the beneficial data to it
     * @param variable The variable the marker is created for
     * @param pou The program POU for the marker
     * @param varName The IEC 1131 variable name
     * @param type The ISPP data type
     * @param location The IEC 1131 location string
     * @param displayName The interface name as seen by the user
     * @param path The fully qualified path to the variable within a program instance
     * @param isType Set to true if marker type is what is to be created
     * @param isExtension Set to true if an extension marker is to be created
     * @return A newly created POUMarker
     */
    private POUMarker createAndPopulateICMPOUMarker(PVariable variable, POU pou, String varName, AIfaceDataType type,
                                                    PLocationPrefix location, String displayName, String path, boolean isType, boolean isExtension)
    {
        POUMarker pouMarker = null;
        Object o;
        // isType and isExtension pick one of four marker classes, for example isType true with
        // isExtension false gives a POUMarkerType.
        if(isType) {
            if (isExtension) {
                o = ProgFactory.eINSTANCE.createPOUMarkerTypeExtension();
            } else {
                o = ProgFactory.eINSTANCE.createPOUMarkerType();
            }
        } else {
            if (isExtension) {
                o = ProgFactory.eINSTANCE.createPOUMarkerInstanceExtension();
            } else {
                o = ProgFactory.eINSTANCE.createPOUMarkerInstance();
            }
        }
        Safetytype standardType = Safetytype.get(Safetytype.STANDARD.getValue());
        // Safety type is SAFE when the datatype is marked safe, otherwise STANDARD.
        if(type.isSafe())
        {
            standardType = Safetytype.get(Safetytype.SAFE.getValue());
        }
        IEC1131TEDUtils.populateICMPOUMarker(variable, pou, (POUMarker) o, standardType, varName, type, location, 
                                             displayName, path, _controller, this);
        return (POUMarker) o;
    }
    
    /**
     * @param typeMarker
     * @param markerInstance
     */
    private void setTypeReference(POUMarker typeMarker, POUMarker markerInstance)
    {
        // Both casts assume the markers implement the model's variable and variable-type
        // interfaces.
        IMVariable imVariableInstance = (IMVariable)markerInstance;
        IMVariableType imTypeVariable = (IMVariableType)typeMarker;
        // Each direction of the link is written only when missing, so repeated calls for the same
        // pair leave the model unchanged.
        if(imVariableInstance.getTypeRef() == null ||
           !(imVariableInstance.getTypeRef().equals(imTypeVariable)))
        {
            IEC1131TEDUtils.setTypeRef(imVariableInstance, imTypeVariable);
        }
        if(imTypeVariable.getInstances() == null ||
           !(imTypeVariable.getInstances().contains(imVariableInstance)))
        {
            IEC1131TEDUtils.setInstanceToRefConnect(markerInstance, imTypeVariable);
        }
    }

    /**
     * @param typeMarker
     * @param parentPOU
     * @param displayName
     * @param instanceNumber
     * @param isExtension 
     * @param type 
     * @return
     */
    private POUMarker performMarkerCheck(POUMarker typeMarker,
                                                            POU parentPOU, String displayName,
                                                            int instanceNumber, boolean isExtension,
                                                            AIfaceDataType type)
    {

        IMInterface results = null;

        // Only instance markers are searched; a found marker is returned as it is.
        results = findMarkers(parentPOU, displayName, false, isExtension, type);
        
        if (results != null)
        {
            return (POUMarker)results;
        }
        
        return null;
    }
    
    /**
     * This method searches the interface model to determine whether a POUMarker/POUMarkerInstance or POUMarkerType/POUMarkerTypeInstance with the specified interface name exists under the specified POU
     * @param pou The POU containing the variable to search for
     * @param displayName The IEC 1131 variable name
     * @param isType Specifies whether this is a POUMarker or POUMarkerType
     * @return The found POUMarker or POUMarkerType (null if not found)
     */
    public IMInterface findMarkers(POU pou, String displayName, boolean isType, boolean isExtension, AIfaceDataType type)
    {
        IMInterface result = null;
        List<POUMarker> markers = pou.getMarkers();
        // The first marker that matches wins. Instance kinds compare display names and type kinds
        // compare interface names, both ignoring case, and the extension flag limits the search to
        // extension classes or to ordinary ones.
        for(POUMarker marker:markers)
        {
            if (isExtension) {
                if(!isType &&
                        marker instanceof POUMarkerInstanceExtension)
                {
                    String ifaceDisplayName = marker.getDisplayName();
                    String dispName = displayName;
                    if(ifaceDisplayName.equalsIgnoreCase(dispName) && doTypeCheck(marker, type))
                    {
                        result = marker;
                        break;
                    }
                } else if(isType &&
                          marker instanceof POUMarkerTypeExtension)
                {
                    String ifaceName = marker.getInterfaceName();
                    String dispName = displayName;
                    if(ifaceName.equalsIgnoreCase(dispName) && doTypeCheck(marker, type))
                    {
                        result = marker;
                        break;
                    }
                }
            } else {
                if(!isType &&
                        marker instanceof POUMarkerInstance)
                {
                    String ifaceDisplayName = marker.getDisplayName();
                    String dispName = displayName;
                    if(ifaceDisplayName.equalsIgnoreCase(dispName) && doTypeCheck(marker, type))
                    {
                        result = marker;
                        break;
                    }
                } else if(isType &&
                          marker instanceof POUMarkerType)
                {
                    String ifaceName = marker.getInterfaceName();
                    String dispName = displayName;
                    if(ifaceName.equalsIgnoreCase(dispName) && doTypeCheck(marker, type))
                    {
                        result = marker;
                        break;
                    }
                }
            }    
        }
        return result;
    }
    
    /**
     * @param marker
     * @param type
     * @return
     */
    private boolean doTypeCheck(POUMarker marker, AIfaceDataType type)
    {
        boolean result = false;
        // A null type accepts any marker; otherwise the marker's datatype must not differ under
        // hasUserDefinedDataTypeChanged.
        if(type == null)
        {
            result = true;
        }
        else if (type != null && !hasUserDefinedDataTypeChanged(type, marker.getDatatype()))
        {
            result = true;
        }
        return result;
    }
    
    /**
     * This method will search the TypeDefinitions class for the types declared by the user. It will also search the IEC 1131 workspace for "builtin" types
     * @param type The IEC 1131 type (e.g. USINT, BOOL, ...)
     * @return The found data type (null if not found)
     */
    private AIfaceDataType getIfaceDataType(IType type)
    {
        AIfaceDataType afaceType = null;
        if(type != null)
        {
            // Resolves by type name; an unknown name gives null, as does a null type.
            String typeName = HALNavigation.getTypeName(type);
            afaceType = DatatypeUtilities.getDatatypeForString(typeName);
            if ((afaceType != null) && (type != null)) {
                // The safe flag of the resolved datatype is set to match the HAL type, changed
                // only when the two differ.
                boolean safeType = HALNavigation.isTypeSafe(type);
                if (safeType) {
                    if (!afaceType.isSafe()) {
                        IEC1131TEDUtils.setDataTypeSafetyType(afaceType, safeType);
                    }
                } else {
                    if (afaceType.isSafe()) {
                        IEC1131TEDUtils.setDataTypeSafetyType(afaceType, safeType);
                    }
                }
            }
        }
        return afaceType;
    }
    
    /**
     * This method connects the type marker to the POU
     * @param typeMarker 
     * @param pou 
     */
    private boolean connectTypeMarkerToPOU(POUMarker typeMarker, POU pou)
    {
        boolean added = false;
        try {
            // Only queues the connection in the connections map; nothing is written to the model
            // here. Returns true when queued, and false when already connected or when an
            // exception was logged.
            IMInterface programInterface = _controller.getContainingInterface(pou);
            List<IMInterface> _connectedIfaces = _controller.getConnectedInterfaces(programInterface);
            if(!(_connectedIfaces.contains(typeMarker)))
            {
                addToConnectedObjects(pou,typeMarker);
                added = true;
            }
        } catch (Exception e1) {
            ExceptionLogger.logException(e1);
            getLogger().error("connectTypeMarkerToPOU(POUMarker, POU)", e1);
        }
        return added;
    }
    
    /**
     * This method connects runtime programs to interface marker instances
     * @param pousInstn 
     * @param instanceMarker 
     * @param _connectedIfaces 
     */
    private void connectRtpToInstance(IMExecution pousInstn, POUMarker instanceMarker, List<IMInterface> _connectedIfaces)
    {
        // Skips the connection when the marker is already among the runtime program's connected
        // interfaces; exceptions are logged, not thrown.
        if(!(_connectedIfaces.contains(instanceMarker)))
        {
          try {
              addToConnectedObjects(pousInstn,instanceMarker);
          } catch (Exception e) {
              ExceptionLogger.logException(e);
              getLogger().error("connectRtpToInstance(IMExecution, POUMarker, List<IMInterface>)", e);
          }
        }
    }
    /**
     * This method connects the MarkerInstances to all the ProgramAssigned Instances.
     * @param instanceMarker
     * @param rtpPou
     */
    private void connectsAllRTPsToInstances(POUMarker instanceMarker, IMExecution rtpPou)
    {
        // Connects the instance marker only to the single execution passed in, using its current
        // connections to avoid duplicates.
        List<IMInterface> _connectedIfaces = _controller.getConnectedInterfaces(rtpPou);
        connectRtpToInstance(rtpPou, instanceMarker, _connectedIfaces);
    }
    /**
     * @param _connectedIfaces
     * @return The first connected execution, or null if there is none
     */
    private IMExecution getResource(List<IMInterface> _connectedIfaces)
    {
        // Returns the first connected interface whose domain object is an execution; a null list
        // or no match gives null. Each entry must be an ICMInterface.
        if(_connectedIfaces != null)
        {
            for(IMInterface iface:_connectedIfaces)
            {
                ICMInterface iCMiface = (ICMInterface) iface;
                if(iCMiface.getContainedDomainObject() instanceof IMExecution)
                {
                    IMExecution containedElement = ((IMExecution)iCMiface.getContainedDomainObject());
                    return containedElement;
                }
                
            }
        }
        return null;
    }
    
    /**
     * This method is responsible for mapping PausableComponents and POUs to POUMarker objects that are to be added, replaced or removed from the interface model 
     * @param pou The PausableComponent or POU to associate with the POUMarker
     * @param marker The POUMarker to add to the interface model
     */
    private void addToConnectedObjects(IMInterface pou, IMInterface marker)
    {
        // A null marker still creates an empty entry for the key; duplicates are avoided with a
        // linear contains check.
        if(!_connectedObjectsMap.containsKey(pou))
        {
            ArrayList<IMInterface> list = new ArrayList<IMInterface>();
            if (marker != null) {
                list.add(marker);
            }
            _connectedObjectsMap.put(pou, list);
        }
        else
        {
            ArrayList<IMInterface> list = _connectedObjectsMap.get(pou);
            if (marker != null && !list.contains(marker))
            {
                list.add(marker);
            }
        }
    }
    
    public void cleanUp() {
        
        if (getLogger().isDebugEnabled()) {
            getLogger().debug("cleanUp() - CLEANING UP SAVE INFORMATION FROM MAPS");
        } 
        // Maps are replaced rather than cleared, so maps handed out earlier by the getters keep
        // their contents; the _updateInstances flag is left as it is.
        _ICMObjectsToAdd = new LinkedHashMap<POU, ArrayList<IMInterface>>();
        
        _connectedObjectsMap = new LinkedHashMap<IMInterface, ArrayList<IMInterface>>();
        
        _icmLocationChange = new HashSet<IMInterface>();
        
        _instancePaths = new LinkedHashMap<POUMarker, ArrayList<String>>();
        
        _instancePathsMap = new LinkedHashMap<PVariable, ArrayList<String>>();
      
        // The QoD helper's own state is reset together with this object's maps.
        _qualityOfData.cleanUp();

        _variablesDoneNew = new LinkedHashMap<PVariable, ArrayList<String>>();
        
        _pouWithDeployTree = new LinkedHashMap<POU, IPlatformInstanceTreeNode>();
        
        _pouWithResource = new LinkedHashMap<POU, IMExecution>();
    }
    
    /**
     * @return The mapping between POUs and the objects to add to the interface model
     */
    public LinkedHashMap<POU, ArrayList<IMInterface>> getEditorICMObjectsToAdd()
    {
        // Returns the live map; callers see later additions and their changes affect this object.
        return _ICMObjectsToAdd;
    }
    
    /**
     * This method will return a map containing the instance path information
     * @return
     */
    public LinkedHashMap<POUMarker, ArrayList<String>> getInstancePaths()
    {
        return _instancePaths;        
    }
    
    /**
     * This method is responsible for mapping POUs to POUMarker objects that are to be added, replaced or removed from the interface model 
     * @param pou 
     * @param inter 
     */
    protected void addToICMObjects(POU pou, IMInterface inter)
    {
        // A null interface still creates an empty entry for the POU; duplicates are avoided with a
        // linear contains check.
        if(!_ICMObjectsToAdd.containsKey(pou))
        {
            ArrayList<IMInterface> list = new ArrayList<IMInterface>();
            if (inter != null) {
                list.add(inter);
            }
            _ICMObjectsToAdd.put(pou, list);
        }
        else
        {
            ArrayList<IMInterface> list = _ICMObjectsToAdd.get(pou);
            if(!list.contains(inter) && inter != null)
            {
                list.add(inter);
            }
        }
    }
    
    /**
     * @return The mapping between interfaces and the objects connected to them
     */
    public LinkedHashMap<IMInterface, ArrayList<IMInterface>> getConnectedObjectsMap()
    {
        // Returns the live map, keyed by POU, runtime program or resource, with the interfaces to
        // connect to each.
        return _connectedObjectsMap;
    }
    
    /**
     * @param marker 
     * @param name 
     */
    public void setIcmLocationUpdate(POUMarker marker, String name)
    {
        IAMServicesController controller = _controller;
        // The change set holds the interface containing the marker, not the marker itself.
        IMInterface pouInter = controller.getContainingInterface(marker);
        
        // The name is compared with fully qualified class names. For example, for the input prefix
        // class name, a marker not flagged as input adds its interface to the set and a marker
        // flagged as input removes it. Any other name changes nothing.
        if(name.equalsIgnoreCase(AInputLocationPrefix.class.getName()))
        {
            if(!(marker.isInput()))
            {
                _icmLocationChange.add(pouInter);   
            }
            else
            {
                _icmLocationChange.remove(pouInter);
            }
            
        }
        else if(name.equalsIgnoreCase(AOutputLocationPrefix.class.getName()))
        {
            if(!(marker.isOutput()))
            {
                _icmLocationChange.add(pouInter);   
            }
            else
            {
                _icmLocationChange.remove(pouInter);
            }
        }
        else if(name.equalsIgnoreCase(PLocationPrefix.class.getName()))
        {
            if(!(marker.isLocated()))
            {
                _icmLocationChange.add(pouInter);   
            }
            else
            {
                _icmLocationChange.remove(pouInter);
            }
        }
    }
    /**
     * @param instances
     */
    public void setUpdateInstances(boolean instances)
    {
        // Lets collaborators such as the QoD helper force or clear instance rebuilding for the
        // variable currently being processed.
        _updateInstances = instances;
    }
          
}
