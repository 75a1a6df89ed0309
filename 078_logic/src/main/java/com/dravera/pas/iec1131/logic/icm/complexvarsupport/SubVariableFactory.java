package com.dravera.pas.iec1131.logic.icm.complexvarsupport;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.compiler.visitors.ValidVariableVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Builds the sub variables of a composite POU marker: it prunes stale struct fields for
 * user-defined types and creates one index proxy per element for single-dimension arrays.
 */
public class SubVariableFactory {

	/**
	 * Shared by all instances and never reset here; it goes up by one for every array index proxy
	 * created, for both instance and type markers.
	 */
	private static int subVarCount = 0;

	/**
	 * Gets the subvarcount attribute of the SubVariableFactory object
	 * 
	 * @return    The subVarCount value
	 */
	public static int getSubVarCount() {
		return subVarCount;
	}

	/**
	 * Creates the sub variables of an instance marker inside a transaction.
	 * 
	 * @param imVariable A POUMarker object.
	 * @param createProxies Flag indicating whether to create the proxies or not.
	 */
	public void createSubVariablesInTransaction(final POUMarker imVariable,
			final boolean createProxies) {

		// The model edits run inside an operation on the workspace editing domain, so the EMF
		// changes happen within that domain's transaction.
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Adding Fields to all composite variables") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {

				// Instance
				createSubElements(imVariable, true, createProxies);
				return Status.OK_STATUS;
			}
		};
		try {
			// Monitor and info are passed as null because doExecute ignores both. A failure is
			// only logged, so the caller gets no signal.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * A null list and an empty list both count as "no sub variables yet".
	 */
	public boolean subVariablesExistAlready(POUMarker imVariable) {
		if ((imVariable.getSubVariables() == null)
				|| imVariable.getSubVariables().isEmpty())
			return false;
		return true;
	}

	/**
	 * Any array counts. A user-defined type counts only when its name is one of the predefined
	 * struct names. Everything else gives false.
	 */
	public boolean isPredefinedStructOrArray(POUMarker imVariable) {

		if (imVariable.getDatatype() instanceof IfaceDataTypeUserDefined) {
			if (DatatypeUtilities
					.isPredefinedStructTypeName(((IfaceDataTypeUserDefined) imVariable
							.getDatatype()).getName())) {
				return true;
			}
			return false;
		}

		if (imVariable.getDatatype() instanceof IfaceDataTypeArray) {
			return true;
		}

		return false;
	}

	/**
	 * Gets the dDTOfTypeArray attribute of the SubVariableFactory object.
	 * 
	 * @param ddt A AIfaceDataType object.
	 * @return The dDTOfTypeArray value.
	 */
	public boolean isDDTOfTypeArray(AIfaceDataType ddt) {
		return DatatypeUtilities.isDDTOfTypeArray(ddt);
	}

	/**
	 * Checks if is dDTofTypeStruct.
	 * 
	 * @param ddt A DDT
	 * @param project The project whose type definitions are searched (the marker's)
	 * @return The dDTofTypeStruct value.
	 */
	public boolean isDDTofTypeStruct(AIfaceDataType ddt, Project project) {
		// A struct DDT is a user-defined type known to the project's type definitions that is not
		// an array DDT.
		if (!isDDTOfTypeArray(ddt) && isDDT(ddt, project))
			return true;
		return false;
	}

	/**
	 * Checks if is of a user Defined type.
	 * 
	 * @param ddt A DDT
	 * @param project The project whose type definitions are searched (the marker's, which the
	 *            re-sync of a project opened while none is active needs; null: the active project)
	 * @return the boolean value.
	 */
	public boolean isDDT(AIfaceDataType ddt, Project project) {
		// Only the Impl class is recognised. A name that has no type definition in the project
		// gives false.
		if (ddt instanceof IfaceDataTypeUserDefinedImpl) {
			IfaceDataTypeUserDefinedImpl userDefn = (IfaceDataTypeUserDefinedImpl) ddt;
			TypeDefinitions defn = project == null ? ProjectNavigation.getTypeDefinitionByName(userDefn.getName())
					: ProjectNavigation.getTypeDefinitionByName(project, userDefn.getName());
			if (defn != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates the sub variables of a type marker inside a transaction.
	 * 
	 * @param imVariable A POUMarkerType object.
	 * @param createProxies True, to instantiate the sub-elements.
	 */
	public void createTypeSubVariablesInTransaction(
			final POUMarkerType imVariable, final boolean createProxies) {
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Adding Fields to all composite variables") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {

				// Types
				createSubElements(imVariable, false, createProxies);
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

	/**
	 * Visits the AST node of a user defined or array variable to create its
	 * sub elements.
	 * 
	 * @param imVariable_p A POUMarker object.
	 * @param isInstance Flag indicating whether the POUMarker is an instance or type.
	 * @param createProxies Flag indicating whether to create the proxies or not.
	 */
	private void createSubElements(POUMarker imVariable_p,
			boolean isInstance, boolean createProxies) {
		// Both branches do the same work, and other datatypes are left untouched. A marker whose
		// parent does not resolve to a declaration is left untouched as well.
		if (imVariable_p.getDatatype() instanceof IfaceDataTypeUserDefined) {
			TextNode nodeFound = getAstNodeForPOUMarker(imVariable_p);
			AstNodeGetter nodeGetter = new AstNodeGetter(imVariable_p,
					isInstance, createProxies);
			if (nodeFound != null)
				nodeFound.apply(nodeGetter);

		} else if (imVariable_p.getDatatype() instanceof IfaceDataTypeArray) {
			TextNode nodeFound = getAstNodeForPOUMarker(imVariable_p);
			AstNodeGetter nodeGetter = new AstNodeGetter(imVariable_p,
					isInstance, createProxies);
			if (nodeFound != null)
				nodeFound.apply(nodeGetter);

		}
	}

	/**
	 * Returns the AST-tree node corresponding to the specified POUMarker;
	 * includes supports for UserDefine/Array Varaibles
	 * 
	 * @param pouMarker A POUMarker
	 * @return The aSTNodeForPOUMarker value, the node; null otherwise
	 */
	private TextNode getAstNodeForPOUMarker(POUMarker pouMarker) {
		// Only program and global-variable-list parents are searched. Any other parent gives null.
		Object parent = pouMarker.getParent();
		if (parent instanceof ProgramImpl) {
			POU correctPOU = (POU) parent;
			PElem pouAstNode = AccessHalUtility.getInstance()
					.getCorrrectAstNode(correctPOU);
			ValidVariableVisitor visitor = new ValidVariableVisitor();
			pouAstNode.apply(visitor);
			Map<TTkIdentifier, TextNode> validVars = visitor.getValidVariables();
			return findAstNodeForMarkerName(validVars, pouMarker);
		} else if (parent instanceof GlobalVariablesImpl) {
			POU correctPOU = (POU) parent;
			PElem pouAstNode = AccessHalUtility.getInstance()
					.getCorrrectAstNode(correctPOU);
			ValidVariableVisitor visitor = new ValidVariableVisitor();
			pouAstNode.apply(visitor);
			Map<TTkIdentifier, TextNode> validVars = visitor.getValidVariables();
			return findAstNodeForGlobalVarMarkerName(validVars, pouMarker);
		}
		return null;
	}
	
	/**
	 * Finds the AST node of a local variable whose name ends the marker's
	 * display name.
	 * 
	 * @param validVars A Map representing the list of Valid Local variables.
	 * @param pouMarker A POUMarkre object.
	 * @return A AST query node.
	 */
	private static TextNode findAstNodeForMarkerName(
			Map<TTkIdentifier, TextNode> validVars, POUMarker pouMarker) {

		// Local markers carry a qualified display name, so the match is on the suffix "." +
		// identifier, ignoring case. For example, "Main.Count" matches "count" but "Main.MaxCount"
		// does not. The first hit in map order wins.
		String markerName = pouMarker.getDisplayName().toLowerCase();
		Set<TTkIdentifier> keys = validVars.keySet();

		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			TTkIdentifier currKey = (TTkIdentifier) iterator.next();
			if (markerName.endsWith("."
					+ currKey.getText().toLowerCase()
					))
				return validVars.get(currKey);
		}
		return null;
	}

	/**
	 * Finds the AST node of a global variable whose name equals the marker's
	 * display name, ignoring case.
	 * 
	 * @param validVars A Map representing the list of Valid Global variables.
	 * @param pouMarker A POUMarkre object.
	 * @return A AST query node.
	 */
	private static TextNode findAstNodeForGlobalVarMarkerName(
			Map<TTkIdentifier, TextNode> validVars, POUMarker pouMarker) {

		Set<TTkIdentifier> keys = validVars.keySet();

		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			TTkIdentifier currKey = (TTkIdentifier) iterator.next();
			// Global markers are matched on the whole name, ignoring case.
			if (pouMarker.getDisplayName().equalsIgnoreCase(currKey.getText()))
				return validVars.get(currKey);
		}
		return null;
	}

	/**
	 * DESCRIPTION: Returns true if the current IITNode dont have any error
	 * scenario; and proceeding further with IT is safe
	 * 
	 * @param node_p An IITNode object.
	 * @return The proceedWithNoErrors value.
	 */
	public static boolean proceedWithNoErrors(IITNode node_p) {
		// Assumes the node's errors are a HashSet of TextErrors with ErrorCodes codes. Only ERROR
		// severity blocks; warnings pass.
		HashSet<TextError> errors = ((TextNode) node_p
				.getASTNode()).getErrors();
		if (errors != null && errors.size() > 0) {
			for (Iterator iterator = errors.iterator(); iterator.hasNext();) {
				TextError error = (TextError) iterator.next();
				ErrorCodes code = (ErrorCodes) error.getCode();
				if (code.getSeverity().equals(ErrorCodes.Severity.ERROR))
					return false;
			}
		}
		// A user type whose type did not resolve also blocks.
		if (((TextNode) node_p.getASTNode()) instanceof AUserType) {
			AUserType usertype = (AUserType) ((TextNode) node_p.getASTNode());
			if (usertype.getType() == null)
				return false;
		}
		return true;
	}


	/**
	 * Applied to the declaration node of one variable. Struct declarations lead to pruning and
	 * array declarations lead to proxy creation, which depends on the flags given here.
	 */
	private class AstNodeGetter extends DepthFirstAdapter {

		/**
		 * DESCRIPTION: This constructor takes an interface variable and the
		 * flags controlling the sub element creation
		 * 
		 * @param imVariable_p A POUMarker object.
		 * @param isInstance A flag representing program instnace or type.
		 * @param createProxies True, to instantiate the sub-elements.
		 */
		public AstNodeGetter(POUMarker imVariable_p,
				boolean isInstance, boolean createProxies) {

			// The AST interface is taken from the marker's project (the active one when the
			// marker has none).
			_astController = SyncManager.getAstInterface(imVariable_p.getProject());
			_imVariable = imVariable_p;
			_isInstance = isInstance;
			_createProxies = createProxies;

		}

		@Override
		public void caseAUserDefinedVariable(AUserDefinedVariable node) {
			UserDefinedResolver udr = new UserDefinedResolver(_astController);
			node.getType().recogniseType(udr);
			// Types that do not resolve to an aggregate with a declaration node leave the sub
			// variables unchanged.
			if (udr.getAggregateType() == null || udr.getAggregateType().getNode() == null)
				return;
			ITFromNodeBuilder fromBuilder = null;
			if (_createProxies) {
				fromBuilder = new ITFromNodeBuilder(_astController, true);
			} else {
				fromBuilder = new ITFromNodeBuilder(_astController, false);
			}
			// Builds an instance tree from the type declaration, passing the createProxies flag
			// through to the builder.
			udr.getAggregateType().getNode().apply(fromBuilder);
			IITNode newitNodeRoot = fromBuilder.getIT();

			ITStructElemNameTypeVisitor nameTypeVisitior = new ITStructElemNameTypeVisitor(_imVariable,_isInstance);
			// Runs over the new tree before stale sub variables are pruned below.
			newitNodeRoot.apply(nameTypeVisitior);
			
			
			// Pruning happens only when the declaration carries an id.
			if (node.getId() != null) {
				// removes the sub variables that are no longer fields of the
				// type; the rest remain as is.
				
				
				boolean exists=false;
				EList<IMAbstractVariable> subVars=_imVariable.getSubVariables();
				ArrayList<IMAbstractVariable> subVarsToRemove = new ArrayList<IMAbstractVariable>();
				List<IITNode> childTreeNode = newitNodeRoot.getChildren();
				// A sub variable is kept only if its interface name equals parent name + "." + the
				// name of an error-free child, ignoring case. For example, under "Motor" with
				// fields Speed and Dir, "motor.speed" stays and "Motor.Torque" is removed. Fields
				// whose node has errors keep nothing.
				for(IMAbstractVariable var:subVars){
					String markerName=var.getInterfaceName();
					exists=false;
					if (childTreeNode != null) 
						for (IITNode cNode : childTreeNode) {
							if (SubVariableFactory.proceedWithNoErrors(cNode)) {
								String nodeName=_imVariable.getInterfaceName()+"."+cNode.getNodeName();								
								if ((markerName.equalsIgnoreCase(nodeName))) {
									exists=true;
									break;
								}
							}
						}
					if(!exists)
						subVarsToRemove.add(var);
				}
				
				// Nothing is stale, so both lists are left unchanged.
				if(subVarsToRemove.size()==0)
					return;
				
				//removes from the content of the EObject, i.e. the variable
				subVars.removeAll(subVarsToRemove);
				//and then from the parent separately, as parent & content not in sync.
				if(_imVariable instanceof POUMarkerInstance)
					((POUMarkerInstance)_imVariable).getSubPouMarker().removeAll(subVarsToRemove);
				else
					((POUMarkerType)_imVariable).getSubPouMarker().removeAll(subVarsToRemove);
				return;
			}
		}
		
		@Override
		public void caseAArrayVariable(AArrayVariable node) {
			// if proxies are not to be created, simply return
			if (!_createProxies) {
				return;
			}
			ArraySpecInitVisitor spiv = new ArraySpecInitVisitor(_astController);

			node.getAnonType().apply(spiv);

			// Exactly one subrange is required. Multi-dimensional arrays get no proxies here.
			if (spiv.getSubRanges().size() != 1) {
				return;
			} // TODO implement for multi
			// dimensional arrays

			cacheParentInfo(_imVariable, spiv.getArrayType().getTypeName());

			// Element count of the single subrange, read through intValue. Proxy indexes are
			// 0-based positions, so 10 elements give indexes 0 to 9.
			BigInteger size = spiv
					.getSubRanges().get(0).getNoElements();
			// check first if VirtualProxy (MarkerInstance) is to be generated
			if (_isInstance) {
				// Only instance markers record the referenced execution. This cast requires the
				// instance marker to be an IMVariable.
				_referencedExec = ((IMVariable) _imVariable).getReferencedExec();

				
				// Fresh proxies are collected and then appended in one addAllUnique call, which
				// skips EList's uniqueness check. Each proxy starts unconnected and shares the
				// parent's on-demand array.
				ArrayList<IMAbstractVariable> subElementList = new ArrayList<IMAbstractVariable>(
						size.intValue());
				for (int i = 0; i < size.intValue(); i++) {
					Integer index = new Integer(i);
					ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) InterfaceModelFactory.eINSTANCE
							.createArrayIndexVarProxy();
					proxy.setArrayVar(_imVariable);
					proxy.setConnected(false);
					proxy.setElementIndex(index);
					proxy
							.setOnDemandArray(ArrayIndexVarProxiesFactory
									.getOnDemandArray(_imVariable));

					// +++ COUNTING +++
					subVarCount++;
					subElementList.add(proxy);
				}

				long time0 = System.currentTimeMillis();

				((BasicEList) _imVariable.getSubVariables())
						.addAllUnique(subElementList);
				return;
			}

			// else MarkerType
			// generate sub elements
			ArrayList<IMAbstractVariable> subElementList = new ArrayList<IMAbstractVariable>(
					size.intValue());
			// Type markers get the same proxies but no referenced execution.
			for (int i = 0; i < size.intValue(); i++) {
				Integer index = new Integer(i);
				ArrayIndexVarProxy proxy = InterfaceModelFactory.eINSTANCE
						.createArrayIndexVarProxy();
				proxy.setArrayVar(_imVariable);
				proxy.setConnected(false);
				proxy.setElementIndex(index);
				proxy.setOnDemandArray(ArrayIndexVarProxiesFactory
						.getOnDemandArray(_imVariable));

				// +++ COUNTING +++
				subVarCount++;
				subElementList.add(proxy);
			}
			((BasicEList) _imVariable.getSubVariables())
					.addAllUnique(subElementList);
			return;

		}
	
		/**
		 * DESCRIPTION: Caches information about the parent variable
		 * 
		 * @param imVariable_p A IMAbstractVariable object.
		 * @param typeName_p typeName
		 */
		private void cacheParentInfo(IMAbstractVariable imVariable_p,
				String typeName_p) {
			// Snapshot of the parent's attributes at the time the proxies are built. The POUMarker
			// cast holds because createSubElements only passes POUMarkers.
			_aspectID = imVariable_p.getAspectID();

			_interfaceName = imVariable_p.getInterfaceName();

			_displayName = imVariable_p.getDisplayName();

			_path = imVariable_p.getPath();

			_input = imVariable_p.isInput();
			_output = imVariable_p.isOutput();

			_safeType = imVariable_p.getSafetytype();
			_located = ((POUMarker) imVariable_p).isLocated();
			_inLibrary = imVariable_p.isInLibrary();
		}

		private AstController _astController;
		private IMAbstractVariable _imVariable;
		private boolean _isInstance;

		// cache info about the parent
		private int _aspectID;
		private AIfaceDataType _dataType;
		private String _interfaceName;
		private String _displayName;
		private String _path;
		private boolean _input;
		private boolean _output;
		private Safetytype _safeType;
		private boolean _located;
		private boolean _inLibrary;

		private IMExecution _referencedExec;
		private boolean _createProxies;
	}
}
