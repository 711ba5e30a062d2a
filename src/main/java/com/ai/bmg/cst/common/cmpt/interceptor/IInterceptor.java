/*
 * Hooks that InterceptorFactory runs around a business call. The defaults let the call proceed,
 * throw if a short-circuit result is requested without an override, return the result unchanged,
 * and rethrow failures.
 */
package com.ai.bmg.cst.common.cmpt.interceptor;

import com.ai.bmg.cst.common.cmpt.ICmptType;
import com.ai.bmg.cst.common.cmpt.api.IListCmpt;

/**
 * 拦截器接口
 *
 */
public interface IInterceptor extends IListCmpt,ICmptType{
    public default boolean doBefore(IInterceptorCtx parameters) throws Exception {
        return true;
    }

    public default Object getInterceptorResult(IInterceptorCtx parameters) throws Exception {
        throw new Exception("Interface not implemented!");
    }
    
    public default Object doAfter(IInterceptorCtx parameters, Object result) throws Exception {
        return result;
    }
    
    public default Object doException(IInterceptorCtx parameters, Exception ex) throws Exception {
        throw ex;
    }
}
