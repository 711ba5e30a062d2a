package com.ai.bmg.cst.common.cmpt;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 组件调用接口
 * </p>
 */

public interface ICmptCaller<M, N> {
	
	/**
	 * 调用
	 * 
	 * @param param
	 * @return
	 * @throws Exception
	 */
	N call(M  param) throws Exception;

}
