/*
 * Contract for locating, listing and deleting sets on behalf of a security context; SetFactory
 * wraps each SetImpl it gets back in a Set.
 */
package com.privoza.set;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

public interface SetFactoryImpl
{
    public SetImpl findSet(String name, int access_type, TSecCtx sec_ctx) throws TeamsException;

    public SetImpl findSet(SetIdentifier identifier, TSecCtx sec_ctx) throws TeamsException;

    public SetImpl[] retrieveSets(int access_type, TSecCtx sec_ctx) throws TeamsException;

    public void deleteSet(SetImpl set, TSecCtx sec_ctx) throws TeamsException;
}
