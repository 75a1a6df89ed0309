package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>PLadder Diagram Element</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>
 * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement#getParent
 * <em>Parent</em>}</li>
 * </ul>
 * 
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getPLadderDiagramElement()
 */
public interface PLadderDiagramElement extends PLadderObject {
   /**
    * Returns the value of the '<em><b>Parent</b></em>' reference, the ladder
    * diagram this element belongs to. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the value of the '<em>Parent</em>' reference.
    * @see #setParent(LadderDiagram)
    * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getPLadderDiagramElement_Parent()
    */
   LadderDiagram getParent();

   /**
    * Sets the value of the '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement#getParent <em>Parent</em>}' reference.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @param value the new value of the '<em>Parent</em>' reference.
    * @see #getParent()
    */
   void setParent(LadderDiagram value);
} // PLadderDiagramElement
