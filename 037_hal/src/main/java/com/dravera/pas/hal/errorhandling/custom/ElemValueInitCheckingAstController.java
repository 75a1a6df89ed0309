/*
 * Sets up an AST controller for checking initial values of elementary types. Its error and
 * decoration managers are created on first request and then reused, and every compliance rule
 * change is answered with an empty set.
 */
package com.dravera.pas.hal.errorhandling.custom;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.ErrorManager;
import com.dravera.pas.platform.compliance.control.ComplianceRuleChangeEvent;

import java.util.Collections;
import java.util.Set;

public class ElemValueInitCheckingAstController extends AstController {

  @Override
  public ErrorManager getErrorManager() {
    if (_errorMgr == null) {
      _errorMgr = new ElementaryTypeInitCheckErrorManager(this, this);
    }
    return _errorMgr;
  }

  @Override
  public DecorationManager getDecorationManager() {
    if (_decMgr == null) {
      _decMgr = new ElementaryTypeInitCheckDecorationManager( this, this);
    }
    return _decMgr;
  }

  @Override
  public Set<String> reconcileComplianceRule(ComplianceRuleChangeEvent changeEvent)
  {
    // Returns an empty set for every change event, whatever rule changed.
    return Collections.emptySet();
  }
}
