/*
 * Interceptor context backed by a string-keyed HashMap, passed to every hook.
 */
package com.ai.bmg.cst.common.cmpt.interceptor;

import java.util.HashMap;

/**
 * 拦截器上下文
 *
 */
public class InterceptorCtx extends HashMap<String, Object> implements IInterceptorCtx {
	private static final long serialVersionUID = 1L;
	
}
