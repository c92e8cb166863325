/*
 * Enumerates four value types, with no fields or behavior attached.
 */
package com.weldero.job;

public enum DataType
{
    STRING,
    LONG,
    DOUBLE,
    DATE
}
