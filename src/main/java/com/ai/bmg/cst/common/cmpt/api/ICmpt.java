package com.ai.bmg.cst.common.cmpt.api;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 组件
 * </p>
 */
public interface ICmpt {

	/**
	 * 组件名称
	 * 
	 * @return
	 */
	String getName();

	/**
	 * 组件类型，按该类型注册
	 * 
	 * @return
	 */
	Class<?> getType();

}
