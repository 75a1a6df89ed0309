package com.dravera.pas.platform.model;

/**
 * A representation of the model object '<em><b>Application</b></em>'.
 *
 *
 */
public interface Application extends PVersionObject {
}
