/*
 * Builds a fixed-length binary record of 28 bytes for one LNS node. The constructor hands a zeroed
 * 28-byte array to the base class. createBinary fills it from the node's getters, then adds the
 * node's instance ID and the given CRC value.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;

import java.nio.ByteOrder;

/**
 * Access-Information with a fixed length, based on {@link AbstractAccessInformation}.
 */
public class AccessInformation extends AbstractAccessInformation {
    private static final long serialVersionUID = -6506300475195798811L;
    private static final int BINARY_LENGTH = 28;

    public AccessInformation() {
        super(new byte[BINARY_LENGTH]);
    }

    @Override
    public byte[] createBinary(ByteOrder byteOrder, ILnsNode node,
            int crcValue) {
        // Each getter used here must return non-null. ALnsNode leaves type, storage class, symbol
        // class and IO location null until they are set, so getIdentifier would throw
        // NullPointerException if it is called before then.
        a(byteOrder, node.getAccessMode().getIdentifier(), 0);

        a(node.getType());
        a(byteOrder, node.getType().getIdentifier(), 1);
        a(byteOrder, node.getStorageClass().getIdentifier(), 2);
        a(byteOrder, node.getSymbolClass().getIdentifier(), 3);
        a(byteOrder, node.getIOLocationClass().getIdentifier(), 4);
        a(byteOrder, 204L, 5);
        b(byteOrder, node.getTaskNumber(), 6);
        c(byteOrder, node.getSize(), 8);
        c(byteOrder, node.getOffset(), 12);
        // add custom fields like instanceId

        byte[] instanceId = node.getInstanceID();
        // The instance ID bytes start at byte 16. With the default 8-byte ID from ALnsNode they
        // fill bytes 16 to 23, which leaves bytes 24 to 27 for the CRC value placed at
        // BINARY_LENGTH - 4.
        for (int i = 0, e = instanceId.length, offset = 16; i < e; ++i) {
            a()[offset + i] = instanceId[i];
        }
        c(byteOrder, crcValue, BINARY_LENGTH - 4);
        return a();
    }
}
