/*
 * Pairs a StatMsg status with received data of any type, which callers must cast. The no-argument
 * constructor leaves both null.
 */
package evsara.vocab;

import evsara.common.xdr.StatMsg;

public class VocabResult
{
    private StatMsg statMsg;
    private Object recievedData;

    public VocabResult()
    {
        this.statMsg = null;
        this.recievedData = null;
    }

    public VocabResult(StatMsg statMsg, Object object)
    {
        this.statMsg = statMsg;
        this.recievedData = object;
    }

    public StatMsg getStatMsg()
    {
        return statMsg;
    }

    public void setStatMsg(StatMsg status)
    {
        this.statMsg = status;
    }

    public Object getRecievedData()
    {
        return recievedData;
    }

    public void setRecievedData(Object data)
    {
        this.recievedData = data;
    }
}
