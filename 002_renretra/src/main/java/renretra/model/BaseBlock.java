/*
 * Common state for production and consumption blocks: an object id, one time value, a direction, a
 * length and an attached element list. The fsst flag starts from the id. Whenever getFsst runs,
 * the flag is re-derived from both the id and the element list, which requires the list to be
 * attached first.
 */
package renretra.model;

import renretra.api.ElementList;
import renretra.api.IdType;
import renretra.types.DataflowType;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Define the base class for all the blocks regardless their direction.
 */
public class BaseBlock {

    private String fsst;
    private ElementList elementList = null;
    private final IdType objectId;
    private final long time;
    private final DataflowType direction;
    private long length;

    public BaseBlock(IdType objectId, long time, DataflowType direction, long length) {
        this.objectId = objectId;
        this.fsst = objectId.getFsst();
        this.time = time;
        this.direction = direction;
        this.length = length;
    }

    /**
     * setFsst only ever assigns an empty value, so each call here can clear the flag but never
     * restore a non-empty one.
     */
    public String getFsst() {
        if (elementList == null)
            throw new XML2BIN_execption(
                    "listofelements still empty while trying to get the fsst flag");
        setFsst(objectId.getFsst()); // Test the objectId
        setFsst(elementList.getFsst()); // Test elements
        return fsst;
    }

    public ElementList getElementList() {
        return this.elementList;
    }

    public IdType getObjectId() {
        return this.objectId;
    }

    public void setElementList(ElementList elementList) {
        // The list's direction has to equal the block's, so a production list on a consumption
        // block throws. On success, getFsst runs at once to fold the list's flag into the block.
        if (elementList.getDataflowType().equals(direction)) {
            this.elementList = elementList;
            getFsst(); // To update the fsst flag for the entire list
        } else
            throw new XML2BIN_execption("List of elements doesn't fit the required type!");
    }

    /**
     * Subclasses expose this single value as the grace time for consumption blocks and as the
     * default valid time for production blocks.
     */
    protected long getTime() {
        return this.time;
    }

    private void setFsst(String fsst) {
        if (fsst.equals("")) {
            this.fsst = "";
        }

    }

    public long getLength() {
        return length;
    }

    public boolean hasElementList() {
        return elementList != null;
    }

    public void setLength(long length) {
        this.length = length;
    }

}
