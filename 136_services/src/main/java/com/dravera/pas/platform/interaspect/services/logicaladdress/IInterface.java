/*
 * Describes a node in a tree of interfaces that is addressed by a Link and has a data type, a
 * parent and children.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

public interface IInterface
{

    Link getLink();


    IInterface getParent();


    AIfaceDataType getType();


    Collection<IInterface> getChildren();
}
