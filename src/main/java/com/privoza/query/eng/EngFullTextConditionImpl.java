package com.privoza.query.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.query.FullTextConditionImpl;
import com.privoza.query.FullTextTerm;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.search.simple.IdNameNode;
import evsara.search.simple.SearchEngine;

/**
 * Full-text condition built from keyword/scope terms joined by AND or OR.
 */
public class EngFullTextConditionImpl extends EngObjectImpl
	implements com.privoza.query.FullTextConditionImpl
{
  /**
   * Static, so the scope name-to-id map is filled once and shared by every instance.
   */
  private static Hashtable<String,String> m_scopeList = new Hashtable<String,String> ();
  private boolean isLastOperator = false ;
  private Vector<FullTextTerm> terms_ = new Vector<FullTextTerm> ();
  private Vector<String> operators_ = new Vector<String> ();

  /**
   * Constructor for the FullTextCondition object
   */
  public EngFullTextConditionImpl (TSecCtx _secCtx)
  {
	setTSecCtx (_secCtx) ;
  }

  public EngFullTextConditionImpl() { }

  /**
   * This method appends a keyword to the fulltext query condition.
   *
   * @param keyword The phrase to be appended.
   * @param scope The scope to add the phrase to.
   * @return The updated full text condition object.
   * @exception TeamsException If the keyword or scope is null, or if the scope
   *   already contains a keyword.
   */
  public FullTextConditionImpl appendTerm (String keyword, String scope)
	  throws TeamsException
  {
	if (keyword == null)
	  throw new TeamsException (5, "ComponentMsg196609",
		  "Text condition cannot be null!") ;

	if (scope == null)
	  throw new TeamsException (5, "ComponentMsg196610",
		  "Scope cannot be null!") ;

	// Each scope may hold only one term; scopes are compared after trimming, so " a" and "a"
	// clash.
	for (int i=0; i < terms_.size (); i++)
	  if (((FullTextTerm)terms_.elementAt (i)).getScope ().trim ().equals (scope.trim ()))
		throw new TeamsException (5, "ComponentMsg196629",
			"The scope '" + scope + "' already has a term and cannot have another term added to it.") ;

	// Two terms in a row are joined by an implicit AND, keeping operators one fewer than terms.
	if (!terms_.isEmpty () && !isLastOperator)
	  and () ;

	terms_.addElement (new FullTextTerm (keyword, scope)) ;
	isLastOperator = false ;

	return this ;
  }

  /**
   * Appends the and Boolean operator to the fulltext query condition.
   *
   * @return The updated full text condition object.
   * @exception TeamsException If there are no terms yet or the condition
   *   already ends in an operator.
   */
  public FullTextConditionImpl and ()
	  throws TeamsException
  {
	// Operators are allowed only after a term and never twice in a row.
	if (!terms_.isEmpty () && !isLastOperator)
	{
	  operators_.addElement ("AND") ;
	  isLastOperator = true ;
	  return this ;
	}
	else
	  throw new TeamsException (5, "ComponentMsg196611",
		  "Invalid Query Condition") ;
  }

  /**
   * Adds the or Boolean operator to the fulltext query condition.
   *
   * @return The updated full text condition object.
   * @exception TeamsException If there are no terms yet or the condition
   *   already ends in an operator.
   */
  public FullTextConditionImpl or ()
	  throws TeamsException
  {
	if (!terms_.isEmpty () && !isLastOperator)
	{
	  operators_.addElement ("OR") ;
	  isLastOperator = true ;
	  return this ;
	}
	else
	  throw new TeamsException (5, "ComponentMsg196611",
	"Invalid Query Condition") ;
  }

  /**
   * This method returns a vector of Boolean operators for the
   *   fulltext query condition.
   *
   * @return Vector of strings representing Boolean operators for the FullTextCondition
   */
  public Vector<String> getOperators()
  {
	return operators_ ;
  }

  /**
   * This method returns an array list of terms for the
   *   fulltext query condition.
   *
   * @return Array of FullTextTerms representing the query conditions.
   */
  public FullTextTerm[] getTerms()
  {
	// Returns a new array, so changing it does not change the stored terms.
	FullTextTerm[] termArray = new FullTextTerm[terms_.size ()] ;

	for (int i=0; i < terms_.size (); i++)
	  termArray[i] = (FullTextTerm) terms_.elementAt(i) ;

	return termArray ;
  }

  /**
   * This method is used to create a new FulltextCondition
   * 
   * @param sec_ctx The TSecCtx object.
   * @return FullTextCondition object.
   */
  public FullTextConditionImpl createFullTextCondition(TSecCtx sec_ctx)
  throws TeamsException
  {
	EngFullTextConditionImpl xnew = new EngFullTextConditionImpl (sec_ctx) ;
	return xnew ;
  }

  /**
   * This method returns the corresponding scope ID for a specific scope name.
   *
   * @param scope The scope name.
   * @exception TeamsException If the corresponding scope ID cannot be found for the scope name.
   * @return The scope ID.
   */
  public int getScopeId (String scope)
	   throws TeamsException
  {
	// Ensures the shared scope map is loaded before the lookup.
	populateScopesInformation();

	String scope_id =  m_scopeList.get (scope);

	if (scope_id == null)
	  throw new TeamsException (5,
	  "ComponentMsg196612", "Invalid Scope: " + scope) ;

	// Stored ids are strings; a non-numeric id throws NumberFormatException here.
	return Integer.parseInt(scope_id);
  }

/**
   * This method returns the corresponding scope Name for a specific ID.
   *
   * @param scopeId The scope Id
   * @exception TeamsException If the corresponding scope name cannot be found for the scope id provided.
   * @return The scope name
   */
  public String getScopeName (int scopeId)
	   throws TeamsException
  {
	// Reverse lookup scans every entry; if several names share an id, which one is returned
	// depends on hashtable order.
	populateScopesInformation();

	Enumeration<String> xkeys = m_scopeList.keys() ;
	String xscopeName = null ;

	while ( (xkeys != null) && (xscopeName == null) && (xkeys.hasMoreElements()) ) {
	  String xname = (String)xkeys.nextElement() ;
	  int xid = Integer.parseInt(m_scopeList.get(xname)) ;
	  if (xid == scopeId) xscopeName = xname ;
	}

	if (xscopeName == null)
	  throw new TeamsException (5,
		"no code", "Cannot find a name for scope id=" + scopeId) ;

	return xscopeName;
  }


  /**
   * This method retrieves the scopes information from the server the first time
   *   it is called.  The server is not called for subsequent calls to retrieve
   *   the scope information - it is already stored in this class (see the
   *   hashtable, m_scopeList).
   *
   * @exception TeamsException If the scopes information cannot be retrieved from the server.
   */
  private synchronized void populateScopesInformation ()
	  throws TeamsException
  {
	// Check to see if we already requested the Scopes information
	// from the server.
	if (m_scopeList.isEmpty ())
	{
	  SearchEngine eng =
		  (SearchEngine) getEngine
		  ("evsara.search.simple.SearchEngine") ;

	  IdNameNode scopes_[] = eng.retrieveScopes ();

	  // The engine is released before the map is filled; if retrieveScopes throws, this release is
	  // skipped.
	  releaseEngine (eng);

	  for (int i=0; i < scopes_.length; i++)
		m_scopeList.put (scopes_[i].getName (),
		scopes_[i].getId ());
	}
  }
}
