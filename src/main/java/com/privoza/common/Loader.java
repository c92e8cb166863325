package com.privoza.common;

import java.beans.Beans;
import java.util.Hashtable;

import evsara.common.common.TSystem;

/**
 *
 * Loader is a class used for loading implementations.
 */
public class Loader
{
	//CURRENT_IMPL should be set to whatever implementation is desired
	public static final String CURRENT_IMPL = "eng.Eng";
	/**
	 * Cache shared by both lookup methods. loadImplementation keys it by the implementation class
	 * name and getImplInstance by c.getName(), so the two only share an entry when those names
	 * match.
	 */
	private static Hashtable impls_ = new Hashtable();

	/**
	 * loadImplementation calls Beans.instantiate() for a given class.
	 * The returned ObjectImpl is set in a hashtable for future gets.
	 */
	public synchronized static ObjectImpl loadImplementation(Class c)
	{
		// The name must contain a '.'. For a class in the default package, lastIndexOf returns -1
		// and getPackageName throws StringIndexOutOfBoundsException.
		String name = c.getName();
		String packageName = getPackageName(name);
		String className = getClassName(name);
		// CURRENT_IMPL is inserted between the package and the simple name. For example, a.b.Foo
		// becomes a.b.eng.EngFooImpl.
		String implClass =
									packageName +
									"." +
									CURRENT_IMPL +
									className +
									"Impl";

		ObjectImpl impl = null;
		try{
		// A new instance is created on every call, even when the cache already holds this class.
		impl =
			(ObjectImpl)Beans.instantiate(
				Loader.class.getClassLoader(),
				implClass);
		}catch(Exception exp){
			System.err.println(exp.getMessage());
			exp.printStackTrace();
			// Any instantiation failure ends the process, so control never reaches the cache with
			// a null impl through this path.
			TSystem.exit(-1);
		}
		// Only the first instance per class name is cached. Later calls still return their own
		// fresh instance but leave the cached one unchanged.
		if(!impls_.containsKey(implClass)){
			impls_.put(implClass, impl);
		}
		return impl;
	}

	/**
	 * getImplInstance calls newInstance() for a given class.
	 * This method is called typically after loadImplementation
	 * as loadImplementation has already done the work of setting
	 * a hashtable so that we don't have to recreate an Impl instance
	 * each time.
	 */
	public synchronized static ObjectImpl getImplInstance(Class c){

		// The lookup uses c.getName() as given. A caller passing the interface class will not find
		// an entry that loadImplementation stored under the Impl name.
		ObjectImpl ret_val = 	(ObjectImpl)impls_.get(c.getName());

		if(ret_val == null){
			try{
				// On a cache miss, c itself is instantiated and must have an accessible
				// no-argument constructor. The result is then reused for every later call with the
				// same class.
				ret_val = (ObjectImpl)c.newInstance();
			}catch(Exception exp){
				System.err.println(exp.getMessage());
				exp.printStackTrace();
				TSystem.exit(-1);
			}
			impls_.put(c.getName(), ret_val);
		}

		return ret_val;
	}

	// Returns the package name given a class name
	private static String getPackageName(String name){
		int index = name.lastIndexOf('.');
		// Returns everything before the last '.'. For example, "a.b.Foo" gives "a.b".
		return name.substring(0, index);
	}

	// Returns the class name given a class name
	private static String getClassName(String name){
		int index = name.lastIndexOf('.');
		// Returns everything after the last '.'. For example, "a.b.Foo" gives "Foo".
		return name.substring(index+1);
	}
}
