package com.dravera.ssp.compiler.backend2.alignment;

/**
 * Lays out a template that an element of the template being aligned refers to (a structure or an
 * FB instance), so the element's size and alignment are known.
 */
public interface IAlignmentCallback {

	AlignmentData calculateNestedTemplate(String name);
}
