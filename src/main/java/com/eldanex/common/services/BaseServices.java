package com.eldanex.common.services;

import com.eldanex.common.ejb.EjbManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.common.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * BaseServices is a parent class to all wrapper far-end callers to the *Service EJBs.
 * It provides methods for registering methods for calling through to specific EJBs, the
 * ability to check whether those methods have been registered prior to their invocation,
 * and exposes an executeEjbMethod method that performin the method invokation.
 *
 */
public abstract class BaseServices {
    private static final Log log = LogFactory.getLog(BaseServices.class);

    /**
     * Keyed by method name alone, so only the first overload seen for a name is kept; later
     * overloads cannot be invoked through executeEjbMethod.
     */
    private Map<String, Class<?>[]> _methodNameToParamTypesMap;
    private Class _localEjbClass;
    private Class _remoteEjbClass;

    /**
     * Constructor
     *
     * @param localEjbClass the class associated with the local EJB interface.  This
     * argument must be assignable to TeamsSessionBeanLocal.
     * @param remoteEjbClass the class associated with the remote EJB interface.  This
     * argument must be assignable to TeamsSessionBean.
     */
    protected BaseServices(Class localEjbClass, Class remoteEjbClass) {
        _localEjbClass = localEjbClass;
        if (!TeamsSessionBeanLocal.class.isAssignableFrom(_localEjbClass)) {
            // NOTE: We validate the local first on purpose - since this is the
            // first argument.  We're checking to make sure they didn't get the
            // argument order wrong
            throw new IllegalArgumentException("The argument for the local EJB class, "
                    + localEjbClass.getName() + " must extend TeamsSessionBeanLocal. Verify"
                    + " the order of the arguments being passed.");
        }
        _remoteEjbClass = remoteEjbClass;
        if (!TeamsSessionBean.class.isAssignableFrom(_remoteEjbClass)) {
            throw new IllegalArgumentException("The argument for the remote EJB class, "
                    + remoteEjbClass.getName() + " must extend TeamsSessionBean. Verify"
                    + " the order of the arguments being passed.");
        }

        // Remote is registered before local, so when both declare a name with different parameter
        // types, the remote signature wins, and that signature is also used for a call to the
        // local object.
        registerEjbMethods(_remoteEjbClass);
        registerEjbMethods(_localEjbClass);
    }

    /**
     * Constructor
     *
     * @param localEjbClass the class associated with the local EJB interface.  This
     * argument must be assignable to TeamsSessionBeanLocal.
     */
    protected BaseServices(Class localEjbClass) {
        _localEjbClass = localEjbClass;
        if (!TeamsSessionBeanLocal.class.isAssignableFrom(_localEjbClass)) {
            // We're checking to make sure they didn't get the
            // argument order wrong
            throw new IllegalArgumentException("The argument for the local EJB class, "
                    + localEjbClass.getName() + " must extend TeamsSessionBeanLocal. Verify"
                    + " the order of the arguments being passed.");
        }
        registerEjbMethods(_localEjbClass);
        _remoteEjbClass = null;
    }

    /**
     * stores all method names for a specific EJB interface
     * @param ejbClass the EJB class whose methods we're going to
     * register for subsequent execution at a later time.  NOTE the
     * EJB caller MUST call this method before calling a specific
     * EJB method.
     */
    protected final void registerEjbMethods(Class ejbClass) {
        log.trace(">>registerEjbMethods()");

        boolean debug = log.isDebugEnabled();
        // getDeclaredMethods returns only methods declared directly on this interface, not those
        // it inherits from parent interfaces.
        Method[] methods = ejbClass.getDeclaredMethods();
        if (_methodNameToParamTypesMap == null) {
            // Created lazily so several calls to registerEjbMethods add to one shared map.
            _methodNameToParamTypesMap = new HashMap(methods.length);
        }

        for (int i = 0; i < methods.length; i++) {
            // only register the public methods!
            if ((Modifier.isPublic(methods[i].getModifiers()))
                    && (_methodNameToParamTypesMap.containsKey(methods[i].getName()) == false)) {
                _methodNameToParamTypesMap.put(methods[i].getName(), methods[i]
                        .getParameterTypes());
                if (debug) {
                    log.debug("Registered method " + methods[i].getName() + " with args "
                            + methods[i].getParameterTypes());
                }
            }
        }

        log.trace("<<registerEjbMethods()");
    }

    /**
     * Checks to see if a particular method has been registered previously
     * with this BaseServices instance for subsequent execution
     *
     * @param methodName the name of the method to check
     */
    protected boolean isMethodRegistered(String methodName) {
        return (_methodNameToParamTypesMap.containsKey(methodName));
    }

    /**
     * a convenience method for executing EJB methods given the INPUT value for each argument in
     * the EJB method.
     * @param methodName the name of the method
     * @param params the parameters to pass in (should match the exact type in the EJB method)
     */
    protected <A> A executeEjbMethod(String methodName, Object[] params)
            throws BaseTeamsException {
        log.debug(">>executeEjbMethod()");

        A result = null;
        Object ejbObject = null;
        // Registration is only checked when warn logging is on; either way the lookup below yields
        // null types for an unknown name.
        if ((log.isWarnEnabled()) && (isMethodRegistered(methodName) == false)) {
            log.warn("Method " + methodName + " has not been registered prior to execution.");
        }
        Class[] args = (Class[]) _methodNameToParamTypesMap.get(methodName);

        try {
            // Use the local EJB object when the bean is deployed locally, the remote one otherwise
            if (EjbManager.getInstance().isEjbLocal(_remoteEjbClass)) {
                ejbObject = EjbManager.getInstance().getEjbObject(_localEjbClass);
            }
            else {
                ejbObject = EjbManager.getInstance().getEjbObject(_remoteEjbClass);
            }

            if (log.isDebugEnabled()) {
                log.debug("Invoking method " + methodName + "...");
            }
            // invokeExactMethod needs the registered parameter types to match, so subclass or
            // primitive-versus-wrapper differences in params make the call fail rather than widen.
            result = (A) MethodUtils.invokeExactMethod(ejbObject, methodName, params, args);
            log.debug("Method complete.");
        }
        catch (InvocationTargetException e) {
            if (log.isWarnEnabled()) {
                // Guarded by the warn level yet written at info level.
                log.info("Caught invocation exception:" + e);
            }
            Throwable targetException = e.getTargetException();
            BaseTeamsException bte;
            if (targetException instanceof BaseTeamsException) {
                bte = (BaseTeamsException) targetException;
            }
            else if (targetException instanceof UndeclaredThrowableException) {
                bte =
                        new BaseTeamsException("message.error.common.internal-processing-error",
                                "An UndeclaredThrowableException occurred", targetException
                                        .getCause());
            }
            else {
                bte =
                        new BaseTeamsException("message.error.common.internal-processing-error",
                                "An unknown error occurred", targetException);
            }
            // Logged here before rethrow, so callers get an exception that has already been
            // logged.
            LogUtils.logException(bte, null, true);
            throw bte;
        }
        catch (BaseTeamsException e) {
            throw e;
        }
        catch (Throwable t) {
            log.error("Unhandled exception:" + t);
            Map errorMap = new HashMap();
            errorMap.put("METHOD_NAME", methodName);
            BaseTeamsException bte =
                    new BaseTeamsException("message.error.common.executing.ejb",
                            "unexpected error executing ejb method", errorMap, t);
            LogUtils.logException(bte, null, true);
            throw bte;
        }
        finally {
            // should always remove the instance of the bean
            // so we don't unnecessarily retain a reference to it
            // (which we obtained explicitly)
            if (ejbObject != null) {
                // Runs on success and on every failure path, but only when the lookup returned an
                // object.
                EjbManager.getInstance().removeEjb(ejbObject);
            }
        }

        log.debug("<<executeEjbMethod()");

        return result;
    }
    
    /**
     * a convenience method for executing LOCAL EJB methods given the INPUT value for each argument in
     * the EJB method.
     * 
     * @param methodName
     *            the name of the method
     * @param params
     *            the parameters to pass in (should match the exact type in the EJB method)
     */
    protected Object executeLocalEjbMethod(String methodName, Object[] params)
        throws BaseTeamsException {
      log.debug(">>>ExecuteLocalEjbMethod()");

      Object result = null;
      Object ejbObject = null;
      if ((log.isWarnEnabled()) && (isMethodRegistered(methodName) == false)) {
        log.warn("Method " + methodName + " has not been registered prior to execution.");
      }
      // Same exact-type lookup as executeEjbMethod, but this path always uses the local interface
      // and returns an untyped Object.
      Class[] args = (Class[]) _methodNameToParamTypesMap.get(methodName);

      try {
        ejbObject = EjbManager.getInstance().getEjbObject(_localEjbClass);

        if (log.isDebugEnabled()) {
          log.debug("Invoking method" + methodName + "...");
        }
        result = MethodUtils.invokeExactMethod(ejbObject, methodName, params, args);
        log.debug("Method complete.");
      }
      catch (InvocationTargetException e) {
        if (log.isWarnEnabled()) {
          log.info("Caught invocation exception:" + e);
        }
        Throwable targetException = e.getTargetException();
        BaseTeamsException bte;
        if (targetException instanceof BaseTeamsException) {
          bte = (BaseTeamsException) targetException;
        }
        else if (targetException instanceof UndeclaredThrowableException) {
          bte =
              new BaseTeamsException("message.error.default",
                  "An UndeclaredThrowableException occurred", targetException
                      .getCause());
        }
        else {
          bte =
              new BaseTeamsException("message.error.default",
                  "An unknown error occurred", targetException);
        }
        LogUtils.logException(bte, null, true);
        throw bte;
      }
      catch (Throwable t) {
        log.error("Unhandled exception:" + t);
        BaseTeamsException bte =
            new BaseTeamsException("message.error.default",
                "unknown error occurred", t);
        LogUtils.logException(bte, null, true);
        throw bte;
      }
      finally {
        // should always remove the local instance of the bean
        // so we don't unnecessarily retain a reference to it
        // (which we obtained explicitly)
        if (ejbObject != null) {
          EjbManager.getInstance().removeEjb(ejbObject);
        }
      }

      log.debug("<<<ExecuteLocalEjbMethod()");

      return result;
    }    

}
