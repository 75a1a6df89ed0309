package com.dravera.ssp.compiler.common.model.ccode;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.model.code.CodeListingBase;

/**
 * <b>Class name:</b><br>
 * CcodeListing<br>
 * <br>
 * <b>Description:</b><br>
 * Ccode listing
 */
public class CcodeListing extends CodeListingBase implements ICCodeListing {

  private static final long serialVersionUID = 3524643060339629039L;

  /**
   * Generated C source as one string. It stays null until setCCode is called.
   */
  private String cCode;

  /**
   * getter for property CCode
   * 
   * @return the CCode
   */
  @Override
  public String getCCode() {
    return cCode;
  }

  public void setCCode(String cCode) {
    this.cCode = cCode;
  }

}
