/*
 * Holds the array information for one LNS node: the first, last and name-node flags, the list of
 * indices, the array's base identifier, the full node name and the dimensions. The copy
 * constructor copies the flags and names and copies the index elements into its own list, but it
 * keeps a reference to the source's dimension array rather than copying it.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsArrayType;

import java.util.ArrayList;
import java.util.List;

public class LnsArrayType implements ILnsArrayType {
    // cache: is a object of an array
    private boolean first = false;
    // cache: is it the last part of LnsNodes (of the current instance node)
    private boolean last = false;
    // cache: is it the last part of split name (LnsNodes - whole split name of
    // an LnsNodes-Variable)
    private boolean nameNode = false;

    // cache: each object knows the indizes for recreating the name
    private List<Long> index = new ArrayList<Long>();

    private String firstIdentifier = null; // array name
    private String nodeName = null; // with all indizes: .a[1,2]

    private IRange[] dimension = null;

    public LnsArrayType() {
    }

    public LnsArrayType(ILnsArrayType arrayType) {
        this.first = arrayType.isFirst();
        this.last = arrayType.isLast();
        this.nameNode = arrayType.isNameNode();
        this.firstIdentifier = arrayType.getFirstIdentifier();
        this.nodeName = arrayType.getNodeName();
        // addAll copies the elements into this object's own list, so later changes to the source's
        // index list do not reach this copy.
        this.index.addAll(arrayType.getIndex());
        this.dimension = arrayType.getDimension();
    }

    @Override
    public void setNameNode(boolean nameNode) {
        this.nameNode = nameNode;
    }

    @Override
    public boolean isFirst() {
        return first;
    }

    @Override
    public boolean isLast() {
        return last;
    }

    @Override
    public boolean isNameNode() {
        return nameNode;
    }

    @Override
    public void setFirst(boolean first) {
        this.first = first;
    }

    @Override
    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * Returns the live list, not a copy. ALnsNode.clone relies on this when it fills a new
     * LnsArrayType through getIndex().add.
     */
    @Override
    public List<Long> getIndex() {
        return index;
    }

    /**
     * Replaces the list reference, so the caller's list and this object stay linked.
     */
    public void setIndex(List<Long> index) {
        this.index = index;
    }

    @Override
    public String getFirstIdentifier() {
        return firstIdentifier;
    }

    /**
     * firstIdentifier must be set, because StringBuffer throws NullPointerException on a null
     * string. For example, with "a" and indices [1, 2] the buffer grows to "a[1,2," and ends up as
     * "a[1,2]".
     */
    public String getFullName() {
        StringBuffer fullname = new StringBuffer(firstIdentifier);
        fullname.append("[");
        for (Long indexNumber : index) {
            fullname.append(indexNumber.toString());
            fullname.append(",");
        }
        // Drops the comma that was appended after the last index.
        fullname.deleteCharAt(fullname.length() - 1);
        fullname.append("]");
        return fullname.toString();
    }

    @Override
    public String getNodeName() {
        return nodeName;
    }

    public void setFirstIdentifier(String firstIdentifier) {
        this.firstIdentifier = firstIdentifier;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    @Override
    public IRange[] getDimension() {
        return dimension;
    }

    public void setDimension(IRange[] dimension) {
        this.dimension = dimension;
    }
}
