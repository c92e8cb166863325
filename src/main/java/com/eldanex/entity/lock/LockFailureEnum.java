/*
 * Empty final class; lock failure reasons are LockFailedData's nested enum.
 */
package com.eldanex.entity.lock;

public final class LockFailureEnum {
}
