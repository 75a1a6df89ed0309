package com.dravera.pas.platform.interaspect.services.logicaladdress;

import java.util.List;

/**
 * Supplies, for one domain, the result data that lists where the target of a cross reference
 * request is used. Implementations register at the extension point {@link #EXTENSION_POINT_ID}.
 */
public interface ICrossReferenceDataService
{
  String EXTENSION_POINT_ID = "com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService"; //$NON-NLS-1$

  /** What kind of element a cross reference is asked for. */
  enum CrossReferenceTargetIdentifier
  {
    IEC1131_VAR, PROGRAMMING_BLOCK, PASCONNECT, MULTI_VAR
  }

  /** The result data of this service for the request; empty when it has none. */
  List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean bean);
}
