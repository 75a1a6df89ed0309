/*
 * Finds the diagnostic location-information entries whose secondary variable refers to a
 * cross-reference target link. The target link and project come from the request bean at
 * construction. Each search fetches all location-information objects of the project's diagnostics
 * aspect; hasContents stops at the first match, while getContents collects all of them.
 */
package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Implementation of {@link ICrossReferenceResultData}. Contains the results for Cross Reference for Diagnostics Location Information
 * 
 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData
 */
public class DiagLocInfoCrossReferenceResultData implements ICrossReferenceResultData {

    private IPasProject _project;
    private Link _passedLink;
    CrossReferenceBean _bean;

    public DiagLocInfoCrossReferenceResultData(CrossReferenceBean bean) {
        _bean = bean;
        _passedLink = _bean.getTargetLink();
        _project = _bean.getProject();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IPasProject getProject() {
        return _project;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CrossReferenceBean getCrossReferenceRequestDetails() {
        return _bean;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        Bundle DIAG_ASPECT_BUNDLE = Activator.getDefault().getBundle();
        // This uses the same localized key as the location-information category's label, so the
        // data name and the category text agree.
        return Platform.getResourceString(DIAG_ASPECT_BUNDLE, "%PropertiesView_Location");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasContents() {
        return !getContents(true).isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Object> getContents() {
        return getContents(false);
    }

    private List<Object> getContents(boolean stopAtFirst) {
        DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(_project.getModel());

        List<LocationInformation> locInfos = DiagnosticLocationInformationUtils.getLocationInformationObjectsForAspect(diagAspect);
        List<Object> macthedLocInfos = new ArrayList<>();
        for (LocationInformation locationInformation : locInfos) {
            // Entries without a secondary variable are skipped, and no other field of an entry is
            // compared with the target.
            if (locationInformation.getSecondaryVar() != null && locationInformation.getSecondaryVar().contains(_passedLink)
                    && !macthedLocInfos.contains(locationInformation)) {
                macthedLocInfos.add(locationInformation);
                if (stopAtFirst) {
                    break;
                }
            }
        }
        // For hasContents the list holds at most one entry, which is all the emptiness test needs.
        return macthedLocInfos;
    }
}
