package com.ai.bmg.cst.common.cmpt.interceptor;

/**
 * 拦截器上下文接口
 *
 */
public interface IInterceptorCtx {
}
