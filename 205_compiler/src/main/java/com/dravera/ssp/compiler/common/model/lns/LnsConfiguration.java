/*
 * Carries a parse result for the front end: the LNS instance tree, the problem list, the byte
 * order and the backend target. ByteOrder is not Serializable, so byteOrder is transient.
 * writeObject saves it as a Boolean after the default fields, and readObject must read that
 * Boolean back in the same position.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsTree;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class LnsConfiguration implements ILnsConfigurationFE {

    /**
     * Die Wurzel des Baums mit allen Instanzen
     */
    private ILnsTree lnsTree = null;
    /**
     * Fehlerliste
     */
    private ArrayList<IProblem> errors;

    /**
     * Little / Big Endian Schalter
     */
    private transient ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

    /**
     * Target for the current Parsing.
     */
    private EBackendTypes target = null;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // TRUE stands for little endian. Any other value, including null, is written as FALSE and
        // therefore comes back as big endian.
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            out.writeObject(Boolean.TRUE);
        } else {
            out.writeObject(Boolean.FALSE);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
            in.defaultReadObject();
            // The cast unboxes the Boolean that writeObject stored right after the default fields.
            if ((Boolean) in.readObject()) {
                this.byteOrder = ByteOrder.LITTLE_ENDIAN;
            } else {
                this.byteOrder = ByteOrder.BIG_ENDIAN;
            }
        } catch (ClassNotFoundException e) {
            throw new IOException("No class found. HELP!!");
        }
    }

    public LnsConfiguration(ILnsTree lnsTree) {
        this.lnsTree = lnsTree;
    }

    @Override
    public ILnsTree getLnsTree() {
        // When no tree was given, an empty LnsTree is created here and stored, so callers never
        // get null and later calls return the same tree.
        if (lnsTree == null) {
            lnsTree = new LnsTree();
        }
        return lnsTree;
    }

    public void setLnsTree(ILnsTree lnsTree) {
        this.lnsTree = lnsTree;
    }

    public ByteOrder getByteOrder() {
        return byteOrder;
    }

    public void setByteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    public ArrayList<IProblem> getErrors() {
        // When errors is null, a fresh empty list is returned but not stored, so anything added to
        // it is not kept.
        if (errors == null) {
            return new ArrayList<IProblem>(0);
        }
        return errors;
    }

    /**
     * Counts as OK when there is no error list or when the list is empty.
     */
    public boolean isOk() {
        if (errors == null) {
            return true;
        }
        return errors.isEmpty();
    }

    public EBackendTypes getTarget() {
        return target;
    }

    public void setTarget(EBackendTypes target) {
        this.target = target;
    }
}
