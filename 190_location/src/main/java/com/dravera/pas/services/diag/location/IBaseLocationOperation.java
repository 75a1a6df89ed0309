/*
 * Base type for location query operations, exposing the project each concerns.
 */
package com.dravera.pas.services.diag.location;

import com.dravera.pas.platform.model.Project;

public interface IBaseLocationOperation {
	Project getProjectContext();

}
