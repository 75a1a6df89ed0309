package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.IInternalLnsNode;
import com.dravera.ssp.compiler.common.interfaces.ISspIdType;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsArrayType;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsDynamicData;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.constants.EAccessMode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.List;

/**
 * Base node of the instance tree. The child list is created only on the first addChildNode.
 * clone() copies children, the dimension array, the instance ID, the array info and the dynamic
 * data. It shares the instance type and the access information with the original.
 */
public abstract class ALnsNode implements IInternalLnsNode {
    private static final long serialVersionUID = -1598287246578284073L;

    private LinkedList<ILnsNode> childNodes;
    private boolean accessInformationValid;
    private ETypeData type;
    private String typeName;
    private EAccessMode accessMode = EAccessMode.INVALID;
    private LocationTypeEnum ioLocationClass;
    private StorageClassEnum storageClass;
    private SymbolClassEnum symbolClass;
    private long offset;
    private long size;
    /**
     * Defaults to eight zero bytes. AccessInformation copies this array from position 16, just
     * before its CRC position 24.
     */
    private byte[] instanceID = new byte[8];
    private boolean pou = false;
    /** SspId container that stores the item name and its sspId. */
    private ISspIdType instanceType;
    /** Name for variable-template or function-template of the node */
    private String referenceName;
    /** Dimension array (eventually in a multi-dimensional nature) */
    private IRange[] count;
    /** Indicator to delete this variable or variable template */
    private boolean deleteFlag = false;
    /** Reference to objects which contain the array-node in a specialized way */
    private ILnsArrayType arrayType = null;
    /** Number of the task in which this instance of node is located on. */
    private int taskNumber;
    /**
     * boolean, which denotes, that the region of the variable is protected, so that a user program may not access the variable.
     */
    private boolean protectedAccess = false;
    /**
     * boolean, which is <code>true</code> if the data's size won't be available while compiletime. <code>false</code> otherwise
     */
    private boolean dynamic = false;
    /**
     * reference to a dynamic data object containing the necessary information for the calculation of these non-constant attributes
     */
    private ILnsDynamicData dynamicData = null;
    /**
     * attribute refering to a Access Information object
     */
    private IAccessInformation accessInformation;

    /**
     * start offset from node to node for building correct offset
     */
    private long startOffset = 0;

    /**
     * Name of an internal instance object.
     */
    private String instanceObjectName = null;

    /**
     * Name of an internal instance template object.
     */
    private String instanceTemplateName = null;

    /**
     * marker flag in order to reference a LnsNode without (yet) to remove it.
     * */
    private boolean removalRequired = false;

    /**
     * flag to identify, if the node is marked as extension.
     */
    private boolean extension = false;

    /**
     * Creates a new node with the given {@link ISspIdType instance type} and the given {@link AccessInformation access information} defaults the {@link EAccessMode}
     * to invalid.
     * 
     * @param instanceType
     *            the given {@link ISspIdType instance type}
     * @param accessInformation
     *            the given {@link AccessInformation}
     */
    protected ALnsNode(ISspIdType instanceType, IAccessInformation accessInformation) {
        this.instanceType = instanceType;
        this.accessInformation = accessInformation;
    }

    @Override
    public List<ILnsNode> getChildNodes() {
        // With no children yet, this returns a new empty list each time. Adding to that list is
        // not kept, so use addChildNode.
        if (childNodes == null) {
            return new LinkedList<ILnsNode>();
        } else {
            return childNodes;
        }
    }

    /**
     * The list is created here on first use, so a node that never had children keeps childNodes
     * null.
     */
    public void addChildNode(ILnsNode node) {
        if (childNodes == null) {
            childNodes = new LinkedList<ILnsNode>();
        }
        childNodes.add(node);
    }

    /**
     * Only sets the marker; the node stays in its parent's child list.
     */
    public void removeNode(boolean removalRequired) {
        this.removalRequired = removalRequired;
    }

    public boolean removingRequired() {
        return removalRequired;
    }

    @Override
    public String getName() {
        return instanceType.getInstanceName();
    }

    /**
     * Ignored when no instance type is set, because the name lives in the instance type.
     */
    public void setName(String name) {
        updateInstanceName(name);
    }

    public boolean isAccessInformationValid() {
        return accessInformationValid;
    }

    public void setAccessInformationValid(boolean accessInformationValid) {
        this.accessInformationValid = accessInformationValid;
    }

    @Override
    public ETypeData getType() {
        return type;
    }

    public void setType(ETypeData type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public EAccessMode getAccessMode() {
        return accessMode;
    }

    public void setAccessMode(EAccessMode accessMode) {
        this.accessMode = accessMode;
    }

    @Override
    public LocationTypeEnum getIOLocationClass() {
        return ioLocationClass;
    }

    public void setIOLocationClass(LocationTypeEnum ioLocationClass) {
        this.ioLocationClass = ioLocationClass;
    }

    @Override
    public StorageClassEnum getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(StorageClassEnum storageClass) {
        this.storageClass = storageClass;
    }

    @Override
    public SymbolClassEnum getSymbolClass() {
        return symbolClass;
    }

    public void setSymbolClass(SymbolClassEnum symbolClass) {
        this.symbolClass = symbolClass;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    @Override
    public long getSize() {
        return size;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public byte[] getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(byte[] instanceID) {
        this.instanceID = instanceID;
    }

    public boolean isPou() {
        return pou;
    }

    public void setPou(boolean pou) {
        this.pou = pou;
    }

    @Override
    public int getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }

    /**
     * @return the {@link ISspIdType instance type} item
     */
    @Override
    public ISspIdType getInstanceType() {
        return instanceType;
    }

    /**
     * Subclasses' clone() call this with a new type object. super.clone() leaves the copy sharing
     * the original's instance type, so renaming one would rename both.
     */
    protected void setInstanceType(ISspIdType instanceType) {
        this.instanceType = instanceType;
    }

    private void updateInstanceName(String name) {
        if (this.instanceType != null) {
            this.instanceType.setInstanceName(name);
        }
    }

    @Override
    public String getReferenceName() {
        return referenceName;
    }

    @Override
    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public IRange[] getCount() {
        return count;
    }

    @Override
    public void setCount(IRange[] count) {
        this.count = count;
    }

    @Override
    public boolean getDeleteFlag() {
        return deleteFlag;
    }

    @Override
    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    @Override
    public boolean isProtected() {
        return protectedAccess;
    }

    @Override
    public void setProtected(boolean protectedAccess) {
        this.protectedAccess = protectedAccess;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    @Override
    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isExtension() {
        return extension;
    }

    /**
     * One-way: nothing shown here clears the extension flag again.
     */
    public void setExtention() {
        this.extension = true;
    }

    public ILnsDynamicData getDynamicData() {
        return dynamicData;
    }

    @Override
    public void setDynamicData(ILnsDynamicData dynamicData) {
        this.dynamicData = dynamicData;
    }

    @Override
    public void setAccessInformation(IAccessInformation accessInformation) {
        this.accessInformation = accessInformation;
    }

    @Override
    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    @Override
    public long getStartOffset() {
        return startOffset;
    }

    /**
     * Encodes the node with a CRC value of 0.
     */
    public byte[] getBinaryAccessInformation(ByteOrder byteOrder) {
        return addCrc(0, byteOrder);
    }

    /**
     * Creates the binary representation of the access info node.
     * 
     * @param byteOrder
     *            the given {@link ByteOrder}
     * @param crc
     *            the existing crc value
     * @return the byte array representing the access info node
     */
    public byte[] addCrc(int crc, ByteOrder byteOrder) {
        // The node passes itself, so its access mode, type, classes, task, size, offset and ID
        // must be set before encoding.
        return accessInformation.createBinary(byteOrder, this, crc);
    }

    public ILnsArrayType getArrayType() {
        return arrayType;
    }

    @Override
    public void setArrayType(ILnsArrayType arrayType) {
        this.arrayType = arrayType;
    }

    @Override
    public String toString() {
        // Needs a non-null instance type for the name.
        return String.format("%s: Access-Mode: %s, Type: %s, Storage-Class: %s, Symbol-Class: %s, Location: %s, valid: %s", instanceType.getInstanceName(), accessMode, type,
                storageClass, symbolClass, ioLocationClass, accessInformationValid);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ALnsNode clone() {
        ALnsNode clone;
        try {
            // super.clone() copies fields shallowly; the steps below replace the mutable ones with
            // copies.
            clone = (ALnsNode) super.clone();
            clone.removalRequired = this.removalRequired;

            // adding cloned lists and arrays
            if (count != null) {
                // Array clone is shallow: the IRange elements stay shared with the original.
                clone.count = count.clone();
            } else {
                clone.count = null;
            }

            // iterative clone
            if (this.childNodes != null) {
                clone.childNodes = new LinkedList<ILnsNode>();
                for (ILnsNode node : this.childNodes) {
                    // Recursive: every descendant is cloned, so the copy's subtree is independent
                    // of the original.
                    ILnsNode cloneNode = node.clone();
                    clone.childNodes.add(cloneNode);
                }
            } else {
                clone.childNodes = null;
            }

            if (this.instanceID != null) {
                // Byte-by-byte copy so changing one node's ID leaves the other's unchanged.
                clone.instanceID = new byte[this.instanceID.length];
                for (int i = 0; i < this.instanceID.length; ++i) {
                    clone.instanceID[i] = this.instanceID[i];
                }
            } else {
                clone.instanceID = null;
            }

            if (arrayType != null) {
                // The copy is always a LnsArrayType carrying only first, last, nameNode and the
                // index values. firstIdentifier, nodeName and dimension start out null.
                clone.arrayType = new LnsArrayType();
                clone.arrayType.setFirst(arrayType.isFirst());
                clone.arrayType.setLast(arrayType.isLast());
                clone.arrayType.setNameNode(arrayType.isNameNode());

                // The raw cast is why the method suppresses unchecked warnings. Long values are
                // immutable, so copying the references is enough.
                for (Long index : (List<Long>) (List) arrayType.getIndex()) {
                    clone.arrayType.getIndex().add(index);
                }
            } else {
                clone.arrayType = null;
            }
            if (instanceObjectName != null) {
                clone.instanceObjectName = this.instanceObjectName;
            } else {
                clone.instanceObjectName = null;
            }

            if (instanceTemplateName != null) {
                clone.instanceTemplateName = this.instanceTemplateName;
            } else {
                clone.instanceTemplateName = null;
            }

            clone.protectedAccess = this.protectedAccess;
            clone.dynamic = this.dynamic;

            if (dynamicData != null) {
                clone.dynamicData = dynamicData.clone();
            } else {
                clone.dynamicData = null;
            }
        } catch (CloneNotSupportedException cnse) {
            // clone() declares no checked exception, so the checked one is turned into an error.
            throw new InternalError();
        }
        return clone;
    }

    @Override
    public String getInstanceObjectName() {
        return instanceObjectName;
    }

    public void setInstanceObjectName(String instanceObjectName) {
        this.instanceObjectName = instanceObjectName;
    }

    @Override
    public String getInstanceTemplateName() {
        return instanceTemplateName;
    }

    public void setInstanceTemplateName(String instanceTemplateName) {
        this.instanceTemplateName = instanceTemplateName;
    }

}
