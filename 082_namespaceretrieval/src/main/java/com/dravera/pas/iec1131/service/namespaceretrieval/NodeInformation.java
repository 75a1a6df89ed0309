package com.dravera.pas.iec1131.service.namespaceretrieval;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.constants.EAccessMode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * This class is used to store information about an Lns node with information
 * used by clients of the Namespace-API.
 *
 * It represents a variable of the Namespace-API.
 *
 */
public class NodeInformation
{
    /**
     * Both markers below are matched case-sensitively with String.contains, so "Safe" or
     * "FSResource" would not count.
     */
    private final String SAFE = "safe";
    private final String FS_RESOURCE = "fsresource";
    private final String GLOBAL = "GLOBAL_RES";

    private Collection<NodeInformation> _subElements;
    private boolean _isSafe;    // is variable in a safe namespace?
    private ILnsNode _nodeRef;    // LNS node for the variable
    private String _rtPath;    // full path to the location of the node
    private String _instancePath;    // path to the node in the IEC61131 program
    private boolean _isGlobal;    // is variable a global variable?

    public NodeInformation(ILnsNode nodeReference, String rtPath, String instancePath)
    {
        _nodeRef = nodeReference;
        _rtPath = rtPath;
        _instancePath = instancePath;

        // Safe if the LNS type name contains "safe" or the rt path contains "fsresource". Needs a
        // non-null type name and rtPath.
        boolean isSafe = _nodeRef.getTypeName().contains(SAFE) || rtPath.contains(FS_RESOURCE);
        setSafe(isSafe);

        // Must run after _nodeRef and _rtPath are assigned, because setIsGlobal reads both.
        setIsGlobal();
    }

    /**
     * Is variable a struct?
     *
     * @return true if variable is a struct, false otherwise.
     */
    public boolean isStruct()
    {
        if (_nodeRef.getType() == ETypeData.STRUCT)
        {
            return true;
        }
        return false;
    }

    /**
     * Is variable an array?
     *
     * @return true if variable is an array, false otherwise.
     */
    public boolean isArray()
    {
        // Both the count array and the child list must be non-null and non-empty. A count with no
        // child nodes is not treated as an array.
        if (_nodeRef.getCount() != null && _nodeRef.getChildNodes() != null)
        {
            if (_nodeRef.getChildNodes().size() > 0 && _nodeRef.getCount().length > 0)
            {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Set, if variable is a global variable.
     */
    private void setIsGlobal()
    {
        // "var_global" is the segment LnsNamespaceCollector adds for global variable classes, so a
        // variable below ".var_global:" counts as global even if its symbol class says otherwise.
        // Needs a non-null symbol class.
        _isGlobal = getSymbolClass().toString().contains(GLOBAL) || _rtPath.contains("var_global");
    }

    /**
     * Is variable a global variable?
     *
     * @return true when global, false otherwise
     */
    public boolean isGlobal()
    {
        return _isGlobal;
    }

    /**
     * Get instance path of the variable.
     *
     * @return instance path as string
     */
    public String getInstancePath()
    {
        return _instancePath;
    }

    /**
     * Get resource and task namespace path to variable.
     *
     * @return rt path as string
     */
    public String getRtPath()
    {
        return _rtPath;
    }

    /**
     * Add a single element to the list of sub elements of this node. Creates a new list if no list already
     * exists.
     *
     * @param element node whose information will be added as sub element
     */
    public void addSubElement(NodeInformation element)
    {
        if (_subElements == null)
        {
            // Created lazily; a node without sub elements keeps a null list.
            _subElements = new ArrayList<>();
        }
        _subElements.add(element);
    }

    /**
     * Add a list of sub elements to this node.
     *
     * @param elements nodes whose information will be added as sub elements
     */
    public void addSubElements(Collection<NodeInformation> elements)
    {
        // An empty collection leaves _subElements null; a null collection throws.
        for (NodeInformation element : elements)
        {
            addSubElement(element);
        }
    }

    /**
     * Get list of sub elements of this node.
     *
     * @return list with sub elements of this node. An empty list, if there are no sub elements
     */
    public Collection<NodeInformation> getSubElements()
    {
        if (_subElements == null)
        {
            // A fresh list that is not stored, so adding to it does not attach anything to this
            // node. Use addSubElement instead.
            return new ArrayList<>();
        }
        // The internal list itself; changes made by the caller show up in this node.
        return _subElements;
    }

    /**
     * Get range of this node.
     *
     * @return list with range of this node. A null value, if there is no range for this node.
     */
    public Collection<IRange> getRange()
    {
        // Null means no range. An empty count array gives an empty list, not null.
        if (_nodeRef.getCount() == null)
        {
            return null;
        }
        // Arrays.asList gives a fixed-size list, so add and remove on the result throw.
        return Arrays.asList(_nodeRef.getCount());
    }

    /**
     * Get OPC UA services enum of this node.
     *
     * @return OPC UA services enum of this node
     */
    public EAccessMode getOpcServices()
    {
        return _nodeRef.getAccessMode();
    }

    /**
     * Gets the IEC61131 type of this node.
     *
     * @return IEC61131 type of this node
     */
    public ETypeData getIec61131Type()
    {
        return _nodeRef.getType();
    }

    /**
     * Sets safe flag of this node.
     *
     * @param isSafe a flag indicating whether this node is safe
     */
    private void setSafe(boolean isSafe)
    {
        _isSafe = isSafe;
    }

    /**
     * Check if this is a safe variable.
     *
     * @return true, if variable is in safe namespace, false otherwise.
     */
    public boolean isSafe()
    {
        return _isSafe;
    }

    /**
     * Gets the IO location class of this node.
     *
     * @return IO location class of this node
     */
    public LocationTypeEnum getIoLocationClass()
    {
        return _nodeRef.getIOLocationClass();
    }

    /**
     * Gets the symbol class of this node.
     *
     * @return symbol class of this node
     */
    public SymbolClassEnum getSymbolClass()
    {
        return _nodeRef.getSymbolClass();
    }

}
