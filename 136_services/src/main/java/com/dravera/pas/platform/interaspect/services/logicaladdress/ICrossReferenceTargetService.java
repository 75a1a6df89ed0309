package com.dravera.pas.platform.interaspect.services.logicaladdress;

/**
 * Makes the cross reference request for an object selected in a domain's view.
 */
public interface ICrossReferenceTargetService
{
  /** The request for the selected object, or null when the service has none for it. */
  CrossReferenceBean getCrossReferenceTargetInfo(Object object);
}
