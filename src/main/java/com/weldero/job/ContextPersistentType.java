/*
 * Enumerates two persistence kinds, DATABASE and FILE, with no attached data.
 */
package com.weldero.job;

public enum ContextPersistentType {
    DATABASE,
    FILE
}
