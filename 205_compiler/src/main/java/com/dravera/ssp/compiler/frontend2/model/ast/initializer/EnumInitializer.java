/*
 * Turns an enumeration initializer into the zero-based position of the selected value among the
 * enum type's namespace symbols, returned by getValue. The main constructor chooses where the
 * selected name comes from by the kind of init node: an explicit value, a spec-init node, or the
 * first child of the type's declaration. With no init node at all, it searches the type
 * declaration depth-first for its default. selectValue does the lookup on every path, and when no
 * name matches, value keeps its starting 0.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.EnumType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class EnumInitializer extends AInitializer {
	
	/**
	 * Zero-based index of the selected value in the enum's namespace. It stays 0 for a CONSTANT
	 * init node, for an empty or unknown name, or, when there is no init node, for a type without
	 * a symbol.
	 */
	int value = 0;

	public EnumInitializer(Type type, Node initValue) {

		this.type = ETypeData.ENUM;
		if(type.getSymbol() != null){
			this.name = type.getSymbol().getName();			
		}
		
		Symbol sym = type.getSymbol();
		
		Node typeDeclValues = null;
		if(sym != null){
			// Child 0 of the type symbol's declaration node. Only the SIMPLE_SPEC_INIT case reads
			// it, and it stays null when the type has no symbol, which makes selectValue return at
			// once.
			typeDeclValues = sym.getNode().getNode(0);
		}
		
		if (initValue == null) {
			initFromTypeDeclaration(type);
			return;
		}
		switch (initValue.getType()) {
		case CONSTANT:
			break;
		case SIMPLE_SPEC_INIT:
			selectValue(type, typeDeclValues);
			break;
		case ENUMERATED_VALUE:
			selectValue(type, initValue);
			break;
		case ENUMERATED_SPEC_INIT:
			// Child 1 of an ENUMERATED_SPEC_INIT holds the value node, whose data 0 selectValue
			// reads as the name.
			selectValue(type, initValue.getNode(1));
			break;
		default:
			throw new InternalCompilerException("Different node type for enumeration initializer expected");
		}
	}
	
	/**
	 * selects the index of the named enumeration value
	 * 
	 * @param type
	 * @param enumVal
	 */
	private void selectValue(Type type, Node enumVal) {
		if(enumVal == null){
			return;
		}
		// 1005: enumeration type
		if(type.getType() != 1005){
			throw new InternalCompilerException("Enumeration type expected");
		}
		
		EnumType eType = (EnumType) type;
		Collection<Symbol> symbols = eType.getNamespace().getSymbols();
		
		String selected = "";
		
		// "Init.Element" and "Element" can be found
		if(enumVal.getType() == NodeType.ENUMERATED_SPEC_INIT){
			Node node = enumVal.getNode(1);
			if(node != null){
				selected = (String)node.getData(0);				
			}
		}
		else{
			selected = (String)enumVal.getData(0);			
		}
		if(selected == null || selected.isEmpty()){
			return;
		}
		// Positions follow the namespace's iteration order: with symbols RED, GREEN, BLUE and
		// selected "BLUE", value becomes 2. Names compare case-sensitively and the first match
		// wins.
		int index = 0;
		for(Symbol sym : symbols){
			if(sym.getName().equals(selected)){
				this.value = index;
				break;
			}
			index++;
		}
		
	}

	public EnumInitializer(Type type, LinkedHashMap<String, Node> initData) {		
	}
	
	private void initFromTypeDeclaration(Type type){
		Symbol typeDecl = type.getSymbol();
		if(typeDecl == null){
			// no symbol defined
			return;
		}
		Node valueNode = null;
		Node typeDeclaration = typeDecl.getNode();
		// Throws unless the declaration is an ENUMERATED_TYPE_DECLARATION with an
		// ENUMERATED_SPEC_INIT somewhere below it.
		switch(typeDeclaration.getType()){
			case ENUMERATED_TYPE_DECLARATION:
				valueNode =  findNodeOfType(typeDeclaration, NodeType.ENUMERATED_SPEC_INIT);
				if(valueNode != null){
					valueNode = valueNode.getNode(1);
					selectValue(type, valueNode);
				}
				else{
					throw new InternalCompilerException("Enum initializer value not found");
				}
				break;
			default:
				throw new InternalCompilerException("Different node type expected for enum initialization");
		}
		
	}
	
	/**
	 * Pre-order depth-first search that tests parent itself first and returns the first node of
	 * the wanted type. It returns null for a null parent or when nothing matches.
	 */
	private Node findNodeOfType(Node parent, NodeType type){
		if(parent != null){
			if(parent.getType() == type ){
				return parent;
			}
			LinkedList<Node> children = parent.getNodes();
			Node found = null;
			for(Node child : children){
				found = findNodeOfType( child, type);
				if(found != null){
					return found;
				}
			}				
		}
		return null;
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("EnumInitializer [value=");
		sb.append(value);
		sb.append("]");
		return sb.toString();
	}

	@Override
	public Number getValue() {
		return new Integer(value);
	}
	

}
