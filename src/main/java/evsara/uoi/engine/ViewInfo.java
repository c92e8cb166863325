/*
 * Read-only record of a view's id, name, member count, status message and last update date, with
 * the date kept as text and parsed only on request.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

import evsara.common.common.Data;
import evsara.common.common.TeamsException;
import evsara.common.xdr.StatMsg;

public class ViewInfo implements Data, Serializable
{
    private StatMsg msg;
    private String lastUpdateDate;
    private int viewId;
    private int memberCount;
    private String name;


    public ViewInfo( StatMsg msg, String lastUpdateDate,
                     int viewId, int memberCount, String name)
    {
        this.msg = msg;
        this.lastUpdateDate = lastUpdateDate;
        this.viewId = viewId;
        this.memberCount = memberCount;
        this.name = name;
    }

    public Date getLastUpdateDate() throws TeamsException
    {
        Date date = null;

        try {
            // A new formatter per call avoids sharing a SimpleDateFormat, which is not
            // thread-safe, between callers; the stored text must follow this month/day/year
            // pattern with a 24-hour clock.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

            date = format.parse(lastUpdateDate);
        }
        catch (ParseException pe)
        {
          // Turns the checked ParseException into a TeamsException, keeping the parser's message.
          throw new TeamsException("ParseException caught in ViewInfo::getLastUpdateDate "+pe.getMessage());
        }
        return date;
    }

    public int getViewId() {
        return viewId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public StatMsg getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String toString()
    {
        // Builds the text by reflection, so every field, including the raw date string, appears.
        return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
    }

}
