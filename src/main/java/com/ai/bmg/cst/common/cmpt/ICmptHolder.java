package com.ai.bmg.cst.common.cmpt;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 组件容器，同一类型的组件
 * </p>
 */
public interface ICmptHolder<T, M> {

	/**
	 * 添加组件
	 * 
	 * @param cmpt
	 */
	void addCmpt(T cmpt);

	/**
	 * 获得组件
	 * 
	 * @return
	 */
	M get();

}
