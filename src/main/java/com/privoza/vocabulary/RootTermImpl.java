package com.privoza.vocabulary;

/**
 * <code>RootTermImpl</code> represent a vocabulary domain or thesaurus.
 */
@SuppressWarnings("nls")
public interface RootTermImpl extends TermImpl {

}
