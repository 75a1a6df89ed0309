/*
 * Keeps a block interface instance's sub-instances matched to its datatype. As an EMF adapter on a
 * BlockInterfaceInstance, it handles SET notifications of the datatype feature. When the datatype
 * leaves a struct, the sub-instances are cleared. When it becomes a struct, the safety type is
 * taken from the library and BlockInstanceUtils rebuilds the sub-instances from the instance's
 * block interface. The stored struct name records which struct was last built.
 */
package com.dravera.pas.pmulti.pmultiModel.adapter;

import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

public class StructBlockInterfaceInstanceAdapter extends AdapterImpl {
    @Override
    public void notifyChanged(Notification msg) {
        // feature 13: datatype
        if (msg.getFeatureID(BlockInterfaceInstanceImpl.class) == 13
                && msg.getEventType() == Notification.SET) {
            handleDataTypeChange(msg);
        }
    }

    /**
     * @param msg
     */
    private void handleDataTypeChange(Notification msg) {
        BlockInterfaceInstance blockInterfaceInstance = (BlockInterfaceInstance) msg.getNotifier();
        // Instances without a block interface are skipped, since the rebuild passes that interface
        // to BlockInstanceUtils.
        if (blockInterfaceInstance.getBlockInterface() == null) {
            return;
        }
        AccessLibraryStructElements libAccess = new AccessLibraryStructElements();

        boolean changedToStruct = false;
        boolean deleteExistingSubInterfaceInstances = false;
        String newDatatype = ""; //$NON-NLS-1$
        String oldDatatype = ""; //$NON-NLS-1$

        if (msg.getNewValue() != null) {
            newDatatype = DatatypeUtilities.getStringForDatatype((AIfaceDataType) msg.getNewValue());
        }
        if (blockInterfaceInstance.getStructNameForSubInstances() != null) {
            // The old value is the stored struct name, so a non-struct previous datatype reads as
            // empty, and a change between two non-struct types does nothing.
            oldDatatype = blockInterfaceInstance.getStructNameForSubInstances();
        }

        if (newDatatype.equals(oldDatatype)) {
            // do nothing
            return;
        }
        if (blockInterfaceInstance.getBlockInterface() == null) {
            return;
        }
        if (isStruct(newDatatype)) {
            changedToStruct = true;
        }
        if (isStruct(oldDatatype)) {
            deleteExistingSubInterfaceInstances = true;
        }

        if (deleteExistingSubInterfaceInstances) {
            removeSubInterfaceInstances(blockInterfaceInstance);
        }

        if (changedToStruct) {
            // blockInterfaceInstance, datatypes can have different safetyTypes
            // (safe and unsafe)
            if (libAccess.isStructSafe(newDatatype)) {
                blockInterfaceInstance.setSafetytype(Safetytype.SAFE);
            } else {
                blockInterfaceInstance.setSafetytype(Safetytype.STANDARD);
            }
            addSubInterfaceInstances(blockInterfaceInstance, newDatatype);
        }
    }

    /**
     * @param blockInterfaceInstance
     */
    private void removeSubInterfaceInstances(BlockInterfaceInstance blockInterfaceInstance) {
        // delete subInstances (Inputs, Outputs)
        blockInterfaceInstance.getSubInterfaceInstances().clear();
        // Both sub-instance lists are cleared and the name is reset, so the next change compares
        // against no struct.
        blockInterfaceInstance.getSubVariables().clear();

        blockInterfaceInstance.setStructNameForSubInstances(""); //$NON-NLS-1$
    }

    /**
     * @param parentInterfaceInstance
     * @param structName
     */
    private void addSubInterfaceInstances(BlockInterfaceInstance parentInterfaceInstance, String structName) {
        // Clearing first keeps a repeated call from duplicating sub-instances. The cast requires
        // the instance to be contained directly in a BlockInstance; any other container type
        // throws ClassCastException.
        removeSubInterfaceInstances(parentInterfaceInstance);
        BlockInstanceUtils.createBlockInterfaceSubInstances((BlockInstance) parentInterfaceInstance.eContainer(),
                parentInterfaceInstance.getBlockInterface(), parentInterfaceInstance, null);
        // The name is recorded only after the sub-instances are built, so a build that throws
        // leaves it empty.
        parentInterfaceInstance.setStructNameForSubInstances(structName);
    }

    /**
     * @param dataTypeName
     * @return
     */
    public boolean isStruct(String dataTypeName) {
        // An empty name is never a struct; any other name must match a predefined library struct
        // exactly.
        if (dataTypeName.equals("")) {
            return false;
        }
        AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
        ArrayList<String> list = libAccess.getAllPredefinedStructs();
        return list.contains(dataTypeName);
    }
}
