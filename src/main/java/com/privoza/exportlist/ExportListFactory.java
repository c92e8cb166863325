/*
 * Provides one shared factory that delegates its work to an implementation loaded through Loader
 * on the first getExportListFactory call, and wraps each ExportListImpl it gets back in an
 * ExportList. A lookup by identifier always returns a wrapper, while a lookup by name returns null
 * when nothing is found. Deletion unwraps the given lists before passing them on.
 */
package com.privoza.exportlist;

import com.privoza.common.Loader;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

@Deprecated
public class ExportListFactory
{
    private static ExportListFactory _instance = null;
    private ExportListFactoryImpl _impl= null;


    private ExportListFactory(ExportListFactoryImpl impl)
    {
        _impl = impl;
    }

    /**
     * Synchronized so that concurrent first calls load only one implementation.
     */
    public synchronized static ExportListFactory getExportListFactory()
    {
        if(_instance == null)
            _instance = new ExportListFactory((ExportListFactoryImpl)Loader.loadImplementation(ExportListFactory.class));

        return _instance;
    }

    public ExportList findExportList(ExportListIdentifier id, TSecCtx sec_ctx)
        throws TeamsException
    {
        return new ExportList(_impl.findExportList(id, sec_ctx));
    }

    public ExportList findExportList(String name, int access_type, TSecCtx sec_ctx)
            throws TeamsException
    {
        ExportListImpl impl= _impl.findExportList(name, access_type, sec_ctx);
        if( impl != null)
            return new ExportList(impl);
        else
            return null;
    }

    public synchronized ExportList[] retrieveExportLists(int access_type, TSecCtx sec_ctx) throws TeamsException
    {
        ExportListImpl[] impls = _impl.retrieveExportLists(access_type, sec_ctx);
        ExportList[] lists = new ExportList[impls.length];

        // Wrappers match the returned implementations index for index.
        for(int i=0; i< impls.length; i++)
            lists[i] = new ExportList(impls[i]);
        return lists;
    }


   public synchronized void deleteExportLists(ExportList [] lists, TSecCtx secCtx)
            throws TeamsException
    {
        ExportListImpl[] impls = new ExportListImpl[lists.length];

        // Passes each list's own implementation in the same order.
        for(int i=0; i< lists.length; i++)
            impls[i] = lists[i].getImpl();

        _impl.deleteExportLists(impls, secCtx);

    }
}
