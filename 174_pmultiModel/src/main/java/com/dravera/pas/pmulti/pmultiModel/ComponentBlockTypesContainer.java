package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PObject;

/**
 * <p>
 * Hold the collection of {@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType CBTypes}.
 * </p>
 * 
 */
public interface ComponentBlockTypesContainer extends PObject {

    /**
     * Returns the value of the '<em><b>Pas Multi Program</b></em>' container reference.
     * 
     * @return the value of the '<em>Pas Multi Program</em>' container reference.
     * @see #setPasMultiProgram(PasMultiProgram)
     */
    public PasMultiProgram getPasMultiProgram();

    /**
     * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer#getPasMultiProgram
     * <em>Pas Multi Program</em>}' container reference.
     * 
     * @param value
     *            the new value of the '<em>Pas Multi Program</em>' container reference.
     * @see #getPasMultiProgram()
     */
    public void setPasMultiProgram(PasMultiProgram value);

    /**
     * <p>
     * Answers whether any of our CB Types has been marked as being in error
     * </p>
     * 
     * @return
     */
    public boolean hasError();

} // ComponentBlockTypesContainer
