/*
 * Holder with final fields for a block's identity: a tag stored as fsst, an 8-byte id and a name.
 * The algorithm is always reported as the fixed value BY_SIGNATURE.
 */
package renretra.model;

import renretra.api.IdType;
import renretra.visitor.ElementVisitor;

/**
 * Define the object id of a block, identified by signature.
 */
public class ObjectId implements IdType {

    private final String idType = "BY_SIGNATURE";
    private final String fsst;
    private final byte[] id;
    private final String name;

    public ObjectId(String fsst, byte[] id, String name) {
        this.fsst = fsst;
        // The array is stored by reference, so getMd5 returns the same array the caller supplied.
        this.id = id;
        this.name = name;
    }

    @Override
    public String getAlgorithm() {
        return idType;
    }

    @Override
    public String getFsst() {
        return fsst;
    }

    @Override
    public byte[] getMd5() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void accept(ElementVisitor visitor) {
    }

}
