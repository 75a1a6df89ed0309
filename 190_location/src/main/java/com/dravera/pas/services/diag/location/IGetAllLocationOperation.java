/*
 * Marker type for whole-project location queries; adds nothing beyond the project.
 */
package com.dravera.pas.services.diag.location;

public interface IGetAllLocationOperation extends IBaseLocationOperation {

}
