package com.dravera.pas.platform.logic.fslogin;

import com.dravera.pas.platform.logic.resources.IPasProject;

public interface IProjectSafeDataChecker {
        
    
    /**
     * Extension point id; ProjectSafeDataChecker collects every contribution registered under it
     * and queries each one.
     */
    final String PROVIDER_EXT_PT="com.dravera.pas.platform.logic.safetyDataChecker";

    /**
     * Returns whether or not the specified project contains safe data.
     * @param project project to check.
     * @return true if the project contains safe data and false otherwise.
     */
    public boolean containsSafeData(IPasProject project);

}
