/*
 * Typed adapter over IInterceptor: each untyped hook casts its arguments to M or T without a check
 * and forwards to a Gp counterpart. The Gp defaults act like IInterceptor's: they proceed, throw
 * when a short-circuit result is asked for, pass the result through, and rethrow. An implementer
 * overrides only the Gp hooks it needs.
 */
package com.ai.bmg.cst.common.cmpt.interceptor;

import com.ai.bmg.cst.common.cmpt.ICmptType;

/**
 * 支持自定义泛型的拦截器
 * T:方法返回结果类型
 * M:拦截器上下文类型
 *
 */
public interface IGpInterceptor<T, M extends IInterceptorCtx> extends IInterceptor,ICmptType{
	public default boolean doBefore(IInterceptorCtx parameters) throws Exception {
        return doGpBefore((M)parameters);
    }

    public default Object getInterceptorResult(IInterceptorCtx parameters) throws Exception {
        return getGpInterceptorResult((M)parameters);
    }
    
    public default Object doAfter(IInterceptorCtx parameters, Object result) throws Exception {
    	return doGpAfter((M)parameters, (T)result);
    }
    
    public default T doException(IInterceptorCtx parameters, Exception ex) throws Exception {
        return doGpException((M)parameters, ex);
    }
    
	public default boolean doGpBefore(M parameters) throws Exception {
        return true;
    }

    public default T getGpInterceptorResult(M parameters) throws Exception {
        throw new Exception("Interface not implemented!");
    }
    
    public default T doGpAfter(M parameters, T result) throws Exception {
        return result;
    }
    
    public default T doGpException(M parameters, Exception ex) throws Exception {
        throw ex;
    }
}
