package com.eldanex.common.interfaces;

/**
 * Base interface for session bean remote interfaces.
 *
 */
public interface TeamsSessionBean
{

}
