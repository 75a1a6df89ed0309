/*
 * Declares Aspect as a PVersionObject subtype that adds no members of its own.
 */
package com.dravera.pas.platform.model;

public interface Aspect extends PVersionObject {

	
}
