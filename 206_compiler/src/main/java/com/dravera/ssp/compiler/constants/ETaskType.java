package com.dravera.ssp.compiler.constants;

/**
 * Kind of task an instance root runs in.
 */
public enum ETaskType
{
	NORMAL_TASK,
	PSEUDO_TASK,
	UNDEFINED
}
