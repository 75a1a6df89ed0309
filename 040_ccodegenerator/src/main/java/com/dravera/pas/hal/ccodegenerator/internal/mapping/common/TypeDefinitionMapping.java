package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;

import java.util.ArrayList;
import java.util.List;

public class TypeDefinitionMapping {

	private final static String space = " ";
	private final static String tab = "\t";
	/**
	 * Generated files always use CRLF line endings.
	 */
	private final static String newline = "\r\n";

	/**
	 * Returns the Beginning of a type definition file. This includes all includes and
	 * the guard against duplicate inclusion which is used for the Compiler to
	 * only include this File once.
	 * 
	 * @param myFileName
	 *            the name of the file.
	 * @param typeLibs
	 *            the includes to all other typeLib-files, may be null.
	 * @return the Beginning of the type definition file.
	 */
	public static String getTypeDefinitionBegin(final String myFileName, final List<String> typeLibs) {
		// Order matters: the inclusion guard opens before any include, so every include sits
		// inside it. getTypeDefinitionEnd closes the guard.
		final StringBuilder sb = new StringBuilder();
		sb.append(CommonMapping.getPreventDuplicateInclusionsBegin(myFileName));
		sb.append(CommonMapping.getInclude(Consts.BASIC_TYPES_HEADER.get()));

		// A null list adds no library includes. Each library include gets its own trailing
		// newline.
		if (typeLibs != null) {
			for (final String lib : typeLibs) {
				sb.append(CommonMapping.getInclude(lib) + newline);
			}
		}

		return sb.toString();
	}

	/**
	 * @param identifier the name of the defined type
	 * @param typeName1 the typeName the type is defined as
	 * @return the the typedef-declaration in c-format.
	 * */
	public static String getSimpleTypeDeclaration(final String identifier, final String typeName1){
		// Builds "typedef <C type> <C identifier>;". Both names go through CommonMapping
		// translation.
		return Consts.TYPEDEF.get() + space + CommonMapping.getCType(typeName1) + space
				+ CommonMapping.getCIdentifier(identifier) + ";" + newline;
	}

	/**
	 * Returns the End of the guard against duplicate inclusion which is used
	 * for the Compiler to only include this File once.
	 * 
	 * @return the End of the type definition file.
	 */
	public static String getTypeDefinitionEnd() {
		return CommonMapping.getPreventDuplicateInclusionsEnd();
	}

	/**
	 * <p>Example: <br>
	 * <br> <b>STRUCT</b><br>
	 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;bool a;<br>
	 * <b>END_STRUCT</b>
	 * </p>
	 * 
	 * @param identifier the identifier of the struct element
	 * @param dataType the type of the struct element
	 * @return the the struct-element-declaration in c-format.
	 * */
	public static String getSimpleStructElement(String identifier, String dataType){
		// Each struct element is indented by one tab and ends with CRLF.
		return tab + CommonMapping.getCType(dataType) + space
				+ CommonMapping.getCIdentifier(identifier) + ";" + newline;
	}

	/**
	 * @param identifiers the identifiers of the array
	 * @param dataType the element type of the array
	 * @param arrayRangeList the ranges of the array
	 * @return the the array-declaration in c-format.
	 */
	public static String getCArrayStructElementDeclaration(List<String> identifiers, String dataType, final ArrayList<SubRange> arrayRangeList) {
		final StringBuilder sb = new StringBuilder();
		// All identifiers share one element type and one range list. Only the tab is added here;
		// getVarDeclaration builds the rest.
		sb.append(tab + CommonMapping.getVarDeclaration(CommonMapping.getCType(dataType), CommonMapping.getCArrayList(identifiers, CommonMapping.getArrayRangeList(arrayRangeList))));
		return sb.toString();
	}
}
