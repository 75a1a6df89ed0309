package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * Declares that we reference a DDT structure within a block declaration.
 * </p>
 * 
 */
public interface DDTInterfaceDescription extends InterfaceDescription {

    /**
     * The DDT whose subelements describe this interface's struct members.
     */
    public DDTDefinition getDdtDefinition();

    public void setDdtDefinition(DDTDefinition newDdtDefinition);

}
