package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

/**
 * Adds nothing to ITVisitor; every callback is the inherited one.
 */
public class ITVisitorPathDiagnosticInstancesFromCollector extends ITVisitor {

}
