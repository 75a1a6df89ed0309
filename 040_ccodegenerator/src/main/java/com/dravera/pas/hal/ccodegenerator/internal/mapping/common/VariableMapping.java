package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;

import java.util.ArrayList;
import java.util.List;

/**
 * Class consists of Static methods which are used to translate VariableDeclarations to C format.
 *
 */

public class VariableMapping {

	private final static String space = " ";
	private final static String tab = "\t";
	private final static String doubleTab = "\t\t";
	private final static String newline = "\r\n";

	/**
	 * @param name the identifier of the variable
	 * @param typeName the typeName of the variable
	 * @return the the declaration of the temporary variable in c-format.
	 * */
	public static String createTempVar(String name, String typeName){
		// The type name goes through getCIdentifier, not getCType, and the variable name is used
		// unchanged.
		return tab + CommonMapping.getCIdentifier(typeName) + space
				+ name + ";" + newline;
	}

	/**
	 * @param identifier the identifier of the array
	 * @param typeNode the array type node
	 * @param astController the controller of the AST
	 * @return the the array-declaration in c-format.
	 * */

	public static String getArrayTypeDefinition(String identifier,PArrayType typeNode, AstController astController)
	{
		// collect the element type and the subranges of the array
		ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(astController);
		// The visitor must be applied before getArrayType and getSubRanges are read, since it
		// collects both while walking the node.
		typeNode.apply(arraySpecInitVisitor);
		ArrayList<String> identifiers = new ArrayList<>();
		identifiers.add(identifier);
		return TypeDefinitionMapping.getCArrayStructElementDeclaration(identifiers, arraySpecInitVisitor.getArrayType().getTypeName(), arraySpecInitVisitor.getSubRanges());
	}

	/**
	 * @param identifiers the identifiers of the variables
	 * @param dataType the type of the variables
	 * @param singleFile 
	 * @return the the variable-declaration in c-format.
	 */
	public static String getCVariableDeclaration(List<String> identifiers, String dataType, boolean singleFile)  {
			// In single-file mode each variable becomes a value/mask pointer struct, the same as
			// IN_OUT variables. Otherwise all identifiers share one plain declaration.
			if(singleFile){
				return getCINOUTVariableDeclaration(identifiers,  dataType);
			}else{
				final StringBuilder sb = new StringBuilder();
				sb.append(tab + CommonMapping.getVarDeclaration(CommonMapping.getCType(dataType), POUMapping.getCList(identifiers)));
				return sb.toString();	
			}
	}

	/**
	 * @param identifier the identifier of the variable
	 * @param dataType the type of the variable
	 * @return the the pointer-declaration in c-format.
	 */
	public static String getCExternalFBVariableDeclaration(String identifier, String dataType){

		// Produces "\t<type> * <name>;", a pointer to the function-block type rather than an
		// embedded instance.
		return tab + CommonMapping.getCIdentifier(dataType) + " *"
				+ space + CommonMapping.getCIdentifier(identifier) + ";" + newline;
	}

	/**
	 * @param identifier the identifiers of the variables
	 * @return the the declaration in c-format.
	 */
	public static String getCFBVariableDeclaration(List<String> identifier){
		// All identifiers are declared in one POU_STRUCT statement.
		return tab + Consts.POU_STRUCT.get() + space + POUMapping.getCList(identifier)+ 
				";" + newline;
	}

	/**
	 * @param identifier the identifier of the variable
	 * @param typeName the type of the variable
	 * @return the the VariableDeclaration-declaration of the variable in c-format.
	 */

	public static String getCExternalVariableDeclaration(String identifier, String typeName){
		// The capacity of 0 only sets the starting buffer size; the builder grows as text is
		// appended.
		final StringBuilder sb = new StringBuilder(0);
		// Emits an anonymous struct with two pointers of the same C type, one to the value and one
		// to its mask, named after the identifier.
		sb.append(tab + Consts.STRUCT.get() + newline);
		sb.append(tab + "{" + newline);
		sb.append(doubleTab + CommonMapping.getCType(typeName) + "* value;" + newline);
		sb.append(doubleTab + CommonMapping.getCType(typeName) + "* mask;" + newline);
		sb.append(tab + "}" + CommonMapping.getCIdentifier(identifier) + ";" + newline);
		return sb.toString();
	}

	/**
	 * @param identifier the identifier of the array
	 * @param typeName the element type of the array
	 * @param arrayRangeList the ranges of the array
	 * @return the the array-declaration in c-format.
	 * */

	public static String getCExternalArrayVariableDeclaration(String identifier, String typeName, final ArrayList<SubRange> arrayRangeList){

		final StringBuilder sb = new StringBuilder(0);
		sb.append(tab + Consts.STRUCT.get() + newline);
		sb.append(tab + "{" + newline);
		// "(* value)" followed by the ranges declares a pointer to a whole array, not an array of
		// pointers. Value and mask use the same ranges, so both have the same shape.
		sb.append(doubleTab + CommonMapping.getCType(typeName) + "(* value)" + CommonMapping.getArrayRangeList(arrayRangeList) + ";" + newline);
		sb.append(doubleTab + CommonMapping.getCType(typeName) + "(* mask)" + CommonMapping.getArrayRangeList(arrayRangeList) + ";" + newline);
		sb.append(tab + "}" + CommonMapping.getCIdentifier(identifier) + ";" + newline);
		return sb.toString();
	}

	/**
	 * Emits one value/mask struct per identifier, so an empty list yields an empty string.
	 */
	public static String getCINOUTVariableDeclaration(List<String> identifiers, String dataType){
		final StringBuilder sb = new StringBuilder(0);
		for(String idf : identifiers){
			sb.append(tab + Consts.STRUCT.get() + newline);
			sb.append(tab + "{" + newline);
			sb.append(doubleTab + CommonMapping.getCType(dataType) + "* value;" + newline);
			sb.append(doubleTab + CommonMapping.getCType(dataType) + "* mask;" + newline);
			sb.append(tab + "}" + CommonMapping.getCIdentifier(idf) + ";" + newline);
		}
		return sb.toString();
	}

	/**
	 * @param identifiers the identifiers of the arrays
	 * @param dataType the element type of the arrays
	 * @param arrayRangeList the ranges of the arrays
	 * @param singleFile 
	 * @return the the array-declaration in c-format.
	 */
	public static String getCArrayVariableDeclaration(List<String> identifiers, String dataType, final ArrayList<SubRange> arrayRangeList, boolean singleFile)  {
		// Mirrors getCVariableDeclaration: in single-file mode arrays become value/mask structs of
		// pointers to arrays.
		if(singleFile){
			return getCINOUTArrayDeclaration(identifiers, dataType, arrayRangeList);
		}
		final StringBuilder sb = new StringBuilder();
		sb.append(tab + CommonMapping.getVarDeclaration(CommonMapping.getCType(dataType), POUMapping.getCArrayList(identifiers, CommonMapping.getArrayRangeList(arrayRangeList))));
		return sb.toString();
	}
	
	/**
	 * Same per-identifier layout as getCINOUTVariableDeclaration, but each member points to an
	 * array of the given ranges.
	 */
	static String getCINOUTArrayDeclaration(List<String> identifiers, String dataType, final ArrayList<SubRange> arrayRangeList){
		final StringBuilder sb = new StringBuilder(0);
		for(String idf : identifiers){
			sb.append(tab + Consts.STRUCT.get() + newline);
			sb.append(tab + "{" + newline);
			sb.append(doubleTab + CommonMapping.getCType(dataType) + "(* value)" + CommonMapping.getArrayRangeList(arrayRangeList) + ";" + newline);
			sb.append(doubleTab + CommonMapping.getCType(dataType) + "(* mask)" + CommonMapping.getArrayRangeList(arrayRangeList) + ";" + newline);
			sb.append(tab + "}" + CommonMapping.getCIdentifier(idf) + ";" + newline);
		}
		return sb.toString();
	}
}
