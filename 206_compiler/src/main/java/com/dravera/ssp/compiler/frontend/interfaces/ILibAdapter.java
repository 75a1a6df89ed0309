/*
 * Lookup interface over a library of POUs and types. It returns sources, binaries and inlining
 * templates for a string key. It also expands a named entry-point POU or type into itself plus
 * everything it references. Each compile call receives one adapter, and the default compile path
 * hands it unchanged to the frontend.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.constants.EDocumentType;

import java.util.Collection;
import java.util.LinkedHashMap;

public interface ILibAdapter {
	
	public ISourceDocument getSource(String sdms);
	public IBinaryCodeListing getBinaries(String sdms);
	public String getInliningTemplate(String sdms);
	public Collection<ISourceDocument> getSourceOfPouAndAllReferencedPousIL(String string);
	public Collection<String> getNamedPouAndAllReferencedPous(
			String entryPointPouID);
	public Collection<String> getNamedPouAndAllNamedReferencedPous(
			String entryPointPouID);
	/**
	 * The LinkedHashMap return keeps the sources keyed by string, and iteration follows insertion
	 * order.
	 */
	public LinkedHashMap<String, ISourceDocument> getSourcePouAndAllReferencedPous(EDocumentType documentType, String string);
	public String getPathToLibrary();
	public boolean existPou(String entryPointPouID);
	
	public Collection<String> getAllFunctions();
	public Collection<String> getAllFunctionBlocks();
	public ISourceDocument getSourceForType(String typeID);
	public Collection<String> getTypeAndAllReferencedTypes(String typeID);
	public Collection<String> getAllReferencedTypesForPou(String pouID);


}
