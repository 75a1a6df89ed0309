/*
 * Read-only, serializable view of one instance in a POU instance tree. getChildInstances gives the
 * nested instances, and the other getters give names, access IDs and flags.
 */
package com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration;

import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;

public interface IInstance extends Serializable
{
    ArrayList<IInstance> getChildInstances();

    String getInstanceName();

    String getPouName();

    String getCodeAccessID();

    String getDataAccessID();

    String getSspID();

    PouTypeEnum getPouType();
    
    boolean isChannelAonly();
    
    boolean isProtected();
}
