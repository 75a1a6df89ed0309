/*
 * A JAXB-bound data holder for one node of a variable-access tree. It carries the node's size, its
 * hierarchy level, a name list, optional variable and dynamic data, and a list of sub-nodes. Each
 * pair of accessors reads or writes one field and does no checking or conversion, so callers must
 * keep related fields consistent themselves.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes the fields directly rather than calling the accessors,
 * and propOrder fixes the order in which the child elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDVAR_ACCESS_NODE_TYPE", propOrder = {
    "u32NodeSize",
    "u32HierarchyLevel",
    "tNodeNameList",
    "bVariableDataValid",
    "tVariableData",
    "bIsDynamicNode",
    "tDynamicData",
    "u32SubNodeCount",
    "tVarAccessSubNodeList"
})
public class TDVARACCESSNODETYPE {

    // Schema unsignedInt values range from 0 to 4294967295, which does not fit in an int, so they
    // are held in a long. The setters do not reject negative or larger values.
    @XmlSchemaType(name = "unsignedInt")
    protected long u32NodeSize;
    @XmlSchemaType(name = "unsignedInt")
    protected long u32HierarchyLevel;
    @XmlElement(required = true)
    protected TDLNSNODENAMELIST tNodeNameList;
    // A primitive boolean defaults to false, so it always has a value. Nothing in this class links
    // this flag to whether tVariableData is set.
    protected boolean bVariableDataValid;
    protected TDLNSVARIABLEDATA tVariableData;
    protected boolean bIsDynamicNode;
    protected TDLNSDYNAMICDATA tDynamicData;
    // The count is stored separately from tVarAccessSubNodeList, and no setter keeps the two in
    // step.
    @XmlSchemaType(name = "unsignedInt")
    protected long u32SubNodeCount;
    protected TDLNSVARACCESSSUBNODELIST tVarAccessSubNodeList;

    public long getU32NodeSize() {
        return u32NodeSize;
    }

    public void setU32NodeSize(long value) {
        this.u32NodeSize = value;
    }

    public long getU32HierarchyLevel() {
        return u32HierarchyLevel;
    }

    public void setU32HierarchyLevel(long value) {
        this.u32HierarchyLevel = value;
    }

    public TDLNSNODENAMELIST getTNodeNameList() {
        return tNodeNameList;
    }

    public void setTNodeNameList(TDLNSNODENAMELIST value) {
        this.tNodeNameList = value;
    }

    public boolean isBVariableDataValid() {
        return bVariableDataValid;
    }

    public void setBVariableDataValid(boolean value) {
        this.bVariableDataValid = value;
    }

    public TDLNSVARIABLEDATA getTVariableData() {
        return tVariableData;
    }

    public void setTVariableData(TDLNSVARIABLEDATA value) {
        this.tVariableData = value;
    }

    public boolean isBIsDynamicNode() {
        return bIsDynamicNode;
    }

    public void setBIsDynamicNode(boolean value) {
        this.bIsDynamicNode = value;
    }

    public TDLNSDYNAMICDATA getTDynamicData() {
        return tDynamicData;
    }

    public void setTDynamicData(TDLNSDYNAMICDATA value) {
        this.tDynamicData = value;
    }

    public long getU32SubNodeCount() {
        return u32SubNodeCount;
    }

    public void setU32SubNodeCount(long value) {
        this.u32SubNodeCount = value;
    }

    public TDLNSVARACCESSSUBNODELIST getTVarAccessSubNodeList() {
        return tVarAccessSubNodeList;
    }

    public void setTVarAccessSubNodeList(TDLNSVARACCESSSUBNODELIST value) {
        this.tVarAccessSubNodeList = value;
    }
}
