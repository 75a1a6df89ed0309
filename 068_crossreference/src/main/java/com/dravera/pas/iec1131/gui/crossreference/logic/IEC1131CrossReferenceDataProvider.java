package com.dravera.pas.iec1131.gui.crossreference.logic;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * The IEC 1131 result data of a cross reference: the declarations and uses of the requested
 * variable, POU or data type in the project's parsed sources.
 */
public class IEC1131CrossReferenceDataProvider implements ICrossReferenceDataService {

  @Override
  public List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean bean) {
    List<ICrossReferenceResultData> rets = new ArrayList<ICrossReferenceResultData>();
    // The search starts from the link of the referenced object, so a request without one (an
    // unresolved variable) gives no IEC 1131 results. A null domain list means every domain.
    List<Link.Domain> domains = bean.getApplicableDomains();
    if (bean.getReferencedObject() != null && (domains == null || domains.contains(Link.Domain.IEC1131))) {
      rets.add(new IEC1131VariableCrossReferenceResultData(bean));
    }
    return rets;
  }
}
