package evsara.search.simple;

/**
 * This class is used to store query condition information one of the
 * predefined full text searches.
 */

public class FullTxtCond {

  /**
   * These fields stay null or zero until a constructor or setter fills them; no setter checks its
   * argument, so null, empty and negative values are all kept as given.
   */
  private String boolOper = null;
  private String leftParen = null;
  private int    scopeId = 0;
  private String srchTerm = null;

  // The original search term.
  private String _originalSearchTerm = null;

  private int    minScore = 0;

  private String rightParen = null;
  private String polName = null;
  private String resultTab = null;

  /**
   * Default Constructor.
   */
  public FullTxtCond () {
     // These assignments repeat the field initializers, so removing them changes nothing;
     // _originalSearchTerm is not reset here and stays null from its initializer.
     boolOper = null;
     leftParen = null;
     scopeId = 0;
     srchTerm = null;
     minScore = 0;
     rightParen = null;
     polName = null;
     resultTab = null;
  }

  /**
   * Non-default Constructor.
   *
   * @param boolOper_   boolean operator
   * @param leftParen_  left parenthesis
   * @param scopeId_    scope id
   * @param srchTerm_   search term
   * @param minScore_   minimum score
   * @param rightParen_ right parenthesis
   * @param polName_    polarity name
   * @param resultTab_  Result Tab Highlighted 
   */
  public FullTxtCond (String boolOper_, String leftParen_, int scopeId_,
     String srchTerm_, int minScore_, String rightParen_, String polName_, String resultTab_) 
  {
     // The eight-argument form leaves _originalSearchTerm null, so callers that need it must use
     // the nine-argument form or call setOriginalSearchTerm afterwards.
     this.boolOper = boolOper_;
     this.leftParen = leftParen_;
     this.scopeId = scopeId_;
     this.srchTerm = srchTerm_;
     this.minScore = minScore_;
     this.rightParen = rightParen_;
     this.polName = polName_;
     this.resultTab = resultTab_;
  }

  /**
   * Same as the eight-argument constructor, but the last argument is stored as the original search
   * term, so srchTerm and the original term can differ.
   */
  public FullTxtCond (String boolOper_, String leftParen_, int scopeId_,
     String srchTerm_, int minScore_, String rightParen_, String polName_, String resultTab_, String userReal_ ) 
  {
     this.boolOper = boolOper_;
     this.leftParen = leftParen_;
     this.scopeId = scopeId_;
     this.srchTerm = srchTerm_;
     this.minScore = minScore_;
     this.rightParen = rightParen_;
     this.polName = polName_;
     this.resultTab = resultTab_;
     this._originalSearchTerm = userReal_;
  }

  /**
   * Used to set BoolOper data.
   *
   * @param boolOper_ boolean operator
   */

  public void setBoolOper (String boolOper_) {
     boolOper = boolOper_;
  }

  /**
   * Used to get BoolOper data.
   *
   * @return boolOper
   */

  public String getBoolOper () {
     return boolOper;
  }


  /**
   * Used to set LeftParen data.
   *
   * @param leftParen_ left parenthesis
   */

  public void setLeftParen (String leftParen_) {
     leftParen = leftParen_;
  }

  /**
   * Used to get LeftParen data.
   *
   * @return leftParen
   */

  public String getLeftParen () {
     return leftParen;
  }


  /**
   * Used to set ScopeId data.
   *
   * @param scopeId_ scope id
   */

  public void setScopeId (int scopeId_) {
     scopeId = scopeId_;
  }

  /**
   * Used to get ScopeId data.
   *
   * @return scopeId
   */

  public int getScopeId () {
     return scopeId;
  }


  /**
   * Used to set SrchTerm data.
   *
   * @param srchTerm_ search term
   */

  public void setSrchTerm (String srchTerm_) {
     // srchTerm and _originalSearchTerm are independent; changing one never updates the other.
     srchTerm = srchTerm_;
  }

  /**
   * Used to get SrchTerm data.
   *
   * @return srchTerm
   */

  public String getSrchTerm () {
     return srchTerm;
  }


  /**
   * Used to set OriginalSearchTerm data.
   *
   * @param srchTerm_ orginal search term 
   */

  public void setOriginalSearchTerm (String srchTerm_) {
    _originalSearchTerm = srchTerm_;
  }

  /**
   * Used to get OriginalSearchTerm data.
   *
   * @return _originalSearchTerm
   */

  public String getOriginalSearchTerm () {
     return _originalSearchTerm;
  }
  
  /**
   * Used to set MinScore data.
   *
   * @param minScore_ minimum score
   */

  public void setMinScore (int minScore_) {
     minScore = minScore_;
  }

  /**
   * Used to get MinScore data.
   *
   * @return minScore
   */

  public int getMinScore () {
     return minScore;
  }


  /**
   * Used to set RightParen data.
   *
   * @param rightParen_ right parenthesis
   */

  public void setRightParen (String rightParen_) {
     rightParen = rightParen_;
  }

  /**
   * Used to get RightParen data.
   *
   * @return rightParen
   */

  public String getRightParen () {
     return rightParen;
  }


  /**
   * Used to set PolName data.
   *
   * @param polName_ polarity name 
   */

  public void setPolName (String polName_) {
     polName = polName_;
  }

  /**
   * Used to get PolName data.
   *
   * @return polName
   */

  public String getPolName () {
     return polName;
  }

  /**
   * Used to set Result Tab Name that should be highlighted during search.
   *
   * @param resultTab_ Registered name of results tab. 
   */

  public void setResultTab (String resultTab_) {
     resultTab = resultTab_;
  }

  /**
   * Used to get ResultTab data.
   *
   * @return resultTab
   */

  public String getResultTab () {
     return resultTab;
  }

}
