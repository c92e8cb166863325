/*
 * Wraps one Srch object that holds search criteria and renders it as indented text. The
 * constructor stores the reference as given, and getSrch returns that same reference. toString
 * reads the simple, field, class, sort, preference and save parts of the Srch in that fixed order.
 * For each part it writes a label followed by either " null" or the part's details, so the text
 * has all six sections even when parts are missing.
 */
package evsara.search.simple;

/**
 * This class is used to store data that is transfered
 * between modules that except search critea data to
 * external modules that need the same functionality
 * from the original search action.
 */

public class SearchData {
    /**
     * Set only by the constructor and never replaced; toString needs it to be non-null, since it
     * calls methods on it without a check.
     */
    private Srch srchcrit;

    /**
     * Constructor that takes a srch object
     *
     * @param srchcrit_ a srch object
     */

    public SearchData (Srch srchcrit_) {
        srchcrit = srchcrit_;

    }

    /**
     * getSrch return srch object
     * @return Srch    a srch object
     */

    public Srch getSrch() {
        return srchcrit;
    }


    /**
     * method toString convert objects data to string values.
     *
     * @return a string representation of search data
     */

    @Override
    public String toString () {
        IdNameNode[] nodes;
        FldCond[] fldConds;
        FullTxtCond[] fullTxtConds;
        SrchSort[] srchSort;
        SrchPref srchPref;
        SrchSave srchSave;

        // Builds the whole text by appending to one string. Each section label is indented four
        // spaces and ends without a newline, so that " null" or the first detail can follow on the
        // same line.
        String out = "searchData => \n" +
        "  srch =>\n";

        out += "    simple =>";

        SrchSimple srchSimple = srchcrit.getSrchSimple ();

        // Three cases: no simple part, a simple part with no condition array, or a list of
        // conditions. Only the last case prints a count and eight stored fields of each condition;
        // the original search term is not printed. For example, one condition gives " fullTxtCond
        // => Number of Full Text Fields => 1", then a six-space "fullTxtCond =>" header and eight
        // lines indented eight spaces.
        if (srchSimple == null) {
            out += " null\n";

        } else if (srchSimple.getFullTxtCond() == null) {
            out += " fullTxtCond => null\n";
 
        } else {
            fullTxtConds = srchSimple.getFullTxtCond();

            out += " fullTxtCond => Number of Full Text Fields => " + fullTxtConds.length + "\n";

            for (int i=0; i< fullTxtConds.length; i++) {
                out += "      fullTxtCond =>\n";
                out += "        boolOper => " + fullTxtConds[i].getBoolOper() + "\n";
                out += "        leftParen => " + fullTxtConds[i].getLeftParen() + "\n";
                out += "        scopeId => " + fullTxtConds[i].getScopeId() + "\n";
                out += "        srchTerm => " + fullTxtConds[i].getSrchTerm() + "\n";
                out += "        minScore => " + fullTxtConds[i].getMinScore() + "\n";
                out += "        rightParen => " + fullTxtConds[i].getRightParen() + "\n";
                out += "        polName => " + fullTxtConds[i].getPolName() + "\n";
                out += "        resultTab => " + fullTxtConds[i].getResultTab() + "\n";

            }
        }

        out += "    field =>";

        SrchField srchField = srchcrit.getSrchField ();

        // Unlike the other sections, modelId is printed whether or not the condition array is
        // null, as long as the field part itself exists.
        if (srchField == null) {
            out += " null\n";

        } else if (srchField.getFldCond () == null) {
            out += " fldCond => null\n";
            out += "      modelId => " + srchField.getModelID() + "\n";

        } else {
            fldConds = srchField.getFldCond();

            out += " fldCond => Number of Boolean Fields => " + fldConds.length + "\n";

           out += "      modelId => " + srchField.getModelID() + "\n";

            // Each condition gets an eight-space header and twelve lines indented ten spaces; a
            // null entry in the array would throw NullPointerException at its first getter.
            for (int i=0; i< fldConds.length; i++) {
                out += "        fldCond =>\n";
                out += "          boolOper => " + fldConds[i].getBoolOper() + "\n";
                out += "          leftParen => " + fldConds[i].getLeftParen() + "\n";
                out += "          table => " + fldConds[i].getTable() + "\n";
                out += "          prompt => " + fldConds[i].getPrompt() + "\n";
                out += "          column => " + fldConds[i].getColumn() + "\n";
                out += "          id => " + fldConds[i].getId() + "\n";
                out += "          hasDomain => " + fldConds[i].getHasDomain() + "\n";
                out += "          dataType => " + fldConds[i].getDataType() + "\n";
                out += "          compOper => " + fldConds[i].getCompOper() + "\n";
                out += "          value => " + fldConds[i].getValue() + "\n";
                out += "          rightParen => " + fldConds[i].getRightParen() + "\n";
                out += "          valueString => " + fldConds[i].getValueString() + "\n";
            }
        }

        out += "    classf =>";

        SrchClass srchClass = srchcrit.getSrchClass ();

        // The expand, boolean and group settings are printed only when the node array is present,
        // so a class part with a null array shows just " nodes => null".
        if (srchClass == null) {
            out += " null\n";

        } else if (srchClass.getNodeArr() == null) {
            out += " nodes => null\n";

        } else {
            nodes = srchClass.getNodeArr ();

            out += " nodes => Number of Vocab Fields => " + nodes.length + "\n";
            out += "      expandFlag => " + srchClass.getExpandFlag() + "\n";
            out += "      expandLbl => " + srchClass.getExpandLbl() + "\n";
            out += "      boolOper => " + srchClass.getBoolOper() + "\n";
            out += "      boolLbl => " + srchClass.getBoolLbl() + "\n";
            out += "      groupInd => " + srchClass.getGroupInd() + "\n";

            for (int i=0; i< nodes.length; i++) {
                out += "      node =>\n";
                out += "        id => " + nodes[i].getId() + "\n";
                out += "        name => " + nodes[i].getName() + "\n";
            }
        }

        out += "    sort =>";

        srchSort = srchcrit.getSrchSort ();

        // Sort entries have no header of their own, so each entry appears as six consecutive lines
        // starting with order; for example, two sort fields give twelve lines after the count
        // line.
        if (srchSort == null) {
            out += " null\n";
        } else {
            out += " fldSort => Number of Sort Fields => " + srchSort.length + "\n";

            for (int i = 0; i < srchSort.length; i++) {
                out += "      order => " + srchSort[i].getOrder () + "\n";
                out += "      table => " + srchSort[i].getTable () + "\n";
                out += "      prompt => " + srchSort[i].getPrompt () + "\n";
                out += "      column => " + srchSort[i].getColumn () + "\n";
                out += "      id => " + srchSort[i].getId () + "\n";
                out += "      hasDomain => " + srchSort[i].getHasDomain () + "\n";
            }
        }

        out += "    pref =>";
        srchPref = srchcrit.getSrchPref ();
        // Only the maximum hit count is shown from the preference part.
        if (srchPref == null) {
            out += " null\n";
        } else {
            out += "\n";
            out += "      maxHits => " + srchPref.getMaxHits () + "\n";
        }

        out += "    save =>";
        srchSave = srchcrit.getSrchSave ();
        // All twelve save fields listed below are printed in turn, each on its own line indented
        // six spaces.
        if (srchSave == null) {
            out += " null\n";
        } else {
            out += "\n";
            out += "      srchId => " + srchSave.getSrchID () + "\n";
            out += "      srchType => " + srchSave.getSrchType () + "\n";
            out += "      name => " + srchSave.getName () + "\n";
            out += "      descr => " + srchSave.getDescr () + "\n";
            out += "      summary => " + srchSave.getSummary () + "\n";
            out += "      isPublic => " + srchSave.getIsPublic () + "\n";
            out += "      isFavorite => " + srchSave.getIsFavorite () + "\n";
            out += "      createId => " + srchSave.getCreateId () + "\n";
            out += "      createDate => " + srchSave.getCreateDate () + "\n";
            out += "      updateId => " + srchSave.getUpdateId () + "\n";
            out += "      updateDate => " + srchSave.getUpdateDate () + "\n";
            out += "      stateKey => " + srchSave.getStateKey () + "\n";
      }

      // Every line, including the last, ends with a newline.
      return out;
    }
}
