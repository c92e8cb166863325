package com.privoza.set;

import com.privoza.common.Loader;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * This class represents a local (client-side) handle to a remote (server-side)
 * <code>Set</code> factory.
 * 
 * <p>
 * A <code>Set</code> factory is used to locate and delete set
 * objects. A set is a collection of assets grouped together by a single
 * identifier.
 */
@Deprecated
public class SetFactory
{
    /**
     * Created lazily under the class lock in getSetFactory and shared by all callers afterwards.
     */
    private static SetFactory _instance = null;

    private SetFactoryImpl _impl = null;

    /**
     * constructor
     * 
     * @param impl
     *            SetFactoryImpl implementation.
     */
    private SetFactory(SetFactoryImpl impl)
    {
        _impl = impl;
    }

    /**
     * Gets a reference to the singleton SetFactory
     * 
     * @return the (singleton) SetFactory.
     */
    public synchronized static SetFactory getSetFactory()
    {
        // Synchronized, so concurrent first calls still create only one factory.
        if(_instance == null)
            _instance = new SetFactory((SetFactoryImpl)Loader.loadImplementation(SetFactory.class));

        return _instance;
    }

    /**
     * Find set with id passed in.
     * 
     * @param identifier
     *            - SetIdentifier object.
     * @param sec_ctx
     *            - TSecCtx object.
     * @return Set - Set object.
     * @throws TeamsException
     */
    public Set findSet(SetIdentifier identifier, TSecCtx sec_ctx) throws TeamsException
    {
        // The impl throws when no set matches, so this never returns null, unlike the name lookup.
        return new Set(_impl.findSet(identifier, sec_ctx));
    }

    /**
     * Find set with set name access type.
     * 
     * @param name
     *            - name of the set.
     * @param access_type
     *            - access type of the sets to search.
     * @param sec_ctx
     *            - TSecCtx object.
     * @return Set - Set object, or null if none is found.
     * @throws TeamsException
     */
    public Set findSet(String name, int access_type, TSecCtx sec_ctx) throws TeamsException
    {
        // Null is passed on as null rather than wrapped, since wrapping a null impl would load a
        // fresh, unrelated one.
        SetImpl impl = _impl.findSet(name, access_type, sec_ctx);

        if(impl != null)
            return new Set(impl);
        else
            return null;
    }

    /**
     * Retrieves sets as per access type passed.
     * 
     * @param access_type
     *            - access type of the sets to retrieve.
     * @param secCtx
     *            - TSecCtx object.
     * @throws TeamsException
     */
    public synchronized Set[] retrieveSets(int access_type, TSecCtx secCtx) throws TeamsException
    {
        // Each result gets its own Set wrapper; an empty impl array gives an empty array, not
        // null.
        SetImpl[] impls = _impl.retrieveSets(access_type, secCtx);
        Set[] sets = new Set[impls.length];

        for(int i=0; i<impls.length; i++)
            sets[i] = new Set(impls[i]);

        return sets;
    }

    /**
     * Deletes the set.
     * 
     * @param set
     *            - Set object to be deleted.
     * @param secCtx
     *            - TSecCtx object.
     * @throws TeamsException
     */
    public void deleteSet(Set set, TSecCtx secCtx) throws TeamsException
    {
        // The set must already be locked; the impl refuses to delete an unlocked set.
        _impl.deleteSet(set.getImpl(), secCtx);
    }
}
