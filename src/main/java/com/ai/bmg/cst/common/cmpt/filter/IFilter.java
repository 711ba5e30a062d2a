package com.ai.bmg.cst.common.cmpt.filter;

import com.ai.bmg.cst.common.cmpt.ICmptType;
import com.ai.bmg.cst.common.cmpt.api.IListCmpt;

/**
 * filter接口
 * 
 */
public interface IFilter extends IListCmpt,ICmptType{
	/**
	 * 过滤处理
	 * 
	 * @param context
	 * @param chain
	 * @return
	 * @throws Exception
	 */
	public Object doFilter(IFilterCtx context,FilterChain chain) throws Exception;
}
