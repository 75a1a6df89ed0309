/*
 * Mutable holder pairing a grid position with a block; both fields start null, and the setters
 * store whatever is passed, including null, without any checks.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;

public class BlockInformation {

    private GridPosition _pos;
    private AbstractBlock _block;

    public GridPosition get_pos() {
        return _pos;
    }

    public void set_pos(GridPosition _pos) {
        this._pos = _pos;
    }

    public AbstractBlock get_block() {
        return _block;
    }

    public void set_block(AbstractBlock _block) {
        this._block = _block;
    }

}
