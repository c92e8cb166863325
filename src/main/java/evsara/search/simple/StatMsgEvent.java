package evsara.search.simple;

import evsara.common.xdr.StatMsg;

/**
 * Create a new StatMsg from the given string and number.
 * No error checking is done.
 */
public class StatMsgEvent extends StatMsg{

    /**
     * Passes both values straight to the StatMsg constructor.
     */
    public StatMsgEvent(String statStr , int statNum){
      super(statStr, statNum);
    }
}
