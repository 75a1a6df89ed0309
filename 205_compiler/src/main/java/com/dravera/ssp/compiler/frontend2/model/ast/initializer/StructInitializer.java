/*
 * Builds the initializer of a structure value. For each member of the struct type, in namespace
 * order, it chooses the AST node that initializes the member and passes that node with the
 * member's type to a callback, which returns the member's initializer. A member's node comes from
 * an explicit struct initializer, from a map keyed by member name, or from the default in the
 * member's own declaration. For array and struct members both sources are merged, with the
 * explicit one taking precedence. The static mergeNodes does that merge for structure trees and
 * hands arrays to ArrayInitializer.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StructType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map.Entry;
import java.util.Set;

public class StructInitializer extends AInitializer {
	
	/**
	 * Shared by all instances, so a nested toString call indents deeper than its parent.
	 */
	static int indentLevel = 1;

	IExtractorCallBack callBack = null;
	
	LinkedHashMap<String, AInitializer> initElements = new LinkedHashMap<>();

	/**
	 * extracts struct initializer from node tree
	 * 
	 * @param type
	 *            : type of struct initializer
	 * @param initValueNode
	 *            : AST-tree node
	 * @param callBack
	 *            : extracts the initializers of the elements
	 */
	public StructInitializer(StructType type, Node initValueNode, IExtractorCallBack callBack) {
		
		this.callBack = callBack; 
		
		// A null node is allowed; each member then falls back to its declaration default.
		if(initValueNode != null){
			switch(initValueNode.getType()){
				case STRUCTURE_INITIALIZATION:
					// expected
					break;
				case INITIALIZED_STRUCTURE:
					// The wrapped type's name must equal this struct's name. Its child 0 is the
					// plain STRUCTURE_INITIALIZATION searched below.
					String name = ((Type)(initValueNode.getData(0))).getSymbol().getName();
					if(!name.equals(type.getSymbol().getName())){
						throw new InternalCompilerException("Initializer does not fit to type");
					}
					initValueNode = initValueNode.getNode(0);
					break;
				default:
					throw new InternalCompilerException("Different initializer node type expected");
			}
		}
		
		this.name = type.getSymbol().getName();
		this.type = ETypeData.STRUCT;
		// A struct whose name matches the DIAG_ITEM type name, ignoring case, is tagged DIAG_ITEM
		// instead of STRUCT.
		if(type.getSymbol().getName().equalsIgnoreCase(ETypeData.DIAG_ITEM.getTypeName())){
			this.type = ETypeData.DIAG_ITEM;
		}
			
		Collection<Symbol> symbols = type.getNamespace().getSymbols();
		for (Symbol sym : symbols) {
			Node node = findStructElementInit(sym.getName(), initValueNode);
			
			extractElement(callBack, sym, node);
		}
	}
	
	/**
	 * Takes member initializers from a map keyed by member name. A null map or a missing key
	 * leaves that member to its declaration default.
	 */
	public StructInitializer(StructType type, LinkedHashMap<String, Node> initData, IExtractorCallBack callBack) {
		
		this.callBack = callBack;
		
		this.name = type.getSymbol().getName();
		this.type = ETypeData.STRUCT;
		if(type.getSymbol().getName().equalsIgnoreCase(ETypeData.DIAG_ITEM.getTypeName())){
			this.type = ETypeData.DIAG_ITEM;
		}
		
		Collection<Symbol> symbols = type.getNamespace().getSymbols();
		for (Symbol sym : symbols) {			
			extractElement(callBack, sym, lookupInitNode(sym.getName(), initData));
		}
		
	}
	
	public LinkedHashMap<String, AInitializer> getInitElements(){
		return initElements;
	}

	private void extractElement(IExtractorCallBack callBack, Symbol elemSym, Node initValueNode) {

		Type elemType = elemSym.getType();
		// add element to initialized element list via callback
		int attrType = elemType.getType();
		// Redefined types are classified by their base type, so an alias of an array or struct
		// type takes the merging paths below.
		if(elemType.isRedefined()){
			attrType = ((RedefinedType)elemType).getBaseType().getType();
		}
		Node subInitValueNode = null;
		String elemName = elemSym.getName();

		// The declaration default is read only when no explicit node is given or when the member
		// is an array or struct, which may need merging.
		Node structElemDecl = null;
		// 1101: array type, 1151: structured type
		if(initValueNode == null || attrType == 1151 || attrType == 1101){
			// TODO error handling?
			structElemDecl = getElementDeclarationInit(elemSym.getName(), elemSym.getNode());
		}

		if(attrType == 1101){
			// array element: merge the declared initializer with the given one
			if(structElemDecl != null){
				// A SIMPLE_SPEC_INIT declaration gives no array default, so only the explicit node
				// is used.
				if(structElemDecl.getType() == NodeType.SIMPLE_SPEC_INIT){
					Symbol symb = elemType.getSymbol();
					if(symb != null){
						symb = (symb);
					}
					subInitValueNode = initValueNode;
				}
				else{
					if(structElemDecl.getType() != NodeType.ARRAY_SPEC_INIT){
						throw new InternalCompilerException("Different initializer node expected");
					}
					
					Object declaredType = structElemDecl.getData(0);
					// Child 1 of ARRAY_SPEC_INIT is the declared array default. The explicit node
					// goes first to mergeNodes so its values take precedence, and when only one
					// side is present it is used alone.
					Node spec_init = structElemDecl.getNode(1);
					if(spec_init != null && initValueNode != null){
						subInitValueNode = ArrayInitializer.mergeNodes(initValueNode, spec_init);
					}
					else if(initValueNode != null){
						subInitValueNode = initValueNode;
					}
					else {
						subInitValueNode = spec_init;
					}
					if(declaredType instanceof RedefinedType){
						declaredType = ((RedefinedType)declaredType).getBaseType();
					}
					if(declaredType instanceof ArrayType){
						Symbol symb = ((ArrayType)declaredType).getSymbol();
						if(symb != null){
							symb = (symb);
						}
					}										
				}
			} 
			else{
                // TODO: Array init values are not yet implemented
                System.out.println("TODO add behaviour..., get referenced type as symbol?!");
			}
		} 
		else if(attrType == 1151){
			// A SIMPLE_SPEC_INIT declaration gives no struct default, so only the explicit node is
			// used. An INITIALIZED_STRUCTURE default is merged under the explicit node, and any
			// other declaration node throws.
			if(structElemDecl != null){
				// TODO error handling
				if(structElemDecl.getType() == NodeType.SIMPLE_SPEC_INIT){
					subInitValueNode = initValueNode;
				}
				else if(structElemDecl.getType() == NodeType.INITIALIZED_STRUCTURE){
					String typeName = elemType.getSymbol().getName();
					if(elemType.isRedefined()){
						typeName = ((RedefinedType)elemType).getBaseTypeSymbol().getName();
					}
					// Compares the member's type name, or for a redefined member its base type's
					// name, with the type named in the declaration's INITIALIZED_STRUCTURE.
					if(!typeName.equals(((Type)(structElemDecl.getData(0))).getSymbol().getName())){
						throw new InternalCompilerException("Initializer does not fit to type");
					}
					Node subNode = structElemDecl.getNode(0);			
					if(initValueNode != null){
						subInitValueNode = mergeNodes(initValueNode, subNode);
					}
					else{
						// use the initialization of the declaration
						subInitValueNode = subNode;
					}
				}
				else{
					throw new InternalCompilerException("Struct element of a structured type must have an 'INITIALIZED_STRUCTURE' node assigned");
				}
			}
			else{
				// Without a declaration node the explicit node is used as is.
				subInitValueNode = initValueNode;
			}
		}
		else{
			// For scalar members the explicit node wins. Otherwise the declaration's child 0 is
			// passed on; it was fetched only because no explicit node was given.
			if(initValueNode != null){
				subInitValueNode = initValueNode;
			}
			else if(structElemDecl != null){
				subInitValueNode = structElemDecl;
			}
		}
			
		// delegate initialization to callback
		AInitializer elementInitializer = callBack.extractTypeData(elemType, subInitValueNode);	
		initElements.put(elemName, elementInitializer);
	}
	
	/**
	 * merging for type specific 
	 * @param first
	 * @param second
	 */
	public static Node mergeNodes(Node first,
			Node second) {
		Node node = null;
		
		// When one side is null the other is returned, which may itself be null. Otherwise both
		// must share a node type, and any shared type other than structure, array or constant
		// yields null.
		if(first == null || second == null){
			node = (first != null) ? first : second;
			return node;
		}
		
		NodeType type = first.getType();
		if(type != second.getType()){
			throw new InternalCompilerException("Only nodes of the same type can be merged");
		}
		
		if(type == NodeType.STRUCTURE_INITIALIZATION){
			// Elements are keyed by their name at data 0. All of first's elements keep their
			// order, and second's elements are appended only when first lacks that name. Example:
			// first {a := 1} and second {a := 2, b := 3} give {a := 1, b := 3}, because a's two
			// constants merge to first's.
			LinkedHashMap<String, Node> nodeMap = new LinkedHashMap<>();
			
			Collection<Node> firstElements = first.getNodes();
			for(Node nd : firstElements){
				String elementName = (String)nd.getData(0);
				nodeMap.put(elementName, nd);
			}
			Collection<Node> subElements = second.getNodes();
			for(Node elementNode : subElements){
				String elemName = (String)elementNode.getData(0);
				if(nodeMap.get(elemName) == null ){
					nodeMap.put(elemName, elementNode);					
				}
				else{
					NodeType elemType = elementNode.getType();
					NodeType mapType = nodeMap.get(elemName).getType();
					// Two element initializations of the same name are merged one level deeper and
					// wrapped in a new element node. Other nodes of the same type keep first's
					// version.
					if(elemType == NodeType.STRUCTURE_ELEMENT_INITIALIZATION && mapType == NodeType.STRUCTURE_ELEMENT_INITIALIZATION){
						Node firstNode = nodeMap.get(elemName);
						// choose same element
						String name = (String)firstNode.getData(0);
						if(name.equals(elemName)){
							// merge on lower level
							Node newSubNode = mergeNodes(firstNode.getNode(0), elementNode.getNode(0));
							Node newNode = new Node(NodeType.STRUCTURE_ELEMENT_INITIALIZATION);
							newNode.addData(firstNode.getData(0));
							newNode.addNode(newSubNode);
							nodeMap.put(elemName, newNode);
						}
						else{
							throw new InternalCompilerException("Unable to merge nodes of diferent element initializer");
						}
					}
					else if(elemType != mapType){
						throw new InternalCompilerException("Unable to merge nodes of diferent type");						
					}
				}
			}
			node = new Node(NodeType.STRUCTURE_INITIALIZATION);
			Collection<Node> nodes = nodeMap.values();
			for(Node nd : nodes){
				node.addNode(nd);
			}			
		}
		else if(type == NodeType.ARRAY_INITIALIZATION){			
			node = ArrayInitializer.mergeNodes(first, second);	
		}
		else if(type == NodeType.CONSTANT){
			// CONSTANT node has no children, use first node
			node = first;
		}
		return node;
	}
	
	/***
	 * in case of complex elements look for child node with type 'STRUCTURE_ELEMENT_DECLARATION'
	 * and return attached node
	 * @param elemName
	 * @param parent
	 * @return
	 */
	private Node getElementDeclarationInit(String elemName, Node parent){
		
		Node initNode = null;
		
		if(parent != null){
			Node elemDecl = parent;
			// The member's declaration node must be a STRUCTURE_ELEMENT_DECLARATION naming this
			// member, and its child 0 is the declared initializer. A null node yields null.
			if(elemDecl.getType() == NodeType.STRUCTURE_ELEMENT_DECLARATION){
				String name = elemDecl.getSymbol(0).getName();
				if(!elemName.equals(name)){
					throw new InternalCompilerException("Name of structure element does not correspond to name of expected type element");
				}
				initNode = elemDecl.getNode(0);
			}
			else{
				throw new InternalCompilerException("Expected STRUCTURE_ELEMENT_DECLARATION node");
			}
		}
		
		return initNode;
	}

	/**
	 * returns the initializer of the named element of a structure initialization
	 * @param elementName
	 * @param initParent
	 * @return
	 */
	private Node findStructElementInit(String elementName, Node initParent){
		Node element = null;
		if(initParent != null){
			Collection<Node> children = initParent.getNodes();
			// Each child must carry its element name at data 0, and a child checked before the
			// match throws when it lacks one. The first name match yields its child 0; null means
			// the member has no explicit initializer.
			for(Node nd : children){
				Object name = nd.getData(0);
				if(name == null){
					throw new InternalCompilerException("Structure initialization element must have an element name set");
				}
				else if(((String)name).equals(elementName)){
					element = nd.getNode(0);
					break;
				}
			}
		}
		
		return element;
		
	}
	
	private Node lookupInitNode(String varName, LinkedHashMap<String, Node> domData) {
		Node ret = null;
		
		if(domData != null){
			ret = domData.get(varName);
		}
		
		return ret;
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("StructInitializer [name=");
		sb.append(name);
		sb.append("\n");
		// Raised before members are rendered, so nested struct initializers indent further, and
		// lowered again afterwards. The loop writes indentLevel + 1 tabs: three for a top-level
		// struct, since the level starts at 1 and is raised to 2.
		indentLevel = indentLevel + 1;
		Set<Entry<String, AInitializer>> entrySet = initElements.entrySet();
		for(Entry<String, AInitializer> entry : entrySet){
			for(int i=0; i <= indentLevel; i++){
				sb.append("\t");				
			}
			sb.append(entry.getKey() + ": " + entry.getValue().toString());
			sb.append("\n");
		}
		sb.append("]");
		indentLevel = indentLevel - 1;
		return sb.toString();
	}

}
