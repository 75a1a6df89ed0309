/*
 * Turns a parsed program tree into an instance tree rooted at a software configuration node, with
 * resources, tasks, program placeholders and nested function block or function instances below it.
 * generateInstanceTree runs its passes in a fixed order. First, buildInstances creates a node per
 * top-level program, function block and function declaration and builds the configuration subtree.
 * Next, resolvePseudoPous replaces childless placeholders with their declaration nodes. Then the
 * AddFunctionInstanceAction, InstanceNameAction, IndexCalcAction and TreePrinterAction walks run
 * in that order. The passes share nodesByName, which maps names and prefixed keys to tree nodes,
 * and functionsByPou, which records the user functions each body calls.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.DateTimeLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ProgramConfigSymbol;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionBlockType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ProgramType;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeWalker;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.AddFunctionInstanceAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.IndexCalcAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.InstanceNameAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.TreePrinterAction;
import com.dravera.ssp.compiler.frontend2.parser.FunctionData;
import com.dravera.ssp.compiler.frontend2.utils.IDBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Stack;
import java.util.TreeMap;

public class InstanceTreeBuilder
{
	/**
	 * Set at the start of each build; addProgramInstances looks up the declarations of
	 * instantiated types in it.
	 */
	AstRoot							astRoot			= null;
	TreeNode<InstanceTreeData>			rootNode		= null;
	/**
	 * Keys are plain type names for declarations, "__config" plus the name for the configuration,
	 * "__task" plus the name for tasks, and "pseudo_" plus pou and instance name for program
	 * placeholders; insertion order fixes the order in which resolvePseudoPous visits them.
	 */
	LinkedHashMap<String,TreeNode<InstanceTreeData>> nodesByName = new LinkedHashMap<String, TreeNode<InstanceTreeData>>();
	/**
	 * Maps a function block or function type name to the user-defined function names its body
	 * calls; it is filled once per type and read by the function instance pass.
	 */
	LinkedHashMap<String,LinkedHashSet<String>>		functionsByPou	= new LinkedHashMap<String, LinkedHashSet<String>>();
	/**
	 * Instance-specific initialisation paths from the configuration, each mapped to 0; an equal
	 * path list replaces the earlier entry.
	 */
	LinkedHashMap<ArrayList<String>, Number>		varConfig			= new LinkedHashMap<ArrayList<String>, Number>();	
	/**
	 * The set collectFunctionCalls adds to; buildVariables points it at a fresh set registered in
	 * functionsByPou just before each scan.
	 */
	LinkedHashSet<String>				userFunctions = null;
	private ArrayList<String>				diagnosticNames = null;
	private ArrayList<String>				forcedNames = null;
	/**
	 * The top tells whether an enclosing pou being created is forced; generateInstanceTree seeds
	 * it with false so peek never meets an empty stack.
	 */
	private final Stack<Boolean> forcedStack = new Stack<Boolean>();
	/**
	 * This map and the next are keyed by the lower-cased type name and hold the code access and
	 * data access ids; they are the caller's own maps, so ids generated here end up in them.
	 */
	private TreeMap<String,String> codeIdMap = null;		
	private TreeMap<String,String> dataIdMap = null;		
	
	
	/**
	 * Given the same map that receives new data access ids.
	 */
	private final IDBuilder idBuilder;
	
	
	public InstanceTreeBuilder(TreeMap<String,String> idMap, TreeMap<String,String> dataMap)
	{
		super();
		codeIdMap = idMap;
		dataIdMap = dataMap;
		this.idBuilder = new IDBuilder(dataIdMap);
	}
	
	public TreeNode<InstanceTreeData> generateInstanceTree(AstRoot astRoot, ArrayList<String> diagnosticNames, ArrayList<String> forcedNames)
	{
		this.diagnosticNames = diagnosticNames;
		this.forcedNames = forcedNames;
		// Pushed before the null check, so every call adds one base entry, even a call that
		// returns null.
		forcedStack.push(false);
		if(astRoot == null)
			return null;
		
		this.astRoot = astRoot;
		TreeNode<InstanceTreeData> parent = new TreeNode<InstanceTreeData>();
		buildInstances(astRoot.getNodes(), parent);
		// Must run after all top-level declarations are built, since placeholders are resolved
		// through declaration nodes that may come after the configuration in the source.
		resolvePseudoPous();
		// Relies on functionsByPou, which was filled while variables were built.
		addFunctionInstances();
		assignInstanceNames();
		calculateIndices();
		printTree();

	    // Null unless a configuration declaration was seen; with several, the last one built is
	    // returned.
	    return rootNode;
	}
		
	private void calculateIndices() 
	{
		InstanceTreeWalker instanceTreeWalker = new InstanceTreeWalker();
		instanceTreeWalker.assignAction(new IndexCalcAction());
		instanceTreeWalker.walkNode(rootNode);		
	}
	
	private void assignInstanceNames() 
	{
		InstanceTreeWalker instanceTreeWalker = new InstanceTreeWalker();
		instanceTreeWalker.assignAction(new InstanceNameAction());
		instanceTreeWalker.walkNode(rootNode);
	}
	
	private void printTree() 
	{
		InstanceTreeWalker instanceTreeWalker = new InstanceTreeWalker();
		instanceTreeWalker.assignAction(new TreePrinterAction());
		instanceTreeWalker.walkNode(rootNode);
	}

	private void addFunctionInstances() 
	{
		InstanceTreeWalker instanceTreeWalker = new InstanceTreeWalker();
		AddFunctionInstanceAction addFinstance = new AddFunctionInstanceAction();
		addFinstance.setRefMaps(functionsByPou, nodesByName);
		instanceTreeWalker.assignAction(addFinstance);
		instanceTreeWalker.walkNode(rootNode);		
	}

	private void resolvePseudoPous()
	{
		// replace each pseudo pou without children by the declaration of its pou
		for (TreeNode<InstanceTreeData> instance : nodesByName.values()) 
		{
			if(instance.data.nodeType == InstanceTreeNodeEnum.PSEUDO_POU)
			{
				if(instance.children.isEmpty())
				{
					// Looked up by the placeholder's plain type name, which finds the node created
					// for that pou's declaration or for its first instance.
					TreeNode<InstanceTreeData> decl = nodesByName.get(instance.getNodeData().typeName);  
					// The declaration is only hung under the placeholder when it has children of
					// its own.
					if(decl.children.size() > 0)
					{
						instance.addChild(decl);					
					}
					// The declaration node takes over the placeholder's instance name and node
					// type before replaceBy puts it in the placeholder's place; for example,
					// placeholder inst1 of Main turns the Main node into an inst1 placeholder.
					String instanceName = instance.data.instanceName;
					decl.data.instanceName = instanceName;
					decl.data.nodeType     = InstanceTreeNodeEnum.PSEUDO_POU;
					instance.replaceBy(decl);				
				}
			}
		}		
	}
	
	/**
	 * Only program, function block, function and configuration declarations are handled; other
	 * top-level nodes are skipped.
	 */
	private void buildInstances(LinkedList<Node> nodes, TreeNode<InstanceTreeData> parent) 
	{
		for(Node childNode : nodes)
		{			
			InstanceTreeNodeEnum nodeType = null;
			LinkedList<Node> childNodes = childNode.getNodes();
			String typeName;
			switch (childNode.getType()) 
			{
				// Cases fall through: each sets nodeType only if an earlier case has not, so a
				// program keeps PROGRAM and all three share the creation code below.
				case PROGRAM_DECLARATION:
					nodeType = InstanceTreeNodeEnum.PROGRAM;
				case FUNCTION_BLOCK_DECLARATION:
					if(nodeType == null)
						nodeType = InstanceTreeNodeEnum.FUNCTION_BLOCK;
				case FUNCTION_DECLARATION:
					if(nodeType == null)
						nodeType = InstanceTreeNodeEnum.FUNCTION;
					typeName = childNode.getSymbol(0).getName();
					// A type already built as the target of an instance declaration is not created
					// again.
					if(!nodesByName.containsKey(typeName))
					{
						createInstanceNode(typeName, nodeType, childNodes, childNode);
					}
					break;
				case CONFIGURATION_DECLARATION:
					typeName = childNode.getSymbol(0).getName();
					// The configuration node becomes the tree root; its resources, tasks and
					// program placeholders are built beneath it before the instance
					// initialisations are read.
					TreeNode<InstanceTreeData> cfgChild = new TreeNode<InstanceTreeData>();
					InstanceTreeData ref = new InstanceTreeData();
					ref.typeName = typeName;
					ref.nodeType = InstanceTreeNodeEnum.SOFTWARE_CONFIGURATION;
					cfgChild.setData(ref);
					buildResources(childNodes, cfgChild);				
					collectInstanceInits(childNodes);
					rootNode = cfgChild;
					nodesByName.put("__config" + typeName, cfgChild);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Records each instance-specific initialisation as a path list with one string per data item;
	 * only the path is kept, the value is stored as 0.
	 */
	private void collectInstanceInits(LinkedList<Node> nodes)
	{
		for(Node node : nodes)
		{
			if(node.getType() != NodeType.INSTANCE_SPECIFIC_INITIALIZATIONS)
				continue;
			for(Node child : node.getNodes())
			{
				if(child.getType() != NodeType.INSTANCE_SPECIFIC_INIT)
					continue;
				ArrayList<String> path = new ArrayList<>();
				for (Object obj : child.getData()) {
					path.add(obj.toString());
				}
				varConfig.put(path, 0); // dummy init
			}
		}
	}
	
	/**
	 * Creates the tree node for a pou type, gives it ids and builds its variables and nested
	 * instances, registering it under its type name only after the nested ones are done.
	 */
	private TreeNode<InstanceTreeData> createInstanceNode(String typeName, InstanceTreeNodeEnum nodeType, LinkedList<Node> symbolList, Node instanceNode)
	{
		TreeNode<InstanceTreeData> newChild;
		boolean retained = false;
		boolean isForced = false;
		int restoreStack = 0;
		// Functions and types listed as diagnostic are marked retained.
		if(diagnosticNames.contains(typeName) || nodeType == InstanceTreeNodeEnum.FUNCTION)
		{
			retained = true;
		}
		// A pou is forced if it is listed as forced itself or if an enclosing pou is forced.
		// A listed pou pushes its forcing for the pous created below it.
		if(forcedNames.contains(typeName))
		{
			isForced = true;
			forcedStack.push(true);
			// Example: with A listed as forced and A declaring an instance of B, creating A pushes
			// true, B then sees true on top and is forced, and the pop after A's variables are
			// built restores the previous top.
			restoreStack = 1;
		}
		else if(forcedStack.peek())
		{
			isForced = true;
		}

		newChild = new TreeNode<InstanceTreeData>();
		InstanceTreeData ref = new InstanceTreeData();
		ref.typeName = typeName;
		ref.nodeType = nodeType;		
		ref.retained = retained;
		ref.protectedFlag = isForced;
		newChild.setData(ref);
			
		// Ids are reused only when both maps already know the type; otherwise both are generated
		// from the declaration node and stored, replacing any single existing entry.
		if(codeIdMap.containsKey(typeName.toLowerCase()) && dataIdMap.containsKey(typeName.toLowerCase()))
		{
		
			ref.comment       = codeIdMap.get(typeName.toLowerCase());		// id for code access
			ref.description   = dataIdMap.get(typeName.toLowerCase());		// id for data access	
		}
		else
		{
			String id = idBuilder.generateCodeAccessID(instanceNode);
			String dataAccessId = idBuilder.generateDataAccessID(instanceNode);
			ref.comment       = id;
			codeIdMap.put(typeName.toLowerCase(), id);
			
			ref.description   = dataAccessId;
			dataIdMap.put(typeName.toLowerCase(), dataAccessId);
		}
		// Runs while this pou's forcing is still pushed, so nested instances inherit it.
		buildVariables(symbolList, newChild);	
		nodesByName.put(typeName, newChild);
		if(restoreStack == 1)
		{
			forcedStack.pop();
		}
		return newChild;
	}

	/**
	 * Adds one node per resource under the configuration node, then reads each resource's single
	 * declarations in source order, building tasks and program configurations.
	 */
	private void buildResources(LinkedList<Node> symbolList, TreeNode<InstanceTreeData> parent) 
	{
		for(Node childNode : symbolList)
		{
			if(childNode.getType() != NodeType.RESOURCE_DECLARATION)
				continue;			
			TreeNode<InstanceTreeData> newChild = new TreeNode<InstanceTreeData>();
			InstanceTreeData ref = new InstanceTreeData();
			ref.typeName = childNode.getSymbol(0).getName();
			ref.nodeType = InstanceTreeNodeEnum.RESOURCE_DECLARATION;
			// The code id is a fixed string and the data id names the resource's globals; for
			// example, resource R1 gets [#R1__globalVariables#].
			ref.comment = "ssp.platform.sw_domain::common.invalid";
			ref.description = "[#" + ref.typeName + "__globalVariables#]";
			newChild.setData(ref);
			parent.addChild(newChild);
			LinkedList<Node> subNodes = childNode.getNodes();
			for(Node resourceDecl : subNodes)
			{
				if(resourceDecl.getType() != NodeType.SINGLE_RESOURCE_DECLARATION)
				{
					continue;
				}
				LinkedList<Node> secondSubNodeList = resourceDecl.getNodes();
				// Order matters: a program configuration can only use a task built earlier, since
				// buildProgramConfig throws when the task is unknown.
				for(Node programConfigOrTaskNode : secondSubNodeList)
				{
					switch (programConfigOrTaskNode.getType()) 
					{
						case TASK_CONFIGURATION:
							buildTask(programConfigOrTaskNode, newChild);					
							break;
						case PROGRAM_CONFIGURATION:
							buildProgramConfig(programConfigOrTaskNode, newChild);
							break;
						default:
							break;
					}
				}
			}		
		}
	}

	/**
	 * Creates a childless placeholder for a program configuration and hangs it under its task,
	 * which is attached to the resource node the first time a program uses it.
	 */
	private void buildProgramConfig(Node childNode, TreeNode<InstanceTreeData> parent) 
	{
		TreeNode<InstanceTreeData> newChild = new TreeNode<InstanceTreeData>();
		// The symbol yields three names: its own name is the instance, its inner symbol the task,
		// and its type's symbol the pou.
		ProgramConfigSymbol symbol = (ProgramConfigSymbol) childNode.getSymbol(0);
		String taskName = symbol.getSymbol().getName();
		String pouName = symbol.getType().getSymbol().getName();
		String instanceName = childNode.getSymbol(0).getName();
		
		
		InstanceTreeData ref = new InstanceTreeData();
		ref.typeName = pouName;
		ref.instanceName = instanceName;
		ref.nodeType = InstanceTreeNodeEnum.PSEUDO_POU;
		newChild.setData(ref);
		// Tasks are looked up by name across all resources; a program naming a task not built yet
		// stops compilation.
		TreeNode<InstanceTreeData> taskNode = nodesByName.get("__task"+taskName);
		if(taskNode == null)
		{
			throw new InternalCompilerException("Error in retrieving the task node.");
		}
		LinkedList<TreeNode<InstanceTreeData>> taskNodes = parent.getNodes();
		boolean taskAdded = false;
		// The identity check keeps a task from being attached twice when several programs run in
		// it.
		for (TreeNode<InstanceTreeData> node : taskNodes) 
		{
			if(node == taskNode)
			{
				taskAdded = true;
				break;
			}
		}
		if(taskAdded == false)
		{
			parent.addChild(taskNode);
		}
		taskNode.addChild(newChild);		
		// Each program configuration gets its own entry, keyed by pou and instance name.
		nodesByName.put("pseudo_"+pouName+"."+instanceName, newChild);
	}

	/**
	 * Registers the task as "__task" plus its name without adding it to the tree;
	 * buildProgramConfig attaches it, so a task with no program is left out of the tree.
	 */
	private void buildTask(Node childNode, TreeNode<InstanceTreeData> parent) 
	{
		TreeNode<InstanceTreeData> newChild = new TreeNode<InstanceTreeData>();
		InstanceTreeData ref = new InstanceTreeData();
		ref.typeName = childNode.getSymbol(0).getName();
		ref.nodeType = InstanceTreeNodeEnum.TASK_NODE;
		// The interval goes into dateTimeValue and the priority into flags.
		ref.dateTimeValue = getTaskInterval(childNode);
		ref.flags = getTaskPriority(childNode);
		newChild.setData(ref);
		nodesByName.put("__task"+ref.typeName, newChild);		
	}

	/**
	 * Returns the first decimal found in the data of the task's initialisation nodes, cut to an
	 * int, so 5.9 gives 5; with none it returns 10.
	 */
	private int getTaskPriority(Node childNode)
	{
		LinkedList<Node> nodes = childNode.getNodes();
		for (Node node : nodes) 
		{
			if(node.getType() == NodeType.TASK_INITIALIZATION)
			{
				LinkedList<Object> data = node.getData();
				for (Object object : data) 
				{
					if(object instanceof BigDecimal)
					{
						return ((BigDecimal)object).intValue();
					}
				}
			}
		}
		return 10;
	}

	
	
	/**
	 * Searches only along the first-child chain: the first child's data, then that child's first
	 * child, and so on, returning null once a node on the chain has no children.
	 */
	private DateTimeLiteral getTaskInterval(Node childNode) 
	{
		LinkedList<Node> nodes = childNode.getNodes();
		for (Node node : nodes) 
		{
			LinkedList<Object> data = node.getData();
			for (Object object : data) 
			{
				if(object instanceof DateTimeLiteral)
				{
					return (DateTimeLiteral)object;
				}
			}
			return getTaskInterval(node);
		}
		return null;
	}

	/**
	 * Scans a pou's declaration nodes: typed instance declarations become child instance nodes,
	 * located, extension and external variables become symbols on the node, and function block or
	 * function bodies are scanned once per type for user function calls.
	 */
	private void buildVariables(LinkedList<Node> symbolList, TreeNode<InstanceTreeData> parent) 
	{
		LinkedList<Symbol> extVars = new LinkedList<Symbol>();
		LinkedList<Symbol> varSymbols = new LinkedList<Symbol>();
		for (Node node : symbolList) 
		{
			switch (node.getType()) 
			{
				case OTHER_VAR_DECLARATIONS:
					if(node.getNodes().size() > 0)
					{
						if(node.getNode(0).getType() == NodeType.VAR_DECLARATIONS)
						{
							LinkedList<Node> varDecls = node.getNode(0).getNodes();
							// Holds the names from the latest VAR1_LIST and is not reset between
							// declarations.
							LinkedList<Symbol> sym = null;
							for (Node node2 : varDecls) 
							{
								if(node2.getType() == NodeType.VAR_INIT_DECL)
								{
									Node node3 = node2.getNode(0);
									if(node3.getType() != NodeType.VAR1_INIT_DECL)
										continue;
									LinkedList<Node> var1Decls = node3.getNodes();
									for (Node node4 : var1Decls) 
									{
										switch (node4.getType()) 
										{
											case VAR1_LIST:
												sym = node4.getSymbols();
												break;
											case SIMPLE_SPEC_INIT:
												// Expects VAR1_LIST to come before SIMPLE_SPEC_INIT
												// in the same declaration, so the names are set when
												// the instances are added.
												Node node5 = node4.getNode(0);
												if(node5.getType() == NodeType.SIMPLE_SPECIFICATION)
												{
													// Stays empty unless the type is a function block,
													// program or function.
													String typeName = "";
													if(node5.getData(0) instanceof FunctionBlockType)
													{
														typeName = ((FunctionBlockType)node5.getData(0)).getSymbol().getName();
													}
													else if(node5.getData(0) instanceof ProgramType)
													{
														typeName = ((ProgramType)node5.getData(0)).getSymbol().getName();
													}
													if(node5.getData(0) instanceof FunctionType)
													{
														typeName = ((FunctionType)node5.getData(0)).getSymbol().getName();
													}
													addProgramInstances(parent, sym, typeName);
												}
												break;
											default:
												break;
										}
									}
									
								}
								else if(node2.getType() == NodeType.INCOMPL_LOCATED_VAR_DECL)
								{
									// Located and extension variables are kept as symbols, not as
									// child nodes.
									varSymbols.add(node2.getSymbol(0));
								}
								else if(node2.getType() == NodeType.EXTENSION_VAR_DECLARATION)
								{
									varSymbols.add(node2.getSymbol(0));
								}
							}
						}
						else if(node.getNode(0).getType() == NodeType.EXTERNAL_VAR_DECLARATIONS)
						{
							LinkedList<Node> extVarList = node.getNode(0).getNodes();
							for (Node node2 : extVarList) 
							{
								extVars.add(node2.getSymbol(0));
							}
						}
					}
					break;
				case FUNCTION_BLOCK_BODY:
				case FUNCTION_BODY:
					// Only function block and function bodies are scanned; a program body matches
					// no case here.
					String nodeName = parent.data.typeName;
					// collect the user-defined function calls only once per pou type
					if(!functionsByPou.containsKey(nodeName))
					{
						userFunctions = new LinkedHashSet<String>();
						functionsByPou.put(nodeName, userFunctions);
						collectFunctionCalls(node);
					}
					break;
			
				default:
					break;
			}
		}
		// External symbols are appended before located and extension ones.
		if(!extVars.isEmpty())
		{
			parent.data.symbols.addAll(extVars);
		}
		if(!varSymbols.isEmpty())
		{
			parent.data.symbols.addAll(varSymbols);
		}
	}

	
	/**
	 * Adds one child instance node to parent per declared name; for example, for a and b of type
	 * FB1, a builds and registers the FB1 node, b gets a clone of it, and each then takes its own
	 * instance name. When getPou returns null nothing is added.
	 */
	private void addProgramInstances(TreeNode<InstanceTreeData> parent, LinkedList<Symbol> sym, String typeName) 
	{
		Node pouInstance = astRoot.getPou(typeName);
		if(pouInstance != null)
		{
			for (Symbol symbol : sym) 
			{
				TreeNode<InstanceTreeData> child = null;
				String name = symbol.getName();
				TreeNode<InstanceTreeData> cached = nodesByName.get(typeName);
				if(cached == null)
				{
					NodeType type = pouInstance.getType();
					InstanceTreeNodeEnum nodeType = null;
					// A diagnostic listing takes precedence over the declaration kind when
					// choosing the node type.
					if(diagnosticNames.contains(typeName))
					{
						nodeType = InstanceTreeNodeEnum.DIAGNOSTIC_POU;
					}
					else
					{
						switch (type)
						{
							case FUNCTION_BLOCK_DECLARATION:
								nodeType = InstanceTreeNodeEnum.FUNCTION_BLOCK;
								break;
							case PROGRAM_DECLARATION:
								nodeType = InstanceTreeNodeEnum.PROGRAM;
								break;
							case FUNCTION_DECLARATION:
								nodeType = InstanceTreeNodeEnum.FUNCTION;
								break;
							default:
								break;
						}
					}
					// createInstanceNode registers the node, so later names of the same type, here
					// or in other pous, reuse it through clone.
					child = createInstanceNode(typeName, nodeType, pouInstance.getNodes(), pouInstance);
				}
				else
				{
					try 
					{
						child = cached.clone();
					} 
					catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
				// The first instance name lands on the registered node itself, which
				// buildInstances later finds and skips.
				child.getNodeData().instanceName = name;
				parent.addChild(child);
			}
		}		
	}
	

	/**
	 * Walks the subtree depth first, children before their parent, adding the names of
	 * user-defined functions called through invocations or IL operations to userFunctions.
	 */
	private void collectFunctionCalls(Node pouToScan) 
	{
		ListIterator<Node> iterator = pouToScan.getNodes().listIterator();
		while (iterator.hasNext()) 
		{
			Node node = iterator.next();
			collectFunctionCalls(node);
			
			if(		node.getType() == NodeType.FUNCTION_INVOCATION 
					|| node.getType() == NodeType.IL_SIMPLE_OPERATION 
					|| node.getType() == NodeType.IL_FORMAL_FUNCTION_CALL 
					) 
			{
				FunctionData dummy = new FunctionData();
				// Exact class comparison: only a FunctionData itself is accepted, not a subclass.
				if(dummy.getClass() == node.getData(0).getClass())
				{
					FunctionData data = (FunctionData)(node.getData(0));
					if(data.isUserDefined())
					{
						// The set drops repeated calls and keeps first-call order.
						userFunctions.add(data.getName());
					}
				}
			}						
		}
	}
	
	/**
	 * Returns the map itself, so it holds entries only after generateInstanceTree has run.
	 */
	public LinkedHashMap<ArrayList<String>, Number> getVarConfig() {
		return varConfig;
	}
}
