/*
 * Shared data for production and consumption elements: position, offset and order for placement,
 * an index used for ordering, and a DataType resolved from a string. Offset, position and order
 * can be changed after construction, while size is derived from the type rather than stored.
 */
package renretra.model;

import renretra.types.DataType;

/**
 * Basic object to represent an Element of a Block
 */
public class BaseElement {

    private long position;
    private String fsst;
    private long index;
    private String name;
    private long offset;
    private DataType type;
    private long order;

    public BaseElement(long position, String fsst, long index, String name, long offset,
            String type, long order) {
        this.position = position;
        this.fsst = fsst;
        this.index = index;
        this.name = name;
        this.offset = offset;
        // The type string is resolved by name, and getType returns that same name, so the value
        // given here round-trips.
        this.type = DataType.valueOf(type);
        this.order = order;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public long getPosition() {
        return this.position;
    }

    public String getFsst() {
        return this.fsst;
    }

    public long getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    public long getOffset() {
        return this.offset;
    }

    public long getSize() {
        return this.type.getSize();
    }

    public String getType() {
        return this.type.name();
    }

    public void setOffset(long offset) {
        this.offset = offset;

    }

    public void setPosition(long position) {
        this.position = position;
    }

    // Util method
    protected int compareIndexTo(long index) {
        if (this.index < index)
            return -1;
        else if (this.index > index)
            return 1;
        else
            return 0;
    }
}
