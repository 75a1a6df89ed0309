package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Output Socket</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket#getInputs
 * <em>Inputs</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket#getParent
 * <em>Parent</em>}</li>
 * </ul>
 * 
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getOutputSocket()
 */
public interface OutputSocket extends ISocket {

   /**
    * Returns the value of the '<em><b>Inputs</b></em>' reference list. The list
    * contents are of type {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the value of the '<em>Inputs</em>' reference list.
    * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getOutputSocket_Inputs()
    */
   EList<InputSocket> getInputs();

   /**
    * Returns the value of the '<em><b>Parent</b></em>' reference, the node
    * this socket belongs to. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the value of the '<em>Parent</em>' reference.
    * @see #setParent(INode)
    * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getOutputSocket_Parent()
    */
   INode getParent();

   /**
    * Sets the value of the '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket#getParent <em>Parent</em>}' reference.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @param value the new value of the '<em>Parent</em>' reference.
    * @see #getParent()
    */
   void setParent(INode value);

} // OutputSocket
