package com.dravera.pas.profibus.modules.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A fixed submodule position of a module definition, shown as its child.
 */
public interface FixedSubmodulePosition extends EObject {
}
