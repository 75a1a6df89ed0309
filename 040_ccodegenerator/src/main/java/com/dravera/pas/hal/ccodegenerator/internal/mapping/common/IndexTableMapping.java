package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import java.util.List;

/**
 * This class represents all mapping functions regarding the Index Table
 *
 */
public class IndexTableMapping 
{
	public static final String POU_DATA = "pou_data";
	public static final String INDEX_TABLE_HEADER_FILE = "index_table.h";
	public static final String INDEX_TABLE_SOURCE_FILE = "index_table.cpp";
		
	/**
	 * Emits a C++ header in this order: include guard, standard includes, one include per POU, the
	 * variable struct, then the CIndexTable class.
	 */
	public static String getIndexTableHeader(List<String> pouNames)
	{
		StringBuffer sb = new StringBuffer();
		
		//declare prevent duplicate inclusions
		sb.append(CommonMapping.getPreventDuplicateInclusionsBegin("INDEX_TABLE_H_"));
		
		sb.append(CommonMapping.getIncludeLibrary(Consts.VECTOR.get()));
		sb.append(CommonMapping.getIncludeLibrary(Consts.MAP.get()));
		sb.append(CommonMapping.getIncludeLibrary(Consts.IOSTREAM.get()));
		
		for (String pouName : pouNames)
		{
			sb.append(CommonMapping.getInclude(pouName + ".h"));
		}
		
		//using namespace std
		sb.append(CommonMapping.getUsingNamespace(Consts.STD.get()));
		
        //add structure variable
		sb.append(CommonMapping.getStructBegin("variable"));		
		sb.append(CommonMapping.getVarDeclaration(Consts.CSTRING.get(), "name"));
		sb.append(CommonMapping.getVarDeclaration(Consts.CSTRING.get(), "pou"));
		sb.append(CommonMapping.getVarDeclaration(Consts.TADDRESS.get(), "ptr"));
		sb.append(CommonMapping.getStructEnd());
		
		//declare program call type
		sb.append("typedef void (*programCall)(TADDRESS, TADDRESS, TADDRESS, TADDRESS, TADDRESS);\r\n");
		
		//declare class begin
		sb.append(CommonMapping.getClassBegin("CIndexTable"));
		sb.append(CommonMapping.getPublicDelimiter());
		
		//add map to access program function by index
		sb.append(CommonMapping.getVarDeclaration(Consts.MAP + "<int, programCall>", "code_index"));
		
		//add pointer to program data
		sb.append(CommonMapping.getVarDeclaration(Consts.TADDRESS.get(), POU_DATA));
		
		//add constructor
		sb.append(CommonMapping.getMethodCall("", "CIndexTable", ""));
		
		//add method to get index number
		sb.append(CommonMapping.getMethodCall("programCall", "getProgramIndex", "int index"));
		
		//add method to get input variables
		sb.append(CommonMapping.getMethodCall(Consts.VECTOR + "<variable>", "getInputVars", ""));

		//add method to get output variables
		sb.append(CommonMapping.getMethodCall(Consts.VECTOR + "<variable>", "getOutputVars", ""));		
		
		//add method to get pou data
		sb.append(CommonMapping.getMethodCall(Consts.TADDRESS.get(), "getPouData", ""));
		// The vectors below are private, so callers reach them only through getInputVars and
		// getOutputVars.
		sb.append(CommonMapping.getPrivateDelimiter());
				
		//add vector to the declaration
		sb.append(CommonMapping.getVarDeclaration(Consts.VECTOR + "<variable>", "_inputs"));
		sb.append(CommonMapping.getVarDeclaration(Consts.VECTOR + "<variable>", "_outputs"));
		
		//declare class end
		sb.append(CommonMapping.getClassEnd());
		
		//declare prevent duplicate inclusions
		sb.append(CommonMapping.getPreventDuplicateInclusionsEnd());
		
		return sb.toString();
	}
	
	/**
	 * pouNames must not be empty, because get(0) throws IndexOutOfBoundsException on an empty
	 * list. The first POU supplies the initial pou_data.
	 */
	public static String getIndexTableBodyBegin(List<String> pouNames)
	{
		StringBuffer sb = new StringBuffer();
	
		sb.append(CommonMapping.getSignature());
		sb.append(CommonMapping.getInclude(INDEX_TABLE_HEADER_FILE));
		
		//create class method begin
		sb.append(CommonMapping.getClassMethodBegin("", "CIndexTable", "CIndexTable", ""));
		
		//assign all the pou
		for (String pouName : pouNames)
		{
			// indexOf returns the first position, so a repeated name reuses the index of its first
			// occurrence.
			sb.append(CommonMapping.getAssignment("code_index[" + pouNames.indexOf(pouName) + "]", "&" + pouName));		
		}
		//add pou data  with the initial one
		sb.append(CommonMapping.getAssignment(POU_DATA, "("+Consts.TADDRESS+") "+Consts.NEW + "(" + pouNames.get(0)  + ")"));
		
		return sb.toString();	
	}
	public static String getIndexTableBodyEnd()
	{
		return "";
	}
	
	/**
	 * Get string with instance allocation
	 */
	public static String getInstanceAllocation(String varRef, String pouName, String instTypeName, String instListRef, int u32Index)
	{
		StringBuilder sb = new StringBuilder();
		
		//get index code
		sb.append("((" + instTypeName + "*)" + instListRef + ")->" + CommonMapping.getCIdentifier(varRef) + ".u32CodeIndex" + "=" + u32Index + ";");
		sb.append("\r\n");

		//get address		
		sb.append("((" + instTypeName + "*)" + instListRef + ")->" + CommonMapping.getCIdentifier(varRef) + ".pvInstanceAddress" + "=(" + 
				Consts.TADDRESS.get() +")" + 
				Consts.NEW.get() + "(" + pouName + "_data)" + ";");
		
		sb.append("\r\n");
				
		return sb.toString();
	}
	
	/**
	 * Get string with instance address access, e.g.
	 *    ((TEst1Inst*)instListRef)->Inst.pvInstanceAddress)
	 */
	public static String getInstanceAddress(String instTypeNameRef, String instListRef, String varRef)
	{
		return "((" + instTypeNameRef + "*)" + instListRef + ")->" + CommonMapping.getCIdentifier(varRef) + ".pvInstanceAddress)"; 
	}
}
