/*
 * Stages a data-type change for one block interface. setTypeTo only records the new type name, and
 * commitChanges later applies it through MultiModelUtils, so the change takes effect only when
 * commit is called.
 */
package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

class InterfaceUpdater {

    private BlockInterface _blockInterface;
    private String _newType;

    InterfaceUpdater(BlockInterface pBlockInterface) {
            _blockInterface = pBlockInterface;
    }

    public void setTypeTo(String pNewType) {
            _newType = pNewType;
    }

    public void commitChanges() {
            // With nothing staged (null), the interface is left untouched.
            if(get_newType() != null) {
                    MultiModelUtils.changeDataType(_blockInterface, DatatypeUtilities.getDatatypeForString(get_newType()) );
            }
    }

    public BlockInterface getBlockInterface() {
            return _blockInterface;
    }

    protected final String get_newType() {
            return _newType;
    }

}
