/*
 * Gathers, for one cross-reference request, the project mappings that touch a link and turns them
 * into display objects. getContents uses the bean's instance link if set, else its target link. It
 * pulls plain and agree mappings from the project's mapper and keeps those with a link containing
 * it. Each kept mapping is split into side pairs, each given display formats and location
 * information. Nothing is cached, so each call repeats the search.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;

import java.util.ArrayList;
import java.util.List;

public class MappingCrossReferenceResultData implements
    ICrossReferenceResultData
{

  private Link                 _passedLink;
  /**
   * May be null. When it is set, it replaces the target link in choosing which mappings are kept.
   */
  private Link                 _instanceLink;
  private CrossReferenceBean   _bean;
  private IPasProject          _project;

  public MappingCrossReferenceResultData(CrossReferenceBean bean)
  {
    this._bean = bean;
    // The project and both links are read once here, so the getters return what the bean held at
    // construction.
    this._project = this._bean.getProject();
    this._passedLink = this._bean.getTargetLink();
    this._instanceLink = this._bean.getInstanceLink();
  }

  public IPasProject getProject()
  {
    return this._project;
  }

  public Link getPassedLink()
  {
    return this._passedLink;
  }

  public Link getInstanceLink()
  {
    return this._instanceLink;
  }

  @Override
  public CrossReferenceBean getCrossReferenceRequestDetails()
  {
    return this._bean;
  }

  @Override
  public String getName()
  {
    String text = Messages.ICMGeneralEditor_Mapping_Label;
    return text;
  }

  /**
   * Builds the whole list, with a location lookup per object, only to test whether it is empty.
   */
  @Override
  public boolean hasContents()
  {
    return !getContents().isEmpty();
  }

  @Override
  public List<Object> getContents()
  {
    // 1) finding mappings concering this Link
    Link toMatch = getInstanceLink() != null ? getInstanceLink() : getPassedLink();
    IMapper mapper = MapperFactory.getMapper(getProject());
    List<BaseMapping> mappings = new ArrayList<BaseMapping>();
    mappings.addAll( mapper.getMappings() );
    mappings.addAll( mapper.getAgreeMappings() );
    return getMappingObjects( mappings,toMatch );
  }
  
  private List<Object> getMappingObjects(List<BaseMapping> mappings, Link toMatch)
  {
    List<Object> objs = new ArrayList<Object>();
    
    // A mapping counts when any of its links contains the link to match. Each match may add zero,
    // one or two objects.
    for ( BaseMapping object : mappings )
    {
      // matching incoming links with ones in mappings
      
      Link match = findMatch(toMatch,object);
     
      if (match != null)
      {
        objs.addAll( createMappingObjects(object) );
      }
    }
    return objs;
  }

  /**
   * Transforms one BaseMapping to one usable object (simple mapping) or 
   * up to two (agree mapping) usable objects to be used for the AdapterList.
   */
  private List<CrossReferenceMappingObject> createMappingObjects(BaseMapping baseMapping)
  {
    List<CrossReferenceMappingObject> mappingObjects = new ArrayList<CrossReferenceMappingObject>();
    // A BaseMapping that is neither a Mapping nor an AgreeMapping yields an empty list.
    if (baseMapping instanceof Mapping)
    {
      Mapping mapping = (Mapping) baseMapping;
      // Expects at least two links and pairs only the first two.
      Link one = mapping.getLinks().get(0);
      Link two = mapping.getLinks().get(1);
      CrossReferenceMappingObject obj = createMappingObjectFromLinks(baseMapping, one, two);
      if (obj != null)
      {
        mappingObjects.add(obj);
      }
    }
    else if (baseMapping instanceof AgreeMapping)
    {
      AgreeMapping mapping = (AgreeMapping)baseMapping;
      Link safeVar = mapping.getSafe();
      Link stdVar = mapping.getStandard();
      Link fsOut = mapping.getFsOut();
      // Both pairs share fsOut. If the passed link is found in fsOut, both objects take fsOut as
      // this side, with the safe and the standard link as their other sides.
      CrossReferenceMappingObject obj1 = createMappingObjectFromLinks(baseMapping,safeVar,fsOut);
      CrossReferenceMappingObject obj2 = createMappingObjectFromLinks(baseMapping, stdVar, fsOut);
      if (obj1 != null)
      {
        mappingObjects.add(obj1);
      }
      if (obj2 != null)
      {
        mappingObjects.add(obj2);
      }
    }
    return mappingObjects;
  }
  
  private CrossReferenceMappingObject createMappingObjectFromLinks(BaseMapping baseMapping,Link one, Link two)
  {
    // find the other side link of the mapping, which is not the passed one
    Link passedLink = getPassedLink();
    Link thisSide = null; // this is checked for bean information
    Link otherSide = null;
    LocationInformationBean bean = null;
    
    // Each side gets INSTANCE_PATH when its domain is IEC1131 or MULTI, and
    // GEN_NAMESPACE_NAME_NO_PROJ for any other domain.
    DisplayFormat formatThisSide = null;
    DisplayFormat formatOtherSide = null;
    
    // Sides are chosen by a case-insensitive substring test on toString. For example, a passed
    // link with text 'Var1' matches a side whose text contains 'var1'. Side one is checked first,
    // so it wins when both contain the link, and the pair gives no object when neither does. The
    // test uses the passed link even when the instance link chose the mapping.
    if (one.toString().toLowerCase().contains( passedLink.toString().toLowerCase() ))
    {
      otherSide = two;
      thisSide = one;

    }
    else if (two.toString().toLowerCase().contains(passedLink.toString().toLowerCase()))
    {
      otherSide = one;
      thisSide = two;

    }
    else
    {
      // TODO log this unexpected result. This shouldn't happen however
      return null;
    }
    
    // add the label for the linked object
    if ((thisSide.getDomain() == Link.Domain.IEC1131) || (thisSide.getDomain()==Link.Domain.MULTI))
    {
      formatThisSide = DisplayFormat.INSTANCE_PATH;
    }
    else
    {
      formatThisSide = DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ;
    }
    
    if ((otherSide.getDomain() == Link.Domain.IEC1131) || (otherSide.getDomain()==Link.Domain.MULTI))
    {
      formatOtherSide = DisplayFormat.INSTANCE_PATH;
    }
    else
    {
      formatOtherSide = DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ;
    }
    
    // get locationInformationBean
    Link linkForLocInfo = otherSide;
    ILocationInformation.LocationKey key = ILocationInformation.LocationKey.SENSOR_ACTUATOR; // TODO: Change to variable
    if (otherSide.getDomain() == Link.Domain.DEVICE)
    {
      formatOtherSide = DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ;
    }

    // Looks up the platform service by the interface's class name and casts it, then asks it for
    // location information about the other side.
    ILocationInformation locInfo = (ILocationInformation) PASServicePlugin.getPASService( ILocationInformation.class.getName() );
    bean = locInfo.getLocationInformation(getProject().getModel(), key, linkForLocInfo);    
    // end get locationInformationBean
    
    return new CrossReferenceMappingObject(baseMapping,thisSide,otherSide,bean,formatThisSide,formatOtherSide);
  }

  /**
   * Returns the first link of the mapping that contains the given one, or null. Callers only test
   * the result against null.
   */
  private Link findMatch(Link partial,BaseMapping object )
  {
    Link matching = null;
    for (Link type : object.getLinks())
    {
      if (type.contains(partial))
      {
        matching = type;
        break;
      }
    }
    return matching;

  }

}
