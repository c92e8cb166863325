/*
 * Serves set lookups and deletion through a SetsEngine obtained from EngObjectImpl. retrieveSets
 * and deleteSet first store the caller's security context, then borrow the engine and release it
 * in a finally block. Both findSet overloads go through retrieveSets and scan the result linearly.
 * Deletion sends a single date-and-id request and turns any reasons in the returned status into
 * one exception.
 */
package com.privoza.set.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.set.SetFactoryImpl;
import com.privoza.set.SetIdentifier;
import com.privoza.set.SetImpl;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.teamsi18n.TeamsI18n;
import evsara.sets.DateIdHolder;
import evsara.sets.Reason;
import evsara.sets.Set;
import evsara.sets.Status;
import evsara.sets.engine.SetsEngine;

public class EngSetFactoryImpl extends EngObjectImpl implements SetFactoryImpl
{
    public EngSetFactoryImpl()
    {

    }

    public SetImpl findSet(SetIdentifier identifier, TSecCtx sec_ctx) throws TeamsException
    {
        String id = identifier.getId();
        SetImpl retImpl = null;

        // access type 3 searches all sets
        SetImpl impls[] = retrieveSets(3, sec_ctx);
        if((impls != null) && (impls.length > 0))
        {
            for(int i=0; i<impls.length; i++)
            {
                // The first set whose id matches wins; a null id throws NullPointerException once
                // there is any set to compare against.
                if(id.equals(impls[i].getId()))
                {
                    retImpl = impls[i];
                    break;
                }
            }

            if(retImpl != null)
            {
                return retImpl;
            }
            throw new TeamsException(5, 
                                     "ComponentMsg524289", 
                                     "No set found for the specified identifier.");
        }

        // An empty result ends here with the same exception as an unmatched id.
        throw new TeamsException(5, 
                                 "ComponentMsg524289", 
                                 "No set found for the specified identifier.");
    }

    public SetImpl findSet(String name, int access_type, TSecCtx sec_ctx) throws TeamsException
    {
        SetImpl retImpl = null;

        SetImpl impls[] = retrieveSets(access_type, sec_ctx);

        if((impls != null) && (impls.length > 0))
        {
            for(int i=0; i<impls.length; i++)
            {
                if(name.equals(impls[i].getName()))
                {
                    retImpl = impls[i];
                    break;
                }
            }
        }
        // Unlike the identifier lookup, no match yields null rather than an exception, and
        // SetFactory then returns null too.
        return retImpl;
    }

    public SetImpl[] retrieveSets(int access_type, TSecCtx sec_ctx) throws TeamsException
    {
        setTSecCtx(sec_ctx);

        SetsEngine engine = (SetsEngine)getEngine(SetsEngine.class
                                                  .getName());

        Set[] sets = null;
        try
        {
            sets = engine.retrieveAllSets(access_type, 0);
        }
        finally
        {
            releaseEngine(engine);
        }

        SetImpl[] impls = null;

        // A null or empty engine result becomes a zero-length array, so callers never receive
        // null.
        if((sets != null) && (sets.length > 0))
        {
            impls = new SetImpl[sets.length];

            for(int i=0; i<sets.length; i++)
            {
                // Each wrapper is given the same context that was passed to this call.
                impls[i] = new EngSetImpl(sets[i]);
                ((EngSetImpl)impls[i]).setTSecCtx(sec_ctx);
            }
        }
        else
        {
            impls = new SetImpl[0];
        }

        return impls;
    }

    public void deleteSet(SetImpl setImpl, TSecCtx sec_ctx) throws TeamsException
    {
        setTSecCtx(sec_ctx);

        // Deletion is refused with an exception unless the set reports itself locked.
        if(!setImpl.isSetLocked())
        {
            throw new TeamsException(2, 
                                     "ComponentMsg524290", 
                                     "Resource is not locked.");
        }

        DateIdHolder[] dateId = new DateIdHolder[1];
        // The id must parse as a long, otherwise Long.parseLong throws NumberFormatException
        // before the engine is borrowed.
        dateId[0] = 
new DateIdHolder(Long.parseLong(setImpl.getId()), setImpl.getLastUpdateDate());

        SetsEngine setEng = (SetsEngine)getEngine(SetsEngine.class.getName());

        try
        {
            Status deleteStatus = setEng.deleteSet(dateId);

            Reason[] reasons = deleteStatus.getReasons();
            int index = 0;
            String text = "";
            // Any reason turns into an exception. Each reason becomes one line made of its
            // localized static text, " : ", and its dynamic message, so two reasons give two such
            // lines in a single exception.
            if(reasons.length > 0)
            {
                for(; index < reasons.length; index++)
                {
                    text = text + 
                        TeamsI18n.getText(reasons[index].getStaticMsg(), 
                                          "evsara.common.teamsi18n.TeamsCodedMessageBundle") + 
                        " : " + reasons[index].getDynamicMsg() + "\n";
                }

                throw new TeamsException(5, "ComponentMsg524289", text);
            }
        }
        finally
        {
            // Runs after the throw above as well, so the engine is released on both the success
            // and the failure path.
            releaseEngine(setEng);
        }
    }
}
