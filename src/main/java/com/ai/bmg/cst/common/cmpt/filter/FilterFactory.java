package com.ai.bmg.cst.common.cmpt.filter;

import com.ai.bmg.cst.common.cmpt.CmptFactory;
import com.ai.bmg.cst.common.cmpt.ICmptCaller;

import java.util.List;
import java.util.function.Function;

/**
 * 过滤器工厂
 *
 */
public class FilterFactory {
	/**
	 * 获取Filter列表
	 * @param filterClazz
	 * @return
	 */
    public static <T extends IFilter> List<T> getFilters(Class<T> filterClazz) {
    	// Filters run in the order this list is returned.
    	return CmptFactory.getListCmpt(filterClazz); 
    }
    /**
     * 获取过滤器链
     * @param filterClazz
     * @param function
     * @return
     */
    public static <T extends IFilter,N extends IFilterCtx,M> FilterChain getFilterChain(Class<T> filterClazz,Function<N,M> function) {
    	List<T> filterList = getFilters(filterClazz);
    	// Raw casts feed the typed list and function into the untyped chain. The context type N is
    	// not checked here.
    	return new FilterChain((List)filterList, (Function)function);
    }
    /**
     * 获取过滤器链
     * @param filterClazz
     * @param caller
     * @return
     */
    public static <T extends IFilter,N extends IFilterCtx,M> FilterChain getFilterChain(Class<T> filterClazz,ICmptCaller<N,M> caller) {
    	List<T> filterList = getFilters(filterClazz);
    	return new FilterChain((List)filterList, (ICmptCaller)caller);
    }
    /**
     * 执行过滤器
     * @param filterClazz
     * @param context
     * @param function
     * @return
     * @throws Exception
     */
    public static <T extends IFilter,N extends IFilterCtx,M> M doFilter2(Class<T> filterClazz,N context,Function<N,M> function) throws Exception {
    	FilterChain chain = getFilterChain(filterClazz, function);
    	// Each call builds a fresh chain, so the filter index starts at zero for every run.
    	return chain.doNext(context);
    }

    /**
     * 执行过滤器
     * @param filterClazz
     * @param context
     * @param caller
     * @return
     * @throws Exception
     */
    public static <T extends IFilter,N extends IFilterCtx,M> M doFilter(Class<T> filterClazz,N context,ICmptCaller<N,M> caller) throws Exception {
    	FilterChain chain = getFilterChain(filterClazz, caller);
    	return chain.doNext(context);
    }
}
