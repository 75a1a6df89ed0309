/*
 * Declares an empty class with no fields or methods.
 */
package com.dravera.pas.pmulti.diagram.providers;

public class ElementInitializers {

}
