/*
 * Chooses which result data answers a cross-reference request. If the request's applicable domains
 * are null, empty or include DEPLOYMENT, the answer is the deployed-block result; otherwise it is
 * the variable result. A null request yields an empty list, and any other request yields exactly
 * one entry.
 */
package com.dravera.pas.pmulti.logic.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

public class MultiCrossReferenceServiceDataProvider implements ICrossReferenceDataService {

  /**
   * {@inheritDoc}
   */
  public List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean paramBean) {

    List<ICrossReferenceResultData> objs = new ArrayList<ICrossReferenceResultData>();

    if (paramBean != null) {

      List<Link.Domain> providers = paramBean.getApplicableDomains();

      if (providers == null || providers.isEmpty() || providers.contains(Link.Domain.DEPLOYMENT)) {
        objs.add(new MultiBlockCrossReferenceResultData(paramBean));
      }
      else {
        objs.add(new MultiVariableCrossReferenceResultData(paramBean));
      }
    }
    return objs;
  }
}
