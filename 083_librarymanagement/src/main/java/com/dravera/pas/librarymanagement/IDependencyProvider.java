package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.List;

/**
 * Provides dependency and interface signature information for library management.
 */
public interface IDependencyProvider
{
    /**
     * Returned by areExportConditionsMet. OK means the project can be exported. Every other
     * constant names the reason it cannot, so callers should treat anything but OK as a refusal.
     */
    enum ExportStatus
    {
        OK,
        CONTAINS_ERRORS,
        CONTAINS_EXTERNAL_VARS,
        CONTAINS_USER_DDTS,
        IS_DIRTY,
        IS_R1_PROJECT,
        MAX_CALL_DEPTH_EXCEEDED,
        /**
         * This is kept separate from CONTAINS_USER_DDTS, so a switch over the status needs a case
         * for each.
         */
        CONTAINS_USER_DEFINED_DDTS_ON_INTERFACE
    }
    
    /**
     * Get the interface signature of the specified POU.
     * 
     * @param librElem
     *            The POU
     * @return The interface signature
     */
    String getInterfaceSignature(LibraryElement librElem);
    
    /**
     * See {@link #getInterfaceSignature(LibraryElement)}. This method is the same except for obtaining interface signature information
     * for a POU identified by library path and name.
     * 
     * @param libraryPath
     *            Library physical path
     * @param pouName
     *            POU name
     * @return Interface signature.
     */
    String getInterfaceSignature(String libraryPath, String pouName);
    
    /**
     * Calculate the file-system checksum of the specified file.
     * 
     * @param pou
     *            POU name without a file extension
     * @param suffix
     *            File extension, e.g. <code>pou</code> or <code>xml</code>
     * @return Checksum
     */
    String getFsChecksum(Project owner, String pou, String suffix);
    
    /**
     * Get the interface signature of a specified POU of a project.
     * 
     * @return The interface signature
     */
    String getPOUInterfaceSignature(Project owner, String pouName);
    
    /**
     * Get the interface signature of a specified POU of a project.
     * 
     * @return The interface signature
     */
    String getInterfaceSignature(Project owner, String pouName);
    
    /**
     * Return all dependencies of a POU in a project.
     * 
     * @return All dependency entries
     */
    List<Dependency> getDependenciesForPOU(Project proj, String impl);
    
    /**
     * Based on the status of a pas project, determine if its export conditions are met.
     * 
     * @param proj
     *            pas project
     * @return status that indicates exportability or the reason why not
     */
    ExportStatus areExportConditionsMet(PVersionObject proj);
}
