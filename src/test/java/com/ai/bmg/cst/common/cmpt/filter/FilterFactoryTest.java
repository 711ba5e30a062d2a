/*
 * Checks FilterFactory with filters registered by list. Each filter wraps the rest of the chain
 * and the business call. A filter that never calls doNext ends the chain with its own value. With
 * no filters, only the business result is returned.
 */
package com.ai.bmg.cst.common.cmpt.filter;

import static org.junit.Assert.assertEquals;

import com.ai.bmg.cst.common.cmpt.CmptFactory;

import java.util.Arrays;

import org.junit.Test;

/**
 * 过滤器链：按顺序包住业务调用、未调用doNext时停止、无过滤器时只执行业务
 */
public class FilterFactoryTest {

	public interface OrderFilter extends IGpFilter<FilterCtx, String> {
	}

	public interface StopFilter extends IGpFilter<FilterCtx, String> {
	}

	public interface NoneFilter extends IGpFilter<FilterCtx, String> {
	}

	@Test
	public void filtersRunAroundBusiness() throws Exception {
		// Registration order makes outer the outermost wrapper: inner returns "2(busi)" from
		// doNext, and outer turns it into "1(2(busi))".
		OrderFilter outer = (ctx, chain) -> "1(" + chain.doNext(ctx) + ")";
		OrderFilter inner = (ctx, chain) -> "2(" + chain.doNext(ctx) + ")";
		new CmptFactory(Arrays.asList(outer, inner));
		assertEquals("1(2(busi))", FilterFactory.doFilter(OrderFilter.class, new FilterCtx(), ctx -> "busi"));
		assertEquals("1(2(busi2))", FilterFactory.doFilter2(OrderFilter.class, new FilterCtx(), ctx -> "busi2"));
	}

	@Test
	public void filterWithoutDoNextStops() throws Exception {
		StopFilter stop = (ctx, chain) -> "stopped";
		// Never runs, because stop returns without calling doNext.
		StopFilter after = (ctx, chain) -> "after";
		new CmptFactory(Arrays.asList(stop, after));
		assertEquals("stopped", FilterFactory.doFilter2(StopFilter.class, new FilterCtx(), ctx -> "busi"));
	}

	@Test
	public void noFiltersRunsBusinessAlone() throws Exception {
		assertEquals("busi", FilterFactory.doFilter(NoneFilter.class, new FilterCtx(), ctx -> "busi"));
	}
}
