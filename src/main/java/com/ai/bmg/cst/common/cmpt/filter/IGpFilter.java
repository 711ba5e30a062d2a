/*
 * Typed filter base whose default doFilter forwards to doGpFilter after an unchecked cast of the
 * context to M, so implementers write only doGpFilter.
 */
package com.ai.bmg.cst.common.cmpt.filter;

import com.ai.bmg.cst.common.cmpt.ICmptType;

/**
 * 支持泛型的Filter实现超类
 * M：Filter上下文对象类型
 * N：Filter方法返回结果
 *
 */
public interface IGpFilter<M extends IFilterCtx,N> extends IFilter,ICmptType{
	@SuppressWarnings("unchecked")
	@Override
	default public Object doFilter(IFilterCtx context, FilterChain chain) throws Exception {
		return doGpFilter((M)context, chain);
	}
	public N doGpFilter(M context, FilterChain chain) throws Exception;
}
