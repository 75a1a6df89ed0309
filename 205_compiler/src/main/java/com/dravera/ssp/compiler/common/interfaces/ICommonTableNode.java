/*
 * Serializable node that collects IInstance children through addChild and answers the
 * isChannelAonly query.
 */
package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;

import java.io.Serializable;

public interface ICommonTableNode extends Serializable
{
    public void addChild(IInstance aValue);

    public boolean isChannelAonly();
}
