/*
 * Accepts a visitor for downward (apply) or upward (applyUp) walks.
 */
package com.dravera.pas.hal.pouusetree.visitors;

public interface IPOUUsageVisitable {
 public void apply(POUUsageTreeVisitor  pouUseVisitor);
 public void applyUp(POUUsageTreeVisitor  pouUseVisitor);

}
