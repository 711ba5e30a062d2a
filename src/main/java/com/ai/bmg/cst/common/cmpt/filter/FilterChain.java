/*
 * Runs a list of filters in order. Each filter gets this chain and calls doNext to pass control
 * on, and after the last filter doBusi runs the business step. A filter that returns without
 * calling doNext ends the chain, and its own value becomes the result. The index is never reset,
 * so one chain serves one pass.
 */
package com.ai.bmg.cst.common.cmpt.filter;

import com.ai.bmg.cst.common.cmpt.ICmptCaller;

import java.util.List;
import java.util.function.Function;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 过滤器链
 *
 */
public class FilterChain {
	private static final transient Logger logger = LoggerFactory
			.getLogger(FilterChain.class);
	
	private List<IFilter> filterList;
	private int index = 0;

	private Function<IFilterCtx, Object> function;
	private ICmptCaller<IFilterCtx, Object> caller;

	public FilterChain(List<IFilter> filterList,
			Function<IFilterCtx, Object> function) {
		this.filterList = filterList;
		this.function = function;
	}

	public FilterChain(List<IFilter> filterList,
			ICmptCaller<IFilterCtx, Object> caller) {
		this.filterList = filterList;
		this.caller = caller;
	}

	/**
	 * 执行下一个filter，filter全部执行完后执行业务函数
	 * 
	 * @param context
	 * @return
	 * @throws Exception 
	 */
	@SuppressWarnings("unchecked")
	public <T> T doNext(IFilterCtx context) throws Exception {
		T result = null;
		if (CollectionUtils.isEmpty(filterList)) {
			if (logger.isDebugEnabled()) {
				logger.debug("filterList is null");
			}
			return doBusi(context);
		}
		if (index >= filterList.size()) {
			return doBusi(context);
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder("[").append(filterList.get(index).getClass().getName()).append("] doFilter start:").append(context).toString());
			}
			// The index moves before doFilter runs so that a nested doNext sees the next filter.
			// With two filters, the index goes 0→1 here, the first filter calls doNext and it goes
			// 1→2, and the second filter's doNext then reaches doBusi.
			result = (T) filterList.get(index++).doFilter(context, this);
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder("[").append(filterList.get(index-1).getClass().getName()).append("] doFilter end:").append(result).toString());
			}
			return result;
		}
	}

	/**
	 * 执行业务函数：未设置function时调用caller
	 * 
	 * @param context
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public <T> T doBusi(IFilterCtx context) throws Exception {
		// Function wins when it is set; caller is used only when function is null.
		return (function == null) ? (T) caller.call(context) : (T) function
				.apply(context);
	}
}
