/*
 * Declares a tree node that reports which channel it belongs to.
 */
package com.dravera.ssp.compiler.common.interfaces.model.AST;

import com.dravera.ssp.compiler.constants.EChannelIDs;

public interface IAST {
    EChannelIDs getChannel();
}
