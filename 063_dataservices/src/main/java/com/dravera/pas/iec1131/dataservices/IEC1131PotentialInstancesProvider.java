/*
 * Answers potential-instance queries for a link by passing the project's model and the link to a
 * PotentialInstancesGetter. Both methods reject a null link with IllegalArgumentException before
 * the project is used.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.iec1131.dataservices.internal.PotentialInstancesGetter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.IPotentialInstances;

import java.util.List;

public class IEC1131PotentialInstancesProvider implements IPotentialInstances {

  @Override
  public List<Link> getPotentialInstances(Link link, IPasProject project) {
    if (link ==null){
      throw new IllegalArgumentException("IEC1131PotentialInstancesProvider.getPotentialInstances() got null instead of link");
    }
    // A new getter is made for each call, so the provider keeps no state between queries.
    PotentialInstancesGetter instsGetter = new PotentialInstancesGetter();
    return instsGetter.getPotentialInstances(project.getModel(), link);
  }

  @Override
  public boolean hasPotentialInstances(Link link, IPasProject project) {
    if (link ==null){
      throw new IllegalArgumentException("IEC1131PotentialInstancesProvider.hasPotentialInstances() got null instead of link");
    }
    PotentialInstancesGetter instsGetter = new PotentialInstancesGetter();
    return instsGetter.hasPotentialInstances(project.getModel(), link);
   
  }

}
