package com.eldanex.common.interfaces;

/**
 * Base interface for session bean local interfaces.
 *
 */
public interface TeamsSessionBeanLocal
{

}
