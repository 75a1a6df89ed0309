/*
 * Gathers, for each declaration in the AST, the variable symbols and the AST nodes that initialize
 * them. Each resulting DeclarationComponent is handed to a TypeDataExtractor, which builds typed
 * initializer data. generatePouInitializer walks the root's top-level declarations once, creating
 * components for functions, function blocks, programs and each resource of a configuration.
 * generateVarConfigInitializer handles a configuration's instance-specific initializations,
 * resolving each instance path through the instance tree to the symbol in the instance's POU. Both
 * write into the shared components map, keyed by POU name, by "__resource" plus the resource name,
 * or by the INSTANCE_CONFIGURATION template name.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.ExtractTreeNode;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeWalker;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * extracts complex initializer values from AST
 */
public class InitValueExtractor {
    private final Logger logger = Logger.getLogger(InitValueExtractor.class);

	AstRoot root = null;
	/**
	 * An entry stored under an existing key replaces the earlier one; callers read this live map
	 * through getComponents.
	 */
	HashMap<String, DeclarationComponent> components = new HashMap<>();
	/* in Einstellungen definierte Programm-Namen sind nicht im generierten Code vorhanden und müssen explizit behandelt werden */
    private final ArrayList<String> pseudoPouNames;

    /**
	 * constructor, extraction happens in 'generatePouInitializer'
	 * @param root
	 */
	public InitValueExtractor(AstRoot root, ArrayList<String> pseudoPouNames) {
		super();
		this.root = root;
        // createComponentForNode calls contains on this list for every POU declaration, so it must
        // not be null once generatePouInitializer meets one. A listed name gets PSEUDO_POU instead
        // of PROGRAM.
        this.pseudoPouNames = pseudoPouNames;
    }

	
	public void generatePouInitializer(){
		// Without a root nothing happens and the flag stays false. After one run, further calls do
		// nothing until setPouInitializerDone(false).
		if(root != null && !pouInitializerDone){
			for(Node declarationNode : root.getNodes()){
				// collect pou initializer nodes and symbol node for all POU-objects
				DeclarationComponent declarationComponent = createComponentForNode(declarationNode);
				// Null means no further work is needed here: data type declarations are skipped,
				// and configurations were already processed inside createComponentForNode.
				if(declarationComponent != null){
					collectInitializerNodes(declarationComponent);
					applyTypeDataOverlay(declarationComponent);
				}				
			}
			pouInitializerDone = true;
			logInitializers();
		}
	}
	
	/**
	 * flag which indiocates if initializer was created for root item
	 */
	protected boolean pouInitializerDone = false;

	public boolean isPouInitializerDone() {
		return pouInitializerDone;
	}
	/**
	 * Resetting the flag to false lets the next generatePouInitializer call rebuild the POU
	 * components and overwrite their map entries.
	 */
	public void setPouInitializerDone(boolean pouInitializerDone) {
		this.pouInitializerDone = pouInitializerDone;
	}
	/**
	 * extracts configuration- Initvalues and assigns each entry its declared symbol
	 */
	public void generateVarConfigInitializer(Node configurationNode, TreeNode<InstanceTreeData> instanceTree) {
		if(configurationNode.getType() != NodeType.CONFIGURATION_DECLARATION){
			throw new InternalCompilerException("Expected node of type 'CONFIGURATION_DECLARATION'");
		}
		
		// Null when the configuration has no INSTANCE_SPECIFIC_INITIALIZATIONS child; only an
		// empty placeholder is stored then, and the rest of the method is skipped.
		VarConfigComponent varConfigComponent = createVarConfigComponent(configurationNode);
		// adjust varConfigEntries
		if(varConfigComponent != null){
			
			// look up each entry in the instance tree and assign its symbol
			
			ExtractTreeNode theAction = new ExtractTreeNode(true);
			// One walker and one action serve every entry. The action's path is reset before each
			// walk and its lookup node is read right after, so these calls must keep this order.
			InstanceTreeWalker walker = new InstanceTreeWalker();
			walker.assignAction(theAction);
			for(VarConfigComponent.VarConfigEntry entry : varConfigComponent.getVarConfigEntries()){
				theAction.setInstancePath(entry.pathParts);
				walker.walkNode(instanceTree);
				TreeNode<InstanceTreeData> foundTreeNode = theAction.getLookupNode();
				if(foundTreeNode == null){
					throw new InternalCompilerException("instance tree node not found");
				}
				InstanceTreeData nodeData = foundTreeNode.getNodeData();
				
                // The found instance's type name picks the POU whose nested symbols are searched.
                // entry.symbol becomes null when that POU has no symbol of the entry's name.
                String pouName = nodeData.typeName;
				// look up the symbol by name in the POU of the instance
				Node pouNode = root.getPou(pouName);
				Symbol initSymbol = findSymbolByName(entry.name, pouNode); 
				entry.symbol = initSymbol;
				
			}
			
			// map extracted typed data to varConfigEntries
			applyTypeDataOverlay(varConfigComponent);
			
		}
		
	}
	
	/**
	 * Returns the first symbol, in getSymbolsRecursively order, whose name equals token exactly.
	 * It returns null for a null node or when nothing matches.
	 */
	private Symbol findSymbolByName(String token, Node node){
		Symbol found = null;
		// look not only in current scope, search all nested symbols
		if(node != null){
			LinkedList<Symbol> symbols = node.getSymbolsRecursively();
			for(Symbol caller : symbols ){
				if(caller.getName().equals(token)){
					return caller;
				}
			}
		}
		
		return found;
	}
	
	public HashMap<String, DeclarationComponent> getComponents() {
		return components;
	}

	/**
	 * do an overlay for all pou-initializer and varConfigComponents
	 */
	private void applyTypeDataOverlay(DeclarationComponent component){
		if(component != null){			
			// Each component gets a fresh extractor bound to the AST root as its callback.
			TypeDataExtractor callback = new TypeDataExtractor(root);
			component.doInitializerOverlay(callback);
		}
	}
	
	/**
	 * logs the collected initializers
	 */
	private void logInitializers() {
		for(DeclarationComponent component : components.values()){
			logger.debug(component.getTemplateType().pouName + ": " + component.getTemplateName());
			HashMap<String, ?> initializerMap = component.getInitializerMap();
			
			// A symbol is logged with "--->InitData" when the component's initializer map holds an
			// entry under its name, and with "---" otherwise.
			for(DeclarationComponent.InitializedSymbol symbol : component.getAstSymbols()){				
				logger.debug(symbol.symbol.getName());
				if(initializerMap.get(symbol.symbol.getName()) != null){
					logger.debug("--->InitData");
				}
				else{
					logger.debug("---");
				}
			}
		}
	}



	private void collectInitializerNodes(DeclarationComponent component) {
		
		if(component == null){
			// not defined
			return;
		}
		for(DeclarationComponent.InitializedSymbol symbol : component.getAstSymbols()){
			// collect all nodes which contain information about the initialization of the symbol
			Node node = symbol.symbol.getNode();
			if(node == null){
				throw new InternalCompilerException("Missing node in Symboldeclaration: " + symbol.symbol.getName());
			}
			// Symbols without any initializer node get no map entry.
			Node initNode = findInitializerNode(node);
			
			if(initNode != null){
				component.setInitializerNode(symbol.symbol.getName(), initNode);
			}
		}
	
	}
	
	/**
	 * Searches depth-first over the children only, not node itself. The first
	 * STRUCTURE_INITIALIZATION, ARRAY_INITIALIZATION or CONSTANT child is returned as is, and an
	 * ENUMERATED_SPEC_INIT yields its child 1. Any other child is searched fully before its next
	 * sibling. For the declaration built by createFunctionResultSymbol, neither VAR1_LIST nor
	 * SIMPLE_SPEC_INIT with its SIMPLE_SPECIFICATION holds such a node, so the function result
	 * symbol gets null.
	 */
	private Node findInitializerNode(Node node) {
		Node initNode = null;
		if(node != null){
			
			LinkedList<Node> nodes = node.getNodes();
			Node found = null;
			for(Node element : nodes){
				NodeType type = element.getType();
				
				if(type == NodeType.STRUCTURE_INITIALIZATION ){
					found = element;
					return found;
				}				
				else if(type == NodeType.ARRAY_INITIALIZATION){
					found = element;
					return found;
				}
				else if(type == NodeType.CONSTANT){
					found = element;
					return found;
				}
				
				if (type == NodeType.ENUMERATED_SPEC_INIT){
					found = element.getNode(1);
					return found;
				}
				
				found = findInitializerNode(element);				
				if(found != null){
					return found;
				}
			}
		}
		return initNode;
	}



	private DeclarationComponent createComponentForNode(Node node){
		DeclarationComponent component = null;
		String name = null;
		Symbol functionResultSymbol = null;
		
		// Any node type other than the cases below throws.
		switch(node.getType()){
		case DATA_TYPE_DECLARATION:
			break;
        case FUNCTION_DECLARATION:
			// functions get an additional result symbol
			functionResultSymbol = createFunctionResultSymbol(node);
			// fall through;
		case FUNCTION_BLOCK_DECLARATION:
		case PROGRAM_DECLARATION:
			    // Function, function block and program declarations all reach this point, and all
			    // are typed PROGRAM unless their name is listed as a pseudo POU. The name comes
			    // from the declaration's first symbol.
			    name = node.getSymbol(0).getName();
			    PouTypeEnum pouType = PouTypeEnum.PROGRAM;
                if (pseudoPouNames.contains(name)) {
                    pouType = PouTypeEnum.PSEUDO_POU;
                }
                component = new DeclarationComponent(name, pouType);
			    components.put(name, component);
			LinkedList<Symbol> symbols = collectVarDeclarationSymbols(node);
			if(functionResultSymbol != null){
				// The function result symbol is placed ahead of all declared variables.
				symbols.addFirst(functionResultSymbol);
			}
			component.setAstSymbols(symbols);
			break;
		// Every resource is stored under "__resource" plus its name and processed here, so null is
		// returned.
		case CONFIGURATION_DECLARATION:
			
			// Children other than resource declarations are ignored here; instance-specific
			// initializations are handled by generateVarConfigInitializer.
			for(Node childNode : node.getNodes()){
				if(childNode.getType() == NodeType.RESOURCE_DECLARATION){
					symbols = collectVarDeclarationSymbols(childNode);
					// each resource declaration creates a "SoftwareConfiguration" Component
					name = childNode.getSymbol(0).getName();			
					component = new DeclarationComponent(name, PouTypeEnum.SOFTWARE_CONFIGURATION);
					component.setAstSymbols(symbols);
                    components.put("__resource" + name, component);
					collectInitializerNodes(component);
					applyTypeDataOverlay(component);
				}
			}
			component = null;
			break;			
		default:
			throw new InternalCompilerException("Unexpected node type");
		}								
		return component;
	}




	private VarConfigComponent createVarConfigComponent(Node node) {
		
		VarConfigComponent component = null;
		
		switch(node.getType()){
		case CONFIGURATION_DECLARATION:
			LinkedList<Node> children = node.getNodes();
			// With several INSTANCE_SPECIFIC_INITIALIZATIONS children, each new component replaces
			// the stored one, and the last is returned.
			for(Node child : children){
				if (child.getType() == NodeType.INSTANCE_SPECIFIC_INITIALIZATIONS) {
					component = new VarConfigComponent();
                    collectVarConfigEntries(child, component);
                    components.put(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString(), component);
                }
			}
			// The placeholder keeps the INSTANCE_CONFIGURATION key present even without
			// instance-specific initializations, while null is still returned.
			if(!components.containsKey(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString())){
                components.put(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString(), new VarConfigComponent());
			}
			break;
		default:
			throw new InternalCompilerException("Unexpected node type");
		}
		return component;
	}
	
	/**
	 * collects the instance specific init entries into the component
	 * @param node
	 * @param component
	 */
	private void collectVarConfigEntries(Node node, VarConfigComponent component){
		LinkedList<Node> children = node.getNodes();
		for(Node child : children){
			if(child.getType() == NodeType.INSTANCE_SPECIFIC_INIT){				
				// The node's data is the list of instance path tokens; it is copied into a fresh
				// list before becoming the entry's path.
				LinkedList<String> tokenList = (LinkedList<String>) (LinkedList<?>) child.getData();
				LinkedList<String> path = new LinkedList<String>();
				for(String token : tokenList){
					path.add(token);
				}
				VarConfigComponent.VarConfigEntry entry = component.setVarConfigEntry(path);
				
				// assign init-node to the entry
				LinkedList<Node> assignmentNodes = child.getNodes();
				// The entry's node is child 0 of a LOCATED_VAR_SPEC_INIT child. With several, the
				// last one wins; with none, the node is left unset.
				for(Node caller : assignmentNodes){
					if(caller.getType() == NodeType.LOCATED_VAR_SPEC_INIT){
						entry.node = caller.getNode(0);
					}
				}
				
			}
			else{
				throw new InternalCompilerException("Expected node type 'INSTANCE_SPECIFIC_INIT'");
			}
		}
	}
	
	/**
	 * Builds a result variable symbol copied from the function's first symbol and typed with the
	 * function's return type, which requires that symbol's type to be a FunctionType. It also gets
	 * a synthetic VAR1_INIT_DECL node, so collectInitializerNodes finds a node instead of
	 * throwing. Null is returned when the declaration has no first symbol.
	 */
	private Symbol createFunctionResultSymbol(Node node){
		
		Symbol resultSymbol = null;
		
		Symbol sym = node.getSymbol(0);
		if(sym != null){
			// create a local result variable symbol for the function
			resultSymbol = new Symbol(node.getSymbol(0));
			resultSymbol.setType( ((FunctionType)resultSymbol.getType()).getReturnType());
			resultSymbol.setSymbolClass(1007);
			
			Node vardecl = new Node(NodeType.VAR1_INIT_DECL);
			Node varlist = new Node(NodeType.VAR1_LIST);
			Node specInit = new Node(NodeType.SIMPLE_SPEC_INIT);
			vardecl.addNode(varlist);
			vardecl.addNode(specInit);
			
			varlist.addSymbol(resultSymbol);
			Node specType = new Node(NodeType.SIMPLE_SPECIFICATION);
			specInit.addNode(specType);			
			specType.addData(resultSymbol.getType());
			
			// Copies the return type from the SIMPLE_SPECIFICATION child into the
			// SIMPLE_SPEC_INIT's own data, so both nodes carry it at data 0.
			Node simpleSpedInit = specInit.getNode(0);			
			specInit.addData(simpleSpedInit.getData(0));
			resultSymbol.setNode(vardecl);
		}
		
		return resultSymbol;
	}
	
	/**
	 * Collects the symbols of the four listed declaration sections, recursively and in child
	 * order; every other child is ignored.
	 */
	private LinkedList<Symbol> collectVarDeclarationSymbols(Node node){
		LinkedList<Node> children = node.getNodes();		
		
		LinkedList<Symbol> symbols = new LinkedList<Symbol>();
		for(Node pouChild : children){
			NodeType type = pouChild.getType();	
			switch(type){
			case OTHER_VAR_DECLARATIONS:
			case IO_VAR_DECLARATIONS:
			case GLOBAL_VAR_DECLARATIONS:
			case FUNCTION_VAR_DECLS:				
				symbols.addAll(pouChild.getSymbolsRecursively());				
				break;
			default:
				// no act
			}
		}	
		return symbols;
	}

}
