package com.privoza.query;

import com.privoza.common.Loader;

import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * A FullTextCondition is a query condition made up of a list of full text
 * search terms.
 *
 * Instances of this class are normally created using a static factory method:
 * {@link #createFullTextCondition(TSecCtx)}.
 *
 * After creating a FullTextCondition, one may add zero or more connected
 * full text search terms using methods {@link #and()}, {@link #or()} and
 * {@link #appendTerm(String, String)}.<p>
 *
 * <b>Example:</b><br>
 *
 * The following statement illustrates how one creates a FullTextCondition
 * and specifies three search terms.
 * <pre>
 * FullTextCondition fullTextCond = FullTextCondition.createFullTextCondition(secCtx);
 * fullTextCond.appendTerm("design", scope);
 * fullTextCond.and().appendTerm("innovation", scope);
 * fullTextCond.or().appendTerm("marketing", scope);
 * </pre>
 *
 * <p>
 */
public class FullTextCondition extends Condition 
{
    /**
     * Shared loaded implementation that acts only as a factory; every condition gets its own impl
     * from createFullTextCondition.
     */
    private static FullTextConditionImpl _staticImpl = null;
    private FullTextConditionImpl m_impl = null;

    public FullTextCondition(FullTextConditionImpl _impl)
    {
        m_impl = _impl;
    }

    /**
     * Append a full text search term to the list.<p>
     * 
     * To change the connecting operator, call {@link #or()} (or {@link #and()}) 
     * before calling this method.<p>
     *
     * @param keyword 	the full text search term.
     * @param scope 	specify the search scope, one of the values
     * returned by {@link QueryFactory#getFullTextSearchScopes}
     *
     * @return {@link FullTextCondition}
     * 		the {@link FullTextCondition} this term is added to
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 		A generic TeamsException error.
     */
    public FullTextCondition appendTerm(String keyword, String scope)
            throws TeamsException
    {
        // Connecting operator state lives in the impl, so and() or or() must be called before the
        // term it should apply to.
        m_impl.appendTerm(keyword, scope);
        return this;
    }

    /**
     * Change the operator that connects the next search term to the previous
     * terms to be "AND".<p>
     *
     * @return {@link FullTextCondition}
     * 		the {@link FullTextCondition}
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 		A generic TeamsException error.
     */
    public FullTextCondition and()
            throws TeamsException
    {
        m_impl.and();
        return this;
    }

    /**
     * Change the operator that connects the next search term to the previous
     * terms to be "OR".<p>
     *
     * @return {@link FullTextCondition}
     * 		the {@link FullTextCondition}
     *
     * @throws <code>evsara.common.common.TeamsException</code>
     * 		a generic TeamsException error.
     */
    public FullTextCondition or()
            throws TeamsException
    {
        m_impl.or();
        return this;
    }

    /**
     * Return a vector of operators.
     */
    public Vector getOperators()
    {
        // Returns whatever Vector the impl holds; nothing here copies it, so element types and
        // mutability depend on the impl.
        return m_impl.getOperators();
    }

    /**
     * Return an array of full text terms.
     */
    public FullTextTerm[] getTerms()
    {
        return m_impl.getTerms();
    }


    /**
     * Create and return a new full text condition for the given security context.<p>
     *
     * @return {@link FullTextCondition}
     * 		the full text condition
     *
     * @throws	<code>evsara.common.common.TeamsException</code>
     * 		A generic TeamsException error.
     */
    public static FullTextCondition createFullTextCondition(TSecCtx sec_ctx)
            throws TeamsException
    {
        // The singleton only builds conditions; the wrapper gets a fresh impl bound to the given
        // security context.
        return new FullTextCondition(getSingleton().createFullTextCondition(sec_ctx));
    }

    /**
     * Synchronized so two threads on first use do not each load an implementation.
     */
    private static synchronized FullTextConditionImpl getSingleton()
    {
        if (_staticImpl == null)
        {
            // If the loader returns null, the cached value stays null and the next call below
            // fails with a NullPointerException.
            _staticImpl = (FullTextConditionImpl) Loader.loadImplementation(FullTextCondition.class);
        }

        return _staticImpl;
    }

    /**
     * Used by Query.setFullTextCondition to hand the impl, not the wrapper, to the query.
     */
    public FullTextConditionImpl getImpl()
    {
        return m_impl;
    }
}
