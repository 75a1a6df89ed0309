/*
 * Builds a new POU source skeleton: an uppercased type-and-name header, then empty declaration
 * blocks chosen by type, ending without a trailing newline.
 */
package com.dravera.pas.iec1131.model.editor;

public class NewPOUFile {
	public StringBuffer createFile (String fName,String type,String returnName) {
			StringBuffer fileBuffer = new StringBuffer();
			fileBuffer.append(type.toUpperCase() + " " + fName);
			if(type.equalsIgnoreCase("FUNCTION")) {
				fileBuffer.append(": " + returnName);
			}
			fileBuffer.append('\n');
			// Case-sensitive match, so "FUNCTION" and "FUNCTION_BLOCK" get VAR_INPUT while
			// lower-case "function" gets only VAR.
			if(type.indexOf("FUNCTION")!=-1) {
				fileBuffer.append("VAR_INPUT");
				fileBuffer.append('\n');
				fileBuffer.append("END_VAR");
				fileBuffer.append('\n');
				if(type.equalsIgnoreCase("Function_Block")) {
				fileBuffer.append("VAR_OUTPUT");
				fileBuffer.append('\n');
				fileBuffer.append("END_VAR");
				fileBuffer.append('\n');
				}
			}
			fileBuffer.append("VAR");
			fileBuffer.append('\n');
			fileBuffer.append("END_VAR");
			return fileBuffer;
	}
}
