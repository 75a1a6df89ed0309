package com.dravera.pas.librarymanagement.exporter;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;

/**
 * Defines methods to export library elements
 */
public interface ILibraryElementExporter {

	/**
	 * 
	 * @param refImType
	 * @return the {@link LibraryElementMetadata}
	 */
	LibraryElementMetadata getLibraryElementMetadata( IMExecutionType refImType );
	
	/**
	 * @param refImType
	 * @return the {@link EObject} list, which should be exported.
	 */
	List<EObject> getExportedPOUList( IMExecutionType refImType );
	
	
	/**
	 * Exports the provided {@link IMExecutionType} along with the depending {@link IMExecutionType} 
	 * @param refImType should be a top level {@link IMExecutionType}
	 * @param outputLocation
	 * @return the list of exported top level elements
	 */
	List<EObject> exportLibraryElement(IMExecutionType refImType, Path outputLocation );
	
	/**
	 * Call after {@link #exportLibraryElement} to get the list of files to be copied
	 * @param exportedTopLevelExecTypes
	 * @param pGetOutputPath
	 * @param filters
	 * @return files to be copied
	 */
	List<String> getSupportingFiles(List<EObject> exportedTopLevelExecTypes,
			Path pGetOutputPath, Map<EObject, EObject> filters);

	/**
	 * @return true if a library element has dependencies.
	 */
	boolean hasDependencies();
	
	/**
	 * Validates the given library FBs for export.
	 * @param dependentLibraryFBList
	 *            the library FBs to validate
	 * @return the validation status
	 */
	public POUExportValidationStatus validateFBsForExport(
			List<IMExecutionType> dependentLibraryFBList);
	
}
