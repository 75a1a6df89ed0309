/*
 * Declares an empty package-private class with no members.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

class EmptyHolder {
}
