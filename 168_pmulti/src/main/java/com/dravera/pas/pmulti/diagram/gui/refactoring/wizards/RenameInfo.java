package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

/**
 * Data structure to manage needed information.
 *
 */
public class RenameInfo {
    private String newName;
    private String oldName;
    private PBaseObject blk;

    /**
     * @return newName
     */
    public String getNewName() {
        return newName;
    }

    /**
     * setter
     * @param newName
     */
    public void setNewName(final String newName) {
        // Stored as given. Unlike the old name, the new name is not trimmed.
        this.newName = newName;
    }

    /**
     * getter
     * @return the trimmed old name
     */
    public String getOldName() {
        // Trimmed on both set and get. setOldName must be called before this getter, since a null
        // field throws here.
        return oldName.trim();
    }

    /**
     * setter
     * @param oldName old name to set
     */
    public void setOldName(final String oldName) {
        this.oldName = oldName.trim();
    }

    /**
     * getter
     * @return block
     */
    public PBaseObject getBlk() {
        return blk;
    }

    /**
     * Accepts only PObject, although the field is typed PBaseObject.
     */
    public void setBlk(PObject blk) {
        this.blk = blk;
    }

}
