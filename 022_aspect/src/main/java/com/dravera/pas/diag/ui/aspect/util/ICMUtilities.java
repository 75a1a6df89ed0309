/*
 * Connects diagnostic model objects to the inter-aspect connection model of one PAS project
 * through that project's IAMServicesController. getInstance caches a single instance per project,
 * and the constructor registers a ConnectionModelListener with the controller. Static helpers
 * resolve variable names, complex-type parents and array element proxies. Instance methods gather
 * the PLC variables a POU can see, add or remove interfaces and connections through the
 * controller's execute methods, and find the domain object on the far side of a diagnostic's first
 * connection. A typical flow is createNewVariable, then addInterface, then addConnection, which
 * addInterfaceAndConnection runs in that order.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.ConnectionHolder;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;

public class ICMUtilities {
	
	/**
	 * A reference to the logger.  Created lazily by {@link #getLogger()}.
	 */
	private static Logger logger = null; 
	/**
	 * Not synchronized, so the null check and assignment assume first use from one thread at a
	 * time.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ICMUtilities.class);
		}
		return logger;
	}
	
	/** A reference to the controller. **/
	private IAMServicesController _controller = null;
	
	/** A reference to the model listener. **/
	private ConnectionModelListener listener = null;
	
	/***************************************************************************/
	/**
	 * Get instance of ICM utilities bound to the PAS project of the given object.
	 * 
	 * @param object An object inside the PAS project.
	 * 
	 * @return A reference to the ICM utilities.
	 */	
	public static ICMUtilities getInstance(EObject object) {
		// Resolves the owning project from any model object and delegates, so every object of one
		// project shares the same instance.
		Assert.isNotNull(object);
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(object);
		return getInstance(pasProj);
	}
	
	public static ICMUtilities getInstance(IPasProject pasProj) {
		// The instance is stored on the project keyed by its class, so each project holds at most
		// one; reuse also keeps the constructor from registering a second listener on the same
		// controller.
		ICMUtilities controller = pasProj.getMappedObject(ICMUtilities .class);
		if(controller == null) {			
			controller = new ICMUtilities(pasProj);
			pasProj.mapObject(controller);			
		}		
		return controller;
	}
	/***************************************************************************/	
	public ICMUtilities(IPasProject pasProject) {
		
		// The listener is created first and then registered with the project's controller; every
		// construction adds one listener, which is why callers go through getInstance.
		listener = new ConnectionModelListener(pasProject);
		_controller = IAMServicesControllerImpl.getInstance(pasProject);		
		_controller.addIAMListener(listener);
	}
	
	public IAMServicesController getController() {
		return _controller;
	}
	
	/**
	 * Strips off the variable name of the object selected
	 * for example test.B1 would return B1
	 * @param imVar
	 */
	public static String stripVarNameFromInterfaceName(IMAbstractVariable imVar) {
		// Array element proxies are named from their display name, cutting everything up to and
		// including the first dot; with no dot, indexOf gives -1 and substring(0) keeps the whole
		// name.
		if (imVar instanceof ArrayIndexVarProxy) {
			ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) imVar;
			String name =  proxy.getDisplayName();
			int pos = name.indexOf('.');
			return name.substring(pos +1);
		}else {
		
			
		// Top-level variable: "test.B1" gives "B1". The name is cut only when pos > 0, so a name
		// that starts with a dot or has no dot is returned unchanged.
		if (imVar.getVariableParent()==null){
			int pos =imVar.getInterfaceName().indexOf('.');
			if(pos>0) {
				return imVar.getInterfaceName().substring(pos + 1);
			}else{
				return imVar.getInterfaceName();
			}
		}
		
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		boolean isGlobal=false;
		// Nested member: the top-level parent is cast to ICMInterface, and the member keeps its
		// full interface name only when the parent's contained domain variable is one of the
		// project model's global IM interfaces.
		if (((ICMInterface) getComplexTypeParent(imVar)).getContainedDomainObject() instanceof IMAbstractVariable ){
			IMAbstractVariable parentVar = (IMAbstractVariable)((ICMInterface) getComplexTypeParent(imVar)).getContainedDomainObject();
			isGlobal=service.getGlobalIMInterfaces(PlatformLogicPlugin.getProjectManager().getPasProject(parentVar).getModel()).contains(parentVar);
		}

		if (isGlobal){
			return imVar.getInterfaceName();
		}else{

			// Non-global member: the text before the first dot is dropped, e.g. "Main.S1.x" gives
			// "S1.x"; with no dot the whole name is kept.
			int pos = imVar.getInterfaceName().indexOf('.');
			return imVar.getInterfaceName().substring(pos + 1);

		}
	}
	}

	public List<IMAbstractVariable> get1131VarFromIMforPOU(EObject pou){
		
		// A null POU gives an empty list; otherwise local variable names are matched with the POU
		// name plus "." as prefix, and external ones with no prefix.
		if (pou!= null) {
			ArrayList<String> variableList = HalInterfaceUtils.getValidVariablesForPOU((IMInterface)pou);
			IMInterface p = (IMInterface) pou;
			String pouName = p.getInterfaceName();
			// get the vars from the editor in once
			List<IMAbstractVariable> editorVars = _controller.getVariablesByAspectID(4);
			
			ArrayList<IMAbstractVariable> pouVars = getValidVariables(
					variableList, pouName+".",editorVars);
			
			ArrayList<String> externalVariableList = HalInterfaceUtils.getValidExternalVariablesForPOU((IMInterface) pou);
			pouVars.addAll(getValidVariables(
					externalVariableList,  "", editorVars));
			
			// handle arrays
			handleArrayElements(pouVars);
			
			
			//Stick the list into a set to remove duplicates
			return new ArrayList<IMAbstractVariable>(new HashSet<IMAbstractVariable>(pouVars));
		}else {
			return new ArrayList<IMAbstractVariable>();
		}
}
	
	/**
	 * 
	 * @param pou
	 * @param pouName - inject just the name of the POU (or DO)
	 */
	public List<IMAbstractVariable> get1131VarFromIMforPOU(EObject pou, String pouName){
		
		// Same as the single-argument overload, except the caller supplies the prefix, e.g.
		// pouName "Main" makes the local variable "Speed" match key "main.speed".
		if (pou!= null) {
			ArrayList<String> variableList = HalInterfaceUtils.getValidVariablesForPOU((IMInterface)pou);
			// get the vars from the editor in once
			List<IMAbstractVariable> editorVars = _controller.getVariablesByAspectID(4);
			
			ArrayList<IMAbstractVariable> pouVars = getValidVariables(
					variableList, pouName+".",editorVars);
			
			ArrayList<String> externalVariableList = HalInterfaceUtils.getValidExternalVariablesForPOU((IMInterface) pou);
			pouVars.addAll(getValidVariables(
					externalVariableList,  "", editorVars));
			
			// handle arrays
			handleArrayElements(pouVars);
			
			
			//Stick the list into a set to remove duplicates
			return new ArrayList<IMAbstractVariable>(new HashSet<IMAbstractVariable>(pouVars));
		}else {
			return new ArrayList<IMAbstractVariable>();
		}
}

	
	/**
	 * Builds a map from the lower-case interface name of the top-level parent
	 * to the list of editor variables belonging to it
	 * 
	 * @param editorVars
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, List<ICMInterface>> buildICMVarMap(List<IMAbstractVariable> editorVars){
		Iterator<IMAbstractVariable> editorVarsIter = editorVars.iterator();
		Map<String, List<ICMInterface>> map = new HashMap<String, List<ICMInterface>>();
		ICMInterface var = null;

		//Builds a map of lists of interfaces.  Each entry in the map is a POOL of interfaces to the SAME DO
		while(editorVarsIter.hasNext()){
			// Every editor variable is cast to ICMInterface, so the list must hold only
			// ICMInterface objects.
			var = (ICMInterface)editorVarsIter.next();
			
			IMInterface containedDomainObject = var.getContainedDomainObject();
			// Only wrappers around a variable extension or an IEC 1131 variable type are indexed;
			// others are skipped and can never be matched.
			if(containedDomainObject instanceof IMAbstractVariableExtension || Indirect1131AccessUtility.is1131IMVariableType(containedDomainObject)) {
				ICMInterface icmVar = null;
				if(var.getVariableParent()!=null){
					icmVar = (ICMInterface)getComplexTypeParent(var);
				}else {
					icmVar = var;
				}
				// The key is the lower-cased name of the outermost parent, so "Main.S1.x" under
				// parent "Main.S1" is filed under "main.s1"; the list stores the member itself,
				// not the parent.
				String key = icmVar.getInterfaceName().toLowerCase();
				List<ICMInterface> icmList = map.get(key);
				if(icmList == null){
					icmList = new ArrayList<ICMInterface>();
					map.put(key, icmList);
				}
				icmList.add(var);
			}
		}

		return map;
	}
	
	public static ArrayList<IMAbstractVariable> getValidVariables(ArrayList<String> variableList, String pouName, List<IMAbstractVariable> editorVars){
		// The map is rebuilt on each call from the supplied editor variables.
		Map<String, List<ICMInterface>> map = buildICMVarMap(editorVars);
		ArrayList<IMAbstractVariable> pouVars = new ArrayList<IMAbstractVariable>();
		Iterator iter = variableList.iterator();
		while(iter.hasNext()){
			String varName = (String) iter.next();
			
			List<ICMInterface> iminterfaces = null;
			//Matching is case insensitive
			iminterfaces = map.get((pouName+varName).toLowerCase());		

			if (iminterfaces != null){ 

				pouVars.addAll(iminterfaces);
			}
		}
		return pouVars;
	}
	
	
	public static IMAbstractVariable getComplexTypeParent(IMAbstractVariable var){
		// Walks getVariableParent until it is null; a top-level variable returns itself.
		if (var.getVariableParent() == null){
			return var;
		}else{
			return getComplexTypeParent(var.getVariableParent());
		}
	}
	
	public static String getComplexTypePathToParent(IMAbstractVariable var, String path){
		if (var.getVariableParent() != null){
			// Each level appends its display name from the last dot on, innermost first: for
			// "a.b.c" under "a.b" under "a", path "" becomes ".c", then ".c.b", and ".c.b" is
			// returned at "a". A nested display name without a dot makes substring(-1) throw
			// StringIndexOutOfBoundsException.
			String s = var.getDisplayName().substring(var.getDisplayName().lastIndexOf("."));
			return getComplexTypePathToParent(var.getVariableParent(), path+s);
		}else{
			 return path;
		}
	}
	
    /**
     * Add the variable to the interface model.
     * 
     * @param diagnosticVariable
     */
    public void addInterface(DiagnosticVariable diagnosticVariable) {
        // The variable must already sit under a DiagnosticAspect in the model; that aspect's ID is
        // used as the editor ID for registration.
        PBaseObject diagAspect = diagnosticVariable
         .getParent(DiagnosticPackage.eINSTANCE.getDiagnosticAspect());
        Assert.isNotNull(diagAspect);
        _addInterfaceToICM(diagnosticVariable, diagAspect.getId());
    }

        public void addInterface(DiagnosticItem diagnostic) {
		PBaseObject diagAspect = diagnostic.getParent(DiagnosticPackage.eINSTANCE.getDiagnosticAspect());
        Assert.isNotNull(diagAspect);
        _addInterfaceToICM(diagnostic, diagAspect.getId());
	}
        
        
    /**
     * The editor ID is the ID of the enclosing PageDefinition's page, or, for a
     * ComponentBlockType, of its wrapped PageDefinition's page.
     */
    public void addInterface(IMInterface im) {
    	if (im.getParent(PmultiPackage.eINSTANCE.getPageDefinition()) != null){
    	    PageDefinition definition = (PageDefinition)im.getParent(PmultiPackage.eINSTANCE.getPageDefinition());
    		_addInterfaceToICM(im, definition.getPage().getId());
    	}else{
    		if (im instanceof ComponentBlockType){
    			ComponentBlockType blockType = (ComponentBlockType)im;
    			PageDefinition definition =blockType.getWrappedObject();
    			_addInterfaceToICM(im, definition.getPage().getId());
    		}else{
    			// Any other interface type without an enclosing PageDefinition is rejected with an
    			// unchecked exception.
    			throw new RuntimeException("Need to add more casting options for what ever this is throwing for...");
    		}
    	}
    }
    
    
    public void removeInterface(IMInterface diagnosticVariable) {
    	// The controller's remove call takes a batch, so the single interface is wrapped in a
    	// one-element list.
    	List<IMInterface> di_list = new ArrayList<IMInterface>();
    	di_list.add(diagnosticVariable);
        _controller.removeInterfaceBatchWithExecute(di_list);
    }
    
     /**
      * Shared by all addInterface overloads; a one-element batch is registered under the given
      * editor ID through the controller's executing add.
      */
     private void _addInterfaceToICM(IMInterface diagnosticVariable, String editorID) {
         	List<IMInterface> di_list = new ArrayList<IMInterface>();
        	di_list.add(diagnosticVariable);
            _controller.addInterfaceWithExecute(di_list, editorID);
     }
     
     public List<IMInterface> getDiagConnection(IMAbstractVariable variable) {
    	 // Aspect ID 1 is the ID createNewVariable stamps on new DiagnosticVariables.
    	 List<IMInterface> imInterface = _controller.getConnectedInterfacesByAspectID(variable, 1);
    	 return imInterface;
    	 
     }
     
     
     
	/**
	 * Connects the diagnostic to the PLC variable via a connection
	 * @param diagnosticVariable
	 * @param editorVar
	 */
	public void addConnection(IMAbstractVariable diagnosticVariable, IMAbstractVariable editorVar) {
        // Any failure is logged and swallowed, so callers get no sign that the connection was not
        // created.
        try {
            _addConnection(diagnosticVariable, editorVar);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

    }
	
	

    /**
     * Connects the diagnostic to the POU/CB
     * @param diagnostic The diagnostic item
     * @param pou The blocktype/pou definiton
     */
    public void addConnection(IMInterface diagnostic, IMInterface pou) {
        try {
            _addConnection(diagnostic, pou);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

    }
    
    /**
     * Creates a connection
     *
     * @param one First item, accepts IMAbstract Variable or IMInterface
     * @param two Second item
     */
    private void _addConnection(IMInterface one, IMInterface two) throws IOException {

        // One transfer object holds both ends and is sent as a batch of one; which end is passed
        // first is left to the controller.
        List<CreateConnectionTransferObject> conns = new ArrayList<CreateConnectionTransferObject>();
       	CreateConnectionTransferObject to = new CreateConnectionTransferObject(one, two, null, null, null);
        conns.add(to);
        _controller.addConnectionWithExecute(conns);        
    }

    public IMInterface getConnection(IMAbstractVariable variable) {
    	// Only the first connected interface is returned, in the controller's order; null when
    	// there is none.
    	List<IMInterface> imInterface = _controller.getConnectedInterfaces(variable);
    	
    	if (imInterface.size() > 0) {
    		return imInterface.get(0);
		} else {
			return null;
		}
    	
    }

    public IMInterface getEditorConnectionFromDiag(IMAbstractVariable variable, int aspectId) {
    	// Same as getConnection but limited to interfaces of the given aspect ID.
    	List<IMInterface> imInterface = _controller.getConnectedInterfacesByAspectID(variable, aspectId);
    	
    	if (imInterface.size() > 0) {
    		return imInterface.get(0);
		} else {
			return null;
		}
    	
    }
    
    public DiagnosticVariable createNewVariable(final DiagnosticItem diagnostic, IMAbstractVariable var){
		
		final DiagnosticVariable diagnosticVariable = DiagnosticFactory.eINSTANCE.createDiagnosticVariable();
		String varName = var.getInterfaceName();

		// keep only the part after the last dot
		int lastDot = varName.lastIndexOf('.');
		varName = varName.substring(lastDot + 1);
		diagnosticVariable.setInterfaceName(varName);

		diagnosticVariable.setDisplayName(diagnostic.getName());
		diagnosticVariable.setName(varName);
		String varType = DatatypeUtilities.getStringForDatatype(var
				.getDatatype());
		// any type containing INT is given the INT datatype
		if (varType.contains("INT"))
			diagnosticVariable.setDatatype(DatatypeUtilities
					.getDatatypeForString("INT"));
		else
			diagnosticVariable.setDatatype(DatatypeUtilities
					.getDatatypeForString(varType));
		diagnosticVariable.setType(varType);
		// Aspect ID 1 matches what getDiagConnection and getDiagConnectionsToIMInterface look up.
		diagnosticVariable.setAspectID(1);

        diagnosticVariable.setPath(var.getPath());
		
		// The variable is attached to the diagnostic inside an operation on the workspace editing
		// domain rather than by a direct list add.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),"Add Diagnostic")
		{
		       @Override
	            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
		       {
				diagnostic.getVariables().add(diagnosticVariable);
				return null;
			}
		};
        // On ExecutionException the error is logged and printed, and the variable is still
        // returned even though it was not attached to the diagnostic.
        try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	return diagnosticVariable;
	}
	
    public void addInterfaceAndConnection(final DiagnosticItem diagnostic, IMAbstractVariable var) {
    	// The variable must be attached first, because addInterface finds its DiagnosticAspect
    	// through the parent chain and asserts it is not null; the connection is made only after
    	// the interface is registered.
    	DiagnosticVariable diagnosticVariable = createNewVariable(diagnostic, var);
    	addInterface(diagnosticVariable);
        addConnection(diagnosticVariable, var);
    }

    public void addInterfaceAndConnection(final DiagnosticItem diagnostic, IMInterface im) {
        // The diagnostic's interface is registered before it is connected to the given POU or
        // block type.
        addInterface(diagnostic);
        addConnection(diagnostic, im);
    }
    
    /**
     * Given the diagnostic, get the corresponding POU
     * @param di DiagnosticItem
     * @return POU or null if none found
     */
    public IMInterface getPOUConnectedToDiag(DiagnosticItem di) {

        // Only the first aspect-4 connection is examined, and only when it is an exec-to-exec
        // connection.
        List<IACConnection> diagPOUConnection = _controller.getConnectionsByAspectID(di, 4);
        if(diagPOUConnection.size()>0 && (diagPOUConnection.get(0) instanceof  IACExecToExecConnectionImpl)){
        	IACExecToExecConnection conn = (IACExecToExecConnection)diagPOUConnection.get(0);
        	// The left side is checked first; whichever side wraps an IEC 1131 execution type has
        	// its domain object returned, otherwise null.
        	if (Indirect1131AccessUtility.is1131IMExecutionType(((ICMInterface)conn.getLeft()).getContainedDomainObject())){
        		ICMInterface leftSide = (ICMInterface)conn.getLeft();
				return leftSide.getContainedDomainObject();
        	} else if (Indirect1131AccessUtility.is1131IMExecutionType(((ICMInterface)conn.getRight()).getContainedDomainObject())){
            	ICMInterface rightSide = (ICMInterface)conn.getRight();
            	return rightSide.getContainedDomainObject();
        	}
        }
        return null;
    }
    
    /**
     * Given the diagnostic interface, get the corresponding domain object
     * @param di IMInterface for the DiagnosticItem/Variable
     * @param imInterface the domain object to look for
     * @return the matching domain object or null if none found
     */
    public IMInterface getIMConnectedToDiag(IMInterface di, IMInterface imInterface) {

        List<IACConnection> diagIMConnection = _controller.getConnections(di);
        if(diagIMConnection.size()>0 && (diagIMConnection.get(0) instanceof  IACExecToExecConnectionImpl)){
        	IACExecToExecConnection conn = (IACExecToExecConnection)diagIMConnection.get(0);
        	
        	ICMInterface leftSide = (ICMInterface)conn.getLeft();
        	ICMInterface rightSide = (ICMInterface)conn.getRight();
        	// The contained domain objects are compared with equals, so the returned object equals
        	// imInterface; null means the first connection does not involve it.
        	if(leftSide.getContainedDomainObject().equals(imInterface)){
        	    return leftSide.getContainedDomainObject();
        	}
        	else if(rightSide.getContainedDomainObject().equals(imInterface)){
            	return rightSide.getContainedDomainObject();
        	}
        }
        return null;
    }
    /***
     * Given the diagnostic iminterface, finds the corresponding domain object or CB or pagedefinition
     * @param di
     */
    public IMInterface diagTypeContainsDomainObject(IMInterface di) {

        List<IACConnection> diagIMConnection = _controller.getConnections(di);
        if(diagIMConnection.size()>0 && (diagIMConnection.get(0) instanceof  IACExecToExecConnectionImpl)){
        	IACExecToExecConnection conn = (IACExecToExecConnection)diagIMConnection.get(0);
        	
        	IMInterface leftSide = ((ICMInterface)conn.getLeft()).getContainedDomainObject();
        	IMInterface rightSide = ((ICMInterface)conn.getRight()).getContainedDomainObject();
        	// Execution types, component block types and page definition types all count; the left
        	// side wins when both match.
        	if(Indirect1131AccessUtility.is1131IMExecutionType(leftSide)
        			|| leftSide instanceof ComponentBlockType 
        			|| leftSide instanceof PageDefinitionType ){
        	    return leftSide;
        	}
        	else if(Indirect1131AccessUtility.is1131IMExecutionType(rightSide)
        			|| rightSide instanceof ComponentBlockType
        			|| rightSide instanceof PageDefinitionType){
            	return rightSide;
        	}
        }
        return null;
    }
    
    public ComponentBlockType diagTypeContainsCBType(IMInterface di) {

        List<IACConnection> diagIMConnection = _controller.getConnections(di);
        if(diagIMConnection.size()>0 && (diagIMConnection.get(0) instanceof  IACExecToExecConnectionImpl)){
        	IACExecToExecConnection conn = (IACExecToExecConnection)diagIMConnection.get(0);
        	
        	IMInterface leftSide = ((ICMInterface)conn.getLeft()).getContainedDomainObject();
        	IMInterface rightSide = ((ICMInterface)conn.getRight()).getContainedDomainObject();
        	// Same pattern as diagTypeContainsDomainObject, but only a ComponentBlockType side is
        	// accepted, left first.
        	if(leftSide instanceof ComponentBlockType
        			){
        	    return (ComponentBlockType)leftSide;
        	}
        	else if(rightSide instanceof ComponentBlockType){
            	return (ComponentBlockType)rightSide;
        	}
        }
        return null;
    }
    
    public PageDefinitionType diagTypeContainsMultiProgram(IMInterface di) {

        List<IACConnection> diagIMConnection = _controller.getConnections(di);
        if(diagIMConnection.size()>0 && (diagIMConnection.get(0) instanceof  IACExecToExecConnectionImpl)){
        	IACExecToExecConnection conn = (IACExecToExecConnection)diagIMConnection.get(0);
        	
        	IMInterface leftSide = ((ICMInterface)conn.getLeft()).getContainedDomainObject();
        	IMInterface rightSide = ((ICMInterface)conn.getRight()).getContainedDomainObject();
        	// Only a PageDefinitionType side is accepted, left first.
        	if(leftSide instanceof PageDefinitionType
        			){
        	    return (PageDefinitionType)leftSide;
        	}
        	else if(rightSide instanceof PageDefinitionType){
            	return (PageDefinitionType)rightSide;
        	}
        }
        return null;
    }
    
    public static IMInterface getIMConnectedToDiag(IMInterface di) {

    	// Static counterpart of diagTypeContainsDomainObject: it fetches the controller from the
    	// interface itself, so no ICMUtilities instance is needed.
    	IAMServicesController controller = IAMServicesControllerImpl.getInstance(di);
        List<IACConnection> diagIMConnection = controller.getConnections(di);
        
        // Returns early when there is no connection or the first one is not exec-to-exec; the side
        // tests below check page definition type first.
        if(diagIMConnection.isEmpty() || !(diagIMConnection.get(0) instanceof  IACExecToExecConnectionImpl)){
            return null;
        }
        
    	IACExecToExecConnection conn = (IACExecToExecConnection)diagIMConnection.get(0);
    	
    	IMInterface leftSide = ((ICMInterface)conn.getLeft()).getContainedDomainObject();
    	IMInterface rightSide = ((ICMInterface)conn.getRight()).getContainedDomainObject();
    	if(leftSide instanceof PageDefinitionType ||
    			leftSide instanceof ComponentBlockType ||
    			Indirect1131AccessUtility.is1131IMExecutionType(leftSide)
    			){
    	    return leftSide;
    	}
    	else if(rightSide instanceof PageDefinitionType ||
    			rightSide instanceof ComponentBlockType ||
    			Indirect1131AccessUtility.is1131IMExecutionType(rightSide)){
        	return rightSide;
    	}
    	return null;
    }
        
    /**
     * Removes the first connection of the given DiagnosticItem and the interface of the DiagnosticItem
     * @param di
     */
    public void removeConnectionFromDiag(DiagnosticItem di) {
        
        List<IACConnection> diagConnection = _controller.getConnections(di);
        // Only the first connection is removed, and only when it is exec-to-exec; any further
        // connections stay in place.
        if(diagConnection.size()>0 && (diagConnection.get(0) instanceof  IACExecToExecConnectionImpl)){
        	IACExecToExecConnection conn = (IACExecToExecConnection)diagConnection.get(0);
        	List<ConnectionHolder> conn_list = new ArrayList<ConnectionHolder>();
        	conn_list.add(new ConnectionHolder(conn, null));        	
        	_controller.removeConnectionWithExecute(conn_list);
        }
        // The interface is removed in every case, after its connection when one was found.
        removeInterface(di);
	}
    
    /**
     * Get list of domain objects connections to the given diagnostic item.
     * Uses aspect to determine the connecting domain object, editor aspect
     * is usually a POU but may be a CB
     * @param di diagnostic item
     * @param aspectID aspect of the connected objects
     */
    public List<IACConnection> getConnectionsToDiagItem(DiagnosticItem di, int aspectID){
        // Thin pass-through to the controller filtered by aspect ID.
        return _controller.getConnectionsByAspectID(di, aspectID);
    }
    
    /**
     * Find all connections to a diagnostic
     * @param di
     */
    public List<IACConnection> getConnectionsToDiagItem(DiagnosticItem di){
        // Thin pass-through returning every connection of the diagnostic, whatever its aspect.
        return _controller.getConnections(di);
    }
    
    /**
     * Return list of connections to a IMInterface DiagnosericItem/Diagnostic Variable
     * @param inter
     */
    public List<IACConnection> getDiagConnectionsToIMInterface(IMInterface inter){
    	// Aspect ID 1 is the aspect set on diagnostic variables, so this returns the
    	// diagnostic-side connections of the interface.
    	return _controller.getConnectionsByAspectID(inter, 1);
    }
    
	public List<IMAbstractVariable> get1131VarFromIMOnlyforPOU(EObject pou) {
		List<IMAbstractVariable> pouVars = new ArrayList<IMAbstractVariable>();
		// Unlike get1131VarFromIMforPOU, variables are matched by model containment rather than by
		// name; a POU that is not an IEC 1131 execution type gives an empty list.
		if (Indirect1131AccessUtility.is1131IMExecutionType((IMInterface)pou) && pou!= null) {
			List<IMAbstractVariable> editorVars = _controller.getVariablesByAspectID(4);
			for(IMAbstractVariable imVar : editorVars) {
					if (imVar instanceof ICMInterfaceImpl) {
						ICMInterfaceImpl icmVar = (ICMInterfaceImpl) imVar;
						
							// Only wrappers around a 1131 variable or variable extension are kept,
							// and only when the outermost parent of the wrapped variable has
							// exactly this POU object as parent.
							if (Indirect1131AccessUtility.is1131IMVariableType(icmVar.getContainedDomainObject()) || (icmVar.getContainedDomainObject() instanceof IMAbstractVariableExtension)){
								IMAbstractVariable uv = getComplexTypeParent(((IMAbstractVariable)icmVar.getContainedDomainObject()));
						 		if((EObject)uv.getParent() == pou){    
						 			pouVars.add(imVar);
								 }
							}
					}
				}
		
			// Element proxies are added only in the execution-type branch, and the set below
			// removes any duplicates.
			handleArrayElements(pouVars);
		}
		//Stick the list into a set to remove duplicates
		return new ArrayList<IMAbstractVariable>(new HashSet<IMAbstractVariable>(pouVars));
	}

	public static String generateVariableName(String aVar) {

		// "Main.arr[3]" becomes "Main_arr_3Z": dots and opening brackets become underscores,
		// closing brackets become 'Z'.
		return aVar.replace('.', '_').replace('[', '_').replace(']', 'Z');

	}
	
	
	/**
	 * Adds the element proxies of array and user defined variables to the given list
	 * @param pouVars
	 */
	public static void handleArrayElements(List<IMAbstractVariable> pouVars) {
		List<IMAbstractVariable> arrayElemsToAdd = new ArrayList<IMAbstractVariable>();
		for (Iterator iterator = pouVars.iterator(); iterator.hasNext();) {
			IMAbstractVariable abstractVariable = (IMAbstractVariable) iterator.next();
			// Each entry is replaced by its domain interface before its datatype is checked.
			abstractVariable = (IMAbstractVariable)IAMServicesControllerHelper.getDomainInterface(abstractVariable);
			if((abstractVariable.getDatatype() instanceof IfaceDataTypeArray) || (abstractVariable.getDatatype() instanceof IfaceDataTypeUserDefined)){
				if(abstractVariable.getDatatype() instanceof IfaceDataTypeArray){
					IfaceDataTypeArray arrayType = (IfaceDataTypeArray)abstractVariable.getDatatype();
					// Arrays with more than one dimension get no element proxies; one-dimensional
					// arrays and user-defined types do.
					if(arrayType.getArraySize().size()>1){
						//ignore the multidimensional array case
						continue;
					}
				}
				
				arrayElemsToAdd.addAll(ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(abstractVariable, false));
			}
		}
			
			// Proxies are gathered separately and appended after the loop, since adding to pouVars
			// while iterating it would throw ConcurrentModificationException; appended proxies are
			// not expanded again.
			pouVars.addAll(arrayElemsToAdd);
	}

	public void recreateDiagnostics(IMInterface pou) {
		// Delegates to the listener registered in the constructor, so it acts on the same listener
		// the controller notifies.
		listener.mergeDiagnosticVersions(pou);
	}
 
}
