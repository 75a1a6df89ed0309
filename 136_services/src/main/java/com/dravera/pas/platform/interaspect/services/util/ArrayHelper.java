package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * The ArrayHelper class contains methods to aid with connections to arrays. This includes determining what objects an array are connected to and aiding with
 * index set up of those objects (where a non array is connected to an array).
 * 
 */
public class ArrayHelper
{

    /**
     * Returns if an IMInterface is or is inside an array or not.
     * 
     * @param var
     *            the IMInterface
     * @return true if the 'var' is domain interface or connection interface of an array element else false
     */
    public static boolean isPartOfArray(IMInterface var)
    {
        boolean ret = false;
        // Only plain IMAbstractVariables count; extensions are excluded. An element is either an
        // ArrayIndexVarProxy or a sub variable whose parent has an array datatype.
        if (IAMServicesControllerHelper.getDomainInterface(var) instanceof IMAbstractVariable && !(IAMServicesControllerHelper.getDomainInterface(var) instanceof IMAbstractVariableExtension))
        {
            IMAbstractVariable interface1 = (IMAbstractVariable) IAMServicesControllerHelper.getDomainInterface(var);
            if (interface1 instanceof ArrayIndexVarProxy)
                ret = true;
            else if (interface1.isPartOfComplexVariable() && interface1.getVariableParent().getDatatype() instanceof IfaceDataTypeArray) 
                ret = true;
        }

        return ret;
    }

    /**
     * Returns a list of connected objects for an array element, including those up or down the hierarchy.
     *
     * @param var
     *            the element inside an array
     * @return a list of connected objects, including those up or down the hierarchy
     */
    public static List<IMInterface> getConnectedInterfacesForArrayElement(IMAbstractVariable var)
    {
        List<IMInterface> interfaces = new ArrayList<IMInterface>();
        // Works on the domain interface of var, not on var itself.
        IMAbstractVariable arrayElem = (IMAbstractVariable) IAMServicesControllerHelper.getDomainInterface(var);

        // Get the top level array
        IMAbstractVariable topOfArray = ArrayHelper.getTopOfArray(arrayElem);
        //check for array elements connected to interfaces that we directly connected to (e.g these are not connected implicitly through links)
        List<IMAbstractVariable> objsArrayElementConnectedTo = ArrayHelper.getObjectsArrayElementConnectedTo(arrayElem);
        // Direct connections of the element itself. This is always empty for an
        // ArrayIndexVarProxy, see getObjectsArrayElementConnectedTo.
        if(objsArrayElementConnectedTo.size() != 0)
        {
           interfaces.addAll(objsArrayElementConnectedTo);
        }
        //check for any implicit connections to the top of this array
        interfaces.addAll(getConnectedInterfacesToTopArray(arrayElem, topOfArray));

        //check for arrays connected to this arrays parent (so this would be a 2D array condition)
        if (var.getAspectID() == 9)
        {
            // The enclosing array is looked for one or two containment levels above the top array.
            // Arrays connected to it add their matching elements as well.
            if (topOfArray.eContainer() instanceof IMAbstractVariable)
                interfaces.addAll(getConnectedInterfacesToTopArray(arrayElem, (IMAbstractVariable) topOfArray.eContainer()));
            else if (topOfArray.eContainer().eContainer() instanceof IMAbstractVariable)
                interfaces.addAll(getConnectedInterfacesToTopArray(arrayElem, (IMAbstractVariable) topOfArray.eContainer().eContainer()));
        }
        return interfaces;
    }

    /**
     * For each array connected to topOfArray, adds the element in that array at the same index as
     * arrayElem, giving one entry per connected array.
     */
    private static List<IMInterface> getConnectedInterfacesToTopArray(IMAbstractVariable arrayElem, IMAbstractVariable topOfArray)
    {
        List<IMInterface> interfaces = new ArrayList<IMInterface>();
        List<IMAbstractVariable> connectedArrayIfaces = getTopLevelArraysConnectedTo(topOfArray);
        for (IMAbstractVariable arrayConnectedTo : connectedArrayIfaces)
            interfaces.add(getObjectImplicitlyConnectedToArrayElement(topOfArray, arrayConnectedTo, arrayElem));
        return interfaces;
    }

    /**
     * Returns the most top level array that an the given {@link IMAbstractVariable} variable is a part of.
     * 
     * @param var
     *            The IMAbstractVariable
     * 
     * @return IMAbstractVariable representing the top level array
     */
    public static IMAbstractVariable getTopOfArray(IMAbstractVariable var)
    {
        // Returns null when var is not part of an array. A proxy knows its array directly; any
        // other element takes its variable parent.
        IMAbstractVariable topOfArray = null;
        if (isPartOfArray(var))
        {
            if (var instanceof ArrayIndexVarProxy)
                topOfArray = ((ArrayIndexVarProxy) var).getArrayVar();
            else
                topOfArray = var.getVariableParent();
        }
        return topOfArray;
    }
    
    /**
     * Returns the index into the array the given {@link IMAbstractVariable} variable is within, taking into the account the index at which the array starts
     * eg. this will return 0 for an array of [1..10] and an array element at [1], [2], etc as 0 based arrays are usually expected.
     * 
     * @param var
     *            The IMAbstractVariable
     * 
     * @return index representing the index into the array
     */
    public static int getIndexIntoArrayForArrayElement(IMAbstractVariable var)
    {
        // Example: a parent typed [1..10] gives startIndex 1, so element [3] yields 3 - 1 = 2.
        int startIndex = 0;
       
        if (var.getVariableParent() != null)
        {
           IMAbstractVariable parent = var.getVariableParent();
           if (parent.getDatatype() instanceof IfaceDataTypeArray)
           {
              IfaceDataTypeArray dt = (IfaceDataTypeArray) parent.getDatatype();
              startIndex = DatatypeUtilities.getStartIndexFromArrayString(dt);
           }        
        }
        // When var is not part of an array, index stays -1 and the result is -1 minus startIndex.
        int index = -1;
        if (isPartOfArray(var))
           if (var instanceof ArrayIndexVarProxy)
              index = ((ArrayIndexVarProxy) var).getElementIndex();
           else
           {
              // The interface name is tried first. The display name is used only when the
              // interface name holds no array index string.
              String name = var.getInterfaceName();
              if(!DatatypeUtilities.isAnArrayString(name))
                  name = var.getDisplayName();
              index = DatatypeUtilities.getIndexFromArrayString(name);
           }
        return index - startIndex;
    }
    
    
    
    /**
     * Returns the actual index into the array the given {@link IMAbstractVariable} variable is within, taking into the account the index at which the array starts
     * eg. this will return 1 for an array of [1..10] and an array element at [1], [2], etc
     * 
     * @param var
     *            The array IMAbstractVariable
     * @param zeroBasedndex
     *            The 0 based index           
     * @return index representing the index into the array using the actual index given by the start of the array.
     */
    public static int getActualIndexIntoArrayForArrayElement(IMAbstractVariable var, int zeroBasedndex)
    {
        // startIndex stays 0 when var is not array typed, so the index passes through unchanged.
        // Example: [1..10] with zero-based index 2 gives 3.
        int startIndex = 0;
       
        if (var.getDatatype() instanceof IfaceDataTypeArray)
        {
           IfaceDataTypeArray dt = (IfaceDataTypeArray) var.getDatatype();
           startIndex = DatatypeUtilities.getStartIndexFromArrayString(dt);
        }                

        return zeroBasedndex + startIndex;
    }

    /**
    * Returns a list of connected objects for the given array element (not up or down the hierachy - for these see getObjectImplicitlyConnectedToArrayElement()).
    * 
    * @param variable
    *           the array element
    * @return List of IMAbstractVariables of connected objects, may be empty.
    */
    public static List<IMAbstractVariable> getObjectsArrayElementConnectedTo(IMAbstractVariable variable)
    {
        List<IMAbstractVariable> connectedObjs = new ArrayList<IMAbstractVariable>();        
        // Proxies give an empty list. Other elements return the connections of their ICM
        // interface.
        if (!(variable instanceof ArrayIndexVarProxy))
        {
            ICMInterface icm = IAMServicesControllerHelper.getICMInterface(variable);
            connectedObjs.addAll(icm.getConnectedInterfaces());
        } 
        return connectedObjs;
    }

    /**
    * Returns a list of objects that are connected to the given array (not inclusive of objects connected to a parent array and not the entire sub array that makes up the multi 
    * dimensional array).
    * 
    * @param topOfArray
    *           the 'top' level array
    * @return List of IMAbstractVariables of connected objects, may be empty.
    */
    public static List<IMAbstractVariable> getTopLevelArraysConnectedTo(IMAbstractVariable topOfArray)
    {
        List<IMAbstractVariable> connectedInterfaces = new ArrayList<IMAbstractVariable>();
        
        // Returns an empty list when the ICM interface or its connection list is null.
        IAMServicesController controller = IAMServicesControllerImpl.getInstance(topOfArray);
        ICMInterface parentICM = IAMServicesControllerHelper.getICMInterface(topOfArray, controller);

        if(parentICM == null)
            return connectedInterfaces;
        if(parentICM.getConnectedInterfaces() == null)
            return connectedInterfaces;
        // Copied so the loop iterates its own list rather than the model's list.
        List<IMInterface> connectedIfaces = new ArrayList<IMInterface>(parentICM.getConnectedInterfaces());
        
        for (IMInterface iface : connectedIfaces)
        {
            // Keeps connections whose datatype is an array, either directly or as a DDT of array
            // type. Each kept entry is mapped back to its domain interface.
            if ((iface instanceof ICMInterface && ((ICMInterface) iface).getDatatype() instanceof IfaceDataTypeArray) || DatatypeUtilities.isDDTOfTypeArray(((ICMInterface) iface).getDatatype()))
                connectedInterfaces.add((IMAbstractVariable) IAMServicesControllerHelper.getDomainInterface(iface));
        }
        
        return connectedInterfaces;
    }

    /**
     * Returns a connected object when an non array variable is connected to an array i.e. what an array element is connected to when a single (non array) object is connected.
     * 
     * @param array1 - the array we are trying to find the implicit connection on (eg this is the 1D array)
     * @param array2 - an array connected to the first array (a 1d array) or sub array of 2 dimentional array (HW connection)
     * @param arrayElem - the array element inside the first array, eg which element we are trying to find the implicit connection for.
     * @return interface connected to the array2 variables element corresponding to arrayElem.
     */
    public static IMAbstractVariable getObjectImplicitlyConnectedToArrayElement(IMAbstractVariable array1, IMAbstractVariable array2, IMAbstractVariable arrayElem)
    {
        // When array2 has one sub variable per element of array1, the element is taken by
        // position. If that sub variable reports another index (not -1), the proxy for the actual
        // index is fetched instead. Otherwise the proxy is always looked up by actual index, e.g.
        // position 2 in [1..10] gives index 3.
        IMAbstractVariable mappedProxy = null;
        final int arraySize = ArrayIndexVarProxiesFactory.getArraySize(array1);
        final int numSubVars = array2.getSubVariables().size();
        final int indexIntoArrayList = ArrayHelper.getIndexIntoArrayForArrayElement(arrayElem);
        boolean useSubVars = false;
        if(arraySize == numSubVars) useSubVars = true;
        if(useSubVars)
        {
            // indexIntoArrayList must lie in 0..numSubVars-1, or get throws
            // IndexOutOfBoundsException.
            mappedProxy = array2.getSubVariables().get(indexIntoArrayList);
            int id = ArrayHelper.getIndexIntoArrayForArrayElement(mappedProxy);
            if(id  != -1 && id != indexIntoArrayList)       
            {
                final int arrayIndex = ArrayHelper.getActualIndexIntoArrayForArrayElement(array2, indexIntoArrayList);
                mappedProxy = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(array2, arrayIndex);
            }
        }
        else
        {
            final int arrayIndex = ArrayHelper.getActualIndexIntoArrayForArrayElement(array2, indexIntoArrayList);
            mappedProxy = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(array2, arrayIndex);
        }
        return mappedProxy;
    }
    
    

}
