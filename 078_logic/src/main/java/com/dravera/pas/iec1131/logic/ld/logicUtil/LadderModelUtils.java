package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodesByIdsVisitor;
import com.dravera.pas.iec1131.logic.ld.visitors.FindLDModelNodeByNameVisitor;
import com.dravera.pas.iec1131.logic.ld.visitors.FindNodeByIdVisitor;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This class provides helper methods to deal with the LD model.
 *
 */
public class LadderModelUtils {

    private static final String EN = "EN"; //$NON-NLS-1$

    private static final String ENO = "ENO";//$NON-NLS-1$

    /**
     * Collects all nodes of a ladder diagram except power rails.
     *
     */
    private static class LDModelObjectsCollector<T> extends LLDSwitchStopable<EObject> {

        /**
         * Nodes are added in visit order. Power rails are never added, so the list holds only the
         * nodes reached from a rail, matching what populateInitialRung puts into a resource.
         */
        private List<INode> _allObjects = new ArrayList<INode>();

        /**
         * Create a new collector.
         */
        public LDModelObjectsCollector() {
        }

        /**
         * Get the objects that where collected so far during iteration. Note that this should
         * only return a list of completed objects when all iteration is done. You might receive
         * a list of objects that just not finished iteration when asking in the middle of a traversal.
         *
         * @return The list of collected objects
         */
        List<INode> getCollectedNodes() {
            // This is the live list rather than a snapshot, so later visits by the same collector
            // still change it.
            return _allObjects;
        }

        @Override
        public EObject caseINode(INode object) {
            if (!(object instanceof PowerRail)) {
                _allObjects.add(object);
            }
            return object;
        }

    }

    /**
     * Populates the initial configuration of the rung.
     *
     * @param res resource
     * @param ted transactional editing domain
     * @param rung Rung to create initial configuration for.
     */
    public static void populateInitialRung(Resource res, TransactionalEditingDomain ted,
            Rung rung) {
        // Builds the default rung chain power rail -> contact -> coil -> ground rail, always
        // wiring port 0 to port 0.
        PowerRail powerRail = LadderCreationFactory.createPowerRail();
        NormalContact normalContact = LadderCreationFactory.createNormalContact();
        NormalCoil normalCoil = LadderCreationFactory.createNormalCoil();
        GroundRail groundRail = LadderCreationFactory.createGroundRail();
        // The power rail goes onto the rung and is never added to the resource; only the three
        // nodes after it are.
        rung.setPowerRail(powerRail);
        LadderModelUtil.connectOut(powerRail, 0, normalContact, 0);
        LadderModelUtil.connectOut(normalContact, 0, normalCoil, 0);
        LadderModelUtil.connectOut(normalCoil, 0, groundRail, 0);
        // With a null resource the chain is only wired in memory. A null editing domain also
        // leaves it out of the resource.
        if (res != null) {
            addEObjectToResource(res, ted, normalContact);
            addEObjectToResource(res, ted, normalCoil);
            addEObjectToResource(res, ted, groundRail);
        }
    }

    /**
     * Returns node with specified ID.
     *
     * @param ladderDiagram diagram to search in.
     * @param targetId ID of target node.
     * @return Node with given ID, null if it's not found.
     */
    public static INode findNodeById(LadderDiagram ladderDiagram, String targetId) {
        FindNodeByIdVisitor<INode> findNodeVisitor= new FindNodeByIdVisitor<INode>(targetId);
        DepthFirstIterator iter = new DepthFirstIterator(ladderDiagram);
        iter.visitOnce(findNodeVisitor);
        return findNodeVisitor.getNode();
    }

    public static Map<String,IWithID> findIDableNodesByIds(LadderDiagram ladderDiagram, Collection<String> ids) {
    	// Collects, in one depth-first pass, the nodes whose IDs appear in ids, keyed by ID.
    	FindIDableNodesByIdsVisitor visitor = new FindIDableNodesByIdsVisitor(ids);
    	DepthFirstIterator iter = new DepthFirstIterator(ladderDiagram);
        iter.visitOnce((LldSwitch) visitor);
        return visitor.getNodeByIdMap(); 
    }

    /**
     * Like findNodeById, but matches any IWithID element the traversal reaches, not only INode.
     */
    public static IWithID findIDableNodeById(LadderDiagram ladderDiagram, String targetId) {
        FindIDableNodeByIdVisitor<IWithID> findNodeVisitor= new FindIDableNodeByIdVisitor<IWithID>(targetId);
        DepthFirstIterator iter = new DepthFirstIterator(ladderDiagram);
        iter.visitOnce(findNodeVisitor);
        return findNodeVisitor.getNode();
    }

    /**
     * Returns node with specified Name.
     *
     * @param ladderDiagram diagram to search in.
     * @param targetName Name of target node.
     * @return Node with given Name, null if it's not found.
     */
    public static INode findNodeWithNodeName(LadderDiagram ladderDiagram, String targetName) {
        FindLDModelNodeByNameVisitor<INode> findNodeVisitor = new FindLDModelNodeByNameVisitor<INode>(targetName);
        DepthFirstIterator iter = new DepthFirstIterator(ladderDiagram);
        iter.visitOnce(findNodeVisitor);
        return findNodeVisitor.getNode();
    }

    /**
     * Set the socket names of the {@link InputSocket}'s and {@link OutputSocket}'s of the given {@link CallSymbol}.
     * This assumes that {@link InputSocket} and {@link OutputSocket} of 'cs' are ordered to the expected interface
     * names in 'inputNames' and 'outputNames' <b>with</b> the EN and ENO Interfaces.
     *
     * @param cs The {@link CallSymbol} to set the Input/Output names.
     * @param inputNames The expected names of the {@link InputSocket}'s
     * @param outputNames The expected Names of the {@link OutputSocket}'s
     * @throws IllegalArgumentException
     */
    public static void setInterfaceNames(CallSymbol cs, List<String> inputNames, List<String> outputNames) throws IllegalArgumentException {
        setInterfaceNames(cs, inputNames, outputNames, true);
    }

    /**
     * Sets the socket names of the {@link InputSocket}'s and {@link OutputSocket}'s of the given {@link CallSymbol}.
     * This assumes that {@link InputSocket} and {@link OutputSocket} of 'cs' are ordered to the expected interface
     * names in 'inputNames' and 'outputNames' <b>with or without</b> the EN and ENO Interfaces. The switch
     * autoIncludeEnEno specifies whether these are included or not.
     *
     * @param cs The {@link CallSymbol} to set the Input/Output names.
     * @param inputNames The expected names of the {@link InputSocket}'s
     * @param outputNames The expected Names of the {@link OutputSocket}'s
     * @param autoIncludeEnEno Whether the first input and output sockets are EN and ENO and get these names.
     * @throws IllegalArgumentException
     */
    public static void setInterfaceNames(CallSymbol cs, List<String> inputNames, List<String> outputNames, boolean autoIncludeEnEno) throws IllegalArgumentException {
        List<InputSocket> inputSockets = cs.getInputSockets();
        List<OutputSocket> outputSockets = cs.getOutputSockets();
        int expectedInputsSize, expectedOutputsSize;
        // With EN/ENO the socket count must be one more than the name count. For example,
        // inputNames ["IN", "PT"] requires exactly 3 input sockets: socket 0 becomes EN and
        // sockets 1 and 2 get IN and PT.
        expectedInputsSize = (autoIncludeEnEno) ? inputNames.size() + 1 : inputNames.size();
        expectedOutputsSize = (autoIncludeEnEno) ? outputNames.size() + 1 : outputNames.size();
        // sanity check whether the expected input Names/OutputNames count equals the Input/OutputSocket Count.
        if (inputSockets.size() != expectedInputsSize || outputSockets.size() != expectedOutputsSize) {
            throw new IllegalArgumentException("The number of input/output names does not match the number of input/output sockets on the specified CallSymbol.");
        }
        if (autoIncludeEnEno) {
            inputSockets.get(0).getSocketIdentifier().setName(EN);
            outputSockets.get(0).getSocketIdentifier().setName(ENO);
        }
        // Shifts the user names past socket 0 when EN/ENO occupy it.
        int indexMod = autoIncludeEnEno ? 1 : 0;
        for (int i = 0; i < inputNames.size(); i++) {
            inputSockets.get(i + indexMod).getSocketIdentifier().setName(inputNames.get(i));
        }
        for (int i = 0; i < outputNames.size(); i++) {
            outputSockets.get(i + indexMod).getSocketIdentifier().setName(outputNames.get(i));
        }
    }


    /**
     * Add an element to a given resource.
     *
     * @param res The {@link Resource} to add the {@link EObject} to.
     * @param ted The {@link TransactionalEditingDomain}s.
     * @param eObject The Element to be added to the resource
     */
    public static void addEObjectToResource(final Resource res, TransactionalEditingDomain ted, final EObject eObject) {
        // Callers such as populateInitialRung rely on a null domain being a silent no-op.
        if(ted == null) {
            // without an editing domain nothing is added
            return;
        }
        IUndoableOperation addObjectToResource = new PASAbstractEMFOperation(ted, "add eobject to resource") {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable infoInput)
                    throws ExecutionException {
                // adding element to resource.
                res.getContents().add(eObject);
                return Status.OK_STATUS;
            }
        };
        try {
            // Runs as an editing-domain transaction with no progress monitor or info. A failure is
            // only logged, so the caller cannot tell whether the object was added.
            addObjectToResource.execute(null, null);
        }
        catch(ExecutionException exEx) {
            ExceptionLogger.logException(exEx);
        }
    }

    public static String getNodeId(EObject node) {
        // Returns the value of the object's ID attribute, or null if its class has none.
        return EcoreUtil.getID(node);
    }

    /**
     * Searches for the first matching SocketName and updates its name with the given
     * newName in the given List.
     *
     * @param newName The new Symbol Interface name
     * @param socketName The old Symbol Interface name
     * @param sockets The List of sockets to search through
     */
    private static void findMatchingSocket(String newName, String socketName, List<LadderBlockInterface> sockets) {
        // The match ignores case and only the first matching entry is renamed. Without a match the
        // list is left unchanged.
        for (LadderBlockInterface lbi : sockets)
            if (lbi.getName().equalsIgnoreCase(socketName)) {
                lbi.setName(newName); break;
            }
    }
    /**
     * This method updates the name of call symbol types and method inputs/outputs
     * names based on user provided data.
     *
     * @param ted TransactionalEditingDomain domain.
     * @param eObjects Collection of EObjects for updating.
     * @param newName New name for EObjects.
     */

    public static void updateCallSymbolType(TransactionalEditingDomain ted,
            final Map<EObject,String> eObjects, final String newName) {
        // Each key is renamed to its mapped value, or to newName when that value is null. Keys
        // that are not WithName are ignored.
        IUndoableOperation updateObjectToResource = new PASAbstractEMFOperation(ted, "Update eobject to resource") {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable infoInput)
                    throws ExecutionException {
                // add changes into cache.
                for (Object eObject: eObjects.keySet()) {
                    if (eObject instanceof WithName) {
                        WithName wn = (WithName)eObject;
                        // The old name is read before any renaming, because findMatchingSocket
                        // looks the cache entry up by it.
                        String socketName = wn.getName();
                        EObject nodeParent = wn.eContainer().eContainer();
                        // The renamed object belongs directly to a call symbol, so the cached
                        // block is moved from the old type name key to newName.
                        if (wn.eContainer() instanceof CallSymbol) {
                            CallSymbol callSymbol = (CallSymbol)wn.eContainer();
                            String oldName = callSymbol.getType().getName();
                            LadderBlock ladderBlock = LadderBlocksCache.getInstance().getLadderBlock(oldName);
                            if (ladderBlock!=null) {
                                ladderBlock.setName(newName);
                            }
                            // The old key is removed before the new one is added, so the block is
                            // never reachable under both names.
                            LadderBlocksCache.getInstance().removeFromCache(oldName);
                            LadderBlocksCache.getInstance().addLadderBlock(newName, ladderBlock);
                        }
                        else if (wn.eContainer() instanceof ISocket && nodeParent instanceof CallSymbol) {
                            CallSymbol callSymbol = (CallSymbol)nodeParent;
                            LadderBlock ladderBlock = LadderBlocksCache.getInstance().getLadderBlock(callSymbol.getType().getName());
                            // If the block is not cached, only the cache update is skipped; the
                            // object is still renamed below.
                            if (ladderBlock!=null && wn.eContainer() instanceof InputSocket) {
                                findMatchingSocket(newName, socketName, ladderBlock.getInputs());
                            } else if (ladderBlock!=null && wn.eContainer() instanceof OutputSocket) {
                                findMatchingSocket(newName, socketName, ladderBlock.getOutputs());
                            }
                        }

                        String n = eObjects.get(eObject);
                        wn.setName((n!=null) ? n : newName);
                    }
                }
                return Status.OK_STATUS;
            }
        };
        try {
            // A failure is only logged; the names stay as they were before the operation.
            updateObjectToResource.execute(null, null);
        }
        catch(ExecutionException exEx) {
            ExceptionLogger.logException(exEx);
        }
    }

    /**
     * Returns ladder diagram serialized as XMI string.
     *
     * @param ldModel Ladder diagram to serialize.
     * @return serialization string for given ladder diagram.
     */
    public static String getLadderDiagramAsXMIString(LadderDiagram ldModel) {

        String ldModelXMI = null;
        Resource resource = null;

        //create emf resource for the ladder diagram
        //if it does not already have one
        if (ldModel.eResource() == null) {
            URI uri = URI.createPlatformResourceURI("temp", true);//$NON-NLS-1$

            resource = new PlatformXMIResourceFactoryImpl().createResource(uri);

            //add all model elements to the resource
            addModelToTempResource(resource, ldModel);
        } else {
            resource = ldModel.eResource();
        }

        //serialize resource to string
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            Map<Object, Object> options = new HashMap<Object, Object>();
            // The save encoding and the decode below must both be UTF-8, or non-ASCII names are
            // garbled.
            options.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
            resource.save(bos, options);

            ldModelXMI = new String(bos.toByteArray(), "UTF-8");//$NON-NLS-1$

        } catch (IOException e) {
            // Write errors are rethrown unchecked, so callers never receive null from a failed
            // save.
            throw new RuntimeException(e);
        }

        return ldModelXMI;
    }

    /**
     * Creates a ladder diagram from a given input xmi string.
     *
     * @param ldModelXMI xmi string of ladder diagram.
     * @return ladder diagram if the string could be converted into a ladder diagram, otherwise null
     */
    public static LadderDiagram getLadderDiagramFromXMIString(String ldModelXMI) {

        LadderDiagram ldModel = null;

        //create temporary resource
        URI uri = URI.createPlatformResourceURI("temp2", true);//$NON-NLS-1$
        // The XMI is loaded into a fresh resource that is never stored and is separate from any
        // open model.
        Resource resource = new XMIResourceFactoryImpl().createResource(uri);

        try {
            //read in stream
            InputStream inputStream = new ByteArrayInputStream(ldModelXMI.getBytes("UTF-8"));//$NON-NLS-1$
            Map<Object, Object> options = new HashMap<Object, Object>();
            options.put("ENCODING", "UTF-8");//$NON-NLS-1$ //$NON-NLS-2$
            resource.load(inputStream, options);

            //extract ldModel out of resource
            if (resource.getContents().isEmpty() == false) {
                for (Iterator iterator = resource.getContents().iterator(); iterator.hasNext();) {
                    EObject eobject = (EObject) iterator.next();
                    if (eobject instanceof LadderDiagram) {
                        ldModel = (LadderDiagram)eobject;
                        break;
                    }
                }
            }

        } catch (IOException e) {
            // Unreadable XMI surfaces as a RuntimeException, not as a null result.
            throw new RuntimeException(e);
        }
        return ldModel;
    }

    /**
     * The diagram becomes the first root and the collected nodes follow in traversal order. Nodes
     * are collected before the diagram is added to the resource.
     */
    private static void addModelToTempResource(Resource resource, LadderDiagram ldModel) {

        //collect all nodes except power rails
        DepthFirstIterator iter = new DepthFirstIterator(ldModel);

        LDModelObjectsCollector<EObject> collector = new LDModelObjectsCollector<EObject>();

        iter.visitOnce(collector);

        resource.getContents().add(ldModel);
        resource.getContents().addAll(collector.getCollectedNodes());
    }

    /**
     * Returns every node reachable from the diagram except power rails, in depth-first order.
     */
    public List<INode> getINodesInLadderDiagram(LadderDiagram ldModel){

        //search for INode's, not OUTPUT and INPUT sockets
        DepthFirstIterator iter = new DepthFirstIterator(ldModel);

        LDModelObjectsCollector<EObject> collector = new LDModelObjectsCollector<EObject>();

        iter.visitOnce(collector);

        return collector.getCollectedNodes();
    }

    /**
     * Creates a list of maps for parameter name - value pairs
     * @param callSymbolNode The node containing the parameter connections
     * @param inputs true for input parameters, false for output parameters
     * @return The list of maps
     */
    public static ArrayList<HashMap<String, String>> createCallSymbolParameterToValueList(CallSymbol callSymbolNode, boolean inputs)
    {
        // Each list entry is a one-entry map from the upper-cased socket name to a variable name.
        // For example, input socket "in1" wired from a PrimeInput on variable X gives {"IN1"="X"}.
        if(inputs)
        {
            // Run through call symbol input sockets ...
            EList<InputSocket> inputsockets = callSymbolNode.getInputSockets();
            ArrayList<HashMap<String, String>> interfaceList = new ArrayList<HashMap<String,String>> (inputsockets.size());
            for(InputSocket socket : inputsockets)
            {
                String name = socket.getSocketIdentifier().getName();
                // ... and get parent node name
                if(socket.getOutputs().isEmpty() == false) {
                    // A connection of an input socket is taken to be an OutputSocket; any other
                    // type raises a ClassCastException.
                    INode parent = ((OutputSocket)socket.getOutputs().get(0)).getParent();
                    if(parent instanceof PrimeInput) {//only support vars for now
                        String value = ((PrimeInput)parent).getVarName().getName();
                        HashMap<String, String> interface2ValueMap = new HashMap<String, String>(1);
                        interface2ValueMap.put(name.toUpperCase(), value);
                        interfaceList.add(interface2ValueMap);
                    }
                }
            }
            return interfaceList;
        }
        else
        {
            EList<OutputSocket> outputsockets = callSymbolNode.getOutputSockets();
            ArrayList<HashMap<String, String>> outInterfaceList = new ArrayList<HashMap<String,String>> (outputsockets.size());
            for(OutputSocket socket : outputsockets)
            {
                String name = socket.getSocketIdentifier().getName();

                // ... and get parent node name
                if(socket.getInputs().isEmpty() == false) {
                    INode parent = socket.getInputs().get(0).getParent();
                    if(parent instanceof PrimeOutput)  {//only support vars for now
                        String value = ((PrimeOutput)parent).getVarName().getName();
                        HashMap<String, String> interface2ValueMap = new HashMap<String, String>(1);
                        interface2ValueMap.put(name.toUpperCase(), value);
                        outInterfaceList.add(interface2ValueMap);
                    }
                }
            }
            return outInterfaceList;
        }
    }
}
