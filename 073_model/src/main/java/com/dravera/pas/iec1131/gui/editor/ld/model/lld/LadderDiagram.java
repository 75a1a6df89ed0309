package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Ladder Diagram</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link LadderDiagram#getRungs <em>Rungs</em>}</li>
 *   <li>{@link LadderDiagram#getRungsExcludingComments <em>Rungs Excluding Comments</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface LadderDiagram extends PLadderObject {
	/**
	 * Returns the value of the '<em><b>Rungs</b></em>' reference list.
	 * @return the value of the '<em>Rungs</em>' reference list.
	 * @generated
	 */
	EList<PLadderDiagramElement> getRungs();

	/**
	 * Returns the value of the '<em><b>Rungs Excluding Comments</b></em>' reference list.
	 * @return the value of the '<em>Rungs Excluding Comments</em>' reference list.
	 * @generated
	 */
	EList<Rung> getRungsExcludingComments();

} // LadderDiagram
