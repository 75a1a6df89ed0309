package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;

public class DiagItemInitializerObject extends ComplexInitializerObject {

    private static final long serialVersionUID = -3024663877661504329L;

    /**
     * Constructor initializing the initializer object.
     *
     * @param name Name of the initializer object (variable name)
     */
    public DiagItemInitializerObject(String name){
        super(name);
    }

    public DiagItemInitializerObject(DiagItemInitializerObject diagItemInitializerObject) {
        super(diagItemInitializerObject);
    }

    /**
     * Leaves the name null. A later setReferenceName with a non-null value then throws
     * NullPointerException unless a name is set first.
     */
    public DiagItemInitializerObject(){}

    /**
     * Get the reference name of the initializer object.<br/>
     * For a DIAG-item the reference name is always the element name.
     */
    @Override
    public String getReferenceName(){
        return this.elementName;
    }

    /**
     * Set the name of the initializer object which is used for the initialization of the current initializer object
     *
     * @param referenceName Name of the initializer object which is used to initialize the current value. DIAG-items cannot
     *                      have a reference<br/>
     */
    @Override
    public void setReferenceName(String referenceName){
        // This class cannot have a referenceName, so do some checks if caller wants to set a referenceName

        if (referenceName != null && !this.elementName.equalsIgnoreCase(referenceName)){
            // peculiar behavior from DIAG_ITEM -> referenceName is the same AS the elementName
            throw new InternalCompilerException("for a DiagItem, the referenceName has to be the same as the elementName");
        }
        else{
            // Reached for null or for a name equal to the element name ignoring case. Nothing is
            // stored because the reference is always the element name.
            return; // no (special) referenceName is set; do absolutely nothing
        }
    }

    @Override
    public boolean equals(Object o) {
       if (this == o) {
          return true;
       } else if (o == null || this.getClass() != o.getClass()) {
          return false;
       } else {
          // This cast cannot fail, because the classes were checked equal above.
          AInitializerObject obj = (AInitializerObject) o;
          return this.sameAs(obj);
       }
    }

    /**
     * Get a string representation of the initializer object in a textual form
     */
    @Override
    public String toString(){
        String out = "\t" + this.elementName + " ";

        if (this.leaf)
        {
            out += "leaf value\t";
            // A leaf must have a value, otherwise this throws NullPointerException. %6s
            // right-aligns the value to six characters.
            out += String.format("%6s ", this.valueObject.toString());
            out += ETypeData.DIAG_ITEM;
        } else
        {
            if (this.elementName != null)
            {
                out += "reference: ";
                out += this.elementName;
            }
        }

        out += "\n";
        return out;
    }

    @Override
    public DiagItemInitializerObject clone() {
        return new DiagItemInitializerObject(this);
    }
}
