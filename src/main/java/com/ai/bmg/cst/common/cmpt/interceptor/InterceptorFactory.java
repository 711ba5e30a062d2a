/*
 * Wraps a business call in the interceptors found for a type. Each doBefore runs in list order,
 * and the first false stops everything: that interceptor's getInterceptorResult is returned, with
 * no business call and no doAfter. Otherwise the call runs; if it fails, every doException runs in
 * reverse order, and then every doAfter runs in reverse order, each receiving the previous one's
 * result. doInterceptor takes an ICmptCaller and doInterceptor2 a Function, and both follow the
 * same steps.
 */
package com.ai.bmg.cst.common.cmpt.interceptor;

import com.ai.bmg.cst.common.cmpt.CmptFactory;
import com.ai.bmg.cst.common.cmpt.ICmptCaller;

import java.util.List;
import java.util.function.Function;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 拦截器工厂
 * M:方法返回结果类型
 * N:拦截器上下文类型
 */
public class InterceptorFactory {
	private static final transient Logger logger = LoggerFactory
			.getLogger(InterceptorFactory.class);
	/**
	 * 获取拦截器
	 * @param interceptorClazz
	 * @return
	 */
	public static <T extends IInterceptor,M> List<T> getInterceptor(Class<T> interceptorClazz){
		return CmptFactory.getListCmpt(interceptorClazz);
	}

	 /**
     * 拦截器
     * 
     * @param interceptorClazz
     * @param parameters
     * @param callerApply
     * @return
     * @throws Exception
     */
    public static <T extends IInterceptor,N extends IInterceptorCtx, M> Object doInterceptor(Class<T> interceptorClazz,N parameters, ICmptCaller<N, M> callerApply) throws Exception {
        M result = null;
        List<T> interceptors = getInterceptor(interceptorClazz);
        // With no interceptors the call runs directly, without logging or exception hooks, so its
        // exceptions propagate unchanged.
        if(CollectionUtils.isEmpty(interceptors)){
        	return callerApply.call(parameters);
        }
        // doBefore runs in list order, the reverse of the order used for doException and doAfter.
        for (IInterceptor interceptor : interceptors) {
        	if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder("[").append(interceptor.getClass().getName()).append("] doBefore start:").append(parameters).toString());				
			}
        	// Interceptors earlier in the list have already run doBefore, yet on a false here none
        	// of them gets doAfter.
        	if (!interceptor.doBefore(parameters)) {
                // 拦截器返回false, 不再向下执行
        		if(logger.isInfoEnabled()) {
        			logger.info(new StringBuilder("[").append(interceptorClazz.getName()).append("] ").append(interceptor.getClass().getName()).append(".doBefore return false!").toString());
        			if(logger.isDebugEnabled()) {
        				logger.debug(new StringBuilder("[").append(interceptor.getClass().getName()).append("] doBefore end return false").toString());
        			}
        		}
        		// The default getInterceptorResult throws, so an interceptor that returns false
        		// from doBefore must override it to supply the result.
        		return interceptor.getInterceptorResult(parameters);
            }
        	if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder("[").append(interceptor.getClass().getName()).append("] doBefore end return true").toString());
			}
        }
        // result stays null if the call throws, since the assignment never happens.
        try {
            // 执行服务
            result = callerApply.call(parameters);
            if(logger.isDebugEnabled()) {
            	logger.debug(new StringBuilder("Business method execution result:").append(result).toString());
            }
        } catch (Exception e) {
        	logger.error(new StringBuilder("Business method execution failed:").append(e.getMessage()).toString(),e);
            // 按顺序倒着执行exception
            for (int i =interceptors.size()-1 ; i>=0; i--) {
            	if(logger.isDebugEnabled()) {
            		logger.debug(new StringBuilder("[").append(interceptors.get(i).getClass().getName()).append("] doException start:").append(parameters).toString());
            	}
                // The default doException rethrows, and any exception thrown here leaves the loop
                // and the method, skipping the remaining doException hooks and every doAfter.
                @SuppressWarnings("unchecked")
                M tmpResult = (M)(interceptors.get(i)).doException(parameters, e);
                if(logger.isDebugEnabled()) {
            		logger.debug(new StringBuilder("[").append(interceptors.get(i).getClass().getName()).append("] doException end:").append(tmpResult).toString());
            	}
                // Only non-null values replace result, so doAfter receives the non-null value from
                // the interceptor nearest the list start. For example, with A, B, C running in the
                // order C→"x", B→null, A→"y", result ends as "y".
                if (tmpResult != null) result = tmpResult;
            }
        }
        // 按顺序倒着执行after
        for (int i = interceptors.size()-1; i >=0; i--) {
        	if(logger.isDebugEnabled()) {
        		logger.debug(new StringBuilder("[").append(interceptors.get(i).getClass().getName()).append("] doAfter start:").append(parameters).toString());
        	}
        	// Each doAfter's return replaces result even when null, so the first interceptor in
        	// the list has the final word.
        	result = (M)interceptors.get(i).doAfter(parameters, result);
        	if(logger.isDebugEnabled()) {
        		logger.debug(new StringBuilder("[").append(interceptors.get(i).getClass().getName()).append("] doAfter end:").append(result).toString());
        	}
        }
        // The return type is Object, whereas doInterceptor2 returns the same kind of value typed
        // as M.
        return result;
    }
    
    /**
     * 拦截器
     * 
     * @param interceptorClazz
     * @param parameters
     * @param caller
     * @return
     * @throws Exception
     */
    public static <T extends IInterceptor,N extends IInterceptorCtx, M> M doInterceptor2(Class<T> interceptorClazz,N parameters, Function<N, M> caller) throws Exception {
        M result = null;
        List<T> interceptors = getInterceptor(interceptorClazz);
        // Same steps as doInterceptor, but the business step is a Function.
        if(CollectionUtils.isEmpty(interceptors)){
        	return caller.apply(parameters);
        }
        for (IInterceptor interceptor : interceptors) {
        	if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder("[").append(interceptor.getClass().getName()).append("] doBefore start:").append(parameters).toString());				
			}
        	if (!interceptor.doBefore(parameters)) {
                // 拦截器返回false, 不再向下执行
        		if(logger.isInfoEnabled()) {
        			logger.info(new StringBuilder("[").append(interceptorClazz.getName()).append("] ").append(interceptor.getClass().getName()).append(".doBefore return false!").toString());
        			if(logger.isDebugEnabled()) {
        				logger.debug(new StringBuilder("[").append(interceptor.getClass().getName()).append("] doBefore end return false").toString());
        			}
        		}
        		// Unchecked cast: whatever getInterceptorResult returns is handed back as M with
        		// no type check.
        		@SuppressWarnings("unchecked")
        		M re = (M)interceptor.getInterceptorResult(parameters);
        		return re;
            }
        	if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder("[").append(interceptor.getClass().getName()).append("] doBefore end return true").toString());
			}
        }
        // Function.apply declares no checked exceptions, so this catch and the doException hooks
        // see only unchecked ones.
        try {
            // 执行服务
            result = caller.apply(parameters);
            if(logger.isDebugEnabled()) {
            	logger.debug(new StringBuilder("Business method execution result:").append(result).toString());
            }
        } catch (Exception e) {
        	logger.error(new StringBuilder("Business method execution failed:").append(e.getMessage()).toString(),e);
            // 按顺序倒着执行exception
            for (int i =interceptors.size()-1 ; i>=0; i--) {
            	if(logger.isDebugEnabled()) {
            		logger.debug(new StringBuilder("[").append(interceptors.get(i).getClass().getName()).append("] doException start:").append(parameters).toString());
            	}
                @SuppressWarnings("unchecked")
                M tmpResult = (M)(interceptors.get(i)).doException(parameters, e);
                if(logger.isDebugEnabled()) {
            		logger.debug(new StringBuilder("[").append(interceptors.get(i).getClass().getName()).append("] doException end:").append(tmpResult).toString());
            	}
                // As in doInterceptor, a null from doException keeps the earlier value.
                if (tmpResult != null) result = tmpResult;
            }
        }
        // 按顺序倒着执行after
        for (int i = interceptors.size()-1; i >=0; i--) {
        	if(logger.isDebugEnabled()) {
        		logger.debug(new StringBuilder("[").append(interceptors.get(i).getClass().getName()).append("] doAfter start:").append(parameters).toString());
        	}
        	// The temporary only scopes the unchecked-cast suppression; result is still replaced
        	// even by null.
        	@SuppressWarnings("unchecked")
        	M tmpResult = (M)interceptors.get(i).doAfter(parameters, result);
        	result = tmpResult;
        	if(logger.isDebugEnabled()) {
        		logger.debug(new StringBuilder("[").append(interceptors.get(i).getClass().getName()).append("] doAfter end:").append(result).toString());
        	}
        }
        return result;
    }
}
