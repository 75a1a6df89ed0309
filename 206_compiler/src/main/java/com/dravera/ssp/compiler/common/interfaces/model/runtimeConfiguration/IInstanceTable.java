/*
 * Serializable list of per-task instance roots, together with the owning resource name.
 */
package com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration;

import java.io.Serializable;
import java.util.ArrayList;

public interface IInstanceTable extends Serializable
{
    String getResourceName();
    ArrayList<IInstanceRoot> getInstances();
}
