/*
 * Declares a public class with no fields or methods, so it carries no state or behaviour.
 */
package com.dravera.pas.pmulti.pmultiModel.util.compiler;

public class SyncManager {
}
