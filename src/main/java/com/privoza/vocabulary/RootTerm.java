package com.privoza.vocabulary;

import evsara.common.common.TeamsException;

/**
 * <code>RootTerm</code> represent a vocabulary domain or thesaurus.
 */
@Deprecated
@SuppressWarnings("nls")
public class RootTerm extends Term {

    private RootTermImpl impl_ = null;

    /**
     * impl must be non-null. Every method sends its call straight to it.
     */
    public RootTerm(RootTermImpl impl) {
        super(impl);
        impl_ = impl;
    }


    /**
     * @param strName String
     * @throws TeamsException
     */
    public void setName(String strName) throws TeamsException {
        impl_.setName(strName);
    }
}
