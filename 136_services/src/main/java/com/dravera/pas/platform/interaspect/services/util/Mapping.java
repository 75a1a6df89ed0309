/*
 * Carries one mapping: two interface-model objects, a connection configuration, a list of source
 * or destination names and an optional connection id. Two mappings are compared by cycle time and
 * by that name list. The name lists count as equal when both have the same size and every name of
 * this one is found in the other. A private lookup can rebuild a configuration by scanning the
 * active project's connections for one whose ends match the two mapped objects in either order.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class used to easily provide minimum necessary information
 * as needed to perform the mappings
 *
 */
public class Mapping
{

    /**
     * Neither constructor sets it, so it stays null until setConnectionId is called.
     */
    private String _connectionId;

    public static final String VAR_TO_IO_MAPPING_TYPE = "VarToIO";
    public static final String IO_TO_VAR_MAPPING_TYPE = "IOToVar";

    public IMInterface getMappedObject1() {
        return _mappedObject1;
    }

    public void setMappedObject1(IMInterface mappedObject1) {
        _mappedObject1 = mappedObject1;
    }

    private IMInterface _mappedObject1;
    private IMInterface _mappedObject2;
    /**
     * Starts as an empty list, so a Mapping made with the no-argument constructor has no names;
     * the four-argument constructor replaces it with the caller's list.
     */
    private List<String> _srcOrDestList = new ArrayList<>();
    private ConnectionConfiguration _connectionConfiguration;
    public IMInterface getMappedObject2() {
        return _mappedObject2;
    }

    public void setMappedObject2(IMInterface mappedObject2) {
        _mappedObject2 = mappedObject2;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * this mapping's comparisons.
     */
    public Mapping(IMInterface mappedObject1, IMInterface mappedObject2, ConnectionConfiguration connectionConfiguration, List<String> srcOrDestList) {
        _mappedObject1 = mappedObject1;
        _mappedObject2 = mappedObject2;
        _connectionConfiguration = connectionConfiguration;
        _srcOrDestList = srcOrDestList;
    }

    /**
     * Getter to the list of name strings corresponding to the source hardware used in this mapping
     *
     * @return the list of source or destination names of this mapping
     */
    public List<String> getSrcOrDestList(){
        return _srcOrDestList;
    }

    public void setSrcOrDestList(List<String> srcOrDestList_p){
        _srcOrDestList = srcOrDestList_p;
    }

    /** Compares the list of Source Hardware and the update time of two Mappings and returns True
     * if they are the same
     *
     * @param mapping_p
     * @return true if mappings have the same Source Hardware and update (cycle) time.
     */
    public boolean hasSameCycleTimeAndSrcOrDestList(Mapping mapping_p) {

        // Both configurations are dereferenced, so each mapping needs a non-null configuration or
        // this throws NullPointerException.
        ConnectionConfiguration connectConfigFirstMapping = mapping_p.getConnectionConfiguration();
        ConnectionConfiguration connectConfigSecondMapping = this.getConnectionConfiguration();
        // The && short-circuits, so the name lists are compared only when the cycle times agree.
        if((connectConfigFirstMapping.getCycleTime() == connectConfigSecondMapping.getCycleTime())
                &&hasSameSrcOrDestList(mapping_p)){
            return true;
        }
        return false;
    }

    /**
     * Returns the configuration of the first connection, in the controller's iteration order,
     * whose ends match the two mapped objects. Only var-to-var and agree connections are examined,
     * and null comes back when none matches.
     */
    private ConnectionConfiguration obtainConnectionConfiguration(Mapping mapping_p){

        ConnectionConfiguration connectionConfig = null;
        // Reads connections from the project active at call time, not from anything stored in this
        // Mapping.
        IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
        /*
        Basic Connectivity Iterator.
         */
        Iterator<IACConnection> connectionIterator = controller.getAllConnections().iterator();
        while(connectionIterator.hasNext()){
            IACConnection connection = connectionIterator.next();
            if(connection instanceof IACVarToVarConnection){
                IACVarToVarConnection varToVarConnect = (IACVarToVarConnection) connection;
                IMAbstractVariable leftSideConnection = varToVarConnect.getLeft();
                IMAbstractVariable rightSideConnection = varToVarConnect.getRight();

                // Direct orientation: left end against object 1, right end against object 2. The
                // reversed orientation in the else branch is tried only when the left end does not
                // match object 1.
                if( (leftSideConnection == mapping_p.getMappedObject1()) ||
                        (isProxyMatch(leftSideConnection,mapping_p.getMappedObject1()))) {

                    if ((rightSideConnection == mapping_p.getMappedObject2()) ||
                                isProxyMatch(rightSideConnection,mapping_p.getMappedObject2())){

                        connectionConfig = connection.getConfiguration();
                        return connectionConfig;
                    }
                }
                else{
                    // Reversed orientation, so a mapping built with its objects swapped still
                    // finds the same connection.
                    if ((leftSideConnection == mapping_p.getMappedObject2()) || (isProxyMatch(leftSideConnection,mapping_p.getMappedObject2()))){

                        if ((rightSideConnection == mapping_p.getMappedObject1()) || (isProxyMatch(rightSideConnection,mapping_p.getMappedObject1())))
                        {
                            connectionConfig = connection.getConfiguration();
                            return connectionConfig;
                        }

                    }
                }
            }
            else if(connection instanceof IACAgreeConnection){

                // Checks the standard side first, then the safe side, each against the output side.
                IACAgreeConnection agreeConnection = (IACAgreeConnection) connection;
                // First the standard end is tried as object 1 with the output side as object 2.
                // The reverse order is tried only when the standard end does not match object 1.
                // If neither order matches, control reaches the safe-end test below.
                if(agreeConnection.getStandard() == mapping_p.getMappedObject1() ||
                        isProxyMatch(agreeConnection.getStandard(), mapping_p.getMappedObject1()))
                {
                    if (agreeConnection.getFsOutputSide() == mapping_p.getMappedObject2() ||
                            isProxyMatch(agreeConnection.getFsOutputSide(), mapping_p.getMappedObject2()))
                    {
                        connectionConfig = connection.getConfiguration();
                        return connectionConfig;
                    }
                }
                else if((agreeConnection.getStandard() == mapping_p.getMappedObject2() ||
                        isProxyMatch(agreeConnection.getStandard(), mapping_p.getMappedObject2())) &&
                        (agreeConnection.getFsOutputSide() == mapping_p.getMappedObject1() ||
                                isProxyMatch(agreeConnection.getFsOutputSide(), mapping_p.getMappedObject1())))
                {
                    connectionConfig = connection.getConfiguration();
                    return connectionConfig;
                }


                // Same two-order test with the safe end, so either the standard or the safe end
                // can pair with the output side.
                if(agreeConnection.getSafe() == mapping_p.getMappedObject1() ||
                        isProxyMatch(agreeConnection.getSafe(), mapping_p.getMappedObject1())) {
                    if (agreeConnection.getFsOutputSide() == mapping_p.getMappedObject2() ||
                            isProxyMatch(agreeConnection.getFsOutputSide(), mapping_p.getMappedObject2())) {
                        connectionConfig = connection.getConfiguration();
                        return connectionConfig;
                    }

                }
                else if((agreeConnection.getSafe() == mapping_p.getMappedObject2() ||
                        isProxyMatch(agreeConnection.getSafe(), mapping_p.getMappedObject2())) &&
                        (agreeConnection.getFsOutputSide() == mapping_p.getMappedObject1() ||
                                isProxyMatch(agreeConnection.getFsOutputSide(), mapping_p.getMappedObject1())))
                {
                    connectionConfig = connection.getConfiguration();
                    return connectionConfig;
                }
            }
        }
        return connectionConfig;
    }

    /**
     * True only when the mapping side is an ArrayIndexVarProxy whose parent variable is the very
     * object on the connection side, so an element proxy matches a connection made on its parent.
     * Any other mapping side falls back to the caller's identity test.
     */
    private boolean isProxyMatch(IMAbstractVariable connSide_p, IMInterface mappingSide_p){
        if(!(mappingSide_p instanceof ArrayIndexVarProxy)){
            return false;
        }
        ArrayIndexVarProxy arrayElem = ((ArrayIndexVarProxy) mappingSide_p);
        if(arrayElem.getVariableParent() == connSide_p){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Checks if two mappings are basically the same by comparing values from
     * their involved hardware;
     */
    public boolean hasSameSrcOrDestList(Mapping otherMapping_p){

        // Sizes must match first, so lists of different length are never the same.
        if(this._srcOrDestList.size() != otherMapping_p.getSrcOrDestList().size()){
            return false;
        }
        else{
            for(int i = 0; i < otherMapping_p.getSrcOrDestList().size(); i++){
                // List.contains matches names by equals and ignores order. Duplicates are not
                // counted, so [a, a, b] and [a, b, b] still pass: both have size three and each
                // name of this list appears in the other.
                if(!otherMapping_p.getSrcOrDestList().contains(
                        this.getSrcOrDestList().get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Leaves the mapped objects and configuration null and the name list empty until setters fill
     * them.
     */
    public Mapping(){}

    public String getConnectionId() {
        return _connectionId;
    }

    public void setConnectionId(String connectionId_p) {
        _connectionId = connectionId_p;
    }

    public ConnectionConfiguration getConnectionConfiguration() {
        return _connectionConfiguration;
    }

    public void setConnectionConfiguration(ConnectionConfiguration connectionConfiguration_p) {
        _connectionConfiguration = connectionConfiguration_p;
    }
}
