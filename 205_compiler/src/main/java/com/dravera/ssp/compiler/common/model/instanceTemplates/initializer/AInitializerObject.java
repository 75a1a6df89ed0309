package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Abstract base class for initializer objects
 */
public abstract class AInitializerObject implements IInitializerObjectIntern {

    private static final long serialVersionUID = -3414095389629500879L;

    /**
     * Name of the initializer object/element. This is the full name of the object including all its parent structures
     * in dot notation (.) and it is always lower-case.
     */
    protected String elementName;

    /**
     * Type of the initializer object.
     */
    protected ETypeData typeEnum;

    /**
     * Value assigned to this initializer object if it is a leaf. The type of this value is determined by the TypeEnum
     */
    protected Number valueObject;

    /**
     * Flag if this initializer object is a leaf (that is: the initializer object actually represents a value a variable
     * may contain)
     */
    protected boolean leaf;

    /**
     * Range of the initializer object which is used in case the initializer objects represents elements of an array.
     */
    protected IRange range;

    protected String instancePath;

    /**
     * Default constructor
     */
    protected AInitializerObject()
    {
        // Name, value and range stay null until set. The type is never null after this
        // constructor.
        this.typeEnum = ETypeData.UNDEFINED;
        this.leaf = false;
    }

    /**
     * Constructor
     *
     * @param name Name of the initializer object
     */
    protected AInitializerObject(String name)
   {
       this();

       // A null name leaves elementName null. Names are stored lower-case and interned, so lookups
       // with lower-cased keys (as InitializerTemplate does) match.
       if (name != null)
       {
           this.elementName = StringCache.intern(name.toLowerCase());
       }
   }

    /**
     * Copy constructor
     *
     * @param initializerObject Initializer object whose values are copied to a new initializer object
     */
    protected AInitializerObject(IInitializerObjectIntern initializerObject)
    {
        // Takes the name exactly as the source returns it, without lower-casing or interning.
        this.elementName = initializerObject.getElementName();
        this.leaf = initializerObject.isLeaf();
        this.typeEnum = initializerObject.getTypeEnum();
        this.valueObject = initializerObject.getValueObject();
        this.range = initializerObject.getRange();
        this.instancePath = initializerObject.getInstancePath();
    }

    @Override
    public String getInstancePath()
    {
        return this.instancePath;
    }

    @Override
    public void setInstancePath(String instancePath)
    {
        this.instancePath = instancePath;
    }

    /**
     * @return Full name of the initializer object with all its parent structures
     * @see IInitializerObjectIntern#getElementName()
     */
    @Override
    public String getElementName()
    {
        return this.elementName;
    }

    /**
     * @return The full name of the initializer object (same as the element name)
     */
    public String getPureElementName()
    {
        return this.elementName;
    }


    /**
     * Get the type of the initializer object.
     * @return Type of initializer object
     */
    @Override
    public ETypeData getTypeEnum()
    {
        return this.typeEnum;
    }

    /**
     * Get value assigned to the initializer object
     * @return Value of the initializer object
     */
    public String getValue()
    {
        // Returns an empty string, never null, when no value is set.
        String value = "";

        if (this.valueObject != null)
        {
            value = this.valueObject.toString();
        }

        return value;
    }

    /**
     * Get value assigned to the initializer object
     * @return Value of the initializer object. The type depends on the type of the initializer object
     */
    @Override
    public Number getValueObject()
    {
        return this.valueObject;
    }

    /**
     * Get the range of the initializer object
     * @return Range of the initializer object or null
     */
    @Override
    public IRange getRange()
    {
        return this.range;
    }

    @Override
    public abstract String getReferenceName();

    /**
     * A null name is ignored and the current name is kept. Otherwise the same lower-case and
     * interning rule as the constructor applies.
     */
    @Override
   public void setElementName(String name)
   {
      // Store name in lower case
       if (name != null)
       {
           this.elementName = StringCache.intern(name.toLowerCase());
        }
    }

    /**
     * Set the value for the initializer object
     * @param valueObject The value which should be set
     */
    @Override
    public void setValue(Number valueObject)
   {
      this.valueObject = valueObject;
    }

    /**
     * Set the leaf-flag of an element...
     *
     * @param isLeaf "true" if the element is a leaf;
     */
    @Override
    public void setLeaf(boolean isLeaf)
    {
        this.leaf = isLeaf;
    }

    /**
     * Set the type of the initializer object
     * @param type Type of the +initializer object
     */
    @Override
    public void setTypeEnum(ETypeData type)
    {
        this.typeEnum = type;
    }

    /**
     * Set the name of the initializer object which is used for the initialization of the current initializer object
     *
     * @param referenceName Name of the initializer object which is used to initialize the current value. DIAG-items and
     *                      similar elements cannot      have a reference.
     * @throws InternalCompilerException if reference name is set for unexpected types such as DIAG-items
     */
    @Override
    public abstract void setReferenceName(String referenceName);

    /**
     * The range of the initializer object as part of an array has to be set with this method.
     *
     * @param range Range of the the initializer object if it is part of an array
     */
    @Override
    public void setRange(IRange range)
    {
        this.range = range;
    }

    /**
     * Check if initializer object is a leaf. A leaf is an initializer object which represents an actual value which
     * can be assigned to a variable.
     * @return Returns true if it is a leaf otherwise (complex element with sub-elements) false is returned
     */
    @Override
    public boolean isLeaf()
    {
        return this.leaf;
    }

    @Override
    public IRange[] getCount() {
        // Without a range this returns an empty array. Otherwise it returns exactly one entry,
        // this object's own range.
        if (this.range == null) {
            return new IRange[0];
        }
        return new IRange[] {this.range};
    }

    @Override
    public <T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> walker) {
        if (walker != null) {
            walker.traverseInitializerObject(this);
        }
    }

    @Override
    public abstract AInitializerObject clone();

    @Override
    public int hashCode() {
        return Objects.hash(this.elementName, this.typeEnum, this.valueObject, this.leaf, this.range);
    }


    /**
     * Compares the decimal value of toString(). Integer 5 and Long 5 are equal. Integer 1 and
     * Double 1.0 are not, because "1" and "1.0" differ in scale and BigDecimal.equals compares
     * scale. A Double or Float NaN or infinity makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    protected boolean numbersEqual(Number n1, Number n2) {
       if (n1 == null && n2 == null) {
          return true; // Both are null, considered equal
       }
       if (n1 == null || n2 == null) {
          return false; // One is null, the other is not, considered not equal
       }

       // Convert both numbers to BigDecimal and compare
       BigDecimal bd1 = new BigDecimal(n1.toString());
       BigDecimal bd2 = new BigDecimal(n2.toString());

       return bd1.equals(bd2);
    }

    protected boolean stringsEqualIgnoreCase(String s1, String s2) {
       if (s1 == null && s2 == null) {
          return true; // Both are null, considered equal
       }
       if (s1 == null || s2 == null) {
          return false; // One is null, the other is not, considered not equal
       }

       return s1.equalsIgnoreCase(s2);
    }

    protected boolean rangesEqual(IRange r1, IRange r2) {
        if (r1 == null && r2 == null) {
            return true; // Both are null, so they are considered equal
        }
        if (r1 == null || r2 == null) {
            return false; // One is null, the other is not, so they are not equal
        }
        return r1.equals(r2);
    }


    /**
     * obj must not be null. Names match ignoring case and numbers match as in numbersEqual. Type,
     * leaf flag and range must match as well.
     */
    protected boolean sameAs(AInitializerObject obj) {

        return this.stringsEqualIgnoreCase(this.elementName, obj.elementName) &&
               this.typeEnum == obj.typeEnum &&
               this.numbersEqual(this.valueObject, obj.valueObject) &&
               this.leaf == obj.leaf &&
               this.rangesEqual(this.range, obj.range);
    }
}
