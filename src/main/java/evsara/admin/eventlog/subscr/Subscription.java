/*
 * Pairs a publication key prefix with an OnObject pattern and tests whether another subscription,
 * standing for a published event, falls under both.
 */
package evsara.admin.eventlog.subscr;

public class Subscription
{
	private String key_ = null;
        private OnObject obj_ = null;
	
	public Subscription(String key, OnObject obj)
	{
		key_ = key;
		// A null object becomes type 0 with null name and id, which matches any candidate, so obj_
		// is never null afterwards.
		if (obj != null)
		{
			obj_ = obj;
		}
		else
		{
			obj_ = OnObject.makeObject(null, null, 0);
		}
	}

	/**
	 * With a key, sub needs a non-null key starting with it, e.g. "asset" against "asset.update",
	 * plus an object this pattern matches; with no key only the object match counts.
	 */
	public boolean match(Subscription sub)
	{
		if (key_ != null && obj_ != null)
		{
			if (sub.getPublicationKey() != null &&
					sub.getObject() != null)
			{
				return ( (sub.getPublicationKey().startsWith(key_)) &&
					obj_.match(sub.getObject()) );
			}
			else
			{
				return false;
			}
		}
		else if (key_ != null && sub.getPublicationKey() != null)
		{
			return (sub.getPublicationKey().startsWith(key_) );
		}
		else if (obj_ != null && sub.getObject() != null)
		{
			return obj_.match(sub.getObject());
		}

		return false;
	}		

	public String getPublicationKey()
	{
		return key_;
	}

	public OnObject getObject()
	{
		return obj_;
	}
	
	public static Subscription makeSubscription(String sub_key,
                                                    String obj_name,
                                                    String obj_id,
                                                    int obj_type)
	{
		return new Subscription(sub_key, OnObject.makeObject(obj_name, obj_id, obj_type));
	}
}
