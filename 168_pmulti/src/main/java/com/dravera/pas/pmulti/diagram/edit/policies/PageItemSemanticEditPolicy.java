package com.dravera.pas.pmulti.diagram.edit.policies;

/**
 * The semantic edit policy of the page: blocks are created in its containers, which have their
 * own policies, so the page adds nothing to the base.
 *
 * @generated
 */
public class PageItemSemanticEditPolicy extends PmultiBaseItemSemanticEditPolicy {

}
