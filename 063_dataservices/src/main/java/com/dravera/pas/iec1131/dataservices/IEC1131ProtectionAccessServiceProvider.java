/*
 * Tells whether an interface item carries a given access protection status, for the IEC1131
 * domain. Each of the three public checks passes one ProtectionStatus value to a shared helper.
 * The helper compares that value with the POU protection property of a Program. Any item that is
 * not a Program yields false for every status.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService;

public class IEC1131ProtectionAccessServiceProvider implements IAccessProtectionStatusService {
  
  /* (non-Javadoc)
   * @see com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService#isProtectionStatusRead(com.dravera.pas.platform.interaspect.interfaceModel.IMInterface)
   */
  @Override
  public boolean isProtectionStatusRead(IMInterface imInterface) {
    return isProtectionStatus(imInterface, ProtectionStatus.READ);
  }

  /* (non-Javadoc)
   * @see com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService#isProtectionStatusWrite(com.dravera.pas.platform.interaspect.interfaceModel.IMInterface)
   */
  @Override
  public boolean isProtectionStatusWrite(IMInterface imInterface) {
    return isProtectionStatus(imInterface, ProtectionStatus.WRITE);
  }

  /* (non-Javadoc)
   * @see com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService#isProtectionStatusReadCertify(com.dravera.pas.platform.interaspect.interfaceModel.IMInterface)
   */
  @Override
  public boolean isProtectionStatusReadCertify(IMInterface imInterface) {
    return isProtectionStatus(imInterface, ProtectionStatus.READ_CERTIFY);
  }

  /**
   * The match is exact: a program whose status is READ_CERTIFY gives false from
   * isProtectionStatusRead, since the enum values are compared with ==, not ranked.
   */
  private boolean isProtectionStatus(IMInterface imInterface, ProtectionStatus status) {
    if (imInterface instanceof Program){
      Program programMaintItem = (Program) imInterface;
      POUProtectionProperty pouProtectionProperty = programMaintItem.getPouProtectionProperty();
      if (pouProtectionProperty.getProtectionStatus() == status){
        return true;
      }
    }
    return false;
  }

  /**
   * Tells callers that this provider answers for IEC1131 items.
   */
  @Override
  public Link.Domain getDomain() {
    return Link.Domain.IEC1131;
  }
}
