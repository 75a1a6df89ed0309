/*
 * Marker type for code-mapping queries; adds nothing beyond the project.
 */
package com.dravera.pas.services.diag.location;

public interface ICodeMappingLocationOperation extends IBaseLocationOperation{

}
