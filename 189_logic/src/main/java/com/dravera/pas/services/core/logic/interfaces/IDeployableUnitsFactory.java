/*
 * Supplies the child objects of any parent object as an untyped collection.
 */
package com.dravera.pas.services.core.logic.interfaces;

import java.util.Collection;

public interface IDeployableUnitsFactory {
   Collection<?> getChildren(Object parent);
}
