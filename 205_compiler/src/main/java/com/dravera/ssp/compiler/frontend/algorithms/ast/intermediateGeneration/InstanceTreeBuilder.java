package com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.CalcArrayElements;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.InstanceTreeNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Determine task's POU call tree.
 * The POU types that are used for a task are built up. The POU instances and their types are stored. 
 * <br>Job:
 * <br>- insert all POUs into the call tree according to the software configuration
 * <br>- mark POUs restricted to channel A
 */
public class InstanceTreeBuilder extends StateControlledVisitor {
	private static final Logger logger = Logger.getLogger(InstanceTreeBuilder.class);
	
	private ConfigurationNode root = null;
	private TypeTable typeTable = null;
	private LinkedList<InstanceTreeNode> nodeStack = null; // Stack of containers - collection of Resource, Task and PouType containers
	private LinkedList<String> instanceNameParts = null; // The nested name of the instance currently processed by the visitor
	private PouType protectedPou = null;
	private TaskNode taskNode = null;
	private final HashSet<String> diagPous = new HashSet<String>(); // Names of diagnostic POUs
	private int callDepth = 0; // Count the call stack depth for this task
	private final TreeMap<String, PouNode> pouNodes = new TreeMap<String, PouNode>();
	
	private static final int MAX_CALL_DEPTH = 14;
	
	/** Traversal constructor */
	public InstanceTreeBuilder() {
		super();
		
		// Initialize traversal
		nodeStack = new LinkedList<InstanceTreeNode>();
		instanceNameParts = new LinkedList<String>();
	}
	/** Set prepared InstanceTreeRoot as root of the sub tree */
	public void setInstanceTreeRoot(final ConfigurationNode root) {
		this.root = root;
	}
	/** Set the TypeTable */
	public void setTypeTable(final TypeTable table) {
		typeTable = table;
	}
	
	/********* Visitor control INTERFACE *********/
	@Override
	public void actOnSoftwareConfigurationBegin(final ISoftwareConfig softwareConfig) {
		// Pass the instance initializations and the configuration name to the root node
		final LinkedList varInits = softwareConfig.getInstanceInitializations();
		root.setVarConfig(varInits);
		root.setNodeName(softwareConfig.getName());
	}
	@Override
	public void actOnResourceDeclarationBegin(final Iec61131ResourceDeclaration resDecl) {
		// Insert a resource tree node
		final ResourceNode node = new ResourceNode();
		node.setNodeName(resDecl.getName());
		node.setTypeName(resDecl.getResourceTypeName());
		root.addNode(node);
		nodeStack.push(node);
	}
	@Override
	public void actOnResourceDeclarationEnd(final Iec61131ResourceDeclaration resDecl) {
		// The program configuration end has already popped down to resource level, so this pop
		// matches the push in actOnResourceDeclarationBegin.
		final InstanceTreeNode node = nodeStack.pop();
		if (node instanceof ResourceNode) {
			// Set the task data
			final Iterator iter = node.getChildNodeIterator();
			while (iter.hasNext()) {
				final InstanceTreeNode treeNode = (InstanceTreeNode) iter.next();
				if (treeNode instanceof TaskNode) {
					final String taskName = treeNode.getNodeName();
					final ITaskConfiguration taskConfig = resDecl.lookupTask(taskName);
					if (taskConfig == null) {
						// A program configuration named a task that the resource does not declare;
						// the node stays in the tree without task data.
						addProblem(EProblemType.UNDECLARED_ELEMENT, String.format("Task %s not declared in configuration\n", taskName));
					} else {
						// Set the task config data
						final TaskNode taskNode = (TaskNode) treeNode;
						taskNode.setTaskData(taskConfig);
					}
				}
			}
		} else {
			addDeclarationProblem(resDecl, EProblemType.INTERNAL_ERROR, "Node is not of type 'ResourceNode'");
		}
	}
	@Override
	public void actOnProgramConfigurationBegin(final ProgramConfiguration prgConfig) {
		// Set the resource tree node as current type tree node (if it allows instantiations)
		callDepth = 0;
		// Depth and collected functions are per program configuration, so both start from zero
		// here.
		pouNodes.clear();
		
		InstanceTreeNode current = nodeStack.peek();
		
		// Check type of current node - we need a container for POU instantiations
		if (current instanceof TaskNode) {
			// Check if task is the correct one
			final boolean sameName = current.getNodeName().equals(prgConfig.getTaskName());
			if (!sameName) {
				// Leave current task
				nodeStack.pop();
				current = nodeStack.peek();
			}
		}
		if (current instanceof ResourceNode) {
			// Lookup if task already exists
			TaskNode taskNode = current.lookupTask(prgConfig.getTaskName());
			if (taskNode == null) {
				taskNode = new TaskNode();
				taskNode.setNodeName(prgConfig.getTaskName());
				current.addNode(taskNode);
			}
			nodeStack.push(taskNode);
			current = taskNode;
		}
		
		// Precondition: the top of the stack is now a task. If the stack top was neither a task
		// nor a resource, this cast throws.
		taskNode = (TaskNode) current;
		
		// Add instance name to list
		instanceNameParts.push(prgConfig.getName());
	}
	@Override
	public void actOnProgramConfigurationEnd(final ProgramConfiguration programConfiguration) {
		// Pop stack entries of nodes - until task level
		while (!(nodeStack.peek() instanceof ResourceNode)) nodeStack.pop();
		
		// Functions are attached only after the program's whole call tree was walked, so each
		// appears once under the task.
		addTaskPous();
		pouNodes.clear();
		
		instanceNameParts.pop();
	}
	private void addTaskPous() {
		if (taskNode == null) {
			// Ends the whole traversal, because functions cannot be attached without a task.
			addProblem(EProblemType.INTERNAL_ERROR, "Task node is missing");
			setState(VisitorStateEnum.COMPLETE);
		} else {
			final Iterator it = pouNodes.values().iterator();
			while (it.hasNext()) {
				final PouNode pouNode = (PouNode)it.next();
				taskNode.addNode(pouNode);
			}
		}
	}
	@Override
	public void actOnPouTypeBegin(final PouType pouType) {
		// Insert a PouNode into type tree
		final String pouTypeName = pouType.getTypeName();
		final PouNode node = new PouNode();
		node.setTypeName(pouTypeName);
		node.setInstanceName(instanceNameParts);
		node.setPouTypeEnum(pouType.getPouType());
		boolean isProtected = pouType.isProtected();
		if (isProtected && protectedPou == null) {
			// Set first pou type signaling protected scope
			protectedPou = pouType;
		}
		// Protection is inherited: any POU reached while a protected scope is open is marked
		// protected, even if its own type is not.
		if ((!isProtected) && (protectedPou != null)) {
			// The non-protected POU is called by a protected POU
			logger.info(String.format("Protected POU '%s' is calling non protected POU '%s'", protectedPou.getContainerName(), pouType.getContainerName()));
			isProtected = true;
		}
		node.setProtected(isProtected);

		// Functions are collected once per type name for each program configuration. The TreeMap
		// later adds them to the task in name order.
		if (pouType.getPouType() == PouTypeEnum.FUNCTION) {
			// No insertion at this point - function nodes are collected and added to the task later
			if (!pouNodes.containsKey(pouTypeName)) {
				pouNodes.put(pouTypeName, node);
			} else {
				final PouNode prevNode = pouNodes.get(pouTypeName);
				// Protection is only ever raised, never lowered: if any call of the function is in
				// a protected scope, the shared node ends up protected.
				if (!prevNode.isProtected() && node.isProtected()) {
					prevNode.setProtected(true);
				}
			}
		} else {
			// Add the POU node regardless whether the type already exists
			final InstanceTreeNode current = nodeStack.peek();
			// Channel-A restriction passes down from the enclosing node, or applies when the type
			// name is in the diagnostic set.
			if (current.isChannelAonly() || isDiagPou(pouType.getTypeName())) {
				node.setChannelAOnly();
			}
			current.addNode(node);
		}

		// Go one call level deeper
		nodeStack.push(node);
		callDepth++;
	}
	@Override
	public void actOnPouTypeEnd(final PouType pouType) {
		nodeStack.pop();
		
		// Reset protection scope if this POU opened the scope
		if (protectedPou != null && pouType == protectedPou) protectedPou = null;
		
		// Check call depth
		this.callDepth--;
		// The check runs after the decrement, so it compares the caller's depth. A POU entered at
		// depth 16 is the first to report, and every enclosing POU deeper than 15 reports again on
		// the way out.
		if (callDepth > MAX_CALL_DEPTH) {
			addTypeProblem(pouType, EProblemType.INVALID_RANGE, String.format("Call Stack depth in task %s exceeds the maximum of %d", taskNode.getNodeName(), MAX_CALL_DEPTH));
		}
	}
	@Override
	public void actOnPouElementBegin(final PouElement pouInstance) {
		instanceNameParts.push(pouInstance.getName());
	}
	@Override
	public void actOnPouElementEnd(final PouElement pouInstance) {
		instanceNameParts.pop();
	}
	@Override
	public void actOnStructElementBegin(final StructElement structElement) {
		instanceNameParts.push(structElement.getName());
	}
	@Override
	public void actOnStructElementEnd(final StructElement structElement) {
		instanceNameParts.pop();
	}
	@Override
	public void actOnVariableBegin(final Variable variable) {
		instanceNameParts.push(variable.getName());
	}
	@Override
	public void actOnVariableEnd(final Variable variable) {
		instanceNameParts.pop();
	}
	@Override
	public void actOnEnumerationTypeBegin(final EnumerationType enumerationType) {
		// Enumerations hold no POU instances, so their subtree is skipped. The calling traverse
		// method switches back to WORKING.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	@Override
	public void actOnStructureInitializerBegin(final StructureInitializer structureInitializer) {
		// Initializers hold no POU instances, so they are not walked.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	@Override
	public void actOnSingleElementInitializerBegin(final SingleElementInitializer singleElementInitializer) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	@Override
	public void actOnArrayInitializerBegin(final ArrayInitializer arrayInitializer) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	@Override
	public void actOnRepeatInitializerBegin(final RepeatInitializer initializer) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	/********* Traversal INTERFACE *********/
	@Override
	public void traversePouElement(final PouElement pouElement) {
		actOnPouElementBegin(pouElement);
		IType elemType = null;
		try {
			TypeReference typeRef = pouElement.getTypeReference();
			elemType = lookupType(typeRef.getName());
		} catch (final InternalCompilerException e) {
			addExceptionProblem(e, pouElement);
		}
		if ((getState() == VisitorStateEnum.WORKING) && (elemType != null)) {
			// EXTERNAL and GLOBAL_POU elements refer to instances declared elsewhere, so their
			// types are not expanded here.
			if (pouElement.getSymbolClass() != SymbolClassEnum.EXTERNAL && pouElement.getSymbolClass() != SymbolClassEnum.GLOBAL_POU) {
				elemType.acceptWalker(this);
			}
			else {
				// Debug for symbolClasses EXTERNAL and GLOBAL_POU
				if (logger.isDebugEnabled()) logger.debug("traversePouElement(PouElement) - " + String.format("Build Instance tree: Skipped POU element %s", pouElement.getName()));
			}
		}
		// NO_TRAVERSAL only skips the current subtree and is reset so siblings continue. Any other
		// state, such as COMPLETE, also skips the end action.
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
		if (getState() == VisitorStateEnum.WORKING) actOnPouElementEnd(pouElement);
	}
	@Override
	public void traverseStructElement(final StructElement structElement) {
		actOnStructElementBegin(structElement);
		if (getState() == VisitorStateEnum.WORKING) {
			IType elemType = null;
			try {
				final TypeReference typeRef = structElement.getTypeReference();
				elemType = lookupType(typeRef.getName());
				elemType.acceptWalker(this);
			} catch (final InternalCompilerException e) {
				addExceptionProblem(e, structElement);
			}
		}
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
		if (getState() == VisitorStateEnum.WORKING) actOnStructElementEnd(structElement);
	}
	@Override
	public void traverseAst(final Ast ast) {
		actOnAstBegin(ast);

		// Proceed with the software configuration
		final ISoftwareConfig swConfig = ast.getSWConfiguration();
		if (swConfig != null) swConfig.acceptWalker(this);
		
		actOnAstEnd(ast);
	}
	@Override
	public void traverseTypeReference(final TypeReference typeReference) {
		try {
			final IType compilerType = lookupType(typeReference.getName());
			if (compilerType == null) return; // Incomplete model: type not found
			compilerType.acceptWalker(this);
		} catch (final InternalCompilerException e) {
			addExceptionProblem(e, typeReference);
		}
	}
	@Override
	public void traversePouType(final PouType pouType) {
		actOnPouTypeBegin(pouType);
		if (getState() == VisitorStateEnum.WORKING) {
			// Traverse the POU elements with a new instance name parts stack
			final LinkedList<String> nameParts = new LinkedList<String>(); // Nested list of instances representing the actual variable
			final LinkedList<String> prevNames = instanceNameParts;
			instanceNameParts = nameParts;
			final Collection<PouElement>elementList = pouType.getElementList(); 
			for (final PouElement pouElement : elementList)	if (pouElement != null) pouElement.acceptWalker(this);
			
			// Restore instance name
			instanceNameParts = prevNames;
		}
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
		if (getState() == VisitorStateEnum.WORKING) actOnPouTypeEnd(pouType);
	}
	@Override
	public void traverseArrayType(final ArrayType arrayType) {
		actOnArrayTypeBegin(arrayType);
		if (getState() == VisitorStateEnum.WORKING) {
			// Get a list with elements of each dimension within the array
			final CalcArrayElements arrayIndices = new CalcArrayElements();
			arrayType.acceptWalker(arrayIndices);
			final List dimValues = arrayIndices.getDimValues();
			final List products = arrayIndices.getResult(); 
			
			// Transform to a typed array
			final IRange[] dimensions = (IRange[]) dimValues.toArray(new IRange[0]);

			// Get array size
			int arraySize = 1;
			final Iterator factorIt = products.iterator();
			while (factorIt.hasNext()) {
				// Total element count is the product of the per-dimension counts, e.g. ranges
				// [1..3] and [0..4] give factors 3 and 5, so 15 elements. An empty factor list
				// leaves the size at 1. Each intermediate product is narrowed to int.
				arraySize = (int) (arraySize * (Long) factorIt.next());
			}

			// Handle all elements of the array
			for (int index = 0; index < arraySize; index++ ) {
				// Set instance name and recursively traverse the IL model
				final String indexString = ArrayIndexHandler.getDimStringFromIndex(dimensions, index, false);
				// The index string, built from the dimension ranges, becomes one name part, so
				// each element gets its own instance name.
				instanceNameParts.push(indexString);
				final TypeReference typeRef = arrayType.getElementTypeReference();
				if (typeRef != null) typeRef.acceptWalker(this);
				instanceNameParts.pop();
			}
		}
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
		if (getState() == VisitorStateEnum.WORKING) actOnArrayTypeEnd(arrayType);
	}
	@Override
	public void traverseSoftwareConfiguration(final ISoftwareConfig softwareConfig) {
		actOnSoftwareConfigurationBegin(softwareConfig);

		final IGlobalSymbolTable global = softwareConfig.getGlobalSymbolTable();
		// Global symbols are walked before the resources, and only while the visitor is still
		// WORKING.
		if (getState() == VisitorStateEnum.WORKING && global != null) {
			global.acceptWalker(this);
		}
		
		if (getState() == VisitorStateEnum.WORKING) {
			final Collection resources = softwareConfig.getResourceDeclarations();
			if (resources != null) {
				final Iterator resIt = resources.iterator();
				while (resIt.hasNext()) {
					final IResourceDeclaration resDecl = (IResourceDeclaration) resIt.next();
					resDecl.acceptWalker(this);
				}
			}
		}
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
		if (getState() == VisitorStateEnum.WORKING) actOnSoftwareConfigurationEnd(softwareConfig);
	}
	private IType lookupType(String typeName) {
		IType pouType = null;
		final List pous = typeTable.lookup(typeName);
		// The type table wins over internal types. When it has several entries for the name, the
		// first one is used.
		if ((pous == null) || (pous.size() <= 0)) {
			// Look for internal types
			pouType = InternalTypes.lookupType(typeName);
		} else {
			pouType = (IType) pous.get(0);
		}
		return pouType;
	}
	/** Add the names of the diagnostic POUs to the set of diagnostic POUs */
	public void setDiagPous(final List<String> diagnosticPous) {
		diagPous.addAll(diagnosticPous);
	}
	private boolean isDiagPou(final String pouTypeName) {
		boolean diagPouFound = false;
		// POU name is looked up in lower case
		final String pouName = pouTypeName.toLowerCase();
		if (diagPous.contains(pouName)) diagPouFound = true;
		
		return diagPouFound;
	}
}
