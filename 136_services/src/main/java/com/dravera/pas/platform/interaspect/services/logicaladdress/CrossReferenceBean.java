package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService.CrossReferenceTargetIdentifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * A cross reference request: the element asked for, its (partial) link, what kind of element it
 * is, the project to search and the name shown for it.
 */
public class CrossReferenceBean
{
  private final ILinkable                      _referencedObject;
  private final Link                           _targetLink;
  private final CrossReferenceTargetIdentifier _targetIdentifier;
  private final IPasProject                    _project;
  private final String                         _name;
  private final Link                           _instanceLink;

  public CrossReferenceBean(ILinkable referencedObject, Link targetLink,
      CrossReferenceTargetIdentifier targetIdentifier, IPasProject project, String name)
  {
    this(referencedObject, targetLink, targetIdentifier, project, name, null);
  }

  public CrossReferenceBean(ILinkable referencedObject, Link targetLink,
      CrossReferenceTargetIdentifier targetIdentifier, IPasProject project, String name,
      Link instanceLink)
  {
    _referencedObject = referencedObject;
    _targetLink = targetLink;
    _targetIdentifier = targetIdentifier;
    _project = project;
    _name = name;
    _instanceLink = instanceLink;
  }

  public ILinkable getReferencedObject()
  {
    return _referencedObject;
  }

  public Link getTargetLink()
  {
    return _targetLink;
  }

  /**
   * The domain of the target: that of its kind (a partial target link such as ":PST/gCount" names
   * none); null for a programming block, whose uses any domain may hold.
   */
  public Link.Domain getTargetDomain()
  {
    if (_targetIdentifier == CrossReferenceTargetIdentifier.IEC1131_VAR)
    {
      return Link.Domain.IEC1131;
    }
    if (_targetIdentifier == CrossReferenceTargetIdentifier.MULTI_VAR)
    {
      return Link.Domain.MULTI;
    }
    if (_targetIdentifier == CrossReferenceTargetIdentifier.PASCONNECT)
    {
      return Link.Domain.PASCONNECT;
    }
    return null;
  }

  public CrossReferenceTargetIdentifier getTargetIdentifier()
  {
    return _targetIdentifier;
  }

  public IPasProject getProject()
  {
    return _project;
  }

  public String getName()
  {
    return _name;
  }

  /** The link of the instance the request was made on, or null. */
  public Link getInstanceLink()
  {
    return _instanceLink;
  }

  /** The domains whose services are asked; null asks every domain. */
  public List<Link.Domain> getApplicableDomains()
  {
    return null;
  }
}
