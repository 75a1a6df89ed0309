package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

/**
 * A program instance declared in a resource, with its task and parameter assignments.
 */
public interface IProgramConfiguration extends IAstNode {

	String getName();

	TypeReference getTypeReference();

	FBCallStatement getCallStatement();

	StorageClassEnum getStorageClass();

	String getTaskName();

	void setName(String name);

	void setTypeReference(TypeReference typeReference);
}
