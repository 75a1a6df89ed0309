/*
 * Answers questions about struct data types held in the library. getAllPredefinedStructs asks
 * LibraryDataTypeManager for every library type name and keeps the ids of those that resolve to a
 * STRUCT. isStructSafe and getStructElemNameType each build a fresh AstController over the library
 * root, fetch the type's source text, parse it as a TYPE source, then query the resulting AST.
 * When no source exists, they return false and null respectively.
 */
package com.dravera.pas.hal.libraryaccess;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.StructSafeGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;

import java.util.ArrayList;
import java.util.Map;

public class AccessLibraryStructElements {

	
	public ArrayList<String> getAllPredefinedStructs(){
		ArrayList<String> list = new ArrayList<String>();
				
		LibElement rootElement = Library.getInstance().getRootElement();
		LibraryDataTypeManager libDataMan = new LibraryDataTypeManager(rootElement);
		ArrayList<String> allLibraryTypes = libDataMan.getAllLibraryTypes();
		for (String type: allLibraryTypes){
			ILibElement element = libDataMan.getStructDataTypeFromLibByName(type);
			// getStructDataTypeFromLibByName returns null both for unknown names and for types
			// without a STRUCT child, so both are skipped.
			if (element != null){
				list.add(element.getId());
			}
		}		
		return list;
	}
	
	public boolean isStructSafe(String typeName){
		LibElement rootElement = Library.getInstance().getRootElement();
		AstController controller = new AstController(rootElement);
		String source = controller.getLibManager().getSourceForDataTypeFromExternalLibrary(typeName);
		if (source !=null){
			Sources sources = new Sources();
			sources.addSource(typeName, ParserType.TYPE, source);
			// The update must come before the AST is visited, or the root would not contain the
			// parsed type.
			controller.update(sources);
			StructSafeGetter structSafeGetter = new StructSafeGetter(controller);
			controller.getAstRoot().apply(structSafeGetter);
			// The visitor gathers its result while the AST is walked, so isSafe is only meaningful
			// after apply.
			return structSafeGetter.isSafe();
		}else{
			return false;
		}
	}
	
	public Map<String, IITNode> getStructElemNameType(String typeName, boolean addArrayExpanded){
		LibElement rootElement = Library.getInstance().getRootElement();
		AstController controller = new AstController(rootElement);
		String source = controller.getLibManager().getSourceForDataTypeFromExternalLibrary(typeName);
		if (source !=null){
			Sources sources = new Sources();
			sources.addSource(typeName, ParserType.TYPE, source);
			controller.update(sources);
			Utilities utilities = new Utilities();
			return utilities.getStructElemContents(controller, typeName, addArrayExpanded);
		}else{
			return null;
		}
	}
	
	/**
	 * Uses the caller's controller as is, so it must already contain the parsed type; no library
	 * lookup happens here.
	 */
	public Map<String, IITNode> getTypeNameMapFromAST(boolean addStructsExpandedArrays, String typeName, AstController controller){
		Utilities utilities = new Utilities();
		return utilities.getStructElemContents(controller, typeName, addStructsExpandedArrays);
	}
	
	/**
	 * The internal structure is directly expanded, so arrays and references replaced
	 * @param typeName name of the top level struct
	 * @return Map of leave nodes of struct with name and type
	 */	
	public Map<String, IITNode> getStructElemNameTypeExpanded(String typeName){
		// This can return null when the library has no source for typeName.
		return getStructElemNameType(typeName, true);
	}
	
}
