package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link ICrossReferenceDataService} for Diagnostics.
 * 
 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService
 */
public class DiagCrossReferenceDataProvider implements ICrossReferenceDataService {

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean paramBean) {
        // A null domain list means no filter, so both kinds of result data are returned.
        List<Link.Domain> providers = paramBean.getApplicableDomains();

        List<ICrossReferenceResultData> rets = new ArrayList<>();

        // Result data is only constructed here; matching runs later in hasContents or getContents.
        // Diagnostics data always comes before location data. 111's Link.Domain has no
        // DIAGNOSTICS_LOCINFO, so location data goes with the DIAGNOSTICS domain.
        if (providers == null || providers.contains(Link.Domain.DIAGNOSTICS)) {
            rets.add(new DiagCrossReferenceResultData(paramBean));
        }

        if (providers == null || providers.contains(Link.Domain.DIAGNOSTICS)) {
            rets.add(new DiagLocInfoCrossReferenceResultData(paramBean));
        }

        return rets;
    }
}
